package com.zenrarix.android.common.util;

import app.search.UserLevel;

import android.content.Context;
import app.image.ReviewImageData;
import app.review.FeedAspectData;
import app.review.ReviewInfo;
import app.review.ReviewUserInfoData;
import com.zenrarix.android.feature.common.DialogInfo;
import com.zenrarix.android.feature.common.base.data.UriInfo;
import com.zenrarix.android.feature.common.user.data.UserLevelInfo;
import com.zenrarix.android.feature.common.user.data.UserProfile;
import com.zenrarix.android.feature.mydaco.data.MyDacoInfo;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurantGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParserUtil {

    /**
     * Used to open the local database for the recently viewed group.
     */
    Context mContext;
    /**
     * Compared against "HOME" and "MYDACO" to decide which groups getSmallPage keeps.
     */
    String strPageType;


    /**
     * Builds a ReviewInfo from one review object. Every key is optional, and a missing or null key
     * keeps the default above. rInfo is only assigned at the very end, so any exception during
     * parsing returns null rather than a half-filled review.
     */
    private ReviewInfo getReviewInfo(JSONObject jObjReviewInfo, String userNm, String userProfileImg) {
        ReviewInfo rInfo = null;
        String strVUid = "";
        String strVRvid = "";
        String strRvId = "";
        String strReviewDt = "";
        String strReviewRealDt = "";
        float fReviewScore = 0f;
        String strReviewTasteScore = "";
        String strReviewPriceScore = "";
        String strReviewServiceScore = "";
        String strReviewCleanScore = "";
        String strReviewCont = "";
        ArrayList<String> pictureKeywordList = new ArrayList<>();
        ArrayList<ReviewImageData> rImgItems = new ArrayList<>();
        ArrayList<String> orderMenuList = new ArrayList<>();
        int iReviewFavoriteCnt = 0;
        String strReviewFavoriteLastNm = "";
        String strReviewFavoriteLastVUid = "";
        String strMyScore = "";
        String strMyFavoriteFlag = "";
        String strVRid = "";
        String strRestName = "";
        String strRestImg = "";
        String strRestArea = "";
        String strRestDist = "";
        String strHasBucketFlag = "";
        int iDingcoFlag = 0;
        String checkInCnt = "";
        int reviewCnt = 0;
        String strAspectContents = "";
        ArrayList<FeedAspectData> aspectDataList = new ArrayList<>();

        try {

            if (!jObjReviewInfo.isNull("v_uid")) {
                strVUid = getString(jObjReviewInfo, "v_uid");

            }
            if (!jObjReviewInfo.isNull("v_rvid")) {
                strVRvid = getString(jObjReviewInfo, "v_rvid");
            }
            if (!jObjReviewInfo.isNull("rv_id")) {
                strRvId = getString(jObjReviewInfo, "rv_id");
            }
            if (!jObjReviewInfo.isNull("review_dt")) {
                strReviewDt = getString(jObjReviewInfo, "review_dt");
            }
            if (!jObjReviewInfo.isNull("review_real_dt")) {
                strReviewRealDt = getString(jObjReviewInfo, "review_real_dt");
            }
            if (!jObjReviewInfo.isNull("review_total_score")) {
                fReviewScore = getFloat(jObjReviewInfo, "review_total_score");
            }
            // A score of "-" is still stored in its own field but left out of the per-aspect
            // summary. The summary is built as "label:score&" in the order of these blocks: taste,
            // price, service, clean. For example, taste 4, price "-", service 5 gives "맛:4&응대:5&",
            // keeping the trailing "&".
            if (!jObjReviewInfo.isNull("review_taste_score")) {
                strReviewTasteScore = getString(jObjReviewInfo, "review_taste_score");
                if (!Objects.equals(strReviewTasteScore, "-")) {
                    strAspectContents += "맛:" + strReviewTasteScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("review_price_score")) {
                strReviewPriceScore = getString(jObjReviewInfo, "review_price_score");
                if (!Objects.equals(strReviewPriceScore, "-")) {
                    strAspectContents += "가격:" + strReviewPriceScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("review_service_score")) {
                strReviewServiceScore = getString(jObjReviewInfo, "review_service_score");
                if (!Objects.equals(strReviewServiceScore, "-")) {
                    strAspectContents += "응대:" + strReviewServiceScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("review_cont")) {
                strReviewCont = getString(jObjReviewInfo, "review_cont");
            }
            if (!jObjReviewInfo.isNull("review_clean_score")) {
                strReviewCleanScore = getString(jObjReviewInfo, "review_clean_score");
                if (!Objects.equals(strReviewCleanScore, "-")) {
                    strAspectContents += "위생:" + strReviewCleanScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("check_in_cnt")) {
                checkInCnt = getString(jObjReviewInfo, "check_in_cnt");
            }
            if (!jObjReviewInfo.isNull("review_cnt")) {
                reviewCnt = getInt(jObjReviewInfo, "review_cnt");
            }
            // Holds the same v_rvid as strVRvid. Every image of this review is tagged with it and
            // with v_ciid.
            String strAuthorPictureVRvid = "";
            if (!jObjReviewInfo.isNull("v_rvid")) {
                strAuthorPictureVRvid = getString(jObjReviewInfo, "v_rvid");
            }
            String strVCiid = "";
            if (!jObjReviewInfo.isNull("v_ciid")) {
                strVCiid = getString(jObjReviewInfo, "v_ciid");
            }

            // The score summary is added first, so it comes before the menu, keyword and question
            // entries in aspectDataList.
            if (!strAspectContents.equals("")) {
                aspectDataList.add(new FeedAspectData("항목별 평점", strAspectContents));
            }

            /* 주문한 메뉴 */
            JSONArray jArrOrderMenu = getJsonArray(jObjReviewInfo, "order_menu");
            if (jArrOrderMenu != null) {

                for (int i = 0; i < jArrOrderMenu.length(); i++) {

                    if (jArrOrderMenu.isNull(i)) {
                        continue;
                    }
                    String menu = jArrOrderMenu.getString(i);
                    orderMenuList.add(menu);
                }
            }

            if (!orderMenuList.isEmpty()) {
                // Four U+2004 (three-per-em) spaces lead the text, and items are joined with a
                // bare comma. For example, ["A","B"] gives four spaces then "A,B".
                String s = "\u2004\u2004\u2004\u2004" + String.join(",", orderMenuList);
                aspectDataList.add(new FeedAspectData("주문한 메뉴", s));
            }


            /*키워드 항목*/
            final JSONArray jsonArrayReviewKeyword = getJsonArray(jObjReviewInfo, "review_keyword");
            if (jsonArrayReviewKeyword != null) {
                for (int i = 0; i < jsonArrayReviewKeyword.length(); i++) {
                    if (jsonArrayReviewKeyword.isNull(i)) {
                        continue;
                    }
                    String keyword = jsonArrayReviewKeyword.getString(i);
                    pictureKeywordList.add(keyword);
                }
            }

            // The same keyword list is also passed to ReviewInfo on its own, besides this joined
            // entry.
            if (!pictureKeywordList.isEmpty()) {
                String s = "\u2004\u2004\u2004\u2004" + String.join(",", pictureKeywordList);
                aspectDataList.add(new FeedAspectData("키워드", s));
            }
            final JSONArray jsonArrayAspectKeyword = getJsonArray(jObjReviewInfo, "aspect_list");
            if (jsonArrayAspectKeyword != null) {
                for (int i = 0; i < jsonArrayAspectKeyword.length(); i++) {
                    if (jsonArrayAspectKeyword.isNull(i)) {
                        continue;
                    }

                    // getJSONObject throws for an element that is not an object. That aborts the
                    // whole review, which then comes back as null.
                    JSONObject jObjTmp = jsonArrayAspectKeyword.getJSONObject(i);
                    String question = "";
                    String answer_text = "";

                    if (!jObjTmp.isNull("question")) {
                        question = getString(jObjTmp, "question");


                    }
                    if (!jObjTmp.isNull("answer_text")) {
                        answer_text = getString(jObjTmp, "answer_text");

                    }
                    if (question == "" || answer_text == "") {
                        continue;
                    }
                    aspectDataList.add(new FeedAspectData(question, answer_text));
                }
            }

            /** 리뷰 이미지 */
            // image author and profile image fall back to the given ones and carry over between images
            String strImgUser = userNm;
            String strUserProfileImage = userProfileImg;
            JSONArray jArrReviewImg = getJsonArray(jObjReviewInfo, "review_img");
            if (jArrReviewImg != null) {
                for (int i = 0; i < jArrReviewImg.length(); i++) {
                    if (jArrReviewImg.isNull(i)) {
                        continue;
                    }

                    JSONObject jObjReviewImgData = jArrReviewImg.getJSONObject(i);
                    String strImgType = "";
                    String strImgUrlOrigin = "";
                    String strImgUrlThum = "";
                    String strImgUrlMiddle = "";
                    String strImgWidth = "";
                    String strImgHeight = "";
                    String strImgRegDt = "";

                    if (!jObjReviewImgData.isNull("type")) {
                        strImgType = getString(jObjReviewImgData, "type");
                    }

                    if (!jObjReviewImgData.isNull("origin")) {
                        strImgUrlOrigin = getString(jObjReviewImgData, "origin");
                    }

                    if (!jObjReviewImgData.isNull("thumb")) {
                        strImgUrlThum = getString(jObjReviewImgData, "thumb");
                    }

                    if (!jObjReviewImgData.isNull("middle")) {
                        strImgUrlMiddle = getString(jObjReviewImgData, "middle");
                    }

                    if (!jObjReviewImgData.isNull("width")) {
                        strImgWidth = getString(jObjReviewImgData, "width");
                    }
                    if (!jObjReviewImgData.isNull("height")) {
                        strImgHeight = getString(jObjReviewImgData, "height");
                    }
                    if (!jObjReviewImgData.isNull("user_nm")) {
                        strImgUser = getString(jObjReviewImgData, "user_nm");
                    }
                    if (!jObjReviewImgData.isNull("user_profile_img")) {
                        strUserProfileImage = getString(jObjReviewImgData, "user_profile_img");
                    }
                    if (!jObjReviewImgData.isNull("reg_dt")) {
                        strImgRegDt = getString(jObjReviewImgData, "reg_dt");
                    }
                    rImgItems.add(new ReviewImageData(strImgType, strImgUrlOrigin, strImgUrlThum, strImgUrlMiddle, strImgWidth, strImgHeight, strImgUser, strUserProfileImage, strImgRegDt, strAuthorPictureVRvid, strVCiid));

                }
            }
            if (!jObjReviewInfo.isNull("review_favorite_cnt")) {
                iReviewFavoriteCnt = getInt(jObjReviewInfo, "review_favorite_cnt");
            }
            if (!jObjReviewInfo.isNull("review_favorite_last_nm")) {
                strReviewFavoriteLastNm = getString(jObjReviewInfo, "review_favorite_last_nm");
            }
            if (!jObjReviewInfo.isNull("review_favorite_last_v_uid")) {
                strReviewFavoriteLastVUid = getString(jObjReviewInfo, "review_favorite_last_v_uid");
            }
            if (!jObjReviewInfo.isNull("my_score")) {
                strMyScore = getString(jObjReviewInfo, "my_score");
            }
            if (!jObjReviewInfo.isNull("my_favorites")) {
                strMyFavoriteFlag = getString(jObjReviewInfo, "my_favorites");
            }
            if (!jObjReviewInfo.isNull("v_rid")) {
                strVRid = getString(jObjReviewInfo, "v_rid");
            }
            if (!jObjReviewInfo.isNull("rest_nm")) {
                strRestName = getString(jObjReviewInfo, "rest_nm");
            }
            if (!jObjReviewInfo.isNull("rest_img")) {
                strRestImg = getString(jObjReviewInfo, "rest_img");
            }
            if (!jObjReviewInfo.isNull("rest_area")) {
                strRestArea = getString(jObjReviewInfo, "rest_area");
            }
            if (!jObjReviewInfo.isNull("rest_distance")) {
                strRestDist = getString(jObjReviewInfo, "rest_distance");
            }
            if (!jObjReviewInfo.isNull("has_bucket_flag")) {
                strHasBucketFlag = getString(jObjReviewInfo, "has_bucket_flag");
            }
            if (!jObjReviewInfo.isNull("dingco_flag")) {
                iDingcoFlag = getInt(jObjReviewInfo, "dingco_flag");
            }
            // strImgUser passed here is the user_nm of the last image that had one, or userNm when
            // no image set it.
            rInfo = new ReviewInfo(strVUid, strVRvid, strRvId, strReviewDt, strReviewRealDt
                    , fReviewScore, strReviewTasteScore, strReviewPriceScore
                    , strReviewServiceScore, strReviewCleanScore, strReviewCont
                    , pictureKeywordList, rImgItems, 0, iReviewFavoriteCnt, strReviewFavoriteLastNm
                    , strReviewFavoriteLastVUid, strMyScore, strMyFavoriteFlag, strVRid
                    , strRestName, strRestImg, strRestArea, strRestDist, orderMenuList, strImgUser, strHasBucketFlag, iDingcoFlag, aspectDataList, checkInCnt, reviewCnt);
        } catch (Exception e) {
        }

        return rInfo;
    }

    /**
     * Groups come back with the server's "type". Only a group whose type is empty gets dataType
     * instead.
     */
    private ArrayList<MyDacoRestaurantGroup> getSmallData(String dataType, JSONArray jArrData) {

        ArrayList<MyDacoRestaurantGroup> dataList = getSmallPage(jArrData);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getType().equals("")) {
                dataList.get(i).setType(dataType);
            }
        }
        return dataList;
    }

    /**
     * Turns the page's group array into MyDacoRestaurantGroup entries. Returns null for a null or
     * empty array, or when any exception occurs while parsing.
     */
    private ArrayList<MyDacoRestaurantGroup> getSmallPage(JSONArray jArrData) {
        try {
            if (jArrData == null || jArrData.length() == 0) {
                return null;
            }

            ArrayList<MyDacoRestaurantGroup> dataList = new ArrayList<MyDacoRestaurantGroup>();

            for (int i = 0; i < jArrData.length(); i++) {
                ArrayList<MyDacoRestaurant> items = new ArrayList<>();
                JSONObject jObj = jArrData.getJSONObject(i);
                MyDacoRestaurantGroup data = new MyDacoRestaurantGroup();

                String type = getString(jObj, "type");

                JSONArray jArr = getJsonArray(jObj, "data");
                if (jArr != null && jArr.length() > 0) {
                    for (int j = 0; j < jArr.length(); j++) {
                        JSONObject jObjItem = jArr.getJSONObject(j);

                        MyDacoRestaurant item = new MyDacoRestaurant();
                        item.setVRid(getString(jObjItem, "v_rid"));
                        item.setRestName(getString(jObjItem, "rest_nm"));

                        JSONArray jArrCategory = getJsonArray(jObjItem, "rest_category");
                        String category = "";
                        // Categories are trimmed and joined with ", ". For example, [" Korean ",
                        // "BBQ"] gives "Korean, BBQ".
                        for (int k = 0; k < jArrCategory.length(); k++) {
                            if (!category.equals("")) {
                                category += ", ";
                            }

                            category += jArrCategory.getString(k).trim();
                        }
                        item.setCategory(category);

                        item.setArea(getString(jObjItem, "rest_area"));
                        item.setImageUrl(getString(jObjItem, "rest_img"));
                        item.setScore(getInt(jObjItem, "rest_score"));
                        item.setLat(getString(jObjItem, "rest_lat"));
                        item.setLng(getString(jObjItem, "rest_lng"));

                        item.setScheme(getString(jObjItem, "link_scheme"));
                        item.setQuery(getString(jObjItem, "link_query"));

                        JSONObject jObjInfo = getJsonObject(jObjItem, "btn_info");
                        if (jObjInfo != null) {
                            MyDacoInfo info = new MyDacoInfo();
                            info.setScheme(getString(jObjInfo, "link_scheme"));
                            info.setQuery(getString(jObjInfo, "link_query"));
                            info.setTitle(getString(jObjInfo, "text"));

                            item.setInfo(info);
                        }

                        items.add(item);
                    }

                    // Only groups with server data set max_cnt here. A kept group has it
                    // overwritten with the same value, or the adjusted one, further down.
                    data.setDataCnt(getInt(jObj, "data_cnt"));
                    data.setMaxCnt(getInt(jObj, "max_cnt"));
                    data.setItems(items);

                } else {
                    // recently viewed restaurants are kept in the local database
                    if (type.equals("LATEST_SHOW_REST")) {
                        SQLUtil db = new SQLUtil(mContext);

                        ArrayList<MyDacoRestaurant> item = null;

                        try {
                            // If the local read fails, the whole page is dropped and null is
                            // returned, not just this group.
                            item = (ArrayList<MyDacoRestaurant>) db.selectAllData("view_profile", null);

                        } catch (Exception e) {
                            return null;
                        }

                        // A null result leaves the group with a count of 0 and null items.
                        if (item != null) {
                            data.setDataCnt(item.size());

                        } else {
                            data.setDataCnt(0);

                        }

                        data.setItems(item);
                    }
                }


                // Only HOME and MYDACO pages keep groups. HOME drops any group whose data count is
                // 0, and MYDACO keeps every group. For any other page type, the returned list
                // stays empty.
                if ((strPageType.equals("HOME") && data.getDataCount() > 0) ||
                        strPageType.equals("MYDACO")) {
                    int maxCnt = getInt(jObj, "max_cnt");

                    // with fewer than three recently viewed items, allow one slot more than shown
                    if (type.equals("LATEST_SHOW_REST") && data.getItems3() != null) {
                        // With fewer than three entries, the cap becomes one more than the count.
                        // For example, 0 entries give 1 and 2 entries give 3. With three or more,
                        // the server's max_cnt stands.
                        if (data.getItems3().size() < 3)
                            maxCnt = data.getItems3().size() + 1;
                    }


                    data.setMaxCnt(maxCnt);
                    data.setType(type);

                    data.setTitle(getString(jObj, "title"));

                    data.setEmptyMsg(getEmptymessage(getJsonObject(jObj, "empty_msg")));

                    JSONObject jObjMore = getJsonObject(jObj, "more_link");
                    UriInfo uriInfo = new UriInfo();
                    uriInfo.setScheme(getString(jObjMore, "link_scheme"));
                    uriInfo.setQuery(getString(jObjMore, "link_query"));
                    data.setMoreLink(uriInfo);

                    dataList.add(data);
                }

            }
            return dataList;
        } catch (Exception e) {

        }

        return null;

    }

/**
 * Returns null when jObjUserInf is null. Otherwise a ReviewUserInfoData is built from whichever
 * keys are present.
 */
private ReviewUserInfoData getUserInfo(JSONObject jObjUserInf) {
        ReviewUserInfoData rUserInfo = null;
        String v_uid = "";
        String user_nm = "";
        UserLevel userLevel = null;
        String user_profile_img = "";
        String user_intro = "";
        int review_cnt = 0;
        int favorite_rest_cnt = 0;
        int give_favorites_cnt = 0;
        int follower_cnt = 0;
        String my_follow = "";
        float avg_score = 0f;
        if (jObjUserInf != null) {
            if (!jObjUserInf.isNull("v_uid")) {
                v_uid = getString(jObjUserInf, "v_uid");
            }
            if (!jObjUserInf.isNull("user_nm")) {
                user_nm = getString(jObjUserInf, "user_nm");
            }


            String strCode = "";
            String strText = "";
            String strIcon = "";
            JSONObject jObjLevel = getJsonObject(jObjUserInf, "user_level");
            if (jObjLevel != null) {
                if (!jObjLevel.isNull("cd")) {

                    strCode = getString(jObjLevel, "cd");
                }
                if (!jObjLevel.isNull("text")) {
                    strText = getString(jObjLevel, "text");
                }
                if (!jObjLevel.isNull("icon")) {

                    strIcon = getString(jObjLevel, "icon");
                }
                userLevel = new UserLevel(strCode, strText, strIcon);


            } else {
                // older responses send the level as plain text only
                if (!jObjUserInf.isNull("user_level")) {

                    strText = getString(jObjUserInf, "user_level");

                }

                // Only these two level texts map to a code. Any other text leaves the code empty.
                // This fallback never has an icon.
                if (strText.equals("다코미식가")) {
                    strCode = "GOOD_TASTER";

                } else if (strText.equals("일반회원")) {
                    strCode = "NORMAL_TASTER";
                }
                userLevel = new UserLevel(strCode, strText, "");

            }


            if (!jObjUserInf.isNull("user_profile_img")) {
                user_profile_img = getString(jObjUserInf, "user_profile_img");
            }
            if (!jObjUserInf.isNull("user_intro")) {
                user_intro = getString(jObjUserInf, "user_intro");
            }
            if (!jObjUserInf.isNull("review_cnt")) {
                review_cnt = getInt(jObjUserInf, "review_cnt");
            }
            if (!jObjUserInf.isNull("give_favorites_cnt")) {
                give_favorites_cnt = getInt(jObjUserInf, "give_favorites_cnt");
            }
            if (!jObjUserInf.isNull("follower_cnt")) {
                follower_cnt = getInt(jObjUserInf, "follower_cnt");
            }
            if (!jObjUserInf.isNull("my_follow")) {
                my_follow = getString(jObjUserInf, "my_follow");
            }
            if (!jObjUserInf.isNull("avg_score")) {
                avg_score = getFloat(jObjUserInf, "avg_score");
            }
            // Both level branches assign userLevel, so it is never null here.
            rUserInfo = new ReviewUserInfoData(v_uid, user_nm, userLevel, user_profile_img, user_intro, review_cnt, favorite_rest_cnt, give_favorites_cnt, follower_cnt, my_follow, avg_score, userLevel.getTextValue());
        }

        return rUserInfo;
    }

    /**
     * A null json yields an empty UserProfile, not null. Any exception while parsing yields null.
     */
    private UserProfile getUserProfileData(JSONObject json) {

        UserProfile profile = new UserProfile();

        if (json != null) {
            try {
                // A response with empty_msg fills only the message map. None of the profile fields
                // below are read in that case.
                if (json.has("empty_msg")) {
                    JSONObject emptyMessage = getJsonObject(json, "empty_msg");

                    Iterator<String> keys = emptyMessage.keys();

                    HashMap<String, DialogInfo> emptyMessages = new HashMap<>();

                    while (keys.hasNext()) {
                        String key = keys.next();

                        JSONObject message = getJsonObject(emptyMessage, key);

                        DialogInfo info = new DialogInfo();

                        // Each key of empty_msg becomes both the dialog type and its map key.
                        info.setType(key);
                        info.setTitle(getString(message, "title"));
                        info.setSubTitle(getString(message, "sub_title"));

                        emptyMessages.put(key, info);

                    }

                    profile.setMessages(emptyMessages);

                } else {
                    profile.setId(getString(json, "v_uid"));
                    profile.setPhoto(getString(json, "user_profile_img"));

                    profile.setName(getString(json, "user_nm"));
                    UserLevelInfo userLevelInfo = new UserLevelInfo();
                    JSONObject userLevel = getJsonObject(json, "user_level");
                    // Without a user_level object, the profile's level is left unset.
                    if (userLevel != null) {
                        userLevelInfo.setLevel(getString(userLevel, "cd"));
                        userLevelInfo.setText(getString(userLevel, "text"));
                        userLevelInfo.setIcon(getString(userLevel, "icon"));
                        profile.setLevel(userLevelInfo);
                    }
                    profile.setIntro(getString(json, "user_intro"));
                    profile.setMemo(getString(json, "user_memo"));

                    profile.setFollowerCount(getInt(json, "follower_cnt"));
                    profile.setFollowingCount(getInt(json, "following_cnt"));
                    profile.setGiveFavoriteCount(getInt(json, "give_favorite_cnt"));
                    profile.setPoint(getInt(json, "point"));

                    profile.setFollowing(getBoolean(json, "my_follow"));

                    profile.setFavoriteCount(getInt(json, "favorite_cnt"));
                    profile.setReviewCount(getInt(json, "review_cnt"));
                    profile.setCheckInCount(getInt(json, "check_in_cnt"));
                }
            } catch (Exception e) {
                return null;
            }
        }
        return profile;
    }


}
