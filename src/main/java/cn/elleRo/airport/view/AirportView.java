/*
 * The success callback passes a List of MatchResult.DataBean entries; the error and no-data
 * callbacks each take a message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.MatchResult;

import java.util.List;

public interface AirportView {

    void onSuccess(List<MatchResult.DataBean> dataBean);

    void onError(String msg);

    void onNoData(String msg);
}
