/*
 * Declares the HTTP API that the airport section of the app calls through Retrofit. Retrofit turns
 * each abstract method into one request against a path relative to the configured base URL, and
 * converts the reply into the result type inside the Observable. GET methods put their arguments
 * in the query string. POST methods marked FormUrlEncoded send their arguments as a form body. The
 * interface holds no state, so calls can be made in any order, and with Retrofit's RxJava adapter
 * no request is sent until the returned Observable is subscribed.
 */
package cn.elleRo.airport.model;

import cn.elleRo.airport.result.AirAddIntegerResult;
import cn.elleRo.airport.result.AirGetJobResult;
import cn.elleRo.airport.result.AirMesCenterResult;
import cn.elleRo.airport.result.AirQucikCResult;
import cn.elleRo.airport.result.AirQuickBResult;
import cn.elleRo.airport.result.AirRedMesResult;
import cn.elleRo.airport.result.AllTagResult;
import cn.elleRo.airport.result.AllViewEvaluResult;
import cn.elleRo.airport.result.AllattrUserResult;
import cn.elleRo.airport.result.CreateGroupResult;
import cn.elleRo.airport.result.DailyLimitResult;
import cn.elleRo.airport.result.DeleteEvalueResult;
import cn.elleRo.airport.result.DeleteViewPointResult;
import cn.elleRo.airport.result.DeleteWorkMentionRl;
import cn.elleRo.airport.result.DesdetailResult;
import cn.elleRo.airport.result.DesignTopicResult;
import cn.elleRo.airport.result.DesignViewResult;
import cn.elleRo.airport.result.EvaluResult;
import cn.elleRo.airport.result.GetLeaveMessageResult;
import cn.elleRo.airport.result.GroupDesResult;
import cn.elleRo.airport.result.GroupHotResult;
import cn.elleRo.airport.result.GroupListHeadResult;
import cn.elleRo.airport.result.GroupListResult;
import cn.elleRo.airport.result.InviteGroupResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.MatchResult;
import cn.elleRo.airport.result.MessageLeaveResult;
import cn.elleRo.airport.result.MyGroupInvitationResult;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.PostDesignResult;
import cn.elleRo.airport.result.ProInfoResult;
import cn.elleRo.airport.result.SpecialDetailResult;
import cn.elleRo.airport.result.SpecialIndexResult;
import cn.elleRo.airport.result.UserRongDesResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.ViewEvaluDeleteResult;
import cn.elleRo.airport.result.ViewReplyEvaluResult;
import cn.elleRo.airport.result.WorkDetailsResult;
import cn.elleRo.airport.result.WorksDemoResult;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.main.result.EmptyResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Several methods share one path but differ in their parameters and result types, so the server
 * tells them apart by type, select_type and the other values. For example, airport/works/index
 * backs ListWork, getOtherWorks, getWorks and getWorksair, and airport/viewPoint/index backs
 * getAllView and getAllTopicView. Retrofit leaves out any query or field that is null, but an int
 * page is always sent: getMyHotCroup(2, null) requests get_all_groups?page=2. inviteGroup is
 * overloaded: (int, String) lists users to invite by GET, and three Strings send an invite by
 * POST. The interface is package-private.
 */
interface AirportService {


    /**
     * 赛车热门列表
     */
    @GET("airport/matchRank/index")
    Observable<MatchResult> getContent(@Query("type") int type,
                                       @Query("page") int page,
                                       @Query("keyword") String keyword,
                                       @Query("cate_id") String cate_id,
                                       @Query("select_type") String select_type,
                                       @Query("province") String province,
                                       @Query("city") String city);


    /**
     * 设置加急接口
     */
    @GET("airport/matchRank/match_urgent")
    Observable<EmptyResult> getEx(@Query("type") String type,
                                  @Query("match_id") String match_id);

    /**
     * 点赞接口
     */
    @GET("airport/matchRank/match_like")
    Observable<EmptyResult> likes(@Query("type") String type,
                                  @Query("match_id") String match_id);


    /**
     * 收藏接口
     */
    @GET("airport/matchRank/match_collect")
    Observable<EmptyResult> collect(@Query("type") String type,
                                    @Query("match_id") String match_id);


    /**
     * 参赛列表接口
     */
    @GET("airport/matchRank/index")
    Observable<MatchResult> getComperlist(@Query("type") String type,
                                          @Query("page") int page,
                                          @Query("uid") String uid);


    /**
     * 扫码后上传机场的信息
     */

    @POST("cApi/users/leave_message")
    @FormUrlEncoded
    Observable<MessageLeaveResult> addLeaveMessage(@Field("to_uid") String toUid,
                                                   @Field("to_type") String toType,
                                                   @Field("content") String content);

