/*
 * Holds one user's entry in a follow list as a plain value object. Its last three properties are
 * mutable, so follower count, follow status and ordering value can be changed in place after the
 * object is built.
 */
package feed

import app.search.UserLevel

/**
 * Every property is in the primary constructor, so the generated equals and hashCode include the
 * mutable followerCnt, myFollow and orderDtm, and change when those are reassigned.
 */
data class FeedFollowData(val vUid : String,
                          val userNm : String,
                          val userLevel : UserLevel,
                          val userProfileImg : String,
                          val userIntro : String,
                          val reviewCnt : Int,
                          val favoriteCnt : Int,
                          val giveFavoriteCnt : Int,
                          var followerCnt : Int,
                          var myFollow : String,
                          var orderDtm : String) {

    /**
     * Lists all eleven properties, with userProfileImg moved from fourth to last, in place of the
     * generated declaration-order form.
     */
    override fun toString(): String {
        return "FeedFollowData{" +
                "vUid=" + vUid +
                ", userNm=" + userNm +
                ", userLevel=" + userLevel +
                ", userIntro=" + userIntro +
                ", reviewCnt=" + reviewCnt +
                ", favoriteCnt=" + favoriteCnt +
                ", giveFavoriteCnt=" + giveFavoriteCnt +
                ", followerCnt=" + followerCnt +
                ", myFollow=" + myFollow +
                ", orderDtm=" + orderDtm +
                ", userProfileImg=" + userProfileImg +
                "}"
    }
}
