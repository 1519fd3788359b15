/*
 * Holds the status code and message of the column-add call; with no payload field, the code string
 * alone carries the outcome.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Add-column reply (meetingColumn/add_column).
 */
public class AddMeetColumnResult {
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
