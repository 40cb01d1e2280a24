// Stand-in backend server (replaces the app's production API): rooms for rent, tenancy contracts (a generated
// one-page PDF), signatures, appointments, check-ins and the chat-group bookkeeping.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.user;

final class RentalApi {
    private RentalApi() {}

    static final int CHECK_IN_RADIUS_M = 500;

    static void register(StubServer s) {
        Store st = s.store;

        s.route("GET rental/room_search", r -> {
            double min = J.num(r.q("min_price")), max = SearchApi.openMax(r.query.get("max_price"));
            List<String> wanted = new ArrayList<>();
            for (String a : r.q("accommodations").toLowerCase().split(",")) if (!a.trim().isEmpty()) wanted.add(a.trim());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : st.rooms.values()) {
                double rent = J.d(room, "rental");
                String text = J.s(room, "title") + " " + J.s(st.properties.get(J.i(room, "property_id")), "name") + " " + st.place(J.i(room, "location_id"));
                if (!J.contains(text, r.q("locProp_name")) || (min > 0 && rent < min) || (max > 0 && rent > max)) continue;
                if (!oneOf(r.q("room_type"), J.s(room, "room_type")) || !oneOf(r.q("preference"), J.s(room, "preference"))) continue;
                if (wanted.stream().allMatch(w -> J.strs(room, "accommodations").stream().anyMatch(w::equalsIgnoreCase))) found.add(room);
            }
            found.sort(Comparator.comparing((JsonObject room) -> J.s(room, "publish_at")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject room : SearchApi.page(found, J.id(r.q("offset")), DetailApi.limit(r.q("limit")))) out.add(roomSummary(st, room, r.user));
            JsonObject res = ok(out, "OK");
            res.addProperty("total_count", found.size());
            return res;
        });

        s.route("GET rental/room_details", r -> {
            JsonObject room = DetailApi.find(st.rooms, r.q("room_id"), "Room", null), d = roomSummary(st, room, r.user);
            room.addProperty("views", J.i(room, "views") + 1);
            d.addProperty("views", J.i(room, "views"));
            JsonArray photos = new JsonArray(), related = new JsonArray();
            for (String c : J.strs(room, "images")) photos.add(J.o("image", st.img(c)));
            for (JsonObject o : st.rooms.values())
                if (o != room && st.state(J.i(o, "location_id")).equals(st.state(J.i(room, "location_id"))))
                    related.add(J.o("id", J.i(o, "id"), "title", J.s(o, "title"), "rental", J.rm(J.d(o, "rental")), "cover_photo", st.img(J.first(o, "images"))));
            d.add("facilities", DetailApi.facilities(st, J.strs(st.properties.get(J.i(room, "property_id")), "facilities")));
            d.add("photo_gallery", photos);
            d.add("related_rooms", related);
            d.addProperty("room_lat", J.s(room, "lat"));
            d.addProperty("room_lng", J.s(room, "lng"));
            return ok(J.copy(room, d, "description,race_preferred,share_type"), "OK");
        });

        s.route("GET rental/get_room_types", r -> ok(st.config.get("room_types"), "OK"));
        s.route("GET rental/get_preferences", r -> ok(st.config.get("preferences"), "OK"));
        s.route("GET rental/get_accomodations", r -> ok(st.config.get("accommodations"), "OK"));

        s.route("GET rental/get_room_contract", r -> ok(J.o("contract", st.url("contracts/" + J.s(rentalOfRoom(st, r.q("room_id")), "room_id") + ".pdf")), "OK"));
        s.route("GET rental/tenancy_contract_summary", r -> {
            JsonObject rental = rentalOfRoom(st, r.q("room_id"));
            return ok(J.o("venue", J.s(rental, "venue"), "rental", J.rm(J.d(st.rooms.get(J.i(rental, "room_id")), "rental"))), "OK");
        });
        s.route("GET rental/review_key_terms", r -> {
            JsonObject rental = rentalOfRoom(st, r.q("room_id")), room = st.rooms.get(J.i(rental, "room_id")), tenant = st.userById(J.i(rental, "tenant_id"));
            int loc = J.i(room, "location_id");
            return ok(J.copy(rental, J.o("title", J.s(room, "title"), "rental", J.rm(J.d(room, "rental")),
                    "accommodations", String.join(", ", J.strs(room, "accommodations")), "room_location", st.locName(loc), "room_location_with_parent", st.place(loc),
                    "cover_photo", st.img(J.first(room, "images")), "tenant_name", st.fullName(tenant)), "id,tenant_id,lease_term,move_in"), "OK");
        });
        s.route("POST rental/upload_signature", r -> {
            JsonObject rental = DetailApi.find(st.rentals, r.q("rental_id"), "Rental", null);
            Object[] img = r.upload("image");
            if (img == null) throw new Fail("The signature image could not be read.");
            rental.addProperty("signature", st.saveMedia((byte[]) img[1], (String) img[0]));
            rental.addProperty("signed_at", st.stamp());
            rental.add("signed_by", J.el(r.user == null ? null : J.i(r.user, "id")));
            return J.o("status", true, "message", "Signature uploaded.", "total_count", 1, "data", "Contract signed on " + DetailApi.date(J.s(rental, "signed_at")) + ".");
        });

        // ---- appointments and check-ins ----
        s.route("POST appointment/create", r -> {
            JsonObject me = user(r), none = J.o("appointment_id", 0), g = st.groupById(r.q("group_chat_id"));
            if (g == null) throw new Fail("Unknown chat group " + r.q("group_chat_id") + ".", none);
            LocalDateTime at = parseTime(r.q("scheduled_at"));
            if (at == null) throw new Fail("scheduled_at must look like yyyy-MM-dd HH:mm:ss.", none);
            if (at.isBefore(LocalDateTime.now(ZoneOffset.UTC))) throw new Fail("The appointment time must be in the future.", none);
            int classified = r.q("classified_ad_id").isEmpty() ? J.i(g, "classified_id") : J.id(r.q("classified_ad_id"));
            JsonObject item = st.item(classified), a = J.o("id", st.nextAppointmentId++, "group_chat_id", J.s(g, "group_chat_id"),
                    "user_id", r.q("user_id").isEmpty() ? J.i(me, "id") : J.id(r.q("user_id")),
                    "advertiser_id", r.q("advertiser_id").isEmpty() ? J.i(g, "agent_id") : J.id(r.q("advertiser_id")), "classified_ad_id", classified,
                    "scheduled_at", at.format(Store.SQL), "venue", J.s(item, "name"), "status", "pending", "created_at", st.stamp());
            st.appointments.put(J.i(a, "id"), a);
            return ok(J.o("appointment_id", J.i(a, "id")), "Appointment created.");
        });
        s.route("GET appointment/get", r -> ok(appointmentData(st, appointment(st, r), r.user), "OK"));
        s.route("GET appointment/get_by_chat", r -> {
            if (st.groupById(r.q("group_chat_id")) == null) throw new Fail("Unknown chat group " + r.q("group_chat_id") + ".", new JsonArray());
            JsonArray out = new JsonArray();
            for (JsonObject a : st.appointments.values()) if (J.s(a, "group_chat_id").equals(r.q("group_chat_id"))) out.add(appointmentData(st, a, r.user));
            return ok(out, "OK");
        });
        s.route("POST appointment/accept", r -> answer(st, r, "accepted"));
        s.route("POST appointment/decline", r -> answer(st, r, "declined"));
        s.route("POST appointment/check_in", r -> {
            JsonObject me = user(r), g = st.groupById(r.q("group_chat_id"));
            if (g == null) throw new Fail("Unknown chat group " + r.q("group_chat_id") + ".");
            JsonObject item = st.item(J.i(g, "classified_id"));
            int metres = checkIn(st, r, me, item, J.o("group_chat_id", J.s(g, "group_chat_id")));
            return J.o("status", true, "message", "Checked in " + metres + " m from " + J.s(item, "name") + ".");
        });
        s.route("POST appointment/check_in_by_appointment", r -> {
            JsonObject me = user(r), a = appointment(st, r);
            if (J.s(a, "status").equals("declined")) throw new Fail("This appointment was declined.");
            checkIn(st, r, me, st.item(J.i(a, "classified_ad_id")), J.o("appointment_id", J.i(a, "id"), "group_chat_id", J.s(a, "group_chat_id")));
            a.addProperty("checked_in_at", st.stamp());
            return J.o("status", true, "message", "Checked in for your appointment.");
        });

        // ---- chat groups ----
        s.route("GET chat/get_groupChat", r -> {
            for (JsonObject g : st.chatGroups)
                if (J.s(g, "classified_id").equals(r.q("classified_id")) && J.s(g, "user_id").equals(r.q("user_id")))
                    return J.o("status", true, "message", "Chat group found.", "data", J.o("group_chat_id", J.s(g, "group_chat_id")));
            throw new Fail("No chat group yet.");
        });
        s.route("GET chat/insertUser", r -> {
            String gid = r.q("group_chat_id");
            if (gid.isEmpty() || J.id(r.q("user_id")) == 0) throw new Fail("group_chat_id and user_id are required.");
            if (st.item(J.id(r.q("classified_id"))) == null) throw new Fail("Listing " + r.q("classified_id") + " not found.");
            JsonObject g = st.groupById(gid);
            if (g == null) st.chatGroups.add(g = new JsonObject());
            J.copy(J.o("group_chat_id", gid, "classified_id", J.id(r.q("classified_id")), "user_id", J.id(r.q("user_id")), "agent_id", J.id(r.q("agent_id"))),
                    g, "group_chat_id,classified_id,user_id,agent_id");
            return J.o("status", true, "message", "Chat group saved.", "data", "Chat group " + gid + " saved.");
        });
        s.route("POST chat/chat_noti", r -> notice(st, r, "a chat was started by " + st.fullName(st.userById(J.id(r.q("user_id"))))));
        s.route("POST chat/chat_alert", r -> notice(st, r, "the chat room for agent " + r.q("agent_id") + " could not be created"));
        s.route("GET chat/groupChat_info", r -> {
            JsonObject g = st.groupById(r.q("group_chat_id"));
            if (g == null) throw new Fail("Unknown chat group " + r.q("group_chat_id") + ".");
            JsonObject u = st.userById(J.i(g, "user_id")), adv = st.advertiser(J.i(g, "classified_id")), item = st.item(J.i(g, "classified_id"));
            return J.o("status", true, "message", "OK", "data", J.o("user_id", J.i(u, "id"), "user_name", st.fullName(u), "user_email", J.s(u, "email"),
                    "user_image", J.has(u, "avatar") ? J.s(u, "avatar") : st.img("grey"), "agent_id", J.i(adv, "id"), "agent_name", J.s(adv, "name"),
                    "agent_email", J.s(adv, "email"), "agent_image", J.s(adv, "image"), "property_id", J.i(g, "classified_id"),
                    "property_name", J.s(item, "name"), "property_image", J.s(item, "image")));
        });
    }

