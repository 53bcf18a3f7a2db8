package com.zenrarix.android.common.util;

import androidx.annotation.Nullable;

import com.zenrarix.android.feature.checkinlist.data.CheckinInfo;
import com.zenrarix.android.feature.checkinlist.data.CheckinItem;
import com.zenrarix.android.feature.common.DialogInfo;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;
import com.zenrarix.android.feature.common.review.data.user_info.UserInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import checkin.CheckInFormData;
import favorite.FavoriteItem;
import feed.FeedBanData;
import feed.FeedCheckInData;
import feed.FeedData;
import feed.FeedInfoData;
import app.image.ImageInfoData;
import app.image.UploadImageData;
import app.review.ReviewInfo;
import app.search.DistrictData;
import app.search.RestAutoCompleteData;
import app.search.TotalSearchKtData;
import app.search.TotalSearchKtKeywordAutoCompleteData;

/*
 * Turns server JSON responses into search, check-in, favorites, and feed data objects.
 */
public class JSONParserUtil {

    /**
     * Builds a three-level region tree from result_data.district. A missing result_data or
     * district gives an empty list.
     */
    public ArrayList<DistrictData> getDistrictData(JSONObject jObjRoot) throws Exception {
        JSONObject jObjData = getJsonObject(jObjRoot, "result_data");
        if (jObjData == null) {
            return new ArrayList<>();
        }

        ArrayList<DistrictData> arrDist = new ArrayList<>();

        String distName;
        DistrictData dData;

        ArrayList<DistrictData> arrDistSub;
        DistrictData dDataSub;
        JSONObject jObjDistSub;

        ArrayList<DistrictData> arrDistSub2;
        DistrictData dDataSub2;
        String distNmTemp;

        JSONArray jArrDist = getJsonArray(jObjData, "district");
        if (jArrDist != null) {
            for (int i = 0; i < jArrDist.length(); i++) {
                if (jArrDist.isNull(i)) {
                    continue;
                }

                JSONObject jObjDist = jArrDist.getJSONObject(i);
                if (jObjDist == null) {
                    continue;
                }
                // Entries with a null name or null child are skipped entirely, so a region with no
                // child array never appears.
                if (jObjDist.isNull("name")) {
                    continue;
                }
                if (jObjDist.isNull("child")) {
                    continue;
                }

                distName = getString(jObjDist, "name");

                arrDistSub = new ArrayList<>();

                // Each child list starts with a "전체" entry at index 0, ahead of the names from the
                // server. Any code that maps positions back to server entries must allow for that
                // extra entry.
                dDataSub = new DistrictData("전체", new ArrayList<>(), false);
                arrDistSub.add(dDataSub);

                JSONArray jArrDistSub = getJsonArray(jObjDist, "child");
                for (int j = 0; j < jArrDistSub.length(); j++) {
                    if (jArrDistSub.isNull(j)) {
                        continue;
                    }

                    jObjDistSub = jArrDistSub.getJSONObject(j);
                    if (jObjDistSub == null) {
                        continue;
                    }
                    if (jObjDistSub.isNull("name")) {
                        continue;
                    }
                    if (jObjDistSub.isNull("child")) {
                        continue;
                    }

                    distNmTemp = getString(jObjDistSub, "name");

                    arrDistSub2 = new ArrayList<>();
                    dDataSub2 = new DistrictData("전체", new ArrayList<>(), false);
                    arrDistSub2.add(dDataSub2);

                    JSONArray jArrDistSub2 = getJsonArray(jObjDistSub, "child");
                    for (int k = 0; k < jArrDistSub2.length(); k++) {
                        if (jArrDistSub2.isNull(k)) {
                            continue;
                        }

                        String distNmTemp2 = jArrDistSub2.getString(k);
                        // A leading '+' sets the entry's flag to true and is stripped from the
                        // stored name, so "+X" is stored as "X" with the flag set. The same rule
                        // applies at all three levels.
                        if (distNmTemp2.charAt(0) == '+') {
                            dDataSub2 = new DistrictData(distNmTemp2.substring(1), new ArrayList<>(), true);
                            arrDistSub2.add(dDataSub2);
                        } else {
                            dDataSub2 = new DistrictData(distNmTemp2, new ArrayList<>(), false);
                            arrDistSub2.add(dDataSub2);
                        }
                    }

                    // A '+' name at this level is built with an empty child list. The third-level
                    // list gathered above is then not attached to it.
                    if (distNmTemp.charAt(0) == '+') {
                        dDataSub2 = new DistrictData(distNmTemp.substring(1), new ArrayList<>(), true);
                        arrDistSub.add(dDataSub2);
                    } else {
                        dDataSub2 = new DistrictData(distNmTemp, arrDistSub2, false);
                        arrDistSub.add(dDataSub2);
                    }
                }

                if (distName.charAt(0) == '+') {
                    dData = new DistrictData(distName.substring(1), arrDistSub, true);
                    arrDist.add(dData);
                } else {
                    dData = new DistrictData(distName, arrDistSub, false);
                    arrDist.add(dData);
                }
            }
        }

        return arrDist;
    }

