package com.zenrarix.android.common.util;

import recommend.data.RecommendCurationData;
import recommend.data.RecommendData;
import recommend.data.RecommendHeaderData;
import recommend.data.RecommendRestaurantData;
import app.search.SelectedDistrictData;
import app.image.ReviewImageData;
import feed.FeedCheckInData;

import android.content.Context;

import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.feature.common.base.data.UriInfo;
import com.zenrarix.android.feature.common.bucket.data.BucketItem;
import com.zenrarix.android.feature.common.bucket.data.BucketListResult;
import com.zenrarix.android.feature.mydaco.data.AreaTagData;
import com.zenrarix.android.feature.mydaco.data.BrainStructureData;
import com.zenrarix.android.feature.mydaco.data.MyDacoEntry;
import com.zenrarix.android.feature.mydaco.data.MyDacoGroup;
import com.zenrarix.android.feature.mydaco.data.MyDacoPushSettingItem;
import com.zenrarix.android.feature.mydaco.data.MyDacoReferralCode;
import com.zenrarix.android.feature.mydaco.data.PushSettingData;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds view data objects from server JSON. mContext must be non-null before the title-building
 * parsers run, since they format their titles through it.
 */
public class JSONParserUtil {

	Context mContext;

	/**
	 * My DaCo - brain structure data fetching
	 */
	private BrainStructureData getMyDacoBrainStructureData(JSONObject jObjBrainStructure){
		
		String type = "BRAIN", title = "", displayType = "";
		int produceFlag = 0;
		ArrayList<String> keywordList = new ArrayList<String>();
		
		displayType = jObjBrainStructure.isNull("display_type") ? "" : getString(jObjBrainStructure, "display_type");
		produceFlag = jObjBrainStructure.isNull("produce_flag") ? 0 : getInt(jObjBrainStructure, "produce_flag");
		
		JSONArray jArrKeywordList = getJsonArray(jObjBrainStructure, "keyword_list");
		
		if (jArrKeywordList != null) {
			int keywordListLength = jArrKeywordList.length();
			
			for (int j = 0; j < keywordListLength; j++) {
				if (!jArrKeywordList.isNull(j)) {
					try {
						String keyword = jArrKeywordList.getString(j);

						// Only keywords of 1 to 6 characters are kept. A non-string element throws
						// and is skipped without stopping the loop.
						if (!keyword.isEmpty() && keyword.length() < 7) {
							keywordList.add(keyword);
						}
					} catch (JSONException e) {
						//Keyword is not string
					}
				}
			}
		}

		// With no usable keyword, the title stays empty, but the object is still built with the
		// empty list.
		if (!keywordList.isEmpty()) {
			String firstKeyword = keywordList.get(0);

			// Hangul syllables: a non-zero remainder means the last syllable has a final consonant
			boolean isFinalExist = false;
			// The keyword filter above never lets an empty string through, so length() - 1 is
			// always a valid index.
			int lastCharNumber = firstKeyword.charAt(firstKeyword.length() - 1);
			boolean inUnicode = 0xac00 <= lastCharNumber && lastCharNumber <= 0xd7af;

			if (inUnicode) {
				// Each initial-and-vowel block has 28 syllables, the first with no final
				// consonant. For example, U+AC00 gives remainder 0 (no final) and U+AC01 gives
				// remainder 1 (final present), so the title picks the matching particle form.
				lastCharNumber = (lastCharNumber - 0xac00) % 28;
				isFinalExist = lastCharNumber != 0;
			}

			// Math.random() is in [0, 1), so this yields 0 to 3 and one of the four cases always
			// runs. The title can therefore differ between two parses of the same JSON.
			int randomTitle = (int) (Math.random() * 4);
			
			switch (randomTitle) {
				case 0:
					title = mContext.getString(2131951703, firstKeyword);
					break;
				case 1:
					title = mContext.getString(2131951704, firstKeyword);
					break;
				case 2:
					// A non-Hangul last character has its own string, because the final-consonant
					// test only has meaning for Hangul syllables.
					if (!inUnicode) {
						title = mContext.getString(2131951707, firstKeyword);
					} else if (isFinalExist) {
						title = mContext.getString(2131951706, firstKeyword);
					} else {
						title = mContext.getString(2131951705, firstKeyword);
					}
					break;
				case 3:
					if (!inUnicode) {
						title = mContext.getString(2131951710, firstKeyword);
					} else if (isFinalExist) {
						title = mContext.getString(2131951709, firstKeyword);
					} else {
						title = mContext.getString(2131951708, firstKeyword);
					}
					break;
			}
		}
		
		BrainStructureData brainStructureInfo = new BrainStructureData(type, title, displayType, keywordList, produceFlag);
		return brainStructureInfo;
	}
	
