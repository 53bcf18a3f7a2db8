/*
 * Holds a reviewer's profile and counters read from JSON by Gson through the SerializedName keys,
 * with the review, follower, follow and score fields declared var so they can change after
 * parsing.
 */
package app.review

import app.search.UserLevel
import com.google.gson.annotations.SerializedName

/**
 * userLevel and giveFavoriteCnt carry no SerializedName, so Gson matches them by their Kotlin
 * field names, while the JSON key user_level fills strUserLevel as a raw string.
 */
data class ReviewUserInfoData(
    @SerializedName("v_uid")
    val vUid:String,
    @SerializedName("user_nm")
    val userNm:String = "",
    val userLevel:UserLevel,
    @SerializedName("user_profile_img")
    val userProfileImg:String,
    @SerializedName("user_intro")
    val userIntro:String,
    @SerializedName("review_cnt")
    var reviewCnt:Int,
    @SerializedName("give_favorites_cnt")
    val giveFavoritesCnt:Int,
    val giveFavoriteCnt:Int,
    @SerializedName("follower_cnt")
    var followerCnt:Int,
    @SerializedName("my_follow")
    var myFollow:String,
    @SerializedName("avg_score")
    var avgScore:Float,
    @SerializedName("user_level")
    var strUserLevel:String = ""){
    /**
     * Prints giveFavoritesCnt under the label favoriteCnt and leaves out avgScore and
     * strUserLevel.
     */
    override fun toString(): String {
        return "ReviewUserInfoData{vUid=$vUid, userNm=$userNm, userLevel=$userLevel, userIntro=$userIntro, reviewCnt=$reviewCnt, favoriteCnt=$giveFavoritesCnt, giveFavoriteCnt=$giveFavoriteCnt, followerCnt=$followerCnt, myFollow=$myFollow, userProfileImg=$userProfileImg}"
    }
}
