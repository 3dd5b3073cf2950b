/*
 * Base for screens bound through a ViewBinding. onCreate applies the locale, inflates the binding
 * through the constructor's function and sets it as content. It then routes back presses to onBack
 * and runs getData, initView and bindView in that order, so subclasses can read binding in those
 * hooks.
 */
package com.obridor.prayeralarm.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.dialog.permission_required.PermissionRequiredDialog
import com.obridor.prayeralarm.util.SystemUtil

/**
 * inflate can be a binding's static inflate, for example ActivityPrayerSettingsBinding::inflate,
 * called with this activity's layoutInflater.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {

    lateinit var binding: VB
        protected set

    open fun getData() {}
    open fun initView() {}
    open fun bindView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Locale first, so the inflated views pick it up.
        SystemUtil.setLocale(this)
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // The callback is registered with this activity as owner, so it goes away when the
        // activity is destroyed. Because it is always enabled, onBack replaces the default back
        // handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        getData()
        initView()
        bindView()
    }

    open fun onBack() {
        finish()
    }

    open fun reloadAds() {}

    fun visible(v: View) {
        v.visibility = View.VISIBLE
    }

    fun inVisible(v: View) {
        v.visibility = View.INVISIBLE
    }

    fun gone(v: View) {
        v.visibility = View.GONE
    }

    fun tap(v: View, action: (View?) -> Unit) {
        v.tap { action(it) }
    }

    /**
     * A null bundle becomes an empty one. The slide animation is applied right after startActivity
     * so it covers this transition.
     */
    fun startNextActivity(actClass: Class<*>?, bundle: Bundle?) {
        val goToNext = Intent(this, actClass)
        goToNext.putExtras(bundle ?: Bundle())
        startActivity(goToNext)
        overridePendingTransition(R.anim.in_right, R.anim.out_left)
    }

    /**
     * The dialog's action opens this app's system details page, addressed by a "package" URI built
     * from packageName.
     */
    fun showDialogPermissionRequired() {
        PermissionRequiredDialog(this) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }.show()
    }
}
