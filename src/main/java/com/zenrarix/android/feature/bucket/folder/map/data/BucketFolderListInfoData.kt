/*
 * Holds one bucket folder as Gson reads it from JSON, with its color, registered restaurant count
 * and flags kept as integers.
 */
package com.zenrarix.android.feature.bucket.folder.map.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * pin_flag is the only var, so the pinned state can be changed in place after parsing while every
 * other field stays fixed.
 */
data class BucketFolderListInfoData(
    @SerializedName("v_bfid") val v_bfid: String, // 버킷폴더 ID
    @SerializedName("name") val name: String, // 제목
    @SerializedName("type") val type: String,
    @SerializedName("color") val color: Int, // 폴더 색상
    @SerializedName("rest_cnt") val rest_cnt: Int, // 등록된 맛집 수
    @SerializedName("pin_flag") var pin_flag: Int, // 고정여부
    @SerializedName("has_flag") val has_flag: Int,
    @SerializedName("memo") val memo: String, // 메모
    @SerializedName("formatted_enter_date") val formattedEnterDate: String // 폴더 등록일
    ): Serializable
