package cn.elleRo.login.model;

import cn.elleRo.login.result.CloginOutResult;
import cn.elleRo.login.result.CodeResult;
import cn.elleRo.login.result.InterestCateResult;
import cn.elleRo.login.result.InterestResult;
import cn.elleRo.login.result.LoginResult;
import cn.elleRo.login.result.OtherBindResult;
import cn.elleRo.login.result.OtherLoginResult;
import cn.elleRo.login.result.UpuserinfoResult;
import cn.elleRo.login.result.UserPerfect;
import cn.elleRo.login.result.WelcomeResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Sign-in requests. Paths are relative to the base URL set up by ServerFactory.
 */
public interface LoginService {
    //手机号验证码登录
    @FormUrlEncoded
    @POST("cApi/login/login")
    Observable<LoginResult> login(@Field("tel") String tel, @Field("code") String code, @Field("type") String type);

    //获取短信验证码
    @FormUrlEncoded
    @POST("cApi/login/get_code")
    Observable<CodeResult> getCode(@Field("tel") String tel, @Field("unionid") String unionid, @Field("zType") String zType);

    //启动页图片
    @GET("commonApi/index/welcome_img")
    Observable<WelcomeResult> getWelcomeImg();

    //第三方登录
    @FormUrlEncoded
    @POST("cApi/login/other_login")
    Observable<OtherLoginResult> otherLogin(@Field("unionid") String unionid, @Field("type") String type);

    //第三方登录绑定手机号
    @FormUrlEncoded
    @POST("cApi/login/other_bind_login")
    Observable<OtherBindResult> otherBindLogin(@Field("unionid") String unionid, @Field("type") String type, @Field("tel") String tel,
                                               @Field("unionkey") String unionkey, @Field("code") String code);

    //注销账号
    @POST("cApi/users/cancel_account")
    Observable<CloginOutResult> CloginOut();

    //资料是否完善
    @GET("cApi/users/user_perfect")
    Observable<UserPerfect> userperfect(@Query("version") String version, @Query("type") String type);

    //完善基本资料
    @FormUrlEncoded
    @POST("cApi/users/perfect_user_info")
    Observable<UpuserinfoResult> postUserInfo(@Field("head_img") String head_img, @Field("nickname") String nickname, @Field("sex") String sex,
                                              @Field("company_name") String company_name, @Field("position_name") String position_name);

    //兴趣列表
    @GET("cApi/users/get_interest")
    Observable<InterestResult> getInterest();

    //提交昵称、头像、标签和所选兴趣
    @FormUrlEncoded
    @POST("cApi/users/post_interest")
    Observable<InterestCateResult> postInterest(@Field("nickname") String nickname, @Field("head_img") String head_img, @Field("label") String label,
                                                @Field("interest") String interest, @Field("type") String type);
}
