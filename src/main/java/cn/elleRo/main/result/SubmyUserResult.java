/*
 * Holds a reply whose payload is a list of DataBean entries, each with a nickname, a head_img and
 * an is_follow flag.
 */
package cn.elleRo.main.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class SubmyUserResult {
    private String code;
    private String msg;
    /**
     * A List, unlike the single-object replies; it is null until set, and callers must tell that
     * apart from an empty list.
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
        private String nickname;
        private String head_img;
        /**
         * A primitive boolean, so an entry never given a value reads false.
         */
        private boolean is_follow;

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

        /**
         * The is prefix on top of the field name makes the JavaBean property is_follow; renaming
         * either side changes that property name.
         */
        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
