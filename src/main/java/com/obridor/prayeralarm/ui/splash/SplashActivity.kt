/*
 * Runs the splash screen: it settles ad consent, loads ad unit IDs from a server and feature flags
 * from remote config, may show a banner and one full-screen ad, and then opens the next screen.
 * initView resets the shared ad state and starts the remote config fetch without waiting for it,
 * then calls callUmp. callUmp either asks for consent through callConsent or goes on to callApi
 * after a delay. callApi fills the ConstantIdAds lists and calls loadBannerSplash, which picks an
 * app-open or interstitial ad through isShowAppOpenOrInter. Every branch, including each failure
 * path, ends in startNextActivity, which chooses the destination and finishes this activity.
 */
package com.obridor.prayeralarm.ui.splash

import android.os.Handler
import android.util.Log
import android.view.View
import com.obridor.prayeralarm.MyApplication
import com.obridor.prayeralarm.ads.AdsModel
import com.obridor.prayeralarm.ads.ApiService
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.ads.TimeIntervalUtils
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.databinding.ActivitySplashBinding
import com.obridor.prayeralarm.ui.intro.IntroActivity
import com.obridor.prayeralarm.ui.language.LanguageStartActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.permission.PermissionActivity
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.PermissionManager
import com.obridor.prayeralarm.util.SharedPreUtils
import com.ads.sapp.admob.Admob
import com.ads.sapp.admob.AppOpenManager
import com.ads.sapp.ads.CommonAd
import com.ads.sapp.ads.CommonAdCallback
import com.ads.sapp.ads.wrapper.ApAdError
import com.ads.sapp.funtion.AdCallback
import com.ads.sapp.funtion.BannerCallback
import com.ads.sapp.util.CheckAds
import com.ads.sapp.util.GoogleMobileAdsConsentManager
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    /**
     * Assigned only in showAppOpenSplash. It holds the callback given to the app-open loader,
     * whose onNextAction moves on to the next screen.
     */
    private var adCallback: AdCallback? = null

    /**
     * Empty override, so this class adds no back handling of its own.
     */
    override fun onBack() {
    }

    /**
     * The request runs asynchronously. Only a non-empty body leads on to the banner and
     * full-screen ad steps. No network, an empty or null body, a failed call or a thrown exception
     * each wait 3000 ms and then route on with no ads shown.
     */
    private fun callApi() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            try {
                val call = ApiService.apiService.callAdsSplash()
                call.enqueue(object : Callback<List<AdsModel>> {
                    override fun onResponse(
                        call: Call<List<AdsModel>>,
                        response: Response<List<AdsModel>>
                    ) {
                        if (response.body() != null && !response.body()!!.isEmpty()) {
                            val adsModels = response.body()
                            for (adsModel in adsModels!!) {
                                // Each entry appends its ads_id to the list for its name. Two
                                // entries named "inter_splash" therefore give a two-ID list, in
                                // the order the server returned them. Names not matched here are
                                // ignored.
                                when (adsModel.name) {
                                    "open_splash" -> {
                                        ConstantIdAds.open_splash.add(adsModel.ads_id)
                                    }

                                    "banner_splash" -> {
                                        ConstantIdAds.banner_splash.add(adsModel.ads_id)
                                    }

                                    "inter_splash" -> {
                                        ConstantIdAds.inter_splash.add(adsModel.ads_id)
                                    }

                                    "native_language" -> {
                                        ConstantIdAds.native_language.add(adsModel.ads_id)
                                    }

                                    "native_intro" -> {
                                        ConstantIdAds.native_intro.add(adsModel.ads_id)
                                    }

                                    "inter_intro" -> {
                                        ConstantIdAds.inter_intro.add(adsModel.ads_id)
                                    }

                                    "native_permission" -> {
                                        ConstantIdAds.native_permission.add(adsModel.ads_id)
                                    }

                                    "inter_permission" -> {
                                        ConstantIdAds.inter_permission.add(adsModel.ads_id)
                                    }

                                    "banner_collapsible" -> {
                                        ConstantIdAds.banner_collapsible.add(adsModel.ads_id)
                                    }

                                    "drive_id_test" -> {
                                        // These IDs go to listDriveID, which is later passed both
                                        // to the banner loader and to CheckAds.
                                        ConstantIdAds.listDriveID.add(adsModel.ads_id)
                                    }

                                    "native_prayertime" -> {
                                        ConstantIdAds.native_prayertime.add(adsModel.ads_id)
                                    }

                                    "inter_prayertime" -> {
                                        ConstantIdAds.inter_prayertime.add(adsModel.ads_id)
                                    }

                                    "native_prayertime_settings" -> {
                                        ConstantIdAds.native_prayertime_settings.add(adsModel.ads_id)
                                    }

                                    "banner_all" -> {
                                        ConstantIdAds.banner_all.add(adsModel.ads_id)
                                    }
                                }
                            }
                            // Runs only after the loop, so every list is complete before any ad
                            // loader reads it.
                            loadBannerSplash()
                        } else {
                            Handler(mainLooper).postDelayed({ startNextActivity() }, 3000)
                        }
                    }

                    override fun onFailure(call: Call<List<AdsModel>>, t: Throwable) {
                        Handler(mainLooper).postDelayed({ startNextActivity() }, 3000)
                    }
                })
            } catch (e: Exception) {
                // Catches exceptions thrown while building or enqueueing the call. Network errors
                // that happen after enqueueing arrive in onFailure instead.
                e.printStackTrace()
                Handler(mainLooper).postDelayed({ startNextActivity() }, 3000)
            }
        } else {
            Handler(mainLooper).postDelayed({ startNextActivity() }, 3000)
        }
    }

    override fun initView() {
        // The open count written here is read again in startNextActivity, where a value of 1 sends
        // the user to the language screen.
        SharedPreUtils.getInstance().setCountOpenApp(this)
        SharedPreUtils.getInstance().setString("lat", "0")
        SharedPreUtils.getInstance().setString("long", "0")
        EventTracking.logEvent(this, "splash_open")
        // Must run before callApi, which only appends to the lists. Without this reset, a second
        // launch in the same process would add duplicate IDs.
        clearAds()
        // Asynchronous and not awaited. Later steps read ConstantRemote as it stands when they
        // run, which may be before this fetch has finished.
        callRemoteConfig()
        callUmp()
    }

    private fun clearAds() {
        // Each list is replaced with a new empty ArrayList rather than cleared. The resume list is
        // reset too, although callApi never adds to it.
        ConstantIdAds.open_splash = ArrayList()
        ConstantIdAds.banner_splash = ArrayList()
        ConstantIdAds.inter_splash = ArrayList()
        ConstantIdAds.native_language = ArrayList()
        ConstantIdAds.native_intro = ArrayList()
        ConstantIdAds.inter_intro = ArrayList()
        ConstantIdAds.native_permission = ArrayList()
        ConstantIdAds.inter_permission = ArrayList()
        ConstantIdAds.banner_collapsible = ArrayList()
        ConstantIdAds.native_prayertime = ArrayList()
        ConstantIdAds.inter_prayertime = ArrayList()
        ConstantIdAds.native_prayertime_settings = ArrayList()
        ConstantIdAds.banner_all = ArrayList()
        ConstantIdAds.listDriveID = ArrayList()
        ConstantIdAds.resume = ArrayList()
    }

    /**
     * The banner is used only when there is a network connection, at least one banner ID and the
     * banner_splash flag. In either branch the full-screen ad choice is made afterwards: on the
     * banner's onCheckComplete, or after a fixed 1500 ms wait.
     */
    private fun loadBannerSplash() {
        if (IsNetWork.haveNetworkConnection(this) && ConstantIdAds.banner_splash.size != 0 && ConstantRemote.banner_splash) {
            binding.rlBanner.visibility = View.VISIBLE
            Admob.getInstance().loadBannerSplash(this,
                ConstantIdAds.banner_splash,
                ConstantIdAds.listDriveID,
                object : BannerCallback() {
                    override fun onCheckComplete() {
                        super.onCheckComplete()
                        if (isShowAppOpenOrInter()) {
                            showAppOpenSplash()
                        } else {
                            showAppInterSplash()
                        }
                    }
                },
                2000
            )
        } else {
            binding.rlBanner.visibility = View.GONE
            CheckAds.getInstance().init(this, ConstantIdAds.listDriveID, true)
            Handler(mainLooper).postDelayed({
                if (isShowAppOpenOrInter()) {
                    showAppOpenSplash()
                } else {
                    showAppInterSplash()
                }
            }, 1500)
        }
    }

    private fun callRemoteConfig() {
        // Stamps the current time as the start point for the interstitial interval and resets the
        // between-ads time to 0, before the config result is known.
        TimeIntervalUtils.setTimeShowInterFromStart(System.currentTimeMillis())
        TimeIntervalUtils.setTimeShowInterFromBetween(0)
        ConstantRemote.initRemoteConfig {
            // On an unsuccessful fetch nothing is assigned, so every ConstantRemote field keeps
            // the value it already held.
            if (it.isSuccessful) {
                ConstantRemote.open_splash = ConstantRemote.getRemoteConfigBoolean("open_splash")
                ConstantRemote.banner_splash = ConstantRemote.getRemoteConfigBoolean("banner_splash")
                ConstantRemote.inter_splash = ConstantRemote.getRemoteConfigBoolean("inter_splash")
                ConstantRemote.native_language = ConstantRemote.getRemoteConfigBoolean("native_language")
                ConstantRemote.native_intro = ConstantRemote.getRemoteConfigBoolean("native_intro")
                ConstantRemote.inter_intro = ConstantRemote.getRemoteConfigBoolean("inter_intro")
                ConstantRemote.native_permission = ConstantRemote.getRemoteConfigBoolean("native_permission")
                ConstantRemote.inter_permission = ConstantRemote.getRemoteConfigBoolean("inter_permission")
                ConstantRemote.banner_collapsible_home = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_home")
                ConstantRemote.native_prayertime = ConstantRemote.getRemoteConfigBoolean("native_prayertime")
                ConstantRemote.inter_prayertime = ConstantRemote.getRemoteConfigBoolean("inter_prayertime")
                ConstantRemote.native_prayertime_settings = ConstantRemote.getRemoteConfigBoolean("native_prayertime_settings")
                ConstantRemote.banner_all = ConstantRemote.getRemoteConfigBoolean("banner_all")
                ConstantRemote.resume = ConstantRemote.getRemoteConfigBoolean("resume")
                ConstantRemote.show_language = ConstantRemote.getRemoteConfigString("show_language")
                ConstantRemote.show_intro = ConstantRemote.getRemoteConfigBoolean("show_intro")
                // isShowAppOpenOrInter reads only the first element of this value.
                ConstantRemote.rate_aoa_inter_splash = ConstantRemote.getRemoteConfigOpenSplash("rate_aoa_inter_splash")
                ConstantRemote.interval_interstitial_from_start =
                    ConstantRemote.getRemoteConfigLong("interval_interstitial_from_start")
                ConstantRemote.interval_between_interstitial =
                    ConstantRemote.getRemoteConfigLong("interval_between_interstitial")
                Log.e("call_api", "banner_splash: ${ConstantRemote.banner_splash}")
            }
        }
    }

    // The first rate value is the percentage chance of showing the app-open ad instead of the interstitial.
    private fun isShowAppOpenOrInter(): Boolean {
        try {
            val rate = ConstantRemote.rate_aoa_inter_splash[0]!!.toInt()
            // nextInt(100) + 1 yields 1..100, so with rate "30" the app-open ad wins for 30 of 100
            // draws; rate 0 never picks it and any rate of 100 or more always does. An empty list,
            // null entry or non-numeric text falls to the catch and returns true.
            val randomInt = Random().nextInt(100) + 1
            return randomInt <= rate
        } catch (_: Exception) {
        }
        return true
    }

    private fun showAppOpenSplash() {
        // Needs a network connection, at least one app-open ID and the open_splash flag. Otherwise
        // it routes on at once without any ad.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.open_splash.size > 0 && ConstantRemote.open_splash) {
            adCallback = object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    startNextActivity()
                }
            }
            // The loader ends in onNextAction, which calls startNextActivity.
            AppOpenManager.getInstance()
                .loadOpenAppAdSplashFloorCheck(this, ConstantIdAds.open_splash, true, adCallback)
        } else {
            startNextActivity()
        }
    }

    private fun showAppInterSplash() {
        // Closing the ad, failing to load it and failing to show it all call startNextActivity, so
        // each of these outcomes moves the splash on.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.inter_splash.size > 0 && ConstantRemote.inter_splash) {
            CommonAd.getInstance().loadSplashInterstitialAdsCheck(
                this,
                ConstantIdAds.inter_splash,
                15000,
                3500,
                object : CommonAdCallback() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        startNextActivity()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        startNextActivity()
                    }

                    override fun onAdFailedToShow(adError: ApAdError?) {
                        super.onAdFailedToShow(adError)
                        startNextActivity()
                    }
                })
        } else {
            startNextActivity()
        }
    }

    /**
     * Created in callConsent and then read only inside its consent callback.
     */
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null


    // CONSENT_CHECK: 0 = not asked yet, 1 = consent given, 2 = consent refused
    private fun callUmp() {
        if (IsNetWork.haveNetworkConnection(this)) {
            // callRemoteConfig never assigns show_ump, so this flag keeps its existing value in
            // ConstantRemote.
            if (ConstantRemote.show_ump) {
                when (SharedPreUtils.getInstance().getInt("CONSENT_CHECK", 0)) {
                    0 -> {
                        callConsent()
                    }
                    // Consent was already given on an earlier launch, so ads are set up and the
                    // API call follows after 1500 ms without showing the form.
                    1 -> {
                        (application as MyApplication).initAds()
                        Handler(mainLooper).postDelayed({ callApi() }, 1500)
                    }
                    // Consent was refused before, so no ads are requested and routing follows
                    // after 3000 ms.
                    2 -> {
                        Handler(mainLooper).postDelayed({ startNextActivity() }, 3000)
                    }
                }
            } else {
                (application as MyApplication).initAds()
                Handler(mainLooper).postDelayed({ callApi() }, 1500)
            }
        } else {
            Handler(mainLooper).postDelayed({ startNextActivity() }, 3000)
        }
    }

    /**
     * Shows the consent flow and stores its outcome as 1 or 2, so that later launches skip the
     * form in callUmp. The ad server is contacted only when getConsentResult is true and
     * canRequestAds allows it. Otherwise routing follows after 1500 ms.
     */
    private fun callConsent() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager!!.setSetTagForUnderAge(false)
        googleMobileAdsConsentManager!!.gatherConsent(this) { result ->
            if (result) {
                // initAds runs only when the gather result is true and ad requests are allowed.
                // This is checked separately from the stored consent value below.
                if (googleMobileAdsConsentManager!!.canRequestAds()) {
                    (application as MyApplication).initAds()
                }
            }
            if (GoogleMobileAdsConsentManager.getConsentResult(this@SplashActivity)) {
                SharedPreUtils.getInstance().setInt("CONSENT_CHECK", 1)
            } else {
                SharedPreUtils.getInstance().setInt("CONSENT_CHECK", 2)
            }
            if (GoogleMobileAdsConsentManager.getConsentResult(this@SplashActivity) && googleMobileAdsConsentManager!!.canRequestAds()) {
                callApi()
            } else {
                Handler(mainLooper).postDelayed({ startNextActivity() }, 1500)
            }
        }
    }


    private fun startNextActivity() {
        // The app resume setting is applied before leaving, using whatever resume value
        // ConstantRemote holds at this point.
        if (ConstantRemote.resume) {
            AppOpenManager.getInstance().enableAppResume()
        } else {
            AppOpenManager.getInstance().disableAppResume()
        }
        // Checks run in order and the first match wins: a first launch always gets the language
        // screen; then show_language; then the intro; and only after those, the permission check.
        if (SharedPreUtils.getInstance().getCountOpenApp(this) == 1) {
            startNextActivity(LanguageStartActivity::class.java, null)
        } else if (ConstantRemote.show_language.contains(SharedPreUtils.getInstance().getCountOpenApp(this).toString())) {
            startNextActivity(LanguageStartActivity::class.java, null)
        } else if (ConstantRemote.show_intro) {
            startNextActivity(IntroActivity::class.java, null)
        } else {
            // Opens MainActivity only when the overlay, camera and location permissions are all
            // granted. If any one of them is missing, PermissionActivity opens instead.
            if (PermissionManager.checkOverlayPermission(this) && PermissionManager.checkCameraPermission(
                    this
                ) && PermissionManager.checkLocationPermission(
                    this
                )
            ) {
                startNextActivity(MainActivity::class.java, null)
            } else {
                startNextActivity(PermissionActivity::class.java, null)
            }
        }
        // Ends the splash so it is not left on the back stack beneath the screen just opened.
        finish()
    }

}
