// Replacement for the app's backend, which can't be had here: SearchService (and MainService's
// hot-word call, which shares get_hot_search_word). Rankings of meetings (sign-ups + collects),
// works (collects + comments), brands and people (followers + works + meetings) overall and per
// category, topic ranking, keyword suggestions from the store, the hot search words (table
// hot_words {keyword, num, create_time}), user search, users grouped by label, and the grouped
// all-kinds search. Pages of 10; an empty page answers "204".
package cn.elleRo.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static cn.elleRo.server.Store.strList;

public class SearchRoutes {
    static final int PAGE_SIZE = 10;
    private static final int RANK_SIZE = 10;
    private static final int CATE_SIZE = 3;
    private final Store store;
    private final Views views;

    SearchRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("commonApi/index/get_hot_search_input", this::hotInput);
        r.on("commonApi/index/get_hot_search_word", this::hotWords);
        r.on("commonApi/index/get_attribute_user", this::attributeUsers);
        r.on("commonApi/index/get_recommend", this::recommend);
        r.on("commonApi/index/search_user", this::searchUsers);
        r.on("commonApi/index/search_all", this::searchAll);
        r.on("commonApi/Ranking/index", this::ranking);
        r.on("commonApi/Ranking/topic", this::topicRanking);
        r.on("commonApi/Ranking/get_input_keyword", this::suggestions);
    }

    // ---- scores ----

    private int meetingScore(Map<String, Object> m) {
        String id = str(m, "id");
        return store.count("meeting_signups", s -> id.equals(str(s, "meeting_id")))
                + store.count("meeting_collects", c -> id.equals(str(c, "meeting_id")));
    }

    private int workScore(Map<String, Object> w) {
        String id = str(w, "id");
        return views.collects(id) + store.count("comments", c -> id.equals(str(c, "works_id")));
    }

    private int userScore(Map<String, Object> u) {
        String id = str(u, "id");
        return views.followers(id) + views.worksOf(id).size() + views.meetingsOf(id).size();
    }

    private int topicScore(Map<String, Object> t) {
        String id = str(t, "id");
        return store.count("works", w -> id.equals(str(w, "topic_id")))
                + store.count("meetings", m -> strList(m, "topic_ids").contains(id));
    }

    private static <T> List<T> top(List<T> list, ToIntFunction<T> score, int n) {
        List<T> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(score).reversed());
        return Store.page(sorted, 1, n);
    }

    private List<Map<String, Object>> people(String type) {
        return store.find("users", u -> !str(u, "nickname").isEmpty() && type.equals(views.userType(u)));
    }

    private List<String> labelsOf(String uid) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> ul : store.find("user_labels", l -> uid.equals(str(l, "uid")))) {
            Map<String, Object> label = store.get("labels", str(ul, "label_id"));
            if (label != null) out.add(str(label, "name"));
        }
        return out;
    }

    // ---- rankings ----

    private Map<String, Object> rankMeeting(Map<String, Object> m, int rank) {
        return rec("number", String.valueOf(rank), "meeting_id", str(m, "id"), "name", str(m, "name"),
                "cover_img", views.url(str(m, "cover_img")), "guest_num", str(m, "guest_num"),
                "active_value", String.valueOf(meetingScore(m)));
    }

    private Map<String, Object> rankWork(Map<String, Object> w, int rank) {
        List<String> imgs = strList(w, "imgs");
        return rec("number", String.valueOf(rank), "works_id", str(w, "id"), "name", str(w, "title"),
                "cover_img", imgs.isEmpty() ? "" : views.url(imgs.get(0)), "active_value", String.valueOf(workScore(w)));
    }

    private Map<String, Object> rankUser(Map<String, Object> u, int rank) {
        return rec("number", String.valueOf(rank), "uid", str(u, "id"), "nickname", str(u, "nickname"),
                "head_img", views.url(str(u, "head_img")), "id_name", str(u, "id_name"),
                "effet_val", String.valueOf(userScore(u)), "active_value", String.valueOf(userScore(u)));
    }

    private interface Ranker {
        Map<String, Object> rank(Map<String, Object> rec, int rank);
    }

    private static List<Map<String, Object>> ranked(List<Map<String, Object>> list, Ranker r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) out.add(r.rank(list.get(i), i + 1));
        return out;
    }

    /**
     * SearchService.SearchRanking: type 1 meetings (categories: meeting categories), 3 works
     * (categories: work topics), 5 brands, 7 people (categories: labels). data {total, cate}.
     */
    private Reply ranking(Req r) {
        String type = r.param("type").trim();
        List<Map<String, Object>> total;
        List<Map<String, Object>> cates = new ArrayList<>();
        if (type.equals("1")) {
            List<Map<String, Object>> all = store.all("meetings");
            total = ranked(top(all, this::meetingScore, RANK_SIZE), this::rankMeeting);
            for (Map<String, Object> c : store.all("meeting_cates")) {
                String id = str(c, "id");
                List<Map<String, Object>> in = store.find("meetings", m -> id.equals(str(m, "cate_id")));
                if (!in.isEmpty()) cates.add(rec("name", str(c, "name"),
                        "data", ranked(top(in, this::meetingScore, CATE_SIZE), this::rankMeeting)));
            }
        } else if (type.equals("3")) {
            total = ranked(top(store.all("works"), this::workScore, RANK_SIZE), this::rankWork);
            for (Map<String, Object> t : store.find("topics", t -> "1".equals(str(t, "type")))) {
                String id = str(t, "id");
                List<Map<String, Object>> in = store.find("works", w -> id.equals(str(w, "topic_id")));
                if (!in.isEmpty()) cates.add(rec("name", str(t, "name"),
                        "data", ranked(top(in, this::workScore, CATE_SIZE), this::rankWork)));
            }
        } else if (type.equals("5") || type.equals("7")) {
            List<Map<String, Object>> all = people(type.equals("5") ? "2" : "1");
            total = ranked(top(all, this::userScore, RANK_SIZE), this::rankUser);
            for (Map<String, Object> l : store.all("labels")) {
                List<Map<String, Object>> in = all.stream().filter(u -> store.count("user_labels",
                        x -> str(u, "id").equals(str(x, "uid")) && str(l, "id").equals(str(x, "label_id"))) > 0)
                        .collect(Collectors.toList());
                if (!in.isEmpty()) cates.add(rec("name", str(l, "name"),
                        "data", ranked(top(in, this::userScore, CATE_SIZE), this::rankUser)));
            }
        } else {
            return Reply.error("参数错误");
        }
        return Reply.ok(rec("total", total, "cate", cates));
    }

    /** SearchService.SearchTopicRanking: page. Topics most used first. */
    private Reply topicRanking(Req r) {
        List<Map<String, Object>> list = new ArrayList<>(store.all("topics"));
        list.sort(Comparator.comparingInt(this::topicScore).reversed());
        int from = (r.page() - 1) * PAGE_SIZE;
        List<Map<String, Object>> shown = Store.page(list, r.page(), PAGE_SIZE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < shown.size(); i++) {
            Map<String, Object> t = shown.get(i);
            out.add(rec("topic_id", str(t, "id"), "name", str(t, "name"), "number", String.valueOf(from + i + 1),
                    "active_value", String.valueOf(topicScore(t))));
        }
        return Reply.list(out);
    }

    // ---- keywords ----

    /** SearchService.SearchCenter: keyword. Names in the store that contain it (at most 10). */
    private Reply suggestions(Req r) {
        String kw = r.param("keyword").trim();
        if (kw.isEmpty()) return Reply.none();
        Set<String> out = new LinkedHashSet<>();
        for (Map<String, Object> h : hotWordsSorted()) add(out, str(h, "keyword"), kw);
        for (Map<String, Object> t : store.all("topics")) add(out, str(t, "name"), kw);
        for (Map<String, Object> m : store.all("meetings")) add(out, str(m, "name"), kw);
        for (Map<String, Object> w : store.all("works")) add(out, str(w, "title"), kw);
        for (Map<String, Object> u : store.all("users")) add(out, str(u, "nickname"), kw);
        return Reply.list(out.stream().limit(PAGE_SIZE).collect(Collectors.toList()));
    }

    private static void add(Set<String> out, String name, String kw) {
        if (!name.isEmpty() && name.toLowerCase().contains(kw.toLowerCase())) out.add(name);
    }

    private List<Map<String, Object>> hotWordsSorted() {
        List<Map<String, Object>> list = new ArrayList<>(store.all("hot_words"));
        list.sort(Comparator.comparingLong((Map<String, Object> h) -> Store.num(h, "num")).reversed());
        return list;
    }

    /**
     * SearchService.YouWantToSearch and MainService.hotWord: name (narrows the words). icon_type
     * 1 (HOT) for the two most searched, 2 (UP) for words added in the last 7 days, else 0.
     */
    private Reply hotWords(Req r) {
        String name = r.param("name").trim();
        List<Map<String, Object>> all = hotWordsSorted();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> h = all.get(i);
            if (!name.isEmpty() && !str(h, "keyword").contains(name)) continue;
            Map<String, Object> v = rec("keyword", str(h, "keyword"));
            v.put("icon_type", i < 2 ? 1 : recent(str(h, "create_time")) ? 2 : 0);
            out.add(v);
        }
        return Reply.list(out);
    }

    private static boolean recent(String time) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
            return System.currentTimeMillis() - t < 7L * 24 * 3600 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }

    /** SearchService.getSearchKey: type. The most searched word, shown in the search box. */
    private Reply hotInput(Req r) {
        List<Map<String, Object>> all = hotWordsSorted();
        if (all.isEmpty()) return Reply.none();
        return Reply.ok(rec("word", str(all.get(0), "keyword")));
    }

    // ---- users ----

    /** A user card (AttributeUserResult.DataBean). */
    private Map<String, Object> card(Map<String, Object> u, String me) {
        String uid = str(u, "id");
        String position = str(u, "position_name");
        String company = str(u, "company_name");
        Map<String, Object> v = rec("uid", uid, "user_type", views.userType(u), "nickname", str(u, "nickname"),
                "head_img", views.url(str(u, "head_img")), "label", String.join(" ", labelsOf(uid)),
                "desc", str(u, "introduce_myself").isEmpty() ? company : str(u, "introduce_myself"),
                "online_status", views.onlineStatus(u), "sex", str(u, "sex"),
                "work_desc", position.isEmpty() ? company : company.isEmpty() ? position : position + " @ " + company);
        v.put("is_follow", views.follows(me, uid, views.userType(u)));
        return v;
    }

    private static boolean matches(Map<String, Object> u, String kw) {
        return kw.isEmpty() || str(u, "nickname").contains(kw) || str(u, "company_name").contains(kw)
                || str(u, "position_name").contains(kw);
    }

    /** SearchService.attribute: attribute_id (a label), user_type. Users with that label. */
    private Reply attributeUsers(Req r) {
        String me = r.uid();
        String label = r.filter("attribute_id");
        String type = r.filter("user_type");
        List<Map<String, Object>> list = store.find("users", u -> !str(u, "nickname").isEmpty()
                && (type.isEmpty() || type.equals(views.userType(u)))
                && (label.isEmpty() || store.count("user_labels",
                x -> str(u, "id").equals(str(x, "uid")) && label.equals(str(x, "label_id"))) > 0));
        list.sort(Comparator.comparingInt(this::userScore).reversed());
        return Reply.list(list.stream().map(u -> card(u, me)).collect(Collectors.toList()));
    }

    /**
     * SearchService.natureNetWork / natureCompanyBand / pointoff: type (11 people by label, 12
     * brands by label, 6 recommended viewpoints), keyword, page. data {data: [...]}.
     */
    private Reply recommend(Req r) {
        String me = r.uid();
        String type = r.param("type").trim();
        String kw = r.param("keyword").trim();
        List<Map<String, Object>> groups = new ArrayList<>();
        if (type.equals("6")) {
            List<Map<String, Object>> points = store.find("points", p -> kw.isEmpty() || str(p, "title").contains(kw));
            points.sort(MainRoutes.newestFirst());
            for (Map<String, Object> p : Store.page(points, r.page(), PAGE_SIZE)) {
                groups.add(rec("point_id", str(p, "id"), "title", str(p, "title"), "uid", str(p, "uid"),
                        "cover_img", views.url(str(p, "cover_img_url"))));
            }
        } else {
            String userType = type.equals("12") ? "2" : "1";
            List<Map<String, Object>> all = people(userType).stream().filter(u -> matches(u, kw)).collect(Collectors.toList());
            List<Map<String, Object>> labelGroups = new ArrayList<>();
            for (Map<String, Object> l : store.all("labels")) {
                List<Map<String, Object>> in = all.stream().filter(u -> store.count("user_labels",
                        x -> str(u, "id").equals(str(x, "uid")) && str(l, "id").equals(str(x, "label_id"))) > 0)
                        .sorted(Comparator.comparingInt(this::userScore).reversed())
                        .collect(Collectors.toList());
                if (!in.isEmpty()) labelGroups.add(rec("label_id", str(l, "id"), "name", str(l, "name"),
                        "users", in.stream().map(u -> card(u, me)).collect(Collectors.toList())));
            }
            groups = Store.page(labelGroups, r.page(), PAGE_SIZE);
        }
        if (groups.isEmpty()) return Reply.none();
        return Reply.ok(rec("data", groups));
    }

    /** SearchService.networksearch / bandcomapny: type (1 people, 2 brands), keyword, page. */
    private Reply searchUsers(Req r) {
        String me = r.uid();
        String type = r.filter("type");
        String kw = r.param("keyword").trim();
        List<Map<String, Object>> list = store.find("users", u -> !str(u, "nickname").isEmpty()
                && !me.equals(str(u, "id")) && (type.isEmpty() || type.equals(views.userType(u))) && matches(u, kw));
        list.sort(Comparator.comparingInt(this::userScore).reversed());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(u -> views.effectUser(u, me))
                .collect(Collectors.toList()));
    }

    /** SearchService.getSearch: keyword. At most 10 of each kind the store holds. */
    private Reply searchAll(Req r) {
        String me = r.uid();
        String kw = r.param("keyword").trim();
        if (kw.isEmpty()) return Reply.error("请输入关键词");
        List<Map<String, Object>> found = store.find("users", u -> !str(u, "nickname").isEmpty() && matches(u, kw));
        List<Object> users = found.stream().filter(u -> "1".equals(views.userType(u))).limit(PAGE_SIZE)
                .map(u -> views.effectUser(u, me)).collect(Collectors.toList());
        List<Object> busers = found.stream().filter(u -> "2".equals(views.userType(u))).limit(PAGE_SIZE)
                .map(u -> views.effectUser(u, me)).collect(Collectors.toList());
        List<Map<String, Object>> works = store.find("works", w -> str(w, "title").contains(kw));
        works.sort(MainRoutes.newestFirst());
        List<Object> workViews = works.stream().limit(PAGE_SIZE).map(w -> views.work(w, me)).collect(Collectors.toList());
        List<Object> contents = store.find("points", p -> str(p, "title").contains(kw)).stream().limit(PAGE_SIZE)
                .map(p -> rec("point_id", str(p, "id"), "title", str(p, "title"))).collect(Collectors.toList());
        List<Object> projects = store.find("projects", p -> str(p, "title").contains(kw)).stream().limit(PAGE_SIZE)
                .map(p -> rec("project_id", str(p, "id"), "title", str(p, "title"))).collect(Collectors.toList());
        List<Object> group = store.find("groups", g -> str(g, "name").contains(kw)).stream().limit(PAGE_SIZE)
                .map(g -> rec("group_id", str(g, "id"), "name", str(g, "name"))).collect(Collectors.toList());
        return Reply.ok(rec("users", users, "works", workViews, "project", projects, "bmatchs", new ArrayList<>(),
                "contents", contents, "courses", new ArrayList<>(), "busers", busers, "group", group));
    }
}
