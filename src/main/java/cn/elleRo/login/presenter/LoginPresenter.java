/*
 * Turns login-related network replies into calls on view callbacks. Each method starts one
 * asynchronous request, either through LoginModel (login only) or through ZhttpClient with a
 * LoginService proxy from ServerFactory. It passes a ZhttpListener whose next compares the reply's
 * code string with "200": a match goes to the view's success callback, and any other code sends
 * the reply's msg to an error callback. erro sends the exception's message to the same error
 * callback, except in getWelcomeImg. login and getCode use views held in fields, so setLoginView
 * or setBindPhoneView must be called first; the other methods take their view as a parameter.
 */
package cn.elleRo.login.presenter;

import android.util.Log;

import cn.elleRo.login.model.LoginModel;
import cn.elleRo.login.model.LoginService;
import cn.elleRo.login.result.CloginOutResult;
import cn.elleRo.login.result.CodeResult;
import cn.elleRo.login.result.LoginResult;
import cn.elleRo.login.result.OtherBindResult;
import cn.elleRo.login.result.OtherLoginResult;
import cn.elleRo.login.result.WelcomeResult;
import cn.elleRo.login.view.BindPhoneView;
import cn.elleRo.login.view.CloginOutView;
import cn.elleRo.login.view.LoginView;
import cn.elleRo.login.view.WelcomeView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class LoginPresenter {
    /**
     * Created once in the constructor and reused for every login call.
     */
    LoginModel loginModel;
    /**
     * The login listener reads this field when the reply arrives, not when login is called, so it
     * must be set through setLoginView before any reply can come back.
     */
    LoginView loginView;
    /**
     * Read by getCode's callbacks at reply time. OtherBindLogin has a parameter of the same name
     * that shadows this field, so that method ignores it.
     */
    BindPhoneView bindPhoneView;

    public LoginPresenter() {
        loginModel = new LoginModel();
    }

    public void setBindPhoneView(BindPhoneView bindPhoneView) {
        this.bindPhoneView = bindPhoneView;
    }

    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    public void login(String tel, String code, String type) {
        loginModel.login(tel, code, type, new ZhttpListener<LoginResult>() {
            @Override
            public void next(LoginResult loginResult) {
                // Codes are compared as strings. A reply code of "200" reaches onSuccess; any
                // other value, such as "201", goes to onErrorSingin with the server's msg.
                if (loginResult.getCode().equals("200")) {
                    loginView.onSuccess(loginResult);
                } else {
                    loginView.onErrorSingin(loginResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable throwable) {
                loginView.onErrorSingin(throwable.getMessage());
            }
        });
    }

    /**
     * Calls LoginService directly instead of going through loginModel. Used by the bind-phone
     * screen, which sets the bindPhoneView: a non-200 reply goes to its onError, and so does a
     * failure, which is also logged; on success its countdown is already running.
     */
    public void getCode(String tel, String unionid, String zType) {
        ZhttpClient.call(ServerFactory.create(LoginService.class).getCode(tel, unionid, zType), new ZhttpListener<CodeResult>() {
            @Override
            public void next(CodeResult codeResult) {
                if (!codeResult.getCode().equals("200")) {
                    bindPhoneView.onError(codeResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable throwable) {
                Log.e("error", throwable.getMessage() );
                bindPhoneView.onError(throwable.getMessage());
            }
        });
    }

    public void getWelcomeImg(WelcomeView welcomeView) {
        ZhttpClient.call(ServerFactory.create(LoginService.class).getWelcomeImg(), new ZhttpListener<WelcomeResult>() {
            @Override
            public void next(WelcomeResult welcomeResult) {
                // Only a "200" reply reaches the view. Neither other codes nor failures produce a
                // callback, so a caller gets nothing back in those cases.
                if (welcomeResult.getCode().equals("200")) {
                    welcomeView.onSuccessful(welcomeResult);
                }
            }

            @Override
            public void erro(Throwable throwable) {

            }
        });
    }

    /**
     * Signs in with a third-party unionid. Success goes to onOnteherLogin rather than onSuccess,
     * while errors share onErrorSingin with login.
     */
    public void OtherLogin(String unionid, String type, LoginView view) {
        ZhttpClient.call(ServerFactory.create(LoginService.class).otherLogin(unionid, type), new ZhttpListener<OtherLoginResult>() {
            @Override
            public void next(OtherLoginResult otherResult) {
                if (otherResult.getCode().equals("200")) {
                    view.onOnteherLogin(otherResult);
                } else {
                    view.onErrorSingin(otherResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable throwable) {
                view.onErrorSingin(throwable.getMessage());
            }
        });
    }

    /**
     * Uses its own bindPhoneView parameter for every outcome, so unlike getCode it does not need
     * setBindPhoneView to have been called.
     */
    public void OtherBindLogin(String unionid, String type, String tel, String unionkey, String code, BindPhoneView bindPhoneView) {
        ZhttpClient.call(ServerFactory.create(LoginService.class).otherBindLogin(unionid, type, tel, unionkey, code), new ZhttpListener<OtherBindResult>() {
            @Override
            public void next(OtherBindResult otherBindResult) {
                if (otherBindResult.getCode().equals("200")) {
                    bindPhoneView.onOtherBindSuccess(otherBindResult);
                }else {
                    bindPhoneView.onError(otherBindResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable throwable) {
                bindPhoneView.onError(throwable.getMessage());
            }
        });
    }

    public void CloginOut(CloginOutView cloginOutView) {
        ZhttpClient.call(ServerFactory.create(LoginService.class).CloginOut(), new ZhttpListener<CloginOutResult>() {
            @Override
            public void next(CloginOutResult cloginOutResult) {
                String code = cloginOutResult.getCode();
                // Both "200" and "201" reach onCloginOutSuc with the whole result, so the view can
                // still tell them apart through getCode. Any other code goes to onCloginOutError
                // with the server's msg.
                if(code.equals("200")){
                    cloginOutView.onCloginOutSuc(cloginOutResult);
                }else if(code.equals("201")) {
                    cloginOutView.onCloginOutSuc(cloginOutResult);
                }else{
                    cloginOutView.onCloginOutError(cloginOutResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable throwable) {
                cloginOutView.onCloginOutError(throwable.getMessage());
            }
        });
    }


}
