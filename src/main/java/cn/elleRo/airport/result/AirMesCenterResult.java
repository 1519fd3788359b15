/*
 * Holds the parsed notice-list reply: a string status code, the server message and a list of
 * DataBean rows. Each row holds String fields only, behind plain getters and setters. Nothing here
 * parses, checks or combines them, so times, ids, types and names all stay as the server sent
 * them. Unlike the team-work rows, these rows do not implement Serializable, so they can't go into
 * a Bundle as Serializable extras without first being converted.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/notice/notice_list. code is a string status that callers compare with
 * "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class AirMesCenterResult {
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
     * One notice row. Every field can be set on its own and none is checked or derived from
     * another.
     */
    public static class DataBean {
        /**
         * The creation time is kept as text, with no date parsing.
         */
        private String create_time;
        private String head_img;
        private String img;
        /**
         * j_id and j_type are both plain strings; nothing here links or validates them.
         */
        private String j_id;
        private String j_type;
        private String title;
        private String user_name;
        /**
         * user_type is held as a String here.
         */
        private String user_type;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJ_id() {
            return j_id;
        }

        public void setJ_id(String j_id) {
            this.j_id = j_id;
        }

        public String getJ_type() {
            return j_type;
        }

        public void setJ_type(String j_type) {
            this.j_type = j_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
