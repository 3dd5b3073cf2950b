/*
 * Base dialog that uses the BaseDialog style with no title bar. Its constructor applies the
 * locale, sets the subclass's binding as content, sets cancelability from canAble, and then calls
 * initView and then bindView.
 */
package com.obridor.prayeralarm.base

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.util.SystemUtil

abstract class BaseDialog<VB : ViewBinding>(context: Context,canAble:Boolean) : Dialog(context, R.style.BaseDialog) {
    lateinit var binding:VB

    protected abstract fun setBinding():ViewBinding
    open fun initView(){

    }
    open fun bindView(){

    }
    init {
        SystemUtil.setLocale(context)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = setBinding() as VB
        setContentView(binding.root)
        setCancelable(canAble)
        initView()
        bindView()
    }
}
