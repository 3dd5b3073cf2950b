/*
 * Lets the user edit one prayer's alarm: whether it is on, how many minutes early the reminder
 * fires, and which sound plays. getData reads the prayer name from the intent, finds the matching
 * AlarmModel row, copies its fields into the activity's state and builds the reminder,
 * downloaded-sound and more-sound lists. Each choice changes that state and calls saveData, which
 * writes a new AlarmModel built from the loaded row and the current state. Turning the alarm on
 * needs overlay and notification permission, or else a permission dialog opens, and onResume
 * closes or resets it. Leaving the screen restarts AlarmService.
 */
package com.obridor.prayeralarm.ui.prayer

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.data.database.AlarmModel
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.data.database.SoundModel
import com.obridor.prayeralarm.data.model.ReminderModel
import com.obridor.prayeralarm.databinding.ActivityPrayerBinding
import com.obridor.prayeralarm.dialog.permission_alarm.PermissionAlarmDialog
import com.obridor.prayeralarm.service.AlarmService
import com.obridor.prayeralarm.service.ServiceManager
import com.obridor.prayeralarm.ui.prayer.adapter.ReminderAdapter
import com.obridor.prayeralarm.ui.prayer.adapter.SoundDownloadAdapter
import com.obridor.prayeralarm.ui.prayer.adapter.SoundUnDownloadAdapter
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.PermissionManager
import com.ads.sapp.admob.Admob
import com.ads.sapp.admob.AppOpenManager
import com.ads.sapp.funtion.AdCallback
import com.ads.sapp.util.CheckAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class PrayerActivity : BaseActivity<ActivityPrayerBinding>(ActivityPrayerBinding::inflate) {
    /**
     * Obtained in getData; saveData and the more-sound click handler write through its DAOs.
     */
    private var myAppDatabase: MyAppDatabase? = null
    /**
     * Row for the prayer named in the intent; saveData takes id, image, name, time and isActive
     * from it.
     */
    private var alarmModel: AlarmModel? = null
    /**
     * Id of the chosen sound, which also drives the mute flag and the checked row in
     * setDataDownload.
     */
    private var posSound = 0
    private var sound = 0
    /**
     * Reminder offset in minutes (5, 10, 15 or 20), not the list position.
     */
    private var posReminder = 0
    private var isAlarm = false
    private var isMute = false
    private var isSunrise = false
    private var listPrayer = ArrayList<AlarmModel>()
    private var soundUnDownloadAdapter: SoundUnDownloadAdapter? = null
    private var soundDownloadAdapter: SoundDownloadAdapter? = null
    private var alarmAdapter: ReminderAdapter? = null
    /**
     * Downloaded sounds shown in rcvSound; listSoundUD holds the rest for rcvMoreSound.
     */
    private var listSoundD = ArrayList<SoundModel>()
    private var listSoundUD = ArrayList<SoundModel>()
    private var listAlarm = ArrayList<ReminderModel>()
    private var vibrator: Vibrator? = null
    /**
     * "HH:mm" time produced by setTimeReminder.
     */
    private var reminder = ""
    private var permissionDialog: PermissionAlarmDialog? = null

    /**
     * Loads the ad only when there is a network, the id list is not empty, the remote flag is on
     * and CheckAds allows ads. In any other case, on a failed load or on an exception, the
     * container is hidden.
     */
    private fun loadNativePrayertimeSettings() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.native_prayertime_settings.size > 0 && ConstantRemote.native_prayertime_settings && CheckAds.getInstance().isShowAds(this)) {
                Admob.getInstance().loadNativeAd(this, ConstantIdAds.native_prayertime_settings, object : AdCallback() {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                        val adView = LayoutInflater.from(this@PrayerActivity).inflate(R.layout.layout_native_show_item, null) as NativeAdView
                        // Clears the container so a later load replaces the old ad instead of
                        // stacking on it.
                        binding.nativePrayertimeSettings.removeAllViews()
                        binding.nativePrayertimeSettings.addView(adView)
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView)
                        CheckAds.checkAds(adView,"IN")
                    }

                    override fun onAdFailedToLoad(i: LoadAdError?) {
                        binding.nativePrayertimeSettings.gone()
                    }
                })
            }
            else {
                binding.nativePrayertimeSettings.gone()
            }
        } catch (e: Exception) {
            binding.nativePrayertimeSettings.gone()
        }
    }


    /**
     * Copies the loaded row and swaps in the current reminder, sound, alarm and mute state. The
     * DAO updates it, so every choice is stored at once on the calling thread.
     */
    private fun saveData() {
        val model =
            AlarmModel(
                alarmModel!!.id,
                alarmModel!!.image,
                alarmModel!!.name,
                alarmModel!!.time,
                reminder, posReminder, sound, posSound, isAlarm, isMute, alarmModel!!.isActive
            )
        Log.e("alarmModelUpdate", "alarmModelUpdate: $model")
        myAppDatabase!!.alarmDao().updateAlarm(model)
    }

    /**
     * Syncs the switch icon and the reminder list's visibility with isAlarm.
     */
    private fun setAlarm() {
        if (isAlarm) {
            binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_s_1))
            binding.rcvAlarm.visible()
            // Recomputes the reminder text from the chosen reminder offset each time the alarm is
            // turned on.
            reminder = setTimeReminder(posReminder)
        } else {
            binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_sn))
            binding.rcvAlarm.gone()
        }
    }

    /**
     * The label list is built once and each item carries its minutes. A tap stores those minutes
     * and the reminder time, then saves: with time "05:00", the 10-minute item gives posReminder
     * 10 and reminder "04:50".
     */
    private fun setDataAlarm() {
        listAlarm.add(ReminderModel(0, getString(R.string._05_m), 5, false))
        listAlarm.add(ReminderModel(1, getString(R.string._10_m), 10, false))
        listAlarm.add(ReminderModel(2, getString(R.string._15_m), 15, false))
        listAlarm.add(ReminderModel(3, getString(R.string._20_m), 20, false))
        alarmAdapter = ReminderAdapter {
            posReminder = it.time
            reminder = setTimeReminder(it.time)
            saveData()
            when (it.id) {
                0 -> EventTracking.logEvent(this, "setting_reminder_select", "reminder", "reminder_5min")
                1 -> EventTracking.logEvent(this, "setting_reminder_select", "reminder", "reminder_10min")
                2 -> EventTracking.logEvent(this, "setting_reminder_select", "reminder", "reminder_15min")
                3 -> EventTracking.logEvent(this, "setting_reminder_select", "reminder", "reminder_20min")
            }
        }
        alarmAdapter!!.addListData(listAlarm)
        // Marks the stored offset as checked.
        alarmAdapter!!.setCheck(alarmModel!!.posReminder)
        binding.rcvAlarm.adapter = alarmAdapter
    }

    /**
     * A tap on id 2 first buzzes for 150 ms as a preview, and any error from the vibrator is
     * ignored.
     */
    private fun setDataDownload() {
        soundDownloadAdapter = SoundDownloadAdapter {
            if (it.id == 2) {
                try {
                    vibrator!!.vibrate(150)
                } catch (e: java.lang.Exception) {
                }
            }
            // Id 1 clears mute and ids 2 and above set it, so a chosen vibrate shows again when
            // the screen reopens.
            if (it.id == 1) {
                isMute = false
            } else if (it.id >= 2) {
                isMute = true
            }
            posSound = it.id
            sound = it.sound
            saveData()
            EventTracking.logEvent(this, "setting_sound_select", "sound", "sound_" + it.name)
        }
        soundDownloadAdapter!!.addListData(listSoundD)
        // Picks the checked row from the mute flag. When not muted it is always 1. When muted with
        // posSound 1 it becomes 2 for Sunrise and 3 otherwise, and when muted with any other
        // posSound it stays as stored. So isMute true with posSound 1 on Fajr checks 3.
        var checkedSound = posSound
        if (isMute) {
            if (checkedSound == 1) {
                if (isSunrise) {
                    checkedSound = 2
                } else {
                    checkedSound = 3
                }
            }
        } else {
            checkedSound = 1
        }
        soundDownloadAdapter!!.setCheck(checkedSound)
        binding.rcvSound.adapter = soundDownloadAdapter
    }

    /**
     * A tap moves the sound from the more-sound list to the downloaded list, refreshes both
     * adapters and hides the more section once none are left. soundDownloadAdapter must already
     * exist, so this runs after setDataDownload.
     */
    private fun setDataUnDownload() {
        soundUnDownloadAdapter = SoundUnDownloadAdapter {
            listSoundUD.remove(it)
            soundUnDownloadAdapter!!.addListData(listSoundUD)
            listSoundD.add(it)
            if (listSoundD.size > 1) {
                // Keeps the downloaded list in id order after an append.
                listSoundD.sortBy { it.id }
            }
            soundDownloadAdapter!!.addListData(listSoundD)
            // Stores the sound again with its last constructor argument true, so the next getData
            // sorts it among downloaded sounds.
            myAppDatabase!!.soundDao().updateSound(SoundModel(it.id, it.image, it.name, it.sound, it.active, true))
            if (listSoundUD.size == 0) {
                binding.lnMoreSound.gone()
            } else {
                binding.lnMoreSound.visible()
            }

            EventTracking.logEvent(this, "setting_sound_more_than_select", "sound more than", "sound_" + it.name)

        }
        soundUnDownloadAdapter!!.addListData(listSoundUD)
        binding.rcvMoreSound.adapter = soundUnDownloadAdapter
        // Sunrise keeps the section hidden, whatever is left to download.
        if (listSoundUD.size == 0 || isSunrise) {
            binding.lnMoreSound.gone()
        } else {
            binding.lnMoreSound.visible()
        }
    }

    /**
     * Subtracts pos minutes from the stored "HH:mm" time, borrowing an hour when needed: "06:03"
     * with pos 5 gives minute 63, hour 5, result "05:58"; "06:20" with pos 15 gives "06:05". Both
     * parts must parse as integers or toInt throws.
     */
    private fun setTimeReminder(pos: Int): String {
        val parts = alarmModel!!.time.split(":")
        var hour = parts[0].toInt()
        var minute = parts[1].toInt()
        if (minute < pos) {
            minute += 60
            hour--
        }
        val min = minute - pos
        val h = if (hour < 10) "0$hour" else "$hour"
        return if (min < 10) "$h:0$min"
        else "$h:$min"
    }

    /**
     * The first callback opens the overlay settings on API 23 and up, and the second opens the app
     * details screen on API 33 and up. Each acts only if that permission is missing, and both stop
     * the app-open ad on return first. The dialog is left open so that onResume can check it
     * again.
     */
    private fun showDialogPermission() {
        permissionDialog = PermissionAlarmDialog(this, false, {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionManager.checkOverlayPermission(this)) {
                    AppOpenManager.getInstance().disableAppResumeWithActivity(PrayerActivity::class.java)
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                }
            }
        }) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionManager.checkNotification(this)) {
                    AppOpenManager.getInstance().disableAppResumeWithActivity(PrayerActivity::class.java)
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)
                }
            }
        }
        permissionDialog!!.show()
    }

    /**
     * Starts AlarmService only if it is not already running, so repeated taps do not start it
     * twice.
     */
    private fun startService() {
        if (!ServiceManager.isRunning(this, AlarmService::class.java)) {
            ServiceManager.startService(this, AlarmService::class.java)
        }
    }

    private fun stopService() {
        if (ServiceManager.isRunning(this, AlarmService::class.java)) {
            ServiceManager.stopService(this, AlarmService::class.java)
        }
    }

    override fun bindView() {
        super.bindView()

        binding.viewTop.ivLeft.tap { onBack() }

        // Toggles only with both permissions granted. It then refreshes the UI, saves the new
        // state and makes sure the service is running.
        binding.ivSwitch.tap {
            if (PermissionManager.checkOverlayPermission(this) && PermissionManager.checkNotification(this)) {
                isAlarm = !isAlarm
                setAlarm()
                saveData()
                startService()
            } else {
                showDialogPermission()
            }
        }
    }

    override fun getData() {
        super.getData()
        // A missing extra and any unknown name both get the Isha title. Sunrise also hides the
        // more-sound section and sets isSunrise, which later limits the sound lists.
        if (intent.getStringExtra("name_prayer") != null) when (intent.getStringExtra("name_prayer")) {
            "Sunrise" -> {
                binding.viewTop.tvToolBar.text = getString(R.string.Sunrise_Prayer)
                binding.lnMoreSound.gone()
                isSunrise = true
            }
            "Asr" -> binding.viewTop.tvToolBar.text = getString(R.string.Asr_Prayer)
            "Fajr" -> binding.viewTop.tvToolBar.text = getString(R.string.Fajr_Prayer)
            "Dhuhr" -> binding.viewTop.tvToolBar.text = getString(R.string.Dhuhr_Prayer)
            "Maghrib" -> binding.viewTop.tvToolBar.text = getString(R.string.Maghrib_Prayer)
            else ->  binding.viewTop.tvToolBar.text = getString(R.string.Isha_Prayer)
        }
         else binding.viewTop.tvToolBar.text = getString(R.string.Isha_Prayer)
        myAppDatabase = MyAppDatabase.getInstance(this)
        listPrayer.addAll(myAppDatabase!!.alarmDao().getListAlarm())
        // If no row's name equals the extra, as when the extra is null, alarmModel stays null and
        // the non-null reads below throw.
        for (prayer in listPrayer) {
            if (prayer.name == intent.getStringExtra("name_prayer")) {
                alarmModel = prayer
                break
            }
        }
        reminder = alarmModel!!.reminder
        posReminder = alarmModel!!.posReminder
        sound = alarmModel!!.sound
        posSound = alarmModel!!.posSound
        isAlarm = alarmModel!!.isAlarm
        isMute = alarmModel!!.isMute
        // Sorts the stored sounds by their download flag into the two lists that the adapters
        // below read.
        for (model in myAppDatabase!!.soundDao().getListSound()) {
            if (!model.download) {
                listSoundUD.add(model)
            } else {
                listSoundD.add(model)
                // Sunrise only offers the first three downloaded sounds
                if (isSunrise) {
                    if (listSoundD.size == 3) {
                        break
                    }
                }
            }
        }
        // The order matters: the more-sound handler uses soundDownloadAdapter from
        // setDataDownload. The vibrator is assigned last and is only used on a later tap.
        setDataAlarm()
        setDataDownload()
        setDataUnDownload()
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    override fun initView() {
        super.initView()
        loadNativePrayertimeSettings()
        EventTracking.logEvent(this, "prayer_time_setting_view")
        binding.viewTop.tvToolBar.gravity = Gravity.CENTER
        binding.viewTop.ivRight.inVisible()
        // Makes the switch and reminder list match the isAlarm value loaded from the row.
        setAlarm()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops any sound preview. A null adapter or a failure is ignored.
            soundDownloadAdapter!!.stopAudio()
        } catch (e: Exception) {
        }
        try {
            if (PermissionManager.checkOverlayPermission(this) && PermissionManager.checkNotification(this)) {
                // With both permissions granted, the service is stopped on a worker thread and
                // started again on the main looper 500 ms later.
                Thread {
                    stopService()
                    Handler(this.mainLooper).postDelayed({
                        startService()
                    }, 500)
                }.start()
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // isShowing is read through !! before the null check. So before the dialog is first
            // shown this throws, the catch ignores it, and nothing happens. Once shown, the dialog
            // closes when both permissions are granted and is reset otherwise.
            if (permissionDialog!!.isShowing && permissionDialog != null) {
                if (PermissionManager.checkOverlayPermission(this) && PermissionManager.checkNotification(this)) {
                    permissionDialog!!.dismiss()
                } else {
                    permissionDialog!!.onResetViews()
                }
            }
        } catch (e: Exception) {
        }
    }
}
