/*
 * Holds one reply whose data lists users, each with an id, a type, a nickname, a
 * self-introduction, an avatar and two relationship flags. The same entry shape serves whatever
 * list the reply carries, and nothing in this class says whether the entries are followed users or
 * followers.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Follows or fans (users/my_follow_funs).
 */
public class MyFollowFunsResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        /**
         * Stored as text; the set of user types is not defined here.
         */
        private String user_type;
        private String nickname;
        private String introduce_myself;
        private String head_img;
        /**
         * A primitive boolean, so it reads false both when the current user does not follow this
         * one and when the value was never set.
         */
        private boolean is_follow;
        /**
         * Kept as a String, unlike is_follow, so the two relationship flags are tested in
         * different ways. Nothing here keeps the two flags consistent with each other.
         */
        private String is_mutual;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntroduce_myself() {
            return introduce_myself;
        }

        public void setIntroduce_myself(String introduce_myself) {
            this.introduce_myself = introduce_myself;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public String getIs_mutual() {
            return is_mutual;
        }

        public void setIs_mutual(String is_mutual) {
            this.is_mutual = is_mutual;
        }
    }
}
