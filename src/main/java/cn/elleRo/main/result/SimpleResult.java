package cn.elleRo.main.result;

/**
 * Reply with a numeric code (200 = success) and a message shown on failure.
 */
public class SimpleResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
