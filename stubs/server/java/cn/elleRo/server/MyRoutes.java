// Replacement for the app's backend, which can't be had here: the "my" pages. Real-name
// verification (submitted for review with an unpaid verification order, paid through PayRoutes),
// leaving the company, reminder settings, the service centre (opened with points), the invite
// code, subscriptions, agreements, the activity record and ranking, feedback and appeals, honours
// (brands linked with a text), cooperation partners, profile comments, collections (works, points,
// matches), a user's works and points, grades. Lists page by "page", 10 to a page; an empty page
// answers "204".
package cn.elleRo.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.num;
import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static cn.elleRo.server.Store.strList;

public class MyRoutes {
    static final int PAGE_SIZE = 10;
    private static final List<String> REMINDS = Arrays.asList("countdown_remind", "is_daily_remind", "is_offer_remind");
    private final Store store;
    private final Views views;

    MyRoutes(StubServer server) {
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("cApi/users/identity_examine", this::submitExamine);
        r.on("cApi/users/get_identity_examine", this::identityExamine);
        r.on("bApi/company/login_out", this::leaveCompany);
        r.on("commonApi/remind/get_remind_info", this::remind);
        r.on("commonApi/remind/update_remind_info", this::updateRemind);
        r.on("commonApi/service/index", this::services);
        r.on("commonApi/service/service_detail", this::serviceDetail);
        r.on("commonApi/service/open_service", this::openService);
        r.on("cApi/users/my_invite_user", this::invite);
        r.on("commonApi/subscribe/my_subscribe", this::mySubscribe);
        r.on("commonApi/subscribe/up_subscribe_status", this::subscribeStatus);
        r.on("commonApi/subscribe/up_subscribe_price", this::subscribePrice);
        r.on("commonApi/agreement/get_agreement", this::agreement);
        r.on("commonApi/data/index", this::record);
        r.on("commonApi/data/get_lately_meeting", this::latelyMeetings);
        r.on("cApi/users/scold_my", this::feedback);
        r.on("commonApi/meeting/add_meeting_appeal", this::appeal);
        r.on("commonApi/users/get_awards", this::awardBrands);
        r.on("commonApi/users/add_user_awards", this::addAward);
        r.on("commonApi/users/get_user_awards", this::userAwards);
        r.on("commonApi/users/del_user_awards", this::delAward);
        r.on("commonApi/users/add_user_cooperate", this::addCooperate);
        r.on("commonApi/users/get_user_cooperate", this::userCooperates);
        r.on("commonApi/users/del_user_cooperate", this::delCooperate);
        r.on("commonApi/evaluate/add_user_evaluate", this::addEvaluate);
        r.on("commonApi/evaluate/get_user_evaluate", this::userEvaluates);
        r.on("commonApi/evaluate/del_user_evaluate", this::delEvaluate);
        r.on("commonApi/evaluate/get_evaluate_detail", this::evaluateDetail);
        r.on("cApi/users/my_collect_works", this::collectedWorks);
        r.on("cApi/users/my_collect_works_del", this::uncollectWork);
        r.on("cApi/users/my_collect_point", this::collectedPoints);
        r.on("cApi/users/my_collect_match", this::collectedMatches);
        r.on("cApi/users/work_back_del", this::delWorkBack);
        r.on("cApi/users/my_works", this::myWorks);
        r.on("cApi/users/other_works", this::otherWorks);
        r.on("airport/viewPoint/my_point", this::points);
        r.on("commonApi/recharge/get_recharge_info", this::rechargeInfo);
        r.on("commonApi/grade/index", this::grades);
        r.on("commonApi/grade/user_grade", this::userGrade);
    }

