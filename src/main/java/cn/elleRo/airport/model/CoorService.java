/*
 * Declares the Retrofit API for collaborative projects, project subscriptions and labels, city
 * labels and platform agreements. Each method maps to one relative path. GET methods send their
 * arguments as query parameters, and the FormUrlEncoded POST methods send them as a form body.
 * Each reply is converted into the result type inside the returned Observable. No state is shared
 * between calls, and ids such as work_id, label_id and agreement_id are passed as strings exactly
 * as given.
 */
package cn.elleRo.airport.model;

import cn.elleRo.airport.result.AddCoorResult;
import cn.elleRo.airport.result.AirCoorAllResult;
import cn.elleRo.airport.result.AirCoorCollectResult;
import cn.elleRo.airport.result.CancelSubLabResult;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.airport.result.CoorGetIndexInfoData;
import cn.elleRo.airport.result.CoorLabelDeatailResult;
import cn.elleRo.airport.result.CoorNoticeResult;
import cn.elleRo.airport.result.CoorSubLabelResult;
import cn.elleRo.airport.result.CreateCoorGroupResult;
import cn.elleRo.airport.result.DeleteCoorResult;
import cn.elleRo.airport.result.GetCityResult;
import cn.elleRo.airport.result.GetCoorLabelResult;
import cn.elleRo.airport.result.GetCoorPerResult;
import cn.elleRo.airport.result.GetCoorTagResult;
import cn.elleRo.airport.result.GetLabelUserIndexResult;
import cn.elleRo.airport.result.GetLabelUserResult;
import cn.elleRo.airport.result.GetProCessResult;
import cn.elleRo.airport.result.GetProSubResult;
import cn.elleRo.airport.result.GetProcessInfoResult;
import cn.elleRo.airport.result.JoinCoorResult;
import cn.elleRo.airport.result.ModifyCoorResult;
import cn.elleRo.airport.result.MyCollectCoorResult;
import cn.elleRo.airport.result.MyCoorResult;
import cn.elleRo.airport.result.MySubLabelResult;
import cn.elleRo.airport.result.OpenSubResult;
import cn.elleRo.airport.result.ProCollectResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.airport.result.RemoveCoorPerResult;
import cn.elleRo.airport.result.RewardAmountResult;
import cn.elleRo.airport.result.SubmissionCoorResult;
import cn.elleRo.airport.result.TerminateCoorResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Unlike AirportService, this interface is public, so callers outside this package can use it.
 * SubmitCoor and SubmitCoorfw post to the same submit_draft path, but SubmitCoorfw sends only
 * work_id and remark, with no draft_img field. AddCoor and modifycoor send the same nine form
 * fields, and modifycoor adds work_id in front of them. Null String arguments are left out of the
 * request while an int page is always sent: AirCoorAll(1, null, "3", null, null, null, null)
 * requests get_team_works?page=1&cate_id=3.
 */
public interface CoorService {
    /**
     *  获取协同工程列表接口
     * @param page
     * @param keyword
     * @param cate_id
     * @param tags_id
     * @param select_type
     * @param uid
     * @param user_type
     * @return
     *
     */
    @GET("commonApi/teamWork/get_team_works")
    Observable<AirCoorAllResult> AirCoorAll(@Query("page") int page,
                                            @Query("keyword") String keyword,
                                            @Query("cate_id") String cate_id,
                                            @Query("tags_id") String tags_id,
                                            @Query("select_type") String select_type,
                                            @Query("uid") String uid,
                                            @Query("user_type") String user_type);

    /**
     * EX 协同工程-发布工程创建
     *
     * @param name
     * @param email
     * @param tags_id
     * @param num
     * @param cate_id
     * @param budget_amount
     * @param signup_end_time
     * @param end_time
     * @param content
     * @return
     */
    @POST("commonApi/teamWork/add_team_work")
    @FormUrlEncoded
    Observable<AddCoorResult> AddCoor(@Field("name") String name,
                                    @Field("num") String num,
                                    @Field("cate_id") String cate_id,
                                    @Field("signup_end_time") String signup_end_time,
                                    @Field("end_time") String end_time,
                                    @Field("budget_amount") String budget_amount,
                                    @Field("email") String email,
                                    @Field("tags_id") String tags_id,
                                    @Field("content") String content);


