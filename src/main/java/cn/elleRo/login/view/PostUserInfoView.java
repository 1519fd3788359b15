/*
 * Delivers an UpuserinfoResult on success, or an error message on failure.
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.UpuserinfoResult;

public interface PostUserInfoView {
    void onErrorUf(String msgUf);

    void onSuccUf(UpuserinfoResult upuserinfoResult);
}
