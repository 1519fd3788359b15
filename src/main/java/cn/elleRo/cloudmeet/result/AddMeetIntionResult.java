/*
 * Holds the status code and message of the intention call, with no payload; both are Strings and
 * stay null until set.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Meeting intention reply (add_meeting_intention).
 */
public class AddMeetIntionResult {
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
