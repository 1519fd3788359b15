/*
 * Callbacks for the bind-phone flow: a bound-account result or an error message.
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.OtherBindResult;

public interface BindPhoneView {
    void onOtherBindSuccess(OtherBindResult otherBindResult);
    void onError(String msg);
}
