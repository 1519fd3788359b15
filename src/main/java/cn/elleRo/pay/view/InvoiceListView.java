/*
 * Receives an invoice list load's outcome: no data, an error reason, or an InvolicedLogResult.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.InvolicedLogResult;

public interface InvoiceListView {
    void onNoPayData();
    void onInvoiceListError(String reason);
    void onInvoiceListSuccess(InvolicedLogResult involicedLogResult);
}
