/*
 * A Retrofit interface that posts the registration id as a form field and returns an Rx Observable
 * of EmptyResult.
 */
package cn.elleRo.push;

import cn.elleRo.main.result.EmptyResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PushService {
    @FormUrlEncoded
    @POST("cApi/users/update_user_registration_id")
    public Observable<EmptyResult> postPush(@Field("registration_id") String registration_id);
}
