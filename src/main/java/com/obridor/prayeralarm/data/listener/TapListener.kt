/*
 * Forwards a click to onTap only if more than 500 ms have passed since the previous click.
 */
package com.obridor.prayeralarm.data.listener

import android.os.SystemClock
import android.view.View

abstract class TapListener : View.OnClickListener {

    private var lastClick = 0L
    private var now = 0L

    override fun onClick(v: View?) {
        now = SystemClock.elapsedRealtime()
        if (now - lastClick > TIME_WAIT) {
            onTap(v)
        }
        // This is set even when a click is dropped, so repeated taps 400 ms apart are all dropped
        // after the first.
        lastClick = now
    }

    abstract fun onTap(v: View?)

    companion object {
        // Minimum interval in milliseconds between two handled taps
        private const val TIME_WAIT = 500L
    }

}
