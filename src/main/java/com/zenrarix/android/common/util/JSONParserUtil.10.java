package com.zenrarix.android.common.util;
import app.search.TotalSearchFilterData;
import app.search.UserLevel;
import java.util.ArrayList;

import kotlin.Pair;

import app.search.RestaurantData;
import app.search.RestaurantReview;
import app.search.SelectedDistrictData;
import app.search.TotalSearchKtData;
import app.search.TotalSearchKtFilterData;
import app.search.TotalSearchKtFilterGroupData;
import app.search.TotalSearchPoiSectionData;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParserUtil {


    /**
     * Builds the search result list from a response. A "filter" entry comes first, then one
     * "restaurant" entry per item in poi_section.list, with a "google_admob" entry after the
     * fourth restaurant. Returns an empty list when the response cannot be used or no restaurant
     * was read. Writes into pSearchFilterData (when given) and into poiSection.
     */
    public  ArrayList<TotalSearchKtData> getTotalSearchKtDataListForList(JSONObject jResponse, TotalSearchPoiSectionData poiSection, String pQuery, TotalSearchFilterData pSearchFilterData)  throws Exception {
        // These holders are shared across loop iterations. Every one is reassigned for each
        // restaurant, so nothing carries over from the previous entry.
        String vRid = "";
        String nm = "";
        String branch = "";
        String addr = "";
        String phone = "";
        String distance = "";
        int category_cd = -1;
        String category = "";
        float lat = 0;
        float lng = 0;
        int score = 0;
        String image = "";
        float userScore = 0;
        Pair<String, String> favorites_pair = null;
        int favoritesCnt = 0;
        int reviewCnt = 0;
        int display_review_flag = 0;
        RestaurantReview reviewItem = null;
        int recommend_cnt = 0;


        int count = 0;
        ArrayList<TotalSearchKtData> restaurantlist = new ArrayList<>();

        try {
            if (jResponse != null) {
                int result_code = getInt(jResponse, "result_code");

                // Only a result_code of 100 or more is read. A lower code, a null response or a
                // missing result_data returns an empty list with no filter entry.
                if (result_code >= 100) {
                    JSONObject jResult_data = getJsonObject(jResponse, "result_data");
                    if (jResult_data != null) {
                        // 'search_filter' parsing : '지역' is skipped; '이용자층', '카테고리', '방문목적', '편의기능', '분위기', '인증맛집'

                        ArrayList<TotalSearchKtFilterGroupData> new_filter_group_list = new ArrayList<>();

                        JSONArray jsearchfilter = getJsonArray(jResult_data, "search_filter");
                        if(jsearchfilter != null) {

                            for (int index = 0; index < jsearchfilter.length(); index++) {
                                // Null array entries are skipped. An entry that is not an object
                                // makes getJSONObject throw, which aborts the whole parse.
                                if (!jsearchfilter.isNull(index)) {
                                    JSONObject jobject = jsearchfilter.getJSONObject(index);

                                    if (jobject != null) {
                                        String group = getString(jobject, "group");
                                        JSONArray jarray_list = getJsonArray(jobject, "list");
                                        // A group needs a non-empty name and a "list" array. An
                                        // empty array still adds the group, with no filters.
                                        if (!group.isEmpty() && jarray_list != null) {
                                            // The region group is left out of the filter groups.
                                            if (!(group.equals("지역"))) {

                                                ArrayList<TotalSearchKtFilterData> new_filter_data_list = new ArrayList<>();

                                                for (int index2 = 0; index2 < jarray_list.length(); index2++) {
                                                    if (!jarray_list.isNull(index2)) {
                                                        JSONObject jobject_data = jarray_list.getJSONObject(index2);
                                                        if (jobject_data != null) {
                                                            String display = getString(jobject_data, "display");
                                                            String query = getString(jobject_data, "query");
                                                            int filter_type = 0;

                                                            // filter_type by group: "이용자층" is 10, except "여성"
                                                            // and "남성", which are 1. Unknown groups keep 0, and
                                                            // order entries use 3.
                                                            if(group.equals("이용자층")) {
                                                                filter_type = 10;

                                                                if(display.equals("여성") || display.equals("남성")) {
                                                                    filter_type = 1;
                                                                }
                                                            } else if(group.equals("카테고리")) {
                                                                filter_type = 2;
                                                            } else if(group.equals("방문목적")) {
                                                                filter_type = 11;
                                                            } else if(group.equals("편의기능")) {
                                                                filter_type = 12;
                                                            } else if(group.equals("분위기")) {
                                                                filter_type = 13;
                                                            } else if (group.equals("인증맛집")) {
                                                                filter_type = 14;
                                                            }

                                                            TotalSearchKtFilterData single_filter_data = new TotalSearchKtFilterData(display, query, filter_type);
                                                            new_filter_data_list.add(single_filter_data);
                                                        }
                                                    }
                                                }
                                                TotalSearchKtFilterGroupData filter_data = new TotalSearchKtFilterGroupData(group, new_filter_data_list);
                                                new_filter_group_list.add(filter_data);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // 'search_order' parsing
                        ArrayList<TotalSearchKtFilterData> new_search_order = new ArrayList<>();

                        JSONArray jObject_search_order = getJsonArray(jResult_data, "search_order");
                        if (jObject_search_order != null) {
                            for (int index = 0; index < jObject_search_order.length(); index++) {
                                if (!jObject_search_order.isNull(index)) {
                                    JSONObject jobject = jObject_search_order.getJSONObject(index);

                                    if (jobject != null) {
                                        String display = getString(jobject, "display");
                                        String order = getString(jobject, "order");

                                        // Filter entries are kept even with an empty display or
                                        // query, but order entries missing either value are
                                        // dropped.
                                        if(!display.isEmpty() && !order.isEmpty()) {
                                            TotalSearchKtFilterData filter_data = new TotalSearchKtFilterData(display, order, 3);
                                            new_search_order.add(filter_data);
                                        }
                                    }
                                }
                            }
                        }

                        TotalSearchKtData filterData;
                        TotalSearchFilterData first_data;

                        if(pSearchFilterData == null) {
                            // Fresh state when the caller passes none: an empty selected order and
                            // district, and the filter layout fully folded.
                            TotalSearchKtFilterData search_order = new TotalSearchKtFilterData("", "", 3);
                            SelectedDistrictData district = new SelectedDistrictData("", 0, 0, 0, "", false);
                            ArrayList<TotalSearchKtFilterData> orderfilter = new ArrayList<>();

                            first_data = new TotalSearchFilterData(new_filter_group_list, orderfilter, 1, new_search_order, search_order
                                    ,district, TotalSearchFilterData.FilterLayoutFold.FULL_FOLDED);

                        } else {
                            first_data = pSearchFilterData;
                            // The caller's object is changed in place: its filter groups and order
                            // filters are replaced, and it becomes the payload of the "filter"
                            // entry. The caller and the returned list share one instance.
                            first_data.getFilterGroups().clear();
                            first_data.getFilterGroups().addAll(new_filter_group_list);
                            first_data.getOrderFilters().clear();
                            first_data.getOrderFilters().addAll(new_search_order);
                        }

                        // The filter entry is always the first element of a non-empty result.
                        filterData = new TotalSearchKtData("filter", first_data);

                        restaurantlist.add(filterData);



                        // 'poi_section' parsing
                        // 'list' -> 검색 결과 파싱
                        JSONObject jPoi_section = getJsonObject(jResult_data, "poi_section");
                        if (jPoi_section != null) {
                            String search_type = "";
                            String type = "";

                            int distance_range = -1;

                            String lat_x = "";
                            String lng_y = "";
                            int total_cnt_filtered = 0;
                            boolean mini_profile_flag = false;
                            String order_item = "";


                            String area_item = "";
                            String keyword_item = "";
                            String related_query_info = "";
                            String rk_related_keywords_info = "";
                            String related_keywords_info = "";
                            String related_regions_info = "";

                            TotalSearchKtFilterData order_item_data;

                            int rn_search_link = 0;
                            String params_search_type = "";
                            String params_parsed_query = "";
                            String query_region = "";
                            ArrayList<String> sub_type = new ArrayList<>();
                            StringBuilder keywords = new StringBuilder();
                            String full_title = "";
                            String query_only_title = "";
                            int title_ending_flag = 0;
                            String bhour = "";


                            // org.json's isNull is also true for a missing key, so absent and null
                            // fields both get the default.
                            type = !jPoi_section.isNull("type") ? getString(jPoi_section, "type") : "";
                            search_type = !jPoi_section.isNull("search_type") ? getString(jPoi_section, "search_type") : "";
                            // -1 marks a missing distance, distinct from a distance of 0.
                            distance_range = !jPoi_section.isNull("distance") ? getInt(jPoi_section, "distance") : -1;
                            lat_x = !jPoi_section.isNull("lat") ? getString(jPoi_section, "lat") : "";
                            lng_y = !jPoi_section.isNull("lng") ? getString(jPoi_section, "lng") : "";
                            total_cnt_filtered = !jPoi_section.isNull("total_cnt") ? getInt(jPoi_section, "total_cnt") : 0;
                            mini_profile_flag = !jPoi_section.isNull("mini_profile_flag") ? getBoolean(jPoi_section, "mini_profile_flag") : false;
                            order_item = !jPoi_section.isNull("order") ? getString(jPoi_section, "order") : "";

                            area_item = !jPoi_section.isNull("region") ? getString(jPoi_section, "region") : "";
                            keyword_item = !jPoi_section.isNull("keyword") ? getString(jPoi_section, "keyword") : "";
                            related_query_info = !jPoi_section.isNull("region_keywords") ? getString(jPoi_section, "region_keywords") : "";
                            rk_related_keywords_info = !jPoi_section.isNull("rk_related_keywords") ? getString(jPoi_section, "rk_related_keywords") : "";
                            // related_keywords is read only when rk_related_keywords is empty, so
                            // at most one of the two ends up non-empty.
                            if(rk_related_keywords_info.equals("")) {
                                related_keywords_info = !jPoi_section.isNull("related_keywords") ? getString(jPoi_section, "related_keywords") : "";
                            }

                            related_regions_info = !jPoi_section.isNull("related_regions") ? getString(jPoi_section, "related_regions") : "";


                            order_item_data = new TotalSearchKtFilterData(order_item, order_item, 3);

                            // The selected order is overwritten with the server's "order" value,
                            // used as both display and query. This happens before any empty-list
                            // return below, so it stays even when the method returns nothing.
                            first_data.setSelectedOrderFilter(order_item_data);


                            JSONArray sub_type_JSON = getJsonArray(jPoi_section, "sub_type");
                            if (sub_type_JSON != null) {
                                for (int index = 0; index < sub_type_JSON.length(); index++) {
                                    if (!sub_type_JSON.isNull(index)) {
                                        String array_item = sub_type_JSON.getString(index);
                                        sub_type.add(array_item);
                                    }
                                }
                            }

                            full_title = !jPoi_section.isNull("full_title") ? getString(jPoi_section, "full_title") : "";
                            query_only_title = !jPoi_section.isNull("query_only_title") ? getString(jPoi_section, "query_only_title") : "";
                            title_ending_flag = !jPoi_section.isNull("title_ending_flag") ? getInt(jPoi_section, "title_ending_flag") : 0;

                            JSONObject params_JSON = getJsonObject(jPoi_section, "params");
                            if(params_JSON != null) {
                                rn_search_link = !params_JSON.isNull("rn_search_link") ? getInt(params_JSON, "rn_search_link") : 0;
                                params_search_type = !params_JSON.isNull("search_type") ? getString(params_JSON, "search_type") : "";
                                if(!params_JSON.isNull("query_region")) {
                                    query_region = getString(params_JSON, "query_region");
                                    // The query region is prepended only when related regions
                                    // already exist. Region "A" with related "B,C" gives "A,B,C";
                                    // with no related regions the value stays empty.
                                    if (!related_regions_info.equals("")) {
                                        related_regions_info = query_region + "," + related_regions_info;
                                    }
                                }

                                JSONObject params_parsed_query_JSON = getJsonObject(params_JSON, "parsed_query");
                                if(params_parsed_query_JSON != null) {
                                    // parsed_query is passed on as its JSON text, not as an
                                    // object.
                                    params_parsed_query = params_parsed_query_JSON.toString();
                                }


                                JSONArray keywords_JSON = getJsonArray(params_JSON, "query_keyword");
                                if(keywords_JSON != null) {
                                    for (int index = 0; index < keywords_JSON.length(); index++) {
                                        if (!keywords_JSON.isNull(index)) {
                                            String array_item = keywords_JSON.getString(index);
                                            // Commas go only between items, so ["a","b"] gives
                                            // "a,b". An empty first item leaves the builder empty,
                                            // so the next item gets no leading comma.
                                            if(!keywords.toString().equals("")) {
                                                keywords.append(",");
                                            }
                                            keywords.append(array_item);
                                        }
                                    }
                                }
                            }

                            // bhour comes from params.ranking_params and is read independently of
                            // the block above.
                            JSONObject jParams = getJsonObject(jPoi_section, "params");
                            if (jParams != null) {
                                JSONObject jRanking_params = getJsonObject(jParams, "ranking_params");
                                if (jRanking_params != null) {
                                    bhour = !jRanking_params.isNull("bhour") ? getString(jRanking_params, "bhour") : "";
                                }
                            }


                            // poiSection is reset before the restaurant list is read. It holds the
                            // new section data even when count stays 0 and an empty list is
                            // returned.
                            poiSection.reset(type, search_type, distance_range, lat_x, lng_y, total_cnt_filtered, mini_profile_flag
                                    , order_item, sub_type, full_title, query_only_title, title_ending_flag, rn_search_link, params_search_type
                                    , params_parsed_query, area_item, keyword_item, related_query_info, rk_related_keywords_info, related_keywords_info, related_regions_info
                            , keywords.toString(), query_region, bhour);


                            JSONArray jlist = getJsonArray(jPoi_section, "list");
                            if (jlist != null) {

                                TotalSearchKtData restaurantData;

                                for (int index = 0; index < jlist.length(); index++) {
                                    if (!jlist.isNull(index)) {
                                        JSONObject jobject = jlist.getJSONObject(index);

                                        if (jobject != null) {
                                            vRid = !jobject.isNull("v_rid") ? getString(jobject, "v_rid") : "";

                                            nm = !jobject.isNull("nm") ? getString(jobject, "nm") : "";
                                            // Server highlight tags <em> are turned into <b>.
                                            // replaceAll takes a regex, but these patterns contain
                                            // no special characters.
                                            nm = nm.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");

                                            branch = !jobject.isNull("branch") ? getString(jobject, "branch") : "";
                                            addr = !jobject.isNull("addr") ? getString(jobject, "addr") : "";
                                            addr = addr.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");

                                            phone = !jobject.isNull("phone") ? getString(jobject, "phone") : "";
                                            distance = !jobject.isNull("distance") ? getString(jobject, "distance") : "";
                                            category = !jobject.isNull("category") ? getString(jobject, "category") : "";
                                            category = category.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");

                                            int dingco_flag = !jobject.isNull("dingco_flag") ? getInt(jobject, "dingco_flag") : 0;
                                            String open_status = !jobject.isNull("open_status") ? getString(jobject, "open_status") : "";


                                            ArrayList whole_keyword = new ArrayList();

                                            JSONArray jarray_keyword = getJsonArray(jobject, "keyword");
                                            if(jarray_keyword != null) {
                                                for (int index2 = 0; index2 < jarray_keyword.length(); index2++) {
                                                    if (!jarray_keyword.isNull(index2)) {
                                                        JSONObject jobject_keyword = jarray_keyword.getJSONObject(index2);

                                                        String term = !jobject_keyword.isNull("term") ? getString(jobject_keyword, "term") : "";
                                                        int mark = !jobject_keyword.isNull("mark") ? getInt(jobject_keyword, "mark") : 0;

                                                        // marked keywords go to the front
                                                        if (mark == 1) {
                                                            // Inserting at index 0 puts marked keywords first
                                                            // but reverses their order among themselves: marked
                                                            // k1 then k2 gives [k2, k1, ...]. Unmarked keywords
                                                            // follow in their original order.
                                                            whole_keyword.add(0, new Pair(term, mark));
                                                        } else {
                                                            whole_keyword.add(new Pair(term, mark));
                                                        }
                                                    }
                                                }
                                            }


                                            ArrayList<String> whole_area = new ArrayList<>();

                                            JSONArray jarray_area = getJsonArray(jobject, "area");
                                            if (jarray_area != null) {
                                                for (int index2 = 0; index2 < jarray_area.length(); index2++) {
                                                    if (!jarray_area.isNull(index2)) {
                                                        String array_item = jarray_area.getString(index2);
                                                        whole_area.add(array_item);
                                                    }
                                                }
                                            }

                                            ArrayList<String> image_list = new ArrayList<>();

                                            JSONArray jimage_list = getJsonArray(jobject, "image_list");
                                            if (jimage_list != null) {
                                                for (int index2 = 0; index2 < jimage_list.length(); index2++) {
                                                    if (!jimage_list.isNull(index2)) {
                                                        String array_item = jimage_list.getString(index2);
                                                        image_list.add(array_item);
                                                    }
                                                }
                                            }

                                            // Missing coordinates become 0.
                                            lat = !jobject.isNull("lat") ? getFloat(jobject, "lat") : 0;
                                            lng = !jobject.isNull("lng") ? getFloat(jobject, "lng") : 0;

                                            score = !jobject.isNull("score") ? getInt(jobject, "score") : 0;

                                            image = !jobject.isNull("image") ? getString(jobject, "image") : "";

                                            userScore = !jobject.isNull("user_score") ? getFloat(jobject, "user_score") : 0;

                                            JSONObject my_favorites_JSON = getJsonObject(jobject, "my_favorites");
                                            String mark = "";
                                            String date_time = "";
                                            if (my_favorites_JSON != null) {
                                                mark = !my_favorites_JSON.isNull("favorites") ? getString(my_favorites_JSON, "favorites") : "";
                                                date_time = !my_favorites_JSON.isNull("dt") ? getString(my_favorites_JSON, "dt") : "";
                                            }

                                            // Always non-null; it is ("", "") when my_favorites is
                                            // absent.
                                            favorites_pair = new Pair<>(mark, date_time);


                                            favoritesCnt = !jobject.isNull("favorites_cnt") ? getInt(jobject, "favorites_cnt") : 0;

                                            reviewCnt = !jobject.isNull("review_cnt") ? getInt(jobject, "review_cnt") : 0;
                                            recommend_cnt = !jobject.isNull("recommend_cnt") ? getInt(jobject, "recommend_cnt") : 0;


                                            JSONObject display_review = getJsonObject(jobject, "display_review");
                                            String road_addr = "";

                                            String v_rvid = "";
                                            String user_profile_img = "";
                                            String user_nm = "";
                                            String reviewRegDt = "";
                                            String content = "";

                                            String cd = "";
                                            String level_text = "";
                                            String level_icon = "";

                                            if (display_review != null) {
                                                v_rvid = !display_review.isNull("v_rvid") ? getString(display_review, "v_rvid") : "";
                                                user_profile_img = !display_review.isNull("user_profile_img") ? getString(display_review, "user_profile_img") : "";
                                                user_nm = !display_review.isNull("user_nm") ? getString(display_review, "user_nm") : "";
                                                reviewRegDt = !display_review.isNull("review_reg_dt2") ? getString(display_review, "review_reg_dt2") : "";
                                                content = !display_review.isNull("review_cont") ? getString(display_review, "review_cont") : "";
                                                // Each line break becomes one space. "\r\n" is tried
                                                // first, so it yields a single space: "a\r\nb"
                                                // becomes "a b". Highlight tags are then rewritten
                                                // as for the name.
                                                content = content.replaceAll("(\r\n|\r|\n|\n\r)", " ").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");


                                                // road_addr belongs to the restaurant but is read
                                                // only when display_review exists; otherwise it
                                                // stays empty.
                                                road_addr = !jobject.isNull("road_addr") ? getString(jobject, "road_addr") : "";

                                                // 유저레벨
                                                JSONObject jLevel = getJsonObject(display_review, "user_level");
                                                if (jLevel != null) {
                                                    cd = !jLevel.isNull("cd") ? getString(jLevel, "cd") : "";
                                                    level_text = !jLevel.isNull("text") ? getString(jLevel, "text") : "";
                                                    level_icon = !jLevel.isNull("icon") ? getString(jLevel, "icon") : "";
                                                }

                                                display_review_flag = 1;


                                            } else {
                                                display_review_flag = 0;
                                            }

                                            // A review object is always built. Without
                                            // display_review every field is empty and
                                            // display_review_flag is 0.
                                            reviewItem = new RestaurantReview(v_rvid, user_profile_img, user_nm, reviewRegDt, content, new UserLevel(cd, level_text, level_icon));

                                            // category_cd is never assigned in the loop and stays
                                            // -1. index is the position in the JSON "list" and
                                            // counts skipped null entries, so it can differ from
                                            // the restaurant's place in the returned list. For
                                            // example, with a null at position 1, the next
                                            // restaurant gets index 2.
                                            RestaurantData restaurantItem = new RestaurantData(vRid, nm, branch, addr, road_addr, phone, distance, category_cd, category, whole_keyword, whole_area
                                                    , lat, lng, score, image, image_list, userScore, favorites_pair, favoritesCnt, reviewCnt, display_review_flag, recommend_cnt
                                                    , reviewItem, index, dingco_flag , open_status);

                                            restaurantData = new TotalSearchKtData("restaurant", restaurantItem);
                                            restaurantlist.add(restaurantData);

                                            // Counts only restaurant entries, not the filter or ad
                                            // entries. The ad position and the empty check depend
                                            // on restaurants alone.
                                            count++;

                                            // an ad slot after the fourth restaurant
                                            if (count == 4) {
                                                // Added once, right after the fourth restaurant;
                                                // with fewer than four restaurants no ad entry
                                                // appears.
                                                restaurantlist.add(new TotalSearchKtData("google_admob", 0));
                                            }
                                        }
                                    }
                                }
                            }
                            // Replacing the list also drops the "filter" entry added earlier. A
                            // response with no usable restaurants therefore yields an empty list
                            // even though filters were parsed. pSearchFilterData and poiSection
                            // keep the changes already made to them.
                            if(count == 0) {
                                restaurantlist = new ArrayList<>();
                            }
                        } else {
                            // Without poi_section the filter entry is discarded too, but
                            // pSearchFilterData has already been cleared and refilled above.
                            return new ArrayList<>();
                        }
                    }
                }
            }

        } catch(Exception e) {
            // Rethrown unchanged. A malformed entry fails the whole call, and changes already made
            // to pSearchFilterData and poiSection are not undone.
            throw e;
        }


        return restaurantlist;
    }


}
