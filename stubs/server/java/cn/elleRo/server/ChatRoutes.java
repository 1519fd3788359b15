// Replacement for the app's backend, which can't be had here: ChatService. A chat is a record
// between two users (table chats {uid, chat_uid}); messages are kept in chat_messages {chat_id,
// uid, to_uid, content, is_read, create_time} (the unread counts of LoginRoutes read the same
// table). Sending pushes "chat_notice" over the WebSocket to the other user. Pages of 10,
// newest first; an empty page answers "204".
package cn.elleRo.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.num;
import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;

public class ChatRoutes {
    static final int PAGE_SIZE = 10;
    private final StubServer server;
    private final Store store;
    private final Views views;

    ChatRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("commonApi/chat/get_chat_list", this::chats);
        r.on("commonApi/chat/creat_chat", this::create);
        r.on("commonApi/chat/get_chat_msg", this::messages);
        r.on("commonApi/chat/add_chat_msg", this::send);
    }

    private static String other(Map<String, Object> chat, String me) {
        return me.equals(str(chat, "uid")) ? str(chat, "chat_uid") : str(chat, "uid");
    }

    private static boolean member(Map<String, Object> chat, String me) {
        return me.equals(str(chat, "uid")) || me.equals(str(chat, "chat_uid"));
    }

    private List<Map<String, Object>> messagesOf(String chatId) {
        return store.find("chat_messages", m -> chatId.equals(str(m, "chat_id")));
    }

    private long lastActivity(Map<String, Object> chat) {
        List<Map<String, Object>> msgs = messagesOf(str(chat, "id"));
        return msgs.isEmpty() ? 0 : num(msgs.get(msgs.size() - 1), "id");
    }

    /** ChatService.getChatNotifi: page, keyword (the other user's name or a message). */
    private Reply chats(Req r) {
        String me = str(r.user(), "id");
        String keyword = r.param("keyword").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : store.find("chats", c -> member(c, me))) {
            String chatId = str(c, "id");
            Map<String, Object> u = views.user(other(c, me));
            if (u == null) continue;
            List<Map<String, Object>> msgs = messagesOf(chatId);
            if (msgs.isEmpty() && !me.equals(str(c, "uid"))) continue;
            if (!keyword.isEmpty() && !str(u, "nickname").contains(keyword)
                    && msgs.stream().noneMatch(m -> str(m, "content").contains(keyword))) continue;
            Map<String, Object> last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            long unread = msgs.stream().filter(m -> me.equals(str(m, "to_uid")) && !"1".equals(str(m, "is_read"))).count();
            list.add(rec("chat_id", chatId, "nickname", str(u, "nickname"), "chat_uid", str(u, "id"),
                    "chat_type", views.userType(u), "unread_num", String.valueOf(unread),
                    "head_img", views.url(str(u, "head_img")), "lately_msg", str(last, "content"),
                    "lately_time", last == null ? str(c, "create_time") : str(last, "create_time"),
                    "is_examine", views.isExamined(u) ? "1" : "0", "position_name", str(u, "position_name"),
                    "company_name", str(u, "company_name"), "online_status", views.onlineStatus(u),
                    "_order", Math.max(lastActivity(c), 0)));
        }
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("_order")).reversed());
        list.forEach(m -> m.remove("_order"));
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE));
    }

    /** ChatService.createChat: chat_uid, chat_type. Finds the chat with that user or opens one. */
    private Reply create(Req r) {
        String me = str(r.user(), "id");
        String uid = r.param("chat_uid").trim();
        if (views.user(uid) == null) return Reply.error("用户不存在");
        if (uid.equals(me)) return Reply.error("不能和自己聊天");
        Map<String, Object> c = store.first("chats", x -> member(x, me) && member(x, uid));
        if (c == null) {
            c = store.insert("chats", rec("uid", me, "chat_uid", uid, "chat_type", r.param("chat_type").trim(),
                    "create_time", LoginRoutes.now()));
        }
        return Reply.ok(rec("chat_id", str(c, "id")));
    }

    /** ChatService.getChatMsg: page, chat_id. Newest first; reading marks them read. */
    private Reply messages(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> c = store.get("chats", r.param("chat_id").trim());
        if (c == null || !member(c, me)) return Reply.error("会话不存在");
        List<Map<String, Object>> msgs = messagesOf(str(c, "id"));
        for (Map<String, Object> m : msgs) {
            if (me.equals(str(m, "to_uid"))) m.put("is_read", "1");
        }
        msgs.sort(MainRoutes.newestFirst());
        return Reply.list(Store.page(msgs, r.page(), PAGE_SIZE).stream().map(m -> message(m, me))
                .collect(Collectors.toList()));
    }

    private Map<String, Object> message(Map<String, Object> m, String viewer) {
        Map<String, Object> u = views.user(str(m, "uid"));
        Map<String, Object> v = rec("msg_id", str(m, "id"), "chat_id", str(m, "chat_id"), "uid", str(m, "uid"),
                "user_type", u == null ? "1" : views.userType(u), "content", str(m, "content"),
                "create_time", str(m, "create_time"), "nickname", str(u, "nickname"), "head_img", views.url(str(u, "head_img")));
        v.put("is_myself", viewer.equals(str(m, "uid")));
        return v;
    }

    /** ChatService.addChatMsg: chat_id, content. */
    private Reply send(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> c = store.get("chats", r.param("chat_id").trim());
        if (c == null || !member(c, me)) return Reply.error("会话不存在");
        String content = r.param("content").trim();
        if (content.isEmpty()) return Reply.error("消息不能为空");
        String to = other(c, me);
        Map<String, Object> m = store.insert("chat_messages", rec("chat_id", str(c, "id"), "uid", me, "to_uid", to,
                "content", content, "is_read", "0", "create_time", LoginRoutes.now()));
        server.push().push(to, "chat_notice", message(m, to));
        return Reply.ok("发送成功", null);
    }
}
