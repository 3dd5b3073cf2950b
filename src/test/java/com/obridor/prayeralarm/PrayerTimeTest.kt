/*
 * Sets up a Robolectric phone and tests the prayer tab against it. Phone reopens and reseeds the
 * app's database, grants permissions, plants a GPS fix and stores an app-open count of 4. Its
 * helpers move the clock by swapping the default time zone, tap with spacing, and read both the
 * stored AlarmModel rows and the adapter's rows. They also fetch reference times and Hijri dates
 * through the same API the app calls. The tests compare stored and shown times with those
 * references across listing, browsing, muting, offline taps, a missing location and the
 * countdown's target at many times of day. Because clockAt changes the JVM default zone, tearDown
 * restores it after each test.
 */
package com.obridor.prayeralarm

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridor.prayeralarm.call_api.api.CallApiObject
import com.obridor.prayeralarm.data.database.AlarmModel
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.dialog.no_internet.NoInternetDialog
import com.obridor.prayeralarm.ui.intro.IntroActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.main.fragment.prayer.PrayerTimeAdapter
import com.obridor.prayeralarm.ui.main.fragment.prayer.PrayerTimeFragment
import com.obridor.prayeralarm.ui.splash.SplashActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import standin.StandIns
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** A phone for the prayer jobs: stand-ins, permissions, a location fix, a returning user, and a clock. */
internal object Phone {
    /**
     * Captured on the object's first use, before any clockAt, so tearDown puts back the zone the
     * run started in.
     */
    private val zone: TimeZone = TimeZone.getDefault()
    /**
     * A getter, so each test reaches the application Robolectric built for it.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun setUp(lat: Double, lng: Double) {
        StandIns.start()
        // The database singleton outlives the test's app: open this app's own, seeded as at start.
        val instance = MyAppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as MyAppDatabase?)?.close()
        instance.set(null, null)
        MyApplication::class.java.getDeclaredMethod("setUpDatabase").apply { isAccessible = true }.invoke(app)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS
        )
        ShadowSettings.setCanDrawOverlays(true)
        SharedPreUtils.getInstance().setInt("KEY_COUNT_OPEN_APP", 4)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        // The app finds this fix as the GPS provider's last known location, with no location
        // updates needed.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    fun tearDown() = TimeZone.setDefault(zone)

    /** Sets the phone's time zone so that its local time of day is [second] (seconds since midnight). */
    fun clockAt(second: Int) {
        // Target second of day minus the current UTC second of day, folded into (-43200, 43200].
        // For example, with UTC at 01:00 (3600) and target 23:00 (82800), 79200 becomes -7200, a
        // zone two hours behind UTC.
        var offset = second - (System.currentTimeMillis() / 1000 % 86400).toInt()
        if (offset > 43200) offset -= 86400
        if (offset <= -43200) offset += 86400
        // SimpleTimeZone takes milliseconds, and Calendar.getInstance picks up the new default, so
        // date() and the app's clock both follow it.
        TimeZone.setDefault(SimpleTimeZone(offset * 1000, "Phone"))
    }

    /**
     * Advances the main looper's fake clock and runs every task that falls due within it.
     */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A user's tap: a while after the last one (TapListener drops quicker ones). */
    fun tap(view: View) {
        idle(600)
        view.performClick()
        // The 10 ms afterwards lets work posted by the click run before the caller checks.
        idle(10)
    }

    /**
     * Converts "HH:mm" to seconds since midnight, for example "05:12" gives 18720. Any seconds
     * field is ignored.
     */
    fun sec(time: String) = time.split(":").let { it[0].toInt() * 3600 + it[1].toInt() * 60 }

    fun rows(): List<AlarmModel> = MyAppDatabase.getInstance(app)!!.alarmDao().getListAlarm()

