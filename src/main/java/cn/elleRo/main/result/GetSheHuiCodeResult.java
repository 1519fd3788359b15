/*
 * Holds a reply whose data pairs bid with uid and carries logo, head_img, short_name, nickname and
 * is_examine as text. The outer class wraps code, msg and this DataBean, which is null until set.
 */
package cn.elleRo.main.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class GetSheHuiCodeResult {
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

    public static class DataBean {
        /**
         * bid is spelled without an underscore, while ColleagueResult uses b_id, so the two are
         * distinct fields and do not map to each other.
         */
        private String bid;
        private String uid;
        /**
         * logo and head_img are two separate image values, and neither falls back to the other
         * when empty.
         */
        private String logo;
        private String head_img;
        private String short_name;
        private String nickname;
        /**
         * is_examine is a String, not a boolean, so callers compare its text, and a missing value
         * stays null rather than false.
         */
        private String is_examine;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }
    }
}
