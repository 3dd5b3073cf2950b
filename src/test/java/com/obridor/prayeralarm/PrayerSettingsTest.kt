/*
 * Drives the prayer settings screen from the prayer tab and checks that every choice reaches the
 * prayer tab's next fetch. The user browses to tomorrow, opens settings, picks an adjustment, goes
 * through every calculation method, and chooses Hanafi Asr and the 12-hour format. Each choice
 * must land as an int in SharedPreUtils. A fresh settings screen must read the same choices back.
 * Main must then refetch today's times with method 11 and school 1, store them and show them in
 * 12-hour form. Preferences and the database carry the state between screens, so the settings must
 * be saved before main restarts.
 */
package com.obridor.prayeralarm

import android.view.View
import com.obridor.prayeralarm.ui.prayer_setting.PrayerSettingsActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class PrayerSettingsTest {

    /**
     * Returns -1 for a key that was never written, so a missing save fails the equality checks
     * plainly.
     */
    private fun pref(key: String) = SharedPreUtils.getInstance().getInt(key, -1)

    @Test
    fun settingsAreSavedShownAndUsedByThePrayerTabsNextFetch() {
        val lat = 51.51
        val lng = -0.13
        Phone.setUp(lat, lng)
        val main = Phone.startMain()
        val fragment = Phone.openPrayerTab(main.get())
        // Tomorrow is on show when the user leaves; back, today's times are stored and shown.
        Phone.tap(fragment.binding.ivRight)
        // The reference times come from the same API call with the default method 2 and school 0,
        // so equality shows that the browsed day really loaded.
        AppDriver.idleUntil { Phone.listed(fragment) == Phone.times(Phone.date(1), lat, lng) }
        Phone.tap(fragment.binding.ivMore)
        val settings = AppDriver.follow(main.get()) as PrayerSettingsActivity
        // Pausing and stopping main here lets the later restart, start and resume run the
        // lifecycle path that refetches.
        main.pause().stop()
        val s = settings.binding
        assertEquals("None", s.tvGetAdjust.text.toString())
        // Automatic names the method every fetch sends: the stored one, ISNA (2) by default.
        assertEquals("Islamic Society of North America", s.tvGetMethod.text.toString())

        Phone.tap(s.btnAdjust)
        Phone.tapRow(s.rcvAdjust, 3)
        assertEquals(3, pref("KEY_PS_ADJUST"))
        Phone.tap(s.btnMethod)
        Phone.tap(s.ivSwitch)
        assertEquals(View.VISIBLE, s.rcvMethod.visibility)
        // List position to the method id the service is sent.
        val ids = listOf(1, 2, 3, 4, 5, 7, 11, 0)
        // Going from the last position to the first means every tap writes a value different from
        // the one before, starting with 0 over the stored 2, so a tap that saves nothing fails the
        // next check.
        for (i in ids.indices.reversed()) {
            Phone.tapRow(s.rcvMethod, i)
            assertEquals(ids[i], pref("KEY_PS_METHOD"))
        }
        // Position 6 maps to id 11 in the ids list, which the label names once ivSwitch has been
        // tapped again.
        Phone.tapRow(s.rcvMethod, 6)
        Phone.tap(s.ivSwitch)
        assertEquals("Majlis Ugama Islam Singapura", s.tvGetMethod.text.toString())
        Phone.tap(s.btnAsrTime)
        Phone.tap(s.btnHanafi)
        Phone.tap(s.btnFromatTime)
        Phone.tap(s.btn12h)
        // Method 11, Asr 1 for Hanafi and format 1 for 12 hour, read back as stored ints.
        assertEquals(listOf(11, 1, 1), listOf(pref("KEY_PS_METHOD"), pref("KEY_PS_ASR_TIME"), pref("KEY_PS_FORMAT_TIME")))

        // A separately launched screen has only the preferences to go on, so its labels show that
        // the choices persisted.
        val again = AppDriver.launch(PrayerSettingsActivity::class.java).binding
        assertEquals(
            listOf("1 day ahead", "Majlis Ugama Islam Singapura", "Hanafi", "12 hour"),
            listOf(again.tvGetAdjust, again.tvGetMethod, again.tvGetAsrTime, again.tvGetFromatTime).map { it.text.toString() }
        )

        Phone.tap(s.viewTop.ivLeft)
        main.restart().start().resume()
        // The expected times use the saved method 11 and school 1, not the defaults.
        val times = Phone.times(Phone.date(), lat, lng, 11, 1)
        // With adjustment 3, shown as "1 day ahead", the header's Hijri date is tomorrow's while
        // the Gregorian date and list stay on today.
        AppDriver.idleUntil { Phone.rows().map { it.time } == times && fragment.binding.tvTime.text.toString() == Phone.hijri(Phone.date(1), lat, lng) }
        assertEquals(times, Phone.rows().map { it.time })
        assertEquals(times, Phone.listed(fragment))
        assertEquals(SimpleDateFormat("EEEE, MMMM dd, yyyy").format(Phone.date().time), fragment.binding.tvDate.text.toString())
        // GONE means the tab returned to today, although tomorrow was on show when the user left.
        assertEquals(View.GONE, fragment.binding.viewCurrentDate.visibility)
        assertEquals(Phone.hijri(Phone.date(1), lat, lng), fragment.binding.tvTime.text.toString())
        val shown = (0..5).map { Phone.rowTime(fragment, it) }
        assertEquals(times[0] + " AM", shown[0])
        val asr = times[3].split(":")
        // Asr is always after noon, so its hour drops by 12, for example "15:42" becomes "3:42
        // PM".
        assertEquals("${asr[0].toInt() - 12}:${asr[1]} PM", shown[3])
        val dhuhr = times[2].split(":")
        // Dhuhr at "12:05" keeps its hour and gains PM, while a Dhuhr in the 11 o'clock hour gains
        // AM.
        assertEquals(if (dhuhr[0] == "12") times[2] + " PM" else times[2] + " AM", shown[2])
    }
}
