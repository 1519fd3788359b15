/*
 * Holds one parsed response: a status, a message and a list of DataBean rows, each describing a
 * user with String fields and a list of image Strings. Setters store values and list references as
 * given, and getters return them unchanged, with no validation or copying.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/topic/get_topic_users. code is a string status that callers compare with
 * "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class GetTopicUserResult {
    private String code;
    private String msg;
    /**
     * Null until setData is called; callers must check for null before iterating.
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

    public static class DataBean {
        private String desc;
        private String head_img;
        /**
         * A single String, not a list, so any splitting of several labels is left to the caller.
         */
        private String label;
        private String nickname;
        /**
         * Kept as a raw String; nothing here limits it to a fixed set of values.
         */
        private String sex;
        private String uid;
        private String user_type;
        /**
         * Null until setWorks_img is called. An empty list and a missing list are different
         * states, so a caller needs to handle both.
         */
        private List<String> works_img;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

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

        /**
         * Returns the stored list itself, so adding an image through it changes this row.
         */
        public List<String> getWorks_img() {
            return works_img;
        }

        public void setWorks_img(List<String> works_img) {
            this.works_img = works_img;
        }
    }
}
