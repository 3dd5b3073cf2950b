/*
 * Shows a screen where the user grants camera, location and overlay permissions, then moves on to
 * MainActivity, possibly after an interstitial ad. initView starts loading an interstitial and a
 * native ad, each only when there is a network connection, configured ad ids, the remote flag and
 * CheckAds all allow it. bindView wires the four buttons: the three permission buttons either
 * request the permission at runtime or open system settings, and Next runs the ad checks before
 * startNextActivity. checkPermission redraws the three switch icons on every onResume and after
 * each permission result, so the icons update when the user returns from Settings.
 */
package com.obridor.prayeralarm.ui.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.ads.TimeIntervalUtils
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.ActivityPermissionBinding
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.PermissionManager
import com.ads.sapp.admob.Admob
import com.ads.sapp.admob.AppOpenManager
import com.ads.sapp.ads.CommonAd
import com.ads.sapp.ads.CommonAdCallback
import com.ads.sapp.ads.wrapper.ApInterstitialAd
import com.ads.sapp.funtion.AdCallback
import com.ads.sapp.util.CheckAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class PermissionActivity : BaseActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {
    /**
     * Counts taps on the camera button while the permission is missing. For example, the first tap
     * goes from 0 to 1 and shows the runtime dialog, and the second tap goes from 1 to 2 and opens
     * app settings instead.
     */
    private var countCamera = 0
    private var countLocation = 0
    /**
     * Loaded at most once, in loadInterPermission. It stays null when the load conditions fail,
     * and then Next skips the ad.
     */
    private var interPermission: ApInterstitialAd? = null
    /**
     * onRequestPermissionsResult never checks these codes: it redraws every icon whatever the
     * code.
     */
    private val REQUEST_CODE_CAMERA_PERMISSION = 111
    private val REQUEST_CODE_LOCATION_PERMISSION = 112

    override fun bindView() {
        super.bindView()
        binding.btnNext.tap {
            // Every check must pass before an ad is considered: network, at least one
            // inter_permission id, the remote flag and CheckAds. If any fails, Next goes straight
            // on.
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.inter_permission.size > 0 && ConstantRemote.inter_permission && CheckAds.getInstance().isShowAds(this)) {
                // Both ConstantRemote timing checks must pass, one counted from app start and one
                // since the last interstitial. If either fails, the user continues without an ad.
                if (ConstantRemote.isTimeShowInterFromStart() && ConstantRemote.isTimeShowInterFromBetween())
                {
                    try
                    {
                        if (interPermission != null)
                        {
                            // Here navigation happens only from the onNextAction callback, not
                            // directly after this call.
                            CommonAd.getInstance().forceShowInterstitial(
                                this, interPermission,
                                object : CommonAdCallback() {
                                    override fun onAdClosedByTime() {
                                        super.onAdClosedByTime()
                                        // Stores the close time so that the next
                                        // isTimeShowInterFromBetween check counts from this ad.
                                        TimeIntervalUtils.setTimeShowInterFromBetween(System.currentTimeMillis())
                                    }

                                    override fun onNextAction() {
                                        startNextActivity()
                                    }
                                }, true
                            )

                        }
                        else
                        {
                            startNextActivity()
                        }
                    }
                    catch (e : Exception)
                    {
                        // An exception while showing the ad still lets the user continue.
                        startNextActivity()
                    }
                }
                else
                {
                    startNextActivity()
                }
            } else {
                startNextActivity()
            }
        }

        binding.btnCamera.tap {
            if (!PermissionManager.checkCameraPermission(this)) {
                EventTracking.logEvent(this, "permission_allow_click")
                countCamera++
                // After the first request, send the user to the app settings instead
                if (countCamera < 2) ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CODE_CAMERA_PERMISSION
                ) else {
                    // Disables app-resume handling for this activity on AppOpenManager before
                    // leaving, then opens the app details settings page for this package.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionActivity::class.java)
                    val intent = Intent()
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)
                }
            }
        }
        binding.btnLocation.tap {
            // Does nothing once location is granted. Like the camera button, the first tap asks
            // for coarse and fine location together, and later taps open app settings.
            if (!PermissionManager.checkLocationPermission(this)) {
                EventTracking.logEvent(this, "permission_allow_click")
                countLocation++
                if (countLocation < 2) ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    REQUEST_CODE_LOCATION_PERMISSION
                ) else {
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionActivity::class.java)
                    val intent = Intent()
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)
                }
            }
        }
        binding.btnOverlay.tap {
            // The tap does nothing below API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionManager.checkOverlayPermission(this)) {
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionActivity::class.java)
                    EventTracking.logEvent(this, "permission_allow_click")
                    // Opens the overlay settings page for this package. No result comes back, so
                    // onResume picks up the change through checkPermission.
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Asks PermissionManager again on every call and sets each icon to ic_switch_s when the
     * permission is granted and to ic_switch_sn when it is not.
     */
    private fun checkPermission() {
        if (PermissionManager.checkCameraPermission(this)) binding.ivCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_s))
        else binding.ivCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_sn))

        if (PermissionManager.checkLocationPermission(this)) binding.ivLocation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_s))
        else binding.ivLocation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_sn))

        if (PermissionManager.checkOverlayPermission(this)) binding.ivOverlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_s))
        else binding.ivOverlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_sn))
    }

    override fun initView() {
        super.initView()
        loadInterPermission()
        loadNativePermission()
        EventTracking.logEvent(this, "permission_open")
    }

    private fun loadInterPermission() {
        // The interPermission == null check stops a second load if the ad is already held. The
        // object returned by getInterstitialAds is kept for the Next button.
        if (IsNetWork.haveNetworkConnectionUMP(this) &&
            interPermission == null && ConstantIdAds.inter_permission.size > 0 &&
            ConstantRemote.inter_permission
            && CheckAds.getInstance().isShowAds(this)
        ) {
            interPermission = CommonAd.getInstance()
                .getInterstitialAds(this, ConstantIdAds.inter_permission)
        }
    }

    private fun loadNativePermission() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this) &&
                ConstantIdAds.native_permission.size > 0 &&
                ConstantRemote.native_permission && CheckAds.getInstance()
                    .isShowAds(this)
            ) {
                // When the ad loads, the large native layout is inflated without a parent,
                // replaces whatever nativePermission already holds, and is filled with the ad. A
                // failed load, unmet conditions or an exception each hide the container instead.
                Admob.getInstance().loadNativeAd(
                    this, ConstantIdAds.native_permission,
                    object : AdCallback() {
                        override fun onUnifiedNativeAdLoaded(nativeAd: NativeAd) {
                            val adView = LayoutInflater.from(this@PermissionActivity)
                                .inflate(
                                    R.layout.layout_native_show_large,
                                    null
                                ) as NativeAdView
                            binding.nativePermission.removeAllViews()
                            binding.nativePermission.addView(adView)
                            Admob.getInstance().populateUnifiedNativeAdView(nativeAd, adView)
                            CheckAds.checkAds(adView, "IN")
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                            binding.nativePermission.gone()
                        }
                    }
                )
            } else {
                binding.nativePermission.gone()
            }
        } catch (e : Exception) {
            binding.nativePermission.gone()
        }
    }

    private fun startNextActivity() {
        EventTracking.logEvent(this, "permission_continue_click")
        startNextActivity(MainActivity::class.java, null)
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // MainActivity does not return here.
        finishAffinity()
    }

    override fun onBack() {
        super.onBack()
        // Back closes the whole affinity too, instead of returning to an earlier screen.
        finishAffinity()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Redraws all icons as soon as the dialog closes, whether the permission was granted or
        // denied.
        checkPermission()
    }


    override fun onResume() {
        super.onResume()
        // Checks again after the user returns from the Settings pages the buttons open, since
        // those pages give no result callback.
        checkPermission()
    }



}
