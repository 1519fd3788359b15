/*
 * Holds a reply listing found people. NetWorkSearchTypeAdapter binds each entry, showing the
 * avatar and name, and joins company and position into one line with " · ". If only one of the two
 * is set, only that one is shown. The entries are the adapter's item type, so a field change here
 * shows up in that row.
 */
package cn.elleRo.search.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class NetWorkSearchResult {
    private String code;
    private String msg;
    /**
     * The people found, in the order received.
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

    /**
     * One person found.
     */
    public static class DataBean {
        /**
         * The person's id, kept as a string.
         */
        private String uid;
        private String nickname;
        private String head_img;
        /**
         * May be empty. The adapter then shows the position alone.
         */
        private String company_name;
        /**
         * May be empty. The adapter then shows the company alone.
         */
        private String position_name;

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
    }
}
