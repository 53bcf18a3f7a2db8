package com.zenrarix.android.feature.totalsearchkt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.search.SelectedDistrictData
import app.search.TotalSearchFilterData
import app.search.TotalSearchKtData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtMapData
import app.search.TotalSearchKtPoiSectionData
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.mydaco.MyDacoFragment
import com.zenrarix.android.feature.recommend.RecommendFragment
import listener.AdLoadListener
import org.json.JSONObject

/**
 * The search container. It sits on the current tab's child stack and keeps its own stack of
 * search screens (input, results, list, map, filter popup). It runs the portal search that the
 * input screen submits and opens the results, and it routes the search deep links:
 * type search runs the query, list opens the list and listmap the map.
 */
class TotalSearchKtBaseFragment() : BaseFragment() {

    /** A screen the caller already built, shown first instead of the search input. */
    private var firstPage: Fragment? = null

    constructor(firstPage: Fragment) : this() {
        this.firstPage = firstPage
    }

    private var paramMap: HashMap<String, String>? = null
    private var pendingRefresh = false
    private var fromMapFlag = false
    private var fromRecommendFlag = false
    private var searchText = ""
    private var bannerAdListener: AdLoadListener? = null
    private var pendingQuery = ""
    private var pendingRect = ""
    private val poiSectionData = TotalSearchKtPoiSectionData.createEmpty()

    private val commonAPI: CommonAPI by lazy { CommonAPI(requireContext(), this) }

    fun setParamMap(map: HashMap<String, String>) {
        paramMap = map
    }

    fun setPendingRefresh(value: Boolean) {
        pendingRefresh = value
    }

    fun isDeepLink(): Boolean = paramMap != null

    fun setFromMapFlag(value: Boolean) {
        fromMapFlag = value
    }

    fun getFromRecommendFlag(): Boolean = fromRecommendFlag

    fun setFromRecommendFlag(value: Boolean) {
        fromRecommendFlag = value
    }

    fun setSearchText(text: String) {
        searchText = text
    }

    fun setBannerAdListener(listener: AdLoadListener) {
        bannerAdListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = FrameLayout(inflater.context)
        layout.id = R.id.fragment_container
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.fragments.isNotEmpty()) return

