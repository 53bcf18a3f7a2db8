package com.zenrarix.android.common.util;

import com.zenrarix.android.R;

import app.search.TotalSearchFilterData;
import app.search.TotalSearchKtData;
import app.search.TotalSearchKtFilterData;
import app.search.TotalSearchKtFilterGroupData;
import app.search.TotalSearchKtMapData;
import app.search.TotalSearchPoiSectionData;
import app.search.PoiSubSectionData;
import app.search.RestaurantData;
import app.search.RestaurantReview;
import app.search.SelectedDistrictData;
import app.search.UserLevel;
import map.MapMarker;

import android.content.Context;
import java.util.ArrayList;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a search response into the ordered row list a result screen renders; each row is a
 * TotalSearchKtData tagged by a type string.
 */
public class JSONParserUtil {
    Context mContext;

    /**
     * Row order on success: "filter", optional "region_ranking", "map", "restaurant" rows with one
     * "google_admob" row, optional "poi_sub_section". poiSectionData must be non-null once
     * "result_data" exists, because it is reset or has its count zeroed on every path past that
     * point. A JSONArray element of the wrong type makes the org.json getters throw out of the
     * method.
     */
    public ArrayList<TotalSearchKtData> getTotalSearchKtDataList(JSONObject result, TotalSearchPoiSectionData poiSectionData, String _searchKeyword, TotalSearchFilterData preSearchFilterData) throws Exception {
        ArrayList<TotalSearchKtData> list = new ArrayList<>();
        if (result == null) return list;

        int resultCode = getInt(result, "result_code");
        // A result_code below 100 returns an empty list with no filter row, and poiSectionData is
        // left untouched.
        if (resultCode < 100) return list;

        JSONObject resultData = getJsonObject(result, "result_data");
        if (resultData == null) return list;
        ArrayList<TotalSearchKtFilterGroupData> searchFilterList = new ArrayList<>();
        JSONArray searchFilterArr = getJsonArray(resultData, "search_filter");
        if (searchFilterArr != null) {
            for (int i = 0; i < searchFilterArr.length(); i++) {
                if (searchFilterArr.isNull(i)) continue;

                JSONObject filterObj = searchFilterArr.getJSONObject(i);
                if (filterObj != null) {
                    String group = getString(filterObj, "group");
                    JSONArray subArr = getJsonArray(filterObj, "list");
                    if (group.isEmpty() || subArr == null) continue;

                    // This group is left out of the filter rows. Groups with an empty name or no
                    // "list" are skipped too.
                    if (group.equals("\uc9c0\uc5ed")) continue; // 지역은 필터목록에서 제외처리

                    ArrayList<TotalSearchKtFilterData> filterList = new ArrayList<>();
                    for (int j = 0; j < subArr.length(); j++) {
                        if (subArr.isNull(j)) continue;

                        JSONObject obj = subArr.getJSONObject(j);
                        if (obj != null) {
                            String display = getString(obj, "display");
                            String query = getString(obj, "query");

                            // 필터 그룹별 타입코드
                            int filterType = 0;
                            // Type codes depend on the group: in this group the two named display
                            // values get 1 and every other entry gets 10. Entries of an unlisted
                            // group keep 0.
                            if (group.equals("\uc774\uc6a9\uc790\uce35")) {
                                if (display.equals("여성") || display.equals("남성")) {
                                    filterType = 1;
                                } else {
                                    filterType = 10;
                                }
                            } else if (group.equals("\uce74\ud14c\uace0\ub9ac")) {
                                filterType = 2;
                            } else if (group.equals("\ubc29\ubb38\ubaa9\uc801")) {
                                filterType = 11;
                            } else if (group.equals("\ud3b8\uc758\uae30\ub2a5")) {
                                filterType = 12;
                            } else if (group.equals("\ubd84\uc704\uae30")) {
                                filterType = 13;
                            } else if (group.equals("\uc778\uc99d\ub9db\uc9d1")) {
                                filterType = 14;
                            }
                            TotalSearchKtFilterData filterData = new TotalSearchKtFilterData(display, query, filterType);
                            filterList.add(filterData);
                        }
                    }
                    TotalSearchKtFilterGroupData entryFilterItem = new TotalSearchKtFilterGroupData(group, filterList);
                    searchFilterList.add(entryFilterItem);
                }
            }
        }

        ArrayList<TotalSearchKtFilterData> searchOrderList = new ArrayList<>();
        JSONArray searchOrderArr = getJsonArray(resultData, "search_order");
        if (searchOrderArr != null) {
            for (int i = 0; i < searchOrderArr.length(); i++) {
                if (searchOrderArr.isNull(i)) continue;

                JSONObject orderObj = searchOrderArr.getJSONObject(i);
                if (orderObj != null) {
                    String display = getString(orderObj, "display");
                    String order = getString(orderObj, "order");
                    // Order entries lacking either text are dropped. Every order entry carries
                    // type 3, as does the selected order filter built below.
                    if (display.isEmpty() || order.isEmpty()) continue;

                    TotalSearchKtFilterData orderData = new TotalSearchKtFilterData(display, order, 3);
                    searchOrderList.add(orderData);
                }
            }
        }
        TotalSearchFilterData searchFilterData = null;
        // The filter and order lists always come from this response. An earlier filter state keeps
        // the user's selections, mode, district and fold state across searches.
        if (preSearchFilterData == null) {
            searchFilterData = new TotalSearchFilterData(searchFilterList,
                    new ArrayList<TotalSearchKtFilterData>(),
                    0,
                    searchOrderList,
                    new TotalSearchKtFilterData("", "", 3),
                    new SelectedDistrictData("", 0, 0, 0, "", false),
                    TotalSearchFilterData.FilterLayoutFold.FULL_FOLDED);
        } else {
            searchFilterData = new TotalSearchFilterData(searchFilterList,
                    preSearchFilterData.getSelectedFilterList(),
                    preSearchFilterData.getFilterMode(),
                    searchOrderList,
                    preSearchFilterData.getSelectedOrderFilter(),
                    preSearchFilterData.getSelectedDistrict(),
                    preSearchFilterData.getFilterLayoutFold());
        }
        // The filter row is always first, so later rows start at index 1.
        TotalSearchKtData filterData = new TotalSearchKtData("filter", searchFilterData);
        list.add(filterData); // 상위 항목에 필터데이터 추가처리

        JSONObject poiSectionObj = getJsonObject(resultData, "poi_section");
        if (poiSectionObj == null) {
            int totalCnt = 0;
            poiSectionData.setTotalCnt(totalCnt);
            // No "poi_section" discards the filter row as well, leaving only a single "no_result"
            // row.
            list.clear();
            list.add(new TotalSearchKtData("no_result", _searchKeyword));
            return list;
        }

        ArrayList<String> subTypeList = new ArrayList<>();
        StringBuilder queryKeywordSb = new StringBuilder();
        String type = (poiSectionObj.isNull("type") ? "" : getString(poiSectionObj, "type"));
        String searchType = (poiSectionObj.isNull("search_type") ? "" : getString(poiSectionObj, "search_type"));
        int distance = (poiSectionObj.isNull("distance") ? -1 : getInt(poiSectionObj, "distance"));
        String userLat = (poiSectionObj.isNull("lat") ? "" : getString(poiSectionObj, "lat"));
        String userLng = (poiSectionObj.isNull("lng") ? "" : getString(poiSectionObj, "lng"));
        int totalCnt = (poiSectionObj.isNull("total_cnt") ? 0 : getInt(poiSectionObj, "total_cnt"));
        boolean miniProfileFlag = (poiSectionObj.isNull("mini_profile_flag") ? false : getBoolean(poiSectionObj, "mini_profile_flag"));
        String order = (poiSectionObj.isNull("order") ? "" : getString(poiSectionObj, "order"));
        String region = (poiSectionObj.isNull("region") ? "" : getString(poiSectionObj, "region"));
        String keyword = (poiSectionObj.isNull("keyword") ? "" : getString(poiSectionObj, "keyword"));
        String regionKeywords = (poiSectionObj.isNull("region_keywords") ? "" : getString(poiSectionObj, "region_keywords"));
        String rkRelatedKeywords = "";
        if(!poiSectionObj.isNull("rk_related_keywords")){
            rkRelatedKeywords = getString(poiSectionObj, "rk_related_keywords");
        }
        String relatedKeywords = "";
        // "related_keywords" is read only when "rk_related_keywords" is empty, so at most one of
        // the two values passed to reset is non-empty.
        if(rkRelatedKeywords.equals("") && !poiSectionObj.isNull("related_keywords")){
            relatedKeywords = getString(poiSectionObj, "related_keywords");
        }
        String relatedRegions = (poiSectionObj.isNull("related_regions") ? "" : getString(poiSectionObj, "related_regions"));

        // The response's order replaces any carried-over selected order and is used as both its
        // display text and its query.
        searchFilterData.setSelectedOrderFilter(new TotalSearchKtFilterData(order, order, 3));
        // The ranking row needs a region that is non-empty and not one of the three excluded
        // values, plus non-empty "region_keywords".
        if (!region.equals("\ub0b4\uc8fc\ubcc0") &&
                !region.equals("\uc774\uc9c0\uc5ed") &&
                !region.equals("\uc804\uad6d") &&
                !region.isEmpty() && (!regionKeywords.isEmpty())) {
            list.add(new TotalSearchKtData("region_ranking", region)); // 상위 항목에 지역랭킹 추가처리
        }

        JSONArray subTypeArr = getJsonArray(poiSectionObj, "sub_type");
        if (subTypeArr != null) {
            for (int i = 0; i < subTypeArr.length(); i++) {
                if (subTypeArr.isNull(i)) continue;

                String subType = subTypeArr.getString(i);
                subTypeList.add(subType);
            }
        }
        String fullTitle = "";
        if(!poiSectionObj.isNull("full_title")){
            fullTitle = getString(poiSectionObj, "full_title");
        }
        String queryOnlyTitle = "";
        if(!poiSectionObj.isNull("query_only_title")){
            queryOnlyTitle = getString(poiSectionObj, "query_only_title");
        }

        int titleEndingFlag = 0;
        if(!poiSectionObj.isNull("title_ending_flag")) {
            titleEndingFlag = getInt(poiSectionObj, "title_ending_flag");
        }
        String rnSearchType = "";
        String queryRegion = "";
        int rn_search_link_ab_test = 0;
        String parsed_query_ab_test = "";
        JSONObject paramsObj = getJsonObject(poiSectionObj, "params");
        String bhour = "";
        if(paramsObj != null){
            if(!paramsObj.isNull("rn_search_link")){
                rn_search_link_ab_test = getInt(paramsObj, "rn_search_link");
            }
            if(!paramsObj.isNull("search_type")){
                rnSearchType = getString(paramsObj, "search_type");
            }

            if(!paramsObj.isNull("query_region")){
                queryRegion = getString(paramsObj, "query_region");
                // The query region is prefixed only when related regions exist. For example, "A"
                // with "B,C" gives "A,B,C". An empty list stays empty.
                if(!relatedRegions.equals("")){
                    relatedRegions = queryRegion+","+relatedRegions;
                }
            }

            JSONObject parsed_query_ab_test_json = getJsonObject(paramsObj, "parsed_query");
            if(parsed_query_ab_test_json != null){
                // The parsed query is kept as raw JSON text.
                parsed_query_ab_test = parsed_query_ab_test_json.toString();
            }

            JSONArray queryKeywordArr = getJsonArray(paramsObj, "query_keyword");
            if (queryKeywordArr != null) {
                for (int i = 0; i < queryKeywordArr.length(); i++) {
                    if (queryKeywordArr.isNull(i)) continue;

                    String queryKeywordStr = queryKeywordArr.getString(i);
                    // Joins keywords with commas and skips null entries. For example, ["a","b"]
                    // gives "a,b".
                    if(!queryKeywordSb.toString().equals("")) queryKeywordSb.append(",");
                    queryKeywordSb.append(queryKeywordStr);
                }
            }

            JSONObject rankingParamsObj = getJsonObject(paramsObj, "ranking_params");
            if (rankingParamsObj != null) {
                if(!rankingParamsObj.isNull("bhour")){
                    bhour = getString(rankingParamsObj,"bhour");
                }
            }
        }

        // Runs before the restaurant list is read, so the section keeps these values even when the
        // list turns out empty.
        poiSectionData.reset(type, searchType, distance, userLat, userLng,
                totalCnt, miniProfileFlag, order, subTypeList, fullTitle, queryOnlyTitle, titleEndingFlag,
                rn_search_link_ab_test,rnSearchType,parsed_query_ab_test,region,keyword,
                regionKeywords,rkRelatedKeywords,relatedKeywords,relatedRegions,queryKeywordSb.toString(),queryRegion,bhour);

        JSONArray listArr = getJsonArray(poiSectionObj, "list");
        ArrayList<Pair<Float, Float>> posList = new ArrayList<>();
        ArrayList<MapMarker> infoWindowList = new ArrayList<>();
        int validRestaurantCnt = 0;
        // Records the list index of the first restaurant row; the map row is inserted there later.
        // That is 1, or 2 when a region ranking row exists.
        int mapIndex = -1; // 지도 아이템 처음 표시를 위해

        if (listArr != null) {
            for (int i = 0; i < listArr.length(); i++) {
                if (listArr.isNull(i)) continue;

                JSONObject restaurantObj = listArr.getJSONObject(i);
                if (restaurantObj != null) {
                    String rid = (restaurantObj.isNull("v_rid") ? "" : getString(restaurantObj, "v_rid"));
                    String nm = (restaurantObj.isNull("nm") ? "" : getString(restaurantObj, "nm"));
                    // Highlight tags from the server are turned into bold tags for display.
                    nm = nm.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                    String branch = (restaurantObj.isNull("branch") ? "" : getString(restaurantObj, "branch"));
                    String addr = (restaurantObj.isNull("addr") ? "" : getString(restaurantObj, "addr"));
                    addr = addr.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                    String phone = (restaurantObj.isNull("phone") ? "" : getString(restaurantObj, "phone"));
                    String distance2 = (restaurantObj.isNull("distance") ? "" : getString(restaurantObj, "distance"));
                    String category = (restaurantObj.isNull("category") ? "" : getString(restaurantObj, "category"));
                    category = category.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                    int dingcoYn = (restaurantObj.isNull("dingco_flag") ? 0 : getInt(restaurantObj, "dingco_flag"));
                    String openStatus = (restaurantObj.isNull("open_status") ? "" : getString(restaurantObj, "open_status"));

                    ArrayList<Pair<String, Integer>> featureList = new ArrayList<>();
                    JSONArray featureArr = getJsonArray(restaurantObj, "keyword");
                    if (featureArr != null) {
                        for (int j = 0; j < featureArr.length(); j++) {
                            if (featureArr.isNull(j)) continue;

                            JSONObject feelingObj = featureArr.getJSONObject(j);
                            String term = (feelingObj.isNull("term") ? "" : getString(feelingObj, "term"));
                            int mark = (feelingObj.isNull("mark") ? 0 : getInt(feelingObj, "mark"));

                            // Mark-1 entries are moved to the front, so several of them end up in
                            // reverse arrival order. For example, a(0), b(1), c(1) becomes c, b,
                            // a.
                            if (mark == 1) { // mark 1 태그는 맨 앞에 추가
                                featureList.add(0, new Pair<String, Integer>(term, mark));
                            } else {
                                featureList.add(new Pair<String, Integer>(term, mark));
                            }
                        }
                    }
                    ArrayList<String> areaList = new ArrayList<>();
                    JSONArray areaListArr = getJsonArray(restaurantObj, "area");
                    if (areaListArr != null) {
                        for (int j = 0; j < areaListArr.length(); j++) {
                            if (areaListArr.isNull(j)) continue;

                            String area = areaListArr.getString(j);
                            areaList.add(area);
                        }
                    }
                    ArrayList<String> image_ARR = new ArrayList<>();
                    JSONArray image_arr = getJsonArray(restaurantObj, "image_list");
                    if (image_arr != null) {
                        for (int j = 0; j < image_arr.length(); j++) {
                            if (image_arr.isNull(j)) continue;

                            String area = image_arr.getString(j);
                            image_ARR.add(area);
                        }
                    }
                    // A missing coordinate becomes 0, and that pair still goes into the map
                    // positions.
                    float lat = (restaurantObj.isNull("lat") ? 0f : getFloat(restaurantObj, "lat"));
                    float lng = (restaurantObj.isNull("lng") ? 0f : getFloat(restaurantObj, "lng"));
                    int score = (restaurantObj.isNull("score") ? 0 : getInt(restaurantObj, "score"));
                    String imagePath = (restaurantObj.isNull("image") ? "" : getString(restaurantObj, "image"));
                    float userScore = (restaurantObj.isNull("user_score") ? 0f : getFloat(restaurantObj, "user_score"));
                    JSONObject favhistoryObj = getJsonObject(restaurantObj, "my_favorites");
                    String favHis = "";
                    String favDate = "";
                    if (favhistoryObj != null) {
                        favHis = (favhistoryObj.isNull("favorites") ? "" : getString(favhistoryObj, "favorites"));
                        favDate = (favhistoryObj.isNull("dt") ? "" : getString(favhistoryObj, "dt"));
                    }

                    Pair<String, String> favoritesItem = new Pair<String, String>(favHis, favDate);
                    int favoritesCnt = (restaurantObj.isNull("favorites_cnt") ? 0 : getInt(restaurantObj, "favorites_cnt"));
                    int reviewCnt = (restaurantObj.isNull("review_cnt") ? 0 : getInt(restaurantObj, "review_cnt"));
                    int recommendCnt = (restaurantObj.isNull("recommend_cnt") ? 0 : getInt(restaurantObj, "recommend_cnt")); // 추천리뷰 개수
                    int reviewExistYn = 0; // 0:없음, 1:리뷰
                    String reviewUserLvCd = "";
                    String reviewUserLvNm = "";
                    String reviewUserLvIcon = "";
                    String v_rvid = "";
                    String profileUrl = "";
                    String userNm = "";
                    String reg_date = "";
                    String reviewCont = "";
                    String road_addr = "";

                    JSONObject displayReviewObj = getJsonObject(restaurantObj, "display_review");
                    if (displayReviewObj != null) {
                        // A review row is flagged as present whenever the object exists, even if
                        // all its fields are null.
                        reviewExistYn = 1;
                        v_rvid = displayReviewObj.isNull("v_rvid") ? "" : getString(displayReviewObj, "v_rvid");
                        profileUrl = displayReviewObj.isNull("user_profile_img") ? "" : getString(displayReviewObj, "user_profile_img");
                        userNm = displayReviewObj.isNull("user_nm") ? "" : getString(displayReviewObj, "user_nm");
                        reg_date = displayReviewObj.isNull("review_reg_dt2") ? "" : getString(displayReviewObj, "review_reg_dt2");
                        reviewCont = displayReviewObj.isNull("review_cont") ? "" : getString(displayReviewObj, "review_cont");
                        // CRLF is matched first and collapses to one space. Lone CR or LF also
                        // become spaces, so the review text stays on one line.
                        reviewCont = reviewCont.replaceAll("(\r\n|\r|\n|\n\r)", " ").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                        road_addr = restaurantObj.isNull("road_addr") ? "" : getString(restaurantObj, "road_addr");

                        JSONObject userLvObj = getJsonObject(displayReviewObj, "user_level");
                        if (userLvObj != null) {
                            reviewUserLvCd = userLvObj.isNull("cd") ? "" : getString(userLvObj, "cd");
                            reviewUserLvNm = userLvObj.isNull("text") ? "" : getString(userLvObj, "text");
                            reviewUserLvIcon = userLvObj.isNull("icon") ? "" : getString(userLvObj, "icon");
                        }
                    }
                    // i is the position in the server array, nulls included. It can therefore
                    // differ from this row's index in posList once null entries are skipped.
                    RestaurantData restaurantData = new RestaurantData(rid, nm, branch, addr, road_addr, phone, distance2, -1, category, featureList, areaList, lat, lng, score, imagePath, image_ARR, userScore, favoritesItem, favoritesCnt, reviewCnt, reviewExistYn, recommendCnt,
                            new RestaurantReview(v_rvid, profileUrl, userNm, reg_date, reviewCont, new UserLevel(reviewUserLvCd, reviewUserLvNm, reviewUserLvIcon)),
                            i, dingcoYn, openStatus);

                    if(mapIndex == -1){
                        mapIndex = list.size();
                    }
                    // The ad row goes directly before the fifth restaurant.
                    if(validRestaurantCnt == 4){
                        list.add(new TotalSearchKtData("google_admob", 0));
                    }
                    list.add(new TotalSearchKtData("restaurant", restaurantData));
                    validRestaurantCnt++;
                    // posList and infoWindowList stay parallel, with one entry per restaurant row.
                    posList.add(new Pair(lat, lng));
                    infoWindowList.add(new MapMarker(i, nm, category, false));
                }
            }
        }

        // Every entry was null, so the filter and ranking rows are dropped as well. The count is
        // forced to 0 even though reset already stored the server's value.
        if(validRestaurantCnt <= 0){
            poiSectionData.setTotalCnt(0);
            list.clear();
            list.add(new TotalSearchKtData("no_result", _searchKeyword));
            return list;
        }
        // With one to three restaurants the ad row goes after the last one.
        if(validRestaurantCnt < 4){
            list.add(new TotalSearchKtData("google_admob", 0));
        }

        String[] categList = new String[0];
        // Icon categories load only for "nearby" results, and mContext must be set in that case.
        // Other types get an empty array.
        if (type.equals("nearby")) {
            categList = mContext.getResources().getStringArray(R.array.conf_poi_nearby_categ_icon);
        }

        float centerLat = -1;
        float centerLng = -1;
        // Any unparsable coordinate, including an empty one, leaves both center values at -1. If
        // lng fails after lat parsed, lat is reset to -1 too.
        try {
            centerLat = Float.parseFloat(userLat);
            centerLng = Float.parseFloat(userLng);
        } catch (NumberFormatException e) {
            centerLat = -1;
        }
        TotalSearchKtMapData mapData = new TotalSearchKtMapData(posList, infoWindowList, categList, type, distance, fullTitle, queryOnlyTitle, titleEndingFlag, totalCnt, new Pair(centerLat, centerLng));

        // Inserting at mapIndex shifts the restaurant and ad rows down by one. For example,
        // [filter, region_ranking, r0…] becomes [filter, region_ranking, map, r0…].
        list.add(mapIndex, new TotalSearchKtData("map", mapData));

        // The sub-section is reached only when the main section produced at least one restaurant.
        JSONObject poiSubSectionObj = getJsonObject(resultData, "poi_sub_section");
        if (poiSubSectionObj != null) {
            ArrayList<String> titleHighlightList = new ArrayList<>();
            ArrayList<RestaurantData> poiSubSectionList = new ArrayList<>();
            int subTotalCnt = (poiSubSectionObj.isNull("total_cnt") ? 0 : getInt(poiSubSectionObj, "total_cnt"));
            String subSearchType = (poiSubSectionObj.isNull("search_type") ? "" : getString(poiSubSectionObj, "search_type"));
            String subRnSearchFlag =  (poiSubSectionObj.isNull("rn_search_flag") ? "" : getString(poiSubSectionObj, "rn_search_flag"));
            String subOrder = (poiSubSectionObj.isNull("order") ? "" : getString(poiSubSectionObj, "order"));
            String title = (poiSubSectionObj.isNull("title") ? "" : getString(poiSubSectionObj, "title"));
            JSONArray title_highlightArr = getJsonArray(poiSubSectionObj, "title_highlight");
            if (title_highlightArr != null) {
                for (int j = 0; j < title_highlightArr.length(); j++) {
                    if (title_highlightArr.isNull(j)) continue;

                    String highlightKeyword = title_highlightArr.getString(j);
                    titleHighlightList.add(highlightKeyword);
                }
            }

            JSONArray subListArr = getJsonArray(poiSubSectionObj, "list");
            if (subListArr != null) {
                for (int j = 0; j < subListArr.length(); j++) {
                    if (subListArr.isNull(j)) continue;

                    JSONObject restaurantObj3 = subListArr.getJSONObject(j);
                    ULog.e("test", "raw JSON obj3 = " + restaurantObj3.toString());

                    String vRid = (restaurantObj3.isNull("v_rid") ? "" : getString(restaurantObj3, "v_rid"));
                    String nm2 = (restaurantObj3.isNull("nm") ? "" : getString(restaurantObj3, "nm"));
                    nm2 = nm2.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                    String addr2 = (restaurantObj3.isNull("addr") ? "" : getString(restaurantObj3, "addr"));
                    addr2 = addr2.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                    String phone2 = (restaurantObj3.isNull("phone") ? "" : getString(restaurantObj3, "phone"));
                    String branch2 = (restaurantObj3.isNull("branch") ? "" : getString(restaurantObj3, "branch"));
                    branch2 = branch2.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                    String imagePath2 = (restaurantObj3.isNull("image") ? "" : getString(restaurantObj3, "image"));
                    String road_addr2 = (restaurantObj3.isNull("road_addr") ? "" : getString(restaurantObj3, "road_addr"));
                    ArrayList<String> area3 = new ArrayList<>();
                    JSONArray areaListArr2 = getJsonArray(restaurantObj3, "area");
                    if (areaListArr2 != null) {
                        for (int k = 0; k < areaListArr2.length(); k++) {
                            if (areaListArr2.isNull(k)) continue;

                            String area2 = areaListArr2.getString(k);
                            area3.add(area2);
                        }
                    }

                    ArrayList<String> image_ARR3 = new ArrayList<>();
                    JSONArray image_arr3 = getJsonArray(restaurantObj3, "image_list");
                    ULog.e("img", "imgListArray: " + image_arr3);
                    if (image_arr3 != null) {
                        for (int k = 0; k < image_arr3.length(); k++) {
                            if (image_arr3.isNull(k)) continue;

                            String area = image_arr3.getString(k);
                            image_ARR3.add(area);
                            ULog.e("img", area);
                        }
                    }

                    // Sub-section rows use -1 or empty placeholders for fields this section does
                    // not supply, and j is the position in the server array.
                    poiSubSectionList.add(new RestaurantData(vRid, nm2, branch2, addr2, road_addr2, phone2, "", -1, "", new ArrayList<Pair<String, Integer>>(), area3, -1.0F, -1.0F, -1, imagePath2, image_ARR3, -1.0F,
                            new Pair<String, String>("", ""), -1,
                            -1, -1, -1,
                            new RestaurantReview("", "", "", "", "", new UserLevel("", "", "")), j, ""));
                }
            }
            PoiSubSectionData poiSubSectionData = new PoiSubSectionData(subTotalCnt, subSearchType, subRnSearchFlag,  subOrder, title, titleHighlightList, poiSubSectionList);

            list.add(new TotalSearchKtData("poi_sub_section", poiSubSectionData));
        }
        return list;
    }
}
