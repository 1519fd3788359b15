/*
 * Holds the decoded reply for one item as a mutable bean: nothing is validated or converted, so
 * every value comes back exactly as set and unset ones stay null or false. Only the nested
 * DataBean implements Serializable, and every field it declares is a String or a boolean, so a
 * DataBean can go through Java serialization on its own. The outer class does not implement
 * Serializable, so the whole reply cannot be written with ObjectOutputStream.
 */
package cn.elleRo.airport.result;

import java.io.Serializable;

/**
 * Response of GET commonApi/teamWork/team_work_detail. code is a string status that callers compare
 * with "200", and msg is the server message. data is a single DataBean.
 */
public class CoorDetailResult {
    private String code;
    private String msg;
    /**
     * A single object, not a list. It is null until setData runs, so reading any detail field
     * first needs a null check on this.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization walks every non-transient field, so adding a field here whose type is not
     * Serializable would make writing a DataBean throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * budget_amount, signup_people, surplus_num, num and end_time are all held as Strings, so
         * any arithmetic or ordering needs the caller to parse them first. A null or non-numeric
         * value would then fail at that parse.
         */
        private String budget_amount;
        private String colorBg;
        private String content;
        private String name;
        private String signup_end_time;
        private String signup_people;
        private String status;
        private String surplus_num;
        private String tags;
        private String tags_id;
        private String work_id;
        private String num;
        private String email;
        private String end_time;
        /**
         * The three flags are primitive booleans, so a value never set reads false. Their
         * accessors isIs_myself, isIs_join and isIs_collect map to the properties is_myself,
         * is_join and is_collect.
         */
        private boolean is_myself;
        private boolean is_join;
        private boolean is_collect;

        public String getBudget_amount() {
            return budget_amount;
        }

        public void setBudget_amount(String budget_amount) {
            this.budget_amount = budget_amount;
        }

        public String getColorBg() {
            return colorBg;
        }

        public void setColorBg(String colorBg) {
            this.colorBg = colorBg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSignup_end_time() {
            return signup_end_time;
        }

        public void setSignup_end_time(String signup_end_time) {
            this.signup_end_time = signup_end_time;
        }

        public String getSignup_people() {
            return signup_people;
        }

        public void setSignup_people(String signup_people) {
            this.signup_people = signup_people;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTags_id() {
            return tags_id;
        }

        public void setTags_id(String tags_id) {
            this.tags_id = tags_id;
        }

        public String getWork_id() {
            return work_id;
        }

        public void setWork_id(String work_id) {
            this.work_id = work_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public boolean isIs_myself() {
            return is_myself;
        }

        public void setIs_myself(boolean is_myself) {
            this.is_myself = is_myself;
        }

        public boolean isIs_join() {
            return is_join;
        }

        public void setIs_join(boolean is_join) {
            this.is_join = is_join;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }
    }
}
