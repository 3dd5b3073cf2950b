package com.obridor.prayeralarm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app as its launcher would: the splash first, then each activity the current one starts.
 */
object AppDriver {

    /** Idles the main looper (its clock and real time) until [done] holds or [seconds] pass. */
    fun idleUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** A user's tap, a second after the last one (TapListener drops quicker ones). */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check(view.performClick()) { "nothing listens to $view" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    /** Starts [intent]'s activity through its whole life up to resumed. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Waits for the activity that [from] starts next, and launches it. */
    fun follow(from: Activity, seconds: Long = 20): Activity {
        check(idleUntil(seconds) { nextStarted() != null }) { "${from.javaClass.simpleName} started nothing" }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = app.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }
}
