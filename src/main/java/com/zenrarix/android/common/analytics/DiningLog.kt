/*
 * Builds analytics log records for screen views and clicks and sends each one through
 * CommonAPI.sendNewLog after adding the device's public IP. Each set* method first calls clear()
 * to reset the shared fields and reload the ad, device and user ids, then fills the fields for its
 * log type. Most setters then call getLogData() and loadPublicIP() at once, but the list,
 * list-map, search and recom setters leave sending to a matching send* call. getLogData() flattens
 * the fields into a HashMap, drops every empty string and -1, and nests type-specific values as
 * JSON. PublicIPRunnable fetches the IP, adds it to that map and posts the send to the main looper
 * 500 ms later.
 */
package com.zenrarix.android.common.analytics

import com.zenrarix.android.ZenrarixApplication
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.search.FilterLogData
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.network.NetworkManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.network.listener.NetworkResultListener
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.UUID
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds one log record at a time in mutable fields that every setter overwrites. The map handed to
 * the network step is built synchronously inside the setter or send* call, so a later setter on
 * the same instance cannot alter a log that is already queued. The pairs
 * setListLogData/sendListLogData, setListMapLogData/sendListMapLogData,
 * setSearchLogData/sendSearchLogData and setRecomLogData/sendRecomLogData must run back to back
 * with no other setter in between.
 */
class DiningLog(context: Context) : Cloneable, NetworkResultListener {
    /**
     * These constants are the exact strings sent as log_type, or as log_type_sub for the three SUB
     * constants. getLogData and toString branch on the same values, so renaming one changes both
     * the label the server receives and the branch that builds the payload. ENTER_DATE_FORMAT is
     * passed to ConvertUtil.todayFormat, which gives enterDate second precision.
     */
    companion object {
        // 화면 진입 날짜 포멧
        private const val ENTER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        // 로그 타입 정의
        private const val LOG_TYPE_LIST = "list"
        private const val LOG_TYPE_LISTMAP = "listmap"
        private const val LOG_TYPE_AUTO_COMPLETE_TEST = "autocp_test"
        private const val LOG_TYPE_AUTO_COMPLETE = "autocp"
        private const val LOG_TYPE_PROFILE = "profile"
        private const val LOG_TYPE_RECOM = "recom"
        private const val LOG_TYPE_HOME = "home"
        private const val LOG_TYPE_REVIEW_DUPLICATE = "review_duplicate"
        private const val LOG_TYPE_SAVE_REST = "save_rest"
        private const val LOG_TYPE_SHARE_KAKAO = "share_kakao"
        /**
         * This has the same value as LOG_TYPE_LIST. A search log is therefore sent with log_type
         * "list" and built by the list branch of getLogData, including query_json and r_count. A
         * later log whose fromLogType came from a search also takes the list branch of the from_*
         * switch.
         */
        private const val LOG_TYPE_SEARCH = "list"
        private const val LOG_TYPE_SEARCH_CLICK = "search_click"
        private const val LOG_TYPE_RECOM_CLICK = "recom_click"
        private const val LOG_TYPE_RECOM_DETAIL = "recom_detail"
        private const val LOG_TYPE_APP_REVIEW = "app_review"
        private const val LOG_TYPE_UPLOAD_FAIL = "review_upload_fail"
        private const val LOG_TYPE_LIST_HEADER_CLICK = "list_header_click"
        private const val LOG_TYPE_EDIT_BUCKET = "edit_bucket"
        private const val LOG_TYPE_DINGCO = "dingco_click"
        /**
         * These are the sub types the autocomplete setters write to logTypeSub: "rest" when a
         * restaurant id was picked, "query" when only text was, and "post" for every call of
         * setAutoCompletePostLogData.
         */
        private const val LOG_TYPE_SUB_RESTAURANT = "rest"
        private const val LOG_TYPE_SUB_POST = "post"
        private const val LOG_TYPE_SUB_QUERY = "query"
        private const val LOG_TYPE_DETAIL_SEARCH_CLICK = "detail_search_click"
        private const val LOG_TYPE_FOOD_RANKING_PROFILE_CLICK = "food_ranking_profile_click"
        private const val LOG_TYPE_FOOD_RANKING_SEARCH_CLICK = "food_ranking_search_click"
        private const val LOG_TYPE_FOOD_RANKING_CLICK = "food_ranking_click"
        /**
         * setSimilarLogData picks one of these first three by its pLogType string, and getLogData
         * builds all three in one branch.
         */
        private const val LOG_TYPE_SIMILAR = "pf_similar_rest_click"
        private const val LOG_TYPE_RELATED = "pf_related_rest_click"
        private const val LOG_TYPE_NEAR = "pf_near_rest_click"
        private const val LOG_TYPE_REGION = "pf_region_keyword_click"

        private const val TAG: String = "DiningLog"
    }

    /**
     * Read only in clear(), for the shared preferences and CommonUtils.getUUID.
     */
    private val context: Context
    /**
     * Created in init with this object as listener. Only PublicIPRunnable uses it, to send the
     * finished map.
     */
    private val commonAPI: CommonAPI

    /**
     * Strings start and reset to "" and Ints to -1, and getLogData treats those defaults as
     * "absent" and leaves the key out. A genuine empty value or -1 therefore can never be sent for
     * these fields.
     */
    var logType: String    // 로그 종류 (필수)
    var logTypeSub: String // 로그 서브 타입
    var adId: String       // 광고 ID (선택)
    var deviceId: String   // APP이 설치된 디바이스 ID (필수 - 단말에서 취득한 UUID)
    var vUid: String       // 유저 UID (선택 - 로그인 하지 않으면 "")
    var ip: String         // 유저 퍼블릭 IP (필수)
    var lat: String        // 유저 위치 latitude (필수)
    var lng: String        // 유저 위치 longitude (필수)
    /**
     * The only val among the log fields. clear() never touches it, and getLogData writes it
     * unconditionally, so every map carries device = "android".
     */
    val device: String     // 디바이스 종류 (필수 - android / ios / etc)
    var logId: String      // 로그 고유 ID (필수)
    var enterDate: String  // 화면 진입 일자 (필수)
    var fromLogId: String  // 이전 화면 정보 (log id, 선택)
    var fromLogType: String    // 이전 화면 정보 (log type, 선택)
    var fromEnterDate: String  // 이전 화면 정보 (enter date, 선택)
    var fromQuery: String      // 이전 화면 정보 (query, 선택)
    var fromKeyword: String    // 이전 화면 정보 (keyword, 선택)
    var fromAddr: String       // 이전 화면 정보 (addr, 선택)
    var fromRect: String       // 이전 화면 정보 (rect, 선택)
    var fromLat: String        // 이전 화면 정보 (lat, 선택)
    var fromLng: String        // 이전 화면 정보 (lng, 선택)
    var fromPage: String       // 이전 화면 정보 (page, 선택)
    var fromSize: String       // 이전 화면 정보 (size, 선택)
    /**
     * Sent as from_query_json.distance, and only when fromLogType is the list or list-map type and
     * the value is not -1.
     */
    var fromDistance: Int     // 이전 화면 정보 (distance, 선택)
    var fromVRid: String       // 이전 화면 정보 (v_rid - 프로필 리스트 화면에서 선택된 비즈아이디, 선택)
    var fromRegion: String     // 이전 화면 정보 (탐색 탭의 region, 선택)
    var fromSession: String    // 이전 화면 정보 (탐색 탭의 session, 선택)
    var fromTopicTitle: String // 이전 화면 정보 (탐색 탭의 토픽 명, 선택)
    var fromTopicOrder: Int   // 이전 화면 정보 (탐색 탭의 토픽 노출 순번, 선택)
    var fromOrder: String      // 이전 화면 정보 (탐색 탭의 맛집 배열 순번, 선택)
    var query: String      // 검색 쿼리 ( + 프로필 리스트 쿼리)
    var keyword: String    // 검색 키워드 (  + 프로필 리스트 키워드)
    var addr: String       // 주소 (  + 프로필 리스트 주소)
    var distance: Int     // 거리 (  + 프로필 리스트 거리)
    /**
     * Only the send* methods assign this. It is sent as r_count for list-type logs only, so 0
     * results are sent as 0 while -1 leaves the key out.
     */
    var rCount: Int       // 맛집 갯수 (  + 프로필 리스트 맛집 갯수)
    /**
     * Kept as a string but parsed with toInt() in getLogData for list, list-map and recom logs. A
     * non-numeric value throws NumberFormatException inside the setter or send* call, before
     * anything is sent.
     */
    var page: String       // 회차 (  + 추천 로그 회차)
    var size: String       // 표시 갯수
    var rect: String       // 기준 영역 (  + 프로필 리스트 기준 영역)
    var vRid: String       // 비즈아이디 (- 프로필 리스트에서 선택된 맛집)
    var rVid: String       // 저장 로그의 rv_id (선택)
    /**
     * Sent only by the review_duplicate and review_upload_fail branches, and both of their setters
     * assign it.
     */
    var exception: String  // 디버그 메시지 (디버그 시)
    /**
     * Added as search_type and parsed_query only for list and list-map logs, which includes search
     * logs.
     */
    var searchType: String = "" // 검색 타입
    var parsedQuery: String = "" // 의도 추론 쿼리
    /**
     * Only setHome assigns this. The home branch of getLogData writes it as from_log_type, while
     * fromLogType itself stays empty for home logs.
     */
    var fromLogTypeHome: String // 홈 로그의 이전 화면 정보 (log type)

