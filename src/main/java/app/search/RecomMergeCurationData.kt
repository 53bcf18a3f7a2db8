/*
 * Holds several curations merged into one serializable value: their titles, a shared restaurant
 * list and count, short and full location, and a reassignable topic order.
 */
package app.search

import java.io.Serializable
import recommend.data.RecommendRestaurantData

/**
 * Unlike RecomCurationData this is not a data class, so two instances are equal only when they are
 * the same object, and changing topicOrder leaves hashCode unaffected.
 */
class RecomMergeCurationData(
    private val titleList: ArrayList<String>,
    private val restCnt: Int,
    private val restList: ArrayList<RecommendRestaurantData>,
    private val location: String,
    private val fullLocation: String,
    private var topicOrder:Int
) : Serializable {

    fun setTopicOrder(order: Int) {
        topicOrder = order
    }

    fun getTopicOrder() = topicOrder

    fun getTitleList() = titleList
    fun getRestCnt() = restCnt
    fun getRestList() = restList
    fun getLocation() = location
    fun getFullLocation() = fullLocation

    override fun toString(): String {
        return (
                "TotalSearchKtRecomMergeCurationData{" +
                        "titleList=" + titleList +
                        ", restCnt=" + restCnt +
                        ", restList=" + restList +
                        ", location=" + location +
                        ", fullLocation=" + fullLocation +
                        ", topicOrder=" + topicOrder +
                        "}"
                )
    }
}
