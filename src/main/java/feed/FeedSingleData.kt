/*
 * Groups a user block, a feed block and a list of reviews that Gson reads from the user_info,
 * feed_info and review_info keys of one JSON object.
 */
package feed

import app.review.ReviewInfo
import app.review.ReviewUserInfoData
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only reviewInfoDataList is var, so the review list can be swapped after parsing while the user
 * and feed parts stay fixed.
 */
data class FeedSingleData(
    @SerializedName("user_info") val userInfoData: ReviewUserInfoData,
    @SerializedName("feed_info") val feedInfoData: FeedInfoData,
    @SerializedName("review_info") var reviewInfoDataList: ArrayList<ReviewInfo>
) {
    /**
     * Prints all three parts, so the output contains the toString of each nested object and of
     * each list element.
     */
    override fun toString(): String {
        return "FeedSingleData(userInfoData=$userInfoData, feedInfoData=$feedInfoData, reviewInfoDataList=$reviewInfoDataList)"
    }
}
