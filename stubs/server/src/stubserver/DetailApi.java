// Stand-in backend server (replaces the app's production API): listing and new-project details, agents, related
// items, enquiries, reports, bookmarks, the dashboard and articles (JSON and small HTML pages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.user;

final class DetailApi {
    private DetailApi() {}

    static final String[] ICONS = {"teal", "blue", "green", "orange", "purple"};

    static void register(StubServer s) {
        Store st = s.store;

        s.route("GET search/classifieds", r -> ok(classifiedDetail(st, find(st.listings, r.q("id"), "Listing", null),
                r.q("month").isEmpty() ? 6 : Math.max(1, Math.min(12, J.id(r.q("month")))), r.user), "OK"));

        s.route("GET search/aboutproperty", r -> {
            // The id is a listing's (or a room's, or a building's): the answer is about its building.
            JsonObject l = st.listings.get(J.id(r.q("id"))), room = st.rooms.get(J.id(r.q("id"))), owner = l != null ? l : room;
            JsonObject p = find(st.properties, owner != null ? J.s(owner, "property_id") : r.q("id"), "Property", null);
            String posted = l != null ? J.s(l, "created") : room != null ? J.s(room, "publish_at") : "";
            return ok(J.o("about_property", J.o("no_of_units", J.i(p, "no_of_units"), "estimate_completion", year(p), "no_of_tenants", J.i(p, "no_of_tenants"),
                            "type", J.s(p, "category"), "tenure", J.s(p, "tenure"), "property_description", J.s(p, "description"),
                            "description", J.s(l != null ? l : p, "description")),
                    "features", J.o("land_title", J.s(p, "land_title"), "price_per_sqf", l != null ? "RM " + SearchApi.psf(l) : "-",
                            "maintenance_fee_psf", "RM " + J.s(p, "maintenance_fee_psf"), "no_of_block", J.i(p, "no_of_block"),
                            "no_of_storey", J.i(p, "no_of_storey"), "posted_date", posted.isEmpty() ? "" : date(posted)),
                    "facilities", facilities(st, J.strs(p, "facilities"))), "OK");
        });

        s.route("GET search/aboutagent", r -> {
            JsonObject a = find(st.agents, r.q("id"), "Agent", null);
            long listed = st.listings.values().stream().filter(l -> J.i(l, "agent_id") == J.i(a, "id")).count();
            return ok(J.copyStr(a, J.o("id", J.i(a, "id"), "company_name", J.s(a, "company"), "listed", listed, "deals", J.i(a, "deals"),
                    "mobile_no", J.s(a, "mobile"), "avatar_url", st.img(J.s(a, "avatar")),
                    "status", J.o("title", J.s(a.getAsJsonObject("status"), "title"), "color_code", J.s(a.getAsJsonObject("status"), "color"))),
                    "name,score,email,ren_code,introduction"), "OK");
        });

        s.route("GET search/relatedClassified", r -> {
            JsonObject base = find(st.listings, r.q("id"), "Listing", new JsonArray());
            List<JsonObject> related = new ArrayList<>(st.listings.values());
            related.removeIf(l -> l == base || !J.s(l, "listing").equals(J.s(base, "listing")) || relatedness(st, base, l) == 0);
            related.sort(Comparator.comparingInt((JsonObject l) -> -relatedness(st, base, l)).thenComparing(l -> J.s(l, "created"), Comparator.reverseOrder()));
            JsonArray out = new JsonArray();
            for (JsonObject l : SearchApi.page(related, J.id(r.q("offset")), limit(r.q("limit"))))
                out.add(J.copy(l, J.o("name", J.s(l, "property_name"), "price", price(l), "thumbnail_url", st.img(J.first(l, "images")),
                        "location_state", st.place(J.i(l, "location_id"))), "id,listing,category,layout,bath,carpark,size,tenure,furnishing,property_id,location_id"));
            return ok(out, "OK");
        });

        s.route("GET search/propertyDetail", r -> {
            if (st.rooms.containsKey(J.id(r.q("id")))) throw new Fail("Listing " + r.q("id") + " is a room for rent, not a new project.");
            return ok(projectDetail(st, find(st.projects, r.q("id"), "New project", null), r.user), "OK");
        });

        s.route("GET search/relatedProperty", r -> {
            JsonObject base = find(st.projects, r.q("id"), "New project", new JsonArray());
            List<JsonObject> others = new ArrayList<>(st.projects.values());
            others.remove(base);
            others.sort(Comparator.comparingDouble(p -> Store.km(p, J.d(base, "lat"), J.d(base, "lng"))));
            JsonArray out = new JsonArray();
            for (JsonObject p : SearchApi.page(others, J.id(r.q("offset")), limit(r.q("limit")))) out.add(projectFields(st, p, r.user));
            return ok(out, "OK");
        });

        s.route("POST enquiry/create", r -> {
            JsonObject project = st.projects.values().stream().filter(p -> J.s(p, "property_id").equals(r.b("property_id")) || J.s(p, "id").equals(r.b("property_id")))
                    .findFirst().orElseThrow(() -> new Fail("Please choose a project to enquire about."));
            if (r.b("name").isEmpty()) throw new Fail("Please enter your name.");
            if (!r.b("email").matches(UserApi.EMAIL)) throw new Fail("Please enter a valid email address.");
            String developer = J.s(st.developers.get(J.i(project, "developer_id")), "name");
            st.enquiries.add(J.copyStr(r.json(), J.o("project_id", J.i(project, "id"), "mobile_no", UserApi.validMobile(r.b("mobile_no")),
                    "user_id", r.user == null ? null : J.i(r.user, "id"), "at", st.stamp()), "property_id,name,email,description"));
            System.out.println("[stub-server] enquiry about " + J.s(project, "name") + " from " + r.b("email") + " forwarded to " + developer);
            return J.o("status", true, "message", "Your enquiry has been sent to " + developer + ".");
        });

        s.route("POST external/report_classified", r -> {
            if (st.item(J.id(r.q("classified_id"))) == null) throw new Fail("Listing " + r.q("classified_id") + " not found.");
            if (r.q("name").isEmpty()) throw new Fail("Please enter your name.");
            if (!r.q("email").matches(UserApi.EMAIL)) throw new Fail("Please enter a valid email address.");
            if (r.q("reason").isEmpty()) throw new Fail("Please tell us what is wrong with this listing.");
            st.reports.add(J.o("classified_id", J.id(r.q("classified_id")), "name", r.q("name"), "email", r.q("email"),
                    "mobile_no", Store.mobile(r.q("mobile_no")), "reason", r.q("reason"), "at", st.stamp()));
            return J.o("status", true, "message", "Thank you. Our team will review this listing.");
        });

        // ---- bookmarks ----
        s.route("POST bookmark/property", r -> toggle(st, r, "classified_ad_id", false));
        s.route("POST bookmark/new-property", r -> toggle(st, r, "developer_ad_id", true));
        s.route("GET bookmark/property", r -> {
            JsonArray out = new JsonArray();
            for (int id : newestFirst(st.classifiedBookmarks.get(J.i(user(r), "id")))) {
                JsonObject l = st.listings.get(id);
                out.add(J.copy(l, J.o("name", J.s(l, "property_name"), "price", price(l), "thumbnail_url", st.img(J.first(l, "images")),
                        "uploaded_photo", st.img(J.first(l, "images")), "location", st.place(J.i(l, "location_id")), "created_on", J.s(l, "created"),
                        "psf", (int) J.num(SearchApi.psf(l)), "taggable_id", J.i(l, "property_id"), "taggable_type", "property", "status", "active"),
                        "id,listing,category,layout,bath,carpark,size,tenure,furnishing,auction,package,description,agent_id"));
            }
            return ok(out, "OK");
        });
        s.route("GET bookmark/new-property", r -> {
            JsonArray out = new JsonArray();
            for (int id : newestFirst(st.projectBookmarks.get(J.i(user(r), "id")))) {
                JsonObject p = st.projects.get(id);
                out.add(J.copy(p, J.o("property_name", J.s(p, "name"), "price_from", J.rm(J.d(p, "price_from")),
                        "thumbnail_url", st.img(J.first(p, "images")), "location", st.place(J.i(p, "location_id"))), "id,name,no_of_bedrooms_from,no_of_bathrooms_from"));
            }
            return ok(out, "OK");
        });
        s.route("GET bookmark/get-ids", r -> {
            List<Integer> ids = new ArrayList<>();
            if (r.user != null) {
                ids.addAll(newestFirst(st.classifiedBookmarks.get(J.i(r.user, "id"))));
                ids.addAll(newestFirst(st.projectBookmarks.get(J.i(r.user, "id"))));
            }
            return ok(ids, "OK");
        });

        // ---- content ----
        s.route("GET dashboard/home", r -> {
            List<JsonObject> featured = new ArrayList<>(st.listings.values());
            featured.removeIf(l -> SearchApi.tier(l) < 2);
            SearchApi.sortListings(featured, 3);
            JsonArray f = new JsonArray(), np = new JsonArray(), news = new JsonArray(), content = new JsonArray();
            for (JsonObject l : SearchApi.page(featured, 0, 10))
                f.add(J.o("id", J.i(l, "id"), "name", J.s(l, "property_name"), "price", price(l), "location_state", st.place(J.i(l, "location_id")),
                        "thumbnail_url", st.img(J.first(l, "images")), "category", J.s(l, "category"), "listing_type", J.s(l, "listing")));
            for (JsonObject p : st.projects.values())
                np.add(J.copy(p, J.o("location_state", st.place(J.i(p, "location_id")), "thumbnail_url", st.img(J.first(p, "images"))), "id,name,category"));
            for (JsonObject a : articlesNewestFirst(st)) {
                if (J.s(a, "category").equals("News")) news.add(article(st, a));
                if (J.i(a, "featured") == 1) content.add(article(st, a));
            }
            return ok(J.o("featured", f, "new_properties", np, "latest_news", news, "featured_content", content), "OK");
        });

        s.route("GET dashboard/smartContent", r -> {
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (JsonObject a : articlesNewestFirst(st)) sections.computeIfAbsent(J.s(a, "category"), k -> new JsonArray()).add(article(st, a));
            JsonArray out = new JsonArray();
            sections.forEach((title, list) -> out.add(J.o("title", title, "data", list)));
            return ok(out, "OK");
        });

        s.route("GET search/smartContent", r -> {
            List<JsonObject> found = articlesNewestFirst(st);
            found.removeIf(a -> !J.contains(J.s(a, "title") + " " + J.s(a, "desc") + " " + J.s(a, "content") + " " + J.s(a, "category") + " " + J.s(a, "tags"), r.q("keyword")));
            JsonArray out = new JsonArray();
            for (JsonObject a : SearchApi.page(found, J.id(r.q("start")), r.q("limit").isEmpty() ? 15 : J.id(r.q("limit")))) out.add(article(st, a));
            return J.o("status", true, "message", "OK", "total_results", found.size(), "data", out);
        });

        s.route("GET search/related_articles", r -> {
            JsonObject l = st.listings.get(J.id(r.q("id"))), room = st.rooms.get(J.id(r.q("id")));
            if (l == null && room == null) throw new Fail("Listing " + r.q("id") + " not found.", new JsonArray());
            List<String> terms = new ArrayList<>(st.chainNames(J.i(l != null ? l : room, "location_id")));
            terms.addAll(l == null ? List.of("Room", "Rent") : J.strs(l, "keywords"));
            if (l != null) terms.addAll(List.of(J.s(l, "category"), J.s(l, "listing").equals("For Rent") ? "Rent" : "", J.i(l, "auction") == 1 ? "Auction" : ""));
            return ok(relatedArticles(st, terms, r), "OK");
        });

        s.route("GET search/related_articles_newprop", r -> {
            JsonObject p = find(st.projects, r.q("id"), "New project", new JsonArray());
            List<String> terms = new ArrayList<>(st.chainNames(J.i(p, "location_id")));
            for (String c : J.s(p, "category").split(",")) terms.add(c.trim());
            terms.addAll(J.strs(p, "keywords"));
            terms.add("New Launch");
            return ok(relatedArticles(st, terms, r), "OK");
        });
    }

