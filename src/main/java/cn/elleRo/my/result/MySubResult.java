/*
 * Holds one reply whose data lists subscriptions, each giving only a nickname and an avatar.
 * Entries carry no identifier, so this class alone gives no key to change a subscription or to
 * tell apart two entries with the same nickname.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * My subscriptions (subscribe/my_subscribe).
 */
public class MySubResult {
    private String code;
    private String msg;
    /**
     * Null when unset; callers must check for null separately from an empty list.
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
    }
}
