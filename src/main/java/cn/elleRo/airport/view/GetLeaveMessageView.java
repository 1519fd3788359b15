/*
 * Implementers receive either a GetLeaveMessageResult or an error message passed to
 * oonErMessageLeave.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetLeaveMessageResult;

public interface GetLeaveMessageView {
    void onSucMessageLeave(GetLeaveMessageResult result);

    void oonErMessageLeave(String msg);
}
