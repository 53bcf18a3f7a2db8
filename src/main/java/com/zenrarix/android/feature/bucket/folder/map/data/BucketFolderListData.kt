/*
 * Gson fills a folder count and the folder entries from the JSON keys total_cnt and list, and the
 * whole object is Serializable.
 */
package com.zenrarix.android.feature.bucket.folder.map.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class BucketFolderListData(
    @SerializedName("total_cnt") val total_cnt: Int,
    @SerializedName("list") val list: ArrayList<BucketFolderListInfoData>
    ): Serializable
