/*
 * Holds one serializable curation of recommended restaurants: title, count, list, short and full
 * location and type are fixed, while topic order and scroll position can change after creation.
 */
package app.search

import java.io.Serializable
import recommend.data.RecommendRestaurantData

data class RecomCurationData (
    private val title: String,
    private val restCnt: Int,
    private val restList: ArrayList<RecommendRestaurantData>,
    private val location: String,
    private val fullLocation: String,
    private val curationType: CurationType,
    private var topicOrder:Int,
    private var scrollPos: Int = 0
): Serializable {

    enum class CurationType {
        PERSONAL, DEMOGRAPHIC, NORMAL
    }

    fun setTopicOrder(order: Int) {
        topicOrder = order
    }

    fun getTopicOrder() = topicOrder

    /**
     * Because scrollPos and topicOrder are constructor properties of a data class, changing them
     * alters equals and hashCode, so an instance used as a hash key must not be mutated.
     */
    fun setScrollPos(pos: Int) {
        scrollPos = pos
    }

    fun getScrollPos() = scrollPos

    fun getTitle() = title
    fun getRestCnt() = restCnt
    /**
     * Returns the list itself, so callers mutating it change this curation.
     */
    fun getRestList() = restList
    fun getLocation() = location
    fun getFullLocation() = fullLocation
    fun getCurationType() = curationType

    override fun toString(): String {
        return (
                "TotalSearchKtRecomCurationData{" +
                        "title=" + title +
                        ", restCnt=" + restCnt +
                        ", location=" + location +
                        ", fullLocation=" + fullLocation +
                        ", restList=" + restList +
                        ", curationType=" + curationType +
                        ", topicOrder=" + topicOrder +
                        ", scrollPos=" + scrollPos +
                "}")
    }
}
