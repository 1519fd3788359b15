/*
 * Bean for the server's WeChat payment reply: a status code, a message and the signed prepay
 * fields. PayActivity copies these fields one by one into a PayReq. Gson binds it, as the
 * SerializedName annotation shows.
 */
package cn.elleRo.pay.result;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class WxPayResult {
    private String code;
    private String msg;
    /**
     * Null when the reply carries no data object.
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

    public static class DataBean {
        /**
         * Every field except packageX has the same name as its JSON key, which is how Gson binds
         * it without an annotation. Renaming one makes that field silently stay null.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the JSON key is mapped onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a string because PayReq's timeStamp, which receives it, is a string.
         */
        private String timestamp;
        /**
         * The server's signature over the other values; it is passed on unchanged, so none of the
         * signed values may be edited on the way.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
