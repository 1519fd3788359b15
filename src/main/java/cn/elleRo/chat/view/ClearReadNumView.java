/*
 * Callback for the result or error message of clearing unread counts.
 */
package cn.elleRo.chat.view;

import cn.elleRo.chat.result.ClearUnreadResult;

public interface ClearReadNumView {

    void onSucClearReadNum(ClearUnreadResult result);

    void onErrorClearReadNum(String error);
}
