// Part of the stand-in for the app's backend HTTP API: the HTTP server (JDK HttpServer on 127.0.0.1),
// request parsing, routing by path family and tail, and the response envelope the app's beans parse
// (code 1 = success, msg, data, ts).
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves every request through one handler that locks the shared Store. The handler parses the
 * request into a Req and picks, among the registered routes of the request's family with the same
 * number of segments, the one whose literal segments match most. It then fills the brace-named
 * variables and wraps the route handler's result in the envelope. Refusals, errors and unmatched
 * paths are still sent with HTTP status 200, and their outcome is carried only in the envelope's
 * code. A Raw result is sent as it is, without the envelope.
 */
public final class BackendServer {

    /** Answers one route: returns the envelope's data, a {@link Raw} body, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal, answered as a failure envelope with this code and message. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body sent as it is (the AI chat's event stream). */
    public static final class Raw {
        final String type;
        final String body;

        public Raw(String type, String body) {
            this.type = type;
            this.body = body;
        }
    }

    private record Route(String family, String[] parts, Handler handler) {
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int NO_ROUTE = 404;

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        StartRoutes.register(this);
        UserRoutes.register(this);
        ContentRoutes.register(this);
        GameRoutes.register(this);
        ShopRoutes.register(this);
        ShopLegacyRoutes.register(this);
        SteamRoutes.register(this);
        ModifierRoutes.register(this);
        AccountRoutes.register(this);
        ArticleRoutes.register(this);
        PubVideoRoutes.register(this);
        TopicRoutes.register(this);
        FoundRoutes.register(this);
        GameDetailRoutes.register(this);
        ReplysRoutes.register(this);
        SearchRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free port) with a fresh store. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Store());
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Port from the first argument or the system property backend.port, else a free one. */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "0");
        BackendServer server = start(Integer.parseInt(port));
        System.out.println(server.baseUrl());
    }

    /** Registers a route: family is the part after the first '-' of "api/xxx-family/" (or "wapapp", "lc"). */
    void on(String family, String pattern, Handler handler) {
        routes.add(new Route(family, pattern.split("/"), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        String status;
        byte[] out;
        String type = "application/json; charset=UTF-8";
        synchronized (store) {
            Req r = new Req(ex, store);
            Object result;
            try {
                result = dispatch(r);
            } catch (Fail f) {
                result = envelope(f.code, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                result = envelope(500, "backend stand-in error: " + e, null);
            }
            if (result instanceof Raw raw) {
                type = raw.type;
                out = raw.body.getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
            status = ex.getRequestMethod() + " " + r.path;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        if (Boolean.getBoolean("backend.log")) System.out.println("[backend] " + status);
    }

    private Object dispatch(Req r) throws Exception {
        Route best = null;
        int bestScore = -1;
        String[] tail = r.tail.split("/");
        for (Route route : routes) {
            if (!route.family.equals(r.family) || route.parts.length != tail.length) continue;
            int score = 0;
            boolean match = true;
            for (int i = 0; i < tail.length && match; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) continue;
                if (p.equals(tail[i])) score++;
                else match = false;
            }
            if (match && score > bestScore) {
                best = route;
                bestScore = score;
            }
        }
        if (best == null) {
            store.unknownPaths.add(r.method + " " + r.path);
            System.err.println("[backend] no route: " + r.method + " /" + r.path);
            return envelope(NO_ROUTE, "backend stand-in has no route for /" + r.path, null);
        }
        for (int i = 0; i < tail.length; i++) {
            if (best.parts[i].startsWith("{")) r.vars.put(best.parts[i].substring(1, best.parts[i].length() - 1), tail[i]);
        }
        Object data = best.handler.handle(r);
        return data instanceof Raw ? data : envelope(1, "success", data);
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement e ? e : GSON.toJsonTree(data));
        o.addProperty("ts", System.currentTimeMillis());
        return o;
    }

    /** One request: path split into family and tail, and every parameter (query, form, JSON, multipart text) in params. */
    public static final class Req {
        final String method;
        final String path;
        final String family;
        final String tail;
        final Map<String, String> vars = new HashMap<>();
        final JsonObject params = new JsonObject();
        final Map<String, String> headers = new HashMap<>();
        JsonElement body;
        /** The request body as sent (an uploaded file's bytes). */
        final byte[] raw;
        final Store store;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty() && !s.equals("noauth")) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
            path = String.join("/", segs);
            int skip = 1;
            if (segs.size() > 1 && segs.get(0).equals("api")) {
                String s = segs.get(1);
                family = s.contains("-") ? s.substring(s.indexOf('-') + 1) : s;
                skip = 2;
            } else {
                family = segs.isEmpty() ? "" : segs.get(0);
            }
            tail = String.join("/", segs.subList(Math.min(skip, segs.size()), segs.size()));
            form(ex.getRequestURI().getRawQuery());
            raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String ctype = headers.getOrDefault("content-type", "");
            if (text.startsWith("{") || text.startsWith("[")) {
                body = JsonParser.parseString(text);
                if (body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else if (ctype.startsWith("multipart/")) {
                multipart(text, ctype.substring(ctype.indexOf("boundary=") + 9));
            } else if (!text.isEmpty() && !method.equals("PUT")) { // a PUT body is a file for the object store
                form(text);
            }
        }

        private void form(String q) {
            if (q == null) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i <= 0) continue;
                String k = URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8);
                if (!params.has(k)) params.addProperty(k, URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        /** Text parts become params; a file part gives its file name (enough to make an image address). */
        private void multipart(String text, String boundary) {
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n");
                int n = part.indexOf("name=\"");
                if (head < 0 || n < 0) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                int f = part.indexOf("filename=\"");
                String value = f >= 0 && f < head ? "file:" + part.substring(f + 10, part.indexOf('"', f + 10))
                        : part.substring(head + 4).replaceAll("\r\n$", "");
                params.addProperty(name, value);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            in.transferTo(bo);
            return bo.toByteArray();
        }

        String var(String k) {
            return vars.get(k);
        }

        long varLong(String k) {
            return Long.parseLong(vars.get(k));
        }

        boolean has(String k) {
            return params.has(k) && !params.get(k).isJsonNull() && !str(k, "").isEmpty();
        }

        String str(String k, String def) {
            JsonElement e = params.get(k);
            if (e == null || e.isJsonNull()) return def;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String k) {
            return str(k, null);
        }

        int num(String k, int def) {
            String s = str(k, "");
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        }

        long lng(String k, long def) {
            String s = str(k, "");
            return s.isEmpty() ? def : (long) Double.parseDouble(s);
        }

        JsonArray arr(String k) {
            JsonElement e = params.get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            JsonArray a = new JsonArray();
            if (e != null && !e.isJsonNull()) for (String s : str(k).replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!s.isBlank()) a.add(s.trim());
            }
            return a;
        }

        int page() {
            return Math.max(1, num("page", 1));
        }

        int size(int def) {
            return Math.max(1, num("size", num("pageSize", def)));
        }

        /** This server's address as the app reached it, for addresses handed back to the app. */
        String base() {
            return "http://127.0.0.1:" + headers.getOrDefault("host", "").replaceAll(".*:", "") + "/";
        }

        /** Device key used for what the app keeps per device before login (hobby choice). */
        String device() {
            return headers.getOrDefault("deviceid", "");
        }

        /** The signed-in user, from the token header or the legacy form field token; null for a guest. */
        Long user() {
            for (String t : new String[]{headers.get("token"), headers.get("authdm"), headers.get("authorization"), str("token")}) {
                if (t != null && store.sessions.containsKey(t)) return store.sessions.get(t);
            }
            return null;
        }

        long requireUser() {
            Long u = user();
            if (u == null) throw new Fail(260, "未登录或者登录状态已失效");
            return u;
        }
    }
}
