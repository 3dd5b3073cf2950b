/*
 * Answers whether the device has a connected active network. It gives false for a null context, a
 * missing ConnectivityManager or no active network, and the UMP variant returns the same answer.
 */
package com.obridor.prayeralarm.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks. The UMP variant gates the ad calls and uses the same check.
 */
public class IsNetWork {

    public static boolean haveNetworkConnection(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo gives null when no default network exists, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean haveNetworkConnectionUMP(Context context) {
        return haveNetworkConnection(context);
    }
}
