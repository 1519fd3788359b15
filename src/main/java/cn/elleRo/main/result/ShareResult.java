package cn.elleRo.main.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class ShareResult {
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
        private String integral_desc;

        public String getIntegral_desc() {
            return integral_desc;
        }

        public void setIntegral_desc(String integral_desc) {
            this.integral_desc = integral_desc;
        }
    }
}
