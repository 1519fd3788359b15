// Replacement for the app's backend, which can't be had here: NotifyService. The notices of a
// user (table notices {uid, from_uid, title, notice_type, is_read, create_time}, filled by
// StubServer.pushNotice and the seed) as the detail list of one kind; reading marks them read.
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

    /** NotifyService.noticedel: type (the user's side), notice_type (the kind; "" or 0 all). Newest first, all of them. */
    private Reply detail(Req r) {
        String me = str(r.user(), "id");
        String kind = r.filter("notice_type");
        List<Map<String, Object>> list = store.find("notices", n -> me.equals(str(n, "uid"))
                && (kind.isEmpty() || kind.equals(str(n, "notice_type"))));
        list.sort(MainRoutes.newestFirst());
        for (Map<String, Object> n : list) n.put("is_read", "1");
        return Reply.list(list.stream().map(n -> {
            Map<String, Object> from = views.user(str(n, "from_uid"));
            return rec("notice_id", str(n, "id"), "uid", str(from, "id"),
                    "user_type", from == null ? "1" : views.userType(from),
                    "head_img", views.url(str(from, "head_img")), "create_time", str(n, "create_time"),
                    "user_name", from == null ? "系统通知" : str(from, "nickname"), "title", str(n, "title"));
        }).collect(Collectors.toList()));
    }
}
