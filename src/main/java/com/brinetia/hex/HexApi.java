/*
 * Declares form-encoded POST endpoints that Retrofit turns into HTTP calls. Each method is a
 * Kotlin suspend function seen from Java, so the trailing Continuation receives the parsed
 * LoginResponse, UserResponse or JsonObject.
 */
package com.brinetia.hex;

import com.google.gson.JsonObject;
import com.brinetia.hex.model.models.LoginResponse;
import com.brinetia.hex.model.models.UserResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HexApi {

    @FormUrlEncoded
    @POST("auth/login")
    Object login(@Field("huid") String huId,
                 @Field("did") String deviceId,
                 Continuation<? super LoginResponse> $completion);


    @FormUrlEncoded
    @POST("validation/initialization")
    Object initialize(@Field("huid") String huId,
                      Continuation<? super JsonObject> $completion);

    /**
     * Unlike the other user calls, this one sends no huid; the long is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("user/addtime")
    Object addTime(@Field("time") long time,
                   Continuation<? super UserResponse> $completion);


    @FormUrlEncoded
    @POST("user/addunits")
    Object addUnits(@Field("huid") String huId,
                    Continuation<? super UserResponse> $completion);

    @FormUrlEncoded
    @POST("user/incrementmilestone")
    Object incrementMilestone(@Field("huid") String huId,
                              Continuation<? super UserResponse> $completion);

}
