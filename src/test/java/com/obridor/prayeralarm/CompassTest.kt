/*
 * Drives the Qibla tab under Robolectric through the QiblaPhone helper. Each test sets a saved
 * place or none, opens the main screen, then feeds headings with face and taps views. It checks
 * the compass, arrow and map fragments' bindings, the vibrator, the registered sensor listeners
 * and the dialogs shown. PlaceGeocoder, named in Config, shadows geocoding. Most tests use the
 * same place, whose expected bearing is about 119°, so a heading of 90 is outside the window the
 * compass marks and 119 is inside it. State such as the theme, the vibrate setting and open
 * dialogs carries from step to step, so the order of steps matters.
 */
package com.obridor.prayeralarm

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.animation.Transformation
import android.widget.ImageView
import com.google.android.gms.maps.model.LatLng
import com.obridor.prayeralarm.dialog.calibrate_sensor.CalibrateSensorDialog
import com.obridor.prayeralarm.dialog.no_internet.NoInternetDialog
import com.obridor.prayeralarm.ui.fragment_compass.QCArrowFragment
import com.obridor.prayeralarm.ui.fragment_compass.QCCompassFragment
import com.obridor.prayeralarm.ui.fragment_compass.QCMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.math.atan2

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class CompassTest {
    /**
     * Expected filters for the right-hand marker: inWindow on the bearing, outWindow off it. They
     * are compared with the view's colorFilter by equality, so colour and SRC_IN mode must both
     * match.
     */
    private val inWindow = PorterDuffColorFilter(Color.parseColor("#30FF0F"), PorterDuff.Mode.SRC_IN)
    private val outWindow = PorterDuffColorFilter(Color.parseColor("#226C00"), PorterDuff.Mode.SRC_IN)

    /**
     * Reads the resource id Robolectric recorded when the drawable was inflated, so tests can tell
     * which themed image a view shows.
     */
    private fun ImageView.drawableRes() = shadowOf(drawable).createdFromResId

    /** The angle at which the view's rotate animation leaves it. */
    private fun View.endRotation(): Float {
        val values = FloatArray(9)
        // Sampling at Long.MAX_VALUE takes the transformation after the animation has ended.
        Transformation().also { animation.getTransformation(Long.MAX_VALUE, it) }.matrix.getValues(values)
        // For a pure rotation the matrix holds cos θ at [0] and sin θ at [3], so atan2 recovers θ
        // in (-180, 180]. For example, cos ≈ -0.485 and sin ≈ -0.875 give -119, and an end angle
        // of 241 would also read as -119.
        return Math.toDegrees(atan2(values[3].toDouble(), values[0].toDouble())).toFloat()
    }

    @Test
    fun dialTurnsWithTheSensorsAndVibratesOnceOnEnteringTheQiblaWindow() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val compass = QiblaPhone.page<QCCompassFragment>(QiblaPhone.openMain().get())
        // Before any heading is fed, the needle already sits at the bearing.
        assertEquals(119f, compass.binding.ivKim.rotation, 0.5f)

        // At 90° the label shows degrees and direction, the marker takes the dim filter and
        // nothing vibrates.
        QiblaPhone.face(90.0)
        assertEquals("90° E", compass.binding.tvCoordinates.text.toString())
        assertEquals(outWindow, compass.binding.ivCompassRight.colorFilter)
        assertFalse(QiblaPhone.vibrator.isVibrating)

        // Moving onto the bearing switches to the bright filter and starts a vibration.
        QiblaPhone.face(119.0)
        assertEquals("119° SE", compass.binding.tvCoordinates.text.toString())
        assertEquals(inWindow, compass.binding.ivCompassRight.colorFilter)
        assertTrue(QiblaPhone.vibrator.isVibrating)
        // The condition is never true, so this only idles for the full bound and lets the
        // vibration run out.
        AppDriver.idleUntil(1) { false }
        // Another reading while still inside the window must not vibrate again, because the
        // vibration comes only from entering the window.
        QiblaPhone.face(119.0, 20)
        assertFalse(QiblaPhone.vibrator.isVibrating)
        // The dial turns against the heading, so it ends at -119° when the phone faces 119°.
        assertEquals(-119f, compass.binding.rlCompass.endRotation(), 0.5f)

        // Turned on past south and round to north, the heading follows the short way.
        QiblaPhone.turnPastSouthToNorth { compass.binding.tvCoordinates.text }
    }

    @Test
    fun themesCycleThroughFourAndTheVibrateToggleIsSaved() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val compass = QiblaPhone.page<QCCompassFragment>(QiblaPhone.openMain().get())

        // Themes wrap both ways. ivRight goes from 0 to 1, two ivLeft taps go 1 → 0 → 3, and the
        // later ivRight goes 3 → 0, so there are four themes.
        QiblaPhone.tap(compass.binding.ivRight)
        assertEquals(R.drawable.iv_compass_1, compass.binding.ivCompass.drawableRes())
        QiblaPhone.tap(compass.binding.ivLeft)
        QiblaPhone.tap(compass.binding.ivLeft)
        assertEquals(R.drawable.iv_compass_3, compass.binding.ivCompass.drawableRes())
        assertEquals(R.drawable.iv_kim_3, compass.binding.ivKim.drawableRes())
        // Theme 3 pairs compass and needle image 3 with marker image 1.
        assertEquals(R.drawable.iv_compass_right_1, compass.binding.ivCompassRight.drawableRes())
        // In theme 3 the marker is hidden at 90°, outside the window. Switching to theme 0 at the
        // same heading shows it again.
        QiblaPhone.face(90.0)
        assertFalse(compass.binding.ivCompassRight.isShown)
        QiblaPhone.tap(compass.binding.ivRight)
        assertEquals(R.drawable.iv_compass_0, compass.binding.ivCompass.drawableRes())
        assertTrue(compass.binding.ivCompassRight.isShown)

        // getBoolean defaults to true here, so the assertion passes only if the toggle actually
        // saved false. Once vibration is off, entering the window still colours the marker but no
        // longer vibrates.
        QiblaPhone.tap(compass.binding.ivVibrate)
        assertFalse(QiblaPhone.prefs.getBoolean("IS_VIBRATE", true))
        QiblaPhone.face(119.0)
        assertEquals(inWindow, compass.binding.ivCompassRight.colorFilter)
        assertFalse(QiblaPhone.vibrator.isVibrating)
    }

    @Test
    fun anUnreliableMagnetometerAsksForCalibrationUntilGotIt() {
        QiblaPhone.setUp(48.8566, 2.3522)
        QiblaPhone.openMain()

        // An unreliable magnetometer report opens CalibrateSensorDialog. After Got it closes the
        // dialog, another report must not open a new one, so the latest dialog is still the same
        // instance.
        QiblaPhone.unreliableMagnetometer()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CalibrateSensorDialog && dialog.isShowing)
        QiblaPhone.tap(dialog.findViewById(R.id.btn_got_it))
        assertFalse(dialog.isShowing)
        QiblaPhone.unreliableMagnetometer()
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun arrowPointsAtTheBearingAndTheMapDrawsThePlaceMakkahAndALine() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val main = QiblaPhone.openMain().get()
        val qibla = QiblaPhone.qibla(main)

        // Opening the arrow page leaves exactly that fragment registered, which means the compass
        // page's listener was removed.
        QiblaPhone.tap(qibla.binding.btnArrow)
        val arrow = QiblaPhone.page<QCArrowFragment>(main)
        assertEquals(listOf(arrow), shadowOf(QiblaPhone.sensors).listeners)
        assertEquals(119f, arrow.binding.ivCompass.rotation, 0.5f)
        QiblaPhone.face(90.0)
        // The arrow image switches from ic_arrow_circle_sn off the bearing to ic_arrow_circle_s on
        // it.
        assertEquals(R.drawable.ic_arrow_circle_sn, arrow.binding.ivCompass.drawableRes())
        QiblaPhone.face(119.0)
        assertEquals("119° SE", arrow.binding.tvCoordinates.text.toString())
        assertEquals(R.drawable.ic_arrow_circle_s, arrow.binding.ivCompass.drawableRes())
        QiblaPhone.turnPastSouthToNorth { arrow.binding.tvCoordinates.text }

        // The current NetworkInfo is saved before clearing it. With no active network, the map
        // button shows NoInternetDialog; once the network is restored, the same tap opens the map.
        val connectivity = shadowOf(QiblaPhone.app.getSystemService(ConnectivityManager::class.java))
        val network = QiblaPhone.app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        QiblaPhone.tap(qibla.binding.btnMap)
        assertTrue(ShadowDialog.getLatestDialog() is NoInternetDialog)
        ShadowDialog.getLatestDialog().dismiss()
        connectivity.setActiveNetworkInfo(network)
        QiblaPhone.tap(qibla.binding.btnMap)
        val map = QiblaPhone.map(QiblaPhone.page<QCMapFragment>(main).binding.viewMap)
        val paris = LatLng(48.8566, 2.3522)
        val makkah = LatLng(21.3891, 39.8579)
        // The markers are the place, then Makkah, and a single polyline joins the two.
        assertEquals(listOf(paris, makkah), map.markers.map { it.position })
        assertEquals(listOf(listOf(paris, makkah)), map.polylines.map { it.points })
        // ivQibla moves the camera to Makkah and ivHere moves it back to the place.
        QiblaPhone.tap(QiblaPhone.page<QCMapFragment>(main).binding.ivQibla)
        assertEquals(makkah, map.cameraPosition.target)
        QiblaPhone.tap(QiblaPhone.page<QCMapFragment>(main).binding.ivHere)
        assertEquals(paris, map.cameraPosition.target)
    }

    @Test
    fun withNoPlaceSavedTheMapDrawsTheFixAndKeepsItOnResume() {
        // With no saved place, the location arrives only after the main screen is open. The map's
        // first marker uses that location, and pausing and resuming must not replace it.
        QiblaPhone.setUp(null)
        val controller = QiblaPhone.openMain()
        QiblaPhone.fix(48.8566, 2.3522)
        QiblaPhone.tap(QiblaPhone.qibla(controller.get()).binding.btnMap)
        val map = QiblaPhone.map(QiblaPhone.page<QCMapFragment>(controller.get()).binding.viewMap)
        val paris = LatLng(48.8566, 2.3522)
        assertEquals(paris, map.markers.first().position)
        controller.pause().resume()
        assertEquals(paris, map.markers.first().position)
    }

    @Test
    fun theArrowPageLeftBeforeTheFixArrivesDropsIt() {
        QiblaPhone.setUp(null)
        val controller = QiblaPhone.openMain()
        val qibla = QiblaPhone.qibla(controller.get())
        // performClick does not idle. The loop runs main-looper tasks one at a time, at most 1000,
        // until the arrow fragment is attached. The activity is then destroyed before any location
        // arrives, and the test passes if settling the remaining work throws nothing.
        qibla.binding.btnArrow.performClick()
        var tasks = 0
        while (qibla.childFragmentManager.fragments.none { it is QCArrowFragment } && tasks++ < 1000) shadowOf(Looper.getMainLooper()).runOneTask()
        controller.pause().stop().destroy()
        QiblaPhone.settle()
    }

    @Test
    fun leavingTheQiblaTabStopsItsSensorsAndItOpensAgain() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val main = QiblaPhone.openMain().get()
        QiblaPhone.tap(QiblaPhone.qibla(main).binding.btnArrow)

        // Switching to Settings leaves no sensor listener registered.
        QiblaPhone.tap(main.binding.btnSetting)
        assertTrue(shadowOf(QiblaPhone.sensors).listeners.isEmpty())
        // Coming back opens the compass page rather than the arrow page that was left, registers
        // only the compass page, and fills the location label again.
        QiblaPhone.tap(main.binding.btnQibla)
        val compass = QiblaPhone.page<QCCompassFragment>(main)
        assertEquals(listOf(compass), shadowOf(QiblaPhone.sensors).listeners)
        assertEquals("Île-de-France, France", QiblaPhone.qibla(main).binding.tvLocation.text.toString())
        QiblaPhone.face(119.0)
        assertEquals("119° SE", compass.binding.tvCoordinates.text.toString())
    }
}
