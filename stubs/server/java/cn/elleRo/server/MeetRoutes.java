// Replacement for the app's backend, which can't be had here: the meetings tab and the directory.
// The meetings head (categories, influential users, recommended meetings), the paged meeting
// lists, meeting columns, labels and the paged user lists of the directory and the recommended
// follows. Also a meeting's life: creating one (hosting right = verified + free times left or a
// paid hosting order), detail, sign-up, schedule (collect), share, invite (a notice), start /
// enter / leave the room (the room's whiteboard uuid and token are made here; who is in the room
// is pushed to everyone in it as they come, go or are seated), guests, comments,
// shared files, theme albums, columns and categories. Hosting orders are opened here
// (PayRoutes.newOrder, kind "meeting"); paying them is PayRoutes'. Lists page by "page", 10 to a page; an empty page answers "204".
package cn.elleRo.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static cn.elleRo.server.Store.strList;

public class MeetRoutes {
    static final int PAGE_SIZE = 10;
    /** How long before its start time the host may start a meeting. */
    private static final long START_EARLY_MS = 30 * 60 * 1000L;
    private static final List<String> ROOM_SIZES = Arrays.asList("1", "2", "4", "6");
    private final StubServer server;
    private final Store store;
    private final Views views;

    MeetRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("commonApi/meeting/index", this::head);
        r.on("commonApi/meeting/get_meeting", this::meetings);
        r.on("commonApi/meeting/get_users", this::users);
        r.on("commonApi/meetingColumn/get_column", this::columns);
        r.on("commonApi/label/get_labels", this::labels);
        r.on("commonApi/meeting/get_meeting_detail", this::detail);
        r.on("commonApi/meeting/get_meeting_cate", this::cates);
        r.on("commonApi/meeting/get_surplus_free_times", this::freeTimes);
        r.on("commonApi/meeting/add_meeting", this::add);
        r.on("commonApi/meeting/delete_meeting", this::delete);
        r.on("commonApi/meeting/add_meeting_order", this::hostingOrder);
        r.on("commonApi/meeting/add_meeting_intention", this::intention);
        r.on("commonApi/meeting/meeting_sign_up", this::signUp);
        r.on("commonApi/meeting/meeting_collect", this::collect);
        r.on("commonApi/meeting/meeting_share", this::share);
        r.on("commonApi/meeting/meeting_invite", this::invite);
        r.on("commonApi/meeting/start_meeting", this::start);
        r.on("commonApi/meeting/enter_meeting", this::enter);
        r.on("commonApi/meeting/leave_meeting", this::leave);
        r.on("commonApi/meeting/set_meeting_guest", this::setGuest);
        r.on("commonApi/meeting/get_meeting_users", this::roomUsers);
        r.on("commonApi/meeting/get_m_mention_user", this::mentionUsers);
        r.on("commonApi/meeting/get_m_user_info", this::userInfo);
        r.on("commonApi/meeting/meeting_evaluate", this::evaluate);
        r.on("commonApi/meeting/get_meeting_evaluate", this::evaluates);
        r.on("commonApi/meeting/add_meeting_file", this::addFile);
        r.on("commonApi/meeting/get_meeting_file", this::files);
        r.on("commonApi/meeting/add_meeting_theme", this::addTheme);
        r.on("commonApi/meeting/get_meeting_theme", this::themes);
        r.on("commonApi/meeting/get_theme_img", this::themeImgs);
        r.on("commonApi/meeting/del_meeting_theme", this::delTheme);
        r.on("commonApi/meetingColumn/add_column", this::addColumn);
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
                .map(m -> meetingView(m, me)).collect(Collectors.toList()));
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
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(u -> {
            Map<String, Object> v = views.effectUser(u, me);
            v.put("is_cooperate", MyRoutes.cooperates(store, me, str(u, "id")));
            v.put("is_mention", false);
            return v;
        }).collect(Collectors.toList()));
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
                            m -> strList(m, "column_ids").contains(id))), "is_select", false);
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

    // ---- one meeting ----

    /** The list/detail view of a meeting: Views.meeting plus its room, counts and start state. */
    Map<String, Object> meetingView(Map<String, Object> m, String me) {
        Map<String, Object> v = views.meeting(m, me);
        String id = str(m, "id");
        v.put("user_id", str(m, "uid"));
        v.put("start_time_desc", startDesc(str(m, "start_time")));
        v.put("evaluate_num", String.valueOf(store.count("meeting_evaluates", e -> id.equals(str(e, "meeting_id")))));
        v.put("num", String.valueOf(participants(store, id).size()));
        v.put("share_num", String.valueOf(Store.num(m, "share_num")));
        v.put("uuid", str(m, "uuid"));
        v.put("room_token", str(m, "room_token"));
        v.put("playback_url", views.url(str(m, "playback_url")));
        v.put("is_start_show", canStart(m, me));
        return v;
    }

    /** "yyyy-MM-dd HH:mm" as milliseconds; -1 when it is not such a time. */
    static long time(String t) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setLenient(false);
            return f.parse(t.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static String startDesc(String startTime) {
        long t = time(startTime);
        return t < 0 ? startTime : new SimpleDateFormat("MM月dd日 HH:mm").format(t);
    }

    static String status(Map<String, Object> m) {
        String s = str(m, "status");
        return s.isEmpty() ? "0" : s;
    }

    /** The host may start a meeting not yet started from half an hour before its start time. */
    private boolean canStart(Map<String, Object> m, String me) {
        String st = status(m);
        long start = time(str(m, "start_time"));
        return !me.isEmpty() && me.equals(str(m, "uid")) && (st.equals("0") || st.equals("3"))
                && start >= 0 && System.currentTimeMillis() >= start - START_EARLY_MS;
    }

    /** Everyone who signed up for the meeting or was in its room. */
    static Set<String> participants(Store store, String meetingId) {
        Set<String> out = new LinkedHashSet<>();
        for (Map<String, Object> s : store.find("meeting_signups", x -> meetingId.equals(str(x, "meeting_id")))) {
            out.add(str(s, "uid"));
        }
        for (Map<String, Object> s : store.find("meeting_room_users", x -> meetingId.equals(str(x, "meeting_id")))) {
            out.add(str(s, "uid"));
        }
        return out;
    }

    /** Minutes the meeting ran (up to now while it runs); 0 when it never started. */
    static long minutes(Map<String, Object> m) {
        long from = Store.num(m, "started_at");
        if (from == 0) return 0;
        long to = Store.num(m, "ended_at");
        if (to == 0) to = System.currentTimeMillis();
        return Math.max(0, (to - from) / 60_000L);
    }

    private Map<String, Object> meetingOf(Req r) {
        return store.get("meetings", r.param("meeting_id").trim());
    }

    private static boolean mine(Map<String, Object> rec, String me) {
        return me.equals(str(rec, "uid"));
    }

    /** CloudMeetServer.MeetDetail: meeting_id. */
    private Reply detail(Req r) {
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.none();
        return Reply.ok(meetingView(m, r.uid()));
    }

    /** CloudMeetServer.MeetCate: every category. */
    private Reply cates(Req r) {
        return Reply.list(store.all("meeting_cates").stream()
                .map(c -> rec("cate_id", str(c, "id"), "cate_name", str(c, "name"))).collect(Collectors.toList()));
    }

    // ---- the right to host ----

    private String setting(String id) {
        return str(store.get("settings", id), "value");
    }

    /** The user's membership of a company (company_members {b_id, uid, is_admin}), or null. */
    private Map<String, Object> member(Map<String, Object> u) {
        return store.first("company_members", m -> str(u, "id").equals(str(m, "uid")));
    }

    /** A company (brand user) the user belongs to, verified. */
    private boolean companyExamined(Map<String, Object> u) {
        Map<String, Object> company = store.get("users", str(member(u), "b_id"));
        return company != null && views.isExamined(company);
    }

    /** Free meetings left for the user hosting as type "1" (self) or "2" (company). */
    private long freeLeft(String uid, String type) {
        long free = Store.num(store.get("settings", "meeting_free_times"), "value");
        return free - store.count("meetings", m -> uid.equals(str(m, "uid")) && type.equals(str(m, "host_type")));
    }

    /** A paid hosting order. */
    private boolean paidHosting(String uid, String type) {
        return store.count("orders", o -> uid.equals(str(o, "uid")) && "meeting".equals(str(o, "kind"))
                && type.equals(str(o, "user_type")) && PayRoutes.isPaid(o)) > 0;
    }

    private boolean mayHost(Map<String, Object> u, String type) {
        String uid = str(u, "id");
        boolean examined = type.equals("2") ? companyExamined(u) : views.isExamined(u);
        return examined && (freeLeft(uid, type) > 0 || paidHosting(uid, type));
    }

    /** CloudMeetServer.getMeetFreeTime: who may host, as self and as the company. */
    private Reply freeTimes(Req r) {
        Map<String, Object> u = r.user();
        String uid = str(u, "id");
        Map<String, Object> data = rec("user_examine", views.isExamined(u), "user_is_add_meeting", mayHost(u, "1"),
                "buser_examine", companyExamined(u), "buser_is_add_meeting", mayHost(u, "2"),
                "user_free_times", String.valueOf(Math.max(0, freeLeft(uid, "1"))),
                "buser_free_times", String.valueOf(Math.max(0, freeLeft(uid, "2"))));
        return Reply.ok(data);
    }

    /** CloudMeetServer.openMeet: user_type. A hosting order: pay_sn and the yearly amount, unpaid. */
    private Reply hostingOrder(Req r) {
        String uid = Store.str(r.user(), "id");
        String type = r.param("user_type").trim();
        String amount = setting("meeting_amount_" + type);
        if (!(type.equals("1") || type.equals("2")) || amount.isEmpty()) return Reply.error("参数错误");
        Map<String, Object> o = PayRoutes.newOrder(store, uid, "会议主持权", amount, "meeting");
        o.put("user_type", type);
        return Reply.ok(rec("pay_sn", str(o, "pay_sn"), "amount", amount));
    }

    /** CloudMeetServer.meetIntiton: the user asks to be contacted about hosting. */
    private Reply intention(Req r) {
        String uid = Store.str(r.user(), "id");
        store.insert("meeting_intentions", rec("uid", uid, "create_time", LoginRoutes.now()));
        return Reply.ok("提交成功，我们会尽快联系您", null);
    }

    // ---- creating and deleting ----

    /**
     * CloudMeetServer.AddMeet: user_type (hosting as 1 self / 2 company), name, topic_names ("a,b";
     * new names become meeting topics), cover_img (a stored key or URL), cate_id, start_time
     * ("yyyy-MM-dd HH:mm"), desc, present_word, guest_num (1, 2, 4, 6), mention_uid_type
     * ("uid-type,..."), column_ids ("3,5"). Needs the right to host.
     */
    private Reply add(Req r) {
        Map<String, Object> u = r.user();
        String me = str(u, "id");
        String type = r.param("user_type").trim();
        if (!(type.equals("1") || type.equals("2"))) return Reply.error("参数错误");
        String name = r.param("name").trim();
        String cover = r.param("cover_img").trim();
        String cate = r.param("cate_id").trim();
        String startTime = r.param("start_time").trim();
        String guests = r.param("guest_num").trim();
        if (name.isEmpty() || cover.isEmpty() || r.param("desc").trim().isEmpty()) return Reply.error("请完善会议信息");
        if (store.get("meeting_cates", cate) == null) return Reply.error("请选择会议分类");
        if (time(startTime) < 0) return Reply.error("会议时间格式错误");
        if (!ROOM_SIZES.contains(guests)) return Reply.error("请选择会议人数");
        if (type.equals("2") && !"1".equals(str(member(u), "is_admin"))) return Reply.error("您不是公司管理员");
        if (!mayHost(u, type)) return Reply.error("暂无开会权限，请先开通");
        List<String> topicIds = new ArrayList<>();
        for (String t : r.param("topic_names").split(",")) {
            String tn = t.trim();
            if (tn.isEmpty()) continue;
            Map<String, Object> topic = store.first("topics", x -> "4".equals(str(x, "type")) && tn.equals(str(x, "name")));
            if (topic == null) topic = store.insert("topics", rec("name", tn, "type", "4"));
            if (!topicIds.contains(str(topic, "id"))) topicIds.add(str(topic, "id"));
        }
        if (topicIds.isEmpty()) return Reply.error("请添加会议话题");
        List<String> mentions = new ArrayList<>();
        for (String ut : r.param("mention_uid_type").split(",")) {
            String uid = ut.trim().split("-")[0];
            if (!uid.isEmpty() && !uid.equals(me) && views.user(uid) != null && !mentions.contains(uid)) mentions.add(uid);
        }
        List<String> columns = new ArrayList<>();
        for (String c : r.param("column_ids").split(",")) {
            String cid = c.trim();
            if (store.get("meeting_columns", cid) != null && !columns.contains(cid)) columns.add(cid);
        }
        Map<String, Object> m = store.insert("meetings", rec("uid", me, "host_type", type, "name", name,
                "cover_img", cover, "cate_id", cate, "topic_ids", topicIds, "start_time", startTime,
                "desc", r.param("desc").trim(), "present_word", r.param("present_word").trim(),
                "guest_num", guests, "status", "0", "is_commend", "0", "column_ids", columns,
                "mention_uids", mentions, "share_num", 0L, "create_time", LoginRoutes.now()));
        return Reply.ok("创建成功", rec("meeting_id", str(m, "id")));
    }

    /** CloudMeetServer.DelMeet: meeting_id. Only the host; its sign-ups, comments, files, albums go too. */
    private Reply delete(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        if (!mine(m, me)) return Reply.error("只能删除自己的会议");
        String id = str(m, "id");
        store.delete("meetings", x -> x == m);
        for (String t : new String[]{"meeting_signups", "meeting_collects", "meeting_evaluates", "meeting_files",
                "meeting_themes", "meeting_room_users", "meeting_guests", "meeting_invites"}) {
            store.delete(t, x -> id.equals(str(x, "meeting_id")));
        }
        return Reply.ok("删除成功", null);
    }

    // ---- taking part ----

    /** CloudMeetServer.joinMeet: meeting_id. Signs the user up for a meeting not yet ended. */
    private Reply signUp(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        if (mine(m, me)) return Reply.error("不能报名自己的会议");
        if (!Arrays.asList("0", "1", "3").contains(status(m))) return Reply.error("会议已结束");
        String id = str(m, "id");
        if (store.count("meeting_signups", s -> id.equals(str(s, "meeting_id")) && me.equals(str(s, "uid"))) > 0) {
            return Reply.error("您已报名该会议");
        }
        store.insert("meeting_signups", rec("meeting_id", id, "uid", me, "create_time", LoginRoutes.now()));
        return Reply.ok("报名成功", null);
    }

    /** CloudMeetServer.MeetCollect: meeting_id. Adds the meeting to the schedule, or takes it off. */
    private Reply collect(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        String id = str(m, "id");
        if (store.delete("meeting_collects", c -> id.equals(str(c, "meeting_id")) && me.equals(str(c, "uid"))) > 0) {
            return Reply.ok("已移出日程", rec("is_collect", false));
        }
        store.insert("meeting_collects", rec("meeting_id", id, "uid", me, "create_time", LoginRoutes.now()));
        return Reply.ok("已加入日程", rec("is_collect", true));
    }

    /** CloudMeetServer.meetShare: meeting_id. Counts the share. */
    private Reply share(Req r) {
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        m.put("share_num", Store.num(m, "share_num") + 1);
        return Reply.ok("分享成功", rec("share_num", String.valueOf(Store.num(m, "share_num"))));
    }

    /** CloudMeetServer.meetInVIte: meeting_id, invite_uid. Records the invitation and sends a notice. */
    private Reply invite(Req r) {
        Map<String, Object> u = r.user();
        String me = str(u, "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        String uid = r.param("invite_uid").trim();
        if (views.user(uid) == null) return Reply.error("用户不存在");
        if (uid.equals(me)) return Reply.error("不能邀请自己");
        if (status(m).equals("2") || status(m).equals("4")) return Reply.error("会议已结束");
        String id = str(m, "id");
        if (store.count("meeting_invites", i -> id.equals(str(i, "meeting_id")) && uid.equals(str(i, "invite_uid"))) > 0) {
            return Reply.error("已邀请过该用户");
        }
        store.insert("meeting_invites", rec("meeting_id", id, "uid", me, "invite_uid", uid, "create_time", LoginRoutes.now()));
        server.pushNotice(uid, me, str(u, "nickname") + " 邀请你参加会议「" + str(m, "name") + "」");
        return Reply.ok("邀请成功", null);
    }

    /** Marks the user in (or out of) the room; one record per user and meeting, kept after leaving. */
    private void putInRoom(String meetingId, String uid, boolean in) {
        Map<String, Object> ru = store.first("meeting_room_users",
                x -> meetingId.equals(str(x, "meeting_id")) && uid.equals(str(x, "uid")));
        if (ru == null && !in) return;
        if (ru == null) ru = store.insert("meeting_room_users", rec("meeting_id", meetingId, "uid", uid));
        ru.put("in_room", in ? "1" : "0");
    }

    /**
     * Tells everyone in the room who is in it now ("meeting_notice": meeting_id, num, userNames),
     * after someone entered, left or was seated; nobody is told when the room is empty.
     */
    private void notifyRoom(String meetingId) {
        List<String> uids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> ru : store.find("meeting_room_users",
                x -> meetingId.equals(str(x, "meeting_id")) && "1".equals(str(x, "in_room")))) {
            Map<String, Object> u = views.user(str(ru, "uid"));
            if (u == null) continue;
            uids.add(str(u, "id"));
            names.add(str(u, "nickname"));
        }
        for (String uid : uids) {
            server.push().push(uid, "meeting_notice", rec("meeting_id", meetingId,
                    "num", String.valueOf(uids.size()), "userNames", names));
        }
    }

    /**
     * CloudMeetServer.startMeet: meeting_id. The host starts the meeting (from half an hour before
     * its time): it goes live (status 1) and gets its whiteboard room (uuid, room_token).
     */
    private Reply start(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        if (!mine(m, me)) return Reply.error("只有主持人可以开始会议");
        if (status(m).equals("1")) return Reply.ok("会议进行中", null);
        if (!canStart(m, me)) return Reply.error("还未到会议开始时间");
        m.put("status", "1");
        m.put("started_at", System.currentTimeMillis());
        m.put("ended_at", 0L);
        m.put("uuid", UUID.randomUUID().toString().replace("-", ""));
        m.put("room_token", UUID.randomUUID().toString().replace("-", ""));
        putInRoom(str(m, "id"), me, true);
        return Reply.ok("会议已开始", null);
    }

    /** CloudMeetServer.enterMeet: meeting_id. Enters the room of a live meeting. */
    private Reply enter(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        if (!status(m).equals("1")) return Reply.error(status(m).equals("0") || status(m).equals("3") ? "会议还未开始" : "会议已结束");
        putInRoom(str(m, "id"), me, true);
        notifyRoom(str(m, "id"));
        return Reply.ok("进入会议", null);
    }

    /** CloudMeetServer.leaveMeet: meeting_id. Leaves the room; the host leaving ends the meeting. */
    private Reply leave(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        String id = str(m, "id");
        if (mine(m, me) && status(m).equals("1")) {
            m.put("status", "2");
            m.put("ended_at", System.currentTimeMillis());
            for (Map<String, Object> ru : store.find("meeting_room_users", x -> id.equals(str(x, "meeting_id")))) {
                ru.put("in_room", "0");
            }
            return Reply.ok("会议已结束", null);
        }
        putInRoom(id, me, false);
        notifyRoom(id);
        return Reply.ok("已离开会议", null);
    }

    /**
     * CloudMeetServer.setMeetGuest: meeting_id, uid. The host seats a user in the room as a guest,
     * or unseats one already seated; the seats are guest_num less the host's.
     */
    private Reply setGuest(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        if (!mine(m, me)) return Reply.error("只有主持人可以设置嘉宾");
        String id = str(m, "id");
        String uid = r.param("uid").trim();
        if (views.user(uid) == null || uid.equals(me)) return Reply.error("用户不存在");
        if (store.delete("meeting_guests", g -> id.equals(str(g, "meeting_id")) && uid.equals(str(g, "uid"))) > 0) {
            notifyRoom(id);
            return Reply.ok("已取消嘉宾", null);
        }
        int seats = (int) Store.num(m, "guest_num") - 1;
        if (store.count("meeting_guests", g -> id.equals(str(g, "meeting_id"))) >= seats) return Reply.error("嘉宾席位已满");
        store.insert("meeting_guests", rec("meeting_id", id, "uid", uid, "create_time", LoginRoutes.now()));
        notifyRoom(id);
        return Reply.ok("已设为嘉宾", null);
    }

    /** CloudMeetServer.getMeetUser: meeting_id, page. Who is in the room now. */
    private Reply roomUsers(Req r) {
        String id = r.param("meeting_id").trim();
        List<Map<String, Object>> in = store.find("meeting_room_users",
                x -> id.equals(str(x, "meeting_id")) && "1".equals(str(x, "in_room")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ru : Store.page(in, r.page(), PAGE_SIZE)) {
            Map<String, Object> u = views.user(str(ru, "uid"));
            if (u == null) continue;
            Map<String, Object> v = views.brief(u);
            v.put("is_guest", store.count("meeting_guests", g -> id.equals(str(g, "meeting_id"))
                    && str(u, "id").equals(str(g, "uid"))) > 0);
            out.add(v);
        }
        return Reply.list(out);
    }

    /** CloudMeetServer.meetMentionUser: page, meeting_id. The users the meeting mentions. */
    private Reply mentionUsers(Req r) {
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.none();
        return Reply.list(views.briefs(Store.page(strList(m, "mention_uids"), r.page(), PAGE_SIZE)));
    }

    /** CloudMeetServer.getMeetUserDes: uid, user_type. A user's card in the room. */
    private Reply userInfo(Req r) {
        String uid = r.param("uid").trim();
        Map<String, Object> u = views.user(uid);
        if (u == null) return Reply.error("用户不存在");
        String type = r.filter("user_type").isEmpty() ? views.userType(u) : r.param("user_type").trim();
        Map<String, Object> v = views.brief(u);
        v.put("company_name", str(u, "company_name"));
        v.put("position_name", str(u, "position_name"));
        v.put("funs_num", String.valueOf(views.followers(uid)));
        v.put("follow_num", String.valueOf(store.count("follows", f -> uid.equals(str(f, "uid")))));
        v.put("is_follow", views.follows(r.uid(), uid, type));
        return Reply.ok(v);
    }

    // ---- comments ----

    /** CloudMeetServer.meetPl: meeting_id, content, source. */
    private Reply evaluate(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        String content = r.param("content").trim();
        if (content.isEmpty()) return Reply.error("评论内容不能为空");
        store.insert("meeting_evaluates", rec("meeting_id", str(m, "id"), "uid", me, "content", content,
                "source", r.param("source").trim(), "create_time", LoginRoutes.now()));
        return Reply.ok("评论成功", null);
    }

    /** CloudMeetServer.getMeetingEvaluate: meeting_id, page. Newest first. */
    private Reply evaluates(Req r) {
        String id = r.param("meeting_id").trim();
        List<Map<String, Object>> list = store.find("meeting_evaluates", e -> id.equals(str(e, "meeting_id")));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : Store.page(list, r.page(), PAGE_SIZE)) {
            Map<String, Object> v = views.brief(views.user(str(e, "uid")));
            v.put("uid", str(e, "uid"));
            v.put("evaluate_id", str(e, "id"));
            v.put("content", str(e, "content"));
            v.put("create_time", str(e, "create_time"));
            out.add(v);
        }
        return Reply.list(out);
    }

    // ---- files and albums ----

    /** CloudMeetServer.fastboardupfile: meeting_id, file (a stored path or URL), file_name. Host only. */
    private Reply addFile(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        if (!mine(m, me)) return Reply.error("只有主持人可以上传会议文件");
        String file = r.param("file").trim();
        if (file.isEmpty()) return Reply.error("请选择文件");
        String name = r.param("file_name").trim();
        store.insert("meeting_files", rec("meeting_id", str(m, "id"), "uid", me, "file", file,
                "file_name", name.isEmpty() ? file.substring(file.lastIndexOf('/') + 1) : name,
                "create_time", LoginRoutes.now()));
        return Reply.ok("上传成功", null);
    }

    /** CloudMeetServer.getmeetingfile: page, meeting_id. */
    private Reply files(Req r) {
        String id = r.param("meeting_id").trim();
        List<Map<String, Object>> list = store.find("meeting_files", f -> id.equals(str(f, "meeting_id")));
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream()
                .map(f -> rec("file_id", str(f, "id"), "file", views.url(str(f, "file")), "file_name", str(f, "file_name")))
                .collect(Collectors.toList()));
    }

    /** CloudMeetServer.addMeetTheme: name, meeting_id, imgs ("a.png,b.png"). An album of the meeting. */
    private Reply addTheme(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> m = meetingOf(r);
        if (m == null) return Reply.error("会议不存在");
        String name = r.param("name").trim();
        List<String> imgs = Store.strList(rec("imgs", r.param("imgs")), "imgs");
        if (name.isEmpty() || imgs.isEmpty()) return Reply.error("请填写名称并上传图片");
        store.insert("meeting_themes", rec("meeting_id", str(m, "id"), "uid", me, "name", name, "imgs", imgs,
                "create_time", LoginRoutes.now()));
        return Reply.ok("添加成功", null);
    }

    /** CloudMeetServer.getMeetTheme: meeting_id, page, show_type. The albums, newest first. */
    private Reply themes(Req r) {
        String me = r.uid();
        String id = r.param("meeting_id").trim();
        List<Map<String, Object>> list = store.find("meeting_themes", t -> id.equals(str(t, "meeting_id")));
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(t -> {
            List<String> imgs = strList(t, "imgs");
            Map<String, Object> v = rec("theme_id", str(t, "id"), "name", str(t, "name"),
                    "img", imgs.isEmpty() ? "" : views.url(imgs.get(0)), "num", String.valueOf(imgs.size()));
            v.put("is_myself", mine(t, me));
            return v;
        }).collect(Collectors.toList()));
    }

    /** CloudMeetServer.getThemeImg: theme_id. The album's images. */
    private Reply themeImgs(Req r) {
        Map<String, Object> t = store.get("meeting_themes", r.param("theme_id").trim());
        if (t == null) return Reply.none();
        return Reply.list(strList(t, "imgs").stream().map(i -> rec("img", views.url(i))).collect(Collectors.toList()));
    }

    /** CloudMeetServer.delTheme: theme_id. Only its uploader. */
    private Reply delTheme(Req r) {
        String me = Store.str(r.user(), "id");
        Map<String, Object> t = store.get("meeting_themes", r.param("theme_id").trim());
        if (t == null) return Reply.error("专题图不存在");
        if (!mine(t, me)) return Reply.error("只能删除自己的专题图");
        store.delete("meeting_themes", x -> x == t);
        return Reply.ok("删除成功", null);
    }

    /** CloudMeetServer.addmeetcolumn: name, cover_img (an uploaded filepath). */
    private Reply addColumn(Req r) {
        String me = Store.str(r.user(), "id");
        String name = r.param("name").trim();
        String cover = r.param("cover_img").trim();
        if (name.isEmpty()) return Reply.error("请填写专栏名称");
        if (cover.isEmpty()) return Reply.error("请上传专栏封面");
        if (store.count("meeting_columns", c -> mine(c, me) && name.equals(str(c, "name"))) > 0) {
            return Reply.error("专栏已存在");
        }
        Map<String, Object> c = store.insert("meeting_columns", rec("uid", me, "name", name, "cover_img", cover,
                "create_time", LoginRoutes.now()));
        return Reply.ok("创建成功", rec("column_id", str(c, "id")));
    }
}
