// Replacement for the app's backend, which can't be had here: team work ("协同工程") and the project
// cloud (CoorService). Team works (table team_works {uid, name, num, cate_id, signup_end_time and
// end_time in days, budget_amount, email, tags_id, content, status "0" signing up / "3" stopped,
// pay_sn}); sign-ups (team_work_users {work_id, uid, status, money, draft_img, remark}); collects
// (team_work_collects, project_collects). Tags and project labels are the labels table, cities
// the labels of kind "city"; a volunteer text owes the deposit of prices/team_work_deposit. The
// online-process documents are the agreements of type "process". The project list holds the
// official projects (table projects {title, link_url, area_code, area_name, label_ids}) and the
// team works; 10 to a page, an empty page answers "204". The team works list, their sign-ups and
// the shares of the reward. The project-cloud subscription is an
// order of kind "project_subscribe" at the price of prices/project_subscribe (texts in its info);
// it is open once such an order is paid (the billing stand-ins never pay one). The subscribed
// labels are label_subscribes {uid, label_id}.
package cn.elleRo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.num;
import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static cn.elleRo.server.Store.strList;

public class CoorRoutes {
    static final int PAGE_SIZE = 10;
    /** Card colours of a team work, picked by its tag. */
    private static final String[] COLOURS = {"#FF8A65", "#4FC3F7", "#81C784", "#BA68C8", "#FFD54F", "#90A4AE"};
    private final Store store;
    private final Views views;

    CoorRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("commonApi/teamWork/add_team_work", this::add);
        r.on("commonApi/teamWork/update_team_work", this::update);
        r.on("commonApi/teamWork/team_work_detail", this::detail);
        r.on("commonApi/teamWork/get_team_works", this::works);
        r.on("commonApi/teamWork/get_team_work_users", this::workUsers);
        r.on("commonApi/teamWork/set_reward_amount", this::reward);
        r.on("commonApi/teamWork/remove_team_work_users", this::removeUser);
        r.on("commonApi/teamWork/submit_draft", this::submitDraft);
        r.on("commonApi/teamWork/join_team_work", this::join);
        r.on("commonApi/teamWork/team_work_collect", this::collect);
        r.on("commonApi/teamWork/stop_team_work", this::stop);
        r.on("commonApi/teamWork/del_team_work", this::delete);
        r.on("commonApi/teamWork/my_team_work", this::mine);
        r.on("commonApi/teamWork/get_team_work_tags", this::tags);
        r.on("commonApi/project/get_labels", this::labels);
        r.on("commonApi/project/index", this::projects);
        r.on("commonApi/project/project_collect", this::projectCollect);
        r.on("commonApi/project/get_subscribe", this::subscription);
        r.on("commonApi/project/open_subscribe", this::openSubscription);
        r.on("commonApi/project/subscribe_label", this::subscribeLabel);
        r.on("commonApi/project/my_subscribe_label", this::mySubscribedLabels);
        r.on("commonApi/project/cancel_subscribe_label", this::cancelSubscribeLabel);
        r.on("commonApi/project/get_index_info", this::indexInfo);
        r.on("commonApi/project/get_label_info", this::labelInfo);
        r.on("commonApi/project/get_label_users_index", this::labelUsersIndex);
        r.on("commonApi/project/get_label_users", this::labelUsers);
        r.on("commonApi/project/get_city_labels", this::cityLabels);
        r.on("commonApi/project/get_project_info", this::projectInfo);
        r.on("commonApi/agreement/get_process", this::processes);
        r.on("commonApi/agreement/get_process_info", this::processInfo);
    }

    private static String s(long n) {
        return String.valueOf(n);
    }

    private String labelName(String id) {
        return str(store.get("labels", id), "name");
    }

    private int joined(String workId) {
        return store.count("team_work_users", u -> workId.equals(str(u, "work_id")));
    }

    private static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparing((Map<String, Object> m) -> str(m, "create_time"))
                .thenComparingLong(m -> num(m, "id")).reversed();
    }

    /** The form fields of add/update; an error text when one is missing or wrong, else null. */
    private String check(Req r) {
        if (r.param("name").trim().isEmpty()) return "请填写项目名称";
        if (r.intParam("num", 0) <= 0) return "请填写需要人数";
        if (PayRoutes.money(r.param("budget_amount")).compareTo(BigDecimal.ZERO) < 0) return "预算金额有误";
        return null;
    }

    private void fill(Map<String, Object> w, Req r) {
        for (String k : new String[]{"name", "num", "cate_id", "signup_end_time", "end_time", "email", "tags_id", "content"}) {
            w.put(k, r.param(k).trim());
        }
        w.put("budget_amount", PayRoutes.money(r.param("budget_amount")).toPlainString());
    }

    /** add_team_work: name, num, cate_id, signup_end_time, end_time, budget_amount, email, tags_id, content. */
    private Reply add(Req r) {
        String me = str(r.user(), "id");
        String err = check(r);
        if (err != null) return Reply.error(err);
        Map<String, Object> w = rec("uid", me, "status", "0", "create_time", LoginRoutes.now());
        fill(w, r);
        String paySn = "";
        if (PayRoutes.money(str(w, "budget_amount")).signum() > 0) {
            paySn = str(PayRoutes.newOrder(store, me, str(w, "name"), str(w, "budget_amount"), "team_work"), "pay_sn");
        }
        w.put("pay_sn", paySn);
        store.insert("team_works", w);
        return Reply.ok("发布成功", rec("work_id", str(w, "id"), "pay_sn", paySn));
    }

    /** update_team_work: work_id and the add fields; the owner only. */
    private Reply update(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null) return Reply.error("项目不存在");
        if (!me.equals(str(w, "uid"))) return Reply.error("只能修改自己的项目");
        String err = check(r);
        if (err != null) return Reply.error(err);
        fill(w, r);
        return Reply.ok("修改成功", null);
    }

    /** team_work_detail: work_id. */
    private Reply detail(Req r) {
        String me = r.uid();
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null) return Reply.error("项目不存在");
        String id = str(w, "id");
        int joined = joined(id);
        Map<String, Object> d = rec("work_id", id, "name", str(w, "name"), "content", str(w, "content"),
                "tags_id", str(w, "tags_id"), "tags", labelName(str(w, "tags_id")), "colorBg", colour(w),
                "budget_amount", str(w, "budget_amount"), "num", str(w, "num"), "email", str(w, "email"),
                "signup_people", s(joined), "surplus_num", s(Math.max(0, num(w, "num") - joined)),
                "signup_end_time", str(w, "signup_end_time"), "end_time", str(w, "end_time"),
                "status", str(w, "status"));
        d.put("is_myself", me.equals(str(w, "uid")));
        d.put("is_join", store.count("team_work_users", u -> id.equals(str(u, "work_id")) && me.equals(str(u, "uid"))) > 0);
        d.put("is_collect", store.count("team_work_collects", c -> id.equals(str(c, "work_id")) && me.equals(str(c, "uid"))) > 0);
        return Reply.ok(d);
    }

    /** get_team_works: page, keyword, cate_id, tags_id, uid (one author). Newest first. */
    private Reply works(Req r) {
        String keyword = r.filter("keyword");
        String cate = r.filter("cate_id");
        String tags = r.filter("tags_id");
        String uid = r.filter("uid");
        List<Map<String, Object>> list = store.find("team_works", w -> (keyword.isEmpty() || str(w, "name").contains(keyword))
                && (cate.isEmpty() || cate.equals(str(w, "cate_id"))) && (tags.isEmpty() || tags.equals(str(w, "tags_id")))
                && (uid.isEmpty() || uid.equals(str(w, "uid"))));
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(w -> {
            String id = str(w, "id");
            List<String> heads = store.find("team_work_users", u -> id.equals(str(u, "work_id"))).stream()
                    .map(u -> views.url(str(views.user(str(u, "uid")), "head_img"))).collect(Collectors.toList());
            return rec("work_id", id, "name", str(w, "name"), "head_img", views.url(str(views.user(str(w, "uid")), "head_img")),
                    "work_users", heads, "colorBg", colour(w), "budget_amount", str(w, "budget_amount"),
                    "tags", labelName(str(w, "tags_id")), "status", str(w, "status"),
                    "signup_end_time", str(w, "signup_end_time"));
        }).collect(Collectors.toList()));
    }

    /** get_team_work_users: work_id, status (a sign-up's status; empty: all). */
    private Reply workUsers(Req r) {
        String id = r.param("work_id").trim();
        String status = r.param("status").trim();
        if (store.get("team_works", id) == null) return Reply.error("项目不存在");
        List<Map<String, Object>> list = store.find("team_work_users", u -> id.equals(str(u, "work_id"))
                && (status.isEmpty() || status.equals(str(u, "status"))));
        return Reply.list(list.stream().map(u -> {
            Map<String, Object> user = views.user(str(u, "uid"));
            Map<String, Object> v = rec("work_users_id", str(u, "id"), "uid", str(u, "uid"),
                    "user_type", user == null ? "1" : views.userType(user), "nickname", str(user, "nickname"),
                    "head_img", views.url(str(user, "head_img")));
            v.put("money", Double.parseDouble(str(u, "money").isEmpty() ? "0" : str(u, "money")));
            return v;
        }).collect(Collectors.toList()));
    }

    /**
     * set_reward_amount: work_id, work_users_datas (JSON [{work_users_id, money}]). The owner shares
     * the reward among the sign-ups; the shares may not pass the budget.
     */
    private Reply reward(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null || !me.equals(str(w, "uid"))) return Reply.error("项目不存在");
        JsonArray shares;
        try {
            shares = JsonParser.parseString(r.param("work_users_datas")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.error("参数错误");
        }
        if (shares.size() == 0) return Reply.error("请填写分配金额");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : shares) total = total.add(e.getAsJsonObject().get("money").getAsBigDecimal());
        if (total.compareTo(PayRoutes.money(str(w, "budget_amount"))) > 0) return Reply.error("分配金额超出预算");
        for (JsonElement e : shares) {
            Map<String, Object> u = store.get("team_work_users", e.getAsJsonObject().get("work_users_id").getAsString());
            if (u == null || !str(w, "id").equals(str(u, "work_id"))) return Reply.error("成员不存在");
        }
        for (JsonElement e : shares) {
            Map<String, Object> u = store.get("team_work_users", e.getAsJsonObject().get("work_users_id").getAsString());
            u.put("money", e.getAsJsonObject().get("money").getAsBigDecimal().toPlainString());
        }
        return Reply.ok("分配成功", null);
    }

    /** remove_team_work_users: work_users_id; the work's owner takes a sign-up off it. */
    private Reply removeUser(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> u = store.get("team_work_users", r.param("work_users_id").trim());
        Map<String, Object> w = u == null ? null : store.get("team_works", str(u, "work_id"));
        if (w == null) return Reply.error("成员不存在");
        if (!me.equals(str(w, "uid"))) return Reply.error("只能移除自己项目的成员");
        store.delete("team_work_users", x -> str(u, "id").equals(str(x, "id")));
        return Reply.ok("移除成功", null);
    }

    /**
     * submit_draft: work_id, draft_img (the uploaded drafts, comma-separated), remark. A member
     * hands in drafts, or without draft_img a volunteer text; both are kept on the sign-up. A
     * volunteer text owes the deposit (prices/team_work_deposit) as an order, its pay_sn in the
     * answer, unless the project-cloud subscription is open.
     */
    private Reply submitDraft(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null) return Reply.error("项目不存在");
        String id = str(w, "id");
        Map<String, Object> u = store.first("team_work_users", x -> id.equals(str(x, "work_id")) && me.equals(str(x, "uid")));
        if (u == null) return Reply.error("请先报名该项目");
        boolean drafts = r.has("draft_img");
        String remark = r.param("remark").trim();
        if (drafts && r.param("draft_img").trim().isEmpty()) return Reply.error("请上传草图");
        if (!drafts && remark.isEmpty()) return Reply.error("请填写志愿");
        if (drafts) u.put("draft_img", r.param("draft_img").trim());
        u.put("remark", remark);
        u.put("submit_time", LoginRoutes.now());
        String paySn = "";
        Map<String, Object> deposit = store.get("prices", "team_work_deposit");
        if (!drafts && deposit != null && !subscribed(me)) {
            paySn = str(PayRoutes.newOrder(store, me, str(deposit, "name"), str(deposit, "amount"), "team_work_deposit"), "pay_sn");
        }
        return Reply.ok("提交成功", rec("pay_sn", paySn));
    }

    private static String colour(Map<String, Object> w) {
        return COLOURS[(int) (Math.abs(num(w, "tags_id")) % COLOURS.length)];
    }

    /** join_team_work: work_id. Not one's own, once, while signing up and while places are left. */
    private Reply join(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null) return Reply.error("项目不存在");
        String id = str(w, "id");
        if (me.equals(str(w, "uid"))) return Reply.error("不能报名自己的项目");
        if (!"0".equals(str(w, "status"))) return Reply.error("项目已停止报名");
        if (store.count("team_work_users", u -> id.equals(str(u, "work_id")) && me.equals(str(u, "uid"))) > 0) {
            return Reply.error("您已报名");
        }
        if (joined(id) >= num(w, "num")) return Reply.error("名额已满");
        store.insert("team_work_users", rec("work_id", id, "uid", me, "status", "0", "money", "0",
                "create_time", LoginRoutes.now()));
        return Reply.ok("报名成功", null);
    }

    /** team_work_collect: work_id; collects, or takes the collect back. */
    private Reply collect(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null) return Reply.error("项目不存在");
        String id = str(w, "id");
        if (store.delete("team_work_collects", c -> id.equals(str(c, "work_id")) && me.equals(str(c, "uid"))) > 0) {
            return Reply.ok("取消收藏", null);
        }
        store.insert("team_work_collects", rec("work_id", id, "uid", me, "create_time", LoginRoutes.now()));
        return Reply.ok("收藏成功", null);
    }

    /** stop_team_work: work_id; the owner only. */
    private Reply stop(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null) return Reply.error("项目不存在");
        if (!me.equals(str(w, "uid"))) return Reply.error("只能终止自己的项目");
        if ("3".equals(str(w, "status"))) return Reply.error("项目已终止");
        w.put("status", "3");
        return Reply.ok("项目已终止", null);
    }

    /** del_team_work: work_id; the owner only. Its sign-ups and collects go with it. */
    private Reply delete(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("team_works", r.param("work_id").trim());
        if (w == null) return Reply.error("项目不存在");
        if (!me.equals(str(w, "uid"))) return Reply.error("只能删除自己的项目");
        String id = str(w, "id");
        store.delete("team_works", x -> x == w);
        store.delete("team_work_users", u -> id.equals(str(u, "work_id")));
        store.delete("team_work_collects", c -> id.equals(str(c, "work_id")));
        return Reply.ok("删除成功", null);
    }

    /**
     * my_team_work: page, type ("1": the team works I signed up to; "2": those I published).
     * Newest first; pay_status "1" once the budget is paid (or there is none).
     */
    private Reply mine(Req r) {
        String me = str(r.user(), "id");
        List<Map<String, Object>> list;
        if (r.param("type").trim().equals("2")) {
            list = store.find("team_works", w -> me.equals(str(w, "uid")));
        } else {
            List<String> joined = store.find("team_work_users", u -> me.equals(str(u, "uid"))).stream()
                    .map(u -> str(u, "work_id")).collect(Collectors.toList());
            list = store.find("team_works", w -> joined.contains(str(w, "id")));
        }
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(w -> {
            boolean paid = str(w, "pay_sn").isEmpty() || PayRoutes.isPaid(PayRoutes.order(store, str(w, "pay_sn")));
            return rec("work_id", str(w, "id"), "name", str(w, "name"), "budget_amount", str(w, "budget_amount"),
                    "status", str(w, "status"), "pay_status", paid ? "1" : "0");
        }).collect(Collectors.toList()));
    }

    /** get_team_work_tags: the labels, as the tags a team work is filed under. */
    private Reply tags(Req r) {
        return Reply.list(store.all("labels").stream()
                .map(l -> rec("data_code", str(l, "id"), "data_value", str(l, "name")))
                .collect(Collectors.toList()));
    }

    /**
     * get_labels: type, keyword, page. type "1" gives the next batch of labels at each call (the
     * "换一批" row); otherwise the labels whose name holds the keyword, paged.
     */
    private Reply labels(Req r) {
        String me = r.uid();
        String keyword = r.filter("keyword");
        List<Map<String, Object>> list = store.find("labels", l -> keyword.isEmpty() || str(l, "name").contains(keyword));
        List<Map<String, Object>> shown;
        if (r.param("type").trim().equals("1") && !list.isEmpty()) {
            String key = me + "/labels";
            Map<String, Object> batch = store.get("label_batches", key);
            if (batch == null) batch = store.insert("label_batches", rec("id", key, "offset", 0L));
            int offset = (int) (num(batch, "offset") % list.size());
            shown = new ArrayList<>();
            for (int i = 0; i < Math.min(PAGE_SIZE, list.size()); i++) shown.add(list.get((offset + i) % list.size()));
            batch.put("offset", (long) (offset + shown.size()));
        } else {
            shown = Store.page(list, r.page(), PAGE_SIZE);
        }
        return Reply.list(shown.stream().map(l -> {
            Map<String, Object> v = rec("label_id", str(l, "id"), "label_name", str(l, "name"));
            v.put("is_subscribe", store.count("label_subscribes",
                    x -> str(l, "id").equals(str(x, "label_id")) && me.equals(str(x, "uid"))) > 0);
            return v;
        }).collect(Collectors.toList()));
    }

    /**
     * project/index: page, type ("3": only what carries a label I subscribe to; "4": the most
     * collected first), area_code,
     * label_id, keyword. Official projects (type 1) and team works (type 2), newest first.
     */
    private Reply projects(Req r) {
        String me = r.uid();
        String area = r.filter("area_code");
        String label = r.filter("label_id");
        String keyword = r.filter("keyword");
        List<String> subscribed = r.param("type").trim().equals("3")
                ? store.find("label_subscribes", x -> me.equals(str(x, "uid"))).stream()
                        .map(x -> str(x, "label_id")).collect(Collectors.toList())
                : null;
        // type "5": only what I collected (my collected projects).
        List<String> collected = r.param("type").trim().equals("5")
                ? store.find("project_collects", x -> me.equals(str(x, "uid"))).stream()
                        .map(x -> str(x, "project_id")).collect(Collectors.toList())
                : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : store.all("projects")) {
            if (collected != null && !collected.contains(str(p, "id"))) continue;
            List<String> labels = strList(p, "label_ids");
            if (!area.isEmpty() && !area.equals(str(p, "area_code"))) continue;
            if (!label.isEmpty() && !labels.contains(label)) continue;
            if (!keyword.isEmpty() && !str(p, "title").contains(keyword)) continue;
            if (subscribed != null && labels.stream().noneMatch(subscribed::contains)) continue;
            rows.add(p);
        }
        for (Map<String, Object> w : store.all("team_works")) {
            if (!area.isEmpty() || "3".equals(str(w, "status"))) continue;
            if (collected != null && !collected.contains(str(w, "id"))) continue;
            if (!label.isEmpty() && !label.equals(str(w, "tags_id"))) continue;
            if (!keyword.isEmpty() && !str(w, "name").contains(keyword)) continue;
            if (subscribed != null && !subscribed.contains(str(w, "tags_id"))) continue;
            rows.add(w);
        }
        rows.sort(newestFirst());
        if (r.param("type").trim().equals("4")) {
            rows.sort(Comparator.comparingInt((Map<String, Object> x) -> store.count("project_collects",
                    c -> str(x, "id").equals(str(c, "project_id")) && (x.containsKey("link_url") ? "1" : "2").equals(str(c, "kind")))).reversed());
        }
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis() - 7L * 24 * 3600 * 1000);
        long week = rows.stream().filter(x -> str(x, "create_time").compareTo(weekAgo) >= 0).count();
        List<Map<String, Object>> page = Store.page(rows, r.page(), PAGE_SIZE);
        if (page.isEmpty()) return Reply.none();
        List<Map<String, Object>> list = page.stream().map(x -> row(x, me)).collect(Collectors.toList());
        Map<String, Object> data = rec("list", list);
        data.put("total_num", rows.size());
        data.put("week_num", (int) week);
        return Reply.ok(data);
    }

    private Map<String, Object> row(Map<String, Object> x, String me) {
        boolean official = x.containsKey("link_url");
        String id = str(x, "id");
        Map<String, Object> v;
        if (official) {
            List<Map<String, Object>> labels = strList(x, "label_ids").stream()
                    .map(l -> rec("label_id", l, "label_name", labelName(l))).collect(Collectors.toList());
            v = rec("project_id", id, "work_id", "", "title", str(x, "title"), "name", str(x, "title"),
                    "link_url", str(x, "link_url"), "area_name", str(x, "area_name"), "labels", labels);
        } else {
            v = rec("project_id", "", "work_id", id, "title", str(x, "name"), "name", str(x, "name"),
                    "signup_end_time", str(x, "signup_end_time"),
                    "surplus_num", s(Math.max(0, num(x, "num") - joined(id))),
                    "tags_id", str(x, "tags_id"), "tags_name", labelName(str(x, "tags_id")));
        }
        v.put("type", official ? 1 : 2);
        v.put("create_time", str(x, "create_time"));
        v.put("is_collect", store.count("project_collects", c -> id.equals(str(c, "project_id"))
                && (official ? "1" : "2").equals(str(c, "kind")) && me.equals(str(c, "uid"))) > 0);
        return v;
    }

    /**
     * project_collect: project_id (a team work's work_id for team works); collects or takes back.
     * An id held by an official project is taken as that project.
     */
    private Reply projectCollect(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("project_id").trim();
        String kind = store.get("projects", id) != null ? "1" : store.get("team_works", id) != null ? "2" : "";
        if (kind.isEmpty()) return Reply.error("项目不存在");
        if (store.delete("project_collects", c -> id.equals(str(c, "project_id")) && kind.equals(str(c, "kind"))
                && me.equals(str(c, "uid"))) > 0) {
            return Reply.ok("取消收藏", null);
        }
        store.insert("project_collects", rec("project_id", id, "kind", kind, "uid", me, "create_time", LoginRoutes.now()));
        return Reply.ok("收藏成功", null);
    }

    private boolean subscribed(String uid) {
        return store.count("orders", o -> uid.equals(str(o, "uid")) && "project_subscribe".equals(str(o, "kind"))
                && PayRoutes.isPaid(o)) > 0;
    }

    /** project/get_subscribe: is_open, price and texts, and the newest official projects as a teaser. */
    private Reply subscription(Req r) {
        Map<String, Object> price = store.get("prices", "project_subscribe");
        if (price == null) return Reply.error("暂未开放");
        List<Map<String, Object>> projects = store.find("projects", p -> true);
        projects.sort(newestFirst());
        List<Map<String, Object>> teaser = new ArrayList<>();
        for (Map<String, Object> p : projects.subList(0, Math.min(PAGE_SIZE, projects.size()))) {
            List<Map<String, Object>> labels = new ArrayList<>();
            for (String id : strList(p, "label_ids")) {
                Map<String, Object> l = store.get("labels", id);
                if (l != null) labels.add(rec("label_name", str(l, "name")));
            }
            teaser.add(rec("area_name", str(p, "area_name"), "labels", labels, "title", str(p, "title")));
        }
        Map<String, Object> data = rec("project", teaser, "project_total_num", String.valueOf(projects.size()),
                "sub_info", strList(price, "info"), "sub_price", PayRoutes.money(str(price, "amount")).doubleValue());
        data.put("is_open", subscribed(r.uid()));
        return Reply.ok(data);
    }

    /** project/open_subscribe: an unpaid subscription order; its pay_sn. */
    private Reply openSubscription(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> price = store.get("prices", "project_subscribe");
        if (price == null) return Reply.error("暂未开放");
        if (subscribed(me)) return Reply.error("已开通订阅");
        Map<String, Object> o = PayRoutes.newOrder(store, me, str(price, "name"), str(price, "amount"), "project_subscribe");
        return Reply.ok(rec("pay_sn", str(o, "pay_sn")));
    }

    /** project/subscribe_label: label_id. */
    private Reply subscribeLabel(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("label_id").trim();
        if (store.get("labels", id) == null) return Reply.error("标签不存在");
        if (store.count("label_subscribes", x -> me.equals(str(x, "uid")) && id.equals(str(x, "label_id"))) == 0) {
            store.insert("label_subscribes", rec("uid", me, "label_id", id, "create_time", LoginRoutes.now()));
        }
        return Reply.ok("订阅成功", null);
    }

    /** project/my_subscribe_label: the labels I subscribe to, newest first. */
    private Reply mySubscribedLabels(Req r) {
        String me = str(r.user(), "id");
        List<Map<String, Object>> list = store.find("label_subscribes", x -> me.equals(str(x, "uid")));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : list) {
            Map<String, Object> l = store.get("labels", str(x, "label_id"));
            if (l != null) out.add(rec("label_id", str(l, "id"), "label_name", str(l, "name")));
        }
        return Reply.list(out);
    }

    /** project/cancel_subscribe_label: label_id. */
    private Reply cancelSubscribeLabel(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("label_id").trim();
        if (store.delete("label_subscribes", x -> me.equals(str(x, "uid")) && id.equals(str(x, "label_id"))) == 0) {
            return Reply.error("未订阅该标签");
        }
        return Reply.ok("取消订阅成功", null);
    }

    // ---- project-cloud labels: what carries them and who subscribes to them ----

    /** The official projects and the running team works that carry the label. */
    private List<Map<String, Object>> carrying(String labelId) {
        List<Map<String, Object>> out = store.find("projects", p -> strList(p, "label_ids").contains(labelId));
        out.addAll(store.find("team_works", w -> labelId.equals(str(w, "tags_id")) && !"3".equals(str(w, "status"))));
        return out;
    }

    private List<String> subscribers(String labelId) {
        List<Map<String, Object>> subs = store.find("label_subscribes", x -> labelId.equals(str(x, "label_id")));
        subs.sort(newestFirst());
        return subs.stream().map(x -> str(x, "uid")).distinct().collect(Collectors.toList());
    }

    /**
     * A label's counts for the viewer: num (what carries it), active_num (its subscribers),
     * com_people_num (the subscribers the viewer follows), is_subscribe.
     */
    private Map<String, Object> labelStats(Map<String, Object> l, String me) {
        String id = str(l, "id");
        List<String> subs = subscribers(id);
        long friends = subs.stream().filter(uid -> store.count("follows", f -> me.equals(str(f, "uid"))
                && uid.equals(str(f, "follow_uid"))) > 0).count();
        Map<String, Object> v = rec("label_id", id, "name", str(l, "name"), "label_name", str(l, "name"),
                "num", s(carrying(id).size()), "active_num", s(subs.size()), "com_people_num", s(friends));
        v.put("is_subscribe", subs.contains(me));
        return v;
    }

    /** project/get_index_info: today's labels, those carried by what was published today, most first. */
    private Reply indexInfo(Req r) {
        String today = LoginRoutes.now().substring(0, 10);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (Map<String, Object> l : store.all("labels")) {
            long n = carrying(str(l, "id")).stream().filter(x -> str(x, "create_time").startsWith(today)).count();
            if (n > 0) labels.add(rec("label_id", str(l, "id"), "label_name", str(l, "name"), "num", s(n)));
        }
        labels.sort(Comparator.comparingLong((Map<String, Object> l) -> Long.parseLong(str(l, "num"))).reversed());
        return Reply.ok(rec("today_labels", labels));
    }

    /** project/get_label_info: label_id, type. */
    private Reply labelInfo(Req r) {
        Map<String, Object> l = store.get("labels", r.param("label_id").trim());
        if (l == null) return Reply.error("标签不存在");
        return Reply.ok(labelStats(l, r.uid()));
    }

    /** The labels whose name holds the keyword, most carried first, 10 to a page with their counts. */
    private List<Map<String, Object>> labelPage(Req r, String kind) {
        String keyword = r.filter("keyword");
        List<Map<String, Object>> list = store.find("labels", l -> kind.equals(str(l, "kind"))
                && (keyword.isEmpty() || str(l, "name").contains(keyword)));
        list.sort(Comparator.comparingInt((Map<String, Object> l) -> carrying(str(l, "id")).size()).reversed());
        return Store.page(list, r.page(), PAGE_SIZE).stream().map(l -> labelStats(l, r.uid())).collect(Collectors.toList());
    }

    /** project/get_label_users_index: page, keyword; the labels (not the cities) with a few subscribers each. */
    private Reply labelUsersIndex(Req r) {
        List<Map<String, Object>> page = labelPage(r, "");
        for (Map<String, Object> v : page) {
            List<String> subs = subscribers(str(v, "label_id"));
            v.put("users", views.briefs(subs.subList(0, Math.min(5, subs.size()))));
        }
        return Reply.list(page);
    }

    /** project/get_city_labels: page, keyword; the city labels (labels of kind "city"). */
    private Reply cityLabels(Req r) {
        return Reply.list(labelPage(r, "city"));
    }

    /** project/get_label_users: label_id, page; the label's subscribers, newest first. */
    private Reply labelUsers(Req r) {
        String id = r.param("label_id").trim();
        if (store.get("labels", id) == null) return Reply.error("标签不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String uid : Store.page(subscribers(id), r.page(), PAGE_SIZE)) {
            Map<String, Object> u = views.user(uid);
            if (u == null) continue;
            Map<String, Object> v = views.brief(u);
            v.put("desc", str(u, "company_name"));
            out.add(v);
        }
        return Reply.list(out);
    }

    /** project/get_project_info: project_id; one official project. */
    private Reply projectInfo(Req r) {
        Map<String, Object> p = store.get("projects", r.param("project_id").trim());
        if (p == null) return Reply.error("项目不存在");
        return Reply.ok(row(p, r.uid()));
    }

    /** agreement/get_process: the online-process documents (agreements of type "process"). */
    private Reply processes(Req r) {
        return Reply.list(store.find("agreements", a -> "process".equals(str(a, "type"))).stream()
                .map(a -> rec("agreement_id", str(a, "id"), "name", str(a, "title"), "cover_img", views.url(str(a, "cover_img"))))
                .collect(Collectors.toList()));
    }

    /** agreement/get_process_info: agreement_id; the document's HTML. */
    private Reply processInfo(Req r) {
        Map<String, Object> a = store.get("agreements", r.param("agreement_id").trim());
        if (a == null || !"process".equals(str(a, "type"))) return Reply.error("暂无内容");
        return Reply.ok(str(a, "content"));
    }
}
