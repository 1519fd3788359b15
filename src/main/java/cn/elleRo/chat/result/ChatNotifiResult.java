/*
 * Holds a chat list reply: a status, a message and a list of DataBean, one per chat. Each entry
 * carries chat_id, chat_uid, chat_type, nickname, head_img and profile fields, plus an unread
 * count and the latest message with its time. Every member only stores and returns one value;
 * nothing is computed, checked or converted.
 */
package cn.elleRo.chat.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class ChatNotifiResult {
    private String code;
    private String msg;
    /**
     * getData returns this same list, so reordering it in place changes the order later readers
     * see.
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
        /**
         * chat_id and chat_uid are separate strings, and nothing here checks that either is set.
         */
        private String chat_id;
        private String nickname;
        private String chat_uid;
        private String chat_type;
        /**
         * unread_num is text, not a number, so a badge or a zero test must parse it first;
         * Integer.parseInt throws on null or non-numeric text.
         */
        private String unread_num;
        private String head_img;
        /**
         * lately_msg and lately_time hold the reply's text unchanged; no date parsing happens, so
         * sorting by lately_time compares strings.
         */
        private String lately_msg;
        private String lately_time;
        /**
         * is_examine is a string here, kept as received, as it is in the works row classes.
         */
        private String is_examine;
        private String position_name;
        private String company_name;
        /**
         * online_status is plain text too, and no accessor maps it to a boolean.
         */
        private String online_status;

        public String getChat_id() {
            return chat_id;
        }

        public void setChat_id(String chat_id) {
            this.chat_id = chat_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getChat_uid() {
            return chat_uid;
        }

        public void setChat_uid(String chat_uid) {
            this.chat_uid = chat_uid;
        }

        public String getChat_type() {
            return chat_type;
        }

        public void setChat_type(String chat_type) {
            this.chat_type = chat_type;
        }

        public String getUnread_num() {
            return unread_num;
        }

        public void setUnread_num(String unread_num) {
            this.unread_num = unread_num;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getLately_msg() {
            return lately_msg;
        }

        public void setLately_msg(String lately_msg) {
            this.lately_msg = lately_msg;
        }

        public String getLately_time() {
            return lately_time;
        }

        public void setLately_time(String lately_time) {
            this.lately_time = lately_time;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }
    }
}
