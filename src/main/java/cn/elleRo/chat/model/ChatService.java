/*
 * Declares the four chat endpoints as a Retrofit interface, each returning an RxJava Observable of
 * its result type. The conversation list and message fetches are GET requests with query
 * parameters. Creating a chat and sending a message are form-encoded POST requests whose values
 * travel as form fields.
 */
package cn.elleRo.chat.model;

import cn.elleRo.chat.result.AddChatMsgResult;
import cn.elleRo.chat.result.ChatMsgResult;
import cn.elleRo.chat.result.ChatNotifiResult;
import cn.elleRo.chat.result.CreateChatResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ChatService {
    /**
     * 获取聊天列表
     *
     */
    @GET("commonApi/chat/get_chat_list")
    Observable<ChatNotifiResult> getChatNotifi(@Query("page") int page, @Query("keyword") String keyword);

    @FormUrlEncoded
    @POST("commonApi/chat/creat_chat")
    Observable<CreateChatResult> createChat(@Field("chat_uid") String chat_uid, @Field("chat_type") String chat_type);

    /**
     * page selects which page of messages to return for the chat given by chat_id.
     */
    @GET("commonApi/chat/get_chat_msg")
    Observable<ChatMsgResult> getChatMsg(@Query("page") int page, @Query("chat_id") String chat_id);

    @FormUrlEncoded
    @POST("commonApi/chat/add_chat_msg")
    Observable<AddChatMsgResult> addChatMsg(@Field("chat_id") String chat_id, @Field("content") String content);
}
