// Stand-in for the private ads library's base Application: holds the ads config and test device list the app fills in.
package com.ads.sapp.application;

import android.app.Application;

import com.ads.sapp.config.AdsConfig;

import java.util.ArrayList;
import java.util.List;

public class AdsMultiDexApplication extends Application {
    protected AdsConfig adsConfig = new AdsConfig();
    protected List<String> listDeviceTest = new ArrayList<>();
}
