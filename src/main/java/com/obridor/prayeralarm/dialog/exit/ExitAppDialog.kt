/*
 * A confirm-to-leave dialog: the cancel button only dismisses it, while the quit button dismisses
 * it first and then runs onQuit, so the caller's exit action always runs with the dialog already
 * closed.
 */
package com.obridor.prayeralarm.dialog.exit

import android.content.Context
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogExitAppBinding

class ExitAppDialog(context: Context, cancelAble: Boolean, var onQuit: () -> Unit) :
    BaseDialog<DialogExitAppBinding>(context, cancelAble) {

    override fun setBinding(): DialogExitAppBinding {
        return DialogExitAppBinding.inflate(layoutInflater)
    }

    override fun bindView() {
        binding.btnCancelQuitApp.tap {
            dismiss()
        }
        binding.btnQuitApp.tap {
            dismiss()
            onQuit()
        }
    }
}
