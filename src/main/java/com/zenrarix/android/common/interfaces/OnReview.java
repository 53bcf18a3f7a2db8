/*
 * Retrofit service with one form-encoded POST to new/ that parses its reply into ResultData
 * wrapping FeedSingleData.
 */
package com.zenrarix.android.common.interfaces;

import androidx.annotation.NonNull;

import com.zenrarix.android.common.network.datamodel.ResultData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import feed.FeedSingleData;

public interface OnReview {

    @NonNull
    @FormUrlEncoded @POST("new/") Call<ResultData<FeedSingleData>> postSingleReviews(@Field("mode") @NonNull String mode,
                                                                                     @Field("token") @NonNull String token,
                                                                                     @Field("v_rvid") @NonNull String revId,
                                                                                     @Field("v_uid") @NonNull String uid,
                                                                                     @Field("v_rid") @NonNull String rid,
                                                                                     @Field("sender") @NonNull String sender);
}
