// Replacement for the app's backend and its sign-in service, which can't be had here: signing
// in and the calls the start makes. The captcha page sets a PHPSESSID cookie and shows a code;
// the SMS request checks it and records an SMS code for the phone (the "SMS" is a log line);
// login checks that code, creates or finds the user and hands out the token the app then sends
// as header "token". WeChat sign-in (a sign-in service, not rebuilt): a unionid bound to a user
// (table wx_bindings) signs in, an unknown one is answered as unbound and gets bound to the user of
// a phone checked by SMS code. Also the welcome image, profile completeness, push registration,
// the unread counts, the WebSocket client binding, sign-out and deregistering, and the interests
// a new user picks (the store's labels).
package cn.elleRo.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;

public class LoginRoutes {
    private static final long SMS_VALID_MS = 10 * 60 * 1000L;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();
    private final StubServer server;
    private final Store store;

    LoginRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register(Router r) {
        r.on("api/checkcode/index", this::captcha);
        r.on("recruit/alisms/code", this::smsWithCaptcha);
        r.on("cApi/login/get_code", this::smsForBinding);
        r.on("cApi/login/login", this::login);
        r.on("cApi/login/other_login", this::otherLogin);
        r.on("cApi/login/other_bind_login", this::otherBindLogin);
        r.on("cApi/login/login_out", this::logout);
        r.on("cApi/users/cancel_account", this::deregister);
        r.on("commonApi/index/welcome_img", this::welcomeImg);
        r.on("cApi/users/user_perfect", this::userPerfect);
        r.on("cApi/users/perfect_user_info", this::perfectUserInfo);
        r.on("cApi/users/get_interest", this::interests);
        r.on("cApi/users/post_interest", this::postInterest);
        r.on("cApi/users/update_user_registration_id", this::registrationId);
        r.on("commonApi/notice/get_unread_num", this::unreadNum);
        r.on("airport/notice/bind_client_id", this::bindClient);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The captcha page: a new code per load, kept under the PHPSESSID cookie. */
    private Reply captcha(Req r) {
        String sid = r.cookie("PHPSESSID");
        if (sid.isEmpty()) sid = UUID.randomUUID().toString().replace("-", "");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        String id = sid;
        store.delete("captcha_sessions", s -> id.equals(str(s, "id")));
        store.insert("captcha_sessions", rec("id", sid, "code", code.toString()));
        System.out.println("[captcha] PHPSESSID=" + sid + " code " + code);
        StringBuilder svg = new StringBuilder("<svg xmlns='http://www.w3.org/2000/svg' width='120' height='44'>"
                + "<rect width='120' height='44' fill='#eef2f7'/>");
        for (int i = 0; i < code.length(); i++) {
            svg.append("<text x='").append(12 + i * 26).append("' y='").append(30 + random.nextInt(8))
                    .append("' font-size='26' font-family='monospace' fill='#1f3a93'>")
                    .append(code.charAt(i)).append("</text>");
        }
        for (int i = 0; i < 3; i++) {
            svg.append("<line x1='0' y1='").append(random.nextInt(44)).append("' x2='120' y2='")
                    .append(random.nextInt(44)).append("' stroke='#8899aa'/>");
        }
        svg.append("</svg>");
        return Reply.html("<!DOCTYPE html><html><body style='margin:0'>" + svg + "</body></html>")
                .header("Set-Cookie", "PHPSESSID=" + sid + "; path=/");
    }

    /** SMS code request from the sign-in screen: phone, android_version, verify + Cookie. */
    private Reply smsWithCaptcha(Req r) {
        String phone = r.param("phone").trim();
        String expected = server.captchaFor(r.cookie("PHPSESSID"));
        if (expected == null || !expected.equalsIgnoreCase(r.param("verify").trim())) {
            return Reply.error("图片验证码错误");
        }
        return sendSms(phone);
    }

    /** LoginService.getCode: tel, unionid, type (binding a phone after a WeChat sign-in). */
    private Reply smsForBinding(Req r) {
        return sendSms(phone(r));
    }

    /** The "tel" field; the bind screen sends its dial code as "+ 86", so spaces are dropped. */
    private static String phone(Req r) {
        return r.param("tel").replaceAll("\\s", "");
    }

    private Reply sendSms(String phone) {
        if (!phone.matches("\\+?[0-9]{5,20}")) {
            return Reply.error("手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.insert("sms", rec("phone", phone, "code", code, "time", System.currentTimeMillis()));
        System.out.println("[SMS] to " + phone + ": your code is " + code);
        return Reply.ok("发送成功", null);
    }

    /** Checks the last SMS code of the phone; consumes it when it matches. */
    private boolean checkSms(String phone, String code) {
        Map<String, Object> last = null;
        for (Map<String, Object> s : store.find("sms", x -> phone.equals(str(x, "phone")))) last = s;
        if (last == null || code.isEmpty() || !code.equals(str(last, "code"))) return false;
        if (System.currentTimeMillis() - Store.num(last, "time") > SMS_VALID_MS) return false;
        Map<String, Object> used = last;
        store.delete("sms", x -> x == used);
        return true;
    }

    /** LoginModel.login: tel, code, type. */
    private Reply login(Req r) {
        String tel = r.param("tel").trim();
        if (tel.isEmpty()) return Reply.error("手机号不能为空");
        if (!checkSms(tel, r.param("code").trim())) return Reply.error("验证码错误");
        Map<String, Object> user = store.first("users", u -> tel.equals(str(u, "phone")));
        boolean first = user == null;
        if (first) {
            user = store.insert("users", rec("phone", tel, "user_type", "1", "nickname", "",
                    "head_img", "", "sex", "", "company_name", "", "position_name", "",
                    "create_time", now()));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.insert("tokens", rec("id", token, "uid", str(user, "id")));
        user.put("last_active", System.currentTimeMillis());
        return Reply.ok("登录成功", server.views().self(user, token, first));
    }

    /**
     * LoginService.otherLogin: unionid, type (2 WeChat). The app sends what WeChat's authorization
     * handed back; resolving it through WeChat's sign-in service can't be done here, so it is taken
     * as the account's unionid as it is. A unionid bound to a user signs in
     * (data as login, is_bind 1); an unknown one answers is_bind 0 with the unionid, and the app
     * then binds a phone (BindphonActivity, other_bind_login).
     */
    private Reply otherLogin(Req r) {
        String unionid = r.param("unionid").trim();
        if (unionid.isEmpty()) return Reply.error("授权失败");
        Map<String, Object> b = store.first("wx_bindings", x -> unionid.equals(str(x, "unionid")));
        Map<String, Object> user = b == null ? null : store.get("users", str(b, "uid"));
        if (user == null) {
            Map<String, Object> data = rec("unionid", unionid);
            data.put("is_bind", 0);
            return Reply.ok("请绑定手机号", data);
        }
        Map<String, Object> data = server.views().self(user, newToken(user), false);
        data.put("is_bind", 1);
        return Reply.ok("登录成功", data);
    }

    /**
     * LoginService.otherBindLogin: unionid, type, tel, unionkey (an invitation code), code. Checks
     * the SMS code, creates or finds the user by phone, binds the unionid and signs in.
     */
    private Reply otherBindLogin(Req r) {
        String unionid = r.param("unionid").trim();
        String tel = phone(r);
        if (unionid.isEmpty()) return Reply.error("授权失败");
        if (tel.isEmpty()) return Reply.error("手机号不能为空");
        if (!checkSms(tel, r.param("code").trim())) return Reply.error("验证码错误");
        Map<String, Object> user = store.first("users", u -> tel.equals(str(u, "phone")));
        if (user == null) {
            user = store.insert("users", rec("phone", tel, "user_type", "1", "nickname", "", "head_img", "", "sex", "",
                    "company_name", "", "position_name", "", "invite_code", r.param("unionkey").trim(),
                    "create_time", now()));
        }
        String uid = str(user, "id");
        store.delete("wx_bindings", x -> unionid.equals(str(x, "unionid")) || uid.equals(str(x, "uid")));
        store.insert("wx_bindings", rec("unionid", unionid, "uid", uid, "type", r.param("type").trim()));
        Map<String, Object> data = server.views().self(user, newToken(user), false);
        data.put("integral_desc", "");
        return Reply.ok("登录成功", data);
    }

    private String newToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.insert("tokens", rec("id", token, "uid", str(user, "id")));
        user.put("last_active", System.currentTimeMillis());
        return token;
    }

    private Reply logout(Req r) {
        r.user();
        String token = r.token();
        store.delete("tokens", t -> token.equals(str(t, "id")));
        return Reply.ok("退出成功", null);
    }

    /** LoginService.CloginOut: the account and its sessions go away. */
    private Reply deregister(Req r) {
        String uid = Store.str(r.user(), "id");
        store.delete("tokens", t -> uid.equals(str(t, "uid")));
        store.delete("follows", f -> uid.equals(str(f, "uid")) || uid.equals(str(f, "follow_uid")));
        store.delete("users", u -> uid.equals(str(u, "id")));
        return Reply.ok("注销成功", null);
    }

    /** LoginService.getWelcomeImg: the newest welcome image of the store. */
    private Reply welcomeImg(Req r) {
        List<Map<String, Object>> imgs = store.all("welcome_imgs");
        if (imgs.isEmpty()) return Reply.none();
        Map<String, Object> w = imgs.get(imgs.size() - 1);
        return Reply.ok(rec("img", server.views().url(str(w, "img")), "link_url", str(w, "link_url")));
    }

    /** GuideModel.userperfect: version, type. Complete = nickname, company and position set. */
    private Reply userPerfect(Req r) {
        Map<String, Object> u = r.user();
        boolean perfect = !str(u, "nickname").isEmpty() && !str(u, "company_name").isEmpty()
                && !str(u, "position_name").isEmpty();
        Map<String, Object> setting = store.get("settings", "upload_course_url");
        return Reply.ok(rec("is_perfect", perfect,
                "upload_course_url", server.views().url(str(setting, "value"))));
    }

    /** GuideModel.postUserInfo: head_img (an uploaded filepath or an URL), nickname, sex, company_name, position_name. */
    private Reply perfectUserInfo(Req r) {
        Map<String, Object> u = r.user();
        for (String f : new String[]{"nickname", "company_name", "position_name"}) {
            if (r.param(f).trim().isEmpty()) return Reply.error("请完善资料");
        }
        for (String f : new String[]{"head_img", "nickname", "sex", "company_name", "position_name"}) {
            if (r.has(f)) u.put(f, r.param(f).trim());
        }
        return Reply.ok("保存成功", server.views().self(u, r.token(), false));
    }

    /** GuideModel.getInterest: the interests to pick from (the store's labels). */
    private Reply interests(Req r) {
        r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> l : store.all("labels")) {
            list.add(rec("name", str(l, "name"), "img", server.views().url(str(l, "img"))));
        }
        return Reply.ok(list);
    }

    /**
     * GuideModel.postInterest: nickname, head_img, label, interest (label names joined by ","),
     * type. Saves the profile fields and replaces the user's labels with the picked ones.
     */
    private Reply postInterest(Req r) {
        Map<String, Object> u = r.user();
        String uid = str(u, "id");
        String nickname = r.param("nickname").trim();
        if (nickname.isEmpty()) return Reply.error("请填写昵称");
        List<String> labelIds = new ArrayList<>();
        for (String name : r.param("interest").split(",")) {
            Map<String, Object> l = store.first("labels", x -> name.trim().equals(str(x, "name")));
            if (l != null && !labelIds.contains(str(l, "id"))) labelIds.add(str(l, "id"));
        }
        if (labelIds.isEmpty()) return Reply.error("请选择兴趣");
        u.put("nickname", nickname);
        if (!r.param("head_img").trim().isEmpty()) u.put("head_img", r.param("head_img").trim());
        u.put("label", r.param("label").trim());
        store.delete("user_labels", x -> uid.equals(str(x, "uid")));
        for (String id : labelIds) store.insert("user_labels", rec("uid", uid, "label_id", id));
        return Reply.ok("保存成功", null);
    }

    /** PushService.postPush: registration_id. */
    private Reply registrationId(Req r) {
        r.user().put("registration_id", r.param("registration_id"));
        return Reply.ok("更新成功", null);
    }

    /** RedNumPredenter.getRed: the user's unread counts (ints). */
    private Reply unreadNum(Req r) {
        String uid = Store.str(r.user(), "id");
        Map<String, Object> data = rec(
                "chat_unread_num", store.count("chat_messages", m -> uid.equals(str(m, "to_uid")) && !"1".equals(str(m, "is_read"))),
                "label_up_num", store.count("label_ups", m -> uid.equals(str(m, "uid")) && !"1".equals(str(m, "is_read"))),
                "notice_unread_num", store.count("notices", m -> uid.equals(str(m, "uid")) && !"1".equals(str(m, "is_read"))),
                "follow_unread_num", store.count("follows", m -> uid.equals(str(m, "follow_uid")) && !"1".equals(str(m, "is_read"))));
        return Reply.ok(data);
    }

    /** AirportService.binddevice: client_id from the WebSocket's "init" message. */
    private Reply bindClient(Req r) {
        String uid = Store.str(r.user(), "id");
        if (!server.push().bind(r.param("client_id"), uid)) return Reply.error("设备不在线");
        return Reply.ok("绑定成功", null);
    }
}
