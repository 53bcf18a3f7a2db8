package app.photodetail

import app.image.ImageInfoData
import app.review.FeedAspectData

/**
 * Null, the empty string and "-" all count as a missing score.
 */
private fun isValidValue(value: String?): Boolean {
    val unValidValueList = listOf("", "-")
    return value != null && !unValidValueList.contains(value)
}

/**
 * A null input still yields a model with blank user fields and zero counts.
 */
fun toDetailModel(resultData: ResultData?): ImageInfoData {
    val reviewItem = ImageInfoData().apply {
        title = ""
        type = ""
        userName = resultData?.userInfo?.name ?: ""
        userPhoto = resultData?.userInfo?.photoUrl ?: ""
        userIntro = resultData?.userInfo?.intro ?: ""
        // Counts arrive as strings. Unparsable values become 0, so "1.2k" gives 0.
        likeCount = resultData?.userInfo?.follower?.toIntOrNull() ?: 0
        commentCount = resultData?.userInfo?.reviewCount?.toIntOrNull() ?: 0
        avgScore = resultData?.userInfo?.avg?.toFloatOrNull() ?: 0f
        userLevel = resultData?.userInfo?.level?.levelText ?: ""
        vuid = resultData?.userInfo?.id ?: ""
    }

    resultData?.let {
        // A check-in takes precedence, so when both infos exist the review scores are ignored.
        if (it.checkInInfo != null) {
            with(reviewItem) {
                reviewContent =
                    it.checkInInfo.checkInMemo ?: ""
                writeDate = it.checkInInfo.checkInDt ?: ""
                // A check-in carries no score, so -1 keeps it apart from any real rating.
                rating = -1f
            }
        } else if (it.reviewInfo != null) {
            with(reviewItem) {
                reviewContent = it.reviewInfo.cont ?: ""
                writeDate = it.reviewInfo.dt ?: ""
                rating = it.reviewInfo.totalScore ?: 0f

                tasteScore = it.reviewInfo.tasteScore ?: ""
                priceScore = it.reviewInfo.priceScore ?: ""
                serviceScore = it.reviewInfo.serviceScore ?: ""
                orderMenu = it.reviewInfo.orderMenu?.joinToString(", ") ?: ""
                reviewKeyword = it.reviewInfo.keyword?.joinToString(", ") ?: ""

                val aspectList = buildReviewItems(it.reviewInfo)
                if (aspectList.isNotEmpty()) {
                    // An empty or null list is replaced; otherwise the built aspects are appended.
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

fun buildReviewItems(reviewInfoData: ReviewInfo): ArrayList<FeedAspectData> {
    val aspectList = arrayListOf<FeedAspectData>()
    // Scores are joined with "&". For example, taste "4" and price "3" give "맛:4&가격:3".
    var valueString = ""

    if (isValidValue(reviewInfoData.tasteScore)) {
        valueString += "맛".plus(":").plus(reviewInfoData.tasteScore)
    }

    if (isValidValue(reviewInfoData.priceScore)) {
        valueString += "&가격".plus(":").plus(reviewInfoData.priceScore)
    }

    if (isValidValue(reviewInfoData.serviceScore)) {
        valueString += "&응대".plus(":").plus(reviewInfoData.serviceScore)
    }

    if (isValidValue(reviewInfoData.cleanScore)) {
        valueString += "&위생".plus(":").plus(reviewInfoData.cleanScore)
    }

    // The score entry is added only when at least one score passed isValidValue.
    if (valueString != "") {
        aspectList.add(FeedAspectData("항목별 평점", valueString))
    }

    reviewInfoData.orderMenu?.run {
        if (this.isNotEmpty()) {
            // Four U+2004 spaces indent the joined menu, which uses "," rather than the ", " in
            // orderMenu.
            aspectList.add(
                FeedAspectData(
                    "주문한 메뉴",
                    "\u2004\u2004\u2004\u2004".plus(reviewInfoData.orderMenu.joinToString(","))
                )
            )
        }
    }

    reviewInfoData.keyword?.run {
        if (this.isNotEmpty()) {
            aspectList.add(
                FeedAspectData(
                    "키워드",
                    "\u2004\u2004\u2004\u2004".plus(reviewInfoData.keyword.joinToString(","))
                )
            )
        }
    }

    return aspectList
}
