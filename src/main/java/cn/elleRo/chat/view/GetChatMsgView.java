/*
 * Callbacks from ChatModel.getChatMsg. NoNu is called on code 204, and onNoLogin is called on 201.
 */
package cn.elleRo.chat.view;

import cn.elleRo.chat.result.ChatMsgResult;

public interface GetChatMsgView {
    void onSucChatMsg(ChatMsgResult chatMsgResult);
    void onErrorChatmsg(String msg);
    void NoNu();
    void onNoLogin();
}
