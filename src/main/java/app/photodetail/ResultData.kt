/*
 * Payload with a required user profile and optional check-in and review parts; the mapper prefers
 * the check-in.
 */
package app.photodetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultData(
    @SerializedName("check_in_info") val checkInInfo: CheckInInfo?,
    @SerializedName("review_info") val reviewInfo: ReviewInfo?,
    @SerializedName("user_info") val userInfo: UserInfo
) : Serializable
