package cn.elleRo.airport.result;

/**
 * Response of GET commonApi/agreement/get_process_info. code is a string status that callers
 * compare with "200", and msg is the server message. data is a plain string.
 */
public class GetProcessInfoResult {
    private String code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
