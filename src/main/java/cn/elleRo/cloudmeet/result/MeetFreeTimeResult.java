/*
 * Wraps the reply that reports whether meetings may be added: a text status, a message and one
 * data object. That object holds four flags, split into a pair for the user and a pair for the
 * brand account.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Whether the user (and the brand) may add meetings (get_surplus_free_times).
 */
public class MeetFreeTimeResult {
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
     * Four independent primitive booleans, each reading false until set. The bean does not combine
     * them, so a caller deciding whether to allow adding a meeting must read the relevant pair
     * itself.
     */
    public static class DataBean {
        /**
         * The user_ pair applies to the user's own permission, and the buser_ pair applies to the
         * brand in the same two respects.
         */
        private boolean user_examine;
        private boolean user_is_add_meeting;
        private boolean buser_examine;
        private boolean buser_is_add_meeting;

        public boolean isUser_examine() {
            return user_examine;
        }

        public void setUser_examine(boolean user_examine) {
            this.user_examine = user_examine;
        }

        public boolean isUser_is_add_meeting() {
            return user_is_add_meeting;
        }

        public void setUser_is_add_meeting(boolean user_is_add_meeting) {
            this.user_is_add_meeting = user_is_add_meeting;
        }

        public boolean isBuser_examine() {
            return buser_examine;
        }

        public void setBuser_examine(boolean buser_examine) {
            this.buser_examine = buser_examine;
        }

        public boolean isBuser_is_add_meeting() {
            return buser_is_add_meeting;
        }

        public void setBuser_is_add_meeting(boolean buser_is_add_meeting) {
            this.buser_is_add_meeting = buser_is_add_meeting;
        }
    }
}
