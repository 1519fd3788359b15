/*
 * Callbacks that deliver a PaySnResult, an error message, or a no-payment-data signal.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.PaySnResult;

public interface PaySnView {

    void onPaySnSuccess(PaySnResult snResult);

    void onPaySnError(String msg);

    void onNoPayData();
}
