/*
 * Receives a SubmyUserResult, an error string, or an argument-free onNoSub call.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.SubmyUserResult;

public interface SubMyUserView {
    void onSubmy(SubmyUserResult submyUserResult);
    void onErSubmy(String err);
    void onNoSub();
}
