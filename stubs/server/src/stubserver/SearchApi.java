// Stand-in backend server (replaces the app's production API and Google's directions / nearby-places
// endpoints): listing search, autocomplete, location filters, new-project search, nearby points of interest,
// saved searches, straight-line directions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.user;

/**
 * Registers search handlers that answer from the in-memory records held by Store. Most routes read
 * query or body parameters, filter the store's listings, projects, properties, locations or points
 * of interest through shared helpers such as ids, openMax, anyOrEqual and page, and wrap the
 * result in the response shape their caller expects. Listing search has two entry points, one
 * taking a JSON body and one a query string, and both go through sortListings and hits. Saved
 * searches are appended with an incrementing id and read back newest first for the requesting
 * user. The two map routes answer in the directions and nearby-search JSON layouts from the same
 * data.
 */
final class SearchApi {
    private SearchApi() {}

    /** Response list key : POI type in data/pois.json. */
    static final String[] POI_LISTS = {"schools:school", "train_stations:train_station", "bus_stations:bus_station", "hospitals:hospital",
            "banks:bank", "supermarkets:supermarket", "atms:atm", "restaurants:restaurant"};

    static void register(StubServer s) {
        Store st = s.store;

        s.route("POST aws/classified_with_params", r -> classifiedSearch(st, r.json()));
        s.route("GET aws/classified", r -> cloudSearch(st, r));

        s.route("GET search/location", r -> {
            String t = r.q("location");
            JsonArray locs = new JsonArray(), props = new JsonArray(), stations = new JsonArray(), schools = new JsonArray();
            for (JsonObject l : st.locations.values())
                if (J.contains(J.s(l, "name") + " " + st.parentName(J.i(l, "id")), t) && locs.size() < 10)
                    locs.add(J.o("id", J.i(l, "id"), "area", J.s(l, "name"), "parent", st.parentName(J.i(l, "id"))));
            for (JsonObject p : st.properties.values())
                if (J.contains(J.s(p, "name"), t) && props.size() < 10)
                    props.add(J.o("id", J.i(p, "id"), "name", J.s(p, "name"), "area", st.place(J.i(p, "location_id")), "category", J.s(p, "category")));
            for (JsonObject p : st.pois) {
                int loc = J.i(p, "location_id");
                boolean station = J.s(p, "type").equals("train_station"), school = J.s(p, "type").equals("school");
                if (!J.contains(J.s(p, "name"), t) || (station ? stations : schools).size() >= 10) continue;
                if (station) stations.add(J.copyStr(p, J.o("location_state", st.place(loc)), "name,lat,lng"));
                if (school) schools.add(J.copyStr(p, J.o("area", st.locName(loc), "location_state", st.state(loc)), "name,lat,lng"));
            }
            return ok(J.o("location", locs, "properties", props, "lrt_or_mrt", stations, "schools", schools), "OK");
        });

        s.route("GET search/coordinates", r -> {
            if (r.q("lat").isEmpty() || r.q("long").isEmpty()) throw new Fail("lat and long are required.");
            double lat = J.num(r.q("lat")), lng = J.num(r.q("long"));
            List<JsonObject> areas = new ArrayList<>(st.locations.values()), props = new ArrayList<>(st.properties.values());
            areas.removeIf(l -> J.i(l, "parent_id") == 0);
            areas.sort(Comparator.comparingDouble(l -> Store.km(l, lat, lng)));
            props.sort(Comparator.comparingDouble(p -> Store.km(p, lat, lng)));
            JsonArray la = new JsonArray(), pa = new JsonArray();
            for (JsonObject l : areas.subList(0, 3)) la.add(J.o("area", J.s(l, "name"), "parent", st.parentName(J.i(l, "id"))));
            for (JsonObject p : props.subList(0, 3)) pa.add(J.o("id", J.i(p, "id"), "name", J.s(p, "name"), "lat", J.s(p, "lat"), "long", J.s(p, "lng")));
            return J.o("status", true, "data", J.o("locations", la, "properties", pa));
        });

        s.route("GET search/states", r -> J.o("success", true, "status", true, "data", children(st, 0)));
        s.route("GET search/areas", r -> {
            JsonObject state = st.locations.get(J.id(r.q("state_id")));
            if (state == null || J.i(state, "parent_id") != 0)
                return J.o("success", false, "status", false, "message", "Unknown state " + r.q("state_id"), "data", new JsonArray());
            return J.o("success", true, "status", true, "data", children(st, J.i(state, "id")));
        });

        s.route("GET search/filter", r -> J.o("success", true, "status", true, "data", J.copy(st.config, new JsonObject(), "tenures,types")));

        s.route("GET search/newproperty", r -> {
            List<Integer> areaIds = ids(r.q("area_ids"));
            double[] price = {J.num(r.q("price_from")), openMax(r.query.get("price_to"))};
            double[] built = {J.num(r.q("build_up_from")), openMax(r.query.get("build_up_to"))};
            double lat = J.num(r.q("latitude")), lng = J.num(r.q("longitude")), radius = J.num(r.q("radius")) > 0 ? J.num(r.q("radius")) : 5000;
            boolean nearby = r.q("searchType").equals("nearby") && lat != 0 && lng != 0;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : st.projects.values()) {
                int loc = J.i(p, "location_id");
                List<Integer> chain = st.chain(loc);
                if (!J.contains(st.place(loc), r.q("location_name")) || !J.contains(J.s(p, "name"), r.q("property_name"))) continue;
                if (!chain.containsAll(areaIds) || !st.typeMatches(r.q("type"), J.s(p, "category")) || !anyOrEqual(r.q("tenure"), J.s(p, "tenure"))) continue;
                if (!overlaps(J.d(p, "price_from"), J.d(p, "price_to"), price) || !overlaps(J.d(p, "built_up_from"), J.d(p, "built_up_to"), built)) continue;
                if (J.d(p, "no_of_bedrooms_to") < J.num(r.q("bedroom")) || J.d(p, "no_of_bathrooms_to") < J.num(r.q("bathroom"))) continue;
                if (!r.q("property_id").isEmpty() && J.id(r.q("property_id")) != J.i(p, "property_id") && J.id(r.q("property_id")) != J.i(p, "id")) continue;
                if (!r.q("location_id").isEmpty() && !chain.contains(J.id(r.q("location_id")))) continue;
                if (!nearby || Store.km(p, lat, lng) * 1000 <= radius) found.add(p);
            }
            found.sort(Comparator.comparing((JsonObject p) -> -J.d(p, "featured")).thenComparing(p -> J.s(p, "created"), Comparator.reverseOrder()));
            JsonArray out = new JsonArray();
            for (JsonObject p : page(found, J.id(r.q("offset")), r.q("limit").isEmpty() ? 10 : J.id(r.q("limit")))) out.add(DetailApi.projectFields(st, p, r.user));
            JsonObject res = ok(out, "OK");
            res.addProperty("total_count", found.size());
            return res;
        });

