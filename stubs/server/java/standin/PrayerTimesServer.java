// Stand-in for the public prayer-times service behind CallApiObject (GET {base}/timings/{d-M-yyyy}):
// a local HTTP server that computes the times with adhan, the place's time zone with timeshape and the
// Hijri date with java.time.chrono.HijrahDate, answering in the public service's JSON shape.
package standin;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import net.iakovlev.timeshape.TimeZoneEngine;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

final class PrayerTimesServer extends LoopbackServer {

    private static final String PREFIX = "/v1/";
    private static final String TIMINGS = PREFIX + "timings/";

    private static final DateTimeFormatter PATH_DATE =
            DateTimeFormatter.ofPattern("d-M-uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter READABLE = DateTimeFormatter.ofPattern("dd MMM uuuu", Locale.ENGLISH);
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] HIJRI_MONTHS = {
            "Muharram", "Safar", "Rabi al-awwal", "Rabi al-thani", "Jumada al-ula", "Jumada al-akhirah",
            "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhu al-Qadah", "Dhu al-Hijjah"
    };
    /**
     * Only these eight method ids are accepted, and any other id answers 400, while the public
     * service also serves further ids.
     */
    private static final Map<Integer, String> METHOD_NAMES = new LinkedHashMap<>();

    static {
        METHOD_NAMES.put(0, "Shia Ithna-Ashari, Leva Institute, Qum");
        METHOD_NAMES.put(1, "University of Islamic Sciences, Karachi");
        METHOD_NAMES.put(2, "Islamic Society of North America (ISNA)");
        METHOD_NAMES.put(3, "Muslim World League");
        METHOD_NAMES.put(4, "Umm Al-Qura University, Makkah");
        METHOD_NAMES.put(5, "Egyptian General Authority of Survey");
        METHOD_NAMES.put(7, "Institute of Geophysics, University of Tehran");
        METHOD_NAMES.put(11, "Majlis Ugama Islam Singapura, Singapore");
    }

    private static TimeZoneEngine zones;

    private final Gson gson = new Gson();

    PrayerTimesServer() throws IOException {
        super(PREFIX, TIMINGS, "standin-timings");
    }

    /** Loads the world time-zone shapes once per JVM (a few seconds, about 200 MB of heap). */
    static synchronized TimeZoneEngine zones() {
        if (zones == null) {
            zones = TimeZoneEngine.initialize();
        }
        return zones;
    }

