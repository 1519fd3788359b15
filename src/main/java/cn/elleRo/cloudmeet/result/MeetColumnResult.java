/*
 * Wraps the column list reply: a text status, a message and a list of columns. Each column has an
 * id, a name, a cover image and a selected flag. The bean stores values as set and does no checks.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Meeting columns (get_column).
 */
public class MeetColumnResult {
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
     * One column entry. All fields except the selection flag are Strings and read null when unset.
     */
    public static class DataBean {
        private String column_id;
        private String name;
        private String cover_img;
        /**
         * A primitive boolean, so a column that never had the flag set reads false, meaning not
         * selected. Its getter is isIs_select because the name already starts with is_.
         */
        private boolean is_select;

        public String getColumn_id() {
            return column_id;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
