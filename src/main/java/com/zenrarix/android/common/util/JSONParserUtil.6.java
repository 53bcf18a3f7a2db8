package com.zenrarix.android.common.util;

import app.search.UserLevel;

import android.content.Context;
import android.widget.Toast;
import app.search.RestaurantData;
import app.search.RestaurantReview;
import app.main.MainDataItem;
import scorestat.ScoreInfo;
import app.review.ReviewInfo;
import app.review.ReviewUserInfoData;
import keyword.KeywordData;
import keyword.SplitCountList;
import com.zenrarix.android.R;
import com.zenrarix.android.feature.common.data.user.ReviewFavData;
import com.zenrarix.android.feature.common.data.user.ReviewFavItemData;
import com.zenrarix.android.feature.common.review.data.ReviewData;
import com.zenrarix.android.feature.common.review.data.ReviewListData;
import com.zenrarix.android.feature.common.review.data.ReviewScoreData;
import com.zenrarix.android.feature.common.review.data.score.ScoreData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses server JSON responses into app data objects. Absent or null fields fall back to an empty
 * string or 0, and the restaurant distance in meters-style int "dist" falls back to -1, so callers
 * can tell missing values from real ones.
 */
public class JSONParserUtil {

    /**
     * 식당 리스트 데이터 파싱
     *
     * @param jsonRoot 응답 루트 JSON
     * @throws Exception 키워드 항목 파싱 실패 시
     */
    public ArrayList<RestaurantData> getRestaurantDataList(JSONObject jsonRoot) throws Exception {
        JSONArray arrayList = getJsonArray(jsonRoot, "result_data");

        // A missing result_data array yields an empty list, never null.
        if (arrayList == null)
            return new ArrayList<>();

        int len = arrayList.length();

        ArrayList<RestaurantData> mList = new ArrayList<>();

        for (int i = 0; i < len; i++) {

            // Null entries and entries that are not objects are skipped, so the result can be
            // shorter than the array.
            if (arrayList.isNull(i))
                continue;

            JSONObject obj = null;
            try {
                obj = arrayList.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }

            if (obj == null)
                continue;

            // 검색 아이템 정보
            // vrid
            String vrid = !obj.isNull("v_rid") ? getString(obj, "v_rid") : "";

            // 식당 이름 parsing & bold 처리
            String rest_name = !obj.isNull("nm") ? getString(obj, "nm").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>") : "";

            // 지점명
            String rest_branch = !obj.isNull("branch") ? getString(obj, "branch") : "";

            // 거리
            String distance = !obj.isNull("distance") ? getString(obj, "distance") : "";

            // 거리 int
            int distanceInt = !obj.isNull("dist") ? getInt(obj, "dist") : -1;

            // 카테고리 parsing & bold 처리
            String category = !obj.isNull("category") ? getString(obj, "category").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>") : "";

            // 딩코에서만? 유무
            int dingco_flag = !obj.isNull("dingco_flag") ? getInt(obj, "dingco_flag") : 0;

            // 영업 상태
            String open_status = !obj.isNull("open_status") ? getString(obj, "open_status") : "";

            // 키워드
            ArrayList<Pair> keywordList = new ArrayList<>();
            JSONArray keywordArray = getJsonArray(obj, "keyword");
            if (keywordArray != null) {
                for (int i2 = 0; i2 < keywordArray.length(); ++i2) {
                    if (!keywordArray.isNull(i2)) {
                        // Unlike the outer loop, a keyword entry that is not an object throws
                        // here, and the exception leaves the whole method instead of skipping the
                        // restaurant.
                        JSONObject keywordObj = keywordArray.getJSONObject(i2);

                        String keywordText = !keywordObj.isNull("term") ? getString(keywordObj, "term") : "";
                        int keywordMark = !keywordObj.isNull("mark") ? getInt(keywordObj, "mark") : 0;

                        if (keywordMark == 1) {
                            // A keyword with mark 1 is inserted at the front, so several marked
                            // keywords end up in reverse order. For example, terms a(0), b(1),
                            // c(1) become c, b, a.
                            keywordList.add(0, new Pair(keywordText, keywordMark));
                        } else {
                            keywordList.add((new Pair(keywordText, keywordMark)));
                        }
                    }
                }
            }

            // 지역명
            ArrayList<String> areaList = new ArrayList<>();
            JSONArray areaArray = getJsonArray(obj, "area");
            if (areaArray != null) {
                for (int i2 = 0; i2 < areaArray.length(); ++i2) {
                    if (!areaArray.isNull(i2)) {
                        String area = areaArray.getString(i2);
                        areaList.add(area);
                    }
                }
            }

            // 이미지 리스트
            ArrayList<String> imageList = new ArrayList<>();
            JSONArray arrImage = getJsonArray(obj, "image_list");
            if (arrImage != null) {
                for (int i2 = 0; i2 < arrImage.length(); ++i2) {
                    if (!arrImage.isNull(i2)) {
                        String image = arrImage.getString(i2);
                        imageList.add(image);
                    }
                }
            }
            // 위도
            float lat = !obj.isNull("lat") ? getFloat(obj, "lat") : 0;
            // 경도
            float lng = !obj.isNull("lng") ? getFloat(obj, "lng") : 0;
            // 통합 점수
            int score = !obj.isNull("score") ? getInt(obj, "score") : 0;
            // 대표 이미지
            String image = !obj.isNull("image") ? getString(obj, "image") : "";
            // 사용자 평점
            float user_score = !obj.isNull("user_score") ? getFloat(obj, "user_score") : 0;

            // 즐겨찾기 추가 여부
            Pair<String, String> myFavorites;
            String favorites = "";
            String dt = "";
            JSONObject jObjFavorites = getJsonObject(obj, "my_favorites");
            if(jObjFavorites != null){
                favorites = !(jObjFavorites.isNull("favorites")) ? getString(jObjFavorites, "favorites") : "";
                dt = !(jObjFavorites.isNull("dt")) ? getString(jObjFavorites, "dt") : "";
            }

            // myFavorites is always a non-null pair; both parts are empty strings when
            // my_favorites is absent.
            myFavorites = new Pair<> (favorites, dt);

            // 즐겨찾기 수
            int favoriteCount = !obj.isNull("favorites_cnt") ? getInt(obj, "favorites_cnt") : 0;
            // 리뷰수
            int reviewCount = !obj.isNull("review_cnt") ? getInt(obj, "review_cnt") : 0;
            // 사진수 (리뷰수를 그대로 사용)
            int photoCnt = reviewCount;
            // 추천수
            int recommendCount = !obj.isNull("recommend_cnt") ? getInt(obj, "recommend_cnt") : 0;

            // 대표 리뷰 정보
            String writer_name = "", created_at = "", review_cont = "", user_level = "";
            // Without display_review, the review is still created with empty writer, date, text
            // and level.
            JSONObject displayReview = getJsonObject(obj, "display_review");
            if (displayReview != null) {
                writer_name = !displayReview.isNull("user_nm") ? getString(displayReview, "user_nm") : "";
                review_cont = !displayReview.isNull("review_cont") ? getString(displayReview, "review_cont") : "";
                // "\r\n" is tried before a lone "\r", so a CRLF pair collapses into one space
                // instead of two.
                review_cont = review_cont.replaceAll("(\r\n|\r|\n|\n\r)", " "); // enter 처리
                review_cont = review_cont.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                created_at = !displayReview.isNull("review_reg_dt") ? getString(displayReview, "review_reg_dt") : "";
                user_level = !displayReview.isNull("user_level") ? getString(displayReview, "user_level") : "";
            }
            // 리뷰 데이터
            RestaurantReview review = new RestaurantReview("", "", writer_name, created_at, review_cont, new UserLevel("", user_level, ""));

            // RestaurantData
            RestaurantData data = new RestaurantData(vrid, rest_name, rest_branch, "", "", "", distance, distanceInt, category, keywordList, areaList, lat, lng, score, image, imageList, user_score, myFavorites, favoriteCount, reviewCount, photoCnt, recommendCount, review, i, dingco_flag, open_status);
            // The position handed to RestaurantData is the index in result_data, not in mList.
            // Skipped entries therefore leave gaps: a null at index 1 gives positions 0, 2, 3.
            mList.add(data);
        }

        return mList;
    }

