// Stand-in backend server (replaces the app's production API): base config, settings, SMS PINs, registration,
// login/logout, profile, password reset, nationalities, device tokens and KYC uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.user;

/**
 * Registers the account, PIN and KYC routes on the stub server. Each handler reads the query or
 * body through Req and changes the shared Store. Dispatch runs every handler inside
 * synchronized(store), so no handler here takes its own lock. A handler either returns a JSON
 * envelope or throws Fail, which reaches the app as HTTP 200 with "status": false. Registration
 * only succeeds after validate_sms_pin has added the normalized mobile number to verifiedMobiles.
 */
final class UserApi {
    private UserApi() {}

    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    static void register(StubServer s) {
        Store st = s.store;

        s.route("POST setting/base_config", r -> {
            if (r.q("date").isEmpty() || !r.q("vc").equalsIgnoreCase(Store.md5(J.s(st.config, "vc_salt") + r.q("date"))))
                throw new Fail("Invalid request signature (vc).");
            JsonObject server = J.o("base_url", s.baseUrl(), "cloudsearch_endpoint", s.baseUrl() + "/api/aws/classified", "aws_env", J.s(st.config, "aws_env"));
            return ok(J.o("alert", st.config.get("alert"), "aws_env", J.s(st.config, "aws_env"), "config_domains", J.a(s.baseUrl()),
                    "route_list", new JsonObject(), "servers", J.o("live", server, "beta", server, "staging", server), "version", J.s(st.config, "version")), null);
        });

        s.route("GET user/get_settings", r -> ok(J.o("notification", J.i(user(r), "notification")), "OK"));
        s.route("POST user/update_settings", r -> {
            JsonObject u = user(r);
            if (!r.q("notification").matches("[01]")) throw new Fail("notification must be 0 or 1.");
            u.addProperty("notification", J.id(r.q("notification")));
            return ok(J.o("notification", J.i(u, "notification")), "Settings updated.");
        });

        s.route("POST user/verify-mobile-no", r -> {
            String m = validMobile(r.b("mobile_no"));
            if (st.userByMobile(m) != null) throw new Fail("This mobile number is already registered.");
            return J.o("status", true, "message", "This mobile number is available.");
        });

        s.route("POST external/generate_sms_pin", r -> {
            String m = validMobile(r.q("mobile_no")), pin = st.digits(6);
            if (r.q("form_name").isEmpty()) throw new Fail("form_name is required.");
            // The PIN is stored under "form_name|normalized mobile" together with an expiry of now
            // + 600 seconds. StubServer.lastSmsPin only looks up the form name
            // "identification_widget", so a PIN generated for another form_name cannot be read
            // through it.
            st.pins.put(r.q("form_name") + "|" + m, new String[]{pin, String.valueOf(epoch() + 600)});
            // No SMS is sent. The PIN is only printed to the console, although the reply text says
            // it was sent.
            System.out.println("[stub-server] SMS to " + m + ": your verification PIN is " + pin + " (valid 10 minutes)");
            return J.o("status", true, "message", "A 6-digit PIN has been sent to " + m + ".", "total_count", 0, "data", null);
        });

        s.route("POST external/validate_sms_pin", r -> {
            String m = Store.mobile(r.q("mobile_no")), key = r.q("form_name") + "|" + m;
            String[] p = st.pins.get(key);
            if (p == null) throw new Fail("Please request a PIN first.");
            if (epoch() > Long.parseLong(p[1])) throw new Fail("The PIN has expired. Please request a new one.");
            if (!p[0].equals(r.q("pin"))) throw new Fail("The PIN is incorrect.");
            st.pins.remove(key);
            st.verifiedMobiles.add(m);
            return J.o("status", true, "message", "Mobile number verified.", "data", null);
        });

        s.route("POST user/register", r -> {
            String email = r.b("email"), m = Store.mobile(r.b("mobile_no")), pw = J.s(r.json(), "password");
            if (r.b("first_name").isEmpty()) throw new Fail("The first name is required.");
            if (!email.matches(EMAIL)) throw new Fail("Please enter a valid email address.");
            if (!"1".equals(r.b("terms_and_conditions"))) throw new Fail("Please accept the terms and conditions.");
            checkPassword(pw, J.s(r.json(), "password_confirmation"));
            validMobile(m);
            if (st.userByEmail(email) != null) throw new Fail("The email has already been taken.");
            if (st.userByMobile(m) != null) throw new Fail("The mobile number has already been taken.");
            if (!st.verifiedMobiles.contains(m)) throw new Fail("Please verify your mobile number with the SMS PIN first.");
            JsonObject u = J.o("id", st.nextUserId++, "email", email, "mobile_no", m, "social", social(r.b("social")),
                    "social_id", social(r.b("social_id")), "notification", 1, "joined", st.stamp());
            J.copyStr(r.json(), u, "first_name,last_name,gender,nationality,date_of_birth,icno,occupation,income,about_me");
            st.setPassword(u, pw);
            st.users.add(u);
            return ok(session(u, st.newToken(u)), "Registration successful.");
        });

        s.route("POST user/login", r -> {
            String social = social(r.b("social"));
            JsonObject u = r.b("email").isEmpty() ? null : st.userByEmail(r.b("email"));
            if (!social.isEmpty()) {
                // A social token cannot be verified offline: an account with that email is accepted (and linked).
                if (u == null) throw new Fail("No account uses this " + social + " email yet. Please register first.");
                if (r.b("token").isEmpty()) throw new Fail("The " + social + " sign-in token is missing.");
                u.addProperty("social", social);
            } else if (u == null || !Store.checkPassword(u, J.s(r.json(), "password"))) {
                throw new Fail("Invalid email or password.");
            }
            return ok(session(u, st.newToken(u)), "Login successful.");
        });

        s.route("POST user/logout", r -> {
            user(r);
            st.tokens.remove(r.token);
            return J.o("status", true, "message", "Logged out.", "data", "");
        });

        s.route("GET user/profile", r -> ok(profile(user(r)), "OK"));
        s.route("POST user/profile", r -> {
            JsonObject u = user(r), b = r.json();
            String email = r.b("email"), m = Store.mobile(r.b("mobile_no")), pw = J.s(b, "password"), dob = r.b("date_of_birth");
            if (b.has("first_name") && r.b("first_name").isEmpty()) throw new Fail("The first name is required.");
            if (!email.isEmpty() && !email.matches(EMAIL)) throw new Fail("Please enter a valid email address.");
            if (!email.isEmpty() && st.userByEmail(email) != null && st.userByEmail(email) != u) throw new Fail("The email has already been taken.");
            if (!m.isEmpty() && st.userByMobile(validMobile(m)) != null && st.userByMobile(m) != u) throw new Fail("The mobile number has already been taken.");
            if (!pw.isEmpty() || !J.s(b, "password_confirmation").isEmpty()) checkPassword(pw, J.s(b, "password_confirmation"));
            if (!dob.isEmpty() && !dob.matches("\\d{2}-\\d{2}-\\d{4}")) throw new Fail("The date of birth must be dd-MM-yyyy.");
            if (!r.b("nationality").isEmpty() && !nationalities(st).contains(r.b("nationality"))) throw new Fail("Unknown nationality: " + r.b("nationality"));
            Object[] img = r.upload("profile_image");
            if (img == null && (J.has(b, "profile_image") || r.files.containsKey("profile_image"))) throw new Fail("The profile image could not be read.");
            for (String k : "first_name,last_name,gender,date_of_birth,occupation,icno,about_me,nationality,income".split(","))
                if (b.has(k)) u.addProperty(k, r.b(k));
            if (!email.isEmpty()) u.addProperty("email", email);
            if (!m.isEmpty()) u.addProperty("mobile_no", m);
            if (!pw.isEmpty()) st.setPassword(u, pw);
            if (img != null) u.addProperty("avatar", st.saveMedia((byte[]) img[1], (String) img[0]));
            return ok(profile(u), "Profile updated.");
        });

        s.route("POST user/forgot_password", r -> {
            JsonObject u = r.b("email").isEmpty() ? null : st.userByEmail(r.b("email"));
            if (u == null) throw new Fail("We could not find an account with that email.");
            String token = Store.sha256(J.s(u, "email") + System.nanoTime()).substring(0, 24);
            st.resetRequests.add(J.o("email", J.s(u, "email"), "token", token, "at", st.stamp()));
            // No mail is sent. The reset token is only printed to the console and recorded in
            // resetRequests.
            System.out.println("[stub-server] password reset mail to " + J.s(u, "email") + ", reset token " + token);
            return J.o("status", true, "message", "A password reset link has been sent to " + J.s(u, "email") + ".");
        });

        s.route("POST api/updatePassword.php", r -> {
            JsonObject u = r.user != null ? r.user : st.userByToken(r.b("token"));
            if (u == null) throw new Fail("Invalid token.");
            if (!Store.checkPassword(u, r.b("oldpass"))) throw new Fail("The current password is incorrect.");
            checkPassword(r.b("newpass"), r.b("newpass"));
            st.setPassword(u, r.b("newpass"));
            return J.o("status", true, "message", "Password changed.");
        });

        s.route("GET nationalities", r -> ok(st.config.get("nationalities"), null));

        s.route("POST notification/add_token", r -> {
            if (r.q("token").isEmpty() || r.q("device_id").isEmpty()) throw new Fail("The device token and id are required.");
            st.deviceTokens.removeIf(d -> J.s(d, "device_id").equals(r.q("device_id")));
            st.deviceTokens.add(J.o("user_id", r.user == null ? null : J.i(r.user, "id"), "device_id", r.q("device_id"),
                    "device_type", r.q("device_type"), "token", r.q("token"), "at", st.stamp()));
            return J.o("status", true, "message", "Device token saved.");
        });

        // ---- KYC ----
        s.route("GET user_kyc/user_details", r -> {
            JsonObject me = user(r), u = r.q("user_id").isEmpty() ? me : st.userById(J.id(r.q("user_id")));
            if (u == null) throw new Fail("User not found.");
            return ok(J.copyStr(u, J.o("nric", J.s(u, "icno")), "first_name,last_name,email,nationality,mobile_no,date_of_birth"), "OK");
        });

        s.route("GET user_kyc/generate_verification_code", r -> {
            JsonArray code = new JsonArray();
            for (int i = 0; i < 3; i++) code.add(st.random.nextInt(10));
            kyc(st, user(r)).add("code", code);
            return ok(code, "Say these numbers in your video.");
        });

        s.route("POST user_kyc/upload_photo", r -> {
            JsonObject k = kyc(st, user(r));
            if (!r.q("type").matches("nric|passport")) throw new Fail("Unknown document type: " + r.q("type"));
            Object[] img = r.upload("photo");
            if (img == null) throw new Fail("The photo could not be read.");
            k.getAsJsonArray("images").add(J.o("image_link", st.saveMedia((byte[]) img[1], (String) img[0]), "type", r.q("type")));
            return J.o("status", true, "message", "Photo uploaded.");
        });

        s.route("POST user_kyc/upload_video", r -> {
            JsonObject k = kyc(st, user(r));
            StringBuilder code = new StringBuilder();
            for (JsonElement e : k.getAsJsonArray("code")) code.append(e.getAsInt());
            if (code.length() == 0) throw new Fail("Please request a verification code first.");
            if (!code.toString().equals(r.q("verification_code").replace("-", ""))) throw new Fail("The verification code does not match.");
            Object[] v = r.upload("video");
            if (v == null) throw new Fail("The video could not be read.");
            // The uploaded video is stored without any check of its content. A MIME type that does
            // not start with "video/" is stored as "video/mp4".
            k.addProperty("video", st.saveMedia((byte[]) v[1], ((String) v[0]).startsWith("video/") ? (String) v[0] : "video/mp4"));
            k.addProperty("verified_code", code.toString());
            // Nothing in this stub ever moves the KYC status past "in_progress". A matching spoken
            // code and any readable upload are enough to reach it.
            k.addProperty("status", "in_progress");
            return J.o("status", true, "message", "Video uploaded. Your verification is in progress.");
        });

        s.route("GET user_kyc/get_user_kyc", r -> {
            user(r);
            JsonObject k = st.kyc.get(J.id(r.q("user_id")));
            if (k == null || !J.has(k, "video")) throw new Fail("No verification video for this user.");
            return J.o("status", true, "messsage", "OK", "total_count", 1, "data",
                    J.o("verification_code", J.i(k, "verified_code"), "video", J.s(k, "video"), "images", k.get("images")));
        });
    }

