package com.zenrarix.android.common.util;
import app.search.RestaurantData;
import app.search.RestaurantReview;
import app.search.SelectedDistrictData;
import app.search.TotalSearchFilterData;
import app.search.TotalSearchKtData;
import app.search.TotalSearchKtFilterData;
import app.search.TotalSearchKtFilterGroupData;
import app.search.TotalSearchKtMapData;
import app.search.TotalSearchPoiSectionData;
import app.search.UserLevel;
import java.util.ArrayList;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParserUtil {
    /**
     * Builds the rows for the search map list. The first row is always a "filter" row, followed by
     * restaurant rows, a "map" row placed before the first restaurant, and a "google_admob" row
     * after the fourth. It returns an empty list when jRoot is null, result_code is below 100,
     * result_data or poi_section is missing, or no restaurant is parsed. poiSectionData and
     * pSearchFilterData are changed in place, so the caller sees the new values even when the
     * returned list is empty.
     */
    public ArrayList<TotalSearchKtData> getTotalSearchKtDataListForMap(JSONObject jRoot, TotalSearchPoiSectionData poiSectionData, String pQuery, TotalSearchFilterData pSearchFilterData, TotalSearchKtMapData pMapData) throws Exception{
        ArrayList<TotalSearchKtData> list_data = new ArrayList<>();

        if(jRoot != null){

            int result_code = this.getInt(jRoot, "result_code");
            // Only result codes of 100 or more are parsed; any lower code gives an empty list.
            if(result_code >= 100) {

                JSONObject jResultData = this.getJsonObject(jRoot, "result_data");
                if(jResultData != null) {

                    ArrayList<TotalSearchKtFilterGroupData> list_filter = new ArrayList<>();
                    JSONArray aSearchFilter = this.getJsonArray(jResultData, "search_filter");
                    if(aSearchFilter != null){
                        for(int i=0;i<aSearchFilter.length();i++){
                            // Null array slots are skipped throughout, so one bad slot does not
                            // drop the whole section.
                            if(aSearchFilter.isNull(i))
                                continue;

                            JSONObject jObj = aSearchFilter.getJSONObject(i);
                            if(jObj != null){
                                // A group with an empty name or no "list" array is left out
                                // entirely, rather than kept as an empty group.
                                String d_group = this.getString(jObj, "group");
                                JSONArray aList = this.getJsonArray(jObj, "list");
                                // the region group is not offered as a filter
                                if(d_group.isEmpty() || aList == null || d_group.equals("지역"))
                                    continue;
                                ArrayList<TotalSearchKtFilterData> list_inner_filter = new ArrayList<>();
                                for(int j=0;j<aList.length();j++){
                                    if(aList.isNull(j))
                                        continue;
                                    JSONObject jObj2 = aList.getJSONObject(j);
                                    if(jObj2 != null){
                                        String display = this.getString(jObj2, "display");
                                        String query = this.getString(jObj2, "query");
                                        // Groups not named below keep index 0. Inside "이용자층", "여성"
                                        // and "남성" get 1 and every other item gets 10, so one
                                        // group carries two indexes.
                                        int d_group_idx = 0;
                                        if(d_group.equals("이용자층")) {
                                            if (display.equals("여성") || display.equals("남성"))
                                                d_group_idx = 1;
                                            else
                                                d_group_idx = 10;
                                        } else if(d_group.equals("카테고리")){
                                            d_group_idx = 2;
                                        } else if(d_group.equals("방문목적")){
                                            d_group_idx = 11;
                                        } else if(d_group.equals("편의기능")){
                                            d_group_idx = 12;
                                        } else if(d_group.equals("분위기")){
                                            d_group_idx = 13;
                                        } else if(d_group.equals("인증맛집")){
                                            d_group_idx = 14;
                                        }
                                        list_inner_filter.add(new TotalSearchKtFilterData(display, query, d_group_idx));
                                    }
                                }
                                list_filter.add(new TotalSearchKtFilterGroupData(d_group, list_inner_filter));

                            }
                        }
                    }


                    ArrayList<TotalSearchKtFilterData> list_order_filter = new ArrayList<>();
                    JSONArray aSearchOrder = this.getJsonArray(jResultData, "search_order");
                    if(aSearchOrder != null){
                        for(int i=0;i<aSearchOrder.length();i++){
                            if(aSearchOrder.isNull(i))
                                continue;
                            JSONObject jObj = aSearchOrder.getJSONObject(i);
                            if(jObj != null){
                                String display = this.getString(jObj, "display");
                                String order = this.getString(jObj, "order");
                                // Order entries need both a display and an order value; if either
                                // is empty, the entry is dropped.
                                if(display.isEmpty() || order.isEmpty())
                                    continue;
                                // Order filters always use group index 3, the same index used for
                                // the selected order filter.
                                list_order_filter.add(new TotalSearchKtFilterData(display, order, 3));
                            }
                        }
                    }


                    // A new filter object starts with no selected filters and a HALF_FOLDED
                    // layout. Either way the "filter" row is added before any other row, so it is
                    // at index 0.
                    if(pSearchFilterData == null) {
                        pSearchFilterData = new TotalSearchFilterData(list_filter, new ArrayList<TotalSearchKtFilterData>(), 1, list_order_filter, new TotalSearchKtFilterData("", "", 3), new SelectedDistrictData("", 0, 0, 0 ,"",false), TotalSearchFilterData.FilterLayoutFold.HALF_FOLDED);
                        list_data.add(new TotalSearchKtData("filter", pSearchFilterData));
                    } else {
                        // reuse the existing filter data, replacing only its groups and orders
                        pSearchFilterData.getFilterGroups().clear();
                        pSearchFilterData.getFilterGroups().addAll(list_filter);

                        pSearchFilterData.getOrderFilters().clear();
                        pSearchFilterData.getOrderFilters().addAll(list_order_filter);
                        list_data.add(new TotalSearchKtData("filter", pSearchFilterData));
                    }

                    // Counts restaurant rows only. It sets where the ad row goes, and a count of 0
                    // at the end empties the result.
                    int card_order = 0;
                    JSONObject jPoiSection = this.getJsonObject(jResultData, "poi_section");
                    // This returns an empty list, but the caller's filter groups and orders have
                    // already been replaced above.
                    if(jPoiSection == null)
                        return new ArrayList<>();

                    String q_type = "";
                    String q_search_type = "";
                    int q_distance = -1;
                    int q_total_cnt = 0;
                    boolean is_mini_profile = false;
                    String q_order = "";
                    ArrayList<String> list_sub_type = new ArrayList<>();
                    String lat = "";
                    String lng = "";
                    String region = "";
                    String keyword = "";
                    String region_keywords = "";
                    String related_keywords = "";
                    String rk_related_keywords = "";
                    String query_region = "";
                    String query_keywords = "";
                    String related_regions = "";
                    String m_search_type = "";
                    String p_query = "";
                    String q_bhour = "";

                    q_type = (jPoiSection.isNull("type") == false ? this.getString(jPoiSection, "type") : "");
                    q_search_type = (jPoiSection.isNull("search_type") == false ? this.getString(jPoiSection, "search_type") : "");
                    // A missing distance is -1, not 0, while a missing total_cnt is 0.
                    q_distance = (jPoiSection.isNull("distance") == false ? this.getInt(jPoiSection, "distance") : -1);

                    lat = (jPoiSection.isNull("lat") == false ? this.getString(jPoiSection, "lat") : "");
                    lng = (jPoiSection.isNull("lng") == false ? this.getString(jPoiSection, "lng") : "");
                    q_total_cnt = (jPoiSection.isNull("total_cnt") == false ? this.getInt(jPoiSection, "total_cnt") : 0);
                    is_mini_profile = (jPoiSection.isNull("mini_profile_flag") == false ? this.getBoolean(jPoiSection, "mini_profile_flag") : false);
                    q_order = (jPoiSection.isNull("order") == false ? this.getString(jPoiSection, "order") : "");
                    region = (jPoiSection.isNull("region") == false ? this.getString(jPoiSection, "region") : "");
                    keyword = (jPoiSection.isNull("keyword") == false ? this.getString(jPoiSection, "keyword") : "");

                    region_keywords = (jPoiSection.isNull("region_keywords") == false ? this.getString(jPoiSection, "region_keywords") : "");
                    rk_related_keywords = (jPoiSection.isNull("rk_related_keywords") == false ? this.getString(jPoiSection, "rk_related_keywords") : "");
                    // related_keywords is only read when rk_related_keywords is empty
                    related_keywords = (rk_related_keywords.equals("") && jPoiSection.isNull("related_keywords") == false ? this.getString(jPoiSection, "related_keywords") : "");


                    related_regions = (jPoiSection.isNull("related_regions") == false ? this.getString(jPoiSection, "related_regions") : "");

                    // The selected order is taken from poi_section even when it is empty, and
                    // q_order is used as both its display and its value.
                    TotalSearchKtFilterData order_filter = new TotalSearchKtFilterData(q_order, q_order, 3);
                    pSearchFilterData.setSelectedOrderFilter(order_filter);

                    JSONArray aSubType = this.getJsonArray(jPoiSection, "sub_type");
                    if(aSubType != null) {
                        for (int i = 0; i < aSubType.length(); i++) {
                            if(aSubType.isNull(i))
                                continue;
                            list_sub_type.add(aSubType.getString(i));
                        }
                    }


                    String full_title = (jPoiSection.isNull("full_title") == false ? this.getString(jPoiSection, "full_title") : "");
                    String query_only_title = (jPoiSection.isNull("query_only_title") == false ? this.getString(jPoiSection, "query_only_title") : "");
                    int title_ending_flag = (jPoiSection.isNull("title_ending_flag") == false ? this.getInt(jPoiSection, "title_ending_flag") : 0);

                    JSONObject jParams = this.getJsonObject(jPoiSection, "params");
                    if(jParams != null){
                        m_search_type = (jParams.isNull("search_type") == false ? this.getString(jParams, "search_type") : "");
                        if(jParams.isNull("query_region") == false){
                            // The region is prepended only when related_regions is non-empty. For
                            // example, "A" with "B,C" gives "A,B,C", and "A" with "" stays "".
                            query_region = this.getString(jParams, "query_region");
                            // the queried region leads the related regions
                            if(!related_regions.equals(""))
                                related_regions = query_region + "," + related_regions;
                        }

                        JSONObject jParsedQuery = this.getJsonObject(jParams, "parsed_query");
                        // parsed_query is kept as its raw JSON text, not split into fields.
                        p_query = (jParsedQuery != null ? jParsedQuery.toString() : "");

                        JSONArray aK = this.getJsonArray(jParams, "query_keyword");
                        if(aK != null) {
                            for (int i = 0; i < aK.length(); i++) {
                                if (aK.isNull(i))
                                    continue;
                                String query_keyword = aK.getString(i);
                                // Builds a comma-joined string without a leading comma. For
                                // example, ["a", null, "b"] gives "a,b", because the null is
                                // skipped before any separator is added.
                                if(!query_keywords.toString().equals(""))
                                    query_keywords+= ",";
                                query_keywords+= query_keyword;
                            }
                        }

                        JSONObject jRankingParams = this.getJsonObject(jParams, "ranking_params");
                        if(jRankingParams != null){
                            q_bhour = (jRankingParams.isNull("bhour") == false ? this.getString(jRankingParams, "bhour") : "");
                        }

                    }

                    // Runs before the restaurant list is read, so poiSectionData is updated even
                    // if no restaurant row follows. It must not be null once poi_section exists.
                    poiSectionData.reset(q_type, q_search_type, q_distance, lat, lng, q_total_cnt, is_mini_profile, q_order, list_sub_type, full_title,
                            query_only_title, title_ending_flag, 0, m_search_type, p_query, region, keyword, region_keywords, rk_related_keywords, related_keywords, related_regions, query_keywords, query_region, q_bhour);

                    JSONArray aList = this.getJsonArray(jPoiSection, "list");
                    if(aList != null){
                        card_order = 0;
                        // -1 means no restaurant row has been added yet. The first restaurant
                        // fixes this index.
                        int map_sel_idx = -1;
                        for(int i=0;i<aList.length(); i++){
                            if(aList.isNull(i))
                                continue;
                            JSONObject jData = aList.getJSONObject(i);
                            if(jData != null) {
                                // highlight tags are shown as bold text
                                String v_rid = (jData.isNull("v_rid") == false ? this.getString(jData, "v_rid") : "");
                                String nm = (jData.isNull("nm") == false ? this.getString(jData, "nm").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>") : "");
                                String branch = (jData.isNull("branch") == false ? this.getString(jData, "branch") : "");
                                String addr = (jData.isNull("addr") == false ? this.getString(jData, "addr").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>") : "");
                                String phone = (jData.isNull("phone") == false ? this.getString(jData, "phone") : "");
                                String distance = (jData.isNull("distance") == false ? this.getString(jData, "distance") : "");
                                String category = (jData.isNull("category") == false ? this.getString(jData, "category").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>") : "");
                                String open_status = (jData.isNull("open_status") == false ? this.getString(jData, "open_status") : "");

                                ArrayList<Pair<String, Integer>> list_keyword = new ArrayList<>();
                                JSONArray aKeyword = this.getJsonArray(jData, "keyword");
                                if(aKeyword != null){
                                    for(int j=0;j<aKeyword.length(); j++){
                                        if(aKeyword.isNull(j))
                                            continue;
                                        JSONObject jKeyword = aKeyword.getJSONObject(j);
                                        String term = (jKeyword.isNull("term") == false ? this.getString(jKeyword, "term") : "");
                                        // Each marked term goes in at index 0, so several marked
                                        // terms end up in reverse order. For example, a(1), b(0),
                                        // c(1) becomes c, a, b.
                                        int mark = (jKeyword.isNull("mark") == false ? this.getInt(jKeyword, "mark") : 0);
                                        // marked keywords go to the front
                                        if(mark == 1)
                                            list_keyword.add(0, new Pair<String, Integer>(term, mark));
                                        else
                                            list_keyword.add(new Pair<String, Integer>(term, mark));
                                    }
                                }

                                ArrayList<String> list_area = new ArrayList<>();
                                JSONArray aArea = this.getJsonArray(jData, "area");
                                if(aArea != null){
                                    for(int j=0;j<aArea.length(); j++){
                                        if(aArea.isNull(j))
                                            continue;
                                        list_area.add(aArea.getString(j));
                                    }
                                }

                                ArrayList<String> list_image = new ArrayList<>();
                                JSONArray aImageList = this.getJsonArray(jData, "image_list");
                                if(aImageList != null){
                                    for(int j=0;j<aImageList.length(); j++){
                                        if(aImageList.isNull(j))
                                            continue;
                                        list_image.add(aImageList.getString(j));
                                    }
                                }

                                // A missing coordinate becomes 0, not an absent value.
                                float x = (jData.isNull("lat") == false ? (float)this.getFloat(jData, "lat") : 0);
                                float y = (jData.isNull("lng") == false ? (float)this.getFloat(jData, "lng") : 0);
                                int score = (jData.isNull("score") == false ? this.getInt(jData, "score") : 0);
                                String thumb_img_url = (jData.isNull("image") == false ? this.getString(jData, "image") : "");
                                float user_score = (jData.isNull("user_score") == false ? (float)this.getFloat(jData, "user_score") : 0);

                                Pair<String, String> my_favorites = null;
                                // my_favorites is never null; without the object it is a pair of
                                // empty strings.
                                JSONObject jMyFavorites = this.getJsonObject(jData, "my_favorites");
                                if(jMyFavorites != null){
                                    String status = (jMyFavorites.isNull("favorites") == false ? this.getString(jMyFavorites, "favorites") : "");
                                    String dt = (jMyFavorites.isNull("dt") == false ? this.getString(jMyFavorites, "dt") : "");
                                    my_favorites = new Pair<>(status, dt);
                                } else {
                                    my_favorites = new Pair<>("", "");
                                }

                                int favorites_cnt = (jData.isNull("favorites_cnt") == false ? this.getInt(jData, "favorites_cnt") : 0);
                                int review_cnt = (jData.isNull("review_cnt") == false ? this.getInt(jData, "review_cnt") : 0);
                                int recommend_cnt = (jData.isNull("recommend_cnt") == false ? this.getInt(jData, "recommend_cnt") : 0);

                                int has_review = 0;
                                String v_rvid = "";
                                String user_profile = "";
                                String user_name = "";
                                String review_reg_dt = "";
                                String review_cont = "";
                                String user_cd = "";
                                String user_text = "";
                                String user_icon = "";
                                String road_addr = "";
                                JSONObject jReview = this.getJsonObject(jData, "display_review");
                                if(jReview != null){
                                    has_review = 1;
                                    v_rvid = (jReview.isNull("v_rvid") == false ? this.getString(jReview, "v_rvid") : "");
                                    user_profile = (jReview.isNull("user_profile_img") == false ? this.getString(jReview, "user_profile_img") : "");
                                    user_name = (jReview.isNull("user_nm") == false ? this.getString(jReview, "user_nm") : "");
                                    review_reg_dt = (jReview.isNull("review_reg_dt2") == false ? this.getString(jReview, "review_reg_dt2") : "");
                                    // "\r\n" is tried before a lone "\r" or "\n", so a CRLF break
                                    // becomes one space, not two.
                                    review_cont = (jReview.isNull("review_cont") == false ? this.getString(jReview, "review_cont") : "");
                                    // line breaks become spaces
                                    review_cont = review_cont.replaceAll("(\r\n|\r|\n|\n\r)", " ").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");

                                    road_addr = (jData.isNull("road_addr") == false ? this.getString(jData, "road_addr") : "");

                                    JSONObject jUserLevel = this.getJsonObject(jReview, "user_level");
                                    if(jUserLevel != null){
                                        user_cd = (jUserLevel.isNull("cd") == false ? this.getString(jUserLevel, "cd") : "");
                                        user_text = (jUserLevel.isNull("text") == false ? this.getString(jUserLevel, "text") : "");
                                        user_icon = (jUserLevel.isNull("icon") == false ? this.getString(jUserLevel, "icon") : "");
                                    }
                                }

                                // The level and review are always built. When there is no
                                // display_review they hold empty strings, and has_review stays 0
                                // to tell them apart.
                                UserLevel level = new UserLevel(user_cd, user_text, user_icon);
                                RestaurantReview review = new RestaurantReview(v_rvid, user_profile, user_name, review_reg_dt, review_cont, level);
                                // i is the position in the JSON list, so skipped null slots leave
                                // gaps in these positions.
                                RestaurantData m_data_info = new RestaurantData(v_rid, nm, branch, addr, road_addr, phone, distance, -1, category, list_keyword, list_area, x, y, score, thumb_img_url,list_image, user_score, my_favorites, favorites_cnt, review_cnt, has_review, recommend_cnt, review, i, open_status);

                                // the map card goes in front of the first restaurant
                                if(map_sel_idx == -1)
                                    map_sel_idx = list_data.size();
                                list_data.add(new TotalSearchKtData("restaurant", m_data_info));
                                card_order++;

                                if(card_order > 0){

                                    // Added once, right after the fourth restaurant row. With
                                    // fewer than four restaurants there is no ad row.
                                    if(card_order == 4)
                                        list_data.add(new TotalSearchKtData("google_admob", 0));

                                    if(pMapData != null) {
                                        pMapData.setSelectedDistance(q_distance);
                                        // With the filter row at index 0, the first restaurant
                                        // lands at index 1. Inserting the map row there shifts
                                        // that restaurant and the rows after it back by one.
                                        list_data.add(map_sel_idx, new TotalSearchKtData("map", pMapData));
                                    }
                                }
                            }
                        }
                    }

                    // A poi_section with no usable restaurant gives an empty list, which drops the
                    // filter row that was already added.
                    if(card_order == 0)
                        return new ArrayList<>();
                }
            }
        }

        return list_data;
    }

}