	/**
	 * My DaCo - area tag data fetching
	 */
	private AreaTagData getMyDacoAreaTagData(JSONObject jObjAreaTag){
		
		String type = "AREA", title = "";
		int produceFlag = 0;
		ArrayList<String> keywordList = new ArrayList<String>();

		produceFlag = jObjAreaTag.isNull("produce_flag") ? 0 : getInt(jObjAreaTag, "produce_flag");
		
		JSONArray jArrKeywordList = getJsonArray(jObjAreaTag, "keyword_list");
		
		if (jArrKeywordList != null) {
			int keywordListLength = jArrKeywordList.length();
			
			for (int j = 0; j < keywordListLength; j++) {
				if (!jArrKeywordList.isNull(j)) {
					try {
						String keyword = jArrKeywordList.getString(j);

						// Area keywords are limited to 1 to 5 characters, one less than
						// brain-structure keywords.
						if (!keyword.isEmpty() && keyword.length() < 6) {
							keywordList.add(keyword);
						}
					} catch (JSONException e) {
						//Keyword is not string
					}
				}
			}
		}
		
		if (!keywordList.isEmpty()) {
			String firstKeyword = keywordList.get(0);
			
			// Yields 0 to 2, matching the three cases below.
			int randomTitle = (int) (Math.random() * 3);
			
			switch (randomTitle) {
				case 0:
					title = mContext.getString(2131951656, firstKeyword);
					break;
				case 1:
					title = mContext.getString(2131951657, firstKeyword);
					break;
				case 2:
					title = mContext.getString(2131951658, firstKeyword);
					break;
			}
		}
		
		AreaTagData areaTagInfo = new AreaTagData(type, title, keywordList, produceFlag);
		return areaTagInfo;
	}
	
	/**
	 * My DaCo - push setting data fetching
	 */
	private PushSettingData getMyDacoPushSettingData(JSONObject jObjPushSetting){
		
		String title = "", dataTitle = "", type = "", desc = "";
		boolean flag = false;

		PushSettingData pushSettingInfo = new PushSettingData();

		title = jObjPushSetting.isNull("title") ? "" : getString(jObjPushSetting, "title");
		pushSettingInfo.setTitle(title);
		pushSettingInfo.setType("PUSH_SETTING");

		try {
			// A missing or non-array data key throws and is caught below. The title and type set
			// above are kept, with an empty item list.
			JSONArray jArrData = jObjPushSetting.getJSONArray("data");

			if (jArrData != null) {
				int dataLength = jArrData.length();

				for (int j = 0; j < dataLength; j++) {
					if (!jArrData.isNull(j)) {
						// A non-object element throws and ends the loop; items added before it
						// stay in the list.
						JSONObject jObjData = jArrData.getJSONObject(j);

						dataTitle = jObjData.isNull("title") ? "" : getString(jObjData, "title");
						type = jObjData.isNull("type") ? "" : getString(jObjData, "type");
						desc = jObjData.isNull("desc") ? "" : getString(jObjData, "desc");
						// Only an integer value of exactly 1 turns the flag on; a missing key or
						// any other number leaves it off.
						flag = jObjData.isNull("flag") ? false : getInt(jObjData, "flag") == 1;

						if (type.equals("follow") || type.equals("follower")) {
							// "follow" becomes "follows" and "follower" becomes "followers"; other
							// types pass through unchanged.
							type += "s";
						}

						pushSettingInfo.getPushSettingItemListValue().add(new MyDacoPushSettingItem(dataTitle, type, desc, flag));
					}
				}
			}
		} catch (Exception e) {
			// error parsing data
		}

		return pushSettingInfo;
	}
	
