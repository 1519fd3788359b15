/*
 * Connects the screens to the chat HTTP endpoints and turns each response into a callback on the
 * matching view interface. Each method builds an Observable from ChatService and passes it to
 * ZhttpClient.call with a listener. A transport failure goes to the error callback with the
 * exception message. A response is routed by its code string: "200" means success, "201" means not
 * logged in, "204" means nothing found, and any other code sends the server's msg to the error
 * callback. Each method checks a different set of codes.
 */
package cn.elleRo.chat.model;

import cn.elleRo.chat.result.AddChatMsgResult;
import cn.elleRo.chat.result.ChatMsgResult;
import cn.elleRo.chat.result.ChatNotifiResult;
import cn.elleRo.chat.result.CreateChatResult;
import cn.elleRo.chat.view.AddChatMsgView;
import cn.elleRo.chat.view.ChatNotifiView;
import cn.elleRo.chat.view.CreateChatView;
import cn.elleRo.chat.view.GetChatMsgView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

import rx.Observable;

public class ChatModel {

    /**
     * Created once per ChatModel through ServerFactory and shared by all four calls.
     */
    ChatService chatService;

    public ChatModel() {
        chatService = ServerFactory.create(ChatService.class);
    }
    /**
     * 获取聊天列表
     */
    public void getChatNotifi(int page,String keyword,final ChatNotifiView chatNotifiView){
        // page and keyword are sent as query parameters of the list request.
        Observable<ChatNotifiResult> call = chatService.getChatNotifi(page,keyword);
        ZhttpClient.call(call, new ZhttpListener<ChatNotifiResult>() {
            @Override
            public void erro(Throwable e) {
                chatNotifiView.onErrorChatNotifi(e.getMessage());
            }

            @Override
            public void next(ChatNotifiResult chatNotifiResult) {
                String code = chatNotifiResult.getCode();
                if(code.equals("200")){
                    chatNotifiView.onSucChatNotifi(chatNotifiResult);
                }else if (code.equals("204")){
                    chatNotifiView.onNoChatNotifi();
                }else if (code.equals("201")){
                    chatNotifiView.onLogin();
                }else{
                    chatNotifiView.onErrorChatNotifi(chatNotifiResult.getMsg());
                }
            }
        });
    }



    /**
     * Only code "200" counts as success here. Every other code, including 201 and 204, goes to
     * onErChatCreate with the server's msg.
     */
    public void createChat(String chat_uid,String chat_type,final CreateChatView createChatView){
        Observable<CreateChatResult> call = chatService.createChat(chat_uid,chat_type);
        ZhttpClient.call(call, new ZhttpListener<CreateChatResult>() {
            @Override
            public void erro(Throwable e) {
                createChatView.onErChatCreate(e.getMessage());
            }

            @Override
            public void next(CreateChatResult createChatResult) {
                String code = createChatResult.getCode();
                if(code.equals("200")){
                    createChatView.onSucChatCreate(createChatResult);
                }else{
                    createChatView.onErChatCreate(createChatResult.getMsg());
                }
            }
        });
    }

    /**
     * Loads one page of messages for chatId. Code 201 calls onNoLogin, and code 204 calls NoNu
     * when the page has no messages.
     */
    public void getChatMsg(int page,String chatId,final GetChatMsgView getChatMsgView){
        Observable<ChatMsgResult> call = chatService.getChatMsg(page,chatId);
        ZhttpClient.call(call, new ZhttpListener<ChatMsgResult>() {
            @Override
            public void erro(Throwable e) {
                getChatMsgView.onErrorChatmsg(e.getMessage());
            }

            @Override
            public void next(ChatMsgResult chatMsgResult) {
                String code = chatMsgResult.getCode();
                if(code.equals("200")){
                    getChatMsgView.onSucChatMsg(chatMsgResult);
                }else if(code.equals("201")){
                    getChatMsgView.onNoLogin();
                }else if(code.equals("204")){
                    getChatMsgView.NoNu();
                }else{
                    getChatMsgView.onErrorChatmsg(chatMsgResult.getMsg());

                }
            }
        });
    }

    /**
     * Sends content to the chat chatId. There is no 204 branch, so a 204 response goes to
     * onErrorAddMsg.
     */
    public void addMsgChat(String chatId,String content,final AddChatMsgView addChatMsgView){
        Observable<AddChatMsgResult> call = chatService.addChatMsg(chatId,content);
        ZhttpClient.call(call, new ZhttpListener<AddChatMsgResult>() {
            @Override
            public void erro(Throwable e) {
                addChatMsgView.onErrorAddMsg(e.getMessage());
            }

            @Override
            public void next(AddChatMsgResult addChatMsgResult) {
                String code = addChatMsgResult.getCode();
                if(code.equals("200")){
                    addChatMsgView.onSucAddMsg(addChatMsgResult);
                }else if(code.equals("201")){
                    addChatMsgView.onNoLogin();
                }else{
                    addChatMsgView.onErrorAddMsg(addChatMsgResult.getMsg());
                }
            }
        });
    }

}
