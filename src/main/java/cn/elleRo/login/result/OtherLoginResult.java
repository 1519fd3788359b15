/*
 * Holds the reply of a third-party sign-in: code/msg and a data bean whose is_bind flag decides
 * which of its other fields matter. In the bound case the session and profile fields are filled as
 * in a normal sign-in; in the other case only unionid is needed for the next step. The class only
 * stores and returns values and checks none of them.
 */
package cn.elleRo.login.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class OtherLoginResult {
    private String code;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before reading is_bind.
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
     * is_bind 1: the WeChat account is bound and signed in (the session fields are set); 0: not
     * bound yet, unionid is what BindphonActivity binds to a phone.
     */
    public static class DataBean {
        /**
         * An int that reads 0 when never set, which equals the not-bound value, so a reply without
         * this value takes the not-bound path.
         */
        private int is_bind;
        private String unionid;
        /**
         * This and the fields below it matter only when is_bind is 1; otherwise they may stay
         * null, so read them only after checking is_bind.
         */
        private String uid;
        private String token;
        private String nickname;
        private String head_img;
        private String sex;
        private String company_name;
        private String position_name;

        public int getIs_bind() {
            return is_bind;
        }

        public void setIs_bind(int is_bind) {
            this.is_bind = is_bind;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }
    }
}
