package cn.elleRo.my.view;

import cn.elleRo.my.result.UserCooperateResult;

/**
 * A user's cooperation partners; onNoUserUserCoop is the empty ("204") case.
 */
public interface UserCooperateView {
    void onSucUserCooperate(UserCooperateResult userCooperateResult);
    void onNoUserUserCoop();
    void onErrorUserCoop(String msg);
}
