/*
 * Carries only a status code and a message for an attempt to open a service, so the outcome must
 * be read from these two values.
 */
package cn.elleRo.my.result;

/**
 * Open-service reply (service/open_service).
 */
public class ServiceOpenResult {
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
