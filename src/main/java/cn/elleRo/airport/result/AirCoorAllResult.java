/*
 * Holds the parsed team-work list reply: a string status code, the server message and a list of
 * DataBean rows. The rows carry text fields, plus one list of strings, behind plain getters and
 * setters. Nothing here converts, checks or formats a value, so every amount, time and status
 * stays exactly as the server sent it. Only the rows implement Serializable; the outer response
 * does not.
 */
package cn.elleRo.airport.result;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET commonApi/teamWork/get_team_works. code is a string status that callers compare
 * with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class AirCoorAllResult {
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
     * Every field is a String or a List<String>. A row therefore serializes whole as long as the
     * list it holds is itself serializable, as an ArrayList is.
     */
    public static class DataBean implements Serializable {
        private String head_img;
        private String work_id;
        /**
         * The only field that holds several values: a list of strings for each row.
         */
        private List<String> work_users;
        private String colorBg;
        private String name;
        /**
         * The amount is kept as text, with no numeric parsing.
         */
        private String budget_amount;
        private String tags;
        private String status;
        /**
         * The sign-up end time is kept as text, as received.
         */
        private String signup_end_time;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getWork_id() {
            return work_id;
        }

        public void setWork_id(String work_id) {
            this.work_id = work_id;
        }

        public List<String> getWork_users() {
            return work_users;
        }

        public void setWork_users(List<String> work_users) {
            this.work_users = work_users;
        }

        public String getColorBg() {
            return colorBg;
        }

        public void setColorBg(String colorBg) {
            this.colorBg = colorBg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBudget_amount() {
            return budget_amount;
        }

        public void setBudget_amount(String budget_amount) {
            this.budget_amount = budget_amount;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSignup_end_time() {
            return signup_end_time;
        }

        public void setSignup_end_time(String signup_end_time) {
            this.signup_end_time = signup_end_time;
        }
    }
}
