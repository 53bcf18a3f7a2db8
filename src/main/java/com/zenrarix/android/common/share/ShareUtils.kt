/*
 * Builds share links for search results, restaurant profiles, reviews and recommendation pages,
 * then offers them in a bottom-sheet menu whose buttons hand the link to DiningShare's Kakao
 * helpers, an SMS intent, the clipboard or the system share chooser. Each public entry point first
 * overwrites the shared fields through a matching reset method, then derives an iframe URL and a
 * plain URL from mode through getBodyUrl and getParams, and finally inflates the dialog and wires
 * the four buttons. Buttons set mShareType before any sharing, because shareShortNewUrl and
 * onSuccessResult both branch on it. The first recommendShareToSNS variant asks the server for the
 * link through commonAPI, and the share finishes in onSuccessResult from the response's url and
 * shid.
 */
package com.zenrarix.android.common.share

import com.zenrarix.android.R
import app.search.RestaurantData
import app.search.SelectedDistrictData

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.network.listener.NetworkResultListener
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance holds the state of the share in progress, so a second entry-point call replaces
 * every field the first one set, including the dialog that the button handlers dismiss.
 */
class ShareUtils(val context: Context, val activity: Activity) : NetworkResultListener {

    /**
     * Each entry point replaces this with a new dialog, and every handler dismisses whichever
     * dialog is stored here at that moment.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var searchFlag = 0
    /**
     * Stays -1 until a button is pressed; it then picks the branch in shareShortNewUrl and
     * onSuccessResult, which is why each click handler assigns it before sharing.
     */
    private var mShareType = -1
    /**
     * Holds the plain URL after every entry point, and is overwritten with the server URL in
     * onSuccessResult; the SMS branch of shareShortNewUrl sends this field rather than its pUrl
     * argument.
     */
    private var strUrl = ""
    /**
     * The iframe URL is used only by the Kakao buttons; strUrlNoIframe below feeds the SMS,
     * clipboard and chooser buttons.
     */
    private var strUrlIframe = ""
    private var strUrlNoIframe = ""
    private val commonAPI = CommonAPI(context, this)
    /**
     * Chooses the base URL, the parameters, the description and the Kakao helper; search resets
     * clamp it to MODE_PORTAL..MODE_MAP, while other resets store the caller's value as is.
     */
    private var mode = MODE_PORTAL
    private var query = ""
    private var lat = ""
    private var lng = ""
    private var addr = SelectedDistrictData("")
    private var keyword = ""
    private var order = ""
    /**
     * -1 means no distance filter; getSearchParams leaves the parameter out, but
     * getSearchParamsMap still puts "-1" in the map.
     */
    private var distance = -1
    private var rect = ""
    private var searchType = ""
    private var rnSearchFlag = ""
    private var thumbnailImageSrc = URL_DEFAULT_THUMBNAIL_IMG
    /**
     * TOTAL_CNT_NONE is also stored for a count of zero, so a description built without a real
     * count shows "-1".
     */
    private var totalCnt = TOTAL_CNT_NONE
    private var type = ""
    private var title = ""
    private var sType = ""
    private var bHour = ""
    /**
     * Handed to DiningShare.shareListToKakao only for MODE_PORTAL and MODE_LIST Kakao shares.
     */
    private var restList = ArrayList<RestaurantData>()
    private var profileTitle = ""
    private var vRid = ""
    private var vRVid = ""
    private var vBid = ""
    private var shid = ""
    private var description = ""
    private var kakaoShareTitle = ""
    private var kakaoShareDescription = ""

    private val jsonParserUtil: JSONParserUtil = JSONParserUtil(context)

    companion object {
        const val TAG: String = "ShareUtils"

        /** portal */
        const val MODE_PORTAL = 100
        /** search list */
        const val MODE_LIST = 101
        /** search list map */
        const val MODE_MAP = 102
        /** profile */
        const val MODE_PROFILE = 103
        /** kakao review */
        const val MODE_REVIEW = 105
        /** 맞춤추천 */
        const val MODE_RECOMMEND_SHARE = 106

        const val URL_WEB_PROFILE = "https://share.app.example/profile.php?"
        const val URL_WEB_PROFILE_IFRAME = "https://share.app.example/amp/iframe/open_app_if_exist.php?type=profile&"
        // Unlike URL_WEB_PROFILE_IFRAME, this one ends in "rid=" and is completed by appending
        // vRid directly, giving the Kakao profile share a landing link that carries no type
        // parameter.
        const val PROFILE_LANDING_PAGE_IFRAME = "https://share.app.example/amp/iframe/open_app_if_exist.php?type=profile&rid="
        const val URL_WEB_LIST = "https://share.app.example/list?"
        const val URL_WEB_MAP = "https://share.app.example/listmap?"
        const val URL_WEB_LIST_IFRAME = "https://share.app.example/amp/iframe/open_app_if_exist.php?type=list&"
        // Every base URL ends in "?" or "&", so the parameter string from getParams or a literal
        // "shid=" can be appended straight after it.
        const val URL_WEB_RECOMMEND = "https://share.app.example/?"
        const val URL_DEFAULT_THUMBNAIL_IMG = "https://cdn.app.example/new/images/mobile/profile/kakaotalk_share_no_image_800x400.png"
        const val TOTAL_CNT_NONE = -1

        /** kakao */
        const val SHARE_TYPE_KAKAO = 0

        /** message */
        const val SHARE_TYPE_MESSAGE = 1

        /** url */
        const val SHARE_TYPE_URL = 2

        // Used for the system chooser button; none of these values matches mShareType's starting
        // value of -1, so no share branch runs until a button sets it.
        const val SHARE_TYPE_DEFAULT = 3
    }

