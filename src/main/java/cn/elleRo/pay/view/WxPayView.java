/*
 * Receives a Wx payment's outcome: a WxPayResult on success, a failure reason otherwise.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.WxPayResult;

public interface WxPayView {
    void onSuccessWx(WxPayResult wxPayResult);

    void onErrorWx(String reason);
}