    /**
     * 协同工程详情
     *
     * @return
     */
    @GET("commonApi/teamWork/team_work_detail")
    Observable<CoorDetailResult> CoorDetail(@Query("work_id") String work_id);

    /**
     * EX 获取协同工程消息通知列表
     * @return
     */
    @GET("commonApi/teamWork/get_team_work_notices")
    Observable<CoorNoticeResult> CoorNotice(@Query("page") int page);

    /**
     * EX 协同工程-创建工程群聊
     *
     * @param work_id
     * @param status
     * @return
     */
    @POST("commonApi/teamWork/create_team_work_group")
    @FormUrlEncoded
    Observable<CreateCoorGroupResult> CreateCoorGroup(@Field("work_id") String work_id, @Field("status") String status);

    /**
     * EX 协同工程-获取权限列表
     *
     * @param work_id
     * @param status
     * @return
     */
    @GET("commonApi/teamWork/get_team_work_users")
    Observable<GetCoorPerResult> GetCoorPer(@Query("work_id") String work_id, @Query("status") String status);

    /**
     *
     * ex 协同工程-获取所有协同工程类型标签
     * @return
     */
    @GET("commonApi/teamWork/get_team_work_tags")
    Observable<GetCoorTagResult> GetCoorTag();

    /**
     * EX 协同工程-报名参与协同工程
     * @return
     */
    @POST("commonApi/teamWork/join_team_work")
    @FormUrlEncoded
    Observable<JoinCoorResult> JoinCoor(@Field("work_id") String work_id);

    /**
     * EX 协同工程-我的收藏
     *
     * @param type
     * @param page
     * @return
     */
    @GET("commonApi/teamWork/my_collect_team_work")
    Observable<MyCollectCoorResult> MyCollectCoor(@Query("page") int page, @Query("type") String type);

    /**
     * EX 协同工程-删除工程
     * @return
     */
    @FormUrlEncoded
    @POST("commonApi/teamWork/del_team_work")
    Observable<DeleteCoorResult> deletteTeamWork(@Field("work_id") String work_id);

    /**
     * EX 协同工程-我的
     * @return
     */
    @GET("commonApi/teamWork/my_team_work")
    Observable<MyCoorResult> MyCoor(@Query("page") int page, @Query("type") String type);

    /**
     * EX 协同工程-移除协同工程用户
     * @return
     */
    @GET("commonApi/teamWork/remove_team_work_users")
    Observable<RemoveCoorPerResult> RemoveCoorPer(@Query("work_users_id") String work_users_id);

    /**
     * EX 协同工程 提交草图方案
     *
     * @param work_id
     * @param draft_img
     * @param remark
     * @return
     */
    @POST("commonApi/teamWork/submit_draft")
    @FormUrlEncoded
    Observable<SubmissionCoorResult> SubmitCoor(@Field("work_id") String work_id, @Field("draft_img") String draft_img, @Field("remark") String remark);

    /**
     * ex 修改草图
     *
     * @param work_id
     * @param remark
     * @return
     */
    @POST("commonApi/teamWork/submit_draft")
    @FormUrlEncoded
    Observable<SubmissionCoorResult> SubmitCoorfw(@Field("work_id") String work_id, @Field("remark") String remark);

    /**
     * ex 协同工程-终止工程接口
     *
     * @param work_id
     * @return
     */
    @POST("commonApi/teamWork/stop_team_work")
    @FormUrlEncoded
    Observable<TerminateCoorResult> TerminateCoor(@Field("work_id") String work_id);

    /**
     * 收藏协同工程
     */
    @POST("commonApi/teamWork/team_work_collect")
    @FormUrlEncoded
    Observable<AirCoorCollectResult> AirCollect(@Field("work_id") String work_id);

