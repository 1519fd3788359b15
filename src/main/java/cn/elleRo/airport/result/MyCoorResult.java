/*
 * Holds a list response of work items: status and message, then one DataBean per item with five
 * String fields. Values are stored and returned exactly as set.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/teamWork/my_team_work. code is a string status that callers compare
 * with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class MyCoorResult {
    private String code;
    private String msg;
    /**
     * Null until setData is called, and getData returns the same list instance rather than a copy.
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
         * budget_amount is text, so any sum needs parsing first; adding "100" and "50" as strings
         * gives "10050", not 150.
         */
        private String budget_amount;
        private String name;
        /**
         * pay_status and status are separate String fields and nothing here links them, so any
         * combination of values can be stored.
         */
        private String pay_status;
        private String status;
        private String work_id;

        public String getBudget_amount() {
            return budget_amount;
        }

        public void setBudget_amount(String budget_amount) {
            this.budget_amount = budget_amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWork_id() {
            return work_id;
        }

        public void setWork_id(String work_id) {
            this.work_id = work_id;
        }
    }
}