    private static final class BadRequest extends Exception {
        BadRequest(String reason) {
            super(reason);
        }
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Only GET is supported."));
                return;
            }
            Map<String, Object> body = timings(
                    exchange.getRequestURI().getPath().substring(TIMINGS.length()),
                    query(exchange.getRequestURI().getRawQuery()));
            send(exchange, 200, body);
        } catch (BadRequest e) {
            send(exchange, 400, error(400, "BAD_REQUEST", e.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, "INTERNAL_SERVER_ERROR", String.valueOf(e)));
        }
    }

    private Map<String, Object> timings(String datePath, Map<String, String> params) throws BadRequest {
        LocalDate date;
        try {
            date = LocalDate.parse(datePath, PATH_DATE);
        } catch (DateTimeParseException e) {
            throw new BadRequest("Please specify a valid date in the format DD-MM-YYYY.");
        }
        double latitude = coordinate(params, "latitude", 90);
        double longitude = coordinate(params, "longitude", 180);
        int method = integer(params, "method");
        if (!METHOD_NAMES.containsKey(method)) {
            throw new BadRequest("Please specify a valid method.");
        }
        int school = params.containsKey("school") ? integer(params, "school") : 0;
        if (school != 0 && school != 1) {
            throw new BadRequest("Please specify a valid school (0 or 1).");
        }
        HijrahDate hijri;
        try {
            hijri = HijrahDate.from(date);
        } catch (DateTimeException e) {
            throw new BadRequest("The date is outside the supported Hijri range.");
        }
        Optional<ZoneId> found = zones().query(latitude, longitude);
        if (!found.isPresent()) {
            throw new BadRequest("No time zone is known for these coordinates.");
        }
        ZoneId zone = found.get();

        CalculationParameters parameters = parameters(method);
        parameters.madhab = school == 1 ? Madhab.HANAFI : Madhab.SHAFI;
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth()), parameters);

        // Only these seven timings are sent, while the public service also returns entries such as
        // Imsak and Midnight.
        Map<String, Object> timings = new LinkedHashMap<>();
        timings.put("Fajr", hhmm(times.fajr, zone));
        timings.put("Sunrise", hhmm(times.sunrise, zone));
        timings.put("Dhuhr", hhmm(times.dhuhr, zone));
        timings.put("Asr", hhmm(times.asr, zone));
        // Sunset and Maghrib always carry the same value here, while the public service gives
        // methods 0 and 7 a Maghrib set by a sun angle, later than sunset.
        timings.put("Sunset", hhmm(times.maghrib, zone));
        timings.put("Maghrib", hhmm(times.maghrib, zone));
        timings.put("Isha", hhmm(times.isha, zone));

        // The Gregorian and Hijri blocks lack the weekday field that the public service includes.
        Map<String, Object> gregorian = new LinkedHashMap<>();
        gregorian.put("date", date.format(DateTimeFormatter.ofPattern("dd-MM-uuuu")));
        gregorian.put("day", String.format("%02d", date.getDayOfMonth()));
        gregorian.put("month", month(date.getMonthValue(),
                date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH)));
        gregorian.put("year", String.valueOf(date.getYear()));

        int hDay = hijri.get(ChronoField.DAY_OF_MONTH);
        int hMonth = hijri.get(ChronoField.MONTH_OF_YEAR);
        int hYear = hijri.get(ChronoField.YEAR);
        Map<String, Object> designation = new LinkedHashMap<>();
        designation.put("abbreviated", "AH");
        designation.put("expanded", "Anno Hegirae");
        Map<String, Object> hijriMap = new LinkedHashMap<>();
        hijriMap.put("date", String.format("%02d-%02d-%d", hDay, hMonth, hYear));
        hijriMap.put("day", String.format("%02d", hDay));
        hijriMap.put("month", month(hMonth, HIJRI_MONTHS[hMonth - 1]));
        hijriMap.put("year", String.valueOf(hYear));
        hijriMap.put("designation", designation);

        Map<String, Object> dateInfo = new LinkedHashMap<>();
        dateInfo.put("readable", date.format(READABLE));
        dateInfo.put("timestamp", String.valueOf(date.atStartOfDay(zone).toEpochSecond()));
        dateInfo.put("gregorian", gregorian);
        dateInfo.put("hijri", hijriMap);

        Map<String, Object> methodMap = new LinkedHashMap<>();
        methodMap.put("id", method);
        methodMap.put("name", METHOD_NAMES.get(method));
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("latitude", latitude);
        meta.put("longitude", longitude);
        meta.put("timezone", zone.getId());
        meta.put("method", methodMap);
        meta.put("school", school == 1 ? "HANAFI" : "STANDARD");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("timings", timings);
        data.put("date", dateInfo);
        data.put("meta", meta);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("status", "OK");
        body.put("data", data);
        return body;
    }

    private static CalculationParameters parameters(int method) {
        switch (method) {
            case 0:
                return new CalculationParameters(16.0, 14.0, CalculationMethod.OTHER);
            case 1:
                return CalculationMethod.KARACHI.getParameters();
            case 2:
                return CalculationMethod.NORTH_AMERICA.getParameters();
            case 3:
                return CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
            case 4:
                return CalculationMethod.UMM_AL_QURA.getParameters();
            case 5:
                return CalculationMethod.EGYPTIAN.getParameters();
            case 7:
                return new CalculationParameters(17.7, 14.0, CalculationMethod.OTHER);
            default:
                return CalculationMethod.SINGAPORE.getParameters();
        }
    }

    private static Map<String, Object> month(int number, String en) {
        Map<String, Object> month = new LinkedHashMap<>();
        month.put("number", number);
        month.put("en", en);
        return month;
    }

    private static String hhmm(Date time, ZoneId zone) {
        return time.toInstant().atZone(zone).format(HH_MM);
    }

    private static double coordinate(Map<String, String> params, String name, double limit) throws BadRequest {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new BadRequest("Please specify a " + name + ".");
        }
        double d;
        try {
            d = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new BadRequest("Please specify a valid " + name + ".");
        }
        if (Double.isNaN(d) || d < -limit || d > limit) {
            throw new BadRequest("Please specify a valid " + name + " between -" + (int) limit + " and " + (int) limit + ".");
        }
        return d;
    }

    private static int integer(Map<String, String> params, String name) throws BadRequest {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new BadRequest("Please specify a " + name + ".");
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BadRequest("Please specify a valid " + name + ".");
        }
    }

    /**
     * Keys other than latitude, longitude, method and school are parsed but never read, while the
     * public service honours others such as tune and timezonestring.
     */
    private static Map<String, String> query(String raw) throws BadRequest {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8).trim());
            }
        } catch (IllegalArgumentException e) {
            throw new BadRequest("Malformed query string.");
        }
        return params;
    }

    private static Map<String, Object> error(int code, String status, String reason) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("status", status);
        body.put("data", reason);
        return body;
    }

    private void send(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        send(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
