/*
 * Declares callbacks for a WorksDemoResult, an error message, or a no-data message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.WorksDemoResult;

public interface AirportWorkTypeView {
    void onSuccess(WorksDemoResult bean);

    void onError(String msg);

    void onNoData(String msg);
}