    /**
     * Maps mode to a base URL. MODE_MAP returns URL_WEB_MAP whether or not iframe is requested,
     * and any mode not listed, including MODE_RECOMMEND_SHARE, gets the list URLs.
     */
    private fun getBodyUrl(iframe: Boolean): String {
        var bodyUrl = ""
        when (mode) {
            MODE_PORTAL, MODE_LIST -> bodyUrl = if (iframe) URL_WEB_LIST_IFRAME else URL_WEB_LIST

            MODE_MAP -> bodyUrl = URL_WEB_MAP

            MODE_PROFILE -> bodyUrl = if (iframe) URL_WEB_PROFILE_IFRAME else URL_WEB_PROFILE

            // 리뷰 공유도 프로필 웹페이지 사용
            MODE_REVIEW -> bodyUrl = if (iframe) URL_WEB_PROFILE_IFRAME else URL_WEB_PROFILE

            else -> bodyUrl = if (iframe) URL_WEB_LIST_IFRAME else URL_WEB_LIST
        }
        return bodyUrl
    }


    /**
     * Builds the text that goes with the link. Search modes combine the trimmed title with a
     * result count capped at 100, profile and review modes return the text stored by their reset
     * method, and the recommend mode appends pUrl to the stored description, so there the link is
     * already part of the text.
     */
    private fun getDescription(pUrl: String, pShareType: Int): String {
        var description = ""
        when (mode) {
            MODE_PORTAL, MODE_LIST, MODE_MAP -> {
                // Caps the shown count, so a totalCnt of 250 gives "100", 37 stays "37", and
                // TOTAL_CNT_NONE gives "-1".
                val count: String = if (totalCnt > 100) "100" else totalCnt.toString()
                description = when (mode) {
                    MODE_PORTAL -> "$count"
                    MODE_LIST -> "$count"
                    // Only the map mode formats the count into a string resource; portal and list
                    // use the bare number.
                    MODE_MAP -> context.getString(R.string.txt_share_list_desc, count)
                    else -> context.getString(R.string.txt_share_address_desc)
                }
                var removeSpacePrefix = title.trim()
                ULog.d(TAG + "_" + "getDescription", "prefix=$removeSpacePrefix")
                // Example: title "  pasta " with totalCnt 250 in MODE_LIST gives "'pasta' 100".
                description = "'$removeSpacePrefix' $description"
            }

            MODE_PROFILE -> description = profileTitle
            MODE_REVIEW -> description = kakaoShareDescription
            // Here the field description (set by resetShareDataForRecommend) is used, not the
            // local variable of the same name, and pUrl is appended with no separator.
            MODE_RECOMMEND_SHARE -> description = "${this.description}${pUrl}"
        }
        return description
    }

    /**
     * Returns the query string that follows getBodyUrl's base, e.g. MODE_REVIEW with vRid "12" and
     * vRVid "34" gives "rid=12&rv_id=34&type=review"; a mode not listed returns an empty string.
     */
    private fun getParams(): String {
        var params = ""
        when (mode) {
            MODE_PORTAL, MODE_LIST, MODE_MAP -> params = getSearchParams()

            MODE_PROFILE -> params = "rid=$vRid&type=profile"
            MODE_REVIEW -> params = "rid=$vRid&rv_id=$vRVid&type=review"
            MODE_RECOMMEND_SHARE -> params = "shid=${shid}&${"type=recomDetail"}"
        }
        return params
    }

    /**
     * 카카오톡 쿼리 파라미터.
     */
    private fun getParamsMap(): HashMap<String, String> {
        // Map form of getParams handed to the DiningShare helpers; values stay raw here, whereas
        // the string form URL-encodes query, keyword and addr.
        val params = HashMap<String, String>()
        when (mode) {
            MODE_PORTAL, MODE_LIST, MODE_MAP -> return getSearchParamsMap()

            MODE_PROFILE -> {
                params.put("rid", vRid)
                params.put("type", "profile")
                return params
            }
            MODE_REVIEW -> {
                params.put("rid", vRid)
                params.put("rv_id", vRVid)
                params.put("type", "review")
                return params
            }
            MODE_RECOMMEND_SHARE -> {
                params.put("shid", shid)
                params.put("type", "recomDetail")
                return params
            }
            else -> return params
        }
    }

