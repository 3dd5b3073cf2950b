/*
 * Tests the per-prayer alarm screen reached from the prayer tab's settings icon. It checks how the
 * alarm switch, reminder offset and sound choice are saved into the prayer's row, and how sound
 * previews and the alarm service stop when the screen is left. Every MediaPlayer created is
 * collected so the latest preview's state can be checked. fajr() re-reads row 0 on each call, so
 * each assertion sees the stored values.
 */
package com.obridor.prayeralarm

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.dialog.permission_alarm.PermissionAlarmDialog
import com.obridor.prayeralarm.service.AlarmService
import com.obridor.prayeralarm.ui.prayer.PrayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PrayerAlarmTest {

    /**
     * Treats Phone.sec's result as seconds since midnight and formats the time some minutes
     * earlier as HH:mm. For example, if sec gives 18600, then 15 minutes earlier is 17700, which
     * formats as 04:55.
     */
    private fun before(time: String, minutes: Int) = (Phone.sec(time) - minutes * 60).let { "%02d:%02d".format(it / 3600, it / 60 % 60) }

    @Test
    fun alarmReminderAndSoundAreChosenAndSavedInThePrayersRow() {
        Phone.setUp(21.42, 39.83)
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every player reports a 60 s duration, and each new player's shadow is kept in order.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val main = Phone.startMain()
        val fragment = Phone.openPrayerTab(main.get())
        Phone.tap(Phone.rowView(fragment, 0).findViewById<View>(R.id.iv_setting)!!)
        val intent = AppDriver.nextStarted()!!
        assertEquals(PrayerActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PrayerActivity::class.java, shadowOf(Phone.app).nextStartedActivity).setup()
        val b = screen.get().binding
        fun fajr() = Phone.rows()[0]
        assertEquals("Fajr Prayer", b.viewTop.tvToolBar.text.toString())

        // Without overlay permission the switch shows PermissionAlarmDialog and leaves the alarm
        // off. After granting, pause and resume close the dialog.
        ShadowSettings.setCanDrawOverlays(false)
        Phone.tap(b.ivSwitch)
        val dialog = ShadowDialog.getLatestDialog() as PermissionAlarmDialog
        assertTrue(dialog.isShowing)
        assertFalse(fajr().isAlarm)
        Phone.tap(dialog.binding.btnOverLay)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(Phone.app).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        screen.pause().resume()
        assertFalse(dialog.isShowing)

        Phone.tap(b.ivSwitch)
        assertTrue(fajr().isAlarm)
        // Turning the alarm on sets the reminder 5 minutes before. Row 2 picks 15, and turning the
        // alarm off and on again keeps 15.
        assertEquals(before(fajr().time, 5), fajr().reminder)
        assertEquals(View.VISIBLE, b.rcvAlarm.visibility)
        Phone.tapRow(b.rcvAlarm, 2)
        assertEquals(15, fajr().posReminder)
        assertEquals(before(fajr().time, 15), fajr().reminder)
        Phone.tap(b.ivSwitch)
        assertFalse(fajr().isAlarm)
        Phone.tap(b.ivSwitch)
        assertTrue(fajr().isAlarm)
        assertEquals(before(fajr().time, 15), fajr().reminder)

        // Downloaded sounds: mute, vibrate, beep, azan 1 to 3.
        Phone.tapRow(b.rcvSound, 1)
        // Sound row 1 saves posSound 2 and vibrates for 150 ms. Row 3 saves posSound 4 with
        // R.raw.azan_0 and sets isMute, so posSound is one more than the row.
        assertEquals(2, fajr().posSound)
        assertEquals(150L, shadowOf(Phone.app.getSystemService(Vibrator::class.java)).milliseconds)
        Phone.tapRow(b.rcvSound, 3)
        assertEquals(listOf(4, R.raw.azan_0), listOf(fajr().posSound, fajr().sound))
        assertTrue(fajr().isMute)
        // Idling lets the preview start playing.
        Phone.idle(300)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        // Leaving the screen while the alarm service runs stops it, to be started anew.
        shadowOf(Phone.app.getSystemService(ActivityManager::class.java)).setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(Phone.app, AlarmService::class.java) })
        )
        screen.pause()
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
        // The stopped intent is kept once seen, so a later poll of nextStoppedService cannot
        // overwrite it with null.
        var stopped: Intent? = null
        AppDriver.idleUntil(5) { stopped = stopped ?: shadowOf(Phone.app).nextStoppedService; stopped != null }
        assertEquals(AlarmService::class.java.name, stopped?.component?.className)

        // Downloading row 0 of the extra sounds grows the sound list from 6 to 7 while the extra
        // list still holds 6. It also sets the download flag on the seventh stored sound.
        assertEquals(6, b.rcvSound.adapter!!.itemCount)
        Phone.tapRow(b.rcvMoreSound, 0)
        assertEquals(7, b.rcvSound.adapter!!.itemCount)
        assertEquals(6, b.rcvMoreSound.adapter!!.itemCount)
        assertTrue(MyAppDatabase.getInstance(Phone.app)!!.soundDao().getListSound()[6].download)

        // A preview still waiting to start when the screen is left never plays.
        screen.resume()
        Phone.tapRow(b.rcvSound, 4)
        // Idling only 50 here, against 300 above, leaves the preview not yet started when the
        // screen pauses.
        Phone.idle(50)
        screen.pause()
        Phone.idle(300)
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }
}