    static long epoch() { return System.currentTimeMillis() / 1000; }

    static String validMobile(String raw) {
        String m = Store.mobile(raw);
        if (!Store.validMobile(m)) throw new Fail("Please enter a valid Malaysian mobile number.");
        return m;
    }

    static void checkPassword(String pw, String confirmation) {
        if (pw.length() < 6) throw new Fail("The password must be at least 6 characters.");
        if (!pw.equals(confirmation)) throw new Fail("The password confirmation does not match.");
    }

    /** "" and "null" (the app can send the text "null") mean no social login. */
    static String social(String v) { return v.equals("null") ? "" : v; }

    static JsonObject session(JsonObject u, String token) {
        return J.copyStr(u, J.o("id", J.i(u, "id"), "avatar", J.has(u, "avatar") ? J.s(u, "avatar") : null, "token", token),
                "first_name,last_name,mobile_no,email");
    }

    static JsonObject profile(JsonObject u) {
        return J.copyStr(u, J.o("avatar", J.has(u, "avatar") ? J.s(u, "avatar") : null),
                "first_name,last_name,mobile_no,email,date_of_birth,icno,occupation,income,about_me,nationality,gender");
    }

    static List<String> nationalities(Store st) {
        List<String> out = new ArrayList<>();
        for (JsonObject n : J.objs(st.config.get("nationalities"))) out.add(J.s(n, "name"));
        return out;
    }

    static JsonObject kyc(Store st, JsonObject u) {
        return st.kyc.computeIfAbsent(J.i(u, "id"), id -> J.o("code", new JsonArray(), "images", new JsonArray(), "video", "", "status", "not_submitted"));
    }
}
