package com.zenrarix.android.common.util;

import app.search.SelectedDistrictData;
import app.search.TotalSearchFilterData;
import app.search.TotalSearchKtFilterData;
import app.search.TotalSearchKtFilterGroupData;
import app.search.TotalSearchPoiSectionData;
import userprofile.UserProfileAreaTagData;
import userprofile.UserProfileBanData;
import userprofile.UserProfileBrainStructureData;
import userprofile.UserProfileItem;
import userprofile.UserProfileMenuData;

import android.content.Context;
import android.widget.Toast;
import com.zenrarix.android.feature.bucket.data.BucketFolderData;
import com.zenrarix.android.feature.bucket.data.BucketFolderType;
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderAddData;
import com.zenrarix.android.feature.common.review.data.ReviewData;
import com.zenrarix.android.feature.common.review.data.ReviewUserData;
import com.zenrarix.android.feature.common.review.data.user_info.UserInfo;
import com.zenrarix.android.feature.common.user.data.UserLevelInfo;
import com.zenrarix.android.feature.common.user.data.UserProfile;
import com.zenrarix.android.feature.common.user.data.UserReviewList;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParserUtil {

	Context mContext;

	/**
	 * Returns null when the root is null, result_code is below 100, or result_data is missing.
	 * Otherwise it returns filter data, and it fills pPoiSectionData only when poi_section is
	 * present.
	 */
	public TotalSearchFilterData getTotalSearchKtPopupDataList(JSONObject pRootJSONObject, TotalSearchPoiSectionData pPoiSectionData, String pQuery, TotalSearchFilterData pSearchFilterData) throws Exception {

		if(pRootJSONObject == null) {
			return null;
		}

		if(getInt(pRootJSONObject, "result_code") < 100) {
			return null;
		}

		JSONObject jObjResultData = getJsonObject(pRootJSONObject, "result_data");
		if(jObjResultData == null) {
			return null;
		}

		ArrayList<TotalSearchKtFilterGroupData> ArrTotalSearchKtFilterGroup = new ArrayList<TotalSearchKtFilterGroupData>();
		JSONArray jArrSearchFilter = getJsonArray(jObjResultData, "search_filter");
		if(jArrSearchFilter != null) {
			for(int i = 0; i < jArrSearchFilter.length(); i++) {
				if(jArrSearchFilter.isNull(i)) continue;
				JSONObject jObjGroup = jArrSearchFilter.getJSONObject(i);
				if(jObjGroup == null) continue;

				String group = getString(jObjGroup, "group");
				JSONArray jArrList = getJsonArray(jObjGroup, "list");
				if(group.isEmpty()) continue;
				if(jArrList == null) continue;
				// The "지역" group is never offered as a filter group. Groups with no name or no
				// list are skipped as well.
				if(group.equals("지역")) continue;

				ArrayList<TotalSearchKtFilterData> ArrFilter = new ArrayList<TotalSearchKtFilterData>();
				for(int j = 0; j < jArrList.length(); j++) {
					if(jArrList.isNull(j)) continue;
					JSONObject jObjList = jArrList.getJSONObject(j);
					if(jObjList == null) continue;
					String display = getString(jObjList, "display");
					String query = getString(jObjList, "query");
					// Groups not listed below keep filterType 0. Within "이용자층", only "여성" and "남성"
					// get type 1, and every other entry gets type 10.
					int filterType = 0;
					if(group.equals("이용자층")) {
						if(display.equals("여성") || display.equals("남성")) {
							filterType = 1;
						} else {
							filterType = 10;
						}
					} else if(group.equals("카테고리")) {
						filterType = 2;
					} else if(group.equals("방문목적")) {
						filterType = 11;
					} else if(group.equals("편의기능")) {
						filterType = 12;	// 편의기능
					} else if(group.equals("분위기")) {
						filterType = 13;	// 분위기
					} else if(group.equals("인증맛집")) {
						filterType = 14;	// 인증
					}

					ArrFilter.add(new TotalSearchKtFilterData(display, query, filterType));

				}
				ArrTotalSearchKtFilterGroup.add(new TotalSearchKtFilterGroupData(group, ArrFilter));
			}
		}


		ArrayList<TotalSearchKtFilterData> ArrTotalSearchKtFilterOrder = new ArrayList<TotalSearchKtFilterData>();
		JSONArray jArrSearchOrder = getJsonArray(jObjResultData, "search_order");
		if(jArrSearchOrder != null) {
			for(int i = 0; i < jArrSearchOrder.length(); i++) {
				if(jArrSearchOrder.isNull(i)) continue;
				JSONObject jObjOrder = jArrSearchOrder.getJSONObject(i);
				if(jObjOrder == null) continue;
				String display = getString(jObjOrder, "display");
				String order = getString(jObjOrder, "order");
				if(display.isEmpty()) continue;
				if(order.isEmpty()) continue;

				// Sort options all carry filterType 3, the same type used for the selected order.
				ArrTotalSearchKtFilterOrder.add(new TotalSearchKtFilterData(display, order, 3));

			}
		}


		TotalSearchFilterData totalSearchFilterData;
		// With no previous filter state, the result starts with no selections, count 0, empty
		// order and district, and fully folded. Otherwise the user's selections are kept, and only
		// the group and order lists are replaced by the server's.
		if(pSearchFilterData == null) {
			totalSearchFilterData = new TotalSearchFilterData(ArrTotalSearchKtFilterGroup, new ArrayList<TotalSearchKtFilterData>(), 0, ArrTotalSearchKtFilterOrder, new TotalSearchKtFilterData("", "", 3), new SelectedDistrictData("", 0, 0, 0, "", false), TotalSearchFilterData.FilterLayoutFold.FULL_FOLDED);
		} else {
			totalSearchFilterData = new TotalSearchFilterData(ArrTotalSearchKtFilterGroup, pSearchFilterData.getSelectedFilters(), pSearchFilterData.getSelectedFilterCount(), ArrTotalSearchKtFilterOrder, pSearchFilterData.getSelectedOrder(), pSearchFilterData.getSelectedDistrict(), pSearchFilterData.getFilterLayoutFold());
		}

		JSONObject jObjPoiSection = getJsonObject(jObjResultData, "poi_section");
		// Without poi_section, pPoiSectionData is left untouched. Past this point pPoiSectionData
		// must be non-null.
		if(jObjPoiSection == null) {
			return totalSearchFilterData;
		}

		ArrayList<String> subTypeArr = new ArrayList<String>();
		StringBuilder queryKeywords = new StringBuilder();
		String type = !jObjPoiSection.isNull("type") ? getString(jObjPoiSection, "type") : "";
		String searchType = !jObjPoiSection.isNull("search_type") ? getString(jObjPoiSection, "search_type") : "";
		// A null or absent distance is stored as -1. Absent counts and flags fall back to 0 or
		// false, and absent strings fall back to "".
		int distance = !jObjPoiSection.isNull("distance") ? getInt(jObjPoiSection, "distance") : -1;
		String lat = !jObjPoiSection.isNull("lat") ? getString(jObjPoiSection, "lat") : "";
		String lng = !jObjPoiSection.isNull("lng") ? getString(jObjPoiSection, "lng") : "";
		int totalCnt = !jObjPoiSection.isNull("total_cnt") ? getInt(jObjPoiSection, "total_cnt") : 0;
		boolean miniProfileFlag = !jObjPoiSection.isNull("mini_profile_flag") ? getBoolean(jObjPoiSection, "mini_profile_flag") : false;
		String order = !jObjPoiSection.isNull("order") ? getString(jObjPoiSection, "order") : "";
		String region = !jObjPoiSection.isNull("region") ? getString(jObjPoiSection, "region") : "";
		String keyword = !jObjPoiSection.isNull("keyword") ? getString(jObjPoiSection, "keyword") : "";
		String regionKeywords = !jObjPoiSection.isNull("region_keywords") ? getString(jObjPoiSection, "region_keywords") : "";
		String rkRelatedKeywords = !jObjPoiSection.isNull("rk_related_keywords") ? getString(jObjPoiSection, "rk_related_keywords") : "";
		// related_keywords는 rk_related_keywords가 비어있을 때만 사용
		String relatedKeywords = rkRelatedKeywords.equals("") && !jObjPoiSection.isNull("related_keywords") ? getString(jObjPoiSection, "related_keywords") : "";
		String relatedRegions = !jObjPoiSection.isNull("related_regions") ? getString(jObjPoiSection, "related_regions") : "";

		// Whenever poi_section is present, the server's order replaces any selected order carried
		// over from pSearchFilterData. The display text and query are both set to the order value.
		totalSearchFilterData.setSelectedOrder(new TotalSearchKtFilterData(order, order, 3));

		JSONArray jArrSubType = getJsonArray(jObjPoiSection, "sub_type");
		if(jArrSubType != null) {
			for(int i = 0; i < jArrSubType.length(); i++) {
				if(jArrSubType.isNull(i)) continue;
				subTypeArr.add(jArrSubType.getString(i));
			}
		}

		String fullTitle = !jObjPoiSection.isNull("full_title") ? getString(jObjPoiSection, "full_title") : "";
		String queryOnlyTitle = !jObjPoiSection.isNull("query_only_title") ? getString(jObjPoiSection, "query_only_title") : "";
		int titleEndingFlag = !jObjPoiSection.isNull("title_ending_flag") ? getInt(jObjPoiSection, "title_ending_flag") : 0;

		int rnSearchLink = 0;
		String paramSearchType = "";
		String queryRegion = "";
		String parsedQuery = "";
		String bhour = "";
		JSONObject jObjParams = getJsonObject(jObjPoiSection, "params");
		if(jObjParams != null) {
			rnSearchLink = !jObjParams.isNull("rn_search_link") ? getInt(jObjParams, "rn_search_link") : 0;
			paramSearchType = !jObjParams.isNull("search_type") ? getString(jObjParams, "search_type") : "";
			// relatedRegions is read before params, so the prefix can be added here. For example,
			// a query region "A" with related "B,C" becomes "A,B,C". An empty relatedRegions stays
			// empty.
			if(!jObjParams.isNull("query_region")) {
				queryRegion = getString(jObjParams, "query_region");
				// 관련 지역이 있으면 검색 지역을 앞에 붙임
				if(!relatedRegions.equals("")) {
					relatedRegions = queryRegion + "," + relatedRegions;
				}
			}

			JSONObject jObjParsedQuery = getJsonObject(jObjParams, "parsed_query");
			// parsed_query is passed on as raw JSON text, not as parsed fields.
			parsedQuery = jObjParsedQuery != null ? jObjParsedQuery.toString() : "";

			// query_keyword 배열을 쉼표로 연결
			JSONArray jArrQueryKeyword = getJsonArray(jObjParams, "query_keyword");
			if(jArrQueryKeyword != null) {
				for(int i = 0; i < jArrQueryKeyword.length(); i++) {
					if(jArrQueryKeyword.isNull(i)) continue;
					String queryKeyword = jArrQueryKeyword.getString(i);
					// A comma goes in only once the builder holds text, so ["a","b"] gives "a,b".
					// A leading empty string adds nothing, so ["","b"] gives "b".
					if(!queryKeywords.toString().equals("")) {
						queryKeywords.append(",");
					}
					queryKeywords.append(queryKeyword);
				}
			}

			JSONObject jObjRankingParams = getJsonObject(jObjParams, "ranking_params");
			bhour = jObjRankingParams != null && !jObjRankingParams.isNull("bhour") ? getString(jObjRankingParams, "bhour") : "";
		}

		pPoiSectionData.setPoiSectionData(type, searchType, distance, lat, lng, totalCnt, miniProfileFlag, order, subTypeArr, fullTitle, queryOnlyTitle, titleEndingFlag, rnSearchLink, paramSearchType, parsedQuery, region, keyword, regionKeywords, rkRelatedKeywords, relatedKeywords, relatedRegions, queryKeywords.toString(), queryRegion, bhour);

		return totalSearchFilterData;

	}

	public UserInfo getUserInfoData(JSONObject jObjList) {

		UserInfo userInfo = new UserInfo();
		userInfo.setVuid(getString(jObjList, "v_uid"));
		userInfo.setName(getString(jObjList, "user_nm"));
		// user_level is optional. When it is absent, the level is left unset.
		JSONObject jObjUserLevel = getJsonObject(jObjList, "user_level");
		if(jObjUserLevel != null) {
			UserLevelInfo ti = new UserLevelInfo();
			ti.setLevel(getString(jObjUserLevel, "cd"));
			ti.setIcon(getString(jObjUserLevel, "icon"));
			ti.setText(getString(jObjUserLevel, "text"));
			userInfo.setLevel(ti);
		}
		userInfo.setPhoto(getString(jObjList, "user_profile_img"));
		userInfo.setIntro(getString(jObjList, "user_intro"));
		userInfo.setFollowerCount(getInt(jObjList, "review_cnt"));
		userInfo.setVisitCount(getInt(jObjList, "favorite_cnt"));
		userInfo.setScrapCount(getInt(jObjList, "give_favorite_cnt"));
		userInfo.setReviewCount(getInt(jObjList, "follower_cnt"));
		userInfo.setFollowing(getBoolean(jObjList, "my_follow"));

		return userInfo;

	}

	/**
	 * Returns null after showing the toast when the response is missing, result_code is below 100,
	 * or any exception is thrown. context must be non-null on every path.
	 */
	public UserReviewList getUserList(Context context, String jsonStr) {

		UserReviewList lr = new UserReviewList();
		ArrayList<ReviewUserData> ur = new ArrayList<>();
		JSONObject jObjUserList = null;
		JSONArray jArrUserList = null;

		try {

			jObjUserList = getJsonObject(jsonStr);
			if (jObjUserList == null || getInt(jObjUserList,"result_code") < 100) {
				Toast.makeText(context, context.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
				return null;
			} else {

				JSONObject jObjResult = getJsonObject(jObjUserList, "result_data");
				lr.setPhotoCount(getInt(jObjResult, "total_cnt"));
				lr.setPage(getInt(jObjResult, "total_page"));
				lr.setReviewCount(getInt(jObjResult, "data_cnt"));

				jArrUserList = getJsonArray(jObjResult, "list");

				if (jArrUserList != null && jArrUserList.length() > 0) {
					for (int i = 0; i < jArrUserList.length(); i++) {
						// Elements are not null-checked here. If getJSONObject throws for a null
						// or non-object entry, the catch below discards the whole list.
						JSONObject jObjUser = jArrUserList.getJSONObject(i);
						ReviewUserData rud;

						// Each entry is built as a ReviewData and stored in the list as a
						// ReviewUserData.
						rud = new ReviewData();

						{

							rud.setVuid(getString(jObjUser, "v_uid"));

							rud.setName2(getString(jObjUser, "user_nm"));
							JSONObject jObjUserLevel = getJsonObject(jObjUser, "user_level");
							if (jObjUserLevel != null) {
								UserLevelInfo ti = new UserLevelInfo();
								ti.setLevel(getString(jObjUserLevel, "cd"));
								ti.setIcon(getString(jObjUserLevel, "icon"));
								ti.setText(getString(jObjUserLevel, "text"));
								rud.setLevel(ti);
							}
							rud.setPhoto(getString(jObjUser, "user_profile_img"));
							rud.setIntro(getString(jObjUser, "user_intro"));
							rud.setPostCount(getInt(jObjUser, "review_cnt"));

							rud.setReviewCount2(getInt(jObjUser, "favorite_cnt"));
							rud.setFollowingCount(getInt(jObjUser, "give_favorite_cnt"));
							rud.setFollowerCount(getInt(jObjUser, "follower_cnt"));
							rud.setFollower(getBoolean(jObjUser, "my_follow"));
							rud.setOrderDate(getString(jObjUser, "order_dtm"));

						}

						ur.add(rud);

					}
				}
				lr.setReviews(ur);

				return lr;
			}
		} catch (Exception e) {
			Toast.makeText(context, context.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
			return null;
		}

	}


	/**
	 * This never returns null; each failed precondition yields an empty list. Items are added in a
	 * fixed order: user_profile, brain_produce, area_tag_produce, menu, then user_ban and
	 * user_report for other users' profiles only.
	 */
	public ArrayList<UserProfileItem> getUserProfileWrapperDataList( JSONObject pRootJSONObject, boolean pIsMyProfile) throws Exception {

		ArrayList<UserProfileItem> wrapperArr = new ArrayList<UserProfileItem>();
		if(pRootJSONObject == null) {
			return wrapperArr;
		}

		if(getInt(pRootJSONObject, "result_code") < 100) {
			return wrapperArr;
		}

		JSONObject jObjResultData = getJsonObject(pRootJSONObject, "result_data");
		if(jObjResultData == null) {
			return wrapperArr;
		}
		
		JSONObject jObjData = getJsonObject(jObjResultData, "data");
		if(jObjData == null) {
			return wrapperArr;
		}

		UserProfile pUserProfile = getUserProfileData(jObjData);


		if(pUserProfile != null) {
			wrapperArr.add(new UserProfileItem( "user_profile", pUserProfile));
		}

		String name = getString(jObjData,"user_nm");


		// The brain and area hints read strings through mContext, so mContext must be set before
		// this method is called.
		JSONObject jObjBrainInfo = getJsonObject(jObjData, "brain_info");
		if(jObjBrainInfo != null) {
			ArrayList<String> brainTagArr = new ArrayList<String>();

			String displayType = "";
			if(!jObjBrainInfo.isNull("display_type")) {
				displayType = getString(jObjBrainInfo,"display_type");
			}

			JSONArray jArrKeywordList = getJsonArray(jObjBrainInfo, "keyword_list");
			if(jArrKeywordList != null) {
				for(int i = 0; i < jArrKeywordList.length(); i++) {
					if(jArrKeywordList.isNull(i)) continue;
					String keyword = jArrKeywordList.getString(i);
					if(keyword.isEmpty()) continue;
					// Only keywords shorter than 7 characters become brain tags. Longer ones are
					// dropped, not truncated.
					if(keyword.length() >= 7) continue;
					brainTagArr.add(keyword);
				}
			}

			if(!brainTagArr.isEmpty()) {


				String firstBrainKeyword = brainTagArr.get(0);

				// This cannot go out of range, because every entry in brainTagArr is non-empty.
				// The isEmpty check above must stay ahead of this line.
				char lastLetter = firstBrainKeyword.charAt(firstBrainKeyword.length() - 1);
				boolean hasJongSung = false;
				boolean isHangul = ('가' <= lastLetter && lastLetter <= '\uD7AF');
				if(isHangul) {
					// Hangul syllables start at U+AC00 and each initial-medial pair has 28
					// final-consonant slots, so a remainder of 0 means no final consonant. For
					// example '각' (U+AC01) gives 1, and '가' gives 0.
					char jongSung = (char)((lastLetter - 0xAC00) % 28);
					if(jongSung != 0) {
						hasJongSung = true;
					}
				}
				String brainHintMessage = "";

				// Math.random() is below 1, so checker is 0, 1 or 2 and the default case is never
				// reached. The message variant differs between calls for the same data.
				int checker = (int) (Math.random() * 3);

				switch(checker) {
					case 0:
						brainHintMessage = mContext.getString(2131951714, firstBrainKeyword);
						break;
					case 1:	// 두번째
						// The hint text depends on whether the keyword ends in a Hangul syllable
						// and, if so, whether that syllable has a final consonant. This picks the
						// matching string for each case.
						if(!isHangul) {
							brainHintMessage = mContext.getString(2131951717, firstBrainKeyword);
						} else if(hasJongSung) {
							brainHintMessage = mContext.getString(2131951716, firstBrainKeyword);
						} else {
							brainHintMessage = mContext.getString(2131951715, firstBrainKeyword);
						}
						break;
					case 2:	// 세번째
						brainHintMessage = mContext.getString(2131951718, firstBrainKeyword);
						break;
					default:
						break;
				}

				UserProfileBrainStructureData brainStructureData = new UserProfileBrainStructureData(name, brainHintMessage, displayType, brainTagArr, pIsMyProfile);

				wrapperArr.add(new UserProfileItem( "brain_produce", brainStructureData));

			}
		}

		JSONObject jObjAreaInfo = getJsonObject(jObjData, "area_info");
		if(jObjAreaInfo != null) {
			ArrayList<String> areaTagArr = new ArrayList<String>();

			JSONArray jArrKeywordList = getJsonArray(jObjAreaInfo, "keyword_list");
			if(jArrKeywordList != null) {
				for(int i = 0; i < jArrKeywordList.length(); i++) {
					if(jArrKeywordList.isNull(i)) continue;
					String keyword = jArrKeywordList.getString(i);
					if(keyword.isEmpty()) continue;
					// Area tags use a tighter limit than brain tags: only keywords under 6
					// characters are kept.
					if(keyword.length() >= 6) continue;
					areaTagArr.add(keyword);
				}
			}

			if(!areaTagArr.isEmpty()) {

				String areaHintMessage = "";
				String firstAreaKeyword = areaTagArr.get(0);

				// checker is 0 or 1, so one of the two area hint strings is picked at random.
				int checker = (int) (Math.random() * 2);

				switch(checker) {
					case 0:	// 첫번째
						areaHintMessage = mContext.getString(2131951662, firstAreaKeyword);
						break;
					case 1:	// 두번째
						areaHintMessage = mContext.getString(2131951663, firstAreaKeyword);
						break;
					default:
						break;
				}

				UserProfileAreaTagData areaTagData = new UserProfileAreaTagData( name, areaHintMessage, areaTagArr, pIsMyProfile);

				wrapperArr.add(new UserProfileItem( "area_tag_produce", areaTagData));

			}
		}


		UserProfileMenuData userProfileMenuData = new UserProfileMenuData( pUserProfile.getBookmarkCount(), pUserProfile.getVisitCount(), pUserProfile.getScrapCount(), pIsMyProfile);

		wrapperArr.add(new UserProfileItem( "menu", userProfileMenuData));

		if(!pIsMyProfile) {
			boolean isBanned = false;
			if(!jObjData.isNull("ban_flag")) {
				// Only a ban_flag of exactly 1 counts as banned. Null, absent or any other value
				// means not banned.
				isBanned = (getInt(jObjData,"ban_flag") == 1);
			}

			UserProfileBanData menuBanData = new UserProfileBanData( isBanned);

			wrapperArr.add(new UserProfileItem( "user_ban", menuBanData));

			wrapperArr.add(new UserProfileItem( "user_report", new Object()));
		}


		return wrapperArr;


	}

	/**
	 * 버킷추가 성공 응답 파싱
	 * @param pRootJSONObject result_code, result_data(total_cnt, add_id, list[]) 포함 JSON
	 * @return BucketFolderAddData. JSON이 null이거나 result_code < 100이거나 result_data가 없으면 null. list는 v_bfid, name, type, color, rest_cnt, pin_flag, formatted_enter_date 파싱.
	 * @throws Exception JSON 파싱 예외
	 */
	public BucketFolderAddData parseBucketFolderAddResponse(JSONObject pRootJSONObject) throws Exception {
		if(pRootJSONObject == null) {
			return null;
		}
		if(getInt(pRootJSONObject, "result_code") < 100) {
			return null;
		}
		JSONObject jObjResultData = getJsonObject(pRootJSONObject, "result_data");
		if(jObjResultData == null) {
			return null;
		}

		int totalCnt = 0;
		// Missing total_cnt or add_id fall back to 0 and "" rather than failing the parse.
		if(!jObjResultData.isNull("total_cnt")) {
			totalCnt = getInt(jObjResultData, "total_cnt");
		}
		String addId = "";
		if(!jObjResultData.isNull("add_id")) {
			addId = getString(jObjResultData, "add_id");
		}

		ArrayList<BucketFolderData> folders = new ArrayList<>();
		JSONArray jArrList = getJsonArray(jObjResultData, "list");
		if(jArrList != null) {
			for(int i = 0; i < jArrList.length(); i++) {
				if(jArrList.isNull(i)) {
					continue;
				}
				JSONObject jObjList = jArrList.getJSONObject(i);
				if(jObjList == null) {
					continue;
				}

				String vBfid = !jObjList.isNull("v_bfid") ? getString(jObjList, "v_bfid") : "";
				String name = !jObjList.isNull("name") ? getString(jObjList, "name") : "";
				String type = !jObjList.isNull("type") ? getString(jObjList, "type") : "";
				// A missing color becomes -1 and missing counts become 0. Entries without a name
				// are dropped before the type is checked.
				int color = !jObjList.isNull("color") ? getInt(jObjList, "color") : -1;
				int restCnt = !jObjList.isNull("rest_cnt") ? getInt(jObjList, "rest_cnt") : 0;
				int pinFlag = !jObjList.isNull("pin_flag") ? getInt(jObjList, "pin_flag") : 0;
				String formattedEnterDate = !jObjList.isNull("formatted_enter_date") ? getString(jObjList, "formatted_enter_date") : "";

				if(name.isEmpty()) {
					continue;
				}

				// type falls back to "" when missing, which lands in the default branch and is
				// excluded.
				switch(type) {
					case "wishlist":
						// v_bfid가 비어있으면 고정 ID "wishlist" 부여
						folders.add(new BucketFolderData(BucketFolderType.WISHLIST,
								vBfid.isEmpty() ? "wishlist" : vBfid,
								name, color, restCnt, pinFlag, ""));
						break;
					case "likelist":
						// v_bfid가 비어있으면 고정 ID "likelist" 부여
						folders.add(new BucketFolderData(BucketFolderType.LIKELIST,
								vBfid.isEmpty() ? "likelist" : vBfid,
								name, color, restCnt, pinFlag, ""));
						break;
					// Unlike wishlist and likelist, a custom folder gets no fallback ID. A custom
					// entry without v_bfid is dropped, and only custom folders keep
					// formatted_enter_date.
					case "custom":
						if(!vBfid.isEmpty()) {
							// custom은 서버에서 내려온 v_bfid만 id로 사용
							folders.add(new BucketFolderData(BucketFolderType.CUSTOM,
									vBfid, name, color, restCnt, pinFlag, formattedEnterDate));
						}
						break;
					default:
						// 알 수 없는 type은 제외
						break;
				}
			}
		}
		return new BucketFolderAddData(totalCnt, addId, folders);
	}

}
