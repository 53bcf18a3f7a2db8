/*
 * Drives a full-screen search screen: typed text switches the list below a SearchView between
 * stored recent searches and server autocomplete suggestions, and a submitted keyword goes to the
 * hosting total-search fragment for the actual search. Recent keyword and restaurant entries live
 * both in RecentSearchDatabase and in an in-memory list that the autocomplete adapter renders, so
 * each add or delete touches both and then re-renders. Text changes run through onQueryTextChange
 * into updateAutoComplete, which either shows the recent list or asks AutoCompleteRepository,
 * whose reply comes back in onSuggestionsReceived. Opening and closing are animated against the
 * home screen's recommend header, whose views are hidden, measured and restored around each
 * transition. The view binding exists only between onCreateView and onDestroyView.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.database.RecentSearchDatabase
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.AnimationManager
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.UIUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.common.util.tracked
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.recommend.RecommendFragment
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtAutoCompleteAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.CustomSearchView
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.repository.AutoCompleteRepository
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import app.binding.RecommendHeaderBinding
import app.binding.TotalSearchBinding3
import decoration.InsetDividerDecoration
import org.json.JSONException
import org.json.JSONObject
import app.search.TotalSearchKtData
import app.search.RecentKeywordSearchData as TotalSearchKtRecentKeywordSearchData
import app.search.RecentRestSearchData as TotalSearchKtRecentRestSearchData
import app.search.RestAutoCompleteData as TotalSearchKtRestAutoCompleteData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Registers itself as the click, query-text and focus listener, so one object receives events from
 * every view wired in init. It is also the autocomplete listener that AutoCompleteRepository
 * reports back to.
 */
