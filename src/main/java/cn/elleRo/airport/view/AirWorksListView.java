/*
 * The success callback passes a List of WorksResult.DataBean items, not a whole result object; the
 * error and no-data callbacks each take a message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.WorksResult;

import java.util.List;

public interface AirWorksListView {
    void onSuccessWork(List<WorksResult.DataBean> dataBeans);
    void onErrorWork(String msg);

    void onNoDataWork(String msg);
}
