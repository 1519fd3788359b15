/*
 * Holds a parsed response made of a status code, a message and a list of DataBean entries, each a
 * flat record of strings plus one selection flag. Every value is stored and returned exactly as
 * given, with no checks or conversion, so all reads and writes go straight through the getters and
 * setters below.
 */
package cn.elleRo.main.result;

import java.util.List;

/**
 * code and msg are plain Strings, so any test for success is a string comparison made by the
 * caller.
 */
public class GetBArchivesResult {
    private String code;
    private String msg;
    /**
     * Null until setData runs; the list passed in is kept as the same reference, so later changes
     * to it show through getData.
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
     * Every count and time field here is a String, so a caller that compares or adds send_num,
     * browse_num or create_time must parse them first and handle null or non-numeric text.
     */
    public static class DataBean {
        private String type;
        private String create_time;
        private String send_num;
        private String accept_num;
        private String collect_num;
        private String browse_num;
        private String job_name;
        private String match_id;
       private String short_name;
       private String top_time;
       private String urgent_time;
       private String open_type;
       private String encourage_point;
        private String assure_point;

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getEncourage_point() {
            return encourage_point;
        }

        public void setEncourage_point(String encourage_point) {
            this.encourage_point = encourage_point;
        }

        public String getAssure_point() {
            return assure_point;
        }

        public void setAssure_point(String assure_point) {
            this.assure_point = assure_point;
        }

        public String getOpen_type() {
            return open_type;
        }

        public void setOpen_type(String open_type) {
            this.open_type = open_type;
        }

        public String getUrgent_time() {
            return urgent_time;
        }

        public void setUrgent_time(String urgent_time) {
            this.urgent_time = urgent_time;
        }

        public String getTop_time() {
            return top_time;
        }

        public void setTop_time(String top_time) {
            this.top_time = top_time;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Public and false by default, so it can be changed directly as well as through isSelect
         * and setSelect, which expose it as the bean property named select.
         */
        public boolean isSelect;
        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSend_num() {
            return send_num;
        }

        public void setSend_num(String send_num) {
            this.send_num = send_num;
        }

        public String getAccept_num() {
            return accept_num;
        }

        public void setAccept_num(String accept_num) {
            this.accept_num = accept_num;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        // Alias of job_name
        public String getCate_name() {
            return job_name;
        }

        /**
         * There is no cate_name field, so this overwrites job_name: after setJob_name("A") then
         * setCate_name("B"), both getJob_name and getCate_name return "B".
         */
        public void setCate_name(String cate_name) {
            this.job_name = cate_name;
        }
    }
}