    /**
     * EX协同工程-修改工程接口
     *
     * @param work_id
     * @param name
     * @param email
     * @param tags_id
     * @param num
     * @param cate_id
     * @param budget_amount
     * @param signup_end_time
     * @param end_time
     * @param content
     * @return
     */
    @POST("commonApi/teamWork/update_team_work")
    @FormUrlEncoded
    Observable<ModifyCoorResult> modifycoor(@Field("work_id") String work_id,
                                            @Field("name") String name,
                                            @Field("num") String num,
                                            @Field("cate_id") String cate_id,
                                            @Field("signup_end_time") String signup_end_time,
                                            @Field("end_time") String end_time,
                                            @Field("budget_amount") String budget_amount,
                                            @Field("email") String email,
                                            @Field("tags_id") String tags_id,
                                            @Field("content") String content);

    /**
     * EX 协同工程-发送工程酬金分级
     * @return
     */
    @POST("commonApi/teamWork/set_reward_amount")
    @FormUrlEncoded
    Observable<RewardAmountResult> rewardAmount(@Field("work_id") String work_id,
                                                @Field("work_users_datas") String work_users_datas);

    /**
     * EX 平台协议列表
     *
     * @return
     */
    @GET("commonApi/agreement/get_process")
    Observable<GetProCessResult> getProCess();

    /**
     * ex 获取协议详情
     *
     * @return
     */
    @GET("commonApi/agreement/get_process_info")
    Observable<GetProcessInfoResult> getProCessInfo(@Query("agreement_id") String agreement_id);

    /**
     * EX 获取协同工程首页必要信息
     *
     * @return
     */
    @GET("commonApi/project/get_index_info")
    Observable<CoorGetIndexInfoData> CoorGetIndexInfo();

    /**
     * 工程订阅
     *
     * @return
     */
    @GET("commonApi/project/open_subscribe")
    Observable<OpenSubResult> openSub();

    /**
     * ex 获取工程订阅列表
     *
     * @return
     */
    @GET("commonApi/project/get_subscribe")
    Observable<GetProSubResult> getProSub();

    /**
     * ex 工程收藏
     *
     * @return
     */
    @POST("commonApi/project/project_collect")
    @FormUrlEncoded
    Observable<ProCollectResult> proCollect(@Field("project_id") String project_id);

    /**
     * ex 工程主页接口
     *
     * @return
     */
    @GET("commonApi/project/index")
    Observable<ProjectResult> proHome(@Query("page") int page, @Query("type") String type,
                                      @Query("area_code") String area_code,
                                      @Query("label_id") String label_id,
                                      @Query("keyword") String keyword);

    /**
     * 获取城市标签
     *
     * @return
     */
    @GET("commonApi/project/get_city_labels")
    Observable<GetCityResult> getCityLabels(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * ex 获取标签搜索列表
     *
     * @return
     */
    @GET("commonApi/project/get_labels")
    Observable<GetCoorLabelResult> getLabels(@Query("type") String type,
                                             @Query("keyword") String keyword,
                                             @Query("page") int page,
                                             @Query("cate_id") String cateId);

    /**
     * ex 订阅工程标签
     *
     * @return
     */
    @GET("commonApi/project/subscribe_label")
    Observable<CoorSubLabelResult> subLabel(@Query("label_id") String label_id);

    /**
     * ex 获取标签详情
     *
     * @return
     */
    @GET("commonApi/project/get_label_info")
    Observable<CoorLabelDeatailResult> getLabelInfo(@Query("label_id") String label_id,
                                                    @Query("type") String type);

    /**
     * ex 获取标签相关用户首页
     *
     * @return
     */
    @GET("commonApi/project/get_label_users_index")
    Observable<GetLabelUserIndexResult> getLabelUserIndex(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * ex 获取标签相关用户列表
     *
     * @return
     */
    @GET("commonApi/project/get_label_users")
    Observable<GetLabelUserResult> getLabelUser(@Query("label_id") String label_id,
                                                @Query("page") int page);

    /**
     *  ex 获取我的标签列表
     * @return
     */
    @GET("commonApi/project/my_subscribe_label")
    Observable<MySubLabelResult> mySubLabel();

    /**
     *  ex 取消订阅标签
     * @param label_id
     * @return
     */
    @GET("commonApi/project/cancel_subscribe_label")
    Observable<CancelSubLabResult> cancelSubLabel(@Query("label_id") String label_id);
}
