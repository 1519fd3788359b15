/*
 * Receives an Alipay payment's outcome: a result on success, a failure reason otherwise.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.AliPayResult;

public interface AliPayView {
    void onSuccessAli(AliPayResult aliPayResult);

    void onErrorAli(String reason);
}
