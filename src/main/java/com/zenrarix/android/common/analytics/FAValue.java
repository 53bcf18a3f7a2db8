package com.zenrarix.android.common.analytics;

import Z5.l_2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FAValue {

    public final static int $stable = 0;

    /**
     * The private constructor makes this the only instance. All constants are static, so callers
     * can read them without going through it.
     */
    @l_2
    public static final FAValue INSTANCE = new FAValue();

    private FAValue() {

    }

    @l_2
    public static final String EVENT_EXCEPTION = "exception";

    /**
     * Same string as SCREEN_SEARCH. The prefix tells whether it is used as an event name or as a
     * screen name.
     */
    @l_2
    public static final String EVENT_SEARCH = "search";

    @l_2
    public static final String EVENT_SHARE = "share";

    @l_2
    public static final String EVENT_API = "api";

    @l_2
    public static final String EVENT_SCREEN_VIEW = "screen_view";

    @l_2
    public static final String EVENT_SELECT_CONTENT = "select_content";

    @l_2
    public static final String PARAM_EXCEPTION_NAME = "exception_name";

    @l_2
    public static final String PARAM_SCREEN_NAME = "screen_name";

    @l_2
    public static final String PARAM_UID = "uid";

    @l_2
    public static final String PARAM_QUERY = "query";

    @l_2
    public static final String PARAM_VRID = "v_rid";

    @l_2
    public static final String PARAM_RANK = "rank";

    @l_2
    public static final String PARAM_KEYWORD = "keyword";

    @l_2
    public static final String PARAM_SECTION_POI = "poi";

    @l_2
    public static final String PARAM_SECTION_POI_SUB = "poi_sub";

    @l_2
    public static final String PARAM_SECTION = "section";

    @l_2
    public static final String PARAM_LAT = "lat";

    @l_2
    public static final String PARAM_LNG = "lng";

    @l_2
    public static final String PARAM_RECT = "rect";

    @l_2
    public static final String PARAM_DISTANCE = "distance";

    @l_2
    public static final String PARAM_ORDER = "order";

    @l_2
    public static final String PARAM_PAGE = "page";

    @l_2
    public static final String PARAM_SIZE = "size";

    @l_2
    public static final String PARAM_ADDR = "addr";



    /**
     * Screen names follow. Some strings differ from their constant names, such as SCREEN_CHECKIN
     * and SCREEN_WEBVIEW_FACEBOOK. When looking up recorded data, search by the string, not by the
     * constant name.
     */
    @l_2
    public static final String SCREEN_LOGIN_INTRO = "login_intro";

    @l_2
    public static final String SCREEN_LOGIN = "login";

    @l_2
    public static final String SCREEN_REGISTER_USER = "register_user";

    @l_2
    public static final String SCREEN_PASSWORD_CHANGE = "password_change";

    @l_2
    public static final String SCREEN_SELECT_ADDRESS = "select_address";

    @l_2
    public static final String SCREEN_SEARCH = "search";

    @l_2
    public static final String SCREEN_SEARCH_WINDOW = "search_window";

    @l_2
    public static final String SCREEN_FEED = "feed";

    @l_2
    public static final String SCREEN_REALTIME_FEED = "realtimefeed";

    @l_2
    public static final String SCREEN_DC_MAGAZINE = "dc_magazine";

    @l_2
    public static final String SCREEN_WEBVIEW_MAGAZINE = "webview_magazine";

    @l_2
    public static final String SCREEN_WEBVIEW_DINGCO = "webview_dingco";

    @l_2
    public static final String SCREEN_WEBVIEW_STORY = "webview_story";

    @l_2
    public static final String SCREEN_WEBVIEW_BANNER = "webview_banner";

    @l_2
    public static final String SCREEN_WEBVIEW_BLOG = "webview_blog";

    @l_2
    public static final String SCREEN_WEBVIEW_INSTAGRAM = "webview_instagram";

    @l_2
    public static final String SCREEN_WEBVIEW_FACEBOOK = "webview_facebook_user";


    @l_2
    public static final String SCREEN_RECOMMEND = "recommend";

    @l_2
    public static final String SCREEN_RECOMMEND_DETAIL = "recommend_detail";

    @l_2
    public static final String SCREEN_REVIEW_PHOTO_ZOOM = "review_photo_zoom";

    @l_2
    public static final String SCREEN_APPLY_NAVERPAY = "apply_naverpay";

    @l_2
    public static final String SCREEN_PROFILE = "profile";

    @l_2
    public static final String SCREEN_PROFILE_MAP = "profile_map";

    @l_2
    public static final String SCREEN_PROFILE_FAVORITE_USERLIST = "profile_favorite_userlist";

    @l_2
    public static final String SCREEN_MYPROFILE = "myprofile";

    @l_2
    public static final String SCREEN_MYDC = "mydc";

    @l_2
    public static final String SCREEN_BUCKET_MODIFY = "bucket_modify";

    @l_2
    public static final String SCREEN_BUCKET_CREATE = "bucket_create";

    @l_2
    public static final String SCREEN_MYREVIEW_LIST = "myreview_list";

    @l_2
    public static final String SCREEN_REVIEW_REST = "review_rest";

    @l_2
    public static final String SCREEN_ALERT_LIST = "alert_list";

    @l_2
    public static final String SCREEN_DCTODAY = "dctoday";

    @l_2
    public static final String SCREEN_FAVORITE_MAP = "favorite_map";

    @l_2
    public static final String SCREEN_BUCKET_LIST = "bucketlist";

    @l_2
    public static final String SCREEN_BUCKET_REST_LIST = "bucketrestlist";

    @l_2
    public static final String SCREEN_BUCKET_FOLDER_MAP = "bucketfoldermap";

    @l_2
    public static final String SCREEN_REQUEST_NEW_REST = "request_new_rest";

    @l_2
    public static final String SCREEN_REQUEST_MODIFY_REST = "request_modify_rest";

    @l_2
    public static final String SCREEN_OTHERREVIEW_LIST = "otherreview_list";

    @l_2
    public static final String SCREEN_MOREINFO = "moreinfo";

    @l_2
    public static final String SCREEN_CHECKIN = "review_checkin";

    @l_2
    public static final String SCREEN_LIST = "list";

    @l_2
    public static final String SCREEN_LISTMAP = "listmap";

    @l_2
    public static final String SCREEN_GALLERY = "gallery";

    @l_2
    public static final String SCREEN_GALLERY_PHOTO_ZOOM = "gallery_photo_zoom";
}
