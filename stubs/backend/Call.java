/*
 * Part of the backend stand-in (see BackendServer): one request to a route — its query, form and
 * multipart fields, the caller's session, and the failure answer.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public final class Call {

    /** A failure answer: code "0" and this message as desc. */
    public static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    final Store store;
    final String method;
    final String path;
    final Map<String, String> params;
    final Map<String, byte[]> files;
    /** The file name each file part was sent with. */
    final Map<String, String> fileNames = new java.util.HashMap<>();

    Call(Store store, String method, String path, Map<String, String> params, Map<String, byte[]> files) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.params = params;
        this.files = files;
    }

    static Fail fail(String message) {
        return new Fail(message);
    }

    /** The field, or "" when it was not sent. */
    String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** A field that must be sent and not be empty. */
    String need(String name) throws Fail {
        String v = str(name);
        if (v.isEmpty()) {
            throw fail("Missing " + name);
        }
        return v;
    }

    int num(String name, int def) {
        String v = str(name);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String name) throws Fail {
        try {
            return Double.parseDouble(need(name));
        } catch (NumberFormatException e) {
            throw fail("Not a number: " + name);
        }
    }

    int pageNumber() {
        return Math.max(1, num("pageNumber", 1));
    }

    int pageSize() {
        return Math.max(1, num("pageSize", 10));
    }

    /** The user of the sessionId field, or null when the session is unknown. */
    JsonObject userOrNull() {
        return store.sessionUser(str("sessionId"));
    }

    /** The user of the sessionId field; an unknown session is a failure. */
    JsonObject user() throws Fail {
        JsonObject u = userOrNull();
        if (u == null) {
            throw fail("Please log in first");
        }
        return u;
    }
}
