/*
 * Forwards every click straight to onTap, with no interval check between taps.
 */
package com.obridor.prayeralarm.data.listener

import android.view.View

abstract class TapNoHandleListener : View.OnClickListener {

    override fun onClick(v: View?) {
        onTap(v)
    }

    abstract fun onTap(v: View?)
}