    /**
     * Returns null for null input, a failed result code or missing result_data. Otherwise missing
     * text fields default to empty strings and anonymity to false.
     */
    public CheckInFormData getCheckInWriteFormData(final JSONObject bodyObject) throws Exception {
        if (bodyObject == null) {
            return null;
        }

        int resultCode = getInt(bodyObject, "result_code");
        // Codes below 100 count as a failed response, and null is returned instead of a form.
        if (resultCode < 100) {
            return null;
        }

        JSONObject objCicheckinData = getJsonObject(bodyObject, "result_data");
        if (objCicheckinData == null) {
            return null;
        }

        String strVRid = "";
        if (objCicheckinData.isNull("v_rid") == false) {
            strVRid = getString(objCicheckinData, "v_rid");
        }

        String strRestNm = "";
        if (objCicheckinData.isNull("rest_nm") == false) {
            strRestNm = getString(objCicheckinData, "rest_nm");
        }

        String strUserNm = "";
        if (objCicheckinData.isNull("user_nm") == false) {
            strUserNm = getString(objCicheckinData, "user_nm");
        }

        String strDesc = "";
        if (objCicheckinData.isNull("desc") == false) {
            strDesc = getString(objCicheckinData, "desc");
        }

        String strCheckinId = "";
        if (objCicheckinData.isNull("check_in_id") == false) {
            strCheckinId = getString(objCicheckinData, "check_in_id");
        }
        if (strCheckinId.equals("0")) {
            // "0" is treated as no check-in id
            strCheckinId = "";
        }

        String strMemo = "";
        if (objCicheckinData.isNull("memo") == false) {
            strMemo = getString(objCicheckinData, "memo");
        }

        boolean isAnonymous = false;
        if (objCicheckinData.isNull("anonymous_yn") == false) {
            isAnonymous = getBoolean(objCicheckinData, "anonymous_yn");
        }

        UploadImageData uploadImageData;
        ArrayList<UploadImageData> arrUploadImages;

        // 음식사진
        UploadImageData.ImageType imageType;
        String strId;
        String strFileName;
        String strImage;
        String strOrigin;
        String strThumb;
        String strMiddle;
        String strPhotoId;
        int originWidth;
        int originHeight;
        int width;
        int height;
        float lat;
        float lng;
        String strCreatedate;
        boolean isMainImage;

        arrUploadImages = new ArrayList<>();
        JSONArray jArrPhoto = getJsonArray(objCicheckinData, "photo");
        if (jArrPhoto != null) {
            for (int i = 0; i < jArrPhoto.length(); i++) {
                if (jArrPhoto.isNull(i) == true) {
                    continue;
                }

                JSONObject objPhoto = jArrPhoto.getJSONObject(i);
                if (objPhoto == null) {
                    continue;
                }

                imageType = UploadImageData.ImageType.FOOD;

                strId = getString(objPhoto, "id");
                strFileName = getString(objPhoto, "file_name");
                strImage = getString(objPhoto, "image");
                strOrigin = getString(objPhoto, "origin");
                strThumb = getString(objPhoto, "thumb");
                strMiddle = getString(objPhoto, "middle");
                strPhotoId = getString(objPhoto, "photo_id");
                originWidth = getInt(objPhoto, "origin_width");
                originHeight = getInt(objPhoto, "origin_height");
                width = getInt(objPhoto, "width");
                height = getInt(objPhoto, "height");
                lat = getFloat(objPhoto, "lat");
                lng = getFloat(objPhoto, "lng");
                strCreatedate = getString(objPhoto, "createdate");
                isMainImage = getBoolean(objPhoto, "main_flag");


                // With no file_name, the last path segment of origin is used: ".../a/b.jpg" gives
                // "b.jpg". With no '/', lastIndexOf returns -1 and the whole origin is kept.
                if (strFileName.isEmpty() == true) {
                    strFileName = strOrigin.substring(strOrigin.lastIndexOf("/") + 1);
                }

                // The index i is the position in the JSON array, so any skipped null entries leave
                // gaps in it. origin is passed for three separate URL arguments.
                uploadImageData = new UploadImageData(imageType, strFileName, strOrigin, strOrigin, strOrigin, strThumb, strMiddle, strId, strPhotoId, originWidth, originHeight, width, height, lat, lng, strCreatedate, i, isMainImage);
                arrUploadImages.add(uploadImageData);
            }
        }

        // 메뉴사진
        ArrayList<UploadImageData> arrMenuImages;

        arrMenuImages = new ArrayList<>();
        JSONArray jArrMenu = getJsonArray(objCicheckinData, "menu");
        if (jArrMenu != null) {
            for (int i = 0; i < jArrMenu.length(); i++) {
                if (jArrMenu.isNull(i) == true) {
                    continue;
                }

                JSONObject objMenu = jArrMenu.getJSONObject(i);
                if (objMenu == null) {
                    continue;
                }

                imageType = UploadImageData.ImageType.MENU;

                strId = getString(objMenu, "id");
                strFileName = getString(objMenu, "file_name");
                strImage = getString(objMenu, "image");
                strOrigin = getString(objMenu, "origin");
                strThumb = getString(objMenu, "thumb");
                strMiddle = getString(objMenu, "middle");
                strPhotoId = getString(objMenu, "photo_id");
                originWidth = getInt(objMenu, "origin_width");
                originHeight = getInt(objMenu, "origin_height");
                width = getInt(objMenu, "width");
                height = getInt(objMenu, "height");
                lat = getFloat(objMenu, "lat");
                lng = getFloat(objMenu, "lng");
                strCreatedate = getString(objMenu, "createdate");
                isMainImage = getBoolean(objMenu, "main_flag");


                if (strFileName.isEmpty() == true) {
                    strFileName = strOrigin.substring(strOrigin.lastIndexOf("/") + 1);
                }

                // As for food photos, i counts skipped entries too, and origin fills all three URL
                // slots.
                uploadImageData = new UploadImageData(imageType, strFileName, strOrigin, strOrigin, strOrigin, strThumb, strMiddle, strId, strPhotoId, originWidth, originHeight, width, height, lat, lng, strCreatedate, i, isMainImage);
                arrMenuImages.add(uploadImageData);
            }
        }

        return new CheckInFormData(strCheckinId, strRestNm, strUserNm, strDesc, strMemo, arrUploadImages, arrMenuImages, isAnonymous);
    }

