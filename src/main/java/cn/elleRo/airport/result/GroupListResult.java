/*
 * Holds a parsed group list response as plain mutable beans: the outer object carries status,
 * message and a list of rows, and each nested DataBean row carries six values for one group.
 * Nothing here validates, copies or converts, so each getter returns exactly what its setter
 * stored.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/group/get_all_groups. code is a string status that callers compare with
 * "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class GroupListResult {
    private String code;
    private String msg;
    /**
     * Stays null until setData is called; a null list and an empty one are different states, and
     * iterating the null one throws NullPointerException.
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
        private String group_id;
        private String group_img;
        private String group_name;
        /**
         * group_num and msg_num are text, so adding them as strings concatenates: "3" plus "4"
         * becomes "34" unless each is first parsed with Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String group_num;
        /**
         * getGroup_users_headimg hands back this same list object, so a caller that edits it
         * changes the row.
         */
        private List<String> group_users_headimg;
        private String msg_num;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_img() {
            return group_img;
        }

        public void setGroup_img(String group_img) {
            this.group_img = group_img;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_num() {
            return group_num;
        }

        public void setGroup_num(String group_num) {
            this.group_num = group_num;
        }

        public List<String> getGroup_users_headimg() {
            return group_users_headimg;
        }

        public void setGroup_users_headimg(List<String> group_users_headimg) {
            this.group_users_headimg = group_users_headimg;
        }

        public String getMsg_num() {
            return msg_num;
        }

        public void setMsg_num(String msg_num) {
            this.msg_num = msg_num;
        }
    }
}
