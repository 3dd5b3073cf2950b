/*
 * A two-button permission prompt. Deny only dismisses it; Allow turns off app-resume handling in
 * AppOpenManager, dismisses, and then runs the caller's onClick callback.
 */
package com.obridor.prayeralarm.dialog.permission_required

import android.content.Context
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogPermissionRequiredBinding
import com.ads.sapp.admob.AppOpenManager

class PermissionRequiredDialog(context: Context, var onClick: () -> Unit) : BaseDialog<DialogPermissionRequiredBinding>(context,false) {
    override fun setBinding(): DialogPermissionRequiredBinding {
        return DialogPermissionRequiredBinding.inflate(layoutInflater)
    }

    override fun bindView() {
        binding.btnDeny.tap {
            dismiss()
        }
        binding.btnAllow.tap {
            // This runs before onClick, so resume handling is already off when the callback starts
            // whatever flow it triggers.
            AppOpenManager.getInstance().disableAppResume()
            dismiss()
            onClick()
        }
    }

}
