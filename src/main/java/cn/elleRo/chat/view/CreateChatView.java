/*
 * Callbacks from ChatModel.createChat for success with the result, or an error message for any
 * other outcome.
 */
package cn.elleRo.chat.view;

import cn.elleRo.chat.result.CreateChatResult;

public interface CreateChatView {
    void onSucChatCreate(CreateChatResult createChatResult);
    void onErChatCreate(String msg);
}