        val first = firstPage
        val params = paramMap
        val args = arguments
        fromRecommendFlag = mainFragment?.isFromRecommend == true
        if (params != null) {
            openDeepLink(params)
            return
        }
        addFragment(first ?: TotalSearchKtFragment())
        // A search started elsewhere (a keyword, another screen's result) runs at once.
        if (args != null && args.getBoolean("isSearchFromOther", false)) {
            requestSearch(DiningSession.getInstance(requireContext()).getTOKEN(),
                args.getString("query", ""), latitude(), longitude())
        }
    }

    private fun latitude(): String = mainFragment?.currentLocation?.latitude?.toString() ?: ""
    private fun longitude(): String = mainFragment?.currentLocation?.longitude?.toString() ?: ""

    /** Deep-link parameters (as the share links build them): type (search, list or listmap),
     * query, and for list and map lat, lng and s_type. */
    private fun openDeepLink(params: HashMap<String, String>) {
        val query = params["query"] ?: ""
        when (params["type"]) {
            "list", "listmap" -> {
                pendingQuery = query
                val bundle = Bundle()
                bundle.putString("query", query)
                bundle.putString("lat", params["lat"] ?: latitude())
                bundle.putString("lng", params["lng"] ?: longitude())
                bundle.putString("s_type", params["s_type"] ?: "")
                bundle.putBoolean("deepLinkFlag", true)
                // The list and the map read their filter row (and the map its map row) before the
                // first answer arrives; the answer replaces both.
                val dataList = arrayListOf(TotalSearchKtData("filter", TotalSearchFilterData(ArrayList(), ArrayList(), 0,
                    ArrayList(), TotalSearchKtFilterData("", "", 3), SelectedDistrictData(""))))
                if (params["type"] != "list") dataList.add(TotalSearchKtData("map", TotalSearchKtMapData(ArrayList(),
                    ArrayList(), arrayOf(), "", -1, "", "", 0, 0, Pair(-1f, -1f))))
                bundle.putSerializable("totalSearchKtDataList", dataList)
                bundle.putSerializable("totalSearchKtPoiSectionData", TotalSearchKtPoiSectionData.createEmpty())
                if (params["type"] == "list") {
                    val fragment = TotalSearchKtListFragment()
                    fragment.arguments = bundle
                    fragment.diningLog = DiningLog(requireContext())
                    addFragment(fragment)
                } else {
                    val fragment = TotalSearchKtMapFragment()
                    fragment.arguments = bundle
                    fragment.diningLog = DiningLog(requireContext())
                    addFragment(fragment)
                }
            }
            else -> {
                addFragment(TotalSearchKtFragment())
                requestSearch(DiningSession.getInstance(requireContext()).getTOKEN(), query,
                    latitude(), longitude())
            }
        }
    }

    /** Top screen of the search stack, or null before the first one is added. */
    fun getTopFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.fragment_container)

    /** The screen that receives the search results: the one on top. */
    fun getResultCallback(): Fragment? = getTopFragment()

    /** Adds a screen on top of the search stack; the screen below is hidden. */
    fun addFragment(fragment: Fragment) {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        getTopFragment()?.let { transaction.hide(it) }
        val tag = fm.backStackEntryCount.toString()
        transaction.add(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment) = addFragment(fragment)

    /**
     * Closes the top search screen. With only one left the whole container is closed in the tab
     * that holds it.
     */
    fun popNaviStack() {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            return
        }
        when (val parent = parentFragment) {
            is RecommendFragment -> parent.popFragment()
            is MyDacoFragment -> parent.popFragment()
            else -> parent?.childFragmentManager?.popBackStack()
        }
    }

    fun popBackStack() = popNaviStack()

    /** Returns to the search input (the first screen) and puts searchText into it. */
    fun openSearchFragment() {
        val fm = childFragmentManager
        val bottom = fm.findFragmentByTag("0")
        if (bottom is TotalSearchKtFragment && fm.backStackEntryCount > 1) {
            fm.popBackStackImmediate("1", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            bottom.setSearchQuery(searchText)
        } else if (bottom !is TotalSearchKtFragment) {
            val input = TotalSearchKtFragment()
            addFragment(input)
            fm.executePendingTransactions()
            input.setSearchQuery(searchText)
        }
    }

    /** Runs the portal search for a query; the answer opens (or refreshes) the result screen. */
    fun requestSearch(token: String, query: String, lat: String, lng: String, bHour: String = "", rect: String = "") {
        pendingQuery = query
        pendingRect = rect
        showProgress("")
        commonAPI.getSearchPortal(token, query, lat, lng, "", "", "", -1, 1, "", bHour)
    }

    override fun onSuccessResult(networkData: NetworkData?) {
        if (networkData == null || networkData.mRequestCode != 101) return
        dismissProgress()
        if (!isAdded) return
        try {
            val json = JSONObject(networkData.mMessage)
            val dataList = JSONParserUtil(requireContext())
                .getTotalSearchKtDataList(json, poiSectionData, pendingQuery, null)
            val result = childFragmentManager.fragments.lastOrNull { it is TotalSearchKtResultFragment }
            if (result is TotalSearchKtResultFragment && dataList.isNotEmpty()) {
                childFragmentManager.popBackStackImmediate(result.tag, 0)
                result.updateSearchResults(pendingQuery, dataList, poiSectionData.clone(), pendingRect)
                return
            }
            val fragment = TotalSearchKtResultFragment()
            val bundle = Bundle()
            bundle.putString("query", pendingQuery)
            bundle.putSerializable("totalSearchKtDataList", dataList)
            bundle.putSerializable("totalSearchKtPoiSectionData", poiSectionData.clone())
            bundle.putInt("loadPage", 1)
            bundle.putBoolean("noResult", dataList.isEmpty())
            fragment.arguments = bundle
            fragment.diningLog = DiningLog(requireContext())
            addFragment(fragment)
        } catch (e: Exception) {
            ULog.e("TotalSearchKtBaseFragment_onSuccessResult", e.toString())
            showErrorToastMessage()
        }
    }

    override fun onFailResult(networkData: NetworkData?) {
        dismissProgress()
        showErrorToastMessage()
    }

    /** The filter popup opened from the results runs its query as a new result search. */
    fun searchWithQuery(query: String, log: DiningLog, bHour: String, rect: String) {
        childFragmentManager.popBackStackImmediate()
        requestSearch(DiningSession.getInstance(requireContext()).getTOKEN(), query,
            latitude(), longitude(), bHour, rect)
    }

    /** The filter popup opened from the map runs its query on the map below it. */
    fun searchOnMap(query: String, bHour: String, rect: String) {
        childFragmentManager.popBackStackImmediate()
        (getTopFragment() as? TotalSearchKtMapFragment)?.applyFilterSearch(query, bHour, rect)
    }

    /** Opens the map for the current results. */
    fun showMapFragment(
        dataList: ArrayList<TotalSearchKtData>,
        poiSection: TotalSearchKtPoiSectionData,
        log: DiningLog,
        isRnSearch: Boolean,
        rnSearchFlag: String,
        loadPage: Int,
        rect: String,
        sType: String,
        query: String
    ) {
        val fragment = TotalSearchKtMapFragment()
        // The map reads its map row at index 1, so the results' region ranking row stays behind.
        val mapList = ArrayList(dataList.filter { it.type != "region_ranking" })
        fragment.arguments = searchBundle(mapList, poiSection, isRnSearch, rnSearchFlag, loadPage, rect, sType, query)
        fragment.diningLog = log
        addFragment(fragment)
    }

    /** Opens the list for the map's results ("목록보기"). */
    fun showTotalSearchList(
        dataList: ArrayList<TotalSearchKtData>,
        poiSection: TotalSearchKtPoiSectionData,
        log: DiningLog,
        isRnSearch: Boolean,
        rnSearchFlag: String,
        loadPage: Int,
        rect: String,
        sType: String
    ) {
        val fragment = TotalSearchKtListFragment()
        // The list has no map row: its adapter binds one only with a map view.
        val listRows = ArrayList(dataList.filter { it.type != "map" })
        val bundle = searchBundle(listRows, poiSection, isRnSearch, rnSearchFlag, loadPage, rect, sType, pendingQuery)
        bundle.putBoolean("isFromMapFragment", true)
        fragment.arguments = bundle
        fragment.diningLog = log
        addFragment(fragment)
    }

    private fun searchBundle(
        dataList: ArrayList<TotalSearchKtData>,
        poiSection: TotalSearchKtPoiSectionData,
        isRnSearch: Boolean,
        rnSearchFlag: String,
        loadPage: Int,
        rect: String,
        sType: String,
        query: String
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("query", query)
        bundle.putString("lat", latitude())
        bundle.putString("lng", longitude())
        bundle.putSerializable("totalSearchKtDataList", dataList)
        bundle.putSerializable("totalSearchKtPoiSectionData", poiSection)
        bundle.putString("rnSearchFlag", rnSearchFlag)
        bundle.putBoolean("isRnSearch", isRnSearch)
        bundle.putBoolean("isFromListFragment", !fromMapFlag)
        bundle.putInt("loadPage", loadPage)
        bundle.putString("rect", rect)
        bundle.putString("s_type", sType)
        return bundle
    }

    /**
     * "음식 랭킹보기": leaves the search and shows the home tab's food ranking for the region.
     */
    fun openFoodRanking(
        region: String,
        isTotalSearch: Boolean,
        log: DiningLog,
        entryPoint: String,
        searchKeywords: String,
        totalCount: Int
    ) {
        val params = HashMap<String, String>()
        params["type"] = "food_ranking"
        params["path"] = region
        mainFragment?.selectHomeTab()
        RecommendFragment.getInstance().handleDeepLink(params)
    }

    fun openRecommend(
        pRegion: String,
        isTotalSearch: Boolean,
        log: DiningLog,
        entryPoint: String,
        searchKeywords: String,
        totalCount: Int
    ) = openFoodRanking(pRegion, isTotalSearch, log, entryPoint, searchKeywords, totalCount)

    /** "음식 펼치기" on the map: the dish's food ranking, as from the list. */
    fun showDishPopup(
        dish: String,
        isTotalSearch: Boolean,
        log: DiningLog,
        entryPoint: String,
        searchKeywords: String,
        totalCount: Int = 0
    ) = openFoodRanking(dish, isTotalSearch, log, entryPoint, searchKeywords, totalCount)
}
