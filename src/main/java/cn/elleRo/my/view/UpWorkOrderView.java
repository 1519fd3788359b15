package cn.elleRo.my.view;

import cn.elleRo.my.result.UpWorkOrderResult;

/**
 * Meeting appeal (work order) submit.
 */
public interface UpWorkOrderView {
    void onSucWorkOrder(UpWorkOrderResult upWorkOrderResult);
    void onErrorWorkOrder(String msg);
}
