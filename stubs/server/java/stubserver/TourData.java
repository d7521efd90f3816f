// Stand-in replacement of the app's API server: the tour data file (data/tour.json) with its relative times made absolute.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads the data file once. A time written as {"min": m} becomes now (whole minutes) + m minutes,
 * {"day": d} midnight and {"day": d, "time": "HH:mm"} that time of today + d days in Japan, all as
 * epoch seconds; "{server}" in a string becomes the server's URL.
 */
final class TourData {
    static final ZoneId JAPAN = ZoneId.of("Asia/Tokyo");
    final JsonObject root;
    private final long loadedAt = Instant.now().getEpochSecond();
    private final LocalDate today = LocalDate.ofInstant(Instant.ofEpochSecond(loadedAt), JAPAN);

    TourData(Path file, String serverUrl) throws IOException {
        root = convert(JsonParser.parseString(Files.readString(file)), serverUrl).getAsJsonObject();
    }

    private JsonElement convert(JsonElement e, String server) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(convert(x, server)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{server}", server));
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        Set<String> keys = o.keySet();
        if (keys.equals(Set.of("min"))) {
            return new JsonPrimitive(loadedAt / 60 * 60 + o.get("min").getAsLong() * 60);
        }
        if (keys.equals(Set.of("day")) || keys.equals(Set.of("day", "time"))) {
            LocalTime t = o.has("time") ? LocalTime.parse(o.get("time").getAsString()) : LocalTime.MIDNIGHT;
            return new JsonPrimitive(today.plusDays(o.get("day").getAsLong()).atTime(t).atZone(JAPAN).toEpochSecond());
        }
        JsonObject out = new JsonObject();
        o.entrySet().forEach(en -> out.add(en.getKey(), convert(en.getValue(), server)));
        return out;
    }

    /** The concert stages whose publish window holds now. */
    List<JsonObject> stages(long now) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : root.getAsJsonArray("concert_stage")) {
            JsonObject o = s.getAsJsonObject();
            if (o.get("publish_start_datetime").getAsLong() <= now && now <= o.get("publish_end_datetime").getAsLong()) out.add(o);
        }
        return out;
    }

    /** The sales venues of the published stages. */
    List<JsonObject> venues(long now) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stages(now)) s.getAsJsonArray("sales_venue").forEach(v -> out.add(v.getAsJsonObject()));
        return out;
    }

    JsonObject venue(String id, long now) {
        for (JsonObject v : venues(now)) if (v.get("sales_venue_id").getAsString().equals(id)) return v;
        return null;
    }

    /** Metres from the venue's check-in area centre (haversine). */
    static double distance(JsonObject venue, double lat, double lon) {
        JsonObject a = venue.getAsJsonObject("checkin_area");
        double p1 = Math.toRadians(a.get("latitude").getAsDouble()), p2 = Math.toRadians(lat);
        double dp = p2 - p1, dl = Math.toRadians(lon - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dp / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static boolean inArea(JsonObject venue, double lat, double lon) {
        return distance(venue, lat, lon) <= venue.getAsJsonObject("checkin_area").get("radius_m").getAsDouble();
    }

    /** The venue's schedule whose check-in window holds now, or null. */
    static JsonObject checkinSchedule(JsonObject venue, long now) {
        for (JsonElement s : venue.getAsJsonArray("sales_schedule")) {
            JsonObject o = s.getAsJsonObject();
            if (o.get("start_checkin_time").getAsLong() <= now && now <= o.get("end_checkin_time").getAsLong()) return o;
        }
        return null;
    }
}
