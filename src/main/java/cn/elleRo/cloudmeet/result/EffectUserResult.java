/*
 * Holds a list reply of users: a status code and message, plus one entry per user with profile
 * text, three flags, two string lists and four counts. Counts and user_type are text, and the
 * flags are primitive booleans that default to false. Both lists stay null until set, and so does
 * data itself.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Influential users (get_users).
 */
public class EffectUserResult {
    private String code;
    private String msg;
    /**
     * Null until set; getData returns this same list, so removing an item through it changes the
     * bean.
     */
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

    /**
     * A plain holder with no logic; each getter returns exactly what its setter stored.
     */
    public static class DataBean {
        private String uid;
        private String user_type;
        private String head_img;
        private String nickname;
        private String id_name;
        /**
         * Kept as text, unlike is_follow, is_mention and is_cooperate below, which are booleans.
         */
        private String is_examine;
        private String company_name;
        /**
         * An omitted flag and a false one cannot be told apart, since both read as false.
         */
        private boolean is_follow;
        private boolean is_mention;
        private boolean is_cooperate;
        /**
         * user_label_num is a separate count, and nothing keeps it equal to this list's size; a
         * list of 3 can sit beside a count of "5".
         */
        private List<String> user_labels;
        /**
         * Each entry is a plain String; nothing here checks that it is non-empty or usable as an
         * image address.
         */
        private List<String> works_img;
        /**
         * These four counts are strings, so parse them before comparing: as text, "10" sorts
         * before "9".
         */
        private String user_label_num;
        private String user_evaluate_num;
        private String user_dynamic_num;
        private String user_meeting_num;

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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getId_name() {
            return id_name;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public boolean isIs_mention() {
            return is_mention;
        }

        public void setIs_mention(boolean is_mention) {
            this.is_mention = is_mention;
        }

        public boolean isIs_cooperate() {
            return is_cooperate;
        }

        public void setIs_cooperate(boolean is_cooperate) {
            this.is_cooperate = is_cooperate;
        }

        /**
         * Returns the stored reference, not a copy, and may return null.
         */
        public List<String> getUser_labels() {
            return user_labels;
        }

        public void setUser_labels(List<String> user_labels) {
            this.user_labels = user_labels;
        }

        public List<String> getWorks_img() {
            return works_img;
        }

        public void setWorks_img(List<String> works_img) {
            this.works_img = works_img;
        }

        public String getUser_label_num() {
            return user_label_num;
        }

        public void setUser_label_num(String user_label_num) {
            this.user_label_num = user_label_num;
        }

        public String getUser_evaluate_num() {
            return user_evaluate_num;
        }

        public void setUser_evaluate_num(String user_evaluate_num) {
            this.user_evaluate_num = user_evaluate_num;
        }

        public String getUser_dynamic_num() {
            return user_dynamic_num;
        }

        public void setUser_dynamic_num(String user_dynamic_num) {
            this.user_dynamic_num = user_dynamic_num;
        }

        public String getUser_meeting_num() {
            return user_meeting_num;
        }

        public void setUser_meeting_num(String user_meeting_num) {
            this.user_meeting_num = user_meeting_num;
        }
    }
}
