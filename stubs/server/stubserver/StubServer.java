package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's server, on this machine only. It starts from data.json beside it, keeps
 * every change in memory, and computes each answer from the request and that state. Paths are
 * routed without their extension ("/app/Root.json" is "/app/Root"); answers are JSON objects with
 * "StatusInfo". "/img/NAME.png" serves a plain placeholder picture.
 */
public final class StubServer {
    /** The answer of one path. */
    public interface Route {
        JSONObject answer(Request request) throws Exception;
    }

    /** One request: its path and its query and form parameters, merged. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final HttpExchange exchange;
        final StubServer server;

        Request(StubServer server, String path, HttpExchange exchange) {
            this.server = server;
            this.path = path;
            this.exchange = exchange;
        }

        public String param(String key, String def) {
            String v = params.get(key);
            return v == null ? def : v;
        }

        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (Exception e) {
                return def;
            }
        }

        public String cookie(String name) {
            String header = exchange.getRequestHeaders().getFirst("Cookie");
            if (header != null) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
            return null;
        }

        public void setCookie(String name, String value) {
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
        }
    }

    /** The state: starts as data.json, changed by the requests. */
    public JSONObject data;
    public final int port;
    /** Every request's path, in order, for tests that check what the app asked. */
    public final java.util.List<Request> log = new java.util.ArrayList<Request>();
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private HttpServer http;

    public StubServer(int port) throws Exception {
        this.port = port;
        reset();
        route("/app/Root", new Route() {
            public JSONObject answer(Request r) throws Exception {
                JSONObject root = new JSONObject(data.getJSONObject("root").toString());
                root.put("StatusInfo", status(true, ""));
                return root;
            }
        });
        route("/action/ActionItems", new Route() {
            public JSONObject answer(Request r) throws Exception {
                JSONObject group = data.getJSONObject("actionGroups").optJSONObject(r.param("GroupID", ""));
                if (group == null) {
                    return fail("No such group");
                }
                return new JSONObject(group.toString()).put("StatusInfo", status(true, ""));
            }
        });
        // the areas' routes
        CouponRoutes.register(this);
        ModuleRoutes.register(this);
        ContentRoutes.register(this);
        ContentListRoutes.register(this);
        SettingsRoutes.register(this);
        ShopUserRoutes.register(this);
        FormRoutes.register(this);
        AccountRoutes.register(this);
        AddressRoutes.register(this);
        OrderRoutes.register(this);
        MyOrderRoutes.register(this);
        ShopRoutes.register(this);
        MapRoutes.register(this);
    }

    /** Whose request it is: the shop login's user, else the login string, else "guest". */
    public static String userKey(Request r) throws Exception {
        String token = r.cookie("wsuid");
        long uid = token == null ? -1 : r.server.data.getJSONObject("shopUsers").getJSONObject("sessions").optLong(token, -1);
        if (uid >= 0) {
            return String.valueOf(uid);
        }
        String login = r.param("loginstr", "");
        return login.length() > 0 ? login : "guest";
    }

    /** Starts again from data.json. */
    public void reset() throws Exception {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
        data = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        log.clear();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static JSONObject status(boolean success, String message) throws Exception {
        return new JSONObject().put("success", success).put("message", message)
                .put("actions", new JSONArray()).put("noRetry", false);
    }

    public static JSONObject ok() throws Exception {
        return new JSONObject().put("StatusInfo", status(true, ""));
    }

    public static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("StatusInfo", status(false, message));
    }

    /** Items page (1-based) of a list: {"items": [...], "paging": {"pageIndex", "pageCount"}}. */
    public static JSONObject page(JSONArray all, int page, int size) throws Exception {
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
            items.put(all.get(i));
        }
        int count = Math.max(1, (all.length() + size - 1) / size);
        return new JSONObject().put("items", items)
                .put("paging", new JSONObject().put("pageIndex", page).put("pageCount", count));
    }

    public StubServer start() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (path.startsWith("/img/")) {
                body = png(path.hashCode());
                type = "image/png";
            } else if (path.startsWith("/media/")) {
                body = ContentRoutes.wav();
                type = "audio/wav";
            } else if (path.startsWith("/page/")) {
                // the web pages of the data's "webApp.pages"; files that are not .html download
                body = data.getJSONObject("webApp").getJSONObject("pages").getString(path.substring(6))
                        .getBytes(StandardCharsets.UTF_8);
                type = path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                int dot = path.lastIndexOf('.');
                Request r = new Request(this, dot > path.lastIndexOf('/') ? path.substring(0, dot) : path, ex);
                parse(r, ex.getRequestURI().getRawQuery());
                parse(r, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                log.add(r);
                Route route = routes.get(r.path);
                JSONObject answer = route == null ? null : route.answer(r);
                if (answer == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static void parse(Request r, String query) throws Exception {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.length() > 0) {
                String[] kv = pair.split("=", 2);
                r.params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A 32x32 PNG of one solid colour, chosen by the name. */
    static byte[] png(int seed) throws Exception {
        int size = 32;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (size * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (seed >> 16);
                raw[i + 1] = (byte) (seed >> 8);
                raw[i + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] zipped = new byte[raw.length + 64];
        int n = deflater.deflate(zipped);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(zipped, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(new byte[] {(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** Runs the stand-in as its own process: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18347).start();
        System.out.println("stand-in server on http://127.0.0.1:" + server.port);
    }
}
