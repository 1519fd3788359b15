/*
 * Receives a withdrawal request's outcome: no data, an error message, or the WithdrawalsResult on
 * success.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.WithdrawalsResult;

public interface WithdrawalsView {
    void onNoPayData();

    void onWithdrawalsError(String errWithdrawls);


    void onWithdrawalsSuccess(WithdrawalsResult withdrawalsResult);
}
