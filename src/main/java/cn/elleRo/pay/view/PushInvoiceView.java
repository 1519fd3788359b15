/*
 * Receives the outcome of pushing an invoice: no data, an error message, or a PushInvoiceResult.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.PushInvoiceResult;

public interface PushInvoiceView {
    void onNoPayData();

    void pushInvoiceError(String erro);

    void pushInvoiceSuccess(PushInvoiceResult pushInvoiceResult);
}
