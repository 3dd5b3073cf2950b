// Stand-in for the private ads library's ad callback: every hook does nothing unless overridden.
package com.ads.sapp.funtion;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {
    public void onNextAction() {
    }

    public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
