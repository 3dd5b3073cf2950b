// Stand-in for the private ads library's interstitial holder; here it never holds a loaded ad.
package com.ads.sapp.ads.wrapper;

public class ApInterstitialAd {
}
