// Stand-in for the ad-unit service behind ApiService.callAdsSplash() (GET {base}/ads_splash): a local HTTP
// server that answers the unit list (unit_order, unit_name, unit_id) read from stubs/server/ad_units.json.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

final class AdUnitServer extends LoopbackServer {

    private static final String PREFIX = "/prayeralarm/";
    private static final String ADS_SPLASH = PREFIX + "ads_splash";

    private final Path unitsFile = Paths.get("stubs/server/ad_units.json");

    AdUnitServer() throws IOException {
        super(PREFIX, ADS_SPLASH, "standin-ads");
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "[]".getBytes(StandardCharsets.UTF_8));
            } else if (!ADS_SPLASH.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "[]".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, Files.readAllBytes(unitsFile));
            }
        } catch (IOException e) {
            send(exchange, 500, "[]".getBytes(StandardCharsets.UTF_8));
        }
    }
}