    /**
     * 扫过码之后返回给移动端一条留言
     */
    @GET("cApi/users/get_leave_message")
    Observable<GetLeaveMessageResult> getLeaveMessage(@Query("leave_massage_id") String leaveMassageId);

    /**
     * 通过公司Id获得pdf
     */
    @GET("bApi/company/showFileCover")
    Observable<AirQuickBResult> getQuickB(@Query("cmatch_id") String cmatch_id);

    /**
     * 移动端通过工种Id获得pdf
     */
    @GET("cApi/index/archives")
    Observable<AirQucikCResult> getQuickC(@Query("bmatch_id") String bmatch_id);

    /**
     * 移动端获得红色点条件接口
     */
    @GET("airport/notice/index")
    Observable<AirRedMesResult> getRedmes();

    /**
     * 消息中心的消息列表
     */
    @GET("airport/notice/notice_list")
    Observable<AirMesCenterResult> getMesCenter(@Query("type") String type,
                                                           @Query("page") int page,
                                                           @Query("LNG") String lng);

    /**
     * 绑定消息推送的设备id
     */
    @POST("airport/notice/bind_client_id")
    @FormUrlEncoded
    Observable<EmptyResult> binddevice(@Field("client_id") String clientId);

    /**
     * 专题接口
     */
    @GET("airport/special/index")
    Observable<SpecialIndexResult> getSpecialIndex(@Query("page") int page,
                                                    @Query("keyword") String keyword,
                                                    @Query("cate_id") String cateId);

    /**
     * 专题接口详情
     */
    @GET("airport/special/special_detail")
    Observable<SpecialDetailResult> getSpecialDetail(@Query("special_id") String specialId);

    /**
     * 获取板块接口
     */
    @GET("cApi/index/opt_position")
    Observable<AirGetJobResult> getJobTitles(@Query("pid") String pid);

    /**
     * 获得用户的个人首页
     */
    @GET("commonApi/group/get_user_info")
    Observable<UserRongDesResult> getUserDes(@Query("rc_user_id") String rc_user_id);


    /**
     * 是否开通网站
     */
    @GET("commonApi/media/is_open_website")
    Observable<IsOpenWebSiteResult> isopenWebSit();

    /**
     * 同步2d3d图
     */
    @GET("commonApi/media/point_sync")
    Observable<PointSyncResult> pointSyncWeb(@Query("point_id") String point_id);


    /**
     * 每日限制
     */
    @GET("airport/works/daily_limit")
    Observable<DailyLimitResult> dailyLimit(@Query("user_type") String user_type);


    /**
     * 展示自己的作品
     */
    @GET("airport/works/index")
    Observable<WorksResult> ListWork(@Query("page") int page,
                                      @Query("type") String type,
                                      @Query("select_type") String select_type);

    /**
     * 展示其他人的作品
     */
    @GET("airport/works/index")
    Observable<WorksResult> getOtherWorks(@Query("page") int page,
                                           @Query("type") String type,
                                           @Query("uid") String uid,
                                           @Query("select_type") String select_type);


    /**
     * 展示所有的作品
     */
    @GET("airport/works/index")
    Observable<WorksDemoResult> getWorksair(@Query("page") int page,
                                               @Query("type") String type,
                                               @Query("keyword") String keyword,
                                               @Query("cate_id") String cateId,
                                               @Query("select_type") String select_type,
                                               @Query("topic_id") String topic_id,
                                               @Query("group_id") String group_id);


    /**
     * 发布方案接口
     */
    @POST("airport/works/works_add")
    @FormUrlEncoded
    Observable<AirAddIntegerResult> postAirWork(@Field("title") String title,
                                             @Field("imgs") String imgs,
                                             @Field("cate_id") String cate_id,
                                             @Field("topic_name") String topic_name,
                                             @Field("is_original") String is_original,
                                             @Field("is_portfolio") String is_portfolio,
                                             @Field("is_works_list") String is_works_list,
                                             @Field("source") String source,
                                             @Field("type") String type,
                                             @Field("mention_uid_type") String mention_uid_type);
    /**
     * 所有作品的
     */
    @GET("airport/works/index")
    Observable<WorksResult> getWorks(@Query("page") int page,
                                      @Query("type") String type,
                                      @Query("keyword") String keyword,
                                      @Query("cate_id") String cateId,
                                      @Query("select_type") String select_type,
                                      @Query("topic_id") String topic_id,
                                      @Query("group_id") String group_id);

    /**
     * 作品的详情评论列表
     */
    @GET("airport/works/get_works_evalute")
    Observable<EvaluResult> getComment(@Query("page") int page,
                                       @Query("works_id") String works_id);

    /**
     * 发表作品评论
     */
    @POST("airport/works/works_evaluate")
    @FormUrlEncoded
    Observable<EmptyResult> postComment(@Field("works_id") String works_id,
                                        @Field("content") String content,
                                        @Field("reply_evalu_id") String reply_evalu_id);


