/*
 * Sign-out callbacks; LoginPresenter calls onCloginOutSuc for both "200" and "201".
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.CloginOutResult;

public interface CloginOutView {
    void onCloginOutSuc(CloginOutResult cloginOutResult);

    void onCloginOutError(String msg);
}
