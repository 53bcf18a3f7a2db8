/*
 * Turns a photo detail payload into an ImageInfoData for display. toDetailModel copies the author
 * profile, then fills the content from the check-in when present, otherwise from the review. For
 * reviews it calls buildReviewItems, which uses isValidValue to drop blank or dash scores and
 * packs the scores, menu and keywords into labelled FeedAspectData rows.
 */
package app.photodetail

import app.image.ImageInfoData
import app.review.FeedAspectData

/**
 * Treats null, an empty string and a lone dash as missing, so a score of "-" never reaches the
 * score row.
 */
private fun isValidValue(value: String?): Boolean {
    val unValidValueList = listOf("", "-")
    return value != null && !unValidValueList.contains(value)
}

/**
 * A null payload still yields an item with empty strings and zero numbers.
 */
fun toDetailModel(resultData: ResultData?): ImageInfoData {
    val reviewItem = ImageInfoData().apply {
        title = ""
        type = ""
        userName = resultData?.userInfo?.userName ?: ""
        userPhoto = resultData?.userInfo?.userPhotoUrl ?: ""
        userIntro = resultData?.userInfo?.userIntro ?: ""
        // Counts and the average arrive as strings; anything non-numeric, such as "12a", falls
        // back to 0.
        likeCount = resultData?.userInfo?.followerCnt?.toIntOrNull() ?: 0
        commentCount = resultData?.userInfo?.reviewCnt?.toIntOrNull() ?: 0
        avgScore = resultData?.userInfo?.avgScore?.toFloatOrNull() ?: 0f
        userLevel = resultData?.userInfo?.userLevel?.text ?: ""
        vuid = resultData?.userInfo?.userId ?: ""
    }

    resultData?.let {
        // Check-in wins when both parts are present, and the review is then ignored.
        if (it.checkInInfo != null) {
            with(reviewItem) {
                reviewContent =
                    it.checkInInfo.checkInMemo ?: ""
                writeDate = it.checkInInfo.checkInDt ?: ""
                // A check-in carries no score; -1 keeps it apart from a review whose missing total
                // defaults to 0.
                rating = -1f
            }
        } else if (it.reviewInfo != null) {
            with(reviewItem) {
                reviewContent = it.reviewInfo.reviewCont ?: ""
                writeDate = it.reviewInfo.reviewDt ?: ""
                rating = it.reviewInfo.reviewTotalScore ?: 0f

                tasteScore = it.reviewInfo.reviewTasteScore ?: ""
                priceScore = it.reviewInfo.reviewPriceScore ?: ""
                serviceScore = it.reviewInfo.reviewServiceScore ?: ""
                // Menu and keywords are joined with ", " here but with "," inside the aspect rows.
                orderMenu = it.reviewInfo.reviewOrderMenu?.joinToString(", ") ?: ""
                reviewKeyword = it.reviewInfo.reviewKeyword?.joinToString(", ") ?: ""

                val aspectList = buildReviewItems(it.reviewInfo)
                if (aspectList.isNotEmpty()) {
                    // Replaces an absent or empty list and otherwise appends, so entries already
                    // on the item are kept.
                    if (this.aspectList.isNullOrEmpty()) {
                        this.aspectList = aspectList
                    } else {
                        this.aspectList?.apply {
                            addAll(aspectList)
                        }
                    }
                }
            }
        }
    }

    return reviewItem
}

/**
 * Builds up to three rows: one combined score row, then the order menu, then the keywords, each
 * added only when it has content.
 */
fun buildReviewItems(reviewInfoData: ReviewInfo): ArrayList<FeedAspectData> {
    val aspectList = arrayListOf<FeedAspectData>()
    var valueString = ""

    // Example: taste "4", price "-", service "5" and clean null give "맛:4&응대:5".
    if (isValidValue(reviewInfoData.reviewTasteScore)) {
        valueString += "맛".plus(":").plus(reviewInfoData.reviewTasteScore)
    }

    if (isValidValue(reviewInfoData.reviewPriceScore)) {
        valueString += "&가격".plus(":").plus(reviewInfoData.reviewPriceScore)
    }

    if (isValidValue(reviewInfoData.reviewServiceScore)) {
        valueString += "&응대".plus(":").plus(reviewInfoData.reviewServiceScore)
    }

    if (isValidValue(reviewInfoData.reviewCleanScore)) {
        valueString += "&위생".plus(":").plus(reviewInfoData.reviewCleanScore)
    }

    // Every score after taste is written with a leading &, so when taste is missing the first
    // score starts with one; "&가격:3" becomes "가격:3".
    valueString = valueString.removePrefix("&")

    // With no valid score the string stays empty and the score row is skipped.
    if (valueString != "") {
        aspectList.add(FeedAspectData("항목별 평점", valueString))
    }

    // A null or empty list adds no row; the values are prefixed with four three-per-em spaces
    // (U+2004).
    reviewInfoData.reviewOrderMenu?.run {
        if (this.isNotEmpty()) {
            aspectList.add(
                FeedAspectData(
                    "주문한 메뉴",
                    "\u2004\u2004\u2004\u2004".plus(reviewInfoData.reviewOrderMenu.joinToString(","))
                )
            )
        }
    }

    reviewInfoData.reviewKeyword?.run {
        if (this.isNotEmpty()) {
            aspectList.add(
                FeedAspectData(
                    "키워드",
                    "\u2004\u2004\u2004\u2004".plus(reviewInfoData.reviewKeyword.joinToString(","))
                )
            )
        }
    }

    // Row order is fixed: scores, then menu, then keywords.
    return aspectList
}
