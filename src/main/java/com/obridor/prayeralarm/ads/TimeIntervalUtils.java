/*
 * Stores two millisecond timestamps in static fields, used by ConstantRemote's interstitial
 * interval checks. Reads go through the INSTANCE getters and writes go through the static setters.
 * Both fields share one value across the whole process.
 */
package com.obridor.prayeralarm.ads;

public class TimeIntervalUtils {

    /**
     * Starts at 0, which makes any elapsed-time check against it pass until a real time is set.
     */
    private static long timeShowInterFromStart = 0L;
    private static long timeShowInterFromBetween = 0L;

    public static final TimeIntervalUtils INSTANCE = new TimeIntervalUtils();


    public final long getTimeShowInterFromStart() {
        return timeShowInterFromStart;
    }

    public static void setTimeShowInterFromStart(long time) {
        TimeIntervalUtils.timeShowInterFromStart = time;
    }

    public final long getTimeShowInterFromBetween() {
        return timeShowInterFromBetween;
    }

    public static void setTimeShowInterFromBetween(long time) {
        TimeIntervalUtils.timeShowInterFromBetween = time;
    }
}
