/*
 * Wraps the order created by an identity review: a text status, a message and a data object with
 * the order's serial and amount, both as text.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Order created by an identity review submit (identity_examine).
 */
public class SubmitExaminrResult {
    private String code;
    private String msg;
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
     * This class has the same two fields as OpenMeetResult.DataBean but is a distinct class, so
     * the two cannot be assigned to each other.
     */
    public static class DataBean {
        private String pay_sn;
        private String amount;

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