        s.route("GET search/nearby", r -> nearby(st, r));

        s.route("GET search/featuredListing", r -> {
            List<JsonObject> featured = new ArrayList<>(st.projects.values());
            featured.removeIf(p -> J.i(p, "featured") != 1);
            JsonArray out = new JsonArray();
            for (JsonObject p : page(featured, 0, r.q("limit").isEmpty() ? 10 : J.id(r.q("limit"))))
                out.add(J.copy(J.o("price", J.rm(J.d(p, "price_from")), "listing", "New Project"), DetailApi.projectFields(st, p, r.user), "price,listing"));
            return ok(out, "OK");
        });

        // ---- saved searches ----
        s.route("POST bookmark/search", r -> {
            JsonObject u = user(r);
            if (!r.b("type").matches("[01]")) throw new Fail("Unknown search type: " + r.b("type"));
            JsonObject t = J.o("id", st.nextSearchId++, "user_id", J.i(u, "id"), "type", J.id(r.b("type")), "carpark", r.b("car_park"),
                    "property_id", r.b("property_id").isEmpty() ? null : J.id(r.b("property_id")),
                    "location_id", r.b("location_id").isEmpty() ? null : J.id(r.b("location_id")));
            J.copyStr(r.json(), t, "title,search_term,location_term,property_type,min_price,max_price,bedroom,bathroom,min_builtup,max_builtup,tenure,keywords,lat,lng,radius");
            boolean priced = J.num(r.b("min_price")) > 0 || J.num(r.b("max_price")) > 0;
            t.addProperty("price_range", priced ? "['" + (long) J.num(r.b("min_price")) + "','" + (long) J.num(r.b("max_price")) + "']" : "");
            t.addProperty("created_at", st.stamp());
            st.savedSearches.add(t);
            return ok(J.o("id", J.i(t, "id")), J.i(t, "type") == 1 ? "Search saved." : "Search recorded.");
        });

