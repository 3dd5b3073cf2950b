/*
 * Shows a dialog inflated from the no-internet layout binding whose okay button only dismisses it;
 * a null cancelAble is passed to the base class as false.
 */
package com.obridor.prayeralarm.dialog.no_internet

import android.content.Context
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogNoInternetBinding

class NoInternetDialog(context: Context, cancelAble: Boolean?) : BaseDialog<DialogNoInternetBinding>(context, cancelAble ?: false) {

    override fun setBinding(): DialogNoInternetBinding {
        return DialogNoInternetBinding.inflate(layoutInflater)
    }

    override fun bindView() {
        binding.btnOkay.tap {
            dismiss()
        }
    }
}
