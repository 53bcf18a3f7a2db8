/*
 * Holds one check-in with its images, favorite counts and restaurant details, and can be
 * duplicated either through clone or through the data-class copy.
 */
package feed

import app.image.ReviewImageData

data class FeedCheckInData(
    val vUid: String,
    val checkInID: String,
    val vCIid: String,
    val checkInMemo: String,
    val checkInAnonymousYN: Boolean,
    val checkInDt: String,
    var checkInImg: ArrayList<ReviewImageData>,
    var checkInSeq: Int = 0,
    var checkInFavoriteCnt: Int,
    var checkInFavoriteLastNm: String,
    var checkInFavoriteLastVUid: String,
    var myFavorites: String,
    val vRid: String,
    val restNm: String,
    val restImg: String,
    val restArea: String,
    val userNm: String = "",
    var hasBucketFlag: String = "0"
) : Cloneable {

    /**
     * Object.clone copies fields shallowly, so the clone shares the same checkInImg list, and
     * adding or removing images through either object shows in both.
     */
    public override fun clone(): FeedCheckInData {
        return super.clone() as FeedCheckInData
    }

    /**
     * Leaves out vCIid, checkInSeq and hasBucketFlag, so two objects that print alike may still be
     * unequal under the generated equals.
     */
    override fun toString(): String {
        return "FeedCheckInData{" +
                "vUid=" + vUid +
                ", checkInID=" + checkInID +
                ", checkInMemo=" + checkInMemo +
                ", checkInAnonymousYN=" + checkInAnonymousYN +
                ", checkInDt=" + checkInDt +
                ", checkInImg=" + checkInImg +
                ", checkInFavoriteCnt=" + checkInFavoriteCnt +
                ", checkInFavoriteLastNm=" + checkInFavoriteLastNm +
                ", checkInFavoriteLastVUid=" + checkInFavoriteLastVUid +
                ", myFavorites=" + myFavorites +
                ", vRid=" + vRid +
                ", restNm=" + restNm +
                ", restImg=" + restImg +
                ", restArea=" + restArea +
                ", userNm=" + userNm +
                "}"
    }

}
