/*
 * Fragment base that inflates a subclass binding in onCreateView. Once the view exists, it applies
 * the locale and runs getData, initView and bindView in that order. It also has shared helpers: a
 * no-internet dialog, a permission dialog whose callback opens this app's system settings page,
 * and navigation to another activity with slide animations.
 */
package com.obridor.prayeralarm.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.dialog.no_internet.NoInternetDialog
import com.obridor.prayeralarm.dialog.permission_required.PermissionRequiredDialog
import com.obridor.prayeralarm.util.SystemUtil

abstract class BaseFragment<VB : ViewBinding> : Fragment(){

    abstract fun setBinding(inflater: LayoutInflater?, container: ViewGroup?, saveInstanceState: Bundle?): VB

    open fun initView() {}
    open fun bindView() {}
    open fun getData() {}

    lateinit var binding:VB
        /**
         * Only this class and its subclasses can assign it, and reading it before onCreateView
         * throws because it is lateinit.
         */
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = setBinding(inflater, container, savedInstanceState) // Set the binding in onCreateView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemUtil.setLocale(context);
        getData()
        initView()
        bindView()
    }

    fun showDialogNetwork(){
        NoInternetDialog(requireContext(), false).show()
    }

    fun showDialogPermissionRequired(){
        PermissionRequiredDialog(requireContext()) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A Uri built as package:<packageName> points the settings action at this app's own
            // details page.
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            startActivity(intent)
        }.show()
    }


    fun startNextActivity(actClass: Class<*>, bundle: Bundle?) {
        val goToNext = Intent(requireActivity(), actClass)
        // A null bundle is replaced by an empty Bundle so putExtras always gets a value.
        goToNext.putExtras(bundle ?: Bundle())
        startActivity(goToNext)
        // Called after startActivity so the custom enter and exit animations replace the default
        // transition.
        requireActivity().overridePendingTransition(R.anim.in_right,R.anim.out_left)
    }
}
