// Stand-in for the app's backend hosts, used by the start and the tests (stubs/server); not the real service.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend hosts (test stand-in, not the real service). One loopback port
 * answers every host in the rewritten form http://127.0.0.1:PORT/HOST/path?query: the first path
 * segment is the original host, the rest the original path. WebSocket upgrades on the same port
 * (wss://im.service.example/ws) are handed to the QR-login socket. Answers are computed from the
 * seed data and from what earlier requests stored.
 */
public class ZenrarixServer {

    final Store store = new Store();
    final SearchApi search = new SearchApi(store);
    final ReviewApi review = new ReviewApi(store);
    final UserApi user = new UserApi(store);
    final BucketApi bucket = new BucketApi(store);
    private HttpServer http;
    private QrSocket qr;
    private ServerSocket front;
    private volatile boolean running;

    public static void main(String[] args) throws Exception {
        ZenrarixServer server = new ZenrarixServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("zenrarix stand-in server on http://127.0.0.1:" + port + " (WebSocket also on ws://127.0.0.1:" + server.wsPort()
                + "); point the app at it with -Dzenrarix.server=http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /** Starts on the given loopback port (0 = any free one) and returns the bound port. */
    public int start(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "zenrarix-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        qr = new QrSocket(new InetSocketAddress(lo, 0), store);
        qr.start();
        qr.awaitStart();
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(lo, port), 50);
        running = true;
        Thread t = new Thread(this::accept, "zenrarix-front");
        t.setDaemon(true);
        t.start();
        return front.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            if (front != null) front.close();
            if (qr != null) qr.stop(500);
        } catch (Exception ignored) {
        }
        if (http != null) http.stop(0);
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The QR-login WebSocket's own port; the main port forwards upgrades to it too. */
    public int wsPort() {
        return qr.getPort();
    }

    /** The app version that config.php reports as the least one allowed (forced update above it). */
    public void setFixedVersion(String versionCode) {
        store.version.put("APP_ANDROID_FIXED_NUMBER", versionCode);
    }

    /** The last code "texted" or "mailed" to a phone number or e-mail (as printed in the log), or null. */
    public String sentCode(String phoneOrEmail) {
        return store.codes.get(phoneOrEmail);
    }

    /** What the log endpoints received: one {host, path, params} a record, oldest first (a copy). */
    public java.util.List<JsonObject> logs() {
        synchronized (store) {
            java.util.List<JsonObject> l = new java.util.ArrayList<>();
            for (JsonObject o : store.logs) l.add(o.deepCopy());
            return l;
        }
    }

    /** The bytes uploaded under "host/path" (as S3 stored them), or null. */
    public byte[] upload(String key) {
        return store.uploads.get(key);
    }

    /** The keys ("host/path") of every upload so far. */
    public java.util.Set<String> uploadKeys() {
        return new java.util.TreeSet<>(store.uploads.keySet());
    }

    /** One field of an account as the server holds it now (e.g. "push_token", "point"), or null. */
    public String userField(String vUid, String field) {
        synchronized (store) {
            JsonObject u = store.user(vUid);
            return u == null || !u.has(field) ? null : Store.s(u, field);
        }
    }

    // ---- one port for HTTP and WebSocket: look at the request head, then relay the connection ----

    private void accept() {
        while (running) {
            try {
                Socket s = front.accept();
                Thread t = new Thread(() -> relay(s), "zenrarix-relay");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) e.printStackTrace();
            }
        }
    }

    private void relay(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                if (head.size() >= 4096 || head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) break;
            }
            boolean ws = head.toString(StandardCharsets.ISO_8859_1).toLowerCase().contains("upgrade: websocket");
            Socket target = new Socket(InetAddress.getLoopbackAddress(), ws ? qr.getPort() : http.getAddress().getPort());
            target.getOutputStream().write(escapeRequestLine(head.toByteArray()));
            Thread back = new Thread(() -> pipe(target, client), "zenrarix-relay");
            back.setDaemon(true);
            back.start();
            pipe(client, target);
        } catch (IOException ignored) {
        }
    }

    /** Raw spaces and non-ASCII bytes in the request target (an unencoded query) become %XX, as the JDK server wants. */
    static byte[] escapeRequestLine(byte[] head) {
        String h = new String(head, StandardCharsets.ISO_8859_1);
        int eol = h.indexOf("\r\n"), from = h.indexOf(' '), to = eol < 0 ? -1 : h.lastIndexOf(' ', eol);
        if (from < 0 || to <= from) return head;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < head.length; i++) {
            int b = head[i] & 0xff;
            if (i > from && i < to && (b == ' ' || b >= 0x7f)) out.writeBytes(String.format("%%%02X", b).getBytes(StandardCharsets.US_ASCII));
            else out.write(b);
        }
        return out.toByteArray();
    }

    private static void pipe(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                to.shutdownOutput();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- HTTP ----

    /** One request: the original host, the path below it, the method and all parameters. */
    static class Req {
        String host, path, method, body = "";
        byte[] raw = new byte[0];
        final Map<String, String> p = new LinkedHashMap<>();

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String k) {
            try {
                return Double.parseDouble(p(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            if (hostHeader != null) store.base = "http://" + hostHeader;
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String full = ex.getRequestURI().getRawPath();
            String[] parts = full.replaceFirst("^/+", "").split("/", 2);
            r.host = parts[0].toLowerCase();
            r.path = parts.length > 1 ? parts[1] : "";
            form(r.p, ex.getRequestURI().getRawQuery());
            r.raw = ex.getRequestBody().readAllBytes();
            r.body = new String(r.raw, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (r.body.trim().startsWith("{")) json(r.p, r.body);
            else if (!type.contains("image") && !type.contains("octet") && !r.host.contains("amazonaws")) form(r.p, r.body);
            Object answer;
            synchronized (store) {
                answer = route(r, ex);
            }
            if (answer == null) return;
            byte[] out;
            String ctype;
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                ctype = "image/png";
            } else if (answer instanceof JsonElement) {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
                ctype = "application/json; charset=utf-8";
            } else {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
                ctype = answer.toString().startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", ctype);
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] out = Store.o("result_code", "500", "result_msg", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    static void form(Map<String, String> into, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A JSON body: its top level, and the "Data" object of a log record. */
    static void json(Map<String, String> into, String s) {
        try {
            JsonObject o = JsonParser.parseString(s).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) into.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            if (o.has("Data") && o.get("Data").isJsonObject()) json(into, o.get("Data").toString());
        } catch (Exception ignored) {
        }
    }

    static JsonObject ok(Object data) {
        return Store.o("result_code", "100", "result_data", data, "result_msg", "");
    }

    static JsonObject fail(String code, String msg) {
        return Store.o("result_code", code, "result_data", null, "result_msg", msg);
    }

    private Object route(Req r, HttpExchange ex) throws IOException {
        String host = r.host, path = r.path.toLowerCase();
        if (host.startsWith("checkip")) return "127.0.0.1\n";
        if (host.contains("amazonaws.com") || r.method.equals("PUT") && !host.contains("log.example")
                || store.uploads.containsKey(host + "/" + r.path)) return s3(r, ex);
        if (host.equals("autocomp.example")) return search.autocomplete(r);
        if (host.equals("log.example") || host.equals("testlog.example")) return log(r);
        if (host.equals("partner.service.example")) return user.alimtalk(r);
        if (host.equals("web.example") && path.startsWith("urlshortener")) return ok(Store.o("url", r.p("url"), "short_url", r.p("url")));
        if (host.equals("images.example") && path.startsWith("photo/")) return image(r.path.substring(6));
        if (host.equals("images.example") && path.startsWith("api")) return search.photoDetail(r);
        if (host.equals("im.service.example") && path.startsWith("ws/session")) return ok(Store.o("sessionId", qr.open(r.p("sessionId"))));
        if (!path.startsWith("api/")) return page(r);
        // a session whose account was withdrawn or taken over by a new join ends: 0001 (logging out always works)
        if (!r.p("token").isEmpty() && !r.p("mode").equals("logout") && store.userBy("token", r.p("token")) == null && store.users.stream().anyMatch(u -> r.p("token").equals(Store.s(u, "token"))))
            return fail("0001", "다른 기기에서 가입하거나 탈퇴한 계정이라 로그아웃되었어요");
        String area = path.substring(4);
        if (area.startsWith("config.php")) return config();
        if (area.startsWith("isearch")) return search.isearch(r);
        if (area.startsWith("search")) return search.preview(r);
        if (area.startsWith("recommend")) return search.recommend(r);
        if (area.startsWith("rest_near")) return search.near(r);
        if (area.startsWith("related")) return search.related(r);
        if (area.startsWith("favorites") || area.startsWith("restaurant")) return search.favorite(r);
        if (area.startsWith("list")) return search.list(r);
        if (area.startsWith("profile")) return search.profile(r);
        if (area.startsWith("photo")) return search.photoList(r);
        if (area.startsWith("blog")) return review.blogCheck(r);
        if (area.startsWith("review/new")) return review.reviewNew(r);
        if (area.startsWith("review")) return review.review(r);
        if (area.startsWith("check_in")) return review.checkin(r);
        if (area.startsWith("phrase")) return review.phrase(r);
        if (area.startsWith("feed")) return review.feed(r);
        if (area.startsWith("bucket_list")) return bucket.oldList(r);
        if (area.startsWith("bucket")) return bucket.bucket(r);
        if (area.startsWith("user")) return user.user(r);
        if (area.startsWith("follow")) return user.follow(r);
        if (area.startsWith("point")) return user.point(r);
        if (area.startsWith("home")) return user.home(r);
        if (area.startsWith("push")) return user.push(r);
        if (area.startsWith("report")) return user.report(r);
        if (area.startsWith("ad")) return search.nativeAd(r);
        if (area.startsWith("log")) return log(r);
        if (area.startsWith("image")) return review.imageAdd(r);
        if (area.startsWith("cert")) return page(r);
        return fail("404", "unknown API " + r.path);
    }

    /** The URL table that AndroidEnv stores, pointing back here, and the version fields. */
    private JsonElement config() {
        String b = store.base + "/im.foodguide.example/";
        String[][] api = {{"API_USER", "API/user/"}, {"BUCKET_API_URL", "API/bucket/"}, {"API_REVIEW", "API/review/"},
                {"API_REVIEW_NEW", "API/review/new/"}, {"API_CHECK_IN", "API/check_in/"}, {"API_HOME", "API/home/"},
                {"API_POINT", "API/point/"}, {"API_PROFILE", "API/profile/"}, {"NATIVE_AD", "API/ad/native/"}, {"API_FEED", "API/feed/"},
                {"API_SEARCH", "API/isearch/"}, {"API_RESTAURANT", "API/restaurant/"}, {"API_PUSH", "API/push/"}, {"API_PHRASE", "API/phrase/"},
                {"API_PHOTO", "API/photo/"}, {"API_LOG", "API/log/"}, {"API_LIST", "API/list/"}, {"API_IMAGE", "API/image/"},
                {"API_FOLLOW", "API/follow/"}, {"API_BLOG", "API/blog/"}, {"API_CERT", "API/cert/"}, {"SEARCH_PREVIEW_URL", "API/search/preview/"},
                {"LEVEL_POPUP_URL", "level_popup.php"}, {"BUCKET_URL_LAST", "API/bucket_list.php"}, {"REQUEST_LIST_URL_1.2", "API/list/widget.php"},
                {"REPORT_URL", "API/report/"}, {"REVIEW_GUIDE_URL", "review_guide.php"}, {"WV_POLICY_SERVICE", "policy/service.php"},
                {"WV_POLICY_PRIVACY", "policy/privacy.php"}, {"WV_POLICY_PRIVACY_JOIN", "policy/privacy_join.php"},
                {"WV_POLICY_LOCATION", "policy/location.php"}, {"WV_INTRO", "m_intro.php"}, {"AUTOCOMPLETE_URL", "autocomp_comb"}};
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (String[] kv : api) {
            // AndroidEnv keeps these few relative to ZenrarixApplication.baseUrl and puts that host in
            // front again, so they come in the app's own host form and are rewritten where opened.
            boolean relative = kv[0].equals("BUCKET_URL_LAST") || kv[0].equals("REQUEST_LIST_URL_1.2") || kv[0].equals("REPORT_URL") || kv[0].equals("WV_INTRO");
            String at = relative ? "https://im.foodguide.example/" : kv[0].equals("AUTOCOMPLETE_URL") ? store.base + "/autocomp.example/" : b;
            a.add(Store.o("url_type", kv[0], "url", at + kv[1]));
        }
        for (String k : new String[]{"AWS_CF_URL_DCIMGS_R", "AWS_CF_URL_DCIMGS_WC", "AWS_CF_URL_DCREVIEWS_THUMB", "AWS_CF_URL_DCREVIEWS_UPLOAD", "AWS_CF_URL_DCIMGS"})
            a.add(Store.o("url_type", k, "url", store.base + "/images.example/photo"));
        for (Map.Entry<String, String> v : store.version.entrySet()) a.add(Store.o("url_type", v.getKey(), "url", v.getValue()));
        return a;
    }

    private JsonElement log(Req r) {
        synchronized (store) {
            store.logs.add(Store.o("host", r.host, "path", r.path, "params", r.p));
            System.out.println("[log] " + r.host + "/" + r.path + " " + r.p);
            return Store.o("result_code", "100", "result_msg", "", "result_data", Store.o("stored", store.logs.size()), "ShardId", "shard-0", "SequenceNumber", String.valueOf(store.logs.size()));
        }
    }

    /** S3 (any host with amazonaws.com, or a path-style bucket): a PUT stores the object under its path, a GET hands it back. */
    private Object s3(Req r, HttpExchange ex) {
        String key = r.host + "/" + r.path;
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            store.uploads.put(key, r.raw);
            System.out.println("[s3] stored " + key + " (" + r.raw.length + " bytes)");
            // the S3 client checks the ETag against the MD5 of what it sent
            ex.getResponseHeaders().set("ETag", "\"" + Store.md5(r.raw) + "\"");
            return "";
        }
        byte[] b = store.uploads.get(key);
        return b != null ? b : image(r.path);
    }

    /** A stored upload under that name, or a plain placeholder square whose colour follows the name. */
    private byte[] image(String name) {
        String n = name.replaceAll("\\.png$", "");
        for (Map.Entry<String, byte[]> e : store.uploads.entrySet())
            if (e.getKey().substring(e.getKey().lastIndexOf('/') + 1).replaceAll("\\.[A-Za-z]+$", "").equals(n)) return e.getValue();
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** Web pages (terms, guides, certification): a plain page naming what it is. */
    private String page(Req r) {
        return "<html><head><meta charset=\"utf-8\"><title>" + r.host + "</title></head><body><h3>" + r.host + "/" + r.path
                + "</h3><p>Stand-in page of the local test server.</p></body></html>";
    }
}
