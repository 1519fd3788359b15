package cn.elleRo.login;

/**
 * Posted when sign-in has stored a new token; msg says what happened ("TOKEN_MESSAGE").
 */
public class LoginEvent {
    private String msg;

    public LoginEvent(String msg) {
        this.msg = msg;
    }
}
