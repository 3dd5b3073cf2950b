// Stand-in for the private ads library's banner callback: every hook does nothing unless overridden.
package com.ads.sapp.funtion;

public class BannerCallback {
    public void onCheckComplete() {
    }
}
