/*
 * Tests the main screen's shell: three tabs that swap the fragment in view_fragment, the exit
 * dialog on Back, and the permission prompt when location is missing. setUp marks the app as
 * opened once and turns the intro off, so starting goes to the main or permission screen depending
 * on what was granted.
 */
package com.obridor.prayeralarm

import android.Manifest
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.dialog.exit.ExitAppDialog
import com.obridor.prayeralarm.dialog.permission_required.PermissionRequiredDialog
import com.obridor.prayeralarm.service.AlarmService
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.main.fragment.compass.QiblaCompassFragment
import com.obridor.prayeralarm.ui.main.fragment.prayer.PrayerTimeFragment
import com.obridor.prayeralarm.ui.main.fragment.setting.SettingFragment
import com.obridor.prayeralarm.ui.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartDriver.reset()
        StartDriver.openedBefore(1)
        ConstantRemote.show_intro = false
    }

    /**
     * The fragment currently in the tab container, or null if there is none.
     */
    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.view_fragment)

    /**
     * Returns the index of each tab whose label and dot are both visible, in the order 0 Qibla, 1
     * Prayer, 2 Setting. The tests expect exactly one.
     */
    private fun highlighted(main: MainActivity): List<Int> = with(main.binding) {
        listOf(tvQibla to dotQibla, tvPrayer to dotPrayer, tvSetting to dotSetting).mapIndexedNotNull { i, (label, dot) ->
            if (label.visibility == View.VISIBLE && dot.visibility == View.VISIBLE) i else null
        }
    }

    @Test
    fun tabsSwapFragmentsAndBackAsksBeforeQuitting() {
        StartDriver.grantAll()
        val main = StartDriver.start() as MainActivity
        // Opening the main screen starts AlarmService exactly once. With every permission granted,
        // no PermissionRequiredDialog is shown.
        assertEquals(1, shadowOf(app).allStartedServices.count { it.component!!.className == AlarmService::class.java.name })
        assertFalse(ShadowDialog.getLatestDialog() is PermissionRequiredDialog)
        assertTrue(shown(main) is QiblaCompassFragment)
        assertEquals(listOf(0), highlighted(main))

        AppDriver.tap(main.binding.btnPrayer)
        assertTrue(shown(main) is PrayerTimeFragment)
        assertEquals(listOf(1), highlighted(main))
        AppDriver.tap(main.binding.btnSetting)
        assertTrue(shown(main) is SettingFragment)
        assertEquals(listOf(2), highlighted(main))
        AppDriver.tap(main.binding.btnQibla)
        assertTrue(shown(main) is QiblaCompassFragment)
        assertEquals(listOf(0), highlighted(main))

        // Back opens ExitAppDialog instead of quitting. Cancel closes it and keeps the activity,
        // and Quit finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as ExitAppDialog
        AppDriver.tap(exit.binding.btnCancelQuitApp)
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.tap((ShadowDialog.getLatestDialog() as ExitAppDialog).binding.btnQuitApp)
        assertTrue(main.isFinishing)
    }

    @Test
    fun withoutLocationMainAsksForItAndOpensSettings() {
        // Camera and overlay are allowed but location is not. Next still reaches the main screen,
        // which asks for location and whose Allow button opens this app's details settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowSettings.setCanDrawOverlays(true)
        val permission = StartDriver.start() as PermissionActivity
        AppDriver.tap(permission.binding.btnNext)
        val main = AppDriver.follow(permission) as MainActivity
        assertTrue(shown(main) is QiblaCompassFragment)
        val dialog = ShadowDialog.getLatestDialog() as PermissionRequiredDialog
        assertTrue(dialog.isShowing)
        AppDriver.tap(dialog.binding.btnAllow)
        assertFalse(dialog.isShowing)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }
}