    /**
     * Assembles the search query string from the stored search fields. Optional parts are appended
     * only when set, so when query is empty the string starts with "&". For example, type
     * "nearby", lat "37.5", lng "127.0", order "dist", and empty query, keyword and distance -1
     * give "&lat=37.5&lng=127.0&order=dist".
     */
    private fun getSearchParams(): String {
        var params = ""
        // Only query, keyword and addr go through URLEncoder; lat, lng, order, rect and the other
        // flags are inserted exactly as stored.
        var txtQuery = URLEncoder.encode(query, StandardCharsets.UTF_8.toString())
        var txtKeyword = URLEncoder.encode(keyword, StandardCharsets.UTF_8.toString())
        if (type == "nearby") {
            params = if (query != "") "query=$txtQuery" else ""
            params += "&lat=$lat&lng=$lng"
            params = if (keyword != "") "$params&keyword=$txtKeyword" else params
            params += "&order=$order"
            params = if (distance != -1) "$params&distance=$distance" else params
        } else if (type == "addr_filter") {
            // For a super keyword, split is called with no delimiters, so it returns the whole
            // name as one element and the loop yields "+" plus the name; "abc def" becomes "+abc
            // def" before it is URL-encoded below.
            var txtAddr = if (addr.isSuperKeyword) {
                val split = addr.name.split(*charArrayOf())
                var result = ""
                if (split.isNotEmpty()) {
                    for (i in split.indices) {
                        if (i == split.size - 1) {
                            result += " +${split[i]}"
                        } else {
                            result += " ${split[i]}"
                        }
                    }
                }
                result.trim()
            } else {
                addr.name
            }

            params = if (query != "") "query=$txtQuery" else ""
            params += "&lat=$lat&lng=$lng"
            // The addr parameter exists only on the "addr_filter" branch, and only when the
            // derived text is non-empty.
            params = if (txtAddr != "") "$params&addr=${URLEncoder.encode(txtAddr, StandardCharsets.UTF_8.toString())}" else params
            params = if (keyword != "") "$params&keyword=$txtKeyword" else params
            params += "&order=$order"
            params = if (distance != -1) "$params&distance=$distance" else params
        } else {
            params = if (query != "") "query=$txtQuery" else ""
            params += "&lat=$lat&lng=$lng"
            params = if (keyword != "") "$params&keyword=$txtKeyword" else params
            params += "&order=$order"
            params = if (distance != -1) "$params&distance=$distance" else params
        }

        // These trailing flags apply to every type, each added only when non-empty, so s_type also
        // appears for "nearby" searches here, though not in getSearchParamsMap.
        params = if (rect.isNotEmpty()) "$params&rect=$rect" else params
        params =
            if (rnSearchFlag.isNotEmpty()) "$params&rn_search_flag=$rnSearchFlag" else params
        params = if (sType.isNotEmpty()) "$params&s_type=$sType" else params
        params = if (bHour.isNotEmpty()) "$params&bHour=$bHour" else params
        return params
    }

    /**
     * Map counterpart of getSearchParams, with different key sets. Every listed key is put even
     * when its value is empty; "nearby" has no s_type, "addr_filter" has no distance, and the rest
     * get both. A "type" entry is added from mode: "list", "listmap", or empty for other modes.
     */
    private fun getSearchParamsMap(): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (type.equals("nearby")) {
            params.put("query", query)
            params.put("lat", lat)
            params.put("lng", lng)
            params.put("keyword", keyword)
            params.put("order", order)
            params.put("distance", distance.toString())
        } else if (type.equals("addr_filter")) {
            // Same "+"-prefixed super-keyword transformation as in getSearchParams, but the result
            // is not URL-encoded.
            var txtAddr = if (addr.isSuperKeyword) {
                val split = addr.name.split(*charArrayOf())
                var result = ""
                if (split.isNotEmpty()) {
                    for (i in split.indices) {
                        if (i == split.size - 1) {
                            result += " +" + split[i]
                        } else {
                            result += " " + split[i]
                        }
                    }
                }
                result.trim()
            } else {
                addr.name
            }

            params.put("query", query)
            params.put("lat", lat)
            params.put("lng", lng)
            params.put("addr", txtAddr)
            params.put("keyword", keyword)
            params.put("order", order)
            params.put("s_type", sType)
        } else {
            params.put("query", query)
            params.put("lat", lat)
            params.put("lng", lng)
            params.put("keyword", keyword)
            params.put("order", order)
            params.put("distance", distance.toString())
            params.put("s_type", sType)
        }

        if (rect.isNotEmpty()) {
            params.put("rect", rect)
        }
        if (rnSearchFlag.isNotEmpty()) {
            params.put("rn_search_flag", rnSearchFlag)
        }
        if (bHour.isNotEmpty()) {
            params.put("bHour", bHour)
        }