	/**
	 * My DaCo - referral code data fetching
	 */
	private MyDacoReferralCode getReferralCodeData(JSONObject jObjReferralCode){

		try {
			String title = "", referralCode = "", point = "";

			title = jObjReferralCode.isNull("title") ? "" : getString(jObjReferralCode, "title");
			// A missing point defaults to "0", not empty, unlike the other fields.
			point = jObjReferralCode.isNull("point") ? "0" : getString(jObjReferralCode, "point");
			referralCode = jObjReferralCode.isNull("data") ? "" : getString(jObjReferralCode, "data");

			MyDacoReferralCode myDacoReferralCode = new MyDacoReferralCode(title, point, referralCode);
			return myDacoReferralCode;
		}
		catch (Exception e) {
			// error parsing data
		}

		// Null is returned only when parsing throws.
		return null;
	}
	
	/**
	 * My DaCo - data fetching
	 */
	private MyDacoGroup getMyDacoData(JSONObject jObjMyDaco){
		MyDacoGroup myDacoInfo = new MyDacoGroup();
		ArrayList<MyDacoEntry> entries = new ArrayList<MyDacoEntry>();
		
		JSONArray jArrData = getJsonArray(jObjMyDaco, "data");

		if (jArrData != null) {
			int dataLength = jArrData.length();

			// When data is missing or empty, title, counts, items and link are never set, and the
			// group comes back with its defaults.
			if (dataLength > 0) {
				for (int j = 0; j < dataLength; j++) {
					// A malformed entry is skipped alone, so one bad element does not drop the
					// rest of the group.
					try {
						JSONObject jObjData = jArrData.getJSONObject(j);

						MyDacoEntry myDacoEntryInfo = new MyDacoEntry();
						myDacoEntryInfo.setTitle(getString(jObjData, "text"));
						myDacoEntryInfo.setCount(getInt(jObjData, "cnt"));
						myDacoEntryInfo.setScheme(getString(jObjData, "link_scheme"));
						myDacoEntryInfo.setQuery(getString(jObjData, "link_query"));

						// Entries whose title exactly equals this literal are left out of the
						// group.
						if (!myDacoEntryInfo.getTitle().equals("좋아요한 맛집")) {
							entries.add(myDacoEntryInfo);
						}
					} catch (Exception e) {
						// skip a malformed entry
					}
				}

				myDacoInfo.setTitle(getString(jObjMyDaco, "title"));
				myDacoInfo.setDataCnt(getInt(jObjMyDaco, "data_cnt"));
				myDacoInfo.setMaxCnt(getInt(jObjMyDaco, "max_cnt"));
				myDacoInfo.setItems(entries);

				JSONObject jObjMoreLink = getJsonObject(jObjMyDaco, "more_link");

				if (jObjMoreLink != null) {
					UriInfo uriInfo = new UriInfo();
					uriInfo.setScheme(getString(jObjMoreLink, "link_scheme"));
					uriInfo.setQuery(getString(jObjMoreLink, "link_query"));

					myDacoInfo.setUri(uriInfo);
				}
			}
		}
		
		return myDacoInfo;
	}
	
	/**
	 * My DaCo - bucket data fetching
	 */
	private BucketListResult getBucketPage(JSONObject jObjBucket){
		BucketListResult bucketListResult = new BucketListResult();
		ArrayList<BucketItem> entries = new ArrayList<BucketItem>();

		try {

			JSONArray jArrData = getJsonArray(jObjBucket, "data");
			
			if (jArrData != null) {
				int dataLength = jArrData.length();
				
				if (dataLength > 0) {
					for (int j = 0; j < dataLength; j++) {
						// A non-object element throws here, and the catch below turns the whole
						// bucket page into null, unlike the per-entry skip in the group parser.
						JSONObject jObjData = jArrData.getJSONObject(j);
						
						BucketItem bucketInfo = new BucketItem();
						bucketInfo.setId(getString(jObjData, "v_bid"));
						bucketInfo.setTitle(getString(jObjData, "title"));
						bucketInfo.setDesc(getString(jObjData, "desc"));
						bucketInfo.setImage(getString(jObjData, "img"));
						bucketInfo.setDate(getString(jObjData, "dt"));
						bucketInfo.setScheme(getString(jObjData, "link_scheme"));
						bucketInfo.setQuery(getString(jObjData, "link_query"));
						
						entries.add(bucketInfo);
					}
				}
			}

			// The empty message and more link are read even when data is empty, so the page can
			// show its empty state.
			bucketListResult.setEmptyMessage(getEmptymessage(getJsonObject(jObjBucket, "empty_msg")));

			JSONObject jObjMoreLink = getJsonObject(jObjBucket, "more_link");

			if (jObjMoreLink != null) {
				UriInfo uriInfo = new UriInfo();
				uriInfo.setScheme(getString(jObjMoreLink, "link_scheme"));
				uriInfo.setQuery(getString(jObjMoreLink, "link_query"));

				bucketListResult.setUri(uriInfo);
			}
			
			bucketListResult.setTitle(getString(jObjBucket, "title"));
			bucketListResult.setMaxCnt(getInt(jObjBucket, "max_cnt"));
			bucketListResult.setDataCnt(getInt(jObjBucket, "data_cnt"));
			bucketListResult.setBucketItems(entries);
		}
		catch (Exception e){
			// error parsing data
			return null;
		}
		
		return bucketListResult;
	}

