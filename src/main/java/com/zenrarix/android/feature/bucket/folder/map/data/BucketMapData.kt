/*
 * Wraps a JSON list of BucketRestMapData; total_cnt is a String here, so arithmetic on it needs
 * parsing first.
 */
package com.zenrarix.android.feature.bucket.folder.map.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class BucketMapData(
    @SerializedName("total_cnt") val total_cnt: String,
    @SerializedName("list") val list: ArrayList<BucketRestMapData>
    ): Serializable
