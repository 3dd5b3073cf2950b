// Stand-in for the private ads library's ad eligibility check: ads are always allowed (and then never load).
package com.ads.sapp.util;

import android.content.Context;
import android.view.View;

import java.util.List;

public class CheckAds {
    private static CheckAds instance;

    public static synchronized CheckAds getInstance() {
        if (instance == null) {
            instance = new CheckAds();
        }
        return instance;
    }

    public static void checkAds(View view, String type) {
    }

    public void init(Context context, List<String> listDriveId, boolean isCheck) {
    }

    public boolean isShowAds(Context context) {
        return true;
    }
}
