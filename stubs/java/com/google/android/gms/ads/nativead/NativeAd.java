// Stand-in for play-services-ads' NativeAd, named by the ads callbacks only; none is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
