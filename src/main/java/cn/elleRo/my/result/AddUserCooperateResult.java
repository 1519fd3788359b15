/*
 * Holds only the status code and message of the add-cooperation reply, both as strings, with no
 * data part.
 */
package cn.elleRo.my.result;

/**
 * Add-cooperation reply (users/add_user_cooperate).
 */
public class AddUserCooperateResult {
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
