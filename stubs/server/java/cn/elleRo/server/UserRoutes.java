// Replacement for the app's backend, which can't be had here: following users. A follow is a
// record (uid follows follow_uid of follow_type "1" person / "2" brand); the followed user sees it
// as unread until the fans list is read.
package cn.elleRo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;

public class UserRoutes {
    private final StubServer server;
    private final Store store;

    UserRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register(Router r) {
        r.on("commonApi/users/user_follow", this::follow);
        r.on("commonApi/users/users_follow", this::followAll);
        r.on("commonApi/users/my_follow_funs", this::followsAndFans);
    }


    /** MyService.postFollow: follow_uid, follow_type; follows, or unfollows when already following. */
    private Reply follow(Req r) {
        String me = Store.str(r.user(), "id");
        String uid = r.param("follow_uid").trim();
        Map<String, Object> target = store.get("users", uid);
        if (target == null) return Reply.error("用户不存在");
        if (uid.equals(me)) return Reply.error("不能关注自己");
        String type = r.param("follow_type").trim();
        if (type.isEmpty()) type = server.views().userType(target);
        if (server.views().follows(me, uid, type)) {
            String t = type;
            store.delete("follows", f -> me.equals(str(f, "uid")) && uid.equals(str(f, "follow_uid"))
                    && t.equals(str(f, "follow_type")));
            return Reply.ok("取消关注成功", rec("is_follow", false));
        }
        store.insert("follows", rec("uid", me, "follow_uid", uid, "follow_type", type, "is_read", "0",
                "create_time", LoginRoutes.now()));
        return Reply.ok("关注成功", rec("is_follow", true));
    }

    /** MutualService.allGroupAttention: follow_uid_type, a JSON array of "uid-type"; follows them all. */
    private Reply followAll(Req r) {
        String me = Store.str(r.user(), "id");
        JsonElement list;
        try {
            list = JsonParser.parseString(r.param("follow_uid_type"));
        } catch (RuntimeException e) {
            return Reply.error("参数错误");
        }
        if (!list.isJsonArray()) return Reply.error("参数错误");
        List<String> added = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            String[] ut = e.getAsString().split("-");
            String uid = ut[0];
            Map<String, Object> target = store.get("users", uid);
            if (target == null || uid.equals(me)) continue;
            String type = ut.length > 1 ? ut[1] : server.views().userType(target);
            if (server.views().follows(me, uid, type)) continue;
            store.insert("follows", rec("uid", me, "follow_uid", uid, "follow_type", type, "is_read", "0",
                    "create_time", LoginRoutes.now()));
            added.add(uid);
        }
        return Reply.ok("关注成功", rec("num", added.size()));
    }

    /**
     * MyService.getMyfollowfuns: type ("1" whom I follow; "2" or "3" my fans, which are then read),
     * page, keyword (nickname). Newest first; is_mutual "1" when both follow each other.
     */
    private Reply followsAndFans(Req r) {
        Views views = server.views();
        String me = Store.str(r.user(), "id");
        boolean fans = !r.param("type").trim().equals("1");
        String keyword = r.param("keyword").trim();
        List<Map<String, Object>> list = store.find("follows", f -> me.equals(str(f, fans ? "follow_uid" : "uid")));
        list.sort(Comparator.comparingLong((Map<String, Object> f) -> Store.num(f, "id")).reversed());
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> f : list) {
            Map<String, Object> u = store.get("users", str(f, fans ? "uid" : "follow_uid"));
            if (u != null && (keyword.isEmpty() || str(u, "nickname").contains(keyword)) && !users.contains(u)) users.add(u);
        }
        if (fans) {
            for (Map<String, Object> f : list) f.put("is_read", "1");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : Store.page(users, r.page(), MeetRoutes.PAGE_SIZE)) {
            String uid = str(u, "id");
            String type = views.userType(u);
            boolean iFollow = views.follows(me, uid, type);
            boolean theyFollow = store.count("follows", f -> uid.equals(str(f, "uid")) && me.equals(str(f, "follow_uid"))) > 0;
            Map<String, Object> v = views.brief(u);
            v.put("introduce_myself", str(u, "introduce_myself"));
            v.put("is_follow", iFollow);
            v.put("is_mutual", iFollow && theyFollow ? "1" : "0");
            out.add(v);
        }
        return Reply.list(out);
    }
}
