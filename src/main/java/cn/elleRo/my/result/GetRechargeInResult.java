/*
 * Holds one reply: a status code, a message and a single data object that carries the user's point
 * balance and a list of recharge options. Callers read getData() and then its list. Every value,
 * including points and amounts, is kept as a String, so any arithmetic needs parsing first.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Recharge info.
 */
public class GetRechargeInResult {
    private String code;
    private String msg;
    /**
     * Null until set, so a caller must check it before reaching into the list.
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
     * The user's points and the recharge choices (points for an amount).
     */
    public static class DataBean {
        /**
         * The balance as text, separate from each option's own integral field.
         */
        private String integral;
        private List<ListBean> list;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            /**
             * Points for this option, paired with amount. Both are text, so "100" and "10.00"
             * compare as strings unless they are parsed first.
             */
            private String integral;
            private String amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
