/*
 * Pairs a type key from the companion constants with an untyped payload, so consumers choose how
 * to cast data by matching on type.
 */
package feed

/**
 * Nothing here checks that type is one of the listed keys or that data has the class that key
 * implies.
 */
data class FeedData(
    val type: String,
    val data: Any
) {
    companion object {
        // Feed item type keys
        const val FEED_INFO = "feed_info"
        const val REVIEW_INFO = "review_info"
        const val CHECK_IN_INFO = "check_in_info"
        const val NOTIFY = "notify"
        const val FOLLOW_RECOMMEND_TITLE = "follow_recommend_title"
        const val FOLLOW_RECOMMEND = "follow_recommend"
        const val NO_FEED = "no_feed"
        const val LOGIN = "login"
        const val USER_INFO = "user_info"
        const val BAN_FEED = "ban_feed"
    }

    override fun toString(): String {
        return "FeedData{" +
                "type=" + type +
                ", data=" + data +
                "}"
    }
}
