/*
 * Declares an empty abstract base with no members or behavior.
 */
package com.obridor.prayeralarm.util;

public abstract class UtilBase {
}
