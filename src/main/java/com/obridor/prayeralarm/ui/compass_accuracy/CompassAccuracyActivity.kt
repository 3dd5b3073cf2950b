/*
 * Sets up a compass-accuracy screen with a titled toolbar and a back button, and decides once
 * during setup whether to show a banner ad. The banner loads only when the network check passes,
 * the banner_all id list is non-empty and the ConstantRemote.banner_all switch is on.
 */
package com.obridor.prayeralarm.ui.compass_accuracy

import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.databinding.ActivityCompassAccuracyBinding
import com.ads.sapp.admob.Admob

class CompassAccuracyActivity :
    BaseActivity<ActivityCompassAccuracyBinding>(ActivityCompassAccuracyBinding::inflate) {

    override fun bindView() {
        super.bindView()
        binding.viewTop.ivLeft.tap {
            onBack()
        }
    }

    override fun initView() {
        super.initView()
        binding.viewTop.tvToolBar.text = getString(R.string.compass_accuracy)
        // If any condition fails, the banner container is hidden, so it leaves no empty space on
        // the screen.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.banner_all.size > 0) {
            if (ConstantRemote.banner_all) {
                Admob.getInstance().loadBannerFloor(this, ConstantIdAds.banner_all)
                binding.rlBanner.visible()
            } else {
                binding.rlBanner.gone()
            }
        } else {
            binding.rlBanner.gone()
        }
    }
}
