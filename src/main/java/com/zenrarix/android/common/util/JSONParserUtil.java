package com.zenrarix.android.common.util;

import android.content.Context;
import com.zenrarix.android.feature.bucket.data.BucketFolderData;
import com.zenrarix.android.feature.bucket.data.BucketFolderType;
import com.zenrarix.android.feature.bucket.util.BucketNameManager;
import com.zenrarix.android.feature.mydaco.data.MyDacoBucketFolderData;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import recommend.data.RecommendCurationData;
import recommend.data.RecommendData;
import recommend.data.RecommendHeaderData;
import recommend.data.RecommendRestaurantData;
import app.search.SelectedDistrictData;
import app.image.ReviewImageData;
import feed.FeedCheckInData;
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
import org.json.JSONException;
import app.search.UserLevel;
import app.review.FeedAspectData;
import app.review.ReviewInfo;
import app.review.ReviewUserInfoData;
import com.zenrarix.android.feature.common.DialogInfo;
import com.zenrarix.android.feature.common.user.data.UserLevelInfo;
import com.zenrarix.android.feature.common.user.data.UserProfile;
import com.zenrarix.android.feature.common.today.data.TodayPage;
import com.zenrarix.android.feature.mydaco.data.MyDacoInfo;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurantGroup;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import androidx.annotation.Nullable;
import com.zenrarix.android.feature.checkinlist.data.CheckinInfo;
import com.zenrarix.android.feature.checkinlist.data.CheckinItem;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;
import com.zenrarix.android.feature.common.review.data.user_info.UserInfo;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import checkin.CheckInFormData;
import favorite.FavoriteItem;
import feed.FeedBanData;
import feed.FeedData;
import feed.FeedInfoData;
import app.image.ImageInfoData;
import app.image.UploadImageData;
import app.search.DistrictData;
import app.search.RestAutoCompleteData;
import app.search.TotalSearchKtData;
import app.search.TotalSearchKtKeywordAutoCompleteData;
import feed.FeedFollowData;
import android.widget.Toast;
import com.zenrarix.android.common.util.parsers.list.BucketListParser;
import com.zenrarix.android.feature.common.ad.data.AdData;
import com.zenrarix.android.feature.common.ad.data.AdLog;
import app.search.RestaurantData;
import app.search.RestaurantReview;
import app.main.MainDataItem;
import scorestat.ScoreInfo;
import keyword.KeywordData;
import keyword.SplitCountList;
import com.zenrarix.android.R;
import com.zenrarix.android.feature.common.data.user.ReviewFavData;
import com.zenrarix.android.feature.common.data.user.ReviewFavItemData;
import com.zenrarix.android.feature.common.review.data.ReviewData;
import com.zenrarix.android.feature.common.review.data.ReviewListData;
import com.zenrarix.android.feature.common.review.data.ReviewScoreData;
import com.zenrarix.android.feature.common.review.data.score.ScoreData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import kotlin.Pair;
import app.review.data.KeywordInfoData;
import app.review.data.MenuData;
import app.review.data.MenuInfoData;
import app.review.data.PointInfoData;
import app.review.data.ReviewWriteCommentInfoData;
import app.review.data.ReviewWriteFormData;
import app.review.data.ScoreInfoData;
import com.zenrarix.android.feature.shopprofile.data.PhotoData;
import com.zenrarix.android.feature.shopprofile.data.PhotoType;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoData;
import com.zenrarix.android.feature.shopprofile.data.RestItem;
import com.zenrarix.android.feature.shopprofile.data.RestTab;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar;
import app.search.TotalSearchFilterData;
import app.search.TotalSearchKtFilterData;
import app.search.TotalSearchKtFilterGroupData;
import app.search.TotalSearchKtMapData;
import app.search.TotalSearchKtPoiSectionData;
import app.search.PoiSubSectionData;
import map.MapMarker;
import model.UserProfileAreaTagData;
import model.UserProfileBanData;
import model.UserProfileBrainStructureData;
import profiledata.UserProfileItem;
import model.UserProfileMenuData;
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderAddData;
import com.zenrarix.android.feature.common.review.data.ReviewUserData;
import com.zenrarix.android.feature.common.user.data.UserReviewList;
import com.zenrarix.android.feature.bucket.data.BucketFolderListCountData;
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData;
import com.zenrarix.android.feature.bucket.rest.data.BucketRestDataWrapper;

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
	private MyDacoBucketFolderData getBucketFolderData(JSONObject jObjBucketFolder) {
		MyDacoBucketFolderData folderListData2 = null;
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
				folderListData2 = new MyDacoBucketFolderData(strFolderTitle, nFolderMaxCount, nFolderDataCount, nFolderTotalCount, arrFolder);
			}
		} catch(Exception e) {
			//do nothing
		}
		// A swallowed exception also lands here with null. A malformed element anywhere in the
		// data array loses the whole result, not just that entry.
		return folderListData2;
	}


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
					title = mContext.getString(R.string.curation_title_random_1, firstKeyword);
					break;
				case 1:
					title = mContext.getString(R.string.curation_title_random_2, firstKeyword);
					break;
				case 2:
					// A non-Hangul last character has its own string, because the final-consonant
					// test only has meaning for Hangul syllables.
					if (!inUnicode) {
						title = mContext.getString(R.string.curation_title_random_5, firstKeyword);
					} else if (isFinalExist) {
						title = mContext.getString(R.string.curation_title_random_4, firstKeyword);
					} else {
						title = mContext.getString(R.string.curation_title_random_3, firstKeyword);
					}
					break;
				case 3:
					if (!inUnicode) {
						title = mContext.getString(R.string.curation_title_random_8, firstKeyword);
					} else if (isFinalExist) {
						title = mContext.getString(R.string.curation_title_random_7, firstKeyword);
					} else {
						title = mContext.getString(R.string.curation_title_random_6, firstKeyword);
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
					title = mContext.getString(R.string.curation_title_keyword_1, firstKeyword);
					break;
				case 1:
					title = mContext.getString(R.string.curation_title_keyword_2, firstKeyword);
					break;
				case 2:
					title = mContext.getString(R.string.curation_title_keyword_3, firstKeyword);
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

						pushSettingInfo.getPushSettingItemList().add(new MyDacoPushSettingItem(dataTitle, type, desc, flag));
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
				myDacoInfo.setTotalCount(getInt(jObjMyDaco, "data_cnt"));
				myDacoInfo.setLimit(getInt(jObjMyDaco, "max_cnt"));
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
			bucketListResult.setItems(getEmptymessage(getJsonObject(jObjBucket, "empty_msg")));

			JSONObject jObjMoreLink = getJsonObject(jObjBucket, "more_link");

			if (jObjMoreLink != null) {
				UriInfo uriInfo = new UriInfo();
				uriInfo.setScheme(getString(jObjMoreLink, "link_scheme"));
				uriInfo.setQuery(getString(jObjMoreLink, "link_query"));

				bucketListResult.setUri(uriInfo);
			}
			
			bucketListResult.setTitle(getString(jObjBucket, "title"));
			bucketListResult.setLimit(getInt(jObjBucket, "max_cnt"));
			bucketListResult.setTotalCount(getInt(jObjBucket, "data_cnt"));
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
						ArrayList<RecommendRestaurantData> header_restaurantDataList =  ((RecommendCurationData)recommendData.getData()).getRestList();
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
						ArrayList<RecommendRestaurantData> header_restaurantDataList =  ((RecommendCurationData)recommendData.getData()).getRestList();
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



    /**
     * Builds a ReviewInfo from one review object. Every key is optional, and a missing or null key
     * keeps the default above. rInfo is only assigned at the very end, so any exception during
     * parsing returns null rather than a half-filled review.
     */
    private ReviewInfo getReviewInfo(JSONObject jObjReviewInfo, String userNm, String userProfileImg) {
        ReviewInfo rInfo = null;
        String strVUid = "";
        String strVRvid = "";
        String strRvId = "";
        String strReviewDt = "";
        String strReviewRealDt = "";
        float fReviewScore = 0f;
        String strReviewTasteScore = "";
        String strReviewPriceScore = "";
        String strReviewServiceScore = "";
        String strReviewCleanScore = "";
        String strReviewCont = "";
        ArrayList<String> pictureKeywordList = new ArrayList<>();
        ArrayList<ReviewImageData> rImgItems = new ArrayList<>();
        ArrayList<String> orderMenuList = new ArrayList<>();
        int iReviewFavoriteCnt = 0;
        String strReviewFavoriteLastNm = "";
        String strReviewFavoriteLastVUid = "";
        String strMyScore = "";
        String strMyFavoriteFlag = "";
        String strVRid = "";
        String strRestName = "";
        String strRestImg = "";
        String strRestArea = "";
        String strRestDist = "";
        String strHasBucketFlag = "";
        int iDingcoFlag = 0;
        String checkInCnt = "";
        int reviewCnt = 0;
        String strAspectContents = "";
        ArrayList<FeedAspectData> aspectDataList = new ArrayList<>();

        try {

            if (!jObjReviewInfo.isNull("v_uid")) {
                strVUid = getString(jObjReviewInfo, "v_uid");

            }
            if (!jObjReviewInfo.isNull("v_rvid")) {
                strVRvid = getString(jObjReviewInfo, "v_rvid");
            }
            if (!jObjReviewInfo.isNull("rv_id")) {
                strRvId = getString(jObjReviewInfo, "rv_id");
            }
            if (!jObjReviewInfo.isNull("review_dt")) {
                strReviewDt = getString(jObjReviewInfo, "review_dt");
            }
            if (!jObjReviewInfo.isNull("review_real_dt")) {
                strReviewRealDt = getString(jObjReviewInfo, "review_real_dt");
            }
            if (!jObjReviewInfo.isNull("review_total_score")) {
                fReviewScore = getFloat(jObjReviewInfo, "review_total_score");
            }
            // A score of "-" is still stored in its own field but left out of the per-aspect
            // summary. The summary is built as "label:score&" in the order of these blocks: taste,
            // price, service, clean. For example, taste 4, price "-", service 5 gives "맛:4&응대:5&",
            // keeping the trailing "&".
            if (!jObjReviewInfo.isNull("review_taste_score")) {
                strReviewTasteScore = getString(jObjReviewInfo, "review_taste_score");
                if (!Objects.equals(strReviewTasteScore, "-")) {
                    strAspectContents += "맛:" + strReviewTasteScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("review_price_score")) {
                strReviewPriceScore = getString(jObjReviewInfo, "review_price_score");
                if (!Objects.equals(strReviewPriceScore, "-")) {
                    strAspectContents += "가격:" + strReviewPriceScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("review_service_score")) {
                strReviewServiceScore = getString(jObjReviewInfo, "review_service_score");
                if (!Objects.equals(strReviewServiceScore, "-")) {
                    strAspectContents += "응대:" + strReviewServiceScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("review_cont")) {
                strReviewCont = getString(jObjReviewInfo, "review_cont");
            }
            if (!jObjReviewInfo.isNull("review_clean_score")) {
                strReviewCleanScore = getString(jObjReviewInfo, "review_clean_score");
                if (!Objects.equals(strReviewCleanScore, "-")) {
                    strAspectContents += "위생:" + strReviewCleanScore + "&";
                }
            }
            if (!jObjReviewInfo.isNull("check_in_cnt")) {
                checkInCnt = getString(jObjReviewInfo, "check_in_cnt");
            }
            if (!jObjReviewInfo.isNull("review_cnt")) {
                reviewCnt = getInt(jObjReviewInfo, "review_cnt");
            }
            // Holds the same v_rvid as strVRvid. Every image of this review is tagged with it and
            // with v_ciid.
            String strAuthorPictureVRvid = "";
            if (!jObjReviewInfo.isNull("v_rvid")) {
                strAuthorPictureVRvid = getString(jObjReviewInfo, "v_rvid");
            }
            String strVCiid = "";
            if (!jObjReviewInfo.isNull("v_ciid")) {
                strVCiid = getString(jObjReviewInfo, "v_ciid");
            }

            // The score summary is added first, so it comes before the menu, keyword and question
            // entries in aspectDataList.
            if (!strAspectContents.equals("")) {
                aspectDataList.add(new FeedAspectData("항목별 평점", strAspectContents));
            }

            /* 주문한 메뉴 */
            JSONArray jArrOrderMenu = getJsonArray(jObjReviewInfo, "order_menu");
            if (jArrOrderMenu != null) {

                for (int i = 0; i < jArrOrderMenu.length(); i++) {

                    if (jArrOrderMenu.isNull(i)) {
                        continue;
                    }
                    String menu = jArrOrderMenu.getString(i);
                    orderMenuList.add(menu);
                }
            }

            if (!orderMenuList.isEmpty()) {
                // Four U+2004 (three-per-em) spaces lead the text, and items are joined with a
                // bare comma. For example, ["A","B"] gives four spaces then "A,B".
                String s = "\u2004\u2004\u2004\u2004" + String.join(",", orderMenuList);
                aspectDataList.add(new FeedAspectData("주문한 메뉴", s));
            }


            /*키워드 항목*/
            final JSONArray jsonArrayReviewKeyword = getJsonArray(jObjReviewInfo, "review_keyword");
            if (jsonArrayReviewKeyword != null) {
                for (int i = 0; i < jsonArrayReviewKeyword.length(); i++) {
                    if (jsonArrayReviewKeyword.isNull(i)) {
                        continue;
                    }
                    String keyword = jsonArrayReviewKeyword.getString(i);
                    pictureKeywordList.add(keyword);
                }
            }

            // The same keyword list is also passed to ReviewInfo on its own, besides this joined
            // entry.
            if (!pictureKeywordList.isEmpty()) {
                String s = "\u2004\u2004\u2004\u2004" + String.join(",", pictureKeywordList);
                aspectDataList.add(new FeedAspectData("키워드", s));
            }
            final JSONArray jsonArrayAspectKeyword = getJsonArray(jObjReviewInfo, "aspect_list");
            if (jsonArrayAspectKeyword != null) {
                for (int i = 0; i < jsonArrayAspectKeyword.length(); i++) {
                    if (jsonArrayAspectKeyword.isNull(i)) {
                        continue;
                    }

                    // getJSONObject throws for an element that is not an object. That aborts the
                    // whole review, which then comes back as null.
                    JSONObject jObjTmp = jsonArrayAspectKeyword.getJSONObject(i);
                    String question = "";
                    String answer_text = "";

                    if (!jObjTmp.isNull("question")) {
                        question = getString(jObjTmp, "question");


                    }
                    if (!jObjTmp.isNull("answer_text")) {
                        answer_text = getString(jObjTmp, "answer_text");

                    }
                    if (question.isEmpty() || answer_text.isEmpty()) {
                        continue;
                    }
                    aspectDataList.add(new FeedAspectData(question, answer_text));
                }
            }

            /** 리뷰 이미지 */
            // image author and profile image fall back to the given ones and carry over between images
            String strImgUser = userNm;
            String strUserProfileImage = userProfileImg;
            JSONArray jArrReviewImg = getJsonArray(jObjReviewInfo, "review_img");
            if (jArrReviewImg != null) {
                for (int i = 0; i < jArrReviewImg.length(); i++) {
                    if (jArrReviewImg.isNull(i)) {
                        continue;
                    }

                    JSONObject jObjReviewImgData = jArrReviewImg.getJSONObject(i);
                    String strImgType = "";
                    String strImgUrlOrigin = "";
                    String strImgUrlThum = "";
                    String strImgUrlMiddle = "";
                    String strImgWidth = "";
                    String strImgHeight = "";
                    String strImgRegDt = "";

                    if (!jObjReviewImgData.isNull("type")) {
                        strImgType = getString(jObjReviewImgData, "type");
                    }

                    if (!jObjReviewImgData.isNull("origin")) {
                        strImgUrlOrigin = getString(jObjReviewImgData, "origin");
                    }

                    if (!jObjReviewImgData.isNull("thumb")) {
                        strImgUrlThum = getString(jObjReviewImgData, "thumb");
                    }

                    if (!jObjReviewImgData.isNull("middle")) {
                        strImgUrlMiddle = getString(jObjReviewImgData, "middle");
                    }

                    if (!jObjReviewImgData.isNull("width")) {
                        strImgWidth = getString(jObjReviewImgData, "width");
                    }
                    if (!jObjReviewImgData.isNull("height")) {
                        strImgHeight = getString(jObjReviewImgData, "height");
                    }
                    if (!jObjReviewImgData.isNull("user_nm")) {
                        strImgUser = getString(jObjReviewImgData, "user_nm");
                    }
                    if (!jObjReviewImgData.isNull("user_profile_img")) {
                        strUserProfileImage = getString(jObjReviewImgData, "user_profile_img");
                    }
                    if (!jObjReviewImgData.isNull("reg_dt")) {
                        strImgRegDt = getString(jObjReviewImgData, "reg_dt");
                    }
                    rImgItems.add(new ReviewImageData(strImgType, strImgUrlOrigin, strImgUrlThum, strImgUrlMiddle, strImgWidth, strImgHeight, strImgUser, strUserProfileImage, strImgRegDt, strAuthorPictureVRvid, strVCiid));

                }
            }
            if (!jObjReviewInfo.isNull("review_favorite_cnt")) {
                iReviewFavoriteCnt = getInt(jObjReviewInfo, "review_favorite_cnt");
            }
            if (!jObjReviewInfo.isNull("review_favorite_last_nm")) {
                strReviewFavoriteLastNm = getString(jObjReviewInfo, "review_favorite_last_nm");
            }
            if (!jObjReviewInfo.isNull("review_favorite_last_v_uid")) {
                strReviewFavoriteLastVUid = getString(jObjReviewInfo, "review_favorite_last_v_uid");
            }
            if (!jObjReviewInfo.isNull("my_score")) {
                strMyScore = getString(jObjReviewInfo, "my_score");
            }
            if (!jObjReviewInfo.isNull("my_favorites")) {
                strMyFavoriteFlag = getString(jObjReviewInfo, "my_favorites");
            }
            if (!jObjReviewInfo.isNull("v_rid")) {
                strVRid = getString(jObjReviewInfo, "v_rid");
            }
            if (!jObjReviewInfo.isNull("rest_nm")) {
                strRestName = getString(jObjReviewInfo, "rest_nm");
            }
            if (!jObjReviewInfo.isNull("rest_img")) {
                strRestImg = getString(jObjReviewInfo, "rest_img");
            }
            if (!jObjReviewInfo.isNull("rest_area")) {
                strRestArea = getString(jObjReviewInfo, "rest_area");
            }
            if (!jObjReviewInfo.isNull("rest_distance")) {
                strRestDist = getString(jObjReviewInfo, "rest_distance");
            }
            if (!jObjReviewInfo.isNull("has_bucket_flag")) {
                strHasBucketFlag = getString(jObjReviewInfo, "has_bucket_flag");
            }
            if (!jObjReviewInfo.isNull("dingco_flag")) {
                iDingcoFlag = getInt(jObjReviewInfo, "dingco_flag");
            }
            // strImgUser passed here is the user_nm of the last image that had one, or userNm when
            // no image set it.
            rInfo = new ReviewInfo(strVUid, strVRvid, strRvId, strReviewDt, strReviewRealDt
                    , fReviewScore, strReviewTasteScore, strReviewPriceScore
                    , strReviewServiceScore, strReviewCleanScore, strReviewCont
                    , pictureKeywordList, rImgItems, 0, iReviewFavoriteCnt, strReviewFavoriteLastNm
                    , strReviewFavoriteLastVUid, strMyScore, strMyFavoriteFlag, strVRid
                    , strRestName, strRestImg, strRestArea, strRestDist, orderMenuList, strImgUser, strHasBucketFlag, iDingcoFlag, aspectDataList, checkInCnt, reviewCnt);
        } catch (Exception e) {
        }

        return rInfo;
    }


    /**
     * Groups come back with the server's "type". Only a group whose type is empty gets dataType
     * instead.
     */
    private ArrayList<MyDacoRestaurantGroup> getSmallData(String dataType, JSONArray jArrData) {

        ArrayList<MyDacoRestaurantGroup> dataList = getSmallPage(jArrData);
        if (dataList == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getType().equals("")) {
                dataList.get(i).setType(dataType);
            }
        }
        return dataList;
    }


    /**
     * Turns the page's group array into MyDacoRestaurantGroup entries. Returns null for a null or
     * empty array, or when any exception occurs while parsing.
     */
    private ArrayList<MyDacoRestaurantGroup> getSmallPage(JSONArray jArrData) {
        try {
            if (jArrData == null || jArrData.length() == 0) {
                return null;
            }

            ArrayList<MyDacoRestaurantGroup> dataList = new ArrayList<MyDacoRestaurantGroup>();

            for (int i = 0; i < jArrData.length(); i++) {
                ArrayList<MyDacoRestaurant> items = new ArrayList<>();
                JSONObject jObj = jArrData.getJSONObject(i);
                MyDacoRestaurantGroup data = new MyDacoRestaurantGroup();

                String type = getString(jObj, "type");

                JSONArray jArr = getJsonArray(jObj, "data");
                if (jArr != null && jArr.length() > 0) {
                    for (int j = 0; j < jArr.length(); j++) {
                        JSONObject jObjItem = jArr.getJSONObject(j);

                        MyDacoRestaurant item = new MyDacoRestaurant();
                        item.setRestaurantId(getString(jObjItem, "v_rid"));
                        item.setName(getString(jObjItem, "rest_nm"));

                        JSONArray jArrCategory = getJsonArray(jObjItem, "rest_category");
                        String category = "";
                        // Categories are trimmed and joined with ", ". For example, [" Korean ",
                        // "BBQ"] gives "Korean, BBQ".
                        for (int k = 0; k < jArrCategory.length(); k++) {
                            if (!category.equals("")) {
                                category += ", ";
                            }

                            category += jArrCategory.getString(k).trim();
                        }
                        item.setCategory(category);

                        item.setArea(getString(jObjItem, "rest_area"));
                        item.setImageUrl(getString(jObjItem, "rest_img"));
                        item.setScore(getInt(jObjItem, "rest_score"));
                        item.setLat(getString(jObjItem, "rest_lat"));
                        item.setLng(getString(jObjItem, "rest_lng"));

                        item.setScheme(getString(jObjItem, "link_scheme"));
                        item.setQuery(getString(jObjItem, "link_query"));

                        JSONObject jObjInfo = getJsonObject(jObjItem, "btn_info");
                        if (jObjInfo != null) {
                            MyDacoInfo info = new MyDacoInfo();
                            info.setScheme(getString(jObjInfo, "link_scheme"));
                            info.setQuery(getString(jObjInfo, "link_query"));
                            info.setTitle(getString(jObjInfo, "text"));

                            item.setInfo(info);
                        }

                        items.add(item);
                    }

                    // Only groups with server data set max_cnt here. A kept group has it
                    // overwritten with the same value, or the adjusted one, further down.
                    data.setTotalCount(getInt(jObj, "data_cnt"));
                    data.setLimit(getInt(jObj, "max_cnt"));
                    data.setItems(items);

                } else {
                    // recently viewed restaurants are kept in the local database
                    if (type.equals("LATEST_SHOW_REST")) {
                        SQLUtil db = new SQLUtil(mContext);

                        ArrayList<MyDacoRestaurant> item = null;

                        try {
                            // If the local read fails, the whole page is dropped and null is
                            // returned, not just this group.
                            item = (ArrayList<MyDacoRestaurant>) db.selectAllData("view_profile", null);

                        } catch (Exception e) {
                            return null;
                        }

                        // A null result leaves the group with a count of 0 and null items.
                        if (item != null) {
                            data.setTotalCount(item.size());

                        } else {
                            data.setTotalCount(0);

                        }

                        data.setItems(item);
                    }
                }


                // Only HOME and MYDACO pages keep groups. HOME drops any group whose data count is
                // 0, and MYDACO keeps every group. For any other page type, the returned list
                // stays empty.
                if ((strPageType.equals("HOME") && data.getTotalCount() > 0) ||
                        strPageType.equals("MYDACO")) {
                    int maxCnt = getInt(jObj, "max_cnt");

                    // with fewer than three recently viewed items, allow one slot more than shown
                    if (type.equals("LATEST_SHOW_REST") && data.getItems3() != null) {
                        // With fewer than three entries, the cap becomes one more than the count.
                        // For example, 0 entries give 1 and 2 entries give 3. With three or more,
                        // the server's max_cnt stands.
                        if (data.getItems3().size() < 3)
                            maxCnt = data.getItems3().size() + 1;
                    }


                    data.setLimit(maxCnt);
                    data.setType(type);

                    data.setTitle(getString(jObj, "title"));

                    data.setItems(getEmptymessage(getJsonObject(jObj, "empty_msg")));

                    JSONObject jObjMore = getJsonObject(jObj, "more_link");
                    UriInfo uriInfo = new UriInfo();
                    uriInfo.setScheme(getString(jObjMore, "link_scheme"));
                    uriInfo.setQuery(getString(jObjMore, "link_query"));
                    data.setUri(uriInfo);

                    dataList.add(data);
                }

            }
            return dataList;
        } catch (Exception e) {

        }

        return null;

    }


/**
 * Returns null when jObjUserInf is null. Otherwise a ReviewUserInfoData is built from whichever
 * keys are present.
 */
private ReviewUserInfoData getUserInfo(JSONObject jObjUserInf) {
        ReviewUserInfoData rUserInfo = null;
        String v_uid = "";
        String user_nm = "";
        UserLevel userLevel = null;
        String user_profile_img = "";
        String user_intro = "";
        int review_cnt = 0;
        int favorite_rest_cnt = 0;
        int give_favorites_cnt = 0;
        int follower_cnt = 0;
        String my_follow = "";
        float avg_score = 0f;
        if (jObjUserInf != null) {
            if (!jObjUserInf.isNull("v_uid")) {
                v_uid = getString(jObjUserInf, "v_uid");
            }
            if (!jObjUserInf.isNull("user_nm")) {
                user_nm = getString(jObjUserInf, "user_nm");
            }


            String strCode = "";
            String strText = "";
            String strIcon = "";
            JSONObject jObjLevel = getJsonObject(jObjUserInf, "user_level");
            if (jObjLevel != null) {
                if (!jObjLevel.isNull("cd")) {

                    strCode = getString(jObjLevel, "cd");
                }
                if (!jObjLevel.isNull("text")) {
                    strText = getString(jObjLevel, "text");
                }
                if (!jObjLevel.isNull("icon")) {

                    strIcon = getString(jObjLevel, "icon");
                }
                userLevel = new UserLevel(strCode, strText, strIcon);


            } else {
                // older responses send the level as plain text only
                if (!jObjUserInf.isNull("user_level")) {

                    strText = getString(jObjUserInf, "user_level");

                }

                // Only these two level texts map to a code. Any other text leaves the code empty.
                // This fallback never has an icon.
                if (strText.equals("다코미식가")) {
                    strCode = "GOOD_TASTER";

                } else if (strText.equals("일반회원")) {
                    strCode = "NORMAL_TASTER";
                }
                userLevel = new UserLevel(strCode, strText, "");

            }


            if (!jObjUserInf.isNull("user_profile_img")) {
                user_profile_img = getString(jObjUserInf, "user_profile_img");
            }
            if (!jObjUserInf.isNull("user_intro")) {
                user_intro = getString(jObjUserInf, "user_intro");
            }
            if (!jObjUserInf.isNull("review_cnt")) {
                review_cnt = getInt(jObjUserInf, "review_cnt");
            }
            if (!jObjUserInf.isNull("give_favorites_cnt")) {
                give_favorites_cnt = getInt(jObjUserInf, "give_favorites_cnt");
            }
            if (!jObjUserInf.isNull("follower_cnt")) {
                follower_cnt = getInt(jObjUserInf, "follower_cnt");
            }
            if (!jObjUserInf.isNull("my_follow")) {
                my_follow = getString(jObjUserInf, "my_follow");
            }
            if (!jObjUserInf.isNull("avg_score")) {
                avg_score = getFloat(jObjUserInf, "avg_score");
            }
            // Both level branches assign userLevel, so it is never null here.
            rUserInfo = new ReviewUserInfoData(v_uid, user_nm, userLevel, user_profile_img, user_intro, review_cnt, favorite_rest_cnt, give_favorites_cnt, follower_cnt, my_follow, avg_score, userLevel.getText());
        }

        return rUserInfo;
    }


    /**
     * A null json yields an empty UserProfile, not null. Any exception while parsing yields null.
     */
    private UserProfile getUserProfileData(JSONObject json) {

        UserProfile profile = new UserProfile();

        if (json != null) {
            try {
                // A response with empty_msg fills only the message map. None of the profile fields
                // below are read in that case.
                if (json.has("empty_msg")) {
                    JSONObject emptyMessage = getJsonObject(json, "empty_msg");

                    Iterator<String> keys = emptyMessage.keys();

                    HashMap<String, DialogInfo> emptyMessages = new HashMap<>();

                    while (keys.hasNext()) {
                        String key = keys.next();

                        JSONObject message = getJsonObject(emptyMessage, key);

                        DialogInfo info = new DialogInfo();

                        // Each key of empty_msg becomes both the dialog type and its map key.
                        info.setType(key);
                        info.setTitle(getString(message, "title"));
                        info.setSubTitle(getString(message, "sub_title"));

                        emptyMessages.put(key, info);

                    }

                    profile.setMessages(emptyMessages);

                } else {
                    profile.setId(getString(json, "v_uid"));
                    profile.setPhoto(getString(json, "user_profile_img"));

                    profile.setName(getString(json, "user_nm"));
                    UserLevelInfo userLevelInfo = new UserLevelInfo();
                    JSONObject userLevel = getJsonObject(json, "user_level");
                    // Without a user_level object, the profile's level is left unset.
                    if (userLevel != null) {
                        userLevelInfo.setLevel(getString(userLevel, "cd"));
                        userLevelInfo.setText(getString(userLevel, "text"));
                        userLevelInfo.setIcon(getString(userLevel, "icon"));
                        profile.setLevel(userLevelInfo);
                    }
                    profile.setIntro(getString(json, "user_intro"));
                    profile.setMemo(getString(json, "user_memo"));

                    profile.setFollowerCount(getInt(json, "follower_cnt"));
                    profile.setFollowingCount(getInt(json, "following_cnt"));
                    profile.setGiveFavoriteCount(getInt(json, "give_favorite_cnt"));
                    profile.setPoint(getInt(json, "point"));

                    profile.setFollowing(getBoolean(json, "my_follow"));

                    profile.setFavoriteCount(getInt(json, "favorite_cnt"));
                    profile.setReviewCount(getInt(json, "review_cnt"));
                    profile.setCheckInCount(getInt(json, "check_in_cnt"));
                }
            } catch (Exception e) {
                return null;
            }
        }
        return profile;
    }


    /**
     * Builds a three-level region tree from result_data.district. A missing result_data or
     * district gives an empty list.
     */
    public ArrayList<DistrictData> getDistrictData(JSONObject jObjRoot) throws Exception {
        JSONObject jObjData = getJsonObject(jObjRoot, "result_data");
        if (jObjData == null) {
            return new ArrayList<>();
        }

        ArrayList<DistrictData> arrDist = new ArrayList<>();

        String distName;
        DistrictData dData;

        ArrayList<DistrictData> arrDistSub;
        DistrictData dDataSub;
        JSONObject jObjDistSub;

        ArrayList<DistrictData> arrDistSub2;
        DistrictData dDataSub2;
        String distNmTemp;

        JSONArray jArrDist = getJsonArray(jObjData, "district");
        if (jArrDist != null) {
            for (int i = 0; i < jArrDist.length(); i++) {
                if (jArrDist.isNull(i)) {
                    continue;
                }

                JSONObject jObjDist = jArrDist.getJSONObject(i);
                if (jObjDist == null) {
                    continue;
                }
                // Entries with a null name or null child are skipped entirely, so a region with no
                // child array never appears.
                if (jObjDist.isNull("name")) {
                    continue;
                }
                if (jObjDist.isNull("child")) {
                    continue;
                }

                distName = getString(jObjDist, "name");

                arrDistSub = new ArrayList<>();

                // Each child list starts with a "전체" entry at index 0, ahead of the names from the
                // server. Any code that maps positions back to server entries must allow for that
                // extra entry.
                dDataSub = new DistrictData("전체", new ArrayList<>(), false);
                arrDistSub.add(dDataSub);

                JSONArray jArrDistSub = getJsonArray(jObjDist, "child");
                for (int j = 0; j < jArrDistSub.length(); j++) {
                    if (jArrDistSub.isNull(j)) {
                        continue;
                    }

                    jObjDistSub = jArrDistSub.getJSONObject(j);
                    if (jObjDistSub == null) {
                        continue;
                    }
                    if (jObjDistSub.isNull("name")) {
                        continue;
                    }
                    if (jObjDistSub.isNull("child")) {
                        continue;
                    }

                    distNmTemp = getString(jObjDistSub, "name");

                    arrDistSub2 = new ArrayList<>();
                    dDataSub2 = new DistrictData("전체", new ArrayList<>(), false);
                    arrDistSub2.add(dDataSub2);

                    JSONArray jArrDistSub2 = getJsonArray(jObjDistSub, "child");
                    for (int k = 0; k < jArrDistSub2.length(); k++) {
                        if (jArrDistSub2.isNull(k)) {
                            continue;
                        }

                        String distNmTemp2 = jArrDistSub2.getString(k);
                        // A leading '+' sets the entry's flag to true and is stripped from the
                        // stored name, so "+X" is stored as "X" with the flag set. The same rule
                        // applies at all three levels.
                        if (distNmTemp2.charAt(0) == '+') {
                            dDataSub2 = new DistrictData(distNmTemp2.substring(1), new ArrayList<>(), true);
                            arrDistSub2.add(dDataSub2);
                        } else {
                            dDataSub2 = new DistrictData(distNmTemp2, new ArrayList<>(), false);
                            arrDistSub2.add(dDataSub2);
                        }
                    }

                    // A '+' name at this level is built with an empty child list. The third-level
                    // list gathered above is then not attached to it.
                    if (distNmTemp.charAt(0) == '+') {
                        dDataSub2 = new DistrictData(distNmTemp.substring(1), new ArrayList<>(), true);
                        arrDistSub.add(dDataSub2);
                    } else {
                        dDataSub2 = new DistrictData(distNmTemp, arrDistSub2, false);
                        arrDistSub.add(dDataSub2);
                    }
                }

                if (distName.charAt(0) == '+') {
                    dData = new DistrictData(distName.substring(1), arrDistSub, true);
                    arrDist.add(dData);
                } else {
                    dData = new DistrictData(distName, arrDistSub, false);
                    arrDist.add(dData);
                }
            }
        }

        return arrDist;
    }


    /**
     * Returns null for null input, a failed result code or missing result_data. Otherwise missing
     * text fields default to empty strings and anonymity to false.
     */
    public CheckInFormData getCheckInWriteFormData(final JSONObject bodyObject) throws Exception {
        if (bodyObject == null) {
            return null;
        }

        int resultCode = getInt(bodyObject, "result_code");
        // Codes below 100 count as a failed response, and null is returned instead of a form.
        if (resultCode < 100) {
            return null;
        }

        JSONObject objCicheckinData = getJsonObject(bodyObject, "result_data");
        if (objCicheckinData == null) {
            return null;
        }

        String strVRid = "";
        if (objCicheckinData.isNull("v_rid") == false) {
            strVRid = getString(objCicheckinData, "v_rid");
        }

        String strRestNm = "";
        if (objCicheckinData.isNull("rest_nm") == false) {
            strRestNm = getString(objCicheckinData, "rest_nm");
        }

        String strUserNm = "";
        if (objCicheckinData.isNull("user_nm") == false) {
            strUserNm = getString(objCicheckinData, "user_nm");
        }

        String strDesc = "";
        if (objCicheckinData.isNull("desc") == false) {
            strDesc = getString(objCicheckinData, "desc");
        }

        String strCheckinId = "";
        if (objCicheckinData.isNull("check_in_id") == false) {
            strCheckinId = getString(objCicheckinData, "check_in_id");
        }
        if (strCheckinId.equals("0")) {
            // "0" is treated as no check-in id
            strCheckinId = "";
        }

        String strMemo = "";
        if (objCicheckinData.isNull("memo") == false) {
            strMemo = getString(objCicheckinData, "memo");
        }

        boolean isAnonymous = false;
        if (objCicheckinData.isNull("anonymous_yn") == false) {
            isAnonymous = getBoolean(objCicheckinData, "anonymous_yn");
        }

        UploadImageData uploadImageData;
        ArrayList<UploadImageData> arrUploadImages;

        // 음식사진
        UploadImageData.ImageType imageType;
        String strId;
        String strFileName;
        String strImage;
        String strOrigin;
        String strThumb;
        String strMiddle;
        String strPhotoId;
        int originWidth;
        int originHeight;
        int width;
        int height;
        float lat;
        float lng;
        String strCreatedate;
        boolean isMainImage;

        arrUploadImages = new ArrayList<>();
        JSONArray jArrPhoto = getJsonArray(objCicheckinData, "photo");
        if (jArrPhoto != null) {
            for (int i = 0; i < jArrPhoto.length(); i++) {
                if (jArrPhoto.isNull(i) == true) {
                    continue;
                }

                JSONObject objPhoto = jArrPhoto.getJSONObject(i);
                if (objPhoto == null) {
                    continue;
                }

                imageType = UploadImageData.ImageType.FOOD;

                strId = getString(objPhoto, "id");
                strFileName = getString(objPhoto, "file_name");
                strImage = getString(objPhoto, "image");
                strOrigin = getString(objPhoto, "origin");
                strThumb = getString(objPhoto, "thumb");
                strMiddle = getString(objPhoto, "middle");
                strPhotoId = getString(objPhoto, "photo_id");
                originWidth = getInt(objPhoto, "origin_width");
                originHeight = getInt(objPhoto, "origin_height");
                width = getInt(objPhoto, "width");
                height = getInt(objPhoto, "height");
                lat = getFloat(objPhoto, "lat");
                lng = getFloat(objPhoto, "lng");
                strCreatedate = getString(objPhoto, "createdate");
                isMainImage = getBoolean(objPhoto, "main_flag");


                // With no file_name, the last path segment of origin is used: ".../a/b.jpg" gives
                // "b.jpg". With no '/', lastIndexOf returns -1 and the whole origin is kept.
                if (strFileName.isEmpty() == true) {
                    strFileName = strOrigin.substring(strOrigin.lastIndexOf("/") + 1);
                }

                // The index i is the position in the JSON array, so any skipped null entries leave
                // gaps in it. origin is passed for three separate URL arguments.
                uploadImageData = new UploadImageData(imageType, strFileName, strOrigin, strOrigin, strOrigin, strThumb, strMiddle, strId, strPhotoId, originWidth, originHeight, width, height, lat, lng, strCreatedate, i, isMainImage);
                arrUploadImages.add(uploadImageData);
            }
        }

        // 메뉴사진
        ArrayList<UploadImageData> arrMenuImages;

        arrMenuImages = new ArrayList<>();
        JSONArray jArrMenu = getJsonArray(objCicheckinData, "menu");
        if (jArrMenu != null) {
            for (int i = 0; i < jArrMenu.length(); i++) {
                if (jArrMenu.isNull(i) == true) {
                    continue;
                }

                JSONObject objMenu = jArrMenu.getJSONObject(i);
                if (objMenu == null) {
                    continue;
                }

                imageType = UploadImageData.ImageType.MENU;

                strId = getString(objMenu, "id");
                strFileName = getString(objMenu, "file_name");
                strImage = getString(objMenu, "image");
                strOrigin = getString(objMenu, "origin");
                strThumb = getString(objMenu, "thumb");
                strMiddle = getString(objMenu, "middle");
                strPhotoId = getString(objMenu, "photo_id");
                originWidth = getInt(objMenu, "origin_width");
                originHeight = getInt(objMenu, "origin_height");
                width = getInt(objMenu, "width");
                height = getInt(objMenu, "height");
                lat = getFloat(objMenu, "lat");
                lng = getFloat(objMenu, "lng");
                strCreatedate = getString(objMenu, "createdate");
                isMainImage = getBoolean(objMenu, "main_flag");


                if (strFileName.isEmpty() == true) {
                    strFileName = strOrigin.substring(strOrigin.lastIndexOf("/") + 1);
                }

                // As for food photos, i counts skipped entries too, and origin fills all three URL
                // slots.
                uploadImageData = new UploadImageData(imageType, strFileName, strOrigin, strOrigin, strOrigin, strThumb, strMiddle, strId, strPhotoId, originWidth, originHeight, width, height, lat, lng, strCreatedate, i, isMainImage);
                arrMenuImages.add(uploadImageData);
            }
        }

        return new CheckInFormData(strCheckinId, strRestNm, strUserNm, strDesc, strMemo, arrUploadImages, arrMenuImages, isAnonymous);
    }


    public CheckinListResult getCheckinData(String jsonString) {
        CheckinListResult checkinListResult;

        checkinListResult = null;

        JSONObject jObjTemp = null;
        try {
            jObjTemp = new JSONObject(jsonString);
            int resultCode = getInt(jObjTemp, "result_code");
            // A code below 100, or any parse failure, leaves the result null. A missing
            // result_data instead reaches getCheckinListData as null and gives an empty result.
            if (resultCode >= 100) {
                JSONObject jObjCheckin = getJsonObject(jObjTemp, "result_data");
                checkinListResult = getCheckinListData(jObjCheckin);
            }
        } catch (Exception e) {

        }

        return checkinListResult;
    }


    public CheckinListResult getCheckinListData(JSONObject jObjCheckin) {
        CheckinListResult checkinListResult = new CheckinListResult();
        if (jObjCheckin == null) {
            return checkinListResult;
        }

        try {
            int totalPage = getInt(jObjCheckin, "total_page");
            checkinListResult.setTotalPage(totalPage);

            int totalCount = getInt(jObjCheckin, "total_cnt");
            checkinListResult.setTotalCount(totalCount);

            JSONObject jObjInfo;
            JSONObject jObjCheckInfo;
            JSONObject jObjUserInfo;
            CheckinItem checkinItem;
            ArrayList<CheckinItem> checkins;

            JSONArray jArrList = getJsonArray(jObjCheckin, "list");
            if (jArrList != null && jArrList.length() > 0) {
                checkins = new ArrayList<>();
                for (int i = 0; i < jArrList.length(); i++) {
                    checkinItem = new CheckinItem();

                    jObjInfo = jArrList.getJSONObject(i);
                    // The object read from "user_info" feeds the user info, and the one read from
                    // "check_in_info" feeds the check-in info, whatever the local names say.
                    jObjCheckInfo = getJsonObject(jObjInfo, "user_info");
                    jObjUserInfo = getJsonObject(jObjInfo, "check_in_info");
                    if (jObjCheckInfo != null) {
                        UserInfo userInfo = getUserInfoData(jObjCheckInfo);
                        checkinItem.setUserInfo(userInfo);
                    }

                    if (jObjUserInfo != null) {
                        CheckinInfo checkInInfoData = getCheckinInfoData(jObjUserInfo);
                        checkinItem.setCheckinInfo(checkInInfoData);
                    }

                    checkins.add(checkinItem);
                }

                checkinListResult.setCheckins(checkins);
            }

            return checkinListResult;
        } catch (Exception e) {

        }

        // Reached only after an exception, so callers get null on a parse failure. Null input
        // instead gives an empty result, and an empty or missing list leaves checkins unset.
        return null;
    }


    public CheckinInfo getCheckinInfoData(JSONObject jObjCheckin) {
        if (jObjCheckin == null) {
            return null;
        }

        try {
            CheckinInfo checkinInfo = new CheckinInfo();

            checkinInfo.setRestId(getString(jObjCheckin, "check_in_id"));
            checkinInfo.setReviewId(getString(jObjCheckin, "v_uid"));
            checkinInfo.setMemo(getString(jObjCheckin, "check_in_memo"));
            checkinInfo.setAnonymous(getBoolean(jObjCheckin, "check_in_anonymous_yn"));
            checkinInfo.setDate(getString(jObjCheckin, "check_in_dt"));

            JSONArray jArrImg = getJsonArray(jObjCheckin, "check_in_img");
            JSONObject jObjImg;
            ArrayList<ImageInfoData> imgList = new ArrayList<>();
            for (int i = 0; jArrImg != null && i < jArrImg.length(); i++) {
                jObjImg = jArrImg.getJSONObject(i);
                ImageInfoData iinfo = new ImageInfoData();
                iinfo.setType(getString(jObjImg, "type"));
                iinfo.setImageUrl(getString(jObjImg, "origin"));
                iinfo.setThumbUrl(getString(jObjImg, "thumb"));
                iinfo.setMiddleUrl(getString(jObjImg, "middle"));
                iinfo.setTitle(getString(jObjImg, "title"));
                iinfo.setWidth(getInt(jObjImg, "width"));
                iinfo.setHeight(getInt(jObjImg, "height"));
                iinfo.setUserName(getString(jObjImg, "user_nm"));
                iinfo.setUserPhoto(getString(jObjImg, "user_profile_img"));
                // v_ciid and v_uid come from the enclosing check-in, not the image, so every image
                // in the list carries the same values.
                iinfo.setVCIID(getString(jObjCheckin, "v_ciid"));
                iinfo.setWriteDate(getString(jObjImg, "reg_dt"));
                iinfo.setVuid(getString(jObjCheckin, "v_uid"));

                imgList.add(iinfo);
            }

            checkinInfo.setImageList(imgList);


            checkinInfo.setVRid(getString(jObjCheckin, "v_rid"));
            checkinInfo.setRestNm(getString(jObjCheckin, "rest_nm"));
            checkinInfo.setRestImg(getString(jObjCheckin, "rest_img"));
            checkinInfo.setRestArea(getString(jObjCheckin, "rest_area"));
            checkinInfo.setBlind(getBoolean(jObjCheckin, "blind_flag"));

            checkinInfo.setUserName(getString(jObjCheckin, "check_in_favorite_last_nm"));
            checkinInfo.setUserVuid(getString(jObjCheckin, "check_in_favorite_last_v_uid"));
            checkinInfo.setCount(getInt(jObjCheckin, "check_in_favorite_cnt"));
            checkinInfo.setFavorite2(getBoolean(jObjCheckin, "my_favorites"));

            return checkinInfo;
        } catch (Exception e) {

        }

        // Any exception while reading fields or images gives null for the whole check-in rather
        // than a partly filled one.
        return null;
    }


    public HashMap<String, DialogInfo> getEmptymessage(JSONObject jObjMsg) {
        HashMap<String, DialogInfo> msgs = new HashMap<>();
        if (jObjMsg == null) {
            return msgs;
        }

        // Each top-level key becomes one DialogInfo under the same key. The HashMap does not keep
        // the server's key order.
        Iterator iterator = jObjMsg.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            JSONObject jObjMsgRec = getJsonObject(jObjMsg, key);
            DialogInfo dialogIinfo = new DialogInfo();
            dialogIinfo.setTitle(getString(jObjMsgRec, "title"));
            dialogIinfo.setType(getString(jObjMsgRec, "type"));
            dialogIinfo.setSubTitle(getString(jObjMsgRec, "sub_title"));
            dialogIinfo.setDesc(getString(jObjMsgRec, "desc"));

            msgs.put(key, dialogIinfo);
        }

        return msgs;
    }


    public ArrayList<FavoriteItem> getFavoritesList(JSONArray arrList) {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        if (arrList == null) {
            return items;
        }

        try {
            if (arrList.length() > 0) {
                FavoriteItem favoriteItem;
                JSONObject favoriteInfo;

                for (int i = 0; i < arrList.length(); i++) {
                    favoriteInfo = arrList.getJSONObject(i);

                    favoriteItem = new FavoriteItem();

                    favoriteItem.setCustomDate(getString(favoriteInfo, "custom_date"));
                    favoriteItem.setVRid(getString(favoriteInfo, "v_rid"));
                    favoriteItem.setRestName(getString(favoriteInfo, "rn"));
                    favoriteItem.setArea(getString(favoriteInfo, "area"));

                    JSONArray jCategory = getJsonArray(favoriteInfo, "category");

                    // Categories are trimmed and joined with ", ": ["A ", " B"] becomes "A, B".
                    // The separator is added only once the text so far is non-empty, so a leading
                    // blank category gets no separator.
                    String temp = "";
                    for (int j = 0; j < jCategory.length(); j++) {
                        if (temp.equals("") == false) {
                            temp += ", ";
                        }

                        temp += jCategory.getString(j).trim();
                    }

                    favoriteItem.setCategory(temp);

                    JSONObject image = getJsonObject(favoriteInfo, "image");
                    favoriteItem.setThumbImage(getString(image, "thumb"));
                    favoriteItem.setOriginImage(getString(image, "origin"));


                    items.add(favoriteItem);
                }
            }
        } catch (Exception e) {
            // Any failure returns null for the whole list, not the items parsed so far. Null input
            // returns an empty list, so callers must handle both.
            return null;
        }

        return items;
    }


    /**
     * A missing, null, empty or unparseable value, or a null object, gives 0. A real 0 cannot be
     * told apart from absence.
     */
    public double getDouble(JSONObject jObj, String name) {
        double data = 0;
        try {
            if (jObj.has(name) && !jObj.isNull(name) && !jObj.getString(name).equals("")) {
                data = Double.parseDouble(jObj.getString(name));
            }
        } catch (Exception e) {

        }

        return data;
    }


    public ArrayList<FeedData> getFeedDataList(final JSONObject jsonRoot) {
        ArrayList<FeedData> feedDataList = new ArrayList<>();
        if (jsonRoot == null) {
            return feedDataList;
        }

        // Null input, a code below 100, or missing result_data or list all give an empty list,
        // never null.
        int resultCode = getInt(jsonRoot, "result_code");
        if (resultCode < 100) {
            return feedDataList;
        }

        JSONObject objResultData = getJsonObject(jsonRoot, "result_data");
        if (objResultData == null) {
            return feedDataList;
        }

        try {
            JSONArray jArr = getJsonArray(objResultData, "list");
            if (jArr == null) {
                return feedDataList;
            }

            for (int i = 0; i < jArr.length(); i++) {
                if (jArr.isNull(i)) {
                    continue;
                }

                JSONObject objFeed = jArr.getJSONObject(i);
                if (objFeed == null) {
                    continue;
                }

                FeedInfoData feedData = new FeedInfoData();
                String strFeedUserNm = "";

                JSONObject objFeedInfo = getJsonObject(objFeed, "feed_info");
                if (objFeedInfo != null) {
                    feedData.setFeedID(getString(objFeedInfo, "feed_id"));
                    feedData.setFeedType(getString(objFeedInfo, "feed_type"));
                    feedData.setFeedTitle(getString(objFeedInfo, "feed_title"));
                    feedData.setFeedContent(getString(objFeedInfo, "feed_cont_ver2"));
                    feedData.setFeedDate(getString(objFeedInfo, "feed_dt"));
                    feedData.setFeedUserImage(getString(objFeedInfo, "feed_profile_img"));
                    feedData.setMyFollow(getBoolean(objFeedInfo, "my_follow"));
                    feedData.setVUID(getString(objFeedInfo, "v_uid"));
                    feedData.setVRID(getString(objFeedInfo, "v_rid"));
                    feedData.setPoint(getInt(objFeedInfo, "point"));

                    strFeedUserNm = getString(objFeedInfo, "user_nm");
                    feedData.setUserNm(strFeedUserNm);
                }

                // Unrecognised feed types are logged and dropped without adding anything.
                if (checkFeedType(feedData.getFeedType()) == true) {
                    String feedType = feedData.getFeedType();
                    if (feedType.equals("CHECK_IN_WRITE") ||
                            feedType.equals("CHECK_IN_FAVORITE") ||
                            feedType.equals("REVIEW_FAVORITE") ||
                            feedType.equals("REVIEW_WRITE")) {
                        // A feed of one of these four types is stored as a "feed_info" header,
                        // normally followed by a "review_info" or "check_in_info" entry. When
                        // review_info is present it wins and check_in_info is ignored. If neither
                        // object exists, only the header is stored.
                        feedDataList.add(new FeedData("feed_info", feedData));
                    } else {
                        // Every other recognised type is stored as one "notify" entry and never
                        // gets a detail entry.
                        feedDataList.add(new FeedData("notify", feedData));
                        continue;
                    }

                    JSONObject objReviewInfo = getJsonObject(objFeed, "review_info");
                    JSONObject objCheckInInfo = getJsonObject(objFeed, "check_in_info");

                    ReviewInfo reviewInfo;
                    FeedCheckInData checkInfo;
                    if (objReviewInfo != null) {
                        reviewInfo = getReviewInfo(objReviewInfo, strFeedUserNm, "");
                        // ban_flag counts only when present, non-null and exactly 1. Any other
                        // value keeps the normal "review_info" entry.
                        if (objReviewInfo.isNull("ban_flag") == false) {
                            if (getInt(objReviewInfo, "ban_flag") == 1) {
                                // This removes the "feed_info" entry added just above for this
                                // same feed, so it relies on that entry still being last in the
                                // list. A banned review is then stored as one "ban_feed" entry
                                // that wraps both the feed info and the review.
                                feedDataList.remove(feedDataList.size() - 1);

                                FeedBanData feedBanInfo = new FeedBanData(feedData.getFeedID(), feedData, reviewInfo);
                                feedDataList.add(new FeedData("ban_feed", feedBanInfo));
                            } else {
                                feedDataList.add(new FeedData("review_info", reviewInfo));
                            }
                        } else {
                            feedDataList.add(new FeedData("review_info", reviewInfo));
                        }
                    } else if (objCheckInInfo != null) {
                        checkInfo = getCheckInfo(objCheckInInfo, "");
                        // ban_flag counts only when present, non-null and exactly 1. Any other
                        // value keeps the normal "check_in_info" entry.
                        if (objCheckInInfo.isNull("ban_flag") == false) {
                            if (getInt(objCheckInInfo, "ban_flag") == 1) {
                                // This removes the "feed_info" header added for this feed, which
                                // must still be the last element. The header and check-in are then
                                // stored together as a single "ban_feed" entry.
                                feedDataList.remove(feedDataList.size() - 1);

                                FeedBanData feedBanInfo = new FeedBanData(feedData.getFeedID(), feedData, checkInfo);
                                feedDataList.add(new FeedData("ban_feed", feedBanInfo));
                            } else {
                                feedDataList.add(new FeedData("check_in_info", checkInfo));
                            }
                        } else {
                            feedDataList.add(new FeedData("check_in_info", checkInfo));
                        }
                    }
                } else {
                    ULog.e("JSONParserUtil_getFeedDataList", "unrecognized feed=" + feedData);
                }
            }
        } catch (Exception ignored) {

        }

        return feedDataList;
    }


    /**
     * Restaurant entries are added before keyword entries, each group in server order. A distance
     * is shown only when both current coordinates are non-null.
     */
    public ArrayList<TotalSearchKtData> getAutoCompleteSearchData(final JSONObject jsonRoot, @Nullable Double curLat, @Nullable Double curLng) throws Exception {
        ArrayList<TotalSearchKtData> arrList = new ArrayList<>();
        if (jsonRoot == null) {
            return arrList;
        }

        NumberFormat numFormat = new DecimalFormat("###,###.#");

        String strMainName;
        String strBranch;
        String strAddr;
        String strRoadAddr;
        String strMainFood;
        String strRestId;
        String strDistance;

        RestAutoCompleteData restAutoCompleteData;
        JSONArray objRestList = jsonRoot.optJSONArray("rest");
        if (objRestList != null) {
            for (int i = 0; i < objRestList.length(); i++) {
                JSONObject objRest = objRestList.optJSONObject(i);
                if(objRest == null) {
                    continue;
                }

                strMainName = getString(objRest, "main_name").trim();
                strBranch = getString(objRest, "branch").trim();
                strAddr = getString(objRest, "addr").trim();
                strRoadAddr = getString(objRest, "road_addr").trim();
                strMainFood = getString(objRest, "main_food").trim();
                strRestId = getString(objRest, "rest_id").trim();
                strDistance = "";
                if ((curLat != null) && (curLng != null)) {
                    JSONObject objGps = objRest.optJSONObject("gps");
                    if(objGps != null) {
                        // This sentinel is the fallback when lat or lon is missing or not a
                        // number. Either coordinate failing leaves the distance as an empty
                        // string.
                        final double REST_DEFAULT_POSITION = 9.87654321E8;
                        double lat = objGps.optDouble("lat", REST_DEFAULT_POSITION);
                        double lon = objGps.optDouble("lon", REST_DEFAULT_POSITION);
                        if ((lat != REST_DEFAULT_POSITION) && (lon != REST_DEFAULT_POSITION)) {
                            float dist = DistanceUtil.INSTANCE.computeDistance(curLat, curLng, lat, lon);
                            // Under 1000 m the distance is truncated to whole metres: 850.7 gives
                            // "850m". From 1 to 10 km one decimal is kept: 1234 m gives "1.2km".
                            // From 10 km up it is truncated to whole km: 15678 m gives "15km". The
                            // "###,###.#" pattern adds grouping, so 1234567 m gives "1,234km".
                            if(dist >= 1000.0f) {
                                float distK = dist / 1000.0f;
                                if(distK < 10.0f) {
                                    strDistance = numFormat.format(distK) + "km";
                                } else {
                                    int distTemp = (int)distK;
                                    strDistance = numFormat.format(distTemp) + "km";
                                }
                            } else {
                                int distTemp = (int)dist;
                                strDistance = numFormat.format(distTemp) + "m";
                            }
                        }
                    }
                }

                // A restaurant is dropped when it has no name, no id, or neither address. The
                // distance worked out above is then discarded.
                if ((strMainName.isEmpty() == true) || ((strAddr.isEmpty() == true) && (strRoadAddr.isEmpty() == true)) || (strRestId.isEmpty() == true)) {
                    continue;
                }

                restAutoCompleteData = new RestAutoCompleteData(strMainName, strBranch, strAddr, strRoadAddr, strMainFood, strRestId, strDistance);
                arrList.add(new TotalSearchKtData("rest_auto_complete", restAutoCompleteData));
            }
        }

        TotalSearchKtKeywordAutoCompleteData keywordAutoCompleteData;
        JSONArray objKeywordList = jsonRoot.optJSONArray("keyword");
        if (objKeywordList != null) {
            for (int i = 0; i < objKeywordList.length(); i++) {
                JSONObject objRest = objKeywordList.optJSONObject(i);
                if(objRest == null) {
                    continue;
                }

                strMainName = getString(objRest, "main_name").trim();
                // For keywords the "sigungu" value goes in as the first constructor argument and
                // the name as the second.
                strAddr = getString(objRest, "sigungu").trim();
                if (strMainName.isEmpty() == true) {
                    continue;
                }

                keywordAutoCompleteData = new TotalSearchKtKeywordAutoCompleteData(strAddr, strMainName);
                arrList.add(new TotalSearchKtData("rest_auto_complete_keyword", keywordAutoCompleteData));
            }
        }

        return arrList;
    }


    /**
     * After trimming, "yes", "true", "y" and "1" are true regardless of case. Anything else,
     * including missing or null values and a null object, is false.
     */
    public boolean getBoolean(JSONObject jObj, String name) {
        boolean data = false;
        try {
            if (jObj.has(name) && !jObj.isNull(name)) {
                String strValue = jObj.getString(name).trim();
                if (strValue.toLowerCase().equals("yes") || strValue.toLowerCase().equals("true") || strValue.toLowerCase().equals("y") || strValue.toLowerCase().equals("1")) {
                    data = true;
                } else {
                    data = false;
                }
            }
        } catch(Exception e) {

        }

        return data;
    }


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


    public ArrayList<TodayPage> getMyDacoList(Context context, String jsonString) throws Exception {
        // Recorded before parsing, so the field is set even when parsing fails.
        strPageType = "MYDACO";
        ArrayList<TodayPage> todayItemDataList = new ArrayList<>();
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
                        TodayPage todayItemData = new TodayPage();
                        String viewType = getString(jsonObjectItem, "view_type");
                        todayItemData.setType(viewType);

                        switch (viewType) {
                            case "SMALL": {
                                ArrayList<MyDacoRestaurantGroup> smallDataList = getSmallData("mydaco_empty", jsonArrayPages);
                                // A SMALL block is kept only when the first entry returned by
                                // getSmallData has non-empty contents.
                                if (smallDataList.isEmpty() || smallDataList.get(0).getItems3() == null
                                        || smallDataList.get(0).getItems3().isEmpty()) {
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
                                UserProfile userProfileData = getUserProfileData(getJsonObject(jsonObjectItem, "data"));
                                if (userProfileData == null) {
                                    continue;
                                }
                                todayItemData.setProfile(userProfileData);
                                break;
                            }
                            case "MYDACO": {
                                MyDacoGroup myDacoData = getMyDacoData(jsonObjectItem);
                                if (myDacoData == null) {
                                    continue;
                                }
                                todayItemData.setData(myDacoData);
                                break;
                            }
                            case "BUCKET_FOLDER": {
                                MyDacoBucketFolderData bucketFolderData = getBucketFolderData(jsonObjectItem);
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
                            TodayPage reviewMoreData = new TodayPage();
                            reviewMoreData.setType("REVIEW_MORE");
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
            Toast.makeText(context, context.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * Returns an empty list when dcad_list is absent or null. An element that is not a JSON object
     * makes getJSONObject throw, and the exception reaches the caller.
     */
    public ArrayList<AdLog> getNativePopupADList(JSONObject jsonRoot) throws Exception {
        JSONArray jsonArray = getJsonArray(jsonRoot, "dcad_list");
        if (jsonArray == null) {
            return new ArrayList<>();
        }

        ArrayList<AdLog> adDataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObjectAd = jsonArray.getJSONObject(i);
            if (jsonObjectAd == null) {
                continue;
            }

            AdLog adData = new AdLog();
            // isNull is true for both absent keys and JSON null, so each field keeps its default
            // in either case.
            if (!jsonObjectAd.isNull("dcad_id")) {
                adData.setId(getString(jsonObjectAd, "dcad_id"));
            }
            if (!jsonObjectAd.isNull("landing_type")) {
                adData.setLanding(getString(jsonObjectAd, "landing_type"));
            }
            if (!jsonObjectAd.isNull("url_open_type")) {
                adData.setType(getString(jsonObjectAd, "url_open_type"));
            }
            if (!jsonObjectAd.isNull("v_rid")) {
                adData.setVrid(getString(jsonObjectAd, "v_rid"));
            }
            if (!jsonObjectAd.isNull("d_url")) {
                adData.setFileUrl(getString(jsonObjectAd, "d_url"));
            }
            if (!jsonObjectAd.isNull("m_url")) {
                adData.setClickUrl(getString(jsonObjectAd, "m_url"));
            }
            if (!jsonObjectAd.isNull("app_page")) {
                adData.setPage(getString(jsonObjectAd, "app_page"));
            }
            if (!jsonObjectAd.isNull("area_text")) {
                adData.setArea(getString(jsonObjectAd, "area_text"));
            }
            if (!jsonObjectAd.isNull("title_text")) {
                adData.setTitle(getString(jsonObjectAd, "title_text"));
            }
            if (!jsonObjectAd.isNull("category_text")) {
                adData.setCategory(getString(jsonObjectAd, "category_text"));
            }
            if (!jsonObjectAd.isNull("stat_text")) {
                adData.setStatus(getString(jsonObjectAd, "stat_text"));
            }
            if (!jsonObjectAd.isNull("theme_text")) {
                adData.setTheme(getString(jsonObjectAd, "theme_text"));
            }
            if (!jsonObjectAd.isNull("addr_text")) {
                adData.setAddress(getString(jsonObjectAd, "addr_text"));
            }
            if (!jsonObjectAd.isNull("phone_text")) {
                adData.setPhone(getString(jsonObjectAd, "phone_text"));
            }
            if (!jsonObjectAd.isNull("score")) {
                adData.setScore(getInt(jsonObjectAd, "score"));
            }
            if (!jsonObjectAd.isNull("like")) {
                adData.setLogCount(getInt(jsonObjectAd, "like"));
            }
            if (!jsonObjectAd.isNull("like_check")) {
                adData.setCheck(getString(jsonObjectAd, "like_check"));
            }
            if (!jsonObjectAd.isNull("review")) {
                adData.setDayCount(getInt(jsonObjectAd, "review"));
            }
            if (!jsonObjectAd.isNull("ad_image")) {
                adData.setImageUrl(getString(jsonObjectAd, "ad_image"));
            }
            // Every ad from this list gets the main popup ad type, whatever its landing or open
            // type.
            adData.setLogSubType("ad_main_popup");
            adDataList.add(adData);
        }
        return adDataList;
    }


    public BucketListResult getOldBucketData(String jsonString) {
        return new BucketListParser().getBucketData(jsonString);
    }


    public CheckinListResult getProfileChekinData(JSONObject jObjCheckin) {
        CheckinListResult profileCheckinData = new CheckinListResult();
        try {
            JSONArray jArrCheckin = getJsonArray(jObjCheckin, "list");
            ArrayList<CheckinItem> checkinList = new ArrayList<>();
            if (jArrCheckin != null && jArrCheckin.length() > 0) {
                for (int i = 0; i < jArrCheckin.length(); i++) {
                    CheckinItem checkinListItem = new CheckinItem();
                    UserInfo userInfo = new UserInfo();
                    CheckinInfo checkinData = new CheckinInfo();
                    JSONObject jObjItem = jArrCheckin.getJSONObject(i);

                    userInfo.setNickname(getString(jObjItem, "user_nm"));
                    userInfo.setPhoto(getString(jObjItem, "user_profile_img"));
                    userInfo.setVuid(getString(jObjItem, "v_uid"));

                    checkinData.setAnonymous(getBoolean(jObjItem, "anonymous_yn"));
                    checkinData.setRestId(getString(jObjItem, "check_in_id"));
                    checkinData.setDate(getString(jObjItem, "check_in_dt"));

                    checkinListItem.setUserInfo(userInfo);
                    checkinListItem.setCheckinInfo(checkinData);
                    checkinList.add(checkinListItem);
                }
            }
            // Total count and list are set only after the loop finishes. If any item throws, the
            // exception is swallowed and the returned object has neither set, keeping its
            // defaults.
            profileCheckinData.setTotalCount(getInt(jObjCheckin, "total_cnt"));
            profileCheckinData.setCheckins(checkinList);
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
                    ReviewUserInfoData feedUserInfoData =null;
                    ReviewInfo feedReviewData;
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
                            feedReviewData = getReviewInfo(jsonObjectObj, feedUserInfoData != null ? feedUserInfoData.getUserNm() : "", feedUserInfoData != null ? feedUserInfoData.getUserProfileImg() : "");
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
                            feedCheckInData = getCheckInfo(jsonObjectCheckInInfo, feedUserInfoData != null ? feedUserInfoData.getUserNm() : "");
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


    /**
     * 식당 리스트 데이터 파싱
     *
     * @param jsonRoot 응답 루트 JSON
     * @throws Exception 키워드 항목 파싱 실패 시
     */
    public ArrayList<RestaurantData> getRestaurantDataList(JSONObject jsonRoot) throws Exception {
        JSONArray arrayList = getJsonArray(jsonRoot, "result_data");

        // A missing result_data array yields an empty list, never null.
        if (arrayList == null)
            return new ArrayList<>();

        int len = arrayList.length();

        ArrayList<RestaurantData> mList = new ArrayList<>();

        for (int i = 0; i < len; i++) {

            // Null entries and entries that are not objects are skipped, so the result can be
            // shorter than the array.
            if (arrayList.isNull(i))
                continue;

            JSONObject obj = null;
            try {
                obj = arrayList.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }

            if (obj == null)
                continue;

            // 검색 아이템 정보
            // vrid
            String vrid = !obj.isNull("v_rid") ? getString(obj, "v_rid") : "";

            // 식당 이름 parsing & bold 처리
            String rest_name = !obj.isNull("nm") ? getString(obj, "nm").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>") : "";

            // 지점명
            String rest_branch = !obj.isNull("branch") ? getString(obj, "branch") : "";

            // 거리
            String distance = !obj.isNull("distance") ? getString(obj, "distance") : "";

            // 거리 int
            int distanceInt = !obj.isNull("dist") ? getInt(obj, "dist") : -1;

            // 카테고리 parsing & bold 처리
            String category = !obj.isNull("category") ? getString(obj, "category").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>") : "";

            // 딩코에서만? 유무
            int dingco_flag = !obj.isNull("dingco_flag") ? getInt(obj, "dingco_flag") : 0;

            // 영업 상태
            String open_status = !obj.isNull("open_status") ? getString(obj, "open_status") : "";

            // 키워드
            ArrayList<Pair<String, Integer>> keywordList = new ArrayList<>();
            JSONArray keywordArray = getJsonArray(obj, "keyword");
            if (keywordArray != null) {
                for (int i2 = 0; i2 < keywordArray.length(); ++i2) {
                    if (!keywordArray.isNull(i2)) {
                        // Unlike the outer loop, a keyword entry that is not an object throws
                        // here, and the exception leaves the whole method instead of skipping the
                        // restaurant.
                        JSONObject keywordObj = keywordArray.getJSONObject(i2);

                        String keywordText = !keywordObj.isNull("term") ? getString(keywordObj, "term") : "";
                        int keywordMark = !keywordObj.isNull("mark") ? getInt(keywordObj, "mark") : 0;

                        if (keywordMark == 1) {
                            // A keyword with mark 1 is inserted at the front, so several marked
                            // keywords end up in reverse order. For example, terms a(0), b(1),
                            // c(1) become c, b, a.
                            keywordList.add(0, new Pair(keywordText, keywordMark));
                        } else {
                            keywordList.add((new Pair(keywordText, keywordMark)));
                        }
                    }
                }
            }

            // 지역명
            ArrayList<String> areaList = new ArrayList<>();
            JSONArray areaArray = getJsonArray(obj, "area");
            if (areaArray != null) {
                for (int i2 = 0; i2 < areaArray.length(); ++i2) {
                    if (!areaArray.isNull(i2)) {
                        String area = areaArray.getString(i2);
                        areaList.add(area);
                    }
                }
            }

            // 이미지 리스트
            ArrayList<String> imageList = new ArrayList<>();
            JSONArray arrImage = getJsonArray(obj, "image_list");
            if (arrImage != null) {
                for (int i2 = 0; i2 < arrImage.length(); ++i2) {
                    if (!arrImage.isNull(i2)) {
                        String image = arrImage.getString(i2);
                        imageList.add(image);
                    }
                }
            }
            // 위도
            float lat = !obj.isNull("lat") ? getFloat(obj, "lat") : 0;
            // 경도
            float lng = !obj.isNull("lng") ? getFloat(obj, "lng") : 0;
            // 통합 점수
            int score = !obj.isNull("score") ? getInt(obj, "score") : 0;
            // 대표 이미지
            String image = !obj.isNull("image") ? getString(obj, "image") : "";
            // 사용자 평점
            float user_score = !obj.isNull("user_score") ? getFloat(obj, "user_score") : 0;

            // 즐겨찾기 추가 여부
            Pair<String, String> myFavorites;
            String favorites = "";
            String dt = "";
            JSONObject jObjFavorites = getJsonObject(obj, "my_favorites");
            if(jObjFavorites != null){
                favorites = !(jObjFavorites.isNull("favorites")) ? getString(jObjFavorites, "favorites") : "";
                dt = !(jObjFavorites.isNull("dt")) ? getString(jObjFavorites, "dt") : "";
            }

            // myFavorites is always a non-null pair; both parts are empty strings when
            // my_favorites is absent.
            myFavorites = new Pair<> (favorites, dt);

            // 즐겨찾기 수
            int favoriteCount = !obj.isNull("favorites_cnt") ? getInt(obj, "favorites_cnt") : 0;
            // 리뷰수
            int reviewCount = !obj.isNull("review_cnt") ? getInt(obj, "review_cnt") : 0;
            // 사진수 (리뷰수를 그대로 사용)
            int photoCnt = reviewCount;
            // 추천수
            int recommendCount = !obj.isNull("recommend_cnt") ? getInt(obj, "recommend_cnt") : 0;

            // 대표 리뷰 정보
            String writer_name = "", created_at = "", review_cont = "", user_level = "";
            // Without display_review, the review is still created with empty writer, date, text
            // and level.
            JSONObject displayReview = getJsonObject(obj, "display_review");
            if (displayReview != null) {
                writer_name = !displayReview.isNull("user_nm") ? getString(displayReview, "user_nm") : "";
                review_cont = !displayReview.isNull("review_cont") ? getString(displayReview, "review_cont") : "";
                // "\r\n" is tried before a lone "\r", so a CRLF pair collapses into one space
                // instead of two.
                review_cont = review_cont.replaceAll("(\r\n|\r|\n|\n\r)", " "); // enter 처리
                review_cont = review_cont.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
                created_at = !displayReview.isNull("review_reg_dt") ? getString(displayReview, "review_reg_dt") : "";
                user_level = !displayReview.isNull("user_level") ? getString(displayReview, "user_level") : "";
            }
            // 리뷰 데이터
            RestaurantReview review = new RestaurantReview("", "", writer_name, created_at, review_cont, new UserLevel("", user_level, ""));

            // RestaurantData
            RestaurantData data = new RestaurantData(vrid, rest_name, rest_branch, "", "", "", distance, distanceInt, category, keywordList, areaList, lat, lng, score, image, imageList, user_score, myFavorites, favoriteCount, reviewCount, photoCnt, recommendCount, review, i, dingco_flag, open_status);
            // The position handed to RestaurantData is the index in result_data, not in mList.
            // Skipped entries therefore leave gaps: a null at index 1 gives positions 0, 2, 3.
            mList.add(data);
        }

        return mList;
    }


    /**
     * 즐겨찾기 리뷰 목록에서 데이터 받아오기
     *
     * @return 즐겨찾기 리뷰 목록 데이터
     */
    public ReviewFavData getReviewFavoritesList (String jsonData) {
        // Returns an empty object when the string can't be read or the result code is below 100.
        // Returns null if any exception is thrown while reading items, so callers must handle both
        // cases.
        ReviewFavData obj = new ReviewFavData ();
        ArrayList<ReviewFavItemData> itemList = new ArrayList<>();

        try {
            JSONObject mainObj = getJsonObject (jsonData);

            if (mainObj == null)
                return obj;

            int resultCode = getInt (mainObj, "result_code");
            if (resultCode < 100)
                return obj;

            JSONObject dataObj = getJsonObject(mainObj, "result_data");

            if (dataObj != null) {

                JSONArray jArr = getJsonArray(dataObj, "data");
                // The total count, total page and item list are set only when at least one item is
                // present. An empty page leaves them as ReviewFavData was constructed.
                if (jArr != null && jArr.length() > 0) {

                    int cnt = jArr.length();
                    for (int i = 0; i < cnt; i++) {
                        // A null or non-object item throws here, which ends in the catch below and
                        // discards every item read so far.
                        JSONObject dataItemObj = jArr.getJSONObject (i);
                        ReviewFavItemData item = new ReviewFavItemData();

                        item.setType(getString (dataItemObj, "type"));
                        item.setVUID(getString (dataItemObj, "v_uid")); // 유저 고유번호
                        item.setUserName(getString (dataItemObj, "user_nm")); // 유저 이름
                        item.setVRID(getString (dataItemObj, "v_rid"));   // 매장 고유번호
                        item.setRestName(getString (dataItemObj, "rest_nm")); // 매장명
                        item.setUserImgURL(getString (dataItemObj, "user_profile_img")); // 유저이미지
                        item.setRestImg(getString (dataItemObj, "img")); // 매장 이미지
                        item.setRegDate(getString (dataItemObj, "reg_dtm")); // 즐겨찾기 등록 날짜
                        item.setOrderDate(getString (dataItemObj, "order_dtm")); // 즐겨찾기 등록 순서

                        // 즐겨찾기 항목 추가
                        itemList.add(item);
                    }

                    obj.setTotalCount(getInt (dataObj, "total_cnt"));
                    obj.setTotalPage(getInt (dataObj, "total_page"));
                    obj.setItemList(itemList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace ();
            // A failure part way through drops everything, not just the bad item.
            obj = null;
        }

        return obj;
    }



    /**
     * 리뷰 목록 데이터 받아오기
     *
     * @param mainRootObj 응답 JSON 문자열
     * @return 리뷰 목록, 응답을 읽지 못하면 null
     */
    public ArrayList<ReviewData> getReviewList(Context context, ArrayList<ReviewData> mainReviewList, String mainRootObj) throws Exception {
        // 읽어온 데이터 JSON 가져오기
        JSONObject mainObj = getJsonObject(mainRootObj);
        // null is returned only when the string can't be read as JSON. A low result code or a
        // missing list returns the caller's list unchanged instead.
        if (mainObj != null) {
            int resultCode = getInt(mainObj, "result_code");
            // Nothing is appended; the same list the caller passed in comes back.
            if (resultCode < 100)
                return mainReviewList;

            JSONObject dataObj = getJsonObject(mainObj, "result_data");
            if (dataObj != null) {

                JSONArray jArr = getJsonArray(dataObj, "list");
                if (jArr != null && jArr.length() > 0) {

                    ArrayList<ReviewData> itemList = getReviewList(jArr);
                    if (itemList != null && itemList.size() > 0) {
                        // New reviews are appended to the caller's list, so earlier pages stay in
                        // front. The returned reference is that same list.
                        mainReviewList.addAll(itemList);
                    }
                }
            }
        } else {
            // Toast needs a thread with a Looper, so an unreadable response must be handled from
            // the main thread.
            Toast.makeText(context, context.getResources().getString(R.string.dc_common_server_exception_msg), Toast.LENGTH_SHORT).show();
            return null;
        }

        return mainReviewList;
    }



    /**
     * Builds the review screen items: an optional "score" summary first, then one "review" item
     * per entry. Any exception is swallowed and the items added up to that point are returned.
     */
    public ArrayList<MainDataItem> getReviewListMainDataList(JSONObject mainRootObj) {
        ArrayList<MainDataItem> mainData = new ArrayList<MainDataItem>();
        int page, total_count, total_page;
        try {
            if (mainRootObj != null) {
                int resultCode = getInt(mainRootObj, "result_code");
                // A result code below 100 returns an empty list.
                if (resultCode < 100)
                    return mainData;

                JSONObject dataObj = getJsonObject(mainRootObj, "result_data");

                if (dataObj != null) {
                    // page, total count and total page default to 0 when absent. A missing page
                    // therefore also suppresses the score summary.
                    page = !dataObj.isNull("page") ? getInt(dataObj, "page") : 0;
                    total_count = !dataObj.isNull("total_cnt") ? getInt(dataObj, "total_cnt") : 0;
                    total_page = !dataObj.isNull("total_page") ? getInt(dataObj, "total_page") : 0;

                    JSONObject jObjScoreInfo = getJsonObject(dataObj, "score_info");
                    // The score summary is added only for page 1, which keeps it as the first item
                    // of the first page and out of later pages.
                    if (page == 1 && jObjScoreInfo != null) {
                        ReviewScoreData scoreData = new ReviewScoreData();
                        scoreData.setScore(getDouble(jObjScoreInfo, "score"));
                        scoreData.setAverage(getDouble(jObjScoreInfo, "average"));
                        scoreData.setTotal(getInt(jObjScoreInfo, "total"));
                        scoreData.setState(getString(jObjScoreInfo, "status"));
                        scoreData.setDetail(getString(jObjScoreInfo, "detail"));

                        scoreData.setTaste(getDouble(jObjScoreInfo, "taste"));
                        scoreData.setService(getDouble(jObjScoreInfo, "service"));
                        scoreData.setPrice(getDouble(jObjScoreInfo, "price"));

                        // 총 리뷰수
                        scoreData.setReviewTotal(getInt(jObjScoreInfo, "review_total"));
                        // 종합 점수
                        scoreData.setScore(getDouble(jObjScoreInfo, "score"));

                        scoreData.setScore5(getInt(jObjScoreInfo, "score5"));
                        scoreData.setScore45(getInt(jObjScoreInfo, "score4_5"));
                        scoreData.setScore4(getInt(jObjScoreInfo, "score4"));
                        scoreData.setScore35(getInt(jObjScoreInfo, "score3_5"));
                        scoreData.setScore3(getInt(jObjScoreInfo, "score3"));
                        scoreData.setScore2(getInt(jObjScoreInfo, "score2"));
                        scoreData.setScore1(getInt(jObjScoreInfo, "score1"));

                        JSONObject jObjTasteInfo = getJsonObject(jObjScoreInfo, "taste_info");
                        JSONObject jObjPriceInfo = getJsonObject(jObjScoreInfo, "price_info");
                        JSONObject jObjServiceInfo = getJsonObject(jObjScoreInfo, "service_info");

                        // Each detail block is optional, and the matching detail score stays unset
                        // when its object is absent.
                        if (jObjTasteInfo != null) {
                            ScoreData tasteInfo = new ScoreData();
                            HashMap<String, ScoreInfo> tasInfo = new HashMap<>();
                            tasteInfo.setAverage(getDouble(jObjTasteInfo, "average"));

                            ScoreInfo data1 = new ScoreInfo();
                            ScoreInfo data2 = new ScoreInfo();
                            ScoreInfo data3 = new ScoreInfo();

                            JSONObject obj1 = getJsonObject(jObjTasteInfo, "good");
                            data1.setText(getString(obj1, "text"));
                            data1.setPercent(getInt(obj1, "percent"));
                            tasInfo.put("good", data1);

                            JSONObject obj2 = getJsonObject(jObjTasteInfo, "normal");
                            data2.setText(getString(obj2, "text"));
                            data2.setPercent(getInt(obj2, "percent"));
                            tasInfo.put("normal", data2);

                            JSONObject obj3 = getJsonObject(jObjTasteInfo, "bad");
                            data3.setText(getString(obj3, "text"));
                            data3.setPercent(getInt(obj3, "percent"));
                            tasInfo.put("bad", data3);

                            tasteInfo.setScores(tasInfo);
                            scoreData.setTasteDetailScore(tasteInfo);
                        }

                        if (jObjPriceInfo != null) {
                            ScoreData priceInfo = new ScoreData();
                            HashMap<String, ScoreInfo> priInfo = new HashMap<>();
                            priceInfo.setAverage(getDouble(jObjPriceInfo, "average"));

                            ScoreInfo data1 = new ScoreInfo();
                            ScoreInfo data2 = new ScoreInfo();
                            ScoreInfo data3 = new ScoreInfo();

                            JSONObject obj1 = getJsonObject(jObjPriceInfo, "good");
                            data1.setText(getString(obj1, "text"));
                            data1.setPercent(getInt(obj1, "percent"));
                            priInfo.put("good", data1);

                            JSONObject obj2 = getJsonObject(jObjPriceInfo, "normal");
                            data2.setText(getString(obj2, "text"));
                            data2.setPercent(getInt(obj2, "percent"));
                            priInfo.put("normal", data2);

                            JSONObject obj3 = getJsonObject(jObjPriceInfo, "bad");
                            data3.setText(getString(obj3, "text"));
                            data3.setPercent(getInt(obj3, "percent"));
                            priInfo.put("bad", data3);

                            priceInfo.setScores(priInfo);
                            scoreData.setPriceDetailScore(priceInfo);
                        }

                        if (jObjServiceInfo != null) {
                            ScoreData serviceInfo = new ScoreData();
                            // 서비스 점수
                            HashMap<String, ScoreInfo> serInt = new HashMap<>();
                            serviceInfo.setAverage(getDouble(jObjServiceInfo, "average"));

                            ScoreInfo data1 = new ScoreInfo();
                            ScoreInfo data2 = new ScoreInfo();
                            ScoreInfo data3 = new ScoreInfo();

                            JSONObject obj1 = getJsonObject(jObjServiceInfo, "good");
                            data1.setText(getString(obj1, "text"));
                            data1.setPercent(getInt(obj1, "percent"));
                            serInt.put("good", data1);

                            JSONObject obj2 = getJsonObject(jObjServiceInfo, "normal");
                            data2.setText(getString(obj2, "text"));
                            data2.setPercent(getInt(obj2, "percent"));
                            serInt.put("normal", data2);

                            JSONObject obj3 = getJsonObject(jObjServiceInfo, "bad");
                            data3.setText(getString(obj3, "text"));
                            data3.setPercent(getInt(obj3, "percent"));
                            serInt.put("bad", data3);

                            serviceInfo.setScores(serInt);
                            scoreData.setServiceDetailScore(serviceInfo);
                        }

                        // 안내문구 정보 타이틀
                        scoreData.setTitle(getString(jObjScoreInfo, "text"));

                        // 키워드
                        JSONArray arrKeyword = getJsonArray(jObjScoreInfo, "keyword");

                        // Keywords are set only when the array is non-empty; otherwise setKeywords
                        // is never called.
                        if (arrKeyword != null && arrKeyword.length() > 0) {
                            ArrayList<KeywordData> keywordList = new ArrayList<>();

                            int keywordCount = arrKeyword.length();

                            for(int i = 0; i < keywordCount; i++) {
                                // A null keyword entry throws here, and via the outer catch this
                                // ends parsing with only the items collected so far.
                                JSONObject jObjItemKeyword = arrKeyword.getJSONObject(i);
                                KeywordData keyword = new KeywordData();
                                // text
                                keyword.setText(getString(jObjItemKeyword, "text"));

                                // 사용자 차수 정보
                                JSONArray splitCountList = getJsonArray(jObjItemKeyword, "split_count_list");
                                ArrayList<SplitCountList> splitCountLists = new ArrayList<>();
                                if (splitCountList != null) {
                                    for(int j = 0; j < splitCountList.length(); j++) {
                                        JSONObject jsonObject = splitCountList.getJSONObject(j);
                                        // Each split count entry must contain both "keyword" and
                                        // "count". A missing one throws and stops the whole method
                                        // the same way.
                                        splitCountLists.add(new SplitCountList(jsonObject.getString("keyword"), jsonObject.getInt("count")));
                                    }
                                }

                                keyword.setSplitCountList(splitCountLists);

                                keywordList.add(keyword);
                            }

                            scoreData.setKeywords(keywordList);
                        }

                        // 아래 안내 문구
                        scoreData.setInfoText(getString(jObjScoreInfo, "info_text"));

                        // 리뷰 정보
                        ReviewListData reviewListData = new ReviewListData();

                        // The summary item carries the same paging values as every review item
                        // below.
                        reviewListData.setCurrentPage(page);
                        reviewListData.setTotalCount(total_count);
                        reviewListData.setTotalPage(total_page);
                        reviewListData.setScoreData(scoreData);

                        MainDataItem item = new MainDataItem("score", reviewListData);

                        // 메인 데이터에 리스트 추가
                        mainData.add(item);
                    }

                    getFeedDataListForRealTime (mainRootObj);

                    JSONArray arrReview = getJsonArray(dataObj, "list");

                    if (arrReview != null && arrReview.length() > 0) {
                        for (int i = 0; i < arrReview.length(); i++) {
                            // Null review entries are skipped. A non-null entry that is not an
                            // object throws at the next line and ends the loop via the outer
                            // catch.
                            if (arrReview.isNull(i))
                                continue;

                            JSONObject reviewObj = arrReview.getJSONObject(i);

                            /* 유저 정보 */
                            ReviewUserInfoData userInfo = null;

                            JSONObject jObjUserInfo = getJsonObject(reviewObj, "user_info");
                            if(jObjUserInfo != null){
                                userInfo = getUserInfo(jObjUserInfo);
                            }

                            /* 리뷰 정보 */
                            ReviewInfo reviewInfo = null;
                            String colorSetName = "";
                            String colorSetInfo = "";

                            JSONObject jObjReviewInfo = getJsonObject(reviewObj, "review_info");
                            if(jObjReviewInfo != null){
                                reviewInfo = getReviewInfo(jObjReviewInfo, userInfo != null ? userInfo.getUserNm() : colorSetName, userInfo != null ? userInfo.getUserProfileImg() : colorSetInfo);
                            }

                            // A review is added only when both user_info and review_info are
                            // present, so the item count can be lower than the list length.
                            if(userInfo != null && reviewInfo != null) {
                                // Every review item repeats the page, total count and total page
                                // of this response.
                                mainData.add(new MainDataItem("review", new ShopProfileInfoReviewData(page, total_count, total_page, userInfo, reviewInfo, false)));
                            }
                        }
                    }
                }

            }
        } catch (Exception e) { }

        // May hold only the score summary, or be empty, when the list is missing or parsing
        // stopped early.
        return mainData;
    }


    /**
     * Returns null when the response is null, result_code is below 100, result_data is missing, or
     * any of the score, photo, menu or contents objects is missing. Errors from the JSON reads are
     * thrown to the caller.
     */
    public ReviewWriteFormData getReviewWriteFormData(JSONObject response) throws Exception {
        if (response == null) {
            return null;
        }

        int result = getInt(response, "result_code");
        if (result < 100) {
            return null;
        }

        JSONObject dataObj = getJsonObject(response, "result_data");
        if (dataObj == null) {
            return null;
        }

        // Only "y", in any case, counts as adult. Any other value turns off the points for photos
        // and text below.
        boolean isAdult = DiningSession.getInstance(mContext).getADULT().equalsIgnoreCase("y") ? true : false;

        String rvId = "";
        if (!dataObj.isNull("rv_id")) {
            rvId = getString(dataObj, "rv_id");
        }

        int pointMonth = 0;
        if (!dataObj.isNull("point_month")) {
            pointMonth = getInt(dataObj, "point_month");
        }

        int maxPoint = 0;
        if (!dataObj.isNull("max_point")) {
            maxPoint = getInt(dataObj, "max_point");
        }

        boolean tmpFlag = false;
        if (!dataObj.isNull("temp_flag")) {
            tmpFlag = getBoolean(dataObj, "temp_flag");
        }

        boolean complete = false;
        if (!dataObj.isNull("complete")) {
            complete = getBoolean(dataObj, "complete");
        }

        String rn = "";
        if (!dataObj.isNull("rn")) {
            rn = getString(dataObj, "rn");
        }

        String title = "";
        if (!dataObj.isNull("title")) {
            title = getString(dataObj, "title");
        }

        String sub_title = "";
        if (!dataObj.isNull("title_sub")) {
            sub_title = getString(dataObj, "title_sub");
        }

        PointInfoData pointInfoData = new PointInfoData(pointMonth, maxPoint);
        ArrayList<KeywordInfoData> keywordInfoDataList = new ArrayList<>();

        /*
            평점
         */
        ScoreInfoData scoreInfoDataTotal = null, scoreInfoDataTaste = null, scoreInfoDataPrice = null, scoreInfoDataService = null;
        // Without a score object, all four score fields stay null and the method returns null at
        // the final check.
        JSONObject score = getJsonObject(dataObj, "score");
        if (score != null) {
            float value;
            HashMap<Float, String> scoreMap;

            // 전체적으로 어떠셨나요?
            scoreMap = new HashMap<>();
            // Keys must match the stored value exactly for a label to be found. 0.0 is the prompt
            // shown before any star is chosen.
            scoreMap.put(0.0f, "별점을 선택해주세요");
            scoreMap.put(1.0f, "실망스러워요");
            scoreMap.put(2.0f, "별로예요");
            scoreMap.put(3.0f, "무난해요");
            scoreMap.put(3.5f, "괜찮아요");
            scoreMap.put(4.0f, "만족해요");
            scoreMap.put(4.5f, "마음에 쏙 들어요");
            scoreMap.put(5.0f, "최고예요");
            value = 0f;
            if (!score.isNull("total")) {
                value = getFloat(score, "total");
            }
            scoreInfoDataTotal = new ScoreInfoData(ScoreInfoData.ScoreType.TOTAL, "전체적으로 어떠셨나요?", value, scoreMap);

            // 맛
            scoreMap = new HashMap<>();
            scoreMap.put(1.0f, "맛없음");
            scoreMap.put(3.0f, "보통");
            scoreMap.put(5.0f, "맛있음");
            value = 0f;
            if (!score.isNull("taste")) {
                value = getFloat(score, "taste");
            }
            // Stored values are collapsed onto the three labels: 2 becomes 1 and 4 becomes 5, so a
            // taste of 4 shows as "맛있음". 0, 1, 3 and 5 pass through unchanged. Any other value,
            // such as 2.5, has no matching key in scoreMap.
            if (value == 2f) {
                value = 1f;
            } else if (value == 3) {
                value = 3;
            } else if (value == 4) {
                value = 5;
            }
            scoreInfoDataTaste = new ScoreInfoData(ScoreInfoData.ScoreType.TASTE, "맛", value, scoreMap);

            // 가격
            scoreMap = new HashMap<>();
            scoreMap.put(1.0f, "가격불만");
            scoreMap.put(3.0f, "보통");
            scoreMap.put(5.0f, "가격만족");
            value = 0f;
            if (!score.isNull("price")) {
                value = getFloat(score, "price");
            }
            // Same 2→1, 4→5 collapse as taste.
            if (value == 2f) {
                value = 1f;
            } else if (value == 3) {
                value = 3;
            } else if (value == 4) {
                value = 5;
            }
            scoreInfoDataPrice = new ScoreInfoData(ScoreInfoData.ScoreType.PRICE, "가격", value, scoreMap);

            // 응대
            scoreMap = new HashMap<>();
            scoreMap.put(1.0f, "불친절");
            scoreMap.put(3.0f, "보통");
            scoreMap.put(5.0f, "친절함");
            value = 0f;
            if (!score.isNull("service")) {
                value = getFloat(score, "service");
            }
            // Same 2→1, 4→5 collapse as taste.
            if (value == 2f) {
                value = 1f;
            } else if (value == 3) {
                value = 3;
            } else if (value == 4) {
                value = 5;
            }
            scoreInfoDataService = new ScoreInfoData(ScoreInfoData.ScoreType.SERVICE, "응대", value, scoreMap);
        }
        // 메뉴 목록
        ArrayList<MenuData> menuDataList = new ArrayList<>();
        // Marked menus go first and unmarked ones after, each group keeping the server order. For
        // example, [A, B*, C, D*] becomes [B, D, A, C]. Entries with a missing or empty name are
        // dropped.
        JSONArray menuList = getJsonArray(dataObj, "menu_list");
        if (menuList != null) {
            // mark된 메뉴를 상위로 정렬
            int recoFlagCount = 0;
            for (int i = 0; i < menuList.length(); i++) {
                if (!menuList.isNull(i)) {
                    JSONObject data = menuList.getJSONObject(i);
                    if (data != null) {
                        String menu = "";
                        if (!data.isNull("menu")) {
                            menu = getString(data, "menu");
                        }

                        boolean mark = false;
                        if (!data.isNull("mark")) {
                            mark = getBoolean(data, "mark");
                        }

                        boolean input_flag = false;
                        if (!data.isNull("input_flag")) {
                            input_flag = getBoolean(data, "input_flag");
                        }

                        if (!menu.isEmpty()) {
                            MenuData menuData = new MenuData(menu, mark, input_flag);
                            if (mark) {
                                // Inserting at the count of marked items so far, not at 0, keeps
                                // marked menus in their original order instead of reversing them.
                                menuDataList.add(recoFlagCount, menuData);
                                recoFlagCount++;
                            } else {
                                menuDataList.add(menuData);
                            }
                        }
                    }
                }
            }
        }

        // Always built, even from an empty list. Menus are not required for a non-null result.
        MenuInfoData menuInfoData = new MenuInfoData("어떤 음식을 드셨나요?", menuDataList);

        /*
            음식사진
         */
        app.review.data.ImageInfoData foodImageInfoData = null;
        JSONObject photoObj = getJsonObject(dataObj, "photo");
        if (photoObj != null) {
            ArrayList<UploadImageData> uploadImageDataList = new ArrayList<>();
            JSONArray photoData = getJsonArray(photoObj, "data");
            if (photoData != null) {
                for (int i = 0; i < photoData.length(); i++) {
                    if (!photoData.isNull(i)) {
                        JSONObject data = photoData.getJSONObject(i);
                        if (data != null) {
                            String id = getString(data, "id");
                            String file_name = getString(data, "file_name");
                            String image = getString(data, "image");
                            String origin = getString(data, "origin");
                            String thumb = getString(data, "thumb");
                            String middle = getString(data, "middle");
                            String photo_id = getString(data, "photo_id");
                            int origin_width = getInt(data, "origin_width");
                            int origin_height = getInt(data, "origin_height");
                            int width = getInt(data, "width");
                            int height = getInt(data, "height");
                            float lat = getFloat(data, "lat");
                            float lng = getFloat(data, "lng");
                            String createdate = getString(data, "createdate");
                            boolean main_flag = getBoolean(data, "main_flag");

                            // Falls back to the last path segment of origin: ".../a/b.jpg" gives
                            // "b.jpg". If origin has no '/', lastIndexOf gives -1 and the whole
                            // string is used.
                            if (file_name.isEmpty()) {
                                file_name = origin.substring(origin.lastIndexOf("/") +1);
                            }

                            // i is the position in the server array, counting skipped null
                            // entries, so indices can have gaps.
                            uploadImageDataList.add(new UploadImageData(UploadImageData.ImageType.FOOD,
                                    file_name, origin, origin, origin, thumb, middle, id, photo_id,
                                    origin_width, origin_height, width, height, lat, lng, createdate, i, main_flag));
                        }
                    }
                }
            }

            String deny = "";
            if (!photoObj.isNull("deny")) {
                deny = getString(photoObj, "deny");
            }

            int point = 0;
            if (!photoObj.isNull("point")) {
                point = getInt(photoObj, "point");
            }
            // Points are zeroed when the review is complete, the user is not adult, or the monthly
            // cap is reached. If point_month and max_point are both absent they default to 0, and
            // 0 >= 0 zeroes every point.
            if (complete || !isAdult || (pointMonth >= maxPoint)) {
                point = 0;
            }
            foodImageInfoData = new app.review.data.ImageInfoData(uploadImageDataList, point, deny);

        }

        /*
            메뉴사진
         */
        app.review.data.ImageInfoData menuImageInfoData = null;
        photoObj = getJsonObject(dataObj, "menu");
        if (photoObj != null) {
            ArrayList<UploadImageData> uploadImageDataList = new ArrayList<>();
            JSONArray photoData = getJsonArray(photoObj, "data");
            if (photoData != null) {
                for (int i = 0; i < photoData.length(); i++) {
                    if (!photoData.isNull(i)) {
                        JSONObject data = photoData.getJSONObject(i);
                        if (data != null) {
                            String id = getString(data, "id");
                            String file_name = getString(data, "file_name");
                            String image = getString(data, "image");
                            String origin = getString(data, "origin");
                            String thumb = getString(data, "thumb");
                            String middle = getString(data, "middle");
                            String photo_id = getString(data, "photo_id");
                            int origin_width = getInt(data, "origin_width");
                            int origin_height = getInt(data, "origin_height");
                            int width = getInt(data, "width");
                            int height = getInt(data, "height");
                            float lat = getFloat(data, "lat");
                            float lng = getFloat(data, "lng");
                            String createdate = getString(data, "createdate");
                            boolean main_flag = getBoolean(data, "main_flag");

                            if (file_name.isEmpty()) {
                                file_name = origin.substring(origin.lastIndexOf("/") +1);
                            }

                            // Same construction as food photos but typed MENU. i again counts
                            // skipped null entries.
                            uploadImageDataList.add(new UploadImageData(UploadImageData.ImageType.MENU,
                                    file_name, origin, origin, origin, thumb, middle, id, photo_id,
                                    origin_width, origin_height, width, height, lat, lng, createdate, i, main_flag));
                        }
                    }
                }
            }

            String deny = "";
            if (!photoObj.isNull("deny")) {
                deny = getString(photoObj, "deny");
            }

            int point = 0;
            if (!photoObj.isNull("point")) {
                point = getInt(photoObj, "point");
            }
            // Same zeroing rule as for food photos.
            if (complete || !isAdult || (pointMonth >= maxPoint)) {
                point = 0;
            }
            menuImageInfoData = new app.review.data.ImageInfoData(uploadImageDataList, point, deny);

        }

        /*
            키워드
         */
        ArrayList<app.review.data.KeywordData> keywordDataList;
        // Each keyword group gets its own fresh list. Groups whose key is not purpose, mood or
        // facility are parsed and then discarded. A missing array leaves keywordInfoDataList
        // empty, which is still accepted.
        JSONArray keywordList = getJsonArray(dataObj, "keyword");
        if (keywordList != null) {
            for (int i = 0; i < keywordList.length(); i++) {
                if (!keywordList.isNull(i)) {
                    JSONObject data = keywordList.getJSONObject(i);
                    if (data != null) {
                        String key = getString(data, "key");
                        String _title = getString(data, "title");
                        String impact = getString(data, "impact");
                        keywordDataList = new ArrayList<>();
                        JSONArray dataList = getJsonArray(data, "data");
                        if (dataList != null) {
                            for (int j = 0; j < dataList.length(); j++) {
                                if (!dataList.isNull(j)) {
                                    String text = dataList.getString(j);
                                    if (!text.isEmpty()) {
                                        keywordDataList.add(new app.review.data.KeywordData(text, false, false));
                                    }
                                }
                            }
                        }

                        JSONArray checkList = getJsonArray(data, "check");
                        if (checkList != null) {
                            for (int j = 0; j < checkList.length(); j++) {
                                if (!checkList.isNull(j)) {
                                    String text = checkList.getString(j);
                                    // Checked texts are matched against the group's own data list
                                    // through app.review.data.KeywordData equality. A checked text with no match
                                    // gives -1 and is ignored.
                                    int k = keywordDataList.indexOf(new app.review.data.KeywordData(text, true, false));
                                    if (k >= 0 && k < keywordDataList.size()) {
                                        keywordDataList.get(k).setSelected(true);
                                    }
                                }
                            }
                        }

                        switch (key) {
                            case "purpose":
                                keywordInfoDataList.add(new KeywordInfoData(KeywordInfoData.KeywordType.PURPOSE, _title, impact, keywordDataList));
                                break;
                            case "mood":
                                keywordInfoDataList.add(new KeywordInfoData(KeywordInfoData.KeywordType.MOOD, _title, impact, keywordDataList));
                                break;
                            case "facility":
                                keywordInfoDataList.add(new KeywordInfoData(KeywordInfoData.KeywordType.FACILITY, _title, impact, keywordDataList));
                                break;
                        }
                    }
                }
            }
        }

        /*
            리뷰 내용
         */
        ReviewWriteCommentInfoData reviewWriteCommentInfoData = null;
        // Without contents, the method returns null at the final check.
        JSONObject contents = getJsonObject(dataObj, "contents");
        if (contents != null) {
            String text = "";
            if (!contents.isNull("text")) {
                text = getString(contents, "text");
            }

            String deny = "";
            if (!contents.isNull("deny")) {
                deny = getString(contents, "deny");
            }

            int point = 0;
            if (!contents.isNull("point")) {
                point = getInt(contents, "point");
            }
            // Same zeroing rule as for the photo sections.
            if (complete || !isAdult || (pointMonth >= maxPoint)) {
                point = 0;
            }

            reviewWriteCommentInfoData = new ReviewWriteCommentInfoData(text, point, deny);
        }

        // All four scores, both photo sections and the contents are required. The menu and keyword
        // lists may be empty.
        if (scoreInfoDataTotal == null || scoreInfoDataTaste == null || scoreInfoDataPrice == null || scoreInfoDataService == null ||
                foodImageInfoData == null || menuImageInfoData == null || reviewWriteCommentInfoData == null) {
            return null;
        }

        return new ReviewWriteFormData(rvId, tmpFlag, complete, rn, title, sub_title, pointInfoData,
                scoreInfoDataTotal, scoreInfoDataTaste, scoreInfoDataPrice, scoreInfoDataService,
                menuInfoData, foodImageInfoData, menuImageInfoData,
                keywordInfoDataList, reviewWriteCommentInfoData);
    }


    /**
     * Returns an empty list rather than null when result_data is missing. result_code is not
     * checked here. Empty hint strings are skipped.
     */
    public ArrayList<String> getSearchHintData(JSONObject response) throws Exception {
        JSONObject resultData = getJsonObject(response, "result_data");

        if (resultData == null) {
            return new ArrayList<>();
        }

        ArrayList<String> searchHintList = new ArrayList<>();
        JSONArray searchHint = getJsonArray(resultData, "search_hint");
        if (searchHint != null) {
            for (int i = 0; i < searchHint.length(); i++) {
                String data = searchHint.getString(i);
                if (!data.isEmpty()) {
                    searchHintList.add(data);
                }
            }
        }

        return searchHintList;
    }


    /**
     * Every field is read with opt defaults, so missing keys become "" or 0. An element that is
     * not an object makes getJSONObject throw. The exception is caught and the whole result
     * becomes null, not just that entry.
     */
    public ShopProfileFoodPhotoData getShopProfileFoodPhoto(JSONObject _object) {
        if (_object == null) {
            return null;
        }

        try {
            JSONArray type_cnt = _object.optJSONArray("type_cnt");
            ArrayList<PhotoType> photoTypeArrayList = new ArrayList<>();
            if (type_cnt != null) {
                for (int i = 0; i < type_cnt.length(); i++) {
                    JSONObject jsonObject = type_cnt.getJSONObject(i);

                    String key = jsonObject.optString("key", "");
                    String title = jsonObject.optString("title", "");
                    int total = jsonObject.optInt("total", 0);

                    photoTypeArrayList.add(new PhotoType(key, title, total));
                }
            }

            JSONArray list = _object.optJSONArray("list");
            ArrayList<PhotoData> photoDataArrayList = new ArrayList<>();
            if (list != null) {
                for (int j = 0; j < list.length(); j++) {
                    JSONObject jsonObject = list.getJSONObject(j);

                    String type = jsonObject.optString("type", "");
                    String link = jsonObject.optString("link", "");
                    String origin = jsonObject.optString("origin", "");
                    String thumb = jsonObject.optString("thumb", "");
                    String middle = jsonObject.optString("middle", "");
                    String user_photo = jsonObject.optString("user_photo", "");
                    String user_name = jsonObject.optString("user_name", "");
                    String user_intro = jsonObject.optString("user_intro", "");
                    String user_v_uid = jsonObject.optString("user_v_uid", "");
                    String date = jsonObject.optString("date", "");
                    String v_rvid = jsonObject.optString("v_rvid", "");
                    String v_ciid = jsonObject.optString("v_ciid", "");

                    // The argument order differs from the read order: thumb, middle and origin
                    // come first. Keep this in step with the PhotoData constructor.
                    photoDataArrayList.add(new PhotoData(thumb, middle, origin, user_name,
                            date, type, link, user_photo, user_intro, user_v_uid, v_rvid, v_ciid));
                }
            }

            // The section type defaults to "food" when absent.
            String total_type = _object.optString("type", "food");
            String total_name = _object.optString("name", "");

            return new ShopProfileFoodPhotoData(photoTypeArrayList, total_name, total_type, photoDataArrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Never returns null. A null input gives an empty list. Because exceptions are swallowed, a
     * failure partway returns the entries added before it.
     */
    public ArrayList<ShopProfileInfoReviewData> getShopProfileInfoReviewDataList(JSONObject _object) {
        ArrayList<ShopProfileInfoReviewData> shopProfileInfoReviewDataArrayList = new ArrayList<>();

        if (_object == null) {
            return shopProfileInfoReviewDataArrayList;
        }

        try {
            // Paging values are copied into every entry rather than returned separately.
            int page = 0;
            if (!_object.isNull("page")) {
                page = getInt(_object, "page");
            }
            int total_cnt = 0;
            if (!_object.isNull("total_cnt")) {
                total_cnt = getInt(_object, "total_cnt");
            }
            int total_page = 0;
            if (!_object.isNull("total_page")) {
                total_page = getInt(_object, "total_page");
            }

            JSONArray list = getJsonArray(_object, "list");

            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    if (!list.isNull(i)) {
                        JSONObject object = list.getJSONObject(i);

                        ReviewInfo reviewInfo = null;
                        ReviewUserInfoData userInfo = null;
                        boolean isBlocked = false;

                        JSONObject userInfoJsonObject = getJsonObject(object, "user_info");
                        if (userInfoJsonObject != null) {
                            userInfo = getUserInfo(userInfoJsonObject);
                        }

                        JSONObject reviewinfo = getJsonObject(object, "review_info");
                        if (reviewinfo != null) {
                            // The review is built with the user's name and profile image, or ""
                            // when user_info is absent.
                            String strUserId = userInfo != null ? userInfo.getUserNm() : "";
                            String strPhotoUrl = userInfo != null ? userInfo.getUserProfileImg() : "";
                            reviewInfo = getReviewInfo(reviewinfo, strUserId, strPhotoUrl);

                            int ban_flag = 0;
                            if(!reviewinfo.isNull("ban_flag")) {
                                ban_flag = getInt(reviewinfo, "ban_flag");
                            }
                            // Only a ban_flag of exactly 1 marks the entry as blocked. A missing
                            // flag or any other value does not.
                            isBlocked = ban_flag == 1 ? true : false;
                        }

                        // Entries lacking either user_info or review_info are left out.
                        if (userInfo != null && reviewInfo != null) {
                            shopProfileInfoReviewDataArrayList.add(new ShopProfileInfoReviewData(page, total_cnt, total_page,
                                    userInfo, reviewInfo, isBlocked));
                        }

                    }
                }
            }
        } catch (Exception e) {}

        return shopProfileInfoReviewDataArrayList;
    }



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


    /**
     * Row order on success: "filter", optional "region_ranking", "map", "restaurant" rows with one
     * "google_admob" row, optional "poi_sub_section". poiSectionData must be non-null once
     * "result_data" exists, because it is reset or has its count zeroed on every path past that
     * point. A JSONArray element of the wrong type makes the org.json getters throw out of the
     * method.
     */
    public ArrayList<TotalSearchKtData> getTotalSearchKtDataList(JSONObject result, TotalSearchKtPoiSectionData poiSectionData, String _searchKeyword, TotalSearchFilterData preSearchFilterData) throws Exception {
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
                    preSearchFilterData.getSelectedFilterGroupPos(),
                    searchOrderList,
                    preSearchFilterData.getSelectedOrderFilter(),
                    preSearchFilterData.getSelectedAddress(),
                    preSearchFilterData.getFilterLayoutFoldFlag());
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
        // With one to four restaurants the ad row goes after the last one.
        if(validRestaurantCnt <= 4){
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



    /**
     * Builds the search result list from a response. A "filter" entry comes first, then one
     * "restaurant" entry per item in poi_section.list, with a "google_admob" entry after the
     * fourth restaurant. Returns an empty list when the response cannot be used or no restaurant
     * was read. Writes into pSearchFilterData (when given) and into poiSection.
     */
    public  ArrayList<TotalSearchKtData> getTotalSearchKtDataListForList(JSONObject jResponse, TotalSearchKtPoiSectionData poiSection, String pQuery, TotalSearchFilterData pSearchFilterData)  throws Exception {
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
                            first_data.getFilterGroupList().clear();
                            first_data.getFilterGroupList().addAll(new_filter_group_list);
                            first_data.getOrderFilterList().clear();
                            first_data.getOrderFilterList().addAll(new_search_order);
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

    /**
     * Builds the rows for the search map list. The first row is always a "filter" row, followed by
     * restaurant rows, a "map" row placed before the first restaurant, and a "google_admob" row
     * after the fourth. It returns an empty list when jRoot is null, result_code is below 100,
     * result_data or poi_section is missing, or no restaurant is parsed. poiSectionData and
     * pSearchFilterData are changed in place, so the caller sees the new values even when the
     * returned list is empty.
     */
    public ArrayList<TotalSearchKtData> getTotalSearchKtDataListForMap(JSONObject jRoot, TotalSearchKtPoiSectionData poiSectionData, String pQuery, TotalSearchFilterData pSearchFilterData, TotalSearchKtMapData pMapData) throws Exception{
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
                        pSearchFilterData.getFilterGroupList().clear();
                        pSearchFilterData.getFilterGroupList().addAll(list_filter);

                        pSearchFilterData.getOrderFilterList().clear();
                        pSearchFilterData.getOrderFilterList().addAll(list_order_filter);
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
                                float x = (jData.isNull("lat") == false ? this.getFloat(jData, "lat") : 0);
                                float y = (jData.isNull("lng") == false ? this.getFloat(jData, "lng") : 0);
                                int score = (jData.isNull("score") == false ? this.getInt(jData, "score") : 0);
                                String thumb_img_url = (jData.isNull("image") == false ? this.getString(jData, "image") : "");
                                float user_score = (jData.isNull("user_score") == false ? this.getFloat(jData, "user_score") : 0);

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

                                    if(pMapData != null && card_order == 1) {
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


    // 더보기 검색 결과를 파싱해서 필터, 정렬, poi 섹션을 갱신하고 맛집 목록을 만든다
    public ArrayList<TotalSearchKtData> getTotalSearchKtDataListForMoreRestaurant(JSONObject jsonRoot, TotalSearchKtPoiSectionData poiSectionData, TotalSearchFilterData pSearchFilterData, int prevRestCount, int adCount) throws Exception {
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

                        pSearchFilterData.getOrderFilterList().clear();
                        pSearchFilterData.getOrderFilterList().addAll(OrderList);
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
                            pSearchFilterData.setSelectedOrderFilter(new TotalSearchKtFilterData(order, order, 3));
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
                        poiSectionData.reset(type, search_type, distance, lat, lng, total_count, mini_profile_flag, order, sub_type, full_title, query_only_title, title_ending_flag, recommend_menu_count, param_search_type, parsedQuery, region, keyword,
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


	/**
	 * Returns null when the root is null, result_code is below 100, or result_data is missing.
	 * Otherwise it returns filter data, and it fills pPoiSectionData only when poi_section is
	 * present.
	 */
	public TotalSearchFilterData getTotalSearchKtPopupDataList(JSONObject pRootJSONObject, TotalSearchKtPoiSectionData pPoiSectionData, String pQuery, TotalSearchFilterData pSearchFilterData) throws Exception {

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
			totalSearchFilterData = new TotalSearchFilterData(ArrTotalSearchKtFilterGroup, pSearchFilterData.getSelectedFilterList(), pSearchFilterData.getSelectedFilterGroupPos(), ArrTotalSearchKtFilterOrder, pSearchFilterData.getSelectedOrderFilter(), pSearchFilterData.getSelectedAddress(), pSearchFilterData.getFilterLayoutFoldFlag());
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
		totalSearchFilterData.setSelectedOrderFilter(new TotalSearchKtFilterData(order, order, 3));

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

		pPoiSectionData.reset(type, searchType, distance, lat, lng, totalCnt, miniProfileFlag, order, subTypeArr, fullTitle, queryOnlyTitle, titleEndingFlag, rnSearchLink, paramSearchType, parsedQuery, region, keyword, regionKeywords, rkRelatedKeywords, relatedKeywords, relatedRegions, queryKeywords.toString(), queryRegion, bhour);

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
		userInfo.setFollowerCount(getInt(jObjList, "follower_cnt"));
		userInfo.setVisitCount(getInt(jObjList, "favorite_cnt"));
		userInfo.setScrapCount(getInt(jObjList, "give_favorite_cnt"));
		userInfo.setReviewCount(getInt(jObjList, "review_cnt"));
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
				Toast.makeText(context, context.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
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

							rud.setReviewId(getString(jObjUser, "v_uid"));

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
			Toast.makeText(context, context.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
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
						brainHintMessage = mContext.getString(R.string.brain_hint_message_1, firstBrainKeyword);
						break;
					case 1:	// 두번째
						// The hint text depends on whether the keyword ends in a Hangul syllable
						// and, if so, whether that syllable has a final consonant. This picks the
						// matching string for each case.
						if(!isHangul) {
							brainHintMessage = mContext.getString(R.string.brain_hint_message_4, firstBrainKeyword);
						} else if(hasJongSung) {
							brainHintMessage = mContext.getString(R.string.brain_hint_message_3, firstBrainKeyword);
						} else {
							brainHintMessage = mContext.getString(R.string.brain_hint_message_2, firstBrainKeyword);
						}
						break;
					case 2:	// 세번째
						brainHintMessage = mContext.getString(R.string.brain_hint_message_5, firstBrainKeyword);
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
						areaHintMessage = mContext.getString(R.string.area_hint_message_1, firstAreaKeyword);
						break;
					case 1:	// 두번째
						areaHintMessage = mContext.getString(R.string.area_hint_message_2, firstAreaKeyword);
						break;
					default:
						break;
				}

				UserProfileAreaTagData areaTagData = new UserProfileAreaTagData( name, areaHintMessage, areaTagArr, pIsMyProfile);

				wrapperArr.add(new UserProfileItem( "area_tag_produce", areaTagData));

			}
		}


		if(pUserProfile != null) {
			UserProfileMenuData userProfileMenuData = new UserProfileMenuData( pUserProfile.getReviewCount(), pUserProfile.getCheckInCount(), pUserProfile.getFavoriteCount(), pIsMyProfile);

			wrapperArr.add(new UserProfileItem( "menu", userProfileMenuData));
		}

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
                JSONObject tmpJsonObj = arrReview.getJSONObject(i);

                ReviewData data = new ReviewData();

                JSONObject userLevelObj = getJsonObject(tmpJsonObj, "user_level");
                // A UserLevelInfo is always attached; it stays unset when user_level is absent.
                UserLevelInfo userLevelInfo = new UserLevelInfo();

                data.setName(getString(tmpJsonObj, "rn"));
                data.setImageUrl(getString(tmpJsonObj, "r_image"));
                data.setRestaurantId(getString(tmpJsonObj, "v_rid"));
                data.setArea(getString(tmpJsonObj, "area"));
                data.setDistance(getString(tmpJsonObj, "distance"));
                data.setDate(getString(tmpJsonObj, "custom_date"));
                data.setVuid(getString(tmpJsonObj, "v_uid"));
                data.setName2(getString(tmpJsonObj, "name"));
                data.setPhoto(getString(tmpJsonObj, "photo"));

                if (userLevelObj != null) {
                    userLevelInfo.setCode(getString(userLevelObj, "cd"));
                    userLevelInfo.setText(getString(userLevelObj, "text"));
                }

                data.setLevel(userLevelInfo);

                data.setReviewId(getString(tmpJsonObj, "rv_id"));
                data.setTotalScore(getFloat(tmpJsonObj, "star_total"));
                data.setTasteState(getString(tmpJsonObj, "star_taste_text"));
                data.setPriceState(getString(tmpJsonObj, "star_price_text"));
                data.setServiceState(getString(tmpJsonObj, "star_service_text"));
                data.setContent(getString(tmpJsonObj, "content"));
                // Only "y", in either case, marks the review as a favorite.
                data.setFavorite(getString(tmpJsonObj, "favorites").toLowerCase().equals("y"));
                data.setCount(getInt(tmpJsonObj, "favorite_count"));
                data.setScore6(getInt(tmpJsonObj, "myscore"));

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


  //feedtype
  public enum FeedType {
    /**
     * These strings are compared against feed type values, so spelling and case must stay exactly
     * as written.
     */
    CHECK_IN_WRITE("CHECK_IN_WRITE"),
    CHECK_IN_FAVORITE("CHECK_IN_FAVORITE"),
    REPORT_NEW_BEFORE("REPORT_NEW_BEFORE"),
    REPORT_NEW_CONFIRM("REPORT_NEW_CONFIRM"),
    REPORT_NEW_REJECT("REPORT_NEW_REJECT"),
    REVIEW_CONFIRM("REVIEW_CONFIRM"),
    REVIEW_FAVORITE("REVIEW_FAVORITE"),
    REVIEW_REJECT("REVIEW_REJECT"),
    REVIEW_TEMP("REVIEW_TEMP"),
    REVIEW_WRITE("REVIEW_WRITE"),
    USR_FOLLOW_ME("USR_FOLLOW_ME"),
    USR_LEVEL_GOOD("USR_LEVEL_GOOD"),
    USR_LEVEL_GOOD_KEEP("USR_LEVEL_GOOD_KEEP"),
    USR_LEVEL_NORMAL("USR_LEVEL_NORMAL");


    private String value;
    FeedType(String value) {
      this.value = value;
    }


    /**
     * Each constant's value equals its own name, so this returns the same text as type.name().
     */
    static String getValue(FeedType type){

      return type.value;
    }

  }


  // 나머지 키값, 페이지 타입, 컨텍스트는 이 생성자에서 초기화
  public JSONParserUtil(Context context) {
    // Every parser starts on the HOME page type.
    strPageType = TYPE_PAGE_HOME;
    mContext = context;
  }


  /**
   * Builds one RestaurantData per usable element of arr, in input order. arr must not be null. An
   * empty array gives an empty list.
   */
  public ArrayList<RestaurantData> getRestaurantDataList(JSONArray arr) throws Exception {

    // JSONArray arr로 예외처리
    if (arr.length() <= 0)
      return new ArrayList<>();

    ArrayList<RestaurantData> restaurantDataList = new ArrayList<>();

    String strVRID = "";// 음식점 키값
    String strRestaurantName = "";// 음식점 이름
    String strArea = "";// 지역
    String strDistance = "";// 거리
    int nDistance = -1;// 들어온 거리
    String strCategory = "";// 업태
    ArrayList<Pair<String, Integer>> mKeywordDataList = new ArrayList<>(); //  키워드 리스트
    ArrayList<String> mAreaList = new ArrayList<>();
    ArrayList<String> mImageDataList = new ArrayList<>(); // 음식점 사진 리스트
    float fLatitude = 0;// 위도
    float fLongitude = 0;// 경도
    int nScore = 0;// 음식점 스코어
    String strImageUrl = "";// 음식점 사진 URL
    float fUserScore = 0; // 음식점 유저 평점
    Pair myFavorites = new Pair("",""); // 마이즐겨찾기 Pair{즐겨찾기여부, 즐겨찾기 일시}
    int nFavoritesCnt = 0; // 즐겨찾기 카운트
    int nTotalReviewCount = 0; // 리뷰 총 카운트
    int nRecommendReviewCount = 0;
    RestaurantReview mDisplayReview; // 대표 리뷰

    for (int i = 0; i < arr.length(); i++) {

      // Null entries and entries that are not JSON objects are skipped rather than failing the
      // whole list.
      if (arr.isNull(i))
        continue;

      JSONObject object = null;
      try {
        object = arr.getJSONObject(i);
      } catch (JSONException e) {
        continue;
      }

      if (object == null)
        continue;

      // Per-restaurant values are declared outside the loop, so each is reassigned here and in the
      // branches below so that nothing from the previous item carries over.
      strDistance = "";
      nDistance = -1;
      strCategory = "";
      mKeywordDataList = new ArrayList<>();
      mAreaList = new ArrayList<>();
      mImageDataList = new ArrayList<>();
      fLatitude = 0;// 위도
      fLongitude = 0;// 경도
      nScore = 0;// 음식점 스코어
      strImageUrl = "";// 음식점 사진 URL
      fUserScore = 0;
      nFavoritesCnt = 0;
      nTotalReviewCount = 0; // 리뷰 총 카운트
      nRecommendReviewCount = 0;

      // Absent or null fields fall back to an empty string, or to 0 for numbers, throughout this
      // block.
      if (!object.isNull(KEY_VRID))
        strVRID = getString(object, KEY_VRID);
      else
        strVRID = "";

      if (!object.isNull("nm"))
        strRestaurantName = getString(object, "nm").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
      else
        strRestaurantName = "";

      if (!object.isNull("branch"))
        strArea = getString(object, "branch");
      else
        strArea = "";

      if (!object.isNull("distance"))
        strDistance = getString(object, "distance");
      else
        strDistance = "";

      // 들어온 거리가 있으면 nDistance를 치환
      if (!object.isNull("dist")) {
        // The distance is truncated toward zero, so 152.8 becomes 152. A value of -1 marks an item
        // with no distance.
        nDistance = (int) getFloat(object, "dist");
      } else {
        nDistance = -1;
      }

      if (!object.isNull("category"))
        strCategory = getString(object, "category").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
      else
        strCategory = "";

      // 키워드 데이터 List 세팅
      JSONArray arrKeyword = getJsonArray(object, "keyword");
      // A missing keyword array leaves the item with an empty keyword list.
      if (arrKeyword != null) {
        for (int k = 0; k < arrKeyword.length(); k++) {
          if (!arrKeyword.isNull(k)) {
            // Unlike the top-level loop, a keyword entry that is not an object throws
            // JSONException out of this method instead of being skipped.
            JSONObject obj = arrKeyword.getJSONObject(k);
            String strText = "";
            int mark = 0;

            if (!obj.isNull("term"))
              strText = getString(obj, "term");
            else
              strText = "";

            if (!obj.isNull("mark"))
              mark = getInt(obj, "mark");
            else
              mark = 0;

            // Keywords with mark 1 are put at the front, so marked terms come first, in reverse
            // order of arrival. For example, A(0), B(1), C(1) become [C, B, A, ...] with unmarked
            // terms after them in input order.
            if (mark == 1) {
              mKeywordDataList.add(0, new Pair<>(strText, mark));
            } else {
              mKeywordDataList.add(new Pair<>(strText, mark));
            }
          }
        }
      }

      // 지역 데이터 List 세팅
      JSONArray arrArea = getJsonArray(object, "area");
      // Null area entries are dropped, so the list may be shorter than the array.
      if (arrArea != null) {
        for (int k = 0; k < arrArea.length(); k++) {
          if (!arrArea.isNull(k)) {
            mAreaList.add(arrArea.getString(k));
          }
        }
      }

      // 음식점 사진 정보 List 세팅
      JSONArray arrImage = getJsonArray(object, "image_list");
      // Null image entries are dropped, so the list may be shorter than the array.
      if (arrImage != null) {
        for (int k = 0; k < arrImage.length(); k++) {
          if (!arrImage.isNull(k)) {
            mImageDataList.add(arrImage.getString(k));
          }
        }
      }

      // Latitude and longitude default to 0 when absent, so 0,0 means no position.
      if (!object.isNull("lat"))
        fLatitude = getFloat(object, "lat");
      else
        fLatitude = 0;

      if (!object.isNull("lng"))
        fLongitude = getFloat(object, "lng");
      else
        fLongitude = 0;

      if (!object.isNull("score"))
        nScore = getInt(object, "score");
      else
        nScore = 0;

      if (!object.isNull("image"))
        strImageUrl = getString(object, "image");
      else
        strImageUrl = "";

      if (!object.isNull("user_score"))
        fUserScore = getFloat(object, "user_score");
      else
        fUserScore = 0;

      // The pair holds the favorite flag first and its date second, each an empty string when
      // missing.
      JSONObject obj = getJsonObject(object, "my_favorites");
      if (obj != null) {
        String str = "";
        String dt = "";
        if (!obj.isNull("favorites"))
          str = getString(obj, "favorites");
        else
          str = "";

        if (!obj.isNull("dt"))
          dt = getString(obj, "dt");
        else
          dt = "";

        myFavorites = new Pair(str,dt);

      } else {
        // A missing my_favorites object resets the pair to two empty strings so the previous
        // item's favorite state is not reused.
        myFavorites = new Pair("","");
      }


      if (!object.isNull("favorites_cnt"))
        nFavoritesCnt = getInt(object, "favorites_cnt");
      else
        nFavoritesCnt = 0;

      if (!object.isNull("review_cnt"))
        nTotalReviewCount = getInt(object, "review_cnt");
      else
        nTotalReviewCount = 0;

      if (!object.isNull("recommend_cnt"))
        nRecommendReviewCount = getInt(object, "recommend_cnt");
      else
        nRecommendReviewCount = 0;


      obj = getJsonObject(object, "display_review");
      String userNm = "";
      String contents = "";
      String contDt = "";
      String userLevel = "";
      if (obj != null) {

        if (!obj.isNull("user_nm"))
          userNm = getString(obj, "user_nm");
        else
          userNm = "";

        if (!obj.isNull("review_cont"))
          contents = getString(obj, "review_cont");
        else
          contents = "";
        // Line breaks are turned into spaces so the review reads as one line. A CRLF pair becomes
        // a single space because it is matched before a lone CR or LF.
        contents = contents.replaceAll("(\r\n|\r|\n|\n\r)", " ");
        // Search highlighting arrives as <em> and is rewritten to <b>, as it is for the name and
        // category.
        contents = contents.replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");

        if (!obj.isNull("review_reg_dt"))
          contDt = getString(obj, "review_reg_dt");
        else
          contDt = "";

        if (!obj.isNull("user_level"))
          userLevel = getString(obj, "user_level");
        else
          userLevel = "";
      }

      // A display review is always built, even when display_review is absent, in which case every
      // field is an empty string.
      mDisplayReview = new RestaurantReview("", "", userNm,contDt,contents, new UserLevel("",userLevel, ""));

      // JSONObject data 정보로 RestaurantData Class 생성 후 리스트에 add
      // 주소, 전화번호, 웹사이트 URL은 빈 값, 승인된 리뷰카운트는 리뷰 총 카운트로 채움
      RestaurantData mRestaurantData = new RestaurantData(strVRID, strRestaurantName, strArea, "", "", "", strDistance, nDistance,
          strCategory, mKeywordDataList, mAreaList, fLatitude, fLongitude, nScore, strImageUrl, mImageDataList, fUserScore,
          myFavorites, nFavoritesCnt, nTotalReviewCount, nTotalReviewCount, nRecommendReviewCount,
          mDisplayReview, i, "");

      restaurantDataList.add(mRestaurantData);

    }
    return restaurantDataList;
  }
}
