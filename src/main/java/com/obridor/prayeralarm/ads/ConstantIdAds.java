/*
 * Keeps process-wide static lists of ad unit ID strings, one list per ad placement, along with one
 * shared interstitial ad object. Every list starts empty and nothing here fills it. Any code can
 * read or change the lists at any time, so their contents are whatever was last written to them.
 */
package com.obridor.prayeralarm.ads;

import com.ads.sapp.ads.wrapper.ApInterstitialAd;

import java.util.ArrayList;

 public class ConstantIdAds {
    public static ArrayList<String> open_splash = new ArrayList<>();
    public static ArrayList<String> banner_splash = new ArrayList<>();
    public static ArrayList<String> inter_splash = new ArrayList<>();
    public static ArrayList<String> native_language = new ArrayList<>();
    public static ArrayList<String> native_intro = new ArrayList<>();
    public static ArrayList<String> inter_intro = new ArrayList<>();
    public static ArrayList<String> native_permission = new ArrayList<>();
    public static ArrayList<String> inter_permission = new ArrayList<>();
    public static ArrayList<String> banner_collapsible = new ArrayList<>();
    public static ArrayList<String> native_prayertime = new ArrayList<>();
    public static ArrayList<String> inter_prayertime = new ArrayList<>();
    public static ArrayList<String> native_prayertime_settings = new ArrayList<>();
    public static ArrayList<String> banner_all = new ArrayList<>();
    public static ArrayList<String> listDriveID = new ArrayList<>();
    public static ArrayList<String> resume = new ArrayList<>();

    /**
     * Null until some code assigns it, so a read before that returns null.
     */
    public static ApInterstitialAd mInterPrayertime;

}
