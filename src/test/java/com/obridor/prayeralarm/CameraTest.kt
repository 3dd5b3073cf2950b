/*
 * Robolectric tests of the camera compass and the accuracy guide, run with the PlaceGeocoder
 * shadow and with QiblaPhone driving sensors, permissions and taps. Each test opens the main
 * screen at the same coordinates, where the needle is expected at 119 degrees.
 */
package com.obridor.prayeralarm

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.activity.ComponentActivity
import com.obridor.prayeralarm.dialog.no_sensor_compass.NoSensorCompassDialog
import com.obridor.prayeralarm.dialog.permission_camera.PermissionCameraDialog
import com.obridor.prayeralarm.ui.camera.CameraActivity
import com.obridor.prayeralarm.ui.compass_accuracy.CompassAccuracyActivity
import com.obridor.prayeralarm.ui.fragment_compass.QCCompassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class CameraTest {

    @Test
    fun cameraAsksForPermissionFirstThenShowsTheCompassOverTheCamera() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val main = QiblaPhone.openMain()
        val compass = QiblaPhone.page<QCCompassFragment>(main.get())
        // Denied before the tap so the camera button has to ask first.
        shadowOf(QiblaPhone.app).denyPermissions(Manifest.permission.CAMERA)

        QiblaPhone.tap(compass.binding.ivCamera)
        val dialog = ShadowDialog.getLatestDialog()
        // Without the camera permission the tap only shows PermissionCameraDialog and starts no
        // activity.
        assertTrue(dialog is PermissionCameraDialog && dialog.isShowing)
        assertNull(AppDriver.nextStarted())
        QiblaPhone.tap(dialog.findViewById(R.id.btn_okay))

        shadowOf(QiblaPhone.app).grantPermissions(Manifest.permission.CAMERA)
        QiblaPhone.tap(compass.binding.ivCamera)
        val camera = QiblaPhone.follow(main) as CameraActivity
        // The camera screen must be the only registered sensor listener.
        assertEquals(listOf(camera), shadowOf(QiblaPhone.sensors).listeners)
        QiblaPhone.settle()
        QiblaPhone.face(119.0)
        // A heading of 119 shows as whole degrees plus the direction, "119° SE".
        assertEquals("119° SE", camera.binding.tvCoordinates.text.toString())
        // The 0.5 degree delta allows for rounding of the rotation.
        assertEquals(119f, camera.binding.ivKim.rotation, 0.5f)
        // Facing the expected bearing tints the right-hand compass image with this SRC_IN filter,
        // and the phone vibrates.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#30FF0F"), PorterDuff.Mode.SRC_IN), camera.binding.ivCompassRight.colorFilter)
        assertTrue(QiblaPhone.vibrator.isVibrating)
        // Turned on past south and round to north, the heading follows the short way.
        QiblaPhone.turnPastSouthToNorth { camera.binding.tvCoordinates.text }

        QiblaPhone.tap(camera.binding.ivIn4)
        val guide = AppDriver.follow(camera) as ComponentActivity
        assertEquals(CompassAccuracyActivity::class.java, guide.javaClass)
        // Back on the guide goes through the dispatcher and finishes it.
        guide.onBackPressedDispatcher.onBackPressed()
        assertTrue(guide.isFinishing)
        QiblaPhone.tap(camera.binding.ivBack)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun cameraAsksForLocationAndOnceGrantedTurnsTheNeedleToTheBearing() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val main = QiblaPhone.openMain()
        // Both location permissions are denied so the camera screen has to request them.
        shadowOf(QiblaPhone.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        QiblaPhone.tap(QiblaPhone.page<QCCompassFragment>(main.get()).binding.ivCamera)
        val camera = QiblaPhone.follow(main) as CameraActivity
        val asked = shadowOf(camera).lastRequestedPermission
        // Fine location is asked before coarse, in a single request.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())

        shadowOf(QiblaPhone.app).grantPermissions(*asked.requestedPermissions)
        // The grant result is fed in by hand, as the system would deliver it.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        QiblaPhone.settle()
        // Once location is granted the needle turns to the same 119-degree bearing.
        assertEquals(119f, camera.binding.ivKim.rotation, 0.5f)
    }

    @Test
    fun accuracyGuideOpensFromTheQiblaTabAndBackClosesIt() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val main = QiblaPhone.openMain()

        QiblaPhone.tap(QiblaPhone.qibla(main.get()).binding.ivIn4)
        val guide = QiblaPhone.follow(main) as CompassAccuracyActivity
        // The toolbar title confirms that the guide screen opened.
        assertEquals("Compass accuracy", guide.binding.viewTop.tvToolBar.text.toString())
        QiblaPhone.tap(guide.binding.viewTop.ivLeft)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun cameraWithoutAMagnetometerSaysSo() {
        // Without a magnetometer the main screen already shows a dialog at start; it is dismissed
        // so the latest dialog afterwards comes from the camera screen.
        QiblaPhone.setUp(48.8566, 2.3522, magnetometer = false)
        val main = QiblaPhone.openMain()
        ShadowDialog.getLatestDialog().dismiss()

        QiblaPhone.tap(QiblaPhone.page<QCCompassFragment>(main.get()).binding.ivCamera)
        // The camera screen still opens without the sensor and then shows NoSensorCompassDialog.
        assertTrue(QiblaPhone.follow(main) is CameraActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NoSensorCompassDialog && dialog.isShowing)
    }
}
