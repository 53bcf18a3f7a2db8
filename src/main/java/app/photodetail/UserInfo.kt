/*
 * Holds a user's profile parsed by Gson, with counts and score kept as strings and user_level read
 * as a nested UserLevel object.
 */
package app.photodetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(
    @SerializedName("avg_score") val avgScore: String?,
    @SerializedName("follower_cnt") val followerCnt: String?,
    @SerializedName("give_favorite_cnt") val giveFavoriteCnt: String?,
    @SerializedName("my_follow") val myFollow: String?,
    @SerializedName("review_cnt") val reviewCnt: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("user_intro") val userIntro: String?,
    @SerializedName("user_level") val userLevel: UserLevel?,
    @SerializedName("user_nm") val userName: String?,
    @SerializedName("user_profile_img") val userPhotoUrl: String?
) : Serializable
