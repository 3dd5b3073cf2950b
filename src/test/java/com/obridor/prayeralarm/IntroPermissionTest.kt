/*
 * Tests the first-run screens: language choice, three intro pages, the permissions screen and
 * finally the main screen. StartDriver.reset clears state before each test, and openedBefore and
 * grantAll set up later starts. AppDriver.follow builds the activity that the previous one
 * started, so each step starts from the screen the last one opened. Permission results are
 * delivered by hand, because Robolectric shows no system dialog.
 */
package com.obridor.prayeralarm

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.databinding.ItemIntroBinding
import com.obridor.prayeralarm.ui.intro.IntroActivity
import com.obridor.prayeralarm.ui.language.LanguageStartActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.permission.PermissionActivity
import com.obridor.prayeralarm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class IntroPermissionTest {

    /**
     * A getter rather than a stored value, so each access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StartDriver.reset()

    /**
     * Compares the view's drawable with the resource id it was created from.
     */
    private fun shows(view: ImageView, res: Int) = shadowOf(view.drawable).createdFromResId == res

    @Test
    fun firstStartWalksThreeIntroPagesToPermissions() {
        val language = StartDriver.start() as LanguageStartActivity
        AppDriver.tap(language.binding.viewTop.ivRight)
        val intro = AppDriver.follow(language) as IntroActivity
        val b = intro.binding
        // ViewPager2 holds its pages in a RecyclerView at child 0, which is used to reach each
        // page's view holder.
        val pages = b.viewPager2.getChildAt(0) as RecyclerView
        val titles = listOf(R.string.title_intro_01, R.string.title_intro_02, R.string.title_intro_03)
        for (page in 0..2) {
            assertEquals(page, b.viewPager2.currentItem)
            assertEquals(intro.getString(titles[page]), b.tvTitle.text)
            assertTrue(shows(listOf(b.ivCircle01, b.ivCircle02, b.ivCircle03)[page], R.drawable.ic_intro_s))
            // Waits, within a bound of 5, until the page's image has a drawable, since the page
            // may not be bound at once.
            assertTrue(AppDriver.idleUntil(5) {
                pages.findViewHolderForAdapterPosition(page)?.let { ItemIntroBinding.bind(it.itemView).ivIntro.drawable } != null
            })
            // Next shows on pages 0 and 1 and Start only on page 2.
            assertEquals(if (page < 2) View.VISIBLE else View.GONE, b.btnNext.visibility)
            assertEquals(if (page < 2) View.GONE else View.VISIBLE, b.btnStart.visibility)
            if (page < 2) AppDriver.tap(b.btnNext)
        }
        // On a first start, Start finishes the intro and opens the permissions screen.
        AppDriver.tap(b.btnStart)
        assertTrue(intro.isFinishing)
        assertEquals(PermissionActivity::class.java, AppDriver.follow(intro).javaClass)
    }

    @Test
    fun laterIntroGoesToMainOnlyWithEveryPermission() {
        StartDriver.openedBefore(1)
        var intro = StartDriver.start() as IntroActivity
        // Setting currentItem to 2 jumps straight to the last page. Without permissions Start
        // leads to PermissionActivity; after grantAll the same tap leads to MainActivity.
        intro.binding.viewPager2.currentItem = 2
        AppDriver.tap(intro.binding.btnStart)
        assertEquals(PermissionActivity::class.java, AppDriver.follow(intro).javaClass)

        StartDriver.grantAll()
        intro = StartDriver.start() as IntroActivity
        intro.binding.viewPager2.currentItem = 2
        AppDriver.tap(intro.binding.btnStart)
        assertEquals(MainActivity::class.java, AppDriver.follow(intro).javaClass)
    }

    @Test
    fun permissionSwitchesAskShowTheStateAndContinueToMain() {
        StartDriver.openedBefore(1)
        // With the intro turned off, the splash leads straight to the permission screen, where all
        // three switches start off.
        ConstantRemote.show_intro = false
        val screen = StartDriver.followController(AppDriver.launch(SplashActivity::class.java))
        val activity = screen.get() as PermissionActivity
        val b = activity.binding
        assertTrue(shows(b.ivCamera, R.drawable.ic_switch_sn))
        assertTrue(shows(b.ivLocation, R.drawable.ic_switch_sn))
        assertTrue(shows(b.ivOverlay, R.drawable.ic_switch_sn))

        // Camera: the system dialog, allowed.
        AppDriver.tap(b.btnCamera)
        // Robolectric records the request. The test grants the permission in the shadow and then
        // calls onRequestPermissionsResult itself.
        val camera = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), camera.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(shows(b.ivCamera, R.drawable.ic_switch_s))

        // Location: denied in the dialog, so the second tap opens the app's settings.
        AppDriver.tap(b.btnLocation)
        val location = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in location.requestedPermissions)
        activity.onRequestPermissionsResult(location.requestCode, location.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertTrue(shows(b.ivLocation, R.drawable.ic_switch_sn))
        AppDriver.tap(b.btnLocation)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The switch state is read again on resume, so granting the permission while paused turns
        // the switch on afterwards.
        screen.pause()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        screen.resume()
        assertTrue(shows(b.ivLocation, R.drawable.ic_switch_s))

        // Overlay: its settings screen, then back.
        AppDriver.tap(b.btnOverlay)
        val overlay = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The overlay settings screen is opened for this app's own package URI.
        assertEquals("package:${app.packageName}", overlay.dataString)
        screen.pause()
        ShadowSettings.setCanDrawOverlays(true)
        screen.resume()
        assertTrue(shows(b.ivOverlay, R.drawable.ic_switch_s))

        // Next finishes the permission screen and opens the main screen.
        AppDriver.tap(b.btnNext)
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java, AppDriver.follow(activity).javaClass)
    }
}
