/*
 * Pairs a string type tag with a payload of any class. The companion's constants supply the tag
 * values. Because data is typed Any, a reader must cast it to the class that goes with its tag.
 */
package app.search

import java.io.Serializable

data class TotalSearchKtData(
    val type: String,
    val data: Any
) : Serializable, Cloneable {

    /**
     * Tags are plain strings compared by value, so a tag spelled differently from these constants
     * matches none of them.
     */
    companion object {
        const val MAP = "map"
        const val RESTAURANT = "restaurant"
        const val MORE_LIST = "more_list"

        const val SEARCH_WITH_QUERY = "search_with_query"
        const val REST_AUTO_COMPLETE = "rest_auto_complete"
        const val REST_AUTO_COMPLETE_KEYWORD = "rest_auto_complete_keyword"
        const val GOOGLE_ADMOB = "google_admob"
        const val REGION_RANKING = "region_ranking"
        const val PERSONAL_CURATION = "personal_curation"
        const val DEMOGRAPHIC_CURATION = "demographic_curation"
        const val FULL_CURATION = "full_curation"
        const val HALF_CURATION = "half_curation"
        const val MERGE_CURATION = "merge_curation"
        const val MORE_RECOMMEND = "more_recommend"

        const val POI_SUB_SECTION = "poi_sub_section"

        const val FOOTER = "footer"
        const val NO_RESULT = "no_result"

        const val SEARCH_RN = "search_rn"
        const val FILTER = "filter"

        // 최근 검색
        const val RECENT_KEYWORD_SEARCH = "recent_keyword_search"
        const val RECENT_REST_SEARCH = "recent_rest_search"

    }

    /**
     * Object.clone copies fields one by one, so the clone holds the same data object, not a copy
     * of it.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): TotalSearchKtData {
        return super.clone() as TotalSearchKtData
    }

    override fun toString(): String {
        return "TotalSearchKtData{type=$type, data=$data}"
    }

}
