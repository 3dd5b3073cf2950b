// Stand-ins for the app's two HTTP services: starts PrayerTimesServer and AdUnitServer on free loopback
// ports and points the app at them through the system properties "prayeralarm.timings.url" and
// "prayeralarm.ads.url" (read by CallApiObject and ApiService).
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StandIns {

    private static boolean started;

    private StandIns() {
    }

    /** Once per class loader; the time-zone data starts loading in the background. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            System.setProperty("prayeralarm.timings.url", new PrayerTimesServer().baseUrl());
            System.setProperty("prayeralarm.ads.url", new AdUnitServer().baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread warm = new Thread(PrayerTimesServer::zones, "standin-timezones");
        warm.setDaemon(true);
        warm.start();
        started = true;
    }
}
