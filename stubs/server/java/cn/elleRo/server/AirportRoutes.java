// Replacement for the app's backend, which can't be had here: the works tab. The paged works
// feeds (latest, following, hot, a user's works; 15 to a page) and the topics (10 to a page; a
// "batch" that moves on at each call; the hottest; the works topics with their authors), and the comments on articles (10 to a page).
// An empty page answers "204". The category
// tags the filters and the article release offer; the articles feed (table points; written, saved as drafts, edited and deleted by their authors); the jobs and candidates (table matches) (the labels table), and promotion ("推广"): a
// work, article, job or talent shown to more users, paid with the user's points (integral), each
// kept in table spreads. A work's detail, collect, delete, report and comments (10 to a page; a
// reply names whom it answers); publishing within a daily limit of works and dynamics; a topic's
// counts and members; the message center (comments and collects on my works); specials (a
// named group of job/talent matches).
package cn.elleRo.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static cn.elleRo.server.Store.strList;

public class AirportRoutes {
    static final int WORKS_PAGE_SIZE = 15;
    static final int TOPICS_PAGE_SIZE = 10;
    static final int POINT_EVALU_PAGE_SIZE = 10;
    static final int WORK_EVALU_PAGE_SIZE = 10;
    static final int TOPIC_USERS_PAGE_SIZE = 10;
    static final int SPECIALS_PAGE_SIZE = 10;
    /** Works ("is_original" 1) and dynamics (0) a user may publish a day. */
    static final int WORKS_PER_DAY = 3;
    static final int DYNAMICS_PER_DAY = 5;
    private final Store store;
    private final Views views;

    AirportRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("airport/works/index", this::works);
        r.on("airport/topic/get_topics", this::topics);
        r.on("airport/viewPoint/index", this::points);
        r.on("airport/matchRank/index", this::matches);
        r.on("commonApi/media/is_open_website", this::openWebsite);
        r.on("airport/viewPoint/point_detail", this::pointDetail);
        r.on("airport/viewPoint/point_collect", this::pointCollect);
        r.on("airport/viewPoint/point_add", this::pointAdd);
        r.on("airport/viewPoint/point_edit_post", this::pointEdit);
        r.on("airport/viewPoint/point_del", this::pointDel);
        r.on("commonApi/media/point_sync", this::pointSync);
        r.on("airport/viewPoint/get_point_evalu", this::pointEvalus);
        r.on("airport/viewPoint/point_evalu", this::pointEvalu);
        r.on("airport/viewPoint/point_evalu_del", this::pointEvaluDel);
        r.on("airport/viewPoint/get_tags", this::tags);
        r.on("airport/spread/get_spread_data", this::spreadData);
        r.on("airport/spread/spread", this::spread);
        r.on("airport/works/works_detail", this::workDetail);
        r.on("airport/works/works_collect", this::workCollect);
        r.on("airport/works/works_del", this::workDel);
        r.on("airport/works/get_works_evalute", this::workEvalus);
        r.on("airport/works/works_evaluate", this::workEvalu);
        r.on("airport/works/works_evaluate_del", this::workEvaluDel);
        r.on("airport/works/daily_limit", this::dailyLimit);
        r.on("airport/works/works_add", this::workAdd);
        r.on("airport/works/del_works_mention", this::delMention);
        r.on("commonApi/report/add_report", this::report);
        r.on("airport/topic/get_topic_num", this::topicNum);
        r.on("airport/topic/get_topic_users", this::topicUsers);
        r.on("airport/topic/get_works_topics_index", this::worksTopicsIndex);
        r.on("airport/notice/notice_list", this::messageCenter);
        r.on("airport/special/index", this::specials);
        r.on("airport/special/special_detail", this::specialDetail);
    }

    private static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparingLong((Map<String, Object> m) -> Store.num(m, "id")).reversed();
    }

    /**
     * AirportService.getWorksair/ListWork/getOtherWorks: page, type, keyword, cate_id, select_type,
     * topic_id, group_id, uid. select_type 5: by those I follow; 6 and 7 (a topic's hot tab):
     * hottest (collects + comments); 8: works only (is_original 1), 9: dynamics only;
     * otherwise newest. uid (with type as its user type) narrows to one author.
     */
    private Reply works(Req r) {
        String me = r.uid();
        String select = r.param("select_type").trim();
        String uid = r.filter("uid");
        String type = r.filter("type");
        String keyword = r.filter("keyword");
        String cate = r.filter("cate_id");
        String topic = r.filter("topic_id");
        String group = r.filter("group_id");
        String follower = select.equals("5") ? Store.str(r.user(), "id") : "";
        List<Map<String, Object>> list = store.find("works", w -> true).stream()
                .filter(w -> follower.isEmpty() || views.follows(follower, str(w, "uid"), authorType(w)))
                .filter(w -> uid.isEmpty() || uid.equals(str(w, "uid")))
                .filter(w -> uid.isEmpty() || type.isEmpty() || type.equals(authorType(w)))
                .filter(w -> !select.equals("8") || "1".equals(str(w, "is_original")))
                .filter(w -> !select.equals("9") || !"1".equals(str(w, "is_original")))
                .filter(w -> keyword.isEmpty() || str(w, "title").contains(keyword))
                .filter(w -> cate.isEmpty() || cate.equals(str(w, "cate_id")))
                .filter(w -> topic.isEmpty() || topic.equals(str(w, "topic_id")))
                .filter(w -> group.isEmpty() || strList(w, "group_ids").contains(group))
                .sorted(select.equals("6") || select.equals("7") ? hottest().thenComparing(newestFirst()) : newestFirst())
                .collect(Collectors.toList());
        return Reply.list(Store.page(list, r.page(), WORKS_PAGE_SIZE).stream()
                .map(w -> views.work(w, me)).collect(Collectors.toList()));
    }

    private String authorType(Map<String, Object> w) {
        Map<String, Object> author = views.user(str(w, "uid"));
        return author == null ? "1" : views.userType(author);
    }

    private Comparator<Map<String, Object>> hottest() {
        return Comparator.comparingInt((Map<String, Object> w) -> views.collects(str(w, "id"))
                + store.count("comments", c -> str(w, "id").equals(str(c, "works_id")))).reversed();
    }

    /**
     * MutualService.getTopicName: keyword, type (topic kind: 1 works, 2 articles, 4 meetings;
     * "" or 0 any), page, show_type (1: the next batch each call; 2: most used first; else paged).
     */
    private Reply topics(Req r) {
        String keyword = r.param("keyword").trim();
        String type = r.filter("type");
        String show = r.param("show_type").trim();
        List<Map<String, Object>> list = store.find("topics", t -> (type.isEmpty() || type.equals(str(t, "type")))
                && (keyword.isEmpty() || str(t, "name").contains(keyword)));
        if (show.equals("2")) {
            list.sort(Comparator.comparingInt(this::uses).reversed());
        }
        List<Map<String, Object>> shown;
        if (show.equals("1") && !list.isEmpty()) {
            String key = r.uid() + "/" + type;
            Map<String, Object> batch = store.get("topic_batches", key);
            if (batch == null) batch = store.insert("topic_batches", rec("id", key, "offset", 0L));
            int offset = (int) (Store.num(batch, "offset") % list.size());
            shown = new ArrayList<>();
            for (int i = 0; i < Math.min(TOPICS_PAGE_SIZE, list.size()); i++) shown.add(list.get((offset + i) % list.size()));
            batch.put("offset", (long) (offset + shown.size()));
        } else {
            shown = Store.page(list, r.page(), TOPICS_PAGE_SIZE);
        }
        return Reply.list(shown.stream().map(t -> rec("topic_id", str(t, "id"), "name", str(t, "name"),
                "topic_name", str(t, "name"), "num", String.valueOf(uses(t)))).collect(Collectors.toList()));
    }

    /** How many works (or meetings, for meeting topics) carry the topic. */
    private int uses(Map<String, Object> t) {
        String id = str(t, "id");
        if ("4".equals(str(t, "type"))) return store.count("meetings", m -> strList(m, "topic_ids").contains(id));
        return store.count("works", w -> id.equals(str(w, "topic_id")));
    }

    // ---- jobs and candidates (table matches) ----

    /**
     * AirportService.getContent: type (1 candidates, 2 jobs), page, keyword (name or job name),
     * cate_id, province, city. Newest first, 10 to a page.
     */
    private Reply matches(Req r) {
        String type = r.filter("type");
        String keyword = r.filter("keyword");
        String cate = r.filter("cate_id");
        String province = r.filter("province");
        String city = r.filter("city");
        List<Map<String, Object>> list = store.find("matches", m -> (type.isEmpty() || type.equals(str(m, "type")))
                && (keyword.isEmpty() || str(m, "name").contains(keyword) || str(m, "job_name").contains(keyword))
                && (cate.isEmpty() || cate.equals(str(m, "cate_id")))
                && (province.isEmpty() || province.equals(str(m, "province")))
                && (city.isEmpty() || city.equals(str(m, "city"))));
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), TOPICS_PAGE_SIZE).stream().map(m -> {
            Map<String, Object> author = views.user(str(m, "uid"));
            String id = str(m, "id");
            return rec("match_id", id, "name", str(m, "name"), "job_name", str(m, "job_name"),
                    "head_img", views.url(str(m, "head_img")), "money", str(m, "money"),
                    "recruit_num", str(m, "recruit_num"), "area_code", str(m, "area_code"),
                    "works_img", views.url(str(m, "works_img")), "urgent_time", str(m, "urgent_time"),
                    "browse_num", String.valueOf(Store.num(m, "browse_num")),
                    "like_num", String.valueOf(store.count("match_collects", c -> id.equals(str(c, "match_id")))),
                    "is_new", str(m, "create_time").compareTo(LoginRoutes.now().substring(0, 10)) >= 0 ? "1" : "0",
                    "online_status", author == null ? "0" : views.onlineStatus(author));
        }).collect(Collectors.toList()));
    }

    // ---- articles (design views, table points) ----

    /**
     * AirportService.getAllView: page, keyword, cate_id, select_type (5: by those I follow; 6:
     * hottest by collects and comments; else newest), topic_id, group_id. Published articles only
     * (status "1" or unset).
     */
    private Reply points(Req r) {
        String me = r.uid();
        String follower = r.param("select_type").trim().equals("5") ? Store.str(r.user(), "id") : "";
        String keyword = r.filter("keyword");
        String cate = r.filter("cate_id");
        String topic = r.filter("topic_id");
        String group = r.filter("group_id");
        List<Map<String, Object>> list = store.find("points", p -> (str(p, "status").isEmpty() || "1".equals(str(p, "status")))
                && (keyword.isEmpty() || str(p, "title").contains(keyword))
                && (cate.isEmpty() || cate.equals(str(p, "cate_id")))
                && (topic.isEmpty() || topic.equals(str(p, "topic_id")))
                && (group.isEmpty() || strList(p, "group_ids").contains(group))
                && (follower.isEmpty() || views.follows(follower, str(p, "uid"), authorType(p))));
        list.sort(newestFirst());
        if (r.param("select_type").trim().equals("6")) {
            list.sort(Comparator.comparingInt((Map<String, Object> p) -> pointCollects(str(p, "id"))
                    + store.count("point_evalus", e -> str(p, "id").equals(str(e, "point_id")))).reversed());
        }
        return Reply.list(Store.page(list, r.page(), POINT_EVALU_PAGE_SIZE).stream().map(p -> {
            String id = str(p, "id");
            String topicId = str(p, "topic_id");
            Map<String, Object> author = views.user(str(p, "uid"));
            Map<String, Object> v = rec("point_id", id, "title", str(p, "title"), "cover_img_url", views.url(str(p, "cover_img_url")),
                    "uid", str(p, "uid"), "user_type", author == null ? "1" : views.userType(author),
                    "name", str(author, "nickname"), "head_img", views.url(str(author, "head_img")),
                    "create_time", str(p, "create_time"), "topic_id", topicId,
                    "topic_name", topicId.isEmpty() ? "" : views.topicName(topicId),
                    "browse_num", String.valueOf(Store.num(p, "browse_num")), "share_num", String.valueOf(Store.num(p, "share_num")),
                    "is_website", str(p, "is_website").isEmpty() ? "0" : str(p, "is_website"),
                    "new_collect_num", String.valueOf(pointCollects(id)),
                    "evalu_num", String.valueOf(store.count("point_evalus", e -> id.equals(str(e, "point_id")))));
            v.put("is_collect", store.count("point_collects", c -> id.equals(str(c, "point_id")) && me.equals(str(c, "uid"))) > 0);
            v.put("is_myself", me.equals(str(p, "uid")));
            return v;
        }).collect(Collectors.toList()));
    }

    /** AirportService.getdesDetail: point_id. The article with its author, counts and my state; a view counts. */
    private Reply pointDetail(Req r) {
        String me = r.uid();
        Map<String, Object> p = store.get("points", r.param("point_id").trim());
        if (p == null) return Reply.error("文章不存在");
        p.put("browse_num", Store.num(p, "browse_num") + 1);
        String id = str(p, "id");
        String topicId = str(p, "topic_id");
        Map<String, Object> author = views.user(str(p, "uid"));
        String type = author == null ? "1" : views.userType(author);
        Map<String, Object> v = rec("point_id", id, "title", str(p, "title"), "content", str(p, "content"),
                "cover_img_url", views.url(str(p, "cover_img_url")), "create_time", str(p, "create_time"),
                "uid", str(p, "uid"), "user_type", type, "name", str(author, "nickname"),
                "head_img", views.url(str(author, "head_img")), "topic_id", topicId,
                "topic_name", topicId.isEmpty() ? "" : views.topicName(topicId),
                "share_num", String.valueOf(Store.num(p, "share_num")),
                "is_website", str(p, "is_website").isEmpty() ? "0" : str(p, "is_website"),
                "collect_num", String.valueOf(pointCollects(id)),
                "evalu_num", String.valueOf(store.count("point_evalus", e -> id.equals(str(e, "point_id")))));
        v.put("is_collect", store.count("point_collects", c -> id.equals(str(c, "point_id")) && me.equals(str(c, "uid"))) > 0);
        v.put("is_follow", views.follows(me, str(p, "uid"), type));
        v.put("is_myself", me.equals(str(p, "uid")));
        return Reply.ok(v);
    }

    /** AirportService.viewCollect: point_id. Collects the article, or takes the collect back. */
    private Reply pointCollect(Req r) {
        String me = Store.str(r.user(), "id");
        String id = r.param("point_id").trim();
        if (store.get("points", id) == null) return Reply.error("文章不存在");
        if (store.delete("point_collects", c -> me.equals(str(c, "uid")) && id.equals(str(c, "point_id"))) > 0) {
            return Reply.ok("取消收藏", null);
        }
        store.insert("point_collects", rec("uid", me, "point_id", id, "create_time", LoginRoutes.now()));
        return Reply.ok("收藏成功", null);
    }

    /** AirportService.postAddDesignView: title, cover_img, cate_id, status, content. data {point_id}. */
    private Reply pointAdd(Req r) {
        String me = Store.str(r.user(), "id");
        String title = r.param("title").trim();
        String content = r.param("content").trim();
        if (title.isEmpty()) return Reply.error("请输入标题");
        if (content.isEmpty()) return Reply.error("请输入内容");
        Map<String, Object> p = store.insert("points", rec("uid", me, "title", title, "content", content,
                "cover_img_url", r.param("cover_img").trim(), "cate_id", r.param("cate_id").trim(),
                "status", r.param("status").trim(), "create_time", LoginRoutes.now()));
        return Reply.ok("发布成功", rec("point_id", str(p, "id")));
    }

    /**
     * AirportService.postEditDesignView: point_id, title, cover_img, cate_id, tags_code, content,
     * status ("-1" a draft). My own article only; its fields become those of the request.
     */
    private Reply pointEdit(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> p = store.get("points", r.param("point_id").trim());
        if (p == null) return Reply.error("文章不存在");
        if (!me.equals(str(p, "uid"))) return Reply.error("只能修改自己的文章");
        String title = r.param("title").trim();
        String content = r.param("content").trim();
        if (title.isEmpty()) return Reply.error("请输入标题");
        if (content.isEmpty()) return Reply.error("请输入内容");
        p.put("title", title);
        p.put("content", content);
        p.put("cover_img_url", r.param("cover_img").trim());
        p.put("cate_id", r.param("cate_id").trim());
        p.put("tags_code", r.param("tags_code").trim());
        p.put("status", r.param("status").trim());
        return Reply.ok("修改成功", rec("point_id", str(p, "id")));
    }

    /** AirportService.deleteViewPoint: point_id. My own article only, with its collects and comments. */
    private Reply pointDel(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("point_id").trim();
        Map<String, Object> p = store.get("points", id);
        if (p == null) return Reply.error("文章不存在");
        if (!me.equals(str(p, "uid"))) return Reply.error("只能删除自己的文章");
        store.delete("points", x -> id.equals(str(x, "id")));
        store.delete("point_collects", c -> id.equals(str(c, "point_id")));
        store.delete("point_evalus", c -> id.equals(str(c, "point_id")));
        return Reply.ok("删除成功", null);
    }

    /** AirportService.pointSyncWeb: point_id. Marks my article synced to the website, for users who opened it. */
    private Reply pointSync(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> p = store.get("points", r.param("point_id").trim());
        if (p == null || !str(u, "id").equals(str(p, "uid"))) return Reply.error("文章不存在");
        if (!"1".equals(str(u, "open_website"))) return Reply.error("未开通网站服务");
        p.put("is_website", "1");
        return Reply.ok("同步成功", null);
    }

    private int pointCollects(String id) {
        return store.count("point_collects", c -> id.equals(str(c, "point_id")));
    }

    /** AirportService.isopenWebSit: open_type 1 when the user has opened the website service. */
    private Reply openWebsite(Req r) {
        Map<String, Object> v = rec();
        v.put("open_type", "1".equals(str(r.user(), "open_website")) ? 1 : 0);
        return Reply.ok(v);
    }

    // ---- comments on articles (design views) ----

    /** AirportService.getAllViewEvalu: page, point_id. Newest first. */
    private Reply pointEvalus(Req r) {
        return evalus(r, "point_evalus", "point_id", POINT_EVALU_PAGE_SIZE);
    }

    /** AirportService.postViewEvalue: point_id, content, reply_evalu_id ("0" or none: not a reply). */
    private Reply pointEvalu(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("point_id").trim();
        if (id.isEmpty()) return Reply.error("文章不存在");
        return addEvalu(r, me, "point_evalus", "point_id", id);
    }

    /** AirportService.viewEvaluDelete: evalu_id. Only the author deletes a comment. */
    private Reply pointEvaluDel(Req r) {
        return evaluDel(r, "point_evalus");
    }

    /** AirportService.getAllTag: type (the kind asking; every kind files under the labels). */
    private Reply tags(Req r) {
        return Reply.list(store.all("labels").stream()
                .map(l -> rec("cate_id", str(l, "id"), "name", str(l, "name"))).collect(Collectors.toList()));
    }

    /** MutualService.getAllPro: type. The user's points and the audience categories to aim at. */
    private Reply spreadData(Req r) {
        Map<String, Object> u = r.user();
        return Reply.ok(rec("integral", String.valueOf(Store.num(u, "integral")),
                "cates", store.all("labels").stream().map(l -> rec("cate_id", str(l, "id"), "name", str(l, "name")))
                        .collect(Collectors.toList())));
    }

    /**
     * MutualService.spread/spreadjldn: spread_type (1 talent, 2 job, 3 content), spread_id, type
     * (3 a work, 5 an article), num (the points spent), and for an aimed promotion cate_ids, sex,
     * province_ids. The points come off the user's integral.
     */
    private Reply spread(Req r) {
        Map<String, Object> u = r.user();
        String id = r.param("spread_id").trim();
        String type = r.param("type").trim();
        int num = r.intParam("num", 0);
        if (id.isEmpty()) return Reply.error("推广内容不存在");
        if (type.equals("3") && store.get("works", id) == null) return Reply.error("作品不存在");
        if (type.equals("5") && store.get("points", id) == null) return Reply.error("文章不存在");
        if (num <= 0) return Reply.error("请选择投放的时机点");
        long integral = Store.num(u, "integral");
        if (integral < num) return Reply.error("时机点不足");
        u.put("integral", integral - num);
        store.insert("spreads", rec("uid", str(u, "id"), "spread_type", r.param("spread_type").trim(), "spread_id", id,
                "type", type, "cate_ids", r.param("cate_ids").trim(), "sex", r.param("sex").trim(),
                "province_ids", r.param("province_ids").trim(), "num", (long) num, "create_time", LoginRoutes.now()));
        return Reply.ok("推广成功", null);
    }

    /** A page of the target's comments (target: the id parameter and field), newest first; a reply names whom it answers. */
    private Reply evalus(Req r, String table, String target, int pageSize) {
        String me = r.uid();
        String id = r.param(target).trim();
        List<Map<String, Object>> list = store.find(table, e -> id.equals(str(e, target)));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : Store.page(list, r.page(), pageSize)) {
            Map<String, Object> author = views.user(str(e, "uid"));
            String pid = str(e, "reply_evalu_id").isEmpty() ? "0" : str(e, "reply_evalu_id");
            Map<String, Object> replied = pid.equals("0") ? null : store.get(table, pid);
            Map<String, Object> v = rec("evalu_id", str(e, "id"), "uid", str(e, "uid"),
                    "user_type", author == null ? "1" : views.userType(author),
                    "name", str(author, "nickname"), "head_img", views.url(str(author, "head_img")),
                    "content", str(e, "content"), "create_time", str(e, "create_time"),
                    "p_id", pid, "p_name", replied == null ? "" : str(views.user(str(replied, "uid")), "nickname"));
            v.put("is_myself", me.equals(str(e, "uid")));
            out.add(v);
        }
        return Reply.list(out);
    }

    /** A comment on the target id, or a reply to one of its comments (reply_evalu_id). */
    private Reply addEvalu(Req r, String me, String table, String target, String id) {
        String content = r.param("content").trim();
        if (content.isEmpty()) return Reply.error("评论内容不能为空");
        String reply = r.param("reply_evalu_id").trim();
        if (!reply.isEmpty() && !reply.equals("0") && store.get(table, reply) == null) {
            return Reply.error("评论不存在");
        }
        store.insert(table, rec(target, id, "uid", me, "content", content,
                "reply_evalu_id", reply.isEmpty() ? "0" : reply, "create_time", LoginRoutes.now()));
        return Reply.ok("评论成功", null);
    }

    /** evalu_id. Only the comment's author deletes it. */
    private Reply evaluDel(Req r, String table) {
        String me = str(r.user(), "id");
        String id = r.param("evalu_id").trim();
        Map<String, Object> e = store.get(table, id);
        if (e == null) return Reply.error("评论不存在");
        if (!me.equals(str(e, "uid"))) return Reply.error("只能删除自己的评论");
        store.delete(table, x -> id.equals(str(x, "id")));
        return Reply.ok("删除成功", null);
    }

    // ---- a work: detail, collect, delete, comments, report, publish ----

    /** AirportService.wokerdetailes: works_id. */
    private Reply workDetail(Req r) {
        Map<String, Object> w = store.get("works", r.param("works_id").trim());
        if (w == null) return Reply.error("作品不存在");
        return Reply.ok(views.work(w, r.uid()));
    }

    /** AirportService.postWokes_collect: works_id, user_type. Collects, or cancels a collect. */
    private Reply workCollect(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("works_id").trim();
        if (store.get("works", id) == null) return Reply.error("作品不存在");
        if (store.delete("work_collects", c -> id.equals(str(c, "works_id")) && me.equals(str(c, "uid"))) > 0) {
            return Reply.ok("取消收藏", null);
        }
        store.insert("work_collects", rec("works_id", id, "uid", me, "user_type", r.param("user_type").trim()));
        return Reply.ok("收藏成功", null);
    }

    /** AirportService.deleteWork: works_id. Only its author. */
    private Reply workDel(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("works_id").trim();
        Map<String, Object> w = store.get("works", id);
        if (w == null) return Reply.error("作品不存在");
        if (!me.equals(str(w, "uid"))) return Reply.error("只能删除自己的作品");
        store.delete("works", x -> id.equals(str(x, "id")));
        store.delete("comments", c -> id.equals(str(c, "works_id")));
        store.delete("work_collects", c -> id.equals(str(c, "works_id")));
        return Reply.ok("删除成功", null);
    }

    /** AirportService.deleteWorkMention: works_id. Takes me off the work's mentions. */
    private Reply delMention(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> w = store.get("works", r.param("works_id").trim());
        if (w == null) return Reply.error("作品不存在");
        List<String> uids = new ArrayList<>(strList(w, "mention_uids"));
        uids.remove(me);
        w.put("mention_uids", uids);
        return Reply.ok("已删除", null);
    }

    /** AirportService.getComment: page, works_id. Newest first; a reply names whom it answers. */
    private Reply workEvalus(Req r) {
        return evalus(r, "comments", "works_id", WORK_EVALU_PAGE_SIZE);
    }

    /** AirportService.postComment: works_id, content, reply_evalu_id ("0" or none: not a reply). */
    private Reply workEvalu(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("works_id").trim();
        if (store.get("works", id) == null) return Reply.error("作品不存在");
        return addEvalu(r, me, "comments", "works_id", id);
    }

    /** AirportService.deleteevalue: evalu_id. Only the comment's author. */
    private Reply workEvaluDel(Req r) {
        return evaluDel(r, "comments");
    }

    /** CommonApi report: type (3 a work), type_id, content (the reason). */
    private Reply report(Req r) {
        String me = str(r.user(), "id");
        String id = r.param("type_id").trim();
        String content = r.param("content").trim();
        if (id.isEmpty()) return Reply.error("举报对象不存在");
        if (content.isEmpty()) return Reply.error("请选择举报原因");
        store.insert("reports", rec("uid", me, "type", r.param("type").trim(), "type_id", id,
                "content", content, "create_time", LoginRoutes.now()));
        return Reply.ok("举报成功", null);
    }

    /** How many works (is_original 1) or dynamics (0) the user published today. */
    private int publishedToday(String uid, String original) {
        String today = LoginRoutes.now().substring(0, 10);
        return store.count("works", w -> uid.equals(str(w, "uid")) && original.equals(str(w, "is_original"))
                && str(w, "create_time").startsWith(today));
    }

    /** AirportService.dailyLimit: user_type. Whether a work and a dynamic may still be published today. */
    private Reply dailyLimit(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put("is_works", publishedToday(me, "1") < WORKS_PER_DAY);
        data.put("is_dynamic", publishedToday(me, "0") < DYNAMICS_PER_DAY);
        return Reply.ok(data);
    }

    /**
     * AirportService.postAirWork: title, imgs (the image cloud's keys, comma separated), cate_id,
     * topic_name (a new name makes a works topic), is_original (1 a work, needs images and a topic;
     * 0 a dynamic), source, type (user type), mention_uid_type ("uid-type,...").
     */
    private Reply workAdd(Req r) {
        String me = str(r.user(), "id");
        String title = r.param("title").trim();
        String original = r.param("is_original").trim().equals("1") ? "1" : "0";
        List<String> imgs = new ArrayList<>();
        for (String k : r.param("imgs").split(",")) if (!k.trim().isEmpty()) imgs.add(k.trim());
        String topicName = r.param("topic_name").trim();
        if (title.isEmpty()) return Reply.error("请输入内容");
        if (original.equals("1") && (imgs.isEmpty() || topicName.isEmpty())) return Reply.error("作品需要图片和话题");
        if (publishedToday(me, original) >= (original.equals("1") ? WORKS_PER_DAY : DYNAMICS_PER_DAY)) {
            return Reply.error("今日发布次数已用完");
        }
        String topicId = "";
        if (!topicName.isEmpty()) {
            Map<String, Object> t = store.first("topics", x -> topicName.equals(str(x, "name")) && "1".equals(str(x, "type")));
            if (t == null) t = store.insert("topics", rec("name", topicName, "type", "1"));
            topicId = str(t, "id");
        }
        List<String> mentions = new ArrayList<>();
        for (String m : r.param("mention_uid_type").split(",")) {
            String uid = m.split("-")[0].trim();
            if (!uid.isEmpty() && views.user(uid) != null) mentions.add(uid);
        }
        store.insert("works", rec("uid", me, "title", title, "imgs", imgs, "topic_id", topicId,
                "cate_id", r.param("cate_id").trim(), "is_original", original, "source", r.param("source").trim(),
                "user_type", r.param("type").trim(), "share_num", 0L, "create_time", LoginRoutes.now(),
                "mention_uids", mentions));
        return Reply.ok("发布成功", null);
    }

    // ---- a topic's page ----

    /** MutualService.getTopicnum: topic_id, type. Works under it, and the users who posted them. */
    private Reply topicNum(Req r) {
        String id = r.param("topic_id").trim();
        List<Map<String, Object>> works = store.find("works", w -> id.equals(str(w, "topic_id")));
        long users = works.stream().map(w -> str(w, "uid")).distinct().count();
        return Reply.ok(rec("num", String.valueOf(works.size()), "works_active_num", String.valueOf(users)));
    }

    /** The users who posted under a topic, most works first. */
    private List<String> topicAuthors(String topicId) {
        Map<String, Long> counts = store.find("works", w -> topicId.equals(str(w, "topic_id"))).stream()
                .collect(Collectors.groupingBy(w -> str(w, "uid"), java.util.LinkedHashMap::new, Collectors.counting()));
        return counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private List<String> firstImgs(String uid, String topicId) {
        return store.find("works", w -> uid.equals(str(w, "uid")) && topicId.equals(str(w, "topic_id"))).stream()
                .filter(w -> !strList(w, "imgs").isEmpty()).sorted(newestFirst()).limit(3)
                .map(w -> views.url(strList(w, "imgs").get(0))).collect(Collectors.toList());
    }

    /** MutualService.getTopicUser: topic_id, page. The topic's members with their images there. */
    private Reply topicUsers(Req r) {
        String id = r.param("topic_id").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String uid : Store.page(topicAuthors(id), r.page(), TOPIC_USERS_PAGE_SIZE)) {
            Map<String, Object> u = views.user(uid);
            if (u == null) continue;
            Map<String, Object> v = rec("uid", uid, "user_type", views.userType(u), "nickname", str(u, "nickname"),
                    "head_img", views.url(str(u, "head_img")), "sex", str(u, "sex"), "desc", str(u, "company_name"),
                    "label", str(u, "position_name"));
            v.put("works_img", firstImgs(uid, id));
            out.add(v);
        }
        return Reply.list(out);
    }

    /** MutualService.workTopicsIndex: page, keyword. Works topics with their counts and top members. */
    private Reply worksTopicsIndex(Req r) {
        String keyword = r.filter("keyword");
        List<Map<String, Object>> list = store.find("topics", t -> "1".equals(str(t, "type"))
                && (keyword.isEmpty() || str(t, "name").contains(keyword)));
        list.sort(Comparator.comparingInt(this::uses).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : Store.page(list, r.page(), TOPICS_PAGE_SIZE)) {
            String id = str(t, "id");
            List<String> authors = topicAuthors(id);
            List<Map<String, Object>> users = new ArrayList<>();
            for (String uid : authors.subList(0, Math.min(3, authors.size()))) {
                Map<String, Object> u = views.user(uid);
                if (u == null) continue;
                Map<String, Object> v = rec("nickname", str(u, "nickname"), "head_img", views.url(str(u, "head_img")));
                v.put("works_img", firstImgs(uid, id));
                users.add(v);
            }
            Map<String, Object> v = rec("topic_id", id, "name", str(t, "name"), "works_num", String.valueOf(uses(t)),
                    "works_active_num", String.valueOf(authors.size()));
            v.put("users", users);
            out.add(v);
        }
        return Reply.list(out);
    }

    // ---- the works message center ----

    /**
     * AirportService.getMesCenter: type, page, LNG. What others did to my works, newest first: a
     * comment opens the work with its comments (j_airport_works_detail_evalu), a collect opens the
     * work (j_airport_works_detail).
     */
    private Reply messageCenter(Req r) {
        String me = str(r.user(), "id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : store.find("works", x -> me.equals(str(x, "uid")))) {
            String id = str(w, "id");
            String img = strList(w, "imgs").isEmpty() ? "" : views.url(strList(w, "imgs").get(0));
            for (Map<String, Object> c : store.find("comments", x -> id.equals(str(x, "works_id")) && !me.equals(str(x, "uid")))) {
                out.add(message(c, w, img, "j_airport_works_detail_evalu", str(c, "content")));
            }
            for (Map<String, Object> c : store.find("work_collects", x -> id.equals(str(x, "works_id")) && !me.equals(str(x, "uid")))) {
                out.add(message(c, w, img, "j_airport_works_detail", "收藏了你的作品"));
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> str(m, "create_time")).reversed());
        return Reply.list(Store.page(out, r.page(), WORKS_PAGE_SIZE));
    }

    private Map<String, Object> message(Map<String, Object> act, Map<String, Object> work, String img, String jType, String title) {
        Map<String, Object> u = views.user(str(act, "uid"));
        return rec("j_id", str(work, "id"), "j_type", jType, "title", title, "img", img,
                "user_name", str(u, "nickname"), "head_img", views.url(str(u, "head_img")),
                "user_type", u == null ? "1" : views.userType(u), "create_time", str(act, "create_time"));
    }

    // ---- specials: groups of job/talent matches (tables specials, matches) ----

    private List<Map<String, Object>> specialMatches(Map<String, Object> special) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : strList(special, "match_ids")) {
            Map<String, Object> m = store.get("matches", id);
            if (m != null) out.add(m);
        }
        return out;
    }

    /** AirportService.getSpecialIndex: page, keyword, cate_id ("all": any). Each special with its first three matches. */
    private Reply specials(Req r) {
        String keyword = r.param("keyword").trim();
        String cate = r.filter("cate_id").equals("all") ? "" : r.filter("cate_id");
        List<Map<String, Object>> list = store.find("specials", x -> (keyword.isEmpty() || str(x, "name").contains(keyword))
                && (cate.isEmpty() || cate.equals(str(x, "cate_id"))));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : Store.page(list, r.page(), SPECIALS_PAGE_SIZE)) {
            Map<String, Object> v = rec("special_id", str(x, "id"), "name", str(x, "name"), "cover_img", views.url(str(x, "cover_img")),
                    "bg_color", str(x, "bg_color"), "text_color", str(x, "text_color"));
            v.put("special_matchs", specialMatches(x).stream().limit(3).map(m -> rec("match_id", str(m, "id"), "name", str(m, "name"),
                    "job_name", str(m, "job_name"), "money", str(m, "money"), "area_code", str(m, "area"),
                    "head_img", views.url(str(m, "head_img")), "works_img", views.url(str(m, "works_img")),
                    "browse_num", String.valueOf(Store.num(m, "browse_num")))).collect(Collectors.toList()));
            out.add(v);
        }
        return Reply.list(out);
    }

    /** AirportService.getSpecialDetail: special_id. All its matches. */
    private Reply specialDetail(Req r) {
        Map<String, Object> special = store.get("specials", r.param("special_id").trim());
        if (special == null) return Reply.error("专场不存在");
        return Reply.list(specialMatches(special).stream().map(m -> rec("name", str(m, "name"), "job_name", str(m, "job_name"),
                "money", str(m, "money"), "area", str(m, "area"), "type", str(m, "type"),
                "head_img", views.url(str(m, "head_img")), "works_img", views.url(str(m, "works_img")),
                "browse_num", String.valueOf(Store.num(m, "browse_num")))).collect(Collectors.toList()));
    }
}
