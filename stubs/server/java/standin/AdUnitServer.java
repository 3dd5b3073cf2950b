// Stand-in for the ad-unit service behind ApiService.callAdsSplash() (GET {base}/ads_splash): a local HTTP
// server that answers the unit list (unit_order, unit_name, unit_id) read from stubs/server/ad_units.json.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdUnitServer {

    public static final String PREFIX = "/prayeralarm/";
    private static final String ADS_SPLASH = PREFIX + "ads_splash";

    private final Path unitsFile;
    private final HttpServer server;
    private final ExecutorService executor;

    /** The unit list is read, on each request, from the system property "prayeralarm.ads.file" or else
     * stubs/server/ad_units.json under the working directory. */
    public AdUnitServer(String host, int port) throws IOException {
        unitsFile = Paths.get(System.getProperty("prayeralarm.ads.file", "stubs/server/ad_units.json"));
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-ads");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(ADS_SPLASH, this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PREFIX;
    }

    private void handle(HttpExchange exchange) throws IOException {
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
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
