/*
 * Receives a withdrawals log load's outcome: no data, an error message, or the
 * WithdrawalsLogResult.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.WithdrawalsLogResult;

public interface WithdrawalsLogView {
    void onNoPayData();

    void onWithdrawalsLogError(String s);

    void onWithdrawalsLogSuccess(WithdrawalsLogResult withdrawalsLogResult);
}
