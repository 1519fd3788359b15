/*
 * Holds only the status code and message of the album-delete call; both are Strings that stay null
 * until set.
 */
package cn.elleRo.cloudmeet.result;

/**
 * Delete-theme-album reply (del_meeting_theme).
 */
public class DeleteThemeResult {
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
