/*
 * Holds only the status code and message of the enter call; both are Strings that stay null until
 * set.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Enter-meeting reply (enter_meeting).
 */
public class EnterMeetResult {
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
