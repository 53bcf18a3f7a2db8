package com.zenrarix.android.common.util;

import recommend.data.RecommendCurationData;
import recommend.data.RecommendData;
import recommend.data.RecommendHeaderData;
import recommend.data.RecommendRestaurantData;
import app.search.UserLevel;
import feed.FeedBanData;
import feed.FeedCheckInData;
import feed.FeedData;
import feed.FeedFollowData;
import feed.FeedInfoData;
import feedinfo.FeedReviewData;
import feedinfo.FeedUserInfoData;

import android.content.Context;
import android.widget.Toast;
import com.zenrarix.android.common.util.parsers.list.BucketListParser;
import com.zenrarix.android.feature.checkinlist.data.CheckinData;
import com.zenrarix.android.feature.checkinlist.data.CheckinListItem;
import com.zenrarix.android.feature.common.ad.data.AdData;
import com.zenrarix.android.feature.common.bucket.data.BucketData;
import com.zenrarix.android.feature.common.checkin.data.ProfileCheckinData;
import com.zenrarix.android.feature.common.review.data.user_info.ReviewUserInfo;
import com.zenrarix.android.feature.common.today.data.TodayItemData;
import com.zenrarix.android.feature.common.user.data.UserProfileData;
import com.zenrarix.android.feature.mydaco.data.BucketFolderListData2;
import com.zenrarix.android.feature.mydaco.data.MyDacoData;
import com.zenrarix.android.feature.mydaco.data.MyDacoSmallData;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared JSON helpers for screen data. The single-value getters never throw; they return null or 0
 * for missing, null or malformed values. Most list builders return an empty list for an unusable
 * response.
 */
public class JSONParserUtil {

    /**
     * Set by getMyDacoList and kept on this instance after the call returns.
     */
    String strPageType=null;

    /**
     * Returns null when the object is null, the key is missing or JSON null, or the value is not a
     * JSON object. The JSONException from a wrong type is caught here.
     */
    public JSONObject getJsonObject(JSONObject jObj,String strName) {
        JSONObject childJsonObject = null;
        try{
            if(jObj !=  null && jObj.has(strName) && !jObj.isNull(strName)) {
                childJsonObject = jObj.getJSONObject(strName);
            }
        }catch(Exception e){
            childJsonObject = null;
        }
        return childJsonObject;
    }

    /**
     * Returns null for a missing key, JSON null or a non-array value. A null jObj also yields
     * null, through the NullPointerException caught below.
     */
    public JSONArray getJsonArray(JSONObject jObj, String strName)
    {
        JSONArray jsonArray = null;
        try{
            if (jObj.has(strName) && !jObj.isNull(strName))
            {
                jsonArray = jObj.getJSONArray(strName);
            }
        }catch(Exception e)
        {
            jsonArray = null;
        }
        return jsonArray;
    }

    /**
     * Returns 0 for a null object, for a missing, null or empty value, and for any text
     * Integer.parseInt rejects after trimming, such as "3.5" or a number outside the int range. A
     * real 0 and a failure look the same to the caller.
     */
    public int getInt(JSONObject jObj, String strName)
    {
        int iValue = 0;
        try{
            if (jObj.has(strName) && !jObj.isNull(strName) && !jObj.getString(strName).equals(""))
            {
                iValue = Integer.parseInt(jObj.getString(strName).trim());
            }
        }catch(Exception e)
        {
            iValue=0;
        }
        return iValue;
    }


    /**
     * Same defaults as getInt: 0 for null input, and for a missing, null, empty or unparseable
     * value. The value is read as text and trimmed before Float.parseFloat.
     */
    public float getFloat(JSONObject jObj, String strName)
    {
        float fInputVal=0;

        try {
            if (jObj.has(strName) && !jObj.isNull(strName) && !jObj.getString(strName).equals(""))
            {
                fInputVal=Float.parseFloat(jObj.getString(strName).trim());
            }
        }catch(Exception e)
        {
            fInputVal=0;
        }
        return fInputVal;
    }

