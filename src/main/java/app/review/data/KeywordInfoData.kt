/*
 * Groups the keywords of one category, set by kind, with a title text and an impact text.
 */
package app.review.data

data class KeywordInfoData(
    val kind: KeywordType,
    val titleText: String,
    val impactText: String,
    val keywords: ArrayList<KeywordData>
) {

    override fun toString(): String {
        return "${NAME}{type=$kind, title=$titleText, " +
                "impact=$impactText, keywordList=$keywords}"
    }

    companion object {
        private const val NAME: String = "ReviewWriteKeywordInfoData"
    }

    /**
     * The three categories a keyword group can belong to.
     */
    enum class KeywordType {
        PURPOSE, MOOD, FACILITY
    }
}
