/*
 * Shows the overlay and notification permission states as switch icons, choosing each from a
 * PermissionManager check. Taps on those rows call the caller's onOverlay or onNotification
 * lambdas only when the permission is missing and the Android version has it. The dialog requests
 * nothing itself, so the caller can call onResetViews after a result to redraw the icons.
 */
package com.obridor.prayeralarm.dialog.permission_alarm

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogPermissionAlarmBinding
import com.obridor.prayeralarm.util.PermissionManager

class PermissionAlarmDialog(context: Context, cancelAble: Boolean?, private var onOverlay: () -> Unit, private var onNotification: () -> Unit) : BaseDialog<DialogPermissionAlarmBinding>(context, cancelAble!!) {

    override fun setBinding(): DialogPermissionAlarmBinding {
        return DialogPermissionAlarmBinding.inflate(layoutInflater)
    }

    override fun initView() {
        onResetViews()
    }

    override fun bindView() {

        binding.btnOkay.tap {
            dismiss()
        }

        binding.btnOverLay.tap {
            // The overlay permission is a runtime grant only from Android 6.0 (M), so on older
            // versions this tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionManager.checkOverlayPermission(context)) {
                    onOverlay.invoke()
                }
            }
        }

        binding.btnNotification.tap {
            // The notification runtime permission exists only from Android 13 (TIRAMISU), so below
            // that this tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionManager.checkNotification(this@PermissionAlarmDialog.context)) {
                    onNotification.invoke()
                }
            }
        }
    }

    /**
     * ic_switch_s marks a granted permission and ic_switch_sn a missing one, the same pairing the
     * camera dialog uses.
     */
    fun onResetViews() {
        if (PermissionManager.checkOverlayPermission(context)) {
            binding.ivSwitchOverlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_switch_s))
        } else {
            binding.ivSwitchOverlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_switch_sn))
        }

        if (PermissionManager.checkNotification(context)) {
            binding.ivSwitchNoti.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_switch_s))
        } else {
            binding.ivSwitchNoti.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_switch_sn))
        }
    }
}
