package com.zenrarix.android.common.util;

import android.content.Context;
import com.zenrarix.android.feature.bucket.data.BucketFolderData;
import com.zenrarix.android.feature.bucket.data.BucketFolderType;
import com.zenrarix.android.feature.bucket.util.BucketNameManager;
import com.zenrarix.android.feature.mydaco.data.BucketFolderListData2;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the JSON key names used by the server responses and helpers that turn parsed objects into
 * app data. Keys before KEY_RESULT_CODE are static; the rest are instance fields and need an
 * object to reach.
 */
public class JSONParserUtil {
	public static final String KEY_TYPE = "type";
	public static final String KEY_DATA = "data";
	public static final String KEY_TITLE = "title";
	public static final String KEY_TOTAL = "total";
	public static final String KEY_MAXCOUNT = "max_cnt";
	public static final String KEY_DATACOUNT = "data_cnt";
	public static final String KEY_LIST = "list";
	public static final String KEY_TOTALCNT = "total_cnt";
	public static final String KEY_TEXT = "text";
	public static final String KEY_TOTALPAGE = "total_page";
	public static final String KEY_LINKSCHEME = "link_scheme";
	public static final String KEY_LINKQUERY = "link_query";
	private final String TYPE_PAGE_HOME = "HOME";
	private final String TYPE_PAGE_MYDACO = "MYDACO";
	/**
	 * Several instance keys share a wire string with other keys, such as "text", "list", "count"
	 * and "data_cnt". Changing one constant leaves the others alone, so check every key that reads
	 * the same field.
	 */
	public final String KEY_RESULT_CODE = "result_code";
	public final String KEY_RESULT_DATA = "result_data";
	public final String KEY_DATAITEM_TEXT = "text";
	public final String KEY_VRID = "v_rid";
	public final String KEY_RESTNM = "rest_nm";
	public final String KEY_RN = "rn";
	public final String KEY_RESTCATEGORY = "rest_category";
	public final String KEY_CATEGORY = "category";
	public final String KEY_RESTAREA = "rest_area";
	public final String KEY_AREA= "area";
	public final String KEY_RESTIMG = "rest_img";
	public final String KEY_RESTSCORE = "rest_score";
	public final String KEY_RESTLAT = "rest_lat";
	public final String KEY_RESTLNG = "rest_lng";
	public final String KEY_RESTDISTANCE = "rest_distance";
	public final String KEY_BTNINFO = "btn_info";
	public final String KEY_MORELINK = "more_link";
	public final String KEY_VBID = "v_bid";
	public final String KEY_SUBTITLE = "sub_title";
	public final String KEY_DT = "dt";
	public final String KEY_IMG = "img";
	public final String KEY_IMAGE = "image";
	public final String KEY_REVIEWINFO = "review_info";
	public final String KEY_USERINFO = "user_info";
	public final String KEY_VUID = "v_uid";
	public final String KEY_USERVUID = "user_v_uid";
	public final String KEY_USERNM = "user_nm";
	public final String KEY_USERLEVEL = "user_level";
	public final String KEY_CD = "cd";
	public final String KEY_COLOR = "color";
	public final String KEY_ICON = "icon";
	public final String KEY_USERPROFILEIMG = "user_profile_img";
	public final String KEY_REVIEWCNT = "review_cnt";
	public final String KEY_REVIEW = "review";
	public final String KEY_FAVORITESCNT = "favorite_cnt";
	public final String KEY_FAVORITES = "favorites";
	public final String KEY_FOLLOWERCNT = "follower_cnt";
	//review
	public final String KEY_RVID = "rv_id";
	public final String KEY_REVIEWDT = "review_dt";
	public final String KEY_REVIEWTOTALSCORE = "review_total_score";
	public final String KEY_REVIEWTASTESCORE = "review_taste_score";
	public final String KEY_REVIEWPRICESCORE = "review_price_score";
	public final String KEY_REVIEWSERVICESCORE = "review_service_score";
	public final String KEY_REVIEWCONT = "review_cont";
	public final String KEY_REVIEWKEYWORD = "review_keyword";
	public final String KEY_REVIEWIMG = "review_img";
	public final String KEY_ORIGIN = "origin";
	public final String KEY_THUMB = "thumb";
	public final String KEY_REVIEWTHUMB = "review_thumb";
	public final String KEY_REVIEWFAVORITECNT = "review_favorite_cnt";
	public final String KEY_REVIEWFAVORITELASTNM = "review_favorite_last_nm";
	public final String KEY_REVIEWFAVORITELASTVUID = "review_favorite_last_v_uid";
	public final String KEY_MYSCORE = "my_score";
	public final String KEY_MYFAVORITES = "my_favorites";
	public final String KEY_MYFOLLOW = "my_follow";
	public final String KEY_USERINTRO = "user_intro";
	public final String KEY_USERMEMO = "user_memo";
	public final String KEY_FOLLOWINGCNT = "following_cnt";
	public final String KEY_GIVEFAVORITECNT = "give_favorite_cnt";
	public final String KEY_POINT = "point";
	public final String KEY_CNT = "cnt";
	public final String KEY_DESC = "desc";
	public final String KEY_EMPTYMSG = "empty_msg";
	public final String KEY_CONT = "cont";
	public final String KEY_CHECKED = "checked";
	public final String KEY_TOTALY = "total_y";
	public final String KEY_LASTVUID = "last_v_uid";
	public final String KEY_LASTNM = "last_nm";
	public final String KEY_REGDTM = "reg_dtm";
	public final String KEY_REGDT = "reg_dt";
	public final String KEY_ORDERDTM = "order_dtm";
	public final String KEY_CUSTOMDATE = "custom_date";
	public final String KEY_SCOREINFO = "score_info";
	public final String KEY_KEYWORD = "keyword";
	public final String KEY_KEYWORD_TEXT = "text";
	public final String KEY_KEYWORD_LIST = "list";
	public final String KEY_KEYWORD_SPLIT_COUNT_LIST = "split_count_list";
	public final String KEY_KEYWORD_COUNT = "count";
	public final String KEY_AVERAGE = "average";
	public final String KEY_STATUS = "status";
	public final String KEY_DETAIL = "detail";
	public final String KEY_TASTE = "taste";
	public final String KEY_SERVICE = "service";
	public final String KEY_PRICE = "price";
	public final String KEY_REVIEWTOTAL = "review_total";
	public final String KEY_SCORE5 = "score5";
	public final String KEY_SCORE4_5 = "score4_5";
	public final String KEY_SCORE4 = "score4";
	public final String KEY_SCORE3_5 = "score3_5";
	public final String KEY_SCORE3 = "score3";
	public final String KEY_SCORE2 = "score2";
	public final String KEY_SCORE1 = "score1";
	public final String KEY_TASTEINFO = "taste_info";
	public final String KEY_PRICEINFO = "price_info";
	public final String KEY_SERVICEINFO = "service_info";
	public final String KEY_GOOD = "good";
	public final String KEY_NORMAL = "normal";
	public final String KEY_BAD = "bad";
	public final String KEY_PERCENT = "percent";
	public final String KEY_INFOTEXT = "info_text";
	public final String KEY_MEMO = "memo";
	//reply
	public final String KEY_REPLYINFO = "reply_info";
	public final String KEY_REPLYID = "reply_id";
	public final String KEY_REPLYCOMMENT = "reply_comment";
	public final String KEY_REPLYPARTNER = "reply_partner";
	public final String KEY_REPLYDT = "reply_dt";
	public final String KEY_BLINDFLAG = "blind_flag";
	public final String KEY_CHECKINID = "check_in_id";
	public final String KEY_PHOTO = "photo";
	public final String KEY_MENU = "menu";
	public final String KEY_ID = "id";
	public final String KEY_MAINFLAG = "main_flag";
	public final String KEY_CHECKININFO = "check_in_info";
	public final String KEY_CHECKINMEMO = "check_in_memo";
	public final String KEY_CHECKINANONYMOUSYN = "check_in_anonymous_yn";
	public final String KEY_CHECKINDT = "check_in_dt";
	public final String KEY_CHECKINIMG = "check_in_img";
	//feed_info
	public final String KEY_FEEDINFO = "feed_info";
	public final String KEY_FEEDID = "feed_id";
	public final String KEY_FEEDTYPE = "feed_type";
	public final String KEY_FEEDTITLE = "feed_title";
	public final String KEY_FEEDCONT = "feed_cont";
	public final String KEY_FEEDCOUNT = "feed_count";
	public final String KEY_FEEDDT = "feed_dt";
	public final String KEY_FEEDPROFILEIMG = "feed_profile_img";
	public final String KEY_DATACNT = "data_cnt";
	public final String KEY_SCORE = "score";
	public final String KEY_ANONYMOUSYN = "anonymous_yn";
	public final String KEY_MIDDLE = "middle";
	public final String KEY_WIDTH = "width";
	public final String KEY_HEIGHT = "height";
	public final String KEY_DATE = "date";
	public final String KEY_CHECKINIMGFLAG = "check_in_img_flag";
	public final String KEY_CHECKINMEMOFLAG = "check_in_memo_flag";
	public final String KEY_CHECKINFAVORITECNT = "check_in_favorite_cnt";
	public final String KEY_CHECKINFAVORITELASTNM = "check_in_favorite_last_nm";
	public final String KEY_CHECKINFAVORITELASTVUID = "check_in_favorite_last_v_uid";
	public final String KEY_CHECKINCNT = "check_in_cnt";
	public final String KEY_HEADER = "header";
	public final String KEY_COUNT = "count";
	public final String KEY_PAGE = "page";
	public final String KEY_CHUNK = "chunk";
	public final String KEY_BODY = "body";
	public final String KEY_LATITUDE = "latitude";
	public final String KEY_LONGITUE = "longitute";
	public final String KEY_ADDRESS = "address";
	public final String KEY_PHONE = "phone";
	public final String KEY_RIMAGE = "r_image";
	public final String KEY_NOREVIEWS = "noreviews";
	public final String KEY_ISNEW = "is_new";
	public final String KEY_ISDELIVERY = "is_delivery";
	public final String KEY_TFBR = "tfbr";
	public final String KEY_ISMPOINT = "is_mpoint";
	public final String KEY_REVIEWCOUNT = "review_count";
	public final String KEY_FVRDATA = "fvr_data";
	public final String KEY_ISFVR = "isFvr";
	public final String KEY_WMPCOUNT = "wmp_count";
	public final String KEY_BANNERCOUNT = "banner_count";
	public final String KEY_BADGE = "badge";
	public final String KEY_ISEVENT = "is_event";
	public final String KEY_ISFOODFLY = "is_foodfly";
	public final String KEY_IS100YEARS = "is_100years";
	//event
	public final String KEY_EVENT = "event";
	public final String KEY_DISTANCE = "distance";
	public final String KEY_ADD = "add";
	public final String KEY_USE = "use";
	Context mContext;
	/**
	 * A new instance starts with the HOME page type. The MYDACO constant is the only other page
	 * type declared here.
	 */
	String strPageType = TYPE_PAGE_HOME;

