// Replacement for the app's backend, which can't be had here: MainService. The signed-in user's
// profile (get/update), identity switch (person / the brand they belong to), profile completeness,
// education and work experience (add, edit, delete, hide from a company), the brand ("b side"):
// its profile, colleagues (join requests, approve, remove, transfer or ask for admin), company
// verification (which opens a fee order, see PayRoutes), the e-commerce channels, review texts and
// the real-name verification session. A brand is a user of user_type "2"; membership is the table
// company_members {b_id, uid, is_admin}. The recruitment-era methods (interviews, job keywords,
// points, company pictures, apply rules, popup) are not served: nothing reached calls them.
package cn.elleRo.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;

public class MainRoutes {
    /** upCompany field codes as the app sends them. */
    private static final Map<Integer, String> COMPANY_FIELDS = new LinkedHashMap<>();

    static {
        COMPANY_FIELDS.put(1, "head_img");
        COMPANY_FIELDS.put(2, "bgimg");
        COMPANY_FIELDS.put(3, "short_name");
        COMPANY_FIELDS.put(4, "company_name");
        COMPANY_FIELDS.put(5, "company_year");
        COMPANY_FIELDS.put(6, "area_code");
        COMPANY_FIELDS.put(7, "company_content");
        COMPANY_FIELDS.put(9, "official_tel");
        COMPANY_FIELDS.put(10, "official_website");
    }

    /** update_user_info types the app sends. */
    private static final List<String> USER_FIELDS = List.of("sex", "birthday", "area_code", "head_img", "bgimg",
            "name", "introduce_myself", "hobby", "nickname", "label", "company_name", "position_name");

    private final StubServer server;
    private final Store store;
    private final Views views;

    MainRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        this.views = server.views();
    }

    void register(Router r) {
        r.on("cApi/users/get_user_info", this::userInfo);
        r.on("cApi/users/update_user_info", this::updateUserInfo);
        r.on("commonApi/index/user_info_complete", this::complete);
        r.on("cApi/index/opt_type", this::optType);
        r.on("cApi/users/education_data", this::educations);
        r.on("cApi/users/education_data_add", this::educationAdd);
        r.on("cApi/users/education_data_update", this::educationUpdate);
        r.on("cApi/users/education_data_del", this::educationDel);
        r.on("cApi/users/work_data", this::workData);
        r.on("cApi/users/work_data_add", this::workAdd);
        r.on("cApi/users/work_data_update", this::workUpdate);
        r.on("cApi/users/work_data_del", this::workDel);
        r.on("cApi/shield/shield_company", this::shield);
        r.on("cApi/shield/cancle_shield_company", this::cancelShield);
        r.on("bApi/colleague/my_colleague", this::colleagues);
        r.on("bApi/colleague/del_my_colleague", this::removeColleague);
        r.on("bApi/colleague/transfer_admin", this::transferAdmin);
        r.on("bApi/colleague/add_user_apply", this::applyToJoin);
        r.on("bApi/colleague/to_be_admin", this::askAdmin);
        r.on("bApi/colleague/update_user_apply", this::answerApply);
        r.on("bApi/company/companyMaterial", this::companyMaterial);
        r.on("bApi/company/uploadCompanyOption", this::companyOption);
        r.on("bApi/company/companyExam", this::companyExam);
        r.on("bApi/company/companyExamShow", this::companyExamShow);
        r.on("bApi/company/getRegNubCompany", this::companyByRegNub);
        r.on("bApi/company/get_e_commerce", this::commerceChannels);
        r.on("bApi/company/add_e_commerce", this::commerceAdd);
        r.on("bApi/company/del_e_commerce", this::commerceDel);
        r.on("commonApi/users/get_examine_info", this::examineInfo);
        r.on("recruit/aliFace/alifacestart", this::faceStart);
    }

    // ---- membership of a brand ----

    private Map<String, Object> membership(String uid) {
        return store.first("company_members", m -> uid.equals(str(m, "uid")));
    }

    /** The brand the user belongs to, or null. */
    private Map<String, Object> companyOf(String uid) {
        Map<String, Object> m = membership(uid);
        return m == null ? null : store.get("users", str(m, "b_id"));
    }

    private boolean isAdmin(String uid) {
        return "1".equals(str(membership(uid), "is_admin"));
    }

    /** The user's brand, created (with the user as its admin) when they have none. */
    private Map<String, Object> ensureCompany(Map<String, Object> user) {
        String uid = str(user, "id");
        Map<String, Object> c = companyOf(uid);
        if (c != null) return c;
        c = store.insert("users", rec("user_type", "2", "nickname", "", "head_img", "", "company_name", "",
                "short_name", "", "position_name", "", "is_examine", "0", "create_time", LoginRoutes.now()));
        store.delete("company_members", m -> uid.equals(str(m, "uid")));
        store.insert("company_members", rec("b_id", str(c, "id"), "uid", uid, "is_admin", "1"));
        return c;
    }

    private List<String> memberUids(String bId) {
        return store.find("company_members", m -> bId.equals(str(m, "b_id"))).stream()
                .map(m -> str(m, "uid")).collect(Collectors.toList());
    }

    private List<String> adminUids(String bId) {
        return store.find("company_members", m -> bId.equals(str(m, "b_id")) && "1".equals(str(m, "is_admin")))
                .stream().map(m -> str(m, "uid")).collect(Collectors.toList());
    }

    /** Verification state of a brand: "0" none, "1" under review, "2" passed, "3" refused. */
    private String certStatus(Map<String, Object> company) {
        if (company == null) return "0";
        if ("1".equals(str(company, "is_examine"))) return "2";
        Map<String, Object> cert = latestCert(str(company, "id"));
        return cert == null ? "0" : str(cert, "type");
    }

    private Map<String, Object> latestCert(String bId) {
        Map<String, Object> last = null;
        for (Map<String, Object> c : store.find("company_certs", c -> bId.equals(str(c, "b_id")))) last = c;
        return last;
    }

    private static String name(Map<String, Object> u) {
        String n = str(u, "nickname");
        return n.isEmpty() ? str(u, "name") : n;
    }

    // ---- the user's own profile ----

    /** MainService.getPerin. */
    private Reply userInfo(Req r) {
        Map<String, Object> u = r.user();
        String uid = str(u, "id");
        Map<String, Object> edu = null;
        for (Map<String, Object> e : store.find("educations", e -> uid.equals(str(e, "uid")))) edu = e;
        Map<String, Object> m = rec("nickname", str(u, "nickname"), "introduce_myself", str(u, "introduce_myself"),
                "company_school_name", str(u, "company_name"), "hobby", str(u, "hobby"), "label", str(u, "label"),
                "name", str(u, "name"), "position_name", str(u, "position_name"),
                "head_img", views.url(str(u, "head_img")), "bgimg", views.url(str(u, "bgimg")),
                "sex", str(u, "sex"), "birthday", str(u, "birthday"), "company_name", str(u, "company_name"),
                "school_name", str(edu, "school_name"), "area_code", str(u, "area_code"));
        m.put("is_overdue", false);
        return Reply.ok(m);
    }

    /** MainService.upLoad: type (the field), value. */
    private Reply updateUserInfo(Req r) {
        Map<String, Object> u = r.user();
        String type = r.param("type").trim();
        String value = r.param("value").trim();
        if (!USER_FIELDS.contains(type)) return Reply.error("参数错误");
        if (type.equals("nickname") && value.isEmpty()) return Reply.error("昵称不能为空");
        if (type.equals("sex") && !value.equals("0") && !value.equals("1")) return Reply.error("参数错误");
        u.put(type, value);
        return Reply.ok("修改成功", rec("integral_desc", ""));
    }

    /** MainService.getComplete: type 1 the person's profile, 2 the brand (verified). */
    private Reply complete(Req r) {
        Map<String, Object> u = r.user();
        boolean done;
        if (r.param("type").trim().equals("2")) {
            done = certStatus(companyOf(str(u, "id"))).equals("2");
        } else {
            done = !str(u, "nickname").isEmpty() && !str(u, "company_name").isEmpty()
                    && !str(u, "position_name").isEmpty();
        }
        return Reply.ok(rec("is_complete", done));
    }

    /** MainService.setIdentify: type 1 the person, 2 the brand the user belongs to. */
    private Reply optType(Req r) {
        Map<String, Object> u = r.user();
        String uid = str(u, "id");
        Map<String, Object> c = companyOf(uid);
        String logo = c == null ? "" : views.url(str(c, "head_img"));
        if (r.param("type").trim().equals("2")) {
            if (c == null) return Reply.error("您还没有加入品牌");
            u.put("identity", "2");
            return Reply.ok(rec("r_token", r.token(), "head_img", views.url(str(u, "head_img")), "logo", logo,
                    "name", str(c, "short_name").isEmpty() ? name(c) : str(c, "short_name"),
                    "uid", str(c, "id"), "freeze_integral", "0"));
        }
        u.put("identity", "1");
        return Reply.ok(rec("r_token", r.token(), "head_img", views.url(str(u, "head_img")), "logo", logo,
                "name", name(u), "uid", uid, "freeze_integral", "0"));
    }

    // ---- education ----

    private Reply educations(Req r) {
        String uid = str(r.user(), "id");
        List<Map<String, Object>> list = store.find("educations", e -> uid.equals(str(e, "uid")));
        return Reply.list(list.stream().map(e -> rec("education_id", str(e, "id"), "school_name", str(e, "school_name"),
                "enter_year", str(e, "enter_year"), "end_year", str(e, "end_year"), "major", str(e, "major"),
                "education", str(e, "education"))).collect(Collectors.toList()));
    }

    private Reply educationAdd(Req r) {
        String uid = str(r.user(), "id");
        if (r.param("school_name").trim().isEmpty()) return Reply.error("请填写学校名称");
        Map<String, Object> e = store.insert("educations", rec("uid", uid));
        fill(e, r, "school_name", "major", "education", "enter_year", "end_year");
        return Reply.ok("添加成功", rec("integral_desc", ""));
    }

    private Reply educationUpdate(Req r) {
        Map<String, Object> e = own("educations", r.param("education_id").trim(), str(r.user(), "id"));
        if (e == null) return Reply.error("教育经历不存在");
        if (r.param("school_name").trim().isEmpty()) return Reply.error("请填写学校名称");
        fill(e, r, "school_name", "major", "education", "enter_year", "end_year");
        return Reply.ok("修改成功", null);
    }

    private Reply educationDel(Req r) {
        Map<String, Object> e = own("educations", r.param("education_id").trim(), str(r.user(), "id"));
        if (e == null) return Reply.error("教育经历不存在");
        store.delete("educations", x -> x == e);
        return Reply.ok("删除成功", null);
    }

    // ---- work experience ----

    /** Int code with "message" (GetWorkDataResult). */
    private Reply workData(Req r) {
        String uid = str(r.user(), "id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : store.find("work_experiences", w -> uid.equals(str(w, "uid")))) {
            Map<String, Object> v = rec("work_id", str(w, "id"), "company_name", str(w, "company_name"),
                    "job_name", str(w, "job_name"), "entry_time", str(w, "entry_time"),
                    "qout_time", str(w, "qout_time"), "describe", str(w, "describe"));
            v.put("is_shield", shielded(uid, str(w, "company_name")));
            list.add(v);
        }
        return Reply.intCode(200, "success", list);
    }

    private static final String[] WORK_FIELDS = {"company_name", "job_name", "entry_time", "qout_time", "describe"};

    private Reply workAdd(Req r) {
        String uid = str(r.user(), "id");
        for (String f : WORK_FIELDS) {
            if (r.param(f).trim().isEmpty()) return Reply.error("请完善工作经历");
        }
        fill(store.insert("work_experiences", rec("uid", uid)), r, WORK_FIELDS);
        return Reply.ok("添加成功", null);
    }

    private Reply workUpdate(Req r) {
        Map<String, Object> w = own("work_experiences", r.param("work_id").trim(), str(r.user(), "id"));
        if (w == null) return Reply.error("工作经历不存在");
        for (String f : WORK_FIELDS) {
            if (r.param(f).trim().isEmpty()) return Reply.error("请完善工作经历");
        }
        fill(w, r, WORK_FIELDS);
        return Reply.ok("修改成功", null);
    }

    private Reply workDel(Req r) {
        Map<String, Object> w = own("work_experiences", r.param("work_id").trim(), str(r.user(), "id"));
        if (w == null) return Reply.error("工作经历不存在");
        store.delete("work_experiences", x -> x == w);
        return Reply.ok("删除成功", null);
    }

    private boolean shielded(String uid, String companyName) {
        return !companyName.isEmpty() && store.count("company_shields",
                s -> uid.equals(str(s, "uid")) && companyName.equals(str(s, "b_name"))) > 0;
    }

    /** MainService.postShieldCompanyName: b_name. The company no longer sees the user. */
    private Reply shield(Req r) {
        String uid = str(r.user(), "id");
        String name = r.param("b_name").trim();
        if (name.isEmpty()) return Reply.error("请先输入公司名称");
        if (!shielded(uid, name)) store.insert("company_shields", rec("uid", uid, "b_name", name));
        return Reply.ok("屏蔽成功", null);
    }

    /** MainService.postCancelCompany: b_id (the app sends the work entry's id, or a brand's id). */
    private Reply cancelShield(Req r) {
        String uid = str(r.user(), "id");
        String id = r.param("b_id").trim();
        Map<String, Object> w = own("work_experiences", id, uid);
        Map<String, Object> brand = w == null ? store.get("users", id) : null;
        String name = w != null ? str(w, "company_name") : str(brand, "company_name");
        if (name.isEmpty() || store.delete("company_shields",
                s -> uid.equals(str(s, "uid")) && name.equals(str(s, "b_name"))) == 0) {
            return Reply.error("未屏蔽该公司");
        }
        return Reply.ok("已取消屏蔽", null);
    }

    // ---- colleagues ----

    /** MainService.getmyColleague: the brand's members (its admin first) and (for admins) pending join requests. */
    private Reply colleagues(Req r) {
        String uid = str(r.user(), "id");
        Map<String, Object> c = companyOf(uid);
        if (c == null) return Reply.none();
        String bId = str(c, "id");
        boolean admin = isAdmin(uid);
        List<Map<String, Object>> members = new ArrayList<>();
        for (String m : memberUids(bId).stream().sorted(Comparator.comparing(m -> !isAdmin(m))).collect(Collectors.toList())) {
            Map<String, Object> u = views.user(m);
            if (u != null) members.add(rec("uid", m, "head_img", views.url(str(u, "head_img")), "name", name(u)));
        }
        List<Map<String, Object>> applies = new ArrayList<>();
        if (admin) {
            for (Map<String, Object> a : store.find("colleague_applies", a -> bId.equals(str(a, "b_id"))
                    && "0".equals(str(a, "status")))) {
                Map<String, Object> u = views.user(str(a, "uid"));
                if (u != null) applies.add(rec("uid", str(u, "id"), "head_img", views.url(str(u, "head_img")), "name", name(u)));
            }
        }
        String brand = str(c, "short_name").isEmpty() ? name(c) : str(c, "short_name");
        return Reply.ok(rec("b_id", bId, "is_b_admin", admin ? "1" : "0",
                "code_tips", "扫一扫二维码，申请加入" + brand, "my_colleague", members, "new_colleague_apply", applies));
    }

    /** MainService.deletecoll: uid. An admin removes a colleague. */
    private Reply removeColleague(Req r) {
        String me = str(r.user(), "id");
        String uid = r.param("uid").trim();
        Map<String, Object> c = companyOf(me);
        if (c == null || !isAdmin(me)) return Reply.error("只有管理员可以删除同事");
        if (uid.equals(me)) return Reply.error("不能删除自己");
        String bId = str(c, "id");
        if (store.delete("company_members", m -> bId.equals(str(m, "b_id")) && uid.equals(str(m, "uid"))) == 0) {
            return Reply.error("该用户不是您的同事");
        }
        return Reply.ok("删除成功", null);
    }

    /** MainService.Change: uid. The admin hands the admin role to a colleague. */
    private Reply transferAdmin(Req r) {
        String me = str(r.user(), "id");
        String uid = r.param("uid").trim();
        Map<String, Object> c = companyOf(me);
        if (c == null || !isAdmin(me)) return Reply.error("只有管理员可以转让");
        Map<String, Object> target = membership(uid);
        if (uid.equals(me) || target == null || !str(c, "id").equals(str(target, "b_id"))) {
            return Reply.error("该用户不是您的同事");
        }
        target.put("is_admin", "1");
        membership(me).put("is_admin", "0");
        server.pushNotice(uid, me, "您已成为" + name(c) + "的管理员");
        return Reply.ok("转让成功", null);
    }

    /** MainService.postAdd: b_id. Asks to join a brand; its admins are told. */
    private Reply applyToJoin(Req r) {
        String me = str(r.user(), "id");
        String bId = r.param("b_id").trim();
        Map<String, Object> c = store.get("users", bId);
        if (c == null || !"2".equals(views.userType(c))) return Reply.error("品牌不存在");
        Map<String, Object> mine = membership(me);
        if (mine != null && bId.equals(str(mine, "b_id"))) return Reply.error("您已是该品牌成员");
        if (store.count("colleague_applies", a -> bId.equals(str(a, "b_id")) && me.equals(str(a, "uid"))
                && "0".equals(str(a, "status"))) > 0) {
            return Reply.error("已申请，请等待审核");
        }
        store.insert("colleague_applies", rec("b_id", bId, "uid", me, "status", "0", "create_time", LoginRoutes.now()));
        for (String admin : adminUids(bId)) server.pushNotice(admin, me, name(r.user()) + "申请加入" + name(c));
        return Reply.ok("申请成功", null);
    }

    /** MainService.postuserApply: uid, status (1 approve, 2 refuse). */
    private Reply answerApply(Req r) {
        String me = str(r.user(), "id");
        String uid = r.param("uid").trim();
        String status = r.param("status").trim();
        Map<String, Object> c = companyOf(me);
        if (c == null || !isAdmin(me)) return Reply.error("只有管理员可以审核");
        if (!status.equals("1") && !status.equals("2")) return Reply.error("参数错误");
        String bId = str(c, "id");
        Map<String, Object> apply = store.first("colleague_applies", a -> bId.equals(str(a, "b_id"))
                && uid.equals(str(a, "uid")) && "0".equals(str(a, "status")));
        if (apply == null) return Reply.error("申请不存在");
        apply.put("status", status);
        if (status.equals("1")) {
            store.delete("company_members", m -> uid.equals(str(m, "uid")));
            store.insert("company_members", rec("b_id", bId, "uid", uid, "is_admin", "0"));
            server.pushNotice(uid, me, "您已加入" + name(c));
            return Reply.ok("已通过", null);
        }
        server.pushNotice(uid, me, name(c) + "拒绝了您的加入申请");
        return Reply.ok("已拒绝", null);
    }

    /** MainService.toBeAdmin: a colleague asks for the admin role; a brand without admin grants it. */
    private Reply askAdmin(Req r) {
        String me = str(r.user(), "id");
        Map<String, Object> c = companyOf(me);
        if (c == null) return Reply.error("您还没有加入品牌");
        if (isAdmin(me)) return Reply.error("您已是管理员");
        String bId = str(c, "id");
        List<String> admins = adminUids(bId);
        if (admins.isEmpty()) {
            membership(me).put("is_admin", "1");
            return Reply.ok("您已成为管理员", null);
        }
        if (store.count("admin_applies", a -> bId.equals(str(a, "b_id")) && me.equals(str(a, "uid"))) == 0) {
            store.insert("admin_applies", rec("b_id", bId, "uid", me, "create_time", LoginRoutes.now()));
        }
        for (String admin : admins) server.pushNotice(admin, me, name(r.user()) + "申请成为" + name(c) + "的管理员");
        return Reply.ok("申请成功", null);
    }

    // ---- the brand's profile ----

    /** MainService.getCompangy: the brand of the user (empty fields while they have none). */
    private Reply companyMaterial(Req r) {
        Map<String, Object> c = companyOf(str(r.user(), "id"));
        String bId = str(c, "id");
        List<Map<String, Object>> commerce = new ArrayList<>();
        if (c != null) {
            for (Map<String, Object> e : store.find("company_commerces", e -> bId.equals(str(e, "b_id")))) {
                Map<String, Object> ch = store.get("commerce_channels", str(e, "com_id"));
                commerce.add(rec("com_id", str(e, "com_id"), "img", views.url(str(ch, "img")), "name", str(ch, "name"),
                        "link_url", str(e, "link_url")));
            }
        }
        Map<String, Object> m = rec("official_tel", str(c, "official_tel"), "official_website", str(c, "official_website"),
                "short_name", str(c, "short_name"), "company_name", str(c, "company_name"), "real_name", str(c, "real_name"),
                "company_content", str(c, "company_content"), "logo", views.url(str(c, "head_img")),
                "bgimg", views.url(str(c, "bgimg")), "b_identy_type", certStatus(c));
        m.put("is_overdue", false);
        m.put("company_year", str(c, "company_year"));
        m.put("area_code", str(c, "area_code"));
        m.put("e_commerce", commerce);
        return Reply.ok(m);
    }

    /** MainService.upCompany: type (field code), content. Int code with "message" (SimpleResult). */
    private Reply companyOption(Req r) {
        Map<String, Object> u = r.user();
        String field = COMPANY_FIELDS.get(r.intParam("type", -1));
        String content = r.param("content").trim();
        if (field == null) return Reply.intCode(400, "参数错误", null);
        if ((field.equals("company_name") || field.equals("short_name")) && content.isEmpty()) {
            return Reply.intCode(400, "名称不能为空", null);
        }
        Map<String, Object> mine = membership(str(u, "id"));
        if (mine != null && !"1".equals(str(mine, "is_admin"))) return Reply.intCode(400, "只有管理员可以修改品牌资料", null);
        Map<String, Object> c = ensureCompany(u);
        c.put(field, content);
        if (field.equals("short_name") || (field.equals("company_name") && str(c, "short_name").isEmpty())) {
            c.put("nickname", content);
        }
        return Reply.intCode(200, "修改成功", null);
    }

    /** MainService.applyCompanyIdentify: license_img, register_nub. Opens the verification fee order. */
    private Reply companyExam(Req r) {
        Map<String, Object> u = r.user();
        String license = r.param("license_img").trim();
        String regNub = r.param("register_nub").trim().toUpperCase();
        if (license.isEmpty()) return Reply.error("请先上传营业执照");
        if (!regNub.matches("[0-9A-Z]{15,20}")) return Reply.error("统一社会信用代码格式错误");
        Map<String, Object> mine = membership(str(u, "id"));
        if (mine != null && !"1".equals(str(mine, "is_admin"))) return Reply.error("只有管理员可以认证品牌");
        Map<String, Object> c = ensureCompany(u);
        String bId = str(c, "id");
        String status = certStatus(c);
        if (status.equals("1") || status.equals("2")) return Reply.error(status.equals("1") ? "资质审核中" : "品牌已认证");
        if (store.count("company_certs", x -> regNub.equals(str(x, "register_nub")) && !bId.equals(str(x, "b_id"))
                && !"3".equals(str(x, "type"))) > 0) {
            return Reply.error("该信用代码已被其他品牌认证");
        }
        Map<String, Object> price = store.get("prices", "company_cert");
        Map<String, Object> order = PayRoutes.newOrder(store, str(u, "id"),
                price == null ? "品牌蓝V认证" : str(price, "name"), price == null ? "0" : str(price, "amount"), "company_cert");
        store.insert("company_certs", rec("b_id", bId, "uid", str(u, "id"), "license_img", license,
                "register_nub", regNub, "type", "1", "refuse_reason", "", "pay_sn", str(order, "pay_sn"),
                "create_time", LoginRoutes.now()));
        return Reply.ok("提交成功", rec("pay_sn", str(order, "pay_sn"), "amount", str(order, "amount")));
    }

    /** MainService.getCompanyIdentifyInfo: the brand's latest verification; "204" when none. */
    private Reply companyExamShow(Req r) {
        Map<String, Object> c = companyOf(str(r.user(), "id"));
        Map<String, Object> cert = c == null ? null : latestCert(str(c, "id"));
        if (cert == null) return Reply.none();
        Map<String, Object> order = PayRoutes.order(store, str(cert, "pay_sn"));
        return Reply.ok(rec("pay_status", PayRoutes.isPaid(order) ? "1" : "0", "type", str(cert, "type"),
                "register_nub", str(cert, "register_nub"), "refuse_reason", str(cert, "refuse_reason"),
                "pay_sn", str(cert, "pay_sn"), "amount", str(order, "amount")));
    }

    /** MainService.getSheHuiCode: register_nub. The brand already verified under it; "204" when none. */
    private Reply companyByRegNub(Req r) {
        r.user();
        String regNub = r.param("register_nub").trim().toUpperCase();
        Map<String, Object> cert = null;
        for (Map<String, Object> x : store.find("company_certs", x -> regNub.equals(str(x, "register_nub"))
                && !"3".equals(str(x, "type")))) cert = x;
        Map<String, Object> c = cert == null ? null : store.get("users", str(cert, "b_id"));
        if (c == null) return Reply.none();
        List<String> admins = adminUids(str(c, "id"));
        Map<String, Object> admin = admins.isEmpty() ? null : views.user(admins.get(0));
        return Reply.ok(rec("bid", str(c, "id"), "uid", str(admin, "id"), "logo", views.url(str(c, "head_img")),
                "head_img", views.url(str(admin, "head_img")),
                "short_name", str(c, "short_name").isEmpty() ? name(c) : str(c, "short_name"),
                "nickname", name(admin), "is_examine", certStatus(c).equals("2") ? "1" : "0"));
    }

    /** MainService.getCommerce: the e-commerce channels a brand can add. */
    private Reply commerceChannels(Req r) {
        r.user();
        return Reply.list(store.all("commerce_channels").stream().map(ch -> rec("com_id", str(ch, "id"),
                "img", views.url(str(ch, "img")), "name", str(ch, "name"))).collect(Collectors.toList()));
    }

    /** MainService.addCommerce: cIdDetails "channelId-link" (several joined by ","). */
    private Reply commerceAdd(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> c = companyOf(str(u, "id"));
        if (c == null || !isAdmin(str(u, "id"))) return Reply.error("只有品牌管理员可以编辑电商");
        String bId = str(c, "id");
        int added = 0;
        for (String item : r.param("cIdDetails").split(",")) {
            int dash = item.indexOf('-');
            String comId = (dash < 0 ? item : item.substring(0, dash)).trim();
            String link = dash < 0 ? "" : item.substring(dash + 1).trim();
            if (store.get("commerce_channels", comId) == null) continue;
            store.delete("company_commerces", e -> bId.equals(str(e, "b_id")) && comId.equals(str(e, "com_id")));
            store.insert("company_commerces", rec("b_id", bId, "com_id", comId, "link_url", link));
            added++;
        }
        if (added == 0) return Reply.error("请选择电商渠道");
        return Reply.ok("提交成功", null);
    }

    /** MainService.delCommerce: com_id. */
    private Reply commerceDel(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> c = companyOf(str(u, "id"));
        if (c == null || !isAdmin(str(u, "id"))) return Reply.error("只有品牌管理员可以编辑电商");
        String bId = str(c, "id");
        String comId = r.param("com_id").trim();
        if (store.delete("company_commerces", e -> bId.equals(str(e, "b_id")) && comId.equals(str(e, "com_id"))) == 0) {
            return Reply.error("电商渠道不存在");
        }
        return Reply.ok("删除成功", null);
    }

    /** MainService.getExamineInfo: user_type (1 person, 2 brand, 3 meeting host). */
    private Reply examineInfo(Req r) {
        Map<String, Object> info = store.get("examine_infos", r.param("user_type").trim());
        if (info == null) return Reply.error("暂无审核信息");
        List<Map<String, Object>> list = new ArrayList<>();
        Object items = info.get("list");
        if (items instanceof List) {
            for (Object o : (List<?>) items) {
                if (o instanceof Map) {
                    Map<?, ?> it = (Map<?, ?>) o;
                    list.add(rec("img", views.url(String.valueOf(it.get("img"))), "title", String.valueOf(it.get("title"))));
                }
            }
        }
        return Reply.ok(rec("title", str(info, "title"), "desc", str(info, "desc"), "end_desc", str(info, "end_desc"),
                "list", list));
    }

    /**
     * MainService.getIdentifyManToken: opens a real-name (face) verification session for the
     * verification SDK. The SDK is not rebuilt here, so no session ever reports a result.
     */
    private Reply faceStart(Req r) {
        String uid = str(r.user(), "id");
        String token = UUID.randomUUID().toString().replace("-", "");
        String ticket = UUID.randomUUID().toString();
        store.insert("face_sessions", rec("uid", uid, "token", token, "ticket_id", ticket, "status", "0",
                "create_time", LoginRoutes.now()));
        return Reply.ok(rec("token", token, "ticketId", ticket));
    }

    // ---- helpers ----

    private Map<String, Object> own(String table, String id, String uid) {
        Map<String, Object> rec = id.isEmpty() ? null : store.get(table, id);
        return rec != null && uid.equals(str(rec, "uid")) ? rec : null;
    }

    private static void fill(Map<String, Object> rec, Req r, String... fields) {
        for (String f : fields) rec.put(f, r.param(f).trim());
    }

    static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparingLong((Map<String, Object> m) -> Store.num(m, "id")).reversed();
    }
}
