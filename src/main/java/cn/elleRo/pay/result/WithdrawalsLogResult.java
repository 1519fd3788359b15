/*
 * Bean for a list of withdrawal records: a status code, a message, and rows holding a time, an
 * amount and a status, all kept as the server's strings.
 */
package cn.elleRo.pay.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class WithdrawalsLogResult {
    private String code;
    private String msg;
    /**
     * Null when the reply carries no list.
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
        private String time;
        /**
         * Kept as the server's text; a caller needing a number must parse it and handle text that
         * does not parse.
         */
        private String money;
        /**
         * A string code whose values are set by the server, not checked here.
         */
        private String status;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
