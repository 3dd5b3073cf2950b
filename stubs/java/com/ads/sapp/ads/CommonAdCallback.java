// Stand-in for the private ads library's interstitial callback: every hook does nothing unless overridden.
package com.ads.sapp.ads;

import com.ads.sapp.ads.wrapper.ApAdError;

public class CommonAdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdClosedByTime() {
    }

    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }
}
