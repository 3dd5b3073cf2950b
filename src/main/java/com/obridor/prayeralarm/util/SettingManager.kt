/*
 * Actions behind settings entries: sharing a store link, rating through RatingAppDialog and
 * sending feedback by email, each started as an Intent from the given activity. Rating also
 * records the rated flag through SharedPreUtils, so SharedPreUtils.init must already have run.
 */
package com.obridor.prayeralarm.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.dialog.rating.RatingAppDialog

object SettingManager {
    private const val EMAIL_FEEDBACK = "feedback@example.com"

    /**
     * The web store page for this package; it is the shared text and the fallback when no store
     * app handles the market link.
     */
    private fun appLink(activity: Activity): String =
        "https://play.google.com/store/apps/details?id=" + activity.packageName

    fun onShare(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, appLink(activity))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    /**
     * Any rating marks the app as rated and hides the button; 4 or 5 stars also open the store page.
     */
    fun onRateUs(activity: Activity, view: View) {
        // The dialog calls back only for 1 to 5 stars, so Not now leaves the app unrated and the
        // button visible.
        RatingAppDialog(activity) { rating ->
            SharedPreUtils.getInstance().forceRated(activity)
            view.gone()
            // Only 4 or 5 stars lead to the store; 1 to 3 get a thank-you toast instead.
            if (rating >= 4) {
                openStore(activity)
            } else {
                Toast.makeText(activity, activity.getString(R.string.thank_you), Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

    fun onFeedback(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // A mailto: URI with ACTION_SENDTO limits the choices to apps that handle email.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(EMAIL_FEEDBACK))
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback))
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.Send_Email)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openStore(activity: Activity) {
        try {
            // Tries the store app's market: scheme first and, when no app handles it, opens the
            // same page as a web link.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink(activity))))
        }
    }
}
