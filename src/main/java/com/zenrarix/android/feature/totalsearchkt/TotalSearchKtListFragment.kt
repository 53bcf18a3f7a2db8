/*
 * Shows restaurant search results as a list that loads one page at a time, with a horizontal strip
 * of result filters above it and banner ads placed between rows. Each request goes out through
 * requestPoiList on an IO coroutine, and CommonAPI reports back through onSuccessResult or
 * onFailResult. A page-1 response replaces the list, a later page is appended to it, and loadPage
 * then advances. Filter chips, the open-now toggle and the address picker first snapshot the
 * current state into rollbackData, so an empty first page can be undone by applyFilterState.
 * Arguments and saved state decide in initViews whether the first page is fetched, only logged or
 * skipped.
 */
package com.zenrarix.android.feature.totalsearchkt

import app.binding.TotalSearchKtListBinding
import app.search.DistrictData
import app.search.RestaurantData
import app.search.SelectedDistrictData
import app.search.TotalSearchKtData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchFilterData as TotalSearchKtSearchFilterData
import app.search.TotalSearchKtPoiSectionData
import app.search.TotalSearchRollbackData
import decoration2.EdgeSpacingDecoration
import listener.AdLoadListener
import dialog.AddressSelectListener
import dialog.NoContentDialogListener
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.share.ShareUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.DiningVibrator
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.totalsearchkt.adapter.OptionAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtResultFilterAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.LinearLayoutManagerAccurateOffset
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils
import com.zenrarix.android.feature.totalsearchkt.util.TabLayoutAnimator
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment that owns the result list, its filter strip and up to five ad views, and receives
 * network results and address-picker events. loadPage always holds the next page to request: it
 * starts at 1, a new search resets it to 1, and it goes up by one after each handled POI response.
 * So when it is greater than 1, at least one page has already been shown. Row 0 of
 * totalSearchKtDataList is expected to carry the filter header data that most methods read.
 */
