/*
 * Callbacks that hand over a MyCollectpostResult, an error message, or a no-data message.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.MyCollectpostResult;

public interface MyCollectMatchView {
    void onSuccessmatch(MyCollectpostResult postResult);
    void onError(String msg);
    void onNoData(String msg);
}
