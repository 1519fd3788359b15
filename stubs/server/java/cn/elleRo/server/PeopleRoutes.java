// Replacement for the app's backend, which can't be had here: people. A user's home page as
// another user sees it (counts, follows in common, labels, whom they follow), user labels (table
// user_labels {uid, label_id} over labels {name}), messages left for a user (leave_messages),
// paid subscriptions to a user (subscribes, paid from the subscriber's wallet), mutual follows,
// brand and author lists, groups (groups {name, uid}; group_members {group_id, uid}; group_msgs;
// group_invites) and the job categories (positions {pid, name}). Lists page by "page", 10 to a
// page; an empty page answers "204".
package cn.elleRo.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.num;
import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;

public class PeopleRoutes {
    static final int PAGE_SIZE = 10;
    private final Store store;
    private final Views views;

    PeopleRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("cApi/users/get_user_homepage", this::homepage);
        r.on("commonApi/interest/get_interest_user", this::interestUsers);
        r.on("commonApi/label/get_user_label", this::userLabels);
        r.on("commonApi/label/add_user_label", this::addLabel);
        r.on("commonApi/label/del_user_label", this::delLabel);
        r.on("cApi/users/leave_message", this::leaveMessage);
        r.on("commonApi/subscribe/add_subscribe", this::subscribe);
        r.on("commonApi/users/my_mutual", this::mutual);
        r.on("commonApi/index/get_all_attr_user", this::attrUsers);
        r.on("airport/course/get_author", this::authors);
        r.on("commonApi/group/get_group_user_ranking", this::ranking);
        r.on("commonApi/group/get_all_groups", this::groups);
        r.on("commonApi/group/add_group_invite", this::invite);
        r.on("commonApi/group/add_group_msg", this::groupMsg);
        r.on("cApi/index/opt_position", this::positions);
    }

    private static String me(Req r) {
        return str(r.user(), "id");
    }

    private Set<String> followed(String uid) {
        return store.find("follows", f -> uid.equals(str(f, "uid"))).stream()
                .map(f -> str(f, "follow_uid")).collect(Collectors.toCollection(TreeSet::new));
    }

    private Set<String> fans(String uid) {
        return store.find("follows", f -> uid.equals(str(f, "follow_uid"))).stream()
                .map(f -> str(f, "uid")).collect(Collectors.toCollection(TreeSet::new));
    }

    private boolean mutual(String a, String b) {
        return followed(a).contains(b) && followed(b).contains(a);
    }

    /** The price to subscribe to a user: their sub_price while their subscription is open, else 0. */
    private static BigDecimal price(Map<String, Object> u) {
        if (!"1".equals(str(u, "subscribe_status")) || str(u, "sub_price").isEmpty()) return BigDecimal.ZERO;
        return new BigDecimal(str(u, "sub_price"));
    }

    private List<Map<String, Object>> labelsOf(String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ul : store.find("user_labels", l -> uid.equals(str(l, "uid")))) {
            Map<String, Object> label = store.get("labels", str(ul, "label_id"));
            if (label != null) out.add(rec("label_id", str(label, "id"), "name", str(label, "name")));
        }
        return out;
    }

    /** AirportService.getOtehrUser: uid, type, show_type. The profile as the signed-in user sees it. */
    private Reply homepage(Req r) {
        String me = me(r);
        String given = r.param("uid").trim();
        String uid = given.isEmpty() ? me : given;
        Map<String, Object> u = store.get("users", uid);
        if (u == null) return Reply.error("用户不存在");
        String type = views.userType(u);
        Map<String, Object> member = store.first("company_members", m -> uid.equals(str(m, "uid")));
        Set<String> theirFollows = followed(uid);
        Set<String> common = new TreeSet<>(followed(me));
        common.retainAll(theirFollows);
        Set<String> commonFans = new TreeSet<>(fans(me));
        commonFans.retainAll(fans(uid));
        List<Map<String, Object>> interest = new ArrayList<>();
        for (String id : theirFollows) {
            Map<String, Object> f = store.get("users", id);
            if (f == null) continue;
            Map<String, Object> v = views.brief(f);
            v.put("select", views.follows(me, id, views.userType(f)));
            interest.add(v);
        }
        List<Map<String, Object>> commerce = new ArrayList<>();
        for (Map<String, Object> c : store.find("company_commerces", c -> uid.equals(str(c, "b_id")))) {
            commerce.add(rec("img", views.url(str(store.get("commerce_channels", str(c, "com_id")), "img")),
                    "link_url", str(c, "link_url")));
        }
        Map<String, Object> admin = store.first("company_members", m -> uid.equals(str(m, "b_id")) && "1".equals(str(m, "is_admin")));
        long likes = 0;
        for (Map<String, Object> w : views.worksOf(uid)) likes += views.collects(str(w, "id"));
        String workDesc = (str(u, "company_name") + " " + str(u, "position_name")).trim();
        Map<String, Object> d = views.brief(u);
        d.put("name", str(u, "nickname"));
        d.put("sex", str(u, "sex"));
        d.put("id_name", str(u, "id_name"));
        d.put("is_examine", views.isExamined(u) ? "1" : "0");
        d.put("content", str(u, "introduce_myself"));
        d.put("desc", str(u, "birthday"));
        d.put("work_desc", workDesc);
        d.put("area_code", str(u, "area_code"));
        d.put("act_text", views.onlineStatus(u));
        // A brand's page: its own id, admin when the viewer is its admin; a person's: their brand.
        d.put("b_id", type.equals("2") ? uid : str(member, "b_id"));
        d.put("admin_uid", admin == null ? "" : str(admin, "uid"));
        d.put("is_b_admin", type.equals("2") ? (admin != null && me.equals(str(admin, "uid")) ? "1" : "0")
                : (member == null ? "0" : str(member, "is_admin")));
        d.put("follow_num", String.valueOf(theirFollows.size()));
        d.put("fun_num", String.valueOf(views.followers(uid)));
        d.put("likes_num", String.valueOf(likes));
        d.put("subcribe_num", String.valueOf(store.count("subscribes", s -> uid.equals(str(s, "sub_uid")))));
        d.put("common_follow_num", String.valueOf(common.size()));
        d.put("common_fun_num", String.valueOf(commonFans.size()));
        d.put("is_follow", views.follows(me, uid, type));
        d.put("is_mutual", mutual(me, uid) ? "1" : "0");
        d.put("is_subcribe", store.count("subscribes", s -> me.equals(str(s, "uid")) && uid.equals(str(s, "sub_uid"))) > 0);
        d.put("pay_price", price(u));
        d.put("official_tel", str(u, "official_tel"));
        d.put("official_website", str(u, "official_website"));
        d.put("e_commerce", commerce);
        d.put("interest", interest);
        d.put("user_label", labelsOf(uid).stream().map(l -> rec("name", l.get("name"))).collect(Collectors.toList()));
        return Reply.ok(d);
    }

    /** MutualService.getInterestList: uid, user_type, page. Whom the user follows; is_attention: I follow them. */
    private Reply interestUsers(Req r) {
        String me = me(r);
        String uid = r.param("uid").trim();
        List<Map<String, Object>> list = store.find("follows", f -> uid.equals(str(f, "uid")));
        list.sort(Comparator.comparingLong((Map<String, Object> f) -> num(f, "id")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : Store.page(list, r.page(), PAGE_SIZE)) {
            Map<String, Object> u = store.get("users", str(f, "follow_uid"));
            if (u == null) continue;
            Map<String, Object> v = views.brief(u);
            v.put("is_attention", views.follows(me, str(u, "id"), views.userType(u)));
            out.add(v);
        }
        return Reply.list(out);
    }

    /** MutualService.getUserLabel: uid, type. */
    private Reply userLabels(Req r) {
        r.user();
        return Reply.list(labelsOf(r.param("uid").trim()));
    }

    /** MutualService.addlabel: name (1 to 8 characters). A label of that name is made if none exists. */
    private Reply addLabel(Req r) {
        String me = me(r);
        String name = r.param("name").trim();
        if (name.isEmpty()) return Reply.error("请输入标签");
        if (name.length() > 8) return Reply.error("标签不能超过8个字");
        Map<String, Object> label = store.first("labels", l -> name.equals(str(l, "name")));
        if (label == null) label = store.insert("labels", rec("name", name));
        String id = str(label, "id");
        if (store.count("user_labels", l -> me.equals(str(l, "uid")) && id.equals(str(l, "label_id"))) > 0) {
            return Reply.error("标签已存在");
        }
        store.insert("user_labels", rec("uid", me, "label_id", id));
        return Reply.ok("添加成功", null);
    }

    /** MutualService.deletelabel: label_id, from the signed-in user's labels. */
    private Reply delLabel(Req r) {
        String me = me(r);
        String id = r.param("label_id").trim();
        int n = store.delete("user_labels", l -> me.equals(str(l, "uid")) && id.equals(str(l, "label_id")));
        return n == 0 ? Reply.error("标签不存在") : Reply.ok("删除成功", null);
    }

    /** AirportService.addLeaveMessage: to_uid, to_type, content. */
    private Reply leaveMessage(Req r) {
        String me = me(r);
        String to = r.param("to_uid").trim();
        String content = r.param("content").trim();
        if (store.get("users", to) == null) return Reply.error("用户不存在");
        if (content.isEmpty()) return Reply.error("请输入留言内容");
        store.insert("leave_messages", rec("uid", me, "to_uid", to, "to_type", r.param("to_type").trim(),
                "content", content, "is_read", "0", "create_time", LoginRoutes.now()));
        return Reply.ok("留言成功", null);
    }

    /** MutualService.addSubscribe: sub_uid, sub_type. Paid at the user's price from my wallet. */
    private Reply subscribe(Req r) {
        String me = me(r);
        String uid = r.param("sub_uid").trim();
        Map<String, Object> u = store.get("users", uid);
        if (u == null) return Reply.error("用户不存在");
        if (uid.equals(me)) return Reply.error("不能订阅自己");
        BigDecimal price = price(u);
        if (price.signum() == 0) return Reply.error("对方未开通订阅");
        if (store.count("subscribes", s -> me.equals(str(s, "uid")) && uid.equals(str(s, "sub_uid"))) > 0) {
            return Reply.error("已订阅");
        }
        Map<String, Object> wallet = store.get("wallets", me);
        BigDecimal balance = wallet == null || str(wallet, "balance").isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(wallet, "balance"));
        if (balance.compareTo(price) < 0) return Reply.error("余额不足");
        wallet.put("balance", balance.subtract(price).setScale(2).toPlainString());
        store.insert("subscribes", rec("uid", me, "sub_uid", uid, "sub_type", r.param("sub_type").trim(),
                "price", price.toPlainString(), "create_time", LoginRoutes.now()));
        return Reply.ok("订阅成功", null);
    }

    /** MutualService.getMyMutual: page, keyword. Users I follow who follow me. */
    private Reply mutual(Req r) {
        String me = me(r);
        String keyword = r.param("keyword").trim();
        List<Map<String, Object>> users = new ArrayList<>();
        Set<String> theirs = fans(me);
        for (String id : followed(me)) {
            Map<String, Object> u = store.get("users", id);
            if (u != null && theirs.contains(id) && (keyword.isEmpty() || str(u, "nickname").contains(keyword))) users.add(u);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : Store.page(users, r.page(), PAGE_SIZE)) {
            Map<String, Object> v = views.brief(u);
            v.put("sex", str(u, "sex"));
            v.put("id_name", str(u, "id_name"));
            v.put("introduce_myself", str(u, "introduce_myself"));
            v.put("is_examine", views.isExamined(u) ? "1" : "0");
            out.add(v);
        }
        return Reply.list(out);
    }

    private Map<String, Object> followable(Map<String, Object> u, String me) {
        Map<String, Object> v = views.brief(u);
        v.put("is_follow", views.follows(me, str(u, "id"), views.userType(u)));
        return v;
    }

    /** AirportService.getAllattrUser: page, user_type. Users of that type, most followed first. */
    private Reply attrUsers(Req r) {
        String me = me(r);
        String type = r.param("user_type").trim();
        List<Map<String, Object>> users = store.find("users", u -> type.isEmpty() || type.equals(views.userType(u)));
        users.sort(Comparator.comparingInt((Map<String, Object> u) -> views.followers(str(u, "id"))).reversed());
        return Reply.list(Store.page(users, r.page(), PAGE_SIZE).stream().map(u -> followable(u, me)).collect(Collectors.toList()));
    }

    /** MutualService.getAutor: type ("2" authors of articles, "3" initiators of team works), page. */
    private Reply authors(Req r) {
        String me = me(r);
        String table = r.param("type").trim().equals("3") ? "team_works" : "points";
        Set<String> ids = new TreeSet<>();
        for (Map<String, Object> x : store.all(table)) ids.add(str(x, "uid"));
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> u = store.get("users", id);
            if (u != null) users.add(u);
        }
        return Reply.list(Store.page(users, r.page(), PAGE_SIZE).stream().map(u -> followable(u, me)).collect(Collectors.toList()));
    }

    /** MutualService.rangking: group_id. My own entry first, then the members by the messages they posted. */
    private Reply ranking(Req r) {
        String me = me(r);
        String gid = r.param("group_id").trim();
        if (store.get("groups", gid) == null) return Reply.error("群组不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.find("group_members", m -> gid.equals(str(m, "group_id")))) {
            Map<String, Object> u = store.get("users", str(m, "uid"));
            if (u == null) continue;
            Map<String, Object> v = followable(u, me);
            v.put("num", String.valueOf(store.count("group_msgs", g -> gid.equals(str(g, "group_id")) && str(u, "id").equals(str(g, "uid")))));
            out.add(v);
        }
        out.sort(Comparator.comparingInt((Map<String, Object> v) -> Integer.parseInt(str(v, "num"))).reversed());
        Map<String, Object> mine = null;
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("ranking", String.valueOf(i + 1));
            if (me.equals(str(out.get(i), "uid"))) mine = new java.util.LinkedHashMap<>(out.get(i));
        }
        if (mine == null) return Reply.error("你不在该群组");
        out.add(0, mine);
        return Reply.ok(out);
    }

    private boolean member(String gid, String uid) {
        return store.count("group_members", m -> gid.equals(str(m, "group_id")) && uid.equals(str(m, "uid"))) > 0;
    }

    /** AirportService.getMyCroup: page, keyword, select_type ("7": the groups I am in; else all). */
    private Reply groups(Req r) {
        String me = me(r);
        String keyword = r.param("keyword").trim();
        boolean mine = r.param("select_type").trim().equals("7");
        List<Map<String, Object>> list = store.find("groups", g -> (!mine || member(str(g, "id"), me))
                && (keyword.isEmpty() || str(g, "name").contains(keyword)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Store.page(list, r.page(), PAGE_SIZE)) {
            String gid = str(g, "id");
            List<Map<String, Object>> members = store.find("group_members", m -> gid.equals(str(m, "group_id")));
            List<String> heads = new ArrayList<>();
            for (Map<String, Object> m : members) {
                if (heads.size() < 4) heads.add(views.url(str(store.get("users", str(m, "uid")), "head_img")));
            }
            out.add(rec("group_id", gid, "group_name", str(g, "name"), "group_img", views.url(str(g, "img")),
                    "group_num", String.valueOf(members.size()), "group_users_headimg", heads,
                    "msg_num", String.valueOf(store.count("group_msgs", m -> gid.equals(str(m, "group_id"))))));
        }
        return Reply.list(out);
    }

    /** AirportService.inviteGroup: group_id, uid, user_type. Only a member invites; once per user. */
    private Reply invite(Req r) {
        String me = me(r);
        String gid = r.param("group_id").trim();
        String uid = r.param("uid").trim();
        if (store.get("groups", gid) == null) return Reply.error("群组不存在");
        if (store.get("users", uid) == null) return Reply.error("用户不存在");
        if (!member(gid, me)) return Reply.error("你不在该群组");
        if (member(gid, uid)) return Reply.error("对方已在群组中");
        if (store.count("group_invites", i -> gid.equals(str(i, "group_id")) && uid.equals(str(i, "uid"))) > 0) {
            return Reply.error("已邀请");
        }
        store.insert("group_invites", rec("group_id", gid, "uid", uid, "user_type", r.param("user_type").trim(),
                "from_uid", me, "status", "0", "create_time", LoginRoutes.now()));
        return Reply.ok("邀请成功", null);
    }

    /** MutualService.addGroupMsg: group_id, content, p_id (the message replied to). Members only. */
    private Reply groupMsg(Req r) {
        String me = me(r);
        String gid = r.param("group_id").trim();
        String content = r.param("content").trim();
        if (store.get("groups", gid) == null) return Reply.error("群组不存在");
        if (!member(gid, me)) return Reply.error("你不在该群组");
        if (content.isEmpty()) return Reply.error("请输入内容");
        store.insert("group_msgs", rec("group_id", gid, "uid", me, "content", content, "p_id", r.param("p_id").trim(),
                "create_time", LoginRoutes.now()));
        return Reply.ok("发布成功", null);
    }

    /** AirportService.getJobTitles: pid. The job categories under pid. */
    private Reply positions(Req r) {
        String pid = r.param("pid").trim();
        return Reply.list(store.find("positions", p -> pid.equals(str(p, "pid"))).stream()
                .map(p -> rec("cate_id", str(p, "id"), "name", str(p, "name"))).collect(Collectors.toList()));
    }
}
