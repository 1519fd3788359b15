/*
 * Delivers an InterestResult on success, or an error message otherwise.
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.InterestResult;

public interface InterestView {
    void onErorIn(String msg);

    void onSuccessIn(InterestResult interestResult);
}
