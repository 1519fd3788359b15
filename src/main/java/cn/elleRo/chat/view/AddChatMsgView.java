/*
 * Callbacks that ChatModel.addMsgChat uses to report a sent message, a failure text or a
 * not-logged-in response.
 */
package cn.elleRo.chat.view;

import cn.elleRo.chat.result.AddChatMsgResult;

public interface AddChatMsgView {
    void onErrorAddMsg(String msg);
    void onSucAddMsg(AddChatMsgResult addChatMsgResult);
    void onNoLogin();
}
