/*
 * Callbacks from ChatModel.getChatNotifi for success, an error text, an empty list on code 204 and
 * a login request on 201.
 */
package cn.elleRo.chat.view;

import cn.elleRo.chat.result.ChatNotifiResult;

public interface ChatNotifiView {
    void onSucChatNotifi(ChatNotifiResult chatNotifiResult);
    void onErrorChatNotifi(String msg);
    void onNoChatNotifi();
    void onLogin();

}
