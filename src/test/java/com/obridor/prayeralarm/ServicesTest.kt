/*
 * Checks the splash's ad-unit lists and calls the prayer-timings API directly, with StandIns.start
 * run before each test. The splash must fill ConstantIdAds from the server. getPrayerTimings must
 * return times in order that change with place, method and school, and it must refuse an
 * impossible date.
 */
package com.obridor.prayeralarm

import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.call_api.api.CallApiObject
import com.obridor.prayeralarm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Before
    fun startStandIns() = StandIns.start()

    @Test
    fun splashFillsAdUnitListsFromTheServerAndRoutesOn() {
        val splash = AppDriver.launch(SplashActivity::class.java)
        // Following the splash's next screen lets it finish its fetch, so the lists are filled
        // when checked.
        AppDriver.follow(splash)
        assertEquals(listOf("ca-app-pub-0000000000000000/0000000001"), ConstantIdAds.open_splash)
        assertEquals(listOf("ca-app-pub-0000000000000000/0000000006"), ConstantIdAds.banner_all)
        assertTrue(ConstantIdAds.inter_prayertime.isEmpty())
    }

    /**
     * The six times in order: fajr, sunrise, dhuhr, asr, maghrib, isha.
     */
    private fun times(date: String, lat: Double, lng: Double, method: Int, school: Int): List<String> {
        val t = CallApiObject.call_api.getPrayerTimings(date, lat, lng, method, school).blockingFirst().data!!.prayerTimings
        return listOf(t.fajr, t.sunrise, t.dhuhr, t.asr, t.maghrib, t.isha)
    }

    @Test
    fun prayerTimesDependOnPlaceMethodAndSchoolAndKeepTheirOrder() {
        val makkah = times("17-12-2026", 21.42, 39.83, 4, 0)
        val london = times("17-12-2026", 51.51, -0.13, 3, 0)
        // Zero-padded "HH:mm" strings sort as times, so a sorted list that equals itself is in
        // time order.
        assertEquals(makkah.sorted(), makkah)
        assertEquals(london.sorted(), london)
        assertNotEquals(makkah, london)
        assertNotEquals(london, times("17-12-2026", 51.51, -0.13, 2, 0))
        // School 1 must give a later Asr than school 0 at the same place, method and date. The
        // plain string comparison holds for the same format.
        assertTrue(times("17-12-2026", 51.51, -0.13, 3, 1)[3] > london[3])
        val hijri = CallApiObject.call_api.getPrayerTimings("17-12-2026", 21.42, 39.83, 4, 0).blockingFirst().data!!.dateInfo.hijri
        assertEquals("1448", hijri.year)
    }

    /**
     * 31 February is not a date, so the call fails and blockingFirst surfaces retrofit's
     * HttpException.
     */
    @Test(expected = HttpException::class)
    fun aBadDateIsRefused() {
        times("31-02-2026", 21.42, 39.83, 4, 0)
    }
}
