/*
 * Receives the welcome-image result; LoginPresenter calls it only for code "200".
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.WelcomeResult;

public interface WelcomeView {
    void onSuccessful(WelcomeResult welcomeResult);
}
