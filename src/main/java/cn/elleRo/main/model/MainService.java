/*
 * Declares the Retrofit endpoints for colleague, profile, education and work, company, search and
 * interview requests. Each method returns an RxJava Observable of a result type; presenters get
 * the interface from ServerFactory.create and hand the Observable to ZhttpClient.call. Paths are
 * relative and resolve against the Retrofit base URL, except postModifydesc, whose @Url parameter
 * supplies the whole address on each call. GET methods put their arguments in the query string,
 * POST methods send @Field form fields, and the two uploads send multipart parts. upPhotot and
 * upPhotots post to the same upload path and differ only in the type the reply is parsed into.
 * postModifyKey merges its @FieldMap entries into the form beside uid and job_id.
 */
package cn.elleRo.main.model;

import cn.elleRo.main.result.AddCommerceResult;
import cn.elleRo.main.result.ApplyCompanyIdentifyData;
import cn.elleRo.main.result.BAddMatchAutoResult;
import cn.elleRo.main.result.BGetInPayOrderResult;
import cn.elleRo.main.result.CancelComapnyResult;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.main.result.CompanyIdentifyResult;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.result.DelCommerceResult;
import cn.elleRo.main.result.EditCompanyResult;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.main.result.GetCommerceResult;
import cn.elleRo.main.result.GetEducationResult;
import cn.elleRo.main.result.GetExamineInfoResult;
import cn.elleRo.main.result.GetIdentityManTokenResult;
import cn.elleRo.main.result.GetInteviewProcessingResult;
import cn.elleRo.main.result.GetMatchAutoResult;
import cn.elleRo.main.result.GetSheHuiCodeResult;
import cn.elleRo.main.result.GetWorkDataResult;
import cn.elleRo.main.result.HotWordSearchResult;
import cn.elleRo.main.result.InteviewPointResult;
import cn.elleRo.main.result.ModifyStatusIntervResult;
import cn.elleRo.main.result.MyComPicResult;
import cn.elleRo.main.result.PerinResult;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.result.PopwindowResult;
import cn.elleRo.main.result.PostShieldResult;
import cn.elleRo.main.result.ReceivePointResult;
import cn.elleRo.main.result.RuleResult;
import cn.elleRo.main.result.SimpleResult;
import cn.elleRo.main.result.ToBeAdminResult;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.result.Uploadcontant;
import cn.elleRo.my.result.UpFourpicBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface MainService {
    //同事列表
    @GET("bApi/colleague/my_colleague")
    Observable<ColleagueResult>getmyColleague();
   //删除同事
    @FormUrlEncoded
    @POST("bApi/colleague/del_my_colleague")
    Observable<EmptyResult>deletecoll(@Field("uid") String  uid);
    //转为管理员
    @FormUrlEncoded
    @POST("bApi/colleague/transfer_admin")
    Observable<EmptyResult>Change(@Field("uid") String  uid);
    //提交用户申请
    @FormUrlEncoded
    @POST("bApi/colleague/add_user_apply")
    Observable<EmptyResult>postAdd(@Field("b_id") String  bId);
    //申请成为管理员
    @GET("bApi/colleague/to_be_admin")
    Observable<ToBeAdminResult>toBeAdmin();
    //修改用户申请状态
    @FormUrlEncoded
    @POST("bApi/colleague/update_user_apply")
    Observable<EmptyResult>postuserApply(@Field("uid") String uid, @Field("status") String  status);

    /**
     * getPerin takes no parameters, and MainPresenter.getPerin forwards whatever it returns.
     * upLoad further down edits user info one type/value pair per request.
     */
    @GET("cApi/users/get_user_info")
    Observable<PerinResult>getPerin();
    //资料完善状态
    @GET("commonApi/index/user_info_complete")
    Observable<CompleteResult>getComplete(@Query("type") String type);
    //切换用户角色
    @GET("cApi/index/opt_type")
    Observable<PersonalCenterBean>setIdentify(@Query("type")String type);
    //修改用户信息
    @FormUrlEncoded
    @POST("cApi/users/update_user_info")
    Observable<Uploadcontant>upLoad(@Field("type") String type, @Field("value") String value);


    //提交头像
    @Multipart
    @POST("cApi/assetApi/fileupload")
    Observable<UpLoadResult> upPhotot(@PartMap Map<String, RequestBody> params, @Part("file_type") String file_type);
    //提交多张图片
    @Multipart
    @POST("cApi/assetApi/fileupload")
    Observable<UpFourpicBean> upPhotots(@PartMap Map<String, RequestBody> params, @Part("file_type") String file_type);


    /**
     * Education and work records share one shape. A GET lists them, an _update POST edits one
     * chosen by education_id or work_id, a _del GET removes one by that id in the query string,
     * and an _add POST creates one with the same fields but no id.
     */
    @GET("cApi/users/education_data")
    Observable<GetEducationResult> getEducation();

    /**
     * GetWorkDataResult carries an int code, so MainPresenter.getWorkData tests it with == 200
     * rather than equals("200").
     */
    @GET("cApi/users/work_data")
    Observable<GetWorkDataResult> getWorkdata();

    @FormUrlEncoded
    @POST("cApi/users/work_data_update")
    Observable<EmptyResult> ModifyWorks(@Field("company_name") String company_name, @Field("job_name") String job_name,@Field("entry_time") String entry_time,
                                        @Field("qout_time") String qout_time,@Field("work_id") String work_id,@Field("describe") String describe);

    /**
     * Takes the same fields as postEdu plus education_id, which selects the record. postEdu's
     * reply parses as Uploadcontant, while this one parses as EmptyResult.
     */
    @FormUrlEncoded
    @POST("cApi/users/education_data_update")
    Observable<EmptyResult> modifyedu(@Field("school_name") String school_name, @Field("major") String major,@Field("education") String education,
                                      @Field("enter_year") String enter_year,@Field("end_year") String end_year,@Field("education_id") String education_id);
    //删除教育经历
    @GET("cApi/users/education_data_del")
    Observable<EmptyResult> deleteEdu(@Query("education_id") String education_id);
    //删除工作经历
    @GET("cApi/users/work_data_del")
    Observable<EmptyResult> deleteWorks(@Query("work_id") String work_id);
    //添加教育经历
    @FormUrlEncoded
    @POST("cApi/users/education_data_add")
    Observable<Uploadcontant>postEdu(@Field("school_name") String school_name, @Field("major") String major,@Field("education") String education,
                                 @Field("enter_year") String enter_year,@Field("end_year") String end_year);

    //添加工作经历
    @FormUrlEncoded
    @POST("cApi/users/work_data_add")
    Observable<EmptyResult> postWorks(@Field("company_name") String company_name, @Field("job_name") String job_name,@Field("entry_time") String entry_time,
                                        @Field("qout_time") String qout_time,@Field("describe") String describe);
    /**
     * license_img travels as an ordinary form string beside register_nub, not as a multipart file.
     * MainPresenter.applyCompanyIdentify treats only "200" as success, and sends other codes and
     * transport errors alike to errorApplyIdentify.
     */
    @FormUrlEncoded
    @POST("bApi/company/companyExam")
    Observable<ApplyCompanyIdentifyData> applyCompanyIdentify(@Field("license_img") String license_img, @Field("register_nub") String register_nub);
    //获取阿里token
    @GET("recruit/aliFace/alifacestart")
    Observable<GetIdentityManTokenResult> getIdentifyManToken();
    @GET("bApi/company/companyExamShow")
    //b端企业认证信息查询
    Observable<CompanyIdentifyResult> getCompanyIdentifyInfo();

    //b端获取公司资料
    @GET("bApi/company/companyMaterial")
    Observable<EditCompanyResult> getCompangy();
    //b端保存公司资料
    @FormUrlEncoded
    @POST("bApi/company/uploadCompanyOption")
    Observable<SimpleResult> upCompany(@Field("type") int type, @Field("content") String content);

    /**
     * Shielding is keyed by company name (b_name), while the cancel call below takes b_id, so
     * undoing a shield needs the company's id.
     */
    @FormUrlEncoded
    @POST("cApi/shield/shield_company")
    Observable<PostShieldResult>postShieldCompanyName(@Field("b_name") String b_name);
    //撤销屏蔽一个公司
    @FormUrlEncoded
    @POST("cApi/shield/cancle_shield_company")
    Observable<CancelComapnyResult>postCancelCompany(@Field("b_id") String b_id);

    //获得b端专业渠道
    @GET("bApi/company/get_e_commerce")
    Observable<GetCommerceResult> getCommerce();
    //保存b端专业渠道
    @FormUrlEncoded
    @POST("bApi/company/add_e_commerce")
    Observable<AddCommerceResult> addCommerce(@Field("cIdDetails") String cIdDetails);

    //删除b端专业渠道
    @FormUrlEncoded
    @POST("bApi/company/del_e_commerce")
    Observable<DelCommerceResult> delCommerce(@Field("com_id") String com_id);
    //获取审核信息
    @GET("commonApi/users/get_examine_info")
    Observable<GetExamineInfoResult> getExamineInfo(@Query("user_type") String user_type);

    //根据社会信用号获取信息
    @GET("bApi/company/getRegNubCompany")
    Observable<GetSheHuiCodeResult> getSheHuiCode(@Query("register_nub") String register_nub);

    //热词联想
    @GET("commonApi/index/get_hot_search_word")
    Observable<HotWordSearchResult> hotWord(@Query("name") String name);

    //首页弹窗
    @GET("commonApi/index/popwindow")
    Observable<PopwindowResult> popwindow();

    //公司图片
    @GET("bApi/company/my_company_pic")
    Observable<MyComPicResult> getMyConPic();

    //申请规则
    @GET("commonApi/agreement/get_apply_rule")
    Observable<RuleResult> getRule();

    //修改职位描述; param_url is the address of the request
    @FormUrlEncoded
    @POST
    Observable<EmptyResult> postModifydesc(@Url String param_url, @Field("job_id") String job_id, @Field("describe") String describe);

    //修改职位关键词
    @FormUrlEncoded
    @POST("bApi/job/update_job_keyword")
    Observable<EmptyResult> postModifyKey(@Field("uid") String uid, @Field("job_id") String job_id, @FieldMap Map<String, String> map);

    //约见要点
    @GET("commonApi/interview/interview_point")
    Observable<InteviewPointResult> getinteviewPoint();

    //约见进度
    @GET("commonApi/interview/interview_processing")
    Observable<GetInteviewProcessingResult> getInterviewprocessing(@Query("interview_id") int interview_id);

    //b端自动推荐联系人
    @FormUrlEncoded
    @POST("bApi/interview/add_match_auto")
    Observable<BAddMatchAutoResult> addBMatchAuto(@Field("interview_id") String interview_id, @Field("interview_type") String interview_type,
                                                  @Field("start_time") String start_time, @Field("end_time") String end_time,
                                                  @Field("company_name") String company_name);

    //b端自动推荐设置
    @GET("bApi/interview/get_match_auto")
    Observable<GetMatchAutoResult> getMatchAuto(@Query("interview_progress_id") String interview_progress_id, @Query("interview_id") String interview_id,
                                                @Query("interview_type") String interview_type);

    //修改约见状态
    @FormUrlEncoded
    @POST("bApi/interview/update_interview_status")
    Observable<ModifyStatusIntervResult> modifyStatus(@Field("status") String status, @Field("interview_id") String interview_id,
                                                      @Field("interview_process_id") String interview_process_id);

    /**
     * Uses the same path as modifyStatus but without interview_process_id, so only status and
     * interview_id reach the server. modifyStatusC below posts to the cApi path and sends
     * interview_id alone.
     */
    @FormUrlEncoded
    @POST("bApi/interview/update_interview_status")
    Observable<ModifyStatusIntervResult> modifyStatut(@Field("status") String status, @Field("interview_id") String interview_id);

    //c端修改约见状态
    @FormUrlEncoded
    @POST("cApi/interview/update_interview_status")
    Observable<ModifyStatusIntervResult> modifyStatusC(@Field("interview_id") String interview_id);

    //领取积分
    @GET("commonApi/interview/receive_point")
    Observable<ReceivePointResult> receive();

    //b端未支付订单
    @GET("bApi/interview/get_unpay_order")
    Observable<BGetInPayOrderResult> bGetUnPayOrder();
}
