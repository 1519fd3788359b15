/*
 * Four callbacks: a WorkDetailsResult, an error string, onNoData with a string, or onNoLog.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.WorkDetailsResult;

public interface WorkDetailsView {
    void succdetails(WorkDetailsResult result);
    void onerrordetails(String error);
    void onNoData(String error);
    void onNoLog();
}
