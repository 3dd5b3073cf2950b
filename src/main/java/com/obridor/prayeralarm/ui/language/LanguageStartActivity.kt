/*
 * First-run language picker: it lists the languages with the saved or device-matched one checked,
 * stores the tapped code only on the check button, applies the locale, then picks the next screen
 * and closes itself. Back on this screen exits rather than stepping back.
 */
package com.obridor.prayeralarm.ui.language

import androidx.recyclerview.widget.LinearLayoutManager
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.ActivityLanguageStartBinding
import com.obridor.prayeralarm.ui.intro.IntroActivity
import com.obridor.prayeralarm.ui.language.adapter.LanguageAdapter
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.permission.PermissionActivity
import com.obridor.prayeralarm.util.PermissionManager
import com.obridor.prayeralarm.util.SystemUtil

/**
 * Language screen of the first open; the check button saves the choice and goes on.
 */
class LanguageStartActivity : BaseActivity<ActivityLanguageStartBinding>(ActivityLanguageStartBinding::inflate) {
    /**
     * initView sets it from the saved code and each adapter callback replaces it; it is stored
     * only when the check button is tapped.
     */
    private var codeLang = ""
    private var adapter: LanguageAdapter? = null

    override fun initView() {
        binding.frAdsMain.gone()
        binding.viewTop.tvToolBar.text = getString(R.string.language)
        codeLang = SystemUtil.getPreLanguage(this)
        adapter = LanguageAdapter { codeLang = it }
        binding.rcvLangStart.layoutManager = LinearLayoutManager(this)
        binding.rcvLangStart.adapter = adapter
        adapter!!.addListData(SystemUtil.getListLanguage(this))
        adapter!!.setCheck(codeLang)
    }

    override fun bindView() {
        binding.viewTop.ivRight.tap {
            // Saving first matters because setLocale reads the language back with getPreLanguage.
            SystemUtil.setPreLanguage(this, codeLang)
            SystemUtil.setLocale(this)
            startNextActivity()
        }
    }

    /**
     * Intro when the remote flag shows it; otherwise main once location, camera and overlay are
     * granted, else the permission screen.
     */
    private fun startNextActivity() {
        // The order sets priority: with show_intro on, the intro opens even when every permission
        // is granted; main needs all three checks true, and any one missing sends the user to the
        // permission screen.
        if (ConstantRemote.show_intro) {
            startNextActivity(IntroActivity::class.java, null)
        } else if (PermissionManager.checkOverlayPermission(this) && PermissionManager.checkCameraPermission(this) && PermissionManager.checkLocationPermission(this)) {
            startNextActivity(MainActivity::class.java, null)
        } else {
            startNextActivity(PermissionActivity::class.java, null)
        }
        // Finishing here keeps this screen out of the back stack of whichever screen opens next.
        finish()
    }

    /**
     * finishAffinity also closes the activities below this one in the task, so back leaves the app
     * instead of stepping back.
     */
    override fun onBack() {
        finishAffinity()
    }
}
