/*
 * Represents a list of users from the mutual endpoint, one DataBean per user with eight String
 * fields. The accessors store and return values unchanged, so null or empty text passes straight
 * through to callers.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/users/my_mutual. code is a string status that callers compare with
 * "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class MutualResult {
    private String code;
    private String msg;
    /**
     * Returned by reference through getData; a caller that edits the returned list edits this
     * bean's state.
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
        private String head_img;
        private String id_name;
        private String introduce_myself;
        /**
         * is_examine and sex are text, not enums or booleans, so checks have to compare strings;
         * using "value".equals(field) keeps a null field from throwing NullPointerException.
         */
        private String is_examine;
        private String nickname;
        private String sex;
        /**
         * No uniqueness is enforced across rows, so two DataBean entries with the same uid both
         * stay in the list.
         */
        private String uid;
        private String user_type;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getId_name() {
            return id_name;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public String getIntroduce_myself() {
            return introduce_myself;
        }

        public void setIntroduce_myself(String introduce_myself) {
            this.introduce_myself = introduce_myself;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
