/*
 * Covers two flows against the in-process server. The first reports a conversation: conversation
 * seeds a chat from user 2 and opens it, report picks a reason in the popup sheet, and reportsOf
 * counts the stored reports. The second builds a work's share poster: poster stores a work of
 * mine, finds it on the latest feed through latestFeed and latest, taps share and builds the
 * poster screen from the intent the app started. The poster tests then save to DCIM, with and
 * without storage permission, and share the result. Each test finishes with the shared cleanup of
 * this class's phone range.
 */
package cn.elleRo.chat;

import static cn.elleRo.notify.NoticeJobsTest.follow;
import static cn.elleRo.notify.NoticeJobsTest.messagesTab;
import static cn.elleRo.notify.NoticeJobsTest.rows;
import static cn.elleRo.notify.NoticeJobsTest.tapRow;
import static cn.elleRo.notify.NoticeJobsTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.AirportWorkTypeAdapter;
import cn.elleRo.airport.fragment.AirPortAttenFg;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.chat.activity.ChatListActivity;
import cn.elleRo.chat.activity.ChatNotifiActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.notify.NoticeJobsTest;
import cn.elleRo.server.Store;

/** N6 reporting a conversation; W11 the share poster of a work: saved, then shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ReportAndPosterTest {

    /** The suite shares one store: the posts of my range's users go once a test is done. */
    @After
    public void dropMyPosts() {
        // All four phones in this class start with this string.
        AppRun.dropWorksOf("138100000");
    }

    /** Signs in, lets seed user 2 open a chat with me, and opens it from the Messages tab. */
    private static ChatListActivity conversation(String phone) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        Store store = AppRun.server().store();
        String me = uid(phone);
        // Seeds the same kind of chat as the chat tests: user 2 opens it with me, and one message
        // from user 2 waits unread.
        String chatId = Store.str(store.insert("chats", Store.rec("uid", "2", "chat_uid", me, "chat_type", "1",
                "create_time", "2025-06-01 09:00")), "id");
        store.insert("chat_messages", Store.rec("chat_id", chatId, "uid", "2", "to_uid", me, "content", "加个微信？",
                "is_read", "0", "create_time", "2025-06-01 09:00"));
        messagesTab(main);
        // The chat entry is opened only after the unread count shows the seeded message.
        AppRun.waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_chat_num)).getText()));
        AppRun.click(main, R.id.ll_chat);
        ChatNotifiActivity list = follow(ChatNotifiActivity.class);
        AppRun.waitFor(() -> rows(list, R.id.recycler_notifi) == 1);
        tapRow(list, R.id.recycler_notifi, 0, R.id.rl_item);
        ChatListActivity chat = follow(ChatListActivity.class);
        // The conversation is returned once its single seeded message is on screen.
        AppRun.waitFor(() -> rows(chat, R.id.chat_recycler) == 1);
        return chat;
    }

    /** Taps the report button, then the reason row in the sheet it opens. */
    private static void report(ChatListActivity chat, int reason) {
        AppRun.click(chat, R.id.img_right_fore);
        // The report sheet is a PopupWindow, so it is reached through Robolectric's record of the
        // latest popup rather than through the activity's views.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(reason).performClick();
    }

    private static int reportsOf(String chatId) {
        // Counts reports stored against this chat, matched on type "9" and on type_id equal to the
        // chat id.
        return AppRun.server().store().count("reports", x -> "9".equals(Store.str(x, "type")) && chatId.equals(Store.str(x, "type_id")));
    }

    @Test
    public void conversationIsReported() throws Exception {
        String phone = "13810000001";
        ChatListActivity chat = conversation(phone);
        String chatId = chat.getIntent().getStringExtra("chat_id");
        report(chat, R.id.tv_adv);
        // The report is sent in the background, so the test waits for the stored row before
        // reading it.
        AppRun.waitFor(() -> reportsOf(chatId) == 1);
        java.util.Map<String, Object> r = AppRun.server().store().first("reports",
                x -> "9".equals(Store.str(x, "type")) && chatId.equals(Store.str(x, "type_id")));
        assertEquals(uid(phone), Store.str(r, "uid"));
        // The tv_adv reason stores the report_advertise text as the report's content, filed under
        // my uid, and a report_suc toast follows.
        assertEquals(chat.getString(R.string.report_advertise), Store.str(r, "content"));
        AppRun.waitFor(() -> chat.getString(R.string.report_suc).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportWithAnExpiredSessionIsNotStored() throws Exception {
        ChatListActivity chat = conversation("13810000002");
        String chatId = chat.getIntent().getStringExtra("chat_id");
        // Clears earlier toasts, so the check below sees only what this report shows.
        ShadowToast.reset();
        SPUtils.getInstance(chat).putValue("sp_new_token", "expired"); // the server answers "201"
        report(chat, R.id.tv_sen);
        // The reply arrives in real time on another thread. Idling the looper afterwards runs any
        // callbacks the reply posted.
        Thread.sleep(500); // time for the answer
        AppRun.idleFor(200);
        // With the token rejected, no report row exists and no success toast was shown.
        assertEquals(0, reportsOf(chatId));
        assertFalse(ShadowToast.showedToast(chat.getString(R.string.report_suc)));
    }

    /** The latest-works page of the works tab (the main screen's third title), refreshed. */
    private static AirPortAttenFg latestFeed(MainProActivity main) {
        List<View> titles = new ArrayList<>();
        NoticeJobsTest.collect(main.getWindow().getDecorView(), CommonPagerTitleView.class, titles);
        // Only the main screen's titles hold a title_img view. Index 2 of those that remain is the
        // third title.
        titles.removeIf(t -> t.findViewById(R.id.title_img) == null);
        titles.get(2).performClick();
        AirPortAttenFg[] page = new AirPortAttenFg[1];
        // The assignment inside the condition keeps the fragment that was found, for use after the
        // wait.
        AppRun.waitFor(() -> (page[0] = latest(main.getSupportFragmentManager().getFragments())) != null);
        // Refreshing makes the feed load the work that poster stored just before.
        page[0].onRefresh();
        return page[0];
    }

    /**
     * Searches depth-first: each fragment is checked, then the fragments inside it.
     */
    private static AirPortAttenFg latest(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof AirPortAttenFg && "4".equals(f.getArguments().getString("selectType")) && f.getView() != null) {
                return (AirPortAttenFg) f;
            }
            // Only added fragments are searched inside. A fragment that is not attached has no
            // child manager, and asking for one throws.
            AirPortAttenFg inner = f.isAdded() ? latest(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** From the works feed, the share button of my newest work opens its poster. */
    private static AllShareActivity poster(String phone, boolean storageGranted) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        String me = uid(phone);
        AppRun.server().store().insert("works", Store.rec("uid", me, "title", "海报作品", "imgs",
                java.util.Arrays.asList("seed/work_1.png"), "is_original", "1", "create_time", "2025-01-01 10:00"));
        RecyclerView recy = latestFeed(main).getView().findViewById(R.id.recy);
        AirportWorkTypeAdapter adapter = (AirportWorkTypeAdapter) recy.getAdapter();
        // The feed loads in the background. The wait ends once its first item is my new work.
        AppRun.waitFor(() -> adapter.getData().size() > 0 && me.equals(adapter.getItem(0).getUid()));
        if (storageGranted) {
            // Permissions are granted before the share tap, so the poster screen starts with
            // storage access already in place. When storageGranted is false, access stays
            // ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        AppRun.waitFor(() -> {
            // The list is not laid out without a screen, so it is measured and laid out at a fixed
            // phone size. This creates the holder for position 0, retried until the data is bound.
            recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recy.layout(0, 0, 1080, 4000);
            return recy.findViewHolderForAdapterPosition(0) != null;
        });
        recy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_share_tv).performClick();
        // shown on screen, laid out as on a phone: the poster is drawn from the views' sizes
        android.content.Intent[] next = new android.content.Intent[1];
        // Each poll takes one started intent. Intents for other screens are consumed and skipped
        // until the poster's intent appears.
        AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null
                && AllShareActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return org.robolectric.Robolectric.buildActivity(AllShareActivity.class, next[0]).setup().visible().get();
    }

    @Test
    public void posterIsSavedToTheGalleryAndSharedToWeChat() throws Exception {
        AllShareActivity poster = poster("13810000011", true);
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // mkdirs makes sure the folder exists, so that listFiles returns an array rather than
        // null.
        dcim.mkdirs(); // as on a phone
        int before = dcim.listFiles().length;
        // The toolbar's right button saves the poster.
        AppRun.click(poster, R.id.img_right_fore);
        assertTrue(ShadowToast.showedToast(poster.getString(R.string.save_pic_suc)));
        File[] saved = dcim.listFiles((d, n) -> n.endsWith(".JPEG"));
        // Exactly one new file appears in DCIM, and the last .JPEG listed must decode to a bitmap.
        assertEquals(before + 1, dcim.listFiles().length);
        assertNotNull(BitmapFactory.decodeFile(saved[saved.length - 1].getPath()));
        // the gallery indexed it
        try (android.database.Cursor c = poster.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            // The MediaStore query shows that the saved image was also added to the gallery's
            // index.
            assertTrue(c != null && c.getCount() > 0);
        }
        // After saving, a share sheet is showing. Its WeChat button hands the picture on and
        // closes the sheet.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.share_wx).performClick();
        assertTrue(!share.isShowing());
        // the picture went to WeChat's SDK, which sends nothing without WeChat on the phone
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("log888").stream()
                .anyMatch(l -> l.msg.equals("WeChat share img sent: false")));
    }

    @Test
    public void withoutStorageAccessThePosterIsNotSavedAndAccessIsAsked() throws Exception {
        AllShareActivity poster = poster("13810000012", false);
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        int before = dcim.listFiles().length;
        AppRun.click(poster, R.id.img_right_fore);
        // Without the grant, the save button shows a text asking for storage permission instead.
        // The wait looks for that text among the views on screen.
        AppRun.waitFor(() -> shown(poster.getWindow().getDecorView(), "您好需要你授予存储权限才能分享保存图片"));
        // No file is added to DCIM without the grant.
        assertEquals(before, dcim.listFiles().length);
    }

    private static boolean shown(View view, String text) {
        // isShown needs the view and all of its ancestors to be visible and attached, so text
        // inside a hidden container does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shown(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
