/*
 * Drives the settings tab: most buttons log an analytics event, then either open another screen
 * through MainActivity or pass share, rate and feedback to SettingManager. getData fills the
 * current-language label and hides the rate button once the app is rated. onResume reruns getData,
 * so both reflect changes made on other screens.
 */
package com.obridor.prayeralarm.ui.main.fragment.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseFragment
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.FragmentSettingsBinding
import com.obridor.prayeralarm.ui.about.AboutActivity
import com.obridor.prayeralarm.ui.language.LanguageActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.SettingManager
import com.obridor.prayeralarm.util.SharedPreUtils
import com.obridor.prayeralarm.util.SystemUtil

class SettingFragment : BaseFragment<FragmentSettingsBinding>() {
    /**
     * Navigation goes through the host's startNextActivity only when the host is MainActivity;
     * under any other activity the tap does nothing.
     */
    private fun onReloadAds(actClass: Class<*>, bundle: Bundle?) {
        if (requireActivity() is MainActivity){
            (requireActivity() as MainActivity).startNextActivity(
                actClass, bundle)
        }
    }

    override fun bindView() {
        binding.btnLanguage.tap {
            EventTracking.logEvent(requireContext(),"setting_language_click")
            onReloadAds(LanguageActivity::class.java, null)
        }
        binding.btnShare.tap {
            EventTracking.logEvent(requireContext(),"setting_share_click")
            SettingManager.onShare(requireActivity())
        }
        binding.btnRateUs.tap {
            EventTracking.logEvent(requireContext(),"setting_rate_us_click")
            SettingManager.onRateUs(requireActivity(), binding.btnRateUs)
        }
        binding.btnFeedback.tap {
            EventTracking.logEvent(requireContext(),"setting_feedback_click")
            SettingManager.onFeedback(requireActivity())
        }
        // About is the only button here that logs no event.
        binding.btnAbout.tap {
            onReloadAds(AboutActivity::class.java, null)
        }
    }

    override fun getData() {
        // A language code with no branch here leaves the label as it was.
        when (SystemUtil.getPreLanguage(requireContext())) {
            "zh" -> binding.tvLang.text = resources.getString(R.string.china)
            "pt" -> binding.tvLang.text = resources.getString(R.string.portuguese)
            "in" -> binding.tvLang.text = resources.getString(R.string.indonesia)
            "hi" -> binding.tvLang.text = resources.getString(R.string.hindi)
            "fr" -> binding.tvLang.text = resources.getString(R.string.french)
            "es" -> binding.tvLang.text = resources.getString(R.string.spanish)
            "en" -> binding.tvLang.text = resources.getString(R.string.english)
            "de" -> binding.tvLang.text = resources.getString(R.string.german)
        }
        // Nothing here shows the button again, so once the app is rated it stays hidden for this
        // view.
        if (SharedPreUtils.instance.isRated(requireContext())){
            binding.btnRateUs.gone()
        }

    }

    override fun initView() {
        super.initView()
        EventTracking.logEvent(requireContext(), "setting_view")
    }

    override fun onResume() {
        super.onResume()
        // Back from LanguageActivity, the label shows the language just chosen.
        getData()
    }

    override fun setBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentSettingsBinding {
        // attachToParent is false because the fragment system adds the view itself; the inflater
        // must not be null.
        return FragmentSettingsBinding.inflate(inflater!!, container, false)
    }

}
