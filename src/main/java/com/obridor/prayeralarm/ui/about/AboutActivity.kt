/*
 * Shows the about screen: a toolbar titled About with a back action, the app's version name, and a
 * privacy-policy button that logs an event and opens PolicyActivity.
 */
package com.obridor.prayeralarm.ui.about

import android.annotation.SuppressLint
import com.obridor.prayeralarm.BuildConfig
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.ActivityAboutBinding
import com.obridor.prayeralarm.ui.policy.PolicyActivity
import com.obridor.prayeralarm.util.EventTracking

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    override fun bindView() {
        // The left toolbar icon goes back through onBack.
        binding.viewTop.ivLeft.tap { onBack() }
        binding.btnPolicy.tap {
            // Logged before the policy screen starts, and no extras are passed to it.
            EventTracking.logEvent(this@AboutActivity, "setting_privacy_policy_click")
            startNextActivity(PolicyActivity::class.java, null)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.viewTop.tvToolBar.setText(getString(R.string.about))
        binding.viewTop.ivRight.inVisible()

        // Joins the version label to the build's version name; the lint suppression above covers
        // this concatenation.
        binding.tvVersion.setText(getString(R.string.version) + " " + BuildConfig.VERSION_NAME)

    }


}
