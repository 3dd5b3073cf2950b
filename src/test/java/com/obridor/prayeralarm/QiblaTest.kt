/*
 * Tests the Qibla tab of the main activity. PlaceGeocoder shadows Geocoder so that any fix
 * resolves to one of two place names, chosen by hemisphere. QiblaPhone plants a GPS fix and
 * compass sensors, then opens main through the splash. It feeds flat-phone accelerometer and
 * magnetometer readings corrected by the fix's declination and reads the saved "startPosition" and
 * "endPosition" window. setUp must run before openMain so the fix and sensors exist when main
 * starts. The tests cover place name, saved coordinates, bearing window and Hijri date with a fix,
 * and the first-of-month Hijri date with adjustment 0. They also cover the toast, placeholder,
 * empty window and no-compass dialog when there is neither fix nor magnetometer.
 */
package com.obridor.prayeralarm

import android.Manifest
import android.app.Activity
import android.content.Context
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.dialog.no_sensor_compass.NoSensorCompassDialog
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.main.fragment.compass.QiblaCompassFragment
import com.obridor.prayeralarm.ui.splash.SplashActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.StandIns
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.math.cos
import kotlin.math.sin

/** A geocoder that knows the two places the tests use: north of the equator Paris, south Jakarta. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    /**
     * Ignores longitude and maxResults and always returns one address. A latitude of exactly 0
     * takes the Jakarta branch.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply {
            adminArea = if (latitude > 0) "Île-de-France" else "Jakarta"
            countryName = if (latitude > 0) "France" else "Indonesia"
        })
}

/** A phone with a fix and compass sensors, and the Qibla tab of MainActivity as the app opens it. */
object QiblaPhone {
    val app get() = RuntimeEnvironment.getApplication()
    val sensors: SensorManager get() = app.getSystemService(SensorManager::class.java)!!
    val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))
    val prefs get() = SharedPreUtils.getInstance()

    fun setUp(lat: Double?, lon: Double? = null, magnetometer: Boolean = true) {
        StandIns.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Reset first, so a setUp without a fix keeps no declination from an earlier fix on this
        // object.
        declination = 0f
        // A latitude requires a longitude, and lon!! throws otherwise.
        if (lat != null) fix(lat, lon!!)
        // Leaving the magnetometer out means getDefaultSensor finds no magnetic sensor, the case
        // the no-compass dialog test needs.
        if (magnetometer) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    /** Degrees from magnetic to true north at the last fix. */
    private var declination = 0f

    fun fix(lat: Double, lon: Double) {
        // Declination at sea level and the current time, the value face() removes to turn true
        // headings into magnetic ones.
        declination = GeomagneticField(lat.toFloat(), lon.toFloat(), 0f, System.currentTimeMillis()).declination
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** A later open of the app: the splash, then main with every permission granted. */
    fun openMain(): ActivityController<MainActivity> {
        ConstantRemote.show_language = arrayListOf("1,2,3")
        // These remote-config fields are set before the splash reads them, with show_intro off so
        // it goes straight on to main.
        ConstantRemote.show_intro = false
        prefs.setCountOpenApp(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowSettings.setCanDrawOverlays(true)
        AppDriver.launch(SplashActivity::class.java)
        // check throws if the splash never starts a next activity.
        check(AppDriver.idleUntil { AppDriver.nextStarted() != null })
        val intent = shadowOf(app).nextStartedActivity
        check(intent.component!!.className == MainActivity::class.java.name) { "splash opened $intent" }
        // Main is built from the splash's own intent, so whatever that intent carries reaches it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        AppDriver.idleUntil(2) { false }
        return main
    }

    /**
     * single() throws unless main holds exactly one Qibla fragment.
     */
    fun qibla(main: Activity) = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<QiblaCompassFragment>().single()

    /**
     * Looks only among the Qibla fragment's child fragments, and again requires exactly one of
     * type T.
     */
    inline fun <reified T : Fragment> page(main: Activity): T = qibla(main).childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Holds the phone flat, facing [degrees] from true north, for [events] readings of each sensor. */
    fun face(degrees: Double, events: Int = 300) {
        // The horizontal field is (-30 sin r, 30 cos r) with r the magnetic heading, so at 0 it
        // points along the phone's top. At 90 degrees with no declination it is (-30, 0, -40),
        // pointing left, for a phone facing east.
        val r = Math.toRadians(degrees - declination)
        val magnetic = floatArrayOf((-30 * sin(r)).toFloat(), (30 * cos(r)).toFloat(), -40f)
        repeat(events) {
            // Gravity wholly on +z means the phone lies flat, face up.
            send(Sensor.TYPE_ACCELEROMETER, floatArrayOf(0f, 0f, 9.81f))
            send(Sensor.TYPE_MAGNETIC_FIELD, magnetic)
        }
    }

    /** Turns on past south to 350 degrees, then to 10 a reading at a time: each [shown] on the way reads north. */
    fun turnPastSouthToNorth(shown: () -> CharSequence) {
        face(200.0)
        face(350.0)
        repeat(60) {
            face(10.0, 1)
            assertTrue("${shown()}", shown().endsWith("° N"))
        }
    }

    /**
     * Each event gets a copy of the values, so the one magnetic array sent many times by face()
     * stays unchanged. getDefaultSensor!! throws for a sensor setUp did not add.
     */
    private fun send(type: Int, values: FloatArray) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type)!!).setValues(values.clone()).setTimestamp(1).build()
    )

    fun unreliableMagnetometer() = shadowOf(sensors).listeners.toList()
        .forEach { it.onAccuracyChanged(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_STATUS_UNRELIABLE) }

    /** Lets a second of the main looper's clock pass (taps, animations). */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    fun tap(view: View?) {
        settle()
        view!!.performClick()
        settle()
    }

    /** Follows the activity that [from] starts, pausing [from] as the new one covers it. */
    fun follow(from: ActivityController<*>): Activity {
        // Pausing first matches the new activity covering this one, so the later main.resume() in
        // the tests is a real return.
        from.pause()
        return AppDriver.follow(from.get())
    }

    fun map(view: MapView): GoogleMap {
        var map: GoogleMap? = null
        // The callback runs on the main looper, so the wait below idles it for up to its bound,
        // and map!! throws if the map never arrives.
        view.getMapAsync { map = it }
        AppDriver.idleUntil(2) { map != null }
        return map!!
    }

    /**
     * Each side is -1 when no window has been saved.
     */
    fun window() = Pair(prefs.getInt("startPosition", -1), prefs.getInt("endPosition", -1))
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class QiblaTest {

    @Test
    fun qiblaTabNamesThePlaceSavesTheBearingWindowAndShowsTheHijriDate() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val qibla = QiblaPhone.qibla(QiblaPhone.openMain().get())
        assertTrue(AppDriver.idleUntil(10) { qibla.binding.tvTime.text.isNotBlank() })

        assertEquals("Île-de-France, France", qibla.binding.tvLocation.text.toString())
        // Day, month name, a year from 1400 to 1499 and "AH".
        assertTrue(qibla.binding.tvTime.text.matches(Regex("\\d+, [A-Za-z-' ]+, 14\\d\\d AH")))
        assertEquals("48.8566", QiblaPhone.prefs.getString("lat", null))
        assertEquals("2.3522", QiblaPhone.prefs.getString("long", null))
        // Paris to Makkah is 119.0 degrees: the window is one degree either side.
        assertEquals(Pair(118, 120), QiblaPhone.window())
        // With a magnetometer present, no dialog is shown.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun onTheFirstOfTheMonthTheHijriDateTwoDaysBackFallsInTheMonthBefore() {
        val zone = TimeZone.getDefault()
        try {
            // The phone's clock moved back to the first of this month.
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // Shifts the zone back (day - 1) whole days and keeps the time of day. For example, on
            // the 17th it moves back 16 days, which lands on the 1st.
            TimeZone.setDefault(SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) - (day - 1) * 86400000, "Phone"))
            QiblaPhone.setUp(48.8566, 2.3522)
            // With adjustment 0 the expected date is the Hijri date two days back, as the test
            // name states.
            QiblaPhone.prefs.setInt("KEY_PS_ADJUST", 0)
            val qibla = QiblaPhone.qibla(QiblaPhone.openMain().get())
            AppDriver.idleUntil(10) { qibla.binding.tvTime.text.isNotBlank() }
            assertEquals(Phone.hijri(Phone.date(-2), 48.8566, 2.3522), qibla.binding.tvTime.text.toString())
        } finally {
            // Runs even when an assertion fails, so later tests get the real zone.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun withoutAFixItCannotFindTheLocationAndWithoutAMagnetometerItSaysSo() {
        // No fix and no magnetometer, the two cases this test checks.
        QiblaPhone.setUp(null, magnetometer = false)
        val qibla = QiblaPhone.qibla(QiblaPhone.openMain().get())

        assertEquals("Cannot find your location", ShadowToast.getTextOfLatestToast())
        assertEquals("Click to get location", qibla.binding.tvLocation.text.toString())
        // With no location, no bearing window is saved.
        assertEquals(Pair(-1, -1), QiblaPhone.window())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NoSensorCompassDialog && dialog.isShowing)
        QiblaPhone.tap(dialog.findViewById<View>(R.id.btn_okay))
        assertTrue(!dialog.isShowing)
    }
}
