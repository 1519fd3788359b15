/*
 * Implementers receive either a MessageLeaveResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.MessageLeaveResult;

public interface MessageLeaveView {
    void sucMessageLeave(MessageLeaveResult leaveResult);
    void erMessageLeave(String msg);
}
