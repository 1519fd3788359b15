// Replacement for the app's WebSocket push server, which can't be had here. On open it sends
// {"type":"init","data":{"client_id":...}}; the app then binds that client id to its user over
// HTTP (airport/notice/bind_client_id). push() sends {"type":...,"data":...} to every connection
// bound to a user (types the app reads: airport_notice, chat_notice, meeting_notice). What the
// app sends (heartbeats) is only logged.
package cn.elleRo.server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PushServer extends WebSocketServer {
    private final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    private final Map<String, String> clientUser = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    public PushServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts and waits until it listens; throws if it could not bind. */
    public void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
        if (failure != null) throw failure;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String clientId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        conn.setAttachment(clientId);
        clients.put(clientId, conn);
        conn.send(Reply.GSON.toJson(Store.rec("type", "init", "data", Store.rec("client_id", clientId))));
        System.out.println("[push] open " + clientId);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String clientId = conn.getAttachment();
        if (clientId != null) {
            clients.remove(clientId);
            clientUser.remove(clientId);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        System.out.println("[push] from " + conn.getAttachment() + ": " + message);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
        System.out.println("[push] error " + ex);
    }

    /** Binds a connected client to a user; false when no such client is connected. */
    public boolean bind(String clientId, String uid) {
        if (!clients.containsKey(clientId)) return false;
        clientUser.put(clientId, uid);
        return true;
    }

    /** Client ids bound to the user. */
    public List<String> clientsOf(String uid) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : clientUser.entrySet()) {
            if (e.getValue().equals(uid)) out.add(e.getKey());
        }
        return out;
    }

    /** Sends {"type":type,"data":data} to the user's connections; returns how many got it. */
    public int push(String uid, String type, Object data) {
        String msg = Reply.GSON.toJson(Store.rec("type", type, "data", data));
        int n = 0;
        for (String clientId : clientsOf(uid)) {
            WebSocket ws = clients.get(clientId);
            if (ws != null && ws.isOpen()) {
                ws.send(msg);
                n++;
            }
        }
        System.out.println("[push] to user " + uid + " (" + n + " connections): " + msg);
        return n;
    }
}
