/*
 * Retrofit service for account steps, each a form-encoded POST to user/ whose reply is wrapped in
 * ResultData. Login, phone and email code steps, nickname, birth and other-user checks, joining,
 * device updates and the two Kcp steps are told apart by the mode value and by which fields they
 * carry. All calls except postJoin and postUpdateDeviceId send a token field. Each method only
 * builds a Call, which goes out when the caller executes or enqueues it. Wire names come from the
 * @Field strings, not from the Java parameter names.
 */
package com.zenrarix.android.common.interfaces;

import identity.KcpData;

import user.PhoneAuthResult;
import user.UserLoginData;

import androidx.annotation.NonNull;

import com.zenrarix.android.common.network.datamodel.ResultData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OnUserAccount {

    /**
     * Logs in with just a phone number besides mode and token. Unlike most calls here, the reply
     * is parsed into UserLoginData rather than a plain string.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<UserLoginData>> postLogin(@Field("mode") @NonNull String mode,
                                                                             @Field("token") @NonNull String token,
                                                                             @Field("phone") @NonNull String phone);

    /**
     * Sends an action value alongside mode, plus the phone and the device id as device_id. The
     * reply body is a bare string.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postSendPhoneAuthCode(@Field("mode") @NonNull String mode,
                                                                                  @Field("token") @NonNull String token,
                                                                                  @Field("action") @NonNull String action,
                                                                                  @Field("phone") @NonNull String phone,
                                                                                  @Field("device_id") @NonNull String device_id);

    /**
     * Checks a phone code and also sends email. The code goes out as authCode in camel case, while
     * postKcpVerifyAuth uses auth_code, so each name must stay exactly as written. The reply is
     * parsed into PhoneAuthResult.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<PhoneAuthResult>> postVerifyPhoneAuthCode(@Field("mode") @NonNull String mode,
                                                                                              @Field("token") @NonNull String token,
                                                                                              @Field("action") @NonNull String action,
                                                                                              @Field("phone") @NonNull String phone,
                                                                                              @Field("authCode") @NonNull String authCode,
                                                                                              @Field("device_id") @NonNull String device_id,
                                                                                              @Field("email") @NonNull String email);

    /**
     * Needs only mode, token and email. postVerifyEmailAuthCode sends the same three fields plus
     * the code.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postSendEmailAuthCode(@Field("mode") @NonNull String mode,
                                                                                  @Field("token") @NonNull String token,
                                                                                  @Field("email") @NonNull String email);

    /**
     * Sends the same fields as postSendEmailAuthCode plus authCode, and reads a plain string back.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postVerifyEmailAuthCode(@Field("mode") @NonNull String mode,
                                                                                    @Field("token") @NonNull String token,
                                                                                    @Field("email") @NonNull String email,
                                                                                    @Field("authCode") @NonNull String authCode);

    /**
     * Sends the nickname under the wire name name, the same field name postJoin and postKcpAuth
     * use.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postVerifyNickName(@Field("mode") @NonNull String mode,
                                                                               @Field("token") @NonNull String token,
                                                                               @Field("name") @NonNull String name);

    /**
     * Carries the same fields as postSendPhoneAuthCode plus an added email field.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postSendPhoneAuthCodeAfterEmail(@Field("mode") @NonNull String mode,
                                                                                            @Field("token") @NonNull String token,
                                                                                            @Field("action") @NonNull String action,
                                                                                            @Field("phone") @NonNull String phone,
                                                                                            @Field("device_id") @NonNull String device_id,
                                                                                            @Field("email") @NonNull String email);

    /**
     * Sends phone and birth as strings. The birth format is whatever the caller builds, as with
     * postJoin, postKcpAuth and postKcpVerifyAuth, which also send birth.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postVerifyBirth(@Field("mode") @NonNull String mode,
                                                                            @Field("token") @NonNull String token,
                                                                            @Field("phone") @NonNull String phone,
                                                                            @Field("birth") @NonNull String birth);

    /**
     * Sends only a phone number along with mode and token, and reads a plain string back.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postCheckOtherUser(@Field("mode") @NonNull String mode,
                                                                               @Field("token") @NonNull String token,
                                                                               @Field("phone") @NonNull String phone);

    /**
     * Creates an account from eight fields and, unlike most calls, no token. The overwrite field
     * and photo are both plain strings, so the caller must turn a flag into text. Because the
     * whole call is form-encoded, photo cannot carry a multipart file.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postJoin(@Field("mode") @NonNull String mode,
                                                                     @Field("name") @NonNull String name,
                                                                     @Field("gender") @NonNull String gender,
                                                                     @Field("phone") @NonNull String phone,
                                                                     @Field("birth") @NonNull String birth,
                                                                     @Field("photo") @NonNull String photo,
                                                                     @Field("device_id") @NonNull String device_id,
                                                                     @Field("overwrite") @NonNull String overwrite);

    /**
     * Sends only mode and phone. No token and no device_id field go out, so phone is the only data
     * field.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postUpdateDeviceId(@Field("mode") @NonNull String mode,
                                                                               @Field("phone") @NonNull String phone);

    /**
     * Sends seven fields besides mode, including local and comm_id, and parses the reply into
     * KcpData. postKcpVerifyAuth sends comm_id again together with per_cert_no.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<KcpData>> postKcpAuth(@Field("mode") @NonNull String mode,
                                                                         @Field("token") @NonNull String token,
                                                                         @Field("name") @NonNull String name,
                                                                         @Field("birth") @NonNull String birth,
                                                                         @Field("gender") @NonNull String gender,
                                                                         @Field("local") @NonNull String local,
                                                                         @Field("comm_id") @NonNull String comm_id,
                                                                         @Field("phone") @NonNull String phone);

    /**
     * Second Kcp call. It sends per_cert_no, comm_id and the code as snake-case auth_code, and
     * repeats birth and gender from postKcpAuth.
     */
    @NonNull
    @FormUrlEncoded @POST("user/") Call<ResultData<String>> postKcpVerifyAuth(@Field("mode") @NonNull String mode,
                                                                              @Field("token") @NonNull String token,
                                                                              @Field("per_cert_no") @NonNull String per_cert_no,
                                                                              @Field("comm_id") @NonNull String comm_id,
                                                                              @Field("auth_code") @NonNull String auth_code,
                                                                              @Field("birth") @NonNull String birth,
                                                                              @Field("gender") @NonNull String gender);

}
