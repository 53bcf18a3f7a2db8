package com.zenrarix.android.common.util;

import com.zenrarix.android.feature.shopprofile.data.RestItem;
import com.zenrarix.android.feature.shopprofile.data.RestTab;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON data parse 를 위한 도우미 클래스.
 */
public class JSONParserUtil {


    /**
     *
     * Shop profile 내용 중 주변 맛집에 대한 정보를 파싱한다.
     *
     * @param jsonRestProfileNear 주변 맛집 data
     * @return ArrayList<ShopProfileSimilar> , PARSE 에러 시 그때까지 파싱된 목록 반환.
     */
    public ArrayList<ShopProfileSimilar> getShopProfileNear(JSONObject jsonRestProfileNear){

        // Always returns a list, never null. A null input gives an empty list.
        ArrayList<ShopProfileSimilar> splist = new ArrayList<>();
        if(jsonRestProfileNear == null)
            return splist;

        // Any exception in this block ends the whole parse, so groups after the failing one are
        // never read. The group being built when it fails is dropped, because a group is added
        // only after all its items parse.
        try{

            JSONArray jsonArray = getJsonArray(jsonRestProfileNear,"rest_near");

            for (int i=0; i<jsonArray.length(); i++) {

                ShopProfileSimilar sps = null;
                ArrayList<RestItem> restItemList = new ArrayList<>();

                // A null element still reaches the add below as null, so the result can hold null
                // entries and its size follows the length of rest_near.
                if (!jsonArray.isNull(i)) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    String title = getString(jsonObj, "title");
                    String type = getString(jsonObj, "type");
                    int restCnt = getInt(jsonObj, "rest_cnt");

                    // tab
                    ArrayList<RestTab> restTabArrayList = new ArrayList<RestTab>();
                    JSONArray optionsArray = getJsonArray(jsonObj, "options");
                    if (optionsArray != null) {
                        for (int j = 0; j < optionsArray.length(); j++) {
                            // An options entry that is not an object throws here. Through the
                            // outer catch, that ends parsing of this group and every group after
                            // it.
                            JSONObject curTabJsonObj = optionsArray.getJSONObject(j);
                            String tabTitle = curTabJsonObj.optString("title", "");
                            String tabType = curTabJsonObj.optString("type", "");
                            // A tab is kept only when both title and type are present and
                            // non-empty. optString turns a missing key into "".
                            if (!tabTitle.equals("") && !tabType.equals(""))
                                restTabArrayList.add(new RestTab(tabTitle, tabType));
                        }
                    }

                    // rest item
                    JSONArray restNearArray = getJsonArray(jsonObj, "rest_list");
                    if (restNearArray != null) {
                        for (int k = 0; k < restNearArray.length(); k++) {
                            JSONObject curRestNearObj = restNearArray.getJSONObject(k);

                            // These defaults stand when a key is missing or JSON null. An absent
                            // r_score reads as 0.0 and absent text fields as "".
                            String distance = "";
                            ArrayList<String> mainPhotoList = new ArrayList<>();
                            Double rScore = 0.0;
                            String vRid = "";
                            String area = "";
                            String review = "";
                            String mainFood = "";
                            String primaryRn = "";

                            if (!curRestNearObj.isNull("distance"))
                                distance = getString(curRestNearObj, "distance");

                            // In this list main_photo is an array of strings. Null entries are
                            // skipped, so mainPhotoList can be shorter than the array.
                            JSONArray photosArry = getJsonArray(curRestNearObj, "main_photo");
                            if (photosArry != null) {
                                for (int l = 0; l < photosArry.length(); l++)
                                    if (!photosArry.isNull(l))
                                        mainPhotoList.add(photosArry.getString(l));
                            }

                            if (!curRestNearObj.isNull("r_score"))
                                rScore = getDouble(curRestNearObj, "r_score");

                            if (!curRestNearObj.isNull("v_rid"))
                                vRid = getString(curRestNearObj, "v_rid");

                            if (!curRestNearObj.isNull("area"))
                                area = getString(curRestNearObj, "area");

                            if (!curRestNearObj.isNull("review"))
                                review = getString(curRestNearObj, "review");

                            if (!curRestNearObj.isNull("main_food"))
                                mainFood = getString(curRestNearObj, "main_food");

                            if (!curRestNearObj.isNull("primary_rn"))
                                primaryRn = getString(curRestNearObj, "primary_rn");

                            restItemList.add(new RestItem.RestNearItem(distance, mainPhotoList, primaryRn, rScore, area, mainFood, review, vRid));
                        }
                    }

                    sps = new ShopProfileSimilar(title, restItemList, type, restCnt, 0, restTabArrayList);
                }
                    // Runs even when sps is still null, as noted at the null check above.
                    splist.add(sps);
            }

        }
        catch (Exception e){

            return splist;
        }

