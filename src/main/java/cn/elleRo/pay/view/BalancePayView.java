/*
 * Receives a balance payment's outcome: a BalanceResult on success, a reason on error.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.BalanceResult;

public interface BalancePayView {
    void onErrorBalance(String reason);
    void onSucBalance(BalanceResult balanceResult);
}
