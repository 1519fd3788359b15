/*
 * Checks main-screen work that starts with sign-in rather than with a tap: the recommended-follows
 * popup, JPush registration and message broadcasts, the WebSocketService realtime notices, and the
 * upgrade check. The private MainProActivity fields userpop and noticeNum are read by reflection,
 * and results are compared with the Store and push registry of AppRun's in-process server. Notices
 * gathers AirportNoticEvent posts from the default EventBus; it is registered before the notice is
 * pushed and unregistered in finally, since that bus is shared by the whole test run.
 */
package cn.elleRo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import cn.commonlibrary.utils.SPUtils;
import cn.jpush.android.api.JPushInterface;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.event.AirportNoticEvent;
import cn.elleRo.airport.longconnection.WebSocketService;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.notify.NoticeJobsTest;
import cn.elleRo.server.Store;

/** H2 recommended follows, H4 push, H5 realtime notices, H6 upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class MainPushJobsTest {

    @Test
    public void recommendedFollowsPopupFollowsAll() throws Exception {
        MainProActivity main = AppRun.signIn("13801000011");
        PopupWindow pop = popup(main);
        RecyclerView list = pop.getContentView().findViewById(R.id.recy_recom);
        // The number of recommended rows shown; a one-click follow must then write exactly this
        // many follows rows for the user.
        int shown = list.getAdapter().getItemCount();
        assertTrue(shown > 0);
        pop.getContentView().findViewById(R.id.tv_at).performClick();
        AppRun.waitFor(() -> !pop.isShowing());
        assertEquals(main.getString(R.string.One_click_focus_on_success), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, followsOf(uid(main)));
    }

    @Test
    public void recommendedFollowsPopupClosesWithoutFollowing() throws Exception {
        MainProActivity main = AppRun.signIn("13801000012");
        PopupWindow pop = popup(main);
        // Closing the popup must hide it and write no follows row at all.
        pop.getContentView().findViewById(R.id.tv_close).performClick();
        AppRun.idleFor(300);
        assertFalse(pop.isShowing());
        assertEquals(0, followsOf(uid(main)));
    }

    @Test
    public void pushRegistrationIsUploadedAndMessagesRefreshCountsAndOpenMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The push SDK registers the install by itself when the process starts; its stand-in is told to.
        JPushInterface.init(app);
        MainProActivity main = AppRun.signIn("13801000013");
        String uid = uid(main);
        // The registration ID that JPush reports must have been uploaded into the signed-in user's
        // users row.
        assertEquals(JPushInterface.getRegistrationID(app),
                Store.str(AppRun.server().store().get("users", uid), "registration_id"));

        // One unread notice is stored before the message broadcast, so the refresh the broadcast
        // triggers counts exactly 1 in noticeNum.
        AppRun.server().store().insert("notices", Store.rec("uid", uid, "from_uid", "", "title", "t", "is_read", "0"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":\"j_index\",\"user_type\":\"1\"}"));
        AppRun.waitFor(() -> noticeNum(main) == 1);

        // Opening the notification must start MainProActivity.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":\"j_index\",\"user_type\":\"1\",\"msg_id\":\"1\"}"));
        // A one-element array lets the polling lambda hand the matching intent back to the test.
        Intent[] started = new Intent[1];
        AppRun.waitFor(() -> {
            // Drains all started intents on each poll and discards the ones for other screens,
            // until one for MainProActivity turns up.
            for (Intent i = AppRun.nextStarted(); i != null; i = AppRun.nextStarted()) {
                if (MainProActivity.class.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The intent comes from a broadcast receiver, not an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for such starts.
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void realtimeNoticeBecomesEvent() throws Exception {
        MainProActivity main = AppRun.signIn("13801000014");
        String uid = uid(main);
        Application app = RuntimeEnvironment.getApplication();
        Intent socket = null;
        // Robolectric only records started services; the loop keeps the last recorded
        // WebSocketService intent.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (WebSocketService.class.getName().equals(i.getComponent().getClassName())) {
                socket = i;
            }
        }
        assertNotNull(socket);
        // The recorded service is built and started by hand with that intent; the test then waits
        // until the server's push registry has a client for the uid.
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class, socket).create().startCommand(0, 1);
        AppRun.waitFor(() -> !AppRun.server().push().clientsOf(uid).isEmpty());

        NoticeJobsTest.messagesTab(main);
        AppRun.settle(); // the tab's first counts are in before the push
        Notices notices = new Notices();
        EventBus.getDefault().register(notices);
        try {
            // The sender is the first user with a non-empty head_img, so the event's avatar can be
            // checked to start with "http".
            String from = Store.str(AppRun.server().store().first("users", u -> !Store.str(u, "head_img").isEmpty()), "id");
            AppRun.server().pushNotice(uid, from, "liked your work");
            AppRun.waitFor(() -> !notices.got.isEmpty());
            assertEquals("liked your work", notices.got.get(0).getTitle());
            assertTrue(notices.got.get(0).getHead_img().startsWith("http"));
            // The open Messages tab reloads its counts.
            AppRun.waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_notice_num)).getText()));
        } finally {
            EventBus.getDefault().unregister(notices);
        }
        // the stopped service closes its connection
        service.destroy();
        // Destroying the service must remove the uid's client from the push registry.
        AppRun.waitFor(() -> AppRun.server().push().clientsOf(uid).isEmpty());
    }

    @Test
    public void upgradeCheckLeavesMainScreenRunning() throws Exception {
        MainProActivity main = AppRun.signIn("13801000015");
        // Idles 3000 ms so the upgrade check can run; the main screen must neither finish nor lose
        // its fragment container.
        AppRun.idleFor(3000);
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.fragment_container));
    }

    public static class Notices {
        /**
         * The list accepts adds from whichever thread posts the event while the test thread polls
         * it.
         */
        final List<AirportNoticEvent> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(AirportNoticEvent event) {
            got.add(event);
        }
    }

    private static PopupWindow popup(MainProActivity main) throws Exception {
        // Polls until the private userpop field holds a PopupWindow that is showing; the checked
        // IllegalAccessException is rethrown unchecked because the lambda cannot throw it.
        Field f = MainProActivity.class.getDeclaredField("userpop");
        f.setAccessible(true);
        AppRun.waitFor(() -> {
            try {
                return f.get(main) != null && ((PopupWindow) f.get(main)).isShowing();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        return (PopupWindow) f.get(main);
    }

    private static int noticeNum(MainProActivity main) {
        try {
            Field f = MainProActivity.class.getDeclaredField("noticeNum");
            f.setAccessible(true);
            // Reads the private noticeNum count; reflection failures become IllegalStateException
            // so callers can poll it inside waitFor.
            return f.getInt(main);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String uid(MainProActivity main) {
        // The uid key kept in SPUtils; "" when nothing is stored.
        return SPUtils.getInstance(main).getValue("uid", "");
    }

    private static int followsOf(String uid) {
        return AppRun.server().store().count("follows", f -> uid.equals(Store.str(f, "uid")));
    }
}
