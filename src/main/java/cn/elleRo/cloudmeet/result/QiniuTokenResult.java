/*
 * Wraps the token reply: a text status, a message and a data object holding a single token String.
 * FastBoardFileActivity reads that token to authorise its uploads.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Upload token for the image cloud (qiniu/get_token).
 */
public class QiniuTokenResult {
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
     * Holds the token exactly as received. A reply without data leaves getData() null, and
     * getToken() can only be reached through it.
     */
    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
