package cn.elleRo.airport.result;

/**
 * Response of a like on a design point, as ViewLikeview receives it. Callers read nothing but the
 * status.
 */
public class ViewPointLikeResult {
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
