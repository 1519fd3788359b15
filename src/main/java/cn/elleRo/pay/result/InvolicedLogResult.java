/*
 * Bean filled from the server reply for invoice records: a status code, a message and a list of
 * rows. Each row has a name, amount, time and order number, plus a selection flag that only the
 * app sets.
 */
package cn.elleRo.pay.result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class InvolicedLogResult {
    private String code;
    private String msg;
    /**
     * May be null when the reply has no list; InvoiceRecorActivity treats null and empty alike as
     * no records.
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
     * Serializable so rows can travel in an Intent or Bundle; every field is a String, double or
     * boolean, all serializable.
     */
    public static class DataBean implements Serializable {
        private String name;
        /**
         * A double, so a total of several amounts carries binary rounding; DianzidetailActivity
         * shows such a total with two decimals.
         */
        private double amount;
        private String time;
        private String pay_sn;
        /**
         * Whether the row is ticked in the invoice list; read directly by the list screens.
         */
        public boolean isSelect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * There is no matching getter; readers use the public isSelect field.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }
    }
}
