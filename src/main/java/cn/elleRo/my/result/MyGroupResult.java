/*
 * Holds one reply whose data lists the user's groups, each with a group image, a group name, a
 * count of new messages and a list of member avatars.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Own groups.
 */
public class MyGroupResult {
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
        private String group_img;
        /**
         * A list of avatar strings, separate from group_img. It may be null or empty, and its size
         * is not tied to any count in this class.
         */
        private List<String> user_head_img;
        /**
         * A count kept as text, so a caller that shows a badge must parse it and decide how to
         * treat null, empty or "0".
         */
        private String new_msg_num;
        private String group_name;

        public String getGroup_img() {
            return group_img;
        }

        public void setGroup_img(String group_img) {
            this.group_img = group_img;
        }

        public List<String> getUser_head_img() {
            return user_head_img;
        }

        public void setUser_head_img(List<String> user_head_img) {
            this.user_head_img = user_head_img;
        }

        public String getNew_msg_num() {
            return new_msg_num;
        }

        public void setNew_msg_num(String new_msg_num) {
            this.new_msg_num = new_msg_num;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}
