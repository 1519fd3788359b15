/*
 * Holds a reply whose data has six text fields: pay_status, type, register_nub, refuse_reason,
 * pay_sn and amount. The status-like fields are plain Strings, so each caller compares their text
 * itself.
 */
package cn.elleRo.main.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class CompanyIdentifyResult {
    private String code;
    private String msg;
    /**
     * Inside this file the name Object resolves to the nested class below, not java.lang.Object,
     * so data has that class's type and getData exposes its fields without a cast.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The same shadowing applies to every use of Object in this file, so code added here that
     * needs java.lang.Object must write the fully qualified name.
     */
    public static class Object {
        private String pay_status;
        private String type;
        private String register_nub;
        private String refuse_reason;
        private String pay_sn;
        private String amount;

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRegister_nub() {
            return register_nub;
        }

        public void setRegister_nub(String register_nub) {
            this.register_nub = register_nub;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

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