    /** The record with that id, or a business failure "<what> <id> not found." carrying failData. */
    static JsonObject find(Map<Integer, JsonObject> records, String id, String what, Object failData) {
        JsonObject o = records.get(J.id(id));
        if (o == null) throw new Fail(what + " " + id + " not found.", failData);
        return o;
    }

    // ---- listings ----

    static JsonObject classifiedDetail(Store st, JsonObject l, int months, JsonObject user) {
        JsonObject p = st.properties.get(J.i(l, "property_id")), a = st.agents.get(J.i(l, "agent_id"));
        JsonArray images = new JsonArray();
        for (String c : J.strs(l, "images")) images.add(J.o("image", st.img(c)));
        String place = st.place(J.i(l, "location_id"));
        JsonObject d = J.o("price_total", String.valueOf((long) J.d(l, "price")), "price_psf", "RM " + SearchApi.psf(l), "bath", J.s(l, "bath"), "image", images,
                "location", J.o("name", place, "lat", J.s(l, "lat"), "lng", J.s(l, "lng")), "property", J.o("name", J.s(p, "name")),
                "property_details", J.o("no_of_units", J.i(p, "no_of_units"), "estimate_completion", year(p)), "developer", J.o("name", J.s(p, "developer")),
                "agent_details", J.o("agent_id", J.i(a, "id"), "agent_name", J.s(a, "name"), "agent_company", J.s(a, "company"),
                        "agent_email", J.s(a, "email"), "agent_contact", J.s(a, "mobile"), "agent_status", J.s(a.getAsJsonObject("status"), "title"),
                        "agent_ren_code", J.s(a, "ren_code"), "agent_ecode", J.s(a, "ecode"), "agent_image", st.img(J.s(a, "avatar"))),
                "facilities", facilities(st, J.strs(p, "facilities")), "sale_transactions", transactions(st, p, months),
                "share_content", J.s(p, "name") + ", " + place + " - " + price(l) + ". " + J.s(l, "description"), "agent_id", J.s(a, "id"),
                "expiry", LocalDateTime.parse(J.s(l, "created"), Store.SQL).plusDays(90).format(Store.SQL), "taggable_id", J.i(l, "property_id"),
                "taggable_type", "property", "bookmarked", st.bookmarked(user, J.i(l, "id"), false) ? 1 : 0, "create_on", J.s(l, "created"),
                "cover_id", 1, "env", J.s(st.config, "aws_env"), "user_id", J.i(a, "id"), "domain", 1, "name", J.s(p, "name"));
        return J.copy(l, d, "id,listing,description,furnishing,tenure,category,size,layout,carpark,auction,keywords,package");
    }

