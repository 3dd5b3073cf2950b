/*
 * View extensions. tap and tapNoHandle set a TapListener or TapNoHandleListener as the click
 * listener and forward onTap to the lambda. visible, inVisible and gone set visibility: INVISIBLE
 * keeps the view's layout space, while GONE frees it.
 */
package com.obridor.prayeralarm.base

import android.view.View
import com.obridor.prayeralarm.data.listener.TapListener
import com.obridor.prayeralarm.data.listener.TapNoHandleListener

inline fun View.tap(crossinline action: (View?) -> Unit) {
    setOnClickListener(object : TapListener() {
        override fun onTap(v: View?) {
            action(v)
        }
    })
}

inline fun View.tapNoHandle(crossinline action: (View?) -> Unit) {
    setOnClickListener(object : TapNoHandleListener() {
        override fun onTap(v: View?) {
            action(v)
        }

    })
}

fun View.visible(){
    this.visibility = View.VISIBLE
}

fun View.inVisible(){
    this.visibility = View.INVISIBLE
}

fun View.gone(){
    this.visibility = View.GONE
}
