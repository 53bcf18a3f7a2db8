package app.review.data

import java.util.HashMap

/**
 * comment is keyed by exact Float values, so lookups need 4.5f, not 4.49f.
 */
data class ScoreInfoData(
    val type: ScoreType,
    val title: String,
    var score: Float,
    val comment: HashMap<Float, String>
) {

    override fun toString(): String {
        return "${NAME}{type=$type, title=$title, " +
                "score=$score, comment=$comment}"
    }

    enum class ScoreType {
        TOTAL, TASTE, PRICE, SERVICE
    }

    companion object {
        private const val NAME: String = "ReviewWriteScoreInfoData"
    }
}
