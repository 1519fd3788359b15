package cn.elleRo.airport.result;

/**
 * Response of GET commonApi/media/is_open_website. code is a string status that callers compare
 * with "200", and msg is the server message. data is a single DataBean.
 */
public class IsOpenWebSiteResult {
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
        private int open_type;

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }
    }
}
