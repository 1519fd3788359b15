/*
 * Callbacks deliver a GetMeetEvaluateResult, a String error, or the argument-less onNoMeetEvaluate
 * signal.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.GetMeetEvaluateResult;

public interface GetMeetEvaluateView {
    void sucMeetEvaluate(GetMeetEvaluateResult getMeetEvaluateResult);
    void errorMeetEvaluate(String error);
    void onNoMeetEvaluate();
}
