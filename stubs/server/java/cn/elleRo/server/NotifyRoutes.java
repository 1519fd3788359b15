// Replacement for the app's backend, which can't be had here: NotifyService. The notices of a
// user (table notices {uid, from_uid, title, notice_type "2", is_read, create_time}, filled by
// StubServer.pushNotice and the seed) and the new followers (notice_type "1", the follows) as the
// detail list of one kind; reading marks them read.
// The unread counts (commonApi/notice/get_unread_num) are in LoginRoutes. The recruitment-era
// methods (B/C notice lists, resume and company cards, interview tags, scores and status) are not
// served: only presenters nothing calls use them.
package cn.elleRo.server;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;

public class NotifyRoutes {
    private final Store store;
    private final Views views;

    NotifyRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("commonApi/notice/get_notice_detail", this::detail);
    }

    /**
     * NotifyService.noticedel: type (the user's side), notice_type (the kind of the Messages tab's
     * rows: "1" new followers, read from the follows the unread count follow_unread_num counts;
     * "2" notices; "" or 0 all notices). Newest first, all of them; reading marks them read.
     */
    private Reply detail(Req r) {
        String me = str(r.user(), "id");
        String kind = r.filter("notice_type");
        if (kind.equals("1")) return followers(me);
        List<Map<String, Object>> list = store.find("notices", n -> me.equals(str(n, "uid"))
                && (kind.isEmpty() || kind.equals(str(n, "notice_type"))));
        list.sort(MainRoutes.newestFirst());
        for (Map<String, Object> n : list) n.put("is_read", "1");
        return Reply.list(list.stream().map(n -> row(str(n, "id"), str(n, "from_uid"), str(n, "create_time"),
                str(n, "title"))).collect(Collectors.toList()));
    }

    private Reply followers(String me) {
        List<Map<String, Object>> list = store.find("follows", f -> me.equals(str(f, "follow_uid")));
        list.sort(MainRoutes.newestFirst());
        for (Map<String, Object> f : list) f.put("is_read", "1");
        return Reply.list(list.stream().filter(f -> views.user(str(f, "uid")) != null)
                .map(f -> row("f" + str(f, "id"), str(f, "uid"), str(f, "create_time"),
                        str(views.user(str(f, "uid")), "nickname") + "关注了你")).collect(Collectors.toList()));
    }

    private Map<String, Object> row(String id, String fromUid, String createTime, String title) {
        Map<String, Object> from = views.user(fromUid);
        return rec("notice_id", id, "uid", str(from, "id"),
                "user_type", from == null ? "1" : views.userType(from),
                "head_img", views.url(str(from, "head_img")), "create_time", createTime,
                "user_name", from == null ? "系统通知" : str(from, "nickname"), "title", title);
    }
}
