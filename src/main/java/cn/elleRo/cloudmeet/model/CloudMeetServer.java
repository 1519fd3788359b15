/*
 * Declares the meeting app's HTTP API as a Retrofit service interface, covering meeting lists and
 * details, categories, joining, entering and leaving rooms, invitations, guests, theme images,
 * comments, files, columns, labels, identity submission and the Qiniu upload token. Retrofit turns
 * each method into a request on its annotated path, resolved against the base URL of the Retrofit
 * instance that builds the implementation. GET methods send their arguments as URL query
 * parameters, while methods marked @FormUrlEncoded with @POST send them as form fields in the
 * body. Every method returns an RxJava 1 Observable of a result type, so that Retrofit instance
 * needs an RxJava call adapter and a converter for those result types.
 */
package cn.elleRo.cloudmeet.model;

import cn.elleRo.cloudmeet.result.AddMeetColumnResult;
import cn.elleRo.cloudmeet.result.AddMeetIntionResult;
import cn.elleRo.cloudmeet.result.AddMeetResult;
import cn.elleRo.cloudmeet.result.AddThemeImgResult;
import cn.elleRo.cloudmeet.result.CloudGetLabelResult;
import cn.elleRo.cloudmeet.result.CloudMeetDesResult;
import cn.elleRo.cloudmeet.result.DelMeetResult;
import cn.elleRo.cloudmeet.result.DeleteThemeResult;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.result.EnterMeetResult;
import cn.elleRo.cloudmeet.result.FastBoardUpFileResult;
import cn.elleRo.cloudmeet.result.GetMeetEvaluateResult;
import cn.elleRo.cloudmeet.result.GetMeetUserDesData;
import cn.elleRo.cloudmeet.result.GetMeetingFileResult;
import cn.elleRo.cloudmeet.result.GetThemeImgResult;
import cn.elleRo.cloudmeet.result.HeadMeetResult;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.result.JoinMeetResult;
import cn.elleRo.cloudmeet.result.LeaveMeetResult;
import cn.elleRo.cloudmeet.result.MeetCate;
import cn.elleRo.cloudmeet.result.MeetCollectResult;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.cloudmeet.result.MeetFreeTimeResult;
import cn.elleRo.cloudmeet.result.MeetInviteResult;
import cn.elleRo.cloudmeet.result.MeetMentionUserResult;
import cn.elleRo.cloudmeet.result.MeetPlResult;
import cn.elleRo.cloudmeet.result.MeetShareResult;
import cn.elleRo.cloudmeet.result.MeetUserResult;
import cn.elleRo.cloudmeet.result.OpenMeetResult;
import cn.elleRo.cloudmeet.result.QiniuTokenResult;
import cn.elleRo.cloudmeet.result.SetMeetGuestResult;
import cn.elleRo.cloudmeet.result.StartMeetResult;
import cn.elleRo.cloudmeet.result.SubmitExaminrResult;
import cn.elleRo.cloudmeet.result.UploadMeetResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CloudMeetServer {

    //主页会议列表接口
    @GET(value = "commonApi/meeting/get_meeting")
    Observable<HomeMeetResult> HomeMeet(@Query("page") int page, @Query("cate_id") String cate_id, @Query("topic_id")
            String topic_id, @Query("keyword") String keyword, @Query("show_type") int is_mine, @Query("uid") String uid, @Query
                                                (
                                                        "user_type") String user_type, @Query("column_id")
            String column_id);

    //会议详情接口
    @GET(value = "commonApi/meeting/get_meeting_detail")
    Observable<CloudMeetDesResult> MeetDetail(@Query("meeting_id") String meeting_id);


    //会议分类接口
    @GET(value = "commonApi/meeting/get_meeting_cate")
    Observable<MeetCate> MeetCate();

    //申请开启会议接口
    @GET(value = "commonApi/meeting/add_meeting_order")
    Observable<OpenMeetResult> openMeet(@Query("user_type") String user_type);

    //加入会议请求接口
    @GET(value = "commonApi/meeting/meeting_sign_up")
    Observable<JoinMeetResult> joinMeet(@Query("meeting_id") String meeting_id);

    //会议点赞收藏接口
    @GET(value = "commonApi/meeting/meeting_collect")
    Observable<MeetCollectResult> MeetCollect(@Query("meeting_id") String id);

    //会议分享
    @GET(value = "commonApi/meeting/meeting_share")
    Observable<MeetShareResult> meetShare(@Query("meeting_id") String meeting_id);

    //会议邀请
    @GET(value = "commonApi/meeting/meeting_invite")
    Observable<MeetInviteResult> meetInVIte(@Query("meeting_id") String meeting_id, @Query("invite_uid") String invite_uid);

    //点击开启会议
    @GET(value = "commonApi/meeting/start_meeting")
    Observable<StartMeetResult> startMeet(@Query("meeting_id") String meeting_id);

    //设置会议嘉宾
    @FormUrlEncoded
    @POST(value = "commonApi/meeting/set_meeting_guest")
    Observable<SetMeetGuestResult> setMeetGuest(@Field("meeting_id") String meeting_id, @Field("uid") String uid);


    //删除会议
    @GET(value = "commonApi/meeting/delete_meeting")
    Observable<DelMeetResult> DelMeet(@Query("meeting_id") String meeting_id);

    //创建会议
    @FormUrlEncoded
    @POST(value = "commonApi/meeting/add_meeting")
    Observable<AddMeetResult> AddMeet(@Field("user_type") String user_type, @Field("name") String name,
                                      @Field("topic_names") String topic_name, @Field("cover_img") String cover_img,
                                      @Field("cate_id") String cate_id,
                                      @Field("start_time") String start_time, @Field("desc") String desc,
                                      @Field("present_word") String present_word, @Field("guest_num") int guest_num,
                                      @Field("mention_uid_type") String ment, @Field("column_ids") String column_ids);

    //会议影响力用户接口
    @GET(value = "commonApi/meeting/get_users")
    Observable<EffectUserResult> effectUser(@Query("user_type") int user_type, @Query("keyword") String keyword,
                                            @Query("page") int page, @Query("label_id") String label_id, @Query("show_type") String show_type);

    //获取会议免费次数
    @GET(value = "commonApi/meeting/get_surplus_free_times")
    Observable<MeetFreeTimeResult> getMeetFreeTime();

    //添加会议专题图
    @GET(value = "commonApi/meeting/add_meeting_theme")
    Observable<AddThemeImgResult> addMeetTheme(@Query("name") String name, @Query("meeting_id") String meeting_id,
                                               @Query("imgs") String imgs);

    //获取会议专题图
    @GET(value = "commonApi/meeting/get_meeting_theme")
    Observable<UploadMeetResult> getMeetTheme(@Query("meeting_id") String meeting_id, @Query("page") int page,
                                              @Query("show_type") String showtype);

    //获取会议参与人
    @GET(value = "commonApi/meeting/get_meeting_users")
    Observable<MeetUserResult> getMeetUser(@Query("meeting_id") String meeting_id, @Query("page") int page);

    //获取会议指定用户
    @GET(value = "commonApi/meeting/get_m_mention_user")
    Observable<MeetMentionUserResult> meetMentionUser(@Query("page") int page, @Query("meeting_id") String meeting_id);

    //获取会议用户详细资料
    @GET(value = "commonApi/meeting/get_m_user_info")
    Observable<GetMeetUserDesData> getMeetUserDes(@Query("uid") int uid, @Query("user_type") String user_type);

    //会议评论
    @GET(value = "commonApi/meeting/meeting_evaluate")
    Observable<MeetPlResult> meetPl(@Query("meeting_id") String meeting_id, @Query("content") String content,
                                    @Query("source") String source);

    //获取会议评论列表
    @GET(value = "commonApi/meeting/get_meeting_evaluate")
    Observable<GetMeetEvaluateResult> getMeetingEvaluate(@Query("meeting_id") String meeting_id, @Query("page") int page);

    //删除会议专题图
    @FormUrlEncoded
    @POST(value = "commonApi/meeting/del_meeting_theme")
    Observable<DeleteThemeResult> delTheme(@Field("theme_id") String theme_id);

    //获取会议专题图标签大图
    @GET(value = "commonApi/meeting/get_theme_img")
    Observable<GetThemeImgResult> getThemeImg(@Query("theme_id") String theme_id);

    //进来会议房间接口
    @GET(value = "commonApi/meeting/enter_meeting")
    Observable<EnterMeetResult> enterMeet(@Query("meeting_id") String meeting_id);

    //离开会议接口
    @GET(value = "commonApi/meeting/leave_meeting")
    Observable<LeaveMeetResult> leaveMeet(@Query("meeting_id") String meeting_id);

    //提交身份识别证书
    @FormUrlEncoded
    @POST(value = "cApi/users/identity_examine")
    Observable<SubmitExaminrResult> submit_examine(@Field("front_img") String front_img,
                                                   @Field("back_img") String back_img, @Field("id_card") String id_card, @Field("real_name") String real_name);

    //添加会议意向接口
    @GET(value = "commonApi/meeting/add_meeting_intention")
    Observable<AddMeetIntionResult> meetIntiton();

    //首页接口
    @GET(value = "commonApi/meeting/index")
    Observable<HeadMeetResult> HeadMeet(@Query("LNG") String lng);

    //获取七牛上传凭证
    @GET(value = "commonApi/qiniu/get_token")
    Observable<QiniuTokenResult> upQiniu();

    //添加会议专栏接口
    @FormUrlEncoded
    @POST(value = "commonApi/meetingColumn/add_column")
    Observable<AddMeetColumnResult> addmeetcolumn(@Field("name") String name, @Field("cover_img") String cover_img);

    //获取标签
    @GET(value = "commonApi/label/get_labels")
    Observable<CloudGetLabelResult> getCloudLabels(@Query("page") int page, @Query("keyword") String keyword);

    //获取会议专栏
    @GET(value = "commonApi/meetingColumn/get_column")
    Observable<MeetColumnResult> getmeetcolumn(@Query("page") int page,
                                               @Query("show_type") String show_type);


    //添加会议文件
    @FormUrlEncoded
    @POST(value = "commonApi/meeting/add_meeting_file")
    Observable<FastBoardUpFileResult> fastboardupfile(@Field("meeting_id") String meeting_id,
                                                      @Field("file") String file, @Field("file_name") String file_name);

    //获取会议文件
    @GET(value = "commonApi/meeting/get_meeting_file")
    Observable<GetMeetingFileResult> getmeetingfile(@Query("page") int page,
                                                    @Query("meeting_id") String meeting_id);

}
