/*
 * Shows the results of one search as a RecyclerView driven by TotalSearchKtAdapter, together with
 * a static map, a row of horizontal chips and adaptive banner ads placed among the rows. Results
 * come in either through the fragment arguments read in onCreate or through updateSearchResults.
 * Every later request goes through requestSearchPoi to CommonAPI, and the JSON replies return in
 * onSuccessResult, where they are split by request code. The shared state is dataList, whose first
 * row is read as filter data and whose second or third row is read as map data, along with
 * poiSectionData, query, page and rect. Before each filter, distance or order request,
 * saveSearchState takes a snapshot, and applySearchState restores it when a first-page reply has
 * no filter row.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.database.RecentSearchDatabase
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.share.ShareUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.CustomToast
import com.zenrarix.android.common.util.DiningVibrator
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.recommend.RecommendDetailFragment
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import com.zenrarix.android.feature.restaurant.RestaurantAddActivity
import com.zenrarix.android.feature.totalsearchkt.adapter.OptionAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtItemAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtResultFilterAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import app.search.FilterLogData
import app.search.RecomCurationData
import app.search.RestaurantData
import app.search.SelectedDistrictData
import app.search.TotalSearchKtData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtMapData
import app.search.TotalSearchKtPoiSectionData
import app.search.PoiSubSectionData as TotalSearchKtPoiSubSectionData
import app.search.RestAutoCompleteData as TotalSearchKtRestAutoCompleteData
import app.search.TotalSearchFilterData as TotalSearchKtSearchFilterData
import app.search.TotalSearchRollbackData
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils
import com.zenrarix.android.feature.totalsearchkt.util.TabLayoutAnimator
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapSdk
import com.naver.maps.map.OnMapReadyCallback
import app.binding.TotalSearchResultBinding2
import decoration2.EdgeSpacingDecoration
import decoration2.HorizontalSpacingDecoration
import decoration.TotalSearchKtItemDecoration
import listener.AdLoadListener
import dialog.AddressSelectListener
import dialog.NoContentDialogListener
import org.json.JSONException
import org.json.JSONObject
import recommend.data.RecommendRestaurantData
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own click, address, map-ready and recommend-event listener, and CommonAPI and every
 * adapter built in init receive this fragment as their callback target. As a result, clicks from
 * all rows and chips end up in onClick below, and network replies end up in onSuccessResult or
 * onFailResult.
 */
