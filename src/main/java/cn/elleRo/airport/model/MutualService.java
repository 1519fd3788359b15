/*
 * Declares the Retrofit endpoints behind MutualConcernModel. Each method maps to one path relative
 * to the Retrofit base URL and returns an RxJava 1 Observable of a result type. GET methods carry
 * their arguments as @Query parameters. @FormUrlEncoded POST methods send them as @Field form
 * pairs, and Retrofit requires that annotation whenever @Field is used. The strings inside the
 * annotations are the wire names, so renaming a Java parameter changes nothing on the wire, while
 * editing an annotation string changes the request. spread and spreadjldn share one path and
 * differ only in the fields sent.
 */
package cn.elleRo.airport.model;

import cn.elleRo.airport.result.AddLabelResult;
import cn.elleRo.airport.result.AddSubscribeResult;
import cn.elleRo.airport.result.AddgroupMsgResult;
import cn.elleRo.airport.result.AllGroupAtResult;
import cn.elleRo.airport.result.DeleteGMsgResult;
import cn.elleRo.airport.result.DeleteLabelResult;
import cn.elleRo.airport.result.GetAutorResult;
import cn.elleRo.airport.result.GetMylabelResult;
import cn.elleRo.airport.result.GetTopicUserResult;
import cn.elleRo.airport.result.GroupHotMsgResult;
import cn.elleRo.airport.result.GroupMsgResult;
import cn.elleRo.airport.result.InterestListResult;
import cn.elleRo.airport.result.KickOutResult;
import cn.elleRo.airport.result.ModifySubPrice;
import cn.elleRo.airport.result.MutualResult;
import cn.elleRo.airport.result.PromoteAllResult;
import cn.elleRo.airport.result.RankingResult;
import cn.elleRo.airport.result.RecomFollwResult;
import cn.elleRo.airport.result.ShareContantResult;
import cn.elleRo.airport.result.SpreadResult;
import cn.elleRo.airport.result.TopicNumResult;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.result.UserLabelLikeResult;
import cn.elleRo.airport.result.WorkTopicIndexResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Package-private, so only this package can name the type; ServerFactory.create receives its Class
 * object to build the proxy. Retrofit Observables send nothing until subscribed, so calling a
 * method here only prepares a request.
 */
interface MutualService {
    //我的互关
    @GET("commonApi/users/my_mutual")
    Observable<MutualResult> getMyMutual(@Query("page") int page,
                                         @Query("keyword")String keyword);
    //推广
    @GET("airport/spread/get_spread_data")
    Observable<PromoteAllResult> getAllPro(@Query("type") String type);
    //spread推广
    @FormUrlEncoded
    @POST("airport/spread/spread")
    Observable<SpreadResult> spread(@Field("spread_type") String spreadType,@Field("spread_id") String spreadId,@Field("type") String type,
                                    @Field("cate_ids") String cateIds,@Field("sex") String sex, @Field("province_ids") String provinceIds,
                                    @Field("num") int num);
    //定向投放
    @FormUrlEncoded
    @POST("airport/spread/spread")
    Observable<SpreadResult> spreadjldn(@Field("spread_type") String spreadType, @Field("spread_id") String spreadId, @Field("type") String type,
                                      @Field("num") int num);
    //添加自定义标签
    @FormUrlEncoded
    @POST("commonApi/label/add_user_label")
    Observable<AddLabelResult> addlabel(@Field("name") String name);
    //删除标签
    @FormUrlEncoded
    @POST("commonApi/label/del_user_label")
    Observable<DeleteLabelResult> deletelabel(@Field("label_id") String labelId);
    //获取某人的标签
    @GET("commonApi/label/get_user_label")
    Observable<GetMylabelResult> getUserLabel(@Query("uid") String uid,@Query("type") String type);
    //添加标签点赞
    @FormUrlEncoded
    @POST("commonApi/label/add_label_like")
    Observable<UserLabelLikeResult> labelLike(@Field("user_label_id") String userLabelId);
    //添加订阅
    @FormUrlEncoded
    @POST("commonApi/subscribe/add_subscribe")
    Observable<AddSubscribeResult> addSubscribe(@Field("sub_uid") String subUid, @Field("sub_type") String subType);
    //修改订阅价格
    @FormUrlEncoded
    @POST("commonApi/subscribe/up_subscribe_price")
    Observable<ModifySubPrice> modifySub(@Field("subscribe_price") String subscribePrice);
    //获取关注用户列表
    @GET("commonApi/interest/get_interest_user")
    Observable<InterestListResult> getInterestList(@Query("uid") String uid,@Query("user_type") String userType,
                                                   @Query("page") int page);
    //获取话题参与人数
    @GET("airport/topic/get_topic_num")
    Observable<TopicNumResult> getTopicnum(@Query("topic_id") String topicId,@Query("type") String type);
    //获取话题名称
    @GET("airport/topic/get_topics")
    Observable<TopiceNameResult> getTopicName(@Query("keyword") String keyword, @Query("type") String type, @Query("page") int page, @Query("show_type") String showType);
    //作者推广
    @GET("airport/course/get_author")
    Observable<GetAutorResult> getAutor(@Query("type") String type,@Query("page") int page);

    //排行榜
    @GET("commonApi/group/get_group_user_ranking")
    Observable<RankingResult> rangking(@Query("group_id") String groupId);
    //群组消息列表
    @GET("commonApi/group/get_group_msg")
    Observable<GroupMsgResult> getGroupMsg(@Query("group_id") String groupId,@Query("page") int page);
    //添加群组消息
    @FormUrlEncoded
    @POST("commonApi/group/add_group_msg")
    Observable<AddgroupMsgResult> addGroupMsg(@Field("group_id") String groupId, @Field("content") String content, @Field("p_id") String pId);
    //移出群组
    @GET("commonApi/group/out_group")
    Observable<KickOutResult> kickout(@Query("group_id") String groupId, @Query("uid")String uid, @Query("user_type") String user_type);
    //分享内容
    @FormUrlEncoded
    @POST("commonApi/share/share_content")
    Observable<ShareContantResult> shareContant(@Field("share_type") String shareType, @Field("share_id") String shareId);
    //推荐关注
    @GET("commonApi/group/recommend_follow")
    Observable<RecomFollwResult> recomfollow(@Query("group_id") String groupId);
    //个人中心关注
    @FormUrlEncoded
    @POST("commonApi/users/users_follow")
    Observable<AllGroupAtResult> allGroupAttention(@Field("follow_uid_type") String followUidType);
    //热门留言
    @GET("commonApi/group/get_group_hot_msg")
    Observable<GroupHotMsgResult> grouphotmsg(@Query("group_id") String groupId);

    /**
     * Form POST of a single msg_id. deleteGmsg treats only code "200" from this endpoint as
     * success.
     */
    @FormUrlEncoded
    @POST("commonApi/group/del_group_msg")
    Observable<DeleteGMsgResult> deleteMsg(@Field("msg_id") String msgId);
    //获取讨论话题的人列表
    @GET("airport/topic/get_topic_users")
    Observable<GetTopicUserResult> getTopicUser(@Query("topic_id") String topicId, @Query("page") int page);

    /**
     * Paged topic listing. Retrofit omits a null keyword from the query string, and the model maps
     * a "204" from this endpoint to the view's OnNo callback.
     */
    @GET("airport/topic/get_works_topics_index")
    Observable<WorkTopicIndexResult> workTopicsIndex(@Query("page") int page, @Query("keyword") String keyword);
}
