/*
 * Shows search results as numbered restaurant markers on a Naver map, with a horizontal snapping
 * card list kept in step with the marker selection. Arguments read in onCreate seed the query, the
 * paging state and any results already loaded. onCreateView inflates the binding and calls init,
 * which wires the adapters, asks for the map asynchronously and either issues the first request or
 * reuses the handed-over results. Every search goes through requestSearchPoi, and its response
 * arrives in onSuccessResult. There, page 1 replaces the lists and later pages are appended; then
 * drawMarkers rebuilds the overlays and updateInfoWindowVisibility decides which labels stay open.
 * State shared across these paths includes page, selectedIndex, rect and the filterState snapshot,
 * which restores the previous filters when a new search comes back empty.
 */
package com.zenrarix.android.feature.totalsearchkt

import app.binding.TotalSearchKtMapBinding
import app.search.RestaurantData
import app.search.SelectedDistrictData
import app.search.TotalSearchKtData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtMapData
import app.search.TotalSearchKtPoiSectionData
import app.search.TotalSearchFilterData as TotalSearchKtSearchFilterData
import app.search.TotalSearchRollbackData
import com.zenrarix.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.customview.MarkerInfoWindowView
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.share.ShareUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.totalsearchkt.adapter.FilterTabAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.KeywordAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.OptionAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.SearchResultAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtItemAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtResultFilterAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.SearchFilterInflater
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapSdk
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import decoration2.EdgeSpacingDecoration
import decoration2.HorizontalSpacingDecoration
import decoration2.SelectedSpacingDecoration
import dialog.AddressSelectListener
import dialog.NoContentDialogListener
import dialog.SnapScrollHelper
import infowindow.InfoWindowAdapter
import map.MapMarker
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the view, overlay, address-dialog and snap-scroll callbacks itself, so every click,
 * marker tap, address choice and card snap lands in this one object and works on the same fields.
 */
