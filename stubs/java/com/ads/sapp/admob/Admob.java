// Stand-in for the private ads library's Admob facade: no ad ever loads; each load takes its no-ad path at once.
package com.ads.sapp.admob;

import android.app.Activity;
import android.content.Context;

import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.funtion.BannerCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class Admob {
    private static Admob instance;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public void setNumToShowAds(int numShowAds) {
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
    }

    public void setDisableAdResumeWhenClickAds(boolean disableAdResumeWhenClickAds) {
    }

    public void loadBannerFloor(Activity activity, List<String> listId) {
    }

    public void loadCollapsibleBannerFloor(Activity activity, List<String> listId, String gravity) {
    }

    public void loadBannerSplash(Activity activity, List<String> listId, List<String> listDriveId,
                                 BannerCallback callback, int timeout) {
        callback.onCheckComplete();
    }

    public void loadNativeAd(Context context, List<String> listId, AdCallback callback) {
        callback.onAdFailedToLoad(null);
    }

    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }
}
