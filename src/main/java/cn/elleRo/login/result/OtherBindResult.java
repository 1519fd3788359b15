/*
 * Holds the reply of a bind request: code/msg plus, under data, the session fields (token, uid),
 * profile fields and an integral_desc text. Values are only stored and returned, with no checks.
 */
package cn.elleRo.login.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class OtherBindResult {
    private String code;
    private String msg;
    /**
     * Null until setData is called, so read it only when it is non-null, after checking code.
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
        private String token;
        private String uid;
        private String nickname;
        private String head_img;
        /**
         * Kept as plain text; nothing in this class formats or parses it.
         */
        private String integral_desc;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getIntegral_desc() {
            return integral_desc;
        }

        public void setIntegral_desc(String integral_desc) {
            this.integral_desc = integral_desc;
        }
    }
}
