/*
 * Holds only the text status and message of a set-guest reply. There is no payload, and both
 * fields start null.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Set-guest reply (set_meeting_guest).
 */
public class SetMeetGuestResult {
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
