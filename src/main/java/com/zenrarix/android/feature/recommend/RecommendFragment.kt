/*
 * Drives the home recommendation feed: it sends home requests through CommonAPI, receives every
 * answer in onSuccessResult by request code, and turns each page into RecommendData rows for
 * RecommendAdapter. On page 1 it inserts login or location banners at index 1 and a "google_admob"
 * row before the fifth curation-like row; later pages are appended behind the adapter's "loading"
 * footer. The paging state (pageCount, session, loading, maxPage, retryCount, needsReload) is
 * shared by the scroll listener, refresh paths, deep links and the result handler, so each fresh
 * load resets pageCount to 1 and session to "" before calling requestRecommendHome. Pages opened
 * on top are stacked in childFragmentManager under tags "0", "1", … that track fragmentCount, and
 * home requests go out only while fragmentCount is 0 and the main page depth is 0. It also runs
 * the rotating search hint, the pinned search bar that follows the header on scroll, and the
 * banner AdViews.
 */
package com.zenrarix.android.feature.recommend

import app.search.SelectedDistrictData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cache.AreaCache
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.database.room.dao.AreaDao
import com.zenrarix.android.common.database.room.database.AreaDatabase
import com.zenrarix.android.common.database.room.entity.AreaEntity
import com.zenrarix.android.common.interfaces.OnPopupCloseCallBack
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.AreaDaoWrapper
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.CustomToast
import com.zenrarix.android.common.util.DiningVibrator
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.main.EventPopupDialog
import com.zenrarix.android.feature.main.PopupCallbacks
import com.zenrarix.android.feature.recommend.adapter.RecommendAdapter
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtBaseFragment
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtFragment
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment
import com.zenrarix.android.feature.totalsearchkt.custom.LinearLayoutManagerAccurateOffset
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity
import com.zenrarix.android.feature.webview.WebViewFragment2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.binding.FragmentRecommendBinding
import decoration.SectionSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import recommend.data.RecommendCurationData
import recommend.data.RecommendData
import recommend.data.RecommendHeaderData
import recommend.data.RecommendRestaurantData
import navigation.NavigationState
import org.json.JSONException
import org.json.JSONObject
import text.KeywordClickSpan
import text.KoreanParticles
import app.recommend.holder.RecommendHeaderHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

/**
 * Acts as click listener for the header and banner rows, as the adapter's event listener, as the
 * address dialog's result listener and as the popup close callback.
 */
