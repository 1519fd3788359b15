/*
 * Callback for the result or error message of deleting chat messages.
 */
package cn.elleRo.chat.view;

import cn.elleRo.chat.result.DelChatMsgResult;

public interface DelChatMsgView {

    void onSucDelMsg(DelChatMsgResult result);

    void onErrorDelMsg(String error);
}
