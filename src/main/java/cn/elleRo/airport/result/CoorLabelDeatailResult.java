/*
 * Holds the decoded reply for one entry as a mutable bean: setters store, getters return the same
 * value, and nothing is converted. Unset Strings stay null and the flag stays false.
 */
package cn.elleRo.airport.result;

/**
 * Response of GET commonApi/project/get_label_info. code is a string status that callers compare
 * with "200", and msg is the server message. data is a single DataBean.
 */
public class CoorLabelDeatailResult {
    private String code;
    private String msg;
    /**
     * A single DataBean rather than a list, and null until setData runs.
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

    public static class DataBean {
        /**
         * active_num, com_people_num and num are Strings, so comparing them as text orders "9"
         * after "10". Parse them first to get numeric order.
         */
        private String active_num;
        private String com_people_num;
        private String label_id;
        private String name;
        private String num;
        /**
         * A primitive boolean with default false. isIs_subscribe maps to the property is_subscribe
         * because the JavaBeans is prefix is dropped and the rest decapitalized.
         */
        private boolean is_subscribe;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }
    }
}