    static String price(JsonObject l) { return J.rm(J.d(l, "price")) + (J.s(l, "listing").equals("For Rent") ? "/month" : ""); }

    static String year(JsonObject building) { return J.s(building, "completion_date").substring(0, 4); }

    static String date(String sql) { return SearchApi.fmt(LocalDateTime.parse(sql, Store.SQL), "dd MMM yyyy"); }

    static JsonArray facilities(Store st, List<String> names) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.size(); i++) out.add(J.o("mobile_image", st.img(ICONS[i % ICONS.length]), "value", names.get(i)));
        return out;
    }

    /**
     * Monthly rows for the building over the last {@code months} months: the asking psf from its history, widened
     * by the psf of its listings posted that month; then a summary row over the period.
     */
    static JsonObject transactions(Store st, JsonObject p, int months) {
        JsonObject out = J.o("range", "");
        for (String type : new String[]{"For Sale", "For Rent"}) {
            List<String> hist = J.strs(p, type.equals("For Sale") ? "sale_psf" : "rent_psf");
            JsonArray rows = new JsonArray();
            int n = Math.min(months, hist.size()), listed = 0;
            double low = Double.MAX_VALUE, high = 0, sumAvg = 0, sumAsk = 0;
            for (int i = 0; i < n; i++) {
                LocalDate month = st.now.toLocalDate().minusMonths(n - 1 - i);
                double ask = J.num(hist.get(hist.size() - n + i)), lo = ask, hi = ask, sum = ask;
                int k = 1;
                listed = 0;
                for (JsonObject l : st.listings.values()) {
                    if (J.i(l, "property_id") != J.i(p, "id") || !J.s(l, "listing").equals(type)) continue;
                    LocalDate created = LocalDateTime.parse(J.s(l, "created"), Store.SQL).toLocalDate();
                    if (!created.isAfter(month.withDayOfMonth(month.lengthOfMonth()))) listed++;
                    if (created.getYear() == month.getYear() && created.getMonth() == month.getMonth()) {
                        double v = J.num(SearchApi.psf(l));
                        lo = Math.min(lo, v);
                        hi = Math.max(hi, v);
                        sum += v;
                        k++;
                    }
                }
                rows.add(J.o("month", SearchApi.fmt(month.atStartOfDay(), "MMM yyyy"), "avg_asking_price_psf", psf(ask), "lowest_psf", psf(lo),
                        "highest_psf", psf(hi), "average_psf", psf(sum / k), "total_listing", listed));
                low = Math.min(low, lo);
                high = Math.max(high, hi);
                sumAvg += sum / k;
                sumAsk += ask;
            }
            if (n > 0) {
                rows.add(J.o("month", n + " months", "avg_asking_price_psf", psf(sumAsk / n), "lowest_psf", psf(low), "highest_psf", psf(high),
                        "average_psf", psf(sumAvg / n), "total_listing", listed));
                out.addProperty("range", J.s(rows.get(0).getAsJsonObject(), "month") + " - " + J.s(rows.get(n - 1).getAsJsonObject(), "month"));
            }
            out.add(type.equals("For Sale") ? "for_sale" : "for_rent", rows);
        }
        return out;
    }

    static String psf(double v) { return String.format(Locale.US, "RM %,.2f psf", v); }

    static int relatedness(Store st, JsonObject a, JsonObject b) {
        List<Integer> ca = st.chain(J.i(a, "location_id")), cb = st.chain(J.i(b, "location_id"));
        return (J.i(a, "property_id") == J.i(b, "property_id") ? 3 : 0) + (J.s(a, "category").equals(J.s(b, "category")) ? 1 : 0)
                + (ca.get(ca.size() - 1).equals(cb.get(cb.size() - 1)) ? 2 : ca.get(0).equals(cb.get(0)) ? 1 : 0);
    }

    static JsonObject toggle(Store st, StubServer.Req r, String key, boolean project) {
        JsonObject off = J.o("bookmarked", false);
        if (r.user == null && (r.token == null || r.token.isEmpty())) throw new Fail("Please log in to bookmark.", off);
        JsonObject u = user(r);
        find(project ? st.projects : st.listings, r.b(key), "Item", off);
        Set<Integer> set = (project ? st.projectBookmarks : st.classifiedBookmarks).computeIfAbsent(J.i(u, "id"), k -> new LinkedHashSet<>());
        boolean now = !set.remove(J.id(r.b(key)));
        if (now) set.add(J.id(r.b(key)));
        return ok(J.o("bookmarked", now), now ? "Bookmarked." : "Bookmark removed.");
    }

    static List<Integer> newestFirst(Set<Integer> ids) {
        List<Integer> out = new ArrayList<>(ids == null ? Set.of() : ids);
        Collections.reverse(out);
        return out;
    }

    static int limit(String s) { return s.isEmpty() ? 10 : J.id(s); }

    // ---- new projects ----

    /** The keys of the new-project list models (newproperties.Data, relatednewproperty.Data). */
    static JsonObject projectFields(Store st, JsonObject p, JsonObject user) {
        JsonObject dev = st.developers.get(J.i(p, "developer_id"));
        int loc = J.i(p, "location_id");
        List<String> chain = new ArrayList<>();
        for (int id : st.chain(loc)) chain.add(String.valueOf(id));
        String created = J.s(p, "created"), image = st.img(J.first(p, "images"));
        long listings = st.listings.values().stream().filter(l -> J.i(l, "property_id") == J.i(p, "property_id")).count();
        JsonObject f = J.o("location_state", st.place(loc), "location_name", st.place(loc), "parent_ids", String.join(",", chain), "zoom", 15,
                "lowest_price", J.s(p, "price_from"), "highest_price", J.s(p, "price_to"), "estimate_completion", year(p),
                "keywords", String.join(",", J.strs(p, "keywords")), "thumbnail_url", image, "banner_url", image, "developer_logo", st.img(J.s(dev, "logo")),
                "website_url", J.s(dev, "website"), "facebook_url", "", "youtube_url", J.s(p, "youtube_url").isEmpty() ? null : J.s(p, "youtube_url"), "awards_enabled", "0", "classified_ad_count", String.valueOf(listings),
                "photo_count", String.valueOf(J.strs(p, "images").size()), "cover_id", 1, "domain", 1, "user_id", J.i(p, "developer_id"),
                "bookmarked", st.bookmarked(user, J.i(p, "id"), true) ? 1 : 0, "created_at", created, "created_on", created, "updated_at", created,
                "expiry_date", LocalDateTime.parse(created, Store.SQL).plusYears(1).format(Store.SQL));
        return J.copy(p, f, "id,name,property_id,developer_id,category,tenure,location_id,lat,lng,price_from,price_to,lowest_rental,highest_rental,"
                + "built_up_from,built_up_to,land_area_from,land_area_to,no_of_bedrooms_from,no_of_bedrooms_to,no_of_bathrooms_from,no_of_bathrooms_to,"
                + "no_of_units,no_of_towers,maintenance_fee_psf,launch_date,description,featured");
    }

    /** newpropertydetails.Data: the list keys plus developer info, galleries, facilities and texts. */
    static JsonObject projectDetail(Store st, JsonObject p, JsonObject user) {
        JsonObject d = projectFields(st, p, user), dev = st.developers.get(J.i(p, "developer_id"));
        d.addProperty("keywords", String.join(" ", J.strs(p, "keywords")));
        d.addProperty("psf", String.valueOf(Math.round(J.d(p, "price_from") / Math.max(1, J.d(p, "built_up_from")))));
        d.add("developer_info", J.o("developer_name", J.s(dev, "name"), "developer_logo", st.img(J.s(dev, "logo")), "developer_address", J.s(dev, "address"),
                "developer_website", J.s(dev, "website"), "developer_phones", J.s(dev, "phones")));
        List<String> gallery = new ArrayList<>(), plans = new ArrayList<>();
        for (String c : J.strs(p, "images")) gallery.add(st.img(c));
        for (String c : J.strs(p, "floor_plans")) plans.add(st.img(c));
        d.add("gallery", J.el(gallery));
        d.add("floorPlan_gallery", J.el(plans));
        d.add("normal_facilities", facilities(st, J.strs(p, "facilities")));
        d.add("security_facilities", facilities(st, J.strs(p, "security")));
        d.addProperty("share_content", J.s(p, "name") + " by " + J.s(dev, "name") + ", " + st.place(J.i(p, "location_id")) + " - from "
                + J.rm(J.d(p, "price_from")) + ". " + J.s(p, "description"));
        return J.copy(p, d, "property_review_en,interested_msg");
    }

    // ---- articles ----

    static List<JsonObject> articlesNewestFirst(Store st) {
        List<JsonObject> list = new ArrayList<>(st.articles.values());
        list.sort(Comparator.comparing((JsonObject a) -> J.s(a, "date")).reversed());
        return list;
    }

    /** The article shape all content models share: every field is an array of strings. */
    static JsonObject article(Store st, JsonObject a) {
        JsonObject o = J.o("image", J.a(st.img(J.s(a, "image"))), "image_medium", J.a(st.img(J.s(a, "image"))), "tags", a.get("tags"),
                "permalink", J.a(st.url("articles/" + J.s(a, "id") + ".html")), "amount", J.a("0"), "domain", J.a("1"), "env", J.a(J.s(st.config, "aws_env")),
                "expiry", J.a(LocalDateTime.parse(J.s(a, "date"), Store.SQL).plusYears(1).format(Store.SQL)));
        for (String k : "id,title,content,desc,author,date,category,sub_category,featured".split(",")) o.add(k, J.a(J.s(a, k)));
        return o;
    }

    /** Articles ranked by how many tags equal one of the terms; the latest ones when none match. */
    static JsonArray relatedArticles(Store st, List<String> terms, StubServer.Req r) {
        Map<JsonObject, Long> score = new LinkedHashMap<>();
        for (JsonObject a : articlesNewestFirst(st)) score.put(a, J.strs(a, "tags").stream().filter(t -> terms.stream().anyMatch(t::equalsIgnoreCase)).count());
        List<JsonObject> ranked = new ArrayList<>(score.keySet());
        if (score.values().stream().anyMatch(n -> n > 0)) ranked.removeIf(a -> score.get(a) == 0);
        ranked.sort(Comparator.comparingLong(a -> -score.get(a)));
        JsonArray out = new JsonArray();
        for (JsonObject a : SearchApi.page(ranked, J.id(r.q("offset")), limit(r.q("limit")))) out.add(article(st, a));
        return out;
    }

    /** GET /articles/{id}.html: the article page (its permalink). */
    static StubServer.Raw articlePage(StubServer s, String name) {
        JsonObject a = s.store.articles.get(J.id(name));
        if (a == null) return new StubServer.Raw(404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(J.s(a, "title")) + "</title></head><body><h1>"
                + esc(J.s(a, "title")) + "</h1><p><small>" + esc(J.s(a, "author")) + " &middot; " + J.s(a, "date") + "</small></p><img src=\""
                + s.store.img(J.s(a, "image")) + "\" alt=\"\" width=\"320\"><p><b>" + esc(J.s(a, "desc")) + "</b></p><p>" + esc(J.s(a, "content"))
                + "</p><p>Tags: " + esc(String.join(", ", J.strs(a, "tags"))) + "</p></body></html>";
        return new StubServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
