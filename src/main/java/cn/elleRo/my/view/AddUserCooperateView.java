/*
 * Callbacks that receive the full reply on success and only a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.AddUserCooperateResult;

/**
 * Add cooperation partners.
 */
public interface AddUserCooperateView {
    void onSucAddUserCoop(AddUserCooperateResult result);
    void onErrorAddUserCoop(String msg);
}
