package cn.elleRo.airport.result;

/**
 * Response of POST airport/viewPoint/point_add and POST airport/viewPoint/point_edit_post. code is
 * a string status that callers compare with "200", and msg is the server message. data is a single
 * DataBean.
 */
public class PostDesignResult {
    private String code;
    private String msg;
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
        private String point_id;

        public String getPoint_id() {
            return point_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }
    }
}
