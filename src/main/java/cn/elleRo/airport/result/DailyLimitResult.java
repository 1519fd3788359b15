package cn.elleRo.airport.result;

import java.io.Serializable;

/**
 * Response of GET airport/works/daily_limit. code is a string status that callers compare with
 * "200", and msg is the server message. data is a single DataBean.
 */
public class DailyLimitResult {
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

    public static class DataBean implements Serializable {
        private boolean is_dynamic;
        private boolean is_works;

        public boolean isIs_dynamic() {
            return is_dynamic;
        }

        public void setIs_dynamic(boolean is_dynamic) {
            this.is_dynamic = is_dynamic;
        }

        public boolean isIs_works() {
            return is_works;
        }

        public void setIs_works(boolean is_works) {
            this.is_works = is_works;
        }
    }
}