class TotalSearchKtMapFragment : BaseFragment(),
                               View.OnClickListener,
                               OnMapReadyCallback,
                               Overlay.OnClickListener,
                               AddressSelectListener,
                               SnapScrollHelper.SnapListener {
  companion object {
    const val TAG = "TotalSearchKtMapFragment"
  }
  /**
   * Passed to showNoContentDialog when a fresh search returns nothing.
   */
  private val noContentListener: NoContentDialogListener = NoContentDismissListener()
  private var binding: TotalSearchKtMapBinding? = null
  /**
   * Derived in init from searchType; when true, the order row replaces the filter and POI-section
   * rows.
   */
  private var isForceRn: Boolean = false
  /**
   * Snapshot taken by syncFilterState before a new search and read back by applyFilterState when
   * that search's first page comes back empty, so the screen returns to the last filters that had
   * results.
   */
  private val filterState = TotalSearchRollbackData()
  private lateinit var commonAPI: CommonAPI
  private lateinit var jsonParserUtil: JSONParserUtil
  private lateinit var shareUtils: ShareUtils
  lateinit var diningLog: DiningLog
  /**
   * Null until onMapReady; drawing and camera code uses safe calls so work done before the map is
   * ready is skipped.
   */
  private var naverMap: NaverMap? = null
  private var isDeepLink = false
  /**
   * When set, init shows no loading overlay and issues no request, and clears the flag so only one
   * load is skipped.
   */
  private var skipNextLoad: Boolean = false
  /**
   * Sent as the page size with every request, and matches the 100-result cap enforced before each
   * load-more.
   */
  private val pageSize = 100
  /**
   * Number of the next page to request. The response handler treats 1 as "replace everything" and
   * any other value as "append", then advances it by one.
   */
  private var page = 1
  var query: String = ""
  private var lat: String = ""
  private var lng: String = ""
  private var searchType: String = ""
  /**
   * Relies on index 0 holding the TotalSearchKtSearchFilterData and index 1 the
   * TotalSearchKtMapData; init and onSuccessResult cast these positions directly and fail if the
   * layout differs.
   */
  private var totalSearchKtDataList = ArrayList<TotalSearchKtData>()
  /**
   * Backs the card adapter and the marker numbering; marker icon i is built from entry i-1.
   */
  private var restaurantList = ArrayList<RestaurantData>()
  private var poiSection: TotalSearchKtPoiSectionData = TotalSearchKtPoiSectionData.createEmpty()
  private var rnSearchFlag: String = ""
  private var isRnSearch: Boolean = false
  /**
   * Map search box as "west,south,east,north", filled by the search-here button; empty means no
   * box.
   */
  private var rect: String = ""

  lateinit var markerInfoWindowAdapter: InfoWindowAdapter
  /**
   * Kept parallel to infoWindows: the window at index n belongs to the marker at index n, and both
   * lists are cleared and rebuilt together in drawMarkers.
   */
  private val markers = ArrayList<Marker>()
  private val infoWindows = ArrayList<InfoWindow>()
  /**
   * Measured info-window widths keyed by display name, so views are not re-measured on every
   * camera move. Cleared when a new first page arrives and when the view is destroyed.
   */
  private val textWidthCache: MutableMap<String, Int> = LinkedHashMap()
  /**
   * Becomes true after the first non-empty draw. It hides the loading overlay once and lets later
   * draws skip the initial jump before fitting bounds.
   */
  private var cameraInitialized = false
  /**
   * Zero-based index of the highlighted marker; -1 means none was picked, in which case the first
   * marker is drawn as selected.
   */
  private var selectedIndex = -1
  /**
   * Set by search-here and the order buttons, so the next first-page response recomputes
   * info-window overlaps right after redrawing.
   */
  private var refreshPending = false
  /**
   * Whether drawMarkers should move the camera to the results. It is turned off for search-here
   * and More, so the camera stays where the user put it.
   */
  private var shouldFitBounds = true
  /**
   * Makes the camera-idle listener ignore the very first idle event, which comes from the initial
   * camera move and not from the user.
   */
  private var firstLoad = true

  private var isFromListFragment = false
  lateinit var filterTabItemDeco: SelectedSpacingDecoration

  lateinit var searchFilterInflater: SearchFilterInflater
  lateinit var filterTabAdapter: FilterTabAdapter
  lateinit var distanceAdapter   : KeywordAdapter
  private var poiSectionAdapter: TotalSearchKtResultFilterAdapter? = null
  lateinit var orderAdapter      : OptionAdapter
  lateinit var selectedFilterAdapter: TotalSearchKtItemAdapter
  lateinit var restaurantAdapter     : SearchResultAdapter
  lateinit var snapHelper        : androidx.recyclerview.widget.LinearSnapHelper
  private var currentLocationMarker: Marker? = null
  private var addressChanged = false
  /**
   * Guards against firing a second load-more while one is in flight; cleared on both success and
   * failure.
   */
  private var isLoadingMore = false
  /**
   * Set by the More button, so the appended page redraws markers at once; other load-more paths
   * leave marker drawing to onSnapped.
   */
  private var needsScrollRefresh = false
  /**
   * True while a card snap is driving the selection. The marker click then pans the camera, and
   * the next camera-idle event resets the flag without recomputing windows.
   */
  private var followSnappedMarker = false

  /**
   * The response is handled in onSuccessResult under NETWORK_CODE_SEARCH_DISTRICT, which fills
   * mainFragment.districtList and calls showAddressSelector again to finish opening the picker.
   */
  private fun requestSearchDistrict(pToken: String) {
    ULog.d(TAG + "_getSearchDistrict", "{pToken=***}")
    showProgress("")
    commonAPI.getSearchDistrict(pToken)
  }

  /**
   * Sends one page of the search using the current page and pageSize fields, not parameters. When
   * isRnSearch is set it uses the separate endpoint, which takes no business-hours value. Results
   * come back to onSuccessResult under NETWORK_CODE_SEARCH_POI. Defaults mean "not set": empty
   * strings, and -1 for the distance.
   */
  private fun requestSearchPoi(
    pToken: String,
    pQuery: String,
    pLat: String,
    pLng: String,
    pAddr: String = "",
    pKeyword: String = "",
    pOrder: String = "",
    pDistance: Int = -1,
    pRect: String = "",
    showLoading: Boolean = true,
    pSType: String = "",
    pBHour: String = ""
  ) {
    // The token is masked in the log line; the other parameters are logged as sent.
    ULog.d(TAG + "_getSearchPoi",
           "{isRnSearch=$isRnSearch" +
           ", pToken=***" +
           ", pQuery=$pQuery" +
           ", pLat=$pLat" +
           ", pLng=$pLng" +
           ", pAddr=$pAddr" +
           ", pKeyword=$pKeyword" +
           ", pOrder=$pOrder" +
           ", pDistance=$pDistance" +
           ", pRect=$pRect" +
           ", rnSearchFlag=$rnSearchFlag" +
           ", loadPage=$page" +
           ", pSType=$pSType" +
           ", pBHour=$pBHour}")
    // Load-more triggered by tapping markers or dragging cards passes false, so the progress
    // overlay does not interrupt browsing.
    if (showLoading) {
      showProgress("")
    }
    if (isRnSearch) {
      commonAPI.getSearchPoiRn(
        pToken,
        pQuery,
        pLat,
        pLng,
        pAddr,
        pKeyword,
        pOrder,
        pDistance,
        rnSearchFlag,
        pageSize,
        page,
        pRect,
        pSType
      )
    } else {
      commonAPI.getSearchPoi(
        pToken,
        pQuery,
        pLat,
        pLng,
        pAddr,
        pKeyword,
        pOrder,
        pDistance,
        rnSearchFlag,
        pageSize,
        page,
        pRect,
        pSType,
        pBHour
      )
    }
  }

  /**
   * Reports the total result count for the list-map screen.
   */
  private fun logListMapData(i: Int) {
    diningLog.sendListMapLogData(i)
  }

  /**
   * Records the search both on the shared diningLog and as an analytics event. It includes the
   * current page and pageSize, so it must run before page is advanced in onSuccessResult.
   */
  private fun logSearchEvent(
    query: String, lat: String,
    lng: String, addr: String = "",
    keyword: String = "", order: String = "",
    distance: Int = -1,
    rect: String = "",
    paramsSearchType: String = "",
    parsedQuery: String = ""
  ) {
    diningLog.setListMapLogData(
      query, lat, lng, addr, keyword,
      distance, page.toString(), pageSize.toString(), rect,
      diningLog.logId,
      diningLog.logType,
      diningLog.enterDate,
      diningLog.query,
      diningLog.keyword,
      diningLog.distance,
      diningLog.addr,
      diningLog.rect,
      diningLog.lat,
      diningLog.lng,
      diningLog.page,
      diningLog.size,
      diningLog.vRid,
      pSearchType = paramsSearchType,
      pParsedQuery = parsedQuery
    )

    FAManager.sendSearchEvent(
      requireContext(),
      query, lat, lng, addr, keyword, order,
      distance,
      page.toString(),
      pageSize.toString(),
      rect
    )
  }

  private fun logSearchClick(
    pVRid: String, pRank: Int,
    pSubMenu: Boolean, pQuery: String, pKeyword: String
  ) {
    // Works on a clone, so the click fields are not written into the shared diningLog used by
    // later search logs.
    val log = diningLog.clone()
    log.setSearchClickLogData(
      pVRid, pRank, pSubMenu, pQuery, pKeyword,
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

    // The content type becomes "poi_sub" when pSubMenu is true and "poi" otherwise; callers pass
    // isRnSearch here.
    FAManager.sendSelectContentEvent(
      requireContext(), pRank.toString(), pVRid,
      if (pSubMenu) "poi_sub" else "poi"
    )
  }

  /**
   * Rebuilds every overlay from restaurantList. It removes the old markers, windows and location
   * marker, adds a current-location marker when a fix exists, and creates one numbered marker and
   * one unopened info window per parsable coordinate. It then optionally moves the camera to cover
   * them all. Info windows are opened later by updateInfoWindowVisibility.
   */
  private fun drawMarkers() {
    // Remove previous current location marker if exists
    currentLocationMarker?.setMap(null)
    currentLocationMarker = null
    
    // Old overlays must be detached before the lists are cleared; otherwise they would stay on the
    // map with no reference left to remove them.
    for (m in markers) m.setMap(null)
    for (w in infoWindows) w.close()
    markers.clear()
    infoWindows.clear()
    // A missing fix yields NaN for both values, and the location marker is then skipped.
    val loc = mainFragment.currentLocation
    val currentLat = loc?.latitude ?: Double.NaN
    val currentLng = loc?.longitude ?: Double.NaN
    if (!currentLat.isNaN() && !currentLng.isNaN() && isAdded) {
      currentLocationMarker = Marker().apply {
        position = LatLng(currentLat, currentLng)
        icon = OverlayImage.fromResource(R.drawable.ic_current_location_n)
        width = ConvertUtil.DpToPixel(requireContext(), 50)
        height = ConvertUtil.DpToPixel(requireContext(), 50)
        setMap(naverMap)
      }
    }
    val bounds = ArrayList<LatLng>()
    // One-based rank used in drawable names such as marker_normal_select_3, and in z-order. It
    // advances even for skipped entries, so each icon number matches the entry's position in
    // restaurantList.
    var i = 1
    for (d in restaurantList) {
      var restLat = Double.NaN
      // Both values are parsed inside one try; a bad latitude or longitude leaves NaN, and that
      // entry gets no marker.
      val restLng = try {
        restLat = d.lat.toDouble()
        d.lng.toDouble()
      } catch (e: NumberFormatException) {
        Double.NaN
      }
      if (restLat.isNaN() || restLng.isNaN()) {
        i++
        continue
      }
      // Selected when nothing is picked and this is the first marker, or when the one-based i
      // equals the zero-based selectedIndex plus one. For example, selectedIndex 2 highlights i =
      // 3.
      val resId = if ((i == 1 && selectedIndex == -1) || i == selectedIndex + 1) {
        "marker_normal_select_"
      } else {
        "marker_normal_unselect_"
      }
      val m = Marker()
      // Rank 100 gets a wider 34dp icon, presumably to fit three digits; all other ranks use 22dp.
      m.width = ConvertUtil.DpToPixel(requireContext(), if (i == 100) 34 else 22)
      m.height = ConvertUtil.DpToPixel(requireContext(), 37)
      m.position = LatLng(restLat, restLng)
      m.icon = OverlayImage.fromResource(
        requireContext().resources.getIdentifier(resId + i, "drawable", "com.zenrarix")
      )
      // The selected marker sits at 1500, above everything. Others get 600 - 2i, so lower ranks
      // draw on top: rank 1 is 598 and rank 50 is 500. Each info window is one below its marker
      // (1499, or 599 - 2i).
      m.globalZIndex = if ((i == 1 && selectedIndex == -1) || i == selectedIndex + 1) 1500 else 600 - i * 2
      m.setOnClickListener(this)
      m.tag = MapMarker(
        i,
        if (d.branch.isNotEmpty()) "${d.nm} ${d.branch}" else d.nm,
        d.category,
        i == selectedIndex + 1 || (i == 1 && selectedIndex == -1)
      )
      m.setHideCollidedSymbols(true)
      m.setHideCollidedCaptions(true)
      m.setMap(naverMap)
      // Converts the one-based rank back to the list index, to build the same name and category
      // that the width cache is keyed on.
      val idx = i - 1
      val subName = if (idx < restaurantList.size) restaurantList[idx].category else ""
      val name = if (idx < restaurantList.size) restaurantList[idx].let {
        if (it.branch.isNotEmpty()) "${it.nm} ${it.branch}" else it.nm
      } else ""
      // Measured now so updateInfoWindowVisibility can read the width from textWidthCache instead
      // of inflating a view on each camera move.
      val windowWidth = measureInfoWindowWidth(subName, name)
      // Anchored at its left-middle point and shifted left and up by the dp offsets, so the label
      // starts at the marker. A wider offset is used for the wider rank-100 icon.
      val infoW = InfoWindow().apply {
        adapter = markerInfoWindowAdapter
        anchor = PointF(0f, 0.5f)
        offsetX = -ConvertUtil.DpToPixel(requireContext(), if (i == 100) 25 else 19)
        offsetY = -ConvertUtil.DpToPixel(requireContext(), 11)
        globalZIndex = if ((i == 1 && selectedIndex == -1) || i == selectedIndex + 1) 1499 else 599 - i * 2
        setOnClickListener(this@TotalSearchKtMapFragment)
      }
      infoWindows.add(infoW)
      textWidthCache[name] = windowWidth
      i++
      markers.add(m)
      bounds.add(m.position)
    }

    // Nothing moves when every entry lacked coordinates.
    if (bounds.isNotEmpty()) {
      if (shouldFitBounds) {
        naverMap?.let { map ->
          val update = if (bounds.size == 1) {
            CameraUpdate.scrollAndZoomTo(bounds.first(), 16.0)
              .animate(CameraAnimation.Fly, 300)
          } else {
            // On the very first draw, the camera jumps to the first marker without animation
            // before the fitting animation starts.
            if (!cameraInitialized) {
              map.moveCamera(
                CameraUpdate.scrollTo(bounds.first())
              )
            }
            val latlngBounds = LatLngBounds.Builder().include(bounds).build()
            val expanded     = expandBounds(latlngBounds)
            CameraUpdate.fitBounds(expanded)
              .animate(CameraAnimation.Fly, 300)
          }
          map.moveCamera(update)
        }
      }

      // The loading overlay shown by init is hidden once, on the first draw that produced markers.
      if (!cameraInitialized) {
        getBinding().layoutTotalSearchKtMapLoading.visibility = View.GONE
        cameraInitialized = true
      }
    }

  }

  /**
   * Restores the last snapshot: selected filters and address into the filter data, the distance
   * into the POI section and the map data, the page number, the rect and the POI section. Runs
   * when a new search returned nothing. -1 in the snapshot means no distance or page was stored.
   */
  private fun applyFilterState() {
    if (totalSearchKtDataList.size > 0
        && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
      val searchFilterData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
      filterState.filterList?.let {
        searchFilterData.selectedFilterList.clear()
        searchFilterData.selectedFilterList.addAll(it)
      }
      filterState.addressData?.let {
        searchFilterData.selectedAddress = it
      }
    }
    if (filterState.distance != -1) {
      poiSection.distance = filterState.distance
      if (totalSearchKtDataList.size > 2
          && totalSearchKtDataList[1].data is TotalSearchKtMapData) {
        (totalSearchKtDataList[1].data as TotalSearchKtMapData).selectedDistance = filterState.distance
      }
    }
    if (filterState.loadPage != -1) {
      page = filterState.loadPage
    }
    rect = filterState.rect
    // Replacing poiSection resets the open-now chip and rebuilds the query as "region keyword",
    // matching how keyword chips compose their queries.
    filterState.poiSectionData?.let {
      poiSection = it
      poiSectionAdapter?.openNow = false
      poiSectionAdapter?.updatePoiSection(poiSection)
      query = poiSection.region + " " + poiSection.keyword
    }
  }

  /**
   * Saves the current filters, address, distance, page, rect and a clone of poiSection into
   * filterState. Callers run this before changing any of them, so applyFilterState can return to
   * these values if the new search is empty.
   */
  private fun syncFilterState() {
    val searchFilterData: TotalSearchKtSearchFilterData? =
      if (totalSearchKtDataList.isNotEmpty()
          && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
        totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
      } else null

    filterState.update(
      searchFilterData?.selectedFilterList,
      searchFilterData?.selectedAddress,
      poiSection.distance,
      page,
      rect,
      poiSection.clone(),
    )
  }

  /**
   * Wraps the query-only title in a quoted label for restaurant-name or address searches. It then
   * appends the shown and total counts through TextUtils2. IllegalStateException from getBinding
   * or requireContext is swallowed, so the call does nothing once the view is gone or the fragment
   * is detached.
   */
  private fun updateResultTitle() {
    try {
      val searchType = poiSection.searchType
      var title = poiSection.queryOnlyTitle
      val titleView = getBinding().tvTotalSearchKtMapTitle
      title = when (searchType) {
        "rn_search" -> "'$title' 식당명 검색 결과"
        "addr_search" -> "'$title' 주소 검색 결과"
        else -> title
      }
      title = TextUtils2.buildTitleWithCounts(title,
                                           poiSection.titleEndingFlag,
                                           restaurantList.size,
                                           poiSection.totalCnt,
                                           requireContext()
      )
      titleView.text = title
    } catch (e: IllegalStateException) {
    }

  }

  /**
   * The login screen is started on the activity with RESULT_CODE_LOGIN, so the result goes to the
   * activity and not to this fragment.
   */
  private fun startUserIntro() {
    val beginAct = Intent(requireContext(), UserIntroActivity::class.java)
    requireActivity().startActivityForResult(beginAct, CommonCodes.RESULT_CODE_LOGIN)
  }

  /**
   * Opens the address picker only once: it returns if the fragment is detached or a
   * SelectAddressFragment is already a child. With no districts cached it fetches them first;
   * onSuccessResult re-enters this method after filling the list. The filter data must still be at
   * index 0 with type "filter".
   */
  private fun showAddressSelector() {
    if (!isAdded) return
    val fm = childFragmentManager
    if (fm.fragments
        .any { it is SelectAddressFragment }
    ) return
    val dongList = mainFragment.districtList
    if (dongList.isEmpty()) {
      val token = DiningSession.getInstance(requireContext()).getTOKEN()
      requestSearchDistrict(token)
      return
    }
    dismissProgress()
    if (totalSearchKtDataList.isEmpty()
        || totalSearchKtDataList[0].type != "filter"
    ) {
      ULog.e(TAG + "_showSelectAddressFragment", "totalSearchKtDataList=$totalSearchKtDataList")
      return
    }
    val data = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
    showSelectAddressFragment(
      dongList,
      data.selectedAddress,
      this
    )
  }

  /**
   * Redraws the distance chips and, when asked, scrolls the chip at pos to two fifths of the
   * screen width. On a 1080 px screen the integer math gives 1080 / 5 * 2 = 432 px from the left
   * edge.
   */
  private fun refreshDistanceList(
    forcePosition: Boolean = true,
    pos: Int = -1
  ) {
    distanceAdapter.notifyDataSetChanged()
    if (forcePosition && pos != -1) {
      val targetX = requireContext()
                      .resources.displayMetrics.widthPixels / 5 * 2
      val lm = getBinding().rvTotalSearchKtMapDistance.layoutManager as LinearLayoutManager
      lm.scrollToPositionWithOffset(pos, targetX)
    }
  }

  /**
   * For "nearby" results, shows the distance row and the location button and pushes the two
   * floating buttons to 52dp from the top, below that row. For any other type, hides both and uses
   * 12dp.
   */
  private fun updateLayoutMargins() {
    val searchFilterData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
    getBinding().run {
      if (poiSection.type == "nearby") {
        rvTotalSearchKtMapDistance.visibility = View.VISIBLE
        ivCurrentLocation.visibility = View.VISIBLE
        val marginPx = ConvertUtil.DpToPixel(requireContext(), 52)
        val cParams =
          btnSearchHere.layoutParams as RelativeLayout.LayoutParams
        cParams.setMargins(
          cParams.leftMargin,
          marginPx,
          cParams.rightMargin,
          cParams.bottomMargin
        )
        val bParams =
          btnMoreSearch.layoutParams as RelativeLayout.LayoutParams
        bParams.setMargins(
          bParams.leftMargin,
          marginPx,
          bParams.rightMargin,
          bParams.bottomMargin
        )
      } else {
        rvTotalSearchKtMapDistance.visibility = View.GONE
        ivCurrentLocation.visibility = View.GONE
        val marginPx = ConvertUtil.DpToPixel(requireContext(), 12)
        val cParams =
          btnSearchHere.layoutParams as RelativeLayout.LayoutParams
        cParams.setMargins(
          cParams.leftMargin,
          marginPx,
          cParams.rightMargin,
          cParams.bottomMargin
        )
        val bParams =
          btnMoreSearch.layoutParams as RelativeLayout.LayoutParams
        bParams.setMargins(
          bParams.leftMargin,
          marginPx,
          bParams.rightMargin,
          bParams.bottomMargin
        )
      }
    }
  }

  /**
   * Runs from onCreateView once the binding exists. It creates the API client with this fragment
   * as callback, requests the map (handled in onMapReady) and builds every adapter on the filter
   * data at index 0 and the map data at index 1. Then it either reuses results handed over from
   * the list screen or starts a first-page search.
   */
  private fun init() {
    commonAPI = CommonAPI(context, this)
    jsonParserUtil = JSONParserUtil()
    shareUtils = ShareUtils(requireContext(), requireActivity())
    // A caller may assign diningLog before the fragment is shown; only a missing one is created
    // here.
    if (!::diningLog.isInitialized) {
      diningLog = DiningLog(requireContext())
    }

    (childFragmentManager.findFragmentById(R.id.naver_map_m_v) as MapFragment).getMapAsync(this)

    // "force_rn" in the s_type argument switches the screen to the order row layout.
    isForceRn = searchType == "force_rn"
    val totalSearchKtSearchFilterData =
      totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
    searchFilterInflater = SearchFilterInflater(totalSearchKtSearchFilterData, mContext, this)
    filterTabAdapter = FilterTabAdapter(totalSearchKtSearchFilterData, mContext, this)
    val mapFilterData = totalSearchKtDataList[1].data as TotalSearchKtMapData
    distanceAdapter  = KeywordAdapter(mapFilterData, requireContext(), this)
    orderAdapter = OptionAdapter(totalSearchKtSearchFilterData, mContext, this)
    poiSectionAdapter = TotalSearchKtResultFilterAdapter(poiSection, mContext, this)
    selectedFilterAdapter = TotalSearchKtItemAdapter(
    totalSearchKtSearchFilterData.selectedFilterList,
    mContext,
    this
    )
    filterTabItemDeco = SelectedSpacingDecoration(
    ConvertUtil.DpToPixel(mContext, 1),
    ConvertUtil.DpToPixel(mContext, 2),
    totalSearchKtSearchFilterData.selectedFilterGroupPos
    )

    // Hides the POI-section chips when the first item is typed "no_result".
    getBinding().rvTotalSearchKtMapPoiSection.visibility =
    if (totalSearchKtDataList[0].type == "no_result") View.GONE else View.VISIBLE

    getBinding().rvTotalSearchKtMapPoiSection.run {
      layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
      adapter = poiSectionAdapter
      itemAnimator = null
      addItemDecoration(
        EdgeSpacingDecoration(
          ConvertUtil.DpToPixel(mContext, 8)
        )
      )
    }

    getBinding().rvTotalSearchKtMapDistance.run {
      layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
      adapter = distanceAdapter
      itemAnimator = null
      addItemDecoration(
        HorizontalSpacingDecoration(
          0,
          ConvertUtil.DpToPixel(mContext, 6)
        )
      )
      // Starts the distance row with the chip for the current distance at two fifths of the screen
      // width, as refreshDistanceList does.
      val targetX = requireContext()
                      .resources.displayMetrics.widthPixels / 5 * 2
      (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
        SearchUtils.distanceToLevel(mapFilterData.selectedDistance),
        targetX
      )
    }

    restaurantAdapter = SearchResultAdapter(restaurantList, requireContext(), this)
    snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
    markerInfoWindowAdapter = InfoWindowAdapter(requireContext())
    getBinding().run {
      ivBack.setOnClickListener(this@TotalSearchKtMapFragment)
      btnMapList.setOnClickListener(this@TotalSearchKtMapFragment)
      btnSearchHere.setOnClickListener(this@TotalSearchKtMapFragment)
      btnMoreSearch.setOnClickListener(this@TotalSearchKtMapFragment)
      ivShare.setOnClickListener(this@TotalSearchKtMapFragment)
      ivCurrentLocation.setOnClickListener(this@TotalSearchKtMapFragment)
      // The location button appears only when GPS is enabled and location permission is granted.
      ivCurrentLocation.visibility = if (locationManager.checkGpsEnable(requireContext()) &&
        getLocationManager().checkLocationPermission(requireActivity())
      ) View.VISIBLE else View.GONE
    }
    updateResultTitle()
    updateRecyclerVisibility(poiSection.searchType)
    getBinding().rvTotalSearchKtMapRestaurant.apply {
      layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
      adapter = restaurantAdapter
      itemAnimator = null
      snapHelper.attachToRecyclerView(this)
      // Reports settled snaps to onSnapped and, with notifyOnDrag false, leaves onDragged to the
      // helper's own rules.
      val scrollListener =
        SnapScrollHelper(snapHelper, this@TotalSearchKtMapFragment, notifyOnDrag = false)
      addOnScrollListener(scrollListener)
    }
    // The overlay covers the map until drawMarkers places the first results; it stays hidden when
    // results are reused or the load is skipped.
    if (!isFromListFragment && !skipNextLoad) {
      getBinding().layoutTotalSearchKtMapLoading.visibility = View.VISIBLE
    }
    // Results were handed over with the arguments, so no request is sent. The next request must
    // fetch page 2, and only the search is logged.
    if (isFromListFragment) {
      page = 2
      updateLayoutMargins()
      setMoreSearchBtnVisible()
      logSearchEvent(
        query,
        lat,
        lng,
        SearchUtils.getAddressDisplayName(totalSearchKtSearchFilterData.selectedAddress),
        SearchUtils.joinFilterValues(totalSearchKtSearchFilterData.selectedFilterList),
        totalSearchKtSearchFilterData.selectedOrderFilter?.query ?: "",
        poiSection.distance,
        rect,
        poiSection.paramsSearchType,
        poiSection.parsedQuery
      )

      logListMapData(poiSection.totalCnt)
    } else {
      // Consumes a one-time skip: no request now, and the flag is cleared for the next view
      // creation.
      if (skipNextLoad) {
        skipNextLoad = false
        return
      }
      // A fresh search restarts at page 1, so onSuccessResult replaces the lists.
      page = 1
      requestSearchPoi(
        DiningSession.getInstance(requireContext()).getTOKEN(),
        query,
        lat,
        lng,
        SearchUtils.getAddressDisplayName(totalSearchKtSearchFilterData.selectedAddress),
        SearchUtils.joinFilterValues(totalSearchKtSearchFilterData.selectedFilterList),
        totalSearchKtSearchFilterData.selectedOrderFilter?.query ?: "",
        poiSection.distance,
        rect,
        true,
        searchType,
        poiSection.bHour
      )
    }
  }

  /**
   * Chooses which filter rows are visible. force_rn shows only the order row, addr_search hides
   * all three, and any other type shows the filter layout and the POI-section chips.
   */
  private fun updateRecyclerVisibility(type: String) {
    getBinding().apply {
      if (isForceRn) {
        layoutTotalSearchKtMapFilter.visibility = View.GONE
        rvTotalSearchKtMapPoiSection.visibility = View.GONE
        rvTotalSearchKtMapOrder.visibility = View.VISIBLE
        rvTotalSearchKtMapOrder.apply {
          layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
          )
          adapter = orderAdapter
          itemAnimator = null
          overScrollMode = View.OVER_SCROLL_NEVER
          // Existing decorations are removed first, because this runs on every first-page response
          // and would otherwise stack spacing each time.
          while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
          }
          addItemDecoration(
            HorizontalSpacingDecoration(
              ConvertUtil.DpToPixel(mContext, 8),
              ConvertUtil.DpToPixel(mContext, 15)
            )
          )
        }
      } else when (type) {
        "addr_search" -> {
          layoutTotalSearchKtMapFilter.visibility = View.GONE
          rvTotalSearchKtMapOrder.visibility = View.GONE
          rvTotalSearchKtMapPoiSection.visibility = View.GONE
        }
        else -> {
          layoutTotalSearchKtMapFilter.visibility = View.VISIBLE
          rvTotalSearchKtMapOrder.visibility = View.GONE
          rvTotalSearchKtMapPoiSection.visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * Copies the current fix into lat and lng as strings, or empty strings without a fix. Searches
   * that reset paging call this so they are sent from where the user is now.
   */
  private fun saveCurrentLocation() {
    lat = mainFragment.currentLocation?.latitude?.toString() ?: ""
    lng = mainFragment.currentLocation?.longitude?.toString() ?: ""
  }

  private fun refreshOrderAdapter() {
    orderAdapter.notifyDataSetChanged()
  }

  // Hides info windows that would overlap too much with the ones already shown
  private fun updateInfoWindowVisibility() {
    // Greedy pass in list order that decides which labels open. The selected window always opens.
    // Each other window opens only if its summed overlap with windows already accepted stays under
    // a share of its own area: 80% for the first 10, 70% below 30, 60% below 60, 50% after.
    // Example: 200 px wide and 40 px high gives area 8000, so rank 5 may overlap up to 6400 px².
    // Any exception is logged, leaving earlier decisions in place.
    val map = naverMap ?: return
    val screenHeight = getInfoWindowHeight()

    try {
      val visibleWindows = mutableListOf<Triple<Float, Float, Int>>()
      for (i in markers.indices) {
        // Stops at the shorter of the two parallel lists.
        if (i >= infoWindows.size) break
        val marker = markers[i]
        val window = infoWindows[i]
        val subName = if (i < restaurantList.size) restaurantList[i].category else ""
        val name = if (i < restaurantList.size) {
          if (restaurantList[i].branch.isNotEmpty()) {
            "${restaurantList[i].nm} ${restaurantList[i].branch}"
          } else {
            restaurantList[i].nm
          }
        } else ""
        // Normally served by the cache filled in drawMarkers; a miss measures and caches.
        val windowWidth = textWidthCache[name] ?: measureInfoWindowWidth(subName, name)
        // Screen position in pixels plus the window's offsets approximates the window's top-left
        // corner, against which overlaps are measured.
        val markerPosition = map.projection.toScreenLocation(marker.position)
        val markerX = markerPosition.x + window.offsetX
        val markerY = markerPosition.y + window.offsetY

        // The selected marker's window is forced open with the top z-values and is counted as an
        // obstacle for all windows after it.
        if (i == selectedIndex) {
          if (window.marker == null) window.open(marker)
          window.globalZIndex = 1499
          marker.globalZIndex = 1500
          visibleWindows.add(Triple(markerX, markerY, windowWidth))
          continue
        }

        // All windows are assumed to share the height of the first result's window, from
        // getInfoWindowHeight.
        val area = windowWidth * screenHeight
        val maxOverlapArea = when {
          i < 10 -> area * 0.8
          i < 30 -> area * 0.7
          i < 60 -> area * 0.6
          else -> area * 0.5
        }

        // Overlap with each accepted window is the product of the x and y intersections, each
        // floored at zero. Summing stops as soon as the limit is passed, since the outcome is then
        // decided.
        var totalOverlapArea = 0
        for ((vx, vy, vWidth) in visibleWindows) {
          val windowHeight = screenHeight.toFloat()
          val xOverlap = maxOf(0, (minOf(windowWidth + markerX, vWidth + vx) - maxOf(markerX, vx)).toInt())
          val yOverlap = maxOf(0, (minOf(markerY + windowHeight, windowHeight + vy) - maxOf(markerY, vy)).toInt())
          totalOverlapArea += xOverlap * yOverlap
          if (totalOverlapArea > maxOverlapArea) {
            break
          }
        }

        // A crowded window is closed and its marker sinks to 300 - 2i, below every marker whose
        // label is open.
        if (totalOverlapArea > maxOverlapArea) {
          if (window.marker != null) window.close()
          marker.globalZIndex = 300 - i * 2
        } else {
          // An open window gets the usual 600 - 2i and 599 - 2i z-values, restoring a marker that
          // an earlier pass had sunk.
          if (window.marker == null) window.open(marker)
          marker.globalZIndex = 600 - i * 2
          window.globalZIndex = 599 - i * 2
          visibleWindows.add(Triple(markerX, markerY, windowWidth))
        }
      }
    } catch (e: Exception) {
      ULog.e(TAG, "Failed to adjust InfoWindow visibility: ${e.message}")
    }
  }

  /**
   * Measures an info window built for the first restaurant, with bold tags stripped, at its
   * natural size. The result is the shared height for overlap checks; with no results it falls
   * back to 38dp.
   */
  private fun getInfoWindowHeight(): Int {
    return if (restaurantList.isNotEmpty()) {
      val sampleInfo = MapMarker(
        1,
        restaurantList[0].let {
          if (it.branch.isNotEmpty()) "${it.nm} ${it.branch}" else it.nm
        },
        restaurantList[0].category.replace("<b>", "").replace("</b>", ""),
        false
      )
      val markerInfoView = MarkerInfoWindowView(requireContext(), sampleInfo).apply {
        measure(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
      }
      markerInfoView.measuredHeight
    } else {
      ConvertUtil.DpToPixel(requireContext(), 38) // Fallback height
    }
  }

  /**
   * Returns the natural width of the label for this name. The cache is keyed by name alone, so two
   * entries with the same name and different categories share the first measured width.
   */
  private fun measureInfoWindowWidth(
    subName: String,
    name: String
  ): Int {
    val subNameDisp = subName
      .replace("<b>", "")
      .replace("</b>", "")
    // Checked after stripping the bold tags, but the tags only affect the measured view, not the
    // key.
    textWidthCache[name]?.let { return it }
    val markerData = MapMarker(1, name, subNameDisp, false)
    val markerInfo = MarkerInfoWindowView(requireContext(), markerData).apply {
      measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      )
    }
    val width = markerInfo.measuredWidth
    textWidthCache[name] = width
    return width
  }

  /**
   * Widens the box eastward by 15% of its longitude span. For a span of 0.02° it adds a point
   * 0.003° east of the southeast corner. The labels anchor at their left edge and extend east of
   * each marker, so this leaves room for the rightmost labels.
   */
  private fun expandBounds(bounds: LatLngBounds): LatLngBounds {
    val span = bounds.southEast.longitude - bounds.northWest.longitude
    val extra = span * 0.15
    return LatLngBounds.Builder()
      .include(bounds.southEast)
      .include(bounds.northWest)
      .include(LatLng(bounds.southEast.latitude, bounds.southEast.longitude + extra))
      .build()
  }

  /**
   * Visible while fewer than 100 results are loaded and more exist on the server. Example: 40
   * loaded of 250 shows it; 100 loaded, or 30 of 30, hides it.
   */
  private fun setMoreSearchBtnVisible() {
    getBinding().btnMoreSearch.visibility =
    if ((restaurantList.size < 100) &&
      (restaurantList.size < (poiSection.totalCnt))) View.VISIBLE
    else View.GONE
  }

  /**
   * Throws once onDestroyView has cleared the binding. Posted callbacks check binding for null
   * before calling it, and updateResultTitle catches the exception.
   */
  private fun getBinding(): TotalSearchKtMapBinding {
    if (binding != null) {
      return binding!!
    } else {
      throw IllegalStateException("Binding is null")
    }
  }

  /**
   * Swaps the address chip for the newly chosen district and remembers the address in recent
   * history. It then resets paging, the map box and the selection, so the search restarts with a
   * camera fit. The order is sent empty and the distance as -1, so the address alone scopes the
   * search.
   */
  override fun onAddressSelected(address: SelectedDistrictData) {
    syncFilterState()
    val searchFilterData =
      totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
    searchFilterData.selectedAddress = address
    // At most one special address chip exists; the old one is removed before the new one is added,
    // which prevents duplicates.
    val addrIndex = SearchUtils.indexOfSpecialFilter(searchFilterData.selectedFilterList)
    if (addrIndex != -1) {
      searchFilterData.selectedFilterList.removeAt(addrIndex)
    }
    val displayName = SearchUtils.getAddressDisplayName(searchFilterData.selectedAddress)
    // The display name serves as both the label and the query of the chip, and 4 is its type.
    searchFilterData.selectedFilterList.add(TotalSearchKtFilterData(displayName, displayName, 4))

    saveAddressInDB(searchFilterData.selectedAddress.name)
    page = 1
    rect = ""
    selectedIndex = -1
    shouldFitBounds = true
    addressChanged = true
    saveCurrentLocation()
    val token = DiningSession.getInstance(requireContext()).getTOKEN()
    requestSearchPoi(
      token,
      query,
      lat,
      lng,
      SearchUtils.getAddressDisplayName(searchFilterData.selectedAddress),
      SearchUtils.joinFilterValues(searchFilterData.selectedFilterList),
      "",
      -1,
      "",
      true,
      searchType
    )
  }

  override fun onAddressDeleted(address: String) {
    deleteRecentAddresstInDB(address)
  }

  override fun onAddressCleared() {
    clearRecentAddressInDB()
  }

  /**
   * Entry point for a new query chosen elsewhere in the search feature. It resets paging and
   * selection and searches from the current fix. Only the rect parameter is sent; the rect field
   * stays unchanged, and address, keyword, order and distance are left unset.
   */
  fun applyFilterSearch(
    filterQuery: String,
    bHour: String,
    rect: String
  ) { 
    query = filterQuery
    updateResultTitle()
    selectedIndex = -1
    page = 1
    shouldFitBounds = true
    // Without a fix the elvis yields an empty string, so the location is sent as "" instead of a
    // number.
    requestSearchPoi(
      DiningSession.getInstance(requireContext()).getTOKEN(),
      query,
      ((mainFragment.currentLocation)?.latitude ?: "").toString(),
      ((mainFragment.currentLocation)?.longitude ?: "").toString(),
      "",
      "",
      "",
      -1,
      rect,
      true,
      "",
      bHour
    )
  }

  /**
   * mContext is set here because init builds several adapters from it.
   */
  override fun onAttach(
    context: Context
  ) {
    super.onAttach(context)
    mContext = context
  }

  /**
   * Handles taps on markers and their info windows in the same way. A tap within the last two
   * loaded results first starts a silent load-more, if allowed. It then moves the highlight from
   * the previous marker to the tapped one, recomputes label visibility, pans the camera when a
   * card snap caused the tap, and scrolls the card list to match. Returns true to consume the tap.
   */
  override fun onClick(
    overlay: Overlay
  ): Boolean {
    // Throttled taps and taps after the view is destroyed are not consumed.
    if (!mainFragment.isThrottleClick || binding == null) return false

    when (overlay) {
      is Marker -> {
        // Load-more triggers when the index is at least size - 2. For 20 results, tapping index 18
        // or 19 fetches the next page, as long as the 100 cap and the server total allow it.
        val idx = markers.indexOf(overlay)
        if (idx >= restaurantList.size - 2 &&
          !isLoadingMore &&
          restaurantList.size < 100 &&
          restaurantList.size < poiSection.totalCnt) {
          isLoadingMore = true
          val searchFilterData = if (totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
            totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
          } else {
            null
          }
          requestSearchPoi(
            DiningSession.getInstance(requireContext()).getTOKEN(),
            query,
            lat,
            lng,
            searchFilterData?.let { SearchUtils.getAddressDisplayName(it.selectedAddress) } ?: "",
            searchFilterData?.let { SearchUtils.joinFilterValues(it.selectedFilterList) } ?: "",
            searchFilterData?.selectedOrderFilter?.query ?: "",
            poiSection.distance,
            rect,
            false,
            searchType,
            poiSection.bHour
          )
        }
        if (idx == -1) {
          ULog.e(
            TAG + "_onClick",
            "marker index is out of range," +
            " idx=${idx}" +
            ", restaurantList.size=${restaurantList.size}"
          )
          return false
        }

        // With nothing selected, drawMarkers highlighted the first marker, so index 0 is the one
        // to un-highlight.
        val prevIndex = if (selectedIndex == -1) 0 else selectedIndex
        markers[prevIndex].icon = OverlayImage.fromResource(
          requireContext().resources.getIdentifier(
            "marker_normal_unselect_${prevIndex + 1}",
            "drawable",
            "com.zenrarix"
          )
        )
        // Restores the unselected z-order 600 - 2 × rank, matching what drawMarkers assigns;
        // prevIndex + 1 is the rank.
        markers[prevIndex].globalZIndex = 600 - (prevIndex + 1) * 2
        (markers[prevIndex].tag as? MapMarker)?.selected = false
        val prevWindow = markers[prevIndex].infoWindow
        if (prevWindow != null) {
          prevWindow.globalZIndex = 599 - (prevIndex + 1) * 2
          prevWindow.invalidate()
        }
        overlay.icon = OverlayImage.fromResource(
          requireContext().resources.getIdentifier(
            "marker_normal_select_${idx + 1}",
            "drawable",
            "com.zenrarix"
          )
        )
        overlay.globalZIndex = 1500
        (overlay.tag as? MapMarker)?.selected = true
        val window = overlay.infoWindow
        if (window != null) {
          window.globalZIndex = 1499
          window.invalidate()
        }
        // Must be set before updateInfoWindowVisibility, which always keeps this index's window
        // open.
        selectedIndex = idx
        updateInfoWindowVisibility()
        if (followSnappedMarker) {
          val cameraUpdate = CameraUpdate.scrollTo(markers[selectedIndex].position)
                               .animate(
                                 CameraAnimation.Linear,
                                 300
                               )
          naverMap?.moveCamera(cameraUpdate)
        }
        try {
          // Posted, so the scroll runs after the current layout pass; the binding is checked again
          // because the view may be gone by then.
          getBinding().rvTotalSearchKtMapRestaurant.post {
            if (binding != null) getBinding().rvTotalSearchKtMapRestaurant
                                   .smoothScrollToPosition(
                                   selectedIndex
                                 )
          }
        } catch (e: Exception) {
        }
        return true
      }
      is InfoWindow -> {
        // A closed window has no owning marker, and the tap is then ignored.
        val markerOwner = overlay.marker ?: return false
        val idx = markers.indexOf(markerOwner)
        // Same near-end load-more rule as for markers, using the owning marker's index.
        if (idx >= restaurantList.size - 2 &&
          !isLoadingMore &&
          restaurantList.size < 100 &&
          restaurantList.size < poiSection.totalCnt) {
          isLoadingMore = true
          val searchFilterData = if (totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
            totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
          } else {
            null
          }
          requestSearchPoi(
            DiningSession.getInstance(requireContext()).getTOKEN(),
            query,
            lat,
            lng,
            searchFilterData?.let { SearchUtils.getAddressDisplayName(it.selectedAddress) } ?: "",
            searchFilterData?.let { SearchUtils.joinFilterValues(it.selectedFilterList) } ?: "",
            searchFilterData?.selectedOrderFilter?.query ?: "",
            poiSection.distance,
            rect,
            false,
            searchType,
            poiSection.bHour
          )
        }
        if (idx == -1) {
          ULog.e(
            TAG + "_onClick",
            "marker index is out of range," +
            " idx=${idx}" +
            ", restaurantList.size=${restaurantList.size}"
          )
          return false
        }
        // Mirrors the marker branch: un-highlight the previous marker, or index 0 when none was
        // picked, then highlight the owning marker.
        val prevIndex2 = if (selectedIndex == -1) 0 else selectedIndex
        markers[prevIndex2].icon = OverlayImage.fromResource(
          requireContext().resources.getIdentifier(
            "marker_normal_unselect_${prevIndex2 + 1}",
            "drawable",
            "com.zenrarix"
          )
        )
        markers[prevIndex2].globalZIndex = 600 - (prevIndex2 + 1) * 2
        (markers[prevIndex2].tag as? MapMarker)?.selected = false
        val prevWindow2 = markers[prevIndex2].infoWindow
        if (prevWindow2 != null) {
          prevWindow2.globalZIndex = 599 - (prevIndex2 + 1) * 2
          prevWindow2.invalidate()
        }
        markerOwner.icon = OverlayImage.fromResource(
          requireContext().resources.getIdentifier(
            "marker_normal_select_${idx + 1}",
            "drawable",
            "com.zenrarix"
          )
        )
        markerOwner.globalZIndex = 1500
        (markerOwner.tag as? MapMarker)?.selected = true
        val window = markerOwner.infoWindow
        if (window != null) {
          window.globalZIndex = 1499
          window.invalidate()
        }
        // Stored before the visibility pass so the owning marker's window stays open.
        selectedIndex = idx
        updateInfoWindowVisibility()
        if (followSnappedMarker) {
          val cameraUpdate = CameraUpdate.scrollTo(markers[selectedIndex].position)
                               .animate(
                                 CameraAnimation.Linear,
                                 300
                               )
          naverMap?.moveCamera(cameraUpdate)
        }
        try {
          getBinding().rvTotalSearchKtMapRestaurant.post {
            if (binding != null) getBinding().rvTotalSearchKtMapRestaurant
                                   .smoothScrollToPosition(
                                   selectedIndex
                                 )
          }
        } catch (e: Exception) {
        }
        return true
      }
    }

    return false
  }

  /**
   * Reads launch arguments; each key is applied only when present, so defaults survive otherwise.
   * Any RestaurantData items in the handed-over list are copied into restaurantList. Also sets the
   * Naver map client from the manifest meta-data; when the key is missing the error is logged and
   * the map client is left unset.
   */
  override fun onCreate(
    savedInstanceState: Bundle?
  ) {
    super.onCreate(savedInstanceState)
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
      if (it.containsKey("totalSearchKtDataList")) {
        // The cast trusts the sender to have serialized an ArrayList of TotalSearchKtData.
        totalSearchKtDataList =
          it.getSerializable("totalSearchKtDataList") as ArrayList<TotalSearchKtData>
        // Results handed over (from the list or the results screen) are drawn without a request.
        for (itemData in totalSearchKtDataList) {
          if (itemData.data is RestaurantData) restaurantList.add(itemData.data as RestaurantData)
        }
      }
      if (it.containsKey("totalSearchKtPoiSectionData")) {
        poiSection = it.getSerializable("totalSearchKtPoiSectionData") as TotalSearchKtPoiSectionData
      }
      if (it.containsKey("rnSearchFlag")) {
        rnSearchFlag = it.getString("rnSearchFlag", "")
      }
      if (it.containsKey("isRnSearch")) {
        isRnSearch = it.getBoolean("isRnSearch", false)
      }
      if (it.containsKey("isFromListFragment")) {
        isFromListFragment = it.getBoolean("isFromListFragment", false)
      }
      if (it.containsKey("loadPage")) {
        // A page number passed from the list screen resumes paging where that screen stopped.
        page = it.getInt("loadPage", 1)
      }
      if (it.containsKey("rect")) {
        rect = it.getString("rect", "")
      }
      if (it.containsKey("deepLinkFlag")) {
        isDeepLink = it.getBoolean("deepLinkFlag", false)
      }
      if (it.containsKey("s_type")) {
        searchType = it.getString("s_type", "")
      }
    }

    try {
      // The map client id comes from application meta-data, so the application info is read with
      // GET_META_DATA.
      val appInfo = requireContext().packageManager.getApplicationInfo(
        requireContext().packageName,
        PackageManager.GET_META_DATA
      )
      val value = appInfo.metaData
      if (value != null) {
        val clientID = value.getString("com.naver.maps.map.NCP_KEY_ID")
        if (clientID != null) {
          NaverMapSdk.getInstance(requireContext())
            .setClient(
              NaverMapSdk.NaverCloudPlatformClient(clientID)
            )
        } else {
          ULog.e(TAG + "_onCreate", "clientID=$clientID")
        }
      }
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
  }

  /**
   * The binding must exist before init, which reads views through getBinding.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TotalSearchKtMapBinding.inflate(inflater,
                                              container,
                                              false
    )
    init()
    return getBinding().root
  }

  override fun onDestroy() {
    ULog.d(TAG + "_onDestroy", "onDestroy() is called")
    super.onDestroy()
    // Also cleared in onDestroyView; this covers a destroy without a preceding view teardown.
    textWidthCache.clear()
  }

  /**
   * The keyboard is hidden while the root view still exists. Clearing binding afterwards makes
   * later posted callbacks skip their work.
   */
  override fun onDestroyView() {
    ULog.d(TAG + "_onDestroyView", "onDestroyView() is called")
    super.onDestroyView()
    SearchUtils.hideKeyboard(requireContext(), getBinding().root)
    binding = null
    textWidthCache.clear()
  }

  /**
   * Uses the same near-end rule as marker taps: dragging the cards to within the last two results
   * loads the next page silently.
   */
  override fun onDragged(
    position: Int
  ) {
    ULog.d(TAG + "_onDragged", "position=$position")
    if (position >= restaurantList.size - 2 &&
      !isLoadingMore &&
      restaurantList.size < 100 &&
      restaurantList.size < poiSection.totalCnt) {
      isLoadingMore = true
      val searchFilterData = if (totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
        totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
      } else {
        null
      }
      requestSearchPoi(
        DiningSession.getInstance(requireContext()).getTOKEN(),
        query,
        lat,
        lng,
        searchFilterData?.let { SearchUtils.getAddressDisplayName(it.selectedAddress) } ?: "",
        searchFilterData?.let { SearchUtils.joinFilterValues(it.selectedFilterList) } ?: "",
        searchFilterData?.selectedOrderFilter?.query ?: "",
        poiSection.distance,
        rect,
        false,
        searchType,
        poiSection.bHour
      )
    }
  }

  /**
   * Clears isLoadingMore so a later tap, drag or More press can retry. The analytics call is
   * wrapped because requireContext throws when the fragment is detached.
   */
  override fun onFailResult(networkData: NetworkData?) {
    try {
      FAManager.sendApiEvent(requireContext(), "listmapf")
    } catch (ise: IllegalStateException) {
      ULog.d(TAG + "_onFailResult", "Fragment not attacehd to a context")
    }
    ULog.d(TAG + "_onFailResult", "networkData=$networkData")
    isLoadingMore = false
    dismissProgress()
  }

  /**
   * Stores the map, configures gestures and the logo, and pads the content area so bounds and
   * fitting ignore the space covered by the top filter rows and the bottom card strip. It draws
   * right away when results already exist, and registers the idle listener that recomputes labels
   * after the user moves the map.
   */
  override fun onMapReady(naverMap: NaverMap) {
    ULog.d(TAG + "_onMapReady", "onMapReady() is called")
    this.naverMap = naverMap
    naverMap.uiSettings?.apply {
      setScaleBarEnabled(false)
      setZoomControlEnabled(false)
      setScrollGesturesEnabled(true)
      setZoomGesturesEnabled(true)
      setTiltGesturesEnabled(true)
      setRotateGesturesEnabled(true)
      setStopGesturesEnabled(false)
      setLogoGravity(Gravity.BOTTOM or Gravity.RIGHT)
      setLogoMargin(0, 0, 0, ConvertUtil.DpToPixel(requireContext(), 10))
    }
    this.naverMap?.let { map ->
      val context = requireContext()
      // map.contentBounds, which search-here turns into rect, reflects this padding, so the search
      // box matches the visible, uncovered area.
      map.setContentPadding(
        ConvertUtil.DpToPixel(context, 20),
        ConvertUtil.DpToPixel(context, 100),
        ConvertUtil.DpToPixel(context, 15),
        ConvertUtil.DpToPixel(context, 134)
      )
      // Results that arrived before the map was ready could not be drawn then; they are drawn
      // here.
      if (isFromListFragment || skipNextLoad || cameraInitialized) {
        drawMarkers()
      }
      map.addOnCameraIdleListener {
        // Recalculation is skipped on the first idle and on camera moves driven by card snaps; the
        // onClick path already recalculated for those.
        if (markers.isNotEmpty() && infoWindows.isNotEmpty()
            && !firstLoad && !followSnappedMarker && cameraInitialized) {
          // Posted so it runs after the idle callback; updateInfoWindowsIfAdded re-checks that the
          // view still exists.
          getBinding().root.post { updateInfoWindowsIfAdded() }
        }
        // A snap-driven move ends at this idle, so the flag is cleared to let user moves recompute
        // labels again.
        if (followSnappedMarker) followSnappedMarker = false
        if (firstLoad) { firstLoad = false }
      }
    }
  }

  private fun updateInfoWindowsIfAdded() {
    if (isAdded && binding != null) {
      updateInfoWindowVisibility()
    }
  }

  /**
   * Only logged; results are processed in onSuccessResult.
   */
  override fun onResult(
    networkData: NetworkData?
  ) {
    ULog.d(TAG + "_onResult", "networkData=$networkData")
  }

  override fun onResume() {
    ULog.d(TAG + "_onResume", "onResume() is called")
    super.onResume()
    FAManager.sendScreenViewEvent(
        requireContext(),
        "listmap"
      )
    mainFragment.showTabLayout()
  }

  /**
   * Fires when the card list settles on a card. It sets followSnappedMarker so the simulated
   * marker click pans the camera there. It redraws when the card is beyond the drawn markers,
   * which happens after load-more appended cards without redrawing. An invalid position clears the
   * flag again.
   */
  override fun onSnapped(
    position: Int
  ) {
    ULog.d(
      TAG + "_onSnapped",
      "{position=$position, restMarkerList.size=${markers.size}}"
    )
    followSnappedMarker = true
    if (position >= markers.size) {
      drawMarkers()
    }
    if (position in 0..markers.lastIndex) {
      // performClick goes through onClick(overlay), so the throttle and the selection logic apply
      // there too.
      markers[position].performClick()
    } else {
      followSnappedMarker = false
    }
  }

  /**
   * Parses the response and routes by request code. District lists resume the address picker. POI
   * results on page 1 replace everything, while later pages are appended. Either way the page
   * advances by one afterwards. Malformed JSON shows an error toast and ends the progress without
   * touching state.
   */
  override fun onSuccessResult(
    networkData: NetworkData?
  ) {
    ULog.d(TAG + "_onSuccessResult", "networkData=$networkData")
    val data = networkData ?: return
    val jsonObject = try {
      JSONObject(data.mMessage)
    } catch (e: JSONException) {
      showErrorToastMessage()
      dismissProgress()
      return
    }
    when (data.mRequestCode) {
      CommonCodes.NETWORK_CODE_SEARCH_DISTRICT -> {
        val tempList = jsonParserUtil.getDistrictData(jsonObject)
        mainFragment.districtList.addAll(tempList)
        showAddressSelector()
      }
      CommonCodes.NETWORK_CODE_SEARCH_POI -> {
        val filterData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
        val mapFilter = totalSearchKtDataList[1].data as TotalSearchKtMapData
        // Page 1 means a new search, so the parsed list replaces the filter, map and restaurant
        // data instead of being appended.
        if (page == 1) {
          val tempList = jsonParserUtil.getTotalSearchKtDataListForMap(
            jsonObject,
            poiSection,
            query,
            filterData,
            mapFilter
          )
          // Logged before page is advanced, so the event carries the page that was just fetched.
          logSearchEvent(
            query,
            lat,
            lng,
            SearchUtils.getAddressDisplayName(filterData.selectedAddress),
            SearchUtils.joinFilterValues(filterData.selectedFilterList),
            filterData.selectedOrderFilter?.query ?: "",
            poiSection.distance,
            rect,
            poiSection.paramsSearchType,
            poiSection.parsedQuery
          )

          logListMapData(poiSection.totalCnt)
          if (tempList.isNotEmpty()) {
            // New names may measure differently, so cached widths are dropped before drawMarkers
            // refills them.
            textWidthCache.clear()
            updateRecyclerVisibility(poiSection.searchType)
            // The parsed list also supplies the new filter and map items at indexes 0 and 1, which
            // later code casts.
            totalSearchKtDataList.clear()
            totalSearchKtDataList.addAll(tempList)
            restaurantList.clear()
            for (itemData in tempList) {
              if (itemData.data is RestaurantData) {
                restaurantList.add(itemData.data as RestaurantData)
              }
            }

            // Deep-link launches recompute filter gap widths once, on the first result.
            if (isDeepLink) {
              isDeepLink = false
              searchFilterInflater.computeGapWidths()
            }

            // Skipped when detached, since drawMarkers needs requireContext.
            if (isAdded) { drawMarkers() }

            // Search-here and order changes set this flag so labels are recomputed at once,
            // without waiting for a camera-idle event.
            if (refreshPending) {
              refreshPending = false
              updateInfoWindowVisibility()
            }

            poiSectionAdapter?.updatePoiSection(poiSection)
            restaurantAdapter.notifyDataSetChanged()
            try {

              // The card list returns to the first card for a new result set.
              getBinding().rvTotalSearchKtMapRestaurant.post {
                if (binding != null) getBinding().rvTotalSearchKtMapRestaurant
                                       .smoothScrollToPosition(0)
              }
            } catch (e: IllegalStateException) {
            }

            getBinding().run {
              // Handle force_rn filters
              if (isForceRn && tempList[0].data is TotalSearchKtSearchFilterData) {
                val filterData = tempList[0].data as TotalSearchKtSearchFilterData
                selectedFilterAdapter.update(filterData.selectedFilterList)
                orderAdapter.updateFilterGroup(filterData)
              }
            }
            // Re-centers the distance row on the level for the distance returned in poiSection.
            refreshDistanceList(true, SearchUtils.distanceToLevel(poiSection.distance))
            updateResultTitle()
            updateLayoutMargins()
            refreshOrderAdapter()
          } else {
            // Empty results restore the snapshot taken before the request. Example: a snapshot
            // with loadPage 3 sets page to 3; the line below makes it 2, and the shared advance
            // returns it to 3.
            applyFilterState()
            // The shared advance below brings `page` back to the restored next-page value.
            page = page - 1
            showNoContentDialog(noContentListener)
            if (isDeepLink) {
              isDeepLink = false
              searchFilterInflater.computeGapWidths()
              updateResultTitle()
            }
            updateLayoutMargins()
            refreshDistanceList(true, SearchUtils.distanceToLevel(poiSection.distance))
          }
        } else {
          // The size before appending is both the insert position for the adapter and the rank
          // offset passed to the parser.
          val firstPosition = restaurantList.size
          val initialSize = restaurantList.size
          val tempList = jsonParserUtil.getTotalSearchKtDataListForMoreRestaurant(
            jsonObject,
            poiSection,
            filterData,
            initialSize,
            -1
          )
          logSearchEvent(
            query,
            lat,
            lng,
            SearchUtils.getAddressDisplayName(filterData.selectedAddress),
            SearchUtils.joinFilterValues(filterData.selectedFilterList),
            filterData.selectedOrderFilter?.query ?: "",
            poiSection.distance,
            rect,
            poiSection.paramsSearchType,
            poiSection.parsedQuery
          )

          logListMapData(poiSection.totalCnt)
          // Only restaurant entries are appended; any other item types in the page are dropped.
          for (itemData in tempList) {
            if (itemData.data is RestaurantData) {
              totalSearchKtDataList.add(itemData)
              restaurantList.add(itemData.data as RestaurantData)
            }
          }
          val lastPosition = restaurantList.size

          // Only a More press redraws markers here; taps and drags leave new cards without markers
          // until onSnapped reaches them.
          if (needsScrollRefresh) {
            needsScrollRefresh = false
            drawMarkers()
          }

          // A range insert keeps the current card in place instead of resetting the list, as
          // notifyDataSetChanged would.
          restaurantAdapter.notifyItemRangeInserted(firstPosition, lastPosition - firstPosition)
          updateResultTitle()
        }
        // Runs for both branches, so the next load-more fetches the following page.
        page = page + 1
        setMoreSearchBtnVisible()
        isLoadingMore = false
        try {
          FAManager.sendApiEvent(requireContext(), "listmap")
        } catch (ise: IllegalStateException) {
          ULog.d(TAG + "_onSucessResult", "Fragment not attacehd to a context")
        }
        dismissProgress()
      }
    }
  }

  /**
   * Ignores touches once the view is gone, and when the distance row is hidden (force_rn or
   * address search).
   */
  fun handleDistanceListTouch(
    ev: MotionEvent
  ) {
    if (binding == null || !isAdded) return
    if (isForceRn || poiSection.searchType == "addr_search") return
    val x = ev.x
    val y = ev.y
    val visibility = getBinding().rvTotalSearchKtMapDistance.visibility
    SearchUtils.getScreenBounds(getBinding().rvTotalSearchKtMapDistance)
  }

  /**
   * Back-press contract: false means the press folded the filter layout and was consumed; true
   * lets the caller go back. Going back is allowed when the layout is already folded or the filter
   * data is missing.
   */
  fun handleBackFold(): Boolean {
    if (totalSearchKtDataList.isNotEmpty() && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
      val sData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
      when (sData.filterLayoutFoldFlag) {
        TotalSearchKtSearchFilterData.FilterLayoutFold.FULL_FOLDED -> {
          // [카테고리 폴드 됨] 화면 뒤로가기
          return true
        }
        TotalSearchKtSearchFilterData.FilterLayoutFold.NO_FOLDED -> {
          // [카테고리 폴드 안됨] 카테고리 폴드 실행
          sData.filterLayoutFoldFlag =
          TotalSearchKtSearchFilterData.FilterLayoutFold.FULL_FOLDED
          return false
        }
        else -> return true
      }
    }
    return true
  }

  /**
   * Dispatches all view clicks by id. Most search actions first snapshot the filters, then reset
   * paging and selection, then call requestSearchPoi.
   */
  override fun onClick(v: View?) {
    if (!mainFragment.isThrottleClick || v == null) return
    when (v.id) {
      // Hands the current data, log clone, page and rect back to the list screen so it can
      // continue from the same state.
      R.id.btn_map_list -> {
        mainFragment.getTotalSearchFragment().showTotalSearchList(
          totalSearchKtDataList,
          poiSection,
          diningLog.clone(),
          isRnSearch,
          rnSearchFlag,
          page,
          rect,
          searchType
        )
      }
      // Card taps log a one-based rank (restRank + 1) and open the restaurant profile with a log
      // clone.
      R.id.container -> {
        val restaurantData = v.getTag(R.id.poi) as RestaurantData
        val itemIndex = v.getTag(R.id.position)
        itemIndex as Int
        SearchUtils.hideKeyboard(requireContext(), getBinding().root)
        logSearchClick(restaurantData.vRid, restaurantData.restRank + 1, isRnSearch, lat, lng)
        val log = diningLog.clone()
        openProfile(restaurantData.vRid, log)
      }
      // Ignored while a load is running, or once the 100 cap or the server total is reached.
      R.id.btn_more_search -> {
        // [MORE_SEARCH]
        if (isLoadingMore ||
          restaurantList.size >= 100 ||
          restaurantList.size >= poiSection.totalCnt
        ) return
        // The appended page redraws markers immediately but keeps the camera where it is.
        needsScrollRefresh = true
        shouldFitBounds = false
        val sData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData

        requestSearchPoi(
          DiningSession.getInstance(requireContext()).getTOKEN(),
          query,
          lat,
          lng,
          SearchUtils.getAddressDisplayName(sData.selectedAddress),
          SearchUtils.joinFilterValues(sData.selectedFilterList),
          sData.selectedOrderFilter?.query ?: "",
          poiSection.distance,
          rect,
          true,
          searchType,
          poiSection.bHour
        )
      }
      R.id.nameView -> {
        val restaurantData = v.getTag(R.id.poi) as RestaurantData
        val itemIndex = v.getTag(R.id.position)
        itemIndex as Int
        SearchUtils.hideKeyboard(requireContext(), getBinding().root)
        logSearchClick(restaurantData.vRid, restaurantData.restRank + 1, isRnSearch, lat, lng)
        val log = diningLog.clone()
        openProfile(restaurantData.vRid, log)
      }
      // Searches inside the visible, padded map area. The box is encoded as
      // "west,south,east,north", for example "126.97,37.55,127.00,37.58". The selected address and
      // its chip are dropped and the distance is sent as -1, so only the box limits results.
      R.id.btn_search_here -> {
        naverMap?.let { map ->
          syncFilterState()
          val bounds = map.contentBounds
          val westLng = bounds.southWest.longitude
          val southLat = bounds.southWest.latitude
          val eastLng = bounds.northEast.longitude
          val northLat = bounds.northEast.latitude
          rect = "$westLng,$southLat,$eastLng,$northLat"
          page = 1
          selectedIndex = -1
          shouldFitBounds = false
          refreshPending = true
          saveCurrentLocation()
          val searchFilterData =
            totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
          searchFilterData.selectedAddress =
            SelectedDistrictData("")
          val idx = SearchUtils.indexOfSpecialFilter(searchFilterData.selectedFilterList)
          if (idx != -1) {
            searchFilterData.selectedFilterList.removeAt(idx)
          }
          requestSearchPoi(
            DiningSession.getInstance(requireContext()).getTOKEN(),
            query,
            lat,
            lng,
            SearchUtils.getAddressDisplayName(searchFilterData.selectedAddress),
            SearchUtils.joinFilterValues(searchFilterData.selectedFilterList),
            searchFilterData.selectedOrderFilter.query,
            -1,
            rect,
            true,
            searchType,
            poiSection.bHour
          )
        }
      }
      // The chip carries its distance value and the map data it belongs to; the new distance is
      // written into that data before the request so the row highlights it.
      R.id.btn_distance -> {
        syncFilterState()
        val distance = v.getTag(R.id.item_data) as Int
        (v.getTag(R.id.data) as TotalSearchKtMapData).selectedDistance = distance
        refreshDistanceList(false)
        val sData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
        page = 1
        selectedIndex = -1
        shouldFitBounds = true
        saveCurrentLocation()
        requestSearchPoi(
          DiningSession.getInstance(requireContext()).getTOKEN(),
          query,
          lat,
          lng,
          SearchUtils.getAddressDisplayName(sData.selectedAddress),
          SearchUtils.joinFilterValues(sData.selectedFilterList),
          sData.selectedOrderFilter.query,
          distance,
          rect,
          true,
          searchType,
          poiSection.bHour
        )
      }
      // Only pans the camera to the current fix; no search is sent.
      R.id.iv_current_location -> {
        naverMap?.let { map ->
          val location = mainFragment.currentLocation
          val lat = location?.latitude ?: Double.NaN
          val lng = location?.longitude ?: Double.NaN
          if (!lat.isNaN() && !lng.isNaN()) { 
            val cameraUpdate = CameraUpdate.scrollTo(
              LatLng(lat, lng)
            )
            .animate(
              CameraAnimation.Linear,
              300
            )
            map.moveCamera(cameraUpdate)
          }
        }
      }
      // Shares the current search parameters, with the first non-empty restaurant image as the
      // preview image.
      R.id.iv_share -> {
        if (totalSearchKtDataList.isEmpty()
            || totalSearchKtDataList[0].data !is TotalSearchKtSearchFilterData) return
        val sData =
          totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
        // [SHARE]
        var image = ""
        for (i in restaurantList) {
          if (i.image            .isNotEmpty()) {
            image = i.image
            break
          }
        }
        shareUtils.shareToSNS(
          102,
          query,
          ((mainFragment.currentLocation)?.latitude ?: "").toString(),
          ((mainFragment.currentLocation)?.longitude ?: "").toString(),
          sData.selectedAddress,
          SearchUtils.joinKeywordsByGroup(sData.selectedFilterList, sData.filterGroupList),
          sData.selectedOrderFilter?.query ?: "",
          poiSection.distance,
          poiSection.type,
          rect,
          poiSection.searchType,
          if (isRnSearch) rnSearchFlag else "",
          image,
          poiSection.totalCnt,
          poiSection.fullTitle,
          searchType,
          poiSection.bHour,
          log = diningLog
        )
      }
      // The filter layout is folded before going back, so it opens folded next time.
      R.id.iv_back -> {
        if (totalSearchKtDataList.isNotEmpty()
            && totalSearchKtDataList[0].data is TotalSearchKtSearchFilterData) {
          val sData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
          sData.filterLayoutFoldFlag =
          TotalSearchKtSearchFilterData.FilterLayoutFold.FULL_FOLDED
        }
        requireActivity().onBackPressed()
      }
      // Position 0 sends "dist" and any other position "r_score". The business-hours filter is
      // cleared and the distance is sent as -1.
      R.id.order_view -> {
        val position = v.getTag(R.id.tag_filter_tab_id) as Int
        syncFilterState()
        refreshPending = true
        val sData = totalSearchKtDataList[0].data as TotalSearchKtSearchFilterData
        page = 1
        selectedIndex = -1
        saveCurrentLocation()
        requestSearchPoi(
          DiningSession.getInstance(requireContext()).getTOKEN(),
          query,
          lat,
          lng,
          SearchUtils.getAddressDisplayName(sData.selectedAddress),
          SearchUtils.joinFilterValues(sData.selectedFilterList),
          if (position == 0)
            "dist"
          else "r_score",
          -1,
          rect,
          true,
          searchType,
          ""
        )
      }
      // Chip taps are told apart by the chip's query text: the open-now toggle, the dish popup,
      // the detailed-filter popup, or a keyword that replaces the query.
      R.id.search_result_filter_filter_layout -> {
        val filterData =
          v.getTag(R.id.result_filter) as TotalSearchKtFilterData?
        val pos = v.getTag(R.id.result_filter_position) as Int?
        if (filterData == null || pos == null) return
        syncFilterState()

        if (filterData.query == "영업중") {
          // The state is read before toggling, so "now" is sent when the filter was off and is
          // being turned on, and an empty string when it is being turned off.
          var isOpenNow: Boolean? = null
          poiSectionAdapter?.let {
            isOpenNow = it.openNow
          }
          poiSectionAdapter?.toggleOpenNow(pos)
          selectedIndex = -1
          page = 1
          shouldFitBounds = true
          requestSearchPoi(
            DiningSession.getInstance(requireContext()).getTOKEN(),
            query,
            (mainFragment.currentLocation?.latitude ?: "").toString(),
            (mainFragment.currentLocation?.longitude ?: "").toString(),
            "",
            "",
            "",
            poiSection.distance,
            rect,
            true,
            "",
            if (isOpenNow == true) "" else "now"
          )
        } else if (filterData.query == "음식 펼치기") {

          val dishFilter = v.getTag(R.id.data) as String
          mainFragment.getTotalSearchFragment().showDishPopup(dishFilter, true, diningLog, "map", query, restaurantList.size)

        } else if (filterData.query == "상세검색") {
          // [FULL_FILTER]
          var data: TotalSearchKtSearchFilterData? = null
          // The popup gets a clone of the filter data, so edits there leave this screen's data
          // untouched until a search is applied.
          for (sData in totalSearchKtDataList) {
            if (sData.type == "filter") {
              data = (sData.data as TotalSearchKtSearchFilterData)
                       .clone()
              break
            }
          }
          if (data != null) {
            val totalSearchPopupFragment = TotalSearchPopupFragment()
            val bundle = Bundle().apply {
              putSerializable("totalSearchKtFilterData", data.clone())
              putSerializable("query", query)
              putSerializable("rect", rect)
              putSerializable("totalSearchKtPoiSectionData", poiSection.clone())
              putSerializable("isFrom", "map")
            }
            totalSearchPopupFragment.arguments = bundle
            totalSearchPopupFragment.diningLog = diningLog.clone()
            mainFragment.getTotalSearchFragment().showFragment(totalSearchPopupFragment)
          }
        } else {
          // A keyword chip forms the query as "region keyword" and searches from the current fix,
          // leaving every other filter unset.
          query = "${poiSection.region} ${filterData.query}"
          updateResultTitle()
          selectedIndex = -1
          page = 1
          shouldFitBounds = true
          requestSearchPoi(
            DiningSession.getInstance(requireContext()).getTOKEN(),
            query,
            (mainFragment.currentLocation?.latitude ?: "").toString(),
            (mainFragment.currentLocation?.longitude ?: "").toString()
          )
        }
      }
    }
  }
}
