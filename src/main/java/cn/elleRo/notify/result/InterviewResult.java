/*
 * Gson reads the interview tag reply into this class. It holds a string code, a message and a list
 * of tags, and each tag has display text and a selection flag. INterViewTagAdapter reads both tag
 * fields to draw and highlight each chip.
 */
package cn.elleRo.notify.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class InterviewResult {
    private String code;
    private String msg;
    /**
     * Stays null when the reply has no data key, so callers must check it before iterating.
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
        private String data_value;
        /**
         * Defaults to false when the JSON omits it. The adapter toggles it in place to record the
         * user's pick.
         */
        private boolean is_select;

        public String getData_value() {
            return data_value;
        }

        public void setData_value(String data_value) {
            this.data_value = data_value;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
