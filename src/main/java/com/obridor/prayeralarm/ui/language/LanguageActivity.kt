/*
 * Lists the app's languages with the saved one checked, keeps the last tapped code in codeLang,
 * and writes nothing until the check button is tapped.
 */
package com.obridor.prayeralarm.ui.language

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.ActivityLanguageBinding
import com.obridor.prayeralarm.ui.language.adapter.LanguageAdapter
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.util.SystemUtil

/**
 * Language screen opened from Settings; the check button saves the choice and opens the main
 * screen anew in place of the old task, so every screen shows the new language.
 */
class LanguageActivity : BaseActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate) {
    /**
     * Holds the choice in memory only; initView sets it to the saved code and each adapter
     * callback replaces it.
     */
    private var codeLang = ""
    private var adapter: LanguageAdapter? = null

    override fun initView() {
        binding.viewTop.tvToolBar.text = getString(R.string.language)
        codeLang = SystemUtil.getPreLanguage(this)
        adapter = LanguageAdapter { codeLang = it }
        binding.rcvLang.layoutManager = LinearLayoutManager(this)
        binding.rcvLang.adapter = adapter
        adapter!!.addListData(SystemUtil.getListLanguage(this))
        adapter!!.setCheck(codeLang)
    }

    override fun bindView() {
        // Leaves without storing codeLang, so a tapped but unconfirmed language is lost.
        binding.viewTop.ivLeft.tap {
            onBack()
        }
        binding.viewTop.ivRight.tap {
            // Must come before setLocale, which reads the language back through getPreLanguage
            // instead of taking codeLang.
            SystemUtil.setPreLanguage(this, codeLang)
            SystemUtil.setLocale(this)
            // NEW_TASK together with CLEAR_TASK drops every activity of the old task, so no screen
            // built with the old locale can be returned to.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }
}
