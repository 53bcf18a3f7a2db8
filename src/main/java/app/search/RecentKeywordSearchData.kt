/*
 * Records a searched keyword with its date, sorting records by date then keyword.
 */
package app.search

data class RecentKeywordSearchData(
    private val keyword: String,
    private val date: String
) : Comparable<RecentKeywordSearchData> {

    fun getKeyword() = keyword
    fun getDate() = date

    /**
     * Dates compare as strings, so order is chronological only for lexically sortable formats;
     * equal dates fall back to keyword.
     */
    override fun compareTo(other: RecentKeywordSearchData): Int {
        return compareBy(RecentKeywordSearchData::date, RecentKeywordSearchData::keyword)
            .compare(this, other)
    }

    override fun toString(): String {
        return (
                "TotalSearchKtRecentKeywordSearchData{" +
                        "keyword=" + keyword +
                        ", date=" + date +
                        '}'
                )
    }
}
