package com.zenrarix.android.common.util;
import app.search.RestaurantData;
import app.search.RestaurantReview;
import app.search.UserLevel;

import android.content.Context;
import java.util.ArrayList;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParserUtil {

  //feedtype
  public enum FeedType {
    /**
     * These strings are compared against feed type values, so spelling and case must stay exactly
     * as written.
     */
    CHECK_IN_WRITE("CHECK_IN_WRITE"),
    CHECK_IN_FAVORITE("CHECK_IN_FAVORITE"),
    REPORT_NEW_BEFORE("REPORT_NEW_BEFORE"),
    REPORT_NEW_CONFIRM("REPORT_NEW_CONFIRM"),
    REPORT_NEW_REJECT("REPORT_NEW_REJECT"),
    REVIEW_CONFIRM("REVIEW_CONFIRM"),
    REVIEW_FAVORITE("REVIEW_FAVORITE"),
    REVIEW_REJECT("REVIEW_REJECT"),
    REVIEW_TEMP("REVIEW_TEMP"),
    REVIEW_WRITE("REVIEW_WRITE"),
    USR_FOLLOW_ME("USR_FOLLOW_ME"),
    USR_LEVEL_GOOD("USR_LEVEL_GOOD"),
    USR_LEVEL_GOOD_KEEP("USR_LEVEL_GOOD_KEEP"),
    USR_LEVEL_NORMAL("USR_LEVEL_NORMAL");


    private String value;
    FeedType(String value) {
      this.value = value;
    }


    /**
     * Each constant's value equals its own name, so this returns the same text as type.name().
     */
    static String getValue(FeedType type){

      return type.value;
    }

  }

  // 나머지 키값, 페이지 타입, 컨텍스트는 이 생성자에서 초기화
  public JSONParserUtil(Context context) {
    KEY_CHECKINIMG = "check_in_img";
    KEY_FEEDINFO = "feed_info";
    KEY_FEEDID = "feed_id";
    KEY_FEEDTYPE = "feed_type";
    KEY_FEEDTITLE = "feed_title";
    KEY_FEEDCONT = "feed_cont";
    KEY_FEEDCOUNT = "feed_count";
    KEY_FEEDDT = "feed_dt";
    KEY_FEEDPROFILEIMG = "feed_profile_img";
    KEY_DATACNT = "data_cnt";
    KEY_SCORE = "score";
    KEY_ANONYMOUSYN = "anonymous_yn";
    KEY_MIDDLE = "middle";
    KEY_WIDTH = "width";
    KEY_HEIGHT = "height";
    KEY_DATE = "date";
    KEY_CHECKINIMGFLAG = "check_in_img_flag";
    KEY_CHECKINMEMOFLAG = "check_in_memo_flag";
    KEY_CHECKINFAVORITECNT = "check_in_favorite_cnt";
    KEY_CHECKINFAVORITELASTNM = "check_in_favorite_last_nm";
    KEY_CHECKINFAVORITELASTVUID = "check_in_favorite_last_v_uid";
    KEY_CHECKINCNT = "check_in_cnt";
    KEY_HEADER = "header";
    KEY_COUNT = "count";
    KEY_PAGE = "page";
    KEY_CHUNK = "chunk";
    KEY_BODY = "body";
    KEY_LATITUDE = "latitude";
    KEY_LONGITUE = "longitute";
    KEY_ADDRESS = "address";
    KEY_PHONE = "phone";
    KEY_RIMAGE = "r_image";
    KEY_NOREVIEWS = "noreviews";
    KEY_ISNEW = "is_new";
    KEY_ISDELIVERY = "is_delivery";
    KEY_TFBR = "tfbr";
    KEY_ISMPOINT = "is_mpoint";
    KEY_REVIEWCOUNT = "review_count";
    KEY_FVRDATA = "fvr_data";
    KEY_ISFVR = "isFvr";
    KEY_WMPCOUNT = "wmp_count";
    KEY_BANNERCOUNT = "banner_count";
    KEY_BADGE = "badge";
    KEY_ISEVENT = "is_event";
    KEY_ISFOODFLY = "is_foodfly";
    KEY_IS100YEARS = "is_100years";
    KEY_EVENT = "event";
    KEY_DISTANCE = "distance";
    KEY_ADD = "add";
    KEY_USE = "use";
    // Every parser starts on the HOME page type.
    strPageType = TYPE_PAGE_HOME;
    mContext = context;
  }

  //json 키 type
  private final String TYPE_PAGE_HOME = "HOME";
  private final String TYPE_PAGE_MYDACO = "MYDACO";

  /**
   * result_code and result_data are the top-level response keys. The other keys below name fields
   * inside result_data.
   */
  public final String KEY_RESULT_CODE = "result_code";
  public final String KEY_RESULT_DATA = "result_data";

  //search
  public final String KEY_DATAITEM_TEXT = "text";

  // 공통 name 키값
  public final String KEY_VRID = "v_rid";
  public final String KEY_RESTNM = "rest_nm";
  public final String KEY_RN = "rn";
  public final String KEY_RESTCATEGORY = "rest_category";
  public final String KEY_CATEGORY = "category";
  public final String KEY_RESTAREA = "rest_area";
  public final String KEY_AREA = "area";
  public final String KEY_RESTIMG = "rest_img";
  public final String KEY_RESTSCORE = "rest_score";
  public final String KEY_RESTLAT = "rest_lat";
  public final String KEY_RESTLNG = "rest_lng";
  public final String KEY_RESTDISTANCE = "rest_distance";
  public final String KEY_BTNINFO = "btn_info";
  public final String KEY_MORELINK = "more_link";
  public final String KEY_VBID = "v_bid";
  public final String KEY_SUBTITLE = "sub_title";
  public final String KEY_DT = "dt";
  public final String KEY_IMG = "img";
  public final String KEY_IMAGE = "image";

  public final String KEY_REVIEWINFO = "review_info";
  public final String KEY_USERINFO = "user_info";
  public final String KEY_VUID = "v_uid";
  public final String KEY_USERVUID = "user_v_uid";
  public final String KEY_USERNM = "user_nm";
  public final String KEY_USERLEVEL = "user_level";
  public final String KEY_CD = "cd";
  public final String KEY_COLOR = "color";
  public final String KEY_ICON = "icon";
  public final String KEY_USERPROFILEIMG = "user_profile_img";
  public final String KEY_REVIEWCNT = "review_cnt";
  public final String KEY_REVIEW = "review";
  public final String KEY_FAVORITESCNT = "favorite_cnt";
  public final String KEY_FAVORITES = "favorites";
  public final String KEY_FOLLOWERCNT = "follower_cnt";
  public final String KEY_RVID = "rv_id";
  public final String KEY_REVIEWDT = "review_dt";
  public final String KEY_REVIEWTOTALSCORE = "review_total_score";
  public final String KEY_REVIEWTASTESCORE = "review_taste_score";
  public final String KEY_REVIEWPRICESCORE = "review_price_score";
  public final String KEY_REVIEWSERVICESCORE = "review_service_score";
  public final String KEY_REVIEWCONT = "review_cont";
  public final String KEY_REVIEWKEYWORD = "review_keyword";
  public final String KEY_REVIEWIMG = "review_img";
  public final String KEY_ORIGIN = "origin";
  public final String KEY_THUMB = "thumb";
  public final String KEY_REVIEWTHUMB = "review_thumb";
  public final String KEY_REVIEWFAVORITECNT = "review_favorite_cnt";
  public final String KEY_REVIEWFAVORITELASTNM = "review_favorite_last_nm";
  public final String KEY_REVIEWFAVORITELASTVUID = "review_favorite_last_v_uid";

  public final String KEY_MYSCORE = "my_score";
  public final String KEY_MYFAVORITES = "my_favorites";
  public final String KEY_MYFOLLOW = "my_follow";
  public final String KEY_USERINTRO = "user_intro";
  public final String KEY_USERMEMO = "user_memo";

  public final String KEY_FOLLOWINGCNT = "following_cnt";
  public final String KEY_GIVEFAVORITECNT = "give_favorite_cnt";
  public final String KEY_POINT = "point";
  public final String KEY_CNT = "cnt";
  public final String KEY_DESC = "desc";
  public final String KEY_EMPTYMSG = "empty_msg";
  public final String KEY_CONT = "cont";
  public final String KEY_CHECKED = "checked";
  public final String KEY_TOTALY = "total_y";
  public final String KEY_LASTVUID = "last_v_uid";
  public final String KEY_LASTNM = "last_nm";
  public final String KEY_REGDTM = "reg_dtm";
  public final String KEY_REGDT = "reg_dt";
  public final String KEY_ORDERDTM = "order_dtm";
  public final String KEY_CUSTOMDATE = "custom_date";
  public final String KEY_SCOREINFO = "score_info";
  public final String KEY_KEYWORD = "keyword";
  /**
   * This has the same text as KEY_DATAITEM_TEXT. The two names are separate constants but refer to
   * the same key.
   */
  public final String KEY_KEYWORD_TEXT = "text";

  public final String KEY_KEYWORD_LIST = "list";
  public final String KEY_KEYWORD_SPLIT_COUNT_LIST = "split_count_list";
  /**
   * This has the same text as KEY_COUNT.
   */
  public final String KEY_KEYWORD_COUNT = "count";

  public final String KEY_AVERAGE = "average";
  public final String KEY_STATUS = "status";
  public final String KEY_DETAIL = "detail";
  public final String KEY_TASTE = "taste";
  public final String KEY_SERVICE = "service";
  public final String KEY_PRICE = "price";
  public final String KEY_REVIEWTOTAL = "review_total";
  public final String KEY_SCORE5 = "score5";
  public final String KEY_SCORE4_5 = "score4_5";
  public final String KEY_SCORE4 = "score4";
  public final String KEY_SCORE3_5 = "score3_5";
  public final String KEY_SCORE3 = "score3";
  public final String KEY_SCORE2 = "score2";
  public final String KEY_SCORE1 = "score1";

  public final String KEY_TASTEINFO = "taste_info";
  public final String KEY_PRICEINFO = "price_info";
  public final String KEY_SERVICEINFO = "service_info";
  public final String KEY_GOOD = "good";
  public final String KEY_NORMAL = "normal";
  public final String KEY_BAD = "bad";
  public final String KEY_PERCENT = "percent";
  public final String KEY_INFOTEXT = "info_text";
  public final String KEY_MEMO = "memo";

  public final String KEY_REPLYINFO = "reply_info";
  public final String KEY_REPLYID = "reply_id";
  public final String KEY_REPLYCOMMENT = "reply_comment";
  public final String KEY_REPLYPARTNER = "reply_partner";
  public final String KEY_REPLYDT = "reply_dt";

  public final String KEY_BLINDFLAG = "blind_flag";

  public final String KEY_CHECKINID = "check_in_id";
  public final String KEY_PHOTO = "photo";
  public final String KEY_MENU = "menu";
  public final String KEY_ID = "id";
  public final String KEY_MAINFLAG = "main_flag";
  public final String KEY_CHECKININFO = "check_in_info";
  public final String KEY_CHECKINMEMO = "check_in_memo";
  public final String KEY_CHECKINANONYMOUSYN = "check_in_anonymous_yn";
  public final String KEY_CHECKINDT = "check_in_dt";

  /**
   * Builds one RestaurantData per usable element of arr, in input order. arr must not be null. An
   * empty array gives an empty list.
   */
  public ArrayList<RestaurantData> getRestaurantDataList(JSONArray arr) throws Exception {

    // JSONArray arr로 예외처리
    if (arr.length() <= 0)
      return new ArrayList<>();

    ArrayList<RestaurantData> restaurantDataList = new ArrayList<>();

    String strVRID = "";// 음식점 키값
    String strRestaurantName = "";// 음식점 이름
    String strArea = "";// 지역
    String strDistance = "";// 거리
    int nDistance = -1;// 들어온 거리
    String strCategory = "";// 업태
    ArrayList<Pair<String, Integer>> mKeywordDataList = new ArrayList<>(); //  키워드 리스트
    ArrayList<String> mAreaList = new ArrayList<>();
    ArrayList<String> mImageDataList = new ArrayList<>(); // 음식점 사진 리스트
    float fLatitude = 0;// 위도
    float fLongitude = 0;// 경도
    int nScore = 0;// 음식점 스코어
    String strImageUrl = "";// 음식점 사진 URL
    float fUserScore = 0; // 음식점 유저 평점
    Pair myFavorites = new Pair("",""); // 마이즐겨찾기 Pair{즐겨찾기여부, 즐겨찾기 일시}
    int nFavoritesCnt = 0; // 즐겨찾기 카운트
    int nTotalReviewCount = 0; // 리뷰 총 카운트
    int nRecommendReviewCount = 0;
    RestaurantReview mDisplayReview; // 대표 리뷰

    for (int i = 0; i < arr.length(); i++) {

      // Null entries and entries that are not JSON objects are skipped rather than failing the
      // whole list.
      if (arr.isNull(i))
        continue;

      JSONObject object = null;
      try {
        object = arr.getJSONObject(i);
      } catch (JSONException e) {
        continue;
      }

      if (object == null)
        continue;

      // Per-restaurant values are declared outside the loop, so each is reassigned here and in the
      // branches below so that nothing from the previous item carries over.
      strDistance = "";
      nDistance = -1;
      strCategory = "";
      mKeywordDataList = new ArrayList<>();
      mAreaList = new ArrayList<>();
      mImageDataList = new ArrayList<>();
      fLatitude = 0;// 위도
      fLongitude = 0;// 경도
      nScore = 0;// 음식점 스코어
      strImageUrl = "";// 음식점 사진 URL
      fUserScore = 0;
      nFavoritesCnt = 0;
      nTotalReviewCount = 0; // 리뷰 총 카운트
      nRecommendReviewCount = 0;

      // Absent or null fields fall back to an empty string, or to 0 for numbers, throughout this
      // block.
      if (!object.isNull(KEY_VRID))
        strVRID = getString(object, KEY_VRID);
      else
        strVRID = "";

      if (!object.isNull("nm"))
        strRestaurantName = getString(object, "nm").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
      else
        strRestaurantName = "";

      if (!object.isNull("branch"))
        strArea = getString(object, "branch");
      else
        strArea = "";

      if (!object.isNull("distance"))
        strDistance = getString(object, "distance");
      else
        strDistance = "";

      // 들어온 거리가 있으면 nDistance를 치환
      if (!object.isNull("dist")) {
        // The distance is truncated toward zero, so 152.8 becomes 152. A value of -1 marks an item
        // with no distance.
        nDistance = (int) getFloat(object, "dist");
      } else {
        nDistance = -1;
      }

      if (!object.isNull("category"))
        strCategory = getString(object, "category").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
      else
        strCategory = "";

      // 키워드 데이터 List 세팅
      JSONArray arrKeyword = getJsonArray(object, "keyword");
      // A missing keyword array leaves the item with an empty keyword list.
      if (arrKeyword != null) {
        for (int k = 0; k < arrKeyword.length(); k++) {
          if (!arrKeyword.isNull(k)) {
            // Unlike the top-level loop, a keyword entry that is not an object throws
            // JSONException out of this method instead of being skipped.
            JSONObject obj = arrKeyword.getJSONObject(k);
            String strText = "";
            int mark = 0;

            if (!obj.isNull("term"))
              strText = getString(obj, "term");
            else
              strText = "";

            if (!obj.isNull("mark"))
              mark = getInt(obj, "mark");
            else
              mark = 0;

            // Keywords with mark 1 are put at the front, so marked terms come first, in reverse
            // order of arrival. For example, A(0), B(1), C(1) become [C, B, A, ...] with unmarked
            // terms after them in input order.
            if (mark == 1) {
              mKeywordDataList.add(0, new Pair<>(strText, mark));
            } else {
              mKeywordDataList.add(new Pair<>(strText, mark));
            }
          }
        }
      }

      // 지역 데이터 List 세팅
      JSONArray arrArea = getJsonArray(object, "area");
      // Null area entries are dropped, so the list may be shorter than the array.
      if (arrArea != null) {
        for (int k = 0; k < arrArea.length(); k++) {
          if (!arrArea.isNull(k)) {
            mAreaList.add(arrArea.getString(k));
          }
        }
      }

      // 음식점 사진 정보 List 세팅
      JSONArray arrImage = getJsonArray(object, "image_list");
      // Null image entries are dropped, so the list may be shorter than the array.
      if (arrImage != null) {
        for (int k = 0; k < arrImage.length(); k++) {
          if (!arrImage.isNull(k)) {
            mImageDataList.add(arrImage.getString(k));
          }
        }
      }

      // Latitude and longitude default to 0 when absent, so 0,0 means no position.
      if (!object.isNull("lat"))
        fLatitude = getFloat(object, "lat");
      else
        fLatitude = 0;

      if (!object.isNull("lng"))
        fLongitude = getFloat(object, "lng");
      else
        fLongitude = 0;

      if (!object.isNull("score"))
        nScore = getInt(object, "score");
      else
        nScore = 0;

      if (!object.isNull("image"))
        strImageUrl = getString(object, "image");
      else
        strImageUrl = "";

      if (!object.isNull("user_score"))
        fUserScore = getFloat(object, "user_score");
      else
        fUserScore = 0;

      // The pair holds the favorite flag first and its date second, each an empty string when
      // missing.
      JSONObject obj = getJsonObject(object, "my_favorites");
      if (obj != null) {
        String str = "";
        String dt = "";
        if (!obj.isNull("favorites"))
          str = getString(obj, "favorites");
        else
          str = "";

        if (!obj.isNull("dt"))
          dt = getString(obj, "dt");
        else
          dt = "";

        myFavorites = new Pair(str,dt);

      } else {
        // A missing my_favorites object resets the pair to two empty strings so the previous
        // item's favorite state is not reused.
        myFavorites = new Pair("","");
      }


      if (!object.isNull("favorites_cnt"))
        nFavoritesCnt = getInt(object, "favorites_cnt");
      else
        nFavoritesCnt = 0;

      if (!object.isNull("review_cnt"))
        nTotalReviewCount = getInt(object, "review_cnt");
      else
        nTotalReviewCount = 0;

      if (!object.isNull("recommend_cnt"))
        nRecommendReviewCount = getInt(object, "recommend_cnt");
      else
        nRecommendReviewCount = 0;


      obj = getJsonObject(object, "display_review");
      String userNm = "";
      String contents = "";
      String contDt = "";
      String userLevel = "";
      if (obj != null) {

        if (!obj.isNull("user_nm"))
          userNm = getString(obj, "user_nm");
        else
          userNm = "";

        if (!obj.isNull("review_cont"))
          contents = getString(obj, "review_cont");
        else
          contents = "";
        // Line breaks are turned into spaces so the review reads as one line. A CRLF pair becomes
        // a single space because it is matched before a lone CR or LF.
        contents = contents.replaceAll("(\r\n|\r|\n|\n\r)", " ");
        // Search highlighting arrives as <em> and is rewritten to <b>, as it is for the name and
        // category.
        contents = contents.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");

        if (!obj.isNull("review_reg_dt"))
          contDt = getString(obj, "review_reg_dt");
        else
          contDt = "";

        if (!obj.isNull("user_level"))
          userLevel = getString(obj, "user_level");
        else
          userLevel = "";
      }

      // A display review is always built, even when display_review is absent, in which case every
      // field is an empty string.
      mDisplayReview = new RestaurantReview("", "", userNm,contDt,contents, new UserLevel("",userLevel, ""));

      // JSONObject data 정보로 RestaurantData Class 생성 후 리스트에 add
      // 주소, 전화번호, 웹사이트 URL은 빈 값, 승인된 리뷰카운트는 리뷰 총 카운트로 채움
      RestaurantData mRestaurantData = new RestaurantData(strVRID, strRestaurantName, strArea, "", "", "", strDistance, nDistance,
          strCategory, mKeywordDataList, mAreaList, fLatitude, fLongitude, nScore, strImageUrl, mImageDataList, fUserScore,
          myFavorites, nFavoritesCnt, nTotalReviewCount, nTotalReviewCount, nRecommendReviewCount,
          mDisplayReview, i, "");

      restaurantDataList.add(mRestaurantData);

    }
    return restaurantDataList;
  }

}