class RecommendFragment : BaseFragment(), View.OnClickListener,
    RecommendEventListener, RecommendSelectAddressDialogFragment.OnSelectAddressResultListener,
    OnPopupCloseCallBack {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding() dereferences it with !!, so
     * any call outside that window throws NullPointerException.
     */
    private var _binding: FragmentRecommendBinding? = null

    // 하위 Fragment 스택 개수
    private var fragmentCount: Int = 0

    // UI 관련 변수
    var filterType: String = ""
    /**
     * Set from the query of a TotalSearchKtFragment when popFragment leaves it, and passed to
     * diningLog.setHome on every page-1 request.
     */
    var region: String = ""
    /**
     * Only read here, as the selectedIndex argument of diningLog.setHome on page-1 requests.
     */
    var selectedIndex: Int = -1
    /**
     * Written true or false wherever the pinned search bar is shown or hidden, following
     * clRecommendSearchBar2's visibility.
     */
    private var headerVisible: Boolean = true

    // 페이지네이션 관련 변수
    var pageCount: Int = 1

    // 위치 정보 관련 변수
    var currentLocation: Location? = null

    // 어댑터 관련 변수
    lateinit var recommendAdapter: RecommendAdapter

    // API 관련 변수
    private lateinit var commonAPI: CommonAPI
    /**
     * Created in init; parses every JSON answer handled in onSuccessResult.
     */
    private lateinit var jsonParserUtil: JSONParserUtil
    /**
     * Created in init. Click paths call clone() on it and fill the clone, and child pages receive
     * a clone, so their field values are set on that object and not on this one.
     */
    lateinit var diningLog: DiningLog

    // 아이템 꾸미기 관련 변수
    private lateinit var recommendItemDecoration: SectionSpacingDecoration

    // Room DB 관련 변수
    private lateinit var areaDao: AreaDao

    /** 헤더에 표시할 키워드 문구 */
    var headerKeywordsText: SpannableString? = null

    // 헤더 스크롤 관련 변수
    private var headerScrollOffset = 0

    // 주소 관련 변수
    private var selectedAddress = SelectedDistrictData("서울")
    /**
     * Written from the header's regionMainKeyword whenever page 1 or a header-only answer arrives.
     */
    private var selectedAddressName = "서울"

    // 데이터 관련 변수
    var keyword: String = ""
    /**
     * Latitude and longitude are kept as strings, "" when there is no location, and are sent with
     * every home request and given to the detail pages.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Session value taken from result_data.session of the last home answer and sent back with the
     * next page request; every fresh load resets it to "".
     */
    private var session = ""
    /**
     * Only ever set to 0 here. It is added to pageCount both when deciding whether the answer is
     * the first page and when advancing the page after a success.
     */
    private var extraPage = 0
    /**
     * Passed to getRecommendDataList as its third argument and cleared after each page that
     * succeeds.
     */
    private var recommendList = ArrayList<RecommendData>()
    /**
     * Starts with one null slot, so loadAd can fill only index 0. The adapter receives this same
     * list and reads adViewList[data] for "google_admob" rows, whose data is 0 as inserted here.
     */
    private val adViews = mutableListOf<AdView?>(null)
    /**
     * Counts consecutive header-only first-page answers. It drives the fallback chain in
     * onSuccessResult and is reset to 0 once a page with content arrives.
     */
    private var retryCount = 0

    // 이번 세션에서 닫은 배너 (로그인, 개인화큐레이션, 위치정보)
    private var sectionExpanded = arrayListOf(false, false, false)

    // 상태 플래그
    var deepLinkParams = HashMap<String, String>()
    /**
     * Set by onActivityResult after a successful login while a child page is shown;
     * setUserVisibleHint consumes it by popping all pages and reloading page 1.
     */
    private var pendingRequest = false

    // 애니메이션 관련 변수
    var hintIndex = 0
    /**
     * hintStarted is set once the runnable exists. hintPaused is set true by resumeHintAnimation
     * when it posts the runnable and cleared by pauseHintAnimation when it removes it, so true
     * means the cycle is posted.
     */
    private var hintStarted = false
    private var hintPaused = false
    /**
     * Built once by startHintAnimation; reposts itself on handler until pauseHintAnimation removes
     * it.
     */
    private var hintRunnable: Runnable? = null
    /**
     * Main-looper handler, so the hint runnable and its view animations run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    // 기타 유틸리티 변수
    private val vibrator = DiningVibrator

    // 초기화 및 로딩 관련 플래그
    var initialLoad = true
    /**
     * True from the moment a home request is sent until its answer or failure is handled. The
     * scroll listener does not ask for the next page while it is set.
     */
    private var loading = false
    /**
     * Set by swipe refresh. The next successful page shows the GPS toast, clears isAddressSelected
     * and drops any pending fallback toast.
     */
    private var refreshing = false
    /**
     * When true, requests send the selected address passed through SearchUtils.stripAddressPrefix
     * as the region; otherwise they send keyword.
     */
    var isAddressSelected = false
    /**
     * Set by a food_ranking deep link before its request. While set, popFragment does not issue
     * its own region-less page-1 load and requestRecommendHome defers the header scroll;
     * onSuccessResult clears it.
     */
    private var needsReload = false

    // 스크롤 관련 변수
    private var shouldScrollToTop = false
    /**
     * Set to the page number whose answer came back empty, which stops the scroll listener from
     * paging past it; reset to Int.MAX_VALUE after any page with content.
     */
    private var maxPage: Int = Int.MAX_VALUE
    /**
     * Mirrors pFromResultFilter of the last request. While true, updateHeaderScroll does nothing
     * and the next scrollToTop only clears it, so a header scroll done for a deep link is not
     * undone.
     */
    private var skipNextScroll = false

    // 지역 요청 및 대체 지역 안내 플래그
    var isRegionSet = false
    /**
     * Set when a header-only answer started the region fallback. A later success shows
     * showFontScaleToast if that request carried a region.
     */
    private var pendingFontToast = false

    // SharedPreferences를 이용한 배너 활성화 상태 관리
    private fun setBannerPref(key: String, value: Boolean) {
        // requireContext() throws IllegalStateException when the fragment is detached; the write
        // is then skipped.
        try {
            val editor = requireContext().getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE).edit()
            editor.putBoolean(key, value)
            editor.apply()
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * Missing keys read as true, and a detached fragment also answers true, so a banner counts as
     * enabled until false has been stored.
     */
    private fun getBannerPref(key: String): Boolean {
        return try {
            requireContext().getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE).getBoolean(key, true)
        } catch (_: IllegalStateException) {
            true
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): FragmentRecommendBinding = _binding!!

    /**
     * Each banner has its own preference key; the "remove" setters below store the value they are
     * given, and the "never see again" clicks pass false.
     */
    private fun isLocationBannerEnabled(): Boolean = getBannerPref("locationInfoBannerEnable")
    private fun isLoginBannerEnabled(): Boolean = getBannerPref("loginBannerEnable")
    private fun isPersonalCurationBannerEnabled(): Boolean = getBannerPref("noPersonalCurationBannerEnable")

    private fun removeNoPersonalBanner(value: Boolean) = setBannerPref("noPersonalCurationBannerEnable", value)
    private fun removeLocationBanner(value: Boolean) = setBannerPref("locationInfoBannerEnable", value)
    private fun removeLoginBanner(value: Boolean) = setBannerPref("loginBannerEnable", value)

    /**
     * RecommendDetailFragment를 열고 화면 전환 처리
     *
     * @param shid 콘텐츠 ID (SHid)
     */
    private fun showRecommendDetail(shid: String) {
        // 상세 페이지로 이동
        val newRecommendDetailFragment = RecommendDetailFragment()
        // The detail page receives the content id, the current coordinates as strings and a fixed
        // typeSub.
        val args = Bundle()
        args.putString("shid", shid)
        args.putString("lat", latitude)
        args.putString("lng", longitude)
        args.putString("typeSub", "recom_detail")

        newRecommendDetailFragment.arguments = args

        // 화면 전환
        this.showFragment(newRecommendDetailFragment)
    }

    /**
     * RecommendDetailFragment를 큐레이션 정보와 함께 열고 화면 전환 처리
     */
    private fun openPersonalCuration(VRids: ArrayList<String>, selectedAddressName: String, topicTitle: String, isPersonalCuration: Boolean, index: Int = -1) {
        // 상세보기 화면 열기
        val newRecommendDetailFragment = RecommendDetailFragment()

        // 세션 데이터 구성
        val isSession = if (this.pageCount > 2) this.session else ""

        // 토픽 제목 설정
        var topicTitle = topicTitle
        // Only non-personal topics get a "#" prefix, e.g. "pasta" becomes "#pasta", "#pasta" stays
        // as is, and an empty title stays empty. Personal curation titles pass through unchanged.
        if (!isPersonalCuration) {
            if (topicTitle.isEmpty()) {
                topicTitle = ""
            } else if (!topicTitle.startsWith("#")) {
                topicTitle = "#$topicTitle"
            }
        }

        // The session is forwarded only when pageCount > 2, i.e. after at least two pages have
        // loaded, since pageCount holds the next page to request.
        val args = Bundle().apply {
            putSerializable("vRids", VRids)
            putString("selectedAddressName", selectedAddressName)
            putString("topic", topicTitle)
            putString("lat", latitude)
            putString("lng", longitude)
            putString("typeSub", "recom_detail")
            putBoolean("isPersonalCuration", isPersonalCuration)
            putString("session", isSession)
            putInt("topicOrder", index)
        }

        newRecommendDetailFragment.arguments = args
        // The detail page gets its own clone of diningLog, so fields it sets land on that object.
        newRecommendDetailFragment.diningLog = this.diningLog.clone()
        this.showFragment(newRecommendDetailFragment)
    }

    /**
     * RecommendSelectAddressDialogFragment를 생성하고 표시
     */
    private fun showAddressSelector() {
        // 이미 다른 SelectAddressFragment가 표시되어 있는지 확인
        for (f in this@RecommendFragment.childFragmentManager.fragments) {
            // Returns early when a dialog of this type is already attached, so repeated taps do
            // not stack dialogs.
            if (f is RecommendSelectAddressDialogFragment) {
                ULog.d("RecommendFragment_setSelectAddressFragment", "selectAddressFragment is already shown")
                return
            }
        }

        // The district list is cached on mainFragment. When it is empty, the answer to
        // sendRecommendDistrict (NETWORK_CODE_RECOMMEND_DISTRICT) adds to that list and calls this
        // method again, which then reaches the dialog.
        val availableAddressList = this@RecommendFragment.mainFragment.district

        // 주소 목록이 없다면 서버에서 가져옴
        if (availableAddressList.isEmpty()) {
            showProgress("")
            commonAPI.sendRecommendDistrict(DiningSession.getInstance(requireContext()).getTOKEN())
            return
        }

        // 최근 주소 목록 불러오기
        val recentAddressList = loadRecentAddressFromDB()
        // Closes the spinner that the fetch path shows before re-entering here.
        dismissProgress()

        // The dialog reports back through this fragment's onAddressSelected,
        // onRecentAddressDeleted and onAddressCleared.
        val selectAddressDialogFragment = RecommendSelectAddressDialogFragment(this)

        val args = Bundle()
        args.putSerializable("addressList", availableAddressList)
        args.putSerializable("selectedAddress", this@RecommendFragment.selectedAddress)
        args.putSerializable("recentAddressList", recentAddressList)

        selectAddressDialogFragment.arguments = args

        // Added without a container under the dialog's TAG, which is what the duplicate check
        // above looks for. commitAllowingStateLoss lets the commit run after the state is saved,
        // at the cost of losing it on restore.
        this@RecommendFragment.childFragmentManager
            .beginTransaction()
            .add(selectAddressDialogFragment, RecommendSelectAddressDialogFragment.TAG)
            .commitAllowingStateLoss()
    }

    /**
     * Sets the placeholder text of the pinned search bar; it is called after page-1 updates and
     * when the page becomes visible.
     */
    private fun setHeaderMessage() {
        // PlaceholderView 텍스트 설정
        getBinding().tvRecommendSearchTextView2.text = "어디를 방문할 예정이신가요?"
    }

    /**
     * 헤더 키워드 문구 생성 및 표시
     */
    private fun showHeaderKeywords(region: String, keywords: String) {

        // A blank keyword string hides the text view and clears headerKeywordsText, which
        // onSuccessResult copies onto the header data.
        if (keywords.isBlank()) {
            headerKeywordsText = null
            getBinding().tvRecommendHeaderMainKeywords2.isVisible = false
            return
        }

        // 키워드를 쉼표로 분리하고 공백 제거, 최대 3개만 사용
        val keywordList = keywords.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .take(3)

        // Covers input that is not blank but holds only commas or spaces, e.g. " , ,".
        if (keywordList.isEmpty()) {
            headerKeywordsText = null
            getBinding().tvRecommendHeaderMainKeywords2.isVisible = false
            return
        }

        // 키워드 리스트를 포맷에 맞게 변환 (예: "라멘, 우동, 초밥")
        val keywordListStr = keywordList.joinToString(", ")

        // 5가지 메시지 중 하나를 무작위로 사용
        val messages = listOf(
            "%s 맛집을 논할 때, %s" + KoreanParticles.attachParticle(keywordListStr, KoreanParticles.ParticleType.SUBJECT) +
                    " 빠질 수 없죠. 음식 랭킹을 중심으로 %s 맛집을 살펴보세요.",
            "%s 하면 떠오르는 %s 등을 음식 랭킹으로 쉽게 확인해보세요.",
            "%s에서 꼭 먹어야 할 %s 등을 음식 랭킹으로 한눈에 확인해보세요.",
            "%s 현지인들이 자주 찾는 %s 등을 음식 랭킹으로 살펴보세요.",
            "%s에서 %s" + KoreanParticles.attachParticle(keywordListStr, KoreanParticles.ParticleType.OBJECT) +
                    " 빼놓고 말할 수 있을까요? 음식 랭킹으로 정리했어요."
        )

        val randomMessage = messages.random()

        // The region is passed twice because only the first template has three %s. The other
        // templates use two, and String.format ignores the extra argument.
        val formattedMessage = String.format(randomMessage, region, keywordListStr, region)
        val spannableString = SpannableString(formattedMessage)

        // If loading the font throws, the error is logged and any spans already set stay; the
        // message is still shown below.
        try {
            val logigamProfileTypeface = ResourcesCompat.getFont(requireContext(), R.font.logigam_profile)

            // 각 키워드에 스타일 적용
            keywordList.forEach { keyword ->
                // 키워드를 메시지에서 찾기 (첫 번째 일치 항목에만 적용)
                val startIndex = formattedMessage.indexOf(keyword)

                // Worked example: keywords "ramen, , udon, sushi, pizza" become ramen, udon and
                // sushi, which are joined as "ramen, udon, sushi". Each keyword gets the font span
                // (when the font loaded) and a click span that routes to searchKeyword.
                if (startIndex != -1) {
                    val endIndex = startIndex + keyword.length

                    if (logigamProfileTypeface != null) {
                        spannableString.setSpan(
                            CustomTypefaceSpan("", logigamProfileTypeface),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // KeywordClickSpan receives the region and the text view along with the
                    // keyword; a click calls back with the keyword, which is sent to total search.
                    spannableString.setSpan(
                        KeywordClickSpan(
                            keyword,
                            region,
                            getBinding().tvRecommendHeaderMainKeywords2,
                            requireContext()
                        ) { clickedKeyword ->
                            // 키워드 클릭 시 통합 검색으로 이동
                            searchKeyword(clickedKeyword)
                        },
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            ULog.e("RecommendFragment", "Font loading error: ${e.message}")
        }

        // 생성된 SpannableString 저장 및 UI에 바인딩
        headerKeywordsText = spannableString

        // 키워드 표시 및 클릭 가능하게 설정
        getBinding().tvRecommendHeaderMainKeywords2.apply {
            text = spannableString
            isVisible = true
            // LinkMovementMethod is needed for the click spans to receive touches; highlightColor
            // sets the pressed background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(mContext, R.color.highlight_color)
        }
    }

    private fun showFontScaleToast() {
        try {
            // 시스템 폰트 크기 확인
            val fontScale = requireContext().resources.configuration.fontScale
            val regionName = SearchUtils.getAddressDisplayName(selectedAddress)
            // At a font scale below 1.1 the longer message names the region, e.g. at 1.0 it shows
            // the name and at 1.3 it shows the short text.
            val header = if (fontScale < 1.1f) {
                "선택한 지역의 추천 맛집이 부족하여 $regionName 추천 맛집을 대신 보여드려요"
            } else {
                "선택 지역의 추천 맛집이 부족하여 대신 보여드려요!"
            }

            Toast.makeText(requireContext(), header, Toast.LENGTH_LONG).show()
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * Shown when a page after the first comes back empty. A detached fragment skips the toast.
     */
    private fun showLastTopicToast() {
        try {
            CustomToast.show(requireActivity(), mContext, "마지막 토픽이에요", Toast.LENGTH_SHORT)
        } catch (_: IllegalStateException) {
        }
    }

    private fun showGpsUpdatedToast() {
        // Shown after a swipe-refresh reload, and only when GPS is on and location permission is
        // granted.
        if (locationManager.checkGpsEnable(requireContext()) && getLocationManager().checkLocationPermission(requireActivity())) {
            try {
                CustomToast.show(
                    requireActivity(), mContext, "현재 위치로 업데이트 되었어요",
                    Toast.LENGTH_SHORT
                )
            } catch (_: IllegalStateException) {
            }
        }
    }

    /** 키워드나 지역명을 Total Search Fragment에서 Search하도록 전환*/
    private fun searchKeyword(keyword: String) {
        val totalSearchKtFragment = TotalSearchKtFragment()
        // Marks on mainFragment that the search came from a keyword click, then hands the page to
        // mainFragment.navigatePageTo instead of this fragment's own child stack.
        mainFragment.setFromKeywordClick(true)

        // 번들로 데이터 전달
        val args = Bundle()
        args.putBoolean("isSearchFromOther", true)
        args.putString("query", keyword)
        totalSearchKtFragment.setArguments(args)

        mainFragment.navigatePageTo(totalSearchKtFragment)
    }

    /**
     * 검색 힌트 문구를 주기적으로 교체하는 Runnable을 생성합니다.
     */
    private fun startHintAnimation() {
        // Only builds the runnable, once per fragment. It is first posted by resumeHintAnimation,
        // which the adapter's header holder can call through startRunnable.
        if (!hintStarted) {
            hintStarted = true
            hintRunnable = object : Runnable {
                override fun run() {
                    // Picks the hint after hintIndex, wrapping with the list size, e.g. with 3
                    // hints an index of 2 gives hint 0.
                    val nextHint = searchHints[(hintIndex + 1) % searchHints.size]

                    // 1. PlaceholderView 애니메이션
                    animateHint(getBinding().tvRecommendSearchTextView2, nextHint)

                    // 2. 헤더 검색창 애니메이션
                    animateHint(recommendAdapter.headerViewHolder.binding.searchText, nextHint)

                    // Reschedules itself every HINT_INTERVAL_MS (3000 ms) until pauseHintAnimation
                    // removes it from the handler.
                    handler.postDelayed(this, HINT_INTERVAL_MS)
                }
            }
        }
    }

    /**
     * Fades the view out while sliding it up 50 px over 500 ms; the new text is set only in the
     * end action.
     */
    private fun animateHint(view: TextView, nextHint: String) {
        view.animate()
            .alpha(0f)
            .translationY(-50f)
            .setDuration(500)
            .withEndAction {
                setHintText(view, nextHint)
            }
            .start()
    }

    private fun setHintText(view: TextView, nextHint: String) {
        // Advances the shared index that the runnable reads, then places the view 50 px lower and
        // slides it back to 0 while fading in, so the new hint rises into place.
        hintIndex = (hintIndex + 1) % searchHints.size
        view.text = nextHint
        view.translationY = 50f
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(500)
            .start()
    }

    /** 스크롤 위치에 따라 상단 검색바를 표시 및 조정하는 함수*/
    private fun updateHeaderScroll() {
        // Set for deep-link results so the header position chosen there is not overridden while
        // the list scrolls.
        if (skipNextScroll) {
            return
        }

        // Both thresholds come from the header row's live layout, so the header holder must have
        // been created (headerViewHolder is lateinit in the adapter).
        val scrollPosition = getBinding().rvRecommend.computeVerticalScrollOffset()
        val headerVisibleThreshold = recommendAdapter.headerViewHolder.binding.searchContainer.top - 22
        val headerInvisibleThreshold = recommendAdapter.headerViewHolder.binding.mainKeywordsText.top - 212

        // Three bands by scroll offset: below searchContainer.top - 22 the pinned bar is hidden;
        // between that and mainKeywordsText.top - 212 it is shown in compact form and resized;
        // beyond that it is shown with address and icon.
        when {
            // 완전히 숨김
            scrollPosition < headerVisibleThreshold -> {
                getBinding().clRecommendSearchBar2.isVisible = false
                headerVisible = false
            }
            // 애니메이션 중
            scrollPosition < headerInvisibleThreshold -> {
                getBinding().tvRecommendSearchTextView2.text = recommendAdapter.headerViewHolder.binding.searchText.text
                getBinding().clRecommendSearchBar2.isVisible = true
                headerVisible = true

                getBinding().clRecommendSearchContainer2.isVisible = true
                getBinding().clRecommendAddress2.isVisible = false
                getBinding().ivRecommendSearchIcon2.isVisible = false

                // 현재의 스크롤 위치 - 시작지점
                val currentOffset = (scrollPosition - headerVisibleThreshold).toFloat()
                // 현재의 스크롤 위치 + 20 - 시작지점
                val maxOffset = (scrollPosition + 20 - headerVisibleThreshold).toFloat()
                // progress = (s - v) / (s + 20 - v) for offset s and threshold v. For example v =
                // 300 and s = 310 give 10/30 = 0.33, and s = 380 gives 80/100 = 0.8, so it rises
                // toward 1 as the offset grows.
                val animationProgress = (currentOffset / maxOffset).coerceIn(0f, 1f)

                val startWidth = recommendAdapter.headerViewHolder.binding.searchContainer.width
                val startHeight = recommendAdapter.headerViewHolder.binding.searchContainer.height

                // 종료시점의 width: 화면 폭에서 좌우 16dp margin을 뺀 값
                val endWidth = mContext.resources.displayMetrics.widthPixels - (16f * mContext.resources.displayMetrics.density + 0.5f).toInt() * 2
                // 종료시점의 height: 52dp
                val endHeight = (52f * mContext.resources.displayMetrics.density + 0.5f).toInt()

                val layoutParams = getBinding().clRecommendSearchContainer2.layoutParams
                // Linear interpolation: a start width of 900 and an end width of 984 at progress
                // 0.5 give 942.
                layoutParams.width = (startWidth + (endWidth - startWidth) * animationProgress).toInt()
                layoutParams.height = (startHeight + animationProgress * (endHeight - startHeight)).toInt()
                getBinding().clRecommendSearchContainer2.layoutParams = layoutParams
            }

            // 완전히 표시
            else -> {
                getBinding().clRecommendSearchBar2.isVisible = true
                headerVisible = true

                getBinding().clRecommendSearchContainer2.isVisible = true
                getBinding().clRecommendAddress2.isVisible = true
                getBinding().ivRecommendSearchIcon2.isVisible = true
            }
        }
    }

    /**
     * True when the last row is a curation holding one restaurant, or when the list is short:
     * fewer than 6 rows if it starts with a header, otherwise fewer than 5.
     */
    private fun isLocationOnlyList(recommendList: ArrayList<RecommendData>): Boolean {
        if (recommendList.isEmpty()) return false

        val lastItem = recommendList[recommendList.size - 1]
        if (lastItem.type == "full_curation" ||
            lastItem.type == "half_curation"
        ) {
            // The cast relies on curation rows always carrying RecommendCurationData.
            val curationData = lastItem.data as RecommendCurationData
            if (curationData.restList.size == 1) return true
        }

        val firstItem = recommendList[0]
        return if (firstItem.type == "header") recommendList.size < 6 else recommendList.size < 5
    }

    /**
     * Fragment 초기화 함수 - API, 어댑터, RecyclerView 등 기본 설정
     */
    private fun init() {

        // Any exception during setup is printed and the remaining steps are skipped, which leaves
        // later lateinit fields unset.
        try {
            // 로딩 표시
            showProgress("")

            commonAPI = CommonAPI(requireContext(), this)
            jsonParserUtil = JSONParserUtil(requireContext())
            areaDao = AreaDatabase.getInstance(mContext).areaDao()

            // 헤더 스크롤 오프셋 계산
            headerScrollOffset = -ConvertUtil.DpToPixel(mContext, 419) +
                    ConvertUtil.DpToPixel(mContext, 140)

            // DiningLog 초기화
            diningLog = DiningLog(requireContext())

            // 어댑터 초기화
            val recommendList: ArrayList<RecommendData> = ArrayList()
            // The adapter gets its own empty list, not recommendList. Its callbacks route back
            // here: the header holder's init and start runnables to the hint animation, the ad
            // holder's load callback to reloadAds, and header keyword clicks to searchKeyword.
            recommendAdapter = RecommendAdapter(
                recommendList,
                requireContext(),
                this,
                this,
                adViews,
                { startHintAnimation() },
                { resumeHintAnimation() },
                { reloadAds() },
                { keyword -> searchKeyword(keyword) }
            )

            // 아이템 데코레이션 설정
            recommendItemDecoration = SectionSpacingDecoration(
                0,
                -ConvertUtil.DpToPixel(requireContext(), 4),
                ConvertUtil.DpToPixel(requireContext(), 6),
                false
            )

            // 이벤트 리스너 설정
            getBinding().apply {
                clRecommendSearchBar2.setOnClickListener(this@RecommendFragment)
                clRecommendSearchContainer2.setOnClickListener(this@RecommendFragment)
                btnRecommendSearchBar2.setOnClickListener(this@RecommendFragment)
                // Swipe refresh calls onSwipeRefresh.
                srlRecommend.setOnRefreshListener(refreshListener)
            }

            // 기타 설정
            vibrator.initVibrator(mContext)

            // RecyclerView 설정
            getBinding().rvRecommend.apply {
                // The layout manager receives half the screen height as its last argument.
                layoutManager = LinearLayoutManagerAccurateOffset(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false,
                    resources.displayMetrics.heightPixels / 2
                )
                adapter = recommendAdapter
                addItemDecoration(recommendItemDecoration)
                addOnScrollListener(scrollListener)
                // With no item animator, notifyItemChanged from ad size updates redraws the row
                // without the default change animation.
                itemAnimator = null
            }

            // 오래된 지역 기록 삭제
            CoroutineScope(Dispatchers.IO).launch {
                AreaDatabase.getInstance(mContext)
                    .areaDao()
                    .deleteOldAreas()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Banner광고를 load하는 함수
     * RecommendFragment와 RecommendAdapter에서 사용됨
     * */
    private fun loadAd(ad_position: Int) {
        // Positions at or beyond the list size are ignored; with the one-slot list only position 0
        // is loaded.
        if (ad_position < adViews.size) {
            val adView = AdView(requireContext())
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            adView.layoutParams = params
            val widthPixels = mContext.resources.displayMetrics.widthPixels
            // Adaptive anchored banner sized to the full screen width converted to dp.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                mContext,
                ConvertUtil.PixelToDp(mContext, widthPixels)
            )
            adView.setAdSize(adSize)
            adView.adUnitId = requireContext().getString(R.string.google_ad_unit_id_section)
            // The listener carries the slot index, so onAdLoaded can read this AdView's size back
            // from adViews.
            adView.adListener = RecommendAdListener(ad_position, this)
            // Stored before loadAd so the slot holds the view when the load callback fires.
            adViews[ad_position] = adView
            adViews[ad_position]?.loadAd(AdRequest.Builder().build())
        }
    }

    /** 모든 광고를 해제한 뒤 첫 광고를 다시 load하는 함수 */
    private fun reloadAds() {
        // Destroys and clears every slot, then loads slot 0 again. Fresh page-1 loads call this,
        // as does the adapter's ad holder through its load callback.
        val size = adViews.size
        for (i in 0 until size) {
            adViews[i]?.destroy()
            adViews[i] = null
        }
        loadAd(0)
    }

    // SwipeRefreshLayout.OnRefreshListener 구현 - 새로고침 기능
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        onSwipeRefresh()
    }
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            /**
             * 스크롤 이벤트 처리 함수 - 헤더 스크롤과 페이지네이션 처리
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 뷰가 살아있고 메인 화면이 최상위일 때만 동작
                if (_binding != null && mainFragment.currentFragmentDepth == 0) {
                    // 헤더 스크롤 처리
                    updateHeaderScroll()

                    // 페이지네이션 처리
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    // 마지막 아이템이 보이고 추가 로딩이 필요한 경우
                    if (lastVisibleItemPosition >= totalItemCount - 1
                        && totalItemCount > 2
                        && loading.not()
                        && pageCount < maxPage
                    ) {
                        val token = DiningSession.getInstance(requireContext()).getTOKEN()
                        // Paging requests pass sendLog = true, pFromResultFilter = false and
                        // isShowProgress = false, so no spinner covers the list while the next
                        // page loads.
                        this@RecommendFragment.requestRecommendHome(
                            token,
                            latitude, longitude,
                            if (isAddressSelected)
                                SearchUtils.stripAddressPrefix(selectedAddress)
                            else if (keyword == "") "" else keyword,
                            pageCount, session, true, false, false
                        )
                    }
                }
            }
        }

    /**
     * 메인 탭 재선택 시 호출되는 리스너 - 상단으로 스크롤 또는 새로고침
     */
    private val mainTabListener = PopupCallbacks.ConfirmCallback {
        // Registered on mainFragment in onCreate and called when the home tab is tapped again.
        onMainTabReselected()
    }

    /* ===== 탭/딥링크 처리 ===== */
    private fun onMainTabReselected() {
        // At the very top the tab reloads page 1 without a region; anywhere else it only scrolls
        // up.
        if (getBinding().rvRecommend.computeVerticalScrollOffset() == 0) {
            // 상단에 있으면 새로고침
            pageCount = 1
            session = ""
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            reloadAds()
            requestRecommendHome(token, latitude, longitude, "", pageCount, session, true)
            requestHomeAlarmCount(token)
        } else {
            // 그렇지 않으면 상단으로 스크롤
            scrollToTop(true)
        }
    }

    /**
     * 스와이프 새로고침 처리 함수
     */
    private fun onSwipeRefresh() {
        // Uses region "" rather than the selected address; refreshing makes the success handler
        // clear isAddressSelected afterwards.
        pageCount = 1
        session = ""
        refreshing = true
        val token = DiningSession.getInstance(requireContext()).getTOKEN()
        reloadAds()
        requestRecommendHome(token, latitude, longitude, "", pageCount, session, true)
        requestHomeAlarmCount(token)

        // The pull indicator is hidden at once; the progress shown by requestRecommendHome covers
        // the wait.
        getBinding().srlRecommend.setRefreshing(false)
    }

    fun scrollToTop(isSmoothScroll: Boolean = false) {
        // Consumes one pending skip set by a deep-link request, so the result of that request
        // keeps its header offset.
        if (skipNextScroll) {
            skipNextScroll = false
            return
        }

        if (isSmoothScroll) {
            val binding = getBinding()
            try {
                val screenHeight = requireContext().resources.displayMetrics.heightPixels

                // Within two screen heights it animates, otherwise it jumps, e.g. with a 2000 px
                // screen an offset of 3000 scrolls smoothly and 5000 jumps.
                if (binding.rvRecommend.computeVerticalScrollOffset() < screenHeight * 2) {
                    // 가까운 거리: 부드러운 스크롤
                    binding.rvRecommend.smoothScrollToPosition(0)
                } else {
                    // 먼 거리: 즉시 스크롤
                    binding.rvRecommend.scrollToPosition(0)
                }
            } catch (e: Exception) {
                // If requireContext throws, the list still jumps to the top.
                binding.rvRecommend.scrollToPosition(0)
            }
        } else {
            getBinding().rvRecommend.scrollToPosition(0)
        }
    }

    override fun onRecommendSelected(
        vRid: String,
        position: Int,
        index: Int,
        topicTitle: String
    ) {
        // The click data is written on a clone, together with the clone's own current fields, so
        // the diningLog held here keeps its state.
        val clone: DiningLog = diningLog.clone()
        clone.setRecomClickLogData(
            vRid,
            position,
            topicTitle,
            index,
            latitude,
            longitude,
            "recom",
            clone.logId,
            clone.logType,
            clone.enterDate,
            clone.query,
            clone.keyword,
            clone.distance,
            clone.addr,
            clone.rect,
            clone.lat,
            clone.lng,
            clone.page,
            clone.size,
            clone.vRid,
            clone.region,
            clone.session,
            clone.topicTitle,
            clone.topicOrder,
            clone.order
        )
    }

    fun showFragment(fragment: Fragment) {
        val binding = getBinding()

        // 힌트 애니메이션 정지
        pauseHintAnimation()

        binding.flRecommendFragmentContainer.isVisible = true

        // 현재 페이지 Fragment 백스택에 추가
        val newPageFragmentTransaction = childFragmentManager.beginTransaction()
        // Each page is added under the tag fragmentCount at that time ("0", "1", …). The back
        // stack entry is named after the previous page's tag, or null for the first one.
        val tag: String? = if (childFragmentManager.backStackEntryCount > 0) {
            (fragmentCount - 1).toString()
        } else {
            null
        }

        when (fragment) {
            is ShopProfileFragment -> {
                // A shop profile hides whatever is on top of the container. If a fragment already
                // holds tag fragmentCount, it is shown again instead of adding a new one.
                val onTopFragment = childFragmentManager.findFragmentById(R.id.mainFragmentContainer)
                if (onTopFragment != null) {
                    newPageFragmentTransaction.hide(onTopFragment)
                }

                val existingFragment = childFragmentManager.findFragmentByTag(fragmentCount.toString())

                if (existingFragment != null) {
                    newPageFragmentTransaction.show(existingFragment)
                } else {
                    newPageFragmentTransaction.add(
                        R.id.mainFragmentContainer,
                        fragment,
                        "" + fragmentCount
                    )
                }

                newPageFragmentTransaction.addToBackStack(tag).commit()
            }

            is WebViewFragment2 -> {
                // 웹뷰 프래그먼트는 특별한 애니메이션 사용
                newPageFragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.keep_300ms
                )
                newPageFragmentTransaction.addToBackStack(tag)
                    .add(R.id.mainFragmentContainer, fragment, "" + fragmentCount)
                    .commit()
            }

            is TotalSearchKtBaseFragment -> {
                // The expand animation applies only when mainFragment marks the search as opened
                // from this page; otherwise the page is added without an animation.
                if (mainFragment.isFromRecommend) {
                    newPageFragmentTransaction.setCustomAnimations(
                        R.anim.navi_list_expand,
                        0
                    )
                    newPageFragmentTransaction.addToBackStack(tag)
                        .add(R.id.mainFragmentContainer, fragment, "" + fragmentCount)
                        .commit()
                } else {
                    newPageFragmentTransaction.addToBackStack(tag)
                        .add(R.id.mainFragmentContainer, fragment, "" + fragmentCount)
                        .commit()
                }
            }

            else -> {
                newPageFragmentTransaction.addToBackStack(tag)
                    .add(R.id.mainFragmentContainer, fragment, "" + fragmentCount)
                    .commit()
            }
        }

        // 하위 Fragment 개수 증가 후 광고 일시정지
        if (++fragmentCount > 0) {
            for (adView in adViews) {
                adView?.pause()
            }
        }
    }

    /* ===== 공용 유틸 ===== */
    fun handleDeepLink(paramMap: HashMap<String, String>) {

        ULog.d("RecommendFragment_checkDeepLink", "paramMap=$paramMap")

        // Only "recomDetail" and "food_ranking" with a "path" are acted on; other types and a
        // missing type do nothing.
        val type = paramMap["type"]
        if (type != null) {
            // recomDetail - 큐레이션 상세
            if (type == "recomDetail") {
                var shid = ""
                if (paramMap.containsKey("shid")) {
                    val extractedShid = paramMap["shid"]
                    if (!extractedShid.isNullOrBlank()) {
                        shid = extractedShid
                    }
                }
                // A missing or blank shid opens nothing, but the method still returns.
                if (shid.isNotEmpty()) {
                    showRecommendDetail(shid)
                }
                return
            }
            // 푸드랭킹이며 경로가 있을 경우
            if (type == "food_ranking" && paramMap.containsKey("path")) {
                // Open pages are popped first because requestRecommendHome sends only while
                // fragmentCount is 0. needsReload, set first, keeps the last pop from asking for
                // the home without a region, whose answer could come after this one's.
                needsReload = true
                if (fragmentCount > 0) {
                    popAllFragments()
                }

                // Uses the path as the region. pFromResultFilter = true sets skipNextScroll in
                // requestRecommendHome, and because needsReload is set, the header scroll waits
                // for onSuccessResult, which either falls back to a region-less page 1 or scrolls
                // the header into place.
                val query: String = paramMap["path"].toString()
                skipNextScroll = true
                pageCount = 1
                session = ""
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                requestRecommendHome(
                    token,
                    latitude,
                    longitude,
                    query,
                    pageCount,
                    session,
                    true,
                    true
                )
            }
        }
    }

    /**
     * 오늘 메인 팝업을 보여줘야 하는지 확인하는 함수
     * SharedPreferences에 저장된 팝업 비활성 날짜와 오늘 날짜를 비교
     *
     * @return 오늘이 팝업 비활성 날짜가 아니면 true, 아니면 false
     */
    fun shouldShowDailyPopup(): Boolean {
        // Compares only the day of the month, so a disable stored on the 14th also hides the popup
        // on the 14th of the next month. The default of -1 never matches, and a parse failure
        // returns false.
        val df: DateFormat = SimpleDateFormat("dd")

        try {
            // 오늘 날짜의 '일' 부분 가져오기
            val todayDay = df.format(Date()).toInt()

            if (requireContext().getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE)
                    .getInt("dayOfPopupDisable", -1) != todayDay
            ) {
                return true
            }
        } catch (e: NumberFormatException) {
        }
        return false
    }

    /**
     * 모든 Fragment를 제거하고 홈 화면으로 이동
     */
    fun popAllFragments() {
        // The count is read once and popFragment runs once per entry. The last pop, when
        // fragmentCount reaches 0, may itself start a page-1 load (see popFragment).
        val fm = childFragmentManager
        for (i in fm.backStackEntryCount - 1 downTo 0) {
            popFragment()
        }

        val binding = getBinding()
        binding.clRecommendContent.isVisible = true
        resumeHintAnimation()
        binding.flRecommendFragmentContainer.isVisible = false
    }

    fun setPendingRequest(pendingRequest: Boolean) {
        this.pendingRequest = pendingRequest
    }

    /**
     * A null location stores "" for both coordinates; no request is made.
     */
    fun updateCurrentLocation(location: Location?) {
        currentLocation = location
        latitude = currentLocation?.latitude?.toString() ?: ""
        longitude = currentLocation?.longitude?.toString() ?: ""
    }

    /**
     * The top page is found by the tag fragmentCount - 1, matching how showFragment tags pages.
     */
    fun getTopChildFragment(): Fragment? {
        if (!isAdded) {
            return null
        }
        if (childFragmentManager.backStackEntryCount > 0) {
            return childFragmentManager.findFragmentByTag((fragmentCount - 1).toString())
        }
        return null
    }

    override fun onAddressSelected(address: SelectedDistrictData) {
        // 주소 선택 완료
        isAddressSelected = true
        // Marks the address as chosen, so later paging and location refreshes send it as the
        // region, and passes its name to saveAddressInDB before a fresh page-1 load.
        selectedAddress = address
        saveAddressInDB(address.name)
        pageCount = 1
        session = ""

        // 광고 다시 불러오기
        reloadAds()

        // 지역명을 기반으로 데이터 요청
        val token: String = DiningSession.getInstance(requireContext()).getTOKEN()
        // isAddressSelected was just set, so the region is always the stripped selected address
        // here.
        requestRecommendHome(
            token, latitude, longitude,
            if (isAddressSelected)
                SearchUtils.stripAddressPrefix(selectedAddress)
            else if (keyword == "") "" else keyword, pageCount, session, true
        )
    }

    override fun onRecentAddressDeleted(keyword: String) {
        deleteRecentAddresstInDB(keyword)
    }

    override fun onAddressCleared() {
        clearRecentAddressInDB()
    }

    fun resumeHintAnimation() {
        // Posting runs the runnable at once, which starts the first hint transition, and the
        // runnable then repeats every interval.
        if (!hintPaused && hintStarted) {
            hintPaused = true
            hintRunnable?.let { handler.post(it) }
        }
    }

    fun pauseHintAnimation() {
        // Removing the callback stops future ticks; an animation already running still finishes.
        if (hintPaused && hintStarted) {
            hintPaused = false
            hintRunnable?.let { handler.removeCallbacks(it) }
        }
    }

    override fun onPageChanged(position: Int, page: Int) {
        // Guards calls that arrive before init has created the adapter.
        if (!::recommendAdapter.isInitialized) {
            return
        }

        // Positions outside the list are ignored; rows that are not curations are only logged.
        if (position >= 0 && position < recommendAdapter.items.size) {
            val data = recommendAdapter.items.get(position)
            if (data.type == "full_curation" ||
                data.type == "half_curation"
            ) {
                val curationData = data.data as RecommendCurationData

                // See more 클릭 로그
                val clone: DiningLog = diningLog.clone()
                // The see-more click data is written on a clone and uses mainFragment's location,
                // not the coordinates stored here.
                clone.setFoodRankingSearchClick(
                    mainFragment.currentLocation?.latitude?.toString() ?: "",
                    mainFragment.currentLocation?.longitude?.toString() ?: "",
                    curationData.title,
                    page,
                    keyword,
                    diningLog.logId,
                    diningLog.logType,
                    diningLog.enterDate
                )

                // 검색 페이지로 이동
                searchKeyword(
                    "$keyword " + curationData.title
                )
            } else {
                ULog.e("RecommendFragment_onSeeMoreLayoutClicked", "data.type=" + data.type)
            }
        }
    }

    override fun onPopupClose() {
        ULog.d("RecommendFragment_onPopupClose", "popup is closed")
    }

    /** A later location fix only updates the coordinates sent with the next request. */
    fun updateCoordinates(location: Location?) {
        currentLocation = location
        latitude = location?.latitude?.toString() ?: ""
        longitude = location?.longitude?.toString() ?: ""
    }

    /** 위치정보를 갱신하고 추천 데이터를 다시 요청하는 함수*/
    fun refreshLocation(lastKnownLocation: Location?) {
        ULog.d("Recommend_Fragment_UpdateLatLng", lastKnownLocation.toString())

        currentLocation = lastKnownLocation
        latitude = currentLocation?.latitude?.toString() ?: ""
        longitude = currentLocation?.longitude?.toString() ?: ""
        if (isAdded) {
            // With a deep link pending, the flag is cleared and no home request is made; onResume
            // handles the deep link itself.
            if (this.mainFragment.hasDeepLink) {
                // 딥링크 처리
                this.mainFragment.hasDeepLink = false
                return
            } else {
                // After the first load, or while pages are open, it keeps the current pageCount
                // and only resets the session. The request is sent only if fragmentCount is 0 at
                // that moment.
                if (!initialLoad || fragmentCount != 0) {
                    session = ""
                    val token = DiningSession.getInstance(requireContext()).getTOKEN()
                    requestRecommendHome(
                        token,
                        latitude,
                        longitude,
                        if (isAddressSelected)
                            SearchUtils.stripAddressPrefix(selectedAddress)
                        else if (keyword == "") "" else keyword,
                        pageCount,
                        session,
                        true
                    )
                } else {
                    // First load: page 1, plus the daily popup ad if it was not disabled today.
                    pageCount = 1
                    session = ""

                    // 지역명을 기반으로 데이터 요청
                    val token: String = DiningSession.getInstance(requireContext()).getTOKEN()
                    requestRecommendHome(
                        token,
                        latitude,
                        longitude,
                        if (isAddressSelected)
                            SearchUtils.stripAddressPrefix(selectedAddress)
                        else if (keyword == "") "" else keyword,
                        pageCount,
                        session,
                        true
                    )

                    if (shouldShowDailyPopup()) {
                        requestMainPopupAd(CommonCodes.gStrUserVUID, latitude, longitude, commonAPI.AD_INVEN_MAIN_POPUP)
                    }
                }
            }
        }
    }

    fun popFragment() {
        // With no pages open it only runs the home-restore block below.
        if (fragmentCount > 0) {
            val onTopFragment =
                childFragmentManager.findFragmentById(R.id.mainFragmentContainer)

            if (onTopFragment != null) {
                if (onTopFragment is ShopProfileFragment) {
                    try {
                        // popBackStackImmediate throws IllegalStateException after the state is
                        // saved; the method then returns without changing fragmentCount.
                        childFragmentManager.popBackStackImmediate()
                    } catch (e: IllegalStateException) {
                        return
                    }

                    // After popping, the fragment that still holds the old top tag is removed
                    // explicitly and the count goes down by one.
                    val f = childFragmentManager.findFragmentByTag((fragmentCount - 1).toString())
                    if (f != null) {
                        childFragmentManager.beginTransaction().remove(f).commit()
                    }
                    fragmentCount--
                } else {
                    // Leaving a total search page records "list" and its query; both go into
                    // diningLog.setHome on the next page-1 request.
                    if (onTopFragment is TotalSearchKtFragment) {
                        filterType = "list"
                        region = onTopFragment.query
                    }
                    childFragmentManager.popBackStackImmediate()
                    val f = childFragmentManager.findFragmentByTag((fragmentCount - 1).toString())
                    if (f != null) {
                        childFragmentManager.beginTransaction().remove(f).commit()
                    }
                    fragmentCount--
                }
            }

            // After the pop, a total-search container now on top has its own top page checked so
            // its navigation state, tab bar or ban check is updated.
            val onTopChildFragment = getTopChildFragment()
            if (onTopChildFragment is TotalSearchKtBaseFragment) {
                val fragmentOnKTTab = onTopChildFragment.getTopFragment()
                if (fragmentOnKTTab is TotalSearchKtListFragment) {
                    NavigationState.setScreen(9)
                } else if (fragmentOnKTTab is TotalSearchKtMapFragment) {
                    mainFragment.showTabLayout()
                } else if (fragmentOnKTTab is ShopProfileFragment) {
                    fragmentOnKTTab.checkBanUserExist()
                }
            }
        }

        // Back at home the list is shown again. If the first data never loaded and no deep-link
        // reload is pending, page 1 is requested now; otherwise the AdViews paused by showFragment
        // resume.
        if (fragmentCount == 0) {
            NavigationState.setScreen(0)

            val binding = getBinding()
            resumeHintAnimation()
            binding.clRecommendContent.isVisible = true
            binding.flRecommendFragmentContainer.isVisible = false

            if (initialLoad && !needsReload) {
                pageCount = 1
                session = ""

                val token: String = DiningSession.getInstance(requireContext()).getTOKEN()
                requestRecommendHome(token, latitude, longitude, "", pageCount, session, true)

                if (shouldShowDailyPopup()) {
                    requestMainPopupAd(CommonCodes.gStrUserVUID, latitude, longitude, commonAPI.AD_INVEN_MAIN_POPUP)
                }
            } else {
                for (adView in adViews) {
                    adView?.resume()
                }
            }
        } else {
            // A shop profile that comes back to the top rechecks its ban state.
            val f =
                childFragmentManager.findFragmentByTag((fragmentCount - 1).toString())
            if (f is ShopProfileFragment) {
                f.checkBanUserExist()
            }
        }
    }

    /* ===== 라이프사이클 메서드 ===== */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code onClick uses to start UserIntroActivity.
        if (isAdded && requestCode == CommonCodes.RESULT_CODE_LOGIN) {
            ULog.d(
                "RecommendFragment_onActivityResult",
                "requestCode is RESULT_CODE_LOGIN"
            )
            // With the main page at depth 0 the feed reloads right away; otherwise pendingRequest
            // defers the reload to setUserVisibleHint.
            if (resultCode == Activity.RESULT_OK) {
                if (mainFragment.currentFragmentDepth == 0) {
                    pageCount = 1
                    session = ""
                    val token =
                        DiningSession.getInstance(requireContext()).getTOKEN()
                    reloadAds()
                    requestRecommendHome(
                        token,
                        latitude,
                        longitude,
                        "",
                        pageCount,
                        session,
                        true
                    )
                    requestHomeAlarmCount(token)
                    return
                }
                setPendingRequest(true)
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks are handled only when mainFragment.isThrottleClick() returns true and the view is
        // not null.
        if (mainFragment.isThrottleClick() && v != null) {
            when (v.id) {
                R.id.view_7f0a0064 -> requireActivity().onBackPressed()
                R.id.clRecommendHeaderSearchContainer -> {
                    val searchContainer = recommendAdapter.headerViewHolder.binding.searchContainer
                    val location = IntArray(2)
                    searchContainer.getLocationOnScreen(location)
                    // Stores the header search box's top on screen minus 88, and tabState, on
                    // mainFragment before opening total search expanded from the header.
                    mainFragment.searchBarTop = location[1] - 88
                    mainFragment.isFromRecommend = true
                    mainFragment.tabState = true
                    val totalSearchKtFragment = TotalSearchKtFragment()
                    totalSearchKtFragment.setExpandFromHeader(true)
                    vibrator.requestVibrate(mContext)
                    showFragment(TotalSearchKtBaseFragment(totalSearchKtFragment))
                }
                R.id.clRecommendSearchBar2 -> {
                    val totalSearchKtFragment = TotalSearchKtFragment()
                    // The pinned bar opens total search with a fixed searchBarTop of 6 instead of
                    // a measured position.
                    mainFragment.searchBarTop = 6
                    mainFragment.isFromRecommend = true
                    totalSearchKtFragment.setOpenFromSearchBar(true)
                    vibrator.requestVibrate(mContext)
                    showFragment(TotalSearchKtBaseFragment(totalSearchKtFragment))
                }
                R.id.lets_go_setting_layout -> {
                    // Opens GPS settings if GPS is off, otherwise permission settings if
                    // permission is missing; when both are fine, nothing happens.
                    if (!locationManager.checkGpsEnable(requireContext())) {
                        startGpsSettingIntent()
                    } else if (!getLocationManager().checkLocationPermission(requireActivity())) {
                        startLocationPermissionSettingIntent()
                    }
                }
                // Close buttons set a slot in sectionExpanded (0 login, 1 personal curation, 2
                // location), which keeps that banner out of page-1 builds for the life of this
                // fragment, and turn off includeTop because index 1 no longer holds a banner.
                R.id.loc_info_close_btn -> {
                    sectionExpanded[2] = true
                    recommendItemDecoration.includeTop = false
                    recommendAdapter.removeLocationBanner()
                }
                // The location banner's "never see again" stores false only while GPS is off or
                // permission is missing; otherwise the click does nothing.
                R.id.loc_info_never_see_again_view -> {
                    if (!locationManager.checkGpsEnable(requireContext())) {
                        recommendItemDecoration.includeTop = false
                        removeLocationBanner(false)
                        recommendAdapter.removeLocationBanner()
                    } else if (!getLocationManager().checkLocationPermission(requireActivity())) {
                        recommendItemDecoration.includeTop = false
                        removeLocationBanner(false)
                        recommendAdapter.removeLocationBanner()
                    }
                }
                R.id.loginBtn -> {
                    val intent = Intent(requireContext(), UserIntroActivity::class.java)
                    intent.putExtra("pre_page", "recommend")
                    // Started through the activity with RESULT_CODE_LOGIN, the code
                    // onActivityResult checks.
                    requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN)
                }
                R.id.loginCloseBtn -> {
                    sectionExpanded[0] = true
                    recommendItemDecoration.includeTop = false
                    recommendAdapter.removeLoginBanner()
                }
                // "Never see again" stores false in preferences, so the banner stays off across
                // launches, unlike the close button.
                R.id.loginNeverSeeAgainView -> {
                    recommendItemDecoration.includeTop = false
                    removeLoginBanner(false)
                    recommendAdapter.removeLoginBanner()
                }
                R.id.no_personal_curation_close_btn -> {
                    sectionExpanded[1] = true
                    recommendItemDecoration.includeTop = false
                    recommendAdapter.removeNoPersonalBanner()
                }
                R.id.neverSeeAgainView -> {
                    recommendItemDecoration.includeTop = false
                    removeNoPersonalBanner(false)
                    recommendAdapter.removeNoPersonalBanner()
                }
                R.id.tvRecommendHeaderUserNameView -> {
                    // The adapter records the header's area when it binds the header. The literal
                    // string "null" is replaced by the default region "서울" before searching.
                    val regionName = recommendAdapter.headerTitle
                    if (!regionName.isNullOrEmpty()) {
                        searchKeyword(if (regionName == "null") "서울" else regionName)
                    }
                }
                R.id.tvRecommendHearLocationChange, R.id.btnRecommendSearchBar2 -> showAddressSelector()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Points the companion's recommendFragment at this instance, so getInstance returns it
        // from now on.
        recommendFragment = this
        val mainFragment = this.mainFragment
        if (mainFragment != null) {
            // Registers the tab-reselect callback on mainFragment; if mainFragment is null, only
            // an error is logged.
            mainFragment.setRecommendReselectedListener(mainTabListener)
            return
        }
        ULog.e("MainFragment", "MainFragment is null, cannot set listener.")
    }

    /**
     * View 생성 함수 - ViewBinding 초기화 및 초기 설정
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before init, which uses getBinding() to wire listeners and the
        // RecyclerView.
        _binding = FragmentRecommendBinding.inflate(inflater, container, false)

        val sp = this@RecommendFragment.requireContext()
            .getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE)

        // 초기화 수행
        init()

        // The stored first-launch flag defaults to true. While it is set, this loads from
        // mainFragment's current location, and onResume skips its location work when the activity
        // intent has no data.
        if (sp.getBoolean("zenrarix_first_launch", true))
            refreshLocation(mainFragment.currentLocation)

        // Tells mainFragment that this page's view has been built.
        mainFragment.isRecommendCreated = true
        return getBinding().root
    }

    override fun onDestroy() {
        // Destroyed AdViews remain in their slots until reloadAds replaces them.
        for (adView in adViews) {
            adView?.destroy()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        ULog.d("RecommendFragment_onDestroyView", "onDestroyView() is called")
        for (adView in adViews) {
            adView?.destroy()
        }
        super.onDestroyView()
        // Cleared after super so that nothing uses the binding once the view is gone.
        _binding = null
    }

    override fun onFailResult(networkData: NetworkData?) {
        ULog.d("RecommendFragment_onFailResult", "onFailResult() is called")

        // 파이어베이스 분석용 로그
        try {
            FAManager.sendApiEvent(requireContext(), "recommendf")
        } catch (_: IllegalStateException) {
            ULog.d("RecommendFragment_onFailResult", "Fragment not attacehd to a context")
        }

        // Clearing loading lets the scroll listener try the same page again.
        loading = false

        // Failures of the badge and popup requests stay silent; any other failure, or a null
        // result, shows the error toast and closes the spinner.
        if (networkData == null ||
            networkData.mRequestCode != CommonCodes.NETWORK_CODE_HOME_ALERT_BADGE &&
            networkData.mRequestCode != CommonCodes.NETWORK_CODE_NATIVE_AD_MAINPOPUP
        ) {
            showErrorToastMessage()
            dismissProgress()
        }
    }

    override fun onPause() {
        // AdViews are paused before super.onPause and resumed in onResume.
        for (adView in adViews) {
            adView?.pause()
        }

        super.onPause()
        pauseHintAnimation()
    }

    override fun onResult(networkData: NetworkData?) {
        ULog.d("RecommendFragment_onResult", "onResult() is called")
    }

    override fun onResume() {
        super.onResume()
        ULog.d("RecommendFragment_onResume", "onResume() is called")
        for (adView in adViews) {
            adView?.resume()
        }

        // 알림 개수 확인
        if (initialLoad) {
            val token: String = DiningSession.getInstance(requireContext()).getTOKEN()
            requestHomeAlarmCount(token)
        }

        val sp = requireContext().getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE)
        val isFirst = sp.getBoolean("zenrarix_first_launch", true)
        val activity: Activity? = this.getActivity()
        val uri: Uri? = activity?.getIntent()?.data
        // handleDeepLink leaves mainFragment.hasDeepLink set; the next refreshLocation call clears
        // it and returns without a request, and location updates are stopped here.
        if (this.mainFragment.hasDeepLink) {
            handleDeepLink(deepLinkParams)
            this.mainFragment.locationTracker.stopLocationUpdates()
        } else if (isFirst && uri == null) {
            // 처음 앱을 실행한 경우 - onCreateView에서 처리함
        } else {
            // 위치서비스가 켜져있는 경우
            if (locationManager.checkGpsEnable(requireContext())) {
                // With GPS on, a last known fix is used only when location permission is missing.
                // Otherwise, when permission is granted or there is no last fix, live updates are
                // started with refreshingLocation set.
                if (!getLocationManager().checkLocationPermission(requireActivity()) && mainFragment.locationTracker.lastLocation != null) {
                    refreshLocation(this.mainFragment.locationTracker.lastLocation)
                } else {
                    mainFragment.refreshingLocation = true
                    mainFragment.locationTracker.startLocationUpdates()
                }
            } else
            // 위치서비스가 꺼져있는 경우
            {
                mainFragment.locationTracker.stopLocationUpdates()
            }
        }

        resumeHintAnimation()
    }

    override fun onStop() {
        super.onStop()
        pauseHintAnimation()
    }

    /**
     * API 요청 성공 시 호출되는 콜백
     *
     * @param networkData 네트워크 응답 데이터
     */
    override fun onSuccessResult(networkData: NetworkData?) {
        // 네트워크 응답이 없으면 종료
        if (networkData == null) {
            return
        }

        val jsonObject: JSONObject
        try {
            // Unparseable answers are treated like failures: an error toast except for badge and
            // popup requests, and loading is cleared.
            jsonObject = JSONObject(networkData.mMessage)
        } catch (e: JSONException) {
            ULog.e("RecommendFragment_onSuccessResult", "{message=" + networkData.mMessage +
                    ", requestCode=" + networkData.mRequestCode + "}")

            if (networkData.mRequestCode != CommonCodes.NETWORK_CODE_HOME_ALERT_BADGE &&
                networkData.mRequestCode != CommonCodes.NETWORK_CODE_NATIVE_AD_MAINPOPUP
            ) {
                showErrorToastMessage()
                dismissProgress()
            }
            loading = false
            return
        }

        // Fragment가 추가되지 않은 상태면 종료
        if (!isAdded) {
            return
        }

        when (networkData.mRequestCode) {
            CommonCodes.NETWORK_CODE_RECOMMEND_DISTRICT -> {
                // 추천지역 행정구 응답 처리
                val availableAddressList = jsonParserUtil.getDistrictData(jsonObject)
                mainFragment.district.addAll(availableAddressList)
                showAddressSelector()
            }

            CommonCodes.NETWORK_CODE_RECOMMEND_LOCATION -> {
                // 추천지역 응답 처리
                val region = jsonParserUtil.getRecommendRegionString(jsonObject)
                if (region.isNotEmpty()) {
                    selectedAddress = SelectedDistrictData(region)
                    pageCount = 1
                    session = ""

                    val token: String =
                        DiningSession.getInstance(requireContext()).getTOKEN()
                    requestRecommendHome(
                        token,
                        latitude,
                        longitude,
                        if (isAddressSelected)
                            SearchUtils.stripAddressPrefix(
                                selectedAddress
                            )
                        else if (keyword == "") "" else keyword,
                        pageCount,
                        session,
                        true
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.recom_division_diff,
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissProgress()
                }
            }

            CommonCodes.NETWORK_CODE_NATIVE_AD_MAINPOPUP -> {
                // 메인 팝업 광고 응답 처리
                val pref = requireContext()
                    .getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE)
                // Reads "isFirstLaunch", a key distinct from the "zenrarix_first_launch" flag; it
                // defaults to true, so the popup appears only once false has been stored. Only the
                // first ad of the list is shown.
                val isFirst = pref.getBoolean("isFirstLaunch", true)

                // 첫 실행이 아닌 경우에만 팝업 표시
                if (!isFirst) {
                    val adLogList = jsonParserUtil.getNativePopupADList(jsonObject)

                    if (adLogList.isNotEmpty()) {
                        val dialog = EventPopupDialog(
                            requireContext(),
                            adLogList[0],
                            mainFragment,
                            this
                        )
                        dialog.show()
                    }
                }
            }

            CommonCodes.NETWORK_CODE_HOME_ALERT_BADGE -> {
                // 알림 개수 응답 처리
                val resultCode = jsonParserUtil.getInt(
                    jsonObject,
                    "result_code"
                )

                // 로그인 상태인 경우 알림 개수 표시
                if (resultCode >= 100 && DiningSession.getInstance(requireContext()).iS_LOGIN) {
                    val resultData = jsonParserUtil.getJsonObject(
                        jsonObject,
                        "result_data"
                    )
                    if (resultData != null) {
                        val count = jsonParserUtil.getInt(resultData, "count")
                        val feedCount = jsonParserUtil.getInt(
                            resultData,
                            "feed_count"
                        )

                        if (feedCount > 0) {
                            mainFragment.badgeListener.onSetBadgeCount(count, feedCount)
                        } else {
                            mainFragment.badgeListener.onSetBadgeCount(count, -1)
                        }
                    }
                }
            }

            CommonCodes.NETWORK_CODE_RECOMMEND_HOME -> {

                // The answer is parsed as a first page when pageCount + extraPage is 1.
                val dataList = jsonParserUtil.getRecommendDataList(
                    jsonObject,
                    (pageCount + extraPage) == 1,
                    recommendList
                )

                ULog.d("RecommendFragment_onSuccessResult", dataList.toString())

                // session 필드 있으면 저장해 두고 서버에 요청할 때 넘김
                val resultData = jsonParserUtil.getJsonObject(jsonObject, "result_data")
                // A null "session" keeps the previous value rather than clearing it.
                if (resultData != null) {
                    if (!resultData.isNull("session")) {
                        session = jsonParserUtil.getString(resultData, "session")
                    }
                }

                // 빈 데이터 처리
                if (dataList.isEmpty()) {
                    dismissProgress()
                }

                // 딥링크 요청 결과 처리
                if (needsReload) {
                    needsReload = false

                    // A deep-link answer that is empty, or only a header on page 1, is replaced by
                    // a region-less page-1 request; otherwise the header will be scrolled into
                    // place after the update.
                    val shouldReload = dataList.isEmpty() || (
                            pageCount == 1 && dataList.size == 1)

                    if (shouldReload) {
                        shouldScrollToTop = false
                        pageCount = 1
                        val token: String = DiningSession.getInstance(requireContext()).getTOKEN()
                        requestRecommendHome(token, latitude, longitude, "", pageCount)
                        return
                    } else {
                        shouldScrollToTop = true
                    }
                }

                // 마지막 페이지 처리
                if (pageCount != 1 && dataList.isEmpty()) {
                    maxPage = pageCount
                    recommendAdapter.removeLoadingItem()
                    showLastTopicToast()
                    return
                }

                // An empty first page is an error; loading is cleared so a retry is possible.
                if (dataList.isEmpty()) {
                    loading = false
                    showErrorToastMessage()
                    return
                }

                // 헤더 정보 업데이트
                val headerData = dataList[0].data
                // The header's region becomes keyword, which is sent as the region when no address
                // is selected, and it also feeds the keyword sentence built by showHeaderKeywords.
                if (headerData is RecommendHeaderData) {
                    keyword = headerData.regionMainKeyword
                    getBinding().tvRecommendMainKeyword2.text = headerData.regionMainKeyword

                    showHeaderKeywords(headerData.regionMainKeyword, headerData.regionKeywords.joinToString(","))
                    headerData.generatedMainKeywordText = headerKeywordsText

                    val areaData = mainFragment.areaCache
                    // mainFragment.areaCache is reused when it names the same region with a
                    // non-empty type; otherwise the type is looked up through
                    // AreaDaoWrapper.getAreaTypeSync.
                    if (areaData.regionName == headerData.regionMainKeyword
                        && areaData.areaType != ""
                    ) {
                        headerData.areaType = areaData.areaType
                    } else {
                        headerData.areaType = AreaDaoWrapper.getAreaTypeSync(
                            areaDao, headerData.regionMainKeyword)
                    }

                    // Room 데이터베이스에 지역명 저장
                    if (headerData.regionMainKeyword.isNotEmpty() &&
                        headerData.regionMainKeyword != "null"
                    ) {
                        CoroutineScope(Dispatchers.IO).launch {
                            AreaDatabase.getInstance(mContext)
                                .areaDao()
                                .insertOrUpdate(
                                    AreaEntity(
                                        areaName = headerData.regionMainKeyword,
                                        visitDate = System.currentTimeMillis()
                                    )
                                )
                        }
                    }

                    // MainFragment에 지역 정보 저장
                    mainFragment.areaKeyword = headerData
                    mainFragment.areaCache = AreaCache(
                        headerData.regionMainKeyword,
                        headerData.areaType
                    )
                }

                // 헤더만 있는 경우 (추천 맛집 부족)
                if (pageCount == 1 && dataList.size == 1) {
                    val firstItem = dataList[0].data
                    if (firstItem is RecommendHeaderData) {
                        selectedAddressName = firstItem.regionMainKeyword
                        if (!isAddressSelected) {
                            selectedAddress = firstItem.fullLocationData.clone()
                        }
                    }

                    pendingFontToast = true

                    pageCount = 1
                    session = ""

                    // 상위 행정지역 가져오기
                    selectedAddress = SearchUtils.truncateToFirstWord(selectedAddress)
                    retryCount++

                    if (retryCount < 3) {
                        // 3회 미만: 상위 행정지역으로 재시도
                        if (selectedAddress.name.isEmpty()) {
                            selectedAddress = SelectedDistrictData("서울")
                        }
                        val token: String =
                            DiningSession.getInstance(requireContext()).getTOKEN()
                        requestRecommendHome(
                            token, latitude, longitude,
                            SearchUtils.stripAddressPrefix(selectedAddress), pageCount,
                            session, false
                        )
                        return
                    } else if (retryCount == 3) {
                        // 3회: 서울로 재시도
                        selectedAddress = SelectedDistrictData("서울")
                        val token: String =
                            DiningSession.getInstance(requireContext()).getTOKEN()
                        requestRecommendHome(
                            token, latitude, longitude,
                            SearchUtils.stripAddressPrefix(selectedAddress), pageCount,
                            session, false
                        )
                        return
                    } else {
                        // 4회 이상: 오류 메시지 표시
                        loading = false
                        dismissProgress()
                        showErrorToastMessage()
                        return
                    }
                }

                // 추천 로그 전송
                if (dataList.isEmpty()) {
                    diningLog.sendRecomLogData("")
                } else {
                    // The recommendation log carries the header's region, or "" when the first row
                    // is not a header.
                    val firstData = dataList[0].data
                    if (firstData is RecommendHeaderData) {
                        diningLog.sendRecomLogData(firstData.regionMainKeyword)
                    } else {
                        diningLog.sendRecomLogData("")
                    }
                }

                // A page with content lifts the last-page limit and ends any fallback chain.
                maxPage = Int.MAX_VALUE
                retryCount = 0

                if (pageCount == 1) {
                    var hasLocationBanner = false

                    // 로그인 배너 추가
                    if (dataList.size > 1 && dataList[1].type != "tab" &&
                        !DiningSession.getInstance(requireContext()).iS_LOGIN &&
                        isLoginBannerEnabled() &&
                        !sectionExpanded[0]
                    ) {
                        dataList.add(1, RecommendData("banner_login", Any()))
                        hasLocationBanner = true
                    }

                    // 위치정보 배너 추가
                    if (isLocationBannerEnabled() &&
                        !isAddressSelected &&
                        !sectionExpanded[2] &&
                        (!locationManager.checkGpsEnable(requireContext()) ||
                                !getLocationManager().checkLocationPermission(requireActivity()))
                    ) {

                        if (!hasLocationBanner) {
                            // 로그인 배너가 없으면 위치정보 배너 표시
                            dataList.add(1, RecommendData("banner_location_info", Any()))
                            hasLocationBanner = true
                        } else {
                            // 로그인 배너가 있으면 50% 확률로 위치정보 배너로 교체
                            if (Random.nextInt(0, 2) == 1) {
                                dataList.removeAt(1)
                                dataList.add(1, RecommendData("banner_location_info", Any()))
                            }
                        }
                    }

                    // 헤더 데이터에서 주소 정보 추출
                    val firstData = dataList[0].data
                    if (firstData is RecommendHeaderData) {
                        selectedAddressName = firstData.regionMainKeyword
                        if (!isAddressSelected) {
                            selectedAddress = firstData.fullLocationData.clone()
                        }
                    }

                    // 큐레이션 4개 다음 위치에 광고 배치
                    var curationCount = 0
                    var adIndex = -1
                    for (i in dataList.indices) {
                        when (dataList[i].type) {
                            "full_curation",
                            "tab",
                            "half_curation",
                            "merge_curation" -> {
                                if (curationCount >= 4) {
                                    adIndex = i
                                    break
                                }
                                curationCount++
                            }
                        }
                    }
                    if (adIndex in dataList.indices) {
                        // The data 0 is the adViews slot that the adapter binds and that
                        // RecommendAdListener(0) updates.
                        dataList.add(
                            adIndex,
                            RecommendData(
                                "google_admob",
                                0
                            )
                        )
                    }

                    // 데코레이션 설정 및 어댑터 업데이트
                    recommendItemDecoration.includeTop = hasLocationBanner
                    recommendAdapter.update(dataList)

                    // 스크롤 처리
                    if (shouldScrollToTop) {
                        shouldScrollToTop = false
                        val viewHolder = getBinding().rvRecommend.findViewHolderForAdapterPosition(0)
                        if (viewHolder is RecommendHeaderHolder) {
                            viewHolder.updateLineVisibility()
                        }

                        val lm = getBinding().rvRecommend.layoutManager as LinearLayoutManagerAccurateOffset
                        lm.scrollToPositionWithOffset(0, headerScrollOffset)

                        getBinding().rvRecommend.post {
                            getBinding().clRecommendSearchBar2.isVisible = true
                            headerVisible = true
                            getBinding().clRecommendSearchContainer2.isVisible = true
                            getBinding().clRecommendAddress2.isVisible = false
                            getBinding().ivRecommendSearchIcon2.isVisible = false
                        }
                    }

                    // After a deep-link request skipNextScroll is still set, so this call only
                    // clears it and the offset above remains; otherwise the list jumps to the top.
                    scrollToTop(false)
                    setHeaderMessage()
                } else {
                    // 기존 데이터에 추가
                    recommendAdapter.addAll(dataList)
                }

                // 페이지 및 상태 업데이트
                pageCount += (extraPage + 1)
                extraPage = 0
                recommendList.clear()
                // From now on popFragment and setUserVisibleHint stop starting their own first
                // loads.
                initialLoad = false
                loading = false
                dismissProgress()

                // 상태에 따른 추가 작업
                when {
                    // A refresh sent region "" and so drops the chosen address; any pending
                    // fallback toast is discarded.
                    refreshing -> {
                        showGpsUpdatedToast()
                        isAddressSelected = false
                        refreshing = false
                        pendingFontToast = false
                        isRegionSet = false
                    }

                    pendingFontToast -> {
                        // The fallback toast appears only when the request that succeeded carried
                        // a region, as recorded by isRegionSet in requestRecommendHome.
                        if (isRegionSet) {
                            showFontScaleToast()
                            pendingFontToast = false
                        } else {
                            isRegionSet = false
                        }
                    }
                }

                // 파이어베이스 분석용 로그
                try {
                    FAManager.sendApiEvent(requireContext(), "recommend")
                } catch (_: IllegalStateException) {
                    ULog.d("RecommendFragment_onSuccessResult", "Fragment not attacehd to a context")
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the placeholder once the view exists; later page-1 updates set it again.
        setHeaderMessage()
    }

    override fun onShopSelected(restaurantItem: RecommendRestaurantData, position: Int, topicTitle: String) {
        // Throttled taps are ignored; the profile page opens through mainFragment, not this
        // fragment's child stack.
        if (!mainFragment.isThrottleClick()) {
            return
        }
        showProgress("")
        // The profile click is written on a clone, which the profile page then receives.
        val clone: DiningLog = diningLog.clone()
        clone.setFoodRankingProfileClick(
            mainFragment.currentLocation?.latitude?.toString() ?: "",
            mainFragment.currentLocation?.longitude?.toString() ?: "",
            topicTitle,
            position,
            keyword,
            diningLog.logId,
            diningLog.logType,
            diningLog.enterDate
        )
        val args = Bundle()
        args.putString("v_rid", restaurantItem.vRid)
        args.putString("ref_log_id", "")
        val shopProfileFragment = ShopProfileFragment()
        shopProfileFragment.arguments = args
        shopProfileFragment.diningLog = clone
        mainFragment.navigatePageTo(shopProfileFragment)
    }

    fun requestHomeAlarmCount(pToken: String) {
        // The token is masked in the log.
        ULog.d("RecommendFragment_sendHomeAlarmCount", "{pToken=***}")
        commonAPI.sendHome_AlarmCount(pToken)
    }

    fun requestMainPopupAd(pVUid: String = "", pLat: String = "", pLng: String = "", pInven: String = "") {
        ULog.d(
            "RecommendFragment_sendMainPopupNativeAD",
            "{pVUid=$pVUid, pLat=$pLat, pLng=$pLng, pInven=$pInven}"
        )
        commonAPI.sendMainPopupNativeAD(pVUid, pLat, pLng, pInven, HashMap())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        ULog.d("RecommendFragment_setUserVisibleHint", "isVisibleToUser=$isVisibleToUser")
        // Reports a screen view for home, or for the top child page when one is open.
        if (isAdded && isVisibleToUser) {
            if (fragmentCount == 0) {
                FAManager.sendScreenViewEvent(requireContext(), "recommend")
            } else {
                sendTopFragmentScreenViewEvent(getTopChildFragment())
            }

            // 로그인 후 보류된 새로고침 처리
            if (pendingRequest) {
                showProgress("")
                if (fragmentCount > 0) {
                    popAllFragments()
                }
                pendingRequest = false
                pageCount = 1
                session = ""
                reloadAds()
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                requestRecommendHome(token, latitude, longitude, "", pageCount, session, true)
                return
            }

            // First load when the page becomes visible with no child pages, plus the daily popup
            // if it was not disabled today.
            if (initialLoad && fragmentCount == 0) {
                pageCount = 1
                session = ""
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                requestRecommendHome(token, latitude, longitude, "", pageCount, session, true)
                if (shouldShowDailyPopup()) {
                    requestMainPopupAd(CommonCodes.gStrUserVUID, latitude, longitude, commonAPI.AD_INVEN_MAIN_POPUP)
                }
            } else {
                // Both branches set the same placeholder.
                if (DiningSession.getInstance(context).iS_LOGIN) {
                    setHeaderMessage()
                    return
                }
                setHeaderMessage()
            }
        }
    }

    /**
     * Records logging and header state, then sends the request only when mainFragment's depth is 0
     * and no child page is open. Otherwise isRegionSet, skipNextScroll and the logs are still
     * updated but no answer will follow.
     */
    fun requestRecommendHome(
        pToken: String,
        pLat: String = "",
        pLng: String = "",
        pRegion: String = "",
        pPage: Int = 1,
        pSession: String = "",
        sendLog: Boolean = true,
        pFromResultFilter: Boolean = false,
        isShowProgress: Boolean = true
    ) {
        ULog.d(
            "RecommendFragment_sendRecommendHome",
            "{pLat=$pLat, pLng=$pLng, pRegion=$pRegion, pPage=$pPage, pSession=$pSession  pFromResultFilter=$pFromResultFilter}"
        )
        // Page-1 requests reset the home log using mainFragment's location rather than pLat and
        // pLng, together with region, selectedIndex and filterType.
        if (pPage == 1) {
            diningLog.setHome(
                mainFragment.currentLocation?.latitude?.toString() ?: "",
                mainFragment.currentLocation?.longitude?.toString() ?: "",
                pRegion,
                region,
                diningLog.lat,
                diningLog.lng,
                selectedIndex,
                diningLog.logId,
                filterType,
                diningLog.enterDate
            )
        }
        // Remembers whether a region was sent, for the fallback toast decision in onSuccessResult.
        isRegionSet = pRegion != ""
        skipNextScroll = pFromResultFilter
        // Result-filter requests scroll the header to headerScrollOffset at once and pin the
        // compact bar after layout, unless a deep-link reload is pending, in which case
        // onSuccessResult does it.
        if (pFromResultFilter && !needsReload) {
            val viewHolder = getBinding().rvRecommend.findViewHolderForAdapterPosition(0)
            if (viewHolder is RecommendHeaderHolder) {
                viewHolder.updateLineVisibility()
            }
            val lm = getBinding().rvRecommend.layoutManager as LinearLayoutManagerAccurateOffset
            lm.scrollToPositionWithOffset(0, headerScrollOffset)
            getBinding().rvRecommend.post {
                getBinding().clRecommendSearchBar2.isVisible = true
                headerVisible = true
                getBinding().clRecommendSearchContainer2.isVisible = true
                getBinding().clRecommendAddress2.isVisible = false
                getBinding().ivRecommendSearchIcon2.isVisible = false
            }
        }
        if (sendLog) {
            diningLog.setRecomLogData(
                pLat, pLng, pRegion, pPage.toString(), pSession,
                diningLog.logId, diningLog.logType, diningLog.enterDate, diningLog.query,
                diningLog.keyword, diningLog.distance, diningLog.addr, diningLog.rect,
                diningLog.lat, diningLog.lng, diningLog.page, diningLog.size,
                diningLog.vRid, diningLog.region, diningLog.session
            )
        }
        // loading is set only when a request really goes out, so a skipped request does not block
        // paging.
        if (mainFragment.currentFragmentDepth == 0 && fragmentCount == 0) {
            if (isShowProgress) {
                showProgress("")
            }
            loading = true
            commonAPI.sendRecommendHome(pToken, pLat, pLng, pRegion, pPage, pSession)
        }
    }

    override fun onKeywordChanged(vRid: String) {

    }

    override fun onDismiss() {

    }

    /**
     * Bound to one adViews slot; on load it pushes that AdView's size to the adapter so the ad row
     * can be resized.
     */
    class RecommendAdListener(
        private val index: Int,
        private val fragment: RecommendFragment
    ) : AdListener() {
        /**
         * A failed load is only logged; nothing retries here.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Code to be executed when an ad request fails.

            ULog.e(
                "RecommendFragment_onAdFailedToLoad",
                "idx=${index}, domain: ${loadAdError.domain}, code=${loadAdError.code}" +
                        ", message=${loadAdError.message}"
            )
        }

        override fun onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            ULog.d(
                "RecommendFragment_onAdLoaded",
                "idx=${index}, adSize=${fragment.adViews[index]?.adSize}"
            )
            super.onAdLoaded()
            // If the adapter has no rows yet, it keeps the size and applies it on the next
            // update().
            fragment.recommendAdapter.updateAdSize(
                index,
                fragment.adViews[index]?.adSize
            )
        }
    }

    companion object {
        const val TAG = "RecommendFragment"

        /**
         * onCreate overwrites it with the instance being created; getInstance creates a new
         * fragment only when it is null.
         */
        var recommendFragment: RecommendFragment? = null

        fun getInstance(): RecommendFragment {
            if (recommendFragment == null) {
                recommendFragment = RecommendFragment()
            }
            return recommendFragment!!
        }

        // 검색 힌트 목록
        val searchHints = listOf(
            "식당의 이름을 입력해보세요",
            "어떤 음식을 찾으시나요?",
            "어디에 있는 맛집을 찾아볼까요?"
        )

        // 애니메이션 시간 간격 (밀리초)
        val HINT_INTERVAL_MS = 3000L
    }
}
