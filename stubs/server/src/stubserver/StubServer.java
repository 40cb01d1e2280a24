// Stand-in backend server: replaces the app's production API (root "<base>/api/") and the two Google Maps
// endpoints the client declares, for local runs and tests. JDK HttpServer on 127.0.0.1 + Gson; see README.md.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final int DEFAULT_PORT = 8765;

    /** A route's work: returns a JsonElement (sent as HTTP 200 JSON) or a {@link Raw} response. */
    interface Handler { Object handle(Req r) throws Exception; }

    /** A non-JSON or non-200 response. */
    static final class Raw {
        final int code; final String type; final byte[] body;
        Raw(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    /** A business failure: HTTP 200 with "status": false, the message and the given data. */
    static final class Fail extends RuntimeException {
        final Object data;
        Fail(String message, Object data) { super(message); this.data = data; }
        Fail(String message) { this(message, null); }
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new HashMap<>();
    private final String baseUrl;

    private StubServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.base = baseUrl;
        UserApi.register(this);
        SearchApi.register(this);
        DetailApi.register(this);
        RentalApi.register(this);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the data in the default data directory. */
    public static StubServer start(int port) { return start(port, defaultDataDir()); }

    /** A free port containing "401" or "503" is swapped for another: the client reads those in error texts. */
    public static StubServer start(int port, Path dataDir) {
        try {
            for (int attempt = 0; ; attempt++) {
                StubServer s = new StubServer(port, dataDir);
                String p = String.valueOf(s.port());
                boolean bad = p.contains("401") || p.contains("503");
                if (bad && port != 0) System.err.println("[stub-server] warning: port " + p + " contains 401 or 503; the app misreads such errors");
                if (!bad || port != 0 || attempt >= 20) return s;
                s.stop();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot start on port " + port + " with data " + dataDir, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT", no trailing slash; the app's API root is baseUrl() + "/api/". */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS PIN generated for a number (as printed on the console), or null. */
    public String lastSmsPin(String mobileNo) {
        synchronized (store) {
            String[] p = store.pins.get("identification_widget|" + Store.mobile(mobileNo));
            return p == null ? null : p[0];
        }
    }

    /** A stored field of the user with this email (e.g. "notification"), as text, or null. */
    public String userValue(String email, String key) {
        synchronized (store) {
            JsonObject u = store.userByEmail(email);
            return u == null || !u.has(key) || u.get(key).isJsonNull() ? null : u.get(key).getAsString();
        }
    }

    /** The push token saved by notification/add_token for the user with this email, or null. */
    public String deviceTokenOf(String email) {
        synchronized (store) {
            JsonObject u = store.userByEmail(email);
            for (JsonObject d : store.deviceTokens)
                if (u != null && d.has("user_id") && !d.get("user_id").isJsonNull() && d.get("user_id").getAsInt() == J.i(u, "id")) return J.s(d, "token");
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("stub server running at " + s.baseUrl() + "  (API root " + s.baseUrl() + "/api/)");
        Thread.currentThread().join();
    }

    /** Property stubserver.data, else stubs/server/data in the working directory, else found upwards from the classes. */
    static Path defaultDataDir() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return Paths.get(prop);
        Path p = Paths.get("stubs/server/data");
        if (Files.isDirectory(p)) return p;
        try {
            Path c = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; c != null; c = c.getParent()) {
                if (Files.isDirectory(c.resolve("stubs/server/data"))) return c.resolve("stubs/server/data");
                if (Files.isDirectory(c.resolve("data/img"))) return c.resolve("data");
            }
        } catch (Exception ignored) {
        }
        return p;
    }

    // ---- routing --------------------------------------------------------------------------------

    /** Registers "METHOD path", path relative to the API root (e.g. "GET search/states"). */
    void route(String key, Handler h) { routes.put(key, h); }

    private void exchange(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            Object out = dispatch(new Req(ex, ex.getRequestBody().readAllBytes()));
            raw = out instanceof Raw ? (Raw) out : new Raw(200, "application/json; charset=utf-8", bytes(out));
        } catch (Exception e) {
            e.printStackTrace();
            raw = json(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private Object dispatch(Req r) throws Exception {
        String p = r.path, name = p.substring(p.lastIndexOf('/') + 1);
        boolean get = r.method.equals("GET");
        synchronized (store) {
            if (get && p.equals("/img/" + name)) {
                Path f = store.dir.resolve("img").resolve(name);
                return Files.isRegularFile(f) ? new Raw(200, "image/png", Files.readAllBytes(f)) : json(404, "No image " + name);
            }
            if (get && p.equals("/media/" + name)) {
                Object[] m = store.media.get(name);
                return m == null ? json(404, "No media " + name) : new Raw(200, (String) m[0], (byte[]) m[1]);
            }
            if (get && p.equals("/articles/" + name)) return DetailApi.articlePage(this, name);
            if (get && p.equals("/contracts/" + name)) return RentalApi.contractPdf(this, name);
            String sub = p.startsWith("/api/") ? p.substring(5) : p.startsWith("/maps/") ? p.substring(1) : "";
            Handler h = routes.get(r.method + " " + sub);
            if (h == null) return json(404, "No route for " + r.method + " " + p);
            String auth = r.header("Authorization");
            if (auth.startsWith("Bearer ")) {
                r.token = auth.substring(7).trim();
                r.user = store.userByToken(r.token);
            }
            try {
                return h.handle(r);
            } catch (Fail f) {
                return J.o("status", false, "message", f.getMessage(), "total_count", 0, "data", f.data);
            } catch (Unauthorized u) {
                return json(401, "Unauthenticated: the session token is unknown or was revoked.");
            }
        }
    }

    static byte[] bytes(Object o) { return o.toString().getBytes(StandardCharsets.UTF_8); }

    /** A JSON {"status":false,"message":...} response with that HTTP code. */
    static Raw json(int code, String message) { return new Raw(code, "application/json", bytes(J.o("status", false, "message", message))); }

    // ---- envelopes --------------------------------------------------------------------------------

    /** {"status":true,"message":..,"total_count":..,"data":..}. */
    static JsonObject ok(Object data, String message) {
        JsonElement d = J.el(data);
        int count = d.isJsonArray() ? d.getAsJsonArray().size() : d.isJsonNull() ? 0 : 1;
        return J.o("status", true, "message", message, "total_count", count, "data", d);
    }

    /** The logged-in user. A token that the server does not know is answered with a real 401 (session expired). */
    static JsonObject user(Req r) {
        if (r.user != null) return r.user;
        if (r.token != null && !r.token.isEmpty()) throw new Unauthorized();
        throw new Fail("Please log in to continue.");
    }

    static final class Unauthorized extends RuntimeException {}

    // ---- request ----------------------------------------------------------------------------------

    static final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final HttpExchange ex;
        String token;
        JsonObject user;
        private JsonObject json;
        /** Multipart file parts: name -> {mime, bytes}. */
        final Map<String, Object[]> files = new HashMap<>();

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                query.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
            }
        }

        /** Percent-decoding only: OkHttp never writes a space as "+", and "+60..." must stay intact. */
        private static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

        String q(String k) { String v = query.get(k); return v == null ? "" : v.trim(); }

        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }

        /** The body as a JSON object (JSON bodies, form fields and multipart text fields); empty when there is none. */
        JsonObject json() {
            if (json != null) return json;
            json = new JsonObject();
            String type = header("Content-Type");
            if (type.startsWith("multipart/")) Multipart.parse(type, body, json, files);
            else if (type.startsWith("application/x-www-form-urlencoded")) for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (!kv.isEmpty()) json.addProperty(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            else if (body.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: treated as an empty body
                }
            }
            return json;
        }

        String b(String k) { return J.s(json(), k).trim(); }

        /** An uploaded file: a multipart part of that name, else a data URI or base64 string in the JSON field. */
        Object[] upload(String field) {
            json();
            Object[] f = files.get(field);
            return f != null ? f : Store.decodeDataUri(J.s(json, field));
        }
    }

    /** Minimal multipart/form-data reader: text parts into the JSON fields, file parts into files. */
    static final class Multipart {
        static void parse(String type, byte[] body, JsonObject fields, Map<String, Object[]> files) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!b.find()) return;
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int headEnd = part.indexOf("\r\n\r\n");
                String head = headEnd < 0 ? "" : part.substring(0, headEnd), name = attr(head, "[; ]name=\"([^\"]*)\"");
                if (name == null) continue;
                byte[] content = part.substring(headEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0)).getBytes(StandardCharsets.ISO_8859_1);
                String ct = attr(head, "(?i)content-type: *(\\S+)");
                if (attr(head, "filename=\"([^\"]*)\"") != null) files.put(name, new Object[]{ct == null ? "application/octet-stream" : ct, content});
                else fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
        }

        private static String attr(String head, String regex) {
            Matcher m = Pattern.compile(regex).matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }
}
