/*
 * Wraps one banned feed item with the detail objects its kind needs, and tags it with a FeedType
 * so callers and toString know which of the nullable fields matter. Each secondary constructor
 * fixes the type and fills only its own payload fields, leaving the rest null.
 */
package feed

import app.review.ReviewInfo
import app.review.ReviewUserInfoData

/**
 * The primary constructor accepts any mix of feedType and non-null fields, so only the secondary
 * constructors guarantee that the type matches the filled fields.
 */
data class FeedBanData(
    val feedType: FeedType,
    val feedID: String,
    var feedInfoData: FeedInfoData?,
    var userInfoData: ReviewUserInfoData?,
    var reviewInfoData: ReviewInfo?,
    var feedCheckInData: FeedCheckInData?
) {
    /**
     * This constructor and the REALTIME_REVIEW one differ only in the type of their second
     * parameter. A bare null passed there matches both overloads and will not compile unless it is
     * cast.
     */
    constructor(
        feedID: String,
        feedInfoData: FeedInfoData?,
        reviewInfoData: ReviewInfo?
    ) : this(
        FeedType.MY_FEED_REVIEW, feedID, feedInfoData, null, reviewInfoData, null
    )

    constructor(
        feedID: String,
        feedInfoData: FeedInfoData?,
        feedCheckInData: FeedCheckInData?
    ) : this(
        FeedType.MY_FEED_CHECK_IN, feedID, feedInfoData, null, null, feedCheckInData
    )

    constructor(
        feedID: String,
        userInfoData: ReviewUserInfoData?,
        reviewInfoData: ReviewInfo?
    ) : this(
        FeedType.REALTIME_REVIEW, feedID, null, userInfoData, reviewInfoData, null
    )

    constructor(
        feedID: String,
        userInfoData: ReviewUserInfoData?,
        feedInfoData: FeedInfoData?,
        feedCheckInData: FeedCheckInData?
    ) : this(
        FeedType.REALTIME_CHECK_IN, feedID, feedInfoData, userInfoData, null, feedCheckInData
    )

    enum class FeedType {
        MY_FEED_REVIEW, MY_FEED_CHECK_IN, REALTIME_REVIEW, REALTIME_CHECK_IN
    }

    /**
     * Prints only the two payload fields that belong to feedType, so a field set outside that
     * pairing never shows in the output.
     */
    override fun toString(): String {
        val dataString = when(feedType) {
            FeedType.MY_FEED_REVIEW -> "feedInfoData=$feedInfoData, reviewInfoData=$reviewInfoData"
            FeedType.MY_FEED_CHECK_IN -> "feedInfoData=$feedInfoData, feedCheckInData=$feedCheckInData"
            FeedType.REALTIME_REVIEW -> "userInfoData=$userInfoData, reviewInfoData=$reviewInfoData"
            FeedType.REALTIME_CHECK_IN -> "userInfoData=$userInfoData, feedCheckInData=$feedCheckInData"
        }
        return "FeedBanFeedData{feedType=$feedType, feedID=$feedID, $dataString}"
    }
}
