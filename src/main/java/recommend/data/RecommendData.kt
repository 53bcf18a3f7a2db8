/*
 * Wraps a single item as a string type tag plus an untyped payload.
 */
package recommend.data

/**
 * data is declared as Any, so a reader has to check type before casting the payload.
 */
data class RecommendData(
    val type: String,
    val data: Any
) {
    override fun toString(): String {
        return "RecommendData{" +
                "type=" + type +
                ", data=" + data +
                '}'
    }

    /**
     * The tag strings, covering header and tab, three curation layouts, three banner kinds, an ad
     * slot and a loading entry.
     */
    companion object {
        const val HEADER = "header"
        const val TAB = "tab"
        const val FULL_CURATION = "full_curation"
        const val HALF_CURATION = "half_curation"
        const val MERGE_CURATION = "merge_curation"
        const val BANNER_LOGIN = "banner_login"
        const val BANNER_NO_PERSONAL_CURATION = "banner_no_personal_curation"
        const val BANNER_LOCATION_INFO = "banner_location_info"
        const val GOOGLE_ADMOB = "google_admob"
        const val LOADING = "loading"
    }

}
