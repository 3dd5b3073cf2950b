/*
 * Shows a dialog inflated from the no-sensor-compass layout binding, always passing false as the
 * base class's second argument, with an okay button that only dismisses it.
 */
package com.obridor.prayeralarm.dialog.no_sensor_compass

import android.content.Context
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogNoSensorCompassBinding

class NoSensorCompassDialog(context: Context) : BaseDialog<DialogNoSensorCompassBinding>(context, false) {

    override fun setBinding(): DialogNoSensorCompassBinding = DialogNoSensorCompassBinding.inflate(layoutInflater)

    override fun bindView() {
        binding.btnOkay.tap {
            dismiss()
        }
    }
}
