/*
 * Keeps server-supplied endpoint settings in the private preferences file behind one lazily
 * created shared instance. The list overload of setAndroidUrls sorts each entry it receives three
 * ways. Some are stored as full URLs, some have the host stripped and are stored as relative
 * paths, and app-version values go into CommonCodes globals instead of preferences. The getters
 * read the stored strings back and rebuild full URLs from ZenrarixApplication.baseUrl plus fixed
 * suffixes. Values exist only after a setter has committed them.
 */
package com.zenrarix.android.common.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.intro.model.Enviroment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads and writes the private preferences file "zenrarix_env", which holds server-supplied URL
 * paths. Most getters prepend getHostUrl() to a stored relative path.
 */
public class AndroidEnv {

	/**
	 * These keys match Enviroment url types. Any key containing "API_" (including
	 * "BUCKET_API_URL"), plus NATIVE_AD and PARTNER_IMAGE, is stored unchanged as a full URL.
	 * REPORT_URL, BUCKET_URL_LAST and POINT_REVIEW are stored host-relative.
	 */
	public static final String URL_KEY_INTEREST = "API_INTEREST";
	public static final String URL_KEY_NEW_BUCKET = "BUCKET_API_URL";
	public static final String URL_KEY_TODAY = "API_HOME";
	public static final String URL_KEY_SEARCH = "API_SEARCH";
	public static final String URL_KEY_USERINFO = "API_USER";
	public static final String URL_KEY_POINT = "API_POINT";
	public static final String KEY_POINT_REVIEW = "POINT_REVIEW";
	public static final String URL_KEY_LIST = "API_LIST";
	public static final String URL_KEY_FOLLOW = "API_FOLLOW";
	public static final String URL_KEY_RESTAURANT = "API_RESTAURANT";
	public static final String URL_KEY_IMGADD = "API_IMAGE";
	public static final String URL_KEY_REVIEW = "API_REVIEW";
	public static final String URL_KEY_CHECK_IN = "API_CHECK_IN";
	public static final String URL_KEY_REPORT = "REPORT_URL";

	public static final String URL_KEY_LEVELPOPUP = "LEVEL_POPUP_URL";

	public static final String URL_KEY_PROFILE = "API_PROFILE";
	public static final String URL_KEY_MAGZINE = "API_MAGAZINE";
	public static final String URL_KEY_PHRASE = "API_PHRASE";

	public static final String URL_KEY_BOX = "API_BOX";
	public static final String URL_KEY_BUCKET = "BUCKET_URL_LAST";
	public static final String URL_KEY_PHOTO = "API_PHOTO";

	public static final String URL_KEY_PUSH = "API_PUSH";
	public static final String URL_KEY_BLOG = "API_BLOG";
	/**
	 * Not final. It is reassigned every time the list overload of setAndroidUrls runs, even when
	 * the list is null or empty.
	 */
	public static String URL_KEY_ALRIMTALK = "";
	public static final String URL_KEY_FEED = "API_FEED";

	public static final String URL_KEY_PARTNERIMAGE = "PARTNER_IMAGE";
	public static final String URL_KEY_AD = "API_AD";
	public static final String URL_KEY_NATIVEAD = "NATIVE_AD";
	public static final String URL_KEY_CERT = "API_CERT";
	public static final String URL_KEY_LOG = "API_LOG";
	public static final String URL_KEY_PARTNER = "API_PARTNER";
	public static final String URL_KEY_REVIEW_NEW = "API_REVIEW_NEW";

	private final String TAG = AndroidEnv.class.getSimpleName();
	
	/**
	 * Volatile so that the double-checked lock in getInstance publishes a fully constructed
	 * object.
	 */
	private static volatile AndroidEnv instance = null;
	
	private SharedPreferences sharedPreferences;
	/**
	 * Shared by both setters and replaced with a fresh editor on each call.
	 */
	private SharedPreferences.Editor editor;
		
