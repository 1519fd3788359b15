/*
 * Holds a reply whose payload is one DataBean of the account fields r_token, head_img, logo, name,
 * uid and freeze_integral. All of these are plain strings, and their accessors hold no logic;
 * getData stays null until set.
 */
package cn.elleRo.main.result;

import java.io.Serializable;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class PersonalCenterBean {
    private String code;
    private String msg;
    /**
     * A single object that is null when never set, so check it before reading DataBean fields.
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
     * Only DataBean implements Serializable, not the enclosing reply, so it can be passed on its
     * own wherever a Serializable is required; the outer object cannot.
     */
    public static class DataBean implements Serializable {
        private String r_token;
        private String head_img;
        private String logo;
        private String name;
        private String uid;
        /**
         * Stored as text and never parsed here, so any arithmetic must parse it first and handle
         * null or non-numeric values.
         */
        private String freeze_integral;

        public String getR_token() {
            return r_token;
        }

        public void setR_token(String r_token) {
            this.r_token = r_token;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFreeze_integral() {
            return freeze_integral;
        }

        public void setFreeze_integral(String freeze_integral) {
            this.freeze_integral = freeze_integral;
        }
    }
}
