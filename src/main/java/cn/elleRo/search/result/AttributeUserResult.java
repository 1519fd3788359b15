/*
 * Holds a reply whose data is a flat list of users. Each user carries an id, a display name, an
 * avatar and several profile text fields. The same user class is the entry type of the users lists
 * in NatureComBandResult and NatureNetWorkResult, so a change to it changes those replies too.
 */
package cn.elleRo.search.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class AttributeUserResult {
    private String code;
    private String msg;
    /**
     * The users of the reply, in the order received.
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
     * One user. It is shared as the users element of NatureComBandResult and NatureNetWorkResult.
     */
    public static class DataBean {
        /**
         * The user's id, kept as a string.
         */
        private String uid;
        private String nickname;
        private String head_img;
        private String label;
        private String desc;
        /**
         * Kept as text like every field here, so callers compare it as a string, not a number.
         */
        private String online_status;
        /**
         * Text as well. Any code mapping it to a value must match the exact string.
         */
        private String sex;
        private String work_desc;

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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getWork_desc() {
            return work_desc;
        }

        public void setWork_desc(String work_desc) {
            this.work_desc = work_desc;
        }
    }
}
