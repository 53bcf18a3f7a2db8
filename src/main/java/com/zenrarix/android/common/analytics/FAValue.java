/*
 * Holds the string values used as event names, event parameter keys and screen names, grouped by
 * the EVENT_, PARAM_ and SCREEN_ prefixes. Every member is a public static final String set from a
 * literal, so each is a compile-time constant that the Java compiler copies into the code that
 * reads it. A changed value therefore reaches a caller only once that caller is recompiled. The
 * class has no state and no methods, and the single INSTANCE carries nothing the static constants
 * do not.
 */
package com.zenrarix.android.common.analytics;

import org.jetbrains.annotations.NotNull;

public final class FAValue {

    /**
     * Sole instance, created when the class is first initialized; since every value is static,
     * reading a constant through it or through the class name gives the same string.
     */
    @NotNull
    public static final FAValue INSTANCE = new FAValue();

    /**
     * Private and empty, so no other code can create a second instance.
     */
    private FAValue() {

    }

    /**
     * The EVENT_ group names events; the PARAM_ group further down names the keys of values
     * attached to them.
     */
    @NotNull
    public static final String EVENT_EXCEPTION = "exception";

    @NotNull
    public static final String EVENT_SEARCH = "search";

    @NotNull
    public static final String EVENT_SHARE = "share";

    @NotNull
    public static final String EVENT_API = "api";

    @NotNull
    public static final String EVENT_SCREEN_VIEW = "screen_view";

    @NotNull
    public static final String EVENT_SELECT_CONTENT = "select_content";

    /**
     * The Java name and the value differ in places, as with PARAM_VRID holding v_rid and
     * PARAM_SECTION_POI holding poi, and code comparing keys sees only the value.
     */
    @NotNull
    public static final String PARAM_EXCEPTION_NAME = "exception_name";

    @NotNull
    public static final String PARAM_SCREEN_NAME = "screen_name";

    @NotNull
    public static final String PARAM_UID = "uid";

    @NotNull
    public static final String PARAM_QUERY = "query";

    @NotNull
    public static final String PARAM_VRID = "v_rid";

    @NotNull
    public static final String PARAM_RANK = "rank";

    @NotNull
    public static final String PARAM_KEYWORD = "keyword";

    @NotNull
    public static final String PARAM_SECTION_POI = "poi";

    @NotNull
    public static final String PARAM_SECTION_POI_SUB = "poi_sub";

    @NotNull
    public static final String PARAM_SECTION = "section";

    @NotNull
    public static final String PARAM_LAT = "lat";

    @NotNull
    public static final String PARAM_LNG = "lng";

    @NotNull
    public static final String PARAM_RECT = "rect";

    @NotNull
    public static final String PARAM_DISTANCE = "distance";

    @NotNull
    public static final String PARAM_ORDER = "order";

    @NotNull
    public static final String PARAM_PAGE = "page";

    @NotNull
    public static final String PARAM_SIZE = "size";

    @NotNull
    public static final String PARAM_ADDR = "addr";



    /**
     * Most SCREEN_ values use underscores, but some, such as realtimefeed, bucketlist and
     * bucketrestlist, join the words with none, so copy a value exactly rather than rebuilding it
     * from the constant's name.
     */
    @NotNull
    public static final String SCREEN_LOGIN_INTRO = "login_intro";

    @NotNull
    public static final String SCREEN_LOGIN = "login";

    @NotNull
    public static final String SCREEN_REGISTER_USER = "register_user";

    @NotNull
    public static final String SCREEN_PASSWORD_CHANGE = "password_change";

    @NotNull
    public static final String SCREEN_SELECT_ADDRESS = "select_address";

    /**
     * Same string as EVENT_SEARCH, so a string check alone cannot tell this screen name from that
     * event name.
     */
    @NotNull
    public static final String SCREEN_SEARCH = "search";

    @NotNull
    public static final String SCREEN_SEARCH_WINDOW = "search_window";

    @NotNull
    public static final String SCREEN_FEED = "feed";

    @NotNull
    public static final String SCREEN_REALTIME_FEED = "realtimefeed";

    @NotNull
    public static final String SCREEN_DC_MAGAZINE = "dc_magazine";

    @NotNull
    public static final String SCREEN_WEBVIEW_MAGAZINE = "webview_magazine";

    @NotNull
    public static final String SCREEN_WEBVIEW_DINGCO = "webview_dingco";

    @NotNull
    public static final String SCREEN_WEBVIEW_STORY = "webview_story";

    @NotNull
    public static final String SCREEN_WEBVIEW_BANNER = "webview_banner";

    @NotNull
    public static final String SCREEN_WEBVIEW_BLOG = "webview_blog";

    @NotNull
    public static final String SCREEN_WEBVIEW_INSTAGRAM = "webview_instagram";

    /**
     * The value carries a _user suffix that the constant name lacks.
     */
    @NotNull
    public static final String SCREEN_WEBVIEW_FACEBOOK = "webview_facebook_user";


    @NotNull
    public static final String SCREEN_RECOMMEND = "recommend";

    @NotNull
    public static final String SCREEN_RECOMMEND_DETAIL = "recommend_detail";

    @NotNull
    public static final String SCREEN_REVIEW_PHOTO_ZOOM = "review_photo_zoom";

    @NotNull
    public static final String SCREEN_APPLY_NAVERPAY = "apply_naverpay";

    @NotNull
    public static final String SCREEN_PROFILE = "profile";

    @NotNull
    public static final String SCREEN_PROFILE_MAP = "profile_map";

    @NotNull
    public static final String SCREEN_PROFILE_FAVORITE_USERLIST = "profile_favorite_userlist";

    @NotNull
    public static final String SCREEN_MYPROFILE = "myprofile";

    @NotNull
    public static final String SCREEN_MYDC = "mydc";

    @NotNull
    public static final String SCREEN_BUCKET_MODIFY = "bucket_modify";

    @NotNull
    public static final String SCREEN_BUCKET_CREATE = "bucket_create";

    @NotNull
    public static final String SCREEN_MYREVIEW_LIST = "myreview_list";

    @NotNull
    public static final String SCREEN_REVIEW_REST = "review_rest";

    @NotNull
    public static final String SCREEN_ALERT_LIST = "alert_list";

    @NotNull
    public static final String SCREEN_DCTODAY = "dctoday";

    @NotNull
    public static final String SCREEN_FAVORITE_MAP = "favorite_map";

    @NotNull
    public static final String SCREEN_BUCKET_LIST = "bucketlist";

    @NotNull
    public static final String SCREEN_BUCKET_REST_LIST = "bucketrestlist";

    @NotNull
    public static final String SCREEN_BUCKET_FOLDER_MAP = "bucketfoldermap";

    @NotNull
    public static final String SCREEN_REQUEST_NEW_REST = "request_new_rest";

    @NotNull
    public static final String SCREEN_REQUEST_MODIFY_REST = "request_modify_rest";

    @NotNull
    public static final String SCREEN_OTHERREVIEW_LIST = "otherreview_list";

    @NotNull
    public static final String SCREEN_MOREINFO = "moreinfo";

    /**
     * The value is review_checkin, not checkin, even though the constant name has no review part.
     */
    @NotNull
    public static final String SCREEN_CHECKIN = "review_checkin";

    @NotNull
    public static final String SCREEN_LIST = "list";

    @NotNull
    public static final String SCREEN_LISTMAP = "listmap";

    @NotNull
    public static final String SCREEN_GALLERY = "gallery";

    @NotNull
    public static final String SCREEN_GALLERY_PHOTO_ZOOM = "gallery_photo_zoom";
}