    public ArrayList<TodayItemData> getMyDacoList(Context context, String jsonString) throws Exception {
        // Recorded before parsing, so the field is set even when parsing fails.
        strPageType = "MYDACO";
        ArrayList<TodayItemData> todayItemDataList = new ArrayList<>();
        try {
            JSONObject jsonObject = getJsonObject(jsonString);
            // result_code is parsed as an integer. A value below 100, or one that is non-numeric
            // or absent and so read as 0, leaves the list empty without the failure toast.
            if (jsonObject != null && getInt(jsonObject, "result_code") >= 100) {
                JSONArray jsonArray = getJsonArray(jsonObject, "result_data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
                        JSONArray jsonArrayPages = getJsonArray(jsonObjectItem, "pages");
                        // Absent pages give a page count of 0. The count is stored only on items
                        // that survive the switch.
                        int pageCount = jsonArrayPages != null ? jsonArrayPages.length() : 0;
                        TodayItemData todayItemData = new TodayItemData();
                        String viewType = getString(jsonObjectItem, "view_type");
                        todayItemData.setViewType(viewType);

                        switch (viewType) {
                            case "SMALL": {
                                ArrayList<MyDacoSmallData> smallDataList = getSmallData("mydaco_empty", jsonArrayPages);
                                // A SMALL block is kept only when the first entry returned by
                                // getSmallData has non-empty contents.
                                if (smallDataList.isEmpty() || smallDataList.get(0).getContents() == null
                                        || smallDataList.get(0).getContents().isEmpty()) {
                                    // This continue applies to the enclosing for loop, not to the
                                    // switch. The item is dropped without its page count being set
                                    // and without being added to the list. The same holds for
                                    // every continue in this switch, including default for unknown
                                    // view types.
                                    continue;
                                }
                                todayItemData.setData(smallDataList);
                                break;
                            }
                            case "USER_PROFILE": {
                                UserProfileData userProfileData = getUserProfileData(getJsonObject(jsonObjectItem, "data"));
                                if (userProfileData == null) {
                                    continue;
                                }
                                todayItemData.setUserProfileData(userProfileData);
                                break;
                            }
                            case "MYDACO": {
                                MyDacoData myDacoData = getMyDacoData(jsonObjectItem);
                                if (myDacoData == null) {
                                    continue;
                                }
                                todayItemData.setData(myDacoData);
                                break;
                            }
                            case "BUCKET_FOLDER": {
                                BucketFolderListData2 bucketFolderData = getBucketFolderData(jsonObjectItem);
                                if (bucketFolderData == null) {
                                    continue;
                                }
                                todayItemData.setData(bucketFolderData);
                                break;
                            }
                            case "BRAIN":
                                todayItemData.setData(getMyDacoBrainStructureData(jsonObjectItem));
                                break;
                            case "AREA":
                                todayItemData.setData(getMyDacoAreaTagData(jsonObjectItem));
                                break;
                            case "REFERRAL_CODE":
                                todayItemData.setData(getReferralCodeData(jsonObjectItem));
                                break;
                            case "PUSH_SETTING":
                                todayItemData.setData(getMyDacoPushSettingData(jsonObjectItem));
                                break;
                            default:
                                continue;
                        }

                        todayItemData.setPageCount(pageCount);
                        todayItemDataList.add(todayItemData);

                        if (viewType.equals("REVIEW")) {
                            TodayItemData reviewMoreData = new TodayItemData();
                            reviewMoreData.setViewType("REVIEW_MORE");
                            reviewMoreData.setData(null);
                            reviewMoreData.setPageCount(1);
                            todayItemDataList.add(reviewMoreData);
                        }
                    }
                }
            }
            return todayItemDataList;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the toast is shown and the method returns null rather than an empty
            // list, so callers must treat null as the failure signal. An empty list means the
            // response parsed but held nothing usable.
            Toast.makeText(context, context.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Returns an empty list when dcad_list is absent or null. An element that is not a JSON object
     * makes getJSONObject throw, and the exception reaches the caller.
     */
    public ArrayList<AdData> getNativePopupADList(JSONObject jsonRoot) throws Exception {
        JSONArray jsonArray = getJsonArray(jsonRoot, "dcad_list");
        if (jsonArray == null) {
            return new ArrayList<>();
        }

        ArrayList<AdData> adDataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObjectAd = jsonArray.getJSONObject(i);
            if (jsonObjectAd == null) {
                continue;
            }

            AdData adData = new AdData();
            // isNull is true for both absent keys and JSON null, so each field keeps its default
            // in either case.
            if (!jsonObjectAd.isNull("dcad_id")) {
                adData.setDcadId(getString(jsonObjectAd, "dcad_id"));
            }
            if (!jsonObjectAd.isNull("landing_type")) {
                adData.setLandingType(getString(jsonObjectAd, "landing_type"));
            }
            if (!jsonObjectAd.isNull("url_open_type")) {
                adData.setUrlOpenType(getString(jsonObjectAd, "url_open_type"));
            }
            if (!jsonObjectAd.isNull("v_rid")) {
                adData.setVRid(getString(jsonObjectAd, "v_rid"));
            }
            if (!jsonObjectAd.isNull("d_url")) {
                adData.setDUrl(getString(jsonObjectAd, "d_url"));
            }
            if (!jsonObjectAd.isNull("m_url")) {
                adData.setMUrl(getString(jsonObjectAd, "m_url"));
            }
            if (!jsonObjectAd.isNull("app_page")) {
                adData.setAppPage(getString(jsonObjectAd, "app_page"));
            }
            if (!jsonObjectAd.isNull("area_text")) {
                adData.setAreaText(getString(jsonObjectAd, "area_text"));
            }
            if (!jsonObjectAd.isNull("title_text")) {
                adData.setTitleText(getString(jsonObjectAd, "title_text"));
            }
            if (!jsonObjectAd.isNull("category_text")) {
                adData.setCategoryText(getString(jsonObjectAd, "category_text"));
            }
            if (!jsonObjectAd.isNull("stat_text")) {
                adData.setStatText(getString(jsonObjectAd, "stat_text"));
            }
            if (!jsonObjectAd.isNull("theme_text")) {
                adData.setThemeText(getString(jsonObjectAd, "theme_text"));
            }
            if (!jsonObjectAd.isNull("addr_text")) {
                adData.setAddrText(getString(jsonObjectAd, "addr_text"));
            }
            if (!jsonObjectAd.isNull("phone_text")) {
                adData.setPhoneText(getString(jsonObjectAd, "phone_text"));
            }
            if (!jsonObjectAd.isNull("score")) {
                adData.setScore(getInt(jsonObjectAd, "score"));
            }
            if (!jsonObjectAd.isNull("like")) {
                adData.setLike(getInt(jsonObjectAd, "like"));
            }
            if (!jsonObjectAd.isNull("like_check")) {
                adData.setLikeCheck(getString(jsonObjectAd, "like_check"));
            }
            if (!jsonObjectAd.isNull("review")) {
                adData.setReview(getInt(jsonObjectAd, "review"));
            }
            if (!jsonObjectAd.isNull("ad_image")) {
                adData.setAdImage(getString(jsonObjectAd, "ad_image"));
            }
            // Every ad from this list gets the main popup ad type, whatever its landing or open
            // type.
            adData.setAdType("ad_main_popup");
            adDataList.add(adData);
        }
        return adDataList;
    }

    public BucketData getOldBucketData(String jsonString) {
        return new BucketListParser().getBucketData(jsonString);
    }

    public ProfileCheckinData getProfileChekinData(JSONObject jObjCheckin) {
        ProfileCheckinData profileCheckinData = new ProfileCheckinData();
        try {
            JSONArray jArrCheckin = getJsonArray(jObjCheckin, "list");
            ArrayList<CheckinListItem> checkinList = new ArrayList<>();
            if (jArrCheckin != null && jArrCheckin.length() > 0) {
                for (int i = 0; i < jArrCheckin.length(); i++) {
                    CheckinListItem checkinListItem = new CheckinListItem();
                    ReviewUserInfo userInfo = new ReviewUserInfo();
                    CheckinData checkinData = new CheckinData();
                    JSONObject jObjItem = jArrCheckin.getJSONObject(i);

                    userInfo.setUserNm(getString(jObjItem, "user_nm"));
                    userInfo.setUserProfileImg(getString(jObjItem, "user_profile_img"));
                    userInfo.setVUid(getString(jObjItem, "v_uid"));

                    checkinData.setAnonymous(getBoolean(jObjItem, "anonymous_yn"));
                    checkinData.setCheckInId(getString(jObjItem, "check_in_id"));
                    checkinData.setCheckInDate(getString(jObjItem, "check_in_dt"));
                    checkinData.setMemoFlag(getBoolean(jObjItem, "check_in_memo_flag"));
                    checkinData.setImgFlag(getBoolean(jObjItem, "check_in_img_flag"));

                    checkinListItem.setUserInfo(userInfo);
                    checkinListItem.setCheckinData(checkinData);
                    checkinList.add(checkinListItem);
                }
            }
            // Total count and list are set only after the loop finishes. If any item throws, the
            // exception is swallowed and the returned object has neither set, keeping its
            // defaults.
            profileCheckinData.setTotalCount(getInt(jObjCheckin, "total_cnt"));
            profileCheckinData.setCheckinList(checkinList);
        } catch (Exception e) {
        }
        return profileCheckinData;
    }

    public ArrayList<RecommendData> getRecommendDataList(JSONObject jsonRoot, boolean isHeaderDataNeeded, ArrayList<RecommendData> prevRecommendDataList) throws Exception {
        JSONObject jsonObject = getJsonObject(jsonRoot, "result_data");
        if (jsonObject == null) {
            return new ArrayList<>();
        }

        JSONArray jsonArray = getJsonArray(jsonObject, "result");
        if (jsonArray == null) {
            return new ArrayList<>();
        }

        // The copy leaves the caller's list unchanged, and new curations are appended after its
        // items. The early returns above give an empty list, not the previous items, when
        // result_data or result is missing.
        ArrayList<RecommendData> outputRecommendDataList = new ArrayList<>(prevRecommendDataList);

        for (int indexOfJsonArray = 0; indexOfJsonArray < jsonArray.length(); indexOfJsonArray++) {
            if (jsonArray.isNull(indexOfJsonArray)) {
                continue;
            }

            JSONObject jsonObjectToGetRecommendCuration = jsonArray.getJSONObject(indexOfJsonArray);

            if (jsonObjectToGetRecommendCuration == null) {
                continue;
            }

            // An absent type becomes "", which falls into the logging branch below.
            String type = !jsonObjectToGetRecommendCuration.isNull("type") ? getString(jsonObjectToGetRecommendCuration, "type") : "";

            if ("curation".equals(type)) {
                String curationTitle = !jsonObjectToGetRecommendCuration.isNull("title")
                        ? getString(jsonObjectToGetRecommendCuration, "title") : "";
                int restCount = !jsonObjectToGetRecommendCuration.isNull("rest_cnt")
                        ? getInt(jsonObjectToGetRecommendCuration, "rest_cnt") : 0;
                int rank = !jsonObjectToGetRecommendCuration.isNull("rank")
                        ? getInt(jsonObjectToGetRecommendCuration, "rank") : 0;

                JSONArray jsonArrayForRestList = getJsonArray(jsonObjectToGetRecommendCuration, "rest_list");

                ArrayList<RecommendRestaurantData> recommendRestaurantDataList = new ArrayList<>();

                if (jsonArrayForRestList != null) {
                    recommendRestaurantDataList.addAll(getRestList(jsonArrayForRestList));
                }

                // A curation is kept when rest_cnt is positive even if rest_list is empty or
                // missing. It is also kept when restaurants are present and the count is 0.
                if ((restCount > 0) || !(recommendRestaurantDataList.isEmpty())) {
                    RecommendCurationData curationData = new RecommendCurationData(curationTitle
                            , restCount
                            , rank
                            , recommendRestaurantDataList
                            , 1
                            , 0
                    );

                    RecommendData rdPsooRecommendData = new RecommendData("full_curation", curationData);
                    outputRecommendDataList.add(rdPsooRecommendData);
                }

            } else {
                // Entries of any type other than curation are logged and skipped; they don't stop
                // the loop.
                ULog.e("JSONError", "Error parsing recommend curation");
            }

        } // end for-loop

        if (isHeaderDataNeeded) {
            RecommendHeaderData headerData = getHeaderData(jsonObject, outputRecommendDataList);

            RecommendData rdHeaderData = new RecommendData("header", headerData);
            // The header is built from the combined list after all curations are appended, then
            // placed at index 0. It therefore sees both the previous and the new items.
            outputRecommendDataList.add(0, rdHeaderData);
        }

        return outputRecommendDataList;
    }

    public String getRecommendRegionString(JSONObject jsonRoot) throws Exception {
        // Only the exact string "100" counts as success here, while the other parsers accept any
        // numeric result code of 100 or more. "101" or " 100" yields an empty region.
        if (!getString(jsonRoot, "result_code").equals("100")) {
            return "";
        }

        JSONObject jsonObject = getJsonObject(jsonRoot, "result_data");
        if (jsonObject == null) {
            return "";
        }

        String strUserRegion = getString(jsonObject, "region");
        if (strUserRegion == null) {
            return "";
        }

        return strUserRegion;
    }

    public ArrayList<FeedData> getFeedDataListForUserList(JSONObject jsonRoot){
        ArrayList<FeedData> feedDataList = new ArrayList<FeedData>();

        if (jsonRoot == null) {
            return feedDataList;
        }

        int resultCode = getInt(jsonRoot, "result_code");

        // A result_code below 100, absent or unparseable, gives an empty list without the header
        // entry.
        if (resultCode < 100) {
            return feedDataList;
        }

        JSONObject jObjResult = getJsonObject(jsonRoot, "result_data");

        if (jObjResult == null) {
            return feedDataList;
        }

        // The header entry is added before the list is read. A response with result_data but no
        // list, or with a list that fails on its first item, still returns this single header
        // item.
        FeedData header = new FeedData("follow_recommend_title", new Object());
        feedDataList.add(header);

        try {
            JSONArray jArrListList = getJsonArray(jObjResult, "list");
            if (jArrListList == null) {
                return feedDataList;
            }
            for(int i = 0; i<jArrListList.length(); i++){
                if(!jArrListList.isNull(i)){
                    JSONObject objlistItem = jArrListList.getJSONObject(i);
                    if(objlistItem==null){ continue; }


                    // follow recommend
                    String v_uid = !objlistItem.isNull("v_uid") ? getString(objlistItem, "v_uid") : "";
                    String user_nm = !objlistItem.isNull("user_nm") ? getString(objlistItem, "user_nm") : "";

                    // A missing user_level still produces a UserLevel, with all three fields
                    // empty.
                    JSONObject jsonObjectLevel = getJsonObject(objlistItem,"user_level");
                    String level_cd="",level_text="",level_icon="";

                    if(jsonObjectLevel!=null){
                        level_cd = !jsonObjectLevel.isNull("cd") ? getString(jsonObjectLevel, "cd") : "";
                        level_text = !jsonObjectLevel.isNull("text") ? getString(jsonObjectLevel, "text") : "";
                        level_icon = !jsonObjectLevel.isNull("icon") ? getString(jsonObjectLevel, "icon") : "";
                    }



                    UserLevel userLevel =   new UserLevel(level_cd, level_text, level_icon);

                    String user_profile = !objlistItem.isNull("user_profile_img") ? getString(objlistItem, "user_profile_img") : "";
                    String user_intro = !objlistItem.isNull("user_intro") ? getString(objlistItem, "user_intro") : "";
                    int review_cnt = !objlistItem.isNull("review_cnt") ? getInt(objlistItem, "review_cnt") : 0;
                    int favorite_cnt = !objlistItem.isNull("favorite_cnt") ? getInt(objlistItem, "favorite_cnt") : 0;
                    int give_favorite_cnt = !objlistItem.isNull("give_favorite_cnt") ? getInt(objlistItem, "give_favorite_cnt") : 0;
                    int follower_cnt = !objlistItem.isNull("follower_cnt") ? getInt(objlistItem, "follower_cnt") : 0;
                    String my_follow = !objlistItem.isNull("my_follow") ? getString(objlistItem, "my_follow") : "";
                    // order_dtm is passed to FeedFollowData as its sub text.
                    String subText = !objlistItem.isNull("order_dtm") ? getString(objlistItem, "order_dtm") : "";


                    FeedFollowData feedFollowData = new FeedFollowData(v_uid,user_nm,userLevel, user_profile, user_intro, review_cnt,favorite_cnt,give_favorite_cnt,follower_cnt,my_follow,subText);

                    FeedData feedData = new FeedData("follow_recommend", feedFollowData);
                    feedDataList.add(feedData);
                }

            }


        }catch (Exception e){

        }
        return feedDataList;
    }

    public ArrayList<FeedData> getFeedDataListForRealTime(JSONObject jsonRoot){
        ArrayList<FeedData> feedDataList = new ArrayList<FeedData>();

        if (jsonRoot == null) {
            return feedDataList;
        }

        int resultCode = getInt(jsonRoot, "result_code");

        if (resultCode < 100) {
            return feedDataList;
        }

        JSONObject jObjResult = getJsonObject(jsonRoot, "result_data");

        if (jObjResult == null) {
            return feedDataList;
        }



        // Any exception thrown while walking the list ends the loop silently. The method returns
        // the entries added up to that point, so a bad item also drops every item after it.
        try {
            JSONArray jArrListList = getJsonArray(jObjResult, "list");
            if (jArrListList == null) {
                return feedDataList;
            }
            for(int i = 0; i<jArrListList.length(); i++){
                if(!jArrListList.isNull(i)){
                    JSONObject objlistItem = jArrListList.getJSONObject(i);
                    if(objlistItem==null){ continue; }


                    String type ="";
                    FeedUserInfoData feedUserInfoData =null;
                    FeedReviewData feedReviewData;
                    FeedInfoData feedInfoData;
                    FeedCheckInData feedCheckInData;

                    FeedData feedData;
                    JSONObject jsonObjectWriter = getJsonObject(objlistItem,"user_info");
                    if(jsonObjectWriter!=null) {
                        feedUserInfoData = getUserInfo(jsonObjectWriter);
                    }






                    // An absent type becomes "" and lands in the unknown-type branch.
                    type = !objlistItem.isNull("type") ? getString(objlistItem, "type") : "";
                    if(type.equals("REVIEW")) {

                        JSONObject jsonObjectObj = getJsonObject(objlistItem, "review_info");
                        if(jsonObjectObj!=null){
                            feedReviewData = getReviewInfo(jsonObjectObj,feedUserInfoData.getUserNmValue(),feedUserInfoData.getUserProfileImgValue());
                            // A banned review collapses into one ban_feed entry. Otherwise it
                            // becomes two adjacent entries, user_info first and review_info
                            // second. No entry is added at all when review_info is absent.
                            if(!jsonObjectObj.isNull("ban_flag") && getInt(jsonObjectObj,"ban_flag")==1){
                                FeedBanData feedBanData = new FeedBanData("",feedUserInfoData,feedReviewData);
                                feedData = new FeedData("ban_feed", feedBanData);
                                feedDataList.add(feedData);
                            }else {
                                feedData = new FeedData("user_info", feedUserInfoData);
                                feedDataList.add(feedData);

                                feedData = new FeedData("review_info", feedReviewData);
                                feedDataList.add(feedData);
                            }
                        }
                    }else if(type.equals("CHECK_IN")){
                        // feedInfoData is created even when feed_info is absent, so the feed_info
                        // entry then carries default field values. Nothing is emitted for this
                        // item unless check_in_info is present.
                        feedInfoData = new FeedInfoData();
                        JSONObject jsonObjectFeedInfo = getJsonObject(objlistItem,"feed_info");
                        if(jsonObjectFeedInfo!=null){
                            feedInfoData.setFeedID(getString(jsonObjectFeedInfo,"feed_id"));
                            feedInfoData.setFeedType(getString(jsonObjectFeedInfo,"feed_type"));
                            feedInfoData.setFeedTitle(getString(jsonObjectFeedInfo,"feed_title"));
                            feedInfoData.setFeedContent(getString(jsonObjectFeedInfo,"feed_cont_ver2"));
                            feedInfoData.setFeedDate(getString(jsonObjectFeedInfo,"feed_dt"));
                            feedInfoData.setFeedUserImage(getString(jsonObjectFeedInfo,"feed_profile_img"));
                            feedInfoData.setMyFollow(getBoolean(jsonObjectFeedInfo,"my_follow"));
                            feedInfoData.setVUID(getString(jsonObjectFeedInfo,"v_uid"));
                            feedInfoData.setVRID(getString(jsonObjectFeedInfo,"v_rid"));
                            feedInfoData.setPoint(getInt(jsonObjectFeedInfo,"point"));
                            feedInfoData.setUserNm(getString(jsonObjectFeedInfo,"user_nm"));
                        }

                        JSONObject jsonObjectCheckInInfo = getJsonObject(objlistItem,"check_in_info");
                        if(jsonObjectCheckInInfo!=null){
                            feedCheckInData = getCheckInfo(jsonObjectCheckInInfo,feedUserInfoData.getUserNmValue());
                            if(!jsonObjectCheckInInfo.isNull("ban_flag") && getInt(jsonObjectCheckInInfo,"ban_flag")==1) {
                                FeedBanData feedBanData = new FeedBanData("",feedUserInfoData,feedInfoData,feedCheckInData);
                                feedData = new FeedData("ban_feed", feedBanData);
                                feedDataList.add(feedData);
                            }else {

                                feedData = new FeedData("feed_info", feedInfoData);
                                feedDataList.add(feedData);

                                feedData = new FeedData("check_in_info", feedCheckInData);
                                feedDataList.add(feedData);
                            }
                        }
                    }else{
                        // Unknown types are logged with the whole item and skipped, and the loop
                        // continues.
                        String errorMessage = "Unrecognized type is detected," + "obj=" + objlistItem.toString();
                        ULog.e("JSONParserUtil_getFeedDataListForRealTime", errorMessage);
                    }


                }
            }

        }catch(Exception e){

        }

        return feedDataList;
    }





}
