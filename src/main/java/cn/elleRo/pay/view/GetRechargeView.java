/*
 * Callbacks that report a recharge lookup's result, an error message, or no payment data.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.GetRechargeResult;

public interface GetRechargeView {

    void onRechargeSuccess(GetRechargeResult rechargeResult);

    void onRechargeError(String msg);

    void onNoPayData();
}
