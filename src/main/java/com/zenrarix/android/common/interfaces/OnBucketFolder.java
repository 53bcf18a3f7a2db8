/*
 * Declares five form-encoded POSTs that all go to the same bucket/ path, so each request is told
 * apart only by its mode value and its other fields. Each method only builds a Retrofit Call.
 * Nothing is sent until the caller executes or enqueues it, and the reply is parsed into a
 * ResultData wrapper around the named type. The list, modify and delete calls all parse into
 * BucketFolderListData. The androidx @NonNull marks are lint hints only and are not checked at
 * runtime.
 */
package com.zenrarix.android.common.interfaces;

import androidx.annotation.NonNull;

import com.zenrarix.android.common.network.datamodel.ResultData;
import com.zenrarix.android.feature.bucket.folder.map.data.BucketFolderListData;
import com.zenrarix.android.feature.bucket.folder.map.data.BucketMapData;
import com.zenrarix.android.feature.bucket.folder.map.data.BucketRestMapData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OnBucketFolder {

    /**
     * Sends mode, token and order, with order passed through as a plain string and no client-side
     * check of its value.
     */
    @NonNull
    @FormUrlEncoded @POST("bucket/") Call<ResultData<BucketFolderListData>> postFolderListForMap(@Field("mode") @NonNull String mode,
                                                                                                  @Field("token") @NonNull String token,
                                                                                                  @Field("order") @NonNull String order);

    @NonNull
    @FormUrlEncoded @POST("bucket/") Call<ResultData<BucketMapData>> postRestListForMap(@Field("v_bfid") @NonNull String bfid,
                                                                                            @Field("mode") @NonNull String mode,
                                                                                            @Field("token") @NonNull String token);

    /**
     * Same shape as postRestListForMap, but keyed by v_rid and parsed into BucketRestMapData.
     */
    @NonNull
    @FormUrlEncoded @POST("bucket/") Call<ResultData<BucketRestMapData>> postRestInfoForMap(@Field("v_rid") @NonNull String rid,
                                                                                           @Field("mode") @NonNull String mode,
                                                                                           @Field("token") @NonNull String token);

    /**
     * The parameter data is sent as update_data, form-encoded exactly as the caller serialised it.
     */
    @NonNull
    @FormUrlEncoded @POST("bucket/") Call<ResultData<BucketFolderListData>> postFolderModForMap(@Field("mode") @NonNull String mode,
                                                                                                @Field("token") @NonNull String token,
                                                                                                @Field("update_data") @NonNull String data);

    /**
     * The folder id again travels as v_bfid, here as the last field. Form fields are matched by
     * name, so their order does not matter.
     */
    @NonNull
    @FormUrlEncoded @POST("bucket/") Call<ResultData<BucketFolderListData>> postFolderDelForMap(@Field("mode") @NonNull String mode,
                                                                                                @Field("token") @NonNull String token,
                                                                                                @Field("v_bfid") @NonNull String bfid);
}
