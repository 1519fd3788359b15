/*
 * Declares four callbacks: an OtherUserResult, a no-data message string, onNoLog with no argument,
 * and an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.OtherUserResult;

public interface OtherUserView {
    void onUserContant(OtherUserResult result);
    void onNoData(String msg);
    void onNoLog();
    void onError(String msg);
}
