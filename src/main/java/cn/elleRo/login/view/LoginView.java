/*
 * Login-screen callbacks. LoginPresenter sends login and third-party replies here: onSuccess or
 * onOnteherLogin on code "200", and onErrorSingin otherwise.
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.CodeResult;
import cn.elleRo.login.result.LoginResult;
import cn.elleRo.login.result.OtherLoginResult;

public interface LoginView {
    void onSuccess(LoginResult loginResult);

    void onErrorCode(String msg);

    void onErrorSingin(String msg);

    void onOnteherLogin(OtherLoginResult otherResult);
    void onSuccessCode(CodeResult codeResult);


}