    /**
     * 获得讨论组的详情
     */
    @GET("commonApi/group/groups_info")
    Observable<GroupDesResult> getCroupDes(@Query("group_id") String group_id);



    /**
     * 获取群聊成员
     */
    @GET("commonApi/group/get_group_users")
    Observable<GroupListHeadResult> getGroupHead(@Query("group_id") String group_id,
                                          @Query("page") String page,
                                          @Query("keyword") String keyword);
    /**
     * Hits the same endpoint as getGroupHead, but page is an int, so it is always written as
     * decimal text: page 3 becomes page=3. getGroupHead, by contrast, takes page as a String and
     * drops the parameter when that String is null. In both methods a null keyword is left out.
     */
    @GET("commonApi/group/get_group_users")
    Observable<GroupListHeadResult> getGroupHeadpage(@Query("group_id") String group_id,
                                                 @Query("page") int page,
                                                 @Query("keyword") String keyword);

    /**
     * 设置群聊资料
     */
    @GET("commonApi/group/update_group")
    Observable<EmptyResult> modifyGroup(@Query("group_id") String group_id,
                                      @Query("type") String type,
                                      @Query("value") String value);

    /**
     * 申请加入讨论组
     */
    @POST("commonApi/group/join_group")
    @FormUrlEncoded
    Observable<EmptyResult> joinGroup(@Field("group_id") String group_id,
                                       @Field("source") String source);

    /**
     * 讨论组退群
     */
    @GET("commonApi/group/quit_group")
    Observable<EmptyResult> quitGrouo(@Query("group_id") String group_id);


    /**
     * 讨论组解散
     */
    @GET("commonApi/group/dismiss_group")
    Observable<EmptyResult> dismissGroup(@Query("group_id") String group_id);

    /**
     * 获取我的邀请
     */
    @GET("commonApi/group/get_group_invite")
    Observable<MyGroupInvitationResult> getMyGroupInvite();


    /**
     * 获取群聊列表
     */
    @GET("commonApi/group/get_all_groups")
    Observable<GroupListResult> getMyCroup(@Query("page") int page,
                                     @Query("keyword") String keyword,
                                     @Query("cate_id") String cate_id,
                                     @Query("uid_type") String uid_type,
                                     @Query("select_type") String select_type,
                                     @Query("uid") String uid,
                                     @Query("user_type") String user_type);
    /**
     * 热门群聊
     */
    @GET("commonApi/group/get_all_groups")
    Observable<GroupListResult> getMyHotCroup(@Query("page") int page,
                                          @Query("select_type") String select_type);

    /**
     * 获取推荐群聊
     */
    @GET("commonApi/group/get_recommend_groups")
    Observable<GroupHotResult> groupHot(@Query("group_id") String group_id,
                                        @Query("page") int page);

    /**
     * 获取邀请好友接口
     */
    @GET("commonApi/group/get_inviter_user")
    Observable<InviteGroupResult> inviteGroup(@Query("page") int page,
                                              @Query("group_id") String group_id);

    /**
     * 邀请好友加入群聊接口
     */
    @POST("commonApi/group/add_group_invite")
    @FormUrlEncoded
    Observable<EmptyResult> inviteGroup(@Field("group_id") String group_id,
                                     @Field("uid") String uid,
                                     @Field("user_type") String user_type);


    /**
     * 同意并拒绝邀请加入群聊接口
     */
    @GET("commonApi/group/update_group_invite")
    Observable<EmptyResult> upGroupinvite(@Query("group_id") String group_id,
                                        @Query("status") String status);

    /**
     * 创建讨论组接口
     */
    @POST("commonApi/group/create_group")
    @FormUrlEncoded
    Observable<CreateGroupResult> createGroup(@Field("group_name") String group_name,
                                              @Field("group_img") String group_img,
                                              @Field("cover_img") String cover_img,
                                              @Field("group_desc") String group_desc,
                                              @Field("open_type") String open_type,
                                              @Field("cate_id") String cate_id,
                                              @Field("fans_name") String fans_name);


    /**
     * 其他用户的详情
     */
    @GET("cApi/users/get_user_homepage")
    Observable<OtherUserResult> getOtehrUser(@Query("uid") String uid,
                                           @Query("type") String type,
                                           @Query("show_type") String show_type);

    /**
     * 作品删除
     */
    @POST("airport/works/works_del")
    @FormUrlEncoded
    Observable<EmptyResult> deleteWork(@Field("works_id") String works_id);

    /**
     * 删除作品评论
     */
    @POST("airport/works/works_evaluate_del")
    @FormUrlEncoded
    Observable<DeleteEvalueResult> deleteevalue(@Field("evalu_id") String evalu_id);


