/*
 * Holds the current ad switches and timing values as static fields, with defaults set here. It
 * also gives helpers that read Firebase Remote Config values by key. initRemoteConfig clears the
 * config, waits two seconds, then applies settings and defaults and fetches. The caller's listener
 * runs when that fetch finishes. The two interval checks compare the current time against
 * timestamps kept in TimeIntervalUtils.
 */
package com.obridor.prayeralarm.ads;

import android.os.Handler;

import com.obridor.prayeralarm.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ConstantRemote {
    public static boolean native_language = true;
    public static boolean inter_intro = false;
    public static boolean native_intro = true;
    public static boolean native_permission = true;
    public static boolean inter_permission = true;
    public static boolean banner_collapsible_home = true;
    public static boolean native_prayertime = true;
    public static boolean inter_prayertime = true;
    public static boolean native_prayertime_settings = true;
    public static boolean banner_all = true;

    public static boolean inter_splash = true;
    public static boolean banner_splash = true;
    public static boolean open_splash = true;


    public static boolean resume = true;

    /**
     * One element, the whole string "1,2,3", not three separate elements.
     */
    public static ArrayList<String> show_language = new ArrayList<>(Collections.singletonList("1,2,3"));
    public static boolean show_intro = true;
    public static ArrayList<String> rate_aoa_inter_splash = new ArrayList<>(Arrays.asList("30", "70"));
    public static boolean show_ump = true;
    /**
     * Seconds; the interval checks below multiply it by 1000 to get milliseconds.
     */
    public static Long interval_interstitial_from_start = 15L;
    public static Long interval_between_interstitial = 20L;


    /**
     * True once 15 s (15 * 1000 = 15000 ms) have passed since the stored start time. While that
     * time is still 0, the elapsed value is the full epoch time, so the check passes.
     */
    public static boolean isTimeShowInterFromStart() {
        return System.currentTimeMillis() - TimeIntervalUtils.INSTANCE.getTimeShowInterFromStart() >= interval_interstitial_from_start * 1000;
    }

    public static boolean isTimeShowInterFromBetween() {
        return System.currentTimeMillis() - TimeIntervalUtils.INSTANCE.getTimeShowInterFromBetween() >= interval_between_interstitial * 1000;
    }

    public static boolean getRemoteConfigBoolean(String adsNativeLang) {
        return FirebaseRemoteConfig.getInstance().getBoolean(adsNativeLang);
    }

    /**
     * Splits the value on commas, for example "30,70" becomes ["30", "70"]; pieces are not
     * trimmed.
     */
    public static ArrayList<String> getRemoteConfigString(String ratePercentInterSplash) {
        String[] spilterRate = FirebaseRemoteConfig.getInstance().getString(ratePercentInterSplash).split(",");
        return new ArrayList<>(Arrays.asList(spilterRate));
    }

    /**
     * Same as above but splits on underscores, for example "a_b" becomes ["a", "b"].
     */
    public static ArrayList<String> getRemoteConfigOpenSplash(String remoteConfigParam) {
        String[] parts = FirebaseRemoteConfig.getInstance().getString(remoteConfigParam).split("_");
        return new ArrayList<>(Arrays.asList(parts));
    }

    public static long getRemoteConfigLong(String remoteConfigParam) {
        return FirebaseRemoteConfig.getInstance().getLong(remoteConfigParam);
    }

    public static void initRemoteConfig(OnCompleteListener<Boolean> onCompleteListener) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // reset() wipes the instance's fetched, activated and default values before new settings
        // are applied.
        remoteConfig.reset();
        // Fetches made within 3600 seconds of the last one are served from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        // Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the main thread. The listener fires only after the 2000 ms
        // delay plus the fetch time.
        new Handler().postDelayed(() -> {
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            // The Boolean result of fetchAndActivate reports whether newly fetched values were
            // activated.
            remoteConfig.fetchAndActivate().addOnCompleteListener(onCompleteListener);
        }, 2000);
    }
}
