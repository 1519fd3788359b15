// Replacement for the app's backend, which can't be had here: the meetings tab and the directory.
// The meetings head (categories, influential users, recommended meetings), the paged meeting
// lists, meeting columns, labels and the paged user lists of the directory and the recommended
// follows. Lists page by "page", 10 to a page; an empty page answers "204".
package cn.elleRo.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static cn.elleRo.server.Store.strList;

public class MeetRoutes {
    static final int PAGE_SIZE = 10;
    private final Store store;
    private final Views views;

    MeetRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("commonApi/meeting/index", this::head);
        r.on("commonApi/meeting/get_meeting", this::meetings);
        r.on("commonApi/meeting/get_users", this::users);
        r.on("commonApi/meetingColumn/get_column", this::columns);
        r.on("commonApi/label/get_labels", this::labels);
    }

    private static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparingLong((Map<String, Object> m) -> Store.num(m, "id")).reversed();
    }

    /** CloudMeetServer.HeadMeet: LNG. data {cates, users, commend_meetings}. */
    private Reply head(Req r) {
        String me = r.uid();
        List<Map<String, Object>> cates = new ArrayList<>();
        for (Map<String, Object> c : store.all("meeting_cates")) {
            String id = str(c, "id");
            List<Map<String, Object>> in = store.find("meetings", m -> id.equals(str(m, "cate_id")));
            in.sort(newestFirst());
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> m : Store.page(in, 1, 3)) shown.add(views.meeting(m, me));
            cates.add(rec("cate_id", id, "cate_name", str(c, "name"), "num", String.valueOf(in.size()), "meeting", shown));
        }
        List<Map<String, Object>> people = store.find("users", u -> !me.equals(str(u, "id"))
                && !str(u, "nickname").isEmpty());
        people.sort(Comparator.comparingInt((Map<String, Object> u) -> views.followers(str(u, "id"))).reversed());
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> u : Store.page(people, 1, PAGE_SIZE)) users.add(views.headUser(u, me));
        List<Map<String, Object>> commend = store.find("meetings", m -> "1".equals(str(m, "is_commend")));
        commend.sort(newestFirst());
        return Reply.ok(rec("cates", cates, "users", users,
                "commend_meetings", commend.stream().map(m -> views.meeting(m, me)).collect(Collectors.toList())));
    }

    /**
     * CloudMeetServer.HomeMeet: page, cate_id, topic_id, keyword, show_type, uid, user_type,
     * column_id. show_type 9: my meetings (started or signed up); 1: those of uid (or mine);
     * 4: collected by uid (or me); otherwise all (started by uid when given).
     */
    private Reply meetings(Req r) {
        String me = r.uid();
        String showType = r.param("show_type").trim();
        String uid = r.filter("uid");
        List<Map<String, Object>> list;
        if (showType.equals("9") || showType.equals("1")) {
            String who = showType.equals("1") && !uid.isEmpty() ? uid : Store.str(r.user(), "id");
            list = views.meetingsOf(who);
        } else if (showType.equals("4")) {
            String who = !uid.isEmpty() ? uid : Store.str(r.user(), "id");
            list = store.find("meetings", m -> store.count("meeting_collects",
                    c -> who.equals(str(c, "uid")) && str(m, "id").equals(str(c, "meeting_id"))) > 0);
        } else {
            list = store.find("meetings", m -> uid.isEmpty() || uid.equals(str(m, "uid")));
        }
        String cate = r.filter("cate_id");
        String topic = r.filter("topic_id");
        String keyword = r.filter("keyword");
        String column = r.filter("column_id");
        String userType = r.filter("user_type");
        list = list.stream()
                .filter(m -> cate.isEmpty() || cate.equals(str(m, "cate_id")))
                .filter(m -> topic.isEmpty() || strList(m, "topic_ids").contains(topic))
                .filter(m -> keyword.isEmpty() || str(m, "name").contains(keyword) || str(m, "desc").contains(keyword))
                .filter(m -> column.isEmpty() || strList(m, "column_ids").contains(column))
                .filter(m -> userType.isEmpty() || userType.equals(views.userType(views.user(str(m, "uid")))))
                .sorted(newestFirst())
                .collect(Collectors.toList());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream()
                .map(m -> views.meeting(m, me)).collect(Collectors.toList()));
    }

    /**
     * CloudMeetServer.effectUser: user_type (1 people, 2 brands, 3 recommended follows: anyone not
     * yet followed), keyword, page, label_id, show_type. Most followed first; never the viewer.
     */
    private Reply users(Req r) {
        String me = r.uid();
        String type = r.param("user_type").trim();
        String keyword = r.filter("keyword");
        String label = r.filter("label_id");
        List<Map<String, Object>> list = store.find("users", u -> !me.equals(str(u, "id"))
                && !str(u, "nickname").isEmpty()).stream()
                .filter(u -> type.equals("3") ? !views.follows(me, str(u, "id"), views.userType(u))
                        : !(type.equals("1") || type.equals("2")) || type.equals(views.userType(u)))
                .filter(u -> keyword.isEmpty() || str(u, "nickname").contains(keyword)
                        || str(u, "company_name").contains(keyword))
                .filter(u -> label.isEmpty() || store.count("user_labels",
                        l -> str(u, "id").equals(str(l, "uid")) && label.equals(str(l, "label_id"))) > 0)
                .sorted(Comparator.comparingInt((Map<String, Object> u) -> views.followers(str(u, "id"))).reversed())
                .collect(Collectors.toList());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream()
                .map(u -> views.effectUser(u, me)).collect(Collectors.toList()));
    }

    /** CloudMeetServer.getmeetcolumn: page, show_type (1 = mine, otherwise all). */
    private Reply columns(Req r) {
        String mine = r.param("show_type").trim().equals("1") ? Store.str(r.user(), "id") : "";
        List<Map<String, Object>> list = store.find("meeting_columns", c -> mine.isEmpty() || mine.equals(str(c, "uid")));
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(c -> {
            String id = str(c, "id");
            return rec("column_id", id, "name", str(c, "name"), "cover_img", views.url(str(c, "cover_img")),
                    "uid", str(c, "uid"), "meeting_num", String.valueOf(store.count("meetings",
                            m -> strList(m, "column_ids").contains(id))));
        }).collect(Collectors.toList()));
    }

    /** CloudMeetServer.getCloudLabels: page, keyword. Labels most used first. */
    private Reply labels(Req r) {
        String keyword = r.filter("keyword");
        List<Map<String, Object>> list = store.find("labels", l -> keyword.isEmpty() || str(l, "name").contains(keyword));
        list.sort(Comparator.comparingInt((Map<String, Object> l) -> store.count("user_labels",
                u -> str(l, "id").equals(str(u, "label_id")))).reversed());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream()
                .map(l -> rec("label_id", str(l, "id"), "name", str(l, "name"),
                        "num", String.valueOf(store.count("user_labels", u -> str(l, "id").equals(str(u, "label_id"))))))
                .collect(Collectors.toList()));
    }
}
