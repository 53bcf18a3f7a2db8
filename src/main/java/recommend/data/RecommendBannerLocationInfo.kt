/*
 * Carries one integer banner type; the companion gives names to the values 0 and 1.
 */
package recommend.data

data class RecommendBannerLocationInfo(
    val type: Int
) {
    override fun toString(): String {
        return "RecommendBannerLocationInfoData{" +
                "type=" + type +
                '}'
    }

    companion object {
        val DEFAULT_TYPE: Int = 0
        val ALT_TYPE: Int = 1
    }
}
