/*
 * A location dialog with map and current-location options, a close icon and a save button, each
 * handing off to a caller callback. Tapping map or current first moves the highlight to that
 * button, then calls onMap or onCurrent. Save dismisses before calling onSave, and close only
 * dismisses. The caller writes the chosen location's text back through setTextLocation.
 */
package com.obridor.prayeralarm.dialog.set_location

import android.content.Context
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogSetLocationBinding

/**
 * The base class gets true only when cancelAble is exactly true, so null behaves like false.
 */
class SetLocationDialog(
    context: Context,
    cancelAble: Boolean?,
    private val onMap: () -> Unit,
    private val onCurrent: () -> Unit,
    private val onSave: () -> Unit
) : BaseDialog<DialogSetLocationBinding>(context, cancelAble == true) {
    override fun setBinding(): DialogSetLocationBinding {
        return DialogSetLocationBinding.inflate(layoutInflater)
    }

    // Highlights the chosen option: 0 = map, 1 = current location
    private fun onClickLocation(pos: Int) {
        // Both buttons are reset to the unselected background first, so any pos other than 0 or 1
        // leaves neither highlighted.
        binding.btnMap.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_16_sn)
        binding.btnCurrent.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_16_sn)
        when (pos) {
            0 -> {
                binding.btnMap.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_16_s)
            }
            1 -> {
                binding.btnCurrent.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_16_s)
            }
        }
    }

    override fun bindView() {
        binding.ivClose.tap {
            dismiss()
        }
        binding.btnSave.tap { dismiss();onSave() }
        binding.btnMap.tap {
            onClickLocation(0)
            onMap()
        }
        binding.btnCurrent.tap {
            onClickLocation(1)
            onCurrent()
        }
    }

    override fun initView() {
        super.initView()
        // Map is preselected visually on open, but onMap is not invoked here.
        onClickLocation(0)
    }

    fun setTextLocation(txtLocation: String) {
        binding.tvLocation.text = txtLocation
    }
}
