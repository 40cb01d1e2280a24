// Stand-in backend server (replaces the app's production API): the records of data/*.json plus what the app
// stores at run time (users, tokens, PINs, bookmarks, searches, uploads...), kept in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the JSON files under dir once in the constructor and indexes each record array by its
 * "id", keeping file order. derive() then copies building fields such as location, coordinates,
 * category and tenure onto listings, projects and rooms, and turns day offsets into timestamps
 * relative to load time. Everything written later, including users, tokens, PINs, bookmarks, saved
 * searches and uploads, is held only in these fields and is never written back to disk. Location
 * helpers walk parent_id links up to a state, and type matching reads the type tree in config.
 */
final class Store {
    static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO_Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    final Path dir;
    String base = "";
    final LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
    final SecureRandom random = new SecureRandom();

    final JsonObject config;
    final Map<Integer, JsonObject> locations, properties, agents, listings, developers, projects, rooms, rentals, appointments, articles;
    final List<JsonObject> pois = new ArrayList<>(), chatGroups, users = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** "form|mobile" -> {pin, expiry in epoch seconds}. */
    final Map<String, String[]> pins = new HashMap<>();
    final Set<String> verifiedMobiles = new HashSet<>();
    final Map<Integer, LinkedHashSet<Integer>> classifiedBookmarks = new HashMap<>(), projectBookmarks = new HashMap<>();
    final List<JsonObject> savedSearches = new ArrayList<>(), enquiries = new ArrayList<>(), reports = new ArrayList<>(),
            checkIns = new ArrayList<>(), deviceTokens = new ArrayList<>(), resetRequests = new ArrayList<>(), notices = new ArrayList<>();
    /** user id -> {code, images, video, status}. */
    final Map<Integer, JsonObject> kyc = new HashMap<>();
    /** media name -> {mime type, bytes}. */
    final Map<String, Object[]> media = new HashMap<>();
    int nextUserId, nextSearchId = 1, nextAppointmentId, nextMediaId = 1;