    var region: String     // 탐색 탭 영역 (프로필 리스트 화면에서 선택된 영역)
    var session: String    // 탐색 탭 세션 (프로필 리스트 화면에서 선택된 영역의 session)
    /**
     * Set by sendRecomLogData or setRecomDetailLogData, and sent as recom_target_region for those
     * two log types when non-empty.
     */
    var recomTargetRegion: String // 탐색 탭 추천 영역
    var topicTitle: String    // 탐색 탭 토픽 타이틀 (프로필 리스트 화면에서 선택된 타이틀)
    var topicOrder: Int      // 탐색 탭 토픽 오더 (프로필 리스트 화면에서 선택된 순서)
    var order: String      // 맛집 순서 (프로필 리스트 화면에서 선택된 맛집 순서)
    /**
     * When true it is sent as "alt": 1 inside search_click_json. When false the key is omitted
     * rather than sent as 0.
     */
    var alt: Boolean      // 대체 표시 여부
    var rOrder: Int       // 맛집 순서 (프로필 리스트 화면에서 선택된 맛집 순서)
    /**
     * These feed the similar/related/near branch as the top-level keys origin_v_rid, filter and
     * index.
     */
    var originVRid: String // 기준 맛집
    var filter: String     // 비슷한맛집 탭 필터
    var index: Int        // 비슷한맛집 인덱스

    var bhour: String // 영업 상태
    /**
     * Sent as result_count only for detail_search_click logs, and -1 omits it.
     */
    var resultCount: Int
    /**
     * Filter state for the list-header and detail-search logs. The origin values are
     * comma-separated strings that become keyword arrays. A target FilterLogData is sent only when
     * both its value and its type are non-empty. The header log reads the single
     * targetFilterKeyword, while the detail-search log reads targetFilterKeywordList.
     */
    var originFilterRegion: String
    var originFilterKeyword: String
    var targetFilterRegion: FilterLogData
    var targetFilterKeywordList: ArrayList<FilterLogData>
    var targetFilterKeyword: FilterLogData
    /**
     * clickedRegion is read only for food_ranking_click. The three category/home fields are read
     * only for the two food-ranking profile/search clicks.
     */
    var clickedRegion: String
    var categoryOrder: Int
    var categoryType: String
    var homeRegion: String

    /**
     * Starts every field at its absent value. The ad, device and user ids stay empty until the
     * first setter runs clear(). CommonAPI receives this object as its NetworkResultListener, so
     * onFailResult, onSuccessResult and onResult below are the callbacks it is given.
     */
    init {
        this.context = context
        commonAPI = CommonAPI(context, this)
        logType = ""
        logTypeSub = ""
        adId = ""
        deviceId = ""
        vUid = ""
        ip = ""
        lat = ""
        lng = ""
        device = "android"
        logId = ""
        enterDate = ""
        fromLogId = ""
        fromLogType = ""
        fromEnterDate = ""
        fromQuery = ""
        fromKeyword = ""
        fromAddr = ""
        fromRect = ""
        fromLat = ""
        fromLng = ""
        fromPage = ""
        fromSize = ""
        fromDistance = -1
        fromVRid = ""
        fromRegion = ""
        fromSession = ""
        fromTopicTitle = ""
        fromTopicOrder = -1
        fromOrder = ""
        query = ""
        keyword = ""
        addr = ""
        distance = -1
        rCount = -1
        page = ""
        size = ""
        rect = ""
        vRid = ""
        rVid = ""
        exception = ""
        region = ""
        session = ""
        recomTargetRegion = ""
        topicTitle = ""
        topicOrder = -1
        order = ""
        rOrder = -1
        originVRid = ""
        filter = ""
        index = -1

        alt = false

        fromLogTypeHome = ""
        bhour = ""
        resultCount = -1
        originFilterRegion = ""
        originFilterKeyword = ""
        targetFilterRegion = FilterLogData("", "")
        targetFilterKeywordList = arrayListOf()
        targetFilterKeyword = FilterLogData("", "")
        clickedRegion = ""
        categoryOrder = -1
        categoryType = ""
        homeRegion = ""
    }

    /**
     * Resets the per-log fields before each set* call and refreshes the identity fields. ad_id
     * comes from the "zenrarix_env" preferences, device_id from CommonUtils.getUUID, and v_uid
     * from CommonCodes.gStrUserVUID. These identity values are filled only here, so a log carries
     * them only after a set* call.
     */
    private fun clear() {
        logType = ""
        logTypeSub = ""

        // getString with a "" default gives "" when ad_id was never stored, and the elvis only
        // covers the nullable return type, so adId ends up "" and ad_id is left out of the map.
        val pref = context.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE)
        val adId = pref.getString("ad_id", "")
        this.adId = adId ?: ""

        deviceId = CommonUtils.getUUID(context).toString()

        // gStrUserVUID must be non-null whenever any setter runs. Otherwise !! throws
        // NullPointerException here, before the remaining fields are reset and before any log is
        // built. An empty user id stays empty, so v_uid is left out.
        vUid = if (CommonCodes.gStrUserVUID!!.isEmpty()) "" else CommonCodes.gStrUserVUID!!

