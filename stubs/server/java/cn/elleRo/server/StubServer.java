// Replacement for the app's backend, which can't be had here: the server itself. One HTTP server
// (the JDK's) serves the REST paths of the app's Retrofit interfaces relative to baseUrl(), the
// sign-in service's captcha/SMS pages, the image-cloud upload (POST on "/") and the uploaded files
// (files/<name>); a WebSocket push server listens on the next port (HTTP port + 1). State lives in
// memory (Store), filled at start from stubs/server/seed.json and stubs/server/files/. Started
// in-process by tests and the start command, or alone with main (port 18080 or the first arg).
package cn.elleRo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static cn.elleRo.server.Store.str;

public class StubServer {
    private final Store store = new Store();
    private final Router router = new Router();
    private final Views views = new Views(this);
    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService pool;
    private PushServer push;
    private int port;

    public StubServer() {
        new LoginRoutes(this).register(router);
        new UploadRoutes(this).register(router);
        new UserRoutes(this).register(router);
        new MeetRoutes(this).register(router);
        new AirportRoutes(this).register(router);
        new CoorRoutes(this).register(router);
        new MyRoutes(this).register(router);
        new MainRoutes(this).register(router);
        new SearchRoutes(this).register(router);
        new NotifyRoutes(this).register(router);
        new ChatRoutes(this).register(router);
        new PayRoutes(this).register(router);
        new PeopleRoutes(this).register(router);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer s = new StubServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[stub] API " + s.baseUrl() + "  WebSocket " + s.wsUrl());
    }

    /** Starts on the port (0 = any free port whose next port is free too, for the WebSocket). */
    public StubServer start(int wanted) throws Exception {
        loadSeed();
        for (int attempt = 0; ; attempt++) {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 50);
            int p = h.getAddress().getPort();
            if (wanted == 0 && attempt < 20 && !free(p + 1)) {
                h.stop(0);
                continue;
            }
            http = h;
            port = p;
            break;
        }
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        push = new PushServer(port + 1);
        push.startAndWait();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (push != null) {
            try {
                push.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        http = null;
        pool = null;
        push = null;
    }

    public int port() {
        return port;
    }

    /** e.g. "http://127.0.0.1:18080/": the value for the system property app.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The push WebSocket: same host, HTTP port + 1. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + (port + 1);
    }

    public Store store() {
        return store;
    }

    Views views() {
        return views;
    }

    public PushServer push() {
        return push;
    }

    /** The last SMS code sent to the phone (as the app sends it, e.g. "+8613800000000"), or null. */
    public String lastSmsCode(String phone) {
        Map<String, Object> last = null;
        for (Map<String, Object> s : store.find("sms", r -> phone.equals(str(r, "phone")))) last = s;
        return last == null ? null : str(last, "code");
    }

    /** The code shown by the captcha page for a PHPSESSID cookie value, or null. */
    public String captchaFor(String sessionId) {
        Map<String, Object> s = store.get("captcha_sessions", sessionId);
        return s == null ? null : str(s, "code");
    }

    /** The PHPSESSID of the captcha page served last, or null. */
    public String lastCaptchaSession() {
        Map<String, Object> last = null;
        for (Map<String, Object> s : store.all("captcha_sessions")) last = s;
        return last == null ? null : str(last, "id");
    }

    /**
     * Records a notice for the user (from another user, or "" for the system) and pushes it as
     * "airport_notice" {title, head_img of the sender}; returns how many connections got it.
     */
    public int pushNotice(String uid, String fromUid, String title) {
        synchronized (lock) {
            Map<String, Object> from = store.get("users", fromUid);
            store.insert("notices", Store.rec("uid", uid, "from_uid", fromUid, "title", title, "notice_type", "2", "is_read", "0",
                    "create_time", LoginRoutes.now()));
            return push.push(uid, "airport_notice", Store.rec("title", title,
                    "head_img", views.url(str(from, "head_img"))));
        }
    }

    private void loadSeed() throws IOException {
        if (!store.all("users").isEmpty()) return;
        File base = new File(System.getProperty("stub.dir", "stubs/server"));
        File seed = new File(base, "seed.json");
        if (seed.isFile()) store.loadSeed(seed);
        store.loadFiles(new File(base, "files"));
    }

    private static boolean free(int p) {
        try (ServerSocket s = new ServerSocket()) {
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress("127.0.0.1", p));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private volatile long lastServed;
    private final AtomicInteger serving = new AtomicInteger();

    /** When the last request was answered (System.currentTimeMillis()); now while one is being answered. */
    public long lastServed() {
        return serving.get() > 0 ? System.currentTimeMillis() : lastServed;
    }

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        try {
            Req r = new Req(ex, path);
            synchronized (lock) {
                Map<String, Object> tok = r.token().isEmpty() ? null : store.get("tokens", r.token());
                Map<String, Object> user = tok == null ? null : store.get("users", str(tok, "uid"));
                if (user != null) {
                    user.put("last_active", System.currentTimeMillis());
                    r.setUser(user);
                }
                Router.Handler h = router.find(path);
                if (h == null) {
                    reply = Reply.notFound();
                } else {
                    try {
                        reply = h.handle(r);
                    } catch (Req.NotSignedIn e) {
                        reply = Reply.notSignedIn();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.envelope("500", String.valueOf(e), null);
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " /" + path + "?" + ex.getRequestURI().getRawQuery() + " -> " + reply.status + " " + reply.code);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
