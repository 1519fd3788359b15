/*
 * Holds one decoded reply as plain mutable state: every field starts as null or false and changes
 * only through its setter, and every getter hands back the stored value as is, with no check, copy
 * or conversion. Field names are snake_case and the accessor names keep them. A field-based mapper
 * and a JavaBeans-based one therefore reach the same property names; for example, getCreate_time
 * gives Create_time, which decapitalizes to create_time.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/viewPoint/get_point_evalu. code is a string status that callers compare
 * with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class AllViewEvaluResult {
    private String code;
    private String msg;
    /**
     * Stays null until setData runs, so code reading rows must handle a null list as well as an
     * empty one. The setter stores the caller's list reference itself, so later changes to that
     * list show up here.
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
        private String content;
        /**
         * Kept as the raw String; no date parsing or time zone handling happens in this class.
         */
        private String create_time;
        private String head_img;
        private String name;
        private String p_id;
        private String p_name;
        /**
         * A primitive boolean, so a value never set reads as false rather than null. isIs_myself
         * maps back to the property name is_myself because the JavaBeans is prefix is stripped and
         * the rest decapitalized.
         */
        private boolean is_myself;
        private String evalu_id;
        private String uid;
        private String user_type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public boolean isIs_myself() {
            return is_myself;
        }

        public void setIs_myself(boolean is_myself) {
            this.is_myself = is_myself;
        }

        public String getEvalu_id() {
            return evalu_id;
        }

        public void setEvalu_id(String evalu_id) {
            this.evalu_id = evalu_id;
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
    }
}