    public CheckinListResult getCheckinData(String jsonString) {
        CheckinListResult checkinListResult;

        checkinListResult = null;

        JSONObject jObjTemp = null;
        try {
            jObjTemp = new JSONObject(jsonString);
            int resultCode = getInt(jObjTemp, "result_code");
            // A code below 100, or any parse failure, leaves the result null. A missing
            // result_data instead reaches getCheckinListData as null and gives an empty result.
            if (resultCode >= 100) {
                JSONObject jObjCheckin = getJsonObject(jObjTemp, "result_data");
                checkinListResult = getCheckinListData(jObjCheckin);
            }
        } catch (Exception e) {

        }

        return checkinListResult;
    }

    public CheckinListResult getCheckinListData(JSONObject jObjCheckin) {
        CheckinListResult checkinListResult = new CheckinListResult();
        if (jObjCheckin == null) {
            return checkinListResult;
        }

        try {
            int totalPage = getInt(jObjCheckin, "total_page");
            checkinListResult.setTotalPage(totalPage);

            int totalCount = getInt(jObjCheckin, "total_cnt");
            checkinListResult.setTotalCount(totalCount);

            JSONObject jObjInfo;
            JSONObject jObjCheckInfo;
            JSONObject jObjUserInfo;
            CheckinItem checkinItem;
            ArrayList<CheckinItem> checkins;

            JSONArray jArrList = getJsonArray(jObjCheckin, "list");
            if (jArrList != null && jArrList.length() > 0) {
                checkins = new ArrayList<>();
                for (int i = 0; i < jArrList.length(); i++) {
                    checkinItem = new CheckinItem();

                    jObjInfo = jArrList.getJSONObject(i);
                    // The object read from "user_info" feeds the user info, and the one read from
                    // "check_in_info" feeds the check-in info, whatever the local names say.
                    jObjCheckInfo = getJsonObject(jObjInfo, "user_info");
                    jObjUserInfo = getJsonObject(jObjInfo, "check_in_info");
                    if (jObjCheckInfo != null) {
                        UserInfo userInfo = getUserInfoData(jObjCheckInfo);
                        checkinItem.setUserInfo(userInfo);
                    }

                    if (jObjUserInfo != null) {
                        CheckinInfo checkInInfoData = getCheckinInfoData(jObjUserInfo);
                        checkinItem.setCheckinInfo(checkInInfoData);
                    }

                    checkins.add(checkinItem);
                }

                checkinListResult.setCheckins(checkins);
            }

            return checkinListResult;
        } catch (Exception e) {

        }

        // Reached only after an exception, so callers get null on a parse failure. Null input
        // instead gives an empty result, and an empty or missing list leaves checkins unset.
        return null;
    }

