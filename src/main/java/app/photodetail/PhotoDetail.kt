/*
 * Top-level response: a result code string plus an optional ResultData payload, both parsed by
 * Gson.
 */
package app.photodetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhotoDetail(
    @SerializedName("result_code") val resultCode: String,
    @SerializedName("result_data") val resultData: ResultData?
) : Serializable