    /**
     * 즐겨찾기 리뷰 목록에서 데이터 받아오기
     *
     * @return 즐겨찾기 리뷰 목록 데이터
     */
    public ReviewFavData getReviewFavoritesList (String jsonData) {
        // Returns an empty object when the string can't be read or the result code is below 100.
        // Returns null if any exception is thrown while reading items, so callers must handle both
        // cases.
        ReviewFavData obj = new ReviewFavData ();
        ArrayList<ReviewFavItemData> itemList = new ArrayList<>();

        try {
            JSONObject mainObj = getJsonObject (jsonData);

            if (mainObj == null)
                return obj;

            int resultCode = getInt (mainObj, "result_code");
            if (resultCode < 100)
                return obj;

            JSONObject dataObj = getJsonObject(mainObj, "result_data");

            if (dataObj != null) {

                JSONArray jArr = getJsonArray(dataObj, "data");
                // The total count, total page and item list are set only when at least one item is
                // present. An empty page leaves them as ReviewFavData was constructed.
                if (jArr != null && jArr.length() > 0) {

                    int cnt = jArr.length();
                    for (int i = 0; i < cnt; i++) {
                        // A null or non-object item throws here, which ends in the catch below and
                        // discards every item read so far.
                        JSONObject dataItemObj = jArr.getJSONObject (i);
                        ReviewFavItemData item = new ReviewFavItemData();

                        item.setType(getString (dataItemObj, "type"));
                        item.setVUID(getString (dataItemObj, "v_uid")); // 유저 고유번호
                        item.setUserName(getString (dataItemObj, "user_nm")); // 유저 이름
                        item.setVRID(getString (dataItemObj, "v_rid"));   // 매장 고유번호
                        item.setRestName(getString (dataItemObj, "rest_nm")); // 매장명
                        item.setUserImgURL(getString (dataItemObj, "user_profile_img")); // 유저이미지
                        item.setRestImg(getString (dataItemObj, "img")); // 매장 이미지
                        item.setRegDate(getString (dataItemObj, "reg_dtm")); // 즐겨찾기 등록 날짜
                        item.setOrderDate(getString (dataItemObj, "order_dtm")); // 즐겨찾기 등록 순서

                        // 즐겨찾기 항목 추가
                        itemList.add(item);
                    }

                    obj.setTotalCount(getInt (dataObj, "total_cnt"));
                    obj.setTotalPage(getInt (dataObj, "total_page"));
                    obj.setItemList(itemList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace ();
            // A failure part way through drops everything, not just the bad item.
            obj = null;
        }

        return obj;
    }


    /**
     * 리뷰 목록 데이터 받아오기
     *
     * @param mainRootObj 응답 JSON 문자열
     * @return 리뷰 목록, 응답을 읽지 못하면 null
     */
    public ArrayList<ReviewData> getReviewList(Context context, ArrayList<ReviewData> mainReviewList, String mainRootObj) throws Exception {
        // 읽어온 데이터 JSON 가져오기
        JSONObject mainObj = getJsonObject(mainRootObj);
        // null is returned only when the string can't be read as JSON. A low result code or a
        // missing list returns the caller's list unchanged instead.
        if (mainObj != null) {
            int resultCode = getInt(mainObj, "result_code");
            // Nothing is appended; the same list the caller passed in comes back.
            if (resultCode < 100)
                return mainReviewList;

            JSONObject dataObj = getJsonObject(mainObj, "result_data");
            if (dataObj != null) {

                JSONArray jArr = getJsonArray(dataObj, "list");
                if (jArr != null && jArr.length() > 0) {

                    ArrayList<ReviewData> itemList = getReviewList(jArr);
                    if (itemList != null && itemList.size() > 0) {
                        // New reviews are appended to the caller's list, so earlier pages stay in
                        // front. The returned reference is that same list.
                        mainReviewList.addAll(itemList);
                    }
                }
            }
        } else {
            // Toast needs a thread with a Looper, so an unreadable response must be handled from
            // the main thread.
            Toast.makeText(context, context.getResources().getString(R.string.dc_common_server_exception_msg), Toast.LENGTH_SHORT).show();
            return null;
        }

        return mainReviewList;
    }


    /**
     * Builds the review screen items: an optional "score" summary first, then one "review" item
     * per entry. Any exception is swallowed and the items added up to that point are returned.
     */
    public ArrayList<MainDataItem> getReviewListMainDataList(JSONObject mainRootObj) {
        ArrayList<MainDataItem> mainData = new ArrayList<MainDataItem>();
        int page, total_count, total_page;
        try {
            if (mainRootObj != null) {
                int resultCode = getInt(mainRootObj, "result_code");
                // A result code below 100 returns an empty list.
                if (resultCode < 100)
                    return mainData;

                JSONObject dataObj = getJsonObject(mainRootObj, "result_data");

                if (dataObj != null) {
                    // page, total count and total page default to 0 when absent. A missing page
                    // therefore also suppresses the score summary.
                    page = !dataObj.isNull("page") ? getInt(dataObj, "page") : 0;
                    total_count = !dataObj.isNull("total_cnt") ? getInt(dataObj, "total_cnt") : 0;
                    total_page = !dataObj.isNull("total_page") ? getInt(dataObj, "total_page") : 0;

                    JSONObject jObjScoreInfo = getJsonObject(dataObj, "score_info");
                    // The score summary is added only for page 1, which keeps it as the first item
                    // of the first page and out of later pages.
                    if (page == 1 && jObjScoreInfo != null) {
                        ReviewScoreData scoreData = new ReviewScoreData();
                        scoreData.setScore(getDouble(jObjScoreInfo, "score"));
                        scoreData.setAverage(getDouble(jObjScoreInfo, "average"));
                        scoreData.setTotal(getInt(jObjScoreInfo, "total"));
                        scoreData.setState(getString(jObjScoreInfo, "status"));
                        scoreData.setDetail(getString(jObjScoreInfo, "detail"));

                        scoreData.setTaste(getDouble(jObjScoreInfo, "taste"));
                        scoreData.setService(getDouble(jObjScoreInfo, "service"));
                        scoreData.setPrice(getDouble(jObjScoreInfo, "price"));

                        // 총 리뷰수
                        scoreData.setReviewTotal(getInt(jObjScoreInfo, "review_total"));
                        // 종합 점수
                        scoreData.setScore(getDouble(jObjScoreInfo, "score"));

                        scoreData.setScore5(getInt(jObjScoreInfo, "score5"));
                        scoreData.setScore45(getInt(jObjScoreInfo, "score4_5"));
                        scoreData.setScore4(getInt(jObjScoreInfo, "score4"));
                        scoreData.setScore35(getInt(jObjScoreInfo, "score3_5"));
                        scoreData.setScore3(getInt(jObjScoreInfo, "score3"));
                        scoreData.setScore2(getInt(jObjScoreInfo, "score2"));
                        scoreData.setScore1(getInt(jObjScoreInfo, "score1"));

                        JSONObject jObjTasteInfo = getJsonObject(jObjScoreInfo, "taste_info");
                        JSONObject jObjPriceInfo = getJsonObject(jObjScoreInfo, "price_info");
                        JSONObject jObjServiceInfo = getJsonObject(jObjScoreInfo, "service_info");

                        // Each detail block is optional, and the matching detail score stays unset
                        // when its object is absent.
                        if (jObjTasteInfo != null) {
                            ScoreData tasteInfo = new ScoreData();
                            HashMap<String, ScoreInfo> tasInfo = new HashMap<>();
                            tasteInfo.setAverage(getDouble(jObjTasteInfo, "average"));

                            ScoreInfo data1 = new ScoreInfo();
                            ScoreInfo data2 = new ScoreInfo();
                            ScoreInfo data3 = new ScoreInfo();

                            JSONObject obj1 = getJsonObject(jObjTasteInfo, "good");
                            data1.setText(getString(obj1, "text"));
                            data1.setPercent(getInt(obj1, "percent"));
                            tasInfo.put("good", data1);

                            JSONObject obj2 = getJsonObject(jObjTasteInfo, "normal");
                            data2.setText(getString(obj2, "text"));
                            data2.setPercent(getInt(obj2, "percent"));
                            tasInfo.put("normal", data2);

                            JSONObject obj3 = getJsonObject(jObjTasteInfo, "bad");
                            data3.setText(getString(obj3, "text"));
                            data3.setPercent(getInt(obj3, "percent"));
                            tasInfo.put("bad", data3);

                            tasteInfo.setScores(tasInfo);
                            scoreData.setTasteDetailScore(tasteInfo);
                        }

                        if (jObjPriceInfo != null) {
                            ScoreData priceInfo = new ScoreData();
                            HashMap<String, ScoreInfo> priInfo = new HashMap<>();
                            priceInfo.setAverage(getDouble(jObjPriceInfo, "average"));

                            ScoreInfo data1 = new ScoreInfo();
                            ScoreInfo data2 = new ScoreInfo();
                            ScoreInfo data3 = new ScoreInfo();

                            JSONObject obj1 = getJsonObject(jObjPriceInfo, "good");
                            data1.setText(getString(obj1, "text"));
                            data1.setPercent(getInt(obj1, "percent"));
                            priInfo.put("good", data1);

                            JSONObject obj2 = getJsonObject(jObjPriceInfo, "normal");
                            data2.setText(getString(obj2, "text"));
                            data2.setPercent(getInt(obj2, "percent"));
                            priInfo.put("normal", data2);

                            JSONObject obj3 = getJsonObject(jObjPriceInfo, "bad");
                            data3.setText(getString(obj3, "text"));
                            data3.setPercent(getInt(obj3, "percent"));
                            priInfo.put("bad", data3);

                            priceInfo.setScores(priInfo);
                            scoreData.setPriceDetailScore(priceInfo);
                        }

                        if (jObjServiceInfo != null) {
                            ScoreData serviceInfo = new ScoreData();
                            // 서비스 점수
                            HashMap<String, ScoreInfo> serInt = new HashMap<>();
                            serviceInfo.setAverage(getDouble(jObjServiceInfo, "average"));

                            ScoreInfo data1 = new ScoreInfo();
                            ScoreInfo data2 = new ScoreInfo();
                            ScoreInfo data3 = new ScoreInfo();

                            JSONObject obj1 = getJsonObject(jObjServiceInfo, "good");
                            data1.setText(getString(obj1, "text"));
                            data1.setPercent(getInt(obj1, "percent"));
                            serInt.put("good", data1);

                            JSONObject obj2 = getJsonObject(jObjServiceInfo, "normal");
                            data2.setText(getString(obj2, "text"));
                            data2.setPercent(getInt(obj2, "percent"));
                            serInt.put("normal", data2);

                            JSONObject obj3 = getJsonObject(jObjServiceInfo, "bad");
                            data3.setText(getString(obj3, "text"));
                            data3.setPercent(getInt(obj3, "percent"));
                            serInt.put("bad", data3);

                            serviceInfo.setScores(serInt);
                            scoreData.setServiceDetailScore(serviceInfo);
                        }

                        // 안내문구 정보 타이틀
                        scoreData.setTitle(getString(jObjScoreInfo, "text"));

                        // 키워드
                        JSONArray arrKeyword = getJsonArray(jObjScoreInfo, "keyword");

                        // Keywords are set only when the array is non-empty; otherwise setKeywords
                        // is never called.
                        if (arrKeyword != null && arrKeyword.length() > 0) {
                            ArrayList<KeywordData> keywordList = new ArrayList<>();

                            int keywordCount = arrKeyword.length();

                            for(int i = 0; i < keywordCount; i++) {
                                // A null keyword entry throws here, and via the outer catch this
                                // ends parsing with only the items collected so far.
                                JSONObject jObjItemKeyword = arrKeyword.getJSONObject(i);
                                KeywordData keyword = new KeywordData();
                                // text
                                keyword.setText(getString(jObjItemKeyword, "text"));

                                // 사용자 차수 정보
                                JSONArray splitCountList = getJsonArray(jObjItemKeyword, "split_count_list");
                                ArrayList<SplitCountList> splitCountLists = new ArrayList<>();
                                if (splitCountList != null) {
                                    for(int j = 0; j < splitCountList.length(); j++) {
                                        JSONObject jsonObject = splitCountList.getJSONObject(j);
                                        // Each split count entry must contain both "keyword" and
                                        // "count". A missing one throws and stops the whole method
                                        // the same way.
                                        splitCountLists.add(new SplitCountList(jsonObject.getString("keyword"), jsonObject.getInt("count")));
                                    }
                                }

                                keyword.setSplitCountList(splitCountLists);

                                keywordList.add(keyword);
                            }

                            scoreData.setKeywords(keywordList);
                        }

                        // 아래 안내 문구
                        scoreData.setInfoText(getString(jObjScoreInfo, "info_text"));

                        // 리뷰 정보
                        ReviewListData reviewListData = new ReviewListData();

                        // The summary item carries the same paging values as every review item
                        // below.
                        reviewListData.setCurrentPage(page);
                        reviewListData.setTotalCount(total_count);
                        reviewListData.setTotalPage(total_page);
                        reviewListData.setScoreData(scoreData);

                        MainDataItem item = new MainDataItem("score", reviewListData);

                        // 메인 데이터에 리스트 추가
                        mainData.add(item);
                    }

                    getFeedDataListForRealTime (mainRootObj);

                    JSONArray arrReview = getJsonArray(dataObj, "list");

                    if (arrReview != null && arrReview.length() > 0) {
                        for (int i = 0; i < arrReview.length(); i++) {
                            // Null review entries are skipped. A non-null entry that is not an
                            // object throws at the next line and ends the loop via the outer
                            // catch.
                            if (arrReview.isNull(i))
                                continue;

                            JSONObject reviewObj = arrReview.getJSONObject(i);

                            /* 유저 정보 */
                            ReviewUserInfoData userInfo = null;

                            JSONObject jObjUserInfo = getJsonObject(reviewObj, "user_info");
                            if(jObjUserInfo != null){
                                userInfo = getUserInfo(jObjUserInfo);
                            }

                            /* 리뷰 정보 */
                            ReviewInfo reviewInfo = null;
                            String colorSetName = "";
                            String colorSetInfo = "";

                            JSONObject jObjReviewInfo = getJsonObject(reviewObj, "review_info");
                            if(jObjReviewInfo != null){
                                reviewInfo = getReviewInfo(jObjReviewInfo, colorSetName, colorSetInfo);
                            }

                            // A review is added only when both user_info and review_info are
                            // present, so the item count can be lower than the list length.
                            if(userInfo != null && reviewInfo != null) {
                                // Every review item repeats the page, total count and total page
                                // of this response.
                                mainData.add(new MainDataItem("review", new ShopProfileInfoReviewData(page, total_count, total_page, userInfo, reviewInfo, false)));
                            }
                        }
                    }
                }

            }
        } catch (Exception e) { }

        // May hold only the score summary, or be empty, when the list is missing or parsing
        // stopped early.
        return mainData;
    }
}
