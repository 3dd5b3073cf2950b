/*
 * Declares one callback, onReload, that implementing classes must provide.
 */
package com.obridor.prayeralarm.ui.main.interfac

interface ReloadData {
    fun onReload()
}
