/*
 * Holds one reply whose data lists honours, each with a logo, a company name, a details text and
 * an id.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * A user's honours (users/get_user_awards).
 */
public class UserAwardsResult {
    private String code;
    private String msg;
    /**
     * Null when unset, so a caller must check for null before iterating, separately from the empty
     * case.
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
        private String logo;
        private String company_name;
        /**
         * Free text stored as given; no length limit is applied.
         */
        private String details;
        /**
         * The entry's identifier, kept as text and not checked here for format or uniqueness.
         */
        private String b_id;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getB_id() {
            return b_id;
        }

        public void setB_id(String b_id) {
            this.b_id = b_id;
        }
    }
}
