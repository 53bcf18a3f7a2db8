/*
 * Holds one keyword with a mutable selection flag and an input flag. Equality, hashing and
 * ordering all depend on the keyword text alone.
 */
package app.review.data

data class KeywordData(
    val keyword: String,
    var isSelected: Boolean,
    val inputFlag: Boolean
) : Comparable<KeywordData> {

    /**
     * Set once at construction; true only when keyword equals NONE_KEYWORD.
     */
    val isNone: Boolean = keyword == NONE_KEYWORD

    override fun compareTo(other: KeywordData) = compareValues(this.keyword, other.keyword)

    /**
     * Needs the exact same class and the same keyword. Both flags are ignored, so ("a", true,
     * false) equals ("a", false, true).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null) {
            return false
        }

        if (this.javaClass != other.javaClass) {
            return false
        }

        if (other is KeywordData) {
            return keyword == other.keyword
        }

        return false
    }

    override fun hashCode() = keyword.hashCode()

    override fun toString(): String {
        return "${NAME}{keyword=$keyword, isSelected=$isSelected, inputFlag=$inputFlag}"
    }

    companion object {
        private const val NAME: String = "ReviewWriteKeywordData"
        const val NONE_KEYWORD: String = "해당없음"
    }
}
