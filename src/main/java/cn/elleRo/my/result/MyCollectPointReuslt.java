/*
 * Holds one reply whose data lists collected viewpoints, each with a creation time, a title, an
 * author nickname, a cover image and an avatar. Entries have no identifier field, so this class
 * alone cannot tell apart two entries with the same title.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Collected viewpoints.
 */
public class MyCollectPointReuslt {
    private String code;
    private String msg;
    /**
     * Null when unset, so code that iterates it must guard against null as well as against an
     * empty list.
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
        private String create_time;
        private String title;
        private String nickname;
        /**
         * cover_img_url and head_img are two separate image strings; neither is checked here for
         * being a well-formed address.
         */
        private String cover_img_url;
        private String head_img;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