    Store(Path dir) throws IOException {
        this.dir = dir;
        config = read("config.json").getAsJsonObject();
        locations = index(read("locations.json"));
        properties = index(read("properties.json"));
        agents = index(read("agents.json"));
        listings = index(read("listings.json"));
        JsonObject pr = read("projects.json").getAsJsonObject(), rm = read("rooms.json").getAsJsonObject();
        developers = index(pr.get("developers"));
        projects = index(pr.get("projects"));
        rooms = index(rm.get("rooms"));
        rentals = index(rm.get("rentals"));
        appointments = index(rm.get("appointments"));
        chatGroups = J.objs(rm.get("chat_groups"));
        articles = index(read("articles.json"));
        for (JsonElement e : read("pois.json").getAsJsonObject().getAsJsonArray("pois")) {
            var a = e.getAsJsonArray();
            pois.add(J.o("type", a.get(0), "name", a.get(1), "location_id", a.get(2), "lat", a.get(3), "lng", a.get(4)));
        }
        derive();
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    private static Map<Integer, JsonObject> index(JsonElement arr) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : J.objs(arr)) m.put(J.i(o, "id"), o);
        return m;
    }

    /** Fields that follow from the building, the location or today's date ("age" = days ago). */
    private void derive() {
        for (JsonObject l : listings.values()) {
            JsonObject p = properties.get(J.i(l, "property_id"));
            J.copy(p, l, "location_id,lat,lng,category,tenure").addProperty("property_name", J.s(p, "name"));
            l.addProperty("created", now.minusDays(J.i(l, "age")).minusHours(J.i(l, "id") % 7 + 1).format(SQL));
        }
        for (JsonObject pj : projects.values()) {
            JsonObject p = properties.get(J.i(pj, "property_id"));
            J.copy(p, pj, "name,location_id,lat,lng,category,tenure,no_of_units,maintenance_fee_psf,completion_date,facilities");
            pj.addProperty("no_of_towers", J.i(p, "no_of_block"));
            pj.addProperty("launch_date", now.minusDays(J.i(pj, "launch_age")).withHour(10).withMinute(0).withSecond(0).format(SQL));
            pj.addProperty("created", now.minusDays(J.i(pj, "age")).format(SQL));
        }
        for (JsonObject r : rooms.values()) {
            J.copy(properties.get(J.i(r, "property_id")), r, "location_id,lat,lng");
            r.addProperty("publish_at", now.minusDays(J.i(r, "age")).format(SQL));
        }
        for (JsonObject a : articles.values()) a.addProperty("date", now.minusDays(J.i(a, "age")).withHour(9).withMinute(0).withSecond(0).format(SQL));
        for (JsonObject a : appointments.values()) {
            a.addProperty("scheduled_at", now.toLocalDate().plusDays(J.i(a, "in_days")).atTime(LocalTime.parse(J.s(a, "time"))).format(SQL));
            a.addProperty("created_at", now.minusDays(J.i(a, "created_days_ago")).format(SQL));
            nextAppointmentId = Math.max(nextAppointmentId, J.i(a, "id") + 1);
        }
        for (JsonObject u : J.objs(config.get("users"))) {
            JsonObject c = u.deepCopy();
            setPassword(c, J.s(u, "password"));
            c.remove("password");
            c.addProperty("joined", now.minusDays(J.i(u, "joined_days")).format(SQL));
            c.addProperty("notification", 1);
            users.add(c);
            verifiedMobiles.add(J.s(c, "mobile_no"));
            nextUserId = Math.max(nextUserId, J.i(c, "id") + 1);
        }
    }

    // ---- URLs and media ----

    String url(String rel) { return base + "/" + rel; }

    String img(String colour) { return url("img/" + colour + ".png"); }

    /** Keeps uploaded bytes and returns the URL that serves them back. */
    String saveMedia(byte[] bytes, String mime) {
        String ext = mime.contains("png") ? ".png" : mime.contains("jp") ? ".jpg" : mime.startsWith("video") ? ".mp4" : ".bin";
        String name = "m" + (nextMediaId++) + ext;
        media.put(name, new Object[]{mime, bytes});
        return url("media/" + name);
    }

    /** "data:image/jpeg;base64,..." or bare base64 -> {mime, bytes}; null when empty or not base64. */
    static Object[] decodeDataUri(String s) {
        String mime = "application/octet-stream", data = s == null ? "" : s;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            mime = data.substring(5, comma).split(";")[0];
            data = data.substring(comma + 1);
        }
        try {
            byte[] b = Base64.getMimeDecoder().decode(data);
            return b.length == 0 ? null : new Object[]{mime, b};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- locations ----

    /** Location ids from the state down to the given location. */
    List<Integer> chain(int locId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject l = locations.get(locId); l != null; l = locations.get(J.i(l, "parent_id"))) out.add(J.i(l, "id"));
        Collections.reverse(out);
        return out;
    }

    List<String> chainNames(int locId) {
        List<String> out = new ArrayList<>();
        for (int id : chain(locId)) out.add(locName(id));
        return out;
    }

    String locName(int locId) { return J.s(locations.get(locId), "name"); }

    String parentName(int locId) { return locName(J.i(locations.get(locId), "parent_id")); }

    String state(int locId) { return locName(chain(locId).isEmpty() ? 0 : chain(locId).get(0)); }

    /** "Cheras, Kuala Lumpur". */
    String place(int locId) {
        List<String> n = chainNames(locId);
        Collections.reverse(n);
        return String.join(", ", n);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double km(JsonObject o, double lat, double lng) { return km(J.d(o, "lat"), J.d(o, "lng"), lat, lng); }

    // ---- property types ----

    /** "Residential" or "Commercial" for a category (a child or parent name of the type tree). */
    String categorySearch(String category) {
        for (JsonObject t : J.objs(config.getAsJsonObject("types").get("commercial")))
            if (J.s(t, "parent").equalsIgnoreCase(category) || children(t).contains(category.toLowerCase())) return "Commercial";
        return "Residential";
    }

    /** Whether a type filter ("", Residential, Commercial, a parent or a child name) matches comma-listed categories. */
    boolean typeMatches(String type, String categories) {
        if (type == null || type.isEmpty() || type.equalsIgnoreCase("Any") || type.equalsIgnoreCase("All")) return true;
        for (String c : categories.split(",")) {
            String cat = c.trim();
            if (type.equalsIgnoreCase("Residential") || type.equalsIgnoreCase("Commercial")) {
                if (categorySearch(cat).equalsIgnoreCase(type)) return true;
            } else if (cat.equalsIgnoreCase(type)) {
                return true;
            } else {
                for (String group : new String[]{"commercial", "residential"})
                    for (JsonObject t : J.objs(config.getAsJsonObject("types").get(group)))
                        if (J.s(t, "parent").equalsIgnoreCase(type) && children(t).contains(cat.toLowerCase())) return true;
            }
        }
        return false;
    }

    private static List<String> children(JsonObject typeGroup) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : J.objs(typeGroup.get("child"))) out.add(J.s(c, "name").toLowerCase());
        return out;
    }

    // ---- users ----

    /** "0123456789", "60123456789", "123456789", "+60 12-345 6789" -> "+60123456789" (as the app formats it). */
    static String mobile(String raw) {
        String s = raw == null ? "" : raw.replaceAll("[^0-9+]", "");
        return s.isEmpty() || s.startsWith("+") ? s : s.startsWith("6") ? "+" + s : s.startsWith("0") ? "+6" + s : "+60" + s;
    }

    static boolean validMobile(String normalised) { return normalised.matches("\\+60\\d{8,10}"); }

    JsonObject userById(int id) { return find(users, "id", String.valueOf(id)); }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users) if (J.s(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    JsonObject userByMobile(String mobile) { return find(users, "mobile_no", mobile); }

    JsonObject groupById(String groupChatId) { return find(chatGroups, "group_chat_id", groupChatId); }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (J.s(o, key).equals(value)) return o;
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    String newToken(JsonObject user) {
        String t = sha256(random.nextLong() + ":" + System.nanoTime()).substring(0, 48);
        tokens.put(t, J.i(user, "id"));
        return t;
    }

    void setPassword(JsonObject user, String password) {
        String salt = Long.toHexString(random.nextLong());
        user.addProperty("salt", salt);
        user.addProperty("password_hash", sha256(salt + password));
    }

    static boolean checkPassword(JsonObject user, String password) {
        return J.has(user, "password_hash") && sha256(J.s(user, "salt") + password).equals(J.s(user, "password_hash"));
    }

    String fullName(JsonObject u) { return u == null ? "" : (J.s(u, "first_name") + " " + J.s(u, "last_name")).trim(); }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    static String sha256(String s) { return hash("SHA-256", s); }

    static String md5(String s) { return hash("MD5", s); }

    private static String hash(String alg, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shared lookups ----

    boolean bookmarked(JsonObject user, int id, boolean project) {
        Set<Integer> s = user == null ? null : (project ? projectBookmarks : classifiedBookmarks).get(J.i(user, "id"));
        return s != null && s.contains(id);
    }

    /** The advertiser of a listing (its agent) or of a room (its owner): {id, name, email, image}. */
    JsonObject advertiser(int classifiedId) {
        JsonObject room = rooms.get(classifiedId), l = listings.get(classifiedId);
        if (room != null) {
            JsonObject u = userById(J.i(room, "owner_id"));
            return J.o("id", J.i(u, "id"), "name", fullName(u), "email", J.s(u, "email"), "image", J.has(u, "avatar") ? J.s(u, "avatar") : img("grey"));
        }
        JsonObject a = l == null ? null : agents.get(J.i(l, "agent_id"));
        return a == null ? null : J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "email", J.s(a, "email"), "image", img(J.s(a, "avatar")));
    }

    /** Name, picture and position of a listing or a room. */
    JsonObject item(int id) {
        JsonObject o = rooms.containsKey(id) ? rooms.get(id) : listings.get(id);
        return o == null ? null : J.o("name", J.s(o, rooms.containsKey(id) ? "title" : "property_name"), "image", img(J.first(o, "images")),
                "lat", J.d(o, "lat"), "lng", J.d(o, "lng"));
    }

    String stamp() { return LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(SQL); }
}
