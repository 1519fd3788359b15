/*
 * Holds only the status code and message of the file-add call; both are Strings that stay null
 * until set.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Add-meeting-file reply (add_meeting_file).
 */
public class FastBoardUpFileResult {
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
