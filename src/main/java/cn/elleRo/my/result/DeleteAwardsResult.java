/*
 * Holds only the status code and message of the unlink-honour reply, both as strings, with no data
 * part.
 */
package cn.elleRo.my.result;

/**
 * Unlink-honour reply (users/del_user_awards).
 */
public class DeleteAwardsResult {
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
