/*
 * Checks the first-run path: after StandIns.start(), the activity the splash starts next, launched
 * through AppDriver.follow, must be LanguageStartActivity.
 */
package com.obridor.prayeralarm

import com.obridor.prayeralarm.ui.language.LanguageStartActivity
import com.obridor.prayeralarm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartGoesFromSplashToLanguageScreen() {
        StandIns.start()
        val splash = AppDriver.launch(SplashActivity::class.java)
        val next = AppDriver.follow(splash)
        assertEquals(LanguageStartActivity::class.java, next.javaClass)
    }
}
