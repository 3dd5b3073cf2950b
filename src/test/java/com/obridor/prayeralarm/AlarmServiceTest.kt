/*
 * Robolectric test of AlarmService timing: it rewrites three prayer rows' times and reminders,
 * starts the main screen so that it starts the service, then moves the clock and sends start
 * commands. At a reminder time the service posts notification 1000 naming the next prayer, and at
 * a prayer time it starts AlarmActivity once for that row.
 */
package com.obridor.prayeralarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.service.AlarmService
import com.obridor.prayeralarm.ui.alarm.AlarmActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmServiceTest {

    @After
    fun tearDown() = Phone.tearDown()

    /**
     * Shadow of the system NotificationManager, used to fetch a posted notification by id.
     */
    private val notifications get() = shadowOf(Phone.app.getSystemService(NotificationManager::class.java))

    private fun notificationText(): String {
        // The expanded RemoteViews are inflated into a throwaway FrameLayout so the next-prayer
        // text can be read like a normal view.
        val view = notifications.getNotification(1000).bigContentView.apply(Phone.app, FrameLayout(Phone.app))
        return view.findViewById<TextView>(R.id.tv_next_prayer)!!.text.toString()
    }

    @Test
    fun serviceNotifiesAtReminderTimesAndOpensTheAlarmScreenOnceAtPrayerTimes() {
        Phone.setUp(21.42, 39.83)
        val dao = MyAppDatabase.getInstance(Phone.app)!!.alarmDao()
        val rows = dao.getListAlarm()
        // As the assertions below show, row 0 is Fajr, row 1 Sunrise and row 4 Maghrib, and each
        // row's id is its index plus 1.
        dao.updateAlarm(rows[0].copy(time = "06:10", reminder = "06:05", isAlarm = true))
        dao.updateAlarm(rows[1].copy(time = "06:20", reminder = "06:15", isAlarm = true))
        dao.updateAlarm(rows[4].copy(time = "12:30", reminder = "12:25", isAlarm = true))
        Phone.startMain()
        // Takes the intent the main screen used to start AlarmService and builds the service from
        // it.
        val started = shadowOf(Phone.app).allStartedServices.first { it.component!!.className == AlarmService::class.java.name }
        val service = Robolectric.buildService(AlarmService::class.java, started).create()
        // Creating the service must schedule a wake-up.
        assertTrue(shadowOf(Phone.app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm != null)
        shadowOf(Phone.app).clearNextStartedActivities()

        // Seconds since midnight: 6 * 3600 + 5 * 60 + 30 is 06:05:30, inside Fajr's reminder
        // minute.
        Phone.clockAt(6 * 3600 + 5 * 60 + 30)
        service.startCommand(0, 1)
        assertEquals("Fajr starts at 06:10", notificationText())
        assertNull(AppDriver.nextStarted())

        Phone.clockAt(6 * 3600 + 10 * 60 + 30)
        service.startCommand(0, 2)
        val alarm = shadowOf(Phone.app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, alarm.component!!.className)
        assertEquals(1, alarm.getIntExtra("id", 0))
        assertTrue(alarm.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // A second command in the same minute starts nothing, so each prayer's alarm screen opens
        // once.
        service.startCommand(0, 3)
        assertNull(AppDriver.nextStarted())

        // Sunrise gets its reminder but no alarm screen.
        Phone.clockAt(6 * 3600 + 20 * 60 + 30)
        service.startCommand(0, 4)
        assertNull(AppDriver.nextStarted())

        // In 12-hour mode the stored 24-hour times still match, and 12:30 is after noon.
        SharedPreUtils.getInstance().setInt("KEY_PS_FORMAT_TIME", 1)
        Phone.clockAt(12 * 3600 + 25 * 60 + 30)
        service.startCommand(0, 5)
        assertEquals("Maghrib starts at 12:30 PM", notificationText())
        Phone.clockAt(12 * 3600 + 30 * 60 + 30)
        service.startCommand(0, 6)
        // Row index 4 is opened with id 5.
        assertEquals(5, shadowOf(Phone.app).nextStartedActivity.getIntExtra("id", 0))
    }
}
