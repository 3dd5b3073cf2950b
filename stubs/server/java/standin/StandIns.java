// Stand-ins for the app's two HTTP services: starts PrayerTimesServer and AdUnitServer on free loopback
// ports and points the app at them through the system properties "prayeralarm.timings.url" and
// "prayeralarm.ads.url" (read by CallApiObject and ApiService).
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StandIns {

    public static final String TIMINGS_URL_PROPERTY = "prayeralarm.timings.url";
    public static final String ADS_URL_PROPERTY = "prayeralarm.ads.url";

    private static PrayerTimesServer timings;
    private static AdUnitServer ads;

    private StandIns() {
    }

    public static synchronized void start() {
        if (timings != null) {
            return;
        }
        try {
            timings = new PrayerTimesServer("127.0.0.1", 0);
            ads = new AdUnitServer("127.0.0.1", 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        timings.start();
        ads.start();
        System.setProperty(TIMINGS_URL_PROPERTY, timings.baseUrl());
        System.setProperty(ADS_URL_PROPERTY, ads.baseUrl());
        Thread warm = new Thread(PrayerTimesServer::zones, "standin-timezones");
        warm.setDaemon(true);
        warm.start();
    }

    /** The properties keep the stopped addresses, so the app never falls back to an outside host. */
    public static synchronized void stop() {
        if (timings == null) {
            return;
        }
        timings.stop();
        ads.stop();
        timings = null;
        ads = null;
    }

    public static synchronized String timingsUrl() {
        return timings == null ? null : timings.baseUrl();
    }

    public static synchronized String adsUrl() {
        return ads == null ? null : ads.baseUrl();
    }
}
