// Stand-in backend server (replaces the app's production API): small JSON helpers over Gson's tree model.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class J {
    private J() {}

    /** An object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) { return (JsonArray) el(Arrays.asList(items)); }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (!(v instanceof Iterable)) return new JsonPrimitive(v.toString());
        JsonArray a = new JsonArray();
        for (Object x : (Iterable<?>) v) a.add(el(x));
        return a;
    }

    /** Copies the comma-listed keys from one object to another, as they are. */
    static JsonObject copy(JsonObject from, JsonObject to, String keys) {
        for (String k : keys.split(",")) to.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        return to;
    }

    /** Copies the comma-listed keys as strings. */
    static JsonObject copyStr(JsonObject from, JsonObject to, String keys) {
        for (String k : keys.split(",")) to.addProperty(k, s(from, k));
        return to;
    }

    /** The value as text: "" when absent or null. */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) { return num(s(o, k)); }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static boolean has(JsonObject o, String k) { return !s(o, k).isEmpty(); }

    /** The number in loosely written text ("RM 1,200", " 4500"); 0 when none. */
    static double num(String s) {
        String t = s == null ? "" : s.replaceAll("[^0-9.\\-]", "");
        try { return t.isEmpty() ? 0 : Double.parseDouble(t); } catch (NumberFormatException e) { return 0; }
    }

    static int id(String s) { return (int) num(s); }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static String first(JsonObject o, String k) { return strs(o, k).get(0); }

    static List<JsonObject> objs(JsonElement arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement x : arr.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    /** Case-insensitive substring test; an empty needle matches. */
    static boolean contains(String hay, String needle) {
        return needle == null || needle.isEmpty() || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }

    /** 650000 -> "RM 650,000". */
    static String rm(double amount) { return String.format(Locale.US, "RM %,.0f", amount); }
}