        return splist;

    }


    /**
     *
     * Shop profile 내용 중 연관 맛집에 대한 정보를 파싱한다.
     *
     * @param jsonRestProfileRelated 연관 맛집 data
     * @return ArrayList<ShopProfileSimilar> , PARSE 에러 시 그때까지 파싱된 목록 반환.
     */
    public ArrayList<ShopProfileSimilar> getShopProfileRelated(JSONObject jsonRestProfileRelated){

        // Same contract as getShopProfileNear. The result is never null, empty on null input, and
        // partial when any step throws.
        ArrayList<ShopProfileSimilar> shopProfileSimilarArrayList = new ArrayList<>();

        if(jsonRestProfileRelated==null)
            return shopProfileSimilarArrayList;

        try {

            JSONArray jarray = getJsonArray(jsonRestProfileRelated, "related");

            for (int i = 0 ; i < jarray.length() ; i++){

                ShopProfileSimilar sps = null;
                ArrayList<RestItem> restItemList = new ArrayList<>();

                // A null element of related leaves sps null, and that null is still added below.
                if(!jarray.isNull(i)){

                    JSONObject jobj = jarray.getJSONObject(i);
                    String title = getString(jobj,"title");
                    String type = getString(jobj,"type");
                    int restCnt = getInt(jobj,"rest_cnt");

                    // tab
                    ArrayList<RestTab> restTabArrayList = new ArrayList<RestTab>();
                    JSONArray optionsArray = getJsonArray(jobj,"options");
                    if (optionsArray != null) {
                        for (int j = 0; j < optionsArray.length(); j++) {
                            JSONObject curTabJsonObj = optionsArray.getJSONObject(j);
                            String tabTitle = curTabJsonObj.optString("title", "");
                            String tabType = curTabJsonObj.optString("type", "");
                            if (!tabTitle.equals("") && !tabType.equals(""))
                                restTabArrayList.add(new RestTab(tabTitle, tabType));
                        }
                    }

                    JSONArray relatedRestArray = getJsonArray(jobj,"rest_list");
                    if(relatedRestArray != null) {
                        for (int j = 0; j < relatedRestArray.length(); j++) {

                            JSONObject curRelatedObj = relatedRestArray.getJSONObject(j);
                            String distance = "";
                            String mainPhoto = "";
                            Double rScore = 0.0, restReviewScore = 0.0, sim = 0.0;
                            String vRid = "";
                            String area = "";
                            String reveiw = "";
                            String mainFood = "";
                            String primaryRn = "";
                            String branch = "";

                            if(!curRelatedObj.isNull("distance")) distance = getString(curRelatedObj,"distance");

                            // Here main_photo is a single string, unlike the array read in
                            // getShopProfileNear.
                            if(!curRelatedObj.isNull("main_photo"))  mainPhoto = getString(curRelatedObj,"main_photo");

                            if(!curRelatedObj.isNull("r_score"))  rScore = getDouble(curRelatedObj,"r_score");

                            if(!curRelatedObj.isNull("rest_review_score")) restReviewScore = getDouble(curRelatedObj,"rest_review_score");

                            if(!curRelatedObj.isNull("sim")) sim = getDouble(curRelatedObj,"sim");

                            if(!curRelatedObj.isNull("v_rid"))  vRid = getString(curRelatedObj,"v_rid");

                            if(!curRelatedObj.isNull("area"))  area = getString(curRelatedObj,"area");

                            if(!curRelatedObj.isNull("review")) reveiw = getString(curRelatedObj,"review");

                            if(!curRelatedObj.isNull("main_food")) mainFood = getString(curRelatedObj,"main_food");

                            if(!curRelatedObj.isNull("primary_rn")) primaryRn = getString(curRelatedObj,"primary_rn");

                            if(!curRelatedObj.isNull("branch")) branch = getString(curRelatedObj,"branch");

                            // The branch is joined to the name with one space, so primaryRn
                            // "Noodle House" and branch "East" give "Noodle House East". If
                            // primary_rn is absent, the result is " East" with a leading space.
                            if(branch!=null && !branch.isEmpty())
                                primaryRn = primaryRn + " " + branch;

                            restItemList.add(new RestItem.SimilarItem(distance, mainPhoto, primaryRn, rScore, restReviewScore, sim, vRid, reveiw, area, mainFood));

                        }


                    }

                    sps = new ShopProfileSimilar(title,restItemList,type,restCnt,0,restTabArrayList);

                }


                shopProfileSimilarArrayList.add(sps);
            }
        } catch (Exception e){

            return shopProfileSimilarArrayList;
        }

        return shopProfileSimilarArrayList;

    }

    /**
     *
     * Shop profile 내용 중 유사 맛집에 대한 정보를 파싱한다.
     *
     * @param jsonRestProfileSimilar 유사 맛집 data
     * @return ArrayList<ShopProfileSimilar> , PARSE 에러 시 그때까지 파싱된 목록 반환.
     */
    public ArrayList<ShopProfileSimilar> getShopProfileSimilar(JSONObject jsonRestProfileSimilar){

        // Same contract as getShopProfileNear. The result is never null, empty on null input, and
        // partial when any step throws.
        ArrayList<ShopProfileSimilar> shopProfileSimilarArrayList = new ArrayList<>();

        if(jsonRestProfileSimilar==null)
            return shopProfileSimilarArrayList;

        try {
            JSONArray jarray = getJsonArray(jsonRestProfileSimilar, "similar");

            for (int i = 0 ; i < jarray.length() ; i++){

                ShopProfileSimilar sps = null;
                ArrayList<RestItem> restItemList = new ArrayList<>();

                // A null element of similar adds null to the result, as in the other two parsers.
                if(!jarray.isNull(i)){

                    JSONObject jobj = jarray.getJSONObject(i);
                    String title = getString(jobj,"title");
                    String type = getString(jobj,"type");
                    int restCnt = getInt(jobj,"rest_cnt");

                    // tab
                    ArrayList<RestTab> restTabArrayList = new ArrayList<RestTab>();
                    JSONArray optionsArray = getJsonArray(jobj,"options");
                    if (optionsArray != null) {
                        for (int j = 0; j < optionsArray.length(); j++) {
                            JSONObject curTabJsonObj = optionsArray.getJSONObject(j);
                            String tabTitle = curTabJsonObj.optString("title", "");
                            String tabType = curTabJsonObj.optString("type", "");
                            if (!tabTitle.equals("") && !tabType.equals(""))
                                restTabArrayList.add(new RestTab(tabTitle, tabType));
                        }
                    }

                    JSONArray similarRestArray = getJsonArray(jobj,"rest_list");
                    if(similarRestArray != null) {
                        for (int j = 0; j < similarRestArray.length(); j++) {

                            JSONObject curSimilarObj = similarRestArray.getJSONObject(j);
                            String distance = "";
                            String mainPhoto = "";
                            String primaryRn = "";
                            String vRid = "";
                            String area = "";
                            String reveiw = "";
                            String mainFood = "";
                            Double rScore = 0.0, restReviewScore = 0.0;
                            int sim = 0;

                            if(!curSimilarObj.isNull("distance")) distance = getString(curSimilarObj,"distance");

                            if(!curSimilarObj.isNull("main_photo"))  mainPhoto = getString(curSimilarObj,"main_photo");

                            if(!curSimilarObj.isNull("primary_rn")) primaryRn = getString(curSimilarObj,"primary_rn");

                            if(!curSimilarObj.isNull("r_score"))  rScore = getDouble(curSimilarObj,"r_score");

                            if(!curSimilarObj.isNull("rest_review_score")) restReviewScore = getDouble(curSimilarObj,"rest_review_score");

                            // The int cast truncates toward zero, so 0.87 becomes 0 and 3.9
                            // becomes 3. getShopProfileRelated keeps sim as a Double.
                            if(!curSimilarObj.isNull("sim")) sim = (int)getDouble(curSimilarObj,"sim");

                            if(!curSimilarObj.isNull("v_rid"))  vRid = getString(curSimilarObj,"v_rid");

                            if(!curSimilarObj.isNull("area"))  area = getString(curSimilarObj,"area");

                            if(!curSimilarObj.isNull("review")) reveiw = getString(curSimilarObj,"review");

                            if(!curSimilarObj.isNull("main_food")) mainFood = getString(curSimilarObj,"main_food");

                            restItemList.add(new RestItem.SimilarItem(distance, mainPhoto, primaryRn, rScore, restReviewScore, sim, vRid, reveiw, area, mainFood));

                        }
                    }

                    sps = new ShopProfileSimilar(title,restItemList,type,restCnt,0,restTabArrayList);

                }

                shopProfileSimilarArrayList.add(sps);

            }
        } catch (Exception e){

            return shopProfileSimilarArrayList;
        }

        return shopProfileSimilarArrayList;

    }

    /**
     * 스트링값 가져오기
     */
    public String getString(JSONObject jObj, String key) {
        // Never returns null. A missing key, a JSON null, a null jObj or any exception from the
        // lookup all yield "".
        String rc;

        rc = "";
        try {
            if (jObj.has(key) && jObj.isNull(key) == false) {
                rc = jObj.getString(key);
            }
        }
        catch (Exception e) {
        }

        return rc;
    }


}
