/*
 * Bundles what the review write form shows for one review: flags, restaurant name, point info,
 * four score blocks, a menu, two image blocks, keywords and the comment. Being a data class, its
 * equality and copy use all constructor properties, and only toString is customised.
 */
package app.review.data

/**
 * 리뷰 작성 폼 객체
 */
data class ReviewWriteFormData(
    val reviewId: String,
    val isTempFlag: Boolean,
    val isComplete: Boolean, val restName: String, val pointInfoText: String, val pointInfoMessage: String, val pointInfoData: PointInfoData,
    val totalScoreInfoData: ScoreInfoData,
    val tasteScoreInfoData: ScoreInfoData, val priceScoreInfoData: ScoreInfoData,
    val serviceScoreInfoData: ScoreInfoData,
    val menuInfoData: MenuInfoData,
    val foodImgInfoData: ImageInfoData,
    val menuImgInfoData: ImageInfoData,
    val keywordInfoDataList: ArrayList<KeywordInfoData>,
    val commentInfoData: ReviewWriteCommentInfoData
) {

    override fun toString(): String {
        // The log labels differ from the property names: isTempFlag prints as tempFlag,
        // pointInfoText as title and pointInfoMessage as titleSub. Nested objects print through
        // their own toString.
        return "ReviewWriteFormData{reviewId=$reviewId, tempFlag=$isTempFlag, isComplete=$isComplete, restName=$restName" +
                ", title=$pointInfoText, titleSub=$pointInfoMessage, pointInfoData=$pointInfoData, totalScoreInfoData=$totalScoreInfoData" +
                ", tasteScoreInfoData=$tasteScoreInfoData, priceScoreInfoData=$priceScoreInfoData, serviceScoreInfoData=$serviceScoreInfoData" +
                ", menuInfoData=$menuInfoData, foodImgInfoData=$foodImgInfoData, menuImgInfoData=$menuImgInfoData, keywordInfoData=" +
                "$keywordInfoDataList, commentInfoData=$commentInfoData}"
    }

    companion object {
        private const val TAG = "ReviewWriteFormData"
    }
}
