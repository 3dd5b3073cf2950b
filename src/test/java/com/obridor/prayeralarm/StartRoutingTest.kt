/*
 * Checks where a start from the splash leads under different open counts, remote flags,
 * permissions and connectivity, and that first-start database seeding does not duplicate rows.
 * StartDriver, also used by SettingsTest, sets the state. reset restores the static ConstantRemote
 * flags and the sensors, openedBefore and grantAll add earlier opens and permissions, and
 * setOnline swaps the active network. start launches SplashActivity and returns the activity it
 * goes on to.
 */
package com.obridor.prayeralarm

import android.Manifest
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.ui.intro.IntroActivity
import com.obridor.prayeralarm.ui.language.LanguageStartActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.permission.PermissionActivity
import com.obridor.prayeralarm.ui.splash.SplashActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StartDriver.reset()

    @Test
    fun firstStartSeedsDatabaseOnceAndShowsLanguage() {
        // With no earlier open, the first start goes to the language screen; consent gathered on
        // the way leaves CONSENT_CHECK at 1.
        assertEquals(LanguageStartActivity::class.java, StartDriver.start().javaClass)
        assertEquals(1, SharedPreUtils.getInstance().getInt("CONSENT_CHECK", 0))
        assertEquals("ca-app-pub-0000000000000000/0000000005", ConstantIdAds.native_intro.single())

        // A fresh database (the last test's may still be open), seeded as two starts would.
        MyAppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        app.deleteDatabase("MyAppDatabase")
        val setUp = MyApplication::class.java.getDeclaredMethod("setUpDatabase").apply { isAccessible = true }
        // Running it twice checks that seeding does not duplicate rows: 13 sounds and 6 alarms,
        // not 26 and 12.
        repeat(2) { setUp.invoke(app) }
        val db = MyAppDatabase.getInstance(app)!!
        val sounds = db.soundDao().getListSound()
        assertEquals(13, sounds.size)
        assertEquals(listOf(app.getString(R.string.beep)), sounds.filter { it.active }.map { it.name })
        // azan_3 to azan_9 are looked up by name in R.string, giving seven sounds that are not
        // downloaded; renaming one makes getField throw.
        assertEquals((3..9).map { app.getString(R.string::class.java.getField("azan_$it").getInt(null)) },
            sounds.filter { !it.download }.map { it.name })
        assertEquals(listOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"), db.alarmDao().getListAlarm().map { it.name })
    }

    @Test
    fun laterStartsRouteByFlagsCountAndPermissions() {
        StartDriver.openedBefore(1)
        // One earlier open, and show_intro left true by reset, so the intro comes next.
        assertEquals(IntroActivity::class.java, StartDriver.start().javaClass)

        ConstantRemote.show_intro = false
        // With no permissions granted, the permission screen comes before the main one.
        assertEquals(PermissionActivity::class.java, StartDriver.start().javaClass)

        StartDriver.grantAll()
        assertEquals(MainActivity::class.java, StartDriver.start().javaClass)

        // One earlier open and the three starts above make this the fifth, so adding or removing a
        // start above shifts it out of the list.
        ConstantRemote.show_language = arrayListOf("1", "5") // this is the fifth open
        assertEquals(LanguageStartActivity::class.java, StartDriver.start().javaClass)
    }

    @Test
    fun offlineOrRefusedConsentStillRoutes() {
        StartDriver.setOnline(false)
        assertEquals(LanguageStartActivity::class.java, StartDriver.start().javaClass)

        StartDriver.setOnline(true)
        // A preset CONSENT_CHECK of 2 does not stop routing once permissions are granted and the
        // intro is off.
        SharedPreUtils.getInstance().setInt("CONSENT_CHECK", 2)
        StartDriver.grantAll()
        ConstantRemote.show_intro = false
        assertEquals(MainActivity::class.java, StartDriver.start().javaClass)
    }

    @Test
    fun startAtAnotherActivityGoesThroughSplash() {
        // Built directly instead of through the splash, MainActivity finishes at once and starts
        // SplashActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertTrue(main.isFinishing)
        assertEquals(SplashActivity::class.java.name, AppDriver.nextStarted()!!.component!!.className)
    }
}

/** Starts the app as a user does, from the splash, and taps as a user does. */
object StartDriver {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The stand-ins up, a phone's compass sensors, and the remote flags the app ships with. */
    fun reset() {
        StandIns.start()
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        ConstantRemote.show_ump = true
        ConstantRemote.show_intro = true
        ConstantRemote.show_language = arrayListOf("1,2,3")
    }

    fun openedBefore(times: Int) {
        repeat(times) { SharedPreUtils.getInstance().setCountOpenApp(app) }
    }

    fun grantAll() {
        // Grants location and camera at runtime, plus overlay drawing, which a start needs to get
        // past the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        ShadowSettings.setCanDrawOverlays(true)
    }

    fun start(): Activity = AppDriver.follow(AppDriver.launch(SplashActivity::class.java))

    /** As AppDriver.follow, but a controller, to pause and resume the activity. */
    fun followController(from: Activity): ActivityController<Activity> {
        // Idles until something is started; if nothing ever is, check throws IllegalStateException
        // naming the activity that started nothing.
        check(AppDriver.idleUntil { AppDriver.nextStarted() != null }) { "${from.javaClass.simpleName} started nothing" }
        val intent = shadowOf(app).nextStartedActivity
        // The component's class is loaded by name and cast unchecked; setup() then takes it
        // through create, start and resume with the started intent.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    fun setOnline(online: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Online is a connected Wi-Fi network; offline sets the active network to null.
        shadowOf(cm).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            ) else null
        )
    }
}
