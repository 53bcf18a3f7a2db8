/*
 * Holds a fixed list of four detail scores, each pairing a Korean title with a category that
 * carries three rating labels for good, normal and bad.
 */
package com.zenrarix.android.feature.shopprofile.data

class ShopProfileDetailScore {
    companion object {
        /**
         * Built once in the companion object; its entries follow the enum's declaration order.
         */
        val detailScores: List<DetailScore> = listOf(
            DetailScore("맛", EvaluationCategory.TASTE),
            DetailScore("가격", EvaluationCategory.PRICE),
            DetailScore("응대", EvaluationCategory.RESPONSE),
            DetailScore("위생", EvaluationCategory.HYGIENE)
        )
    }

    enum class EvaluationCategory(val good: String,
                                  val normal: String,
                                  val bad: String) {
        /**
         * Every category uses the same normal label; only the good and bad wording differs, and
         * TASTE and HYGIENE share identical labels.
         */
        TASTE("좋음", "보통", "부족"),
        PRICE("만족", "보통", "불만"),
        RESPONSE("친절함", "보통", "불친절"),
        HYGIENE("좋음", "보통", "부족")
    }


    data class DetailScore(val title: String,
                           val evaluationCategory: EvaluationCategory)
}
