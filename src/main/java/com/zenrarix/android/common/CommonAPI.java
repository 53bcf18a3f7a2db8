/*
 * Builds and sends the app's HTTP requests and pre-processes their replies. Each send method fills
 * a new NetworkData with a request code, a parameter map, this object as listener and a URL. The
 * URL comes either from AndroidEnv.getFullURL with a key or from a fixed endpoint. The data then
 * goes to the NetworkManager singleton with a verb string. Replies come back through this class's
 * NetworkResultListener methods: onResult and onFailResult pass straight to the listener given to
 * the constructor, while onSuccessResult first updates DiningSession and the CommonCodes statics
 * for login, user info, user save and logout replies. Callers tell replies apart only by
 * mRequestCode, and most send methods swallow exceptions, so a request that fails while being
 * built produces no callback.
 */
package com.zenrarix.android.common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;

import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.EncryptionUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.LocationManager;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance can serve many send calls at once, because every reply carries its own request code
 * and is routed back to the same listener.
 */
public class CommonAPI implements NetworkResultListener {
	/**
	 * Context used to reach the AndroidEnv, DiningSession and LocationManager instances, the
	 * package manager, shared preferences and broadcasts. It is held for as long as this object
	 * lives.
	 */
	Context mContext;

	/**
	 * The listener must not be null: onResult, onFailResult and onSuccessResult call it without a
	 * check. Only the constructor assigns it, so the callbacks go to that one listener.
	 */
	public CommonAPI(Context c, NetworkResultListener l){
		mContext = c;
		
		listener = l;
		jsonParserUtil = new JSONParserUtil();
	}

	/**
	 * Used only when the logout reply is handled, to fill the launcher badge broadcast. It finds
	 * the activity that answers MAIN plus LAUNCHER in this app's package.
	 */
	private String getLauncherClassName () {

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		PackageManager packageManager = mContext.getPackageManager();

		// Flag 0 means no extra match filters; the result can include launcher activities from
		// every installed package, hence the package check below.
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);

		for ( ResolveInfo info : resolveInfo ) {
			// The first match by package name, compared without case, wins. If no launcher
			// activity belongs to this package, the method returns null and the badge intent
			// carries a null class name.
			if ( info.activityInfo.applicationInfo.packageName.equalsIgnoreCase(mContext.getPackageName()) ) {
				return info.activityInfo.name;
			}
		}