    /**
     * The day is counted in the current default zone, so a clockAt before this call shifts which
     * date it returns.
     */
    fun date(days: Int = 0): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }

    /**
     * Blocks until the first response arrives, and data!! throws when the body has none. The date
     * goes out as dd-MM-yyyy.
     */
    fun response(date: Calendar, lat: Double, lng: Double, method: Int, school: Int) =
        CallApiObject.call_api.getPrayerTimings(SimpleDateFormat("dd-MM-yyyy").format(date.time), lat, lng, method, school)
            .blockingFirst().data!!

    /**
     * The six times are listed in the same order as the stored rows and the adapter's rows. Method
     * 2 and school 0 match the app's defaults.
     */
    fun times(date: Calendar, lat: Double, lng: Double, method: Int = 2, school: Int = 0) =
        response(date, lat, lng, method, school).prayerTimings.let { listOf(it.fajr, it.sunrise, it.dhuhr, it.asr, it.maghrib, it.isha) }

    /**
     * Builds "day, month, year designation", the form the tab's header shows; openPrayerTab waits
     * for it to end in "AH".
     */
    fun hijri(date: Calendar, lat: Double, lng: Double) =
        response(date, lat, lng, 2, 0).dateInfo.hijri.let { "${it.day}, ${it.month.en}, ${it.year} ${it.designation.abbreviated}" }

    /** The launcher's way: splash, intro when shown, main; the Qibla tab saves the location. */
    fun startFromSplash(): MainActivity {
        var next = AppDriver.follow(AppDriver.launch(SplashActivity::class.java))
        // The intro appears on some starts only, and its start button leads on to main.
        if (next is IntroActivity) {
            tap(next.binding.btnStart)
            next = AppDriver.follow(next)
        }
        return next as MainActivity
    }

    /** Main as a later start opens it (the splash was the process's first screen). */
    fun startMain(): ActivityController<MainActivity> {
        AppDriver.launch(SplashActivity::class.java)
        // setup() runs create, start and resume, so the controller comes back with main in the
        // foreground.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun openPrayerTab(main: MainActivity): PrayerTimeFragment {
        // Waits until a latitude other than the default "0" has been saved, the location the
        // prayer fetch needs.
        AppDriver.idleUntil { SharedPreUtils.getInstance().getString("lat", "0") != "0" }
        tap(main.binding.btnPrayer)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.view_fragment) as PrayerTimeFragment
        // A countdown other than "00:00:00" and a header ending in "AH" mean both the times and
        // the Hijri date have arrived.
        AppDriver.idleUntil { fragment.binding.tvCountDown.text.toString() != "00:00:00" && fragment.binding.tvTime.text.endsWith("AH") }
        return fragment
    }

    fun adapter(fragment: PrayerTimeFragment) = fragment.binding.rcvPrayer.adapter as PrayerTimeAdapter

    /**
     * Gives -1 when no row is active, as before the first prayer of the day.
     */
    fun active(fragment: PrayerTimeFragment) = adapter(fragment).getListData().indexOfFirst { it.isActive }

    /**
     * Reads the "HH:mm:ss" countdown as seconds.
     */
    fun countdown(fragment: PrayerTimeFragment) =
        fragment.binding.tvCountDown.text.split(":").let { it[0].toInt() * 3600 + it[1].toInt() * 60 + it[2].toInt() }

    fun rowView(fragment: PrayerTimeFragment, i: Int): View {
        // Scrolling then idling binds the row's holder, because findViewHolderForAdapterPosition
        // returns null for a row with no bound view.
        fragment.binding.rcvPrayer.scrollToPosition(i)
        idle(10)
        return fragment.binding.rcvPrayer.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun rowTime(fragment: PrayerTimeFragment, i: Int) = rowView(fragment, i).findViewById<TextView>(R.id.tv_time)!!.text.toString()

    fun listed(fragment: PrayerTimeFragment) = adapter(fragment).getListData().map { it.time }

    fun tapRow(list: RecyclerView, i: Int) {
        // Idling first lets pending layout finish, so the row's holder exists.
        idle(10)
        tap(list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.layout_item)!!)
    }
}

@RunWith(RobolectricTestRunner::class)
class PrayerTimeTest {

    @After
    fun tearDown() = Phone.tearDown()

    private fun assertNear(expected: Int, actual: Int) = assertTrue("$actual s, not $expected s", Math.abs(expected - actual) <= 3)

