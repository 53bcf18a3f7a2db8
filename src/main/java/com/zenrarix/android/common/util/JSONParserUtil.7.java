package com.zenrarix.android.common.util;

import android.content.Context;

import app.image.UploadImageData;
import app.review.ReviewInfo;
import app.review.ReviewUserInfoData;
import app.review.data.ImageInfoData;
import app.review.data.KeywordData;
import app.review.data.KeywordInfoData;
import app.review.data.MenuData;
import app.review.data.MenuInfoData;
import app.review.data.PointInfoData;
import app.review.data.ReviewWriteCommentInfoData;
import app.review.data.ReviewWriteFormData;
import app.review.data.ScoreInfoData;

import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.feature.shopprofile.data.PhotoData;
import com.zenrarix.android.feature.shopprofile.data.PhotoType;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns server JSON responses into the review form, search hint and shop profile data. mContext
 * must be set before getReviewWriteFormData, which reads the adult flag from DiningSession with
 * it.
 */
public class JSONParserUtil {
    Context mContext;

    /**
     * Returns null when the response is null, result_code is below 100, result_data is missing, or
     * any of the score, photo, menu or contents objects is missing. Errors from the JSON reads are
     * thrown to the caller.
     */
    public ReviewWriteFormData getReviewWriteFormData(JSONObject response) throws Exception {
        if (response == null) {
            return null;
        }

        int result = getInt(response, "result_code");
        if (result < 100) {
            return null;
        }

        JSONObject dataObj = getJsonObject(response, "result_data");
        if (dataObj == null) {
            return null;
        }

        // Only "y", in any case, counts as adult. Any other value turns off the points for photos
        // and text below.
        boolean isAdult = DiningSession.getInstance(mContext).getADULT().equalsIgnoreCase("y") ? true : false;

        String rvId = "";
        if (!dataObj.isNull("rv_id")) {
            rvId = getString(dataObj, "rv_id");
        }

        int pointMonth = 0;
        if (!dataObj.isNull("point_month")) {
            pointMonth = getInt(dataObj, "point_month");
        }

        int maxPoint = 0;
        if (!dataObj.isNull("max_point")) {
            maxPoint = getInt(dataObj, "max_point");
        }

        boolean tmpFlag = false;
        if (!dataObj.isNull("temp_flag")) {
            tmpFlag = getBoolean(dataObj, "temp_flag");
        }

        boolean complete = false;
        if (!dataObj.isNull("complete")) {
            complete = getBoolean(dataObj, "complete");
        }

        String rn = "";
        if (!dataObj.isNull("rn")) {
            rn = getString(dataObj, "rn");
        }

        String title = "";
        if (!dataObj.isNull("title")) {
            title = getString(dataObj, "title");
        }

        String sub_title = "";
        if (!dataObj.isNull("title_sub")) {
            sub_title = getString(dataObj, "title_sub");
        }

        PointInfoData pointInfoData = new PointInfoData(pointMonth, maxPoint);
        ArrayList<KeywordInfoData> keywordInfoDataList = new ArrayList<>();

        /*
            평점
         */
        ScoreInfoData scoreInfoDataTotal = null, scoreInfoDataTaste = null, scoreInfoDataPrice = null, scoreInfoDataService = null;
        // Without a score object, all four score fields stay null and the method returns null at
        // the final check.
        JSONObject score = getJsonObject(dataObj, "score");
        if (score != null) {
            float value;
            HashMap<Float, String> scoreMap;

            // 전체적으로 어떠셨나요?
            scoreMap = new HashMap<>();
            // Keys must match the stored value exactly for a label to be found. 0.0 is the prompt
            // shown before any star is chosen.
            scoreMap.put(0.0f, "별점을 선택해주세요");
            scoreMap.put(1.0f, "실망스러워요");
            scoreMap.put(2.0f, "별로예요");
            scoreMap.put(3.0f, "무난해요");
            scoreMap.put(3.5f, "괜찮아요");
            scoreMap.put(4.0f, "만족해요");
            scoreMap.put(4.5f, "마음에 쏙 들어요");
            scoreMap.put(5.0f, "최고예요");
            value = 0f;
            if (!score.isNull("total")) {
                value = getFloat(score, "total");
            }
            scoreInfoDataTotal = new ScoreInfoData(ScoreInfoData.ScoreType.TOTAL, "전체적으로 어떠셨나요?", value, scoreMap);

            // 맛
            scoreMap = new HashMap<>();
            scoreMap.put(1.0f, "맛없음");
            scoreMap.put(3.0f, "보통");
            scoreMap.put(5.0f, "맛있음");
            value = 0f;
            if (!score.isNull("taste")) {
                value = getFloat(score, "taste");
            }
            // Stored values are collapsed onto the three labels: 2 becomes 1 and 4 becomes 5, so a
            // taste of 4 shows as "맛있음". 0, 1, 3 and 5 pass through unchanged. Any other value,
            // such as 2.5, has no matching key in scoreMap.
            if (value == 2f) {
                value = 1f;
            } else if (value == 3) {
                value = 3;
            } else if (value == 4) {
                value = 5;
            }
            scoreInfoDataTaste = new ScoreInfoData(ScoreInfoData.ScoreType.TASTE, "맛", value, scoreMap);

            // 가격
            scoreMap = new HashMap<>();
            scoreMap.put(1.0f, "가격불만");
            scoreMap.put(3.0f, "보통");
            scoreMap.put(5.0f, "가격만족");
            value = 0f;
            if (!score.isNull("price")) {
                value = getFloat(score, "price");
            }
            // Same 2→1, 4→5 collapse as taste.
            if (value == 2f) {
                value = 1f;
            } else if (value == 3) {
                value = 3;
            } else if (value == 4) {
                value = 5;
            }
            scoreInfoDataPrice = new ScoreInfoData(ScoreInfoData.ScoreType.PRICE, "가격", value, scoreMap);

            // 응대
            scoreMap = new HashMap<>();
            scoreMap.put(1.0f, "불친절");
            scoreMap.put(3.0f, "보통");
            scoreMap.put(5.0f, "친절함");
            value = 0f;
            if (!score.isNull("service")) {
                value = getFloat(score, "service");
            }
            // Same 2→1, 4→5 collapse as taste.
            if (value == 2f) {
                value = 1f;
            } else if (value == 3) {
                value = 3;
            } else if (value == 4) {
                value = 5;
            }
            scoreInfoDataService = new ScoreInfoData(ScoreInfoData.ScoreType.SERVICE, "응대", value, scoreMap);
        }
        // 메뉴 목록
        ArrayList<MenuData> menuDataList = new ArrayList<>();
        // Marked menus go first and unmarked ones after, each group keeping the server order. For
        // example, [A, B*, C, D*] becomes [B, D, A, C]. Entries with a missing or empty name are
        // dropped.
        JSONArray menuList = getJsonArray(dataObj, "menu_list");
        if (menuList != null) {
            // mark된 메뉴를 상위로 정렬
            int recoFlagCount = 0;
            for (int i = 0; i < menuList.length(); i++) {
                if (!menuList.isNull(i)) {
                    JSONObject data = menuList.getJSONObject(i);
                    if (data != null) {
                        String menu = "";
                        if (!data.isNull("menu")) {
                            menu = getString(data, "menu");
                        }

                        boolean mark = false;
                        if (!data.isNull("mark")) {
                            mark = getBoolean(data, "mark");
                        }

                        boolean input_flag = false;
                        if (!data.isNull("input_flag")) {
                            input_flag = getBoolean(data, "input_flag");
                        }

                        if (!menu.isEmpty()) {
                            MenuData menuData = new MenuData(menu, mark, input_flag);
                            if (mark) {
                                // Inserting at the count of marked items so far, not at 0, keeps
                                // marked menus in their original order instead of reversing them.
                                menuDataList.add(recoFlagCount, menuData);
                                recoFlagCount++;
                            } else {
                                menuDataList.add(menuData);
                            }
                        }
                    }
                }
            }
        }

        // Always built, even from an empty list. Menus are not required for a non-null result.
        MenuInfoData menuInfoData = new MenuInfoData("어떤 음식을 드셨나요?", menuDataList);

        /*
            음식사진
         */
        ImageInfoData foodImageInfoData = null;
        JSONObject photoObj = getJsonObject(dataObj, "photo");
        if (photoObj != null) {
            ArrayList<UploadImageData> uploadImageDataList = new ArrayList<>();
            JSONArray photoData = getJsonArray(photoObj, "data");
            if (photoData != null) {
                for (int i = 0; i < photoData.length(); i++) {
                    if (!photoData.isNull(i)) {
                        JSONObject data = photoData.getJSONObject(i);
                        if (data != null) {
                            String id = getString(data, "id");
                            String file_name = getString(data, "file_name");
                            String image = getString(data, "image");
                            String origin = getString(data, "origin");
                            String thumb = getString(data, "thumb");
                            String middle = getString(data, "middle");
                            String photo_id = getString(data, "photo_id");
                            int origin_width = getInt(data, "origin_width");
                            int origin_height = getInt(data, "origin_height");
                            int width = getInt(data, "width");
                            int height = getInt(data, "height");
                            float lat = getFloat(data, "lat");
                            float lng = getFloat(data, "lng");
                            String createdate = getString(data, "createdate");
                            boolean main_flag = getBoolean(data, "main_flag");

                            // Falls back to the last path segment of origin: ".../a/b.jpg" gives
                            // "b.jpg". If origin has no '/', lastIndexOf gives -1 and the whole
                            // string is used.
                            if (file_name.isEmpty()) {
                                file_name = origin.substring(origin.lastIndexOf("/") +1);
                            }

                            // i is the position in the server array, counting skipped null
                            // entries, so indices can have gaps.
                            uploadImageDataList.add(new UploadImageData(UploadImageData.ImageType.FOOD,
                                    file_name, origin, origin, origin, thumb, middle, id, photo_id,
                                    origin_width, origin_height, width, height, lat, lng, createdate, i, main_flag));
                        }
                    }
                }
            }

            String deny = "";
            if (!photoObj.isNull("deny")) {
                deny = getString(photoObj, "deny");
            }

            int point = 0;
            if (!photoObj.isNull("point")) {
                point = getInt(photoObj, "point");
            }
            // Points are zeroed when the review is complete, the user is not adult, or the monthly
            // cap is reached. If point_month and max_point are both absent they default to 0, and
            // 0 >= 0 zeroes every point.
            if (complete || !isAdult || (pointMonth >= maxPoint)) {
                point = 0;
            }
            foodImageInfoData = new ImageInfoData(uploadImageDataList, point, deny);

        }

        /*
            메뉴사진
         */
        ImageInfoData menuImageInfoData = null;
        photoObj = getJsonObject(dataObj, "menu");
        if (photoObj != null) {
            ArrayList<UploadImageData> uploadImageDataList = new ArrayList<>();
            JSONArray photoData = getJsonArray(photoObj, "data");
            if (photoData != null) {
                for (int i = 0; i < photoData.length(); i++) {
                    if (!photoData.isNull(i)) {
                        JSONObject data = photoData.getJSONObject(i);
                        if (data != null) {
                            String id = getString(data, "id");
                            String file_name = getString(data, "file_name");
                            String image = getString(data, "image");
                            String origin = getString(data, "origin");
                            String thumb = getString(data, "thumb");
                            String middle = getString(data, "middle");
                            String photo_id = getString(data, "photo_id");
                            int origin_width = getInt(data, "origin_width");
                            int origin_height = getInt(data, "origin_height");
                            int width = getInt(data, "width");
                            int height = getInt(data, "height");
                            float lat = getFloat(data, "lat");
                            float lng = getFloat(data, "lng");
                            String createdate = getString(data, "createdate");
                            boolean main_flag = getBoolean(data, "main_flag");

                            if (file_name.isEmpty()) {
                                file_name = origin.substring(origin.lastIndexOf("/") +1);
                            }

                            // Same construction as food photos but typed MENU. i again counts
                            // skipped null entries.
                            uploadImageDataList.add(new UploadImageData(UploadImageData.ImageType.MENU,
                                    file_name, origin, origin, origin, thumb, middle, id, photo_id,
                                    origin_width, origin_height, width, height, lat, lng, createdate, i, main_flag));
                        }
                    }
                }
            }

            String deny = "";
            if (!photoObj.isNull("deny")) {
                deny = getString(photoObj, "deny");
            }

            int point = 0;
            if (!photoObj.isNull("point")) {
                point = getInt(photoObj, "point");
            }
            // Same zeroing rule as for food photos.
            if (complete || !isAdult || (pointMonth >= maxPoint)) {
                point = 0;
            }
            menuImageInfoData = new ImageInfoData(uploadImageDataList, point, deny);

        }

        /*
            키워드
         */
        ArrayList<KeywordData> keywordDataList;
        // Each keyword group gets its own fresh list. Groups whose key is not purpose, mood or
        // facility are parsed and then discarded. A missing array leaves keywordInfoDataList
        // empty, which is still accepted.
        JSONArray keywordList = getJsonArray(dataObj, "keyword");
        if (keywordList != null) {
            for (int i = 0; i < keywordList.length(); i++) {
                if (!keywordList.isNull(i)) {
                    JSONObject data = keywordList.getJSONObject(i);
                    if (data != null) {
                        String key = getString(data, "key");
                        String _title = getString(data, "title");
                        String impact = getString(data, "impact");
                        keywordDataList = new ArrayList<>();
                        JSONArray dataList = getJsonArray(data, "data");
                        if (dataList != null) {
                            for (int j = 0; j < dataList.length(); j++) {
                                if (!dataList.isNull(j)) {
                                    String text = dataList.getString(j);
                                    if (!text.isEmpty()) {
                                        keywordDataList.add(new KeywordData(text, false, false));
                                    }
                                }
                            }
                        }

                        JSONArray checkList = getJsonArray(data, "check");
                        if (checkList != null) {
                            for (int j = 0; j < checkList.length(); j++) {
                                if (!checkList.isNull(j)) {
                                    String text = checkList.getString(j);
                                    // Checked texts are matched against the group's own data list
                                    // through KeywordData equality. A checked text with no match
                                    // gives -1 and is ignored.
                                    int k = keywordDataList.indexOf(new KeywordData(text, true, false));
                                    if (k >= 0 && k < keywordDataList.size()) {
                                        keywordDataList.get(k).setSelected(true);
                                    }
                                }
                            }
                        }

                        switch (key) {
                            case "purpose":
                                keywordInfoDataList.add(new KeywordInfoData(KeywordInfoData.KeywordType.PURPOSE, _title, impact, keywordDataList));
                                break;
                            case "mood":
                                keywordInfoDataList.add(new KeywordInfoData(KeywordInfoData.KeywordType.MOOD, _title, impact, keywordDataList));
                                break;
                            case "facility":
                                keywordInfoDataList.add(new KeywordInfoData(KeywordInfoData.KeywordType.FACILITY, _title, impact, keywordDataList));
                                break;
                        }
                    }
                }
            }
        }

        /*
            리뷰 내용
         */
        ReviewWriteCommentInfoData reviewWriteCommentInfoData = null;
        // Without contents, the method returns null at the final check.
        JSONObject contents = getJsonObject(dataObj, "contents");
        if (contents != null) {
            String text = "";
            if (!contents.isNull("text")) {
                text = getString(contents, "text");
            }

            String deny = "";
            if (!contents.isNull("deny")) {
                deny = getString(contents, "deny");
            }

            int point = 0;
            if (!contents.isNull("point")) {
                point = getInt(contents, "point");
            }
            // Same zeroing rule as for the photo sections.
            if (complete || !isAdult || (pointMonth >= maxPoint)) {
                point = 0;
            }

            reviewWriteCommentInfoData = new ReviewWriteCommentInfoData(text, point, deny);
        }

        // All four scores, both photo sections and the contents are required. The menu and keyword
        // lists may be empty.
        if (scoreInfoDataTotal == null || scoreInfoDataTaste == null || scoreInfoDataPrice == null || scoreInfoDataService == null ||
                foodImageInfoData == null || menuImageInfoData == null || reviewWriteCommentInfoData == null) {
            return null;
        }

        return new ReviewWriteFormData(rvId, tmpFlag, complete, rn, title, sub_title, pointInfoData,
                scoreInfoDataTotal, scoreInfoDataTaste, scoreInfoDataPrice, scoreInfoDataService,
                menuInfoData, foodImageInfoData, menuImageInfoData,
                keywordInfoDataList, reviewWriteCommentInfoData);
    }

