package app.review.data

/**
 * One group per KeywordType; keywordList is held by reference, not copied.
 */
data class KeywordInfoData(
    val type: KeywordType,
    val title: String,
    val impact: String,
    val keywordList: ArrayList<KeywordData>
) {

    override fun toString(): String {
        return "${NAME}{type=$type, title=$title, " +
                "impact=$impact, keywordList=$keywordList}"
    }

    companion object {
        private const val NAME: String = "ReviewWriteKeywordInfoData"
    }

    enum class KeywordType {
        PURPOSE, MOOD, FACILITY
    }
}
