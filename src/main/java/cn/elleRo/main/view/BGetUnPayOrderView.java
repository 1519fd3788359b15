/*
 * Receives a BGetInPayOrderResult, an error string, or a separate string through onNoPayOrder.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.BGetInPayOrderResult;

public interface BGetUnPayOrderView {
    void sucPayOrder(BGetInPayOrderResult bGetInPayOrderResult);
    void erPayOrder(String err);
    void onNoPayOrder(String err);
}
