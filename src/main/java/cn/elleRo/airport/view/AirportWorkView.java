/*
 * Declares callbacks for a whole WorksResult, an error message, or a no-data message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.WorksResult;

public interface AirportWorkView {

    void onSuccess(WorksResult beans);

    void onError(String msg);

    void onNoData(String msg);
}
