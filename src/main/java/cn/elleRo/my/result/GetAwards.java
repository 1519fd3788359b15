/*
 * Holds the award-brand reply: a status code, a message, and a list of brands, each with an id, a
 * logo, a short name and an is_have flag.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Award brands (users/get_awards); is_have says whether the user already linked it.
 */
public class GetAwards {
    private String code;
    private String msg;
    /**
     * data is a list of brands directly, not a single object wrapping one as in AgreementResult.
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
        private String id;
        private String logo;
        private String short_name;
        /**
         * Because it is a primitive boolean, a brand whose flag was never set reads as false.
         */
        private boolean is_have;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public void setIs_have(boolean is_have) {
            this.is_have = is_have;
        }
    }
}
