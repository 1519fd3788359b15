/*
 * Receives the outcome of loading an InvolicedLogResult: no data, an error reason, or the loaded
 * result.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.InvolicedLogResult;

public interface GetInvolicedLogView {
    void onNoPayData();
    void getInvolicedLogError(String reason);
    void getInvolicedLogSuccess(InvolicedLogResult involicedLogResult);
}
