/*
 * Immutable summary of one restaurant: vRid, restNm, restImg, two scores and a distance kept as a
 * string. Serializable allows it to be written with Java serialization.
 */
package recommend.data

import java.io.Serializable

data class RecommendRestaurantData(
    val vRid: String,
    val restNm: String,
    val restImg: String,
    val userScore: Float,
    val rScore: Int,
    val distance: String
) :
    Serializable {
    /**
     * Prints rScore before userScore, the reverse of their declaration order.
     */
    override fun toString(): String {
        return "RecommendRestaurantData{" +
                "vRid=" + vRid +
                ", restNm=" + restNm +
                ", restImg=" + restImg +
                ", rScore=" + rScore +
                ", userScore=" + userScore +
                ", distance=" + distance +
                '}'
    }

}
