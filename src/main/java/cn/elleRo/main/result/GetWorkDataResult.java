/*
 * Holds a reply whose data is a list of work records, each with work_id, company_name, job_name,
 * entry_time, qout_time, describe and is_shield. Unlike the other replies here, code is an int and
 * the text is in message, so success checks compare numbers, not strings.
 */
package cn.elleRo.main.result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with a numeric code (200 = success) and a message shown on failure.
 */
public class GetWorkDataResult {
    /**
     * Being a primitive int, code reads 0 when it is never set, so a reply that has no code fails
     * a check against 200.
     */
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only DataBean implements Serializable, so single entries, or a serializable list of them,
     * can go through Java serialization, but writing a whole GetWorkDataResult that way throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String work_id;
        private String company_name;
        private String job_name;
        private String entry_time;
        private String qout_time;
        private String describe;
        /**
         * is_shield is a primitive boolean and reads false when it is never set.
         */
        private boolean is_shield;

        public String getWork_id() {
            return work_id;
        }

        public void setWork_id(String work_id) {
            this.work_id = work_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getQout_time() {
            return qout_time;
        }

        public void setQout_time(String qout_time) {
            this.qout_time = qout_time;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public boolean isIs_shield() {
            return is_shield;
        }

        public void setIs_shield(boolean is_shield) {
            this.is_shield = is_shield;
        }
    }
}
