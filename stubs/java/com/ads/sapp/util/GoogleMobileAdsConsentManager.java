// Stand-in for the private ads library's consent manager: consent is gathered and granted at once.
package com.ads.sapp.util;

import android.app.Activity;
import android.content.Context;

public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(boolean result);
    }

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager();
        }
        return instance;
    }

    public static boolean getConsentResult(Context context) {
        return true;
    }

    public void setSetTagForUnderAge(boolean underAge) {
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        listener.consentGatheringComplete(true);
    }

    public boolean canRequestAds() {
        return true;
    }
}
