/*
 * Holds one search-result section's settings as a mutable, serializable record. A caller can fill
 * it through the constructor, start from the blank instance that createEmpty builds, or overwrite
 * every field in place with reset. Unlike the generated copy, clone gives the duplicate its own
 * subType list. reset stores the caller's list by reference.
 */
package app.search

import java.io.Serializable

/**
 * Being a data class, it generates equals, hashCode and copy from all constructor properties; copy
 * is shallow, so its result shares subType.
 */
data class TotalSearchKtPoiSectionData(
    var type: String,

    var searchType: String,

    var distance: Int,

    var lat: String,

    var lng: String,
    var totalCnt: Int,
    var miniProfileFlag: Boolean,
    var order: String,
    var subType: ArrayList<String>,
    var fullTitle: String,
    var queryOnlyTitle: String,
    var titleEndingFlag: Int,
    var itemCount: Int = 0,
    var paramsSearchType: String,
    var parsedQuery: String,
    var region: String,
    var keyword: String,
    var regionKeywords: String,
    var rkRelatedKeywords: String,
    var relatedKeywords: String,
    var relatedRegions: String,
    var queryKeyword: String,
    var queryRegion: String,
    var bHour: String
) : Cloneable, Serializable {

    // The shallow copy shares subType, so the clone gets its own list.
    public override fun clone(): TotalSearchKtPoiSectionData {
        // super.clone() copies every field shallowly and is allowed only because the class
        // implements Cloneable; otherwise Object.clone throws CloneNotSupportedException.
        val cloned = super.clone() as TotalSearchKtPoiSectionData
        val list = ArrayList<String>()
        list.addAll(subType)
        cloned.subType = list
        return cloned
    }

    /**
     * Overwrites every property, so a caller must pass all values again. Because itemCount has a
     * default but later parameters do not, a call can only skip itemCount when the parameters
     * after it are passed by name.
     */
    fun reset(
        pType: String,
        pSearchType: String,
        distance: Int,
        pLat: String,
        pLng: String,
        total_cnt: Int,
        miniProfileFlag: Boolean,
        pOrder: String,
        pSubType: ArrayList<String>,
        pFullTitle: String,
        pQueryOnlyTitle: String,
        titleEndingFlag: Int,
        itemCount: Int = 0,
        pParamsSearchType: String,
        parsedQuery: String?,
        region: String?,
        keyword: String?,
        regionKeywords: String?,
        rkRelatedKeywords: String?,
        relatedKeywords: String?,
        relatedRegions: String?,
        queryKeyword: String?,
        queryRegion: String?,
        bHour: String?
    ) {
        this.type = pType
        this.searchType = pSearchType
        this.distance = distance
        this.lat = pLat
        this.lng = pLng
        this.totalCnt = total_cnt
        this.miniProfileFlag = miniProfileFlag
        this.order = pOrder
        // The list is stored by reference, so later edits to the caller's list show up in this
        // object; only clone makes a separate list.
        this.subType = pSubType
        this.fullTitle = pFullTitle
        this.queryOnlyTitle = pQueryOnlyTitle
        this.titleEndingFlag = titleEndingFlag
        this.itemCount = itemCount
        this.paramsSearchType = pParamsSearchType
        // Nullable inputs are collapsed with orEmpty so the non-null properties never hold null;
        // for example, region = null is stored as "".
        this.parsedQuery = parsedQuery.orEmpty()
        this.region = region.orEmpty()
        this.keyword = keyword.orEmpty()
        this.regionKeywords = regionKeywords.orEmpty()
        this.rkRelatedKeywords = rkRelatedKeywords.orEmpty()
        this.relatedKeywords = relatedKeywords.orEmpty()
        this.relatedRegions = relatedRegions.orEmpty()
        this.queryKeyword = queryKeyword.orEmpty()
        this.queryRegion = queryRegion.orEmpty()
        this.bHour = bHour.orEmpty()
    }

    /**
     * Replaces the data-class toString with a hand-picked subset of fields; itemCount,
     * paramsSearchType, parsedQuery, keyword, relatedKeywords and bHour are not printed.
     */
    override fun toString(): String {
        return "TotalSearchKtPoiSectionData{type=$type, searchType=$searchType, distance=$distance," +
                " lat=$lat, lng=$lng, totalCnt=$totalCnt," +
                " order=$order, fullTitle=$fullTitle, queryOnlyTitle=$queryOnlyTitle," +
                " titleEndingFlag=$titleEndingFlag, miniProfileFlag=$miniProfileFlag," +
                " subType=$subType," +
                " region=$region, regionKeywords=$regionKeywords," +
                " rkRelatedKeywords=$rkRelatedKeywords," +
                " relatedRegions=$relatedRegions," +
                " queryKeyword=$queryKeyword, queryRegion=$queryRegion}"
    }

    companion object {
        /**
         * Each call builds a new ArrayList, so blank instances never share subType. distance
         * starts at -1, while the other integers start at 0.
         */
        fun createEmpty(): TotalSearchKtPoiSectionData {
            return TotalSearchKtPoiSectionData(
                type = "",
                searchType = "",
                distance = -1,
                lat = "",
                lng = "",
                totalCnt = 0,
                miniProfileFlag = false,
                order = "",
                subType = ArrayList(),
                fullTitle = "",
                queryOnlyTitle = "",
                titleEndingFlag = 0,
                itemCount = 0,
                paramsSearchType = "",
                parsedQuery = "",
                region = "",
                keyword = "",
                regionKeywords = "",
                rkRelatedKeywords = "",
                relatedKeywords = "",
                relatedRegions = "",
                queryKeyword = "",
                queryRegion = "",
                bHour = ""
            )
        }
    }
}