    public CheckinInfo getCheckinInfoData(JSONObject jObjCheckin) {
        if (jObjCheckin == null) {
            return null;
        }

        try {
            CheckinInfo checkinInfo = new CheckinInfo();

            checkinInfo.setRestId(getString(jObjCheckin, "check_in_id"));
            checkinInfo.setReviewId(getString(jObjCheckin, "v_uid"));
            checkinInfo.setMemo(getString(jObjCheckin, "check_in_memo"));
            checkinInfo.setAnonymous(getBoolean(jObjCheckin, "check_in_anonymous_yn"));
            checkinInfo.setDate(getString(jObjCheckin, "check_in_dt"));

            JSONArray jArrImg = getJsonArray(jObjCheckin, "check_in_img");
            JSONObject jObjImg;
            ArrayList<ImageInfoData> imgList = new ArrayList<>();
            for (int i = 0; i < jArrImg.length(); i++) {
                jObjImg = jArrImg.getJSONObject(i);
                ImageInfoData iinfo = new ImageInfoData();
                iinfo.setType(getString(jObjImg, "type"));
                iinfo.setImageUrl(getString(jObjImg, "origin"));
                iinfo.setThumbUrl(getString(jObjImg, "thumb"));
                iinfo.setMiddleUrl(getString(jObjImg, "middle"));
                iinfo.setTitle(getString(jObjImg, "title"));
                iinfo.setWidth(getInt(jObjImg, "width"));
                iinfo.setHeight(getInt(jObjImg, "height"));
                iinfo.setUserName(getString(jObjImg, "user_nm"));
                iinfo.setUserPhoto(getString(jObjImg, "user_profile_img"));
                // v_ciid and v_uid come from the enclosing check-in, not the image, so every image
                // in the list carries the same values.
                iinfo.setVCIID(getString(jObjCheckin, "v_ciid"));
                iinfo.setWriteDate(getString(jObjImg, "reg_dt"));
                iinfo.setVuid(getString(jObjCheckin, "v_uid"));

                imgList.add(iinfo);
            }

            checkinInfo.setImageList(imgList);


            checkinInfo.setVRid(getString(jObjCheckin, "v_rid"));
            checkinInfo.setRestNm(getString(jObjCheckin, "rest_nm"));
            checkinInfo.setRestImg(getString(jObjCheckin, "rest_img"));
            checkinInfo.setRestArea(getString(jObjCheckin, "rest_area"));
            checkinInfo.setBlind(getBoolean(jObjCheckin, "blind_flag"));

            checkinInfo.setUserName(getString(jObjCheckin, "check_in_favorite_last_nm"));
            checkinInfo.setUserVuid(getString(jObjCheckin, "check_in_favorite_last_v_uid"));
            checkinInfo.setCount(getInt(jObjCheckin, "check_in_favorite_cnt"));
            checkinInfo.setFavorite2(getBoolean(jObjCheckin, "my_favorites"));

            return checkinInfo;
        } catch (Exception e) {

        }

        // Any exception while reading fields or images gives null for the whole check-in rather
        // than a partly filled one.
        return null;
    }

