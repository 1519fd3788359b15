/*
 * Wraps the category list reply: a text status, a message and a list of id and name pairs. It
 * holds only what its setters store and does not validate anything.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Meeting categories (get_meeting_cate).
 */
public class MeetCate {
    private String code;
    private String msg;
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
     * One category. The id is kept as a String, so it matches the cate_id text used in the home
     * and list replies without conversion.
     */
    public static class DataBean {
        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
