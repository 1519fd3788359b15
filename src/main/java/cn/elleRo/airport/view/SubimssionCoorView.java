/*
 * Callbacks receiving a SubmissionCoorResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.SubmissionCoorResult;

public interface SubimssionCoorView {
    void onSumibCoorSucc(SubmissionCoorResult result);
    void onSumibCoorError(String error);
}
