/*
 * Carries a folder's ID, name, color and enter date from JSON, where Gson reads the name and color
 * from b_-prefixed keys.
 */
package com.zenrarix.android.feature.bucket.folder.map.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * enter_date and formatted_enter_date arrive as separate JSON strings, and neither is derived from
 * the other here.
 */
data class BucketFolderMapData(
    @SerializedName("v_bfid") val v_bfid: String, // 버킷폴더 ID
    @SerializedName("b_name") val b_name: String, // 폴더명
    @SerializedName("b_color") val b_color: Int, // 폴더 색상
    @SerializedName("enter_date") val enter_date: String, // 폴더 등록일
    @SerializedName("formatted_enter_date") val formatted_enter_date: String // 폴더 등록일
): Serializable
