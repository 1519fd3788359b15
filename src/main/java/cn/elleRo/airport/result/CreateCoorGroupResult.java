package cn.elleRo.airport.result;

/**
 * Response of POST commonApi/teamWork/create_team_work_group. code is a string status that callers
 * compare with "200", and msg is the server message. data is a plain string.
 */
public class CreateCoorGroupResult {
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
