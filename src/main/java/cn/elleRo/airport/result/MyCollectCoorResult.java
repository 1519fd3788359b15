package cn.elleRo.airport.result;

/**
 * Response of GET commonApi/teamWork/my_collect_team_work. code is a string status that callers
 * compare with "200", and msg is the server message.
 */
public class MyCollectCoorResult {
    private String code;
    private String msg;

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
}
