package cn.elleRo.notify.model;

import cn.elleRo.main.result.ResumeBardResult;
import cn.elleRo.main.result.ReumecardResult;
import cn.elleRo.notify.result.BNoticResult;
import cn.elleRo.notify.result.CBinteResult;
import cn.elleRo.notify.result.CNoticResult;
import cn.elleRo.notify.result.InterviewResult;
import cn.elleRo.notify.result.InteviewCBtagResult;
import cn.elleRo.notify.result.ModifyStatusResult;
import cn.elleRo.notify.result.NoticeDetailResult;
import cn.elleRo.notify.result.RedResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Notice requests. Paths are relative to the base URL set up by ServerFactory.
 */
public interface NotifyService {
    //未读消息数
    @GET("commonApi/notice/get_unread_num")
    Observable<RedResult> getRed();

    //某类通知的详情列表
    @GET("commonApi/notice/get_notice_detail")
    Observable<NoticeDetailResult> noticedel(@Query("type") String type, @Query("notice_type") String notice_type);

    //面试评价标签
    @GET("commonApi/evaluate/get_interview_tags")
    Observable<InterviewResult> getInterviewTag(@Query("type") String type);

    //b端通知
    @GET("bApi/notice/get_notice_list")
    Observable<BNoticResult> getBNotice(@Query("type") String type);

    //b端通知搜索
    @GET("bApi/notice/search_notice")
    Observable<BNoticResult> getBNoticeSearch(@Query("type") String type, @Query("name") String name);

    //c端通知
    @GET("cApi/notice/get_notice_list")
    Observable<CNoticResult> getCNotice(@Query("type") String type);

    //c端通知搜索
    @GET("cApi/notice/search_notice")
    Observable<CNoticResult> getCNoticeSearch(@Query("type") String type, @Query("name") String name);

    //公司名片
    @GET("commonApi/notice/get_company_card")
    Observable<ResumeBardResult> getCompanyCardred(@Query("apply_id") String apply_id, @Query("mode") String mode);

    //简历名片
    @GET("commonApi/notice/get_resume_card")
    Observable<ReumecardResult> getReumered(@Query("apply_id") String apply_id, @Query("mode") String mode);

    //c端匹配标签
    @GET("cApi/interview/get_match_tags")
    Observable<InteviewCBtagResult> getMatchTagsC(@Query("type") String type);

    //b端匹配标签
    @GET("bApi/interview/get_match_tags")
    Observable<InteviewCBtagResult> getMatchTagsB(@Query("type") String type);

    //修改申请状态
    @FormUrlEncoded
    @POST("bApi/interview/update_status")
    Observable<ModifyStatusResult> modifystatus(@Field("apply_id") String apply_id, @Field("status") String status,
                                                @Field("position") String position, @Field("time") String time);

    //拒绝申请
    @FormUrlEncoded
    @POST("bApi/interview/update_status")
    Observable<ModifyStatusResult> modifystatusRefuse(@Field("apply_id") String apply_id, @Field("status") String status);

    //c端面试评分
    @FormUrlEncoded
    @POST("cApi/interview/add_score")
    Observable<CBinteResult> posInterviewScoreC(@Field("apply_id") String apply_id, @Field("mark") float mark, @Field("tags") String tags);

    //b端面试评分
    @FormUrlEncoded
    @POST("bApi/interview/add_score")
    Observable<CBinteResult> postInteviewScoreB(@Field("apply_id") String apply_id, @Field("mark") float mark, @Field("tags") String tags);
}
