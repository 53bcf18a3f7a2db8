/*
 * Describes one curation topic: a title, counts, rank and a restaurant list, plus topicOrder and
 * scrollPos, the only fields that can be reassigned after creation.
 */
package recommend.data

data class RecommendCurationData(
    val title: String,
    val restCnt: Int,
    val rank: Int,
    val restList: ArrayList<RecommendRestaurantData>,
    var topicOrder: Int,
    var scrollPos: Int = 0
) {
    /**
     * restList prints through each restaurant's own toString, so long lists give long output.
     */
    override fun toString(): String {
        return "RecommendCurationData{" +
                "title=" + title +
                ", restCnt=" + restCnt +
                ", rank=" + rank +
                ", restList=" + restList +
                ", topicOrder=" + topicOrder +
                ", scrollPos=" + scrollPos +
                '}'
    }
}
