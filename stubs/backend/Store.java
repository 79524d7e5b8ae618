/*
 * Part of the backend stand-in (see BackendServer): the in-memory state, loaded from the seed file
 * /backend/seed.json (tables of JSON records named as the app's beans name their fields), plus
 * sessions and SMS codes, and the helpers the routes share.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every table, session, SMS code and uploaded file only in this process's memory, starting
 * from the seed file; nothing is written back, so all changes are lost when the process ends.
 */
final class Store {

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** The seed's "settings" object: app basic settings and switches. */
    JsonObject settings;
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by the path their URL names (upload/...). */
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("/backend/seed.json is not on the class path");
        }
        Store s = new Store();
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                s.tables.put(e.getKey(), rows);
            }
        }
        s.settings = seed.getAsJsonObject("settings");
        return s;
    }

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    JsonObject byId(String table, int id) {
        for (JsonObject row : table(table)) {
            if (i(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    /** Rows whose field equals the value (compared as text). */
    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (String.valueOf(value).equals(s(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds a row with the next free id and returns it. */
    JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) {
            max = Math.max(max, i(r, "id"));
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    // ---- sessions and SMS codes

    JsonObject sessionUser(String sessionId) {
        Integer id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : byId("users", id);
    }

    String openSession(JsonObject user) {
        String sid = token(32);
        sessions.put(sid, i(user, "id"));
        return sid;
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // The code is only printed to standard output, where the developer can read it; no text
        // message is sent to the phone.
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the phone's code. */
    void useSmsCode(String phone, String code) throws Call.Fail {
        String want = smsCodes.get(phone);
        if (want == null || !want.equals(code)) {
            throw Call.fail("Wrong or expired verification code");
        }
        smsCodes.remove(phone);
    }

    String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < length; k++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // ---- field access and shaping

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    /** Rows sorted by their "sort" field (seed order for equal values). */
    static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(r -> i(r, "sort")));
        return out;
    }

    /** One page in the server's page shape (list, pageNumber, pageSize, totalRow, totalPage, firstPage, lastPage). */
    static JsonObject page(List<JsonObject> rows, int pageNumber, int pageSize) {
        int total = rows.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (pageNumber - 1) * pageSize);
        JsonObject p = new JsonObject();
        p.add("list", array(rows.subList(from, Math.min(total, from + pageSize))));
        p.addProperty("pageNumber", pageNumber);
        p.addProperty("pageSize", pageSize);
        p.addProperty("totalRow", total);
        p.addProperty("totalPage", pages);
        p.addProperty("firstPage", pageNumber == 1);
        p.addProperty("lastPage", pageNumber >= pages);
        return p;
    }
}
