/*
 * Callbacks for a balance log request: an error message, the loaded log, or no payment data.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.MyBalanceLogRESULT;

public interface MyBalanceLogView {

    void onMyBalanceLogError(String msg);

    void onMyBalanceLogSuccess(MyBalanceLogRESULT myBalanceLogRESULT);

    void onNoPayData();
}
