/*
 * Wraps the participant list of a meeting: a text status, a message and one entry per person. Each
 * entry has a head image, a nickname, a uid, a user type and a guest flag. Values are kept exactly
 * as set.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * People in a meeting (get_meeting_users).
 */
public class MeetUserResult {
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

    /**
     * One participant. The Strings read null when unset, and the guest flag reads false, so an
     * entry whose flag was never set counts as a non-guest.
     */
    public static class DataBean {
        private String head_img;
        private String nickname;
        private String uid;
        private String user_type;
        /**
         * The getter is named isIs_guest because the field name already starts with is_.
         */
        private boolean is_guest;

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

        public boolean isIs_guest() {
            return is_guest;
        }

        public void setIs_guest(boolean is_guest) {
            this.is_guest = is_guest;
        }
    }
}
