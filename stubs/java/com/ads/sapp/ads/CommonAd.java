// Stand-in for the private ads library's interstitial facade: no interstitial ever loads; each call takes its no-ad path at once.
package com.ads.sapp.ads;

import android.app.Application;
import android.content.Context;

import com.ads.sapp.ads.wrapper.ApInterstitialAd;
import com.ads.sapp.config.AdsConfig;

import java.util.List;

public class CommonAd {
    private static CommonAd instance;

    public static synchronized CommonAd getInstance() {
        if (instance == null) {
            instance = new CommonAd();
        }
        return instance;
    }

    public void init(Application application, AdsConfig adsConfig, boolean enableDebug) {
    }

    public void loadSplashInterstitialAdsCheck(Context context, List<String> listId, long timeOut,
                                               long timeDelay, CommonAdCallback callback) {
        callback.onAdFailedToLoad(null);
    }

    /** Returns an ad that never becomes ready. */
    public ApInterstitialAd getInterstitialAds(Context context, List<String> listId) {
        return new ApInterstitialAd();
    }

    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd,
                                      CommonAdCallback callback, boolean shouldReloadAds) {
        callback.onNextAction();
    }
}