	private FeedCheckInData getCheckInfo(JSONObject jObjCheckInInfo, String name) {
		try {
			String v_uid, ci_id, v_ciid;
			String check_in_memo, check_in_anonymous_yn;
			String check_in_dt;
			String v_rvid;
			ArrayList<ReviewImageData> checkInImageData = new ArrayList<ReviewImageData>();
			String type,origin,thumb,middle,width, height, user_nm, user_profile_img, reg_dt;

			v_uid = jObjCheckInInfo.isNull("v_uid") ? "" : getString(jObjCheckInInfo, "v_uid");
			ci_id = jObjCheckInInfo.isNull("ci_id") ? "" : getString(jObjCheckInInfo, "ci_id");
			check_in_memo = jObjCheckInInfo.isNull("check_in_memo") ? "" : getString(jObjCheckInInfo, "check_in_memo");
			// The boolean is carried as "true" or "false" text and parsed back when the object is
			// built. A missing or null value ends as false.
			check_in_anonymous_yn = jObjCheckInInfo.isNull("check_in_anonymous_yn") ? "false" : getBoolean(jObjCheckInInfo, "check_in_anonymous_yn") + "";
			check_in_dt = jObjCheckInInfo.isNull("check_in_dt") ? "" : getString(jObjCheckInInfo, "check_in_dt");
			v_rvid = jObjCheckInInfo.isNull("v_rvid") ? "" : getString(jObjCheckInInfo, "v_rvid");
			v_ciid = jObjCheckInInfo.isNull("v_ciid") ? "" : getString(jObjCheckInInfo, "v_ciid");
			JSONArray jArrCheckInImage = getJsonArray(jObjCheckInInfo, "check_in_img");

			// an image's user name carries over to the following images and to the check-in itself
			user_nm = name;

			if(jArrCheckInImage != null) {
				for (int j = 0; j < jArrCheckInImage.length(); j++) {
					if(!jArrCheckInImage.isNull(j)) {
						JSONObject jObjCheckInImage = jArrCheckInImage.getJSONObject(j);
						type = jObjCheckInImage.isNull("type") ? "" : getString(jObjCheckInImage, "type");
						origin = jObjCheckInImage.isNull("origin") ? "" : getString(jObjCheckInImage, "origin");
						thumb = jObjCheckInImage.isNull("thumb") ? "" : getString(jObjCheckInImage, "thumb");
						middle = jObjCheckInImage.isNull("middle") ? "" : getString(jObjCheckInImage, "middle");
						width = jObjCheckInImage.isNull("width") ? "" : getString(jObjCheckInImage, "width");
						height = jObjCheckInImage.isNull("height") ? "" : getString(jObjCheckInImage, "height");
						if (!jObjCheckInImage.isNull("user_nm")) {
							user_nm = getString(jObjCheckInImage, "user_nm");
						}
						user_profile_img = jObjCheckInImage.isNull("user_profile_img") ? "" : getString(jObjCheckInImage, "user_profile_img");
						reg_dt = jObjCheckInImage.isNull("reg_dt") ? "" : getString(jObjCheckInImage, "reg_dt");

						ReviewImageData reviewImageData = new ReviewImageData(type, origin, thumb, middle, width, height, user_nm, user_profile_img, reg_dt, v_rvid, v_ciid);
						checkInImageData.add(reviewImageData);
					}
				}
			}

			int check_in_favorite_cnt = jObjCheckInInfo.isNull("check_in_favorite_cnt") ? 0 : getInt(jObjCheckInInfo, "check_in_favorite_cnt");
			String check_in_favorite_last_nm = jObjCheckInInfo.isNull("check_in_favorite_last_nm") ? "" : getString(jObjCheckInInfo, "check_in_favorite_last_nm");
			String check_in_favorite_last_v_uid = jObjCheckInInfo.isNull("check_in_favorite_last_v_uid") ? "" : getString(jObjCheckInInfo, "check_in_favorite_last_v_uid");
			String my_favorites = jObjCheckInInfo.isNull("my_favorites") ? "" : getString(jObjCheckInInfo, "my_favorites");
			String v_rid = jObjCheckInInfo.isNull("v_rid") ? "" : getString(jObjCheckInInfo, "v_rid");
			String rest_nm = jObjCheckInInfo.isNull("rest_nm") ? "" : getString(jObjCheckInInfo, "rest_nm");
			String rest_img = jObjCheckInInfo.isNull("rest_img") ? "" : getString(jObjCheckInInfo, "rest_img");
			String rest_area = jObjCheckInInfo.isNull("rest_area") ? "" : getString(jObjCheckInInfo, "rest_area");
			String has_bucket_flag = jObjCheckInInfo.isNull("has_bucket_flag") ? "" : getString(jObjCheckInInfo, "has_bucket_flag");

			FeedCheckInData feedCheckInData = new FeedCheckInData(v_uid, ci_id, v_ciid, check_in_memo, Boolean.parseBoolean(check_in_anonymous_yn), check_in_dt, checkInImageData, 0, check_in_favorite_cnt, check_in_favorite_last_nm, check_in_favorite_last_v_uid, my_favorites, v_rid, rest_nm, rest_img, rest_area, user_nm, has_bucket_flag);
			return feedCheckInData;
		}
		catch (Exception e){
			// Any parse failure drops the whole check-in, so callers get null rather than a
			// partial object.
			return null;
		}
	}

