// Stand-in for play-services-ads' LoadAdError, named by the ads callbacks only.
package com.google.android.gms.ads;

public class LoadAdError {
}