		return null;
	}

	// 로그에 토큰이 남지 않도록 가린 사본
	private static HashMap<String, Object> maskToken(HashMap<String, Object> params) {
		// Works on a copy so the map that is actually sent keeps the real token; only what reaches
		// the log changes.
		HashMap<String, Object> masked = new HashMap<String, Object>(params);
		// Only the exact key "token" is replaced. Every other entry, such as push_token, appears
		// in the log as it is, and a map without the key is returned as an unchanged copy.
		if (masked.containsKey("token")) {
			masked.put("token", "***");
		}
		return masked;
	}

	/**
	 * These page types are instance fields, not static, so code needs a CommonAPI object to reach
	 * them. sendBannerLog compares its page_type argument against them with equals.
	 */
	public final String SENDAD_TYPE_LIST = "list";
	public final String SENDAD_TYPE_PROFILE = "profile";
	public final String SENDAD_TYPE_SEARCH = "search";
	
	/**
	 * Inventory names sent as ad_inven by sendNativeAD and sendMainPopupNativeAD.
	 */
	public final String AD_INVEN_SEARCH = "ad_search";
	public final String AD_INVEN_LIST = "ad_list";
	public final String AD_INVEN_PROFILE = "ad_profile";
	public final String AD_INVEN_LISTMAP = "ad_listmap";
	public final String AD_INVEN_PROFILEMAP = "ad_profilemap";


	/**
	 * sendNativeAD maps the main top and main middle values to their own request codes. The popup
	 * value is sent through sendMainPopupNativeAD, which always uses the popup code.
	 */
	public final String AD_INVEN_MAIN_POPUP = "ad_main_popup";
	public final String AD_INVEN_MAIN_TOP = "ad_main_top";
	public final String AD_INVEN_MAIN_MIDDLE = "ad_main_middle";

	// 리스트 타입
    public final int LIST_TYPE_TOP30  = 0;
    /**
     * Receives every callback this object gets from NetworkManager. It is set once in the
     * constructor and never replaced.
     */
    NetworkResultListener listener;
    /**
     * Used only by onSuccessResult, to read result_code and the user fields out of reply JSON.
     */
    JSONParserUtil jsonParserUtil;
	
	/**
	 * Values for the logType argument of sendNewLog(Context, ...). They are sent as log_type. Of
	 * all of them, only SENDLOG_LOG_TYPE_AD_CLICK changes what sendNewLog does.
	 */
	public final static String SENDLOG_LOG_TYPE_SEARCH_CLICK = "search_click";

	public final static String SENDLOG_LOG_TYPE_LIKE_CLICK = "like_click";
	public final static String SENDLOG_LOG_TYPE_SEEMORE_CLICK = "seemore_click";
	public final static String SENDLOG_LOG_TYPE_RELATED_CLICK = "related_click";
	public final static String SENDLOG_LOG_TYPE_VIEWING_CLICK = "viewing_click";
	
	public final static String SENDLOG_LOG_TYPE_SHARE_LINKCP_CLICK = "share_linkcp_click";
	public final static String SENDLOG_LOG_TYPE_SHARE_KAKAO_CLICK = "share_kakao_click";
	public final static String SENDLOG_LOG_TYPE_SHARE_FB_CLICK = "share_fb_click";
	public final static String SENDLOG_LOG_TYPE_SHARE_TW_CLICK = "share_tw_click";
	
	public final static String SENDLOG_LOG_TYPE_LOGIN_CLICK = "login_click";
	public final static String SENDLOG_LOG_TYPE_REGISTER_CLICK = "register_click";
	public final static String SENDLOG_LOG_TYPE_LOGIN_PASS_CLICK = "login_pass_click";
	public final static String SENDLOG_LOG_TYPE_ADDR_COPY_CLICK = "addr_copy_click";
	public final static String SENDLOG_LOG_TYPE_BLOG_CLICK = "blog_click";
	public final static String SENDLOG_LOG_TYPE_SEARCH_DELIVERY_CLICK = "search_delivery_click";
	public final static String SENDLOG_LOG_TYPE_RELATED_KEYWORD_CLICK = "related_keyword_click";
	public final static String SENDLOG_LOG_TYPE_KEYWORD_CLICK = "keyword_click";
	public final static String SENDLOG_LOG_TYPE_SEARCH_DISCOUNT_CLICK = "search_discount_click";
	public final static String SENDLOG_LOG_TYPE_MY_NEWS = "my_news";
	public final static String SENDLOG_LOG_TYPE_DELIVERY_CLICK = "delivery_click";
	public final static String SENDLOG_LOG_TYPE_SEARCH_CATEGORY_CLICK = "search_category_click";
	public final static String SENDLOG_LOG_TYPE_NEAR_DELIVERY_CLICK = "near_delivery_click";
	public final static String SENDLOG_LOG_TYPE_DCTODAY_NEARBY_CLICK = "dctoday_nearby_click";
	public final static String SENDLOG_LOG_TYPE_DELIVERY_PHONE_CLICK = "delivery_phone_click";
	public final static String SENDLOG_LOG_TYPE_DELIVERY_FOODFLY_CLICK = "delivery_foodfly_click";
	public final static String SENDLOG_LOG_TYPE_DELIVERY_ORDER_CLICK = "delivery_order_click";
	public final static String SENDLOG_LOG_TYPE_DELIVERY_ORDER_VIEW = "delivery_order_view";
	

	public final static String SENDLOG_LOG_TYPE_MAP_MYLOCATION_CLICK = "map_mylocation_click";
	
	// SEND LOG ADD TYPE
	public final static String SENDLOG_LOG_TYPE_TMAP_CLICK = "tmap_click";
	public final static String SENDLOG_LOG_TYPE_MOREINFO = "moreinfo";
	public final static String SENDLOG_LOG_TYPE_RECOM_DETAIL = "recom_detail";
	public final static String SENDLOG_LOG_TYPE_REALTIME_NEWS = "realtime_news";
	public final static String SENDLOG_LOG_TYPE_APPINTRO = "appintro";
	public final static String SENDLOG_LOG_TYPE_DISCOUNT_CLICK = "discount_click";
	public final static String SENDLOG_LOG_TYPE_REVIEW_CLICK = "review_click";
	public final static String SENDLOG_LOG_TYPE_PHONE_CLICK = "phone_click";
	public final static String SENDLOG_LOG_TYPE_MYDC = "mydc";
	public final static String SENDLOG_LOG_TYPE_MYFAVORITE = "myfavorite";
	public final static String SENDLOG_LOG_TYPE_MYREVIEW = "myreview";

	/**
	 * Passing this as logType makes sendNewLog send a second request through sendAddNewLog after
	 * the log record.
	 */
	public final static String SENDLOG_LOG_TYPE_AD_CLICK = "ad_click";
	public final static String SENDLOG_LOG_TYPE_AD_VIEW = "ad_show";
	
	public final static String SENDLOG_LOG_TYPE_REVIEW_SAVE = "review_save";
	public final static String SENDLOG_LOG_TYPE_REVIEW_TEMPSAVE = "temp_review_save";

	public final static String SENDLOG_LOG_TYPE_ADDPHOTO_CLICK = "addphoto_click";
    public final static String SENDLOG_LOG_TYPE_ADDPHOTO_SAVE = "addphoto_save";
	public final static String SENDLOG_LOG_TYPE_REST_INFO_CHANGE_REPORT_CLICK = "rest_info_change_report_click";
	public final static String SENDLOG_LOG_TYPE_REST_INFO_CHANGE_REPORT_SAVE = "rest_info_change_report_save";
	public final static String SENDLOG_LOG_TYPE_REST_CLOSE_REPORT_CLICK = "rest_close_report_click";
	public final static String SENDLOG_LOG_TYPE_REST_REGISTER_REQUEST_CLICK = "rest_register_request_click";
	public final static String SENDLOG_LOG_TYPE_REST_REGISTER_REQUEST_SAVE = "rest_register_request_save";


	public final static String SENDLOG_LOG_TYPE_LIST_MAP = "list_map";
	public final static String SENDLOG_LOG_TYPE_LIST = "list";
	public final static String SENDLOG_LOG_TYPE_MYFAVORITE_MAP = "myfavorite_map";
	public final static String SENDLOG_LOG_TYPE_PROFILE_MAP = "profile_map";
	public final static String SENDLOG_LOG_TYPE_SEARCH = "search";
	public final static String SENDLOG_LOG_TYPE_PROFILE = "profile";
	public final static String SENDLOG_LOG_TYPE_TODAY = "dctoday";
	public final static String SENDLOG_LOG_TYPE_NEEDLOGIN = "need_login";

	/**
	 * Order values for sendReviewList. ZENRARIX is used when the caller passes an empty order.
	 */
	public final static String REVIEWORDER_TYPE_ZENRARIX = "ZENRARIX";
	public final static String REVIEWORDER_TYPE_LATEST = "LATEST";
	public final static String REVIEWORDER_TYPE_FAVORITES = "FAVORITES";
	public final static String REVIEWORDER_TYPE_SCORE_DESC = "SCORE_DESC";
	public final static String REVIEWORDER_TYPE_SCORE_ASC = "SCORE_ASC";
	
	/**
	 * sendQuestion compares its type argument with these three values to decide which text field
	 * to send and which request code to use.
	 */
	public final static String SENDQUESTION_MODE_QUESTION = "question";
	public final static String SENDQUESTION_MODE_ANSWER = "answer";
	public final static String SENDQUESTION_MODE_DELETE = "delete";

	/**
	 * Requests the alert badge data (mode alert_badge) from the API_HOME endpoint. No branch in
	 * onSuccessResult handles NETWORK_CODE_HOME_ALERT_BADGE, so the reply goes to the listener as
	 * it is. If building or queuing throws, the catch swallows the exception and the caller gets
	 * no callback.
	 */
	public void sendHome_AlarmCount(String token) {

		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("token", token);
			params.put("mode", "alert_badge");
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_HOME_ALERT_BADGE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_HOME");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Same endpoint and parameter shape as sendHome_AlarmCount, but with mode alert_list and
	 * NETWORK_CODE_HOME_ALERT_LIST. The two replies differ only by request code.
	 */
	public void sendHome_Alarm(String token) {

		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("token", token);
			params.put("mode", "alert_list");
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_HOME_ALERT_LIST;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_HOME");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Requests mode new from API_HOME for a position given as lat and lng strings.
	 */
	public void sendHome_Today(String token, String lat, String lng) {

		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("lat", lat);
			params.put("lng", lng);
			params.put("mode", "new");

			// The token is optional. An empty token is left out of the request. A null token
			// throws here, the catch swallows it, and nothing is sent.
			if (!token.equals("")) {
				params.put("token", token);
			}
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_HOME_TODAY;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_HOME");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	/**
	 * Sends the token, position and caller-chosen mode to API_HOME. The token is sent even when it
	 * is empty.
	 */
	public void sendListPopuler(String token, String lat, String lng, String mode, String page) {

		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("token", token);
			params.put("lat", lat);
			params.put("lng", lng);
			params.put("mode", mode);
			
			// The request code is the literal 44, not a CommonCodes constant, so a listener must
			// match that number to recognise this reply.
			data.mRequestCode = 44;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_HOME");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	/**
	 * Pages through reviews on API_REVIEW with a fixed page size of "5" and the caller's start_id.
	 */
	public void sendReviewPageList(String strStartID, String page, String mode, String lat, String lng, String token) {

		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("lat", lat);
			params.put("lng", lng);
			params.put("token", token);
			params.put("mode", mode);
			params.put("rows", "5");
			params.put("start_id", strStartID);
			// String.valueOf on a String returns the same text. A null page becomes the
			// four-letter text "null", which is still sent.
			params.put("page", String.valueOf(page));
			
			// The literal request code 42 identifies this reply to the listener.
			data.mRequestCode = 42;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	/**
	 * Unlike sendReviewPageList, this method takes page as an int and sends it to API_HOME: for
	 * example, page 3 is sent as "3".
	 */
	public void sendHome_ReviewPage(String token, String lat, String lng, String start_id, int page, String mode) {

		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("lat", lat);
			params.put("lng", lng);
			params.put("token", token);
			params.put("mode", mode);
			params.put("start_id", start_id);
			params.put("page", String.valueOf(page));
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_HOME_REVIEW_PAGE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_HOME");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	//로그인
	public void sendLogin(String id, String pw) {

		// Logs in with an id and password. The reply is handled in the NETWORK_CODE_LOGIN branch
		// of onSuccessResult, which builds the login session when result_code is "100".
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
	
			params.put("mode", "login");
			params.put("login_id",  id);
			// The password is sent as given here; sendUserInfoUpdate passes its password through
			// ConvertUtil.encrypt first.
			params.put("pw", pw);
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_LOGIN;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	//사용자 약관동의 여부
	public void sendReceiveAgreeCheck(String strToken) {
		// The three agreement methods share mode agree and differ only by type (check, save, info)
		// and request code. None of them has a try block, so a failure while building or queuing
		// reaches the caller as an exception.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "agree");
		params.put("type", "check");
		params.put("token", strToken);
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_USER_AGREECHECK;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
		
		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
	//사용자 약관동의
	public void sendReceiveAgreeSave(String strToken, String strSMS, String strEmail) {
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "agree");
		params.put("type", "save");
		params.put("token", strToken);
		// The SMS and e-mail consent values are sent exactly as the caller passes them; no
		// conversion or check happens here.
		params.put("sms", strSMS);
		params.put("email", strEmail);
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_USER_AGREESAVE;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
		
		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
	//사용자 약관 상세보기
	public void sendReceiveAgreeInfo(String strToken) {
		// Asks for the agreement details with type info. The reply goes to the listener
		// unprocessed under NETWORK_CODE_USER_AGREEINFO.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "agree");
		params.put("type", "info");
		params.put("token", strToken);
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_USER_AGREEINFO;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
		
		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
    // 회원 정보 요청
	public void sendUserInfo(String token) {

		// Fetches the user's own profile. onSuccessResult handles the reply only when the request
		// code is NETWORK_CODE_USERINFO and the sent mode is still "info". It then refreshes
		// DiningSession and CommonCodes. A result_code other than "100" logs the session out.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
	
			params.put("mode", "info");
			params.put("token", token);
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_USERINFO;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	//회원 정보 업데이트
	public void sendUserInfoUpdate(String token, String intro, String name, String email, String phone, String photo, String password, String birth, String gender, String changePhone) {

		// Updates the profile with only the fields that are not empty, so passing "" for a field
		// keeps it out of the request. Every argument must be non-null: a null throws at its
		// equals, the catch swallows it, and nothing is sent.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
	
			params.put("mode", "update");
			
			if (!token.equals("")) {
				params.put("token", token);
			}
			if (!intro.equals("")) {
				params.put("intro", intro);
			}
			if (!name.equals("")) {
				// Name, email, phone, gender, birth and change_phone go through
				// EncryptionUtil.strEncode before sending; intro and photo are sent as they are.
				params.put("name", EncryptionUtil.strEncode(name));
			}
			if (!email.equals("")) {
				params.put("email", EncryptionUtil.strEncode(email));
			}
			if (!phone.equals("")) {
				params.put("phone", EncryptionUtil.strEncode(phone));
			}
			if (!photo.equals("")) {
				params.put("photo", photo);
			}
			if (!password.equals("")) {
				// The password alone uses ConvertUtil.encrypt instead of strEncode. Calling
				// toString on a String returns the same text.
				params.put("pw", ConvertUtil.encrypt(password.toString()));
			}
			if (!gender.equals("")) {
				params.put("gender", EncryptionUtil.strEncode(gender.toString()));
			}
			if (!birth.equals("")) {
				params.put("birth", EncryptionUtil.strEncode(birth.toString()));
			}
			if (!changePhone.equals("")) {
				params.put("change_phone", EncryptionUtil.strEncode(changePhone));
			}

			// The reply comes back under NETWORK_CODE_USERSAVE. On result_code "100",
			// onSuccessResult copies the returned user fields into the session and CommonCodes.
			data.mRequestCode = CommonCodes.NETWORK_CODE_USERSAVE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	//로그아웃
	public void sendLogout(String token) {
		// Logs the user out. Local state is not cleared here: the NETWORK_CODE_LOGOUT branch of
		// onSuccessResult clears the session and CommonCodes only after a reply with result_code
		// "100".
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "logout");
		params.put("token", token);
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_LOGOUT;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
		
		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 사진 및 메뉴 추가
	public void sendImageAdd(String vrid, String token, JSONObject jObjPhoto, JSONObject jObjMene) {

		// Adds photos and menu items to a restaurant on API_IMAGE. Both JSON objects are sent as
		// their string form. A null object throws, and with no try block the exception reaches the
		// caller.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "rest");
		params.put("type", "user");
		params.put("token", token);
		params.put("v_rid", vrid);
		params.put("photo", jObjPhoto.toString());
		params.put("menu", jObjMene.toString());

		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_IMAGEADD;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_IMAGE");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	//파트너 가입
	public void sendPartInfoJoin(String token, String name, String phone, String email, String pw, String imagePath, String rn, String addr, String tel) {

		// Registers a partner with only the non-empty fields. Unlike sendUserInfoUpdate, the name,
		// phone, email and password are sent without encoding.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			if (!token.equals("")) {
				params.put("token", token);
			}
			params.put("mode", "join");
			if (!name.equals("")) {
				params.put("name", name);
			}
			if (!phone.equals("")) {
				params.put("phone", phone);
			}
			if (!email.equals("")) {
				params.put("email", email);
			}
			if (!pw.equals("")) {
				params.put("pw", pw);
			}
			if (!imagePath.equals("")) {
				// The file path is appended to a fixed file-host prefix. For example, imagePath
				// "a.jpg" is sent as that prefix followed by "a.jpg", with no separator added.
				params.put("biz_file", "https://files.example/partner-biz-photo/" + imagePath);
			}
			if (!rn.equals("")) {
				params.put("rn", rn);
			}
			if (!addr.equals("")) {
				params.put("addr", addr);
			}
			if (!tel.equals("")) {
				params.put("tel", tel);
			}
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_PARTNER_INFOADD;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PARTNER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	//피드 내용 네트워크 API 전송
	public void sendCheckInSave(String vrid, String vuid, String memo, boolean isAnonymous, String photo, String menu, String checkinID, String token) {
		// Saves a check-in post. The boolean isAnonymous becomes "Y" or "N". photo, menu and
		// checkinID are sent only when not empty, so an empty checkinID leaves check_in_id out of
		// the request.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "save");
		params.put("v_rid", vrid);
		params.put("v_uid", vuid);
		params.put("memo", memo);
		params.put("anonymous_yn", (isAnonymous?"Y":"N"));
		
		if (!photo.equals("")) {
			params.put("photo", photo);
		}
		if (!menu.equals("")) {
			params.put("menu", menu);
		}
		if (!checkinID.equals("")) {
			params.put("check_in_id", checkinID);
		}
		params.put("token", token);

		data.mRequestCode = CommonCodes.NETWORK_CODE_CHECKIN_SAVE;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_CHECK_IN");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	/**
	 * Checks the check-in state of restaurant vrid for the token's user on API_CHECK_IN.
	 */
	public void sendCheckInCheck(String vrid, String token) {
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "check");
		params.put("v_rid", vrid);
		params.put("token", token);

		data.mRequestCode = CommonCodes.NETWORK_CODE_CHECKIN_CHECK;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_CHECK_IN");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	/**
	 * Asks for the check-in form. check_in_id is added only when it is not empty.
	 */
	public void sendCheckInForm(String vrid, String token, String checkinID) {
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "form");
		params.put("v_rid", vrid);
		params.put("token", token);
		
		if (!checkinID.equals("")) {
			params.put("check_in_id", checkinID);
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_CHECKIN_FORM;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_CHECK_IN");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 피드 리스트 요청
	public void sendCheckInList(String type, String strVrid, String strVuid, String lastID, int row, String token) {
		// Lists check-ins with the caller's type, restaurant, user and paging id.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "list");
		params.put("type", type);
		params.put("v_rid", strVrid);
		params.put("v_uid", strVuid);

		params.put("last_id", lastID);

		// other_yn tells the server whether the list belongs to the signed-in user. If
		// CommonCodes.gStrUserVUID is "u1", then strVuid "u1" sends "n" and any other value sends
		// "y". After logout the field is "", so an empty strVuid then sends "n".
		if (!strVuid.equals(CommonCodes.gStrUserVUID)) {
			params.put("other_yn", "y");
		} else {
			params.put("other_yn", "n");
		}

		// A row count of 0 leaves row out of the request; any other value, including a negative
		// one, is sent as its text.
		if (row != 0) {
			params.put("row", String.valueOf(row));
		}

		params.put("token", token);

		data.mRequestCode = CommonCodes.NETWORK_CODE_CHECKIN_LIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_CHECK_IN");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
	// 피드 좋았어요
	public void sendCheckinFavorites(String strCheckinID, boolean isFavorites) {
		// Sends a check-in's favorite flag as "Y" or "N". The token is read from DiningSession
		// rather than passed in, so this follows whichever session is current.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("favorites", (isFavorites?"Y":"N"));
		params.put("check_in_id", strCheckinID);
		params.put("token", DiningSession.getInstance(mContext).getTOKEN());
		params.put("mode", "favorites");

		data.mRequestCode = CommonCodes.NETWORK_CODE_CHECKIN_FAVORITES;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_CHECK_IN");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	//피드 삭제
	public void sendCheckinDelete(String checkinID) {
		// Deletes a check-in, using the session's token read when the call is made.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "delete");
		params.put("token", DiningSession.getInstance(mContext).getTOKEN());
		params.put("check_in_id", checkinID);

		data.mRequestCode = CommonCodes.NETWORK_CODE_CHECKIN_DELETE;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_CHECK_IN");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

    // 버킷 리스트
	public void sendBucketList(String strToken) {
		// Requests the bucket list in one chunk, with start "0" and chunk "10000".
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("type", "android");
		params.put("func", "get_bk_list");
		params.put("start", "0");
		params.put("chunk", "10000");
		// The test looks at the session's token, but the value added is the strToken argument.
		if (DiningSession.getInstance(mContext).getTOKEN() != null) {
			params.put("token", strToken);
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_BUCKET_LIST;
		data.mParams = params;
		data.mListener = this;
		// Unlike most methods, this URL is ZenrarixApplication.baseUrl followed by the resolved
		// BUCKET_URL_LAST value.
		data.mUrl = ZenrarixApplication.baseUrl + AndroidEnv.getInstance(mContext).getFullURL("BUCKET_URL_LAST");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
			
	// 나의 정보 
	public void sendMyDaco(String strToken) {
		// Requests mode home from API_USER with the given token. The reply goes to the listener
		// unprocessed under NETWORK_CODE_MYDACO.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "home");
		params.put("token", strToken);

		data.mRequestCode = CommonCodes.NETWORK_CODE_MYDACO;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
	// 나의 버킷 삭제
	public void sendBucketDelete(String strToken, String bucketID) {
		// Deletes bucket bucketID. The URL comes from AndroidEnv.getBucketUrl1 and the parameters
		// use type and func keys, like sendBucketList, rather than mode.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("type", "android");
		params.put("func", "delete_bucket");
		params.put("token", strToken);
		params.put("bid", bucketID);
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_BUCKET_DEL;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getBucketUrl1();

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
	// 아이디 찾기
	public void sendFindMemberID(String mode, String sendData) {
		// Looks up a member id by email or phone.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("mode", "find");
			// Only the exact mode "email" sends the value as email; any other mode sends it as
			// phone. Either way the value is encoded with strEncode. A null mode throws here, and
			// the catch swallows it.
			if (mode.equals("email")) {
				params.put("email", EncryptionUtil.strEncode(sendData));
			} else {
				params.put("phone", EncryptionUtil.strEncode(sendData));
			}
						
			data.mRequestCode = CommonCodes.NETWORK_CODE_FIND_MEMBER;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
				
	// 비밀번호 찾기
	public void sendPassWordChangeCert(String mode, String sendData, int changeFlag) {
		// Starts a password change by email or phone, using the same email-or-phone split as
		// sendFindMemberID.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("mode", "change");
			if (mode.equals("email")) {
				params.put("email", EncryptionUtil.strEncode(sendData));
			} else {
				params.put("phone", EncryptionUtil.strEncode(sendData));
			}
			// changeFlag is sent as decimal text: for example, 1 becomes "1".
			params.put("change_flag", String.valueOf(changeFlag));
						
			data.mRequestCode = CommonCodes.NETWORK_CODE_PASSWORD_CERT;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	// 이메일 체크
	public void sendEmailCheck(String token, String email) {
		// Sends mode email with the token to API_USER. The reply goes to the listener under
		// NETWORK_CODE_EMAILCHECK.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("mode", "email");
			params.put("token", token);

			data.mRequestCode = CommonCodes.NETWORK_CODE_EMAILCHECK;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 핸드폰 번호 체크
	public void sendPhoneCheck(String phone) {
		// Checks a phone number, which is sent encoded with strEncode.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "phone_check");
			params.put("phone", EncryptionUtil.strEncode(phone));

			data.mRequestCode = CommonCodes.NETWORK_CODE_PHONE_CHECK;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 비밀번호 요청
	public void sendUserPassword(String email) {
		// Requests a password by email. The email is sent as given, without the strEncode step
		// that sendFindMemberID applies.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "password");
			params.put("email", email);

			data.mRequestCode = CommonCodes.NETWORK_CODE_PASSWORD_FIND;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
    // 문의 리스트
	public void sendQuestionList(String vrid, String token, int page) {
		// Lists a restaurant's inquiries one page at a time. The token is optional: an empty token
		// is left out, and a null token throws, uncaught.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "inquiry");
		params.put("v_rid", vrid);
		params.put("type", "list");
		params.put("page", String.valueOf(page));
		
		if (!token.equals("")) {
			params.put("token", token);
		}
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_QUESTION_LIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PARTNER");
		
		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
	// 문의 등록, 답변 및 삭제
	public void sendQuestion(String token, String vrid, String type, String id, String context, String isSecret) {
		// Adds, answers or deletes an inquiry depending on type. The token, restaurant and type
		// are always sent, and id only when not empty.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("token", token);
		params.put("v_rid", vrid);
		params.put("mode", "inquiry");
		params.put("type", type);
		
		if (!id.equals("")) {
			params.put("id", id);
		}
		
		// type "question" sends the text as question plus the secret flag, and "answer" sends it
		// as answer. "delete" and any other type send no text.
		if (type.equals(SENDQUESTION_MODE_QUESTION)) {
			params.put("question", context);
			params.put("secret", isSecret);
		} else if (type.equals(SENDQUESTION_MODE_ANSWER)) {
			params.put("answer", context);
		}
		
		// Only "delete" gets the QUESTION_DEL request code; "question", "answer" and any unknown
		// type all reply under NETWORK_CODE_PROFILE_QUESTION.
		if (type.equals(SENDQUESTION_MODE_DELETE)) {
			data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_QUESTION_DEL;
		} else {
			data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_QUESTION;
		}
		
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PARTNER");
		
		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
	// 피드백
	public void sendFeedBack(String token, String feedback, String deviceType) {
		// Sends feedback text and a device type to API_USER.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("token", token);
			params.put("mode", "sendFeedback");
			params.put("feedback", feedback);
			params.put("device_type", deviceType);
			
			// The literal request code 61 identifies this reply to the listener.
			data.mRequestCode = 61;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	// 리뷰 답글 등록, 수정 및 삭제
	public void sendReviewReply(String token, String type, String vrid, String rvid, String comment) {
		// Adds, edits or deletes a reply to review rvid on API_PARTNER.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("token", token);
		params.put("mode", "review");
		params.put("type", type);
		params.put("v_rid", vrid);
		params.put("rv_id", rvid);
		// The comment is left out only for the exact type "DEL". For example, type "X" still sends
		// the comment but falls through to the DEL request code below.
		if (!type.equals("DEL")) {
			params.put("comment", comment);
		}
		
		// INS and UPD get their own codes. Every other type, not only DEL, is reported as
		// REPLY_DEL.
		if (type.equals("INS")) {
			data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_REVIEW_REPLY_INS;
		} else if (type.equals("UPD")) {
			data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_REVIEW_REPLY_MOD;
		} else {
			data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_REVIEW_REPLY_DEL;
		}
		
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PARTNER");
		
		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 공통 리스너 결과값 처리
	@Override
	public void onResult(NetworkData networkData) {
		// Passed on unchanged; no session or CommonCodes state is touched for this callback.
		listener.onResult(networkData);
	}

	// 공통 리스너 에러 처리
	@Override
	public void onFailResult(NetworkData networkData) {
		// Failures reported by NetworkManager are forwarded without inspection. onSuccessResult
		// also routes its own parse and processing errors here.
		listener.onFailResult(networkData);
	}

	// 공통 리스너 정상 처리
	@Override
	public void onSuccessResult(NetworkData networkData) {
		// A null NetworkData produces no callback at all. Otherwise the reply text is parsed, a
		// few request codes update local state, and the listener is told the outcome.
		if(networkData != null) {
		    JSONObject obj;
		    
			try {
			    // mMessage must be the text of a JSON object. Anything else throws, and the catch
			    // below reports onFailResult.
			    obj = new JSONObject(networkData.mMessage);

				// A result_code of "0001" is taken over here for every request: the listener gets
				// no callback for it at all.
				if (jsonParserUtil.getString(obj, "result_code").equals("0001")) {
					// The flag is set before handleResultError runs. Only the first "0001" reply
					// therefore reaches MainActivity; while the flag stays true, later ones are
					// dropped silently.
					if (!MainActivity.getInstance().isResultErrorHandled) {
						MainActivity.getInstance().isResultErrorHandled = true;
						MainActivity.getInstance().handleResultError();
					}
				} else {
					// Both conditions are needed. The request code must be USERINFO, and the
					// original parameters must still hold mode "info"; a USERINFO reply sent with
					// another mode is only forwarded.
					if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERINFO && "info".equals(networkData.mParams.get("mode"))) {
						// Here "100" is the only result_code treated as success; any other value
						// logs the session out below.
						if ((jsonParserUtil.getString(obj, "result_code")).equals("100")) {
							JSONObject mObject = jsonParserUtil.getJsonObject(obj, "result_data");
							
							// 회원 정보 (gender : 0, 1)
							String gStrUserVUID = jsonParserUtil.getString(mObject, "v_uid");
							// Each field is read raw first. The encoded ones are decoded below
							// only when they pass their checks.
							String gStrUserGender = jsonParserUtil.getString(mObject, "gender");
							String gStrUserPhone = jsonParserUtil.getString(mObject, "phone");
							String gStrUserBirth = jsonParserUtil.getString(mObject, "birth");
							String gStrUserName = jsonParserUtil.getString(mObject, "name");
							String gStrUserEmail = jsonParserUtil.getString(mObject, "email");
							String gStrUserPw = jsonParserUtil.getString(mObject, "pw");
							String gStrUserPic = jsonParserUtil.getString(mObject, "photo");
							String gStrUserLevel = jsonParserUtil.getString(mObject, "level");
							String gStrFBFlag = jsonParserUtil.getString(mObject, "fb_flag");
							String gStrUserIntro = jsonParserUtil.getString(mObject, "intro");
							String gStrIsPartner = jsonParserUtil.getString(mObject, "is_partner");
							JSONObject partnerObject = jsonParserUtil.getJsonObject(mObject, "partner");
							// The partner ids sit in a v_rid array inside a partner object. When
							// the array is missing, the list stays empty, so this branch always
							// stores a non-null list.
							JSONArray mObjectArray = jsonParserUtil.getJsonArray(partnerObject, "v_rid");

							ArrayList<String> gArrPartnerID = new ArrayList<String>();
							if (mObjectArray != null) {
								if (mObjectArray.length() > 0) {
                                  // The ids are copied in array order. getString throws if an
                                  // element cannot be read, which sends the whole reply to
                                  // onFailResult.
                                  for (int i = 0; i < mObjectArray.length(); i++) {
                                	  gArrPartnerID.add(mObjectArray.getString(i));
                                  }
                                }
							}
							
							// A gender of "0" or "1" is used as it is; any other value is treated
							// as encoded and decoded. For example, "1" stays "1".
							if (!gStrUserGender.equals("0") && !gStrUserGender.equals("1")) {
								gStrUserGender = EncryptionUtil.strDecode(jsonParserUtil.getString(mObject, "gender"));
							}
							
							// An empty phone stays ""; any other value is decoded. Birth, name and
							// email below follow the same rule.
							if (!gStrUserPhone.equals("")) {
								gStrUserPhone = EncryptionUtil.strDecode(jsonParserUtil.getString(mObject, "phone"));
							}
							
							if (!gStrUserBirth.equals("")) {
								gStrUserBirth = EncryptionUtil.strDecode(jsonParserUtil.getString(mObject, "birth"));
							}

							if (!gStrUserName.equals("")) {
								gStrUserName = EncryptionUtil.strDecode(jsonParserUtil.getString(mObject, "name"));
							}
							
							if (!gStrUserEmail.equals("")) {
								gStrUserEmail = EncryptionUtil.strDecode(jsonParserUtil.getString(mObject, "email"));
							}
							
							// The session is written before the CommonCodes statics. If a later
							// step throws, the session already holds the new values, but the
							// listener gets onFailResult.
							DiningSession.getInstance(mContext).setGENDER(gStrUserGender);
							DiningSession.getInstance(mContext).setPHONE(gStrUserPhone);
							// adult and email_check are written to the session unconditionally
							// first, then written again below only when the keys exist. The
							// CommonCodes copies change only in that second case.
							DiningSession.getInstance(mContext).setADULT(jsonParserUtil.getString(mObject, "adult"));
							DiningSession.getInstance(mContext).setEMAIL_CHECK(jsonParserUtil.getString(mObject, "email_check"));
							
							DiningSession.getInstance(mContext).setBIRTH(gStrUserBirth);
							DiningSession.getInstance(mContext).setName(gStrUserName);
							DiningSession.getInstance(mContext).setEmail(gStrUserEmail);
							
							if (mObject.has("adult")) {
								DiningSession.getInstance(mContext).setADULT(jsonParserUtil.getString(mObject, "adult"));
								CommonCodes.gStrUserAdult = jsonParserUtil.getString(mObject, "adult");
							}
							
							if (mObject.has("email_check")) {
								DiningSession.getInstance(mContext).setEMAIL_CHECK(jsonParserUtil.getString(mObject, "email_check"));
								CommonCodes.gStrUserEmailCheck = jsonParserUtil.getString(mObject, "email_check");
							}
							
							// These static fields are what other code such as sendCheckInList and
							// sendNewLog reads for the current user's data.
							CommonCodes.gStrUserGender = gStrUserGender;
							CommonCodes.gStrUserPhone = gStrUserPhone;
							CommonCodes.gStrUserBirth = gStrUserBirth;
							CommonCodes.gStrUserName = gStrUserName;
							CommonCodes.gStrUserEmail = gStrUserEmail;
							CommonCodes.gStrUserPw = gStrUserPw;
							CommonCodes.gStrUserPic = gStrUserPic;
							CommonCodes.gStrUserIntro = gStrUserIntro;
							CommonCodes.gStrUserLevel = gStrUserLevel;
							CommonCodes.gStrFBFlag = gStrFBFlag;
							CommonCodes.gStrUserVUID = gStrUserVUID;

							CommonCodes.gStrIsPartner = gStrIsPartner;
							// The new list replaces the old one; it is never merged with it.
							CommonCodes.gArrPartnerID = gArrPartnerID;
						} else {
							// Any result other than "100" for a USERINFO request clears the local
							// login through DiningSession.LogOut. The CommonCodes fields are not
							// cleared here.
							DiningSession.getInstance(mContext).LogOut();
						}
					} else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERSAVE) {
						// A failed update changes nothing locally; the reply is still forwarded to
						// the listener.
						if ((jsonParserUtil.getString(obj, "result_code")).equals("100")) {

							JSONObject mObject = jsonParserUtil.getJsonObject(obj, "result_data");
							// Unlike USERINFO, the user fields here sit one level deeper, in
							// result_data.user.
							JSONObject mObj = jsonParserUtil.getJsonObject(mObject, "user");

							// 회원 정보 (gender : 0, 1)
							String gStrUserGender = jsonParserUtil.getString(mObj, "gender");
							String gStrUserPhone = jsonParserUtil.getString(mObj, "phone");
							String gStrUserBirth = jsonParserUtil.getString(mObj, "birth");
							String gStrUserName = jsonParserUtil.getString(mObj, "name");
							String gStrUserEmail = jsonParserUtil.getString(mObj, "email");
							
							// Same decoding rules as the USERINFO branch: gender "0" or "1" is
							// kept as it is, and other values are decoded.
							if (!gStrUserGender.equals("0") && !gStrUserGender.equals("1")) {
								gStrUserGender = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "gender"));
							}
							
							if (!gStrUserPhone.equals("")) {
								gStrUserPhone = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "phone"));
							}
							
							if (!gStrUserBirth.equals("")) {
								gStrUserBirth = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "birth"));
							}
							if (!gStrUserName.equals("")) {
								gStrUserName = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "name"));
							}
							
							if (!gStrUserEmail.equals("")) {
								gStrUserEmail = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "email"));
							}
							
							DiningSession.getInstance(mContext).setGENDER(gStrUserGender);
							DiningSession.getInstance(mContext).setPHONE(gStrUserPhone);
							DiningSession.getInstance(mContext).setBIRTH(gStrUserBirth);
							DiningSession.getInstance(mContext).setName(gStrUserName);
							DiningSession.getInstance(mContext).setEmail(gStrUserEmail);
							
							// Only gender, phone, birth, name, email and, when present, adult and
							// email_check are refreshed. Picture, intro, level and partner data
							// keep their earlier values.
							if (mObj.has("adult")) {
								DiningSession.getInstance(mContext).setADULT(jsonParserUtil.getString(mObj, "adult"));
								CommonCodes.gStrUserAdult = jsonParserUtil.getString(mObj, "adult");
							}
							
							if (mObj.has("email_check")) {
								DiningSession.getInstance(mContext).setEMAIL_CHECK(jsonParserUtil.getString(mObj, "email_check"));
								CommonCodes.gStrUserEmailCheck = jsonParserUtil.getString(mObj, "email_check");
							}
							
							CommonCodes.gStrUserGender = gStrUserGender;
							CommonCodes.gStrUserPhone = gStrUserPhone;
							CommonCodes.gStrUserBirth = gStrUserBirth;
							CommonCodes.gStrUserName = gStrUserName;
							CommonCodes.gStrUserEmail = gStrUserEmail;
						}
					} else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_LOGIN) {
						// Both sendLogin and sendFaceBookLogin use NETWORK_CODE_LOGIN, so both
						// kinds of login end up here.
						if ((jsonParserUtil.getString(obj, "result_code")).equals("100")) {

							JSONObject mObject = jsonParserUtil.getJsonObject(obj, "result_data");
							JSONObject mObj = jsonParserUtil.getJsonObject(mObject, "user");

							// 회원 정보 (gender : 0, 1)
							String gStrUserGender = jsonParserUtil.getString(mObj, "gender");
							// Only gender and phone get the conditional decode. Email, name and
							// birth below are decoded unconditionally, even when empty.
							String gStrUserPhone = jsonParserUtil.getString(mObj, "phone");
							
							if (!gStrUserGender.equals("0") && !gStrUserGender.equals("1")) {
								gStrUserGender = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "gender"));
							}
							
							if (!gStrUserPhone.equals("")) {
								gStrUserPhone = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "phone"));
							}

							// Creates the login session from result_data.user. The arguments are
							// passed by position and must match createDiningLoginSession's
							// parameter order; the fixed 0L is passed in the twelfth position.
							DiningSession.getInstance(mContext).createDiningLoginSession(
									EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "email")), 
									EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "name")), 
									jsonParserUtil.getString(mObj, "token"), 
									jsonParserUtil.getString(mObj, "photo"), 
									jsonParserUtil.getString(mObj, "intro"), 
									jsonParserUtil.getString(mObj, "level"), 
									gStrUserGender,
									EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "birth")), 
									jsonParserUtil.getString(mObj, "fb_flag"), 
									jsonParserUtil.getString(mObj, "v_uid"), 
									0L, 
									jsonParserUtil.getString(mObj, "adult"), 
									gStrUserPhone, 
									jsonParserUtil.getString(mObj, "email_check") 
							);
							
							CommonCodes.gStrUserGender = gStrUserGender;
							CommonCodes.gStrUserPhone = gStrUserPhone;
							CommonCodes.gStrUserPic = jsonParserUtil.getString(mObj, "photo");
							CommonCodes.gStrUserIntro = jsonParserUtil.getString(mObj, "intro");
							CommonCodes.gStrUserLevel = jsonParserUtil.getString(mObj, "level");
							CommonCodes.gStrUserBirth = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "birth"));
							CommonCodes.gStrUserVUID = jsonParserUtil.getString(mObj, "v_uid");
							CommonCodes.gStrUserAdult = jsonParserUtil.getString(mObj, "adult");
							CommonCodes.gStrUserEmailCheck = jsonParserUtil.getString(mObj, "email_check");
							CommonCodes.gStrUserName = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "name"));
							CommonCodes.gStrUserEmail = EncryptionUtil.strDecode(jsonParserUtil.getString(mObj, "email"));

							// SMS and e-mail receive flags are reset on every login, as they are
							// on logout.
							CommonCodes.gStrReceiveSMS = "";
							CommonCodes.gStrReceiveEMAIL = "";

							// is_partner is read from result_data, but the partner ids come from
							// result_data.user.partner.
							String gStrIsPartner = jsonParserUtil.getString(mObject, "is_partner");
							JSONObject tempObj = jsonParserUtil.getJsonObject(mObj, "partner");
							JSONArray tempArray = jsonParserUtil.getJsonArray(tempObj, "v_rid");
							ArrayList<String> gArrPartnerID = new ArrayList<String>();
							// A missing v_rid array gives an empty list. Unlike the USERINFO
							// branch, there is no separate length check, because a zero-length
							// array simply adds nothing.
							if(tempArray != null) {
								for(int i=0; i<tempArray.length(); i++) {
									gArrPartnerID.add(tempArray.getString(i));
								}
							}

							CommonCodes.gStrIsPartner = gStrIsPartner;
							CommonCodes.gArrPartnerID = gArrPartnerID;

							// When a push token is known, it is linked to the new login token at
							// once. This queues a second request whose reply comes back under
							// NETWORK_CODE_PUSH_SAVE. A null gStrPushToken throws here and turns
							// the login reply into onFailResult, after the session has already
							// been created.
							if (!CommonCodes.gStrPushToken.equals("")) {
								setPushTokenSave(jsonParserUtil.getString(mObj, "token"), CommonCodes.gStrPushToken);
							}
						}
					} else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_LOGOUT) {
						// Local state is cleared only when the server confirms the logout with
						// result_code "100".
						if ((jsonParserUtil.getString(obj, "result_code")).equals("100")) {
							DiningSession.getInstance(mContext).LogOut();
							CommonCodes.gStrUserGender = "";
							CommonCodes.gStrUserPhone = "";
							CommonCodes.gStrUserPic = "";
							CommonCodes.gStrUserIntro = "";
							CommonCodes.gStrUserLevel = "";
							CommonCodes.gStrUserBirth = "";
							CommonCodes.gStrUserVUID = "";
							CommonCodes.gStrUserAdult = "";
							CommonCodes.gStrUserEmailCheck = "";
							CommonCodes.gStrUserName = "";
							CommonCodes.gStrUserEmail = "";
							CommonCodes.gStrReceiveSMS = "";
							CommonCodes.gStrReceiveEMAIL = "";
							CommonCodes.gStrIsPartner = "";
							// After logout the partner list is null, not empty. Code that reads
							// gArrPartnerID must check for null.
							CommonCodes.gArrPartnerID = null;
							// Re-saves the device's push token with an empty login token.
							setPushTokenSave("", CommonCodes.gStrPushToken);

							// Removes the notification posted with id 901, if one is showing.
							NotificationManager notificationManager =
									(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
							notificationManager.cancel(901);

							// 런처 아이콘 배지 초기화
							Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
							// The badge count is reset to 0 through a broadcast naming this
							// package and its launcher activity. The class name can be null when
							// getLauncherClassName finds no match.
							intent.putExtra("badge_count", 0);
							intent.putExtra("badge_count_package_name", mContext.getPackageName());
							intent.putExtra("badge_count_class_name", getLauncherClassName());
							mContext.sendBroadcast(intent);
						}
					} else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_SEARCH_PORTAL) {
						if ((jsonParserUtil.getString(obj, "result_code")).equals("100")) {

						}
					}

					// Reached for every code except "0001", failed result codes included. A JSON
					// parse error or any exception above skips this call, and the caller gets
					// onFailResult instead.
					listener.onSuccessResult(networkData);
				}
			} catch(Exception e) {
				// Any exception above, including a parse error or a missing field, ends here. The
				// listener then gets onFailResult, even though some session or static fields may
				// already have been written.
				e.printStackTrace();
				listener.onFailResult(networkData);
			}
		}
	}

    // 좋았어요 리스트
	public void sendFavoritesList(String vrid, String page, String rowCount) {
		// Lists a restaurant's favorites on API_PROFILE. page is sent as given, and rows only when
		// rowCount is not empty.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "favorites");
		params.put("v_rid", vrid);
		params.put("page", page);

		if (!rowCount.equals("")) {
			params.put("rows", rowCount);
		}
    	    	
		data.mRequestCode = CommonCodes.NETWORK_CODE_FAVORITES_LIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PROFILE");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}


    // 설정 정보 요청
	public void sendConfig() {
		// Requests the configuration from a fixed endpoint rather than an AndroidEnv key, with an
		// empty parameter map.
		try {
			NetworkData data = new NetworkData();
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_CONFIG;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/config.php";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	// 사진 리스트
	public void sendPhotoList(String vrid, String token, int page, String type) {
		// Lists a restaurant's photos. page is converted from int, and type and token are sent
		// only when not empty.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "viewer");
    	params.put("v_rid", vrid);
    	params.put("page", String.valueOf(page));
    	
    	if (!type.equals("")) {
    		params.put("type", type);
    	}
    	
    	if (!token.equals("")) {
    		params.put("token", token);
    	}
    	
		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_PHOTOLIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PHOTO");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
	
    // 페이스북 아이디 링크 
	public void sendUserFaceBookLink(String fb_id) {
		// Links an external account id to the user with type fb. No token is added here.
		try {
			NetworkData data = new NetworkData();
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("mode", "link");
			params.put("type", "fb");
			params.put("link_id", fb_id);
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_FACEBOOK_LINK;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

    // 페이스북 로그인
	public void sendFaceBookLogin(String fb_id, String email) {
		// Its reply shares NETWORK_CODE_LOGIN with sendLogin, so onSuccessResult runs the same
		// login branch and session creation.
		try {
			NetworkData data = new NetworkData();
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("mode", "login");
			params.put("fb_id", fb_id);
			// The e-mail is encoded with strEncode, while the account id is sent raw.
			params.put("fb_email", EncryptionUtil.strEncode(email));
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_LOGIN;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 사용자 포인트 리스트 
	public void sendUserPointData(String token, String mode, String page, String fileter) {
		// Lists the user's points with a caller-chosen mode. status is added only when the filter
		// is not empty.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", mode);
		params.put("token", token);

		if (!fileter.equals("")) {
			params.put("status", fileter);
		}

		// Concatenating with "" keeps the text as it is; a null page becomes "null".
		params.put("page", page+"");
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_POINTLODING;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_POINT");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
			
	// 주변 레스토랑 
	public void sendNearRest(String v_rid, String sortType) {
		// Lists restaurants near restaurant v_rid, sorted by sortType, on a fixed endpoint.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("v_rid", v_rid);
		params.put("sort_type", sortType);

		// The session token is added only when it is not null; an empty token is still sent.
		if (DiningSession.getInstance(mContext).getTOKEN() != null) {
			params.put("token", DiningSession.getInstance(mContext).getTOKEN());
		}

		// Only the exact value "rest" gets the NEAR_REST code. Any other value, including null
		// (which Objects.equals handles without throwing), replies as NEAR_CAFE.
		data.mRequestCode = Objects.equals(sortType, "rest") ? CommonCodes.NETWORK_CODE_PROFILE_NEAR_REST : CommonCodes.NETWORK_CODE_PROFILE_NEAR_CAFE;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = "https://api.example/API/rest_near/";

		ULog.d("CommonAPI_sendRelatedRest", "mUrl=" + data.mUrl);
		// The log shows the masked copy of the parameters, so the token never reaches the log.
		ULog.d("CommonAPI_sendRelatedRest", "params=" + maskToken(params));

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 프로필 정보 정보 
	public void sendProfileInfo(String v_rid, String lat, String lng) {
		// Fetches a restaurant profile for a position from API_PROFILE.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("v_rid", v_rid);
		params.put("lat", lat);
		params.put("lng", lng);
		// ua is the JVM's http.agent system property; it is null when that property is not set.
		params.put("ua", System.getProperty("http.agent"));

		if (DiningSession.getInstance(mContext).getTOKEN() != null) {
			params.put("token", DiningSession.getInstance(mContext).getTOKEN());
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_INFO;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PROFILE");

		ULog.d("CommonAPI_sendProfileInfo", "mUrl=" + data.mUrl);
		ULog.d("CommonAPI_sendProfileInfo", "params=" + maskToken(params));

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	/**
	 * Sends the caller's map as it is, without adding any keys, to the URL held in
	 * AndroidEnv.URL_KEY_ALRIMTALK.
	 */
	public void sendKakaoTalk(HashMap<String, Object> hsParam) {
		try {
	    	NetworkData data = new NetworkData();
	    	
	    	data.mRequestCode = CommonCodes.NETWORK_CODE_ALRIMTALK;
	    	data.mParams = hsParam;
	    	data.mListener = this;
	    	data.mUrl = AndroidEnv.URL_KEY_ALRIMTALK;
	    	
	    	NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
    }
	
	/**
	 * Requests a native ad by GET. The caller's map is changed in place: the ad keys added here
	 * remain in it after the call.
	 */
	public void sendNativeAD(String vuid, String lat, String lng, String inven, HashMap<String, Object> hsParam) {
		try {
	    	NetworkData data = new NetworkData();
	    	
	    	hsParam.put("rtype", "request");
	    	if (!vuid.equals("")) {
	    		hsParam.put("ad_user_id", vuid);
	    	}
	    	
	    	// An empty or "0" latitude or longitude is left out. For example, "37.5" is sent as
	    	// ad_lat, but "0" is not.
	    	if (!lat.equals("") && !lat.equals("0")) {
	    		hsParam.put("ad_lat", lat);
	    	}
	    	
	    	if (!lng.equals("") && !lng.equals("0")) {
	    		hsParam.put("ad_lng", lng);
	    	}
	    	
	    	hsParam.put("ad_device", "android");
	    	hsParam.put("ad_inven", inven);
	    	
	    	// The inventory is compared with ==, which tests reference identity: a branch matches
	    	// only when the caller passes this object's field value or an identical interned
	    	// literal. Everything else gets the list code.
	    	if (inven == AD_INVEN_MAIN_TOP) {
		    	data.mRequestCode = CommonCodes.NETWORK_CODE_NATIVE_AD_MAINTOP;
	    	} else if (inven == AD_INVEN_MAIN_MIDDLE) {
		    	data.mRequestCode = CommonCodes.NETWORK_CODE_NATIVE_AD_MAINMIDDLE;
	    	} else {
		    	data.mRequestCode = CommonCodes.NETWORK_CODE_NATIVE_AD_LIST;
	    	}
	    	data.mParams = hsParam;
	    	data.mListener = this;
	    	data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("NATIVE_AD");
	    	
	    	NetworkManager.getInstance().execute(data, mContext, "GET");
		}catch(Exception e) {
		}
    }

	/**
	 * Fills the caller's map exactly as sendNativeAD does. The request code is always MAINPOPUP,
	 * whatever inventory is passed.
	 */
	public void sendMainPopupNativeAD(String vuid, String lat, String lng, String inven, HashMap<String, Object> hsParam) {
		try {
	    	NetworkData data = new NetworkData();

	    	hsParam.put("rtype", "request");
	    	if (!vuid.equals("")) {
	    		hsParam.put("ad_user_id", vuid);
	    	}
	    	if (!lat.equals("") && !lat.equals("0")) {
	    		hsParam.put("ad_lat", lat);
	    	}
	    	
	    	if (!lng.equals("") && !lng.equals("0")) {
	    		hsParam.put("ad_lng", lng);
	    	}
	    	
	    	hsParam.put("ad_device", "android");
	    	hsParam.put("ad_inven", inven);

	    	data.mRequestCode = CommonCodes.NETWORK_CODE_NATIVE_AD_MAINPOPUP;
	    	data.mParams = hsParam;
	    	data.mListener = this;
	    	data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("NATIVE_AD");
	    	
	    	NetworkManager.getInstance().execute(data, mContext, "GET");
		}catch(Exception e) {
		}
    }
	
	/**
	 * Writes a log record by PUT to a fixed log endpoint, using the caller's map with app_ver
	 * added.
	 */
	public void sendNewLog(HashMap<String, Object> hsParam) {
	    try {	
	        // app_ver is stored as an Integer, not as text, and it overwrites any app_ver the
	        // caller already put in the map.
	        hsParam.put("app_ver", 22544);
	        NetworkData data = new NetworkData();
	        	
	        data.mRequestCode = CommonCodes.NETWORK_CODE_LOG_COMMON;
		    data.mParams = hsParam;
		    data.mListener = this;
		    data.mUrl = "https://log.example/log/putrecord";
		    
	    	NetworkManager.getInstance().execute(data, mContext, "PUT");
	    	ULog.d("CommonAPI_sendNewLog", "data=" + data);
	    }catch(Exception e) {
	    }
	}
	
    // 커스텀 로그 요청
    public void sendNewLog(Context context, String logID, String logType, String disp_log_id, String ref_log_id, HashMap<String, Object> hsParams) {
    	// The location is read before the try block, so an exception here reaches the caller. A
    	// null location leaves lat and lng empty, and they are then left out of the request.
    	Location location = LocationManager.getInstance(mContext).getLastKnownLocation();
    	
    	String strLat = location == null ? "" : String.valueOf(location.getLatitude());
    	String strLng = location == null ? "" : String.valueOf(location.getLongitude());

	    try {	
	        NetworkData data = new NetworkData();
	        
	        // The caller's map is filled in place and becomes the body of the request, so the
	        // caller sees these keys after the call.
	        hsParams.put("log_id", logID);		//로그ID	
	        hsParams.put("enter_date", ConvertUtil.todayFormat("yyyy-MM-dd HH:mm:ss"));		//접속 일시
	        hsParams.put("log_type", logType);		//로그타입
	        // ad_id comes from the zenrarix_env preferences and is "" when unset.
	        hsParams.put("ad_id", mContext.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE).getString("ad_id", ""));		//adid
	        
	        // v_uid is added only while a user id is known; after logout the field is "" and the
	        // key is left out.
	        if (!CommonCodes.gStrUserVUID.equals("")) {
				hsParams.put("v_uid", CommonCodes.gStrUserVUID);	//회원
			}
	        
			if (!strLat.equals("")) {
				hsParams.put("lat", strLat);	//로그파악시 정보
			}
			
			if (!strLng.equals("")) {
				hsParams.put("lng", strLng);	//로그파악시 정보
			}
			
			hsParams.put("device", "android");		//로그파악시 정보
			
			// Display and referrer log ids are sent only when not empty; a null value throws, and
			// the catch swallows it.
			if (!disp_log_id.equals("")) {
    			hsParams.put("disp_log_id", disp_log_id);
    		}
			
			if (!ref_log_id.equals("")) {
    			hsParams.put("ref_log_id", ref_log_id);
    		}
			
			hsParams.put("app_ver", 22544);
			data.mRequestCode = CommonCodes.NETWORK_CODE_LOG_COMMON;
			data.mParams = hsParams;
			data.mListener = this;
			data.mUrl = "https://log.example/log/putrecord";

			// The log record is queued first. For ad clicks, the ad record below is queued after
			// it from the same filled map.
			NetworkManager.getInstance().execute(data, mContext, "PUT");
			
			// 광고 로그일 경우에만 request 날리기
	        if (logType.equals(CommonAPI.SENDLOG_LOG_TYPE_AD_CLICK)) {
	        	// Ad clicks also notify the ad server, through sendAddNewLog.
	        	sendAddNewLog(hsParams);
	        }
	    }catch(Exception e) {
	    }
    }
    
    // 광고 로그 네트워크 요청
 	public void sendAddNewLog(HashMap<String, Object> hsParam) {
 	    // Builds a new map rather than reusing the log map. Only the ad keys are copied across,
 	    // and it is sent by GET to NATIVE_AD.
 	    NetworkData data = new NetworkData();
 	    
 	    HashMap<String, Object> params = new HashMap<String, Object>();
 	    
 	    params.put("rtype", "record_ad_click");	//타입 
 	    params.put("ad_device", "android");		//디바이스
 	    // ad_inven is added only when the log carried log_type_sub. dcad_id and ad_id below are
 	    // copied even when missing, in which case they are null values.
 	    if (hsParam.containsKey("log_type_sub")) {
 	    	params.put("ad_inven", hsParam.get("log_type_sub"));	//	로그 부분타입
 	    }
 	    // When called from sendNewLog, ad_id holds the value read from the zenrarix_env
 	    // preferences.
 	    params.put("dcad_id", hsParam.get("dcad_id"));
 	    params.put("ad_id", hsParam.get("ad_id"));	//광고의 ad_id 
 	    
 	    data.mRequestCode = CommonCodes.NETWORK_CODE_LOG_COMMON;
 	    data.mParams = params;
 	    data.mListener = this;
 	    data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("NATIVE_AD");

 	    NetworkManager.getInstance().execute(data, mContext, "GET");
 	}
 	
 	// 이미지 변환 오류 로그
	public void sendImageErrorLog(String vRid, String vUid, String fileName, String errorMsg) {
		// Reports an image conversion error to a fixed log endpoint. Each field is optional and
		// sent only when it is neither null nor empty.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "img_conv_error");

			if (vRid != null && !vRid.isEmpty()) {
				params.put("v_rid", vRid);
			}
			if (vUid != null && !vUid.isEmpty()) {
				params.put("v_uid", vUid);
			}
			if (fileName != null && !fileName.isEmpty()) {
				params.put("file_name", fileName);
			}
			if (errorMsg != null && !errorMsg.isEmpty()) {
				params.put("error_msg", errorMsg);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_IMG_CONV_ERROR;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/log/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	/**
	 * 리스트페이지 (info)
	 * @param token 	(String)  API 토큰
	 * @param type 		(String)  리스트 타입
	 * @param query 	(String)  type에 붙는 값
	 * @param lat 		(String)  위도
	 * @param lng 		(String)  경도
	 * @param dis 		(String)  거리
	 * @param page 		(String)  페이지
	 */
	public void sendListMore(String token, String type, String query, String lat, String lng, String dis, String page) {
		// Loads a list page from API_LIST. The same type value is sent under both type and mode.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			if(!token.equals("")) {
				params.put("token", token);
			}
			params.put("type", type);
			params.put("mode", type);
			params.put("query", query);
			params.put("lat", lat);
			params.put("lng", lng);
			params.put("dis", dis);

			// Page "1" is left out and any other page is sent: for example, "2" is sent and "1" is
			// not. A null page throws here, and the catch swallows it.
			if(!page.equals("1")) {
				params.put("page", page);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_MORE_LIST;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_LIST");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * 통합검색 PREVIEW
	 * @param strQuery 		(String)  검색어
	 * @param lat 		(String)  위도
	 * @param lng 		(String)  경도
	 * @param token 	(String)  API 토큰
	 */
	public void sendTotalSearch(String strQuery, String lat, String lng, String token, String distanceQuery,
			String type, String uuid, String ad_id, String device) {

		// Sends every search argument as it is, with no empty checks, by GET to
		// SEARCH_PREVIEW_URL. The position travels as c_lat and c_lng, and the device as c_device.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("query", strQuery);
			params.put("c_lat", lat);
			params.put("c_lng", lng);
			params.put("token", token);
			params.put("dis", distanceQuery);
			params.put("type", type);
			params.put("uudi", uuid);
			params.put("ad_id", ad_id);
			params.put("c_device", device);

			data.mRequestCode = CommonCodes.NETWORK_CODE_TOTAL_SEARCH;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("SEARCH_PREVIEW_URL");

			NetworkManager.getInstance().execute(data, mContext, "GET");
			
		}catch(Exception e) {
		}
	}
	
	/**
	 * 통합검색 기본 폼 요청
	 */
	public void sendTotalSearchIntro() {

		// Requests mode form by GET from API_SEARCH. getSearchForm asks for the same mode from a
		// fixed endpoint by POST, under a different code.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "form");

			// The literal request code 78 identifies this reply to the listener.
			data.mRequestCode = 78;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_SEARCH");

			NetworkManager.getInstance().execute(data, mContext, "GET");
			
		}catch(Exception e) {
		}
	}

	/**
	 * Pages through a restaurant's blog posts five at a time on API_PROFILE. The token is added
	 * only when it is not empty.
	 */
	public void getBlogList(String vrid, String page, String token) {

		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "blog");
		params.put("v_rid", vrid);
		params.put("page", page);
		params.put("rows", "5");

		if (!token.equals("")) {
			params.put("token", token);
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_BLOG_PAGE;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PROFILE");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	/**
	 * Pages through a restaurant's reviews five at a time on API_REVIEW, under
	 * NETWORK_CODE_REVIEW_LIST_PAGE.
	 */
	public void getReviewList(String vrid, String page, String sort, String token) {

		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "list");
		params.put("v_rid", vrid);
		params.put("page", page);
		params.put("rows", "5");

		if (!token.equals("")) {
			params.put("token", token);
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_REVIEW_LIST_PAGE;
		data.mParams = params;
		data.mListener = this;

		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	/**
	 * Checks a blog URL together with p_id on API_BLOG.
	 */
	public void sendBlogCheck(String url, String p_id) {

		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "check");
		params.put("url", url);
		params.put("p_id", p_id);

		data.mRequestCode = CommonCodes.NETWORK_CODE_BLOG_CHECK;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_BLOG");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	/**
	 * 거리순 연관 레스토랑
	 * @param v_rid 		(String)  레스토랑 고유키
	 */
	public void sendRelatedRestByDistance(String v_rid) {
		// Finds restaurants related to v_rid, ordered by distance (sort_type dist). It uses its
		// own request code, so its reply can be told apart from the similarity variant when both
		// are in flight.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("v_rid", v_rid);
		params.put("sort_type", "dist");

		if (DiningSession.getInstance(mContext).getTOKEN() != null) {
			params.put("token", DiningSession.getInstance(mContext).getTOKEN());
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_RELATED_REST_DIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = "https://api.example/API/related/";

		ULog.d("CommonAPI_sendRelatedRest", "mUrl=" + data.mUrl);
		ULog.d("CommonAPI_sendRelatedRest", "params=" + maskToken(params));
		NetworkManager.getInstance().execute(data, mContext, "POST");

	}

	/**
	 * 유사도순 연관 레스토랑
	 * @param v_rid 		(String)  레스토랑 고유키
	 */
	public void sendRelatedRestBySimilarity(String v_rid) {
		// Same as sendRelatedRestByDistance but with sort_type sim and the RELATED_REST_SIM
		// request code.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("v_rid", v_rid);
		params.put("sort_type", "sim");

		if (DiningSession.getInstance(mContext).getTOKEN() != null) {
			params.put("token", DiningSession.getInstance(mContext).getTOKEN());
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_RELATED_REST_SIM;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = "https://api.example/API/related/";

		ULog.d("CommonAPI_sendRelatedRest", "mUrl=" + data.mUrl);
		ULog.d("CommonAPI_sendRelatedRest", "params=" + maskToken(params));
		NetworkManager.getInstance().execute(data, mContext, "POST");

	}

	// 레스토랑 추가
	public void sendRestaurantAdd(String token, String name, String address) {
		// Suggests a new restaurant by name and address to API_HOME.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "restaurant_add");

			// The login state decides the key. A logged-in user's value is sent as token;
			// otherwise the same argument is sent as push_token.
			if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
				params.put("token", token);
			} else {
				params.put("push_token", token);
			}

			params.put("rn", name);
			params.put("addr", address);

			// The literal request code 16 is also used by sendTestUrl, so a listener cannot tell
			// these two replies apart by code alone.
			data.mRequestCode = 16;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_HOME");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 리뷰 작성 여부 확인
	public void sendReviewCheck(String token, String vrid) {
		// Asks whether the user has already reviewed restaurant vrid. rv_id is always sent as an
		// empty string.
		NetworkData data = new NetworkData();
		HashMap<String, Object> map = new HashMap<String, Object>();

		map.put("mode", "check");
		map.put("token", token);
		map.put("v_rid", vrid);
		map.put("rv_id", "");

		data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_REVIEWCHECK;
		data.mParams = map;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 리뷰 삭제 요청
	public void sendReviewDelete(String vrid, String rv_id) {
		// This overload uses the session token and the literal request code 0.
		NetworkData data = new NetworkData();
		HashMap<String, Object> map = new HashMap<String, Object>();

		map.put("mode", "delete");
		map.put("token", DiningSession.getInstance(mContext).getTOKEN());
		map.put("v_rid", vrid);
		map.put("rv_id", rv_id);

		data.mRequestCode = 0;
		data.mParams = map;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}
		
	// 리뷰 삭제 요청
	public void sendReviewDelete(String token, String vrid, String rvid, boolean isTemp) {
		// A temporary review is deleted by restaurant alone (temp_delete, no rv_id); a posted one
		// needs rv_id.
		NetworkData data = new NetworkData();
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (isTemp) {
			map.put("mode", "temp_delete");
		} else {
			map.put("mode", "delete");
			map.put("rv_id", rvid);
		}

		map.put("token", token);
		map.put("v_rid", vrid);
		
		data.mRequestCode = CommonCodes.NETWORK_CODE_REVIEW_DELETE;
		data.mParams = map;
		data.mListener = this;
		// This method resolves the URL and executes through the application instance, not
		// mContext, so it works the same whatever context the object was built with.
		data.mUrl = AndroidEnv.getInstance(ZenrarixApplication.getInstance()).getFullURL("API_REVIEW");

		NetworkManager.getInstance().execute(data, ZenrarixApplication.getInstance(), "POST");
	}
	
	public void sendList(String strType) {
	}

	// 줄임 URL 요청
	public void sendShortUrl(String url) {
		// Asks a fixed endpoint for a short form of url. The parameters are logged after the
		// request is queued.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("type", "android");
			params.put("url", url);
		    
			data.mRequestCode = CommonCodes.NETWORK_CODE_SHORT_URL;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://web.example/urlShortener/";
			
			NetworkManager.getInstance().execute(data, mContext, "POST");
			
			ULog.d("CommonAPI_sendShortUrl", data.mParams.toString());
		} catch(Exception e) {
		}
	}

	// 테스트 로그 요청
	public void sendTestUrl() {
		// Sends a fixed set of sample log values to a fixed test endpoint. It uses request code
		// 16, the same as sendRestaurantAdd.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("log_type", "profile");
			params.put("v_uid", "abcdedfg");
			params.put("cookie", "123457434");
			params.put("ip", "203.0.113.89");
			params.put("lat", "37.5");
			params.put("lng", "126.4");
			params.put("device", "mobile");
			params.put("v_rid", "r349057fjg");

			data.mRequestCode = 16;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://testlog.example/log";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		} catch(Exception e) {
		}
	}

	// 리뷰 안내 문구 요청
	public void sendReviewNoti(String code) {
		// Fetches notice phrases for code by GET from API_PHRASE.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "list");
		params.put("code", code);

		data.mRequestCode = CommonCodes.NETWORK_CODE_REVIEWNOTI;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PHRASE");

		NetworkManager.getInstance().execute(data, mContext, "GET");
	}

 	// 리뷰 좋았어요 요청
 	public void sendVote(String reviewID, String state) {
 		// Sends a review favorite state, as given, with the session's current token.
 		NetworkData data = new NetworkData();
 		
 		HashMap<String, Object> params = new HashMap<String, Object>();

 		params.put("mode", "favorites");
 		params.put("token", DiningSession.getInstance(mContext).getTOKEN());
 		params.put("rv_id", reviewID);
 		params.put("favorites", state);
 		
 		data.mRequestCode = CommonCodes.NETWORK_CODE_VOTE;
 		data.mParams = params;
 		data.mListener = this;
 		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");

 		NetworkManager.getInstance().execute(data, mContext, "POST");
 	}

 	// 매거진 좋았어요
 	public void sendMagazineFavorites(String token, String favorites, String vbid) {
 		// Sets a magazine post's favorite value, sent as given, on API_MAGAZINE.
 		try {
 			NetworkData data = new NetworkData();

 			HashMap<String, Object> params = new HashMap<String, Object>();

 			params.put("mode", "favorites");
 			params.put("token", token);	
 			params.put("v_bid", vbid);
 			params.put("favorites", favorites);

 			data.mRequestCode = CommonCodes.NETWORK_CODE_MAGAZINE_FAVORITES;
 			data.mParams = params;
 			data.mListener = this;
 			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_MAGAZINE");

 			NetworkManager.getInstance().execute(data, mContext, "POST");
 		}catch(Exception e) {
		}
	}

    // 매거진 카운트
 	public void sendMagazineCount(String token, String vbid) {
 		// Records a view of magazine post vbid. The token is added only when it is not empty.
 		try{
 			NetworkData data = new NetworkData();
 	
 			HashMap<String, Object> params = new HashMap<String, Object>();
 			
 	    	params.put("mode", "view");
 	    	if(!token.equals("")) {
 	    		params.put("token", token);
 	    	}
 	    	params.put("v_bid", vbid);
 		    
 			data.mRequestCode = CommonCodes.NETWORK_CODE_MAGAZINE_COUNT;
 			data.mParams = params;
 			data.mListener = this;
 			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_MAGAZINE");

 			NetworkManager.getInstance().execute(data, mContext, "POST");
 		}catch(Exception e) {
		}
	}

    // 매거진 코멘트 리스트
 	public void sendMagazineCommentList(String token, String vbid, String rows, String strEndID) {
 		// Pages magazine comments by end_id, with a caller-chosen row count.
 		try {
 			NetworkData data = new NetworkData();
 	
 			HashMap<String, Object> params = new HashMap<String, Object>();
 			
 			params.put("mode", "comment_list");
 			
 			if(!token.equals("")) {
 				params.put("token", token);
 			}
 			
 			params.put("v_bid", vbid);
 	    	params.put("rows", rows);
 	    	params.put("end_id", strEndID);
 		    
 			data.mRequestCode = CommonCodes.NETWORK_CODE_MAGAZINE_COMMENTLIST;
 			data.mParams = params;
 			data.mListener = this;
 			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_MAGAZINE");
 	
 			NetworkManager.getInstance().execute(data, mContext, "POST");
 		}catch(Exception e) {
		}
	}

 	// 매거진 코멘트
 	public void sendMagazineComment(String token, String vbid, String comment, String c_id, boolean isAdd) {
 		// Adds or removes a magazine comment. isAdd true sends the comment text; false sends c_id
 		// instead. Both cases share one request code.
 		try {
 			NetworkData data = new NetworkData();

 			HashMap<String, Object> params = new HashMap<String, Object>();

 			params.put("mode", "comment_act");
 			params.put("token", token);	
 			params.put("v_bid", vbid);

 			if (isAdd) {
 				params.put("comment", comment);
 			} else {
 				params.put("c_id", c_id);
 			}

 			data.mRequestCode = CommonCodes.NETWORK_CODE_MAGAZINE_COMMENTACT;
 			data.mParams = params;
 			data.mListener = this;
 			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_MAGAZINE");

 			NetworkManager.getInstance().execute(data, mContext, "POST");
 		}catch(Exception e) {
		}
	}
 	
	// 매거진 리스트 요청
 	public void sendMagazineList(int page, String token) {
 		// Pages the magazine list with a fixed page size of 20.
 		try {
 			NetworkData data = new NetworkData();
 	
 			HashMap<String, Object> params = new HashMap<String, Object>();
 			
 			params.put("mode", "list");

 			if (!token.equals("")) {
 				params.put("token", token);
 			}

 	    	params.put("page", String.valueOf(page));
 	    	params.put("rows", String.valueOf(20));
 		    
 			data.mRequestCode = CommonCodes.NETWORK_CODE_MAGAZINE_LIST;
 			data.mParams = params;
 			data.mListener = this;
 			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_MAGAZINE");

 			NetworkManager.getInstance().execute(data, mContext, "POST");
 		}catch(Exception e) {
		}
	}

	// 레스토랑 좋았어요
 	public void sendFavorites(String token, String vrid, boolean isFavoritesN) {
 		// Sets a restaurant favorite. isFavoritesN true sends an empty favorites value; false
 		// sends "Y".
 		NetworkData data = new NetworkData();
 		
 		HashMap<String, Object> params = new HashMap<String, Object>();

 		params.put("mode", "favorites");
 		params.put("token", token);
 		params.put("v_rid", vrid);
 		
 		if (isFavoritesN) {
 			params.put("favorites", "");
 		} else {
 			params.put("favorites", "Y");
 		}
 		
 		data.mRequestCode = CommonCodes.NETWORK_CODE_FAVORITES;
 		data.mParams = params;
 		data.mListener = this;
 		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_RESTAURANT");

 		NetworkManager.getInstance().execute(data, mContext, "POST");
 	}

  	// 팔로우 요청
  	public void sendFollow(String strVUID, String token, String isFollow) {
  		// Sends the follow_yn value as given for user strVUID on API_FOLLOW.
  		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
	    	params.put("mode", "follow");
	    	params.put("v_uid", strVUID);
	    	params.put("token", token);
	    	params.put("follow_yn", isFollow);
	    	
	    	data.mRequestCode = CommonCodes.NETWORK_CODE_FOLLOW;
	    	data.mParams = params;
	    	data.mListener = this;
	    	data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_FOLLOW");
	    	
	    	NetworkManager.getInstance().execute(data, mContext, "POST");
  		}catch(Exception e) {
  		}
  	}
	
	// 실시간 피드 요청
 	public void sendFeedRealtime(String token, String cIid, String rVid) {
 		// Requests the realtime feed. Each id is optional and added only when neither null nor
 		// empty, so a call with all three empty sends mode alone.
 		try{
 			NetworkData data = new NetworkData();
 	
 			HashMap<String, Object> params = new HashMap<String, Object>();
 			
 	    	params.put("mode", "realtime");

 			if ((token != null) && !token.isEmpty()) {
 				params.put("token", token);	
 			}
 			
			if ((cIid != null) && !cIid.isEmpty()) {
				params.put("ciid", cIid);
			}
			
			if ((rVid != null) && !rVid.isEmpty()) {
				params.put("rvid", rVid);	
			}

 			data.mRequestCode = CommonCodes.NETWORK_CODE_FEED_REALTIME;
 			data.mParams = params;
 			data.mListener = this;
 			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_FEED");

 			NetworkManager.getInstance().execute(data, mContext, "POST");
 		}catch(Exception e) {
		}
	}

 	// 피드 리스트
	public void sendFeedList(String vuid, String strLastID, int rows) {
		// Lists a user's feed with the session's token. rows 0 and an empty last id are left out.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("mode", "list");
			params.put("token", DiningSession.getInstance(mContext).getTOKEN());
			params.put("v_uid", vuid);
			
			if (rows != 0) {
				params.put("rows", String.valueOf(rows));
			}
			
			if (!strLastID.equals("")) {
				params.put("last_id", strLastID);
			}
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_FEEDLIST;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_FEED");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 좋았어요 한 리뷰 리스트
	public void sendReviewFavoritesList(String token, int rows, String last_date, String vuid) {
		// Lists reviews the user has marked as favorites, paged by the last_dtm value from the
		// previous page. v_uid is optional.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("token", token);
			params.put("mode","give_favorites" );
			params.put("rows",String.valueOf(rows));
			params.put("last_dtm",last_date);

			if (!vuid.equals("")) {
				params.put("v_uid", vuid);
			}
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_REVIEW_FAVORITES_LIST;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
	
			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

    // 리뷰 리스트
	public void sendReviewList(String token, String type, int rows, int page, String start_id, String lat, String lng, String vuid, String vrid, String order, String strSearch) {
		// Lists reviews on API_REVIEW_NEW. A rows value of 0 becomes "5", and empty start_id,
		// v_uid, v_rid and search values are left out.
		try {
			NetworkData data = new NetworkData();
	
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("type", type);			
			if (!token.equals("")) {
				params.put("token", token);
			}
			
			if (rows == 0) {
				params.put("rows", "5");
			} else {
				params.put("rows", String.valueOf(rows));
			}
						
			if (!start_id.equals("")) {
				params.put("start_id", start_id);
			}
			
			params.put("token", token);
			params.put("mode", "list");
			params.put("lat", lat);
			params.put("lng", lng);
			params.put("page", String.valueOf(page));
			
			if (!vuid.equals("")) {
				params.put("v_uid", vuid);
			}
			
			if (!vrid.equals("")) {
				params.put("v_rid", vrid);
			}
			// An empty order falls back to REVIEWORDER_TYPE_ZENRARIX.
			if (!order.equals("")) {
				// For example, order "" is sent as ZENRARIX, while "LATEST" is sent as it is.
				params.put("order", order);
			} else {
				params.put("order", CommonAPI.REVIEWORDER_TYPE_ZENRARIX);
			}
			
			if (!strSearch.equals("")) {
				params.put("search", strSearch);
			}
			
			// Logs the masked copy of the parameters; the unmasked map is what gets sent.
			ULog.d("CommonAPI_sendReviewList", "requestData=" + maskToken(params).toString());
			
			data.mRequestCode = CommonCodes.NETWORK_CODE_REVIEW_LIST;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW_NEW");
			ULog.d("CommonAPI_sendReviewList", "url=" + data.mUrl);
			
            NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

    // 리뷰 임시등록 리스트
	public void sendReviewTempList(String token, int page) {
		// Lists the user's temporarily saved reviews one page at a time.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "temp_list");
		params.put("token", token);
		params.put("page", String.valueOf(page));

		data.mRequestCode = CommonCodes.NETWORK_CODE_REVIEWTEMP_LIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 사용자 컨텐츠 리스트 요청
	public void sendUserContentList(String strMode, String token, String strVUID, String page, String sort) {
		// Lists a user's content for strMode. sort is sent only when the mode is exactly "review".
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", strMode);
		params.put("token", token);
		params.put("v_uid", strVUID);
		params.put("page", page);
		
		if (strMode.equals("review")) {
			params.put("sort", sort);
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_USERCONTENT_LIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 사용자 프로필 요청
	public void sendUserProfile(String vuid) {
		// Fetches another user's profile, authenticated with the session's token.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "profile");
			params.put("v_uid", vuid);
			params.put("token", DiningSession.getInstance(mContext).getTOKEN());

			data.mRequestCode = CommonCodes.NETWORK_CODE_USERPROFILE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 리뷰 검색 요청
	public void sendReviewSearch(String strSort, String page, String strKeyword) {
		// Searches reviews by keyword. The session token is added when it is not null.
		NetworkData data = new NetworkData();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("mode", "review");
		params.put("page", page);
		params.put("sort", strSort);
	   	params.put("search", strKeyword);
	   	
	   	if (DiningSession.getInstance(mContext).getTOKEN() != null) {
	   		params.put("token", DiningSession.getInstance(mContext).getTOKEN());
	   	}
	    	
	    data.mRequestCode = CommonCodes.NETWORK_CODE_REVIEW_SEARCH;
	   	data.mParams = params;
	   	data.mListener = this;
	   	data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
	
	   	NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 사용자 팔로우 리스트 요청
	public void sendUserList(String type, String token, int page, int rows, String strVUID, String strRVID, String strVrid, String strCheckinID, String strLastDate) { 
		try {
			// 추천 리스트는 서버에 follow_recommend 로 요청
			String listType = type;
			// Both recommend types are sent to the server as follow_recommend, but the original
			// type still chooses the request code below. For example, "following_recommend" is
			// sent as follow_recommend with USERLIST_EMPTY_FOLLOWING.
			if (type.equals("following_recommend") || type.equals("follower_recommend")) {
				listType = "follow_recommend";
			}
			
			NetworkData data = new NetworkData();
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			
	    	params.put("mode", "list");
	    	params.put("type", listType);
	    	params.put("page", String.valueOf(page));
	    	params.put("rows", String.valueOf(rows));
	    	params.put("token", token);
	    	
	    	if (!strVUID.equals("")) {
	    		params.put("v_uid", strVUID);
	    	}
	    	if (!strRVID.equals("")) {
	    		params.put("rv_id", strRVID);
	    	}
	    	if (!strVrid.equals("")) {
	    		params.put("v_rid", strVrid);
	    	}
	    	if (!strCheckinID.equals("")) {
	    		params.put("check_in_id", strCheckinID);
	    	}
	    	if (!strLastDate.equals("")) {
	    		params.put("last_dtm", strLastDate);
	    	}
	    	
	    	// follower and following have their own codes, each recommend variant has its own
	    	// code, and any other type gets the generic USERLIST code.
	    	if (type.equals("follower")) {
	    		data.mRequestCode = CommonCodes.NETWORK_CODE_USERLIST_FOLLOWER;
	    	} else if (type.equals("following")) {
	    		data.mRequestCode = CommonCodes.NETWORK_CODE_USERLIST_FOLLOWING;
	    	} else if (type.equals("following_recommend")) {
	    		data.mRequestCode = CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWING;
	    	} else if (type.equals("follower_recommend")) {
	    		data.mRequestCode = CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWER;
	    	} else if (type.equals("follow_recommend")) {
	    		data.mRequestCode = CommonCodes.NETWORK_CODE_USERLIST_EMPTY;
	    	} else {
	    		data.mRequestCode = CommonCodes.NETWORK_CODE_USERLIST;
	    	}

	    	data.mParams = params;
	    	data.mListener = this;
	    	data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");
	    	
	    	NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

   	// 푸시 토큰 저장
   	public void setPushTokenSave(String token, String pushToken) {
   		// Called from the login and logout reply branches as well as by other code. It sends the
   		// login token and push token as given, and its reply is forwarded under
   		// NETWORK_CODE_PUSH_SAVE.
   		NetworkData data = new NetworkData();
   		
   		HashMap<String, Object> params = new HashMap<String, Object>();
   		
   		params.put("mode", "save");
   		params.put("token", token);
   		params.put("push_token", pushToken);
   		
   		data.mRequestCode = CommonCodes.NETWORK_CODE_PUSH_SAVE;
   		data.mParams = params;
   		data.mListener = this;
   		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_PUSH");

   		NetworkManager.getInstance().execute(data, mContext, "POST");
   	}

    // 배너 로그 (요청은 보내지 않음)
 	public void sendBannerLog(String type, String dcad_id, String inven_id, String image_id, String inven_type, String page_type, String v_rid, String query, String lat, String lng) {
 		// The request is built here but not handed to NetworkManager.
 		try {
 			NetworkData data = new NetworkData();
 	
 			HashMap<String, Object> params = new HashMap<String, Object>();
 			
 	    	params.put("mode", "ad");
 	    	if (DiningSession.getInstance(mContext).getTOKEN() != null || !DiningSession.getInstance(mContext).getTOKEN().equals("")) {
 	    		params.put("token", DiningSession.getInstance(mContext).getTOKEN());
 	    	}
 	    	params.put("type", type);
 	    	params.put("dcad_id", dcad_id);
 	    	params.put("inven_id", inven_id);
 	    	params.put("image_id", image_id);
 	    	params.put("inven_type", inven_type);
 	    	params.put("page_type", page_type);

 	    	// page_type profile adds v_rid; search or list adds query_parameter; any other page
 	    	// type adds neither.
 	    	if (page_type.equals(SENDAD_TYPE_PROFILE)) {
 	    		params.put("v_rid", v_rid);
 	    	} else if (page_type.equals(SENDAD_TYPE_SEARCH) || page_type.equals(SENDAD_TYPE_LIST)) {
 	    		params.put("query_parameter", query);
 	    	}
 		    
 	    	params.put("lat", lat);
 	    	params.put("lng", lng);
 	    	
 			data.mRequestCode = CommonCodes.NETWORK_CODE_BANNER_LOG;
 			data.mParams = params;
 			data.mListener = this;
 			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_LOG");
 		} catch(Exception e) {
 			e.printStackTrace();
		}
	}

	/**
	 * Sets a restaurant favorite on a fixed endpoint. Each value is optional.
	 */
	public void sendFavoritesRestaurant(String token, String vRid, String favorites) {
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "restaurant");
			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (vRid != null && !vRid.isEmpty()) {
				params.put("v_rid", vRid);
			}
			if (favorites != null && !favorites.isEmpty()) {
				// The flag is matched without case. "y" gives "Y", "u" gives "U", and any other
				// non-empty value gives "N": for example, "Yes" becomes "yes" and is sent as "N".
				favorites = favorites.toLowerCase();

				if (favorites.equals("y")) {
					params.put("favorites", "Y");
				} else if (favorites.equals("u")) {
					params.put("favorites", "U");
				} else {
					params.put("favorites", "N");
				}
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_FAVORITES;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/favorites/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
 	
 	// 미식가 리스트
	public void sendListGourmet(String token, int from, int size, String lat, String lng) {
		// Lists gourmet users from a fixed endpoint.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "gourmet");

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			// A negative from becomes "0". A negative size becomes "10", while a size of 0 is sent
			// as "0".
			if (from >= 0) {
				params.put("from", String.valueOf(from));
			} else {
				params.put("from", "0");
			}
			if (size >= 0) {
				params.put("size", String.valueOf(size));
			} else {
				params.put("size", "10");
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_NEW_LIST_GOURMET;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/list/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 통합검색 지역 요청
	public void getSearchDistrict(String token) {

		// Requests the search district list from the fixed search endpoint; the token is optional.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "district");

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_SEARCH_DISTRICT;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/isearch/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
	
	// 통합검색 기본 폼 요청
	public void getSearchForm(String token) {

		// Requests the search form from the fixed search endpoint by POST, under
		// NETWORK_CODE_NEW_SEARCH_FORM.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "form");

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_NEW_SEARCH_FORM;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/isearch/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 통합검색 레스토랑 검색 요청
	public void getSearchPoi(
			String token,
			String query,
			String lat,
			String lng,
			String addr,
			String keyword,
			String order,
			int distance,
			String rnSearchFlag,
			int size,
			int page,
			String rect,
			String sType,
			String bhour
	) {
		
		// Searches restaurants with mode poi and a fixed dc_flag of "1". String filters are sent
		// only when neither null nor empty.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "poi");
			params.put("dc_flag", "1");

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (query != null && !query.isEmpty()) {
				params.put("query", query);
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}
			if (addr != null && !addr.isEmpty()) {
				params.put("addr", addr);
			}
			if (keyword != null && !keyword.isEmpty()) {
				params.put("keyword", keyword);
			}
			if (order != null && !order.isEmpty()) {
				params.put("order", order);
			}
			// For the int filters, -1 alone means "leave out". Other negatives are sent: for
			// example, distance -2 is sent as "-2".
			if (distance != -1) {
				params.put("distance", String.valueOf(distance));
			}
			if (rnSearchFlag != null && !rnSearchFlag.isEmpty()) {
				params.put("rn_search_flag", rnSearchFlag);
			}
			if (size != -1) {
				params.put("size", String.valueOf(size));
			}
			if (page != -1) {
				params.put("page", String.valueOf(page));
			}
			if (rect != null && !rect.isEmpty()) {
				params.put("rect", rect);
			}
			if (sType != null && !sType.isEmpty()) {
				params.put("s_type", sType);
			}
			if (bhour != null && !bhour.isEmpty()) {
				params.put("bhour", bhour);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_SEARCH_POI;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/isearch/";

			ULog.d("CommonAPI_getSearchPoi", maskToken(params).toString());

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 통합검색 레스토랑명 검색 요청
	public void getSearchPoiRn(
			String token,
			String query,
			String lat,
			String lng,
			String addr,
			String keyword,
			String order,
			int distance,
			String rnSearchFlag,
			int size,
			int page,
			String rect,
			String sType
	) {

		// Same filters as getSearchPoi except bhour, with mode poi_rn. Its reply shares the
		// NETWORK_CODE_SEARCH_POI code with the other POI searches.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "poi_rn");
			params.put("dc_flag", "1");

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (query != null && !query.isEmpty()) {
				params.put("query", query);
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}
			if (addr != null && !addr.isEmpty()) {
				params.put("addr", addr);
			}
			if (keyword != null && !keyword.isEmpty()) {
				params.put("keyword", keyword);
			}
			if (order != null && !order.isEmpty()) {
				params.put("order", order);
			}
			if (distance != -1) {
				params.put("distance", String.valueOf(distance));
			}
			if (rnSearchFlag != null && !rnSearchFlag.isEmpty()) {
				params.put("rn_search_flag", rnSearchFlag);
			}
			if (size != -1) {
				params.put("size", String.valueOf(size));
			}
			if (page != -1) {
				params.put("page", String.valueOf(page));
			}
			if (rect != null && !rect.isEmpty()) {
				params.put("rect", rect);
			}
			if (sType != null && !sType.isEmpty()) {
				params.put("s_type", sType);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_SEARCH_POI;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/isearch/";

			ULog.d("CommonAPI_getSearchPoiRn", maskToken(params).toString());

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	public void getSearchPoiWithId(
			String token,
			String query,
			String lat,
			String lng,
			String addr,
			String keyword,
			String order,
			int distance,
			String rnSearchFlag,
			int size,
			int page,
			String rect,
			String sType,
			String bhour,
			long randId
	) {

		// Same request as getSearchPoi, plus the caller's randId stored on the NetworkData.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "poi");
			params.put("dc_flag", "1");

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (query != null && !query.isEmpty()) {
				params.put("query", query);
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}
			if (addr != null && !addr.isEmpty()) {
				params.put("addr", addr);
			}
			if (keyword != null && !keyword.isEmpty()) {
				params.put("keyword", keyword);
			}
			if (order != null && !order.isEmpty()) {
				params.put("order", order);
			}
			if (distance != -1) {
				params.put("distance", String.valueOf(distance));
			}
			if (rnSearchFlag != null && !rnSearchFlag.isEmpty()) {
				params.put("rn_search_flag", rnSearchFlag);
			}
			if (size != -1) {
				params.put("size", String.valueOf(size));
			}
			if (page != -1) {
				params.put("page", String.valueOf(page));
			}
			if (rect != null && !rect.isEmpty()) {
				params.put("rect", rect);
			}
			if (sType != null && !sType.isEmpty()) {
				params.put("s_type", sType);
			}
			if (bhour != null && !bhour.isEmpty()) {
				params.put("bhour", bhour);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_SEARCH_POI;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/isearch/";
			// mId travels on the NetworkData object, so a listener that receives it can compare
			// the value with the id it passed in.
			data.mId = randId;

			ULog.d("CommonAPI_getSearchPoi", maskToken(params).toString());

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 통합검색 포탈(리뷰등) 요청
	public void getSearchPortal(
			String token,
			String query,
			String lat,
			String lng,
			String addr,
			String keyword,
			String order,
			int distance,
			int page,
			String sType,
			String bhour
	) {

		// Searches portal content with mode portal. size is always "20", and there is no size
		// argument.
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "portal");
			params.put("dc_flag", "1");
			params.put("size", "20");	// 20개 강제

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (query != null && !query.isEmpty()) {
				params.put("query", query);
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}
			if (addr != null && !addr.isEmpty()) {
				params.put("addr", addr);
			}
			if (keyword != null && !keyword.isEmpty()) {
				params.put("keyword", keyword);
			}
			if (order != null && !order.isEmpty()) {
				params.put("order", order);
			}
			if (page != -1) {
				params.put("page", String.valueOf(page));
			}
			if (distance != -1) {
				params.put("distance", String.valueOf(distance));
			}
			if (sType != null && !sType.isEmpty()) {
				params.put("s_type", sType);
			}
			if (bhour != null && !bhour.isEmpty()) {
				params.put("bhour", bhour);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_SEARCH_PORTAL;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/isearch/";

			ULog.d("CommonAPI_getSearchPortal", maskToken(params).toString());

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 리뷰 리스트
	public void sendCommentList(String strToken, int page) {
		// Lists reviews on API_BOX with mode review and type list; page is joined to "" to make
		// text.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "review");
		params.put("type", "list");
		params.put("token", strToken);
		params.put("page", ""+page);

		data.mRequestCode = CommonCodes.NETWORK_CODE_COMMENTLIST;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_BOX");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 리뷰 작성 정보 불러오기
	public void sendCommentData(String od_id, String it_id, String is_id, String token) {
		// Loads the review form for order od_id and item it_id. is_id is added only when it is not
		// empty.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "review");
		params.put("type", "form");
		params.put("od_id", od_id);
		params.put("it_id", it_id);
		params.put("token", token);
		if (!is_id.equals("")) {
			params.put("is_id", is_id);
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_COMMENT_DATA;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_BOX");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

	// 리뷰 저장
	public void sendCommentSave(String od_id, String it_id, String is_id, String token, String score, String content, String images) {
		// Saves a review with score, content and images as given. is_id is included only when
		// editing an existing one.
		NetworkData data = new NetworkData();

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("mode", "review");
		params.put("type", "save");
		params.put("od_id", od_id);
		params.put("it_id", it_id);
		params.put("token", token);
		params.put("is_score", score);
		params.put("is_content", content);
		params.put("is_images", images);
		if (!is_id.equals("")) {
			params.put("is_id", is_id);
		}

		data.mRequestCode = CommonCodes.NETWORK_CODE_COMMENT_SAVE;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_BOX");

		NetworkManager.getInstance().execute(data, mContext, "POST");
	}

    // 추천 공유
	public void sendRecommendShare(String token, String shid, String description, String title, String vRid, String lat, String lng) {
		// Shares a recommendation on the fixed recommend endpoint. Every field is optional.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "share");
			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (shid != null && !shid.isEmpty()) {
				params.put("shid", shid);
			}
			if (description != null && !description.isEmpty()) {
				params.put("description", description);
			}
			if (title != null && !title.isEmpty()) {
				params.put("title", title);
			}
			if (vRid != null && !vRid.isEmpty()) {
				params.put("v_rid", vRid);
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_RECOMMEND_SHARE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/recommend/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Requests the recommendation districts; the token is optional.
	 */
	public void sendRecommendDistrict(String token) {
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "district");
			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_RECOMMEND_DISTRICT;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/recommend/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Requests the recommendation home list for a position, region and session value.
	 */
	public void sendRecommendHome(String token, String lat, String lng, String region, int page, String session) {
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "home_rk");
			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			// Pages below 1 are sent as "1": for example, 0 becomes "1" and 3 stays "3".
			if (page >= 1) {
				params.put("page", String.valueOf(page));
			} else {
				params.put("page", "1");
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}
			if (region != null && !region.isEmpty()) {
				params.put("region", region);
			}
			if (session != null && !session.isEmpty()) {
				params.put("session", session);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_RECOMMEND_HOME;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/recommend/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Requests recommendations for a position; the token, lat and lng are each optional.
	 */
	public void sendRecommendLocation(String token, String lat, String lng) {
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "location");
			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_RECOMMEND_LOCATION;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/recommend/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Requests recommendation details. vRids is sent as one string under v_rid.
	 */
	public void sendRecommendDetail(String token, String vRids, String lat, String lng, String order) {
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "detail");
			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (vRids != null && !vRids.isEmpty()) {
				params.put("v_rid", vRids);
			}
			if (lat != null && !lat.isEmpty()) {
				params.put("lat", lat);
			}
			if (lng != null && !lng.isEmpty()) {
				params.put("lng", lng);
			}
			if (order != null && !order.isEmpty()) {
				params.put("order", order);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_RECOMMEND_DETAIL;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/recommend/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 신고 기능 - 레스토랑
	public void sendReportAbuseRestaurant(String token, String vRid) {
		// Reports restaurant vRid with mode abuse_restaurant to the fixed report endpoint.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "abuse_restaurant");
			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (vRid != null && !vRid.isEmpty()) {
				params.put("v_rid", vRid);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_REPORT_ABUSE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/report/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 신고 기능 - 사용자
	public void sendUserAbuseReport(String vuid) {
		// Reports user vuid with the session's token to the same report endpoint as
		// sendReportAbuseRestaurant, under its own request code.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "abuse_user");
			params.put("v_uid", vuid);
			params.put("token", DiningSession.getInstance(mContext).getTOKEN());

			data.mRequestCode = CommonCodes.NETWORK_CODE_USERPROFILE_REPORT_ABUSE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/report/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	// 사용자 밴
	public void sendUserBan(String token, String vUid) {
		// Bans user vUid. Both arguments are checked only with isEmpty, so a null one throws, the
		// catch swallows it, and nothing is sent.
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "ban");
			if (!token.isEmpty()) {
				params.put("token", token);
			}
			if (!vUid.isEmpty()) {
				params.put("v_uid", vUid);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_USER_BAN;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Sets a push preference by type and flag on a fixed endpoint. Each value is optional.
	 */
	public void sendUserPush(String token, String type, String flag) {
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "push");

			if (token != null && !token.isEmpty()) {
				params.put("token", token);
			}
			if (type != null && !type.isEmpty()) {
				params.put("type", type);
			}
			if (flag != null && !flag.isEmpty()) {
				params.put("flag", flag);
			}

			data.mRequestCode = CommonCodes.NETWORK_CODE_USER_PUSH;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = "https://api.example/API/user/";

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}

	/**
	 * Sends v_uid with mode logging and no token to API_USER.
	 */
	public void sendUserUid(String vUid) {
		try {
			NetworkData data = new NetworkData();

			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("mode", "logging");
			params.put("v_uid", vUid);

			data.mRequestCode = CommonCodes.NETWORK_CODE_USER_UID;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_USER");

			NetworkManager.getInstance().execute(data, mContext, "POST");
		}catch(Exception e) {
		}
	}
}
