package cn.elleRo.my.view;

/**
 * Sign-out callbacks; logoutin is the "201" (not signed in) case.
 */
public interface LogoutView {
    void logoutSucc(String data);
    void logoutError(String error);
    void logoutin();
}
