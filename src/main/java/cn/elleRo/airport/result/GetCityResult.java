/*
 * Holds one parsed response: a status, a message and a list of DataBean rows, each pairing
 * label_id and label_name with three other String values. Each setter stores its argument, and
 * each getter hands back that same value or reference.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/project/get_city_labels. code is a string status that callers compare
 * with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class GetCityResult {
    private String code;
    private String msg;
    /**
     * Null until setData is called, and getData returns this list itself, so edits through it
     * change this result.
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
        /**
         * active_num, com_people_num and num are Strings, so a caller that needs numbers must
         * parse them. For example, Integer.parseInt("30") gives 30, and the caller must handle
         * null or non-digit text.
         */
        private String active_num;
        private String com_people_num;
        /**
         * Stored as a String, with no check that it is present, unique or numeric.
         */
        private String label_id;
        private String label_name;
        private String num;

        public String getActive_num() {
            return active_num;
        }

        public void setActive_num(String active_num) {
            this.active_num = active_num;
        }

        public String getCom_people_num() {
            return com_people_num;
        }

        public void setCom_people_num(String com_people_num) {
            this.com_people_num = com_people_num;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