	public JSONParserUtil() {
		super();
	}

	//====UTIL================================================================================================
	private boolean checkFeedType(String pFeedType) {
		// The match is exact and case-sensitive against each FeedType's value. The result is false
		// when no enum value matches, and a new FeedType counts as soon as it is added to the
		// enum.
		boolean bResult = false;
		FeedType[] arrFeedType = FeedType.values();
		for(int i=0; i<arrFeedType.length; i++) {
			FeedType eNum = arrFeedType[i];
			String strFeedValue = FeedType.getValue(eNum);
			if(strFeedValue.equals(pFeedType)) {
				bResult = true;
				break;
			}
		}
		return bResult;
	}

	/**
	 * Returns null in two cases: when total_rest_cnt is missing or 0, and when any parse step
	 * throws. In both cases folders already parsed are thrown away, so callers must handle null
	 * rather than an empty list.
	 */
	private BucketFolderListData2 getBucketFolderData(JSONObject jObjBucketFolder) {
		BucketFolderListData2 folderListData2 = null;
		try {
			// FolderListData - title
			String strFolderTitle = "";
			if(!jObjBucketFolder.isNull("title")) {
				strFolderTitle = getString(jObjBucketFolder, "title");
			}
			// FolderListData - max_cnt
			int nFolderMaxCount = 5;
			if(!jObjBucketFolder.isNull("max_cnt")) {
				nFolderMaxCount = getInt(jObjBucketFolder, "max_cnt");
			}
			// FolderListData - data_cnt
			int nFolderDataCount = 0;
			if(!jObjBucketFolder.isNull("data_cnt")) {
				nFolderDataCount = getInt(jObjBucketFolder, "data_cnt");
			}
			// FolderListData - total_cnt
			int nFolderTotalCount = 0;
			if(!jObjBucketFolder.isNull("total_cnt")) {
				nFolderTotalCount = getInt(jObjBucketFolder, "total_cnt");
			}
			// FolderListData - total_rest_cnt
			int nTotalRestCount = 0;
			if(!jObjBucketFolder.isNull("total_rest_cnt")) {
				nTotalRestCount = getInt(jObjBucketFolder, "total_rest_cnt");
			}
			ArrayList<BucketFolderData> arrFolder = new ArrayList<BucketFolderData>();
			JSONArray arrFolderData = getJsonArray(jObjBucketFolder, KEY_DATA);
			if(arrFolderData!=null) {
				// The "all" entry is added only when a data array exists, and it is always at
				// index 0. It takes color 0, pin flag 1 and the folder-wide total_rest_cnt, not a
				// sum of the folders' rest_cnt values. For example, two folders with 3 and 4
				// places and total_rest_cnt 6 give "all" a count of 6.
				arrFolder.add(0, new BucketFolderData(BucketFolderType.ALL, "all", "전체", 0, nTotalRestCount, 1, ""));
				for(int i=0; i<arrFolderData.length(); i++) {
					if(!arrFolderData.isNull(i)) {
						JSONObject jObjFolderData = arrFolderData.getJSONObject(i);
						if(jObjFolderData!=null) {
							//FolderData - v_bfid
							String strFolderData_VBFID = "";
							if(!jObjFolderData.isNull("v_bfid")) {
								strFolderData_VBFID = getString(jObjFolderData, "v_bfid");
							}
							//FolderData - name
							String strFolderData_Name = "";
							if(!jObjFolderData.isNull("name")) {
								strFolderData_Name = getString(jObjFolderData, "name");
							}
							//FolderData - type
							String strFolderData_Type = "";
							if(!jObjFolderData.isNull("type")) {
								strFolderData_Type = getString(jObjFolderData, "type");
							}
							//FolderData - color
							int nFolderData_Color = -1;
							if(!jObjFolderData.isNull("color")) {
								nFolderData_Color = getInt(jObjFolderData, "color");
							}
							//FolderData - rest_cnt
							int nFolderData_RestCount = 0;
							if(!jObjFolderData.isNull("rest_cnt")) {
								nFolderData_RestCount = getInt(jObjFolderData, "rest_cnt");
							}
							//FolderData - pin_flag
							int nFolderData_PinFlag = 0;
							if(!jObjFolderData.isNull("pin_flag")) {
								nFolderData_PinFlag = getInt(jObjFolderData, "pin_flag");
							}
							//FolderData - formatted_enter_date
							String strFolderData_FormattedEnterDate = "";
							if(!jObjFolderData.isNull("formatted_enter_date")) {
								strFolderData_FormattedEnterDate = getString(jObjFolderData, "formatted_enter_date");
							}
							// Entries with an empty v_bfid or name are skipped entirely. A missing
							// field is read as "", so it is skipped too.
							if(!strFolderData_VBFID.isEmpty() && !strFolderData_Name.isEmpty()) {
								// The name is registered before the type is checked. Folders with
								// an unknown type are dropped from the list, but their names are
								// still added to BucketNameManager. Names registered before a
								// later exception also stay registered.
								BucketNameManager.INSTANCE.addBucketFolderName(strFolderData_Name);
								// Only the three known type strings produce entries, and only
								// custom folders keep formatted_enter_date. The match is exact and
								// case-sensitive, so any other value is silently left out of the
								// list.
								switch(strFolderData_Type) {
									case "wishlist":
										arrFolder.add(new BucketFolderData(BucketFolderType.WISHLIST, strFolderData_VBFID, strFolderData_Name, nFolderData_Color, nFolderData_RestCount, nFolderData_PinFlag, ""));
										break;
									case "likelist":
										arrFolder.add(new BucketFolderData(BucketFolderType.LIKELIST, strFolderData_VBFID, strFolderData_Name, nFolderData_Color, nFolderData_RestCount, nFolderData_PinFlag, ""));
										break;
									case "custom":
										arrFolder.add(new BucketFolderData(BucketFolderType.CUSTOM, strFolderData_VBFID, strFolderData_Name, nFolderData_Color, nFolderData_RestCount, nFolderData_PinFlag, strFolderData_FormattedEnterDate));
										break;
									default:
										//do nothing
										break;
								}
							}
						}
					}
				}
			}
			// The object is built only when total_rest_cnt is non-zero. An account with folders
			// but no saved places therefore gets null, even though the folders themselves were
			// parsed.
			if(nTotalRestCount!=0) {
				folderListData2 = new BucketFolderListData2(strFolderTitle, nFolderMaxCount, nFolderDataCount, nFolderTotalCount, arrFolder);
			}
		} catch(Exception e) {
			//do nothing
		}
		// A swallowed exception also lands here with null. A malformed element anywhere in the
		// data array loses the whole result, not just that entry.
		return folderListData2;
	}

}
