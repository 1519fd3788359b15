// Replacement for the app's backend, which can't be had here: the works tab. The paged works
// feeds (latest, following, hot, a user's works; 15 to a page) and the topics (10 to a page; a
// "batch" that moves on at each call; the hottest; the works topics with their authors), and the comments on articles (10 to a page).
// An empty page answers "204". The category
// tags the filters and the article release offer; the articles feed (table points); the jobs and candidates (table matches) (the labels table), and promotion ("推广"): a
// work, article, job or talent shown to more users, paid with the user's points (integral), each
// kept in table spreads.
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
    private final Store store;
    private final Views views;

    AirportRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("airport/works/index", this::works);
        r.on("airport/topic/get_topics", this::topics);
        r.on("airport/topic/get_works_topics_index", this::topicCircles);
        r.on("airport/viewPoint/index", this::points);
        r.on("airport/matchRank/index", this::matches);
        r.on("commonApi/media/is_open_website", this::openWebsite);
        r.on("airport/viewPoint/point_detail", this::pointDetail);
        r.on("airport/viewPoint/point_collect", this::pointCollect);
        r.on("airport/viewPoint/point_add", this::pointAdd);
        r.on("commonApi/media/point_sync", this::pointSync);
        r.on("airport/viewPoint/get_point_evalu", this::pointEvalus);
        r.on("airport/viewPoint/point_evalu", this::pointEvalu);
        r.on("airport/viewPoint/point_evalu_del", this::pointEvaluDel);
        r.on("airport/viewPoint/get_tags", this::tags);
        r.on("airport/spread/get_spread_data", this::spreadData);
        r.on("airport/spread/spread", this::spread);
    }

    private static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparingLong((Map<String, Object> m) -> Store.num(m, "id")).reversed();
    }

    /**
     * AirportService.getWorksair/ListWork/getOtherWorks: page, type, keyword, cate_id, select_type,
     * topic_id, group_id, uid. select_type 5: by those I follow; 6: hottest (collects + comments);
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
                .filter(w -> keyword.isEmpty() || str(w, "title").contains(keyword))
                .filter(w -> cate.isEmpty() || cate.equals(str(w, "cate_id")))
                .filter(w -> topic.isEmpty() || topic.equals(str(w, "topic_id")))
                .filter(w -> group.isEmpty() || strList(w, "group_ids").contains(group))
                .sorted(select.equals("6") ? hottest().thenComparing(newestFirst()) : newestFirst())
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

    /**
     * MutualService.workTopicsIndex: page, keyword. Works topics, most used first, each with its
     * number of works, its authors (with their works' images) and their count.
     */
    private Reply topicCircles(Req r) {
        String keyword = r.filter("keyword");
        List<Map<String, Object>> list = store.find("topics", t -> "1".equals(str(t, "type"))
                && (keyword.isEmpty() || str(t, "name").contains(keyword)));
        list.sort(Comparator.comparingInt(this::uses).reversed());
        return Reply.list(Store.page(list, r.page(), TOPICS_PAGE_SIZE).stream().map(t -> {
            String id = str(t, "id");
            List<Map<String, Object>> works = store.find("works", w -> id.equals(str(w, "topic_id")));
            List<Map<String, Object>> users = new ArrayList<>();
            works.stream().map(w -> str(w, "uid")).distinct().forEach(uid -> {
                Map<String, Object> u = views.user(uid);
                users.add(rec("nickname", str(u, "nickname"), "head_img", views.url(str(u, "head_img")),
                        "works_img", works.stream().filter(w -> uid.equals(str(w, "uid")))
                                .flatMap(w -> strList(w, "imgs").stream()).map(views::url).collect(Collectors.toList())));
            });
            return rec("topic_id", id, "name", str(t, "name"), "works_num", String.valueOf(works.size()),
                    "works_active_num", String.valueOf(users.size()), "users", users);
        }).collect(Collectors.toList()));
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
     * AirportService.getAllView: page, keyword, cate_id, select_type (6: hottest by collects and
     * comments; else newest), topic_id, group_id. Published articles only (status "1" or unset).
     */
    private Reply points(Req r) {
        String me = r.uid();
        String keyword = r.filter("keyword");
        String cate = r.filter("cate_id");
        String topic = r.filter("topic_id");
        String group = r.filter("group_id");
        List<Map<String, Object>> list = store.find("points", p -> (str(p, "status").isEmpty() || "1".equals(str(p, "status")))
                && (keyword.isEmpty() || str(p, "title").contains(keyword))
                && (cate.isEmpty() || cate.equals(str(p, "cate_id")))
                && (topic.isEmpty() || topic.equals(str(p, "topic_id")))
                && (group.isEmpty() || strList(p, "group_ids").contains(group)));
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
        String me = r.uid();
        String id = r.param("point_id").trim();
        List<Map<String, Object>> list = store.find("point_evalus", e -> id.equals(str(e, "point_id")));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : Store.page(list, r.page(), POINT_EVALU_PAGE_SIZE)) {
            Map<String, Object> author = views.user(str(e, "uid"));
            String pid = str(e, "reply_evalu_id").isEmpty() ? "0" : str(e, "reply_evalu_id");
            Map<String, Object> replied = pid.equals("0") ? null : store.get("point_evalus", pid);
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

    /** AirportService.postViewEvalue: point_id, content, reply_evalu_id ("0" or none: not a reply). */
    private Reply pointEvalu(Req r) {
        String me = Store.str(r.user(), "id");
        String id = r.param("point_id").trim();
        String content = r.param("content").trim();
        if (id.isEmpty()) return Reply.error("文章不存在");
        if (content.isEmpty()) return Reply.error("评论内容不能为空");
        String reply = r.param("reply_evalu_id").trim();
        if (!reply.isEmpty() && !reply.equals("0") && store.get("point_evalus", reply) == null) {
            return Reply.error("评论不存在");
        }
        store.insert("point_evalus", rec("point_id", id, "uid", me, "content", content,
                "reply_evalu_id", reply.isEmpty() ? "0" : reply, "create_time", LoginRoutes.now()));
        return Reply.ok("评论成功", null);
    }

    /** AirportService.viewEvaluDelete: evalu_id. Only the author deletes a comment. */
    private Reply pointEvaluDel(Req r) {
        String me = Store.str(r.user(), "id");
        String id = r.param("evalu_id").trim();
        Map<String, Object> e = store.get("point_evalus", id);
        if (e == null) return Reply.error("评论不存在");
        if (!me.equals(str(e, "uid"))) return Reply.error("只能删除自己的评论");
        store.delete("point_evalus", x -> id.equals(str(x, "id")));
        return Reply.ok("删除成功", null);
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
}
