package cn.elleRo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;

import cn.commonlibrary.stack.AppManager;
import cn.elleRo.airport.longconnection.WebSocketService;
import cn.elleRo.cloudmeet.activity.CertificationActivity;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.login.activity.WelcomeActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.StubServer;
import cn.elleRo.server.Store;
import cn.elleRo.utils.DrawableUtil;

/**
 * Runs the program as a user does, from its launcher, against the server replacement: the server
 * listens where the app.server setting (set for the tests in pom.xml) points.
 */
public final class AppRun {

    private static StubServer server;

    private AppRun() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                int port = new URL(System.getProperty("app.server")).getPort();
                server = new StubServer().start(port);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Deletes the works of the users whose phones start with the prefix (the suite shares one store). */
    public static void dropWorksOf(String phonePrefix) {
        Store store = server().store();
        java.util.Set<String> ids = store.find("users", u -> Store.str(u, "phone").startsWith("+86" + phonePrefix)).stream()
                .map(u -> Store.str(u, "id")).collect(java.util.stream.Collectors.toSet());
        store.delete("works", w -> ids.contains(Store.str(w, "uid")));
    }

    /** Waits until the screens' requests are answered and handled: the server quiet for half a second. */
    public static void settle() {
        waitFor(() -> System.currentTimeMillis() - server().lastServed() > 500);
    }

    /**
     * Robolectric's hook at the start of every test's setup (named in META-INF/services): the
     * answers the last test's screens still wait for arrive first (no request being answered and
     * none for half a second), so that none lands while the setup idles the main thread; the setup
     * then empties the main thread's queue, and they are dropped, as a new process would drop them.
     */
    public static final class BetweenTests implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            while (server != null && System.currentTimeMillis() - server.lastServed() <= 500) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Runs what the main thread has due, then waits (up to 20 s) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the main thread's clock run on, e.g. past a splash delay. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the app started last (from any of its screens), or null. */
    public static Intent nextStarted() {
        Intent next = nextStartedAny();
        // A new user's main screen sends them to certification whenever its profile check
        // answers; a run heading elsewhere passes it by.
        while (next != null && next.getComponent() != null
                && CertificationActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStartedAny();
        }
        return next;
    }

    /** The next screen started, the certification prompt included. */
    public static Intent nextStartedAny() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start a screen of the given class and opens it. */
    public static <T extends Activity> T follow(Class<T> type) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = type == CertificationActivity.class ? nextStartedAny() : nextStarted()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return open(next[0]);
    }

    /**
     * Taps a view. A screen whose data has not arrived yet may fail the tap (its handler reads the
     * data); like a person, the run waits for the screen and taps again.
     */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        RuntimeException[] last = new RuntimeException[1];
        try {
            waitFor(() -> {
                try {
                    view.performClick();
                    return true;
                } catch (NullPointerException notLoadedYet) {
                    last[0] = notLoadedYet;
                    return false;
                }
            });
        } catch (AssertionError timedOut) {
            throw last[0];
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Starts the program from its launcher and lets the splash route. Like a new process: the
     * app's static click guard, list of open screens and event bus start over (earlier tests'
     * screens stay alive and would keep answering events), and bound services are served by real instances
     * (Robolectric hands a binding no binder of its own). Nor does a new process get the answers
     * still on their way to the last one's screens: they land first, and what they throw is dropped.
     */
    public static Activity launch() {
        server();
        // RxAndroid hands what a main-thread answer throws to the thread's handler (the app's crash
        // library, which ends the process); answers meant for an earlier run's screens are dropped.
        Application launched = RuntimeEnvironment.getApplication();
        boolean[] draining = {true};
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            if (draining[0] || RuntimeEnvironment.getApplication() != launched) {
                System.err.println("[run] dropped, as a new process would: " + e);
            } else {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        });
        try {
            settle();
        } finally {
            draining[0] = false;
        }
        try {
            java.lang.reflect.Field last = DrawableUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Activity earlier : AppManager.getAppManager().getActivities()) {
            AppManager.getAppManager().removeActivity(earlier);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent socket = new Intent(app, WebSocketService.class);
        WebSocketService service = Robolectric.buildService(WebSocketService.class, socket).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(socket,
                new ComponentName(app, WebSocketService.class), service.onBind(socket));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(2000);
        Intent next = nextStarted();
        welcome.finish();
        return open(next);
    }

    /**
     * Acts for the WebView, which loads nothing under Robolectric: loads the captcha page, keeps its
     * cookie as the WebView would, reports the page loaded, and returns the code the page shows.
     */
    public static String loadCaptcha(SingInActivity activity) throws Exception {
        WebView webView = activity.findViewById(R.id.get_img_code);
        String url = shadowOf(webView).getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String cookie = connection.getHeaderField("Set-Cookie");
        connection.getInputStream().close();
        CookieManager.getInstance().setCookie(url, cookie);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        return server.captchaFor(cookie.replaceAll(".*PHPSESSID=([^;]*).*", "$1"));
    }

    /** Accepts the privacy dialog the sign-in screen shows on first use. */
    public static void acceptPrivacy() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View enter = dialog.findViewById(R.id.btn_enter);
            if (dialog.isShowing() && enter != null) {
                enter.performClick();
            }
        }
    }

    /** Requests an SMS code on the sign-in screen for the phone and returns the code sent. */
    public static String requestSmsCode(SingInActivity activity, String phone) throws Exception {
        String captcha = loadCaptcha(activity);
        type(activity, R.id.etPhone, phone);
        type(activity, R.id.et_img_code, captcha);
        clickText(activity, "获取验证码");
        waitFor(() -> server.lastSmsCode("+86" + phone) != null);
        return server.lastSmsCode("+86" + phone);
    }

    /** Signs in from the start with phone and SMS code; returns the main screen reached. */
    public static MainProActivity signIn(String phone) throws Exception {
        SingInActivity signIn = (SingInActivity) launch();
        acceptPrivacy();
        String code = requestSmsCode(signIn, phone);
        type(signIn, R.id.etCode, code);
        click(signIn, R.id.tv_login);
        return follow(MainProActivity.class);
    }

    /** Taps a child view (0: the row itself) of the list's row at the position, as the user would. */
    public static void clickRow(Activity activity, int listId, int position, int childId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        idleFor(0);
    }

    /** Clicks the view showing the text in the activity's window (a DialogX dialog's button). */
    public static void clickText(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        idleFor(500);
    }

    /** The shown TextView holding the text, under the view. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
