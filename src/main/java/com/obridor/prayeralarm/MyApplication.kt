/*
 * Application entry point that prepares shared preferences, seeds the Room-style database with
 * default sounds and prayer alarms, and starts remote config, Facebook, ad and Adjust SDKs in
 * onCreate. It also registers itself as the activity lifecycle listener. That listener forces a
 * cold start through SplashActivity and forwards resume and pause events to Adjust. The isStartApp
 * flag is the only state those callbacks share.
 */
package com.obridor.prayeralarm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.data.database.AlarmModel
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.data.database.SoundModel
import com.obridor.prayeralarm.ui.splash.SplashActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ads.sapp.admob.Admob
import com.ads.sapp.admob.AppOpenManager
import com.ads.sapp.ads.CommonAd
import com.ads.sapp.application.AdsMultiDexApplication
import com.facebook.FacebookSdk

open class MyApplication :AdsMultiDexApplication(),Application.ActivityLifecycleCallbacks {


    private var myAppDatabase: MyAppDatabase? = null

    /**
     * SharedPreUtils is set up before the database seeding and SDK calls, so later code can read
     * preferences from the first moment.
     */
    override fun onCreate() {
        super.onCreate()
        SharedPreUtils.init(this)
        setUpDatabase()

        // show_ump is overwritten only when the fetch succeeds; a failed fetch leaves whatever
        // value ConstantRemote already held.
        ConstantRemote.initRemoteConfig { task ->
            if (task.isSuccessful) {
                ConstantRemote.show_ump = ConstantRemote.getRemoteConfigBoolean("show_ump")
            }
        }
        FacebookSdk.sdkInitialize(applicationContext)
        // App-resume ads are turned off while SplashActivity is in front.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        Admob.getInstance().setNumToShowAds(0)
        setUpAdjust()

        // Registered last, so isStartApp (true from construction) is still untouched when the
        // first activity is created.
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * Builds an Adjust config with verbose logging and background sending, then starts and enables
     * the SDK; session tracking also depends on the onResume and onPause calls further down.
     */
    private fun setUpAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = "production"
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE) // Enable verbose logging
        config.setDefaultTracker("YOUR_ADJUST_APP_TOKEN")
        config.setSendInBackground(true)  // Enable sending data in background

        Adjust.onCreate(config)
        Adjust.setEnabled(true)
    }

    /**
     * Runs synchronously inside onCreate, so the seeded rows exist before any activity queries
     * them.
     */
    private fun setUpDatabase() {
        myAppDatabase = MyAppDatabase.getInstance(this)
        // With the safe calls, a null database makes the comparison false and skips seeding.
        // Otherwise 13 sounds go into an empty table: mute, vibrate, beep and azan_0 to azan_9.
        // Beep is the only one with active true. The first six have download true and azan_3 to
        // azan_9 have false.
        if (myAppDatabase?.soundDao()?.getSizeListSound() == 0) {
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_mute,
                    getString(R.string.mute),
                    R.raw.beep,
                    active = false,
                    download = true
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_vibrate,
                    getString(R.string.vibrate),
                    R.raw.beep,
                    false,
                    true
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_beep,
                    getString(R.string.beep),
                    R.raw.beep,
                    active = true,
                    download = true
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_0),
                    R.raw.azan_0,
                    active = false,
                    download = true
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_1),
                    R.raw.azan_1,
                    active = false,
                    download = true
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_2),
                    R.raw.azan_2,
                    active = false,
                    download = true
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_3),
                    R.raw.azan_3,
                    active = false,
                    download = false
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_4),
                    R.raw.azan_4,
                    active = false,
                    download = false
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_5),
                    R.raw.azan_5,
                    active = false,
                    false
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_6),
                    R.raw.azan_6,
                    active = false,
                    download = false
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_7),
                    R.raw.azan_7,
                    active = false,
                    download = false
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_8),
                    R.raw.azan_8,
                    active = false,
                    download = false
                )
            )
            myAppDatabase?.soundDao()?.insertSound(
                SoundModel(
                    R.drawable.ic_ps_azan,
                    getString(R.string.azan_9),
                    R.raw.azan_9,
                    active = false,
                    download = false
                )
            )
        }


        // Any count below six wipes the table before the defaults are inserted. For example, four
        // leftover rows are deleted and six fresh ones written, which can drop user edits. Six or
        // more rows are left as they are.
        if (myAppDatabase!!.alarmDao().getSizeListAlarm() < 6 ){
            myAppDatabase!!.alarmDao().deleteAllAlarm()
            // Each default alarm is inactive and unmuted, uses the beep sound, and has a fixed
            // "HH:mm" time string.
            myAppDatabase!!.alarmDao().insertAlarm(AlarmModel(R.drawable.ic_prayer_fajr,"Fajr", "04:11","",5,R.raw.beep,1,false,
                isMute = false, isActive = false))
            myAppDatabase!!.alarmDao().insertAlarm(AlarmModel(R.drawable.ic_prayer_sunrise,"Sunrise", "05:31","",5,R.raw.beep,1,false,
                isMute = false, isActive = false))
            myAppDatabase!!.alarmDao().insertAlarm(AlarmModel(R.drawable.ic_prayer_dhuhr,"Dhuhr", "12:04","",5,R.raw.beep,1,false,
                isMute = false, isActive = false))
            myAppDatabase!!.alarmDao().insertAlarm(AlarmModel(R.drawable.ic_prayer_asr,"Asr", "15:32","",5,R.raw.beep,1,false,
                isMute = false, isActive = false))
            myAppDatabase!!.alarmDao().insertAlarm(AlarmModel(R.drawable.ic_prayer_maghrib,"Maghrib", "18:35","",5,R.raw.beep,1,false,
                isMute = false, isActive = false))
            myAppDatabase!!.alarmDao().insertAlarm(AlarmModel(R.drawable.ic_prayer_isha,"Isha", "19:50","",5,R.raw.beep,1,false,
                isMute = false, isActive = false))
        }
    }

    /**
     * Fills the inherited adsConfig before CommonAd.init, so init receives the finished
     * configuration. Admob behaviour flags are set after init.
     */
    fun initAds() {
        adsConfig.setMediationProvider(0)
        adsConfig.setVariant(true)
        adsConfig.setIdAdResume(getString(R.string.resume))
        adsConfig.setListDeviceTest(listDeviceTest)
        adsConfig.setMediationFloor(1)
        CommonAd.getInstance().init(this, adsConfig, false)
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        Admob.getInstance().setDisableAdResumeWhenClickAds(true)
    }

    /**
     * Until SplashActivity itself has been created, any other activity is redirected to
     * SplashActivity and its task is finished. An example is a screen restored after the process
     * was killed. The first SplashActivity creation clears the flag through the else branch, and
     * from then on every activity opens normally.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isStartApp && activity::class.java.name != SplashActivity::class.java.name) {
            val intent = Intent(activity, SplashActivity::class.java)
            activity.startActivity(intent)
            activity.finishAffinity()
        } else {
            isStartApp = false
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Tells Adjust the app is in the foreground each time any activity resumes.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    /**
     * Paired with onActivityResumed so Adjust sees the app leave the foreground.
     */
    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Starts true for each new process, which is why a restored process always passes through the
     * splash redirect once.
     */
    private var isStartApp = true
}
