/*
 * Runs the home screen: three bottom buttons switch one fragment container between the Qibla
 * compass, prayer time and settings pages, and a collapsible banner sits in its own container.
 * initView sets up the banner, preloads a shared interstitial, opens the compass page, asks for
 * location permission when it is missing and starts AlarmService if it is not running. pos records
 * the open page; it gates the buttons and lets onResume rebuild that same page once permission
 * arrives. onBack opens an exit dialog instead of leaving directly.
 */
package com.obridor.prayeralarm.ui.main

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.databinding.ActivityMainBinding
import com.obridor.prayeralarm.dialog.exit.ExitAppDialog
import com.obridor.prayeralarm.service.AlarmService
import com.obridor.prayeralarm.service.ServiceManager
import com.obridor.prayeralarm.ui.main.fragment.compass.QiblaCompassFragment
import com.obridor.prayeralarm.ui.main.fragment.prayer.PrayerTimeFragment
import com.obridor.prayeralarm.ui.main.fragment.setting.SettingFragment
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.PermissionManager
import com.ads.sapp.admob.Admob
import com.ads.sapp.ads.CommonAd
import com.ads.sapp.util.CheckAds

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * Index of the open page as setPage last set it: 0 compass, 1 prayer time, 2 settings.
     */
    private var pos = 0
    /**
     * Set only when location permission is missing at start. The first onResume that finds it
     * granted rebuilds the current tab's fragment once and clears it.
     */
    private var isReloadView = false

    override fun bindView() {
        super.bindView()
        binding.btnQibla.tap {
            // A tap on the page already open does nothing, so its fragment is not rebuilt and no
            // click event is logged; the same check guards the other two buttons.
            if (pos != 0) {
                EventTracking.logEvent(this, "home_qibla_compass_click")
                setPage(0)
            }
        }

        binding.btnPrayer.tap {
            if (pos != 1) {
                EventTracking.logEvent(this, "home_prayer_time_click")
                setPage(1)
            }
        }
        binding.btnSetting.tap {
            if (pos != 2) {
                setPage(2)
            }
        }
    }

    override fun initView() {
        super.initView()
        // The banner is loaded and shown only with a network connection, at least one banner id
        // and the remote flag on; otherwise its container is hidden.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.banner_collapsible.size > 0 && ConstantRemote.banner_collapsible_home) {
            Admob.getInstance()
                .loadCollapsibleBannerFloor(this, ConstantIdAds.banner_collapsible, "bottom")
            binding.rlBanner.visible()
        } else {
            binding.rlBanner.gone()
        }
        loadInterPrayertime()
        EventTracking.logEvent(this, "home_view")
        setPage(0)
        // The check comes after setPage(0), so the compass page is first built without permission;
        // isReloadView lets onResume rebuild it once permission is granted.
        if (!PermissionManager.checkLocationPermission(this)) {
            isReloadView = true
            showDialogPermissionRequired()
        }

        if (!ServiceManager.isRunning(this, AlarmService::class.java)) {
            ServiceManager.startService(this, AlarmService::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: the app starts without permission, the user grants it and returns; this
        // onResume finds both true, clears the flag and calls setPage(pos), rebuilding whichever
        // page is open.
        if (isReloadView && PermissionManager.checkLocationPermission(this)) {
            isReloadView = false
            setPage(pos)
        }
    }

    override fun reloadAds() {
        // Any exception in these steps is caught and dropped, leaving the container in whatever
        // state it reached.
        try {
            // Old banner views are removed first so a reload does not stack a second banner, and
            // the control layout is added before the load call.
            binding.rlBanner.removeAllViews()
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.banner_collapsible.size > 0 && ConstantRemote.banner_collapsible_home) {
                val addView =
                    LayoutInflater.from(this).inflate(com.ads.sapp.R.layout.layout_banner_control, null, false)
                binding.rlBanner.addView(addView)
                Admob.getInstance()
                    .loadCollapsibleBannerFloor(this, ConstantIdAds.banner_collapsible, "bottom")
                binding.rlBanner.visible()
            } else {
                binding.rlBanner.gone()
            }
        } catch (e: Exception) {

        }
    }

    private fun loadInterPrayertime() {
        // The interstitial is held in ConstantIdAds, which outlives this activity; requesting only
        // while mInterPrayertime is null reuses an ad already requested, and CheckAds must also
        // allow ads.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.mInterPrayertime == null && ConstantIdAds.inter_prayertime.size > 0 && ConstantRemote.inter_prayertime && CheckAds.getInstance()
                .isShowAds(this)
        ) {
            ConstantIdAds.mInterPrayertime =
                CommonAd.getInstance().getInterstitialAds(this, ConstantIdAds.inter_prayertime)
        }
    }

    private fun setPage(i: Int) {
        pos = i
        // Every tab is first reset to its unselected background and icon, with its label gone and
        // its dot invisible, and only then is the tab for pos highlighted; a pos outside 0 to 2
        // leaves all three unselected and the container unchanged.
        binding.btnQibla.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_40)
        binding.ivQibla.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_qibla_compass_sn
            )
        )
        binding.tvQibla.gone()
        binding.dotQibla.inVisible()
        binding.btnPrayer.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_40)
        binding.ivPrayer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prayer_time_sn))
        binding.tvPrayer.gone()
        binding.dotPrayer.inVisible()
        binding.btnSetting.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_40)
        binding.ivSetting.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_sn))
        binding.tvSetting.gone()
        binding.dotSetting.inVisible()
        when (pos) {
            0 -> {
                binding.btnQibla.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_radius_40_stroke_1)
                binding.tvQibla.visible()
                binding.dotQibla.visible()
                binding.ivQibla.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_qibla_compass_s
                    )
                )
                // Each switch builds a new fragment instance and adds the transaction to the back
                // stack, so switching 0, 1, 0 leaves two entries there.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.view_fragment, QiblaCompassFragment()).addToBackStack(null)
                    .commit()
            }

            1 -> {
                binding.btnPrayer.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_radius_40_stroke_1)
                binding.tvPrayer.visible()
                binding.dotPrayer.visible()
                binding.ivPrayer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_prayer_time_s
                    )
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.view_fragment, PrayerTimeFragment()).addToBackStack(null)
                    .commit()
            }

            2 -> {
                binding.btnSetting.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_radius_40_stroke_1)
                binding.tvSetting.visible()
                binding.dotSetting.visible()
                binding.ivSetting.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_setting_s
                    )
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.view_fragment, SettingFragment()).addToBackStack(null).commit()
            }
        }
    }

    override fun onBack() {
        showDialogQuit()
    }

    private fun showDialogQuit() {
        // Confirming calls finishAffinity, which finishes this activity and those below it in the
        // same task.
        ExitAppDialog(this, false) {
            finishAffinity()
        }.show()
    }
}
