/*
 * Shows a prayer screen that counts elapsed time up from zero over a ripple background. It closes
 * its task when the user ends prayer or when the five-minute timer finishes. The timer starts in
 * initView and is cancelled in onDestroy, so it stops ticking once the screen is gone.
 */
package com.obridor.prayeralarm.ui.alarm

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.ActivityAlarmPrayBinding
import com.obridor.prayeralarm.util.EventTracking
import com.ads.sapp.admob.AppOpenManager

class AlarmPrayActivity : BaseActivity<ActivityAlarmPrayBinding>(ActivityAlarmPrayBinding::inflate) {
    private var timer: CountDownTimer? = null

    override fun bindView() {
        super.bindView()
        binding.btnEndPray.tap {
            EventTracking.logEvent(this, "time_pray_end_pray_click")
            // finishAffinity also closes any activities beneath this one in the task that share
            // its affinity, not just this screen.
            finishAffinity()
        }
    }

    override fun initView() {
        super.initView()
        AppOpenManager.getInstance().disableAppResumeWithActivity(AlarmPrayActivity::class.java)

        binding.rpBackground.startRippleAnimation()
        // The prayer screen counts up for 5 minutes (300000 ms), then closes its task; leaving the
        // screen sooner cancels it.
        val duration = 5 * 60 * 1000L
        timer = object : CountDownTimer(duration, 1000) {
            @SuppressLint("DefaultLocale", "SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // elapsed seconds since the timer started
                val elapsed = (duration - millisUntilFinished) / 1000
                // For example, 125000 ms left gives 175 elapsed seconds, shown as "02:55".
                binding.tvTime.setText(String.format("%02d:%02d", elapsed / 60, elapsed % 60))
            }

            override fun onFinish() {
                // The final value is set directly, without the zero padding the ticks use.
                binding.tvTime.setText("5:00")
                finishAffinity()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