class TotalSearchKtFragment : BaseFragment(),
        View.OnClickListener,
        SearchView.OnQueryTextListener,
        View.OnFocusChangeListener,
        AutoCompleteRepository.AutoCompleteListener {

    /**
     * Nullable so it can be dropped in onDestroyView; read it through binding(), which needs a
     * live view.
     */
    private var binding: TotalSearchBinding3? = null

    /**
     * Normalized text the screen is working with. updateAutoComplete sets it to the trimmed input,
     * searchKeyword sets it to the submitted keyword, and onClearQueryClick empties it.
     * onSuggestionsReceived drops replies while it is empty.
     */
    var query: String = ""

    /**
     * Hint strings parsed from search-form responses. Each response appends with addAll, and
     * restoreSearch requests the form again only while this list is empty.
     */
    private val searchHints: ArrayList<String> = ArrayList()

    /**
     * In-memory mirror of the stored recent searches, newest first. It is handed to the adapter
     * whenever the query is empty. The delete handlers remove by the row's position tag, so
     * positions here must match the rendered rows.
     */
    private val recentSearches: ArrayList<TotalSearchKtData> = ArrayList()

    /**
     * Reassigned to the adapter's items list each time searchKeyword submits. copyCurrentItems
     * returns a new ArrayList holding the same elements.
     */
    private var currentItems: ArrayList<TotalSearchKtData> = ArrayList()

    /**
     * Applied to the root layout only at the end of init. Changes after the view exists reach the
     * screen only through applyBackgroundAlpha.
     */
    var backgroundAlpha: Float = 1.0f

    /**
     * Passed to tracked() for each animation started in animateSearchOpen.
     */
    private val animationManager: AnimationManager = AnimationManager(this)

    // onCreateView 에서 초기화
    private lateinit var autoCompleteAdapter: TotalSearchKtAutoCompleteAdapter
    /**
     * True while the search field is considered focused. handleBackPressed uses it to decide
     * whether back only drops focus or is left to the caller.
     */
    private var queryFocused: Boolean = false

    /**
     * Back key pressed inside CustomSearchView. The press is ignored while
     * mainFragment.isThrottleClick() returns false; otherwise focus and the keyboard are dropped.
     */
    private val searchListener: CustomSearchView.OnBackPressedListener =
            object : CustomSearchView.OnBackPressedListener {
                override fun onBackPressed() {
                    if (!mainFragment.isThrottleClick()) return
                    clearSearchFocus()
                }
            }

    /**
     * These helpers are lazy because each needs requireContext(), which throws before the fragment
     * is attached, so the first use must happen while attached. CommonAPI receives this fragment
     * as its callback, so search-form replies arrive in onSuccessResult. The repository likewise
     * reports to onSuggestionsReceived.
     */
    private val commonApi: CommonAPI by lazy { CommonAPI(requireContext(), this) }
    private val jsonParser: JSONParserUtil by lazy { JSONParserUtil(requireContext()) }
    private val diningLog: DiningLog by lazy { DiningLog(requireContext()) }
    private val repository: AutoCompleteRepository by lazy {
        AutoCompleteRepository(requireContext(), this)
    }

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView. This includes
     * animation and handler callbacks that run after the view is gone.
     */
    private fun binding(): TotalSearchBinding3 = binding!!

    /** Set by the home tab before opening: the search grows out of the header or the top bar. */
    private var expandFromHeader: Boolean = false
    private var openFromSearchBar: Boolean = false

    /**
     * Both flags are read once in init and reset there. They must therefore be set before the view
     * is created, and they have no effect afterwards until the next onCreateView.
     */
    fun setExpandFromHeader(value: Boolean) {
        expandFromHeader = value
    }

    fun setOpenFromSearchBar(value: Boolean) {
        openFromSearchBar = value
    }

    // ── 키워드 컨테이너 숨김 상태 ───────────────────────────────────────────────
    private var keywordHidden: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ULog.d("TotalSearchKtFragment_onCreate", "onCreate() is called")
        super.onCreate(savedInstanceState)
        // Makes this object the companion's shared instance, so getOrCreate returns whichever
        // instance the system created most recently.
        instance = this
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        ULog.d("TotalSearchKtFragment_onCreateView", "onCreateView() is called")
        // Created without attaching to the container, since the fragment manager attaches the
        // root. init must run after this assignment because it reads binding() throughout.
        binding = TotalSearchBinding3.inflate(inflater, container, false)
        init()
        return binding().root
    }

    override fun onDestroyView() {
        ULog.d("TotalSearchKtFragment_onDestroyView", "onDestroyView() is called")
        super.onDestroyView()
        // From here on binding() throws, while updateQueryHint and animateSearchOpen test the
        // nullable field first.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ULog.d("TotalSearchKtFragment_onSaveInstanceState", "onSaveInstanceState() is called")
        super.onSaveInstanceState(outState)
    }

    override fun onClick(view: View?) {
        // Each handled row carries its data in view tags set by the adapter. The casts below throw
        // if a tag is missing or has another type. Nothing runs while isThrottleClick() returns
        // false.
        if (mainFragment.isThrottleClick() && view != null) {
            when (view.id) {
                R.id.cl_recent_keyword_item, R.id.tv_recent_keyword -> {
                    val data = view.getTag(R.id.item_data) as TotalSearchKtRecentKeywordSearchData
                    // 위치 태그 형식 확인
                    view.getTag(R.id.item_position) as Int
                    searchKeyword(data.getKeyword())
                }
                R.id.cl_recent_rest_item, R.id.tv_recent_rest_name, R.id.tv_recent_rest_branch -> {
                    val data = view.getTag(R.id.item_data) as TotalSearchKtRecentRestSearchData
                    view.getTag(R.id.item_position) as Int
                    // Opening a recent restaurant also re-saves it, which moves its entry to index
                    // 0 of recentSearches. The adapter is then redrawn with that reordered list.
                    openProfile(data.getVRid())
                    saveRecentRestSearch(data.getRestNm(), data.getBranch(), data.getAddr(), data.getVRid())
                    autoCompleteAdapter.replaceItems(recentSearches, query)
                    return
                }
                R.id.cl_rest_auto_complete_item, R.id.tvRestAutoCompleteRestName,
                R.id.tvRestAutoCompleteAddress -> {
                    val data = view.getTag(R.id.item_all_container) as TotalSearchKtRestAutoCompleteData
                    view.getTag(R.id.tag) as Int
                    // Logs the current query with the restaurant id and the device coordinates.
                    // Coordinates become empty strings when no location is known.
                    diningLog.setAutoCompleteLogData(
                            query,
                            data.getVRid(),
                            mainFragment.currentLocation?.latitude?.toString() ?: "",
                            mainFragment.currentLocation?.longitude?.toString() ?: "",
                    )
                    openProfile(data.getVRid())
                    // Unlike the recent-restaurant branch, the adapter is not redrawn here. The
                    // moved entry appears the next time recentSearches is rendered.
                    saveRecentRestSearch(data.getRestNm(), data.getBranch(), data.getAddr(), data.getVRid())
                    return
                }
                R.id.cl_search_with_query -> {
                    // The keyword comes from the row's own tag rather than from query, so it is
                    // the text that row was built for.
                    val keyword = view.getTag(R.id.total_search_kt_search_query_text_tag) as String
                    view.getTag(R.id.total_search_kt_search_item_position_tag) as Int
                    diningLog.setAutoCompleteLogData(
                            keyword,
                            pLat = mainFragment.currentLocation?.latitude?.toString() ?: "",
                            pLng = mainFragment.currentLocation?.longitude?.toString() ?: "",
                    )
                    searchKeyword(keyword)
                    return
                }
                R.id.iv_recent_keyword_delete -> {
                    val data = view.getTag(R.id.item_data) as TotalSearchKtRecentKeywordSearchData
                    val position = view.getTag(R.id.item_position) as Int
                    // The database deletes by keyword while the memory list removes by row
                    // position. Both refer to the same entry only while the rendered list is
                    // recentSearches.
                    RecentSearchDatabase.getInstance(context).delete(data.getKeyword())
                    recentSearches.removeAt(position)
                    autoCompleteAdapter.replaceItems(recentSearches, query)
                    return
                }
                R.id.iv_recent_rest_delete -> {
                    val data = view.getTag(R.id.item_data) as TotalSearchKtRecentRestSearchData
                    val position = view.getTag(R.id.item_position) as Int
                    // Restaurant rows are deleted by name, branch and address, the same three
                    // fields saveRecentRestSearch stores besides the id and time.
                    RecentSearchDatabase.getInstance(context).delete(data.getRestNm(), data.getBranch(), data.getAddr())
                    recentSearches.removeAt(position)
                    autoCompleteAdapter.replaceItems(recentSearches, query)
                    return
                }
                R.id.iv_total_search_back -> {
                    val baseFragment = mainFragment.getTotalSearchFragment()
                    // When getTotalSearchFragment() returns null the branch falls through and the
                    // click does nothing.
                    if (baseFragment != null) {
                        baseFragment.popBackStack()
                        return
                    }
                }
                R.id.tv_delete_all -> {
                    // 검색어 초기화
                    RecentSearchDatabase.getInstance(context).clear()
                    // The list is redrawn with the SearchView's live text rather than query. The
                    // two can differ by trimming, for example a leading space.
                    val current = binding().searchView.query.toString()
                    recentSearches.clear()
                    autoCompleteAdapter.replaceItems(recentSearches, current)
                    return
                }
                else -> {}
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null && v.id == R.id.searchView) {
            ULog.d("TotalSearchKtFragment_onFocusChange", "hasFocus=$hasFocus")
            // Any pending autocomplete request is cancelled both when focus is gained and when it
            // is lost. Only queryFocused differs between the two branches.
            if (hasFocus) {
                repository.cancelRequest()
                queryFocused = true
                return
            }
            queryFocused = false
            repository.cancelRequest()
        }
    }

    override fun onPause() {
        ULog.d("TotalSearchKtFragment_onPause", "onPause() is called")
        super.onPause()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        ULog.d("TotalSearchKtFragment_onQueryTextChange", "newText='$newText'")
        if (newText == null) return true

        // Swaps the trailing icon and replaces the fragment-wide onClick listener that init set on
        // it. Empty text shows the search button, which submits the live text; any other text
        // shows a clear button.
        if ("" == newText) {
            binding().searchIcon.setImageResource(R.drawable.sr_search_btn)
            binding().searchIcon.setOnClickListener {
                onSearchButtonClick(it)
            }
        } else {
            binding().searchIcon.setImageResource(R.drawable.sr_search_close_selector)
            binding().searchIcon.setOnClickListener {
                onClearQueryClick(it)
            }
        }

        // Trims both ends but puts back one trailing space when the raw text ended with one. For
        // example "  pizza  " becomes "pizza " while "pizza" stays "pizza". A run of spaces alone
        // trims to "" and so returns to the recent list.
        val trimmed = newText.trim()
        val keepSpace = newText.endsWith(" ")

        updateAutoComplete(
            if (keepSpace) "$trimmed " else trimmed,
            newText
        )
        return true
    }

    override fun onQueryTextSubmit(text: String?): Boolean {
        // Null text is consumed without action. Returning true marks the submit as handled.
        if (text != null) searchKeyword(text.trim())
        return true
    }

    override fun onResult(pNetworkData: NetworkData?) {
        ULog.d("TotalSearchKtFragment_onResult", "onResult() is called")
    }

    override fun onResume() {
        ULog.d("TotalSearchKtFragment_onResume", "onResume() is called")
        super.onResume()

        // Acts only when the current tab fragment is a TotalSearchKtBaseFragment and mainFragment
        // reports nothing pending. In that case the deep-link check flag is cleared first.
        if (mainFragment.getCurrentFragment() is TotalSearchKtBaseFragment && !mainFragment.isPendingFlag()) {
            mainFragment.setCheckDeepLink(false)

            val kt = mainFragment.getCurrentFragment() as TotalSearchKtBaseFragment
            val isCurrent = kt.getResultCallback() is TotalSearchKtFragment

            // If that fragment's result callback is this screen and no has-more flag is set, hints
            // and focus are restored. In every other case the has-more flag is reset to false
            // instead.
            if (!mainFragment.getHasMore() && isCurrent) {
                restoreSearch()
                return
            }
            mainFragment.setHasMore(false)
        }
    }

    override fun onSuccessResult(pNetworkData: NetworkData?) {
        ULog.d("TotalSearchKtFragment_onSuccessResult", "onSuccessResult() is called")
        if (pNetworkData != null) {
            ULog.d("TotalSearchKtFragment_onSuccessResult", "networkData.mMessage=" + pNetworkData.mMessage)
            // Only search-form responses are handled here. Their body is parsed for hints, and
            // unparsable JSON is ignored.
            if (pNetworkData.mRequestCode == CommonCodes.NETWORK_CODE_NEW_SEARCH_FORM) {
                val jObject: JSONObject

                try {
                    jObject = JSONObject(pNetworkData.mMessage)
                } catch (e: JSONException) {
                    return
                }

                // Hints from each response are appended. Once the list is non-empty, restoreSearch
                // stops requesting the form and only redraws the hint.
                searchHints.addAll(jsonParser.getSearchHintData(jObject))
                updateQueryHint()
            }
        }
    }

    override fun onFailResult(pNetworkData: NetworkData?) {
        ULog.d("TotalSearchKtFragment_onFailResult", "onFailResult is called")
    }

    // ===========================
    // AutoComplete 렌더링
    // ===========================
    override fun onSuggestionsReceived(pMsg: String, pRequestQuery: String) {
        // Drops replies that arrive after the query was cleared, so the recent list stays visible.
        // An empty message yields a single "search_with_query" row for pRequestQuery, the text the
        // request was made for. Unparsable JSON leaves the list as it was.
        if (query.isEmpty()) return

        if (pMsg.isEmpty()) {
            val suggestion = TotalSearchKtData("search_with_query", pRequestQuery)
            autoCompleteAdapter.replaceItems(arrayListOf(suggestion), query)
            return
        }

        val jObject: JSONObject
        try {
            jObject = JSONObject(pMsg)
        } catch (e1: JSONException) {
            return
        }

        try {
            // Coordinates are passed as nullable values straight from
            // mainFragment.currentLocation.
            val items = jsonParser.getAutoCompleteSearchData(
                    jObject,
                    mainFragment.currentLocation?.latitude,
                    mainFragment.currentLocation?.longitude
            )

            // A parsed reply with no suggestions falls back to the same single search-with-query
            // row as an empty message.
            if (items.isEmpty()) {
                items.add(TotalSearchKtData("search_with_query", pRequestQuery))
            }

            autoCompleteAdapter.replaceItems(items!!, query)
        } catch (e: IllegalStateException) {
            // 상태 오류 시 결과를 무시
        }
    }

    // ===========================
    // 최근검색 저장/갱신
    // ===========================
    fun saveRecentKeyword(pQuery: String) {
        // Blank keywords are not stored. The timestamp uses the default locale and time zone, with
        // a two-digit year, month, day, 24-hour hour, minute and second joined by dots.
        if (pQuery.isBlank()) return

        val now = Date(System.currentTimeMillis())
        val time = SimpleDateFormat("yy.MM.dd.HH.mm.ss").format(now)

        // The database row is written before the memory list is deduplicated. Whether the database
        // keeps one row per keyword is up to RecentSearchDatabase.
        RecentSearchDatabase.getInstance(context).insert(pQuery, time)

        val newItem =
                TotalSearchKtData(
                        "recent_keyword_search",
                        TotalSearchKtRecentKeywordSearchData(pQuery, time)
                )

        // Finds the first keyword entry with an exactly equal keyword, removes it, and puts the
        // new entry at index 0. For example [A, B, C] saving B gives [B, A, C], and saving D gives
        // [D, A, B, C].
        var idx: Int? = null
        for (i in recentSearches.indices) {
            val obj: Any? = recentSearches[i].data
            if (obj is TotalSearchKtRecentKeywordSearchData) {
                if (obj.getKeyword() == pQuery) {
                    idx = i
                    break
                }
            }
        }
        if (idx != null) {
            recentSearches.removeAt(idx)
        }
        recentSearches.add(0, newItem)
    }

    private fun saveRecentRestSearch(
            restNm: String,
            branch: String,
            addr: String,
            vRid: String,
    ) {
        // Name, address and id must be non-empty, while the branch may be empty.
        if (restNm.isEmpty()) return
        if (addr.isEmpty()) return
        if (vRid.isEmpty()) return

        val now = Date(System.currentTimeMillis())
        val time = SimpleDateFormat("yy.MM.dd.HH.mm.ss").format(now)

        RecentSearchDatabase.getInstance(context).insert(restNm, branch, addr, vRid, time)

        val newItem =
                TotalSearchKtData(
                        "recent_rest_search",
                        TotalSearchKtRecentRestSearchData(restNm, branch, addr, time, vRid)
                )

        var idx: Int? = null
        for (i in recentSearches.indices) {
            val obj: Any? = recentSearches[i].data
            if (obj is TotalSearchKtRecentRestSearchData) {
                // An entry counts as a duplicate by name and address alone, so a stored entry with
                // the same name and address is replaced even when its branch or id differs.
                if (obj.getRestNm() == restNm && obj.getAddr() == addr) {
                    idx = i
                    break
                }
            }
        }
        if (idx != null) {
            recentSearches.removeAt(idx)
        }
        recentSearches.add(0, newItem)
    }

    // ===========================
    // 초기화 설정
    // ===========================
    private fun init() {
        // The recent list is loaded before the adapter exists. The adapter starts with an empty
        // list and an empty query and gets rows only through later replaceItems calls.
        loadRecentSearches("")
        val items = ArrayList<TotalSearchKtData>()
        autoCompleteAdapter =
                TotalSearchKtAutoCompleteAdapter(
                        items,
                        "",
                        requireContext(),
                        this
                ) { keyword -> searchKeyword(keyword) }

        // This fragment becomes the click target for the icon, delete-all text, back image and
        // search layout. onQueryTextChange later replaces the icon's listener with a lambda.
        binding().searchIcon.setOnClickListener(this)
        binding().deleteAllText.setOnClickListener(this)
        binding().searchView.setOnQueryTextListener(this)
        binding().searchView.setOnQueryTextFocusChangeListener(this)
        binding().backImage.setOnClickListener(this)
        binding().searchView.listener = searchListener
        binding().searchLayout.setOnClickListener(this)

        // SearchView 내부 여백 제거
        val searchView = binding().searchView
        // Runs before the padding step below, which then restores a right padding on the inner
        // EditText.
        stripChildMargins(searchView)

        // EditText 우측 패딩 조정
        val searchSrcId = binding().searchView.context.resources
                .getIdentifier("android:id/search_src_text", null, null)
        val searchEdit = binding().searchView.findViewById<EditText>(searchSrcId)!!

        val left = searchEdit.paddingLeft
        val top = searchEdit.paddingTop
        val right = ConvertUtil.DpToPixel(requireContext(), 12)
        val bottom = searchEdit.paddingBottom

        // After stripChildMargins the field has zero left padding. This sets its right padding to
        // 12dp and keeps the top and bottom values.
        searchEdit.setPadding(left, top, right, bottom)

        // RecyclerView 설정
        val recycler: RecyclerView = binding().autoCompleteList
        recycler.layoutManager = WrapContentLinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
        recycler.setAdapter(autoCompleteAdapter)
        // A null item animator turns off RecyclerView's change animations, so replaceItems swaps
        // rows without fades.
        recycler.setItemAnimator(null)

        // 구분선
        val dividerPx = ConvertUtil.DpToPixel(requireContext(), 1)
        // Both sizes are converted from dp to pixels before going to the decoration.
        val offsetPx = ConvertUtil.DpToPixel(requireContext(), 58)
        val dividerColor = ContextCompat.getColor(requireContext(), R.color.brd_02)
        recycler.addItemDecoration(InsetDividerDecoration(dividerPx, offsetPx, dividerColor))

        // 초기 키워드 플로우 설정
        val keywordFlow = binding().keywordContainer.findViewById<Flow>(R.id.keywords_flow)
        val keywordContainer: ConstraintLayout = binding().keywordContainer

        // Each of the three keyword lists becomes empty when mainFragment.areaKeyword is null.
        // Tapping a chip runs searchKeyword, and the !! throws if a null keyword comes back.
        UIUtil.setupAreaKeywords(
            mContext,
            keywordFlow,
            keywordContainer,
            mainFragment.areaKeyword?.nearKeywords ?: ArrayList(),
            mainFragment.areaKeyword?.regionKeywords ?: ArrayList(),
            mainFragment.areaKeyword?.nearLocation ?: ArrayList(),
            { keyword -> searchKeyword(keyword!!) },
            false
        )

        // The entrance transition starts from mainFragment.searchBarTop. Both flags are then
        // cleared, so a later onCreateView does not replay it unless the home tab sets them again.
        if (expandFromHeader || openFromSearchBar) {
            animateHeaderTransition(mainFragment.searchBarTop)
            expandFromHeader = false
            openFromSearchBar = false
        }

        binding().fragmentLayout.setAlpha(backgroundAlpha)
    }

    fun copyCurrentItems(): ArrayList<TotalSearchKtData> {
        return ArrayList(currentItems)
    }

    // ===========================
    // 최근검색 불러오기
    // ===========================
    private fun loadRecentSearches(query: String) {
        // Replaces the memory list with whatever getRecentSearchData(30) returns.
        val storedSearches = RecentSearchDatabase.getInstance(context).getRecentSearchData(30)
        recentSearches.clear()
        recentSearches.addAll(storedSearches)
    }

    // ===========================
    // 자동완성 요청/갱신
    // ===========================
    private fun updateAutoComplete(newQuery: String, rawQuery: String) {
        // An empty query anchors the list below the delete-all text. The recent title and
        // delete-all are shown unless the entrance transition is running (keywordHidden), and the
        // recent list is rendered.
        query = newQuery

        val params = binding().autoCompleteList.layoutParams as ConstraintLayout.LayoutParams

        if (query.isEmpty()) {
            params.topToBottom = binding().deleteAllText.id
            if (!keywordHidden) {
                binding().recentSearchTitle.visibility = View.VISIBLE
                binding().deleteAllText.visibility = View.VISIBLE
            }
            binding().autoCompleteList.layoutParams = params
            autoCompleteAdapter.replaceItems(recentSearches, query)
            return
        }
        // A non-empty query anchors the list below the SearchView and hides the title and
        // delete-all. Rows are cleared only when leaving the recent view, so while typing, the old
        // suggestions stay until a reply replaces them.
        params.topToBottom = binding().searchView.id
        if (binding().recentSearchTitle.visibility == View.VISIBLE) {
            autoCompleteAdapter.clearItems()
        }
        binding().recentSearchTitle.visibility = View.GONE
        binding().deleteAllText.visibility = View.GONE
        // Reassigning the layout params is what applies the changed constraint.
        binding().autoCompleteList.layoutParams = params
        repository.requestAutoComplete(
                newQuery,
                mainFragment.currentLocation?.latitude?.toString() ?: "",
                mainFragment.currentLocation?.longitude?.toString() ?: "",
        )
    }

    // ===========================
    // 검색 실행
    // ===========================
    private fun searchKeyword(keyword: String) {
        // A blank keyword gets a default: "내주변" when location permission is granted, otherwise
        // "전국". The default is also written into the SearchView without submitting it.
        clearSearchFocus()
        val searchText: String
        if (!keyword.isBlank()) {
            searchText = keyword.trim()
        } else if (getLocationManager().checkLocationPermission(requireActivity())) {
            binding().searchView.setQuery("내주변", false)
            searchText = "내주변"
        } else {
            binding().searchView.setQuery("전국", false)
            searchText = "전국"
        }
        query = searchText
        // Whether chosen by default or typed by the user, "내주변" needs GPS on and location
        // permission. If either is missing, a dialog is shown and nothing is saved or searched.
        if (searchText == "내주변") {
            if (!getLocationManager().checkGpsEnable(requireContext())) {
                showGpsInfoDialog()
                return
            }
            if (!getLocationManager().checkLocationPermission(requireActivity())) {
                showLocationInfoDialog(9)
                return
            }
        }
        // Next the keyword is saved to recent searches and the adapter's items are recorded. The
        // search itself runs in the total-search fragment with the session token and coordinates,
        // which are empty strings when no location is known.
        saveRecentKeyword(query)
        if (query.isEmpty()) {
            autoCompleteAdapter.replaceItems(recentSearches, query)
        }
        currentItems = autoCompleteAdapter.items
        val baseFragment = mainFragment.getTotalSearchFragment()
        val token = DiningSession.getInstance(requireContext()).getTOKEN()
        baseFragment.requestSearch(
                token,
                query,
                mainFragment.currentLocation?.latitude?.toString() ?: "",
                mainFragment.currentLocation?.longitude?.toString() ?: "",
        )
    }

    private fun onSearchButtonClick(view: View) {
        // Passes the live SearchView text, which searchKeyword trims itself.
        searchKeyword(binding().searchView.query.toString())
    }

    private fun onClearQueryClick(view: View) {
        // focusSearch writes the now-empty query into the SearchView. That text change reaches
        // onQueryTextChange, which brings back the search icon and the recent list.
        query = ""
        focusSearch()
    }

    fun handleBackPressed(): Boolean {
        // Returns true when back was used up by dropping focus. Returning false leaves back
        // handling to the caller.
        if (queryFocused) {
            clearSearchFocus()
            return true
        }
        return false
    }

    // ===========================
    // 포커스 관리
    // ===========================
    fun clearSearchFocus() {
        // Ends with queryFocused false even before the focus listener reports the change.
        val b = binding()
        b.searchView.clearFocus()
        val context = requireContext()
        SearchUtils.hideKeyboard(context, b.searchView)
        queryFocused = false
    }

    fun focusSearch() {
        // Writing query into the field without submitting also fires onQueryTextChange, so the
        // list and icon follow the restored text.
        queryFocused = true
        val b = binding()
        b.searchView.setQuery(query, false)
        b.searchView.requestFocus()

        val context = requireContext()
        SearchUtils.showKeyboard(context, b.searchView)
    }

    fun setSearchQuery(pQuery: String, shouldFocus: Boolean = true) {
        query = pQuery

        // With shouldFocus false only query changes and, when it is empty, the adapter list. The
        // SearchView text itself is left as it was.
        if (shouldFocus) {
            focusSearch()
        }

        if (query.isEmpty()) {
            autoCompleteAdapter.replaceItems(recentSearches, query)
        }
    }

    fun applyBackgroundAlpha(alpha: Float) {
        binding().fragmentLayout.setAlpha(alpha)
    }

    fun restoreSearch() {
        // The first time, the search form is requested, and the hint is drawn when onSuccessResult
        // handles the reply. Later calls redraw the hint at once. Both paths end by focusing the
        // field and showing the keyboard.
        if (searchHints.isEmpty()) {
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            requestSearchFormInternal(token)
        } else {
            updateQueryHint()
        }
        focusSearch()
    }

    private fun updateQueryHint() {
        // Returns early once the view is gone, since this can run from a network reply.
        if (binding == null) return
        // The hint is copied from the home screen: from the header view holder while tabState is
        // true, otherwise from tvRecommendSearchTextView2.
        val hint: CharSequence = if (mainFragment.tabState) {
            RecommendFragment.getInstance().recommendAdapter.headerViewHolder.getSearchText()
        } else {
            RecommendFragment.getInstance().getBinding().tvRecommendSearchTextView2.text
        }

        val binding = this.binding()
        val searchView = binding.searchView

        val tf = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_kr_bold)
        val color = ContextCompat.getColor(requireContext(), R.color.text_01)
        // dpToPx gives pixels, and AbsoluteSizeSpan with a single int treats its size as pixels,
        // so the hint renders at 18dp.
        val textSize = CommonUtils.dpToPx(requireContext(), 18)

        val spannable = SpannableString(hint)
        spannable.setSpan(
                CustomTypefaceSpan("", tf),
                0,
                hint.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
                ForegroundColorSpan(color),
                0,
                hint.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                AbsoluteSizeSpan(textSize),
                0,
                hint.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        searchView.setQueryHint(spannable)
    }

    /** 하위 뷰의 좌우 여백과 패딩을 제거 (EditText 는 우측 4dp 유지) */
    private fun stripChildMargins(vg: ViewGroup) {
        val childCount = vg.childCount
        for (i in 0 until childCount) {
            val child = vg.getChildAt(i)
            // Recurses before adjusting the child itself, so views at every depth are reached.
            // Margins change only on children whose params are MarginLayoutParams, while
            // horizontal padding is zeroed on every child.
            if (child is ViewGroup) {
                stripChildMargins(child)
            }

            val lp = child.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = 0
                lp.rightMargin = if (child is EditText) ConvertUtil.DpToPixel(requireContext(), 4) else 0
            }

            val left = 0
            val top = child.paddingTop
            val right = 0
            val bottom = child.paddingBottom

            child.setPadding(left, top, right, bottom)
        }
    }

    private fun requestSearchFormInternal(token: String) {
        // The reply is handled in onSuccessResult, which only reads responses carrying the
        // search-form request code.
        commonApi.getSearchForm(token)
    }

    // ===========================
    // 애니메이션: 홈화면 복귀
    // ===========================
    private fun animateSearchOpen() {
        // Moves this screen's views onto the matching positions in the home header, then pops the
        // back stack once the back icon's rotation ends. The base fragment's from-map flag is
        // cleared first.
        val fragment = mainFragment.getCurrentFragment() as TotalSearchKtBaseFragment
        fragment.setFromMapFlag(false)

        val recommendFragment = mainFragment.getFragment(0)
        val recommendFrag = recommendFragment as RecommendFragment
        val recommendHeaderBinding =
                recommendFrag.recommendAdapter.headerViewHolder.binding

        // 1) 뒤로가기 아이콘 애니메이션
        val backAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.rotate_180
        )

        // 2) 초기 가시성 세팅 --------------------------------------------
        recommendHeaderBinding.searchContainer.visibility = View.INVISIBLE
        recommendHeaderBinding.keywordContainer.visibility = View.INVISIBLE

        // Stops here when the view is already destroyed.
        val b = binding ?: return
        b.fragmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.system_04_5))
        b.autoCompleteList.visibility = View.GONE
        b.deleteAllText.visibility = View.GONE
        b.recentSearchTitle.visibility = View.GONE

        // 3) 목표 좌표 계산 -----------------------------------------------------
        val recommendSearchLoc = IntArray(2).also {
            // getLocationOnScreen writes x to index 0 and y to index 1.
            recommendHeaderBinding.searchContainer.getLocationOnScreen(it)
        }
        val recommendKeywordLocCompute = IntArray(2).also {
            recommendHeaderBinding.keywordContainer.getLocationOnScreen(it)
        }
        val recommendSearchBtnLoc = IntArray(2).also {
            recommendHeaderBinding.searchIcon.getLocationOnScreen(it)
        }

        // The back image and search view move to the header search box's y minus 32dp. The keyword
        // container goes to the header keyword position shifted 4dp in x and minus 11dp in y. The
        // icon goes to its header counterpart minus 18dp in x and minus 50dp in y.
        val recommendSearchY = recommendSearchLoc[1] - CommonUtils.dpToPx(mContext, 32).toFloat()

        val recommendKeywordY = recommendKeywordLocCompute[1] - CommonUtils.dpToPx(
            mContext,
            11
        ).toFloat()

        val recommendSearchBtnX = recommendSearchBtnLoc[0] - CommonUtils.dpToPx(mContext, 18).toFloat()
        val recommendSearchBtnY = recommendSearchBtnLoc[1] - CommonUtils.dpToPx(mContext, 50).toFloat()

        val finalSearchWidth = recommendHeaderBinding.searchContainer.width
        val finalSearchHeight = recommendHeaderBinding.searchContainer.height

        // This is the header search box's right edge. Each frame sets x to this edge minus the
        // current width, so the right edge stays put while the width changes. For example, an edge
        // at 1000 with width 600 gives x 400.
        val finalSearchX = recommendSearchLoc[0] + recommendHeaderBinding.searchContainer.width

        // 4) 애니메이션 --------------------------------------------------------------------------------
        val slideUpAnimBackImage = b.backImage
            .animate()
            .y(recommendSearchY)
            .setDuration(SHORT_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())

        slideUpAnimBackImage.tracked(animationManager).start()

        val slideUpAnimSearchView = b.searchView
            .animate()
            .y(recommendSearchY)
            .setDuration(SHORT_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())

        slideUpAnimSearchView.tracked(animationManager).start()

        // Each frame starts from the search view's current size, not from a fixed start value.
        // With width 800, target 600 and fraction 0.5 the width becomes 700. A later frame at 0.75
        // then gives 700 + (600 - 700) × 0.75 = 625, and fraction 1 lands exactly on the target.
        val animSearchBox = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SHORT_ANIMATION_DURATION
            addUpdateListener { animation ->
                val animatedFraction = animation.animatedFraction
                val width = (binding().searchView.width +
                        (finalSearchWidth - binding().searchView.width) * animatedFraction).toInt()
                val height = (binding().searchView.height +
                        (finalSearchHeight - binding().searchView.height) * animatedFraction).toInt()
                val layoutParams = binding().searchView.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                binding().searchView.layoutParams = layoutParams
                binding().searchView.x = (finalSearchX - width).toFloat()
            }
        }

        animSearchBox.tracked(animationManager).start()

        val moveAnimKeyword = b.keywordContainer
            .animate()
            .x((recommendKeywordLocCompute[0] + CommonUtils.dpToPx(mContext, 4)).toFloat())
            .y(recommendKeywordY)
            .setDuration(SHORT_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())

        moveAnimKeyword.tracked(animationManager).start()

        val moveAnimSearchIcon = b.searchIcon
            .animate()
            .x(recommendSearchBtnX)
            .y(recommendSearchBtnY)
            .setDuration(SHORT_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())

        moveAnimSearchIcon.tracked(animationManager).start()

        // 5) 뒤로가기 아이콘 애니메이션 시작 + 부가 처리--------------------------------------
        val ibBackImage = binding().backImage

        ibBackImage.startAnimation(backAnimation)

        // 이동 애니메이션이 끝나기 직전에 홈 헤더를 다시 표시
        Handler(Looper.getMainLooper()).postDelayed({
            recommendHeaderBinding.searchContainer.visibility = View.VISIBLE
            recommendHeaderBinding.keywordContainer.visibility = View.VISIBLE
        }, SHORT_ANIMATION_DURATION - 1)

        ibBackImage.visibility = View.GONE

        // The listener is attached after startAnimation. When the rotation ends and a current tab
        // fragment exists, its pending-refresh flag is cleared and the total-search back stack is
        // popped.
        backAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                if (mainFragment.getCurrentFragment() != null) {
                    val cur = mainFragment.getCurrentFragment() as TotalSearchKtBaseFragment
                    cur.setPendingRefresh(false)
                    mainFragment.getTotalSearchFragment().popBackStack()
                }
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /** 검색창 크기/위치를 목표값으로 바꾸는 애니메이터 */
    private fun createSearchSizeAnimator(targetWidth: Int, targetHeight: Int, targetRight: Int): ValueAnimator {
        // Uses the same per-frame scheme as the box animator in animateSearchOpen, with the right
        // edge held at targetRight.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SHORT_ANIMATION_DURATION
            addUpdateListener { animation ->
                val animatedFraction = animation.animatedFraction
                val width = (binding().searchView.width +
                        (targetWidth - binding().searchView.width) * animatedFraction).toInt()
                val height = (binding().searchView.height +
                        (targetHeight - binding().searchView.height) * animatedFraction).toInt()
                val layoutParams = binding().searchView.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                binding().searchView.layoutParams = layoutParams
                binding().searchView.x = (targetRight - width).toFloat()
            }
        }
    }

    /** 현재 상태에 맞춰 추천 화면으로 돌아가는 애니메이션 실행 */
    fun animateBackToRecommend() {
        // 확장 상태 해제
        UIUtil.isExpanded = false

        // This first branch runs for deep-link openings. It collapses this screen's keywords from
        // their second line, marks the base fragment for refresh and runs animateSearchOpen.
        val fragment = mainFragment.getCurrentFragment() as TotalSearchKtBaseFragment

        if (fragment.isDeepLink()) {
            UIUtil.toggleVisibilityFromSecondLine(
                false,
                binding().keywordContainer,
                UIUtil.findSecondLineIndex(mContext, binding().keywordContainer)
            )
            val currentFragment = mainFragment.getCurrentFragment() as TotalSearchKtBaseFragment
            currentFragment.setPendingRefresh(true)

            animateSearchOpen()
            return
        }

        val frag = mainFragment.getCurrentFragment() as TotalSearchKtBaseFragment
        // When the screen was opened from the recommend tab, the keywords collapse the same way
        // and animateSearchClose runs. In any other case only UIUtil.isExpanded is reset.
        if (frag.getFromRecommendFlag()) {
            UIUtil.toggleVisibilityFromSecondLine(
                false,
                binding().keywordContainer,
                UIUtil.findSecondLineIndex(mContext, binding().keywordContainer)
            )

            animateSearchClose()
        }
    }

    // ===========================
    // 애니메이션: 홈 헤더 → 검색 화면
    // ===========================
    private fun animateHeaderTransition(startTranslationY: Int) {
        val searchBinding = binding()

        // keywordHidden stops updateAutoComplete from showing the title and delete-all
        // mid-transition. The end listener in startSearchTransition clears it and shows those
        // views.
        keywordHidden = true
        searchBinding.recentSearchTitle.visibility = View.INVISIBLE
        searchBinding.deleteAllText.visibility = View.INVISIBLE
        searchBinding.autoCompleteList.visibility = View.INVISIBLE

        if (mainFragment.tabState) {
            searchBinding.fragmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.system_04_5))
        }

        val recommendFrag =
            mainFragment.getFragment(0) as RecommendFragment
        // Recommend side
        val recommendHeaderBinding = recommendFrag.recommendAdapter.headerViewHolder.binding
        val recommendKeywordContainer = recommendHeaderBinding.keywordContainer
        UIUtil.isExpanded = false
        // The home header's keywords are collapsed from their second line before its views fade.
        UIUtil.toggleVisibilityFromSecondLine(false, recommendKeywordContainer,
            UIUtil.findSecondLineIndex(mContext, recommendHeaderBinding.keywordContainer)
        )

        // 마지막 항목이 더보기 버튼이면 아이콘 교체
        val recommendLastItem = recommendKeywordContainer.getChildAt(recommendKeywordContainer.childCount - 1)
        val contentDesc = recommendLastItem.getTag(R.id.tag_content_desc)
        if (contentDesc != null && contentDesc == "더보기") {
            val moreButton = recommendLastItem.findViewById<View>(R.id.item_more_button)
            (moreButton as ImageView).setImageResource(R.drawable.sr_arrow_up_button_bg)
        }

        val animRecommendUserNameFadeOut = ObjectAnimator.ofFloat(
                recommendHeaderBinding.userNameText, "alpha",
                1f,
                0f
        )
        val animRecommendTitleImageFadeOut = ObjectAnimator.ofFloat(
                recommendHeaderBinding.titleImage, "alpha",
                1f,
                0f
        )
        val animSearchLayoutSlideUp = ObjectAnimator.ofFloat(
                searchBinding.searchLayout,
                "translationY",
                startTranslationY.toFloat(),
                0f
        )
        // -92 is used as raw pixels, while the neighbouring start offsets go through dpToPx. Every
        // animator here runs from its offset back to 0, ending at the laid-out position.
        val animSearchViewShiftRight = ObjectAnimator.ofFloat(
                searchBinding.searchView, "translationX", -92F, 0F
        )
        val animSearchIconShiftRight = ObjectAnimator.ofFloat(
                searchBinding.searchIcon, "translationX",
                CommonUtils.dpToPx(
                        mContext,
                        -6f
                ).toFloat(),
                0f
        )
        val animKeywordContainerShiftRight = ObjectAnimator.ofFloat(
                searchBinding.keywordContainer, "translationX",
                CommonUtils.dpToPx(
                        mContext,
                        7f
                ).toFloat(),
                0f
        )
        val animKeywordContainerShiftUp = ObjectAnimator.ofFloat(
                searchBinding.keywordContainer, "translationY",
                CommonUtils.dpToPx(
                        mContext,
                        2f
                ).toFloat(),
                0f
        )
        val animBackImageShiftUp = ObjectAnimator.ofFloat(
                searchBinding.backImage, "translationY",
                CommonUtils.dpToPx(
                        mContext,
                        6f
                ).toFloat(),
                0f
        )

        // Layout 완성을 기다림(finalWidth/Height를 읽기 위해서)
        searchBinding.searchLayout.post {
            startSearchTransition(
                recommendFrag,
                searchBinding,
                this,
                recommendHeaderBinding,
                animSearchViewShiftRight,
                animSearchLayoutSlideUp,
                animSearchIconShiftRight,
                animKeywordContainerShiftRight,
                animKeywordContainerShiftUp,
                animBackImageShiftUp,
                animRecommendUserNameFadeOut,
                animRecommendTitleImageFadeOut
            )
        }
    }

    /**
     * Takes the fragment explicitly so the animator callbacks reach its fields and mainFragment
     * through that reference.
     */
    private fun startSearchTransition(
            recommendFrag: RecommendFragment,
            searchBinding: TotalSearchBinding3,
            fragment: TotalSearchKtFragment,
            recommendHeaderBinding: RecommendHeaderBinding,
            animSearchViewShiftRight: ObjectAnimator,
            animSearchLayoutSlideUp: ObjectAnimator,
            animSearchIconShiftRight: ObjectAnimator,
            animKeywordContainerShiftRight: ObjectAnimator,
            animKeywordContainerShiftUp: ObjectAnimator,
            animBackImageShiftUp: ObjectAnimator,
            animRecommendUserNameFadeOut: ObjectAnimator,
            animRecommendTitleImageFadeOut: ObjectAnimator
    ) {
        // Read inside the posted block, so finalWidth and finalHeight are the laid-out sizes. The
        // width animates from the header search width to finalWidth, and the height from 64dp to
        // finalHeight.
        val recommendSearchWidth = recommendFrag.recommendAdapter.headerViewHolder.binding.searchContainer.width
        val finalWidth = searchBinding.searchView.width
        val finalHeight = searchBinding.searchView.height
        val initialHeight = CommonUtils.dpToPx(fragment.context, 64)

        val animSearchLayoutExpandX =
                ValueAnimator.ofInt(
                        recommendSearchWidth,
                        finalWidth
                ).apply {
                    addUpdateListener { valueAnimator ->
                        setAnimatedWidth(
                                searchBinding,
                                valueAnimator
                        )
                    }
                    duration = LONG_ANIMATION_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                }

        val animSearchLayoutExpandY =
                ValueAnimator.ofInt(
                        initialHeight,
                        finalHeight
                ).apply {
                    addUpdateListener { valueAnimator ->
                        setAnimatedHeight(
                                searchBinding,
                                valueAnimator
                        )
                    }
                    duration = LONG_ANIMATION_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                }

        val transitionAnimatorSet = AnimatorSet()
        // The hint is drawn before the box starts growing.
        fragment.updateQueryHint()

        // While tabState is true, the header containers are hidden and all ten animators run;
        // tabState is then set to false. Otherwise six run, leaving out the keyword shifts, the
        // back image shift and the height expansion.
        if (fragment.mainFragment.tabState) {
            recommendHeaderBinding.searchContainer.visibility = View.INVISIBLE
            recommendHeaderBinding.keywordContainer.visibility = View.INVISIBLE

            transitionAnimatorSet.playTogether(
                animSearchViewShiftRight,
                animSearchLayoutSlideUp,
                animSearchIconShiftRight,
                animKeywordContainerShiftRight,
                animKeywordContainerShiftUp,
                animBackImageShiftUp,
                animSearchLayoutExpandX,
                animSearchLayoutExpandY,
                animRecommendUserNameFadeOut,
                animRecommendTitleImageFadeOut
            )
            fragment.mainFragment.tabState = false
        } else {
            transitionAnimatorSet.playTogether(
                animSearchViewShiftRight,
                animSearchLayoutSlideUp,
                animSearchIconShiftRight,
                animSearchLayoutExpandX,
                animRecommendUserNameFadeOut,
                animRecommendTitleImageFadeOut
            )
        }
        // Setting the set's duration and interpolator applies them to every child. The
        // ObjectAnimators, built without either, therefore also run 300 ms with
        // AccelerateDecelerate.
        transitionAnimatorSet.duration = LONG_ANIMATION_DURATION
        transitionAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
        // 애니메이션 종료 시 검색 화면과 홈 헤더 상태 복원
        transitionAnimatorSet.addListener(object : Animator.AnimatorListener {
            // Shows the list views, switches the background to system_04, and restores the header
            // containers and the full alpha of its name and title image.
            override fun onAnimationEnd(animation: Animator) {
                fragment.keywordHidden = false
                searchBinding.autoCompleteList.visibility = View.VISIBLE
                searchBinding.recentSearchTitle.visibility = View.VISIBLE
                searchBinding.deleteAllText.visibility = View.VISIBLE
                searchBinding.fragmentLayout.setBackgroundColor(
                        ContextCompat.getColor(fragment.mContext, R.color.system_04))
                recommendHeaderBinding.searchContainer.visibility = View.VISIBLE
                recommendHeaderBinding.keywordContainer.visibility = View.VISIBLE
                recommendHeaderBinding.userNameText.alpha = 1.0f
                recommendHeaderBinding.titleImage.alpha = 1.0f
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        // The layout is made visible only now, after the animators are built and the hint is set.
        searchBinding.searchLayout.visibility = View.VISIBLE
        transitionAnimatorSet.start()
    }

    private fun animateSearchClose() {
        // Clears the from-recommend flag, hides the home search container, and animates it from
        // this screen's search size to its own size over 250 ms. Its x moves from 56dp to 16dp; at
        // a density of 3 and fraction 0.5 that is 168 + (48 − 168) × 0.5 = 108 px.
        val fragment = mainFragment.getCurrentFragment() as TotalSearchKtBaseFragment
        fragment.setFromRecommendFlag(false)

        val recommendFragment = mainFragment.getFragment(0)
        val recommendFrag = recommendFragment as RecommendFragment
        val recommendSearchContainer = recommendFrag.getBinding().clRecommendSearchContainer2

        val recommendWidth = recommendSearchContainer.width
        val recommendHeight = recommendSearchContainer.height
        val searchWidth = binding().searchView.width
        val searchHeight = binding().searchView.height

        val startX = CommonUtils.dpToPx(mContext, 56)
        val endX = CommonUtils.dpToPx(mContext, 16)

        // 홈화면 쪽은 일시적으로 숨겼다가 애니메이션 시작 직후 다시 표시
        recommendSearchContainer.visibility = View.INVISIBLE

        val closeAnimator = ValueAnimator.ofFloat(0f, 1f)
        closeAnimator.duration = SHORT_ANIMATION_DURATION
        closeAnimator.setInterpolator(DecelerateInterpolator())
        closeAnimator.addUpdateListener { animation ->
            val animatedFraction = animation.animatedFraction
            // The first frame past 0.001 shows the container again and pops the back stack. The
            // visibility check keeps that from repeating on later frames.
            if (animatedFraction > 0.001f && recommendSearchContainer.visibility == View.INVISIBLE) {
                recommendSearchContainer.visibility = View.VISIBLE
                mainFragment.getTotalSearchFragment().popBackStack()
            }
            // Uses start sizes captured before the animation, unlike the open animators. For
            // example, a 900 wide search view with a 600 wide target gives 750 at fraction 0.5.
            val width = (searchWidth + (recommendWidth - searchWidth) * animatedFraction).toInt()
            val height = (searchHeight + (recommendHeight - searchHeight) * animatedFraction).toInt()
            val x = startX + (endX - startX) * animatedFraction
            val layoutParams = recommendSearchContainer.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            recommendSearchContainer.layoutParams = layoutParams
            recommendSearchContainer.x = x
            recommendSearchContainer.requestLayout()
        }

        closeAnimator.start()
    }

    private fun setAnimatedWidth(
            searchBinding: TotalSearchBinding3,
            valueAnimator: ValueAnimator
    ) {
        // The int comes from the ValueAnimator.ofInt animators in startSearchTransition.
        // Reassigning layoutParams requests a layout so the new width appears.
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams = searchBinding.searchView.layoutParams
        layoutParams.width = animatedValue
        searchBinding.searchView.layoutParams = layoutParams
    }

    private fun setAnimatedHeight(
            searchBinding: TotalSearchBinding3,
            valueAnimator: ValueAnimator
    ) {
        // Same as setAnimatedWidth, but for the height animator.
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams = searchBinding.searchView.layoutParams
        layoutParams.height = animatedValue
        searchBinding.searchView.layoutParams = layoutParams
    }

    companion object {
        const val TAG = "TotalSearchKtFragment"
        /**
         * Long is used for the entrance transition and short for the exit animations, in
         * milliseconds.
         */
        const val LONG_ANIMATION_DURATION = 300L
        const val SHORT_ANIMATION_DURATION = 250L

        /**
         * getOrCreate builds a new fragment only while this is null. onCreate overwrites it with
         * every instance the system creates.
         */
        var instance: TotalSearchKtFragment? = null

        fun getOrCreate(): TotalSearchKtFragment {
            if (instance == null) {
                instance = TotalSearchKtFragment()
            }
            return instance!!
        }
    }
}
