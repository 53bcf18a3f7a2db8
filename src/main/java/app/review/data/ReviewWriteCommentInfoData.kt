package app.review.data

/**
 * 리뷰 작성 본문 정보 객체
 */
data class ReviewWriteCommentInfoData(val comment: String, val commentPoint: Int, val deny: String) {

    /**
     * Replaces the generated data-class format with a brace-style string.
     */
    override fun toString(): String {
        return "ReviewWriteCommentInfoData{comment=$comment, commentPoint=$commentPoint, deny=$deny}"
    }

    companion object {
        private const val TAG = "ReviewWriteCommentInfoData"
    }
}
