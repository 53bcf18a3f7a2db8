/*
 * Holds one score category's title, its mutable score value and a map from score values to comment
 * texts.
 */
package app.review.data

import java.util.HashMap

data class ScoreInfoData(
    val type: ScoreType,
    val titleText: String,
    var scoreValue: Float,
    val commentMap: HashMap<Float, String>
) {

    override fun toString(): String {
        return "${NAME}{type=$type, title=$titleText, " +
                "score=$scoreValue, comment=$commentMap}"
    }

    /**
     * The four categories a score can describe.
     */
    enum class ScoreType {
        TOTAL, TASTE, PRICE, SERVICE
    }

    companion object {
        private const val NAME: String = "ReviewWriteScoreInfoData"
    }
}