    private static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparingLong((Map<String, Object> m) -> num(m, "id")).reversed();
    }

    private static String me(Req r) {
        return str(r.user(), "id");
    }

    private String setting(String id) {
        return str(store.get("settings", id), "value");
    }

    /** Whether me lists uid among its cooperation partners. */
    static boolean cooperates(Store store, String me, String uid) {
        return !me.isEmpty() && store.count("user_cooperates",
                c -> me.equals(str(c, "uid")) && uid.equals(str(c, "co_uid"))) > 0;
    }

    // ---- real-name verification ----

    private Map<String, Object> examineOf(String uid) {
        return store.first("identity_examines", e -> uid.equals(str(e, "uid")));
    }

    /**
     * CloudMeetServer.submit_examine: front_img, back_img, id_card, real_name. Submits (or
     * resubmits) for review (type "0") and answers the verification order to pay.
     */
    private Reply submitExamine(Req r) {
        String me = me(r);
        String front = r.param("front_img").trim();
        String back = r.param("back_img").trim();
        String idCard = r.param("id_card").trim();
        String name = r.param("real_name").trim();
        if (front.isEmpty() || back.isEmpty() || idCard.isEmpty() || name.isEmpty()) return Reply.error("请完善认证信息");
        if (!idCard.matches("[0-9]{17}[0-9Xx]|[0-9]{15}")) return Reply.error("身份证号格式错误");
        Map<String, Object> e = examineOf(me);
        if (e != null && "1".equals(str(e, "type"))) return Reply.error("您已通过实名认证");
        if (e == null) e = store.insert("identity_examines", rec("uid", me));
        e.put("real_name", name);
        e.put("id_card", idCard);
        e.put("front_img", front);
        e.put("back_img", back);
        e.put("type", "0");
        e.put("create_time", LoginRoutes.now());
        String sn = str(e, "pay_sn");
        Map<String, Object> order = sn.isEmpty() ? null : store.first("orders", o -> sn.equals(str(o, "pay_sn")));
        if (order == null) {
            order = PayRoutes.newOrder(store, me, "实名认证", setting("identity_amount"), "identity");
            e.put("pay_sn", str(order, "pay_sn"));
        }
        return Reply.ok("提交成功", rec("pay_sn", str(order, "pay_sn"), "amount", str(order, "amount")));
    }

    /** MyService.getIdentityEx: the user's verification: type 0 review / 1 passed / 2 refused, pay_status. */
    private Reply identityExamine(Req r) {
        Map<String, Object> e = examineOf(me(r));
        if (e == null) return Reply.none();
        Map<String, Object> order = store.first("orders", o -> str(o, "pay_sn").equals(str(e, "pay_sn")));
        return Reply.ok(rec("type", str(e, "type"), "pay_status", PayRoutes.isPaid(order) ? "1" : "0",
                "amount", str(order, "amount"), "pay_sn", str(e, "pay_sn"), "real_name", str(e, "real_name"),
                "id_card", str(e, "id_card"), "front_img", views.url(str(e, "front_img")),
                "back_img", views.url(str(e, "back_img"))));
    }

    /** MyService.postlogout: leaves the company (company_members) and ends this session. */
    private Reply leaveCompany(Req r) {
        String me = me(r);
        if (store.delete("company_members", m -> me.equals(str(m, "uid"))) == 0) return Reply.error("您还未加入公司");
        String token = r.token();
        store.delete("tokens", t -> token.equals(str(t, "id")));
        return Reply.ok("退出成功", null);
    }

    // ---- settings ----

    private static String remindValue(Map<String, Object> u, String key) {
        String v = str(u, key);
        if (!v.isEmpty()) return v;
        return key.equals("countdown_remind") ? "15" : "1";
    }

    /** MyService.getRemind: countdown_remind (minutes), is_daily_remind, is_offer_remind. */
    private Reply remind(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> data = rec();
        for (String k : REMINDS) data.put(k, remindValue(u, k));
        return Reply.ok(data);
    }

    /** MyService.postRemind: type (one of the reminder names), value. */
    private Reply updateRemind(Req r) {
        Map<String, Object> u = r.user();
        String type = r.param("type").trim();
        String value = r.param("value").trim();
        if (!REMINDS.contains(type) || value.isEmpty()) return Reply.error("参数错误");
        u.put(type, value);
        return Reply.ok("设置成功", null);
    }

    // ---- service centre ----

    private boolean hasService(String uid, String serviceId) {
        return store.count("user_services", s -> uid.equals(str(s, "uid")) && serviceId.equals(str(s, "service_id"))) > 0;
    }

    /** MyService.getServiceIndex: the services, the user's points, which are open. */
    private Reply services(Req r) {
        Map<String, Object> u = r.user();
        String me = str(u, "id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : store.all("services")) {
            Map<String, Object> v = rec("service_id", str(s, "id"), "name", str(s, "name"),
                    "icon", views.url(str(s, "icon")), "integral", str(s, "integral"));
            v.put("is_open", hasService(me, str(s, "id")));
            list.add(v);
        }
        return Reply.ok(rec("integral", String.valueOf(num(u, "integral")), "list", list));
    }

    /** MyService.getSerDetail: service_id. What the service gives. */
    private Reply serviceDetail(Req r) {
        Map<String, Object> s = store.get("services", r.param("service_id").trim());
        if (s == null) return Reply.none();
        List<Map<String, Object>> give = new ArrayList<>();
        Object g = s.get("give_service");
        if (g instanceof List) {
            for (Object o : (List<?>) g) {
                if (o instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> item = (Map<String, Object>) o;
                    give.add(rec("icon", views.url(str(item, "icon")), "name", str(item, "name")));
                }
            }
        }
        return Reply.ok(rec("service_id", str(s, "id"), "name", str(s, "name"), "desc", str(s, "desc"),
                "integral", str(s, "integral"), "give_service", give));
    }

    /** MyService.openService: service_id. Opened with the user's points. */
    private Reply openService(Req r) {
        Map<String, Object> u = r.user();
        String me = str(u, "id");
        Map<String, Object> s = store.get("services", r.param("service_id").trim());
        if (s == null) return Reply.error("服务不存在");
        if (hasService(me, str(s, "id"))) return Reply.error("服务已开通");
        long cost = num(s, "integral");
        if (num(u, "integral") < cost) return Reply.error("积分不足");
        u.put("integral", num(u, "integral") - cost);
        store.insert("user_services", rec("uid", me, "service_id", str(s, "id"), "create_time", LoginRoutes.now()));
        return Reply.ok("开通成功", null);
    }

    // ---- invite code, subscriptions, agreements ----

    /** MyService.getMyInvite: the user's invite code (made once) and the users it brought. */
    private Reply invite(Req r) {
        Map<String, Object> u = r.user();
        String me = str(u, "id");
        if (str(u, "invite_code").isEmpty()) {
            u.put("invite_code", String.format("Y%05d", num(u, "id")));
        }
        List<Map<String, Object>> invited = new ArrayList<>();
        for (Map<String, Object> i : store.find("users", x -> me.equals(str(x, "invite_uid")))) {
            Map<String, Object> v = rec("nickname", str(i, "nickname"), "create_time", str(i, "create_time"));
            v.put("is_auth_company", views.isExamined(i));
            invited.add(v);
        }
        Map<String, Object> data = rec("invite_code", str(u, "invite_code"), "prize_url", "", "act_img", "",
                "act_time_color", "", "act_invite_num", String.valueOf(invited.size()), "invite_users", invited);
        data.put("act_end_time", 0);
        data.put("is_open_profit", false);
        return Reply.ok(data);
    }

    /** MyService.mySub: page. The users I subscribe to. */
    private Reply mySubscribe(Req r) {
        String me = me(r);
        List<Map<String, Object>> list = store.find("subscribes", s -> me.equals(str(s, "uid")));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : Store.page(list, r.page(), PAGE_SIZE)) {
            Map<String, Object> u = views.user(str(s, "sub_uid"));
            if (u != null) out.add(views.brief(u));
        }
        return Reply.list(out);
    }

    /** MyService.modifySub: status "1" open / "0" closed; opening needs a grade that allows it. */
    private Reply subscribeStatus(Req r) {
        Map<String, Object> u = r.user();
        String status = r.param("status").trim();
        if (!(status.equals("0") || status.equals("1"))) return Reply.error("参数错误");
        if (status.equals("1") && !"1".equals(str(gradeOf(u), "open_subscribe"))) return Reply.error("当前等级不能开通订阅");
        u.put("subscribe_status", status);
        return Reply.ok(status.equals("1") ? "已开启订阅" : "已关闭订阅", null);
    }

    /**
     * MutualService.modifySub: subscribe_price. A price above 0 needs a grade that can open
     * subscriptions.
     */
    private Reply subscribePrice(Req r) {
        Map<String, Object> u = r.user();
        String price = r.param("subscribe_price").trim();
        BigDecimal amount;
        try {
            amount = new BigDecimal(price);
        } catch (NumberFormatException e) {
            return Reply.error("请输入正确的金额");
        }
        if (amount.signum() < 0) return Reply.error("请输入正确的金额");
        if (amount.signum() > 0 && !"1".equals(str(gradeOf(u), "open_subscribe"))) return Reply.error("当前等级不能开通订阅");
        u.put("subscribe_price", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return Reply.ok("设置成功", null);
    }

    /** MyService.getAgreement: type (the document's key). */
    private Reply agreement(Req r) {
        String type = r.param("type").trim();
        Map<String, Object> a = store.first("agreements", x -> type.equals(str(x, "type")));
        if (a == null) return Reply.error("暂无内容");
        return Reply.ok(rec("title", str(a, "title"), "content", str(a, "content")));
    }

    // ---- activity record ----

    private static String daysSince(List<Map<String, Object>> recs, String timeKey) {
        long last = -1;
        for (Map<String, Object> m : recs) last = Math.max(last, MeetRoutes.time(str(m, timeKey)));
        if (last < 0) return "0";
        return String.valueOf(Math.max(0, (System.currentTimeMillis() - last) / (24 * 3600_000L)));
    }

    private static int thisMonth(List<Map<String, Object>> recs, String timeKey) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int n = 0;
        for (Map<String, Object> m : recs) {
            if (str(m, timeKey).startsWith(month)) n++;
        }
        return n;
    }

    private int collectsOn(List<Map<String, Object>> works) {
        int n = 0;
        for (Map<String, Object> w : works) n += views.collects(str(w, "id"));
        return n;
    }

    private int commentsOn(List<Map<String, Object>> works) {
        int n = 0;
        for (Map<String, Object> w : works) n += store.count("comments", c -> str(w, "id").equals(str(c, "works_id")));
        return n;
    }

    private static int mentionsIn(List<Map<String, Object>> works) {
        int n = 0;
        for (Map<String, Object> w : works) n += strList(w, "mention_uids").size();
        return n;
    }

    private static String s(long n) {
        return String.valueOf(n);
    }

    /**
     * MyService.myRanking: show_type (the record page 1..4; every page gets the whole record).
     * Counts over the user's works, dynamics (works marked is_dynamic "1"), meetings, follows,
     * honours, partners and comments; the indices are sums of those counts; the ranking is the
     * user's place among users of the same type by followers.
     */
    private Reply record(Req r) {
        Map<String, Object> u = r.user();
        String me = str(u, "id");
        List<Map<String, Object>> all = views.worksOf(me);
        List<Map<String, Object>> works = all.stream().filter(w -> !"1".equals(str(w, "is_dynamic"))).collect(Collectors.toList());
        List<Map<String, Object>> dynamics = all.stream().filter(w -> "1".equals(str(w, "is_dynamic"))).collect(Collectors.toList());
        List<Map<String, Object>> hosted = hostedMeetings(me);
        int funs = views.followers(me);
        int follow = store.count("follows", f -> me.equals(str(f, "uid")));
        int friends = store.count("follows", f -> me.equals(str(f, "uid"))
                && views.follows(str(f, "follow_uid"), me, views.userType(u)));
        int labels = store.count("user_labels", l -> me.equals(str(l, "uid")));
        int cooperates = store.count("user_cooperates", c -> me.equals(str(c, "uid")));
        int awards = store.count("user_awards", a -> me.equals(str(a, "uid")));
        int worksLikes = collectsOn(works), dynLikes = collectsOn(dynamics);
        int worksEvalu = commentsOn(works), dynEvalu = commentsOn(dynamics);
        int profileEvalu = store.count("user_evaluates", e -> me.equals(str(e, "uid")));
        int mentioned = store.count("works", w -> strList(w, "mention_uids").contains(me))
                + store.count("meetings", m -> strList(m, "mention_uids").contains(me));
        long meetingShares = 0, meetingMinutes = 0;
        int meetingLikes = 0, meetingEvalu = 0, meetingUsers = 0, meetingGuests = 0;
        for (Map<String, Object> m : hosted) {
            String id = str(m, "id");
            meetingShares += num(m, "share_num");
            meetingMinutes += MeetRoutes.minutes(m);
            meetingLikes += store.count("meeting_collects", c -> id.equals(str(c, "meeting_id")));
            meetingEvalu += store.count("meeting_evaluates", e -> id.equals(str(e, "meeting_id")));
            meetingUsers += participants(id);
            meetingGuests += store.count("meeting_guests", g -> id.equals(str(g, "meeting_id")));
        }
        int meetingIn = store.count("meetings", m -> !me.equals(str(m, "uid")) && (store.count("meeting_signups",
                x -> me.equals(str(x, "uid")) && str(m, "id").equals(str(x, "meeting_id"))) > 0
                || store.count("meeting_room_users", x -> me.equals(str(x, "uid")) && str(m, "id").equals(str(x, "meeting_id"))) > 0));
        long worksShares = 0;
        for (Map<String, Object> w : all) worksShares += num(w, "share_num");
        long likes = worksLikes + dynLikes;
        long evalu = worksEvalu + dynEvalu + profileEvalu;
        long shares = worksShares + meetingShares;

        String type = views.userType(u);
        List<Map<String, Object>> peers = store.find("users", x -> type.equals(views.userType(x)));
        peers.sort(Comparator.comparingInt((Map<String, Object> x) -> views.followers(str(x, "id"))).reversed());
        int place = 1;
        for (Map<String, Object> p : peers) {
            if (views.followers(str(p, "id")) > funs) place++;
        }
        List<Map<String, Object>> ranking = new ArrayList<>();
        ranking.add(rec("name", type.equals("2") ? "品牌影响力榜" : "人物影响力榜", "number", s(place), "type", type,
                "ranking_img", views.url(str(u, "head_img")), "create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        Map<String, Object> d = rec();
        d.put("works_num", s(works.size()));
        d.put("dynamic_num", s(dynamics.size()));
        d.put("label_num", s(labels));
        d.put("cooperate_num", s(cooperates));
        d.put("awards_num", s(awards));
        d.put("likes_num", s(likes));
        d.put("follow_num", s(follow));
        d.put("funs_num", s(funs));
        d.put("friends_num", s(friends));
        d.put("evalu_num", s(evalu));
        d.put("share_num", s(shares));
        d.put("mention_num", s(mentioned));
        d.put("visited_num", s(store.count("visits", v -> me.equals(str(v, "uid")))));
        d.put("meeting_num", s(hosted.size()));
        d.put("meeting_in_num", s(meetingIn));
        d.put("meeting_guest_num", s(meetingGuests));
        d.put("meeting_user_num", s(meetingUsers));
        d.put("meeting_month_num", s(thisMonth(hosted, "start_time")));
        d.put("meeting_last_days", daysSince(hosted, "start_time"));
        d.put("meeting_minute_num", s(meetingMinutes));
        d.put("meeting_likes_num", s(meetingLikes));
        d.put("meeting_share_num", s(meetingShares));
        d.put("meeting_evaluate_num", s(meetingEvalu));
        d.put("works_month_num", s(thisMonth(works, "create_time")));
        d.put("works_last_days", daysSince(works, "create_time"));
        d.put("works_likes_num", s(worksLikes));
        d.put("works_evalu_num", s(worksEvalu));
        d.put("works_mention_num", s(mentionsIn(works)));
        d.put("dynamic_month_num", s(thisMonth(dynamics, "create_time")));
        d.put("dynamic_last_days", daysSince(dynamics, "create_time"));
        d.put("dynamic_likes_num", s(dynLikes));
        d.put("dynamic_evalu_num", s(dynEvalu));
        d.put("dynamic_mention_num", s(mentionsIn(dynamics)));
        d.put("relation_val", s(follow + funs + cooperates));
        d.put("contribution_val", s(all.size() + hosted.size()));
        d.put("recognition_val", s(likes + awards + profileEvalu));
        d.put("credible_val", s(awards + cooperates + (views.isExamined(u) ? 10 : 0)));
        d.put("unique_val", s(labels));
        d.put("spread_val", s(shares + mentioned));
        d.put("effet_val", s(funs + likes + evalu + shares));
        d.put("ranking_num", s(ranking.size()));
        d.put("ranking", ranking);
        d.put("meetings", Store.page(hosted, 1, PAGE_SIZE).stream().map(this::latelyMeeting).collect(Collectors.toList()));
        return Reply.ok(d);
    }

    private int participants(String meetingId) {
        return MeetRoutes.participants(store, meetingId).size();
    }

    /** The meetings the user hosted, latest start first. */
    private List<Map<String, Object>> hostedMeetings(String uid) {
        List<Map<String, Object>> list = store.find("meetings", m -> uid.equals(str(m, "uid")));
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> MeetRoutes.time(str(m, "start_time"))).reversed());
        return list;
    }

    private Map<String, Object> latelyMeeting(Map<String, Object> m) {
        String id = str(m, "id");
        return rec("meeting_id", id, "name", str(m, "name"), "start_time", str(m, "start_time"),
                "minutes", s(MeetRoutes.minutes(m)), "guest_num", str(m, "guest_num"), "num", s(participants(id)),
                "share_num", s(num(m, "share_num")),
                "evaluate_num", s(store.count("meeting_evaluates", e -> id.equals(str(e, "meeting_id")))));
    }

    /** MyService.getlatelymeet: page. The meetings the user hosted, latest first. */
    private Reply latelyMeetings(Req r) {
        return Reply.list(Store.page(hostedMeetings(me(r)), r.page(), PAGE_SIZE).stream()
                .map(this::latelyMeeting).collect(Collectors.toList()));
    }

    // ---- feedback ----

    /** MyService.feedback / uploadback: content (user_id). */
    private Reply feedback(Req r) {
        String me = me(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) return Reply.error("反馈内容不能为空");
        store.insert("feedbacks", rec("uid", me, "content", content, "create_time", LoginRoutes.now()));
        return Reply.ok("感谢您的反馈", null);
    }

    /** MyService.upWorkOrder: name, company, m_name, m_desc, m_help, other. A meeting appeal. */
    private Reply appeal(Req r) {
        String me = me(r);
        Map<String, Object> a = rec("uid", me);
        for (String f : new String[]{"name", "company", "m_name", "m_desc", "m_help", "other"}) a.put(f, r.param(f).trim());
        if (str(a, "name").isEmpty() || str(a, "m_name").isEmpty() || str(a, "m_desc").isEmpty()) {
            return Reply.error("请填写完整");
        }
        a.put("status", "0");
        a.put("create_time", LoginRoutes.now());
        store.insert("meeting_appeals", a);
        return Reply.ok("提交成功", null);
    }

    // ---- honours ----

    /** MyService.getAwards: page, keyword. Brands one may link an honour to; is_have = linked already. */
    private Reply awardBrands(Req r) {
        String me = r.uid();
        String keyword = r.filter("keyword");
        List<Map<String, Object>> list = store.find("users", u -> "2".equals(views.userType(u))
                && (keyword.isEmpty() || str(u, "nickname").contains(keyword) || str(u, "company_name").contains(keyword)));
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(u -> {
            Map<String, Object> v = rec("id", str(u, "id"), "logo", views.url(str(u, "head_img")),
                    "short_name", str(u, "nickname"), "company_name", str(u, "company_name"));
            v.put("is_have", store.count("user_awards", a -> me.equals(str(a, "uid")) && str(u, "id").equals(str(a, "b_id"))) > 0);
            return v;
        }).collect(Collectors.toList()));
    }

    /** MyService.AddUsersAwards: bidDetails "brandId-text". Links the honour, or changes its text. */
    private Reply addAward(Req r) {
        String me = me(r);
        String v = r.param("bidDetails");
        int dash = v.indexOf('-');
        String bid = dash < 0 ? v.trim() : v.substring(0, dash).trim();
        String details = dash < 0 ? "" : v.substring(dash + 1).trim();
        Map<String, Object> brand = views.user(bid);
        if (brand == null || !"2".equals(views.userType(brand))) return Reply.error("请选择品牌");
        if (details.isEmpty()) return Reply.error("请填写荣誉内容");
        if (details.length() > 30) return Reply.error("荣誉内容不能超过30字");
        Map<String, Object> a = store.first("user_awards", x -> me.equals(str(x, "uid")) && bid.equals(str(x, "b_id")));
        if (a == null) a = store.insert("user_awards", rec("uid", me, "b_id", bid));
        a.put("details", details);
        a.put("create_time", LoginRoutes.now());
        return Reply.ok("提交成功", null);
    }

    /** MyService.usersAwards: page, uid, user_type. The user's honours, newest first. */
    private Reply userAwards(Req r) {
        String uid = r.filter("uid").isEmpty() ? me(r) : r.param("uid").trim();
        List<Map<String, Object>> list = store.find("user_awards", a -> uid.equals(str(a, "uid")));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Store.page(list, r.page(), PAGE_SIZE)) {
            Map<String, Object> b = views.user(str(a, "b_id"));
            out.add(rec("b_id", str(a, "b_id"), "logo", views.url(str(b, "head_img")),
                    "company_name", str(b, "company_name").isEmpty() ? str(b, "nickname") : str(b, "company_name"),
                    "details", str(a, "details")));
        }
        return Reply.list(out);
    }

    /** MyService.deleteAwards: b_id. Unlinks my honour with that brand. */
    private Reply delAward(Req r) {
        String me = me(r);
        String bid = r.param("b_id").trim();
        if (store.delete("user_awards", a -> me.equals(str(a, "uid")) && bid.equals(str(a, "b_id"))) == 0) {
            return Reply.error("荣誉不存在");
        }
        return Reply.ok("删除成功", null);
    }

    // ---- cooperation ----

    /** MyService.AddUserCooperate: uidTypes "uid-type,uid-type". Adds them as my partners. */
    private Reply addCooperate(Req r) {
        String me = me(r);
        int added = 0;
        for (String ut : r.param("uidTypes").split(",")) {
            String[] p = ut.trim().split("-");
            String uid = p[0];
            Map<String, Object> u = views.user(uid);
            if (u == null || uid.equals(me) || cooperates(store, me, uid)) continue;
            store.insert("user_cooperates", rec("uid", me, "co_uid", uid,
                    "co_type", p.length > 1 ? p[1] : views.userType(u), "create_time", LoginRoutes.now()));
            added++;
        }
        if (added == 0) return Reply.error("没有可添加的合作伙伴");
        return Reply.ok("添加成功", rec("num", added));
    }

    /** MyService.UserCooperate: page, uid, user_type. The user's partners, newest first. */
    private Reply userCooperates(Req r) {
        String uid = r.filter("uid").isEmpty() ? me(r) : r.param("uid").trim();
        List<Map<String, Object>> list = store.find("user_cooperates", c -> uid.equals(str(c, "uid")));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(list, r.page(), PAGE_SIZE)) {
            Map<String, Object> u = views.user(str(c, "co_uid"));
            if (u != null) out.add(views.brief(u));
        }
        return Reply.list(out);
    }

    /** MyService.delUserCooperate: uid, user_type. Removes that partner of mine. */
    private Reply delCooperate(Req r) {
        String me = me(r);
        String uid = r.param("uid").trim();
        if (store.delete("user_cooperates", c -> me.equals(str(c, "uid")) && uid.equals(str(c, "co_uid"))) == 0) {
            return Reply.error("合作伙伴不存在");
        }
        return Reply.ok("删除成功", null);
    }

    // ---- profile comments ----

    /** MyService.addUserEv: content, uid, user_type. A comment on a user's profile. */
    private Reply addEvaluate(Req r) {
        Map<String, Object> u = r.user();
        String me = str(u, "id");
        String uid = r.param("uid").trim();
        String content = r.param("content").trim();
        if (views.user(uid) == null) return Reply.error("用户不存在");
        if (content.isEmpty()) return Reply.error("评价内容不能为空");
        store.insert("user_evaluates", rec("uid", uid, "user_type", r.param("user_type").trim(), "from_uid", me,
                "from_type", views.userType(u), "content", content, "create_time", LoginRoutes.now()));
        return Reply.ok("评价成功", null);
    }

    /** MyService.getUserEvaluate: uid, type, page. The comments on a profile, newest first. */
    private Reply userEvaluates(Req r) {
        String uid = r.filter("uid").isEmpty() ? me(r) : r.param("uid").trim();
        List<Map<String, Object>> list = store.find("user_evaluates", e -> uid.equals(str(e, "uid")));
        list.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : Store.page(list, r.page(), PAGE_SIZE)) {
            Map<String, Object> from = views.user(str(e, "from_uid"));
            out.add(rec("evaluate_id", str(e, "id"), "content", str(e, "content"), "head_img", views.url(str(from, "head_img")),
                    "nickname", str(from, "nickname"), "add_uid", str(e, "from_uid"),
                    "add_type", str(e, "from_type").isEmpty() ? views.userType(from) : str(e, "from_type"),
                    "create_time", str(e, "create_time")));
        }
        return Reply.list(out);
    }

    /** MyService.delUserEvaluate: evaluate_id. Its author or the profile's owner. */
    private Reply delEvaluate(Req r) {
        String me = me(r);
        Map<String, Object> e = store.get("user_evaluates", r.param("evaluate_id").trim());
        if (e == null) return Reply.error("评价不存在");
        if (!me.equals(str(e, "from_uid")) && !me.equals(str(e, "uid"))) return Reply.error("无权删除该评价");
        store.delete("user_evaluates", x -> x == e);
        return Reply.ok("删除成功", null);
    }

    /** MyService.getEvalueDetail: evaluate_id. A works comment and its replies (reply_evalu_id). */
    private Reply evaluateDetail(Req r) {
        String me = r.uid();
        Map<String, Object> c = store.get("comments", r.param("evaluate_id").trim());
        if (c == null) return Reply.error("评论不存在");
        List<Map<String, Object>> replys = new ArrayList<>();
        for (Map<String, Object> x : store.find("comments", y -> str(c, "id").equals(str(y, "reply_evalu_id")))) {
            Map<String, Object> author = views.user(str(x, "uid"));
            Map<String, Object> v = rec("evalu_id", str(x, "id"), "head_img", views.url(str(author, "head_img")),
                    "name", str(author, "nickname"), "p_id", str(c, "uid"),
                    "p_name", str(views.user(str(c, "uid")), "nickname"), "content", str(x, "content"),
                    "create_time", str(x, "create_time"));
            v.put("is_myself", me.equals(str(x, "uid")));
            replys.add(v);
        }
        Map<String, Object> author = views.user(str(c, "uid"));
        return Reply.ok(rec("evalu_id", str(c, "id"), "content", str(c, "content"), "name", str(author, "nickname"),
                "head_img", views.url(str(author, "head_img")), "create_time", str(c, "create_time"), "replys", replys));
    }

    // ---- collections ----

    /** MyService.myCollectWork: page, type. The works I collected, latest collect first. */
    private Reply collectedWorks(Req r) {
        String me = me(r);
        List<Map<String, Object>> cs = store.find("work_collects", c -> me.equals(str(c, "uid")));
        cs.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(cs, r.page(), PAGE_SIZE)) {
            Map<String, Object> w = store.get("works", str(c, "works_id"));
            if (w == null) continue;
            out.add(rec("works_id", str(w, "id"), "title", str(w, "title"), "imgs", views.urls(strList(w, "imgs")),
                    "create_time", str(w, "create_time"), "uid", str(w, "uid")));
        }
        return Reply.list(out);
    }

    /** MyService.myCollectWorksdel: works_id. Takes the work out of my collection. */
    private Reply uncollectWork(Req r) {
        String me = me(r);
        String id = r.param("works_id").trim();
        if (store.delete("work_collects", c -> me.equals(str(c, "uid")) && id.equals(str(c, "works_id"))) == 0) {
            return Reply.error("未收藏该作品");
        }
        return Reply.ok("已取消收藏", null);
    }

    /** MyService.getMyCollectPoint: page. The points (viewpoints) I collected. */
    private Reply collectedPoints(Req r) {
        String me = me(r);
        List<Map<String, Object>> cs = store.find("point_collects", c -> me.equals(str(c, "uid")));
        cs.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(cs, r.page(), PAGE_SIZE)) {
            Map<String, Object> p = store.get("points", str(c, "point_id"));
            if (p == null) continue;
            Map<String, Object> author = views.user(str(p, "uid"));
            out.add(rec("point_id", str(p, "id"), "title", str(p, "title"), "cover_img_url", views.url(str(p, "cover_img_url")),
                    "create_time", str(p, "create_time"), "nickname", str(author, "nickname"),
                    "head_img", views.url(str(author, "head_img"))));
        }
        return Reply.list(out);
    }

    /** MyService.getcollect_match: page, type. The matches I collected ({data: [...]}). */
    private Reply collectedMatches(Req r) {
        String me = me(r);
        String type = r.filter("type");
        List<Map<String, Object>> cs = store.find("match_collects", c -> me.equals(str(c, "uid"))
                && (type.isEmpty() || type.equals(str(c, "type"))));
        cs.sort(newestFirst());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(cs, r.page(), PAGE_SIZE)) {
            Map<String, Object> m = store.get("matches", str(c, "match_id"));
            if (m == null) continue;
            out.add(rec("match_id", str(m, "id"), "name", str(m, "name"), "job_name", str(m, "job_name"),
                    "head_img", views.url(str(m, "head_img")), "create_time", str(c, "create_time"),
                    "is_recommend", str(m, "is_recommend").isEmpty() ? "0" : str(m, "is_recommend"),
                    "type", str(c, "type")));
        }
        if (out.isEmpty()) return Reply.none();
        return Reply.ok(rec("data", out));
    }

    /** MyService.deleteWorkBack: id. Deletes one of my works backgrounds. */
    private Reply delWorkBack(Req r) {
        String me = me(r);
        String id = r.param("id").trim();
        if (store.delete("work_backs", b -> me.equals(str(b, "uid")) && id.equals(str(b, "id"))) == 0) {
            return Reply.error("背景不存在");
        }
        return Reply.ok("删除成功", null);
    }

    // ---- a user's works and points ----

    private Reply worksOf(String uid, Req r) {
        String me = r.uid();
        List<Map<String, Object>> list = views.worksOf(uid);
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(w -> views.work(w, me)).collect(Collectors.toList()));
    }

    /** MyService.myWork: page. My works, newest first. */
    private Reply myWorks(Req r) {
        return worksOf(me(r), r);
    }

    /** MyService.otherperWork: page, uid, user_type. */
    private Reply otherWorks(Req r) {
        String uid = r.param("uid").trim();
        if (views.user(uid) == null) return Reply.error("用户不存在");
        return worksOf(uid, r);
    }

    /** MyService.getMyDesignView: page, uid, user_type. A user's points (mine when uid is empty). */
    private Reply points(Req r) {
        String me = r.uid();
        String uid = r.filter("uid").isEmpty() ? me(r) : r.param("uid").trim();
        List<Map<String, Object>> list = store.find("points", p -> uid.equals(str(p, "uid")));
        list.sort(newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(p -> {
            String id = str(p, "id");
            String topic = str(p, "topic_id");
            Map<String, Object> v = rec("point_id", id, "title", str(p, "title"), "content", str(p, "content"),
                    "cover_img_url", views.url(str(p, "cover_img_url")),
                    "status", str(p, "status").isEmpty() ? "1" : str(p, "status"),
                    "refuse_reason", str(p, "refuse_reason"), "create_time", str(p, "create_time"),
                    "topic_id", topic, "topic_name", topic.isEmpty() ? "" : views.topicName(topic),
                    "browse_num", s(num(p, "browse_num")), "share_num", s(num(p, "share_num")),
                    "is_website", str(p, "is_website").isEmpty() ? "0" : str(p, "is_website"),
                    "new_collect_num", s(store.count("point_collects", c -> id.equals(str(c, "point_id")))),
                    "evalu_num", s(store.count("point_evalus", c -> id.equals(str(c, "point_id")))));
            v.put("is_myself", me.equals(uid));
            v.put("is_collect", store.count("point_collects", c -> id.equals(str(c, "point_id")) && me.equals(str(c, "uid"))) > 0);
            return v;
        }).collect(Collectors.toList()));
    }

    // ---- points (integral) and grades ----

    /** MyService.getRechargeIn: the user's points and the recharge options. */
    private Reply rechargeInfo(Req r) {
        Map<String, Object> u = r.user();
        List<Map<String, Object>> options = store.all("recharge_options").stream()
                .map(o -> rec("id", str(o, "id"), "integral", str(o, "integral"), "amount", str(o, "amount")))
                .collect(Collectors.toList());
        return Reply.ok(rec("integral", s(num(u, "integral")), "list", options));
    }

    private List<Map<String, Object>> gradesFor(String userType) {
        List<Map<String, Object>> list = store.find("grades", g -> userType.equals(str(g, "user_type")));
        list.sort(Comparator.comparingLong(g -> num(g, "point")));
        return list;
    }

    /** The highest grade of the user's type whose point the user's experience reaches. */
    private Map<String, Object> gradeOf(Map<String, Object> u) {
        Map<String, Object> at = null;
        for (Map<String, Object> g : gradesFor(views.userType(u))) {
            if (num(u, "experience") >= num(g, "point")) at = g;
        }
        return at;
    }

    private static final String[] GRADE_FLAGS = {"open_pay_video", "pay_video_discount", "sbuscribe_discount",
            "open_subscribe", "write_label", "small_group_leader", "group_num", "free_spread_num",
            "large_group_leader", "free_interview"};

    /** MyService.getAllGrade: the grades of the user's type, lowest first. */
    private Reply grades(Req r) {
        Map<String, Object> u = r.user();
        return Reply.list(gradesFor(views.userType(u)).stream().map(g -> {
            Map<String, Object> v = rec("id", str(g, "id"), "name", str(g, "name"), "point", str(g, "point"),
                    "price", str(g, "price"), "grade_type", str(g, "grade_type"), "user_type", str(g, "user_type"));
            Map<String, Object> flags = rec();
            for (String f : GRADE_FLAGS) {
                v.put(f, str(g, f).isEmpty() ? "0" : str(g, f));
                flags.put(f, v.get(f));
            }
            v.put("open_grades", flags);
            return v;
        }).collect(Collectors.toList()));
    }

    /** MyService.getUserGrade: the user's grade, experience and the next grade's experience. */
    private Reply userGrade(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> g = gradeOf(u);
        if (g == null) return Reply.error("暂无等级");
        long next = num(g, "point");
        for (Map<String, Object> x : gradesFor(views.userType(u))) {
            if (num(x, "point") > num(g, "point")) {
                next = num(x, "point");
                break;
            }
        }
        Map<String, Object> v = rec("name", str(g, "name"), "integral", s(num(u, "integral")),
                "head_img", views.url(str(u, "head_img")), "create_group_desc", str(g, "create_group_desc"),
                "app_open_show", str(g, "app_open_show"));
        v.put("id", num(g, "id"));
        v.put("point", num(g, "point"));
        v.put("grade_type", num(g, "grade_type"));
        v.put("user_type", num(rec("t", views.userType(u)), "t"));
        v.put("experience", (double) num(u, "experience"));
        v.put("next_experience", (double) next);
        for (String f : GRADE_FLAGS) v.put(f, str(g, f).isEmpty() ? "0" : str(g, f));
        return Reply.ok(v);
    }
}
