package com.zenrarix.android.common.util;

import app.search.RestaurantData;
import app.search.RestaurantReview;
import app.search.TotalSearchFilterData;
import app.search.TotalSearchKtData;
import app.search.TotalSearchKtFilterData;
import app.search.TotalSearchKtFilterGroupData;
import app.search.TotalSearchPoiSectionData;
import app.search.UserLevel;
import java.util.ArrayList;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParserUtil {

    // 더보기 검색 결과를 파싱해서 필터, 정렬, poi 섹션을 갱신하고 맛집 목록을 만든다
    public ArrayList<TotalSearchKtData> getTotalSearchKtDataListForMoreRestaurant(JSONObject jsonRoot, TotalSearchPoiSectionData poiSectionData, TotalSearchFilterData pSearchFilterData, int prevRestCount, int adCount) throws Exception {
        ArrayList<TotalSearchKtData> ktDataList = new ArrayList<>();

        if (null != jsonRoot) {
            int resultCode = this.getInt(jsonRoot, "result_code");
            // A result_code below 100 counts as failure. The method then returns an empty list and
            // leaves the filter data and poi section untouched.
            if (resultCode >= 100) {
                JSONObject resultData = this.getJsonObject(jsonRoot, "result_data");
                if (resultData != null) {
                    // 필터 초기화
                    ArrayList<TotalSearchKtFilterGroupData> filterList = new ArrayList<>();
                    JSONArray searchFilterArray = this.getJsonArray(resultData, "search_filter");
                    if (null != searchFilterArray) {
                        for (int index = 0; index < searchFilterArray.length(); index++) {
                            if (!searchFilterArray.isNull(index)) {
                                // getJSONObject throws instead of returning null. A non-object
                                // element therefore ends the whole parse with an exception that
                                // reaches the caller.
                                JSONObject filterJsonObject = searchFilterArray.getJSONObject(index);
                                if (null != filterJsonObject) {
                                    String filterGroup = this.getString(filterJsonObject, "group");
                                    JSONArray filterArray = this.getJsonArray(filterJsonObject, "list");

                                    // 지역 그룹은 제외
                                    if (!filterGroup.isEmpty() && filterArray != null && !filterGroup.equals("지역")) {
                                        ArrayList<TotalSearchKtFilterData> filterDataList = new ArrayList<>();
                                        for (int index2 = 0; index2 < filterArray.length(); index2++) {
                                            if (!filterArray.isNull(index2)) {
                                                JSONObject filterObject = filterArray.getJSONObject(index2);
                                                if ((filterObject != null)) {
                                                    String filterDisplay = this.getString(filterObject, "display");
                                                    String filterQuery = this.getString(filterObject, "query");
                                                    // Unknown groups keep type 0. Within "이용자층", only
                                                    // the gender entries get 1 and every other entry
                                                    // gets 10.
                                                    int filterType = 0;
                                                    if (filterGroup.equals("이용자층")) {
                                                        if (filterDisplay.equals("여성") || filterDisplay.equals("남성")) {
                                                            filterType = 1;
                                                        } else {
                                                            filterType = 10;
                                                        }
                                                    } else if (filterGroup.equals("카테고리")) {
                                                        filterType = 2;
                                                    } else if (filterGroup.equals("방문목적")) {
                                                        filterType = 11;
                                                    } else if (filterGroup.equals("편의기능")) {
                                                        filterType = 12;
                                                    } else if (filterGroup.equals("분위기")) {
                                                        filterType = 13;
                                                    } else if (filterGroup.equals("인증맛집")) {
                                                        filterType = 14;
                                                    }

                                                    // Unlike order entries, filter entries are added
                                                    // even when display or query is empty.
                                                    filterDataList.add(new TotalSearchKtFilterData(filterDisplay, filterQuery, filterType));
                                                }
                                            }
                                        }

                                        filterList.add(new TotalSearchKtFilterGroupData(filterGroup, filterDataList));
                                    }
                                }
                            }
                        }
                    }

                    // 정렬
                    ArrayList<TotalSearchKtFilterData> OrderList = new ArrayList<>();
                    JSONArray searchOrderArray = this.getJsonArray(resultData, "search_order");
                    if (searchOrderArray != null) {
                        for (int index = 0; index < searchOrderArray.length(); index++) {
                            if (!searchOrderArray.isNull(index)) {
                                JSONObject orderJsonObject = searchOrderArray.getJSONObject(index);
                                if (orderJsonObject != null) {
                                    String orderDisplay = this.getString(orderJsonObject, "display");
                                    String orderOrder = this.getString(orderJsonObject, "order");

                                    // An order entry needs both display and order to be non-empty.
                                    // Type 3 marks it as a sort option.
                                    if (!orderDisplay.isEmpty() && !orderOrder.isEmpty()) {
                                        OrderList.add(new TotalSearchKtFilterData(orderDisplay, orderOrder, 3));
                                    }
                                }
                            }
                        }
                    }

                    // 필터 업데이트
                    if (pSearchFilterData != null) {
                        // The lists are replaced, not merged. An empty or missing search_filter or
                        // search_order clears what the caller held. This only happens when
                        // result_data is present.
                        pSearchFilterData.getFilterGroupList().clear();
                        pSearchFilterData.getFilterGroupList().addAll(filterList);

                        pSearchFilterData.getOrderList().clear();
                        pSearchFilterData.getOrderList().addAll(OrderList);
                    }

                    // poi 섹션
                    JSONObject poiSection = this.getJsonObject(resultData, "poi_section");
                    // Without poi_section, no poi data is updated, no selected order is set, and
                    // no restaurants are returned. The filter and order lists above are still
                    // applied.
                    if (poiSection != null) {
                        ArrayList<String> sub_type = new ArrayList<>();
                        StringBuilder point_pois = new StringBuilder();
                        String type = "";
                        String search_type = "";
                        String region = "";
                        String keyword = "";
                        String region_keywords = "";
                        String rk_related_keywords = "";
                        String related_keywords = "";
                        String related_regions = "";
                        String query_region = "";
                        String bhour = "";
                        // -1 stands for a distance absent from the response.
                        int distance = -1;
                        int total_count = 0;
                        int title_ending_flag = 0;
                        int recommend_menu_count = 0;
                        String lat = "";
                        String lng = "";
                        boolean mini_profile_flag = false;
                        String order = "";
                        String full_title = "";
                        String query_only_title = "";
                        String param_search_type = "";
                        String parsedQuery = "";

                        // 타입
                        if (!poiSection.isNull("type")) {
                            type = this.getString(poiSection, "type");
                        }

                        //  검색 타입
                        if (!poiSection.isNull("search_type")) {
                            search_type = this.getString(poiSection, "search_type");
                        }

                        //  검색 거리
                        if (!poiSection.isNull("distance")) {
                            distance = this.getInt(poiSection, "distance");
                        }

                        //  좌표
                        if (!poiSection.isNull("lat")) {
                            lat = this.getString(poiSection, "lat");
                        }

                        if (!poiSection.isNull("lng")) {
                            lng = this.getString(poiSection, "lng");
                        }

                        //  전체 개수
                        if (!poiSection.isNull("total_cnt")) {
                            total_count = this.getInt(poiSection, "total_cnt");
                        }

                        //  미니 프로파일
                        if (!poiSection.isNull("mini_profile_flag")) {
                            mini_profile_flag = this.getBoolean(poiSection, "mini_profile_flag");
                        }

                        //  정렬
                        if (!poiSection.isNull("order")) {
                            order = this.getString(poiSection, "order");
                        }

                        //  지역
                        if (!poiSection.isNull("region")) {
                            region = this.getString(poiSection, "region");
                        }

                        //  기본 키워드
                        if (!poiSection.isNull("keyword")) {
                            keyword = this.getString(poiSection, "keyword");
                        }

                        //  지역명 + 기본 키워드
                        if (!poiSection.isNull("region_keywords")) {
                            region_keywords = this.getString(poiSection, "region_keywords");
                        }

                        //  rk 연관 키워드
                        if (!poiSection.isNull("rk_related_keywords")) {
                            rk_related_keywords = this.getString(poiSection, "rk_related_keywords");
                        }

                        //  연관 키워드 (rk 연관 키워드가 없을 때만)
                        if (rk_related_keywords.equals("") && !poiSection.isNull("related_keywords")) {
                            related_keywords = this.getString(poiSection, "related_keywords");
                        }

                        // 연관 지역
                        if (!poiSection.isNull("related_regions")) {
                            related_regions = this.getString(poiSection, "related_regions");
                        }

                        // 정렬
                        if (null != pSearchFilterData) {
                            // The same order value serves as both display and query, with type 3
                            // like the order list entries. It is set even when order is "",
                            // replacing any earlier selection.
                            pSearchFilterData.setSelectedOrder(new TotalSearchKtFilterData(order, order, 3));
                        }

                        // 서브타입
                        JSONArray subTypeArray = this.getJsonArray(poiSection, "sub_type");
                        if (null != subTypeArray) {
                            for (int index = 0; index < subTypeArray.length(); index++) {
                                if (!subTypeArray.isNull(index)) {
                                    // Null entries are dropped, so sub_type can be shorter than
                                    // the JSON array.
                                    sub_type.add(subTypeArray.getString(index));
                                }
                            }
                        }

                        // 검색결과 타이틀
                        if (!poiSection.isNull("full_title")) {
                            full_title = this.getString(poiSection, "full_title");
                        }

                        if (!poiSection.isNull("query_only_title")) {
                            query_only_title = this.getString(poiSection, "query_only_title");
                        }

                        // 타이틀 끝맺음 플래그
                        if (!poiSection.isNull("title_ending_flag")) {
                            title_ending_flag = this.getInt(poiSection, "title_ending_flag");
                        }
                        // 파라메터
                        JSONObject paramsObject = this.getJsonObject(poiSection, "params");
                        if (null != paramsObject) {
                            // 파라메터 서치 타입
                            if (!paramsObject.isNull("search_type")) {
                                param_search_type = this.getString(paramsObject, "search_type");
                            }

                            // 쿼리 지역
                            if (!paramsObject.isNull("query_region")) {
                                query_region = this.getString(paramsObject, "query_region");

                                // 연관지역 앞에 쿼리 지역 추가
                                if (!related_regions.equals("")) {
                                    related_regions = query_region + "," + related_regions;
                                }
                            }

                            // 파라메터 파서된 쿼리
                            JSONObject parsedQueryObject = this.getJsonObject(paramsObject, "parsed_query");
                            // parsed_query is kept as raw JSON text, and as "" when it is absent.
                            parsedQuery = null != parsedQueryObject ? parsedQueryObject.toString() : "";

                            // 쿼리 키워드
                            JSONArray queryKeywordArray = this.getJsonArray(paramsObject, "query_keyword");
                            if (null != queryKeywordArray) {
                                for (int index = 0; index < queryKeywordArray.length(); index++) {
                                    if (!queryKeywordArray.isNull(index)) {
                                        String pointItem = queryKeywordArray.getString(index);
                                        // This joins the items with commas without a leading
                                        // separator. Example: ["a", "b"] gives "a,b". Because the
                                        // check looks at the builder, an empty first item adds no
                                        // comma, so ["", "b"] gives "b".
                                        if (!point_pois.toString().equals("")) {
                                            point_pois.append(",");
                                        }
                                        point_pois.append(pointItem);
                                    }
                                }
                            }
                            // 랭킹 파라메터
                            JSONObject rankingParamsObject = this.getJsonObject(paramsObject, "ranking_params");
                            if (null != rankingParamsObject) {
                                if (!rankingParamsObject.isNull("bhour")) {
                                    bhour = this.getString(rankingParamsObject, "bhour");
                                }
                            }
                        }

                        // poiSectionData is not null-checked, so it must be non-null whenever
                        // poi_section is present. It is updated before the restaurant list is
                        // read, so it changes even if "list" is missing.
                        poiSectionData.setPoiSection(type, search_type, distance, lat, lng, total_count, mini_profile_flag, order, sub_type, full_title, query_only_title, title_ending_flag, recommend_menu_count, param_search_type, parsedQuery, region, keyword,
                                region_keywords, rk_related_keywords, related_keywords, related_regions, point_pois.toString(), query_region, bhour);


                        // 맛집 정보들 추가
                        JSONArray restaurantAarry = this.getJsonArray(poiSection, "list");
                        if (restaurantAarry != null) {
                            int tempRestCount = 0;
                            // Null slots are skipped but still advance idx, which feeds the
                            // position below.
                            for (int idx = 0; idx < restaurantAarry.length(); idx++) {
                                if (!restaurantAarry.isNull(idx)) {
                                    JSONObject restaurantObject = restaurantAarry.getJSONObject(idx);
                                    if (null != restaurantObject) {
                                        String v_rid = "";
                                        String nm = "";
                                        String branch = "";
                                        String addr = "";
                                        String road_addr = "";
                                        String phone = "";
                                        String distance_str = "";
                                        String category = "";
                                        String open_status = "";
                                        String image = "";
                                        String new_star = "";
                                        String origin_addr = "";

                                        float lat1 = 0.0f;
                                        float lng1 = 0.0f;
                                        // score and the counters default to 0 when missing, so 0
                                        // is indistinguishable from an absent value.
                                        int score = 0;
                                        float user_score = 0.0f;
                                        int favorites_cnt = 0;
                                        int review_cnt = 0;
                                        int recommend_cnt = 0;

                                        Pair<String, String> myFavorites = null;
                                        ArrayList<Pair<String, Integer>> mKeywordList = new ArrayList<>();
                                        ArrayList<String> image_list = new ArrayList<>();
                                        ArrayList<String> mAreaList = new ArrayList<>();

                                        RestaurantReview mRestaurantReview = null;
                                        int mHasReview = 0;

                                        String v_rvid = "";
                                        String user_profile_img = "";
                                        String user_nm = "";
                                        String reg_dt = "";
                                        String review = "";
                                        String title = "";
                                        String img_url = "";
                                        String cd = "";

                                        //  맛집 정보
                                        if (!restaurantObject.isNull("v_rid")) {
                                            v_rid = this.getString(restaurantObject, "v_rid");
                                        }

                                        if (!restaurantObject.isNull("nm")) {
                                            // The server's <em> highlight tags become <b> for
                                            // display. The patterns contain no regex
                                            // metacharacters, so replaceAll matches them
                                            // literally.
                                            nm = this.getString(restaurantObject, "nm").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                                        }

                                        if (!restaurantObject.isNull("branch")) {
                                            branch = this.getString(restaurantObject, "branch");
                                        }

                                        if (!restaurantObject.isNull("addr")) {
                                            addr = this.getString(restaurantObject, "addr").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                                        }

                                        if (!restaurantObject.isNull("phone")) {
                                            phone = this.getString(restaurantObject, "phone");
                                        }

                                        if (!restaurantObject.isNull("distance")) {
                                            distance_str = this.getString(restaurantObject, "distance");
                                        }

                                        if (!restaurantObject.isNull("category")) {
                                            category = this.getString(restaurantObject, "category").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                                        }

                                        if (!restaurantObject.isNull("open_status")) {
                                            open_status = this.getString(restaurantObject, "open_status");
                                        }

                                        //  키워드 (mark 가 1 이면 맨 앞에)
                                        JSONArray keywordArray = this.getJsonArray(restaurantObject, "keyword");
                                        if (null != keywordArray) {
                                            for (int idx2 = 0; idx2 < keywordArray.length(); idx2++) {
                                                if (!keywordArray.isNull(idx2)) {
                                                    JSONObject keywordObject = keywordArray.getJSONObject(idx2);
                                                    String keywordText = !keywordObject.isNull("term") ? this.getString(keywordObject, "term") : "";
                                                    int mark = !keywordObject.isNull("mark") ? this.getInt(keywordObject, "mark") : 0;
                                                    if (mark == 1) {
                                                        // Entries with mark 1 are inserted at the front, so
                                                        // several marked keywords end up in reverse order.
                                                        // Example: [a(0), b(1), c(1)] becomes [c, b, a].
                                                        mKeywordList.add(0, new Pair<>(keywordText, mark));
                                                    } else {
                                                        mKeywordList.add(new Pair<>(keywordText, mark));
                                                    }
                                                }
                                            }
                                        }

                                        // 지역
                                        JSONArray areaArray = this.getJsonArray(restaurantObject, "area");
                                        if (null != areaArray) {
                                            for (int idx2 = 0; idx2 < areaArray.length(); idx2++) {
                                                if (!areaArray.isNull(idx2)) {
                                                    mAreaList.add(areaArray.getString(idx2));
                                                }
                                            }
                                        }

                                        // 이미지 목록
                                        JSONArray image_listArray = this.getJsonArray(restaurantObject, "image_list");
                                        if (image_listArray != null) {
                                            for (int idx2 = 0; idx2 < image_listArray.length(); idx2++) {
                                                if (!image_listArray.isNull(idx2)) {
                                                    image_list.add(image_listArray.getString(idx2));
                                                }
                                            }
                                        }

                                        if (!restaurantObject.isNull("lat")) {
                                            // lat and lng stay 0.0 when absent, so 0.0 can mean
                                            // either no coordinate or a real zero.
                                            lat1 = this.getFloat(restaurantObject, "lat");
                                        }

                                        if (!restaurantObject.isNull("lng")) {
                                            lng1 = this.getFloat(restaurantObject, "lng");
                                        }

                                        if (!restaurantObject.isNull("score")) {
                                            score = this.getInt(restaurantObject, "score");
                                        }

                                        if (!restaurantObject.isNull("image")) {
                                            image = this.getString(restaurantObject, "image");
                                        }

                                        if (!restaurantObject.isNull("user_score")) {
                                            user_score = this.getFloat(restaurantObject, "user_score");
                                        }

                                        JSONObject myFavoritesObject = this.getJsonObject(restaurantObject, "my_favorites");
                                        if (null != myFavoritesObject) {
                                            if (!myFavoritesObject.isNull("favorites")) {
                                                new_star = this.getString(myFavoritesObject, "favorites");
                                            }

                                            if (!myFavoritesObject.isNull("dt")) {
                                                origin_addr = this.getString(myFavoritesObject, "dt");
                                            }
                                        }
                                        // The pair is always created, as ("", "") when
                                        // my_favorites is absent. new_star holds "favorites" and
                                        // origin_addr holds "dt".
                                        myFavorites = new Pair<>(new_star, origin_addr);

                                        if (!restaurantObject.isNull("favorites_cnt")) {
                                            favorites_cnt = this.getInt(restaurantObject, "favorites_cnt");
                                        }

                                        if (!restaurantObject.isNull("review_cnt")) {
                                            review_cnt = this.getInt(restaurantObject, "review_cnt");
                                        }

                                        if (!restaurantObject.isNull("recommend_cnt")) {
                                            recommend_cnt = this.getInt(restaurantObject, "recommend_cnt");
                                        }

                                        // 리뷰
                                        JSONObject reviewOBject = this.getJsonObject(restaurantObject, "display_review");
                                        if (reviewOBject != null) {
                                            if (!reviewOBject.isNull("v_rvid")) {
                                                v_rvid = this.getString(reviewOBject, "v_rvid");
                                            }

                                            if (!reviewOBject.isNull("user_profile_img")) {
                                                user_profile_img = this.getString(reviewOBject, "user_profile_img");
                                            }

                                            if (!reviewOBject.isNull("user_nm")) {
                                                user_nm = this.getString(reviewOBject, "user_nm");
                                            }

                                            if (!reviewOBject.isNull("review_reg_dt2")) {
                                                reg_dt = this.getString(reviewOBject, "review_reg_dt2");
                                            }

                                            if (!reviewOBject.isNull("review_cont")) {
                                                review = this.getString(reviewOBject, "review_cont");
                                            }

                                            // 개행이랑 < > 문자열 처리
                                            review = review.replaceAll("(\r\n|\r|\n|\n\r)", " ").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");

                                            // 도로명 주소
                                            if (!restaurantObject.isNull("road_addr")) {
                                                road_addr = this.getString(restaurantObject, "road_addr");
                                            }

                                            JSONObject userObject = this.getJsonObject(reviewOBject, "user_level");
                                            if (null != userObject) {
                                                if (!userObject.isNull("cd")) {
                                                    cd = this.getString(userObject, "cd");
                                                }

                                                if (!userObject.isNull("text")) {
                                                    title = this.getString(userObject, "text");
                                                }

                                                if (!userObject.isNull("icon")) {
                                                    img_url = this.getString(userObject, "icon");
                                                }
                                            }

                                            // This is set whenever display_review exists as an
                                            // object, even if all of its fields are missing.
                                            mHasReview = 1;
                                        }

                                        // A review object is always built, with empty strings when
                                        // display_review is absent. mHasReview is what tells the
                                        // two cases apart.
                                        mRestaurantReview = new RestaurantReview(v_rvid, user_profile_img, user_nm, reg_dt, review, new UserLevel(cd, title, img_url));

                                        // The position is the raw array index plus prevRestCount,
                                        // so it continues across pages and counts skipped null
                                        // slots. Example: prevRestCount 20 and idx 3 gives 23. Ad
                                        // rows do not shift it.
                                        RestaurantData restaurantData = new RestaurantData(v_rid, nm, branch, addr, road_addr, phone, distance_str, -1, category, mKeywordList, mAreaList, lat1, lng1, score, image, image_list, user_score, myFavorites, favorites_cnt, review_cnt, mHasReview, recommend_cnt, mRestaurantReview, prevRestCount + idx , open_status);

                                        ktDataList.add(new TotalSearchKtData("restaurant", restaurantData));
                                        // This counts only rows that were actually added. It
                                        // drives the banner placement below.
                                        tempRestCount++;

                                        // 4번째 아이템 다음에 애드몹 배너 넣기
                                        if (4 == tempRestCount) {
                                            if (adCount != -1 && adCount < 5) {
                                                ktDataList.add(new TotalSearchKtData("google_admob", adCount));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return ktDataList;
    }
}
