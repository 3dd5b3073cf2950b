/*
 * Tests the settings tab of MainActivity under Robolectric: the share and feedback choosers, the
 * rating dialog, the about and policy screens, and the push messaging service. setUp arranges
 * state so that StartDriver.start routes from the splash to MainActivity, and settingsTab then
 * taps the settings button. Started activities are popped from the shadow application's queue. The
 * rating tests also check persisted state, through SharedPreUtils and through a second start.
 */
package com.obridor.prayeralarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.dialog.rating.RatingAppDialog
import com.obridor.prayeralarm.service.MyFirebaseMessagingService
import com.obridor.prayeralarm.ui.about.AboutActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.policy.PolicyActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Read on each use, so it always gives the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // reset must come first, because it sets show_intro back to true; one earlier open,
        // granted permissions and no intro then route a start to MainActivity.
        StartDriver.reset()
        StartDriver.openedBefore(1)
        StartDriver.grantAll()
        ConstantRemote.show_intro = false
    }

    private fun settingsTab(): MainActivity {
        val main = StartDriver.start() as MainActivity
        AppDriver.tap(main.binding.btnSetting)
        return main
    }

    private fun chosen(): Intent {
        // Pops the next started intent, so each call consumes one; it must be a chooser, and the
        // intent it wraps is returned, failing the test when absent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun shareAndFeedbackSendTheirIntents() {
        val main = settingsTab()
        AppDriver.tap(main.requireViewById<View>(R.id.btn_share))
        val share = chosen()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text must end with id= and the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${app.packageName}"))

        AppDriver.tap(main.requireViewById<View>(R.id.btn_feedback))
        val mail = chosen()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
    }

    @Test
    fun rateUsOnceRatedStaysHidden() {
        var main = settingsTab()
        AppDriver.tap(main.requireViewById<View>(R.id.btn_rate_us))
        val dialog = ShadowDialog.getLatestDialog() as RatingAppDialog
        AppDriver.tap(dialog.binding.btnRateUs)
        // A tap before any rating is set here must leave the dialog open.
        assertTrue(dialog.isShowing)
        dialog.binding.rtb.rating = 5f
        AppDriver.tap(dialog.binding.btnRateUs)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=${app.packageName}"))
        assertEquals(View.GONE, main.requireViewById<View>(R.id.btn_rate_us).visibility)

        // A second start builds a new MainActivity, so the button still being hidden proves the
        // rated state was stored.
        main = settingsTab()
        assertEquals(View.GONE, main.requireViewById<View>(R.id.btn_rate_us).visibility)
    }

    @Test
    fun lowRatingThanksAndNotNowKeepsTheButton() {
        val main = settingsTab()
        AppDriver.tap(main.requireViewById<View>(R.id.btn_rate_us))
        AppDriver.tap((ShadowDialog.getLatestDialog() as RatingAppDialog).binding.btnNotNow)
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.btn_rate_us).visibility)
        AppDriver.tap(main.requireViewById<View>(R.id.btn_rate_us))
        val dialog = ShadowDialog.getLatestDialog() as RatingAppDialog
        dialog.binding.rtb.rating = 3f
        // Three stars, unlike five, gives a thank-you toast and opens nothing, yet still marks the
        // app rated.
        AppDriver.tap(dialog.binding.btnRateUs)
        assertEquals(app.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(SharedPreUtils.getInstance().isRated(app))
    }

    @Test
    fun aboutShowsVersionAndPolicyLoadsOrShowsOffline() {
        val main = settingsTab()
        AppDriver.tap(main.requireViewById<View>(R.id.btn_about))
        val about = AppDriver.follow(main) as AboutActivity
        // 1.0.2 is hard-wired after the localized label, so this must change whenever the version
        // the app shows changes.
        assertEquals(app.getString(R.string.version) + " 1.0.2", about.binding.tvVersion.text)

        AppDriver.tap(about.binding.btnPolicy)
        var policy = AppDriver.follow(about) as PolicyActivity
        assertEquals(View.VISIBLE, policy.binding.webView.visibility)
        assertEquals(View.GONE, policy.binding.lnNoInternet.visibility)
        assertTrue(shadowOf(policy.binding.webView).lastLoadedUrl.startsWith("https://"))

        // With no active network, the new PolicyActivity from a second tap shows the offline
        // layout instead of the web view.
        StartDriver.setOnline(false)
        AppDriver.tap(about.binding.btnPolicy)
        policy = AppDriver.follow(about) as PolicyActivity
        assertEquals(View.GONE, policy.binding.webView.visibility)
        assertEquals(View.VISIBLE, policy.binding.lnNoInternet.visibility)
        AppDriver.tap(policy.binding.viewTop.ivLeft)
        assertTrue(policy.isFinishing)
    }

    @Test
    fun pushServiceIsDeclaredAndTakesAMessage() {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // Lists the services the app's own manifest declares for the messaging action; exactly
        // this one must appear.
        val declared = app.packageManager.queryIntentServices(intent, 0).map { it.serviceInfo.name }
        assertEquals(listOf(MyFirebaseMessagingService::class.java.name), declared)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val message = Bundle().apply {
            putString("google.message_id", "1")
            putString("prayer", "Fajr")
            // gcm.n.e set to 1 with a title gives the message a notification part beside its
            // prayer data key.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Fajr")
        }
        // No assertion follows: the test passes as long as neither call throws.
        service.onMessageReceived(RemoteMessage(message))
        service.onNewToken("token")
    }
}
