/*
 * Holds a user's points and the maximum points allowed.
 */
package app.review.data

data class PointInfoData(
    val userPoint: Int,
    val maxPoint: Int
) {

    /**
     * Recomputed on each read. It turns false once userPoint reaches maxPoint, so 100 of 100 gives
     * false.
     */
    val isAvailable: Boolean get() = userPoint < maxPoint

    override fun toString(): String {
        return "${NAME}{userPointPerMonth=$userPoint, maxPointPerMonth=$maxPoint}"
    }

    companion object {
        private const val NAME: String = "ReviewWritePointInfoData"
    }
}
