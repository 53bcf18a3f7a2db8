/*
 * Holds one serializable section of search results: a total count, type, flag, order, a title with
 * highlight strings, and restaurant entries.
 */
package app.search

import java.io.Serializable

class PoiSubSectionData(
    val totalCnt: Int,
    val searchType: String,
    val rnSearchFlag: String,
    val order: String,
    val title: String,
    val titleHighlight: ArrayList<String>,
    val restaurantList: ArrayList<RestaurantData>
) : Serializable {
    /**
     * Lists every constructor field; as a plain class rather than a data class, equality stays
     * identity-based.
     */
    override fun toString(): String {
        return "TotalSearchKtPoiSubSectionData{" +
                "totalCnt=" + totalCnt +
                ", searchType=" + searchType +
                ", rnSearchFlag=" + rnSearchFlag +
                ", order=" + order +
                ", title=" + title +
                ", titleHighlight=" + titleHighlight +
                ", restaurantList=" + restaurantList +
                '}'
    }
}
