/*
 * Tests the set-location dialog, opened from the Qibla tab's location row, using PlaceGeocoder
 * names and QiblaPhone helpers. Picking on the map opens an activity with a marker at the fix, and
 * each click replaces the picked marker. Apply finishes the activity, and once main resumes the
 * dialog shows the new place. Save writes the name, full coordinates and bearing window, and the
 * compass turns to the new bearing. Saving with no fix changes nothing. The current-location
 * button fills only the dialog from the fix until save.
 */
package com.obridor.prayeralarm

import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.obridor.prayeralarm.dialog.set_location.SetLocationDialog
import com.obridor.prayeralarm.ui.fragment_compass.QCCompassFragment
import com.obridor.prayeralarm.ui.pick_location.PickLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class SetLocationTest {

    private fun dialogText(dialog: SetLocationDialog) = dialog.binding.tvLocation.text.toString()

    @Test
    fun aPointPickedOnTheMapSetsThePlaceBearingAndPages() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val main = QiblaPhone.openMain()
        val qibla = QiblaPhone.qibla(main.get())
        QiblaPhone.tap(qibla.binding.lnLocation)
        val dialog = ShadowDialog.getLatestDialog() as SetLocationDialog
        assertEquals("Île-de-France, France", dialogText(dialog))

        QiblaPhone.tap(dialog.binding.btnMap)
        // Main is paused because the pick screen covers it, so its later resume is a real return.
        val pick = QiblaPhone.follow(main) as PickLocationActivity
        val map = QiblaPhone.map(pick.binding.viewMap)
        assertEquals(listOf(LatLng(48.8566, 2.3522)), map.markers.map { it.position })
        // Two clicks leave two markers, the fix and the last click, so the marker at (10, 10) was
        // replaced.
        map.performClick(LatLng(10.0, 10.0))
        map.performClick(LatLng(-6.2, 106.8))
        assertEquals(listOf(LatLng(48.8566, 2.3522), LatLng(-6.2, 106.8)), map.markers.map { it.position })
        // A latitude below 0 resolves to Jakarta in PlaceGeocoder.
        assertEquals("Jakarta, Indonesia", pick.binding.tvLocation.text.toString())
        QiblaPhone.tap(pick.binding.btnApply)
        assertTrue(pick.isFinishing)

        // Resuming main delivers the picked place to the still-open dialog.
        main.resume()
        assertEquals("Jakarta, Indonesia", dialogText(dialog))
        QiblaPhone.tap(dialog.binding.btnSave)
        assertFalse(dialog.isShowing)
        assertEquals("Jakarta, Indonesia", qibla.binding.tvLocation.text.toString())
        // The picked point is kept whole, not cut to -6, 106.
        assertEquals("-6.2", QiblaPhone.prefs.getString("lat", null))
        assertEquals("106.8", QiblaPhone.prefs.getString("long", null))
        // Jakarta to Makkah is 295.1 degrees (bearingTo gives -64.9).
        assertEquals(Pair(294, 296), QiblaPhone.window())
        val compass = QiblaPhone.page<QCCompassFragment>(main.get())
        // Five readings facing 295 degrees true, corrected for Jakarta's declination. The needle's
        // rotation must land within half a degree of 295.
        QiblaPhone.face(295.0, 5)
        QiblaPhone.settle()
        assertEquals(295f, compass.binding.ivKim.rotation, 0.5f)
    }

    @Test
    fun savedWithNoPlaceInTheDialogTheLocationStays() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val qibla = QiblaPhone.qibla(QiblaPhone.openMain().get())
        // Clearing the last known fix leaves the dialog with no place, so saving keeps the
        // coordinates, window and name from before.
        shadowOf(QiblaPhone.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        QiblaPhone.tap(qibla.binding.lnLocation)
        QiblaPhone.tap((ShadowDialog.getLatestDialog() as SetLocationDialog).binding.btnSave)
        assertEquals("48.8566", QiblaPhone.prefs.getString("lat", null))
        assertEquals(Pair(118, 120), QiblaPhone.window())
        assertEquals("Île-de-France, France", qibla.binding.tvLocation.text.toString())
    }

    @Test
    fun theCurrentLocationButtonTakesThePlaceFromTheFix() {
        QiblaPhone.setUp(48.8566, 2.3522)
        val qibla = QiblaPhone.qibla(QiblaPhone.openMain().get())
        // The new fix comes after main has opened, so only btnCurrent picks it up.
        QiblaPhone.fix(-6.2, 106.8)
        QiblaPhone.tap(qibla.binding.lnLocation)
        val dialog = ShadowDialog.getLatestDialog() as SetLocationDialog

        QiblaPhone.tap(dialog.binding.btnCurrent)
        assertEquals("Jakarta, Indonesia", dialogText(dialog))
        // The tab keeps the old place until the dialog is saved.
        assertEquals("Île-de-France, France", qibla.binding.tvLocation.text.toString())
        QiblaPhone.tap(dialog.binding.btnSave)
        assertEquals("Jakarta, Indonesia", qibla.binding.tvLocation.text.toString())
        // Jakarta's bearing gives the same window as a place picked on the map.
        assertEquals(Pair(294, 296), QiblaPhone.window())
    }
}