    static JsonObject roomSummary(Store st, JsonObject room, JsonObject user) {
        JsonObject owner = st.userById(J.i(room, "owner_id"));
        int loc = J.i(room, "location_id");
        return J.copy(room, J.o("accomodations", String.join(", ", J.strs(room, "accommodations")), "bookmarked", st.bookmarked(user, J.i(room, "id"), false) ? 1 : 0,
                "cover_photo", st.img(J.first(room, "images")), "rental", J.rm(J.d(room, "rental")), "room_location", st.locName(loc),
                "room_location_with_parent", st.place(loc), "room_package", J.s(room, "package"), "user_id", J.i(owner, "id"), "user_name", st.fullName(owner),
                "user_joined_date", owner == null ? "" : DetailApi.date(J.s(owner, "joined"))), "id,title,lat,lng,preference,publish_at,room_type,views");
    }

    /** The app sends the picked room types and preferences comma separated: the room's value must be one of them (none picked: any). */
    static boolean oneOf(String wanted, String have) {
        for (String w : wanted.split(",")) if (SearchApi.anyOrEqual(w.trim(), have)) return true;
        return false;
    }

    static JsonObject rentalOfRoom(Store st, String roomId) {
        DetailApi.find(st.rooms, roomId, "Room", null);
        for (JsonObject rental : st.rentals.values()) if (J.i(rental, "room_id") == J.id(roomId)) return rental;
        throw new Fail("Room " + roomId + " has no tenancy yet.");
    }