	public AndroidEnv(Context context) {
		if(context != null)
			sharedPreferences = context.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE);
	}
	
	/**
	 * Only the first call's context is used. Every later call returns the same instance and
	 * ignores its argument.
	 */
	public static AndroidEnv getInstance(Context context) {
		if(instance == null) {
			synchronized (AndroidEnv.class) {
				if(instance == null) {
					instance = new AndroidEnv(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Reads the application's static field on each call, not the "API_HOST_URL" value saved in
	 * preferences.
	 */
	public String getHostUrl() {
		return ZenrarixApplication.baseUrl;
	}

	/**
	 * Returns the raw stored value, or null when the key is absent.
	 */
	public String getAppAndroidUpdateMsg() {
		return sharedPreferences.getString("APP_ANDROID_UPDATE_MSG", null);
	}

	public String getAppBuildNumberAndroid() {
		return sharedPreferences.getString("APP_ANDROID_BUILD_NUMBER", null);
	}

	public String getCouponStatus() {
		// The stored value is a host-relative path, so the host is prepended. If the key is
		// absent, Java string concatenation appends the text "null".
		return getHostUrl() + sharedPreferences.getString("COUPON_STATUS_URL", null);
	}

	public String getBucketUrl() {
		return getHostUrl() + sharedPreferences.getString("BUCKET_URL_LAST", null);
	}

	public String getBucketUrl1() {
		return getHostUrl() + sharedPreferences.getString("BUCKET_URL_1.0", null);
	}

	public String getBucketListUrl() {
		return getHostUrl() + sharedPreferences.getString("BUCKET_URL", null);
	}

	public String getPolicyServiceUrl() {
		return sharedPreferences.getString("WV_POLICY_SERVICE", null);
	}

	public String getPolicyPrivacyUrl() {
		return sharedPreferences.getString("WV_POLICY_PRIVACY", null);
	}

	public String getPolicyPrivacyJoinUrl() {
		return sharedPreferences.getString("WV_POLICY_PRIVACY_JOIN", null);
	}

	public String getPolicyLocationUrl() {
		return sharedPreferences.getString("WV_POLICY_LOCATION", null);
	}
	
	public String getAutocompleteUrl() {
		// Appends a fixed query prefix, so the caller only adds the search term.
		return sharedPreferences.getString("AUTOCOMPLETE_URL", null) + "?t=1&q=";
	}
	
	public String getSearchPreviewUrl() {
		return sharedPreferences.getString("SEARCH_PREVIEW_URL", null);
	}
	
	public String getListUrl() {
		// The trailing "?" lets callers append query parameters directly.
		return getHostUrl() + sharedPreferences.getString("REQUEST_LIST_URL", null) + "?";
	}

	public String getListUrl2() {
		return getHostUrl() + sharedPreferences.getString("REQUEST_LIST_URL_1.2", null) + "?";
	}
	
	public String getProfileUrl2() {
		return getHostUrl() + sharedPreferences.getString("REQUEST_PROFILE_URL_1.2", null) + "?";
	}
	
	public String getRequestPostUrl2() {
		return getHostUrl() + sharedPreferences.getString("REQUEST_POST_URL2", null);
	}
	
	public String getProfileImageCloudFrontUrl() {
		return sharedPreferences.getString("AWS_CF_URL_DCIMGS_R", null);
	}

	public String getWordImageCloudFrontUrl() {
		return sharedPreferences.getString("AWS_CF_URL_DCIMGS_WC", null);
	}

	public String getReviewImageCloudFrontUrl() {
		// The trailing slash lets callers append an image file name.
		return sharedPreferences.getString("AWS_CF_URL_DCREVIEWS_THUMB", null) + "/";
	}

	public String getNewReviewImageCloudFrontUrl() {
		return sharedPreferences.getString("AWS_CF_URL_DCREVIEWS_UPLOAD", null) + "/";
	}
	
	/**
	 * Returns the stored string as is. getURL does exactly the same.
	 */
	public String getFullURL(String key) {
		return sharedPreferences.getString(key, null);
	}
	
	public String getURL(String key) {
		return sharedPreferences.getString(key, null);
	}
	
	public String getPupularQUrl() {
		return getHostUrl() + sharedPreferences.getString("POPULAR_Q_URL", null);
	}
	
	public String getPupularR3Url() {
		return getHostUrl() + sharedPreferences.getString("POPULAR_R_3_URL", null);
	}
	
	public String getPopularRUrl2() {
		return getHostUrl() + sharedPreferences.getString("POPULAR_R_URL_1.2", null);
	}

	public String getPopup() {
		return getHostUrl() + sharedPreferences.getString("POPUP_URL", null);
	}
	
	public String getEventImageCloudFrontUrl() {
		return sharedPreferences.getString("AWS_CF_URL_DCUSERS_EVENT", null)+"/";
	}

	public String getEventUrl() {
		return sharedPreferences.getString("EVENT_URL", null);
	}

	public String getBannerImageCloudFrontUrl() {
		return sharedPreferences.getString("AWS_CF_URL_DCUSERS_BANNER", null);
	}

	//endpopup 이미지 주소 요청 url
	public String getEndpopupImageCloudFrontUrl() {
		return sharedPreferences.getString("AWS_CF_URL_DCUSERS_ENDPOPUP", null)+"/";
	}
	
	public String getMyCouponList() {
		return getHostUrl() + sharedPreferences.getString("MY_COUPON_URL", null);
	}
	
	public String getCouponUrl() {
		return sharedPreferences.getString("COUPON_URL", null);
	}
	
	public String getBannerUrl() {
		return sharedPreferences.getString("BANNER_URL", null);
	}
	
	public String getHomeUrl() {
		return sharedPreferences.getString("HOME_URL", null);
	}
	
	public String getEnterUrl() {
		return sharedPreferences.getString("ENTER_URL", null);
	}
	
	public String getOpenBlogUrl() {
		return sharedPreferences.getString("OPEN_BLOG", null);
	}
	
	public String getReviewGuideUrl() {
		return sharedPreferences.getString("REVIEW_GUIDE_URL", null);
	}
	
	public String getNewListUrl() {
		// Reads the same key as getListUrl2 but adds no trailing "?".
		return getHostUrl() + sharedPreferences.getString("REQUEST_LIST_URL_1.2", null);
	}
	
	public String getListSloganUrl() {
		return sharedPreferences.getString("REQUEST_LIST_URL_1.1", null);
	}
	
	public String getLoginUrl() {
		return getHostUrl() + sharedPreferences.getString("LOGIN_URL", null);
	}

	public String getIntroUrl() {
		return getHostUrl() + sharedPreferences.getString("WV_INTRO", null);
	}
	
	public String getReportUrl() {
		return getHostUrl() + sharedPreferences.getString("REPORT_URL", null);
	}
	
	public String getBlogImageCloudFrontUrl() {
		return sharedPreferences.getString("AWS_CF_URL_DCIMGS", null);
	}
	
	/**
	 * Stores the host URL and the given environment URLs in preferences.
	 */
	public void setAndroidUrls(HashMap<String, String> mUrl) {
		// A new editor is opened, so nothing is written until commit below.
		editor = sharedPreferences.edit();

		// The host is saved under its own key next to the four URLs copied from the map.
		editor.putString("API_HOST_URL", ZenrarixApplication.baseUrl);
		// A key missing from the map gives null, and putString with null removes that preference.
		editor.putString("AWS_CF_URL_DCIMGS_R", mUrl.get("AWS_CF_URL_DCIMGS_R"));
		editor.putString("POPULAR_R_3_URL", mUrl.get("POPULAR_R_3_URL"));
		editor.putString("POPULAR_Q_URL", mUrl.get("POPULAR_Q_URL"));
		editor.putString("REQUEST_LIST_URL", mUrl.get("REQUEST_LIST_URL"));

		// commit writes synchronously on the calling thread and returns a success flag that is not
		// used here.
		editor.commit();
	}

	public void setAndroidUrls(ArrayList<Enviroment> mUrl) {

		URL_KEY_ALRIMTALK = "https://partner.service.example/api/msg/send";

		// A null or empty list writes nothing to preferences.
		if( mUrl != null && mUrl.size() > 0 ) {
			editor = sharedPreferences.edit();

			for (Enviroment data : mUrl) {

				// Matching uses contains, not equals, so any type that merely includes one of
				// these substrings is stored unchanged.
				if (data.getUrl_type().contains("API_")
						|| data.getUrl_type().contains("NATIVE_")
						|| data.getUrl_type().contains(URL_KEY_PARTNERIMAGE)
						|| data.getUrl_type().contains("SEARCH_PREVIEW_URL")
						|| data.getUrl_type().contains(URL_KEY_LEVELPOPUP)) {
					editor.putString(data.getUrl_type(), data.getUrl());
				} else if (data.getUrl_type().equals("APP_ANDROID_FIXED_NUMBER")
						|| data.getUrl_type().equals("APP_ANDROID_UPDATE_MSG")
						|| data.getUrl_type().equals("APP_ANDROID_BUILD_NUMBER")) {
					// These three values go only to the CommonCodes globals. This overload does
					// not write them to preferences.
					if (data.getUrl_type().equals("APP_ANDROID_FIXED_NUMBER")) {
						CommonCodes.gStrAppUpdateVer = data.getUrl();
					} else if (data.getUrl_type().equals("APP_ANDROID_UPDATE_MSG")) {
						CommonCodes.gStrAppUpdateMsg = data.getUrl();
					} else if (data.getUrl_type().equals("APP_ANDROID_BUILD_NUMBER")) {
						CommonCodes.gStrAppBuildVer = data.getUrl();
					}
				} else {
					// other URLs are stored relative to the host
					editor.putString(data.getUrl_type(), data.getUrl().replace(ZenrarixApplication.baseUrl, "")
							.replace("http://img.service.example/", ""));
				}

				// Logs each entry twice, once as the stripped form and once as the raw URL
				// received.
				ULog.d(TAG, data.getUrl_type() + ":" + (data.getUrl().replace(ZenrarixApplication.baseUrl, "").replace("http://img.service.example/", "")));
				ULog.d(TAG, data.getUrl_type() + ":" + (data.getUrl()));
			}

			// All entries are committed together in one synchronous write after the loop.
			editor.commit();
		}
	}

}
