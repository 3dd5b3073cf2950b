/*
 * Shows whether the camera permission is granted as a switch icon picked from a PermissionManager
 * check, and hands the request itself to the caller's onCamera lambda. After handing it off, the
 * dialog dismisses itself; onResetViews stays public so an open dialog can be redrawn.
 */
package com.obridor.prayeralarm.dialog.permission_camera

import android.content.Context
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogPermissionCameraBinding
import com.obridor.prayeralarm.util.PermissionManager

class PermissionCameraDialog(context: Context, private var onCamera: () -> Unit) : BaseDialog<DialogPermissionCameraBinding>(context, false) {

    override fun setBinding(): DialogPermissionCameraBinding {
        return DialogPermissionCameraBinding.inflate(layoutInflater)
    }

    override fun initView() {
        onResetViews()
    }

    override fun bindView() {

        binding.btnOkay.tap {
            dismiss()
        }

        binding.btnCamera.tap {
            // If the permission is already granted, the tap neither calls onCamera nor closes the
            // dialog.
            if (!PermissionManager.checkCameraPermission(context)) {
                onCamera.invoke()
                dismiss()
            }
        }
    }

    /**
     * ic_switch_s means granted, ic_switch_sn means not granted.
     */
    fun onResetViews() {
        if (PermissionManager.checkCameraPermission(context)) {
            binding.ivSwitchCamera.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_switch_s))
        } else {
            binding.ivSwitchCamera.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_switch_sn))
        }
    }
}
