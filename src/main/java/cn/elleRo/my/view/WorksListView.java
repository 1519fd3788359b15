/*
 * Callbacks carrying a MyWorkListResult, an error message, or a no-data message.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.MyWorkListResult;

public interface WorksListView {
    void ongetWorkList(MyWorkListResult workListResult);
    void onError(String msg);
    void onNoData(String msg);
}
