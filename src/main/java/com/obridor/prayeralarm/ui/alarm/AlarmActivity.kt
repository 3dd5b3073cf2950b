package com.obridor.prayeralarm.ui.alarm

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Vibrator
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.data.database.AlarmModel
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.databinding.ActivityAlarmBinding
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.util.EventTracking
import com.ads.sapp.admob.AppOpenManager

class AlarmActivity : BaseActivity<ActivityAlarmBinding>(ActivityAlarmBinding::inflate) {
    private var mediaPlayer: MediaPlayer? = null
    private var myAppDatabase: MyAppDatabase? = null
    private var pos: Int = 0
    private var vibrator: Vibrator? = null
    private var vibrationTimer: CountDownTimer? = null
    private var animationTimer: CountDownTimer? = null
    private var listAlarm: ArrayList<AlarmModel> = ArrayList()

    override fun bindView() {
        super.bindView()

        binding.ivClose.tap {
            EventTracking.logEvent(this, "time_pray_cancel_click")
            finish()
        }
        binding.btnPrayNow.tap {
            EventTracking.logEvent(this, "time_pray_pray_now_click")
            startNextActivity(AlarmPrayActivity::class.java, null)
            finishAffinity()
        }
        binding.btnQibla.tap {
            EventTracking.logEvent(this, "time_pray_qibla_click")
            startNextActivity(MainActivity::class.java, null)
            finishAffinity()
        }
    }

    override fun getData() {
        super.getData()

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The extra is treated as one-based and turned into a list index, so an id extra of 3
        // reads listAlarm[2].
        pos = intent.getIntExtra("id", 0) - 1
        myAppDatabase = MyAppDatabase.getInstance(this)

        listAlarm.clear()
        listAlarm.addAll(myAppDatabase!!.alarmDao().getListAlarm())

        // A posSound above 2 loops the stored sound, 2 (vibrate) takes the vibration branch, and 1
        // (mute) gets neither.
        if (listAlarm[pos].posSound > 2) {
            mediaPlayer = MediaPlayer.create(this, listAlarm[pos].sound)
            mediaPlayer!!.start()
            mediaPlayer!!.isLooping = true
        } else if (listAlarm[pos].posSound == 2) {
            vibrationTimer = object : CountDownTimer(15 * 60000, 5 * 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    vibrator!!.vibrate(150)
                }

                override fun onFinish() {
                    vibrator!!.cancel()
                }
            }.start()
        }
    }

    override fun initView() {
        super.initView()
        EventTracking.logEvent(this, "time_pray_view")

        // Excludes this screen from AppOpenManager's app-resume handling while the alarm is
        // showing.
        AppOpenManager.getInstance().disableAppResumeWithActivity(AlarmActivity::class.java)

        // The screen closes its whole task by itself after 15 minutes, updating the countdown once
        // a second; leaving the screen sooner cancels it.
        animationTimer = object : CountDownTimer(15 * 60 * 1000, 1000) {
            override fun onFinish() {
                cancel()
                finishAffinity()
            }

            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Shows the remaining minutes and seconds, e.g. 754000 ms gives "12:34"; with at
                // most 15 minutes, the % 60 on minutes never wraps.
                binding.tvTime.text = java.lang.String.format(
                    "%02d:%02d",
                    millisUntilFinished / (1000 * 60) % 60,
                    millisUntilFinished / 1000 % 60
                )
            }
        }
        binding.rpBackground.startRippleAnimation()
        // Relies on listAlarm having been filled from the database in getData.
        binding.tvName.text = listAlarm[pos].name
        animationTimer!!.start()

    }

    override fun onDestroy() {
        super.onDestroy()
        vibrationTimer?.cancel()
        animationTimer?.cancel()
        vibrator?.cancel()

        // stop alarm sound
        try {
            // mediaPlayer stays null when no sound was started; the resulting exception is
            // swallowed here along with any stop() failure. The stopped player is released.
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        } catch (e: Exception) {
        }
    }
}