	private RecommendHeaderData getHeaderData(JSONObject jObjCheckInInfo, ArrayList<RecommendData> recommendDataList) {
		DiningSession diningSession = DiningSession.getInstance(mContext);

		ArrayList<String> nearKeywordList = new ArrayList<String>();
		ArrayList<String> regionKeywordList = new ArrayList<String>();
		ArrayList<String> locationList = new ArrayList<String>();
		ArrayList<String> images = new ArrayList<String>();

		String userName = "";
		// The user name is filled only when the session is logged in; otherwise it stays empty.
		if(diningSession.getIS_LOGIN()) {
			userName = diningSession.getNAME();
		}

		String userLocationId = !jObjCheckInInfo.isNull("location") ? getString(jObjCheckInInfo, "location") : "";
		String userLocation = !jObjCheckInInfo.isNull("current_region") ? getString(jObjCheckInInfo, "current_region") : "null";
		String currentRegion = !jObjCheckInInfo.isNull("full_location") ? getString(jObjCheckInInfo, "full_location") : "";
		String currentRegionKeyword= !jObjCheckInInfo.isNull("region_main_keyword") ? getString(jObjCheckInInfo, "region_main_keyword") : "";
		try {
			if(!jObjCheckInInfo.isNull("near_keyword")) {
				// When near_keyword is present, this literal is always the first entry, ahead of
				// the server's keywords.
				nearKeywordList.add("맛집");
				JSONArray jArrLocationList = getJsonArray(jObjCheckInInfo, "near_keyword");
				for(int j=0; j<jArrLocationList.length(); j++) {
					String location = jArrLocationList.getString(j);
					nearKeywordList.add(location);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ULog.e("JSONError", "Error parsing near_keywords", e);
		}

		try {
			if(!jObjCheckInInfo.isNull("region_keyword")) {
				JSONArray jArrRegionKeywordList = getJsonArray(jObjCheckInInfo, "region_keyword");
				for(int j=0; j<jArrRegionKeywordList.length(); j++) {
					String location = jArrRegionKeywordList.getString(j);
					regionKeywordList.add(location);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ULog.e("JSONError", "Error parsing region_keyword", e);
		}

		try {
			if(!jObjCheckInInfo.isNull("near_location")) {
				JSONArray jArrLocationDetailList = getJsonArray(jObjCheckInInfo, "near_location");
				for(int j=0; j<jArrLocationDetailList.length(); j++) {
					String location = jArrLocationDetailList.getString(j);
					locationList.add(location);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ULog.e("JSONError", "Error parsing region_keyword", e);
		}

		SelectedDistrictData selectedDistrictData = null;
		// For "A+B", superKeyword is "B" and currentRegion becomes "AB", flagged as a super
		// district. Without "+", the region is kept as is and not flagged.
		if(currentRegion.contains("+")){
			String superKeyword = currentRegion.split("\\+")[1];
			currentRegion = currentRegion.replace("+", "");
			 selectedDistrictData = new SelectedDistrictData(currentRegion, 0,0,0, superKeyword,true);
		}
		else{
			selectedDistrictData = new SelectedDistrictData(currentRegion, 0,0,0, "",false);
		}

		// Images come from the first curation item whose restaurant list is non-empty; later
		// curations add nothing once one has filled the list.
		if(!recommendDataList.isEmpty()){
			if (diningSession.getIS_LOGIN()) {
				for(RecommendData recommendData : recommendDataList) {
					if (recommendData.getData() instanceof RecommendCurationData){
						ArrayList<RecommendRestaurantData> header_restaurantDataList =  ((RecommendCurationData)recommendData.getData()).getRestaurantList();
						for(RecommendRestaurantData data : header_restaurantDataList)
							images.add(data.getRestImg());

						if(!images.isEmpty()){
							break;
						}
					}
				}
			}
			else{
				for(RecommendData recommendData : recommendDataList) {
					if (recommendData.getData() instanceof RecommendCurationData){
						ArrayList<RecommendRestaurantData> header_restaurantDataList =  ((RecommendCurationData)recommendData.getData()).getRestaurantList();
						for(RecommendRestaurantData data : header_restaurantDataList)
							images.add(data.getRestImg());

						if(!images.isEmpty()){
							break;
						}
					}
				}
			}
		}

		RecommendHeaderData recommendHeaderData = new RecommendHeaderData(userName, userLocationId, userLocation, "", selectedDistrictData, images, 0, nearKeywordList, regionKeywordList, locationList, currentRegionKeyword);
		return recommendHeaderData;
	}

	private ArrayList<RecommendRestaurantData> getRestList(JSONArray jArrDataDetail) throws Exception{
		// A null array yields an empty list, so this never returns null.
		if(jArrDataDetail == null) return new ArrayList<RecommendRestaurantData>();

		ArrayList<RecommendRestaurantData> restList = new ArrayList<RecommendRestaurantData>();
		for(int i=0; i<jArrDataDetail.length(); i++){
			if(!jArrDataDetail.isNull(i)){
				JSONObject jObjRest = jArrDataDetail.getJSONObject(i);

				if(jObjRest != null){
					String v_rid, rest_nm, rest_img;
					float user_score;
					int r_score;
					String distance;

					v_rid = !jObjRest.isNull("v_rid") ? getString(jObjRest, "v_rid") : "";
					rest_nm = !jObjRest.isNull("rest_nm") ? getString(jObjRest, "rest_nm") : "";
					rest_img = !jObjRest.isNull("rest_img") ? getString(jObjRest, "rest_img") : "";
					// Missing numeric fields default to 0, and missing text fields default to
					// empty strings.
					user_score = !jObjRest.isNull("user_score") ? getFloat(jObjRest, "user_score") : 0.0f;
					r_score = !jObjRest.isNull("r_score") ? getInt(jObjRest, "r_score") : 0;
					distance = !jObjRest.isNull("distance") ? getString(jObjRest, "distance") : "";

					restList.add(new RecommendRestaurantData(v_rid, rest_nm, rest_img, user_score, r_score, distance));
				}
			}
		}
		return restList;
	}
}
