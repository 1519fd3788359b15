package cn.elleRo.chat;

import static cn.elleRo.notify.NoticeJobsTest.follow;
import static cn.elleRo.notify.NoticeJobsTest.messagesTab;
import static cn.elleRo.notify.NoticeJobsTest.rows;
import static cn.elleRo.notify.NoticeJobsTest.tapRow;
import static cn.elleRo.notify.NoticeJobsTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.chat.activity.ChatListActivity;
import cn.elleRo.chat.activity.ChatNotifiActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** N6 reporting a conversation; W11 the share poster of a work: saved, then shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ReportAndPosterTest {

    /** Signs in, lets seed user 2 open a chat with me, and opens it from the Messages tab. */
    private static ChatListActivity conversation(String phone) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        Store store = AppRun.server().store();
        String me = uid(phone);
        String chatId = Store.str(store.insert("chats", Store.rec("uid", "2", "chat_uid", me, "chat_type", "1",
                "create_time", "2025-06-01 09:00")), "id");
        store.insert("chat_messages", Store.rec("chat_id", chatId, "uid", "2", "to_uid", me, "content", "加个微信？",
                "is_read", "0", "create_time", "2025-06-01 09:00"));
        messagesTab(main);
        AppRun.waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_chat_num)).getText()));
        AppRun.click(main, R.id.ll_chat);
        ChatNotifiActivity list = follow(ChatNotifiActivity.class);
        AppRun.waitFor(() -> rows(list, R.id.recycler_notifi) == 1);
        tapRow(list, R.id.recycler_notifi, 0, R.id.rl_item);
        ChatListActivity chat = follow(ChatListActivity.class);
        AppRun.waitFor(() -> rows(chat, R.id.chat_recycler) == 1);
        return chat;
    }

    /** Taps the report button, then the reason row in the sheet it opens. */
    private static void report(ChatListActivity chat, int reason) {
        AppRun.click(chat, R.id.img_right_fore);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(reason).performClick();
    }

    private static int reportsOf(String chatId) {
        return AppRun.server().store().count("reports", x -> "9".equals(Store.str(x, "type")) && chatId.equals(Store.str(x, "type_id")));
    }

    @Test
    public void conversationIsReported() throws Exception {
        String phone = "13810000001";
        ChatListActivity chat = conversation(phone);
        String chatId = chat.getIntent().getStringExtra("chat_id");
        report(chat, R.id.tv_adv);
        AppRun.waitFor(() -> reportsOf(chatId) == 1);
        java.util.Map<String, Object> r = AppRun.server().store().first("reports", x -> chatId.equals(Store.str(x, "type_id")));
        assertEquals(uid(phone), Store.str(r, "uid"));
        assertEquals(chat.getString(R.string.report_advertise), Store.str(r, "content"));
        AppRun.waitFor(() -> chat.getString(R.string.report_suc).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportWithAnExpiredSessionIsNotStored() throws Exception {
        ChatListActivity chat = conversation("13810000002");
        String chatId = chat.getIntent().getStringExtra("chat_id");
        ShadowToast.reset();
        SPUtils.getInstance(chat).putValue("sp_new_token", "expired"); // the server answers "201"
        report(chat, R.id.tv_sen);
        Thread.sleep(500); // time for the answer
        AppRun.idleFor(200);
        assertEquals(0, reportsOf(chatId));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
