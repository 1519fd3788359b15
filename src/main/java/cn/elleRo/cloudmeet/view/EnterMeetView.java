/*
 * Callbacks report either an EnterMeetResult or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.EnterMeetResult;

public interface EnterMeetView {
    void onEnterMeetSuc(EnterMeetResult enterMeetResult);
    void onEnterMeetEr(String error);
}
