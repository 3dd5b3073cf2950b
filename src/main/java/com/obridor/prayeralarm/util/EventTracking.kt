/*
 * Sends analytics events to Firebase Analytics through four logEvent overloads that differ only in
 * how the parameter Bundle is built. Each does nothing when context is null, and each
 * force-unwraps nameEvent, so a null event name with a non-null context throws
 * NullPointerException.
 */
package com.obridor.prayeralarm.util

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object EventTracking {
    fun logEvent(context: Context?, nameEvent: String?) {
        context?.let {
            val bundle = Bundle()
            // The event name serves as both the parameter key and its string value.
            bundle.putString(nameEvent, nameEvent)
            FirebaseAnalytics.getInstance(context).logEvent(nameEvent!!, bundle)
        }
    }

    fun logEvent(context: Context?, nameEvent: String?, param: String?, value: String?) {
        context?.let {
            val bundle = Bundle()
            bundle.putString(param, value)
            FirebaseAnalytics.getInstance(context).logEvent(nameEvent!!, bundle)
        }
    }

    fun logEvent(context: Context?, nameEvent: String?, param: String?, value: Long) {
        context?.let {
            val bundle = Bundle()
            bundle.putLong(param, value)
            FirebaseAnalytics.getInstance(context).logEvent(nameEvent!!, bundle)
        }
    }

    fun logEvent(context: Context?, nameEvent: String?, bundle: Bundle?) {
        context?.let {
            // The caller's bundle is handed to logEvent as given, and may be null.
            FirebaseAnalytics.getInstance(it).logEvent(nameEvent!!, bundle)
        }
    }
}