        s.route("GET search/bookmark_search_history", r -> {
            if (r.user == null && (r.token == null || r.token.isEmpty())) throw new Fail("Please log in to continue.", new JsonArray());
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (int i = st.savedSearches.size() - 1; i >= 0; i--) {
                JsonObject t = st.savedSearches.get(i);
                LocalDateTime at = LocalDateTime.parse(J.s(t, "created_at"), Store.SQL);
                if (J.i(t, "user_id") == J.i(u, "id"))
                    out.add(J.o("date", fmt(at, "dd MMM yyyy"), "day", fmt(at, "EEEE"), "time", fmt(at, "hh:mm a"), "search_terms", t));
            }
            return ok(out, "OK");
        });

        // ---- Google Maps stand-ins (same paths as on maps.googleapis.com) ----
        s.route("GET maps/api/directions/json", r -> directions(st, r));
        s.route("GET maps/api/place/nearbysearch/json", r -> places(st, r));
    }

    static JsonArray children(Store st, int parent) {
        JsonArray out = new JsonArray();
        for (JsonObject l : st.locations.values()) if (J.i(l, "parent_id") == parent) out.add(J.o("id", J.i(l, "id"), "name", J.s(l, "name")));
        return out;
    }

    static String fmt(LocalDateTime t, String pattern) { return t.format(DateTimeFormatter.ofPattern(pattern, Locale.US)); }

    // ---- listing search ----

    /** One listing's fields as the cloud-search index returns them (all strings). */
    static JsonObject fields(Store st, JsonObject l) {
        JsonObject a = st.agents.get(J.i(l, "agent_id"));
        int loc = J.i(l, "location_id");
        List<String> chain = new ArrayList<>();
        for (int id : st.chain(loc)) chain.add(String.valueOf(id));
        LocalDateTime created = LocalDateTime.parse(J.s(l, "created"), Store.SQL);
        JsonObject f = J.o("taggable_type", "property", "taggable_id", J.s(l, "property_id"), "price_total", String.valueOf((long) J.d(l, "price")),
                "price_psf", psf(l), "long", J.s(l, "lng"), "locations", chain, "locations_name", st.chainNames(loc), "keywords", l.get("keywords"),
                "created_on", created.format(Store.ISO_Z), "expiry", created.plusDays(90).format(Store.SQL), "user_name", J.s(a, "name"),
                "agent_id", J.s(a, "id"), "user_id", J.s(a, "id"), "agent_ad", "1", "agent_avatar", st.img(J.s(a, "avatar")), "agency_name", J.s(a, "company"),
                "agency_ecode", J.s(a, "ecode"), "agent_rencode", J.s(a, "ren_code"), "agent_shoutout", J.s(a, "shoutout"), "blurb_text", l.get("blurbs"),
                "image", st.img(J.first(l, "images")), "cover_image", st.img(J.first(l, "images")), "cover_id", "1", "env", J.s(st.config, "aws_env"), "domain", "1");
        return J.copyStr(l, f, "id,listing,property_name,size,layout,bath,carpark,category,tenure,furnishing,lat,package,auction,description");
    }

    static String psf(JsonObject l) { return String.format(Locale.US, "%.2f", J.d(l, "price") / Math.max(1, J.d(l, "size"))); }

    static int bedrooms(String layout) {
        Matcher m = Pattern.compile("\\d+").matcher(layout);
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    static int tier(JsonObject l) { return List.of("Deluxe", "Premium", "Premium Plus").indexOf(J.s(l, "package")) + 1; }

    /** POST aws/classified_with_params: the body CloudQuery.generateJsonParser writes. */
    static JsonObject classifiedSearch(Store st, JsonObject b) {
        long t0 = System.nanoTime();
        String prop = J.s(b, "property").trim(), loc = J.s(b, "location").trim(), kw = J.s(b, "searckKeywords").trim();
        boolean or = Boolean.parseBoolean(J.s(b, "orSearch"));
        List<Integer> areaIds = ids(J.s(b, "areaIds"));
        double minPrice = J.num(J.s(b, "minPrice")), maxPrice = openMax(J.s(b, "maxPrice"));
        Matcher range = Pattern.compile("'([0-9.]+)'").matcher(J.s(b, "priceRange"));
        if (minPrice == 0 && maxPrice == 0 && range.find()) {
            minPrice = J.num(range.group(1));
            maxPrice = range.find() ? J.num(range.group(1)) : 0;
        }
        double minBuild = J.num(J.s(b, "minBuild")), maxBuild = openMax(J.s(b, "maxBuild")), bath = J.d(b, "bath");
        int beds = J.i(b, "bedroomCount") > 0 ? J.i(b, "bedroomCount") : bedrooms(J.s(b, "bedroom")), section = J.i(b, "section");
        double lat = J.num(J.s(b, "latitude")), lng = J.num(J.s(b, "longitude")), radius = J.d(b, "radius") > 0 ? J.d(b, "radius") : 5000;
        boolean nearby = J.s(b, "searchType").equals("nearby") && lat != 0 && lng != 0;
        LocalDate today = LocalDate.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : st.listings.values()) {
            List<Integer> chain = st.chain(J.i(l, "location_id"));
            String name = J.s(l, "property_name"), places = String.join(" ", st.chainNames(J.i(l, "location_id")));
            if (J.has(b, "listingType") && !J.s(l, "listing").equalsIgnoreCase(J.s(b, "listingType"))) continue;
            if (or && !(prop.isEmpty() && loc.isEmpty())) {
                String p = prop.isEmpty() ? loc : prop, q = loc.isEmpty() ? prop : loc;
                if (!J.contains(name, p) && !J.contains(places, q)) continue;
            } else if (!J.contains(name, prop) || !J.contains(places, loc)) continue;
            if (!chain.containsAll(areaIds) || !st.typeMatches(J.s(b, "propertyType"), J.s(l, "category"))) continue;
            double price = J.d(l, "price"), size = J.d(l, "size");
            if ((minPrice > 0 && price < minPrice) || (maxPrice > 0 && price > maxPrice) || (minBuild > 0 && size < minBuild) || (maxBuild > 0 && size > maxBuild)) continue;
            if (bedrooms(J.s(l, "layout")) < beds || J.d(l, "bath") < bath || J.i(l, "carpark") < J.i(b, "carPark")) continue;
            if (!anyOrEqual(J.s(b, "tenure"), J.s(l, "tenure")) || !anyOrEqual(J.s(b, "furnishing"), J.s(l, "furnishing"))) continue;
            if (!J.contains(J.s(l, "description") + " " + String.join(" ", J.strs(l, "keywords")), kw)) continue;
            LocalDate done = LocalDate.parse(J.s(st.properties.get(J.i(l, "property_id")), "completion_date"));
            if ((section == 1 && done.isBefore(today)) || (section == 2 && done.isAfter(today)) || (section == 3 && J.i(l, "auction") != 1)) continue;
            if (J.has(b, "property_id") && J.id(J.s(b, "property_id")) != J.i(l, "property_id")) continue;
            if (J.has(b, "location_id") && !chain.contains(J.id(J.s(b, "location_id")))) continue;
            if (!nearby || Store.km(l, lat, lng) * 1000 <= radius) found.add(l);
        }
        sortListings(found, J.i(b, "sortType"));
        return hits(st, found, J.i(b, "startIndex"), J.has(b, "limit") ? J.i(b, "limit") : 10, t0);
    }

    /** 0 relevance (package tier, then newest), 1 price up, 2 price down, 3 newest. */
    static void sortListings(List<JsonObject> list, int sort) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject l) -> J.s(l, "created")).reversed();
        Comparator<JsonObject> price = Comparator.comparingDouble(l -> J.d(l, "price"));
        list.sort(sort == 1 ? price : sort == 2 ? price.reversed() : sort == 3 ? newest : Comparator.comparingInt((JsonObject l) -> -tier(l)).thenComparing(newest));
    }

    static JsonObject hits(Store st, List<JsonObject> found, int start, int size, long t0) {
        JsonArray hit = new JsonArray();
        for (JsonObject l : page(found, start, size)) hit.add(J.o("id", J.s(l, "id"), "fields", fields(st, l)));
        return J.o("status", J.o("rid", Long.toHexString(st.random.nextLong()), "time-ms", (System.nanoTime() - t0) / 1_000_000),
                "hits", J.o("found", found.size(), "start", start, "hit", hit));
    }

    /** GET aws/classified: prefix queries ("(and (prefix field=property_name 'Vis'))"), field:'value' terms or plain text. */
    static JsonObject cloudSearch(Store st, StubServer.Req r) {
        long t0 = System.nanoTime();
        String q = r.q("q");
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        Matcher m = Pattern.compile("(prefix field=)?(\\w+)[: ]'((?:[^'\\\\]|\\\\.)*)'").matcher(q);
        while (m.find()) {
            boolean prefix = m.group(1) != null;
            String field = m.group(2), term = m.group(3).replace("\\'", "'").toLowerCase();
            tests.add(f -> prefix ? J.s(f, field).toLowerCase().startsWith(term) : J.contains(J.s(f, field), term));
        }
        if (tests.isEmpty() && !q.equals("matchall"))
            tests.add(f -> J.contains(J.s(f, "property_name") + " " + J.s(f, "locations_name") + " " + J.s(f, "description") + " " + J.s(f, "category"), q));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : st.listings.values()) if (tests.stream().allMatch(t -> t.test(fields(st, l)))) found.add(l);
        String sort = r.q("sort");
        sortListings(found, sort.startsWith("price_total asc") ? 1 : sort.startsWith("price_total desc") ? 2 : sort.startsWith("created_on") ? 3 : 0);
        return hits(st, found, J.id(r.q("start")), r.q("size").isEmpty() ? 10 : J.id(r.q("size")), t0);
    }

    // ---- nearby ----

    /** POIs within radius metres of "lat,lng" (type all or one list), or matching a keyword anywhere. */
    static JsonObject nearby(Store st, StubServer.Req r) {
        double[] c = latLng(r.q("location"));
        double radius = J.num(r.q("radius")) > 0 ? J.num(r.q("radius")) : 1000;
        String type = r.q("type").toLowerCase(), kw = r.q("keyword");
        boolean all = type.isEmpty() || type.equals("all");
        JsonObject amenities = new JsonObject();
        for (String kv : POI_LISTS) {
            String key = kv.split(":")[0], poiType = kv.split(":")[1];
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : st.pois) {
                double km = c == null ? 0 : Store.km(p, c[0], c[1]);
                if (!(all || type.equals(key) || type.equals(poiType)) || !J.s(p, "type").equals(poiType) || !J.contains(J.s(p, "name"), kw)) continue;
                if (kw.isEmpty() && (c == null || km * 1000 > radius)) continue;
                int loc = J.i(p, "location_id");
                list.add(J.copyStr(p, J.o("area", st.locName(loc), "distance", Math.round(km * 100) / 100.0, "location_state", st.place(loc), "type", label(p)), "name,lat,lng"));
            }
            list.sort(Comparator.comparingDouble(o -> J.d(o, "distance")));
            amenities.add(key, J.el(list));
        }
        JsonArray props = new JsonArray(), locs = new JsonArray();
        for (JsonObject p : st.properties.values())
            if ((all || type.equals("property")) && J.contains(J.s(p, "name"), kw) && (!kw.isEmpty() || (c != null && Store.km(p, c[0], c[1]) * 1000 <= radius)))
                props.add(J.copyStr(p, new JsonObject(), "name,lat,lng"));
        amenities.add("properties", props);
        for (JsonObject l : st.locations.values())
            if (!kw.isEmpty() && J.contains(J.s(l, "name"), kw))
                locs.add(J.copyStr(l, J.o("area", J.s(l, "name"), "parent", st.parentName(J.i(l, "id")), "location_state", st.state(J.i(l, "id"))), "lat,lng"));
        return J.o("status", true, "message", "OK", "data", J.o("locations", locs, "nearby_amenities", amenities));
    }

    static String label(JsonObject p) {
        String t = J.s(p, "type"), n = J.s(p, "name");
        if (t.equals("train_station")) return n.startsWith("MRT") ? "MRT" : "LRT";
        return Character.toUpperCase(t.charAt(0)) + t.substring(1).replace('_', ' ');
    }

    /** "lat,lng" -> {lat, lng}; null when not two numbers. */
    static double[] latLng(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- Google stand-ins ----

    /** Google's directions JSON along the straight line between the points (a place name is looked up in the data). */
    static JsonObject directions(Store st, StubServer.Req r) {
        // Only checks that a key is present, so any non-empty key is accepted here, whereas the
        // directions service rejects keys it does not recognise.
        if (r.q("key").isEmpty()) return J.o("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "routes", new JsonArray());
        // Names match here only when they equal, ignoring case, a point of interest, property or
        // location name in the data; anything else must be a literal "lat,lng". The directions
        // service geocodes free-text addresses.
        double[] o = resolve(st, r.q("origin")), d = resolve(st, r.q("destination"));
        if (o == null || d == null) return J.o("status", "NOT_FOUND", "routes", new JsonArray());
        List<double[]> pts = new ArrayList<>();
        // The route is always a straight line of nine evenly spaced points from origin to
        // destination. The directions service follows roads instead, and it can return
        // alternatives and several legs for waypoints, which this code never does.
        for (int i = 0; i <= 8; i++) pts.add(new double[]{o[0] + (d[0] - o[0]) * i / 8, o[1] + (d[1] - o[1]) * i / 8});
        // Travel time is the straight-line metres at a fixed 8.33 m/s, about 30 km/h, for every
        // trip. For example, 5000 m gives 600 s, shown as "5.0 km" and "10 mins". The directions
        // service derives durations from the road network and the travel mode.
        int metres = (int) Math.round(Store.km(o[0], o[1], d[0], d[1]) * 1000), secs = (int) Math.round(metres / 8.33);
        JsonObject dist = J.o("text", metres >= 1000 ? String.format(Locale.US, "%.1f km", metres / 1000.0) : metres + " m", "value", metres);
        JsonObject dur = J.o("text", Math.max(1, Math.round(secs / 60.0)) + " mins", "value", secs);
        JsonObject start = J.o("lat", o[0], "lng", o[1]), end = J.o("lat", d[0], "lng", d[1]), line = J.o("points", encodePolyline(pts));
        // The step always reports DRIVING whatever mode the request asks for.
        JsonObject step = J.o("distance", dist, "duration", dur, "start_location", start, "end_location", end,
                "html_instructions", "Head straight to the destination", "polyline", line, "travel_mode", "DRIVING");
        JsonObject leg = J.o("distance", dist, "duration", dur, "start_location", start, "end_location", end,
                "start_address", nearestPlace(st, o), "end_address", nearestPlace(st, d), "steps", J.a(step));
        JsonObject bounds = J.o("northeast", J.o("lat", Math.max(o[0], d[0]), "lng", Math.max(o[1], d[1])),
                "southwest", J.o("lat", Math.min(o[0], d[0]), "lng", Math.min(o[1], d[1])));
        return J.o("status", "OK", "routes", J.a(J.o("bounds", bounds, "legs", J.a(leg), "overview_polyline", line, "summary", "Straight line")));
    }

    /** Google Places nearby search over the points of interest. */
    static JsonObject places(Store st, StubServer.Req r) {
        double[] c = latLng(r.q("location"));
        // As with directions, any non-empty key passes here, while the nearby-search service
        // validates the key.
        String status = r.q("key").isEmpty() ? "REQUEST_DENIED" : c == null ? "INVALID_REQUEST" : null;
        if (status != null) return J.o("status", status, "results", new JsonArray(), "html_attributions", new JsonArray());
        // A missing radius falls back to 1000 m here. The nearby-search service requires a radius
        // unless results are ranked by distance.
        double radius = J.num(r.q("radius")) > 0 ? J.num(r.q("radius")) : 1000;
        Map<String, String> google = Map.of("subway_station", "train_station", "transit_station", "train_station", "grocery_or_supermarket", "supermarket", "food", "restaurant");
        String want = google.getOrDefault(r.q("type").toLowerCase(), r.q("type").toLowerCase());
        List<JsonObject> found = new ArrayList<>(st.pois);
        found.removeIf(p -> !(want.isEmpty() || J.s(p, "type").equals(want)) || !J.contains(J.s(p, "name"), r.q("keyword")) || Store.km(p, c[0], c[1]) * 1000 > radius);
        // Every match is sorted by distance and returned in one response. The nearby-search
        // service ranks by prominence by default and pages its results, up to 20 per page, with a
        // next_page_token.
        found.sort(Comparator.comparingDouble(p -> Store.km(p, c[0], c[1])));
        JsonArray results = new JsonArray();
        for (JsonObject p : found)
            results.add(J.o("name", J.s(p, "name"), "vicinity", st.place(J.i(p, "location_id")), "place_id", "stub-" + st.pois.indexOf(p),
                    "geometry", J.o("location", J.o("lat", J.d(p, "lat"), "lng", J.d(p, "lng"))), "types", J.a(J.s(p, "type"), "point_of_interest")));
        return J.o("html_attributions", new JsonArray(), "results", results, "status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    static double[] resolve(Store st, String s) {
        List<JsonObject> named = new ArrayList<>(st.pois);
        named.addAll(st.properties.values());
        named.addAll(st.locations.values());
        for (JsonObject o : named) if (J.s(o, "name").equalsIgnoreCase(s.trim())) return new double[]{J.d(o, "lat"), J.d(o, "lng")};
        return latLng(s);
    }

    static String nearestPlace(Store st, double[] c) {
        List<JsonObject> areas = new ArrayList<>(st.locations.values());
        areas.sort(Comparator.comparingDouble(l -> J.i(l, "parent_id") == 0 ? 1e9 : Store.km(l, c[0], c[1])));
        return st.place(J.i(areas.get(0), "id")) + ", Malaysia";
    }

    /** Google's encoded polyline format. */
    static String encodePolyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - pLat, lng - pLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    // ---- helpers ----

    /** Every number in a cloud-search fragment ("'1' locations:'11'") or a comma list ("1,11"). */
    static List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\d+").matcher(s); m.find(); ) out.add(Integer.parseInt(m.group()));
        return out;
    }

    /** An upper bound; 0 (none) for "", "0", "> N" and " N" (the client strips ">" and leaves the space). */
    static double openMax(String raw) { return raw == null || raw.contains(">") || raw.startsWith(" ") ? 0 : J.num(raw); }

    static boolean overlaps(double from, double to, double[] want) { return (want[0] <= 0 || to >= want[0]) && (want[1] <= 0 || from <= want[1]); }

    static boolean anyOrEqual(String want, String have) { return want.isEmpty() || want.equalsIgnoreCase("Any") || want.equalsIgnoreCase(have); }

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, limit <= 0 ? list.size() : Math.min(list.size(), from + limit));
    }
}
