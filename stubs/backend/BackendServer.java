/*
 * Stand-in for the app's REST backend (the server behind com.valrovex.topten.api.ApiService),
 * which can't be had. Written from ApiService and the app's callers: it answers the endpoints the
 * app calls, on 127.0.0.1, with the {code, desc, data} envelope that BaseRespose reads (code "1"
 * is success), working on in-memory state loaded from /backend/seed.json.
 *
 * Use: BackendServer server = BackendServer.start(); point the app at server.url() (system
 * property topten.api.url); server.stop() when done. SMS can't be sent: each code is printed on
 * the console and server.smsCode(phone) returns it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** One endpoint: returns the envelope's data, or throws Call.Fail for a failure answer. */
    public interface Route {
        Object handle(Call call) throws Call.Fail;
    }

    /** Data sent as the whole body, without the envelope (the few endpoints ApiService reads bare). */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        store = Store.load();
        UserRoutes.register(this);
        GoodsRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        CommunityRoutes.register(this);
        UserCenterRoutes.register(this);
        AntifakeRoutes.register(this);
        TransferRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswered;

    /** Starts on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** True when no request is being answered and none was answered in the last quietMs (tests wait for this). */
    public boolean isQuiet(long quietMs) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswered >= quietMs;
    }

    /** The last SMS code generated for a phone, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Registers a route for any method; "GET path" or "POST path" registers one method only. */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswered = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, params, files, fileNames);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        if (route == null) {
            route = routes.get(path);
        }
        int status = 200;
        String json;
        byte[] file;
        synchronized (store) {
            file = store.files.get(path);
        }
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        if (route == null) {
            status = 404;
            json = envelope("0", "No such endpoint: " + path, null);
        } else {
            synchronized (store) {
                try {
                    Call call = new Call(store, ex.getRequestMethod(), path, params, files);
                    call.fileNames.putAll(fileNames);
                    Object data = route.handle(call);
                    json = data instanceof Raw ? gson.toJson(((Raw) data).body) : envelope("1", "success", data);
                } catch (Call.Fail f) {
                    json = envelope("0", f.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    json = envelope("0", "Server error: " + e, null);
                }
            }
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String envelope(String code, String desc, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        o.add("data", gson.toJsonTree(data));
        return gson.toJson(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts go to params, parts with a filename to files (name → bytes) and fileNames. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files,
                                       Map<String, String> fileNames) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                files.put(name.group(1), bytes);
                fileNames.put(name.group(1), fileName.group(1));
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Start command: java backend.BackendServer [port]; runs until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening at " + server.url());
        Thread.currentThread().join();
    }
}
