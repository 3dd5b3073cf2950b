// Stand-in for the private ads library's config object; no ad loads, so the values set on it are not used.
package com.ads.sapp.config;

import java.util.List;

public class AdsConfig {
    public void setMediationProvider(int mediationProvider) {
    }

    public void setVariant(boolean variant) {
    }

    public void setIdAdResume(String idAdResume) {
    }

    public void setListDeviceTest(List<String> listDeviceTest) {
    }

    public void setMediationFloor(int mediationFloor) {
    }
}
