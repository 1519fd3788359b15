/*
 * Holds the user's own identity-review reply: a status code, a message, and one data object with
 * type, pay_status, amount, the front and back images, id_card, pay_sn and real_name.
 */
package cn.elleRo.my.result;

/**
 * Own identity review (users/get_identity_examine).
 */
public class GetIdentityExResult {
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
     * Every field is a String, including amount and pay_status, so any arithmetic or status test
     * must parse or compare the text.
     */
    public static class DataBean {
        private String type;
        private String pay_status;
        /**
         * amount is kept exactly as received; turning it into a number is left to whatever reads
         * it.
         */
        private String amount;
        /**
         * back_img and front_img are kept as the strings received; nothing here loads or checks
         * them.
         */
        private String back_img;
        private String front_img;
        private String id_card;
        private String pay_sn;
        private String real_name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public String getFront_img() {
            return front_img;
        }

        public void setFront_img(String front_img) {
            this.front_img = front_img;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