class TotalSearchKtListFragment : BaseFragment(),
    View.OnClickListener, AddressSelectListener {
    /**
     * TAG prefixes log tags. SPACING_DP is the edge padding, in dp, added before the first and
     * after the last filter chip.
     */
    companion object {
        const val TAG = "TotalSearchKtListFragment"
        private const val SPACING_DP = 8
    }

    /**
     * Snapshot of filters, address, distance, page, rect and section data, taken by
     * updateSearchDataState before a new search and restored by applyFilterState when that search
     * returns no rows.
     */
    private val rollbackData = TotalSearchRollbackData()
    /**
     * Nulled in onDestroyView. Code that can run after the view is gone checks _binding rather
     * than using binding, which throws once the view is destroyed.
     */
    private var _binding: TotalSearchKtListBinding? = null
    private val binding: TotalSearchKtListBinding
        get() = _binding ?: throw IllegalStateException("Binding is null")
    /**
     * Selects getSearchPoiRn instead of getSearchPoi in requestPoiList. It also chooses the
     * sub-POI flag in click logs and decides whether rnSearchFlag is included when sharing.
     */
    private var isRnSearch = false
    /**
     * Set when an address is picked. If that search comes back empty, dismissing the no-content
     * dialog reopens the address picker. A non-empty first page clears it.
     */
    private var noContentDialogShown = false
    /**
     * True while a POI request is in flight. The scroll listener checks it so that repeated scroll
     * events at the list end do not fire duplicate page requests.
     */
    private var isLoadingPage = false

    //ui
    private lateinit var commonApi: CommonAPI
    private lateinit var jsonParserUtil: JSONParserUtil
    private lateinit var totalSearchKtAdapter: TotalSearchKtAdapter
    /**
     * Built in initViews from the row-0 filter data. updateFilterGroup is called on it after each
     * non-empty first page.
     */
    private var optionAdapter: OptionAdapter? = null

    /**
     * Adapter for the horizontal filter strip. It holds the open-now toggle state and is refreshed
     * with poiSectionData whenever that data changes.
     */
    private var totalSearchKtResultFilterAdapter: TotalSearchKtResultFilterAdapter? = null

    /**
     * When true, initViews does not request a page, because the list came with its data. It only
     * sends the list logs.
     */
    private var isFromMapFragment: Boolean = false
    /**
     * When true, creation of the list adapter is put off until the first POI response, which calls
     * setupList.
     */
    private var isDeepLink: Boolean = false
    /**
     * Read from saved state. It makes initViews skip the first-page request once, because the
     * restored list is shown as it is.
     */
    private var isFromSaveInstanceState: Boolean = false
    private lateinit var shareUtils: ShareUtils
    lateinit var diningLog: DiningLog // 클릭로그

    //data
    private var loadPage = 1

    private var query: String = ""
    private var lat: String = ""
    private var lng: String = ""
    private var searchType: String = ""
    /**
     * Header row at index 0, then restaurant rows, plus optional related_search and google_admob
     * rows. It is replaced wholesale on each non-empty first page.
     */
    private var totalSearchKtDataList: ArrayList<TotalSearchKtData> = ArrayList()
    /**
     * Section-level result data: total count, distance, search type, title parts and region. It
     * comes from the arguments, the JSON parser fills it on responses, and applyFilterState can
     * swap it back.
     */
    private var poiSectionData: TotalSearchKtPoiSectionData =
        TotalSearchKtPoiSectionData.createEmpty()
    private var isForceRn = false

    /**
     * Passed to both search calls and included in shares when isRnSearch is set.
     */
    private var rnSearchFlag: String = ""
    /**
     * Map rectangle sent with requests. Picking an address clears it, and applyFilterState
     * restores it.
     */
    private var rect: String = ""

    /**
     * Pool set on the results RecyclerView by both list setups.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Five ad slots, indexed by ad position. loadAd fills a slot, and the lifecycle methods
     * resume, pause and destroy whatever slots are non-null. The same list object is handed to the
     * adapter.
     */
    private var adViews: MutableList<AdView?> = MutableList(5) { null }
    /**
     * Bridges ad callbacks to the adapter. Both callbacks check that the lateinit adapter is
     * initialized, because with a deep link an ad can finish loading before setupList creates the
     * adapter.
     */
    private val adListener = object : AdLoadListener {
        // Passes the loaded banner size to the adapter so that the ad row at this index can size
        // itself.
        override fun onAdLoaded(index: Int, size: AdSize) {
            if (this@TotalSearchKtListFragment::totalSearchKtAdapter.isInitialized) {
                totalSearchKtAdapter.updateAdSize(index, size)
            }
        }

        override fun onAdFailedToLoad(index: Int) {
            // The same holds for a failed ad: without the adapter there is no ad row to remove.
            if (this@TotalSearchKtListFragment::totalSearchKtAdapter.isInitialized) {
                totalSearchKtAdapter.removeAdItem(index)
            }
            ULog.w("list_onAdFailedToLoaded", "Failed to load ad at idx=$index")
        }
    }

    /**
     * Tracks whether the see-map button is shown, so the slide animations run only on a change of
     * state.
     */
    private var mapButtonVisible: Boolean = true

    /**
     * Drives paging and the see-map button. Work is done only while the view exists, this list's
     * parent is the current fragment, and a first page has been handled (loadPage > 1).
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (_binding != null && mainFragment.getCurrentFragment() is TotalSearchKtBaseFragment && loadPage > 1) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = linearLayoutManager.itemCount

                // end of list
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - 1) {
                    // Worked example: with 1 header, 20 restaurants and 1 ad, listSize is 22. Then
                    // (22 + 14) / 21 = 1 ad and totalCnt = 22 - 1 - 1 = 20. With 43 rows, 57 / 21
                    // = 2 ads and the count is 40.
                    val listSize = totalSearchKtDataList.size
                    // restaurant count without the header item and the ad items
                    val totalCnt = listSize - 1 - (listSize + 14) / 21
                    // More is fetched only while fewer than 100 restaurants are shown and the
                    // server total is not reached. Otherwise, scrolling down at the end hides the
                    // see-map button.
                    if (totalCnt < 100 && totalCnt < poiSectionData.totalCnt) {
                        //data loading
                        if (!totalSearchKtDataList.isEmpty()) {
                            var filterData: TotalSearchKtSearchFilterData? = null
                            if (totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
                                filterData =
                                    totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
                            }
                            // Pages 1 to 5 at 20 rows each give the 100-row cap. Because
                            // isLoadingPage is checked, only one request at a time is made for the
                            // next page.
                            if (loadPage <= 5 && !isLoadingPage) {
                                // Resends the current header's address, joined filter values and
                                // order, with the section's distance and open-hours value, so the
                                // next page matches the shown one.
                                requestPoiList(
                                    (DiningSession.getInstance(requireContext()).getTOKEN()),
                                    query, lat, lng,
                                    filterData?.let { SearchUtils.getAddressDisplayName(it.selectedAddress.clone()) }
                                        ?: "",
                                    filterData?.let { SearchUtils.joinFilterValues(it.selectedFilterList) }
                                        ?: "",
                                    filterData?.selectedOrderFilter?.query ?: "",
                                    poiSectionData.distance,
                                    rect, searchType,
                                    poiSectionData.bHour
                                )
                            }
                        }
                    } else if (dy > 0) {
                        TabLayoutAnimator.slideDownAndHide(binding.cvTotalSearchKtListSeeMap)
                        mapButtonVisible = false
                    }
                } else if (!mapButtonVisible && dy < 0) {
                    // Any upward scroll away from the list end brings the hidden see-map button
                    // back.
                    TabLayoutAnimator.slideUpAndShow(binding.cvTotalSearchKtListSeeMap)
                    mapButtonVisible = true
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TotalSearchKtListBinding.inflate(inflater, container, false)

        // Runs before initViews so that ad slot 0 already exists when the adapter receives
        // adViews.
        resetAds()

        initViews()

        return binding.root
    }


    /**
     * Restores state and reads arguments before the view is created. Saved state wins for the list
     * and loadPage, and the arguments supply the query, location, section data and flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation, the list, the flag and the page are restored here. The other values
        // are still read from the arguments below.
        savedInstanceState?.let {
            // A list restored from saved state is used instead of the argument list. The argument
            // copy is read only when savedInstanceState is null, see below.
            totalSearchKtDataList = it.getSerializable(
                "totalSearchKtDataList"
            ) as ArrayList<TotalSearchKtData>
            isFromSaveInstanceState = it.getBoolean("isFromSaveInstanceState", false)
            loadPage = it.getInt("loadPage", loadPage)
        }

        arguments?.let {
            if (it.containsKey("query")) {
                query = it.getString("query", "")
            }
            if (it.containsKey("lat")) {
                lat = it.getString("lat", "")
            }
            if (it.containsKey("lng")) {
                lng = it.getString("lng", "")
            }
            // The same rule holds for loadPage and deepLinkFlag. After recreation a deep link is
            // not replayed, and the saved page is kept.
            if (savedInstanceState == null && it.containsKey("totalSearchKtDataList")) {
                totalSearchKtDataList = it.getSerializable(
                    "totalSearchKtDataList"
                ) as ArrayList<TotalSearchKtData>
            }
            if (it.containsKey("totalSearchKtPoiSectionData")) {
                poiSectionData = it.getSerializable(
                    "totalSearchKtPoiSectionData"
                ) as TotalSearchKtPoiSectionData
            }
            if (it.containsKey("rnSearchFlag")) {
                rnSearchFlag = it.getString("rnSearchFlag", "")
            }
            if (it.containsKey("isRnSearch")) {
                isRnSearch = it.getBoolean("isRnSearch", false)
            }
            if (it.containsKey("isFromMapFragment")) {
                isFromMapFragment = it.getBoolean("isFromMapFragment", false)
            }
            if (savedInstanceState == null && it.containsKey("loadPage")) {
                loadPage = it.getInt("loadPage", 1)
            }
            if (it.containsKey("rect")) {
                rect = it.getString("rect", "")
            }
            if (savedInstanceState == null && it.containsKey("deepLinkFlag")) {
                isDeepLink = it.getBoolean("deepLinkFlag", false)
            }
            if (it.containsKey("s_type")) {
                searchType = it.getString("s_type", "")
            }

        }
    }

    /**
     * Saves the list, the page counter and a restored marker. On recreation, initViews then shows
     * the saved rows without requesting page 1 again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable("totalSearchKtDataList", totalSearchKtDataList)
        outState.putSerializable("isFromSaveInstanceState", true)
        outState.putInt("loadPage", loadPage)
    }

    /**
     * Ad views are resumed before super.onResume and paused before super.onPause, then a
     * screen-view event is sent.
     */
    override fun onResume() {
        for (adView in adViews) {
            adView?.resume()
        }
        super.onResume()

        FAManager.sendScreenViewEvent(this.requireContext(), "list")
    }

    override fun onPause() {
        for (adView in adViews) {
            adView?.pause()
        }

        super.onPause()
    }

    /**
     * Ad views are destroyed here, not in onDestroyView. resetAds also destroys any old views
     * whenever a new view hierarchy is created.
     */
    override fun onDestroy() {
        for (adView in adViews) {
            adView?.destroy()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * Creates the helpers, wires the buttons and builds both RecyclerViews, then decides how the
     * first page is obtained. It requires a non-empty list whose row 0 holds filter data, or the
     * !! on filterData throws.
     */
    private fun initViews() {
        commonApi = CommonAPI(requireContext(), this)
        jsonParserUtil = JSONParserUtil(requireContext())
        shareUtils = ShareUtils(requireContext(), requireActivity())
        // diningLog is public and lateinit, so a value set from outside before the view exists is
        // kept.
        if (!::diningLog.isInitialized) {
            diningLog = DiningLog(requireContext())
        }
        with(binding) {
            ivTotalSearchKtListBack.setOnClickListener(this@TotalSearchKtListFragment)
            ivTotalSearchKtListShare.setOnClickListener(this@TotalSearchKtListFragment)
            cvTotalSearchKtListSeeMap.setOnClickListener(this@TotalSearchKtListFragment)

            // A force_rn search type from the arguments marks a forced restaurant-name search.
            isForceRn = searchType == "force_rn"

            val filterData =
                totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData?

            optionAdapter = OptionAdapter(filterData!!, mContext!!, this@TotalSearchKtListFragment)
            totalSearchKtResultFilterAdapter =
                TotalSearchKtResultFilterAdapter(
                    poiSectionData,
                    mContext!!,
                    this@TotalSearchKtListFragment
                )

            // When row 0 is a no_result row, the filter strip is hidden.
            rvTotalsearchKtListFilter.visibility =
                if (totalSearchKtDataList[0].type == "no_result") View.GONE else View.VISIBLE
            rvTotalsearchKtListFilter.layoutManager =
                WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvTotalsearchKtListFilter.adapter = totalSearchKtResultFilterAdapter

            // Animations are turned off so that chips are not animated when updatePoiSection
            // refreshes the strip.
            rvTotalsearchKtListFilter.itemAnimator = null

            // add edge padding for first and last items
            val spacing = ConvertUtil.DpToPixel(mContext, SPACING_DP)
            rvTotalsearchKtListFilter.addItemDecoration(EdgeSpacingDecoration(spacing))

            // With a deep link, no adapter or layout manager is set here. onSuccessResult calls
            // setupList when page 1 arrives.
            if (isDeepLink) {
                // the list is set up once the deep link result arrives
            } else {
                // The adapter gets the list itself, the shared ad slots, the query and the
                // section's search type. Later pages are added through the adapter's addAll, and
                // page 1 is replaced through updateItems.
                totalSearchKtAdapter = TotalSearchKtAdapter(
                    totalSearchKtDataList,
                    requireContext(),
                    this@TotalSearchKtListFragment,
                    adViews,
                    arrayListOf(), query, poiSectionData.searchType
                )

                updateTitle()


                // Vertical scrolling is allowed only while this list's parent fragment is current.
                // A hidden list therefore ignores scroll gestures.
                val mLayoutManager = object :
                    LinearLayoutManagerAccurateOffset(requireContext(), RecyclerView.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return mainFragment.getCurrentFragment() is TotalSearchKtBaseFragment
                    }
                }

                // Children are recycled into the shared pool when the layout manager detaches.
                mLayoutManager.setRecycleChildrenOnDetach(true)
                rvTotalSearchKtList.run {
                    setHasFixedSize(true)
                    layoutManager = mLayoutManager
                    adapter = totalSearchKtAdapter
                    itemAnimator = null
                    overScrollMode = View.OVER_SCROLL_NEVER
                    // draw the first two children in swapped order
                    setChildDrawingOrderCallback { childCount, i ->
                        when {
                            childCount > 1 && i == 0 -> 1
                            childCount > 1 && i == 1 -> 0
                            else -> i
                        }
                    }
                    // Paging depends on this listener. Without it, only page 1 is ever loaded.
                    addOnScrollListener(scrollListener)
                    setRecycledViewPool(this@TotalSearchKtListFragment.recycledViewPool)
                    // View type 4 is kept out of the shared pool: its holders are never cached for
                    // reuse.
                    recycledViewPool.setMaxRecycledViews(4, 0)
                }
            }

            // Coming from the map, the rows are already present, so only the list logs are sent,
            // and only when there is at least one row.
            if (isFromMapFragment) {

                var filterData: TotalSearchKtSearchFilterData? = null
                if (totalSearchKtDataList.isNotEmpty()) {
                    if (totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
                        filterData =
                            totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
                    }

                    logListData(
                        query,
                        lat,
                        lng,
                        filterData?.let { SearchUtils.getAddressDisplayName(it.selectedAddress.clone()) }
                            ?: "",
                        filterData?.let { SearchUtils.joinFilterValues(it.selectedFilterList) }
                            ?: "",
                        filterData?.selectedOrderFilter?.query ?: "",
                        poiSectionData.distance,
                        rect,
                        poiSectionData.paramsSearchType,
                        poiSectionData.parsedQuery,
                    )
                    sendListLog(poiSectionData.totalCnt)
                }
            } else if (isFromSaveInstanceState) {
                // The flag is cleared so that a later call of initViews, after the view is
                // recreated, fetches normally.
                isFromSaveInstanceState = false
            } else {
                // Normal entry: page 1 is requested with the header's address, filters and order,
                // and the section's distance and open-hours value.
                var filterData: TotalSearchKtSearchFilterData? = null
                if (totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
                    filterData =
                        totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
                }

                requestPoiList(
                    DiningSession.getInstance(requireContext()).getTOKEN(),
                    query, lat, lng,
                    filterData?.let { SearchUtils.getAddressDisplayName(it.selectedAddress.clone()) }
                        ?: "",
                    filterData?.let { SearchUtils.joinFilterValues(it.selectedFilterList) } ?: "",
                    filterData?.selectedOrderFilter?.query ?: "",
                    poiSectionData.distance,
                    rect, searchType,
                    poiSectionData.bHour
                )
            }
        }
    }


    /**
     * Starts a search for page loadPage with pageSize rows. Omitted arguments default to empty
     * strings and a distance of -1, which is what the filter-chip searches rely on. The response
     * arrives later in onSuccessResult or onFailResult, where the progress is dismissed and
     * isLoadingPage is cleared.
     */
    private fun requestPoiList(
        pToken: String,
        pQuery: String,
        pLat: String,
        pLng: String,
        pAddr: String = "",
        pKeyword: String = "",
        pOrder: String = "",
        pDistance: Int = -1,
        pRect: String = "",
        pSType: String = "",
        pBHour: String = ""
    ) {
        ULog.d(
            "TotalSearchKtListFragment_getSearchPoi",
            "{isRnSearch=${isRnSearch}, pToken=***, pQuery=$pQuery, pLat=$pLat, pLng=$pLng, pAddr=$pAddr, pKeyword=$pKeyword, pOrder=$pOrder, pDistance=$pDistance, pRect=$pRect, rnSearchFlag=$rnSearchFlag, loadPage=$loadPage, pSType=$pSType, pBHour=$pBHour}"
        )
        // Dismissed in onSuccessResult or onFailResult.
        isLoadingPage = true
        // The progress is shown on the calling thread before the coroutine moves the network call
        // to Dispatchers.IO.
        showProgress("")

        lifecycleScope.launch(Dispatchers.IO) {
            // isRnSearch switches the endpoint. Only the non-rn call sends pBHour.
            if (isRnSearch) {
                commonApi.getSearchPoiRn(
                    pToken, pQuery, pLat, pLng, pAddr, pKeyword, pOrder,
                    pDistance, rnSearchFlag, pageSize, loadPage, pRect, pSType
                )
            } else {
                commonApi.getSearchPoi(
                    pToken, pQuery, pLat, pLng, pAddr, pKeyword, pOrder,
                    pDistance, rnSearchFlag, pageSize, loadPage, pRect, pSType, pBHour
                )
            }
        }
    }

    /**
     * Asks for the district list used by the address picker. The response is handled in the
     * district branch of onSuccessResult, which calls showAddressSelect again.
     */
    private fun requestDistrictData(token: String) {
        ULog.d(
            "${TAG}_getSearchDistrict",
            "{pToken=***}"
        )

        showProgress("")
        commonApi.getSearchDistrict(token)
    }

    // AdView has to be created on the main thread
    private fun loadAd(position: Int) {
        // If the fragment has no context, no ad is made. Positions outside the five slots are
        // ignored as well. For example, startRank 5 or higher never creates an ad.
        val context = this.mContext ?: return
        if (position < adViews.size) {
            adViews[position] = AdView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                }
                // An anchored adaptive banner is sized to the full screen width in dp, in the
                // current orientation.
                val adWidthPixels = context.resources.displayMetrics.widthPixels
                val adWidth = ConvertUtil.PixelToDp(context, adWidthPixels)
                adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                adUnitId = requireContext().getString(R.string.total_admob_id)
                // Each callback passes on the slot position captured here, so the adapter can size
                // or remove the matching ad row.
                adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        adError.domain
                        adError.code
                        adError.message

                        this@TotalSearchKtListFragment.adListener.onAdFailedToLoad(position)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()

                        this@TotalSearchKtListFragment.adListener.onAdLoaded(position, adSize)
                    }
                }
            }
            // The request is sent right after the view is created and stored in its slot.
            adViews[position]?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Destroys and clears all five ad slots, then loads only slot 0. Later slots are loaded when a
     * page that has an ad row arrives.
     */
    private fun resetAds() {
        for (i in adViews.indices) {
            adViews[i]?.destroy()
            adViews[i] = null
        }

        loadAd(0)
    }


    /**
     * Handles the header buttons and the card and filter clicks from the adapters. Views are told
     * apart by id, and their payloads are read from view tags.
     */
    override fun onClick(view: View?) {
        // The click is dropped whenever mainFragment.isThrottleClick() returns false.
        if (!mainFragment.isThrottleClick()) {
            return
        }

        if (view == null) {
            return
        }

        when (view.id) {
            R.id.iv_totalsearch_kt_list_back -> {
                requireActivity().onBackPressed()
            }

            R.id.iv_totalsearch_kt_list_share -> {
                // Sharing needs the filter header in row 0. Without it, the share tap does
                // nothing.
                val headerData =
                    if (totalSearchKtDataList.isNotEmpty() && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData else null



                if (headerData != null) {
                    // Gathers the first three restaurant rows in list order, skipping the header
                    // and ad rows, to add to the share.
                    val topMenu = java.util.ArrayList<RestaurantData>()
                    for (totalSearchKtData in totalSearchKtDataList) {
                        if (!totalSearchKtData.type.equals("restaurant")) {
                            continue
                        }
                        topMenu.add(totalSearchKtData.data as RestaurantData)
                        if (topMenu.size == 3) {
                            break
                        }
                    }

                    // The share carries the user's current location, not the search coordinates,
                    // along with the header's filters grouped by filter group and the section's
                    // title and counts.
                    shareUtils.shareToSNS(
                        101,
                        query,
                        mainFragment.currentLocation?.latitude?.toString() ?: "",
                        mainFragment.currentLocation?.longitude?.toString() ?: "",
                        headerData.selectedAddress.clone(),
                        SearchUtils.joinKeywordsByGroup(headerData.selectedFilterList, headerData.filterGroupList),
                        headerData.selectedOrderFilter.query,
                        poiSectionData.distance,
                        poiSectionData.type,
                        rect,
                        poiSectionData.searchType,
                        if (isRnSearch) rnSearchFlag else "",
                        "",
                        poiSectionData.totalCnt,
                        poiSectionData.fullTitle,
                        searchType,
                        "",
                        topMenu,
                        diningLog
                    )
                }
            }

            // 카드 클릭
            R.id.itemContainer,
            R.id.titleText -> {
                // 식당명 클릭
                val data =
                    view.getTag(R.id.tag_restaurant) as RestaurantData
                val position = view.getTag(R.id.tag_adapter) as Int
                // restRank + 1 is logged, so a restaurant with rank 0 is logged at position 1.
                logSearchClick(
                    data.vRid,
                    data.restRank + 1,
                    isRnSearch,
                    lat,
                    lng
                )
                this.openProfile(data.vRid, diningLog.clone())
            }

            // 결과내 재검색 클릭
            R.id.search_result_filter_filter_layout -> {
                // The filter chip sends its filter data and position as tags. If either tag is
                // missing, nothing happens.
                val filterObj =
                    view.getTag(R.id.result_filter) as TotalSearchKtFilterData?
                val position = view.getTag(R.id.result_filter_position) as Int?
                filterObj?.let { filter ->
                    position?.let { pos ->
                        updateSearchDataState()
                        // filter when openNow
                        if (filter.query == "영업중") {
                            // The open-now state is read before toggling. A filter that was off
                            // makes the request send pBHour "now", and a filter that was on sends
                            // an empty value.
                            val isOpenNow =
                                (totalSearchKtResultFilterAdapter?.openNow) == true
                            totalSearchKtResultFilterAdapter?.toggleOpenNow(pos)

                            // Each search started from a chip restarts at page 1, so the response
                            // replaces the list instead of adding to it.
                            loadPage = 1
                            // Only the query and the current location are sent. Address, keyword,
                            // order, distance and rect fall back to requestPoiList's defaults.
                            requestPoiList(
                                (DiningSession.getInstance(requireContext()).getTOKEN()),
                                query, mainFragment.currentLocation?.latitude?.toString() ?: "",
                                mainFragment.currentLocation?.longitude?.toString() ?: "",
                                pBHour = if (!isOpenNow) "now" else ""
                            )

                            return
                        }

                        // See Menu Header
                        if (filter.query == "음식 펼쳐보기") {
                            // The restaurant id for the dish popup comes from the chip's data tag.
                            // No new search is started.
                            val vRid = view.getTag(R.id.tag_data_obj) as String
                            val mTotalSearchFragment = mainFragment.getTotalSearchFragment()
                            mTotalSearchFragment.showDishPopup(
                                vRid,
                                true,
                                diningLog,
                                "list",
                                query
                            )
                            return
                        }

                        // 상세검색 클릭
                        if (filter.query == "상세검색") {
                            // The first row of type filter is taken, whatever its position. If
                            // there is none, the popup is not opened.
                            var filterData: TotalSearchKtSearchFilterData? = null
                            for (t in totalSearchKtDataList) {
                                if (t.type == "filter") {
                                    filterData =
                                        (t.data as TotalSearchKtSearchFilterData).clone()
                                    break
                                }
                            }

                            if (filterData != null) {
                                // The filter data, section data and log are passed as the objects
                                // returned by clone(), not as this fragment's own fields.
                                val popupFragment =
                                    TotalSearchPopupFragment().apply {
                                        arguments = Bundle().apply {
                                            putSerializable(
                                                "totalSearchKtFilterData",
                                                filterData.clone()
                                            )
                                            putSerializable(
                                                "query",
                                                this@TotalSearchKtListFragment.query
                                            )
                                            putSerializable(
                                                "totalSearchKtPoiSectionData",
                                                this@TotalSearchKtListFragment.poiSectionData.clone()
                                            )
                                            putSerializable("isFrom", "list")
                                        }
                                        diningLog = this@TotalSearchKtListFragment.diningLog.clone()
                                    }

                                val totalSearchFragment = mainFragment.getTotalSearchFragment()
                                totalSearchFragment.showFragment(popupFragment)
                            }
                            return
                        }

                        // A plain chip turns the search into the section's region followed by the
                        // chip text. The title is updated before the request goes out.
                        query = poiSectionData.region + " " + filter.query
                        updateTitle()

                        loadPage = 1
                        requestPoiList(
                            (DiningSession.getInstance(requireContext()).getTOKEN()), query,
                            mainFragment.currentLocation?.latitude?.toString()
                                ?: "",
                            mainFragment.currentLocation?.longitude?.toString()
                                ?: ""
                        )
                    }
                }
            }
        }
    }

    private fun openUserIntro() {
        val intent = Intent(requireContext(), UserIntroActivity::class.java)
        requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN)
    }

    /**
     * Handles both district and POI responses. isLoadingPage is cleared first, even for a null
     * result, so paging can go on.
     */
    override fun onSuccessResult(networkData: NetworkData?) {
        ULog.d(
            "_onSuccessResult",
            "networkData=$networkData"
        )
        isLoadingPage = false
        if (networkData == null) {
            return
        }
        val resultObj: JSONObject
        try {
            // A body that is not valid JSON ends the request with an error toast. loadPage does
            // not change.
            resultObj = JSONObject(networkData.mMessage)
        } catch (e: JSONException) {
            dismissProgress()
            showErrorToastMessage()
            return
        }
        // District results fill the address picker and POI results a list page.
        if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_SEARCH_DISTRICT) {
            // District results are appended to mainFragment's feedItems. showAddressSelect then
            // finds the list non-empty and opens the picker.
            val districtDataList: List<DistrictData> =
                jsonParserUtil.getDistrictData(resultObj)
            mainFragment.feedItems.addAll(districtDataList)

            showAddressSelect()
        } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_SEARCH_POI) {
            // Row 0's filter data, if any, is passed to the parser and the logs for this response.
            var filterData: TotalSearchKtSearchFilterData? = null
            if (totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
                filterData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
            }

            dismissProgress()

            // Page 1 replaces the list and later pages are added to it. Both cases end with
            // loadPage++.
            if (loadPage == 1) {
                val resultTotalSearchKtDataList =
                    jsonParserUtil.getTotalSearchKtDataListForList(
                        resultObj,
                        poiSectionData,
                        query, filterData
                    )

                // The deep-link list is built here from the current rows before the new rows are
                // applied.
                if (isDeepLink) {
                    isDeepLink = false

                    setupList()
                }

                // The log runs before loadPage++, so it records the page number of this response.
                logListSearch(filterData)

                // An empty new search restores the rollback snapshot, shows the no-content dialog
                // and refreshes the adapters, so the previous results stay on screen.
                if (resultTotalSearchKtDataList.isEmpty()) {
                    applyFilterState()

                    showNoContentDialog(noContentDialogListener)

                    totalSearchKtAdapter.refreshAdapters()
                    totalSearchKtAdapter.scrollMapToSelected()
                } else {
                    // The adapter gets the new rows first, and then the fragment's field is
                    // switched to the same list. Later code such as the scroll counts then reads
                    // what is shown.
                    totalSearchKtAdapter.updateItems(
                        resultTotalSearchKtDataList,
                        isDeepLink,
                        poiSectionData.searchType,
                        query
                    )
                    totalSearchKtDataList = resultTotalSearchKtDataList
                    if (this.isDeepLink) {
                        this.isDeepLink = false
                    }
                    // A non-empty result clears any pending address-picker reopen.
                    noContentDialogShown = false
                    optionAdapter?.updateFilterGroup(filterData)
                    totalSearchKtResultFilterAdapter?.updatePoiSection(poiSectionData)

                    updateTitle()
                }

                // Each page-1 response ends with a smooth scroll to the top, posted until after
                // layout.
                scrollToTop()
            } else {
                // Rows before the restaurants are counted: the header alone, or the header plus a
                // related_search row at index 1.
                val ordinal =
                    if (totalSearchKtDataList.size < 2 || totalSearchKtDataList[1].type != "related_search") 1 else 2
                // Worked example: 22 rows with only a header give (22 - 1 + 15) / 21 = 1. This
                // index is both the rank offset passed to the parser and the ad slot for the new
                // page.
                val startRank = (totalSearchKtDataList.size - ordinal + 15) / 21
                // Absolute position of the page's first restaurant, 20 per page. For example, page
                // 2 starts at 20 and page 3 at 40.
                var startPosition = (loadPage - 1) * 20

                // More
                val moreDataList =
                    jsonParserUtil.getTotalSearchKtDataListForMoreRestaurant(
                        resultObj,
                        poiSectionData,
                        filterData,
                        startPosition,
                        startRank
                    )

                // Once a later page reports rn_search, isForceRn is set.
                if (poiSectionData.searchType == "rn_search") {
                    isForceRn = true
                }


                logListSearch(filterData)

                // check ad
                val containsAD = moreDataList.contains(
                    TotalSearchKtData(
                        "google_admob",
                        startRank
                    )
                )
                // An ad view is created only when the parsed rows include a google_admob item
                // equal to one built with startRank. Its index then matches the ad row's slot.
                if (containsAD) {
                    loadAd(startRank)
                }

                // update
                totalSearchKtAdapter.addAll(moreDataList)

                updateTitle()
            }
            // Also runs after an empty page-1 result. In that case applyFilterState has already
            // set loadPage one below the snapshot, so this line brings it back to the snapshot
            // value.
            loadPage++
        }
    }

    /**
     * Clears the loading flag so scrolling can retry, sends an analytics event when a context
     * exists, and shows an error toast. loadPage is not advanced.
     */
    override fun onFailResult(networkData: NetworkData?) {
        isLoadingPage = false
        try {
            // A null context skips the event. The IllegalStateException catch covers the case
            // where the fragment is no longer attached.
            mContext?.let { FAManager.sendApiEvent(it, "listf") }
        } catch (e2: IllegalStateException) {
            ULog.d(
                "RecommendFragment_onFailResult",
                "Fragment not attacehd to a context"
            )
        }
        ULog.d(
            "TotalSearchKtListFragment_onFailResult",
            "networkData=$networkData"
        )
        // The progress is dismissed on every failure, whether or not a context remains for the
        // toast.
        dismissProgress()
        mContext?.let { showErrorToastMessage() }
    }

    override fun onResult(networkData: NetworkData?) {
        ULog.d("_onResult", "networkData=$networkData")
    }

    /**
     * The scroll is posted so it runs after pending layout. By default it scrolls smoothly, and
     * alwaysScrollTop makes it jump to the top at once. If the view is gone, nothing happens.
     */
    private fun scrollToTop(alwaysScrollTop: Boolean = false) {
        if (_binding == null) return
        with(binding) {
            rvTotalSearchKtList.post {
                if (alwaysScrollTop) {
                    rvTotalSearchKtList.scrollToPosition(0)
                } else {
                    rvTotalSearchKtList.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Rolls the search state back to the last updateSearchDataState snapshot. It is called when a
     * new first page comes back empty. Each part is restored only when the snapshot holds it: null
     * values and -1 mean not captured. rect is always restored.
     */
    private fun applyFilterState() {
        if (totalSearchKtDataList.size > 0 && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
            val filterData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
            rollbackData.filterList?.let {
                filterData.selectedFilterList.clear()
                // Apply lastFilterList to the filter data
                filterData.selectedFilterList.addAll(rollbackData.filterList!!)
            }
            rollbackData.addressData?.let {
                filterData.selectedAddress = it
            }
        }

        // The distance field of the current poiSectionData is set here. The whole object may then
        // be replaced below.
        if (rollbackData.distance != -1) {
            // Apply lastDistance to the distance filter
            poiSectionData.distance = rollbackData.distance
        }

        // Worked example: a snapshot with loadPage 3 sets it to 2, and the loadPage++ at the end
        // of the POI branch brings it back to 3. Paging then continues after the restored pages.
        if (rollbackData.loadPage != -1) {
            // Apply lastLoadPage to the loadPage, one less because the page is incremented
            // after the response is handled
            loadPage = rollbackData.loadPage - 1
        }

        rect = rollbackData.rect

        // With the restored section data, the open-now toggle is turned off in the strip, and the
        // strip is refreshed.
        rollbackData.poiSectionData?.let {
            // Apply lastPoiSectionData to the poiSectionData property
            poiSectionData = it
            totalSearchKtResultFilterAdapter?.openNow = false
            totalSearchKtResultFilterAdapter?.updatePoiSection(poiSectionData)
        }
    }

    private fun sendListLog(totalCnt: Int) {
        diningLog.sendListLogData(totalCnt)
    }

    /**
     * Sends the list log and the API analytics event for the current search. A detached fragment
     * makes requireContext throw IllegalStateException, which is caught here, so a late response
     * does not crash.
     */
    private fun logListSearch(filterData: TotalSearchKtSearchFilterData?) {
        // The user's current location is logged here, which can differ from the lat and lng fields
        // sent with the search.
        try {
            logListData(
                query,
                mainFragment.currentLocation?.latitude?.toString() ?: "",
                mainFragment.currentLocation?.longitude?.toString() ?: "",
                SearchUtils.getAddressDisplayName(filterData?.selectedAddress?.clone()),
                SearchUtils.joinFilterValues(filterData?.selectedFilterList),
                filterData?.selectedOrderFilter?.query ?: "",
                poiSectionData.distance,
                rect,
                poiSectionData.paramsSearchType,
                poiSectionData.parsedQuery,
            )
            sendListLog(poiSectionData.totalCnt)

            FAManager.sendApiEvent(mContext, "list")
        } catch (e: IllegalStateException) {
            ULog.d(
                "TotalSearchKtListFragment_onSuccessResult",
                "Fragment not attacehd to a context"
            )
        }
    }

    /**
     * Stores the search parameters with the current loadPage and pageSize in diningLog, passing
     * back diningLog's own fields for the rest. It then sends the matching analytics search event.
     * sType and pBHour receive the section's paramsSearchType and parsedQuery.
     */
    private fun logListData(
        query: String,
        lat: String,
        lng: String,
        addr: String, keyword: String, order: String, distance: Int, rect: String,
        sType: String,
        pBHour: String,
    ) {
        diningLog.setListLogData(
            query, lat, lng, addr, keyword, distance, loadPage.toString(),
            pageSize.toString(), rect,
            diningLog.logId, diningLog.logType, diningLog.enterDate,
            diningLog.query,
            diningLog.keyword, diningLog.distance, diningLog.addr,
            diningLog.rect, diningLog.lat, diningLog.lng,
            diningLog.page, diningLog.size, diningLog.vRid,
            "", "", "",
            0, "",
            sType, pBHour
        )

        FAManager.sendSearchEvent(
            requireContext(),
            query, lat, lng,
            addr, keyword, order, distance, loadPage.toString(),
            pageSize.toString(), rect
        )
    }

    /**
     * Fills search-click log data on the object returned by diningLog.clone(), not on diningLog
     * itself, then sends a select-content event. isSubPoi selects the content type poi_sub or poi.
     */
    private fun logSearchClick(
        data: String,
        position: Int,
        isSubPoi: Boolean,
        lat: String,
        lng: String
    ) {
        var cloneDiningLog = diningLog.clone()
        cloneDiningLog.setSearchClickLogData(
            data,
            position,
            isSubPoi,
            lat,
            lng,
            cloneDiningLog.logId,
            cloneDiningLog.logType,
            cloneDiningLog.enterDate,
            cloneDiningLog.query,
            cloneDiningLog.keyword,
            cloneDiningLog.distance,
            cloneDiningLog.addr,
            cloneDiningLog.rect,
            cloneDiningLog.lat,
            cloneDiningLog.lng,
            cloneDiningLog.page,
            cloneDiningLog.size,
            cloneDiningLog.vRid
        )

        FAManager.sendSelectContentEvent(
            requireContext(),
            position.toString(),
            data,
            if (isSubPoi) "poi_sub" else "poi"
        )
    }

    /**
     * Stores the current filter list, a clone of the address, the distance, page, rect and a clone
     * of the section data in rollbackData. It is called before each chip search and each address
     * change. Filter and address are captured only when row 0 holds filter data, and null is
     * stored otherwise.
     */
    private fun updateSearchDataState() {
        rollbackData.update(
            if (totalSearchKtDataList.size > 0 && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
                (totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData?)?.selectedFilterList
            } else {
                null
            },
            if (totalSearchKtDataList.size > 0 && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
                (totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData?)?.selectedAddress?.clone()
            } else {
                null
            },
            poiSectionData.distance, loadPage, rect,
            poiSectionData.clone()
        )
    }

    /**
     * Builds the title span from the section's title, ending flag and total count. rn_search and
     * addr_search titles are quoted inside a fixed phrase for that search type. Any exception is
     * swallowed, so a missing view or title leaves the old title in place.
     */
    private fun updateTitle() {
        try {
            var title = poiSectionData.queryOnlyTitle
            var rcnt_type = poiSectionData.searchType
            var span: TextView = binding.tvTotalSearchKtListTitle
            if (rcnt_type == "rn_search") title = "'$title' 식당명 검색 결과"
            else if (rcnt_type == "addr_search") title = "'$title' 주소 검색 결과"
            span.text = TextUtils2.makeTitleSpan(
                title!!,
                poiSectionData.titleEndingFlag,
                poiSectionData.totalCnt,
                requireContext()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the deep-link list once page 1 has arrived. It mirrors the list setup in initViews,
     * but uses a plain LinearLayoutManager and gives the adapter an empty query.
     */
    private fun setupList() {
        with(binding) {
            totalSearchKtAdapter = TotalSearchKtAdapter(
                totalSearchKtDataList,
                requireContext(),
                this@TotalSearchKtListFragment,
                adViews,
                arrayListOf(),
                ""
            )

            val filterList =
                if (totalSearchKtDataList.isNotEmpty() && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) (totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData).selectedFilterList else mutableListOf()

            updateTitle()

            val mLayoutManager = object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return mainFragment.getCurrentFragment() is TotalSearchKtBaseFragment
                }
            }

            mLayoutManager.setRecycleChildrenOnDetach(true)
            rvTotalSearchKtList.run {
                setHasFixedSize(true)
                layoutManager = mLayoutManager
                adapter = totalSearchKtAdapter
                itemAnimator = null
                overScrollMode = View.OVER_SCROLL_NEVER
                // draw the first two children in swapped order
                setChildDrawingOrderCallback { childCount, i ->
                    when {
                        childCount > 1 && i == 0 -> 1
                        childCount > 1 && i == 1 -> 0
                        else -> i
                    }
                }
                addOnScrollListener(scrollListener)
                setRecycledViewPool(this@TotalSearchKtListFragment.recycledViewPool)
                // As in initViews, view type 4 is not cached in the shared pool.
                recycledViewPool.setMaxRecycledViews(4, 0)
            }
        }
    }

    /**
     * Opens the address picker once. If a picker is already a child fragment, nothing happens.
     * With no district data yet, it requests the districts and returns. The district response then
     * calls this method again.
     */
    private fun showAddressSelect(){
        childFragmentManager.fragments.forEach {
            if(it is SelectAddressFragment){
                return
            }
        }

        val feedItemList = mainFragment.feedItems
        if (feedItemList.isEmpty()) {
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            requestDistrictData(token)
            return
        }


        // The progress started by requestDistrictData is dismissed before the picker is shown.
        dismissProgress()
        // The picker needs the current address from a filter header in row 0. Without one, only an
        // error is logged.
        if (totalSearchKtDataList.isNotEmpty() && totalSearchKtDataList[0].type == "filter") {
            val searchFilterData =
                totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData

            showSelectAddressFragment(
                feedItemList,
                searchFilterData.selectedAddress.clone(),
                this
            )
        } else {
            ULog.e("TotalSearchKtListFragment_showSelectAddressFragment", "totalSearchKtDataList=${totalSearchKtDataList}")
        }
    }

    /**
     * Applies a picked address. It snapshots the state for rollback, stores the address in the
     * header, replaces any special filter with a chip named after the address, saves the address,
     * and starts a fresh page-1 search from the current location. It requires row 0 to hold filter
     * data, or the cast throws.
     */
    override fun onAddressSelected(selectedDistrictData: SelectedDistrictData) {
        updateSearchDataState()
        val currentAddress =
            totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
        currentAddress.selectedAddress = selectedDistrictData

        // Only the filter at the returned index is removed, and only when the index is not -1. So
        // at most one special filter is replaced by the new address chip.
        val idx = SearchUtils.indexOfSpecialFilter(
            (currentAddress.selectedFilterList)
        )
        if (idx != -1) {
            currentAddress.selectedFilterList.removeAt(idx)
        }
        val newSelectedAddress = SearchUtils.getAddressDisplayName(
            currentAddress.selectedAddress.clone()
        )
        val filteredAddress = TotalSearchKtFilterData(
            newSelectedAddress, newSelectedAddress,
            4
        )
        currentAddress.selectedFilterList.add(filteredAddress)
        saveAddressInDB(currentAddress.selectedAddress.clone().name)

        loadPage = 1
        // If this search comes back empty, dismissing the no-content dialog reopens the picker,
        // through noContentDialogListener.
        noContentDialogShown = true
        // rect is cleared, so the search uses the picked address instead of a map rectangle.
        rect = ""
        updateLocation()
        requestPoiList(
            DiningSession.getInstance(requireContext()).getTOKEN(),
            query,
            lat,
            lng,
            SearchUtils.getAddressDisplayName((currentAddress.selectedAddress.clone())),
            SearchUtils.joinFilterValues((currentAddress.selectedFilterList))
        )
    }

    override fun onAddressCleared() {
        clearRecentAddressInDB()
    }

    override fun onAddressDeleted(address: String) {
        deleteRecentAddresstInDB(address)
    }

    /**
     * The vibrator is initialized with the current context before each vibration.
     */
    fun requestVibrate() {
        vibrator.initVibrator(requireContext())
        vibrator.requestVibrate(requireContext())
    }

    @Suppress("DEPRECATION")
    private val vibrator = DiningVibrator

    /**
     * Copies the current location into lat and lng. When no location is known, both become empty
     * strings.
     */
    fun updateLocation() {
        lat =
            mainFragment.currentLocation?.latitude?.toString() ?: ""
        lng =
            mainFragment.currentLocation?.longitude?.toString() ?: ""
    }

    /**
     * Rows per page, sent with every request and written to the logs. The paging arithmetic above
     * assumes 20 rows per page.
     */
    private val pageSize = 20

    /**
     * After an empty result from an address change, dismissing the dialog clears the flag and
     * opens the address picker again. Other empty results only close the dialog.
     */
    private val noContentDialogListener = object : NoContentDialogListener {
        override fun noContentDialogDismissed() {
            if (noContentDialogShown) {
                noContentDialogShown = false
                showAddressSelect()
            }
        }
    }
}
