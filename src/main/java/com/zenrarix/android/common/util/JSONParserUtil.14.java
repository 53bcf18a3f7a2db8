package com.zenrarix.android.common.util;

import androidx.annotation.Nullable;
import com.zenrarix.android.feature.bucket.data.BucketFolderData;
import com.zenrarix.android.feature.bucket.data.BucketFolderListCountData;
import com.zenrarix.android.feature.bucket.data.BucketFolderType;
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData;
import com.zenrarix.android.feature.bucket.rest.data.BucketRestDataWrapper;
import com.zenrarix.android.feature.common.review.data.ReviewData;
import com.zenrarix.android.feature.common.user.data.UserLevelInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParserUtil {

    public BucketFolderListCountData parseBucketFolderListResponse(JSONObject jsonRoot) throws Exception {

        if (jsonRoot == null)
            return null;

        int result_code = getInt(jsonRoot, "result_code");

        // A result_code below 100 counts as failure and gives null, as does a missing root or
        // result_data. A successful response with no items still gives a non-null result.
        if (result_code < 100)
            return null;

        JSONObject jsonData = getJsonObject(jsonRoot, "result_data");
        if (jsonData == null)
            return null;

        // In org.json, isNull is true both for a missing key and for JSON null, so either case
        // gives the default.
        int totalCount = !jsonData.isNull("total_cnt") ? getInt(jsonData, "total_cnt") : 0;
        int totalRestCount = !jsonData.isNull("total_rest_cnt") ? getInt(jsonData, "total_rest_cnt") : 0;

        final ArrayList<BucketFolderData> arrListBFData = new ArrayList<>();

        JSONArray list = getJsonArray(jsonData, "list");

        if (list != null) {
            JSONObject objData;

            for (int i = 0; i < list.length(); i++) {

                // JSON null entries are skipped. An entry that is not an object makes
                // getJSONObject throw, which ends the whole parse.
                if (list.isNull(i))
                    continue;

                objData = list.getJSONObject(i);

                if (objData == null)
                    continue;

                ULog.d("${TAG}_JsonParser", objData.toString());

                String bfid = !objData.isNull("v_bfid") ? getString(objData, "v_bfid") : "";
                String name = !objData.isNull("name") ? getString(objData, "name") : "";
                String type = !objData.isNull("type") ? getString(objData, "type") : "";

                // A missing or null color becomes -1.
                int color = !objData.isNull("color") ? getInt(objData, "color") : -1;
                int restCount = !objData.isNull("rest_cnt") ? getInt(objData, "rest_cnt") : 0;
                int pinFlag = !objData.isNull("pin_flag") ? getInt(objData, "pin_flag") : 0;
                // Only a has_flag of exactly 1 counts as true; a missing, null or other value
                // gives false.
                boolean addedRestFlag = !objData.isNull("has_flag") && getInt(objData, "has_flag") == 1;
                String memo = !objData.isNull("memo") ? getString(objData, "memo") : "";
                String enter = !objData.isNull("formatted_enter_date") ? getString(objData, "formatted_enter_date") : "";

                // Folders without a name are dropped whatever their type.
                if (name.isEmpty())
                    continue;

                // Types other than custom, wishlist and likelist, including an empty type, match
                // no case and are dropped without notice.
                switch (type) {
                    case "custom":

                        // This continue moves on to the next list entry, not just out of the
                        // switch, so a custom folder without a v_bfid is dropped.
                        if (bfid.isEmpty())
                            continue;

                        arrListBFData.add(new BucketFolderData(BucketFolderType.CUSTOM, bfid, name, color, restCount, pinFlag, addedRestFlag, memo, enter));
                        break;
                    case "wishlist":
                        // When v_bfid is missing or null, system folders use their type name as
                        // their id, so they always have a non-empty id.
                        if (bfid.isEmpty())
                            bfid = "wishlist";

                        arrListBFData.add(new BucketFolderData(BucketFolderType.WISHLIST, bfid, name, color, restCount, pinFlag, addedRestFlag, memo, enter));
                        break;
                    case "likelist":

                        if (bfid.isEmpty())
                            bfid = "likelist";

                        arrListBFData.add(new BucketFolderData(BucketFolderType.LIKELIST, bfid, name, color, restCount, pinFlag, addedRestFlag, memo, enter));
                        break;
                }
            }
        }

        return new BucketFolderListCountData(totalCount, totalRestCount, arrListBFData);
    }

    public ArrayList<BucketFolderData> parseBucketFolderModResponse(JSONObject jsonRoot) throws Exception {

        if (jsonRoot == null)
            return null;

        int result_code = getInt(jsonRoot, "result_code");

        if (result_code < 100)
            return null;

        JSONObject jsonData = getJsonObject(jsonRoot, "result_data");
        if (jsonData == null)
            return null;

        int totalCount = !jsonData.isNull("total_cnt") ? getInt(jsonData, "total_cnt") : 0;

        final ArrayList<BucketFolderData> arrListBFData = new ArrayList<>();

        JSONArray list = getJsonArray(jsonData, "list");

        if (list != null) {
            JSONObject objData;

            for (int i = 0; i < list.length(); i++) {

                if (list.isNull(i))
                    continue;

                objData = list.getJSONObject(i);

                if (objData == null)
                    continue;

                String bfid = !objData.isNull("v_bfid") ? getString(objData, "v_bfid") : "";
                String name = !objData.isNull("name") ? getString(objData, "name") : "";
                String type = !objData.isNull("type") ? getString(objData, "type") : "";

                int color = !objData.isNull("color") ? getInt(objData, "color") : -1;
                int restCount = !objData.isNull("rest_cnt") ? getInt(objData, "rest_cnt") : 0;
                int pinFlag = !objData.isNull("pin_flag") ? getInt(objData, "pin_flag") : 0;
                String enter = !objData.isNull("formatted_enter_date") ? getString(objData, "formatted_enter_date") : "";

                if (name.isEmpty())
                    continue;

                switch (type) {
                    case "custom":

                        if (bfid.isEmpty())
                            continue;

                        arrListBFData.add(new BucketFolderData(BucketFolderType.CUSTOM, bfid, name, color, restCount, pinFlag, enter));
                        break;
                    case "wishlist":
                        if (bfid.isEmpty())
                            bfid = "wishlist";

                        // Unlike the list response, only custom folders keep formatted_enter_date
                        // here; wishlist and likelist get an empty date. Memo and has_flag are not
                        // read.
                        arrListBFData.add(new BucketFolderData(BucketFolderType.WISHLIST, bfid, name, color, restCount, pinFlag, ""));
                        break;
                    case "likelist":

                        if (bfid.isEmpty())
                            bfid = "likelist";

                        arrListBFData.add(new BucketFolderData(BucketFolderType.LIKELIST, bfid, name, color, restCount, pinFlag, ""));
                        break;
                }
            }
        }

        return arrListBFData;
    }

    /**
     * curLat and curLng may be null; distance is computed only when both are given.
     */
    public BucketRestDataWrapper parseBucketRestListResponse(JSONObject jsonRoot, @Nullable Double curLat, @Nullable Double curLng) throws Exception {

        if (jsonRoot == null)
            return null;

        int result_code = getInt(jsonRoot, "result_code");

        if (result_code < 100)
            return null;

        JSONObject jsonData = getJsonObject(jsonRoot, "result_data");
        if (jsonData == null)
            return null;

        int totalCount = !jsonData.isNull("total_cnt") ? getInt(jsonData, "total_cnt") : 0;
        String emptyName = !jsonData.isNull("name") ? getString(jsonData, "name") : "";

        // The pattern groups thousands and keeps at most one fraction digit, so 12345 km prints as
        // "12,345km". Separators follow the device's default locale.
        NumberFormat decimalFormat = new DecimalFormat("###,###.#");
        final ArrayList<BucketRestData> arrListRestData = new ArrayList<>();

        JSONArray list = getJsonArray(jsonData, "list");

        if (list != null) {
            JSONObject objData;

            for (int i = 0; i < list.length(); i++) {

                if (list.isNull(i))
                    continue;

                objData = list.getJSONObject(i);

                if (objData == null)
                    continue;

                String rid = !objData.isNull("v_rid") ? getString(objData, "v_rid") : "";
                String name = !objData.isNull("rn") ? getString(objData, "rn") : "";
                String branch = !objData.isNull("branch") ? getString(objData, "branch") : "";
                String area = !objData.isNull("area") ? getString(objData, "area") : "";
                String main_food = !objData.isNull("main_food") ? getString(objData, "main_food") : "";
                String address = !objData.isNull("address") ? getString(objData, "address") : "";
                String image = !objData.isNull("image") ? getString(objData, "image") : "";
                float lat = !objData.isNull("lat") ? getFloat(objData, "lat") : -1;
                float lng = !objData.isNull("lng") ? getFloat(objData, "lng") : -1;
                String memo = !objData.isNull("memo") ? getString(objData, "memo") : "";

                String strDist = "";
                // Unless both curLat and curLng are given, m stays -1 and strDist stays empty, so
                // callers can tell "no distance" from a real one.
                float m = -1f;

                if (curLat != null && curLng != null) {

                    m = DistanceUtil.INSTANCE.computeDistance(lat, lng, curLat, curLng);

                    // Distances of 1000 m or more show in km. Below 10 km one decimal is kept
                    // (2345 m gives "2.3km"), and from 10 km the value is cut to whole km (15600 m
                    // gives "15km"). Under 1000 m the metres are cut too (876.9 m gives "876m").
                    if (m >= 1000) {

                        if (m / 1000f < 10)
                            strDist = (decimalFormat.format(m / 1000f)) + "km";
                        else
                            strDist = (decimalFormat.format((int) (m / 1000f))) + "km";
                    } else
                        strDist = (decimalFormat.format((int) m)) + "m";
                }

                // Entries without a v_rid are dropped here; totalCount still holds the server's
                // number and is not reduced for them.
                if (rid.isEmpty())
                    continue;

                arrListRestData.add(new BucketRestData(rid, name, branch, area, main_food, address, image, lat, lng, memo, m, strDist));
            }
        }

        return new BucketRestDataWrapper(totalCount, emptyName, arrListRestData);
    }

    public BucketRestDataWrapper parseBucketRestModResponse(JSONObject jsonRoot, @Nullable Double curLat, @Nullable Double curLng) throws Exception {

        if (jsonRoot == null)
            return null;

        int result_code = getInt(jsonRoot, "result_code");

        if (result_code < 100)
            return null;

        JSONObject jsonData = getJsonObject(jsonRoot, "result_data");
        if (jsonData == null)
            return null;

        int totalCount = !jsonData.isNull("total_cnt") ? getInt(jsonData, "total_cnt") : 0;
        String emptyName = !jsonData.isNull("name") ? getString(jsonData, "name") : "";

        NumberFormat decimalFormat = new DecimalFormat("###,###.#");
        final ArrayList<BucketRestData> arrListRestData = new ArrayList<>();

        JSONArray list = getJsonArray(jsonData, "list");

        if (list != null) {
            JSONObject objData;

            for (int i = 0; i < list.length(); i++) {

                if (list.isNull(i))
                    continue;

                objData = list.getJSONObject(i);

                if (objData == null)
                    continue;


                String rid = !objData.isNull("v_rid") ? getString(objData, "v_rid") : "";
                String name = !objData.isNull("rn") ? getString(objData, "rn") : "";
                String branch = !objData.isNull("branch") ? getString(objData, "branch") : "";
                String area = !objData.isNull("area") ? getString(objData, "area") : "";
                String main_food = !objData.isNull("main_food") ? getString(objData, "main_food") : "";
                String address = !objData.isNull("address") ? getString(objData, "address") : "";
                String image = !objData.isNull("image") ? getString(objData, "image") : "";
                float lat = !objData.isNull("lat") ? getFloat(objData, "lat") : -1;
                float lng = !objData.isNull("lng") ? getFloat(objData, "lng") : -1;
                String memo = !objData.isNull("memo") ? getString(objData, "memo") : "";

                String strDist = "";
                float m = -1f;

                if (curLat != null && curLng != null) {

                    m = DistanceUtil.INSTANCE.computeDistance(lat, lng, curLat, curLng);

                    if (m >= 1000) {

                        if (m / 1000f < 10)
                            strDist = (decimalFormat.format(m / 1000f)) + "km";
                        else
                            strDist = (decimalFormat.format((int) (m / 1000f))) + "km";
                    } else
                        strDist = (decimalFormat.format((int) m)) + "m";
                }

                if (rid.isEmpty())
                    continue;

                arrListRestData.add(new BucketRestData(rid, name, branch, area, main_food, address, image, lat, lng, memo, m, strDist));
            }
        }

        return new BucketRestDataWrapper(totalCount, emptyName, arrListRestData);
    }

    /**
     * Json String > JSON Object/JSON Array/String 파싱하기
     */
    public JSONArray getJsonArray(String strJson) {
        // Any parse failure, including null input, returns null instead of throwing.
        JSONArray json = null;
        try {
            json = new JSONArray(strJson);
        } catch (Exception e) {
            json = null;
        }
        return json;
    }

    public JSONObject getJsonObject(String strJson) {
        JSONObject json = null;
        try {
            json = new JSONObject(strJson);
        } catch (Exception e) {
            json = null;
        }
        return json;
    }

    /**
     * Returns strDefault when the key is missing, holds JSON null, or reading it throws, including
     * when jObj is null.
     */
    public String getString(JSONObject jObj, String key, String strDefault) {
        String rlt = strDefault;

        try {
            if (jObj.has(key) && !jObj.isNull(key)) {
                rlt = jObj.getString(key);
            }
        } catch (Exception e) {
        }

        return rlt;
    }

    public ArrayList<String> getJsonArray(JSONArray arr) throws Exception {
        ArrayList<String> list = new ArrayList<>();

        // A null or empty array gives an empty list, never null; an element that fails to read
        // throws out of the method.
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                list.add(arr.getString(i));
            }
        }

        return list;
    }

    // "yes", "true", "y" and "1" (any case) count as true; a missing or null key gives isDefault
    public boolean getBoolean(JSONObject jObj, String key, boolean isDefault) {
        try {
            if (jObj.has(key) && !jObj.isNull(key)) {
                // The value is trimmed first, so " Y " counts as true; any other non-null value
                // returns false, not isDefault.
                String value = jObj.getString(key).trim();

                return value.toLowerCase().equals("yes") || value.toLowerCase().equals("true")
                        || value.toLowerCase().equals("y") || value.toLowerCase().equals("1");
            }
        } catch (Exception e) {
        }

        return isDefault;
    }

    public ArrayList<ReviewData> getReviewList(JSONArray arrReview) throws Exception {

        ArrayList<ReviewData> list = new ArrayList<>();

        if (arrReview != null && arrReview.length() > 0) {
            for (int i = 0; i < arrReview.length(); i++) {
                // One entry that is not an object throws, and the whole review list is lost.
                JSONObject tmpJsonObj = (JSONObject) arrReview.getJSONObject(i);

                ReviewData data = new ReviewData();

                JSONObject userLevelObj = getJsonObject(tmpJsonObj, "user_level");
                // A UserLevelInfo is always attached; it stays unset when user_level is absent.
                UserLevelInfo userLevelInfo = new UserLevelInfo();

                data.setRestName(getString(tmpJsonObj, "rn"));
                data.setRestImage(getString(tmpJsonObj, "r_image"));
                data.setRestId(getString(tmpJsonObj, "v_rid"));
                data.setArea(getString(tmpJsonObj, "area"));
                data.setDistance(getString(tmpJsonObj, "distance"));
                data.setCustomDate(getString(tmpJsonObj, "custom_date"));
                data.setUserId(getString(tmpJsonObj, "v_uid"));
                data.setUserName(getString(tmpJsonObj, "name"));
                data.setUserPhoto(getString(tmpJsonObj, "photo"));

                if (userLevelObj != null) {
                    userLevelInfo.setCode(getString(userLevelObj, "cd"));
                    userLevelInfo.setText(getString(userLevelObj, "text"));
                }

                data.setUserLevel(userLevelInfo);

                data.setReviewId(getString(tmpJsonObj, "rv_id"));
                data.setStarTotal(getFloat(tmpJsonObj, "star_total"));
                data.setStarTasteText(getString(tmpJsonObj, "star_taste_text"));
                data.setStarPriceText(getString(tmpJsonObj, "star_price_text"));
                data.setStarServiceText(getString(tmpJsonObj, "star_service_text"));
                data.setContent(getString(tmpJsonObj, "content"));
                // Only "y", in either case, marks the review as a favorite.
                data.setFavorite(getString(tmpJsonObj, "favorites").toLowerCase().equals("y"));
                data.setFavoriteCount(getInt(tmpJsonObj, "favorite_count"));
                data.setMyScore(getInt(tmpJsonObj, "myscore"));

                // Each inner call looks up an array by key and the outer call turns it into
                // strings. If the lookup gives null, the outer call returns an empty list.
                data.setKeywords(getJsonArray(getJsonArray(tmpJsonObj, "keyword")));
                data.setImages(getJsonArray(getJsonArray(tmpJsonObj, "images")));
                data.setThumbs(getJsonArray(getJsonArray(tmpJsonObj, "thumbs")));
                data.setMenus(getJsonArray(getJsonArray(tmpJsonObj, "menus")));
                data.setMenuThumbs(getJsonArray(getJsonArray(tmpJsonObj, "menus_thumbs")));

                list.add(data);
            }
        }

        return list;
    }
}
