/*
 * Robolectric tests of the alarm screen opened for one prayer row. Before each test setUp fixes
 * the phone's location, gives every media file a 60-second length, records each MediaPlayer
 * created and runs the app once from the splash, then clears the started-activity queue. alarmFor
 * rewrites a row's sound settings and builds AlarmActivity with the extras and flag used to open
 * it.
 */
package com.obridor.prayeralarm

import android.content.Intent
import android.media.MediaPlayer
import android.os.Vibrator
import android.widget.TextView
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.ui.alarm.AlarmActivity
import com.obridor.prayeralarm.ui.alarm.AlarmPrayActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AlarmScreenTest {
    /**
     * Every MediaPlayer created during a test, in order; the assertions expect exactly one or
     * none.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        Phone.setUp(21.42, 39.83)
        // MediaInfo takes a duration and a preparation delay, so each player reports 60000 ms and
        // prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        AppDriver.launch(SplashActivity::class.java)
        // Drops what the splash started so the checks below only see what the alarm screens start.
        shadowOf(Phone.app).clearNextStartedActivities()
    }

    /** The prayer's row gets [posSound] and the alarm screen opens as AlarmService opens it. */
    private fun alarmFor(index: Int, posSound: Int, sound: Int = R.raw.beep) = MyAppDatabase.getInstance(Phone.app)!!.alarmDao().let { dao ->
        dao.updateAlarm(dao.getListAlarm()[index].copy(posSound = posSound, sound = sound))
        // Row ids are 1-based, so index 0 is opened with id 1.
        val intent = Intent(Phone.app, AlarmActivity::class.java).putExtra("id", index + 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Robolectric.buildActivity(AlarmActivity::class.java, intent).setup()
    }

    /**
     * Parses "m:s" text to seconds, e.g. "14:30" gives 14 * 60 + 30 = 870.
     */
    private fun seconds(view: TextView) = view.text.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    private val vibrator get() = shadowOf(Phone.app.getSystemService(Vibrator::class.java))

    @Test
    fun alarmScreenPlaysTheAzanCountsDownAndPrayNowCountsUpToTheEnd() {
        // With posSound 4 the given sound plays on a looping player and nothing vibrates.
        val screen = alarmFor(0, 4, R.raw.azan_0)
        assertEquals("Fajr", screen.get().binding.tvName.text.toString())
        val shown = seconds(screen.get().binding.tvTime)
        // The countdown starts between 14 and 15 minutes and loses exactly one second per idle
        // second.
        assertTrue(shown in 840..900)
        Phone.idle(1000)
        assertEquals(shown - 1, seconds(screen.get().binding.tvTime))
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
        assertTrue(players.single().isLooping)
        assertEquals(0L, vibrator.milliseconds)

        Phone.tap(screen.get().binding.btnPrayNow)
        assertTrue(screen.get().isFinishing)
        // The player's END state is checked only after the activity is taken through pause, stop
        // and destroy.
        screen.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
        val pray = AppDriver.follow(screen.get()) as AlarmPrayActivity
        val counted = seconds(pray.binding.tvTime)
        // Pray Now leads to a count-up that starts under one minute and gains exactly 5 after 5
        // seconds.
        assertTrue(counted < 60)
        Phone.idle(5000)
        assertEquals(counted + 5, seconds(pray.binding.tvTime))
        Phone.tap(pray.binding.btnEndPray)
        assertTrue(pray.isFinishing)
    }

    @Test
    fun vibrateVibratesUntilTheScreenGoesMuteStaysSilentAndTheButtonsCloseOrOpenQibla() {
        // With posSound 2 the phone vibrates for 150 ms and no player is created.
        val vibrating = alarmFor(5, 2)
        assertEquals("Isha", vibrating.get().binding.tvName.text.toString())
        assertEquals(150L, vibrator.milliseconds)
        assertTrue(players.isEmpty())
        Phone.tap(vibrating.get().binding.btnQibla)
        // The Qibla button opens MainActivity.
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted()!!.component!!.className)
        vibrating.pause().stop().destroy()
        Phone.idle(6000)
        // Cancellation is checked only after the screen is destroyed and 6 more seconds pass.
        assertTrue(vibrator.isCancelled)

        // With posSound 1 no player is created even after 5 seconds.
        val silent = alarmFor(3, 1)
        Phone.idle(5000)
        assertTrue(players.isEmpty())
        Phone.tap(silent.get().binding.ivClose)
        assertTrue(silent.get().isFinishing)
    }
}
