/*
 * Shows the privacy policy in a WebView when a network connection is present, or a no-internet
 * layout in its place when it is not. initView sets the toolbar title, hides the right toolbar
 * icon and turns off app-open ads on resume for this activity, then shows one of the two views;
 * bindView makes the left toolbar icon go back.
 */
package com.obridor.prayeralarm.ui.policy

import android.annotation.SuppressLint
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.databinding.ActivityPolicyBinding
import com.ads.sapp.admob.AppOpenManager

class PolicyActivity : BaseActivity<ActivityPolicyBinding>(ActivityPolicyBinding::inflate) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.viewTop.tvToolBar.text = getString(R.string.privacy_policy)
        binding.viewTop.ivRight.inVisible()
        // Passing this activity's class keeps AppOpenManager from showing an app-open ad when the
        // app resumes onto this screen.
        AppOpenManager.getInstance().disableAppResumeWithActivity(this::class.java)
        if (IsNetWork.haveNetworkConnection(this)) {
            binding.webView.visible()
            binding.lnNoInternet.gone()
            // JavaScript is switched on before loadUrl, so it applies to the page being loaded.
            binding.webView.settings.javaScriptEnabled = true

            binding.webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Privacy%20Policy%20.html?alt=media&token=YOUR_STORAGE_TOKEN")
        } else {
            binding.webView.gone()
            binding.lnNoInternet.visible()
        }


    }

    override fun bindView() {
        binding.viewTop.ivLeft.tap {
            onBack()
        }
    }


}
