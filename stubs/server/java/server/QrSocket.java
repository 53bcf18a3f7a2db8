// Stand-in for the app's backend hosts, used by the start and the tests (stubs/server); not the real service.
package server;

import static server.Store.o;
import static server.Store.s;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the QR web login socket wss://im.service.example/ws (test stand-in). A web page
 * opens a session with {"request":"web_request"} and gets {"sessionId":...}; the app answers with
 * {"request":"mobile_request","sessionId","token","phone"(encoded)}; a session may also be opened
 * over HTTP with GET /im.service.example/ws/session?sessionId=ID. When the token's account has
 * that phone, both sides get {"status":"success"}, otherwise the app gets {"status":"error"}.
 */
class QrSocket extends WebSocketServer {

    private final Store st;
    private final Map<String, WebSocket> sessions = new ConcurrentHashMap<>();
    private final Map<String, Boolean> opened = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    QrSocket(InetSocketAddress address, Store st) {
        super(address);
        this.st = st;
        setReuseAddr(true);
    }

    /** A session opened over HTTP (GET /im.service.example/ws/session), for a try without a web page. */
    String open(String id) {
        String sid = id.isEmpty() ? "qr" + st.nextId() : id;
        opened.put(sid, true);
        System.out.println("[qr] session " + sid + " waits; open qrLogin.php?sessionId=" + sid + " in the app");
        return sid;
    }

    void awaitStart() {
        try {
            started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m;
        try {
            m = JsonParser.parseString(message).getAsJsonObject();
        } catch (Exception e) {
            conn.send(o("status", "error", "message", "bad request").toString());
            return;
        }
        if (s(m, "request").equals("mobile_request")) {
            WebSocket web = sessions.remove(s(m, "sessionId"));
            boolean known = web != null || opened.remove(s(m, "sessionId")) != null;
            JsonObject u = st.userByToken(s(m, "token"));
            boolean ok = known && u != null && s(u, "phone").equals(Store.dec(s(m, "phone")));
            System.out.println("[qr] session " + s(m, "sessionId") + (ok ? " confirmed by " + s(u, "v_uid") : " refused"));
            conn.send(o("status", ok ? "success" : "error").toString());
            if (ok && web != null) web.send(o("status", "success", "token", s(u, "token"), "v_uid", s(u, "v_uid")).toString());
        } else {
            String id = s(m, "sessionId").isEmpty() ? "qr" + st.nextId() : s(m, "sessionId");
            sessions.put(id, conn);
            System.out.println("[qr] web session " + id + " waits; open qrLogin.php?sessionId=" + id + " in the app");
            conn.send(o("status", "waiting", "sessionId", id).toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sessions.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }
}
