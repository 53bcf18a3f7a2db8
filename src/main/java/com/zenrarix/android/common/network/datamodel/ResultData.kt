/*
 * Gson-mapped response envelope with a required result code, and data and message that default to
 * null when absent.
 */
package com.zenrarix.android.common.network.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultData<out T>(@SerializedName("result_code") val result_code: String
                             , @SerializedName("result_data") val result_data: T? = null
                             , @SerializedName("result_msg") val result_msg: String? = null): Serializable {
    /**
     * The printed form names the type NetworkData rather than ResultData.
     */
    override fun toString() =
        "NetworkData{result_code=$result_code, result_data=$result_data, result_msg=$result_msg}"
}
