/*
 * Holds a review's comment text, its integer point and a deny text together as one immutable
 * value.
 */
package app.review.data

/**
 * 리뷰 작성 본문 정보 객체
 */
data class ReviewWriteCommentInfoData(val commentText: String, val point: Int, val denyText: String) {

    override fun toString(): String {
        return "ReviewWriteCommentInfoData{comment=$commentText, commentPoint=$point, deny=$denyText}"
    }

    companion object {
        private const val TAG = "ReviewWriteCommentInfoData"
    }
}