    /**
     * 展示所有的设计点的
     */
    @GET("airport/viewPoint/index")
    Observable<DesignViewResult> getAllView(@Query("page") int page,
                                             @Query("type") String type,
                                             @Query("keyword") String keyword,
                                             @Query("cate_id") String cateId,
                                             @Query("tags_code") String tags_code,
                                             @Query("select_type") String select_type,
                                             @Query("topic_id") String topic_id,
                                             @Query("group_id") String group_id);

    /**
     * 创建设计点的
     */
    @POST("airport/viewPoint/point_add")
    @FormUrlEncoded
    Observable<PostDesignResult> postAddDesignView(@Field("title") String title,
                                                   @Field("cover_img") String cover_img,
                                                   @Field("cate_id") String cate_id,
                                                   @Field("status") String status,
                                                   @Field("content") String content);

    /**
     * 编辑设计点的
     */
    @POST("airport/viewPoint/point_edit_post")
    @FormUrlEncoded
    Observable<PostDesignResult> postEditDesignView(@Field("point_id") String point_id,
                                                    @Field("title") String title,
                                                    @Field("cover_img") String cover_img,
                                                    @Field("cate_id") String cate_id,
                                                    @Field("tags_code") String tags_code,
                                                    @Field("content") String content,
                                                    @Field("status") String status);
    /**
     * 话题点的
     */
    @GET("airport/viewPoint/index")
    Observable<DesignTopicResult> getAllTopicView(@Query("page") int page,
                                                   @Query("type") String type,
                                                   @Query("keyword") String keyword,
                                                   @Query("cate_id") String cateId,
                                                   @Query("tags_code") String tags_code,
                                                   @Query("select_type") String select_type,
                                                   @Query("topic_id") String topic_id,
                                                   @Query("group_id") String group_id);

    /**
     * 删除设计点的接口
     */
    @POST("airport/viewPoint/point_del")
    @FormUrlEncoded
    Observable<DeleteViewPointResult> deleteViewPoint(@Field("point_id") String point_id);

    /**
     * 设计点的评论
     */
    @GET("airport/viewPoint/get_point_evalu")
    Observable<AllViewEvaluResult> getAllViewEvalu(@Query("page") int page,
                                                    @Query("point_id") String point_id);

    /**
     * 回复设计点评论
     */
    @POST("airport/viewPoint/point_evalu")
    @FormUrlEncoded
    Observable<ViewReplyEvaluResult> postViewEvalue(@Field("point_id") String point_id,
                                                     @Field("content") String content,
                                                     @Field("reply_evalu_id") String reply_evalu_id);

    /**
     * Deletes one comment on a design point, by its evalu_id.
     */
    @POST("airport/viewPoint/point_evalu_del")
    @FormUrlEncoded
    Observable<ViewEvaluDeleteResult> viewEvaluDelete(@Field("evalu_id") String evalu_id);

    /**
     * 收藏设计点
     */
    @POST("airport/viewPoint/point_collect")
    @FormUrlEncoded
    Observable<ViewCollectResult> viewCollect(@Field("point_id") String point_id);

    /**
     * 设计点的详情
     */
    @GET("airport/viewPoint/point_detail")
    Observable<DesdetailResult> getdesDetail(@Query("point_id") String point_id);

    /**
     * 设置公开类型接口
     */
    @POST("airport/matchRank/match_open_type")
    @FormUrlEncoded
    Observable<EmptyResult> postAiropenType(@Field("type") String type,
                                            @Field("match_id") String match_id,
                                            @Field("open_type") String open_type);

    /**
     * 删除作品提及关系
     */
    @GET("airport/works/del_works_mention")
    Observable<DeleteWorkMentionRl> deleteWorkMention(@Query("works_id") String works_id);


    /**
     * 获得所有公开用户
     */
    @GET("commonApi/index/get_all_attr_user")
    Observable<AllattrUserResult> getAllattrUser(@Query("page") int page,
                                                  @Query("user_type") String user_type);

    /**
     * 获得所有的话题
     */
    @GET("airport/viewPoint/get_tags")
    Observable<AllTagResult> getAllTag(@Query("type") String type);

    /**
     * 举报
     */
    @POST("commonApi/report/add_report")
    @FormUrlEncoded
    Observable<EmptyResult> report(@Field("type") String type,
                                   @Field("type_id") String typeId,
                                   @Field("content") String content);

    /**
     * 获得工程的详情
     */
    @GET("commonApi/project/get_project_info")
    Observable<ProInfoResult> getProInfo(@Query("project_id") String project_id);

    /**
     * 获得作品详情
     */
    @GET("airport/works/works_detail")
    Observable<WorkDetailsResult> wokerdetailes(@Query("works_id") String works_id);

    /**
     * 作品收藏
     */
    @POST("airport/works/works_collect")
    @FormUrlEncoded
    Observable<EmptyResult> postWokes_collect(@Field("works_id") String works_id,
                                              @Field("user_type") String user_type);

}