    @Test
    fun prayerTabStoresListsCountsDownBrowsesDaysAndMutes() {
        val lat = 21.42
        val lng = 39.83
        Phone.setUp(lat, lng)
        val main = Phone.startFromSplash()
        // The clock is set after main starts but before the tab opens, so the tab's first
        // countdown uses 13:30 local time.
        Phone.clockAt(13 * 3600 + 30 * 60)
        val fragment = Phone.openPrayerTab(main)
        val b = fragment.binding
        val today = Phone.times(Phone.date(), lat, lng)

        val rows = Phone.rows()
        assertEquals(today, rows.map { it.time })
        rows.forEach {
            // Each reminder is five minutes before its prayer and kept as "HH:mm", so its length
            // is 5.
            assertEquals(Phone.sec(it.time) - 5 * 60, Phone.sec(it.reminder))
            assertEquals(5, it.reminder.length)
        }
        assertEquals(today, Phone.listed(fragment))
        assertEquals(today[0], Phone.rowTime(fragment, 0))
        assertEquals(Phone.hijri(Phone.date(), lat, lng), b.tvTime.text.toString())
        // 13:30 lies between Dhuhr and Asr.
        assertEquals("Next prayer is", b.tvTitle.text.toString())
        // The countdown runs to Asr (index 3) less one second, within the three-second tolerance
        // of assertNear.
        assertNear(Phone.sec(today[3]) - 13 * 3600 - 30 * 60 - 1, Phone.countdown(fragment))
        // The active row is Dhuhr (index 2), the last prayer that has passed.
        assertEquals(2, Phone.active(fragment))

        val dayFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy")
        // Each arrow tap moves the shown day by one. The stored rows must stay at today's times
        // whatever day is browsed.
        fun browse(arrow: View, day: Int) {
            Phone.tap(arrow)
            val times = Phone.times(Phone.date(day), lat, lng)
            val hijri = Phone.hijri(Phone.date(day), lat, lng)
            assertTrue(AppDriver.idleUntil { b.tvTime.text.toString() == hijri && Phone.listed(fragment) == times })
            assertEquals(dayFormat.format(Phone.date(day).time), b.tvDate.text.toString())
            assertEquals(if (day == 0) View.GONE else View.VISIBLE, b.viewCurrentDate.visibility)
            assertEquals(today, Phone.rows().map { it.time })
        }
        browse(b.ivRight, 1)
        browse(b.ivRight, 2)
        browse(b.ivLeft, 1)
        browse(b.ivLeft, 0)

        val bell = Phone.rowView(fragment, 1).findViewById<View>(R.id.iv_alarm)!!
        Phone.tap(bell)
        // Row 1's bell toggles isMute on the stored row at the same index, and a second tap clears
        // it.
        assertTrue(Phone.rows()[1].isMute)
        Phone.tap(bell)
        assertTrue(!Phone.rows()[1].isMute)

        // With no active network, the next-day tap shows NoInternetDialog and the date stays on
        // today.
        shadowOf(Phone.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Phone.tap(b.ivRight)
        assertTrue(ShadowDialog.getLatestDialog() is NoInternetDialog && ShadowDialog.getLatestDialog().isShowing)
        assertEquals(dayFormat.format(Phone.date().time), b.tvDate.text.toString())
    }

    @Test
    fun withoutLocationNothingIsStoredUntilThePlaceIsKnown() {
        Phone.setUp(21.42, 39.83)
        // Location permission is taken back after setUp granted it, so main starts with no usable
        // place.
        shadowOf(Phone.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Phone.startMain()
        val seeded = Phone.rows()
        Phone.tap(main.get().binding.btnPrayer)
        // The condition never holds, so the call only lets the looper run up to its bound.
        AppDriver.idleUntil(3) { false }
        assertEquals(seeded, Phone.rows())

        shadowOf(Phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A full stop-and-restart cycle makes main act on the newly granted permission.
        main.pause().stop().restart().start().resume()
        // Opening the Qibla tab saves the location that openPrayerTab waits for.
        Phone.tap(main.get().binding.btnQibla)
        Phone.openPrayerTab(main.get())
        assertEquals(Phone.times(Phone.date(), 21.42, 39.83), Phone.rows().map { it.time })
    }

    @Test
    fun countdownTargetsTheNextPrayerBeforeFajrBetweenPrayersInIshasHourAndAfterIsha() {
        // A place near London whose Fajr falls in the last two minutes of its hour.
        StandIns.start()
        // Steps east from -0.13 in 0.2-degree steps, 81 candidates at most, until Fajr's minute is
        // 58 or 59. first throws if none qualifies.
        val lng = (0..80).map { -0.13 + it * 0.2 }.first { Phone.times(Phone.date(), 51.51, it)[0].split(":")[1].toInt() >= 58 }
        Phone.setUp(51.51, lng)
        val main = Phone.startMain()
        val fragment = Phone.openPrayerTab(main.get())
        // The stored times in seconds: t[0] is Fajr through t[5] Isha.
        val t = Phone.rows().map { Phone.sec(it.time) }
        fun at(second: Int) {
            Phone.clockAt(second)
            // Clearing the text first makes the wait below see the countdown that the restart
            // writes, not the previous one.
            fragment.binding.tvCountDown.text = ""
            main.pause().stop().restart().start().resume()
            AppDriver.idleUntil { fragment.binding.tvCountDown.text.isNotEmpty() }
            assertEquals("Next prayer is", fragment.binding.tvTitle.text.toString())
        }

        // Halfway from midnight to Fajr, the countdown runs to Fajr and no row is active yet.
        at(t[0] / 2)
        assertNear(t[0] - t[0] / 2 - 1, Phone.countdown(fragment))
        assertEquals(-1, Phone.active(fragment))

        // At Fajr's minute within the hour before a prayer whose minute is below Fajr's (an hour is
        // borrowed), else half an hour before Asr.
        val minute = t.map { it / 60 % 60 }
        // k is the first prayer after Fajr whose minute is below Fajr's and that lies over an hour
        // after the prayer before it. Asr (3) is used when there is none.
        val k = (1..5).firstOrNull { minute[it] < minute[0] && t[it] - 3600 > t[it - 1] } ?: 3
        // For example, Fajr at 05:58 and Dhuhr at 12:10 give 11:10 + 48 min + 30 s = 11:58:30,
        // which leaves 11 min 30 s to run. The other case is 30 min 30 s before Asr.
        val before = if (minute[k] < minute[0]) t[k] - 3600 + (minute[0] - minute[k]) * 60 + 30 else t[k] - 1830
        at(before)
        assertNear(t[k] - before - 1, Phone.countdown(fragment))
        // Between two prayers, the one before the target is active.
        assertEquals(k - 1, Phone.active(fragment))

        // 23 s into Dhuhr's minute, an hour before it.
        at(t[2] - 3600 + 23)
        assertNear(3600 - 23 - 1, Phone.countdown(fragment))

        // Thirty seconds before Isha, Maghrib (index 4) is still active.
        at(t[5] - 30)
        assertNear(29, Phone.countdown(fragment))
        assertEquals(4, Phone.active(fragment))

        // Halfway from Isha to midnight. For example, Isha at 20:00 (72000) gives 79200 (22:00),
        // and the target is tomorrow's Fajr at t[0] + 86400.
        val afterIsha = (t[5] + 86400) / 2
        at(afterIsha)
        assertNear(t[0] + 86400 - afterIsha - 1, Phone.countdown(fragment))
        assertEquals(5, Phone.active(fragment))

        // A resume without a stop, as under a dialog, replaces the countdown that was to end at Fajr.
        at(t[0] - 10)
        Phone.clockAt(t[0] / 2)
        // Pause and resume without a stop. Waiting for a count above 60 confirms the new
        // countdown, and 11 s later the old one, which was due to end at Fajr, has not switched
        // the title.
        main.pause().resume()
        AppDriver.idleUntil { Phone.countdown(fragment) > 60 }
        Phone.idle(11000)
        assertEquals("Next prayer is", fragment.binding.tvTitle.text.toString())

        // Ten seconds before Fajr leaves the fetch time to answer before the countdown ends.
        at(t[0] - 10)
        // Eleven seconds pass, so the countdown ends at Fajr and the title changes to time since
        // Fajr, with Fajr the active row.
        Phone.idle(11000)
        assertEquals("It has been", fragment.binding.tvTitle.text.toString())
        assertEquals("Since Fajr", fragment.binding.tvSinceSunrise.text.toString())
        assertEquals(0, Phone.active(fragment))

        // The window since Fajr ends four minutes past its minute, here in the next hour.
        Phone.clockAt(t[0] + 150)
        fragment.binding.tvCountDown.text = ""
        main.pause().stop().restart().start().resume()
        AppDriver.idleUntil { fragment.binding.tvCountDown.text.isNotEmpty() }
        assertEquals("It has been", fragment.binding.tvTitle.text.toString())
        assertNear(149, Phone.countdown(fragment))
    }
}