class TotalSearchKtResultFragment : BaseFragment(), View.OnClickListener, AddressSelectListener,
    OnMapReadyCallback, RecommendEventListener {

    /**
     * Null until onCreateView inflates the layout. The binding getter below throws if it is read
     * before then, so the scroll listener checks this field before it touches any views.
     */
    private var _binding: TotalSearchResultBinding2? = null
    private val binding: TotalSearchResultBinding2
        get() = _binding!!

    // --- Dependencies & state ---
    private lateinit var commonAPI: CommonAPI
    /**
     * Turns the JSON replies in onSuccessResult into row lists: full lists for the first page and
     * for new searches, and extra rows for load-more replies.
     */
    private lateinit var jsonParserUtil: JSONParserUtil
    /**
     * Used only by the share button, which shares the current query, filters and the first three
     * restaurants.
     */
    private lateinit var shareUtils: ShareUtils
    /**
     * Public, and created in init only if it has not already been assigned, so a caller can set a
     * log first. Each fragment opened from this one receives a clone of it, not the shared object.
     */
    lateinit var diningLog: DiningLog

    /**
     * Created in init. onAdLoaded checks isInitialized before it calls the adapter.
     */
    lateinit var totalSearchKtAdapter: TotalSearchKtAdapter
    /**
     * Built from the selected filter list of the first row. Its data is replaced only when a
     * new-search reply arrives.
     */
    private lateinit var selectedFilterAdapter: TotalSearchKtItemAdapter
    /**
     * Stays null unless the first row held filter data when init ran. It fills filterList while
     * the section is an rn_search.
     */
    private var filterAdapter: OptionAdapter? = null
    /**
     * Fills the mapOrderList chips when the section is not an rn_search. It also holds the
     * open-now toggle and adds or removes the region ranking chip.
     */
    private var poiSectionAdapter: TotalSearchKtResultFilterAdapter? = null
    /**
     * Uses a has-more flag that is recalculated as totalCnt > 5 on every first-page reply and
     * every new-search reply.
     */
    private lateinit var totalSearchKtItemDeco: TotalSearchKtItemDecoration

    /**
     * Created in code in init rather than inflated from the layout. Most lifecycle forwards below
     * therefore check isInitialized first.
     */
    private lateinit var mapView: MapView
    /**
     * Null until onMapReady runs. init passes whatever value this has at that moment to the
     * adapter, and onMapReady later hands the ready map over through updateNaverMap.
     */
    private var naverMap: NaverMap? = null

    /**
     * Invoked at the end of onCreateView, after init, and only when the layout was actually built.
     */
    var onReadyCallback: (() -> Unit)? = null

    /**
     * Written by saveSearchState before each request that changes filters and read by
     * applySearchState. A field set to -1 or null means that value was not saved.
     */
    private val searchState = TotalSearchRollbackData()

    // --- View flags ---
    private var isNewSearch = false
    private var isNoResult = false
    private var isFromMapFragment = false
    /**
     * True when the section's searchType is rn_search. It decides whether filterList or
     * mapOrderList is shown, and it makes share, map and list hand-offs send force_rn as the
     * search type.
     */
    private var isRnSearch = false
    /**
     * Tracks whether the see-map card is currently shown, so that the scroll listener animates the
     * card only when its state changes.
     */
    private var seeMapVisible = true
    /**
     * Set when an address is picked. When the no-content dialog is dismissed, address selection
     * reopens only while this is true, and the flag is cleared before that happens.
     */
    private var isNoContentDialogShown = false
    /**
     * True while the region ranking chip counts as shown because the list has been scrolled past
     * the offset threshold.
     */
    private var isHeaderShown = false

    // --- Data ---
    var query = ""
        /**
         * Readable from outside but written only here: by the arguments, updateSearchResults,
         * header keyword chips and applySearchState.
         */
        private set
    /**
     * One-based number of the last page requested. It is raised before each load-more request and
     * reset to 1 before any filter, order or distance change. Load-more is allowed only while page
     * is 5 or less, so the highest page ever requested is 6.
     */
    private var page = 1
    /**
     * Sent with every search request and handed to the map fragment. Within this class, only
     * applySearchState changes it.
     */
    var rect = ""

    /**
     * Row models for the list. Many places read index 0 as the filter row and index 1 or 2 as the
     * map row without checking, so any code that reorders rows must keep that layout.
     */
    var dataList: ArrayList<TotalSearchKtData> = ArrayList()
    /**
     * Section metadata for the current result: totalCnt, searchType, distance, bHour, region and
     * keyword. Requests, logs and hand-offs all read these values.
     */
    var poiSectionData: TotalSearchKtPoiSectionData = TotalSearchKtPoiSectionData.createEmpty()
    /**
     * Filled only from the arguments and passed to the adapter in init.
     */
    private var autoCompleteList: ArrayList<TotalSearchKtData> = ArrayList()

    // --- Ads ---
    private var nextAdIndex = 0
    /**
     * Holds a fixed AD_SLOT_COUNT number of slots. This same list object is passed to the adapter,
     * and resetAdViews clears and refills it in place instead of assigning a new list.
     */
    var adViewList: MutableList<AdView?> = MutableList(AD_SLOT_COUNT) { null }

    // --- Misc helpers ---
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Row index used by the favorites reply, request code 105. It is reset to -1 after that reply
     * has updated the row.
     */
    private var clickedPosition = -1
    /**
     * A shared object. requestVibrate initializes it with the context before each vibration.
     */
    private val vibrator = DiningVibrator

    // -------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------

    private val adListener = object : AdLoadListener {
        // Asks the adapter to remove the ad row for the slot index that failed to load.
        override fun onAdFailedToLoad(idx: Int) {
            totalSearchKtAdapter.removeAdItem(idx)
            ULog.w("result_onAdFailedToLoaded", "Failed to load ad at idx=$idx")
        }

        // Passes the loaded banner's size to the adapter for that slot. It is skipped while the
        // adapter does not exist yet.
        override fun onAdLoaded(idx: Int, adSize: AdSize) {
            if (::totalSearchKtAdapter.isInitialized) {
                totalSearchKtAdapter.updateAdSize(idx, adSize)
            }
        }
    }

    /**
     * Reopens the district request or the address selector after the dialog closes. Because the
     * flag is cleared first, this happens only once for each address pick.
     */
    private val noContentDialogListener = object : NoContentDialogListener {
        override fun noContentDialogDismissed() {
            if (isNoContentDialogShown) {
                isNoContentDialogShown = false
                requestDistrictOrShowAddress()
            }
        }
    }

    /**
     * On every scroll this handles three things: toggling the region ranking chip at a 50dp
     * offset, loading the next page when the last row is fully visible, and sliding the see-map
     * card out on a downward scroll at the end and back in on an upward scroll.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (_binding == null) return
            // Does nothing unless the main fragment's current fragment is a
            // TotalSearchKtBaseFragment.
            if (mainFragment!!.getCurrentFragment() !is TotalSearchKtBaseFragment) return

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemCount = layoutManager.itemCount
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            val scrollOffset = recyclerView.computeVerticalScrollOffset()
            val threshold = ConvertUtil.DpToPixel(requireContext(), 50)

            // Applies only when a region_ranking row exists. Crossing above 50dp adds the chip
            // once, and dropping back to 50dp or less removes it once. isHeaderShown prevents
            // repeated adds or removals while the list scrolls on the same side of the threshold.
            if (dataList.any { it.type == "region_ranking" }) {
                if (scrollOffset > threshold && !isHeaderShown) {
                    updateRegionRankingState()
                    isHeaderShown = true
                } else if (scrollOffset <= threshold && isHeaderShown) {
                    refreshRegionRanking()
                    isHeaderShown = false
                }
            }

            // The end of the list counts as reached when the last completely visible position is
            // the last item or later.
            if (lastVisible >= totalItemCount - 1) {
                val excluded = setOf("filter", "map", "region_ranking")
                val exclusionCount = dataList.count { it.type in excluded }
                // Item count without header items and the ad rows inserted between restaurants
                val restaurantCountForPagination =
                    totalItemCount - exclusionCount - (dataList.size - exclusionCount + 15) / 21

                // Example: with totalItemCount 45, a dataList of 45 rows and 2 header rows, the ad
                // term is (43 + 15) / 21 = 2, so the restaurant count is 45 - 2 - 2 = 41. Loading
                // continues only while this count is below both 100 and totalCnt.
                if (restaurantCountForPagination < 100 &&
                    restaurantCountForPagination < poiSectionData.totalCnt
                ) {
                    // Requests the next page with the current address, keywords, order, distance,
                    // search type and bHour filter. page is raised before the call because
                    // requestSearchPoi sends the field's value, not a parameter.
                    if (dataList.isNotEmpty()) {
                        val filter = if (dataList[0].data is TotalSearchKtSearchFilterData) {
                            dataList[0].data as TotalSearchKtSearchFilterData
                        } else null
                        if (page <= 5) {
                            page++
                            val token = DiningSession.getInstance(requireContext()).getTOKEN()
                            requestSearchPoi(
                                token,
                                query,
                                mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                                mainFragment!!.currentLocation?.longitude?.toString() ?: "",
                                if (filter != null) SearchUtils.getAddressDisplayName(filter.selectedAddress) else "",
                                if (filter != null) SearchUtils.joinFilterValues(filter.selectedFilterList) else "",
                                filter?.selectedOrderFilter?.query ?: "",
                                poiSectionData.distance,
                                poiSectionData.searchType,
                                poiSectionData.bHour
                            )
                            return
                        }
                    }
                } else if (dy > 0) {
                    TabLayoutAnimator.slideDownAndHide(binding.seeMapCard)
                    seeMapVisible = false
                    return
                }
            } else if (!seeMapVisible && dy < 0) {
                TabLayoutAnimator.slideUpAndShow(binding.seeMapCard)
                seeMapVisible = true
            }
        }
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    fun scrollListToTop(animate: Boolean = false) {
        val recyclerView = binding.resultList
        // Posted to the view's message queue, so the scroll runs after the current call has
        // finished, for example after updateItems in updateSearchResults.
        recyclerView.post { scrollRecyclerToTop(animate, recyclerView) }
    }

    /**
     * Initializes the shared vibrator with the current context each time, then vibrates.
     */
    fun requestVibrate() {
        vibrator.initVibrator(requireContext())
        vibrator.requestVibrate(requireContext())
    }

    /**
     * Replaces the shown results with a finished search from outside. An empty list is ignored
     * entirely and the old results stay. page goes back to 1, and the ad slots are rebuilt after
     * the adapter has the new rows.
     */
    fun updateSearchResults(
        pQuery: String,
        pTotalSearchKtDataList: ArrayList<TotalSearchKtData>,
        pPoiSectionData: TotalSearchKtPoiSectionData,
        rect: String = ""
    ) {
        // An empty list returns before any field changes, so query, page and poiSectionData keep
        // their previous values.
        if (pTotalSearchKtDataList.isEmpty()) return

        query = pQuery
        page = 1
        dataList = pTotalSearchKtDataList
        poiSectionData = pPoiSectionData
        binding.queryText.text = query
        isRnSearch = poiSectionData.searchType == "rn_search"

        // Null when the first row is not filter data. The filter chip adapter then receives null.
        val filterData = if (pTotalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
            pTotalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
        } else null
        // rn_search sections update filterList from the filter row. All other sections update the
        // section chips from poiSectionData.
        if (isRnSearch) {
            filterAdapter?.updateFilterGroup(filterData)
        } else {
            poiSectionAdapter?.updatePoiSection(poiSectionData)
        }
        updateListVisibility(poiSectionData.searchType)

        // When a region_ranking row is present and the list is already past 30dp, the chip is
        // marked as shown without being added. The scroll listener will then only remove it, once
        // the offset drops to 50dp or less.
        val offset = binding.resultList.computeVerticalScrollOffset()
        val threshold = ConvertUtil.DpToPixel(requireContext(), 30)
        if (dataList.any { it.type == "region_ranking" }) {
            if (offset > threshold) isHeaderShown = true
        }

        // The rows are passed with the section's searchType and the new query. After that, the ad
        // slots are rebuilt, so slot 0 starts loading again, and the list is scrolled to the top.
        totalSearchKtAdapter.updateItems(pTotalSearchKtDataList, pSearchType = poiSectionData.searchType, query = pQuery)
        resetAdViews()
        dismissProgress()
        scrollListToTop()
    }

    // -------------------------------------------------------------------------
    // Fragment lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment as the companion's shared instance. onDestroy clears it only if
        // it still points to this object.
        instance = this

        // Each value is read only when its key is present, so the field defaults stay otherwise.
        // The serializable lists are cast without a type check.
        arguments?.let { args ->
            if (args.containsKey("query")) query = args.getString("query", "")
            if (args.containsKey("totalSearchKtDataList")) {
                dataList = args.getSerializable("totalSearchKtDataList") as ArrayList<TotalSearchKtData>
            }
            if (args.containsKey("loadPage")) page = args.getInt("loadPage", 1)
            if (args.containsKey("totalSearchKtPoiSectionData")) {
                poiSectionData = args.getSerializable("totalSearchKtPoiSectionData") as TotalSearchKtPoiSectionData
            }
            if (args.containsKey("autoCompleteList")) {
                autoCompleteList = args.getSerializable("autoCompleteList") as ArrayList<TotalSearchKtData>
            }
            if (args.containsKey("noResult")) isNoResult = args.getBoolean("noResult", false)
            if (args.containsKey("isFromMapFragment")) {
                isFromMapFragment = args.getBoolean("isFromMapFragment", false)
            }
        }

        // Reads the map client id from the app's manifest meta-data and registers it with
        // NaverMapSdk before init creates the MapView.
        try {
            val ai = requireContext().packageManager
                .getApplicationInfo(requireContext().packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            // Without meta-data no client is set. The return only ends onCreate, and the arguments
            // have already been read at this point.
            if (bundle == null) return

            val clientId = bundle.getString("com.naver.maps.map.NCP_KEY_ID")
            if (clientId != null) {
                NaverMapSdk.getInstance(requireContext()).setClient(NaverMapSdk.NaverCloudPlatformClient(clientId))
            } else {
                ULog.e("TotalSearchKtResultFragment_onCreate", "clientID=$clientId")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TotalSearchResultBinding2.inflate(inflater, container, false)

        // Hides the soft keyboard from the activity window as soon as the results view is built.
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)

        // When the main fragment's current tab fragment is missing or not added, this returns null
        // without running init, so the adapter and mapView are never created.
        val fragmentToBring = mainFragment!!.getFragment(mainFragment!!.getCurrentTab())
        if (fragmentToBring == null || !fragmentToBring.isAdded) return null

        // Ads are reset before init, so slot 0 already holds an AdView when the adapter receives
        // the list.
        resetAdViews()
        init()
        onReadyCallback?.invoke()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view receives onCreate only after the view exists, which means after init has
        // created mapView.
        mapView.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the map when the view goes away. Ad views live until onDestroy.
        if (::mapView.isInitialized) mapView.onDestroy()
    }

    override fun onDestroy() {
        // Clears the shared instance only if it still refers to this fragment, then destroys every
        // ad view in the slots.
        if (instance === this) instance = null
        adViewList.forEach { it?.destroy() }
        super.onDestroy()
    }

    override fun onResume() {
        // Ads resume before super.onResume and the map after it. A screen view event for search is
        // sent on every resume.
        adViewList.forEach { it?.resume() }
        super.onResume()
        if (::mapView.isInitialized) mapView.onResume()
        FAManager.sendScreenViewEvent(requireContext(), "search")
    }

    override fun onPause() {
        // Pauses ads and the map together with the fragment.
        adViewList.forEach { it?.pause() }
        super.onPause()
        if (::mapView.isInitialized) mapView.onPause()
    }

    override fun onStart() {
        super.onStart()
        if (::mapView.isInitialized) mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (::mapView.isInitialized) mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (::mapView.isInitialized) mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mapView.isInitialized) mapView.onSaveInstanceState(outState)
    }

    // -------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------

    private fun init() {
        // Routes banner ad callbacks registered on the total search fragment to this fragment's
        // adListener.
        mainFragment!!.getTotalSearchFragment().setBannerAdListener(adListener)

        // Created with match-parent layout parameters and handed to the adapter, which hosts it in
        // the map row.
        mapView = MapView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The callback comes later in onMapReady, which stores naverMap, locks the gestures and
        // updates the adapter.
        mapView.getMapAsync(this)

        commonAPI = CommonAPI(requireContext(), this)
        jsonParserUtil = JSONParserUtil(requireContext())
        shareUtils = ShareUtils(requireContext(), requireActivity())
        // Keeps a log that was assigned before the view was built, and creates one only when none
        // exists.
        if (!::diningLog.isInitialized) diningLog = DiningLog(requireContext())

        // The adapter receives the current dataList object, this fragment twice as listener, the
        // map view, the possibly null map and the shared ad slot list. Later replies update it
        // through updateItems or addAll.
        totalSearchKtAdapter = TotalSearchKtAdapter(
            dataList,
            requireContext(),
            this,
            this,
            mapView,
            naverMap,
            adViewList,
            autoCompleteList,
            query,
            poiSectionData.searchType,
            "result"
        )

        // Uses 10dp spacing. The has-more flag is false for a totalCnt of 5 and true for 6.
        totalSearchKtItemDeco = TotalSearchKtItemDecoration(
            ConvertUtil.DpToPixel(requireContext(), 10),
            poiSectionData.totalCnt > 5
        )

        // Takes the selected filters from the first row, or an empty list when the first row is
        // not filter data.
        val filterData: ArrayList<TotalSearchKtFilterData> =
            if (dataList.isNotEmpty() && dataList[0].data is TotalSearchKtSearchFilterData) {
                (dataList[0].data as TotalSearchKtSearchFilterData).selectedFilterList
            } else {
                ArrayList()
            }
        selectedFilterAdapter = TotalSearchKtItemAdapter(filterData, requireContext(), this)

        if (dataList.isNotEmpty() && dataList[0].data is TotalSearchKtSearchFilterData) {
            filterAdapter = OptionAdapter(
                dataList[0].data as TotalSearchKtSearchFilterData,
                mContext,
                this
            )
        }
        // Always created, even for rn_search sections, where its chip list stays hidden.
        poiSectionAdapter = TotalSearchKtResultFilterAdapter(poiSectionData, mContext, this)

        isRnSearch = poiSectionData.searchType == "rn_search"

        binding.queryDeleteImage.setOnClickListener(this)
        binding.queryText.setOnClickListener(this)
        binding.ivTotalSearchKtResultSearch.setOnClickListener(this)
        binding.ivTotalSearchKtResultBack.setOnClickListener(this)
        binding.seeMapCard.setOnClickListener(this)
        binding.queryText.text = query

        // Lets a long query scroll sideways inside its single line instead of wrapping.
        binding.queryText.movementMethod = ScrollingMovementMethod()
        binding.queryText.setHorizontallyScrolling(true)

        // Lays out half a screen of extra items beyond the visible area
        val extraSpace = resources.displayMetrics.heightPixels / 2
        // On a display 2400px tall, this lays out an extra 1200px at both the start (index 0) and
        // the end (index 1).
        val layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                extraLayoutSpace[0] = extraSpace
                extraLayoutSpace[1] = extraSpace
            }
        }
        // Returns child views to the pool when the list is detached from its window.
        layoutManager.recycleChildrenOnDetach = true

        with(binding.resultList) {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = totalSearchKtAdapter
            // Without an item animator, updates apply without animation.
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(totalSearchKtItemDeco)
            // Replaces the default drawing order with getChildDrawingIndex, so the first child is
            // drawn over the second.
            setChildDrawingOrderCallback { childCount, i ->
                getChildDrawingIndex(childCount, i)
            }
            setRecycledViewPool(this@TotalSearchKtResultFragment.recycledViewPool)
            // View type 4 is never kept in the shared pool, so rows of that type are always
            // created new.
            recycledViewPool.setMaxRecycledViews(4, 0)
            addOnScrollListener(scrollListener)
        }

        // Reads index 0 without a size check, so init needs at least one row. A no_result first
        // row hides the section chips and the see-map card.
        if (dataList[0].type == "no_result") {
            binding.mapOrderList.visibility = View.GONE
            binding.seeMapCard.visibility = View.GONE
        } else {
            binding.mapOrderList.visibility = View.VISIBLE
            binding.seeMapCard.visibility = View.VISIBLE
        }

        // 14dp spacing at the edges of the horizontal section chips.
        val optionSpacing = ConvertUtil.DpToPixel(mContext, 14)
        with(binding.mapOrderList) {
            this.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = poiSectionAdapter
            itemAnimator = null
            addItemDecoration(EdgeSpacingDecoration(optionSpacing))
        }

        // Runs after the no_result check and can hide the chips again, or swap them for filterList
        // in rn_search mode.
        updateListVisibility(poiSectionData.searchType)

        if (isFromMapFragment && dataList.isNotEmpty() && dataList[0].data is TotalSearchKtSearchFilterData) {
            val filter = dataList[0].data as TotalSearchKtSearchFilterData
        }

        // Ends any progress indicator left from before the view was built.
        dismissProgress()
    }

    // Swaps the drawing order of the first two children
    private fun getChildDrawingIndex(childCount: Int, i: Int): Int = when {
        // With a single child nothing changes. With 3 children the drawing order is 1, 0, 2, so
        // the first child is drawn last of the two and ends up on top.
        childCount <= 1 -> i
        i == 0 -> 1
        i == 1 -> 0
        else -> i
    }

    // -------------------------------------------------------------------------
    // Click handling
    // -------------------------------------------------------------------------

    override fun onClick(v: View?) {
        // The click is dropped when the main fragment's throttle check returns false, and also for
        // a null view.
        if (!mainFragment!!.isThrottleClick() || v == null) return

        when (v.id) {
            R.id.tvTotalSearchKtBack -> requireActivity().onBackPressed()
            // Clears the search text, opens the search screen and focuses its field when the top
            // child fragment is a TotalSearchKtFragment.
            R.id.iv_total_search_kt_result_query_delete -> {
                mainFragment!!.getTotalSearchFragment().apply {
                    setSearchText("")
                    openSearchFragment()
                    val top = childFragmentManager.fragments.last()
                    if (top is TotalSearchKtFragment) top.focusSearch()
                }
            }
            // Same as clearing, but the current query stays in the search field.
            R.id.tvTotalSearchKtSearch -> {
                mainFragment!!.getTotalSearchFragment().apply {
                    setSearchText(query)
                    requestVibrate()
                    openSearchFragment()
                    val top = childFragmentManager.fragments.last()
                    if (top is TotalSearchKtFragment) top.focusSearch()
                }
            }
            R.id.tvTotalSearchKtReset -> {
                // A distance chip from the map row. Its tags carry the new distance and the map
                // data. The state is saved before the distance is written, so an empty result can
                // restore it. This branch assumes the first row is filter data.
                totalSearchKtAdapter.mapViewHolder?.dismissPopup()

                saveSearchState()
                page = 1

                val fDataInt = v.getTag(R.id.fData) as Int
                (v.getTag(R.id.data) as TotalSearchKtMapData).selectedDistance = fDataInt
                totalSearchKtAdapter.scrollMapToSelected()
                isNewSearch = false

                // Resends the current address, keywords and order with the new distance and the
                // current bHour filter.
                val filter = dataList[0].data as TotalSearchKtSearchFilterData
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                requestSearchPoi(
                    token,
                    query,
                    mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                    mainFragment!!.currentLocation?.longitude?.toString() ?: "",
                    SearchUtils.getAddressDisplayName(filter.selectedAddress),
                    SearchUtils.joinFilterValues(filter.selectedFilterList),
                    filter.selectedOrderFilter.query,
                    fDataInt,
                    pFilter = poiSectionData.bHour
                )
            }
            R.id.order_view -> {
                // Tag 0 orders by dist and any other value by r_score. No distance is passed, so
                // -1 is sent.
                val fDataInt = v.getTag(R.id.tag_filter_tab_id) as Int
                saveSearchState()
                page = 1
                isNewSearch = false

                val filter = dataList[0].data as TotalSearchKtSearchFilterData
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                requestSearchPoi(
                    token,
                    query,
                    mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                    mainFragment!!.currentLocation?.longitude?.toString() ?: "",
                    SearchUtils.getAddressDisplayName(filter.selectedAddress),
                    SearchUtils.joinFilterValues(filter.selectedFilterList),
                    if (fDataInt == 0) "dist" else "r_score",
                    pFilter = poiSectionData.bHour
                )
            }
            R.id.search_result_filter_filter_layout -> {
                val filterData = v.getTag(R.id.result_filter) as TotalSearchKtFilterData?
                val fDataInt = v.getTag(R.id.result_filter_position) as Int?
                page = 1
                // page is reset to 1 even when a tag is missing and nothing is sent.
                if (filterData == null || fDataInt == null) return

                saveSearchState()

                when {
                    // Open-now chip: reads the current state before toggling, then sends the
                    // opposite filter, now when it was off and empty when it was on. Address,
                    // keywords and order are not sent with this request.
                    filterData.query == "영업중" -> {
                        val isNowSelected = poiSectionAdapter?.openNow
                        poiSectionAdapter?.toggleOpenNow(fDataInt)
                        logListHeaderClick("now", filterData)

                        requestSearchPoi(
                            DiningSession.getInstance(requireContext()).getTOKEN(),
                            query,
                            mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                            mainFragment!!.currentLocation?.longitude?.toString() ?: "",
                            pDistance = poiSectionData.distance,
                            pFilter = if (isNowSelected == true) "" else "now"
                        )
                    }
                    // Ranking chip: opens food ranking for the tagged region, or for a fixed
                    // default region when the tag is empty. The last argument is page * 20, for
                    // example 40 on page 2.
                    filterData.query.contains("음식 랭킹") -> {
                        val region = v.getTag(R.id.region_rank) as String? ?: "서울"
                        logFoodRankingClick(region)
                        mainFragment!!.getTotalSearchFragment()
                            .openFoodRanking(region, true, diningLog, "list", query, page * 20)
                    }
                    // Detail search: clones the filter and section data, so edits in the popup do
                    // not change this fragment's objects. Returns without doing anything when
                    // there is no filter row.
                    filterData.query == "상세검색" -> {
                        val detailData = dataList.firstOrNull { it.type == "filter" }
                            ?.let { (it.data as TotalSearchKtSearchFilterData).clone() }
                            ?: return

                        logListHeaderClick("detail_search", filterData)

                        val popupFragment = TotalSearchPopupFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("totalSearchKtFilterData", detailData.clone())
                        bundle.putSerializable(
                            "query",
                            poiSectionData.region + " " + binding.queryText.text
                        )
                        bundle.putSerializable("totalSearchKtPoiSectionData", poiSectionData.clone())
                        bundle.putSerializable("isFrom", "list")
                        popupFragment.arguments = bundle
                        popupFragment.diningLog = diningLog.clone()
                        mainFragment!!.getTotalSearchFragment().addFragment(popupFragment)
                    }
                    else -> {
                        query = poiSectionData.region + " " + filterData.query
                        binding.queryText.text = query

                        // Chip positions 0, 1 and 2 are logged as keyword1 to keyword3, and any
                        // other position as keyword1.
                        val keyword = when (fDataInt) {
                            0 -> "keyword1"
                            1 -> "keyword2"
                            2 -> "keyword3"
                            else -> "keyword1"
                        }
                        logListHeaderClick(keyword, filterData)

                        requestSearchPoi(
                            DiningSession.getInstance(requireContext()).getTOKEN(),
                            query,
                            mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                            mainFragment!!.currentLocation?.longitude?.toString() ?: ""
                        )
                    }
                }
            }
            R.id.cl_total_search_result_region_card -> {
                val region = v.getTag(R.id.data) as String? ?: "서울"
                logFoodRankingClick(region)
                mainFragment!!.getTotalSearchFragment()
                    .openFoodRanking(region, true, diningLog, "list", query, page * 20)
            }
            R.id.llRestaurantAd, R.id.ivRestaurantAd, R.id.tvRestaurantAdName -> {
                // Restaurant ad row: logs the ad's id with the query and location, then opens that
                // restaurant's profile.
                val ad = v.getTag(R.id.data) as TotalSearchKtRestAutoCompleteData
                v.getTag(R.id.subKey) as Int

                diningLog.setAutoCompletePostLogData(
                    query,
                    ad.getVRid(),
                    mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                    mainFragment!!.currentLocation?.longitude?.toString() ?: ""
                )
                openProfile(ad.getVRid())
            }
            R.id.itemContainer, R.id.titleText -> {
                // Restaurant row: restRank is zero-based, so the first restaurant is logged with
                // order 1. A clone of the log goes to the profile.
                val restaurant = v.getTag(R.id.tag_restaurant) as RestaurantData
                v.getTag(R.id.tag_adapter) as Int

                logSearchClick(
                    restaurant.vRid,
                    restaurant.restRank + 1,
                    false,
                    mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                    mainFragment!!.currentLocation?.longitude?.toString() ?: ""
                )
                openProfile(restaurant.vRid, diningLog.clone())
            }
            R.id.llRestaurantCivilAll, R.id.restLayout -> {
                // Sub-section card: opens only the first restaurant, and only when its vRid is not
                // empty. An empty list returns.
                val poiSubSectionData = v.getTag(R.id.data) as TotalSearchKtPoiSubSectionData
                val restaurants = poiSubSectionData.restaurantList
                if (restaurants.isEmpty()) return

                if (restaurants[0].vRid.isNotEmpty()) {
                    logSearchClick(
                        restaurants[0].vRid,
                        restaurants[0].restRank + 1,
                        true,
                        mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                        mainFragment!!.currentLocation?.longitude?.toString() ?: ""
                    )
                    openProfile(restaurants[0].vRid, diningLog.clone())
                }
            }
            R.id.request_new_restaurant_view -> openRestaurantAdd()
            R.id.tvTotalSearchKtMoreReset -> {
                // Share: takes the first three rows of type restaurant in list order, skipping
                // headers and ads. Rows filter, map, r1, ad, r2, r3, r4 give r1, r2, r3. Nothing
                // happens without a filter row.
                val fDataInt = v.getTag(R.id.fData) as Int
                if (dataList.isNotEmpty() && dataList[0].data is TotalSearchKtSearchFilterData) {
                    val filter = dataList[0].data as TotalSearchKtSearchFilterData

                    val shopList = ArrayList<RestaurantData>()
                    for (item in dataList) {
                        if (item.type != "restaurant") continue
                        shopList.add(item.data as RestaurantData)
                        if (shopList.size == 3) break
                    }

                    shareUtils.shareToSNS(
                        100,
                        query,
                        mainFragment!!.currentLocation?.latitude?.toString() ?: "",
                        mainFragment!!.currentLocation?.longitude?.toString() ?: "",
                        filter.selectedAddress,
                        SearchUtils.joinKeywordsByGroup(filter.selectedFilterList, filter.filterGroupList),
                        filter.selectedOrderFilter.query,
                        fDataInt,
                        poiSectionData.type,
                        pSType = poiSectionData.searchType,
                        pTitle = "",
                        pTotalCnt = poiSectionData.totalCnt,
                        pSearchType = if (isRnSearch) "force_rn" else "",
                        pBHour = poiSectionData.bHour,
                        pItems = shopList,
                        log = diningLog
                    )
                }
            }
            // Curation: PERSONAL and DEMOGRAPHIC curations pass an empty tab, and others pass
            // their title. Every type other than NORMAL counts as personal.
            R.id.tvRecommendItemLocation -> {
                val curationItem = v.getTag(R.id.data)
                v.getTag(R.id.subKey)

                val vRids = ArrayList<String>()
                if (curationItem is RecomCurationData) {
                    val curationData = curationItem
                    val title = curationData.getTitle()
                    var tab = ""

                    when (curationData.getCurationType()) {
                        RecomCurationData.CurationType.PERSONAL,
                        RecomCurationData.CurationType.DEMOGRAPHIC -> tab = ""
                        else -> tab = curationData.getTitle()
                    }

                    curationData.getRestList().forEach { vRids.add(it.vRid) }

                    openRecommendFragment(
                        vRids,
                        title,
                        tab,
                        curationData.getCurationType() != RecomCurationData.CurationType.NORMAL,
                        curationData.getTopicOrder()
                    )
                }
            }
            R.id.see_list_layout -> openSearchList()
            R.id.curationLayout -> {
                v.getTag(R.id.data) as String
            }
            R.id.btnRecommendSeeMore, R.id.seeMoreLayout -> {
                // Opens a full list for the tagged sub-section.
                val poiSubSectionData = v.getTag(R.id.data) as TotalSearchKtPoiSubSectionData
                openPoiSubSectionList(poiSubSectionData)
            }
            R.id.cv_total_search_kt_result_see_map -> {
                openMapFragment()
            }
        }
    }

    // -------------------------------------------------------------------------
    // UI helpers
    // -------------------------------------------------------------------------

    private fun openMapFragment() {
        // Passes the rows, clones of the section and log, and page + 1, so the map fragment
        // receives 2 after the first page.
        mainFragment!!.getTotalSearchFragment().showMapFragment(
            dataList,
            poiSectionData.clone(),
            diningLog.clone(),
            false,
            "",
            page + 1,
            rect,
            if (isRnSearch) "force_rn" else "",
            query
        )
    }

    /**
     * rn_search makes mapOrderList INVISIBLE, so it keeps its space, and shows filterList.
     * Decorations are removed before one is added so that repeated calls do not stack spacing.
     * Other searches show only the section chips unless the section is addr_search or the first
     * row is no_result, which needs a non-empty dataList.
     */
    private fun updateListVisibility(poiSectionTag: String) {
        if (isRnSearch) {
            binding.mapOrderList.visibility = View.INVISIBLE
            val horizontalSpacing = ConvertUtil.DpToPixel(mContext, 8)
            val edgeSpacing = ConvertUtil.DpToPixel(mContext, 15)
            binding.filterList.apply {
                visibility = View.VISIBLE
                layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = filterAdapter
                itemAnimator = null
                overScrollMode = View.OVER_SCROLL_NEVER
                while (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(HorizontalSpacingDecoration(horizontalSpacing, edgeSpacing))
            }
        } else {
            if (poiSectionTag == "addr_search" || dataList[0].type == "no_result") {
                binding.mapOrderList.visibility = View.GONE
                binding.filterList.visibility = View.GONE
            } else {
                binding.mapOrderList.visibility = View.VISIBLE
                binding.filterList.visibility = View.GONE
            }
        }
    }

    /**
     * Destroys all existing ad views, refills the same list with AD_SLOT_COUNT empty slots and
     * starts loading slot 0. nextAdIndex starts at 1, so load-more replies fill slots 1 to 4, and
     * loadBannerAd ignores any index above that.
     */
    private fun resetAdViews() {
        adViewList.forEach { it?.destroy() }
        adViewList.clear()
        repeat(AD_SLOT_COUNT) { adViewList.add(null) }
        nextAdIndex = 1
        loadBannerAd(0)
    }

    private fun loadBannerAd(idx: Int) {
        // Without a context, no ad view is built and the slot stays empty.
        val context = mContext ?: return
        if (idx >= adViewList.size) {
            ULog.d("loadBannerAd", "idx=$idx >= adViewList.size=${adViewList.size}, return")
            return
        }

        val adView = AdView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                // -1 is RelativeLayout.TRUE, which pins the banner to the top of its parent.
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
            }
            // An anchored adaptive size for the current orientation, based on the full screen
            // width converted to dp.
            setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, ConvertUtil.PixelToDp(context, context.resources.displayMetrics.widthPixels)))
            adUnitId = requireContext().getString(R.string.total_search_kt_result_banner_ad_unit_id)
            // Both callbacks pass on this slot's index, captured when the ad view was built, so
            // the adapter updates the right row even when ads finish out of order.
            adListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadAdError.domain
                    loadAdError.code
                    loadAdError.message
                    ULog.e("loadBannerAd", "Ad loaded to failed for idx=$idx: ${loadAdError.message}")
                    this@TotalSearchKtResultFragment.adListener.onAdFailedToLoad(idx)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    this@TotalSearchKtResultFragment.adListener.onAdLoaded(idx, this@apply.adSize)
                }
            }
        }

        // The slot holds the view before loading starts, so the adapter can find it while the
        // request is still pending.
        adViewList[idx] = adView
        adViewList[idx]?.loadAd(AdRequest.Builder().build())
    }

    private fun logSearchClick(header: String, order: Int, isSubSection: Boolean, lat: String, lng: String) {
        // Works on a clone, so the click data does not change the shared log. The analytics event
        // tags sub-section clicks as poi_sub and other clicks as poi.
        val log = diningLog.clone()
        log.setSearchClickLogData(
            header,
            order,
            isSubSection,
            lat,
            lng,
            log.logId,
            log.logType,
            log.enterDate,
            log.query,
            log.keyword,
            log.distance,
            log.addr,
            log.rect,
            log.lat,
            log.lng,
            log.page,
            log.size,
            log.vRid
        )
        FAManager.sendSelectContentEvent(requireContext(), order.toString(), header, if (isSubSection) "poi_sub" else "poi")
    }

    private fun logSearchEvent(
        type: String, order: String, detailType: String, tag: String = "",
        region: String = "", addr: String = "", distance: Int = -1, orderStr: String = "", filter: String = ""
    ) {
        // Unlike the click loggers, this writes into the shared log itself, which later hand-offs
        // then clone.
        diningLog.setSearchLogData(
            type, order, detailType, tag, region, distance,
            diningLog.logId, diningLog.logType, diningLog.enterDate, diningLog.query, diningLog.keyword,
            diningLog.distance, diningLog.addr, diningLog.rect, diningLog.lat, diningLog.lng,
            diningLog.page, diningLog.size, diningLog.vRid,
            pFromOrder = orderStr,
            pFromRegion = filter
        )
        FAManager.sendSearchEvent(requireContext(), type, order, detailType, tag, region, addr, distance)
    }

    private fun logSearchResult(filterData: TotalSearchKtSearchFilterData?) {
        // The catch covers requireContext throwing when a reply arrives after the fragment has
        // been detached.
        try {
            val searchQuery = query
            val lat = mainFragment!!.currentLocation?.latitude?.toString() ?: ""
            val lng = mainFragment!!.currentLocation?.longitude?.toString() ?: ""
            val addr = SearchUtils.getAddressDisplayName(filterData?.selectedAddress)
            val keyword = SearchUtils.joinFilterValues(filterData?.selectedFilterList)
            val order = filterData?.selectedOrderFilter?.query ?: ""
            logSearchEvent(
                searchQuery, lat, lng, addr, keyword, order,
                poiSectionData.distance, poiSectionData.queryKeyword, poiSectionData.queryRegion
            )
            sendSearchLog(poiSectionData.totalCnt)
            FAManager.sendApiEvent(requireContext(), "search")
        } catch (e: IllegalStateException) {
            ULog.d("TotalSearchKtResultFragment_onSucessResult", "Fragment not attacehd to a context")
        }
    }

    private fun logFoodRankingClick(region: String) {
        diningLog.setFoodRankingClick(
            "list_header",
            mainFragment!!.currentLocation?.latitude?.toString() ?: "",
            mainFragment!!.currentLocation?.longitude?.toString() ?: "",
            region
        )
    }

    private fun logListHeaderClick(mode: String, filterItem: TotalSearchKtFilterData) {
        val poi = poiSectionData

        // For now and detail_search, both the original region and the keyword are logged as empty
        // pairs. Other modes log the section region and the chip query with its keyword type.
        val originRegion = if (mode != "now" && mode != "detail_search") {
            FilterLogData(poi.region, "original_region")
        } else {
            FilterLogData("", "")
        }
        val keywordData = if (mode != "now" && mode != "detail_search") {
            FilterLogData(filterItem.query, getKeywordType(filterItem.isRadio))
        } else {
            FilterLogData("", "")
        }

        diningLog.setListHeaderClick(
            mode,
            mainFragment!!.currentLocation?.latitude?.toString() ?: "",
            mainFragment!!.currentLocation?.longitude?.toString() ?: "",
            poi.region,
            poi.keyword,
            originRegion,
            keywordData
        )
    }

    /**
     * Maps numeric keyword codes to log labels. Codes 1 and 10 share a label, and any code not
     * listed, such as 3, 4 or 7, becomes origin_keyword.
     */
    private fun getKeywordType(keywordType: Int): String = when (keywordType) {
        1, 10 -> "age_gender"
        2 -> "category"
        5 -> "rk_related_keyword"
        6 -> "bhour"
        8 -> "region_keyword"
        9 -> "region"
        11 -> "purpose"
        12 -> "facility"
        13 -> "mood"
        14 -> "tv"
        15 -> "related_keyword"
        else -> "origin_keyword"
    }

    private fun sendSearchLog(size: Int) = diningLog.sendSearchLogData(size)

    private fun refreshRegionRanking() {
        // Removes the ranking chip, but only outside rn_search, where the section chips are used.
        if (!isRnSearch) poiSectionAdapter?.removeRankingItem()
    }

    private fun notifyFilterChanged() {
        filterAdapter?.notifyDataSetChanged()
    }

    // Restores the filter, distance, page and section state saved before the last request
    private fun applySearchState() {
        // The saved filters are copied into the existing selected list object, and the saved
        // address replaces the current one.
        if (dataList.size > 0 && dataList[0].data is TotalSearchKtSearchFilterData) {
            val filter = dataList[0].data as TotalSearchKtSearchFilterData
            searchState.filterList?.let {
                filter.selectedFilterList.clear()
                filter.selectedFilterList.addAll(it)
            }
            searchState.addressData?.let { filter.selectedAddress = it }
        }
        // -1 marks a value that was not saved, so the current distance and page are kept.
        if (searchState.distance != -1) poiSectionData.distance = searchState.distance
        if (searchState.loadPage != -1) page = searchState.loadPage
        rect = searchState.rect
        // Restoring the section data also resets the chip adapter's toggle, redraws the chips and
        // rebuilds the query as region, space and keyword.
        searchState.poiSectionData?.let {
            poiSectionData = it
            poiSectionAdapter?.userToggled = false
            poiSectionAdapter?.updatePoiSection(poiSectionData)
            query = poiSectionData.region + " " + poiSectionData.keyword
            binding.queryText.text = query
        }
        // The restored distance is also written to the map row when it is at index 1.
        if (dataList.size > 1 && dataList[1].data is TotalSearchKtMapData) {
            val mapData = dataList[1].data as TotalSearchKtMapData
            if (searchState.distance != -1) mapData.selectedDistance = searchState.distance
        }
    }

    private fun updateRegionRankingState() {
        if (!isRnSearch) {
            // Only the first region_ranking row becomes the chip.
            val regionItem = dataList.firstOrNull { it.type == "region_ranking" }
            if (regionItem != null) poiSectionAdapter?.addRankingItem(regionItem.data)
        }
    }

    private fun saveRecentSearch(q: String) {
        // Blank queries are not stored. The timestamp uses the yy.MM.dd.HH.mm.ss pattern.
        if (q.isBlank()) return
        val date = Date(System.currentTimeMillis())
        val dateString = SimpleDateFormat("yy.MM.dd.HH.mm.ss").format(date)
        RecentSearchDatabase.getInstance(context).insert(q, dateString)
    }

    private fun openUserIntroActivity() {
        val intent = Intent(requireContext(), UserIntroActivity::class.java)
        // Started from the activity, so the login result goes to the activity's onActivityResult.
        requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN)
    }

    private fun openRestaurantAdd() {
        // Opens the restaurant add screen with an empty reference log id.
        startActivity(
            Intent(requireContext(), RestaurantAddActivity::class.java)
                .putExtra("ref_log_id", "")
        )
    }

    private fun openRecommendFragment(
        vRids: ArrayList<String>,
        title: String,
        topic: String,
        isPersonal: Boolean,
        order: Int = -1
    ) {
        val recommendFragment = RecommendDetailFragment()
        // Non-personal topics get a leading # unless they already contain one: cafe becomes #cafe,
        // #cafe stays as it is, and an empty topic stays empty. Personal topics pass through
        // unchanged.
        val editedTopic = if (!isPersonal) {
            when {
                topic.isEmpty() -> ""
                !topic.contains("#") -> "#$topic"
                else -> topic
            }
        } else {
            topic
        }
        val bundle = Bundle()
        bundle.putSerializable("vRids", vRids)
        bundle.putString("selectedAddressName", title)
        bundle.putString("topic", editedTopic)
        bundle.putString("lat", mainFragment!!.currentLocation?.latitude?.toString() ?: "")
        bundle.putString("lng", mainFragment!!.currentLocation?.longitude?.toString() ?: "")
        bundle.putString("typeSub", "search_detail")
        bundle.putBoolean("isPersonalCuration", isPersonal)
        bundle.putString("session", "")
        bundle.putInt("topicOrder", order)
        recommendFragment.arguments = bundle
        recommendFragment.diningLog = diningLog.clone()
        mainFragment!!.getTotalSearchFragment().addFragment(recommendFragment)
    }

    private fun openSearchList() {
        // Copies only filter rows, cloned, and restaurant rows, so map, ad and ranking rows are
        // left out of the list screen.
        val list = ArrayList<TotalSearchKtData>()
        for (item in dataList) {
            if (item.type == "filter") {
                val filter = item.data as TotalSearchKtSearchFilterData
                list.add(TotalSearchKtData("filter", filter.clone()))
                continue
            }
            if (item.type == "restaurant") {
                val restaurant = item.data as RestaurantData
                list.add(TotalSearchKtData("restaurant", restaurant))
            }
        }
        val listFragment = TotalSearchKtListFragment()
        val bundle = Bundle()
        bundle.putString("query", query)
        bundle.putString("lat", mainFragment!!.currentLocation?.latitude?.toString() ?: "")
        bundle.putString("lng", mainFragment!!.currentLocation?.longitude?.toString() ?: "")
        bundle.putBoolean("isRnSearch", false)
        bundle.putString("s_type", if (isRnSearch) "force_rn" else "")
        bundle.putSerializable("totalSearchKtDataList", list)
        bundle.putSerializable("totalSearchKtPoiSectionData", poiSectionData.clone())
        listFragment.arguments = bundle
        listFragment.diningLog = diningLog.clone()
        mainFragment!!.getTotalSearchFragment().addFragment(listFragment)
    }

    private fun openPoiSubSectionList(poiSubSectionData: TotalSearchKtPoiSubSectionData) {
        // Needs a filter row, whose filter groups and order filters are reused for the new header.
        if (dataList.isEmpty() || dataList[0].data !is TotalSearchKtSearchFilterData) return

        val list = ArrayList<TotalSearchKtData>()
        val filter = dataList[0].data as TotalSearchKtSearchFilterData
        // The new header has no selected filters, an order entry labelled with the sub-section
        // title and code 3, an empty district and a fully folded layout.
        list.add(
            TotalSearchKtData(
                "filter",
                TotalSearchKtSearchFilterData(
                    filter.filterGroupList,
                    ArrayList<TotalSearchKtFilterData>(),
                    0,
                    filter.orderFilterList,
                    TotalSearchKtFilterData("", poiSubSectionData.title, 3),
                    SelectedDistrictData(""),
                    TotalSearchKtSearchFilterData.FilterLayoutFold.FULL_FOLDED
                )
            )
        )
        for (restaurant in poiSubSectionData.restaurantList) {
            list.add(TotalSearchKtData("restaurant", restaurant))
        }

        // The section clone takes the sub-section's search type and title, with no distance (-1)
        // and no bHour filter, so the list screen starts without the current restrictions.
        val sectionData = poiSectionData.clone()
        sectionData.searchType = poiSubSectionData.searchType
        sectionData.keyword = poiSubSectionData.title
        sectionData.distance = -1
        sectionData.bHour = ""

        val listFragment = TotalSearchKtListFragment()
        val bundle = Bundle()
        bundle.putString("query", query)
        bundle.putString("lat", mainFragment!!.currentLocation?.latitude?.toString() ?: "")
        bundle.putString("lng", mainFragment!!.currentLocation?.longitude?.toString() ?: "")
        bundle.putString("rnSearchFlag", poiSubSectionData.rnSearchFlag)
        bundle.putBoolean("isRnSearch", true)
        bundle.putString("s_type", if (isRnSearch) "force_rn" else "")
        bundle.putSerializable("totalSearchKtDataList", list)
        bundle.putSerializable("totalSearchKtPoiSectionData", sectionData)
        listFragment.arguments = bundle
        listFragment.diningLog = diningLog.clone()
        mainFragment!!.getTotalSearchFragment().addFragment(listFragment)
    }

    /**
     * Cancels any toast and shows progress. The reply comes back through onSuccessResult with the
     * district request code.
     */
    private fun requestSearchDistrict(pToken: String) {
        ULog.d("TotalSearchKtResultFragment_getSearchDistrict", "{pToken=$pToken}")
        CustomToast.cancelCurrent()
        showProgress("")
        commonAPI.getSearchDistrict(pToken)
    }

    private fun requestDistrictOrShowAddress() {
        // Does nothing while an address selector is already a child fragment.
        for (fragment in childFragmentManager.fragments) {
            if (fragment is SelectAddressFragment) return
        }

        val districtList = mainFragment!!.districtList
        // An empty district list is fetched first. The reply adds the districts and calls this
        // method again, which then shows the selector.
        if (districtList.isEmpty()) {
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            requestSearchDistrict(token)
            return
        }

        dismissProgress()
        // The selector opens with the current address only when the first row is a filter row.
        // Otherwise the rows are logged as an error.
        if (dataList.isNotEmpty() && dataList[0].type == "filter") {
            val filter = dataList[0].data as TotalSearchKtSearchFilterData
            showSelectAddressFragment(districtList, filter.selectedAddress, this)
            return
        }
        ULog.e("TotalSearchKtResultFragment_showSelectAddressFragment", "totalSearchKtDataList=$dataList")
    }

    // Saves the current filter, distance and section state so it can be restored on an empty result
    private fun saveSearchState() {
        // The map row is looked for at index 1 and then at index 2. Without one, the distance is
        // saved as -1. The section data is saved as a clone.
        val filter = if (dataList.size > 0 && dataList[0].data is TotalSearchKtSearchFilterData) {
            dataList[0].data as TotalSearchKtSearchFilterData
        } else null

        val mapData = when {
            dataList.size > 1 && dataList[1].data is TotalSearchKtMapData -> dataList[1].data as TotalSearchKtMapData
            dataList.size > 2 && dataList[2].data is TotalSearchKtMapData -> dataList[2].data as TotalSearchKtMapData
            else -> null
        }

        searchState.update(
            filter?.selectedFilterList,
            filter?.selectedAddress,
            mapData?.selectedDistance ?: -1,
            poiSection = poiSectionData.clone()
        )
    }

    /**
     * The page and rect fields are sent instead of parameters, with a fixed size of 20 and an
     * empty value between distance and size. Progress stays visible until a reply dismisses it.
     */
    private fun requestSearchPoi(
        pToken: String, pQuery: String, pLat: String, pLng: String,
        pAddr: String = "", pKeyword: String = "", pOrder: String = "",
        pDistance: Int = -1, pSType: String = "", pFilter: String = ""
    ) {
        ULog.d(
            "TotalSearchKtResultFragment_getSearchPoi",
            "{pToken=$pToken, pQuery=$pQuery, pLat=$pLat, pLng=$pLng, " +
            "pAddr=$pAddr, pKeyword=$pKeyword, pOrder=$pOrder, pPage=$page, " +
            "pDistance=$pDistance, pSType=$pSType pRect=$rect}"
        )
        CustomToast.cancelCurrent()
        showProgress("")
        commonAPI.getSearchPoi(
            pToken, pQuery, pLat, pLng,
            pAddr, pKeyword, pOrder, pDistance, "",
            20, page, rect, pSType, pFilter
        )
    }

    // -------------------------------------------------------------------------
    // Network callbacks
    // -------------------------------------------------------------------------

    override fun onFailResult(networkData: NetworkData?) {
        // The catch covers replies that arrive after detach. Progress is dismissed, but nothing
        // else is reverted.
        try {
            FAManager.sendApiEvent(requireContext(), "searchf")
        } catch (e: IllegalStateException) {
            ULog.d("TotalSearchKtResultFragment_onFailResult", "Fragment not attacehd to a context")
        }
        ULog.d("TotalSearchKtResultFragment_onFailResult", "networkData=$networkData")
        dismissProgress()
    }

    /**
     * Only logs the data. Parsed results arrive through onSuccessResult.
     */
    override fun onResult(networkData: NetworkData?) {
        ULog.d("TotalSearchKtResultFragment_onResult", "networkData=$networkData")
    }

    override fun onSuccessResult(networkData: NetworkData?) {
        ULog.d("TotalSearchKtResultFragment_onSuccessResult", "networkData=$networkData")
        // A null reply returns without dismissing progress.
        if (networkData == null) return

        // A message that is not valid JSON dismisses progress and shows the error toast.
        val jsonObject: JSONObject = try {
            JSONObject(networkData.mMessage)
        } catch (e: JSONException) {
            dismissProgress()
            showErrorToastMessage()
            return
        }

        when (networkData.mRequestCode) {
            CommonCodes.NETWORK_CODE_SEARCH_DISTRICT -> {
                // Adds the parsed districts to the main fragment's shared list, then shows the
                // selector.
                val districts = jsonParserUtil.getDistrictData(jsonObject)
                mainFragment!!.districtList.addAll(districts)
                requestDistrictOrShowAddress()
            }
            CommonCodes.NETWORK_CODE_SEARCH_POI -> {
                // --- Case 1: new search ---
                if (isNewSearch) {
                    // Case 1 parses with no filter to carry over and uses the new first row as the
                    // filter. The adapter receives the rows with the true flag.
                    val newData = jsonParserUtil.getTotalSearchKtDataList(
                        jsonObject, poiSectionData, query, null
                    )
                    isRnSearch = poiSectionData.searchType == "rn_search"
                    dataList = newData

                    val filter = newData[0].data as TotalSearchKtSearchFilterData
                    logSearchResult(filter)

                    totalSearchKtItemDeco.setHasMoreItems(poiSectionData.totalCnt > 5)
                    totalSearchKtAdapter.updateItems(newData, true, poiSectionData.searchType, query)

                    if (newData[0].data is TotalSearchKtSearchFilterData) {
                        selectedFilterAdapter.update(filter.selectedFilterList)
                        filterAdapter?.updateFilterGroup(filter)
                        poiSectionAdapter?.updatePoiSection(poiSectionData)
                    }
                    updateListVisibility(poiSectionData.searchType)
                    notifyFilterChanged()
                    scrollListToTop()
                } else {
                    // Cases 2 and 3 pass the current filter row to the parser, so the user's
                    // selections carry over into the new rows.
                    val filter = if (dataList[0].data is TotalSearchKtSearchFilterData) {
                        dataList[0].data as TotalSearchKtSearchFilterData
                    } else null

                    // --- Case 2: first page ---
                    if (page == 1) {
                        // Case 2 rebuilds the ads first, because the whole list is replaced.
                        resetAdViews()

                        val newData = jsonParserUtil.getTotalSearchKtDataList(
                            jsonObject, poiSectionData, query, filter
                        )

                        logSearchResult(filter)

                        // A filter row in the reply means a normal result and replaces the rows.
                        // Without one, the saved state is restored, a toast is shown and the
                        // adapter is refreshed, with the old rows kept.
                        if (newData[0].data is TotalSearchKtSearchFilterData) {
                            if (poiSectionData.searchType == "rn_search") isRnSearch = true
                            totalSearchKtItemDeco.setHasMoreItems(poiSectionData.totalCnt > 5)
                            totalSearchKtAdapter.updateItems(newData, pSearchType = poiSectionData.searchType, query = query)

                            val poiFilter = newData[0].data as TotalSearchKtSearchFilterData
                            filterAdapter?.updateFilterGroup(poiFilter)
                            dataList = newData
                            poiSectionAdapter?.updatePoiSection(poiSectionData)

                            updateListVisibility(poiSectionData.searchType)
                            notifyFilterChanged()
                        } else {
                            applySearchState()
                            if (page > 1) page--
                            CustomToast.show(
                                requireActivity(),
                                mContext,
                                getString(R.string.total_search_max_page_toast),
                                1
                            )
                            totalSearchKtAdapter.refreshAdapters()
                            totalSearchKtAdapter.scrollMapToSelected()
                        }
                        scrollListToTop()
                    }
                    // --- Case 3: load more ---
                    else {
                        // Case 3 counts header rows and loaded ads the same way as the scroll
                        // listener. For example, 45 rows with 2 headers give (43 + 15) / 21 = 2.
                        // skip is (page - 1) * 20, so page 3 gives 40.
                        val excludedCount = setOf("filter", "map", "region_ranking")
                            .let { tags -> dataList.count { it.type in tags } }
                        val loadedAdCount = (dataList.size - excludedCount + 15) / 21
                        val skip = (page - 1) * 20
                        val moreData = jsonParserUtil.getTotalSearchKtDataListForMoreRestaurant(
                            jsonObject,
                            poiSectionData,
                            filter,
                            skip,
                            loadedAdCount
                        )

                        if (poiSectionData.searchType == "rn_search") isRnSearch = true
                        logSearchResult(filter)

                        // When the reply contains the google_admob row that carries nextAdIndex,
                        // that slot starts loading and the index moves on by one, up to the last
                        // slot.
                        val bannerMarker = TotalSearchKtData("google_admob", nextAdIndex)
                        if (moreData.contains(bannerMarker)) {
                            loadBannerAd(nextAdIndex)
                            nextAdIndex++
                        }
                        totalSearchKtAdapter.addAll(moreData)
                    }
                }
                dismissProgress()
            }
            105 -> {
                // Favorites reply: a result_code of 100 or more counts as success. A checked value
                // containing Y marks the row as a favorite with a fixed label. The count replaces
                // favorites, the row is redrawn and clickedPosition is reset.
                if (jsonParserUtil.getInt(jsonObject, "result_code") >= 100) {
                    val resultData = jsonParserUtil.getJsonObject(jsonObject, "result_data")
                    if (resultData != null) {
                        val checked = jsonParserUtil.getString(resultData, "checked")
                        val count = jsonParserUtil.getInt(resultData, "count")
                        val restaurantData = dataList[clickedPosition].data as RestaurantData
                        restaurantData.myFavorites =
                            if (checked!!.contains("Y")) Pair("Y", "방금 전") else Pair("N", "")
                        restaurantData.favorites = count
                    }
                    totalSearchKtAdapter.notifyItemChanged(clickedPosition)
                    clickedPosition = -1
                }
                dismissProgress()
            }
        }
    }

    // -------------------------------------------------------------------------
    // RecommendEventListener
    // -------------------------------------------------------------------------

    override fun onShopSelected(pRestaurantItem: RecommendRestaurantData, i: Int, pTopicTitle: String) {
        // Opens the profile with a cloned log, but only for a non-empty vRid.
        if (pRestaurantItem.vRid.isNotEmpty()) {
            openProfile(pRestaurantItem.vRid, diningLog.clone())
        }
    }

    override fun onKeywordChanged(pVRid: String) { /* no-op */ }

    override fun onRecommendSelected(pVRid: String, pPosition: Int, pPrevPosition: Int, pTopicTitle: String) {
        // Only logs the selection, with the current location.
        val lat = mainFragment!!.currentLocation?.latitude?.toString() ?: ""
        val lng = mainFragment!!.currentLocation?.longitude?.toString() ?: ""
        logRecommendClick(pVRid, pPosition, pPrevPosition, pTopicTitle, lat, lng)
    }

    private fun logRecommendClick(
        vRid: String, order: Int, prevOrder: Int,
        header: String, lat: String, lng: String
    ) {
        // Works on a clone with search as the source, so the shared log stays unchanged.
        val log = diningLog.clone()
        log.setRecomClickLogData(
            vRid,
            order,
            header,
            prevOrder,
            lat,
            lng,
            "search",
            log.logId,
            log.logType,
            log.enterDate,
            log.query,
            log.keyword,
            log.distance,
            log.addr,
            log.rect,
            log.lat,
            log.lng,
            log.page,
            log.size,
            log.vRid,
            log.region,
            log.session,
            log.topicTitle,
            log.topicOrder,
            log.order
        )
    }

    // -------------------------------------------------------------------------
    // OnMapReadyCallback
    // -------------------------------------------------------------------------

    override fun onMapReady(pNaverMap: NaverMap) {
        // Every control and gesture is turned off, so the map stays fixed in its row. A tap opens
        // the full map fragment, subject to the click throttle.
        ULog.d("TotalSearchKtResultFragment_onMapReady", "onMapReady() is called")
        naverMap = pNaverMap

        pNaverMap.uiSettings?.let { settings ->
            settings.setScaleBarEnabled(false)
            settings.setZoomControlEnabled(false)
            settings.setScrollGesturesEnabled(false)
            settings.setZoomGesturesEnabled(false)
            settings.setTiltGesturesEnabled(false)
            settings.setRotateGesturesEnabled(false)
            settings.setStopGesturesEnabled(false)
        }

        naverMap?.setOnMapClickListener { _, _ ->
            if (mainFragment!!.isThrottleClick()) openMapFragment()
        }

        // The adapter was built with the map still null and receives the ready map here.
        totalSearchKtAdapter.updateNaverMap(pNaverMap)
    }

    // -------------------------------------------------------------------------
    // AddressSelectListener
    // -------------------------------------------------------------------------

    override fun onAddressDeleted(address: String) {
        deleteRecentAddresstInDB(address)
    }

    /**
     * Saves the state first, then replaces the district entry in the selected filters. The entry
     * found by indexOfSpecialFilter is removed, and a new one is added with the display name and
     * code 4, so [X, old district] becomes [X, new district].
     */
    override fun onAddressSelected(address: SelectedDistrictData) {
        saveSearchState()

        val filter = dataList[0].data as TotalSearchKtSearchFilterData
        filter.selectedAddress = address

        val districtIndex = SearchUtils.indexOfSpecialFilter(filter.selectedFilterList)
        if (districtIndex != -1) {
            filter.selectedFilterList.removeAt(districtIndex)
        }
        val districtKeyword = SearchUtils.getAddressDisplayName(filter.selectedAddress)
        // The new district entry uses the display name both as its value and as its label.
        filter.selectedFilterList.add(TotalSearchKtFilterData(districtKeyword, districtKeyword, 4))

        totalSearchKtAdapter.refreshTabs()

        // Stores the address name in the recent-address database and arms the no-content dialog
        // flag before the request is sent.
        saveAddressInDB(filter.selectedAddress.name)
        isNewSearch = false
        isNoContentDialogShown = true

        val token = DiningSession.getInstance(requireContext()).getTOKEN()
        requestSearchPoi(
            token,
            query,
            mainFragment!!.currentLocation?.latitude?.toString() ?: "",
            mainFragment!!.currentLocation?.longitude?.toString() ?: "",
            SearchUtils.getAddressDisplayName(filter.selectedAddress),
            SearchUtils.joinFilterValues(filter.selectedFilterList)
        )
    }

    override fun onAddressCleared() {
        clearRecentAddressInDB()
    }

    override fun onPageChanged(from: Int, to: Int) {
        // no-op
    }

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------

    companion object {
        const val TAG = "TotalSearchKtResultFragment"
        private const val AD_SLOT_COUNT = 5

        /**
         * Set in onCreate and cleared in onDestroy when it still points to the same fragment.
         */
        var instance: TotalSearchKtResultFragment? = null

        /**
         * Returns the current instance, or creates a new, unattached fragment and stores it right
         * away, so the next call returns the same object.
         */
        fun getTotalSearchKtResultFragmentInstance(): TotalSearchKtResultFragment {
            if (instance == null) {
                instance = TotalSearchKtResultFragment()
            }
            return instance!!
        }

        private fun scrollRecyclerToTop(animate: Boolean, recyclerView: RecyclerView) {
            // An animated scroll moves smoothly to row 0, and otherwise the list jumps there at
            // once.
            if (animate) recyclerView.smoothScrollToPosition(0)
            else recyclerView.scrollToPosition(0)
        }
    }
}
