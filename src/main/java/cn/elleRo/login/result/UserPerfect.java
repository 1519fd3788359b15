/*
 * Holds a reply whose data says whether the profile is complete and carries an upload_course_url
 * string; values are only stored and returned.
 */
package cn.elleRo.login.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class UserPerfect {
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
         * The getter is isIs_perfect because the field name already starts with is_. It reads
         * false when never set, so an unset flag looks like an incomplete profile.
         */
        private boolean is_perfect;
        private String upload_course_url;

        public boolean isIs_perfect() {
            return is_perfect;
        }

        public void setIs_perfect(boolean is_perfect) {
            this.is_perfect = is_perfect;
        }

        public String getUpload_course_url() {
            return upload_course_url;
        }

        public void setUpload_course_url(String upload_course_url) {
            this.upload_course_url = upload_course_url;
        }
    }
}
