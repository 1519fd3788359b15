// Replacement for the app's backend, which can't be had here: NotifyService. The notices of a
// user (table notices {uid, from_uid, title, notice_type "2", is_read, create_time}, filled by
// StubServer.pushNotice and the seed) and the new followers (notice_type "1", the follows) as the
// detail list of one kind; reading marks them read.
// The unread counts (commonApi/notice/get_unread_num) are in LoginRoutes. Rating an interview
// (DescriptionFragment): the tags of a kind (table interview_tags {type "1" said of a candidate,
// "2" said of a company, data_value}) and one score per user and application (interview_scores
// {apply_id, uid, side "c" candidate / "b" company, mark, tags}). The other recruitment-era
// methods (B/C notice lists, resume and company cards, match tags, status) are not served: only
// presenters nothing calls use them.
package cn.elleRo.server;

import java.util.ArrayList;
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
        r.on("commonApi/evaluate/get_interview_tags", this::interviewTags);
        r.on("cApi/interview/add_score", r2 -> addScore(r2, "c", "2"));
        r.on("bApi/interview/add_score", r2 -> addScore(r2, "b", "1"));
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

    /** NotifyService.getInterviewTag: type. */
    private Reply interviewTags(Req r) {
        String type = r.param("type").trim();
        return Reply.list(store.find("interview_tags", t -> type.equals(str(t, "type"))).stream()
                .map(t -> rec("data_value", str(t, "data_value"), "is_select", false)).collect(Collectors.toList()));
    }

    /**
     * NotifyService.posInterviewScoreC / postInteviewScoreB: apply_id, mark (1 to 5), tags (the
     * chosen tags of the kind said of the other side, comma-joined, may be empty). Once per user.
     */
    private Reply addScore(Req r, String side, String tagType) {
        String me = str(r.user(), "id");
        String applyId = r.param("apply_id").trim();
        if (applyId.isEmpty()) return Reply.error("参数错误");
        float mark;
        try {
            mark = Float.parseFloat(r.param("mark").trim());
        } catch (NumberFormatException e) {
            return Reply.error("请选择评分");
        }
        if (mark < 1 || mark > 5) return Reply.error("请选择评分");
        List<String> tags = new ArrayList<>();
        for (String t : r.param("tags").split(",")) {
            if (t.trim().isEmpty()) continue;
            if (store.count("interview_tags", x -> tagType.equals(str(x, "type")) && t.trim().equals(str(x, "data_value"))) == 0) {
                return Reply.error("标签不存在");
            }
            tags.add(t.trim());
        }
        if (store.count("interview_scores", x -> applyId.equals(str(x, "apply_id")) && me.equals(str(x, "uid"))) > 0) {
            return Reply.error("已评价过");
        }
        store.insert("interview_scores", rec("apply_id", applyId, "uid", me, "side", side, "mark", String.valueOf(mark),
                "tags", tags, "create_time", LoginRoutes.now()));
        return Reply.ok("评价成功", null);
    }
}
