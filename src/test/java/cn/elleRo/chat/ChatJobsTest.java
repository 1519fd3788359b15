/*
 * Drives the chat screens end to end against the in-process server's store. chatFrom2 seeds a chat
 * that seed user 2 opened with me, holding one unread message. chatList signs in, seeds that chat,
 * and walks from the Messages tab to the chat list. The tests then search that list, send and
 * receive in a conversation (a reply arrives through an EventBus ChatEvent), or start a new chat
 * from a mutual follower's profile. Sign-in comes before any uid(phone) lookup or seeding.
 */
package cn.elleRo.chat;

import static cn.elleRo.notify.NoticeJobsTest.follow;
import static cn.elleRo.notify.NoticeJobsTest.messagesTab;
import static cn.elleRo.notify.NoticeJobsTest.rows;
import static cn.elleRo.notify.NoticeJobsTest.tapRow;
import static cn.elleRo.notify.NoticeJobsTest.uid;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.chat.activity.ChatListActivity;
import cn.elleRo.chat.activity.ChatNotifiActivity;
import cn.elleRo.chat.activity.ChatNotifiSearchActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.notify.activity.NoticeDTLActivity;
import cn.elleRo.server.Store;

/**
 * N5 the chat list and its search, N6 a conversation, from the Messages tab; N7 a chat started from
 * the profile of a follower.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** A chat the other user (seed user 2, 李妍) opened with me, with one unread message to me. */
    private static String chatFrom2(String me, String text) {
        Store store = AppRun.server().store();
        String chatId = Store.str(store.insert("chats", Store.rec("uid", "2", "chat_uid", me, "chat_type", "1",
                "create_time", "2025-06-01 09:00")), "id");
        store.insert("chat_messages", Store.rec("chat_id", chatId, "uid", "2", "to_uid", me, "content", text,
                "is_read", "0", "create_time", "2025-06-01 09:00"));
        return chatId;
    }

    private static ChatNotifiActivity chatList(String phone, String text) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        chatFrom2(uid(phone), text);
        messagesTab(main);
        // The count label reads "1" only once the tab has loaded the seeded unread message.
        // Opening the list before that could show no rows.
        AppRun.waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_chat_num)).getText()));
        AppRun.click(main, R.id.ll_chat);
        ChatNotifiActivity list = follow(ChatNotifiActivity.class);
        AppRun.waitFor(() -> rows(list, R.id.recycler_notifi) == 1);
        return list;
    }

    private static void search(ChatNotifiSearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.et_input);
        input.setText(keyword);
        // The search is started by the keyboard's search action, just as a user pressing search on
        // the keyboard would start it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void chatListShowsMyChatsAndSearchFindsByMessage() throws Exception {
        ChatNotifiActivity list = chatList("13802000011", "客厅的灯是哪家的？");
        AppRun.click(list, R.id.img_right_fore);
        ChatNotifiSearchActivity search = follow(ChatNotifiSearchActivity.class);
        // The seeded message contains this keyword, so exactly one chat matches. The next keyword
        // appears in no message, so the list must empty.
        search(search, "灯");
        AppRun.waitFor(() -> rows(search, R.id.recycler_notifi) == 1);
        search(search, "沙发");
        AppRun.waitFor(() -> rows(search, R.id.recycler_notifi) == 0);
    }

    @Test
    public void conversationReadsSendsAndRefreshesOnChatEvent() throws Exception {
        String phone = "13802000012";
        ChatNotifiActivity list = chatList(phone, "你好");
        String me = uid(phone);
        tapRow(list, R.id.recycler_notifi, 0, R.id.rl_item);
        ChatListActivity chat = follow(ChatListActivity.class);
        AppRun.waitFor(() -> rows(chat, R.id.chat_recycler) == 1);
        String chatId = chat.getIntent().getStringExtra("chat_id");

        // Taps send while the input is still empty.
        AppRun.click(chat, R.id.tv_bt_send);
        AppRun.idleFor(500);
        // Only the seeded message belongs to the chat afterwards, so the empty send stored
        // nothing. The half-second idle leaves time for any request to land.
        assertEquals(1, AppRun.server().store().count("chat_messages", m -> chatId.equals(Store.str(m, "chat_id"))));

        AppRun.type(chat, R.id.edit_commit, "你好，有什么可以帮你？");
        AppRun.click(chat, R.id.tv_bt_send);
        AppRun.waitFor(() -> rows(chat, R.id.chat_recycler) == 2);
        Map<String, Object> sent = AppRun.server().store().first("chat_messages",
                m -> chatId.equals(Store.str(m, "chat_id")) && me.equals(Store.str(m, "uid")));
        assertEquals("2", Store.str(sent, "to_uid"));

        // The other user answers; the long connection's client posts the message as a ChatEvent.
        Map<String, Object> reply = AppRun.server().store().insert("chat_messages", Store.rec("chat_id", chatId,
                "uid", "2", "to_uid", me, "content", "想问问灯的牌子", "is_read", "0", "create_time", "2025-06-01 09:05"));
        EventBus.getDefault().post(new ChatEvent(Store.str(reply, "id"), "2", "1", chatId, "想问问灯的牌子",
                "2025-06-01 09:05", "李妍", "", false));
        // The third row can only come from the posted event, because nothing in the test reloads
        // the conversation.
        AppRun.waitFor(() -> rows(chat, R.id.chat_recycler) == 3);
    }

    @Test
    public void chatStartsFromTheProfileOfAMutualFollower() throws Exception {
        String phone = "13802000013";
        MainProActivity main = AppRun.signIn(phone);
        String me = uid(phone);
        Store store = AppRun.server().store();
        // Follows in both directions make the two users mutual followers. The follow from user 2
        // is unread, and it is the single row the followers list waits for below.
        store.insert("follows", Store.rec("uid", me, "follow_uid", "2", "follow_type", "1", "is_read", "1",
                "create_time", "2025-06-01 08:00"));
        store.insert("follows", Store.rec("uid", "2", "follow_uid", me, "follow_type", "1", "is_read", "0",
                "create_time", "2025-06-01 09:00"));
        messagesTab(main);
        AppRun.click(main, R.id.ll_follow);
        NoticeDTLActivity followers = follow(NoticeDTLActivity.class);
        AppRun.waitFor(() -> rows(followers, R.id.recy_notice) == 1);
        tapRow(followers, R.id.recy_notice, 0, R.id.rl_all);
        OtherNewUserActivity profile = follow(OtherNewUserActivity.class);
        // The chat button needs the loaded profile; a tap before it arrives fails.
        AppRun.waitFor(() -> {
            try {
                AppRun.click(profile, R.id.tv_message);
                return true;
            } catch (NullPointerException notLoadedYet) {
                return false;
            }
        });
        ChatListActivity chat = follow(ChatListActivity.class);
        // The chat opened from the profile has me as uid and user 2 as chat_uid, the reverse of
        // the chats seeded elsewhere in this suite.
        Map<String, Object> c = store.get("chats", chat.getIntent().getStringExtra("chat_id"));
        assertEquals(me, Store.str(c, "uid"));
        assertEquals("2", Store.str(c, "chat_uid"));
        AppRun.type(chat, R.id.edit_commit, "你好");
        AppRun.click(chat, R.id.tv_bt_send);
        // A first message sent in the new chat shows as its only row.
        AppRun.waitFor(() -> rows(chat, R.id.chat_recycler) == 1);
    }
}
