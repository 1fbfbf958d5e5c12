// Stand-in for the app's backend server (every Urls.BaseUrl path, under /app/), plus the outside hosts
// the app or its stand-ins talk to: WeChat's OAuth paths (/sns/oauth2/access_token, /sns/userinfo),
// the Qiniu upload host (/qiniu/upload) and the files it serves back (/files/up/<key>), and the payment
// providers' notifications (/app/notify/alipay, /app/notify/wxpay; only tests playing the provider call
// them). JDK HttpServer + Gson, in-memory state seeded from stubs/backend/seed.json.
//
// Alone:   java -cp <classes>:<gson> backend.Server [port]       (from the project root; default port 18080)
// In a test: backend.Server.start(0);
// Then point the app here: -Dtuohui.baseUrl=http://127.0.0.1:<port>/app/ -Dtuohui.wxApiHost=http://127.0.0.1:<port>/
// -Dqiniu.upHost=http://127.0.0.1:<port>/qiniu/ (baseUrl(), wxApiHost(), qiniuUpHost()). Tests read SMS codes
// with lastCode(tel) and the captcha code with lastCaptchaCode(); reset() goes back to the seed.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    interface Api {
        JsonObject call(Req q) throws Exception;
    }

    /** Answers that are not the JSON envelope (files, provider notifications, OAuth, pages). */
    interface Raw {
        Reply call(Req q) throws Exception;
    }

    static class Reply {
        int status = 200;
        String type;
        byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        Reply(int status, String type, String text) {
            this.status = status;
            this.type = type;
            this.body = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** One request: its path, its parameters (query string and body), and its raw body. */
    static class Req {
        String path;
        String method;
        String contentType = "";
        byte[] body = new byte[0];
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            String v = s(k);
            if (v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int uid() {
            return i("userId", 0);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final Map<String, Api> API = new LinkedHashMap<>();
    static final Map<String, Raw> RAW = new LinkedHashMap<>();

    private static HttpServer http;
    private static int port;

    static {
        Users.register();
        Home.register();
        Tiku.register();
        Ebook.register();
        Orders.register();
        Media.register();
    }

    /** Starts the server on the port (0 = a free one), seeds its state and returns the bound port. */
    public static synchronized int start(int wanted) throws IOException {
        if (http != null) return port;
        System.setProperty("java.awt.headless", "true");
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        port = s.getAddress().getPort();
        synchronized (Db.class) {
            Db.load(host());
        }
        s.createContext("/", Server::serve);
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        http = s;
        return port;
    }

    /** Drops every change and goes back to the seed. */
    public static void reset() {
        synchronized (Db.class) {
            Db.load(host());
        }
    }

    /** http://127.0.0.1:port, the host of the files, the WeChat OAuth paths and the Qiniu upload. */
    public static String host() {
        return "http://127.0.0.1:" + port;
    }

    /** The value for Urls.BaseUrl (system property tuohui.baseUrl). */
    public static String baseUrl() {
        return host() + "/app/";
    }

    /** The value for the WeChat API host (system property tuohui.wxApiHost). */
    public static String wxApiHost() {
        return host() + "/";
    }

    /** The value for the Qiniu stand-in's upload address (system property qiniu.upHost). */
    public static String qiniuUpHost() {
        return host() + "/qiniu/";
    }

    /** The last SMS code the server sent to this phone (registration, binding or password reset), or null. */
    public static String lastCode(String tel) {
        synchronized (Db.class) {
            for (int k = Db.outbox.size() - 1; k >= 0; k--) {
                if (Db.outbox.get(k).get("tel").getAsString().equals(tel)) {
                    return Db.outbox.get(k).get("code").getAsString();
                }
            }
            return null;
        }
    }

    /** The code drawn on the latest captcha image, or null. */
    public static String lastCaptchaCode() {
        synchronized (Db.class) {
            return Db.lastCaptcha;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend on " + host() + "  BaseUrl=" + baseUrl() + "  wxApiHost=" + wxApiHost()
                + "  qiniu.upHost=" + qiniuUpHost());
    }

    // ---------------------------------------------------------------------------------------------

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 200);
        o.addProperty("message", message);
        o.add("data", data == null ? Db.str("") : data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ok("操作成功", data);
    }

    static JsonObject fail(int state, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        o.add("data", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    static JsonObject fail(String message) {
        return fail(500, message);
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req q = read(ex);
            String path = q.path;
            Raw raw = RAW.get(path);
            if (raw == null) {
                for (Map.Entry<String, Raw> e : RAW.entrySet()) {
                    if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) raw = e.getValue();
                }
            }
            if (raw != null) {
                synchronized (Db.class) {
                    r = raw.call(q);
                }
            } else if (path.startsWith("/app/") && API.containsKey(path.substring(5))) {
                JsonObject o;
                synchronized (Db.class) {
                    o = API.get(path.substring(5)).call(q);
                }
                r = new Reply("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else {
                r = new Reply(path.startsWith("/app/") ? 200 : 404, "application/json; charset=utf-8",
                        GSON.toJson(fail(404, "接口不存在：" + path)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply("application/json; charset=utf-8",
                    GSON.toJson(fail(500, "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            OutputStream os = ex.getResponseBody();
            os.write(r.body);
            os.close();
        }
        ex.close();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getPath();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        q.contentType = ct == null ? "" : ct;
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        q.body = b.toByteArray();
        form(ex.getRequestURI().getRawQuery(), q.p);
        String lower = q.contentType.toLowerCase();
        if (q.body.length > 0) {
            if (lower.startsWith("multipart/")) {
                multipart(q, lower);
            } else if (lower.contains("json") || (lower.isEmpty() && q.body[0] == '{')) {
                try {
                    JsonElement e = JsonParser.parseString(new String(q.body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                            JsonElement v = en.getValue();
                            q.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } catch (RuntimeException ignored) {
                }
            } else if (lower.isEmpty() || lower.contains("urlencoded") || lower.startsWith("text/plain")) {
                form(new String(q.body, StandardCharsets.UTF_8), q.p);
            }
        }
        return q;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts go to the parameters, parts with a filename to files. */
    private static void multipart(Req q, String lower) {
        int bi = lower.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = q.contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = q.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    q.files.put(name, content);
                } else {
                    q.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String h = head.replace("\r\n", ";");
        for (String part : h.split(";")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