    /**
     * Returns an empty list rather than null when result_data is missing. result_code is not
     * checked here. Empty hint strings are skipped.
     */
    public ArrayList<String> getSearchHintData(JSONObject response) throws Exception {
        JSONObject resultData = getJsonObject(response, "result_data");

        if (resultData == null) {
            return new ArrayList<>();
        }

        ArrayList<String> searchHintList = new ArrayList<>();
        JSONArray searchHint = getJsonArray(resultData, "search_hint");
        if (searchHint != null) {
            for (int i = 0; i < searchHint.length(); i++) {
                String data = searchHint.getString(i);
                if (!data.isEmpty()) {
                    searchHintList.add(data);
                }
            }
        }

        return searchHintList;
    }

    /**
     * Every field is read with opt defaults, so missing keys become "" or 0. An element that is
     * not an object makes getJSONObject throw. The exception is caught and the whole result
     * becomes null, not just that entry.
     */
    public ShopProfileFoodPhotoData getShopProfileFoodPhoto(JSONObject _object) {
        if (_object == null) {
            return null;
        }

        try {
            JSONArray type_cnt = _object.optJSONArray("type_cnt");
            ArrayList<PhotoType> photoTypeArrayList = new ArrayList<>();
            if (type_cnt != null) {
                for (int i = 0; i < type_cnt.length(); i++) {
                    JSONObject jsonObject = type_cnt.getJSONObject(i);

                    String key = jsonObject.optString("key", "");
                    String title = jsonObject.optString("title", "");
                    int total = jsonObject.optInt("total", 0);

                    photoTypeArrayList.add(new PhotoType(key, title, total));
                }
            }

            JSONArray list = _object.optJSONArray("list");
            ArrayList<PhotoData> photoDataArrayList = new ArrayList<>();
            if (list != null) {
                for (int j = 0; j < list.length(); j++) {
                    JSONObject jsonObject = list.getJSONObject(j);

                    String type = jsonObject.optString("type", "");
                    String link = jsonObject.optString("link", "");
                    String origin = jsonObject.optString("origin", "");
                    String thumb = jsonObject.optString("thumb", "");
                    String middle = jsonObject.optString("middle", "");
                    String user_photo = jsonObject.optString("user_photo", "");
                    String user_name = jsonObject.optString("user_name", "");
                    String user_intro = jsonObject.optString("user_intro", "");
                    String user_v_uid = jsonObject.optString("user_v_uid", "");
                    String date = jsonObject.optString("date", "");
                    String v_rvid = jsonObject.optString("v_rvid", "");
                    String v_ciid = jsonObject.optString("v_ciid", "");

                    // The argument order differs from the read order: thumb, middle and origin
                    // come first. Keep this in step with the PhotoData constructor.
                    photoDataArrayList.add(new PhotoData(thumb, middle, origin, user_name,
                            date, type, link, user_photo, user_intro, user_v_uid, v_rvid, v_ciid));
                }
            }

            // The section type defaults to "food" when absent.
            String total_type = _object.optString("type", "food");
            String total_name = _object.optString("name", "");

            return new ShopProfileFoodPhotoData(photoTypeArrayList, total_name, total_type, photoDataArrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Never returns null. A null input gives an empty list. Because exceptions are swallowed, a
     * failure partway returns the entries added before it.
     */
    public ArrayList<ShopProfileInfoReviewData> getShopProfileInfoReviewDataList(JSONObject _object) {
        ArrayList<ShopProfileInfoReviewData> shopProfileInfoReviewDataArrayList = new ArrayList<>();

        if (_object == null) {
            return shopProfileInfoReviewDataArrayList;
        }

        try {
            // Paging values are copied into every entry rather than returned separately.
            int page = 0;
            if (!_object.isNull("page")) {
                page = getInt(_object, "page");
            }
            int total_cnt = 0;
            if (!_object.isNull("total_cnt")) {
                total_cnt = getInt(_object, "total_cnt");
            }
            int total_page = 0;
            if (!_object.isNull("total_page")) {
                total_page = getInt(_object, "total_page");
            }

            JSONArray list = getJsonArray(_object, "list");

            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    if (!list.isNull(i)) {
                        JSONObject object = list.getJSONObject(i);

                        ReviewInfo reviewInfo = null;
                        ReviewUserInfoData userInfo = null;
                        boolean isBlocked = false;

                        JSONObject userInfoJsonObject = getJsonObject(object, "user_info");
                        if (userInfoJsonObject != null) {
                            userInfo = getUserInfo(userInfoJsonObject);
                        }

                        JSONObject reviewinfo = getJsonObject(object, "review_info");
                        if (reviewinfo != null) {
                            // The review is built with the user's name and profile image, or ""
                            // when user_info is absent.
                            String strUserId = userInfo != null ? userInfo.getUserNmValue() : "";
                            String strPhotoUrl = userInfo != null ? userInfo.getUserProfileImgValue() : "";
                            reviewInfo = getReviewInfo(reviewinfo, strUserId, strPhotoUrl);

                            int ban_flag = 0;
                            if(!reviewinfo.isNull("ban_flag")) {
                                ban_flag = getInt(reviewinfo, "ban_flag");
                            }
                            // Only a ban_flag of exactly 1 marks the entry as blocked. A missing
                            // flag or any other value does not.
                            isBlocked = ban_flag == 1 ? true : false;
                        }

                        // Entries lacking either user_info or review_info are left out.
                        if (userInfo != null && reviewInfo != null) {
                            shopProfileInfoReviewDataArrayList.add(new ShopProfileInfoReviewData(page, total_cnt, total_page,
                                    userInfo, reviewInfo, isBlocked));
                        }

                    }
                }
            }
        } catch (Exception e) {}

        return shopProfileInfoReviewDataArrayList;
    }

}
