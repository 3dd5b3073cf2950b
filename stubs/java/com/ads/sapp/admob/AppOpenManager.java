// Stand-in for the private ads library's app-open ad manager: no app-open ad ever loads or shows.
package com.ads.sapp.admob;

import android.app.Activity;

import com.ads.sapp.funtion.AdCallback;

import java.util.List;

public class AppOpenManager {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void enableAppResume() {
    }

    public void disableAppResume() {
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void loadOpenAppAdSplashFloorCheck(Activity activity, List<String> listId, boolean isShow,
                                              AdCallback callback) {
        if (callback != null) {
            callback.onNextAction();
        }
    }
}
