/*
 * Holds one meeting user's card reply: a status code, a message and a single data object with
 * image, nickname, company, position, two counts and a follow flag. data is null until set, so
 * getData() can return null; every field except is_follow is a String.
 */
package cn.elleRo.cloudmeet.result;

/**
 * A meeting user's card (get_m_user_info).
 */
public class GetMeetUserDesData {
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
     * No field is validated or trimmed; values pass through unchanged from setter to getter.
     */
    public static class DataBean {
        private String head_img;
        private String nickname;
        private String company_name;
        private String position_name;
        /**
         * funs_num and follow_num are counts held as text, so parse them before any arithmetic;
         * adding 1 to "41" as a String gives "411".
         */
        private String funs_num;
        private String follow_num;
        /**
         * A primitive boolean that is false by default, so an unset value reads as false.
         */
        private boolean is_follow;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getFuns_num() {
            return funs_num;
        }

        public void setFuns_num(String funs_num) {
            this.funs_num = funs_num;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
