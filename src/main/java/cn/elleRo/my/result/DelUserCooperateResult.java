/*
 * Holds only the status code and message of the remove-cooperation reply, both as strings, with no
 * data part.
 */
package cn.elleRo.my.result;

/**
 * Remove-cooperation reply (users/del_user_cooperate).
 */
public class DelUserCooperateResult {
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
