package cn.elleRo.login.model;

import cn.elleRo.login.result.LoginResult;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * 手机号登录: sends the request and hands the raw reply to the listener, which checks the code.
 */
public class LoginModel {
    public void login(String tel, String code, String type, ZhttpListener<LoginResult> listener) {
        ZhttpClient.call(ServerFactory.create(LoginService.class).login(tel, code, type), listener);
    }
}
