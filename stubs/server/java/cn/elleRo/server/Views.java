// Replacement for the app's backend, which can't be had here: how records are shown to a viewer.
// Each view is computed from the store for the signed-in user (follows, collects, counts), with
// JSON names as the app's result beans read them (getter name without get/is, e.g. head_img).
package cn.elleRo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.elleRo.server.Store.num;
import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static cn.elleRo.server.Store.strList;

public class Views {
    private final StubServer server;
    private final Store store;

    Views(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    /** A stored path ("seed/a.png", "theme_img/b.jpg") as an URL on this server; URLs stay. */
    public String url(String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.startsWith("files/")) p = p.substring("files/".length());
        return server.baseUrl() + "files/" + p;
    }

    public List<String> urls(List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) out.add(url(p));
        return out;
    }

    public Map<String, Object> user(String uid) {
        return store.get("users", uid);
    }

    public String userType(Map<String, Object> u) {
        String t = str(u, "user_type");
        return t.isEmpty() ? "1" : t;
    }

    public boolean follows(String me, String uid, String type) {
        return !me.isEmpty() && store.count("follows", f -> me.equals(str(f, "uid"))
                && uid.equals(str(f, "follow_uid")) && type.equals(str(f, "follow_type"))) > 0;
    }

    public int followers(String uid) {
        return store.count("follows", f -> uid.equals(str(f, "follow_uid")));
    }

    /** "在线", "刚刚活跃", "本周活跃", "本月活跃" or "" from the user's last request. */
    public String onlineStatus(Map<String, Object> u) {
        long last = num(u, "last_active");
        if (last == 0) return "";
        long ago = System.currentTimeMillis() - last;
        long minute = 60_000L;
        if (ago < 5 * minute) return "在线";
        if (ago < 60 * minute) return "刚刚活跃";
        if (ago < 7 * 24 * 60 * minute) return "本周活跃";
        if (ago < 30L * 24 * 60 * minute) return "本月活跃";
        return "";
    }

    /** uid, user_type, nickname, head_img: the small user items (mentions, heads). */
    public Map<String, Object> brief(Map<String, Object> u) {
        return rec("uid", str(u, "id"), "user_type", userType(u), "nickname", str(u, "nickname"),
                "head_img", url(str(u, "head_img")));
    }

    public List<Map<String, Object>> briefs(List<String> uids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : uids) {
            Map<String, Object> u = user(id);
            if (u != null) out.add(brief(u));
        }
        return out;
    }

    /** The signed-in user's own data, as login answers it. */
    public Map<String, Object> self(Map<String, Object> u, String token, boolean first) {
        Map<String, Object> m = rec("uid", str(u, "id"), "token", token, "nickname", str(u, "nickname"),
                "head_img", url(str(u, "head_img")), "sex", str(u, "sex"),
                "company_name", str(u, "company_name"), "position_name", str(u, "position_name"),
                "user_type", userType(u), "tel", str(u, "phone"));
        m.put("is_first", first ? 1 : 0);
        return m;
    }

    /** A user in the directory and in recommendations (EffectUserResult.DataBean). */
    public Map<String, Object> effectUser(Map<String, Object> u, String me) {
        String uid = str(u, "id");
        String type = userType(u);
        List<String> labels = new ArrayList<>();
        for (Map<String, Object> ul : store.find("user_labels", l -> uid.equals(str(l, "uid")))) {
            Map<String, Object> label = store.get("labels", str(ul, "label_id"));
            if (label != null) labels.add(str(label, "name"));
        }
        List<String> workImgs = new ArrayList<>();
        for (Map<String, Object> w : worksOf(uid)) {
            for (String img : strList(w, "imgs")) {
                if (workImgs.size() < 3) workImgs.add(url(img));
            }
        }
        Map<String, Object> m = brief(u);
        m.put("company_name", str(u, "company_name"));
        m.put("position_name", str(u, "position_name"));
        m.put("id_name", str(u, "id_name"));
        m.put("is_examine", isExamined(u) ? "1" : "0");
        m.put("is_follow", follows(me, uid, type));
        m.put("user_labels", labels);
        m.put("user_label_num", String.valueOf(labels.size()));
        m.put("user_evaluate_num", String.valueOf(store.count("user_evaluates", e -> uid.equals(str(e, "uid")))));
        m.put("user_dynamic_num", String.valueOf(worksOf(uid).size()));
        m.put("user_meeting_num", String.valueOf(meetingsOf(uid).size()));
        m.put("works_img", workImgs);
        return m;
    }

    /** A user shown on the meetings tab head (HeadMeetResult.DataBean.UsersBean). */
    public Map<String, Object> headUser(Map<String, Object> u, String me) {
        Map<String, Object> m = brief(u);
        m.put("company_name", str(u, "company_name"));
        m.put("is_follow", follows(me, str(u, "id"), userType(u)));
        m.put("is_examine", isExamined(u));
        return m;
    }

    public boolean isExamined(Map<String, Object> u) {
        return "1".equals(str(u, "is_examine"));
    }

    public List<Map<String, Object>> worksOf(String uid) {
        return store.find("works", w -> uid.equals(str(w, "uid")));
    }

    /** Meetings the user started or signed up for. */
    public List<Map<String, Object>> meetingsOf(String uid) {
        return store.find("meetings", m -> uid.equals(str(m, "uid"))
                || store.count("meeting_signups", s -> uid.equals(str(s, "uid"))
                && str(m, "id").equals(str(s, "meeting_id"))) > 0);
    }

    public String topicName(String id) {
        return str(store.get("topics", id), "name");
    }

    /** A meeting in lists, banners and category heads (HomeMeetResult.DataBean and its kin). */
    public Map<String, Object> meeting(Map<String, Object> m, String me) {
        String id = str(m, "id");
        Map<String, Object> owner = user(str(m, "uid"));
        List<Map<String, Object>> topics = new ArrayList<>();
        for (String t : strList(m, "topic_ids")) {
            topics.add(rec("topic_id", t, "topic_name", topicName(t)));
        }
        List<String> mentions = strList(m, "mention_uids");
        Map<String, Object> v = rec("meeting_id", id, "uid", str(m, "uid"),
                "user_type", owner == null ? "1" : userType(owner), "name", str(m, "name"),
                "cover_img", url(str(m, "cover_img")), "start_time", str(m, "start_time"),
                "guest_num", str(m, "guest_num"), "cate_id", str(m, "cate_id"),
                "cate_name", str(store.get("meeting_cates", str(m, "cate_id")), "name"),
                "status", str(m, "status").isEmpty() ? "0" : str(m, "status"),
                "desc", str(m, "desc"), "present_word", str(m, "present_word"),
                "nickname", str(owner, "nickname"), "head_img", url(str(owner, "head_img")),
                "position_name", str(owner, "position_name"), "company_name", str(owner, "company_name"),
                "id_name", str(owner, "id_name"), "is_examine", owner != null && isExamined(owner) ? "1" : "0");
        v.put("is_myself", me.equals(str(m, "uid")));
        v.put("is_collect", store.count("meeting_collects", c -> id.equals(str(c, "meeting_id"))
                && me.equals(str(c, "uid"))) > 0);
        v.put("is_sign_up", store.count("meeting_signups", s -> id.equals(str(s, "meeting_id"))
                && me.equals(str(s, "uid"))) > 0);
        v.put("topics", topics);
        v.put("mention_users", briefs(mentions));
        v.put("is_mention", mentions.contains(me));
        return v;
    }

    /** A work in the works feeds (WorksDemoResult.DataBean, WorksResult.DataBean). */
    public Map<String, Object> work(Map<String, Object> w, String me) {
        String id = str(w, "id");
        Map<String, Object> author = user(str(w, "uid"));
        String type = author == null ? "1" : userType(author);
        String topicId = str(w, "topic_id").isEmpty() ? "0" : str(w, "topic_id");
        Map<String, Object> v = rec("works_id", id, "uid", str(w, "uid"), "type", type,
                "name", str(author, "nickname"), "head_img", url(str(author, "head_img")),
                "company_name", str(author, "company_name"), "sex", num(author, "sex"),
                "birthday", str(author, "birthday"), "online_status", onlineStatus(author),
                "id_name", str(author, "id_name"), "label", str(author, "label"), "is_examine", author != null && isExamined(author) ? "1" : "0",
                "title", str(w, "title"), "imgs", urls(strList(w, "imgs")),
                "evalu_num", String.valueOf(store.count("comments", c -> id.equals(str(c, "works_id")))),
                "new_collect_num", String.valueOf(collects(id)), "collect_num", String.valueOf(collects(id)),
                "share_num", String.valueOf(num(w, "share_num")), "create_time", str(w, "create_time"),
                "topic_id", topicId, "topic_name", topicId.equals("0") ? "" : topicName(topicId),
                "is_original", str(w, "is_original").isEmpty() ? "0" : str(w, "is_original"));
        v.put("is_collect", store.count("work_collects", c -> id.equals(str(c, "works_id"))
                && me.equals(str(c, "uid"))) > 0);
        v.put("is_follow", follows(me, str(w, "uid"), type));
        v.put("is_myself", me.equals(str(w, "uid")));
        v.put("mention_users", briefs(strList(w, "mention_uids")));
        return v;
    }

    public int collects(String worksId) {
        return store.count("work_collects", c -> worksId.equals(str(c, "works_id")));
    }
}
