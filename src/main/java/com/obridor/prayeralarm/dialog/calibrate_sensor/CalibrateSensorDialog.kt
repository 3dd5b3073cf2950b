/*
 * A BaseDialog whose content is DialogCalibrateSensorBinding, inflated with the dialog's
 * layoutInflater; bindView hooks up the btnGotIt handler.
 */
package com.obridor.prayeralarm.dialog.calibrate_sensor

import android.content.Context
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogCalibrateSensorBinding

/**
 * "Got it" dismisses, then runs onGotIt.
 */
class CalibrateSensorDialog(context: Context, cancelAble: Boolean, var onGotIt: () -> Unit) :
    BaseDialog<DialogCalibrateSensorBinding>(context, cancelAble) {

    override fun setBinding(): DialogCalibrateSensorBinding {
        return DialogCalibrateSensorBinding.inflate(layoutInflater)
    }

    override fun bindView() {
        // onGotIt is a var that is read when the handler runs, so a value reassigned later is the
        // one called.
        binding.btnGotIt.tap {
            dismiss()
            onGotIt()
        }
    }
}
