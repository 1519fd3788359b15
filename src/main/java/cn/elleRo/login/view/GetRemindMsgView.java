/*
 * Delivers a list of remind-message entries on success, or an error message.
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.RemindMsgResult;

import java.util.List;

public interface GetRemindMsgView {
    void onSuccessful(List<RemindMsgResult.RemindMsgInfo> list);

    void onError(String msg);
}
