/*
 * Describes one feed entry as Gson reads it from JSON, plus a set of named string constants.
 * Annotated properties take snake_case JSON keys. The four unannotated ones (feedID, feedType,
 * feedTitle, point) use their Kotlin names as keys.
 */
package feed

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build the object through it, and any key absent from the JSON keeps its default: an empty
 * string, false or 0.
 */
data class FeedInfoData(
    var feedID: String = "",
    var feedType: String = "",
    var feedTitle: String = "",
    @SerializedName("feed_cont") var feedContent: String = "",
    @SerializedName("feed_dt") var feedDate: String = "",
    @SerializedName("feed_profile_img") var feedUserImage: String = "",
    @SerializedName("my_follow") var isMyFollow: Boolean = false,
    @SerializedName("v_rid") var vRID: String = "",
    @SerializedName("v_uid") var vUID: String = "",
    var point: Int = 0,
    @SerializedName("user_nm") var userNm: String = ""
) {
    /**
     * Sixteen string constants, each equal to its own name. Nothing in this class reads them or
     * compares them with feedType.
     */
    companion object {
        const val CHECK_IN_FAVORITE: String = "CHECK_IN_FAVORITE"
        const val USR_BAN: String = "USR_BAN"
        const val USR_BAN_END: String = "USR_BAN_END"
        const val CHECK_IN_WRITE: String = "CHECK_IN_WRITE"
        const val REPORT_NEW_BEFORE: String = "REPORT_NEW_BEFORE"
        const val REPORT_NEW_CONFIRM: String = "REPORT_NEW_CONFIRM"
        const val REPORT_NEW_REJECT: String = "REPORT_NEW_REJECT"
        const val REVIEW_CONFIRM: String = "REVIEW_CONFIRM"
        const val REVIEW_FAVORITE: String = "REVIEW_FAVORITE"
        const val REVIEW_REJECT: String = "REVIEW_REJECT"
        const val REVIEW_TEMP: String = "REVIEW_TEMP"
        const val REVIEW_WRITE: String = "REVIEW_WRITE"
        const val USR_FOLLOW_ME: String = "USR_FOLLOW_ME"
        const val USR_LEVEL_GOOD: String = "USR_LEVEL_GOOD"
        const val USR_LEVEL_GOOD_KEEP: String = "USR_LEVEL_GOOD_KEEP"
        const val USR_LEVEL_NORMAL: String = "USR_LEVEL_NORMAL"
    }

    /**
     * Gives the same layout as the generated data class toString: all eleven properties in
     * declaration order inside parentheses.
     */
    override fun toString(): String {
        return "FeedInfoData(feedID=$feedID, feedType=$feedType, feedTitle=$feedTitle, feedContent=$feedContent, feedDate=$feedDate, feedUserImage=$feedUserImage, isMyFollow=$isMyFollow, vRID=$vRID, vUID=$vUID, point=$point, userNm=$userNm)"
    }
}