    public HashMap<String, DialogInfo> getEmptymessage(JSONObject jObjMsg) {
        HashMap<String, DialogInfo> msgs = new HashMap<>();
        if (jObjMsg == null) {
            return msgs;
        }

        // Each top-level key becomes one DialogInfo under the same key. The HashMap does not keep
        // the server's key order.
        Iterator iterator = jObjMsg.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            JSONObject jObjMsgRec = getJsonObject(jObjMsg, key);
            DialogInfo dialogIinfo = new DialogInfo();
            dialogIinfo.setTitle(getString(jObjMsgRec, "title"));
            dialogIinfo.setType(getString(jObjMsgRec, "type"));
            dialogIinfo.setSubTitle(getString(jObjMsgRec, "sub_title"));
            dialogIinfo.setDesc(getString(jObjMsgRec, "desc"));

            msgs.put(key, dialogIinfo);
        }

        return msgs;
    }

    public ArrayList<FavoriteItem> getFavoritesList(JSONArray arrList) {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        if (arrList == null) {
            return items;
        }

        try {
            if (arrList.length() > 0) {
                FavoriteItem favoriteItem;
                JSONObject favoriteInfo;

                for (int i = 0; i < arrList.length(); i++) {
                    favoriteInfo = arrList.getJSONObject(i);

                    favoriteItem = new FavoriteItem();

                    favoriteItem.setCustomDate(getString(favoriteInfo, "custom_date"));
                    favoriteItem.setVRid(getString(favoriteInfo, "v_rid"));
                    favoriteItem.setRestName(getString(favoriteInfo, "rn"));
                    favoriteItem.setArea(getString(favoriteInfo, "area"));

                    JSONArray jCategory = getJsonArray(favoriteInfo, "category");

                    // Categories are trimmed and joined with ", ": ["A ", " B"] becomes "A, B".
                    // The separator is added only once the text so far is non-empty, so a leading
                    // blank category gets no separator.
                    String temp = "";
                    for (int j = 0; j < jCategory.length(); j++) {
                        if (temp.equals("") == false) {
                            temp += ", ";
                        }

                        temp += jCategory.getString(j).trim();
                    }

                    favoriteItem.setCategory(temp);

                    JSONObject image = getJsonObject(favoriteInfo, "image");
                    favoriteItem.setThumbImage(getString(image, "thumb"));
                    favoriteItem.setOriginImage(getString(image, "origin"));


                    items.add(favoriteItem);
                }
            }
        } catch (Exception e) {
            // Any failure returns null for the whole list, not the items parsed so far. Null input
            // returns an empty list, so callers must handle both.
            return null;
        }

        return items;
    }

    /**
     * A missing, null, empty or unparseable value, or a null object, gives 0. A real 0 cannot be
     * told apart from absence.
     */
    public double getDouble(JSONObject jObj, String name) {
        double data = 0;
        try {
            if (jObj.has(name) && !jObj.isNull(name) && !jObj.getString(name).equals("")) {
                data = Double.parseDouble(jObj.getString(name));
            }
        } catch (Exception e) {

        }

        return data;
    }

    public ArrayList<FeedData> getFeedDataList(final JSONObject jsonRoot) {
        ArrayList<FeedData> feedDataList = new ArrayList<>();
        if (jsonRoot == null) {
            return feedDataList;
        }

        // Null input, a code below 100, or missing result_data or list all give an empty list,
        // never null.
        int resultCode = getInt(jsonRoot, "result_code");
        if (resultCode < 100) {
            return feedDataList;
        }

        JSONObject objResultData = getJsonObject(jsonRoot, "result_data");
        if (objResultData == null) {
            return feedDataList;
        }

        try {
            JSONArray jArr = getJsonArray(objResultData, "list");
            if (jArr == null) {
                return feedDataList;
            }

            for (int i = 0; i < jArr.length(); i++) {
                if (jArr.isNull(i)) {
                    continue;
                }

                JSONObject objFeed = jArr.getJSONObject(i);
                if (objFeed == null) {
                    continue;
                }

                FeedInfoData feedData = new FeedInfoData();
                String strFeedUserNm = "";

                JSONObject objFeedInfo = getJsonObject(objFeed, "feed_info");
                if (objFeedInfo != null) {
                    feedData.setFeedID(getString(objFeedInfo, "feed_id"));
                    feedData.setFeedType(getString(objFeedInfo, "feed_type"));
                    feedData.setFeedTitle(getString(objFeedInfo, "feed_title"));
                    feedData.setFeedContent(getString(objFeedInfo, "feed_cont_ver2"));
                    feedData.setFeedDate(getString(objFeedInfo, "feed_dt"));
                    feedData.setFeedUserImage(getString(objFeedInfo, "feed_profile_img"));
                    feedData.setMyFollow(getBoolean(objFeedInfo, "my_follow"));
                    feedData.setVUID(getString(objFeedInfo, "v_uid"));
                    feedData.setVRID(getString(objFeedInfo, "v_rid"));
                    feedData.setPoint(getInt(objFeedInfo, "point"));

                    strFeedUserNm = getString(objFeedInfo, "user_nm");
                    feedData.setUserNm(strFeedUserNm);
                }

                // Unrecognised feed types are logged and dropped without adding anything.
                if (checkFeedType(feedData.getFeedTypeValue()) == true) {
                    String feedType = feedData.getFeedTypeValue();
                    if (feedType.equals("CHECK_IN_WRITE") ||
                            feedType.equals("CHECK_IN_FAVORITE") ||
                            feedType.equals("REVIEW_FAVORITE") ||
                            feedType.equals("REVIEW_WRITE")) {
                        // A feed of one of these four types is stored as a "feed_info" header,
                        // normally followed by a "review_info" or "check_in_info" entry. When
                        // review_info is present it wins and check_in_info is ignored. If neither
                        // object exists, only the header is stored.
                        feedDataList.add(new FeedData("feed_info", feedData));
                    } else {
                        // Every other recognised type is stored as one "notify" entry and never
                        // gets a detail entry.
                        feedDataList.add(new FeedData("notify", feedData));
                        continue;
                    }

                    JSONObject objReviewInfo = getJsonObject(objFeed, "review_info");
                    JSONObject objCheckInInfo = getJsonObject(objFeed, "check_in_info");

                    ReviewInfo reviewInfo;
                    FeedCheckInData checkInfo;
                    if (objReviewInfo != null) {
                        reviewInfo = getReviewInfo(objReviewInfo, strFeedUserNm, "");
                        // ban_flag counts only when present, non-null and exactly 1. Any other
                        // value keeps the normal "review_info" entry.
                        if (objReviewInfo.isNull("ban_flag") == false) {
                            if (getInt(objReviewInfo, "ban_flag") == 1) {
                                // This removes the "feed_info" entry added just above for this
                                // same feed, so it relies on that entry still being last in the
                                // list. A banned review is then stored as one "ban_feed" entry
                                // that wraps both the feed info and the review.
                                feedDataList.remove(feedDataList.size() - 1);

                                FeedBanData feedBanInfo = new FeedBanData(feedData.getFeedIDValue(), feedData, reviewInfo);
                                feedDataList.add(new FeedData("ban_feed", feedBanInfo));
                            } else {
                                feedDataList.add(new FeedData("review_info", reviewInfo));
                            }
                        } else {
                            feedDataList.add(new FeedData("review_info", reviewInfo));
                        }
                    } else if (objCheckInInfo != null) {
                        checkInfo = getCheckInfo(objCheckInInfo, "");
                        // ban_flag counts only when present, non-null and exactly 1. Any other
                        // value keeps the normal "check_in_info" entry.
                        if (objCheckInInfo.isNull("ban_flag") == false) {
                            if (getInt(objCheckInInfo, "ban_flag") == 1) {
                                // This removes the "feed_info" header added for this feed, which
                                // must still be the last element. The header and check-in are then
                                // stored together as a single "ban_feed" entry.
                                feedDataList.remove(feedDataList.size() - 1);

                                FeedBanData feedBanInfo = new FeedBanData(feedData.getFeedIDValue(), feedData, checkInfo);
                                feedDataList.add(new FeedData("ban_feed", feedBanInfo));
                            } else {
                                feedDataList.add(new FeedData("check_in_info", checkInfo));
                            }
                        } else {
                            feedDataList.add(new FeedData("check_in_info", checkInfo));
                        }
                    }
                } else {
                    ULog.e("JSONParserUtil_getFeedDataList", "unrecognized feed=" + feedData);
                }
            }
        } catch (Exception ignored) {

        }

        return feedDataList;
    }

    /**
     * Restaurant entries are added before keyword entries, each group in server order. A distance
     * is shown only when both current coordinates are non-null.
     */
    public ArrayList<TotalSearchKtData> getAutoCompleteSearchData(final JSONObject jsonRoot, @Nullable Double curLat, @Nullable Double curLng) throws Exception {
        ArrayList<TotalSearchKtData> arrList = new ArrayList<>();
        if (jsonRoot == null) {
            return arrList;
        }

        NumberFormat numFormat = new DecimalFormat("###,###.#");

        String strMainName;
        String strBranch;
        String strAddr;
        String strRoadAddr;
        String strMainFood;
        String strRestId;
        String strDistance;

        RestAutoCompleteData restAutoCompleteData;
        JSONArray objRestList = jsonRoot.optJSONArray("rest");
        if (objRestList != null) {
            for (int i = 0; i < objRestList.length(); i++) {
                JSONObject objRest = objRestList.optJSONObject(i);
                if(objRest == null) {
                    continue;
                }

                strMainName = getString(objRest, "main_name").trim();
                strBranch = getString(objRest, "branch").trim();
                strAddr = getString(objRest, "addr").trim();
                strRoadAddr = getString(objRest, "road_addr").trim();
                strMainFood = getString(objRest, "main_food").trim();
                strRestId = getString(objRest, "rest_id").trim();
                strDistance = "";
                if ((curLat != null) && (curLng != null)) {
                    JSONObject objGps = objRest.optJSONObject("gps");
                    if(objGps != null) {
                        // This sentinel is the fallback when lat or lon is missing or not a
                        // number. Either coordinate failing leaves the distance as an empty
                        // string.
                        final double REST_DEFAULT_POSITION = 9.87654321E8;
                        double lat = objGps.optDouble("lat", REST_DEFAULT_POSITION);
                        double lon = objGps.optDouble("lon", REST_DEFAULT_POSITION);
                        if ((lat != REST_DEFAULT_POSITION) && (lon != REST_DEFAULT_POSITION)) {
                            float dist = DistanceUtil.INSTANCE.computeDistance(curLat, curLng, lat, lon);
                            // Under 1000 m the distance is truncated to whole metres: 850.7 gives
                            // "850m". From 1 to 10 km one decimal is kept: 1234 m gives "1.2km".
                            // From 10 km up it is truncated to whole km: 15678 m gives "15km". The
                            // "###,###.#" pattern adds grouping, so 1234567 m gives "1,234km".
                            if(dist >= 1000.0f) {
                                float distK = dist / 1000.0f;
                                if(distK < 10.0f) {
                                    strDistance = numFormat.format(distK) + "km";
                                } else {
                                    int distTemp = (int)distK;
                                    strDistance = numFormat.format(distTemp) + "km";
                                }
                            } else {
                                int distTemp = (int)dist;
                                strDistance = numFormat.format(distTemp) + "m";
                            }
                        }
                    }
                }

                // A restaurant is dropped when it has no name, no id, or neither address. The
                // distance worked out above is then discarded.
                if ((strMainName.isEmpty() == true) || ((strAddr.isEmpty() == true) && (strRoadAddr.isEmpty() == true)) || (strRestId.isEmpty() == true)) {
                    continue;
                }

                restAutoCompleteData = new RestAutoCompleteData(strMainName, strBranch, strAddr, strRoadAddr, strMainFood, strRestId, strDistance);
                arrList.add(new TotalSearchKtData("rest_auto_complete", restAutoCompleteData));
            }
        }

        TotalSearchKtKeywordAutoCompleteData keywordAutoCompleteData;
        JSONArray objKeywordList = jsonRoot.optJSONArray("keyword");
        if (objKeywordList != null) {
            for (int i = 0; i < objKeywordList.length(); i++) {
                JSONObject objRest = objKeywordList.optJSONObject(i);
                if(objRest == null) {
                    continue;
                }

                strMainName = getString(objRest, "main_name").trim();
                // For keywords the "sigungu" value goes in as the first constructor argument and
                // the name as the second.
                strAddr = getString(objRest, "sigungu").trim();
                if (strMainName.isEmpty() == true) {
                    continue;
                }

                keywordAutoCompleteData = new TotalSearchKtKeywordAutoCompleteData(strAddr, strMainName);
                arrList.add(new TotalSearchKtData("rest_auto_complete_keyword", keywordAutoCompleteData));
            }
        }

        return arrList;
    }

    /**
     * After trimming, "yes", "true", "y" and "1" are true regardless of case. Anything else,
     * including missing or null values and a null object, is false.
     */
    public boolean getBoolean(JSONObject jObj, String name) {
        boolean data = false;
        try {
            if (jObj.has(name) && !jObj.isNull(name)) {
                String strValue = jObj.getString(name).trim();
                if (strValue.toLowerCase().equals("yes") || strValue.toLowerCase().equals("true") || strValue.toLowerCase().equals("y") || strValue.toLowerCase().equals("1")) {
                    data = true;
                } else {
                    data = false;
                }
            }
        } catch(Exception e) {

        }

        return data;
    }
}
