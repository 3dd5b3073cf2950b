/*
 * Runs a three-page intro carousel and then sends the user on to the next screen. initView builds
 * the page models, the indicator dots and the pager adapter, and starts loading an interstitial ad
 * and a native ad. bindView styles the pager and wires its page callback and its buttons. Every
 * page selection, and every onStart, goes through changeContentInit, which sets the dots, title,
 * buttons and ad area for that page and logs its view event. The start button on the last page may
 * show the preloaded interstitial before startNextActivity picks the permission screen or the main
 * screen and finishes this activity.
 */
package com.obridor.prayeralarm.ui.intro

import android.annotation.SuppressLint
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.ads.TimeIntervalUtils
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tapNoHandle
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.data.model.IntroModel
import com.obridor.prayeralarm.databinding.ActivityIntroBinding
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.permission.PermissionActivity
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.PermissionManager
import com.obridor.prayeralarm.util.SharedPreUtils
import com.ads.sapp.admob.Admob
import com.ads.sapp.ads.CommonAd
import com.ads.sapp.ads.CommonAdCallback
import com.ads.sapp.ads.wrapper.ApInterstitialAd
import com.ads.sapp.funtion.AdCallback
import com.ads.sapp.util.CheckAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {

    /**
     * Indicator images for the three pages, set in initView; changeContentInit reads it with !!,
     * so it must be set before the first page selection or onStart call.
     */
    private var dots: Array<ImageView>? = null
    /**
     * Page models in pager order; changeContentInit reads the title at the selected index, so
     * there must be an entry for every page position.
     */
    private var listIntro = ArrayList<IntroModel>()
    /**
     * Preloaded interstitial; it stays null when the loading conditions fail, and then the start
     * button moves on without an ad.
     */
    private var interIntro: ApInterstitialAd? = null

    @SuppressLint("SetTextI18n")
    private fun changeContentInit(position: Int) {
        // update dots
        for (i in 0..2) {
            dots!![i].setImageResource(if (i == position) R.drawable.ic_intro_s else R.drawable.ic_intro_sn)
        }

        binding.tvTitle.text = getString(listIntro[position].title)
        // Both native views are hidden on every page change, so the ad area can only reappear
        // through the last-page branch below.
        binding.nativeLoad.gone()
        binding.nativeIntro.gone()

        when (position) {
            0 -> {
                EventTracking.logEvent(this, "intro1_view")
                binding.llCircle.gravity = Gravity.CENTER
                binding.viewAds.gone()
                binding.btnNext.visible()
                binding.btnStart.gone()
            }

            1 -> {
                EventTracking.logEvent(this, "intro2_view")
                binding.llCircle.gravity = Gravity.CENTER
                binding.viewAds.gone()
                binding.btnNext.visible()
                binding.btnStart.gone()
            }

            2 -> {
                EventTracking.logEvent(this, "intro3_view")
                binding.llCircle.gravity = Gravity.START
                binding.viewAds.visible()
                binding.btnNext.gone()
                binding.btnStart.visible()
                // The native views are shown only when the network check passes, an ad id is set,
                // the remote flag is on and CheckAds allows ads; otherwise the ad area stays
                // visible but both native views stay hidden.
                if (IsNetWork.haveNetworkConnectionUMP(this@IntroActivity) && ConstantIdAds.native_intro.isNotEmpty() && ConstantRemote.native_intro && CheckAds.getInstance().isShowAds(this@IntroActivity)) {
                    binding.nativeLoad.visible()
                    // The loading view shows for 300 ms and is then swapped for the native
                    // container that loadNativeIntro fills.
                    Handler(mainLooper).postDelayed({
                        binding.nativeLoad.gone()
                        binding.nativeIntro.visible()
                    }, 300)
                }
            }
        }
    }

    private fun loadInterIntro() {
        // The null check stops a second call from requesting another interstitial once one is
        // held.
        if (IsNetWork.haveNetworkConnectionUMP(this@IntroActivity) && interIntro == null && ConstantIdAds.inter_intro.isNotEmpty() && ConstantRemote.inter_intro && CheckAds.getInstance().isShowAds(this@IntroActivity)) {
            interIntro = CommonAd.getInstance().getInterstitialAds(this, ConstantIdAds.inter_intro)
        }
    }

    private fun loadNativeIntro() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this@IntroActivity) && ConstantIdAds.native_intro.isNotEmpty() && ConstantRemote.native_intro && CheckAds.getInstance().isShowAds(this@IntroActivity)) {
                Admob.getInstance().loadNativeAd(this@IntroActivity, ConstantIdAds.native_intro, object : AdCallback() {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                        // The ad layout is inflated without a parent and then added to the
                        // container by hand.
                        val adView = LayoutInflater.from(this@IntroActivity).inflate(R.layout.layout_native_show_small, null) as NativeAdView
                        // Clearing the container first means it holds only the latest ad view if
                        // this callback runs again.
                        binding.nativeIntro.let {
                            it.removeAllViews()
                        }
                        binding.nativeIntro.addView(adView)
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView)
                        CheckAds.checkAds(adView, "IN")
                    }

                    // On failure the container is hidden; the else branch and the catch do the
                    // same when ads are not allowed or loading throws.
                    override fun onAdFailedToLoad(i: LoadAdError?) {
                        binding.nativeIntro.gone()
                    }
                })
            } else {
                binding.nativeIntro.gone()
            }
        } catch (e: Exception) {
            binding.nativeIntro.gone()
        }
    }

    /**
     * On the first open (a count of 1) this always goes to the permission screen. On later opens
     * it goes to the main screen only when overlay, camera and location permissions are all
     * granted, and to the permission screen otherwise. The activity finishes in every case, so
     * pressing back does not return to the intro.
     */
    fun startNextActivity() {
        EventTracking.logEvent(this, "intro3_next_click")
        if (SharedPreUtils.getInstance().getCountOpenApp(this) == 1) {
            startNextActivity(
                PermissionActivity::class.java, null
            )
        }else{
            // when back new app, if have permission, go to main
            if (PermissionManager.checkOverlayPermission(this) && PermissionManager.checkCameraPermission(this) && PermissionManager.checkLocationPermission(this)) {
                startNextActivity(MainActivity::class.java, null)
            } else {
                startNextActivity(PermissionActivity::class.java, null)
            }
        }

        finish()
    }

    override fun bindView() {
        binding.viewPager2.clipToPadding = false
        binding.viewPager2.clipChildren = false
        // With three pages, a limit of 3 keeps every page attached, and turning off clipping lets
        // the scaled neighbouring pages show at the sides.
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(100))
        // Scales height and fades each page by its distance from the centre: at offset 0 a page is
        // full height and opaque, at 0.5 scaleY is 0.9 and alpha is 0.65, and at ±1 scaleY is 0.8
        // and alpha is 0.3.
        compositePageTransformer.addTransformer { page, position ->
            val r = 1 - Math.abs(position)
            page.scaleY = 0.8f + r * 0.2f
            page.alpha = 1 - Math.abs(position) * 0.7f
        }
        binding.viewPager2.setPageTransformer(compositePageTransformer)

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeContentInit(position)
            }
        })

        binding.btnNext.tapNoHandle {
            // The index is advanced first, so the checks below read the new page: moving to page 1
            // logs the first page's next click, and moving to page 2 logs the second page's.
            binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
            if (binding.viewPager2.currentItem == 1) {
                EventTracking.logEvent(this, "intro1_next_click")
            } else if (binding.viewPager2.currentItem == 2) {
                EventTracking.logEvent(this, "intro2_next_click")
            }
        }

        binding.btnStart.tapNoHandle {
            // An interstitial is tried only when the same conditions used for loading hold and
            // both remote timing checks pass. Every other branch, including a null ad or an
            // exception, goes straight to startNextActivity.
            if (IsNetWork.haveNetworkConnectionUMP(this@IntroActivity) && ConstantIdAds.inter_intro.isNotEmpty() && ConstantRemote.inter_intro && CheckAds.getInstance().isShowAds(this@IntroActivity)) {
                if (ConstantRemote.isTimeShowInterFromStart() && ConstantRemote.isTimeShowInterFromBetween()) {
                    try {
                        if (interIntro != null) {
                            CommonAd.getInstance().forceShowInterstitial(this, interIntro, object : CommonAdCallback() {
                                override fun onAdClosedByTime() {
                                    super.onAdClosedByTime()
                                    // On the ad path, a timestamp is saved only for a close by
                                    // time; the move to the next screen happens in onNextAction.
                                    TimeIntervalUtils.setTimeShowInterFromBetween(System.currentTimeMillis())
                                }

                                override fun onNextAction() {
                                    startNextActivity()
                                }
                            }, true)
                        } else {
                            startNextActivity()
                        }
                    } catch (e: Exception) {
                        startNextActivity()
                    }
                } else {
                    startNextActivity()
                }
            } else {
                startNextActivity()
            }
        }
    }

    override fun initView() {
        loadInterIntro()
        loadNativeIntro()
        EventTracking.logEvent(this, "intro1_view")
        dots = arrayOf(binding.ivCircle01, binding.ivCircle02, binding.ivCircle03)
        listIntro.add(IntroModel(R.string.title_intro_01, R.drawable.img_intro_1))
        listIntro.add(IntroModel(R.string.title_intro_02, R.drawable.img_intro_2))
        listIntro.add(IntroModel(R.string.title_intro_03, R.drawable.img_intro_3))
        // addListData copies the entries into the adapter's own list, so later changes to
        // listIntro do not reach the pager unless it is called again.
        val introAdapter = IntroAdapter()
        introAdapter.addListData(listIntro)
        binding.viewPager2.adapter = introAdapter
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the current page's UI each time the activity becomes visible, which also logs
        // that page's view event again.
        changeContentInit(binding.viewPager2.currentItem)
    }

    override fun onBack() {
        // Back closes this activity and the activities below it in the task that share its
        // affinity, instead of returning to an earlier screen.
        finishAffinity()
    }
}