    static JsonObject appointment(Store st, StubServer.Req r) {
        JsonObject a = st.appointments.get(J.id(r.q("appointment_id")));
        if (a == null || !J.s(a, "group_chat_id").equals(r.q("group_chat_id")))
            throw new Fail("Appointment " + r.q("appointment_id") + " not found in chat " + r.q("group_chat_id") + ".");
        return a;
    }

    /** As the viewer sees it: meet_up_with is the other party; only the invited party gets the accept button. */
    static JsonObject appointmentData(Store st, JsonObject a, JsonObject viewer) {
        boolean invited = viewer != null && J.i(viewer, "id") != J.i(a, "user_id");
        JsonObject adv = st.userById(J.i(a, "advertiser_id"));
        String other = invited ? st.fullName(st.userById(J.i(a, "user_id"))) : adv != null ? st.fullName(adv) : J.s(st.agents.get(J.i(a, "advertiser_id")), "name");
        LocalDateTime at = LocalDateTime.parse(J.s(a, "scheduled_at"), Store.SQL);
        return J.copy(a, J.o("appointment_id", J.s(a, "id"), "meet_up_with", other, "scheduled_date", SearchApi.fmt(at, "dd MMM yyyy"),
                "scheduled_time", SearchApi.fmt(at, "hh:mm a"), "show_accept_btn", invited && J.s(a, "status").equals("pending")), "venue,created_at,status");
    }

