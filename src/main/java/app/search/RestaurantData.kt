/*
 * Holds one restaurant search result and can be serialized: address, distance from the user,
 * category, keyword pairs, coordinates, scores, favorite counts and one embedded RestaurantReview.
 * A secondary constructor fills dingcoFlag with 0. clone, equals, hashCode and toString are
 * written out by hand over all 26 properties, and equals and hashCode cover the same properties in
 * the same order. myFavorites and favorites are the only var properties, so they can be changed on
 * a clone without touching the object it came from.
 */
package app.search

import java.io.Serializable
import java.util.ArrayList

/**
 * 맛집 객체
 */
data class RestaurantData(
    val vRid:String,                   //맛집 고유 ID
    val nm:String,                     //맛집 이름
    val branch:String,                 //맛집 지점
    val addr:String,                   //맛집 지번 주소
    val roadAddr:String,               //맛집 도로명 주소
    val phone:String,                  //맛집 전화번호
    val distance:String,               //맛집과 사용자의 거리
    val intDistance:Int,               //맛집과 사용자의 거리 정수
    val category:String,               //맛집 카테고리
    val keyword:ArrayList<Pair<String, Int>>, //맛집 키워드와 값
    val area:ArrayList<String>,        //맛집 지역DB
    val lat:Float,                     //위도
    val lng:Float,                     //경도
    val score:Int,                     //맛집 평점
    val image:String,                  //맛집 이미지
    val imageList:List<String>,        //맛집 이미지
    val userScore:Float,                      //유저 평점
    var myFavorites:Pair<String, String>,     //유저 찜
    var favorites:Int,                        //찜 전체 개수
    val reviewCnt:Int,                        //리뷰 카운트
    val reviewTotalCnt:Int,                   //전체 리뷰 카운트
    val recommendCnt:Int,                     //추천인 수
    val review:RestaurantReview,              //유저 리뷰
    val restRank:Int,                  //순위
    val dingcoFlag:Int,
    val openStatus:String                     //오픈 여부
):Cloneable, Serializable{
    //dingcoFlag를 0으로 두는 생성자
    constructor(vRid:String, nm:String, branch:String, addr:String, roadAddr:String, phone:String, distance:String, intDistance:Int,
                category:String, keyword:ArrayList<Pair<String, Int>>, area:ArrayList<String>, lat:Float, lng:Float, score:Int,
                image:String, imageList:List<String>, userScore:Float,
                myFavorites:Pair<String, String>, Favorites:Int, reviewCnt:Int, reviewTotalCnt:Int, recommendCnt:Int,
                review:RestaurantReview, rank:Int, openStatus:String
    ):
            this(vRid, nm, branch, addr, roadAddr, phone, distance, intDistance, category, keyword, area, lat, lng, score,
                image, imageList, userScore, myFavorites, Favorites, reviewCnt, reviewTotalCnt, recommendCnt, review, rank, 0, openStatus)

    /*
   * copy()함수 대용
   * */
    public override fun clone(): Any{
        // Passing every property back as its current value gives the same result as a bare copy():
        // a new RestaurantData whose keyword, area, imageList, myFavorites and review refer to the
        // very same objects as this one, so editing a list through the clone also edits it here.
        // The result is typed Any, so callers must cast it back to RestaurantData.
        return copy(vRid = this.vRid, nm = this.nm,branch = this.branch, addr = this.addr, roadAddr=this.roadAddr, phone = this.phone, distance = this.distance,
            intDistance = this.intDistance, category = this.category, keyword=this.keyword, area=this.area, lat=this.lat, lng=this.lng,
            score=this.score, image=this.image, imageList=this.imageList, userScore=this.userScore, myFavorites=this.myFavorites, favorites=this.favorites,
            reviewCnt = this.reviewCnt, reviewTotalCnt = this.reviewTotalCnt, recommendCnt = this.recommendCnt, review = this.review, restRank=this.restRank, dingcoFlag=this.dingcoFlag, openStatus = this.openStatus)
    }

    /*
   * equals함수 대용
   * */
    public override fun equals(other:Any?):Boolean{
        // The same reference needs no property checks.
        if (this === other) {
            return true
        }
        // Null and any object that is not a RestaurantData fail here; the smart cast in the else
        // branch lets the checks below read other's properties directly.
        if (other !is RestaurantData) {
            return false
        } else {
            // From here properties are compared one by one in declaration order, and the first
            // mismatch returns false.
            if (this.vRid != other.vRid){
                return false
            }
            if(this.nm != other.nm){
                return false
            }
            if(this.branch != other.branch){
                return false
            }
            if(this.addr != other.addr){
                return false
            }
            if(this.roadAddr != other.roadAddr){
                return false
            }
            if(this.phone != other.phone){
                return false
            }
            if(this.distance != other.distance){
                return false
            }
            if(this.intDistance != other.intDistance){
                return false
            }
            if(this.category != other.category){
                return false
            }
            // ArrayList equality compares elements by position, so the same keyword pairs in a
            // different order make the two objects unequal.
            if(this.keyword != other.keyword){
                return false
            }
            if(this.area != other.area){
                return false
            }
            // Float.compareTo uses a total order, so NaN matches NaN while 0.0f and -0.0f do not
            // match; Float.hashCode is also built from the float's bits, which keeps these checks
            // in line with hashCode.
            if(this.lat.compareTo(other.lat) != 0){
                return false
            }
            if(this.lng.compareTo(other.lng) != 0){
                return false
            }
            if(this.score != other.score){
                return false
            }
            if(this.image != other.image){
                return false
            }
            if(this.imageList != other.imageList){
                return false
            }
            if(this.userScore.compareTo(other.userScore) != 0){
                return false
            }
            if(this.myFavorites != other.myFavorites){
                return false
            }
            if(this.favorites != other.favorites){
                return false
            }
            if(this.reviewCnt != other.reviewCnt){
                return false
            }
            if(this.reviewTotalCnt != other.reviewTotalCnt){
                return false
            }
            if(this.recommendCnt != other.recommendCnt){
                return false
            }
            // Delegates to RestaurantReview.equals, which also compares the review's userLevel.
            if(this.review != other.review){
                return false
            }
            if(this.restRank != other.restRank){
                return false
            }
            // dingcoFlag must match too, so an object built through the secondary constructor,
            // which stores 0, differs from one holding any other flag even when every other
            // property is the same.
            if(this.dingcoFlag != other.dingcoFlag){
                return false
            } else {
                return this.openStatus == other.openStatus
            }
        }
    }

    /*
   * hashCode()함수 대용
   * */
    public override fun hashCode():Int{
        // Folds each property into the running value as result * 31 + hash, in the same order
        // equals checks them, and Int arithmetic wraps silently on overflow. For example, if vRid
        // hashes to 1, nm to 2 and branch to 0, result is 1 * 31 + 2 = 33 after this line and 33 *
        // 31 + 0 = 1023 after the next.
        var result = this.vRid.hashCode() * 31 + this.nm.hashCode();
        result = result * 31 + this.branch.hashCode()
        result = result * 31 + this.addr.hashCode()
        result = result * 31 + this.roadAddr.hashCode()
        result = result * 31 + this.phone.hashCode()
        result = result * 31 + this.distance.hashCode()
        result = result * 31 + this.intDistance.hashCode()
        result = result * 31 + this.category.hashCode()
        result = result * 31 + this.keyword.hashCode()
        result = result * 31 + this.area.hashCode()
        // The Float hash is taken from the float's bits, matching the compareTo checks in equals.
        result = result * 31 + this.lat.hashCode()
        result = result * 31 + this.lng.hashCode()
        result = result * 31 + this.score.hashCode()
        result = result * 31 + this.image.hashCode()
        result = result * 31 + this.imageList.hashCode()
        result = result * 31 + this.userScore.hashCode()
        result = result * 31 + this.myFavorites.hashCode()
        result = result * 31 + this.favorites.hashCode()
        result = result * 31 + this.reviewCnt.hashCode()
        result = result * 31 + this.reviewTotalCnt.hashCode()
        result = result * 31 + this.recommendCnt.hashCode()
        // The review's hash comes from RestaurantReview.hashCode, so it includes the userLevel
        // hash.
        result = result * 31 + this.review.hashCode()
        result = result * 31 + this.restRank.hashCode()
        result = result * 31 + this.dingcoFlag.hashCode()
        return result * 31 + this.openStatus.hashCode()
    }

    /*
   * toString()함수 대용
   * */
    public override fun toString():String{
        // Builds the text by plain concatenation; the lists, pairs and the review are rendered
        // through their own toString, so the output contains a nested RestaurantReview{...} block.
        return "RestaurantData{vRid=" + this.vRid + ", nm=" + this.nm + ", branch=" + this.branch + ", addr=" + this.addr + ", roadAddr=" + this.roadAddr + ", phone=" + this.phone +
                ", distance=" + this.distance + ", intDistance=" + this.intDistance + ", category=" + this.category + ", keyword=" + this.keyword + ", area=" + this.area +
                ", lat=" + this.lat + ", lng=" + this.lng + ", score=" + this.score + ", image=" + this.image + ", imageList=" + this.imageList.toString() +
                ",  userScore=" + this.userScore + ", myFavorites=" + this.myFavorites + ", favorites=" + this.favorites + ", reviewCnt=" + this.reviewCnt + ", reviewTotalCnt=" + this.reviewTotalCnt +
                ", recommendCnt=" + this.recommendCnt + ", review=" + this.review + ", restRank=" + this.restRank + ", dingcoFlag=" + this.dingcoFlag + ", openStatus=" + this.openStatus + "}"
    }
}