        // This reuses the "type" key to hold the page kind, so whatever the search type field held
        // never reaches the map.
        val typeStr = when (mode) {
            MODE_PORTAL, MODE_LIST -> "list"
            MODE_MAP -> "listmap"
            else -> ""
        }
        params.put("type", typeStr)
        return params
    }

    /**
     * Tags the share log by mode: search, list, listmap or profile, and an empty tag otherwise.
     * The query, keyword and vRid values come from the fields, so a profile share carries whatever
     * search values are still stored. Nothing happens when log is null.
     */
    private fun sendKakaoLog(
        mode: Int, log: DiningLog?
    ) {
        var logTypeSub = ""
        when (mode) {
            MODE_PORTAL -> logTypeSub = "search"
            MODE_LIST -> logTypeSub = "list"
            MODE_MAP -> logTypeSub = "listmap"
            MODE_PROFILE -> logTypeSub = "profile"
        }
        log?.setKaKaoShareLogData(
            CommonCodes.gStrUserVUID, this.query, this.keyword, this.vRid, logTypeSub
        )
    }

    /**
     * Sends the recommend-share request. No URL is built locally, so for this path the URL and
     * shid used for sharing come from the NETWORK_CODE_RECOMMEND_SHARE response handled in
     * onSuccessResult.
     */
    private fun sendRecommendShare(
        pToken: String,
        pShid: String,
        pDescription: String,
        pTitle: String,
        pVRid: String,
    ) {
        ULog.d(
            TAG + "_" + "sendRecommendShare",
            "{pToken=$pToken, pShid=$pShid, pDescription=$pDescription, pTitle=$pTitle$pVRid}"
        )
        commonAPI.sendRecommendShare(pToken, pShid, pDescription, pTitle, pVRid, "", "")
    }

    /**
     * 선택된 공유 타입(mShareType)으로 URL 공유
     */
    private fun shareShortNewUrl(pUrl: String) {
        // Analytics come first. Search modes send the full search context and MODE_PROFILE sends
        // vRid, while review and recommend modes send no event here.
        when (mode) {
            MODE_PORTAL, MODE_LIST, MODE_MAP -> FAManager.sendShareEvent(
                context, query, lat, lng, addr!!.name, keyword, order, distance, "", "", rect
            )
            MODE_PROFILE -> FAManager.sendShareEvent(context, vRid)
        }
        // Computed before the branch; the SMS branch below ignores it, and the Kakao list branch
        // may replace it.
        var description = getDescription(pUrl, mShareType)

        ULog.d(TAG + "_" + "onSuccessResult", "{url=$pUrl, description=$description}")

        when (mShareType) {
            SHARE_TYPE_KAKAO -> {
                // Review and profile shares pass their own stored title and text, and the profile
                // share links to PROFILE_LANDING_PAGE_IFRAME plus vRid instead of pUrl.
                if (mode == MODE_REVIEW) {
                    DiningShare.shareReviewToKakao(
                        context, kakaoShareTitle, kakaoShareDescription, thumbnailImageSrc, pUrl, this.getParamsMap()
                    )
                } else if (mode == MODE_PROFILE) {
                    DiningShare.shareProfileToKakao(
                        context,
                        profileTitle,
                        this.description,
                        thumbnailImageSrc,
                        "$PROFILE_LANDING_PAGE_IFRAME$vRid",
                        this.getParamsMap()
                    )
                } else if (mode >= MODE_PORTAL && mode < MODE_MAP) {
                    if (searchType == "rn_search") {
                        // For rn_search or addr_search the description is rebuilt as the quoted
                        // untrimmed title, a fixed label and totalCnt, replacing the capped count
                        // text from getDescription.
                        description = "'$title' ${"식당명 검색 결과 ($totalCnt"}"
                    } else if (searchType == "addr_search") {
                        description = "'$title' ${"주소 검색 결과 ($totalCnt"}"
                    }
                    DiningShare.shareListToKakao(context, description, restList, pUrl, this.getParamsMap())
                } else {
                    DiningShare.shareToKakao(context, description, thumbnailImageSrc, pUrl, this.getParamsMap())
                }
                // Each branch dismisses the dialog itself after handing off; the clipboard branch
                // does so before its toast.
                bottomSheetDialog?.dismiss()
            }
            SHARE_TYPE_MESSAGE -> {
                val sendIntent = Intent(Intent.ACTION_VIEW)
                // The SMS body is profileTitle followed by strUrl with no separator; search modes
                // never set profileTitle, so a value from an earlier profile or review share on
                // this instance can precede the link.
                sendIntent.putExtra("sms_body", "$profileTitle$strUrl")
                sendIntent.type = "vnd.android-dir/mms-sms"
                try {
                    // If no app handles the SMS intent, the user gets a toast, but the dialog is
                    // still dismissed.
                    activity.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "메세지 앱이 발견되지 않았습니다.", Toast.LENGTH_SHORT).show()
                }
                bottomSheetDialog?.dismiss()
            }
            SHARE_TYPE_URL -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", pUrl)
                clipboard.setPrimaryClip(clip)
                bottomSheetDialog?.dismiss()
                // The toast is limited to API 32 and below, since from API 33 the platform shows
                // its own confirmation when the clipboard changes.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                    Toast.makeText(context, "URL이 복사되었습니다.", Toast.LENGTH_SHORT).show()
                }
            }
            SHARE_TYPE_DEFAULT -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The shared text is the description and the URL on separate lines.
                intent.putExtra(Intent.EXTRA_TEXT, description + "\n" + pUrl)

                val shareIntent = Intent.createChooser(intent, "share")
                // Started from context, not activity, unlike the SMS branch.
                context.startActivity(shareIntent)
                bottomSheetDialog?.dismiss()
            }
        }

    }

    /**
     * 맞춤추천 필요한 정보 셋팅
     */
    private fun resetShareDataForRecommend(
        pMode: Int = MODE_RECOMMEND_SHARE,
        pShid: String,
        pDescription: String,
        pTitle: String,
        pVRid: String,
        pThumbnailImageSrc: String
    ) {
        // Fields the recommend path does not pass (search fields, profileTitle, kakao texts) keep
        // their earlier values.
        mode = pMode
        // The isNotEmpty checks here and in the other reset methods assign the same string either
        // way; they never substitute a fallback, except for the thumbnail.
        shid = if(pShid.isNotEmpty()) pShid else ""
        description = if(pDescription.isNotEmpty()) pDescription else ""
        title = if (pTitle.isNotEmpty()) pTitle else ""
        vRid = if (pVRid.isNotEmpty()) pVRid else ""
        thumbnailImageSrc =
            if (pThumbnailImageSrc.isNotEmpty()) pThumbnailImageSrc else URL_DEFAULT_THUMBNAIL_IMG
    }

    /**
     * 프로필 필요한 정보 셋팅
     */
    private fun resetShareData(
        pMode: Int = MODE_PROFILE,
        pTitle: String,
        pDescription: String,
        pVRid: String,
        pThumbnailImageSrc: String = URL_DEFAULT_THUMBNAIL_IMG
    ) {
        // profileTitle feeds getDescription for MODE_PROFILE, and description feeds the Kakao
        // profile share.
        mode = pMode
        profileTitle = if (pTitle.isNotEmpty()) pTitle else ""
        // Newlines become spaces, so a multi-line profile text becomes one line in the share.
        description = pDescription.replace("\n", " ")
        vRid = if (pVRid.isNotEmpty()) pVRid else ""
        thumbnailImageSrc =
            if (pThumbnailImageSrc.isNotEmpty()) pThumbnailImageSrc else URL_DEFAULT_THUMBNAIL_IMG
    }

    /**
     * 카카오 리뷰 공유에 필요한 정보 셋팅
     */
    private fun resetShareDataForKakaoReview(
        pMode: Int = MODE_REVIEW,
        pTitle: String,
        pKakaoTitle: String,
        pKakaoDescription: String,
        pVRid: String,
        pRVid: String,
        pThumbnailImageSrc: String = ""
    ) {
        // Review shares reuse the profile web page with an extra rv_id parameter (see getBodyUrl
        // and getParams).
        mode = pMode
        profileTitle = pTitle.replace("\n", " ")
        kakaoShareTitle = pKakaoTitle
        kakaoShareDescription = pKakaoDescription.replace("\n", " ")
        vRid = if (pVRid.length > 0) pVRid else ""
        vRVid = if (pRVid.length > 0) pRVid else ""
        // Unlike the other resets, an empty thumbnail stays empty instead of falling back to
        // URL_DEFAULT_THUMBNAIL_IMG.
        thumbnailImageSrc = if (pThumbnailImageSrc.length > 0) pThumbnailImageSrc else ""
    }

    /**
     * 검색에 필요한 정보 셋팅
     */
    private fun resetShareData(
        pMode: Int,
        pQuery: String,
        pLat: String,
        pLng: String,
        pAddr: SelectedDistrictData,
        pKeyword: String,
        pOrder: String,
        pDistance: Int,
        pType: String = "",
        pRect: String = "",
        pSearchType: String = "",
        pRnSearchFlag: String = "",
        pThumbnailImageSrc: String = URL_DEFAULT_THUMBNAIL_IMG,
        pTotalCnt: Int = TOTAL_CNT_NONE,
        pTitle: String = "",
        pSType: String = "",
        pBHour: String = "",
        pItems: ArrayList<RestaurantData>
    ) {
        // strUrl is cleared first so that a URL from a previous share is not kept; the entry point
        // rebuilds it after this call.
        strUrl = ""
        // Accepts only 100 to 102; any other value, including MODE_PROFILE, becomes MODE_PORTAL,
        // so a search share never picks the profile or review URLs.
        mode = if (pMode in MODE_PORTAL until MODE_PROFILE) pMode else MODE_PORTAL
        query = if (pQuery.isEmpty()) "" else pQuery
        lat = if (pLat.isEmpty()) "" else pLat
        lng = if (pLng.isEmpty()) "" else pLng
        // An addr with an empty name is replaced by a fresh empty SelectedDistrictData.
        addr = if (pAddr.name.isNotEmpty()) pAddr else SelectedDistrictData("")
        keyword = if (pKeyword.isEmpty()) "" else pKeyword
        order = if (pOrder.isEmpty()) "" else pOrder
        // Both branches store pDistance, so any value passes through unchanged.
        distance = if (pDistance == -1) -1 else pDistance
        rect = if (pRect.isEmpty()) "" else pRect
        searchType = if (pSearchType.isEmpty()) "" else pSearchType
        rnSearchFlag = if (pRnSearchFlag.isEmpty()) "" else pRnSearchFlag
        thumbnailImageSrc =
            if (pThumbnailImageSrc.isNotEmpty()) pThumbnailImageSrc else URL_DEFAULT_THUMBNAIL_IMG
        // Zero or negative counts become TOTAL_CNT_NONE, e.g. 0 → -1, 15 → 15.
        totalCnt = if (pTotalCnt > 0) pTotalCnt else TOTAL_CNT_NONE
        type = if (pType.isEmpty()) "" else pType
        title = if (pTitle.isEmpty()) "" else pTitle
        sType = if (pSType.isEmpty()) "" else pSType
        bHour = if (pBHour.isEmpty()) "" else pBHour
        // A non-empty list is kept as the caller's own object, so later changes by the caller show
        // up in a Kakao list share.
        restList = if (pItems.isEmpty()) ArrayList() else pItems
    }

    /**
     * 맞춤추천 공유
     *
     * @param pMode
     * @param pShid
     * @param pDescription
     * @param pTitle
     * @param pVRid
     * @param pThumbnailImageSrc
     *
     * @@desc 기능: 바텀시트 Dialog
     */
    fun recommendShareToSNS(
        pMode: Int = MODE_RECOMMEND_SHARE,
        pShid: String = "",
        pDescription: String = "",
        pTitle: String = "",
        pVRid: String = "",
        pThumbnailImageSrc: String = URL_DEFAULT_THUMBNAIL_IMG
    ) {
        ULog.d(
            TAG + "_" + "sendRecommendShare",
            "{pMode=$pMode, pShid=$pShid, pDescription=$pDescription, pTitle=$pTitle$pVRid, pThumbnailImageSrc=$pThumbnailImageSrc}"
        )
        // Title and vRid are stored here and passed again in sendRecommendShare; no URL is built
        // on this path until the response arrives.
        resetShareDataForRecommend(pMode, pShid, pDescription, pTitle, pVRid, pThumbnailImageSrc)
        // Every entry point inflates the same layout; the views below are looked up by id as
        // nullable, so a missing view leaves that button without a handler.
        val view = activity!!.layoutInflater.inflate(R.layout.layout_d_bottom_share, null)
        bottomSheetDialog = BottomSheetDialog(activity!!)
        bottomSheetDialog!!.setContentView(view)
        if (bottomSheetDialog != null) {
            val ivClose: ImageView? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_btn_close)
            val layoutKakao: ConstraintLayout? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_kakao)
            val layoutMessage: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_message)
            val layoutUrl: ConstraintLayout? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_url)
            val layoutDefault: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_default)

            // The close button only dismisses; mShareType is not reset, so it keeps the last
            // chosen type.
            ivClose?.setOnClickListener(View.OnClickListener { bottomSheetDialog!!.dismiss() })
            // Every button here does the same thing apart from mShareType: fetch the session token
            // and send the request. Any share happens in onSuccessResult once the response
            // arrives, so the dialog stays open until then.
            layoutKakao?.setOnClickListener(View.OnClickListener {
                // 먼저 SHARE_TYPE(more -> kakao) 값 세팅하여, 후 프로세스 반영
                mShareType = SHARE_TYPE_KAKAO
                var token = DiningSession.getInstance(bottomSheetDialog!!.context).getTOKEN();
                sendRecommendShare(token, shid, description, title, vRid)
            })
            layoutMessage?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_MESSAGE
                var token = DiningSession.getInstance(bottomSheetDialog!!.context).getTOKEN();
                sendRecommendShare(token, shid, description, title, vRid)
            })
            layoutUrl?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_URL
                var token = DiningSession.getInstance(bottomSheetDialog!!.context).getTOKEN();
                sendRecommendShare(token, shid, description, title, vRid)
            })

            layoutDefault?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_DEFAULT
                var token = DiningSession.getInstance(bottomSheetDialog!!.context).getTOKEN();
                sendRecommendShare(token, shid, description, title, vRid)
            })
        }
        // The null check always passes, because the dialog was assigned above.
        if (bottomSheetDialog != null) bottomSheetDialog!!.show()
    }


    /**
     * 카카오 리뷰 공유 관련
     */
    fun shareReviewToKakao(pMode: Int, pTitle: String, pKakaoTitle: String, pKakaoDescription: String, pVRid: String, pRVid: String, pThumbnailImageSrc: String = "") {
        // Must run before the URLs are built, because getBodyUrl and getParams read mode, vRid and
        // vRVid from the fields it sets.
        resetShareDataForKakaoReview(pMode, pTitle, pKakaoTitle, pKakaoDescription, pVRid, pRVid, pThumbnailImageSrc)
        strUrlIframe = getBodyUrl(true) + getParams()
        strUrlNoIframe = getBodyUrl(false) + getParams()
        // strUrl mirrors the plain URL so that the SMS branch of shareShortNewUrl, which reads
        // strUrl, sends this link.
        strUrl = strUrlNoIframe
        ULog.d(TAG + "_" + "shareToSNS", "reviewUrl(iframe=" + strUrlIframe + ", noIframe=" + strUrlNoIframe + ")")
        val view = activity!!.layoutInflater.inflate(R.layout.layout_d_bottom_share, null)
        bottomSheetDialog = BottomSheetDialog(activity!!)
        bottomSheetDialog!!.setContentView(view)
        if (bottomSheetDialog != null) {
            val ivClose: ImageView? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_btn_close)
            val layoutKakao: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_kakao)
            val layoutMessage: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_message)
            val layoutUrl: ConstraintLayout? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_url)
            val layoutDefault: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_default)
            ivClose?.setOnClickListener(View.OnClickListener { bottomSheetDialog!!.dismiss() })

            // The Kakao button shares the iframe URL and the other three share the plain URL, the
            // same split used by the search and profile entry points.
            layoutKakao?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_KAKAO
                shareShortNewUrl(strUrlIframe)
            })
            layoutMessage?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_MESSAGE
                shareShortNewUrl(strUrlNoIframe)
            })
            layoutUrl?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_URL
                shareShortNewUrl(strUrlNoIframe)
            })
            layoutDefault?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_DEFAULT
                shareShortNewUrl(strUrlNoIframe)
            })
        }
        if (bottomSheetDialog != null) bottomSheetDialog!!.show()
    }

    /**
     * 검색 공유
     */
    fun shareToSNS(
        pMode: Int,
        pQuery: String,
        pLat: String,
        pLng: String,
        pAddr: SelectedDistrictData,
        pKeyword: String,
        pOrder: String,
        pDistance: Int,
        pType: String = "",
        pRect: String = "",
        pSearchType: String = "",
        pRnSearchFlag: String = "",
        pThumbnailImageSrc: String = URL_DEFAULT_THUMBNAIL_IMG,
        pTotalCnt: Int = TOTAL_CNT_NONE,
        pTitle: String = "",
        pSType: String = "",
        pBHour: String = "",
        pItems: ArrayList<RestaurantData> = ArrayList(),
        log: DiningLog?
    ) {
        // Every search argument is stored first, because the URL builders and the later click
        // handlers read only the fields.
        resetShareData(
            pMode,
            pQuery,
            pLat,
            pLng,
            pAddr,
            pKeyword,
            pOrder,
            pDistance,
            pType,
            pRect,
            pSearchType,
            pRnSearchFlag,
            pThumbnailImageSrc,
            pTotalCnt,
            pTitle,
            pSType,
            pBHour,
            pItems
        )
        // Example: MODE_LIST with params "query=x&lat=1&lng=2&order=o" gives the iframe URL as
        // URL_WEB_LIST_IFRAME plus that string, and the plain URL as URL_WEB_LIST plus the same
        // string.
        strUrlIframe = getBodyUrl(true) + getParams()
        strUrlNoIframe = getBodyUrl(false) + getParams()
        strUrl = strUrlNoIframe
        ULog.d(TAG + "_" + "shareToSNS", "searchUrl(iframe=" + strUrlIframe + ", noIframe=" + strUrlNoIframe + ")")
        val view = activity!!.layoutInflater.inflate(R.layout.layout_d_bottom_share, null)
        bottomSheetDialog = BottomSheetDialog(activity!!)
        bottomSheetDialog!!.setContentView(view)
        if (bottomSheetDialog != null) {
            val ivClose: ImageView? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_btn_close)
            val layoutKakao: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_kakao)
            val layoutMessage: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_message)
            val layoutUrl: ConstraintLayout? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_url)
            val layoutDefault: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_default)

            ivClose?.setOnClickListener(View.OnClickListener { bottomSheetDialog!!.dismiss() })
            layoutKakao?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_KAKAO
                // Only the Kakao button logs through sendKakaoLog, using the clamped mode.
                sendKakaoLog(mode, log)
                shareShortNewUrl(strUrlIframe)
            })
            layoutMessage?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_MESSAGE
                shareShortNewUrl(strUrlNoIframe)
            })
            layoutUrl?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_URL
                shareShortNewUrl(strUrlNoIframe)
            })
            layoutDefault?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_DEFAULT
                shareShortNewUrl(strUrlNoIframe)
            })
        }
        if (bottomSheetDialog != null) bottomSheetDialog!!.show()
    }

    /**
     * 맞춤추천 리스트 또는 디테일 공유
     *      - 맞춤추천 상세 Deeplink 공유 URL
     *
     * @param pMode
     * @param pShid
     * @param pDescription
     * @param pThumbnailImageSrc
     */
    fun recommendShareToSNS(
        pMode: Int = MODE_RECOMMEND_SHARE,
        pShid: String,
        pDescription: String,
        pThumbnailImageSrc: String = URL_DEFAULT_THUMBNAIL_IMG
    ) {
        ULog.d(
            TAG + "_" + "recommendShareToSNS",
            "{pMode=$pMode, pShid=$pShid, pDescription=$pDescription, pThumbnailImageSrc=$pThumbnailImageSrc}"
        )
        resetShareDataForRecommend(pMode, pShid, pDescription, "", "", pThumbnailImageSrc)
        // This overload needs no server call: the shid passed by the caller is placed directly
        // into both URLs.
        strUrlIframe =
            "https://www.app.example/amp/iframe/open_app_if_exist.php?type=recomDetail&shid=${shid}"
        strUrlNoIframe = "${URL_WEB_RECOMMEND}shid=$shid"
        strUrl = strUrlNoIframe
        val view = activity!!.layoutInflater.inflate(R.layout.layout_d_bottom_share, null)
        bottomSheetDialog = BottomSheetDialog(activity!!)
        bottomSheetDialog!!.setContentView(view)
        if (bottomSheetDialog != null) {
            val ivClose: ImageView? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_btn_close)
            val layoutKakao: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_kakao)
            val layoutMessage: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_message)
            val layoutUrl: ConstraintLayout? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_url)
            val layoutDefault: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_default)
            ivClose?.setOnClickListener(View.OnClickListener { bottomSheetDialog!!.dismiss() })
            // These handlers share directly and never set mShareType, so its value from an earlier
            // share stays in place.
            layoutKakao?.setOnClickListener(View.OnClickListener {
                // For MODE_RECOMMEND_SHARE the description already ends with the iframe URL, so
                // the Kakao text contains the link as well as the link argument.
                val description =
                    getDescription(strUrlIframe, SHARE_TYPE_KAKAO)
                DiningShare.shareToKakao(bottomSheetDialog!!.context!!, description, thumbnailImageSrc, strUrlIframe, getParamsMap())
                bottomSheetDialog?.dismiss()
            })
            layoutMessage?.setOnClickListener(View.OnClickListener {
                val description =
                    getDescription(strUrlNoIframe, SHARE_TYPE_MESSAGE)
                val sendIntent = Intent(Intent.ACTION_VIEW)
                // The URL is appended after a newline, even though in MODE_RECOMMEND_SHARE
                // getDescription has already appended the same URL, so the body carries it twice.
                sendIntent.putExtra("sms_body", "${description}\n${strUrlNoIframe}")
                sendIntent.type = "vnd.android-dir/mms-sms"
                try {
                    activity.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "메세지 앱이 발견되지 않았습니다.", Toast.LENGTH_SHORT).show()
                }
                bottomSheetDialog?.dismiss()
            })
            // The clipboard gets only the plain URL, without any description.
            layoutUrl?.setOnClickListener(View.OnClickListener {
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", strUrlNoIframe)
                clipboard.setPrimaryClip(clip)
                bottomSheetDialog?.dismiss()
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                    Toast.makeText(bottomSheetDialog!!.context, "URL이 복사되었습니다.", Toast.LENGTH_SHORT)
                        .show()
                }
            })
            // Like the SMS button, the text ends with the URL appended by getDescription and then
            // the same URL again after a newline.
            layoutDefault?.setOnClickListener(View.OnClickListener {
                val description =
                    getDescription(strUrlNoIframe, SHARE_TYPE_DEFAULT)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, description + "\n" + strUrlNoIframe)
                val shareIntent = Intent.createChooser(intent, "share")
                bottomSheetDialog!!.context.startActivity(shareIntent)
                bottomSheetDialog?.dismiss()
            })
        }
        if (bottomSheetDialog != null) bottomSheetDialog!!.show()
    }

    /**
     * 프로필 공유
     */
    fun shareToSNS(
        pMode: Int,
        pTitle: String,
        pDescription: String,
        pVRid: String,
        pThumbnailImageSrc: String = URL_DEFAULT_THUMBNAIL_IMG,
        log: DiningLog?
    ) {
        // Profile shares go through the 5-argument reset, which stores pMode unchecked, so the
        // caller must pass MODE_PROFILE to get the profile URLs.
        resetShareData(pMode, pTitle, pDescription, pVRid, pThumbnailImageSrc)
        strUrlIframe = getBodyUrl(true) + getParams()
        strUrlNoIframe = getBodyUrl(false) + getParams()
        strUrl = strUrlNoIframe
        ULog.d(TAG + "_" + "shareToSNS", "profileUrl(iframe=" + strUrlIframe + ", noIframe=" + strUrlNoIframe + ")")
        val view = activity!!.layoutInflater.inflate(R.layout.layout_d_bottom_share, null)
        bottomSheetDialog = BottomSheetDialog(activity!!)
        bottomSheetDialog!!.setContentView(view)
        if (bottomSheetDialog != null) {
            val ivClose: ImageView? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_btn_close)
            val layoutKakao: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_kakao)
            val layoutMessage: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_message)
            val layoutUrl: ConstraintLayout? = bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_url)
            val layoutDefault: ConstraintLayout? =
                bottomSheetDialog!!.findViewById(R.id.bottom_dialog_layout_msg_default)
            ivClose?.setOnClickListener(View.OnClickListener { bottomSheetDialog!!.dismiss() })

            layoutKakao?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_KAKAO
                // For MODE_PROFILE the log carries vRid together with whatever query and keyword
                // are still stored from an earlier search.
                sendKakaoLog(mode, log)
                shareShortNewUrl(strUrlIframe)
            })
            layoutMessage?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_MESSAGE
                shareShortNewUrl(strUrlNoIframe)
            })
            layoutUrl?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_URL
                shareShortNewUrl(strUrlNoIframe)
            })
            layoutDefault?.setOnClickListener(View.OnClickListener {
                mShareType = SHARE_TYPE_DEFAULT
                shareShortNewUrl(strUrlNoIframe)
            })
        }
        if (bottomSheetDialog != null) bottomSheetDialog!!.show()
    }


    /**
     * Failures only log and show the generic network warning; the dialog stays open, so the user
     * can press a button again.
     */
    override fun onFailResult(networkData: NetworkData?) {
        ULog.e(TAG + "_" + "onFailResult", networkData?.mMessage.toString())
        Toast.makeText(context, context.getString(R.string.warn_incorrect_network), Toast.LENGTH_SHORT).show()
    }

    /**
     *  API Listener
     */
    override fun onResult(pData: NetworkData?) {
    }

    /**
     * Handles the server reply for the recommend share. It parses mMessage as JSON, checks
     * result_code and result_data, stores the returned url and shid, and then shares by
     * mShareType, much like shareShortNewUrl but with description as the whole SMS and chooser
     * text.
     */
    override fun onSuccessResult(pData: NetworkData?) {
        // A null reply returns silently, with no toast and no dismiss.
        if (pData == null) return

        var resultObject: JSONObject
        try {
            resultObject = JSONObject(pData.mMessage)
        } catch (e: JSONException) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.warn_incorrect_network), Toast.LENGTH_SHORT).show()
            return
        }
        ULog.d(TAG + "_" + "onSuccessResult", resultObject.toString())

        // Only NETWORK_CODE_RECOMMEND_SHARE is handled; replies with other request codes are
        // logged above and then ignored.
        when (pData.mRequestCode) {
            CommonCodes.NETWORK_CODE_RECOMMEND_SHARE -> {
                // A result_code below 100 counts as a failure and shows the network warning.
                if (jsonParserUtil.getInt(resultObject!!, "result_code") < 100) {
                    Toast.makeText(context, context.getString(R.string.warn_incorrect_network), Toast.LENGTH_SHORT).show()
                    return
                } else {
                    val objectData: JSONObject? =
                        jsonParserUtil.getJsonObject(resultObject, "result_data")
                    if (objectData == null) {
                        Toast.makeText(context, context.getString(R.string.warn_incorrect_network), Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        // The server's url and shid replace the stored values before
                        // getDescription and getParamsMap read them, so the shared text and the
                        // Kakao map both carry the returned shid.
                        strUrl = jsonParserUtil.getString(objectData!!, "url")
                        shid = jsonParserUtil.getString(objectData!!, "shid")

                        // In MODE_RECOMMEND_SHARE this ends with strUrl, which is why the SMS and
                        // chooser branches below send description alone.
                        var description = getDescription(strUrl!!, mShareType)
                        ULog.d(TAG + "_" + "onSuccessResult", "{strUrl=" + strUrl + ", description=" + description + ", shid=" + shid + "}")
                        when (mShareType) {
                            SHARE_TYPE_KAKAO -> {
                                // Only this Kakao branch passes a thumbnail; the fields read here
                                // were set by resetShareDataForRecommend when the dialog opened.
                                DiningShare.shareToKakao(this.context, description, thumbnailImageSrc, strUrl, this.getParamsMap())
                                bottomSheetDialog?.dismiss()
                            }
                            SHARE_TYPE_MESSAGE -> {
                                val sendIntent = Intent(Intent.ACTION_VIEW)
                                sendIntent.putExtra("sms_body", description)
                                sendIntent.type = "vnd.android-dir/mms-sms"
                                try {
                                    activity.startActivity(sendIntent)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(activity, "메세지 앱이 발견되지 않았습니다.", Toast.LENGTH_SHORT).show()
                                }
                                bottomSheetDialog?.dismiss()
                            }
                            SHARE_TYPE_URL -> {
                                // Copies only the returned URL; the toast is shown only on API 32
                                // and below, matching the other clipboard branches.
                                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText("label", strUrl)
                                clipboard.setPrimaryClip(clip)
                                bottomSheetDialog?.dismiss()
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                                    Toast.makeText(this.context, "URL이 복사되었습니다.", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                            SHARE_TYPE_DEFAULT -> {
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                // Unlike shareShortNewUrl, no separate URL line is added, because
                                // the description already contains strUrl.
                                intent.putExtra(Intent.EXTRA_TEXT, description)
                                val shareIntent = Intent.createChooser(intent, "share")
                                this.context.startActivity(shareIntent)
                                bottomSheetDialog?.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

}
