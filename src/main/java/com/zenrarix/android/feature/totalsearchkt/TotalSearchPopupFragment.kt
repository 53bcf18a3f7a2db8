/*
 * Shows a filter popup for a combined place search. The current query's region, keyword and
 * business-hour terms become selectable filters, and each change of selection reissues the search
 * so the header can show the new result count. onCreate restores the filter groups and the shared
 * place data, then builds the selected filter list. onCreateView wires both lists and pushes the
 * groups into the view model, whose observer fills the screen once and later edits the derived
 * groups. Clicks change filters and logParams, rebuild searchKeywords and call searchPoi; flags
 * then tell the observer what changed.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.totalsearchkt.adapter.SelectedFilterAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchPopupAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding.FragmentTotalSearchPopupBinding
import org.json.JSONException
import org.json.JSONObject
import app.search.FilterLogData
import app.search.TotalSearchFilterData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtFilterGroupData
import app.search.TotalSearchKtPoiSectionData as TotalSearchPoiSectionData
import viewmodel.TotalSearchSharedViewModel
import java.util.Calendar

/**
 * commonAPI is built with this fragment. Results handled in onSuccessResult and onFailResult are
 * matched against requestStartTime. Every wired view and both adapters report clicks to onClick,
 * which routes by view id.
 */
class TotalSearchPopupFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val TAG = "TotalSearchPopupFragment"
    }

    /**
     * The viewModels delegate scopes this instance to the fragment itself. It holds the current
     * place data and the filter group list that setObserver watches.
     */
    private val sharedViewModel: TotalSearchSharedViewModel by viewModels {
        BaseViewModel.ViewModelFactory(requireActivity().application)
    }

    private var _binding: FragmentTotalSearchPopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! operator.
     */
    private val binding get() = _binding!!

    private lateinit var commonAPI: CommonAPI
    private lateinit var jsonParserUtil: JSONParserUtil
    private lateinit var mAdapter: TotalSearchPopupAdapter
    lateinit var diningLog: DiningLog
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private lateinit var mKeywordAdapter: SelectedFilterAdapter

    /**
     * The filter groups shown in mAdapter. After the first observer delivery, the add and remove
     * group methods edit this object in place, and onSaveInstanceState saves it.
     */
    private var filterData: TotalSearchFilterData? = null
    /**
     * The selected filters. It is reassigned only in buildFilterList, which runs in onCreate
     * before init hands this reference to both adapters. All later code only changes it in place,
     * so the adapters keep seeing it.
     */
    private var filters: ArrayList<TotalSearchKtFilterData> = arrayListOf()
    /**
     * One entry per selected non-region filter. removeLogParam finds an entry again by matching
     * its value against the filter's query.
     */
    private var logParams: ArrayList<FilterLogData> = arrayListOf()
    /**
     * Queries of every selected filter except business-hour ones (type 6), joined with spaces. It
     * is sent as the search query and saved as the recent keyword.
     */
    private var searchKeywords = ""
    /**
     * regionText and keywordText are captured once in onCreate, so the detail-search log reports
     * the query the popup opened with, not the edited one.
     */
    private var regionText = ""
    private var keywordText = ""
    private var regionLogParam = FilterLogData("", "")
    /**
     * Passed to every search and to the final hand-off. It is cleared when a different region is
     * picked.
     */
    private var mapRect = ""

    /**
     * Set while a click starts a search. searchPoi clears it right after issuing the request, and
     * branches that issue no search clear it themselves.
     */
    private var isClickBlocked = false
    /**
     * The next three flags are set by a click or by parseFilterResponse and consumed by the
     * observer. At most one of them is handled per delivery, in the order keyword, region,
     * removal.
     */
    private var isRegionChanged = false
    private var isKeywordPending = false
    private var isRelatedRemovePending = false
    private var isFirstLoad = true
    /**
     * One-shot: only the first keyword click of types 5, 8 or 15 clears those types before adding
     * (see onClick).
     */
    private var shouldClearOperatingHours = true

    /**
     * "list" hands the final search to the list screen and shows the tab layout again on destroy;
     * any other value hands it to the map.
     */
    private var entryPoint = "list"
    /**
     * Pixel height of one chip row in the selected-filter list, set from 44dp in init.
     */
    var flexRowHeight = 0
    /**
     * Id of the latest request, 0 until a search is made. Responses with any other id are dropped.
     */
    private var requestStartTime = 0L

    /**
     * Index of the group last clicked, or -1. A pending related-keyword group is inserted at
     * selectedIndex + 1, which is 0 when nothing was clicked.
     */
    private var selectedIndex = -1
    /**
     * Sent as pBHour. It is "", "now", "24h" or a "day@time" value built from selectedDay and a
     * time slot.
     */
    private var selectedTimeOption = ""
    private var selectedDay = ""
    private var selectedBhourTitle = ""
    private var selectedTimeLabel = ""

    /**
     * Computed once when the fragment object is constructed, so it stays the same for the
     * fragment's lifetime.
     */
    var todayCode: String = getDayOfWeekCode()

    /**
     * Unbounded cache keyed by the exact keyword string. Each distinct string is split once and
     * its Set is shared by all callers.
     */
    private val keywordCache = mutableMapOf<String, Set<String>>()

    private fun getViewModel() = sharedViewModel

    /**
     * Must run after the binding is inflated, because it wires views and adapters into it.
     */
    fun init() {
        commonAPI = CommonAPI(requireContext(), this)
        jsonParserUtil = JSONParserUtil(requireContext())
        flexRowHeight = ConvertUtil.DpToPixel(mContext, 44)

        // diningLog is public and may be assigned from outside before this point; a new logger is
        // created only when none was set.
        if (!::diningLog.isInitialized) {
            diningLog = DiningLog(requireContext())
        }

        // Starts with no groups. The observer's first-load branch supplies them through
        // updateGroups.
        mAdapter = TotalSearchPopupAdapter(
            filterGroupList = arrayListOf(),
            selectedFilterList = filters,
            selectionLimit = 0,
            queryKeyword = getViewModel().getSharedPoiData().value?.queryKeyword ?: "",
            queryRegion = getViewModel().getSharedPoiData().value?.queryRegion ?: "",
            mContext = mContext,
            onClickListener = this
        )

        // Both adapters receive the same filters list, so changes made in onClick show in both
        // after a refresh.
        mKeywordAdapter = SelectedFilterAdapter(filters, mContext, this)

        val animator = DefaultItemAnimator().apply {
            // Without change animations, refreshItem calls redraw a group in place instead of
            // cross-fading it.
            supportsChangeAnimations = false
        }

        binding.run {
            filterRecyclerView.apply {
                layoutManager = WrapContentLinearLayoutManager(this@TotalSearchPopupFragment.mContext, RecyclerView.VERTICAL, false)
                setRecycledViewPool(recycledViewPool)
                adapter = mAdapter
                itemAnimator = animator
                overScrollMode = View.OVER_SCROLL_NEVER
                setHasFixedSize(true)
            }

            // Chips wrap into rows. adjustFlexboxHeight reads the resulting number of flex lines.
            val layoutManager = FlexboxLayoutManager(this@TotalSearchPopupFragment.mContext).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }

            rvTotalSearchPopupSelected.apply {
                this.layoutManager = layoutManager
                adapter = mKeywordAdapter
                itemAnimator = null
            }

            llDetailSearchBtnHeader.setOnClickListener(this@TotalSearchPopupFragment)
            llCurrentLocationHeader.setOnClickListener(this@TotalSearchPopupFragment)
            rllBack.setOnClickListener(this@TotalSearchPopupFragment)
            tvCurrentLocationHeader.setOnClickListener(this@TotalSearchPopupFragment)
            tvDelete.setOnClickListener(this@TotalSearchPopupFragment)
        }
    }

    /**
     * Runs once, on the first observer delivery. The order fixes the group layout. Cuisine goes to
     * index 0, and region goes right after the first group whose title contains "음식" (index 0 when
     * there is none). Related keywords then go to index 0 because no keyword is pending yet. With
     * all three present, the top of the list reads related keywords, cuisine, region, then the
     * groups from the server.
     */
    fun restoreSelections() {
        if (getViewModel().getSharedPoiData().value == null || filterData == null) return

        val poiData = getViewModel().getSharedPoiData().value ?: return

        if (poiData.regionKeywords != "")
            addCuisineGroup()

        if (poiData.queryRegion != "")
            addRegionGroup()

        if (poiData.queryKeyword != "")
            addRelatedKeywordGroup()
    }

    /**
     * Called from onCreate before any view exists. filters may become the very list held in
     * filterData, so appends here also appear in the saved group data.
     */
    fun buildFilterList() {
        val poiData = getViewModel().getSharedPoiData().value ?: return
        filters = filterData?.selectedFilterList ?: arrayListOf()

        if (poiData.queryRegion.isNotEmpty()) {
            // The literal "region" marks the region filter. onClick refuses to remove it from the
            // chips and replaces it when another region is chosen.
            filters.add(TotalSearchKtFilterData("region", poiData.queryRegion, 9))
            regionLogParam = FilterLogData(poiData.queryRegion, "original_region")
            // Appending changes the shared place data before addKeywordFilters and addCuisineGroup
            // parse regionKeywords, so the ranking entry becomes a type-8 item. Because of the ",
            // " separator, the entry keeps a leading space; onClick finds it with contains.
            if (poiData.queryRegion != "내주변" && poiData.regionKeywords.isNotEmpty()) {
                poiData.regionKeywords = "${poiData.regionKeywords}, ${poiData.region} 음식 랭킹보기"
            }
        }

        addKeywordFilters(poiData)
        addBhourFilter(poiData)
        updateSearchKeywords()
    }

    /**
     * For example, filters with queries "A" (type 9), "B" (type 5) and a type-6 time filter give
     * "A B"; the query "이지역" is sent as "내주변".
     */
    private fun updateSearchKeywords() {
        searchKeywords = filters.asSequence()
            .filter { it.isRadio != 6 }
            .joinToString(" ") { toFilterDisplayName(it) }
    }

    /**
     * Turns each comma-separated term of queryKeyword into a selected filter, typed by where the
     * term came from.
     */
    private fun addKeywordFilters(poiData: TotalSearchPoiSectionData) {
        if (poiData.queryKeyword.isBlank()) return

        var selectKeyword = poiData.keyword
        val queryKeywordSet = parseKeywordSet(poiData.queryKeyword)
        val regionKeywordSet = parseKeywordSet(poiData.regionKeywords)
        var rkRelatedKeywordSet = parseKeywordSet(poiData.rkRelatedKeywords)
        var relatedKeywordSet = parseKeywordSet(poiData.relatedKeywords)

        // If the term the user picked (keyword) is part of the query but missing from the related
        // list in use, it is put at the front of that list. The rk list is preferred when
        // non-empty. This way the term is typed as a related keyword below. Example: queryKeyword
        // "A,B", rkRelatedKeywords "C", keyword "A" gives "A,C", so A gets type 5.
        if (poiData.rkRelatedKeywords.isNotEmpty() && selectKeyword.isNotEmpty()) {
            if (selectKeyword in queryKeywordSet && selectKeyword !in rkRelatedKeywordSet) {
                // When called from buildFilterList, poiData is this same shared object, so
                // re-parsing poiData on the next line sees the prefixed string.
                getViewModel().getSharedPoiData().value
                    ?.let { it.rkRelatedKeywords = "$selectKeyword,${it.rkRelatedKeywords}" }
                rkRelatedKeywordSet = parseKeywordSet(poiData.rkRelatedKeywords)
            }
        } else if (poiData.relatedKeywords.isNotEmpty() && selectKeyword.isNotEmpty() && selectKeyword in queryKeywordSet && selectKeyword !in relatedKeywordSet) {
            getViewModel().getSharedPoiData().value
                ?.let { it.relatedKeywords = "$selectKeyword,${it.relatedKeywords}" }
            relatedKeywordSet = parseKeywordSet(poiData.relatedKeywords)
        }

        // Type priority: a region keyword (8), then an rk-related keyword (5), then a related
        // keyword (15). Otherwise the term is looked up in the server groups; if no group contains
        // it, the type is 0.
        queryKeywordSet.forEach { keyword ->
            val filterType = when (keyword) {
                in regionKeywordSet -> 8
                in rkRelatedKeywordSet -> 5
                in relatedKeywordSet -> 15
                else -> {
                    // The last group that contains the keyword decides the type
                    var type = 0
                    filterData?.filterGroupList?.forEach { group ->
                        if (group.filterList.any { it.query == keyword }) {
                            type = when (group.group) {
                                "분위기" -> 13
                                "방문목적" -> 11
                                "이용자층" -> if (keyword != "여성" && keyword != "남성") 10 else 1
                                "인증맛집" -> 14
                                "카테고리" -> 2
                                "편의기능" -> 12
                                else -> 0
                            }
                        }
                    }
                    type
                }
            }

            filters.add(TotalSearchKtFilterData(keyword, keyword, filterType))
            logParams.add(FilterLogData(keyword, "original_keyword"))
        }
    }

    /**
     * Adds at most one time filter. A value other than "now" or "24h" must have the
     * "day@hour:minute" form that formatBhourLabel parses. That call also fills selectedBhourTitle
     * and selectedTimeLabel, which the first-load branch passes to updateGroups.
     */
    private fun addBhourFilter(poiData: TotalSearchPoiSectionData) {
        val bHour = poiData.bHour
        if (bHour.isEmpty()) return

        selectedTimeOption = bHour
        val data = when (bHour) {
            "now" -> TotalSearchKtFilterData("지금 영업중", "지금 영업중", 6)
            "24h" -> TotalSearchKtFilterData("24시 영업", "24시 영업", 6)
            else -> TotalSearchKtFilterData(bHour, formatBhourLabel(bHour), 6)
        }
        filters.add(data)
        logParams.add(FilterLogData(data.query, "bhour"))
    }

    /**
     * Set.add returns false when the query was already recorded, so the first filter with a given
     * query is kept and later ones count as duplicates.
     */
    private fun isDuplicateFilter(names: MutableSet<String>, filter: TotalSearchKtFilterData) = !names.add(filter.query)

    /**
     * Starts a search for the current selection. Only the newest request's response is parsed,
     * because onSuccessResult compares its id with requestStartTime. Every call site passes only
     * the token, query, coordinates and pBHour; mapRect comes from the field.
     */
    private fun searchPoi(
        pToken: String,
        pQuery: String,
        pLat: String,
        pLng: String,
        pAddr: String = "",
        pKeyword: String = "",
        pOrder: String = "",
        pDistance: Int = -1,
        pSType: String = "",
        pBHour: String = ""
    ) {
        // The clock time serves as the request id. Each new search overwrites requestStartTime, so
        // a response to an earlier search no longer matches.
        val requestId = System.currentTimeMillis()
        requestStartTime = requestId
        // showLoading also empties the header text, and the header click needs the word "보기" in
        // it, so the final search cannot be opened while this request runs.
        showLoading(binding.ivTotalSearchLoading)
        ULog.d(
            "TotalSearchPopupFragment_getSearchPoi",
            "{pQuery=$pQuery, pLat=$pLat, pLng=$pLng, pAddr=$pAddr, pKeyword=$pKeyword, pOrder=$pOrder, pDistance=$pDistance, pSType=$pSType, pBHour=$pBHour}"
        )
        commonAPI.getSearchPoiWithId(pToken, pQuery, pLat, pLng, pAddr, pKeyword, pOrder, pDistance, "", -1, -1, mapRect, "", pBHour, requestId)
        isClickBlocked = false
    }

    /**
     * Returns early when the view is already destroyed, because hideLoading needs the binding. It
     * falls back to a fixed message when the response has none.
     */
    private fun showSearchError(pData: NetworkData?) {
        if (_binding == null) return
        hideLoading(binding.ivTotalSearchLoading)
        Toast.makeText(mContext, pData?.mMessage ?: "검색 중 오류가 발생했습니다.", Toast.LENGTH_SHORT).show()
    }

    private fun handleSearchResult(pData: NetworkData?) {
        if (_binding != null) {
            hideLoading(binding.ivTotalSearchLoading)
            if (pData != null) {
                parseFilterResponse(pData)
            }
        }
    }

    /**
     * Parses the response body into a fresh place-data object and a new group list. Flags are
     * decided first, by comparing the new data with the data still in the view model. Only then is
     * the view model updated, which re-fires the observer.
     */
    private fun parseFilterResponse(pData: NetworkData?) {
        val json = try {
            JSONObject(pData?.mMessage)
        } catch (e: JSONException) {
            showErrorToastMessage()
            return
        }

        // Only request code 104 updates the popup; other codes are parsed and then ignored.
        if (pData?.mRequestCode != 104) return

        val poiData = TotalSearchPoiSectionData.createEmpty()
        val filterList = jsonParserUtil.getTotalSearchKtPopupDataList(json, poiData, "", null)
        val currentPoiData = getViewModel().getSharedPoiData().value
        // A keyword search that now yields rk-related keywords, while no current group has "키워드"
        // in its title, marks a related-keyword group to be inserted. This needs filterData to be
        // set.
        if (currentPoiData?.rkRelatedKeywords == "" && poiData.queryKeyword != "" && poiData.rkRelatedKeywords != "" &&
            filterData!!.filterGroupList.indexOfFirst { it.group.contains("키워드") } == -1
        ) {
            isKeywordPending = true
        } else if (getViewModel().getSharedPoiData().value?.queryKeyword != "" && poiData.queryKeyword == "") {
            isRelatedRemovePending = true
        }

        // The place data must be replaced before the groups, because the observer reads the place
        // data when the group value arrives.
        getViewModel().setSharedPoiData(poiData)
        getViewModel().setSharedTotalSearchKtPopup(filterList)
    }

    override fun onSuccessResult(pData: NetworkData?) {
        super.onSuccessResult(pData)
        if (pData != null && requestStartTime == pData.mId) {
            handleSearchResult(pData)
        } else {
            ULog.d(TAG, "Ignoring outdated response ${pData?.mId}")
        }
    }

    override fun onFailResult(pData: NetworkData?) {
        super.onFailResult(pData)
        // A failure is shown only once this fragment has started a search of its own.
        if (requestStartTime != 0L) {
            showSearchError(pData)
        }
    }

    override fun onResume() {
        super.onResume()
        mainFragment.hideTabLayout()
    }

    /**
     * Registered in onCreateView before init, but LiveData delivers only once the view lifecycle
     * is started, so mAdapter exists by then. After the first delivery, the delivered groups are
     * not stored. The observer only applies the pending flag to the fragment's own filterData,
     * then always refreshes the header from the place data.
     */
    fun setObserver() {
        getViewModel().getSharedTotalSearchKtPopup().observe(viewLifecycleOwner) { data ->
            data?.let {
                // The first delivery adopts the list as filterData and adds the derived groups
                // before the adapter sees it.
                if (isFirstLoad) {
                    isFirstLoad = false
                    filterData = data
                    restoreSelections()
                    mAdapter.updateGroups(filterData!!.filterGroupList, selectedBhourTitle, selectedTimeLabel)
                } else if (isKeywordPending) {
                    getViewModel().getSharedPoiData().value?.let { poiData ->
                        if (poiData.queryKeyword == poiData.rkRelatedKeywords || poiData.rkRelatedKeywords.isEmpty()) {
                            isKeywordPending = false
                        } else {
                            // isKeywordPending is still true here, so addRelatedKeywordGroup
                            // inserts at selectedIndex + 1. mAdapter.addKeyword then uses the same
                            // position with the first query term. Sets built by toSet keep the
                            // string's order.
                            addRelatedKeywordGroup()
                            isKeywordPending = false
                            val keyword = parseKeywordSet(getViewModel().getSharedPoiData().value?.queryKeyword.orEmpty()).firstOrNull().orEmpty()
                            mAdapter.addKeyword(keyword, selectedIndex + 1)
                        }
                    }
                } else if (isRegionChanged) {
                    val poiData = getViewModel().getSharedPoiData().value
                    // The ranking entry is appended again because the new place data came straight
                    // from the parser without it.
                    if (poiData?.queryRegion != "내주변" && poiData!!.regionKeywords != "") {
                        poiData.regionKeywords = "${poiData.regionKeywords}, ${poiData.region} 음식 랭킹보기"
                    }
                    // isRegionChanged stays true through both calls so they replace the existing
                    // cuisine and region groups instead of inserting new ones.
                    addCuisineGroup()
                    addRegionGroup()
                    isRegionChanged = false
                    val query = getViewModel().getSharedPoiData().value?.queryRegion.orEmpty()
                    mAdapter.updateQueryRegion(query)
                } else if (isRelatedRemovePending) {
                    removeRelatedKeywordGroup()
                    isRelatedRemovePending = false
                }

                binding.filterRecyclerView.visibility = View.VISIBLE
                binding.run {
                    val poiData = getViewModel().getSharedPoiData().value
                    val count = poiData?.totalCnt ?: 0
                    // For example, 12345 gives "검색결과 12,345+ 곳 보기" and 320 gives "검색결과 320곳 보기".
                    // With zero results the text has no "보기", which turns off the header click in
                    // onClick.
                    if (count > 0) {
                        tvCurrentLocationHeader.setBackgroundResource(R.drawable.sh_totalsearchkt_filterbtn_bg)
                        val formattedCount = String.format("%,d", count)
                        tvCurrentLocationHeader.text = "검색결과 $formattedCount${if (count >= 10000) "+ 곳 보기" else "곳 보기"}"
                        tvCurrentLocationHeader.typeface = TextUtils2.getMediumTypeface()
                    } else {
                        tvCurrentLocationHeader.setBackgroundResource(R.drawable.sh_totalsearchkt_filterbtn_disabled_bg)
                        tvCurrentLocationHeader.text = "검색결과 없음"
                        tvCurrentLocationHeader.typeface = TextUtils2.getRegularTypeface()
                    }
                }
            }
            // Runs even for a null value, so the loading animation always stops after a delivery.
            hideLoading(binding.ivTotalSearchLoading)
        }
    }

    /**
     * setObserver, init and the re-publish of filterData must run in this order. Publishing the
     * restored groups makes the observer's first-load branch fill mAdapter. Without filterData,
     * the popup waits for a value published elsewhere.
     */
    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View? {
        _binding = FragmentTotalSearchPopupBinding.inflate(pInflater, pContainer, false)
        setObserver()
        init()

        filterData?.let { data ->
            getViewModel().setSharedTotalSearchKtPopup(data)
            mKeywordAdapter.update(filters)
            binding.rvTotalSearchPopupSelected.applyFlexboxHeight()
        }
        return binding.root
    }

    override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)

        // On recreation the values come from saved state, with entryPoint falling back to "". On
        // first creation each argument is read only if present, so entryPoint otherwise keeps
        // "list".
        if (pSavedInstanceState != null) {
            filterData = pSavedInstanceState.getSerializable("totalSearchKtFilterData") as? TotalSearchFilterData?
            (pSavedInstanceState.getSerializable("totalSearchKtPoiSectionData") as? TotalSearchPoiSectionData?)?.let {
                // Every occurrence of "60대" in the query keyword is rewritten before the data is
                // shared.
                it.queryKeyword = it.queryKeyword.replace("60대", "60대이상")
                getViewModel().setSharedPoiData(it)
            }
            searchKeywords = pSavedInstanceState.getSerializable("query") as? String ?: ""
            mapRect = pSavedInstanceState.getSerializable("rect") as? String ?: ""
            entryPoint = pSavedInstanceState.getSerializable("isFrom") as? String ?: ""
        } else {
            arguments?.let { bundle ->
                if (bundle.containsKey("totalSearchKtFilterData")) {
                    filterData = bundle.getSerializable("totalSearchKtFilterData") as? TotalSearchFilterData?
                }
                if (bundle.containsKey("query")) {
                    searchKeywords = bundle.getSerializable("query") as? String ?: ""
                }
                if (bundle.containsKey("totalSearchKtPoiSectionData")) {
                    (bundle.getSerializable("totalSearchKtPoiSectionData") as? TotalSearchPoiSectionData?)?.let {
                        it.queryKeyword = it.queryKeyword.replace("60대", "60대이상")
                        getViewModel().setSharedPoiData(it)
                    }
                }
                if (bundle.containsKey("rect")) {
                    mapRect = bundle.getSerializable("rect") as? String ?: ""
                }
                if (bundle.containsKey("isFrom")) {
                    entryPoint = bundle.getSerializable("isFrom") as? String ?: ""
                }
            }
        }

        getViewModel().getSharedPoiData().value?.let { poiData ->
            regionText = poiData.queryRegion
            keywordText = poiData.queryKeyword
        }
        // Needs filterData and the shared place data set above, because it reads both.
        buildFilterList()
    }

    /**
     * Writes the group data (which may hold the selected filters), the query, the map rect and the
     * entry point. The place data is not written here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        filterData?.let { outState.putSerializable("totalSearchKtFilterData", it) }
        outState.putSerializable("query", searchKeywords)
        outState.putSerializable("rect", mapRect)
        outState.putSerializable("isFrom", entryPoint)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes the guards in showSearchError and handleSearchResult skip
        // late network results.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        getViewModel().onDestroy()
        // Shows the tab layout again that onResume hid, but only for the list entry point.
        if (entryPoint == "list")
            mainFragment.showTabLayout()
        _binding = null
    }

    /**
     * Builds the type-8 cuisine group from regionKeywords, including any ranking entry. The title
     * depends on whether the region is "내주변".
     */
    fun addCuisineGroup() {
        val poiData = getViewModel().getSharedPoiData().value ?: return
        val filterData = filterData ?: return
        if (poiData.regionKeywords.isEmpty()) return

        val thisRegion = poiData.queryRegion
        val regionData = poiData.regionKeywords
        val regionList = parseKeywordSet(regionData).mapTo(arrayListOf()) { cuisine ->
            TotalSearchKtFilterData(cuisine, cuisine, 8)
        }

        if (regionList.isNotEmpty()) {
            val group = TotalSearchKtFilterGroupData(
                if (thisRegion == "내주변") "${thisRegion}에서 많이 검색된 음식" else "${thisRegion}를 대표하는 음식",
                regionList
            )

            // On a region change it replaces the first group whose title contains "음식" and does
            // nothing if there is none. Otherwise it inserts at index 0.
            if (isRegionChanged) {
                val pos = filterData.filterGroupList.indexOfFirst { it.group.contains("음식") }
                if (pos != -1) {
                    filterData.filterGroupList[pos] = group
                }
            } else {
                filterData.filterGroupList.add(0, group)
            }
        }
    }

    /**
     * Uses poiData.keyword, the picked term, for both the title and the early exit. rk-related
     * terms (type 5) take precedence over plain related terms (type 15).
     */
    fun addRelatedKeywordGroup() {
        val filterData = filterData
        if (getViewModel().getSharedPoiData().value == null || filterData == null) return

        val poiData = getViewModel().getSharedPoiData().value!!
        val thisKeyword = poiData.keyword
        val relatedList = arrayListOf<TotalSearchKtFilterData>()

        if (thisKeyword == "") return

        if (poiData.rkRelatedKeywords.isNotEmpty()) {
            val rkRelated = poiData.rkRelatedKeywords
            val rkRelatedSet = parseKeywordSet(rkRelated)
            for (relatedKeyword in rkRelatedSet) {
                relatedList.add(TotalSearchKtFilterData(relatedKeyword, relatedKeyword, 5))
            }
        } else {
            val relatedKeywords = poiData.relatedKeywords
            val relatedSet = parseKeywordSet(relatedKeywords)
            for (relatedKeyword in relatedSet) {
                relatedList.add(TotalSearchKtFilterData(relatedKeyword, relatedKeyword, 15))
            }
        }

        if (relatedList.isNotEmpty()) {
            // A pending insertion goes right below the clicked group, or at the end when that
            // index is past the list. The flag is cleared here, which the observer repeats.
            if (isKeywordPending) {
                isKeywordPending = false
                val title = "${thisKeyword}에서 연상된 키워드"
                if (filterData.filterGroupList.size > selectedIndex + 1) {
                    filterData.filterGroupList.add(selectedIndex + 1, TotalSearchKtFilterGroupData(title, relatedList))
                } else {
                    filterData.filterGroupList.add(TotalSearchKtFilterGroupData(title, relatedList))
                }
            } else {
                filterData.filterGroupList.add(0, TotalSearchKtFilterGroupData("${thisKeyword}에서 연상된 키워드", relatedList))
            }
            // Because the new group sits before the groups it follows, its items survive. Later
            // groups lose any item whose query already appeared.
            removeDuplicateFilters(filterData.filterGroupList)
        }
    }

    /**
     * Builds the related-region group with the "region" display marker. Each item's query is a
     * region name, so deduplication keeps distinct regions.
     */
    fun addRegionGroup() {
        if (getViewModel().getSharedPoiData().value == null) return

        val poiData = getViewModel().getSharedPoiData().value!!
        val region = poiData.queryRegion
        val relatedRegions = parseKeywordSet(poiData.relatedRegions)
        val relatedList = arrayListOf<TotalSearchKtFilterData>()

        for (relatedRegion in relatedRegions) {
            relatedList.add(TotalSearchKtFilterData("region", relatedRegion, 9))
        }

        if (relatedList.isNotEmpty()) {
            val title = "${region}에서 연상된 지역"
            // On a region change it replaces the first group whose title contains "지역". Otherwise
            // it inserts right after the first "음식" group; when there is none, indexOfFirst gives
            // -1 and the group lands at index 0.
            if (isRegionChanged) {
                filterData!!.filterGroupList.indexOfFirst { it.group.contains("지역") }.takeIf { it != -1 }?.let { pos ->
                    filterData!!.filterGroupList[pos] = TotalSearchKtFilterGroupData(title, relatedList)
                }
            } else {
                val pos = filterData!!.filterGroupList.indexOfFirst { it.group.contains("음식") }
                filterData!!.filterGroupList.add(pos + 1, TotalSearchKtFilterGroupData(title, relatedList))
            }
        }
        // Runs even when no group was added. This needs filterData to be non-null, which both
        // callers ensure.
        removeDuplicateFilters(filterData!!.filterGroupList)
    }

    /**
     * Ignores clicks while a search started by an earlier click is being issued.
     */
    override fun onClick(v: View?) {
        if (isClickBlocked || v == null) return

        when (v.id) {
            // A chip in the selected-filter row removes its filter and searches again. The region
            // chip and tags no longer in filters are ignored.
            R.id.llSelectedKeyword -> {
                val tag = v.getTag(R.id.region_rank) as TotalSearchKtFilterData?
                if (tag != null && tag.display != "region" && filters.indexOf(tag) != -1) {
                    isClickBlocked = true
                    filters.remove(tag)
                    removeLogParam(tag)
                    // Removing a time filter clears all time state. The removed object's query is
                    // overwritten with "시간 지정".
                    if (tag.isRadio == 6) {
                        selectedTimeOption = ""
                        selectedDay = ""
                        selectedBhourTitle = ""
                        selectedTimeLabel = ""
                        tag.query = "시간 지정"
                        mAdapter.resetTimeSelection()
                    }
                    searchKeywords = filters.filter { it.isRadio != 6 }.joinToString(" ") { toFilterDisplayName(it) }
                    mKeywordAdapter.refresh()
                    binding.rvTotalSearchPopupSelected.applyFlexboxHeight()
                    mAdapter.refresh()
                    searchPoi(
                        pToken = DiningSession.getInstance(requireContext()).getTOKEN(),
                        pQuery = searchKeywords,
                        pLat = mainFragment.currentLocation?.latitude?.toString() ?: "",
                        pLng = mainFragment.currentLocation?.longitude?.toString() ?: "",
                        pBHour = selectedTimeOption
                    )
                }
            }

            // Opens the final search only when the header offers results. It then saves the
            // keyword, logs the click and hands searchKeywords, the hour option and mapRect to the
            // list or the map, depending on entryPoint.
            R.id.btnSearchResultHeader, R.id.tvCurrentLocationHeader -> {
                if (binding.tvCurrentLocationHeader.text.toString().contains("보기")) {
                    TotalSearchKtFragment.getOrCreate().saveRecentKeyword(searchKeywords)
                    logDetailSearchClick()
                    if (entryPoint == "list") {
                        mainFragment.getTotalSearchFragment().searchWithQuery(searchKeywords, diningLog, selectedTimeOption, mapRect)
                    } else {
                        mainFragment.getTotalSearchFragment().searchOnMap(searchKeywords, selectedTimeOption, mapRect)
                    }
                }
            }

            // Item views carry their filter under the R.id.keyword tag and their group's title
            // under R.id.view_pager. Views missing either tag, or whose title is not in mAdapter's
            // groups, are ignored.
            R.id.llCurrentLocationHeader, R.id.llTotalSearchPopupKeyword -> {
                val filterData = v.getTag(R.id.keyword) as? TotalSearchKtFilterData ?: return
                val groupName = v.getTag(R.id.view_pager) as? String ?: return
                val groupIndex = mAdapter.filterGroupList.indexOfFirst { it.group == groupName }
                    .takeIf { it >= 0 } ?: return

                isClickBlocked = true
                // Type 7 is a time slot. It needs a day chosen first, by a day button or by the
                // custom-time option. For example, day "fri" and a slot display of "18:00" give
                // selectedTimeOption "fri@18:00", which replaces any type-6 filter.
                if (filterData.isRadio == 7) {
                    if (selectedDay != "") {
                        selectedTimeOption = "$selectedDay@${filterData.display}"
                        selectedTimeLabel = filterData.query
                        removeFiltersByType(6)
                        filters.add(
                            TotalSearchKtFilterData(
                                selectedTimeOption,
                                "$selectedBhourTitle $selectedTimeLabel 영업",
                                6
                            ))
                        logParams.add(FilterLogData("$selectedBhourTitle $selectedTimeLabel 영업", "bhour"))
                        searchPoi(
                            pToken = DiningSession.getInstance(requireContext()).getTOKEN(),
                            pQuery = searchKeywords,
                            pLat = mainFragment.currentLocation?.latitude?.toString() ?: "",
                            pLng = mainFragment.currentLocation?.longitude?.toString() ?: "",
                            pBHour = selectedTimeOption
                        )
                        mAdapter.applyTimeSelection(selectedBhourTitle, selectedTimeLabel, groupIndex)
                        mAdapter.refreshItem(selectedIndex)
                    } else {
                        isClickBlocked = false
                    }
                } else if (filterData.query.contains("음식 랭킹보기", ignoreCase = true)) {
                    isClickBlocked = false
                    val queryRegion = getViewModel().getSharedPoiData().value?.queryRegion.orEmpty()
                    if (queryRegion != "") {
                        logFoodRankingClick(queryRegion)
                        mainFragment.getTotalSearchFragment().openRecommend(
                            pRegion = queryRegion,
                            isTotalSearch = true,
                            log = diningLog,
                            entryPoint = entryPoint,
                            searchKeywords = searchKeywords,
                            totalCount = getViewModel().getSharedPoiData().value?.totalCnt ?: 20
                        )
                        return
                    }
                } else {
                    // Remembered so that a related-keyword group from this search can be inserted
                    // right below this group.
                    selectedIndex = groupIndex
                    if (filterData.display == "region") {
                        // Picking a region marks the observer to rebuild the cuisine and region
                        // groups when the response arrives. The old map rect no longer applies.
                        isRegionChanged = true
                        mapRect = ""
                    }

                    if (filterData in filters) {
                        // A selected region stays selected when tapped again; any other selected
                        // filter is toggled off.
                        if (!isRegionChanged) {
                            filters.remove(filterData)
                            removeLogParam(filterData)
                        }
                        if (filterData.isRadio == 6) {
                            selectedTimeOption = ""
                            selectedDay = ""
                            selectedBhourTitle = ""
                            selectedTimeLabel = ""
                            mAdapter.resetTimeSelection()
                        }
                    } else {
                        if (isRegionChanged) {
                            // The single "region" filter is replaced and moved to the front, and
                            // its log entry becomes regionLogParam instead of a logParams entry.
                            filters.indexOfFirst { it.display == "region" }.takeIf { it != -1 }?.let { filters.removeAt(it) }
                            filters.add(0, filterData)
                            regionLogParam = FilterLogData(filterData.query, "related_region")
                        } else {
                            when {
                                // Types 1, 2 and 6 are single-choice: the old filter of that type
                                // is removed before the new one is added below.
                                filterData.isRadio == 1 ->
                                    removeFiltersByType(1)

                                filterData.isRadio == 2 ->
                                    removeFiltersByType(2)

                                filterData.isRadio == 6 -> {
                                    removeFiltersByType(6)
                                    when (filterData.query) {
                                        "지금 영업중" -> {
                                            selectedTimeOption = "now"
                                            selectedDay = ""
                                            selectedBhourTitle = ""
                                            selectedTimeLabel = ""
                                        }

                                        "24시 영업" -> {
                                            selectedTimeOption = "24h"
                                            selectedDay = ""
                                            selectedBhourTitle = ""
                                            selectedTimeLabel = ""
                                        }

                                        "시간 지정" -> {
                                            // Custom time sends no hour filter yet. It presets the
                                            // day from todayCode and the adapter's day name and
                                            // toggles the time panel; the check below keeps it out
                                            // of filters and skips the search.
                                            selectedTimeOption = ""
                                            if ("".contains("@")) {
                                                selectedDay = ""
                                                selectedBhourTitle = ""
                                                selectedTimeLabel = ""
                                            } else {
                                                selectedDay = todayCode
                                                selectedBhourTitle = mAdapter.selectedDay
                                                selectedTimeLabel = ""
                                            }
                                            mAdapter.isExpanded = !mAdapter.isExpanded
                                        }
                                    }
                                }

                                (filterData.isRadio == 5 || filterData.isRadio == 8 || filterData.isRadio == 15) &&
                                        shouldClearOperatingHours -> {
                                    // Only on the first such click after creation, every selected
                                    // filter of types 5, 8 and 15 is removed and group 0 is
                                    // redrawn. Afterwards these types simply add.
                                    shouldClearOperatingHours = false
                                    removeFiltersByType(5)
                                    removeFiltersByType(8)
                                    removeFiltersByType(15)
                                    mAdapter.refreshItem(0)
                                }
                            }

                            if (filterData.query != "시간 지정") {
                                filters.add(filterData)
                                logParams.add(FilterLogData(filterData.query, getLogTypeName(filterData.isRadio)))
                            }
                        }
                    }

                    searchKeywords = filters.filter { it.isRadio != 6 }.joinToString(" ") { toFilterDisplayName(it) }
                    mAdapter.refreshItem(selectedIndex)
                    // The custom-time option issues no search, so the click block is lifted here
                    // instead of in searchPoi.
                    if (filterData.query != "시간 지정") {
                        mAdapter.collapseTime()
                        searchPoi(
                            pToken = DiningSession.getInstance(requireContext()).getTOKEN(),
                            pQuery = searchKeywords,
                            pLat = mainFragment.currentLocation?.latitude?.toString() ?: "",
                            pLng = mainFragment.currentLocation?.longitude?.toString() ?: "",
                            pBHour = selectedTimeOption
                        )
                    } else {
                        isClickBlocked = false
                    }
                }
                // Every path that reaches here redraws the chip row and resizes it to its new row
                // count.
                binding.rvTotalSearchPopupSelected.run {
                    mKeywordAdapter.update(filters)
                    applyFlexboxHeight()
                }
            }

            R.id.llDetailSearchBtnHeader, R.id.rllBack -> requireActivity().onBackPressed()

            // Day buttons only record the chosen day code and its display name. The search runs
            // when a time slot (type 7) is picked.
            R.id.monText, R.id.tueText, R.id.wedText,
            R.id.thuText, R.id.friText, R.id.satText, R.id.sunText -> {
                val day = v.getTag(R.id.day_of_week_key) as String?
                val dayName = v.getTag(R.id.day_of_week_text_key) as String?
                if (day != null && dayName != null) {
                    selectedDay = day
                    selectedBhourTitle = dayName
                }
            }
        }
    }

    /**
     * Maps "이지역" to "내주변" when building the query; every other query is used unchanged.
     */
    private fun toFilterDisplayName(it: TotalSearchKtFilterData): String =
        when (it.query) {
            "이지역" -> "내주변"
            else -> it.query
        }

    /**
     * Turns a filter type into its log category; types with no case, such as 0, fall to
     * "origin_keyword".
     */
    fun getLogTypeName(type: Int): String = when (type) {
        1 -> "age_gender"
        2 -> "category"
        5 -> "rk_related_keyword"
        6 -> "bhour"
        8 -> "region_keyword"
        9 -> "region"
        10 -> "age_gender"
        11 -> "purpose"
        12 -> "facility"
        13 -> "mood"
        14 -> "tv"
        15 -> "related_keyword"
        else -> "origin_keyword"
    }

    /**
     * The seen set spans all groups, so a query is kept only in the first group where it appears.
     */
    fun removeDuplicateFilters(filterGroupList: ArrayList<TotalSearchKtFilterGroupData>) {
        val seenNames = mutableSetOf<String>()
        filterGroupList.forEach { group ->
            group.filterList.removeAll { isDuplicateFilter(seenNames, it) }
        }
    }

    /**
     * Uses the iterator's remove so filters can be changed while it is being iterated. Each
     * removed filter also drops its log entry.
     */
    fun removeFiltersByType(type: Int) {
        filters.iterator().apply {
            while (hasNext()) {
                val filter = next()
                if (filter.isRadio == type) {
                    removeLogParam(filter)
                    remove()
                }
            }
        }
    }

    /**
     * Removes only the first log entry whose value equals the query, so one removal undoes one
     * addition.
     */
    fun removeLogParam(filter: TotalSearchKtFilterData) {
        val query = filter.query
        val index = logParams.indexOfFirst { it.value == query }
        if (index != -1) {
            logParams.removeAt(index)
        }
    }

    /**
     * Removes the first group whose title contains "연상된 키워드" at the same index in filterData and
     * in mAdapter. The two lists must stay in step for this to remove the same group.
     */
    fun removeRelatedKeywordGroup() {
        if (getViewModel().getSharedPoiData().value == null || filterData == null) return
        val index = filterData!!.filterGroupList.indexOfFirst { it.group.contains("연상된 키워드") }
        if (index != -1) {
            filterData!!.filterGroupList.removeAt(index)
            mAdapter.removeKeywordAt(index)
        }
    }

    private fun logFoodRankingClick(region: String) {
        diningLog.setFoodRankingClick(
            "detail_search",
            mainFragment.currentLocation?.latitude?.toString() ?: "",
            mainFragment.currentLocation?.longitude?.toString() ?: "",
            region
        )
    }

    /**
     * Reports the current time option, total count and selected-filter logs together with the
     * region and keyword captured when the popup opened.
     */
    fun logDetailSearchClick() {
        if (getViewModel().getSharedPoiData().value == null) return
        val poiData = getViewModel().getSharedPoiData().value!!
        diningLog.setDetailSearchClick(
            mainFragment.currentLocation?.latitude?.toString() ?: "",
            mainFragment.currentLocation?.longitude?.toString() ?: "",
            poiData.bHour,
            regionText,
            keywordText,
            poiData.totalCnt,
            regionLogParam,
            logParams
        )
    }

    /**
     * The text is emptied so the header shows only the animation, which loops until hideLoading.
     */
    fun showLoading(loadingView: LottieAnimationView) {
        binding.tvCurrentLocationHeader.text = ""
        loadingView.run {
            visibility = View.VISIBLE
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    fun hideLoading(loadingView: LottieAnimationView) {
        loadingView.run {
            visibility = View.GONE
            cancelAnimation()
        }
    }

    /**
     * Posted so the measurement runs after the next layout pass, when the flex lines reflect the
     * current chips.
     */
    fun RecyclerView.applyFlexboxHeight() {
        post { adjustFlexboxHeight(this) }
    }

    /**
     * The height grows with the row count up to three rows. For example, 5 rows give 3 *
     * flexRowHeight, and 0 rows keep the current height.
     */
    private fun adjustFlexboxHeight(view: RecyclerView) {
        val layoutManager = view.layoutManager as? FlexboxLayoutManager ?: return
        val rowCount = layoutManager.flexLines.size
        view.layoutParams = view.layoutParams.apply {
            height = when {
                rowCount == 1 -> flexRowHeight
                rowCount == 2 -> flexRowHeight * 2
                rowCount >= 3 -> flexRowHeight * 3
                else -> height
            }
        }
    }

    /**
     * Returns the short day code also used as the day part of selectedTimeOption.
     */
    fun getDayOfWeekCode(): String {
        val calendar = Calendar.getInstance()
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "mon"
            Calendar.TUESDAY -> "tue"
            Calendar.WEDNESDAY -> "wed"
            Calendar.THURSDAY -> "thu"
            Calendar.FRIDAY -> "fri"
            Calendar.SATURDAY -> "sat"
            Calendar.SUNDAY -> "sun"
            else -> "unknown"
        }
    }

    /**
     * Expects "day@hour:minute". Input without "@" fails the destructuring, and a non-numeric hour
     * fails toInt. For example, "fri@18:00" gives "금요일 오후 6시 영업", and "MON@00:30" gives "월요일 오전
     * 12시 영업". An unknown day code gives an empty day name.
     */
    fun formatBhourLabel(input: String): String {
        val dayMap = mapOf(
            "mon" to "월요일",
            "tue" to "화요일",
            "wed" to "수요일",
            "thu" to "목요일",
            "fri" to "금요일",
            "sat" to "토요일",
            "sun" to "일요일"
        )

        val (day, time) = input.split("@")
        val hourInt = time.substringBefore(":").toInt()
        val amPm = if (hourInt < 12) "오전" else "오후"
        // Hour 0 and hour 12 both become 12 on the 12-hour clock.
        val convertedHour = (hourInt % 12).takeIf { it != 0 } ?: 12
        val timeString = "$convertedHour" + "시"
        val dayName = dayMap[day.lowercase()].orEmpty()

        // Side effect: fills the day title and time label the adapter shows for the custom-time
        // option.
        selectedBhourTitle = dayName
        selectedTimeLabel = "$amPm $timeString"

        return "$dayName $amPm $timeString 영업"
    }

    /**
     * Blank input gives an empty set. Parts are not trimmed, so "a, b" yields "a" and " b", and a
     * term with a leading space never equals one without it.
     */
    private fun parseKeywordSet(str: String) =
        keywordCache.getOrPut(str) { str.takeIf { it.isNotBlank() }?.split(",")?.toSet().orEmpty() }
}
