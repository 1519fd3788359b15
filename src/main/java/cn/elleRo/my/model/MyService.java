/*
 * Declares the HTTP endpoints of the personal-centre screens as a Retrofit interface. Each method
 * returns an RxJava Observable of a parsed result type. Nothing is sent until something
 * subscribes, and each subscription sends the request again. Paths are relative to the Retrofit
 * base URL and are grouped under the cApi, bApi, commonApi and airport prefixes. GET methods pass
 * their arguments as URL query parameters. POST methods that carry arguments send them as a
 * url-encoded form body.
 */
package cn.elleRo.my.model;

import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.my.result.AddUserAwardsResult;
import cn.elleRo.my.result.AddUserCooperateResult;
import cn.elleRo.my.result.AddUserEvResult;
import cn.elleRo.my.result.AgreementResult;
import cn.elleRo.my.result.AllGradeResult;
import cn.elleRo.my.result.AssistantSettingResult;
import cn.elleRo.my.result.CommentDetailResult;
import cn.elleRo.my.result.DelUserCooperateResult;
import cn.elleRo.my.result.DelUserEvaluateResult;
import cn.elleRo.my.result.DeleteAwardsResult;
import cn.elleRo.my.result.FollowResult;
import cn.elleRo.my.result.GetAwards;
import cn.elleRo.my.result.GetIdentityExResult;
import cn.elleRo.my.result.GetRechargeInResult;
import cn.elleRo.my.result.GetUserEvaluateResult;
import cn.elleRo.my.result.GetlateMeetResult;
import cn.elleRo.my.result.InviteCodeResult;
import cn.elleRo.my.result.ModifySubResult;
import cn.elleRo.my.result.MyCollectPointReuslt;
import cn.elleRo.my.result.MyCollectWorkResult;
import cn.elleRo.my.result.MyCollectpostResult;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.my.result.MyFollowFunsResult;
import cn.elleRo.my.result.MyRankingResult;
import cn.elleRo.my.result.MySubResult;
import cn.elleRo.my.result.MyWorkListResult;
import cn.elleRo.my.result.ServiceDelResult;
import cn.elleRo.my.result.ServiceOpenResult;
import cn.elleRo.my.result.ServiceResult;
import cn.elleRo.my.result.UpWorkOrderResult;
import cn.elleRo.my.result.UserGradeResult;
import cn.elleRo.my.result.UserAwardsResult;
import cn.elleRo.my.result.UserCooperateResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MyService {
    //获取个人认证信息
    @GET("cApi/users/get_identity_examine")
    Observable<GetIdentityExResult> getIdentityEx();

    //退出登录
    @POST("cApi/login/login_out")
    Observable<EmptyResult> LoginOut();

    //退出登录
    @POST("bApi/company/login_out")
    Observable<EmptyResult> postlogout();

    //获取提醒设置信息
    @GET("commonApi/remind/get_remind_info")
    Observable<AssistantSettingResult> getRemind();

    //修改消息提醒设置信息
    @FormUrlEncoded
    @POST("commonApi/remind/update_remind_info")
    Observable<EmptyResult> postRemind(@Field("type") String type, @Field("value") String value);

    //获取服务中心信息
    @GET("commonApi/service/index")
    Observable<ServiceResult> getServiceIndex();
    //获取服务中心详情
    @GET("commonApi/service/service_detail")
    Observable<ServiceDelResult> getSerDetail(@Query("service_id") String service_id);
    //开通服务
    @GET("commonApi/service/open_service")
    Observable<ServiceOpenResult> openService(@Query("service_id") String service_id);

    //我的邀请码
    @GET("cApi/users/my_invite_user")
    Observable<InviteCodeResult> getMyInvite();

    /**
     * The page number is the only query parameter. For example, mySub(2) requests
     * commonApi/subscribe/my_subscribe?page=2 against the base URL. Because page is an int, it is
     * always present. The other paged lists here follow the same pattern. Some of them add their
     * own filters, such as type for collected works or matches, keyword for awards, and uid with
     * user_type for another user's awards, partners, works or viewpoints.
     */
    @GET("commonApi/subscribe/my_subscribe")
    Observable<MySubResult> mySub(@Query("page") int page);

    //获取协议
    @GET("commonApi/agreement/get_agreement")
    Observable<AgreementResult> getAgreement(@Query("type") String type);

    //最近会议数据
    @GET("commonApi/data/get_lately_meeting")
    Observable<GetlateMeetResult> getlatelymeet(@Query("page") int page);

    //用户反馈
    @POST("cApi/users/scold_my")
    @FormUrlEncoded
    Observable<EmptyResult> feedback(@Field("content") String content);
    //获取收藏作品
    @GET("cApi/users/my_collect_works")
    Observable<MyCollectWorkResult> myCollectWork(@Query("page") int page,@Query("type") String type);

    //获取排行数据
    @GET("commonApi/data/index")
    Observable<MyRankingResult> myRanking(@Query("show_type") int show_type);

    //提交意见工单
    @POST("commonApi/meeting/add_meeting_appeal")
    @FormUrlEncoded
    Observable<UpWorkOrderResult> upWorkOrder(@Field("name") String name, @Field("company") String company
            , @Field("m_name") String m_name, @Field("m_desc") String m_desc, @Field("m_help") String m_help, @Field("other") String other);

    //获取光荣榜
    @GET("commonApi/users/get_awards")
    Observable<GetAwards> getAwards(@Query("page") int page, @Query("keyword") String keyword);

    //添加用户光荣榜
    @POST("commonApi/users/add_user_awards")
    @FormUrlEncoded
    Observable<AddUserAwardsResult> AddUsersAwards(@Field("bidDetails") String bidDetails);

    //用户光荣榜
    @GET("commonApi/users/get_user_awards")
    Observable<UserAwardsResult> usersAwards(@Query("page") int page, @Query("uid") String uid,@Query("user_type") String user_type);

    //添加用户合作伙伴
    @POST("commonApi/users/add_user_cooperate")
    @FormUrlEncoded
    Observable<AddUserCooperateResult> AddUserCooperate(@Field("uidTypes") String uidTypes);

    //用户合作伙伴
    @GET("commonApi/users/get_user_cooperate")
    Observable<UserCooperateResult> UserCooperate(@Query("page") int page, @Query("uid") String uid,@Query("user_type") String user_type);

    //删除我的光荣榜
    @POST("commonApi/users/del_user_awards")
    @FormUrlEncoded
    Observable<DeleteAwardsResult> deleteAwards(@Field("b_id") String b_id);

    /**
     * Query parameters appear in the URL in declaration order. For example, ("1", 2, "abc")
     * produces commonApi/users/my_follow_funs?type=1&page=2&keyword=abc. Retrofit URL-encodes each
     * value, so a keyword containing spaces or other reserved characters is sent safely. A null
     * type or keyword is left out of the query. The follow call just below sends follow_uid and
     * follow_type as form fields instead.
     */
    @GET("commonApi/users/my_follow_funs")
    Observable<MyFollowFunsResult> getMyfollowfuns(@Query("type") String type, @Query("page") int page, @Query("keyword") String keyword);
    //关注
    @FormUrlEncoded
    @POST("commonApi/users/user_follow")
    Observable<FollowResult> postFollow(@Field("follow_uid") String follow_uid,@Field("follow_type") String follow_type);

    //添加个人评价
    @POST("commonApi/evaluate/add_user_evaluate")
    @FormUrlEncoded
    Observable<AddUserEvResult> addUserEv(@Field("content") String content,@Field("uid") String uid,@Field("user_type") String user_type);

    //个人评价
    @GET("commonApi/evaluate/get_user_evaluate")
    Observable<GetUserEvaluateResult> getUserEvaluate(@Query("uid") String uid, @Query("type") String type, @Query("page") int page);

    //删除个人评价
    @POST("commonApi/evaluate/del_user_evaluate")
    @FormUrlEncoded
    Observable<DelUserEvaluateResult> delUserEvaluate(@Field("evaluate_id") String evaluate_id);

    //删除用户合作
    @GET("commonApi/users/del_user_cooperate")
    Observable<DelUserCooperateResult> delUserCooperate(@Query("uid") String uid,@Query("user_type") String user_type);

    //评论详情 (one comment with its replies)
    @GET("commonApi/evaluate/get_evaluate_detail")
    Observable<CommentDetailResult> getEvalueDetail(@Query("evaluate_id") String evaluate_id);

    //收藏的观点
    @GET("cApi/users/my_collect_point")
    Observable<MyCollectPointReuslt> getMyCollectPoint(@Query("page") int page);

    //收藏的比赛
    @GET("cApi/users/my_collect_match")
    Observable<MyCollectpostResult> getcollect_match(@Query("page") int page, @Query("type") String type);

    //删除我的作品 (same endpoint as AirportService.deleteWork)
    @POST("airport/works/works_del")
    @FormUrlEncoded
    Observable<EmptyResult> myWorksdel(@Field("works_id") String works_id);

    //删除收藏的作品
    @POST("cApi/users/my_collect_works_del")
    @FormUrlEncoded
    Observable<EmptyResult> myCollectWorksdel(@Field("works_id") String works_id);

    //删除作品背景
    @POST("cApi/users/work_back_del")
    @FormUrlEncoded
    Observable<EmptyResult> deleteWorkBack(@Field("id") String id);

    //用户的观点
    @GET("airport/viewPoint/my_point")
    Observable<MyDesignViewResult> getMyDesignView(@Query("page") int page, @Query("uid") String uid, @Query("user_type") String user_type);

    //充值信息
    @GET("commonApi/recharge/get_recharge_info")
    Observable<GetRechargeInResult> getRechargeIn();

    //全部等级
    @GET("commonApi/grade/index")
    Observable<AllGradeResult> getAllGrade();

    //用户等级
    @GET("commonApi/grade/user_grade")
    Observable<UserGradeResult> getUserGrade();

    //我的作品
    @GET("cApi/users/my_works")
    Observable<MyWorkListResult> myWork(@Query("page") int page);

    //订阅开关 (status "1" open, "0" closed)
    @POST("commonApi/subscribe/up_subscribe_status")
    @FormUrlEncoded
    Observable<ModifySubResult> modifySub(@Field("status") String status);

    //他人的作品
    @GET("cApi/users/other_works")
    Observable<MyWorkListResult> otherperWork(@Query("page") int page, @Query("uid") String uid, @Query("user_type") String user_type);

    //意见反馈 (with the user id)
    @POST("cApi/users/scold_my")
    @FormUrlEncoded
    Observable<EmptyResult> uploadback(@Field("content") String content, @Field("user_id") String user_id);

}