    static JsonObject answer(Store st, StubServer.Req r, String status) {
        JsonObject me = user(r), a = appointment(st, r);
        if (status.equals("accepted") && J.i(me, "id") == J.i(a, "user_id")) throw new Fail("Only the invited party can accept this appointment.");
        if (!J.s(a, "status").equals("pending")) throw new Fail("This appointment is already " + J.s(a, "status") + ".");
        a.addProperty("status", status);
        a.addProperty(status + "_at", st.stamp());
        return J.o("status", true, "message", "Appointment " + status + ".");
    }

    /** Records a check-in at latitude/longitude and returns its distance to the place; too far is a failure. */
    static int checkIn(Store st, StubServer.Req r, JsonObject me, JsonObject place, JsonObject record) {
        if (r.q("latitude").isEmpty() || r.q("longitude").isEmpty()) throw new Fail("Your position is missing.");
        double lat = J.num(r.q("latitude")), lng = J.num(r.q("longitude"));
        int metres = place == null ? J.id(r.q("distance")) : (int) Math.round(Store.km(place, lat, lng) * 1000);
        if (metres > CHECK_IN_RADIUS_M) throw new Fail("You are " + metres + " m from the meeting point. Check in within " + CHECK_IN_RADIUS_M + " m.");
        st.checkIns.add(J.copy(J.o("user_id", J.i(me, "id"), "lat", lat, "lng", lng, "distance", metres, "at", st.stamp()), record, "user_id,lat,lng,distance,at"));
        return metres;
    }

    static JsonObject notice(Store st, StubServer.Req r, String what) {
        JsonObject adv = st.advertiser(J.id(r.q("classified_id"))), item = st.item(J.id(r.q("classified_id")));
        if (adv == null) throw new Fail("Listing " + r.q("classified_id") + " not found.");
        String text = "mail to " + J.s(adv, "email") + ": about " + J.s(item, "name") + ", " + what;
        st.notices.add(J.o("classified_id", J.id(r.q("classified_id")), "text", text, "at", st.stamp()));
        System.out.println("[stub-server] " + text);
        return J.o("status", true, "message", "The advertiser has been notified.");
    }

    static LocalDateTime parseTime(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        return s.matches("\\d{9,11}") ? LocalDateTime.ofEpochSecond(Long.parseLong(s), 0, ZoneOffset.UTC) : null;
    }

    // ---- contract PDF ----

    /** GET /contracts/{roomId}.pdf: the tenancy agreement of the room's rental. */
    static StubServer.Raw contractPdf(StubServer s, String name) {
        Store st = s.store;
        JsonObject rental;
        try {
            rental = rentalOfRoom(st, name.replace(".pdf", ""));
        } catch (Fail f) {
            return new StubServer.Raw(404, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject room = st.rooms.get(J.i(rental, "room_id"));
        return new StubServer.Raw(200, "application/pdf", pdf(List.of("TENANCY AGREEMENT", "", "Agreement no.: " + J.s(rental, "id"),
                "Room: " + J.s(room, "title") + " (room " + J.s(room, "id") + ")",
                "Address: " + J.s(st.properties.get(J.i(room, "property_id")), "name") + ", " + st.place(J.i(room, "location_id")),
                "Landlord: " + st.fullName(st.userById(J.i(room, "owner_id"))), "Tenant: " + st.fullName(st.userById(J.i(rental, "tenant_id"))),
                "Monthly rental: " + J.rm(J.d(room, "rental")), "Lease term: " + J.s(rental, "lease_term"), "Move-in date: " + J.s(rental, "move_in"),
                "Key handover: " + J.s(rental, "venue"), "Included: " + String.join(", ", J.strs(room, "accommodations")), "",
                "The tenant pays the rental on the first day of each month and keeps the room in good order.",
                "Either party may end this agreement with one month's written notice after the lease term.", "",
                J.has(rental, "signed_at") ? "Signed by the tenant on " + J.s(rental, "signed_at") + "." : "Not signed yet.")));
    }

    /** A single-page PDF of Helvetica text lines, with a correct cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 60 780 Td 22 TL (" + pdfEsc(lines.get(0)) + ") Tj /F1 11 Tf 16 TL\n");
        for (String l : lines.subList(1, lines.size())) text.append("(").append(pdfEsc(l)).append(") '\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int start = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    private static String pdfEsc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(c == '(' || c == ')' || c == '\\' ? "\\" + c : c < 256 ? String.valueOf(c) : "?");
        return b.toString();
    }
}
