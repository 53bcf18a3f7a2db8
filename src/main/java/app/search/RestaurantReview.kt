/*
 * Holds one user review attached to a restaurant and can be serialized; RestaurantData embeds it
 * and calls its equals, hashCode and toString from its own versions. clone copies the review and
 * gives the copy its own UserLevel, while equals and hashCode cover the same six properties in the
 * same order.
 */
package app.search

import java.io.Serializable

/**
 * 맛집 리뷰 객체
 */
data class RestaurantReview(
    val vRvid:String,       //리뷰 고유번호
    val userProfileImg:String,           //유저 프로필이미지
    val userNm:String,          //유저 이름
    val reviewRegDt:String,  //등록 날짜
    val reviewCont:String, //리뷰 내용
    var userLevel: UserLevel
):Cloneable, Serializable{

    /*
   * 유저 레벨까지 복사한 복제본
   * */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): RestaurantReview{
        // Object.clone makes a field-by-field copy of this instance, which is allowed because the
        // class implements Cloneable; the strings stay shared.
        val cloned = super.clone() as RestaurantReview
        // Replacing userLevel with its copy() detaches the level from the original, so changing
        // the level's fields on one object leaves the other alone; RestaurantData.clone does not
        // call this method and keeps the same review object.
        cloned.userLevel = this.userLevel.copy()
        return cloned
    }


    /*
   * equals함수 대용
   * */
    public override fun equals(other:Any?):Boolean{
        if (this === other) {
            return true
        } else if (other !is RestaurantReview) {
            return false
        } else {
            // The strings are checked in declaration order with the first difference returning
            // false, and userLevel is compared last through its own equals.
            if (this.vRvid != other.vRvid) {
                return false
            } else if (this.userProfileImg != other.userProfileImg) {
                return false
            } else if (this.userNm != other.userNm) {
                return false
            } else if (this.reviewRegDt != other.reviewRegDt) {
                return false
            } else if (this.reviewCont != other.reviewCont) {
                return false
            } else {
                return this.userLevel == other.userLevel
            }
        }
    }

    /*
   * hashCode()함수 대용
   * */
    public override fun hashCode():Int{
        // Uses the same result * 31 + hash fold as RestaurantData.hashCode and ends with
        // userLevel.
        var result = this.vRvid.hashCode() * 31 + this.userProfileImg.hashCode();
        result = result * 31 + this.userNm.hashCode()
        result = result * 31 + this.reviewRegDt.hashCode()
        result = result * 31 + this.reviewCont.hashCode()
        return result * 31 + this.userLevel.hashCode()
    }

    /*
   * toString()함수 대용
   * */
    public override fun toString():String{
        return "RestaurantReview{vRvid=" + this.vRvid + ", userProfileImg=" + this.userProfileImg + ", userNm=" + this.userNm + ", reviewRegDt=" + this.reviewRegDt + ", reviewCont=" + this.reviewCont + ", userLevel=" + this.userLevel + "}"
    }
}
