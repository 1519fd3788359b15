/*
 * Sends real HTTP requests through ServerFactory and ZhttpClient to an HttpServer on the loopback
 * address and checks which ZhttpListener callback receives the outcome. setUp starts the server,
 * points the app.server property at it and builds Zhttp; tearDown restores the property and stops
 * the server. Each test records its callbacks in AtomicReferences and pumps the main looper in
 * awaitMain until one of them is set, since results are delivered there.
 */
package cn.elleRo.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.BaseApplication;
import retrofit2.HttpException;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * A call through Zhttp / ServerFactory / ZhttpClient against a local HTTP server that app.server
 * points at: the parsed body reaches next() on the main thread with the stored token sent along,
 * and a failing call reaches erro().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ZhttpClientTest {

    /**
     * Retrofit service for the two local endpoints: a form POST that is echoed back, and a GET
     * that always fails.
     */
    interface EchoService {
        @FormUrlEncoded
        @POST("api/echo")
        Observable<Echo> echo(@Field("name") String name);

        @GET("api/broken")
        Observable<Echo> broken();
    }

    /**
     * Filled from the echo reply's JSON, with each field matching the key of the same name.
     */
    static class Echo {
        String code;
        String name;
        String token;
    }

    private HttpServer server;
    private String appServer;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from getAddress
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/echo", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Takes everything after the first '=' as the value, which holds for the single name
            // field the service sends.
            String name = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
            String token = exchange.getRequestHeaders().getFirst("token");
            // The reply echoes the name and the token header, or JSON null when the header is
            // missing, so the test can see what the client sent.
            byte[] body = ("{\"code\":\"200\",\"name\":\"" + name + "\",\"token\":"
                    + (token == null ? "null" : "\"" + token + "\"") + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/api/broken", exchange -> {
            // A length of -1 tells the server that no body follows, so the client gets a 500 with
            // an empty response.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The earlier value is kept so tearDown can restore it for other tests in the same JVM.
        appServer = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Built after the property points at the local server, with logging on.
        Zhttp.builder("https://www.app-server.example/index.php/", RuntimeEnvironment.getApplication())
                .log(true).build();
    }

    @After
    public void tearDown() {
        // System.setProperty rejects a null value, so a property that was unset before is cleared
        // instead.
        if (appServer == null) {
            System.clearProperty("app.server");
        } else {
            System.setProperty("app.server", appServer);
        }
        server.stop(0);
    }

    @Test
    public void nextReceivesParsedBodyAndTokenIsSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.getInstance(context).putValue("sp_new_token", "tok-42");
        AtomicReference<Echo> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();

        ZhttpClient.call(ServerFactory.create(EchoService.class).echo("张三"), new ZhttpListener<Echo>() {
            @Override
            public void next(Echo echo) {
                // The listener must run on the main thread, not on the thread that made the
                // request.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                result.set(echo);
            }

            @Override
            public void erro(Throwable e) {
                error.set(e);
            }
        });
        awaitMain(result, error);

        assertNull(error.get());
        assertEquals("200", result.get().code);
        assertEquals("张三", result.get().name);
        // The token saved under sp_new_token before the call must have gone out in the token
        // header.
        assertEquals("tok-42", result.get().token);
    }

    @Test
    public void erroReceivesFailure() throws Exception {
        AtomicReference<Echo> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();

        ZhttpClient.call(ServerFactory.create(EchoService.class).broken(), new ZhttpListener<Echo>() {
            @Override
            public void next(Echo echo) {
                result.set(echo);
            }

            @Override
            public void erro(Throwable e) {
                error.set(e);
            }
        });
        awaitMain(result, error);

        assertNull(result.get());
        assertNotNull(error.get());
        // A non-2xx status reaches erro as a Retrofit HttpException that carries the status code.
        assertEquals(500, ((HttpException) error.get()).code());
    }

    /** Runs main-thread tasks until one of the callbacks has been called (10 s at most). */
    private static void awaitMain(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Callbacks posted to the main looper run only when idle() drains it. The short sleep lets
        // the network thread make progress between rounds, and the loop ends as soon as either
        // reference is set.
        while (a.get() == null && b.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
