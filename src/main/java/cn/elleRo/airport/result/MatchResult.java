/*
 * Models a ranked match list response: the outer bean holds status, message and rows, and each
 * DataBean row holds thirteen String fields. Every field, counts and money included, is text, and
 * each accessor only reads or writes its own field.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/matchRank/index. code is a string status that callers compare with "200",
 * and msg is the server message. data is a list with one DataBean per row.
 */
public class MatchResult {
    private String code;
    private String msg;
    /**
     * Null until setData is called; an empty list and a null one need separate handling before a
     * loop, since iterating null throws NullPointerException.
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
        private String area_code;
        /**
         * Counts such as browse_num, like_num and recruit_num are text, so sorting them as strings
         * puts "10" before "9"; compare them after Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String browse_num;
        private String head_img;
        /**
         * is_new is text rather than a boolean, so a check has to compare strings; writing
         * "literal".equals(getIs_new()) gives false instead of throwing when the field is null.
         */
        private String is_new;
        private String job_name;
        private String like_num;
        private String match_id;
        /**
         * money stays a String, so no rounding happens here; new BigDecimal(money) keeps the exact
         * digits, while Double.parseDouble turns "0.1" into the nearest binary value.
         */
        private String money;
        private String name;
        private String online_status;
        private String recruit_num;
        /**
         * urgent_time is stored as raw text with no parsing, so any date or number format is left
         * to the code that reads it.
         */
        private String urgent_time;
        private String works_img;

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public String getRecruit_num() {
            return recruit_num;
        }

        public void setRecruit_num(String recruit_num) {
            this.recruit_num = recruit_num;
        }

        public String getUrgent_time() {
            return urgent_time;
        }

        public void setUrgent_time(String urgent_time) {
            this.urgent_time = urgent_time;
        }

        public String getWorks_img() {
            return works_img;
        }

        public void setWorks_img(String works_img) {
            this.works_img = works_img;
        }
    }
}