        // From here the common and from_* fields go back to their absent values. The filter,
        // category, bhour, resultCount, exception, clickedRegion and fromLogTypeHome fields keep
        // what an earlier log left there. That is harmless to the output, because the getLogData
        // branch that reads each of them runs only for a log type whose setter assigns them.
        ip = ""
        lat = ""
        lng = ""
        logId = ""
        enterDate = ""
        fromLogId = ""
        fromLogType = ""
        fromEnterDate = ""
        fromQuery = ""
        fromKeyword = ""
        fromDistance = -1
        fromAddr = ""
        fromRect = ""
        fromLat = ""
        fromLng = ""
        fromPage = ""
        fromSize = ""
        fromVRid = ""
        fromRegion = ""
        fromSession = ""
        fromTopicTitle = ""
        fromTopicOrder = -1
        fromOrder = ""
        query = ""
        keyword = ""
        addr = ""
        distance = -1
        rCount = -1
        page = ""
        size = ""
        rect = ""
        vRid = ""
        rVid = ""
        searchType = ""
        parsedQuery = ""
        region = ""
        session = ""
        recomTargetRegion = ""
        topicTitle = ""
        topicOrder = -1
        order = ""
        rOrder = -1
        originVRid = ""
        index = -1
        filter = ""
        alt = false
    }

    /**
     * Fills a list-screen log but sends nothing. The caller must follow with sendListLogData once
     * the result count is known. Until then another setter on this instance would replace every
     * field, including the logId stamped here.
     */
    fun setListLogData(
        pQuery: String,
        pLat: String,
        pLng: String,
        pAddr: String,
        pKeyword: String,
        distance: Int,
        pPage: String,
        pSize: String,
        pRect: String,
        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
        pFromQuery: String = "",
        pFromKeyword: String = "",
        fromDistance: Int = -1,
        pFromAddr: String = "",
        pFromRect: String = "",
        pFromLat: String = "",
        pFromLng: String = "",
        pFromPage: String = "",
        pFromSize: String = "",
        pFromVRid: String = "",
        pFromRegion: String = "",
        pFromSession: String = "",
        pFromTopicTitle: String = "",
        fromTopicOrder: Int = -1,
        pFromOrder: String = "",
        pSearchType: String = "",
        pParsedQuery: String = "",
    ) {
        clear()
        logType = LOG_TYPE_LIST
        // A fresh id is made for each setter call; getLogUUID shows its format.
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        query = pQuery
        lat = pLat
        lng = pLng
        addr = pAddr
        keyword = pKeyword
        // The parameter shadows the field, so this. is required to reach the field. The same
        // applies to the other Int parameters that share a field name.
        this.distance = distance
        page = pPage
        size = pSize
        rect = pRect
        searchType = pSearchType
        parsedQuery = pParsedQuery
        
        // The from_* values describe the screen the user came from. getLogData reads only the ones
        // that match pFromLogType. For example, with pFromLogType "profile" only from_v_rid is
        // built, and fromPage, fromRect and the rest are ignored.
        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder
    }

    /**
     * Builds and sends an autocomplete log at once. When both pQuery and pVRid are empty it
     * returns before clear(), so nothing is sent and the fields keep the previous log's values.
     */
    fun setAutoCompleteLogData(
        pQuery: String = "",
        pVRid: String = "",
        pLat: String = "",
        pLng: String = "",
    ) {
        if (pQuery.isEmpty() && pVRid.isEmpty()) return
        clear()
        logType = LOG_TYPE_AUTO_COMPLETE
        // A non-empty pVRid wins. Query "pasta" with pVRid "" gives sub type "query", and any
        // non-empty pVRid gives "rest" whatever the query is.
        logTypeSub = if (pVRid.isNotEmpty()) LOG_TYPE_SUB_RESTAURANT else LOG_TYPE_SUB_QUERY
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        query = pQuery
        vRid = pVRid

        lat = pLat
        lng = pLng

        loadPublicIP(getLogData())
    }

    /**
     * Same guard and fields as setAutoCompleteLogData, but the sub type is fixed to "post" even
     * when only pQuery is given.
     */
    fun setAutoCompletePostLogData(
        pQuery: String = "",
        pVRid: String = "",
        pLat: String = "",
        pLng: String = "",
    ) {
        if (pQuery.isEmpty() && pVRid.isEmpty()) return
        clear()
        logType = LOG_TYPE_AUTO_COMPLETE
        logTypeSub = LOG_TYPE_SUB_POST
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        query = pQuery
        vRid = pVRid

        lat = pLat
        lng = pLng

        loadPublicIP(getLogData())
    }

    /**
     * Same fields as setListLogData under the list-map type. getLogData's list-map branch builds
     * an identical payload shape, and sendListMapLogData must follow.
     */
    fun setListMapLogData(
        pQuery: String,
        pLat: String,
        pLng: String,
        pAddr: String,
        pKeyword: String,
        distance: Int,
        pPage: String,
        pSize: String,
        pRect: String,
        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
        pFromQuery: String = "",
        pFromKeyword: String = "",
        fromDistance: Int = -1,
        pFromAddr: String = "",
        pFromRect: String = "",
        pFromLat: String = "",
        pFromLng: String = "",
        pFromPage: String = "",
        pFromSize: String = "",
        pFromVRid: String = "",
        pFromRegion: String = "",
        pFromSession: String = "",
        pFromTopicTitle: String = "",
        fromTopicOrder: Int = -1,
        pFromOrder: String = "",
        pSearchType: String = "",
        pParsedQuery: String = "",
    ) {
        clear()
        logType = LOG_TYPE_LISTMAP
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        query = pQuery
        lat = pLat
        lng = pLng
        addr = pAddr
        keyword = pKeyword
        this.distance = distance
        page = pPage
        size = pSize
        rect = pRect
        searchType = pSearchType
        parsedQuery = pParsedQuery

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder
    }

    /**
     * Adds the result count and sends the record filled by the last setter. It does not re-stamp
     * logId or enterDate, so the pair shares the id and entry time made by setListLogData.
     */
    fun sendListLogData(rCount: Int) {
        this.rCount = rCount
        loadPublicIP(getLogData())
    }

    /**
     * Same body as sendListLogData. The log type comes from whichever setter ran last.
     */
    fun sendListMapLogData(rCount: Int) {
        this.rCount = rCount
        loadPublicIP(getLogData())
    }

    /**
     * Has no page, size or rect parameters, so those stay "" and the query_json of a search log
     * holds only lat, lng, query, keyword, addr and distance. sendSearchLogData must follow.
     */
    fun setSearchLogData(
        pQuery: String,
        pLat: String,
        pLng: String,
        pAddr: String,
        pKeyword: String,
        distance: Int,

        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
        pFromQuery: String = "",
        pFromKeyword: String = "",
        fromDistance: Int = -1,
        pFromAddr: String = "",
        pFromRect: String = "",
        pFromLat: String = "",
        pFromLng: String = "",
        pFromPage: String = "",
        pFromSize: String = "",
        pFromVRid: String = "",
        pFromRegion: String = "",
        pFromSession: String = "",
        pFromTopicTitle: String = "",
        fromTopicOrder: Int = -1,
        pFromOrder: String = "",
        pSearchType: String = "",
        pParsedQuery: String = "",
    ) {
        clear()
        logType = LOG_TYPE_SEARCH
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        query = pQuery
        lat = pLat
        lng = pLng
        addr = pAddr
        keyword = pKeyword
        this.distance = distance
        searchType = pSearchType
        parsedQuery = pParsedQuery

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder
    }

    /**
     * Same as sendListLogData, because a search log uses the list type.
     */
    fun sendSearchLogData(rCount: Int) {
        this.rCount = rCount
        loadPublicIP(getLogData())
    }

    /**
     * Builds and sends a profile log at once, with pVRid sent as the top-level v_rid.
     */
    fun setProfileLogData(
        pVRid: String,
        pLat: String,
        pLng: String,

        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
        pFromQuery: String = "",
        pFromKeyword: String = "",
        fromDistance: Int = -1,
        pFromAddr: String = "",
        pFromRect: String = "",
        pFromLat: String = "",
        pFromLng: String = "",
        pFromPage: String = "",
        pFromSize: String = "",
        pFromVRid: String = "",
        pFromRegion: String = "",
        pFromSession: String = "",
        pFromTopicTitle: String = "",
        fromTopicOrder: Int = -1,
        pFromOrder: String = "",
    ) {
        clear()
        logType = LOG_TYPE_PROFILE
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        vRid = pVRid
        lat = pLat
        lng = pLng

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder

        loadPublicIP(getLogData())
    }

    /**
     * Maps pLogType to a log type: "similar" and "related" pick their own constant, and every
     * other string, "" included, picks the near constant. pType becomes filter, pVRid becomes
     * origin_v_rid and pTargetVRid becomes v_rid. No enterDate is set, so enter_date is absent
     * from these logs.
     */
    fun setSimilarLogData(
        pLogType: String,
        pLat: String,
        pLng: String,
        pVRid: String,
        pType: String,
        index: Int,
        pTargetVRid: String,
    ) {
        clear()

        logType = when (pLogType) {
            "similar" -> LOG_TYPE_SIMILAR
            "related" -> LOG_TYPE_RELATED
            else -> LOG_TYPE_NEAR
        }

        filter = pType
        originVRid = pVRid
        vRid = pTargetVRid
        this.index = index

        lat = pLat
        lng = pLng

        logId = getLogUUID()

        loadPublicIP(getLogData())
    }

    // 추천 로그
    fun setRecomLogData(
        pLat: String,
        pLng: String,
        pRegion: String,
        pPage: String,
        pSession: String,

        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
        pFromQuery: String = "",
        pFromKeyword: String = "",
        fromDistance: Int = -1,
        pFromAddr: String = "",
        pFromRect: String = "",
        pFromLat: String = "",
        pFromLng: String = "",
        pFromPage: String = "",
        pFromSize: String = "",
        pFromVRid: String = "",
        pFromRegion: String = "",
        pFromSession: String = "",
        pFromTopicTitle: String = "",
        fromTopicOrder: Int = -1,
        pFromOrder: String = "",
    ) {
        // Like the list setters this only fills fields. sendRecomLogData must follow to add the
        // target region and send.
        clear()
        logType = LOG_TYPE_RECOM
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat = pLat
        lng = pLng
        region = pRegion
        page = pPage
        session = pSession

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder
    }

    /**
     * An empty pRecomTargetRegion just leaves recom_target_region out; the log is still sent.
     */
    fun sendRecomLogData(pRecomTargetRegion: String) {
        recomTargetRegion = pRecomTargetRegion
        loadPublicIP(getLogData())
    }

    /**
     * Builds and sends a home-screen log at once. Only query, lat, lng, size and the id, type and
     * time of the previous screen are taken from it.
     */
    fun setHome(
        pLat: String,
        pLng: String,
        pRegion: String,
        pFromQuery: String = "",
        pFromLat: String = "",
        pFromLng: String = "",
        pFromSize: Int = -1,
        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
    ) {
        clear()
        logType = LOG_TYPE_HOME
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat = pLat
        lng = pLng
        this.region = pRegion

        this.fromQuery = pFromQuery
        this.fromLat = pFromLat
        this.fromLng = pFromLng
        // -1 becomes "" and any other count becomes its decimal text, so 20 gives "20". The home
        // branch turns it back into the Int 20 for from_query_json.size.
        this.fromSize = if (pFromSize != -1) "$pFromSize" else ""

        this.fromLogId = pFromLogId
        // The previous screen's type goes to fromLogTypeHome, not fromLogType. The generic
        // from_log_type key and the from_* switch in getLogData are therefore skipped, and the
        // home branch puts from_log_type itself.
        this.fromLogTypeHome = pFromLogType
        this.fromEnterDate = pFromEnterDate

        this.loadPublicIP(getLogData())
    }

    // duplicated Review.
    fun setReviewDuplicateLogData (pException: String, pVRid: String, pVUid: String) {
        // No lat, lng or enterDate is set, so this log carries only the ids, v_rid and exception.
        clear()

        logType      = LOG_TYPE_REVIEW_DUPLICATE

        logId        = getLogUUID()
        vRid         = pVRid
        exception    = pException


        // Assigned after clear(), so the caller's user id replaces the one clear() loaded. An
        // empty pVUid leaves v_uid out of the log.
        vUid         = pVUid

        this.loadPublicIP(getLogData())
    }

    /**
     * Builds and sends a save_rest log at once, with the caller choosing the sub type.
     */
    fun setSaveRestLogData (pLat: String, pLng: String, pLogTypeSub: String, pVRid: String) {
        clear()

        logType      = LOG_TYPE_SAVE_REST
        logTypeSub   = pLogTypeSub
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat          = pLat
        lng          = pLng

        vRid         = pVRid

        this.loadPublicIP(getLogData())
    }

    /**
     * Same log type and fields as setSaveRestLogData plus rVid, which the save_rest branch sends
     * as rv_id when non-empty.
     */
    fun setSaveRestFeedLogData (pLat: String, pLng: String, pLogTypeSub: String, pVRid: String, pRVid: String) {
        clear()

        logType      = LOG_TYPE_SAVE_REST
        logTypeSub   = pLogTypeSub
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat          = pLat
        lng          = pLng

        vRid         = pVRid
        rVid         = pRVid

        this.loadPublicIP(getLogData())
    }

    /**
     * Sends immediately with no lat, lng or enterDate. pVUid overrides the user id loaded by
     * clear().
     */
    fun setKaKaoShareLogData (pVUid: String, pQuery: String, pKeyword: String, pVRid: String, pLogTypeSub: String) {
        clear()

        logType      = LOG_TYPE_SHARE_KAKAO
        logTypeSub   = pLogTypeSub
        logId        = getLogUUID()

        vUid         = pVUid
        query        = pQuery
        keyword      = pKeyword
        vRid         = pVRid

        this.loadPublicIP(getLogData())
    }

    /**
     * Builds and sends a search-result click at once.
     */
    fun setSearchClickLogData(
        pVRid: String,
        rOrder: Int,
        alt: Boolean,
        pLat: String,
        pLng: String,
        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
        pFromQuery: String = "",
        pFromKeyword: String = "",
        fromDistance: Int = -1,
        pFromAddr: String = "",
        pFromRect: String = "",
        pFromLat: String = "",
        pFromLng: String = "",
        pFromPage: String = "",
        pFromSize: String = "",
        pFromVRid: String = "",
        pFromRegion: String = "",
        pFromSession: String = "",
        pFromTopicTitle: String = "",
        fromTopicOrder: Int = -1,
        pFromOrder: String = "",
    ) {
        clear()
        logType = LOG_TYPE_SEARCH_CLICK
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        this.vRid = pVRid
        this.rOrder = rOrder
        this.alt = alt

        lat = pLat
        lng = pLng

        // The previous screen's type doubles as log_type_sub and its query as the top-level query.
        // The same values therefore also appear as from_log_type and, for list-type sources, as
        // from_query_json.query.
        logTypeSub = pFromLogType
        query = pFromQuery

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder

        this.loadPublicIP(getLogData())
    }

    /**
     * Builds and sends a click on a recommended item at once. vRid, rOrder, topicTitle and
     * topicOrder go into recom_click_json.
     */
    fun setRecomClickLogData (pVRid: String, rOrder: Int, pTopicTitle: String, topicOrder: Int, pLat: String, pLng: String, pLogTypeSub: String,
                              pFromLogId: String = "",
                              pFromLogType: String = "",
                              pFromEnterDate: String = "",
                              pFromQuery: String = "",
                              pFromKeyword: String = "",
                              fromDistance: Int = -1,
                              pFromAddr: String = "",
                              pFromRect: String = "",
                              pFromLat: String = "",
                              pFromLng: String = "",
                              pFromPage: String = "",
                              pFromSize: String = "",
                              pFromVRid: String = "",
                              pFromRegion: String = "",
                              pFromSession: String = "",
                              pFromTopicTitle: String = "",
                              fromTopicOrder: Int = -1,
                              pFromOrder: String = "",
    ) {
        clear()
        logType      = LOG_TYPE_RECOM_CLICK
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        this.vRid = pVRid
        this.rOrder = rOrder
        topicTitle = pTopicTitle
        this.topicOrder = topicOrder

        lat          = pLat
        lng          = pLng

        logTypeSub = pLogTypeSub

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder

        this.loadPublicIP(getLogData())
    }

    /**
     * Unlike setRecomLogData this sends at once, carrying the target region and topic values in
     * the same call.
     */
    fun setRecomDetailLogData (pLat: String, pLng: String, pRegion: String, pSession: String, pRecomTargetRegion: String, pTopicTitle: String, topicOrder: Int, pOrder: String,
                               pFromLogId: String = "",
                               pFromLogType: String = "",
                               pFromEnterDate: String = "",
                               pFromQuery: String = "",
                               pFromKeyword: String = "",
                               fromDistance: Int = -1,
                               pFromAddr: String = "",
                               pFromRect: String = "",
                               pFromLat: String = "",
                               pFromLng: String = "",
                               pFromPage: String = "",
                               pFromSize: String = "",
                               pFromVRid: String = "",
                               pFromRegion: String = "",
                               pFromSession: String = "",
                               pFromTopicTitle: String = "",
                               fromTopicOrder: Int = -1,
                               pFromOrder: String = "",
    ) {
        clear()
        logType      = LOG_TYPE_RECOM_DETAIL
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat          = pLat
        lng          = pLng
        region       = pRegion
        session      = pSession
        recomTargetRegion = pRecomTargetRegion
        topicTitle   = pTopicTitle
        this.topicOrder = topicOrder
        order        = pOrder

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate
        fromQuery = pFromQuery
        fromKeyword = pFromKeyword
        this.fromDistance = fromDistance
        fromAddr = pFromAddr
        fromRect = pFromRect
        fromLat = pFromLat
        fromLng = pFromLng
        fromPage = pFromPage
        fromSize = pFromSize
        fromVRid = pFromVRid
        fromRegion = pFromRegion
        fromSession = pFromSession
        fromTopicTitle = pFromTopicTitle
        this.fromTopicOrder = fromTopicOrder
        fromOrder = pFromOrder

        this.loadPublicIP(getLogData())
    }

    /**
     * Sends an upload failure with only v_rid and exception beyond the ids; there is no location
     * or enterDate.
     */
    fun setReviewUploadLogData (pException: String, pVRid: String) {
        clear()

        logType = LOG_TYPE_UPLOAD_FAIL

        logId        = getLogUUID()
        vRid         = pVRid
        exception    = pException

        this.loadPublicIP(getLogData())
    }

    /**
     * The app_review branch adds only v_uid; the location and sub type go through the common keys.
     */
    fun setReviewLogData (pLat: String, pLng: String, pLogTypeSub: String) {
        clear()
        logType      = LOG_TYPE_APP_REVIEW
        logTypeSub   = pLogTypeSub
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat          = pLat
        lng          = pLng

        this.loadPublicIP(getLogData())
    }

    /**
     * Sends at once. Only the single targetFilterKeyword is assigned here, and it is the only
     * keyword target the header branch reads.
     */
    fun setListHeaderClick(
        pLogTypeSub: String,
        pLat: String,
        pLng: String,
        pOriginFilterRegion: String,
        pOriginFilterKeyword: String,
        pTargetFilterRegion: FilterLogData,
        pTargetFilterKeyword: FilterLogData,
    ) {
        clear()

        logType      = LOG_TYPE_LIST_HEADER_CLICK
        logTypeSub = pLogTypeSub
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat = pLat
        lng = pLng

        originFilterRegion = pOriginFilterRegion
        originFilterKeyword = pOriginFilterKeyword

        targetFilterRegion = pTargetFilterRegion
        targetFilterKeyword = pTargetFilterKeyword

        this.loadPublicIP(getLogData())
    }

    /**
     * Sent with v_uid and v_rid from the edit_bucket branch.
     */
    fun setEditBucketLogData(pLat: String, pLng: String, pLogTypeSub: String, pVRid: String) {
        clear()

        logType      = LOG_TYPE_EDIT_BUCKET
        logTypeSub   = pLogTypeSub
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat          = pLat
        lng          = pLng
        vRid         = pVRid

        this.loadPublicIP(getLogData())
    }

    /**
     * No enterDate is set, so dingco click logs carry no enter_date.
     */
    fun setDingcoClickLogData(pLat: String, pLng: String, pVRid: String, pLogTypeSub: String) {
        clear()

        logType      = LOG_TYPE_DINGCO
        logTypeSub   = pLogTypeSub
        logId        = getLogUUID()

        lat          = pLat
        lng          = pLng
        vRid         = pVRid

        this.loadPublicIP(getLogData())
    }

    /**
     * Sends at once. Keyword targets come from pTargetFilterKeywordList, which the detail-search
     * branch reads; the single targetFilterKeyword is not used here.
     */
    fun setDetailSearchClick(
        pLat: String,
        pLng: String,

        pBHour: String,

        pOriginFilterRegion: String,
        pOriginFilterKeyword: String,

        resultCount: Int,

        pTargetFilterRegion: FilterLogData,
        pTargetFilterKeywordList: ArrayList<FilterLogData>,
    ) {
        clear()
        logType              = LOG_TYPE_DETAIL_SEARCH_CLICK
        logId                = getLogUUID()
        enterDate            = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat                  = pLat
        lng                  = pLng

        bhour = pBHour

        this.resultCount = resultCount

        originFilterRegion   = pOriginFilterRegion
        originFilterKeyword  = pOriginFilterKeyword
        targetFilterRegion   = pTargetFilterRegion
        targetFilterKeywordList = pTargetFilterKeywordList

        this.loadPublicIP(getLogData())
    }

    /**
     * Only three from_* values are taken. If pFromLogType is "recom", getLogData still skips
     * from_recom_json for this log type.
     */
    fun setFoodRankingProfileClick(
        pLat: String,
        pLng: String,
        pCategoryType: String,
        categoryOrder: Int,
        pHomeRegion: String,
        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
    ) {
        clear()
        logType = LOG_TYPE_FOOD_RANKING_PROFILE_CLICK
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat = pLat
        lng = pLng

        categoryType = pCategoryType
        this.categoryOrder = categoryOrder
        homeRegion = pHomeRegion

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate

        this.loadPublicIP(getLogData())
    }

    /**
     * Identical to setFoodRankingProfileClick except for the log type, and both share one
     * getLogData branch.
     */
    fun setFoodRankingSearchClick(
        pLat: String,
        pLng: String,
        pCategoryType: String,
        categoryOrder: Int,
        pHomeRegion: String,
        pFromLogId: String = "",
        pFromLogType: String = "",
        pFromEnterDate: String = "",
    ) {
        clear()
        logType = LOG_TYPE_FOOD_RANKING_SEARCH_CLICK
        logId = getLogUUID()
        enterDate = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat = pLat
        lng = pLng

        categoryType = pCategoryType
        this.categoryOrder = categoryOrder
        homeRegion = pHomeRegion

        fromLogId = pFromLogId
        fromLogType = pFromLogType
        fromEnterDate = pFromEnterDate

        this.loadPublicIP(getLogData())
    }

    /**
     * Sent with clicked_region from the food_ranking_click branch plus the common keys.
     */
    fun setFoodRankingClick(
        pLogTypeSub: String,
        pLat: String,
        pLng: String,
        pClickedRegion: String
    ) {
        clear()
        logType      = LOG_TYPE_FOOD_RANKING_CLICK
        logTypeSub   = pLogTypeSub
        logId        = getLogUUID()
        enterDate    = ConvertUtil.todayFormat(ENTER_DATE_FORMAT)

        lat          = pLat
        lng          = pLng

        clickedRegion = pClickedRegion
        query = pClickedRegion

        this.loadPublicIP(getLogData())
    }

    /**
     * Object.clone makes a shallow copy. Strings and primitives are copied by value, but context,
     * commonAPI, the FilterLogData objects and targetFilterKeywordList are the same instances in
     * both copies. Adding to the list through one copy is therefore visible in the other.
     */
    public override fun clone(): DiningLog {
        return super.clone() as DiningLog
    }

    /**
     * Used for debugging output only and never sent. For example, a list log with query "pasta",
     * keyword "a,b" and empty addr gives "LogUtils{logType=list, query=pasta, keyword=a,b,
     * addr=}". The list and search types share a value, so both hit the first branch.
     */
    override fun toString(): String {
        when (logType) {
            LOG_TYPE_LIST, LOG_TYPE_SEARCH -> {
                return "LogUtils{" +
                        "logType=" + logType +
                        ", query=" + query +
                        ", keyword=" + keyword +
                        ", addr=" + addr +
                        '}'
            }

            LOG_TYPE_LISTMAP -> {
                return "LogUtils{" +
                        "logType=" + logType +
                        ", query=" + query +
                        ", keyword=" + keyword +
                        ", addr=" + addr +
                        ", page=" + page +
                        ", size=" + size +
                        '}'
            }

            LOG_TYPE_PROFILE -> {
                return "LogUtils{" +
                        "logType=" + logType +
                        ", v_rid=" + vRid +
                        '}'
            }

            else -> {
                return "LogUtils{" +
                        "logType=" + logType +
                        '}'
            }
        }
    }

    /**
     * The id is a random UUID plus a hyphen and a six-digit number from 100000 to 999999, because
     * the upper bound of nextInt is exclusive. That makes a 43-character id such as a 36-character
     * UUID followed by "-123456".
     */
    private fun getLogUUID(): String {
        val randomNum = Random.nextInt(100000, 1000000)
        val uid = UUID.randomUUID().toString()
        return "$uid-$randomNum"
    }

    /**
     * Turns the current fields into the map that is sent. First come the keys every log has. Next
     * come the optional common keys, then the previous-screen data chosen by fromLogType, then the
     * values chosen by logType. Numeric strings are parsed here, so a non-numeric lat, lng, page
     * or size throws in the caller's thread and no log is sent.
     */
    @Suppress("DuplicatedCode")
    private fun getLogData(): HashMap<String, Any> {
        val hsParams = HashMap<String, Any>()
        hsParams["log_type"] = logType
        hsParams["device"] = device
        // A literal Int sent on every log. It is not read from the package at run time.
        hsParams["app_ver"] = 22544

        // Each common key is added only when its field is non-empty, so an anonymous user produces
        // no v_uid key at all rather than an empty one.
        if (logTypeSub.isNotEmpty()) hsParams["log_type_sub"] = logTypeSub
        if (adId.isNotEmpty()) hsParams["ad_id"] = adId
        if (deviceId.isNotEmpty()) hsParams["device_id"] = deviceId
        if (vUid.isNotEmpty()) hsParams["v_uid"] = vUid
        if (logId.isNotEmpty()) hsParams["log_id"] = logId
        if (lat.isNotEmpty()) hsParams["lat"] = lat
        if (lng.isNotEmpty()) hsParams["lng"] = lng
        if (enterDate.isNotEmpty()) hsParams["enter_date"] = enterDate
        if (fromLogId.isNotEmpty()) hsParams["from_log_id"] = fromLogId
        if (fromLogType.isNotEmpty()) hsParams["from_log_type"] = fromLogType
        if (fromEnterDate.isNotEmpty()) hsParams["from_enter_date"] = fromEnterDate

        // from_log_type 이 profile, recom, recomDetail, list, listMap
        when (fromLogType) {
            // from_v_rid is put unconditionally here, so a profile source with an empty fromVRid
            // sends from_v_rid as "".
            LOG_TYPE_PROFILE -> {
                hsParams["from_v_rid"] = fromVRid
            }

            LOG_TYPE_RECOM -> {
                // Food-ranking clicks that came from a recom screen skip the nested
                // previous-screen JSON and keep only the flat from_log_id, from_log_type and
                // from_enter_date.
                if (logType != LOG_TYPE_FOOD_RANKING_PROFILE_CLICK &&
                    logType != LOG_TYPE_FOOD_RANKING_SEARCH_CLICK
                ) {
                    val recomFromJson = JSONObject()
                    if (vUid.isNotEmpty()) recomFromJson.put("user", vUid)
                    // Here lat and lng become floats ("37.5" gives 37.5), while the recom-detail
                    // branch below keeps them as strings. The two JSON shapes differ on purpose of
                    // the code as written, and a change must keep each shape.
                    if (fromLat.isNotEmpty()) recomFromJson.put("lat", fromLat.toFloat())
                    if (fromLng.isNotEmpty()) recomFromJson.put("lng", fromLng.toFloat())
                    if (fromRegion.isNotEmpty()) recomFromJson.put("region", fromRegion)
                    if (fromPage.isNotEmpty()) recomFromJson.put("page", fromPage.toInt())
                    if (fromSession.isNotEmpty()) recomFromJson.put("session", fromSession)
                    if (recomFromJson.length() > 0) hsParams["from_recom_json"] = recomFromJson.toString()
                }
            }

            LOG_TYPE_RECOM_DETAIL -> {
                val recomDetailFromJson = JSONObject()
                if (vUid.isNotEmpty()) recomDetailFromJson.put("user", vUid)
                if (fromLat.isNotEmpty()) recomDetailFromJson.put("lat", fromLat)
                if (fromLng.isNotEmpty()) recomDetailFromJson.put("lng", fromLng)
                if (fromRegion.isNotEmpty()) recomDetailFromJson.put("region", fromRegion)
                if (fromSession.isNotEmpty()) recomDetailFromJson.put("session", fromSession)
                if (fromTopicTitle.isNotEmpty()) recomDetailFromJson.put("topic_title", fromTopicTitle)
                if (fromTopicOrder != -1) recomDetailFromJson.put("topic_order", fromTopicOrder)
                if (fromOrder.isNotEmpty()) recomDetailFromJson.put("order", fromOrder)
                if (recomDetailFromJson.length() > 0) hsParams["from_recom_detail_json"] = recomDetailFromJson.toString()
            }

            // A list-type source puts from_v_rid at the top level, while every other
            // previous-screen value goes into from_query_json.
            LOG_TYPE_LIST, LOG_TYPE_LISTMAP -> {
                val listFromJson = JSONObject()
                if (fromLat.isNotEmpty()) listFromJson.put("lat", fromLat.toFloat())
                if (fromLng.isNotEmpty()) listFromJson.put("lng", fromLng.toFloat())
                if (fromQuery.isNotEmpty()) listFromJson.put("query", fromQuery)
                if (fromKeyword.isNotEmpty()) {
                    val keywordSet = JSONArray()
                    // The split keeps empty pieces, so "a,,b" gives ["a","","b"]. The header and
                    // detail branches below drop blanks instead.
                    val keys = fromKeyword.split(',')
                    keys.forEach {
                        keywordSet.put(it)
                    }
                    listFromJson.put("keyword", keywordSet)
                }
                if (fromAddr.isNotEmpty()) listFromJson.put("addr", fromAddr)
                if (fromPage.isNotEmpty()) listFromJson.put("page", fromPage.toInt())
                if (fromSize.isNotEmpty()) listFromJson.put("size", fromSize.toInt())
                if (fromVRid.isNotEmpty()) hsParams["from_v_rid"] = fromVRid
                if (fromRect.isNotEmpty()) listFromJson.put("rect", fromRect)
                if (fromDistance != -1) listFromJson.put("distance", fromDistance)
                if (listFromJson.length() > 0) hsParams["from_query_json"] = listFromJson.toString()
            }
        }

        // Only the branch whose constant equals logType adds anything. A log type without a
        // branch, such as a constant no setter uses, sends only the common keys.
        when (logType) {
            LOG_TYPE_LIST -> {
                val listQueryJson = JSONObject()
                // Here the list query's lat and lng are floats inside query_json, while the
                // strings put at the top level earlier stay as they are.
                if (lat.isNotEmpty()) listQueryJson.put("lat", lat.toFloat())
                if (lng.isNotEmpty()) listQueryJson.put("lng", lng.toFloat())
                if (query.isNotEmpty()) listQueryJson.put("query", query)
                if (keyword.isNotEmpty()) {
                    val keywordSet = JSONArray()
                    // 키워드는 , 구분자로 오기 때문에
                    val keys = keyword.split(',')
                    keys.forEach {
                        keywordSet.put(it)
                    }
                    listQueryJson.put("keyword", keywordSet)
                }
                if (addr.isNotEmpty()) listQueryJson.put("addr", addr)
                if (page.isNotEmpty()) listQueryJson.put("page", page.toInt())
                if (size.isNotEmpty()) listQueryJson.put("size", size.toInt())
                if (rect.isNotEmpty()) listQueryJson.put("rect", rect)
                if (distance != -1) listQueryJson.put("distance", distance)
                if (listQueryJson.length() > 0) hsParams["query_json"] = listQueryJson.toString()
                // Only present after a send* call with a count other than -1, so
                // sendListLogData(0) sends "r_count": 0.
                if (rCount != -1) hsParams["r_count"] = rCount
                if (searchType.isNotEmpty()) hsParams["search_type"] = searchType
                if (parsedQuery.isNotEmpty()) hsParams["parsed_query"] = parsedQuery
            }

            LOG_TYPE_SEARCH_CLICK -> {
                val searchClickJson = JSONObject()
                if (vRid.isNotEmpty()) searchClickJson.put("v_rid", vRid)
                if (rOrder != -1) searchClickJson.put("r_order", rOrder)
                if (alt) searchClickJson.put("alt", 1)
                // The click's query is a top-level key, not part of search_click_json.
                if (query.isNotEmpty()) hsParams["query"] = query
                if (searchClickJson.length() > 0) hsParams["search_click_json"] = searchClickJson.toString()
            }

            LOG_TYPE_RECOM_CLICK -> {
                val recomClickJson = JSONObject()
                if (vRid.isNotEmpty()) recomClickJson.put("v_rid", vRid)
                if (rOrder != -1) recomClickJson.put("r_order", rOrder)
                if (topicTitle.isNotEmpty()) recomClickJson.put("topic_title", topicTitle)
                if (topicOrder != -1) recomClickJson.put("topic_order", topicOrder)
                if (recomClickJson.length() > 0) hsParams["recom_click_json"] = recomClickJson.toString()
            }

            // index 0 is sent, and only -1 is omitted.
            LOG_TYPE_SIMILAR, LOG_TYPE_RELATED, LOG_TYPE_NEAR -> {
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
                if (originVRid.isNotEmpty()) hsParams["origin_v_rid"] = originVRid
                if (filter.isNotEmpty()) hsParams["filter"] = filter
                if (index != -1) hsParams["index"] = index
            }

            LOG_TYPE_AUTO_COMPLETE -> {
                if (query.isNotEmpty()) hsParams["query"] = query
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
            }

            LOG_TYPE_PROFILE -> {
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
            }

            // The user id is repeated inside recom_json as "user", alongside the top-level v_uid.
            LOG_TYPE_RECOM -> {
                val recomQueryJson = JSONObject()
                if (vUid.isNotEmpty()) recomQueryJson.put("user", vUid)
                if (lat.isNotEmpty()) recomQueryJson.put("lat", lat.toFloat())
                if (lng.isNotEmpty()) recomQueryJson.put("lng", lng.toFloat())
                if (region.isNotEmpty()) recomQueryJson.put("region", region)
                if (page.isNotEmpty()) recomQueryJson.put("page", page.toInt())
                if (session.isNotEmpty()) recomQueryJson.put("session", session)
                if (recomQueryJson.length() > 0) hsParams["recom_json"] = recomQueryJson.toString()
                if (recomTargetRegion.isNotEmpty()) hsParams["recom_target_region"] = recomTargetRegion
            }

            // Every nested value except topic_order stays a string, and order is kept as text, not
            // parsed.
            LOG_TYPE_RECOM_DETAIL -> {
                val recomDetailQueryJson = JSONObject()
                if (vUid.isNotEmpty()) recomDetailQueryJson.put("user", vUid)
                if (lat.isNotEmpty()) recomDetailQueryJson.put("lat", lat)
                if (lng.isNotEmpty()) recomDetailQueryJson.put("lng", lng)
                if (region.isNotEmpty()) recomDetailQueryJson.put("region", region)
                if (session.isNotEmpty()) recomDetailQueryJson.put("session", session)
                if (topicTitle.isNotEmpty()) recomDetailQueryJson.put("topic_title", topicTitle)
                if (topicOrder != -1) recomDetailQueryJson.put("topic_order", topicOrder)
                if (order.isNotEmpty()) recomDetailQueryJson.put("order", order)
                if (recomDetailQueryJson.length() > 0) hsParams["recom_detail_json"] = recomDetailQueryJson.toString()
                if (recomTargetRegion.isNotEmpty()) hsParams["recom_target_region"] = recomTargetRegion
            }

            // The home query JSON is built from the from_* fields. The current lat and lng reach
            // the log only through the common keys added earlier.
            LOG_TYPE_HOME -> {
                val homeQueryJson = JSONObject()
                if (fromLat.isNotEmpty()) homeQueryJson.put("lat", fromLat.toFloat())
                if (fromLng.isNotEmpty()) homeQueryJson.put("lng", fromLng.toFloat())
                if (fromQuery.isNotEmpty()) homeQueryJson.put("query", fromQuery)
                if (fromSize.isNotEmpty()) homeQueryJson.put("size", fromSize.toInt())
                if (homeQueryJson.length() > 0) hsParams["from_query_json"] = homeQueryJson.toString()
                if (fromLogTypeHome.isNotEmpty()) hsParams["from_log_type"] = fromLogTypeHome
                // This branch sets url on every home log, appending "/" and the region when region
                // is non-empty.
                hsParams["url"] = if (region.isNotEmpty()) "www.zenrarix.com/$region" else "www.zenrarix.com"
            }

            LOG_TYPE_LISTMAP -> {
                val listMapQueryJson = JSONObject()
                if (lat.isNotEmpty()) listMapQueryJson.put("lat", lat.toFloat())
                if (lng.isNotEmpty()) listMapQueryJson.put("lng", lng.toFloat())
                if (query.isNotEmpty()) listMapQueryJson.put("query", query)
                if (keyword.isNotEmpty()) {
                    val keywordSet = JSONArray()
                    // 키워드는 , 구분자로 오기 때문에
                    val keys = keyword.split(',')
                    keys.forEach {
                        keywordSet.put(it)
                    }
                    listMapQueryJson.put("keyword", keywordSet)
                }
                if (addr.isNotEmpty()) listMapQueryJson.put("addr", addr)
                if (page.isNotEmpty()) listMapQueryJson.put("page", page.toInt())
                if (size.isNotEmpty()) listMapQueryJson.put("size", size.toInt())
                if (rect.isNotEmpty()) listMapQueryJson.put("rect", rect)
                if (distance != -1) listMapQueryJson.put("distance", distance)
                if (listMapQueryJson.length() > 0) hsParams["query_json"] = listMapQueryJson.toString()
                if (rCount != -1) hsParams["r_count"] = rCount
                if (searchType.isNotEmpty()) hsParams["search_type"] = searchType
                if (parsedQuery.isNotEmpty()) hsParams["parsed_query"] = parsedQuery
            }

            LOG_TYPE_REVIEW_DUPLICATE -> {
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
                if (exception.isNotEmpty()) hsParams["exception"] = exception
                // This repeats the common v_uid key with the same value, so the map still holds a
                // single entry for it.
                if (vUid.isNotEmpty()) hsParams["v_uid"] = vUid
            }

            LOG_TYPE_SAVE_REST -> {
                if (vUid.isNotEmpty()) hsParams["v_uid"] = vUid
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
                if (rVid.isNotEmpty()) hsParams["rv_id"] = rVid
            }

            LOG_TYPE_SHARE_KAKAO -> {
                if (vUid.isNotEmpty()) hsParams["v_uid"] = vUid
                if (query.isNotEmpty()) hsParams["query"] = query
                if (keyword.isNotEmpty()) hsParams["keyword"] = keyword
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
            }

            LOG_TYPE_UPLOAD_FAIL -> {
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
                if (exception.isNotEmpty()) hsParams["exception"] = exception
            }

            LOG_TYPE_APP_REVIEW -> {
                if (vUid.isNotEmpty()) hsParams["v_uid"] = vUid
            }

            LOG_TYPE_EDIT_BUCKET -> {
                if (vUid.isNotEmpty()) hsParams["v_uid"] = vUid
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
            }

            LOG_TYPE_DINGCO -> {
                if (vRid.isNotEmpty()) hsParams["v_rid"] = vRid
            }

            LOG_TYPE_LIST_HEADER_CLICK -> {
                // These float values replace the string lat and lng put by the common keys, so
                // these two log types send numbers for them.
                if (lat.isNotEmpty()) hsParams["lat"] = lat.toFloat()
                if (lng.isNotEmpty()) hsParams["lng"] = lng.toFloat()

                val originalFiltersJson = JSONObject()
                if (originFilterRegion.isNotEmpty()) originalFiltersJson.put("region", originFilterRegion)
                if (originFilterKeyword.isNotEmpty()) {
                    val keywordSet = JSONArray()
                    // Blank pieces are dropped and the rest trimmed, so " a, ,b" gives ["a","b"].
                    val keys = originFilterKeyword.split(",").filter { it.isNotBlank() }
                    keys.forEach {
                        keywordSet.put(it.trim())
                    }
                    originalFiltersJson.put("keyword", keywordSet)
                }
                // original_filters and target_filters are stored as JSONObject values, not as
                // strings like the *_json keys.
                if (originalFiltersJson.length() > 0) hsParams["original_filters"] = originalFiltersJson

                val targetFiltersJson = JSONObject()

                // A region target with an empty value or an empty type is left out entirely. The
                // init default FilterLogData("", "") therefore sends nothing.
                if (targetFilterRegion.value.isNotEmpty() && targetFilterRegion.type.isNotEmpty()) {
                    val targetFiltersRegionJson = JSONObject()
                    targetFiltersRegionJson.put("value", targetFilterRegion.value)
                    targetFiltersRegionJson.put("type", targetFilterRegion.type)

                    targetFiltersJson.put("region", targetFiltersRegionJson)
                }

                if (targetFilterKeyword.value.isNotEmpty() && targetFilterKeyword.type.isNotEmpty()) {
                    val targetFiltersKeywordJson = JSONObject()
                    targetFiltersKeywordJson.put("value", targetFilterKeyword.value)
                    targetFiltersKeywordJson.put("type", targetFilterKeyword.type)

                    targetFiltersJson.put("keyword", targetFiltersKeywordJson)
                }

                if (targetFiltersJson.length() > 0) hsParams["target_filters"] = targetFiltersJson
            }

            LOG_TYPE_DETAIL_SEARCH_CLICK -> {
                if (lat.isNotEmpty()) hsParams["lat"] = lat.toFloat()
                if (lng.isNotEmpty()) hsParams["lng"] = lng.toFloat()

                if (bhour.isNotEmpty()) hsParams["bhour"] = bhour

                if (resultCount != -1) hsParams["result_count"] = resultCount

                val originFiltersJson = JSONObject()
                if (originFilterRegion.isNotEmpty()) originFiltersJson.put("region", originFilterRegion)
                if (originFilterKeyword.isNotEmpty()) {
                    val keywordSet = JSONArray()
                    val keys = originFilterKeyword.split(",").filter { it.isNotBlank() }
                    keys.forEach {
                        keywordSet.put(it.trim())
                    }
                    originFiltersJson.put("keyword", keywordSet)
                }
                if (originFiltersJson.length() > 0) hsParams["original_filters"] = originFiltersJson

                val targetFiltersJson = JSONObject()
                if (targetFilterRegion.value.isNotEmpty() && targetFilterRegion.type.isNotEmpty()) {
                    val targetFiltersRegionJson = JSONObject()
                    targetFiltersRegionJson.put("value", targetFilterRegion.value)
                    targetFiltersRegionJson.put("type", targetFilterRegion.type)

                    targetFiltersJson.put("region", targetFiltersRegionJson)
                }

                // Entries missing a value or type are skipped. A non-empty list of only such
                // entries still produces "keyword": [], which makes target_filters non-empty and
                // sent.
                if (targetFilterKeywordList.isNotEmpty()) {
                    val filterKeywordList = JSONArray()
                    targetFilterKeywordList.forEach {
                        if (it.value.isNotEmpty() && it.type.isNotEmpty()) {
                            val filterKeyword = JSONObject()
                            filterKeyword.put("value", it.value)
                            filterKeyword.put("type", it.type)

                            filterKeywordList.put(filterKeyword)
                        }
                    }

                    targetFiltersJson.put("keyword", filterKeywordList)
                }

                if (targetFiltersJson.length() > 0) hsParams["target_filters"] = targetFiltersJson
            }

            LOG_TYPE_FOOD_RANKING_PROFILE_CLICK,
            LOG_TYPE_FOOD_RANKING_SEARCH_CLICK -> {
                // category_order 0 is sent, and only -1 is left out.
                if (categoryOrder != -1) hsParams["category_order"] = categoryOrder
                if (categoryType.isNotEmpty()) hsParams["category_type"] = categoryType
                if (homeRegion.isNotEmpty()) hsParams["home_region"] = homeRegion
            }

            LOG_TYPE_FOOD_RANKING_CLICK -> {
                if (clickedRegion.isNotEmpty()) hsParams["clicked_region"] = clickedRegion
            }
        }

        // Prints the finished map at error level through ULog on every build, before the IP is
        // added.
        ULog.e("dining log", "ret: $hsParams")

        return hsParams
    }

    /**
     * An inner class, so it can reach commonAPI of the DiningLog that created it. It owns the map
     * built by getLogData and adds the ip key to it before sending.
     */
    inner class PublicIPRunnable(val hsParams: HashMap<String, Any>) : Runnable {
        override fun run() {
            val ipCheckURL = URL(ZenrarixApplication.serverUrl("http://checkip.amazonaws.com"))
            var reader: BufferedReader? = null
            var ip = ""

            try {
                // A blocking network read of only the first line of the response, done wherever
                // NetworkManager runs this runnable.
                reader = BufferedReader(InputStreamReader(ipCheckURL.openStream()))
                // An empty response makes readLine() return null. The !! then throws, the catch
                // below handles it, and the log is sent with an empty ip.
                ip = reader.readLine()!!
            } catch (e: Exception) {
                ULog.e("DiningLog_PublicIPRunnable", e.toString())
                ip = ""
            } finally {
                // Close failures are only printed and do not stop the send.
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The IP is held in a local value, so the shared ip property is not written here.
            hsParams["ip"] = ip
            // Unlike the common keys, ip is put even when it is empty.
            ULog.d("DiningLog_PublicIPRunnable", "hsParams=$hsParams")

            // The send is posted to the main thread's looper and runs 500 ms after the IP lookup
            // finishes, not 500 ms after the setter call.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ commonAPI.sendNewLog(hsParams) }, 500)
        }
    }

    /**
     * Hands the runnable to NetworkManager.getInstance().execute and returns without waiting for
     * the IP or the send.
     */
    private fun loadPublicIP(hsParams: HashMap<String, Any>) {
        NetworkManager.getInstance().execute(PublicIPRunnable(hsParams))
    }

    /**
     * The three listener callbacks only write the result to ULog. A failed send is not retried or
     * queued here.
     */
    override fun onFailResult(networkData: NetworkData?) {
        ULog.d("DiningLog_onFailResult", "networkData=$networkData")
    }

    override fun onSuccessResult(networkData: NetworkData?) {
        ULog.d("DiningLog_onSuccessResult", "networkData=$networkData")
    }

    override fun onResult(networkData: NetworkData?) {
        ULog.d("DiningLog_onResult", "networkData=$networkData")
    }
}
