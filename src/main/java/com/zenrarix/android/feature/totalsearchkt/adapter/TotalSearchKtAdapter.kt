/*
 * Drives a RecyclerView that shows a mixed total-search result list. Each TotalSearchKtData row's
 * type string becomes a view-type constant, which picks the view holder and how the row's data is
 * cast when it is bound. The filter header, map popup and autocomplete rows host nested
 * RecyclerViews. The adapter builds these lazily on first bind and keeps them in fields so later
 * binds reuse them, until updateItems nulls them and the next bind rebuilds them against the new
 * rows. The refresh helpers expect the filter row at position 0 and the map row at position 1 or
 * 2. Ad rows carry an Int slot index, and their pixel size is whatever updateAdSize last stored.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdMobBinding
import app.binding.CurationDetailBinding
import app.binding.CurationMoreBinding
import app.binding.FilterPanelBinding
import app.binding.FooterBinding
import app.binding.NearbyPopupBinding
import app.binding.PoiSectionBinding
import app.binding.RestaurantCardBinding
import app.binding.RestaurantItemBinding
import app.binding.SearchQueryBinding
import app.binding.SearchResultBinding
import app.binding.TotalSearchNoResultBinding
import app.binding.TotalSearchResultBinding
import app.search.RestaurantData
import app.search.SelectedDistrictData
import app.search.TotalSearchKtData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtMapData
import app.search.PoiSubSectionData as TotalSearchKtPoiSubSectionData
import app.search.RecomCurationData as TotalSearchKtRecomCurationData
import app.search.RecomMergeCurationData as TotalSearchKtRecomMergeCurationData
import app.search.TotalSearchFilterData as TotalSearchKtSearchFilterData
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import com.zenrarix.android.feature.totalsearchkt.custom.SearchFilterInflater
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils
import com.zenrarix.android.feature.totalsearchkt.viewholder.AdViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.LocationViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.RegionRankingViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.MapPopupViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.SearchResultViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtFooterViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtHeaderViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtRecomFullCurationViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtRecomHalfCurationViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtRecomMergeCurationViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtRestListViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtShopInfoViewHolder
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import decoration2.HorizontalSpacingDecoration
import decoration2.SelectedSpacingDecoration
import decoration2.VerticalSpacingDecoration

/**
 * Adapter over a caller-owned row list that updateItems and addAll mutate in place, so the
 * caller's ArrayList changes too. The primary constructor leaves curationItemClickListener and
 * naverMapView unset. Creating a curation holder or binding a map row before the secondary
 * constructor sets them throws UninitializedPropertyAccessException.
 */
class TotalSearchKtAdapter(
    val items: ArrayList<TotalSearchKtData>,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
    val adViewList: MutableList<AdView?>,
    val autoCompleteList: ArrayList<TotalSearchKtData>?,
    var query: String?,
    private var searchType: String = "",
    private var from: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to every curation view holder at creation, so it must be set before the first
     * curation row is laid out.
     */
    lateinit var curationItemClickListener: RecommendEventListener

    // Search filter area
    val filterView: SearchFilterInflater

    /**
     * Map view handed to MapPopupViewHolder on each map-row bind; only the secondary constructor
     * sets it.
     */
    lateinit var naverMapView: MapView
    /**
     * Nested lists and adapters for the filter header, built by setupFilterViews. A null field
     * means the next filter bind rebuilds it, and updateItems sets them back to null.
     */
    var chipRecyclerView: RecyclerView? = null
    var subRecyclerView: RecyclerView? = null
    var tabRecyclerView: RecyclerView? = null
    var chipAdapter: FilterTabAdapter? = null
    var subAdapter: OptionAdapter? = null
    var tabAdapter: TotalSearchKtItemAdapter? = null
    /**
     * Not cleared by updateItems, so one instance survives item replacement and is re-added when
     * chipRecyclerView is rebuilt. updateFilterIndex pushes the selected group index into it.
     */
    var spacingDecoration: SelectedSpacingDecoration? = null
    /**
     * Holds the most recently created filter holder; it is reassigned each time onCreateViewHolder
     * makes a new one.
     */
    lateinit var searchFilterViewHolder: TotalSearchKtHeaderViewHolder

    // Search result area
    var curationRecyclerView: RecyclerView? = null
    /**
     * Built by setupCurationList from autoCompleteList when a VIEW_TYPE_UNKNOWN row is bound, and
     * reset to null by updateItems.
     */
    var curationAdapter: TotalSearchKtAutoCompleteAdapter? = null

    // Map Popup area
    var mapRecyclerView: RecyclerView? = null
    /**
     * Distance-list adapter and list for the map popup, built by setupMapList on the first map
     * bind and reset by updateItems.
     */
    var mapAdapter: RecentKeywordAdapter? = null
    /**
     * Holds the most recently created map popup holder.
     */
    var mapViewHolder: MapPopupViewHolder? = null
    /**
     * May stay null; it is passed as-is to the map holder, and updateNaverMap replaces it and
     * redraws row 1.
     */
    var naverMap: NaverMap? = null

    // Ad area
    var adWidth = 0
    /**
     * Zero until updateAdSize runs for slot 0; every ad row except slot 1 is bound with these.
     */
    var filterAdHeight = 0

    // Map Ad area
    var mapAdWidth = 0
    /**
     * Zero until updateAdSize runs for slot 1; only the ad row with index 1 uses them.
     */
    var mapAdHeight = 0

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. VIEW_TYPE_UNKNOWN is the result for any unrecognised type string.
     */
    companion object {
        const val VIEW_TYPE_FILTER = 0
        const val VIEW_TYPE_MAP = 1
        const val VIEW_TYPE_REGION_RANKING = 2
        const val VIEW_TYPE_RESTAURANT = 3
        const val VIEW_TYPE_AD = 4
        const val VIEW_TYPE_POI_SUB_SECTION = 5
        const val VIEW_TYPE_FULL_CURATION = 6
        const val VIEW_TYPE_HALF_CURATION = 7
        const val VIEW_TYPE_MERGE_CURATION = 8
        const val VIEW_TYPE_MORE_RECOMMEND = 9
        const val VIEW_TYPE_FOOTER = 11
        const val VIEW_TYPE_UNKNOWN = 12
        const val VIEW_TYPE_SEARCH_RN = 13
    }

    /**
     * Seeds filterView before any bind, so it is never left unset even when the list has no filter
     * row.
     */
    init {
        // Uses the first row's data only when that row's type is "filter"; otherwise it falls back
        // to an empty filter data set with zero positions and empty strings.
        val filterData = if (items.isNotEmpty() && items[0].type == "filter") {
            items[0].data as TotalSearchKtSearchFilterData
        } else {
            TotalSearchKtSearchFilterData(
                arrayListOf(),
                arrayListOf(), 0,
                arrayListOf(),
                TotalSearchKtFilterData("", "", 0),
                SelectedDistrictData("")
            )
        }

        // Built once here. Later data reaches it only through updateItems with isFilterChanged
        // set, which swaps searchFilterData and recomputes gap widths.
        filterView = SearchFilterInflater(filterData,mContext,onClickListener)
    }

    /**
     * Fills the lateinit curation listener and map view that the primary constructor leaves unset,
     * and stores the optional NaverMap. Callers whose rows can include map or curation types need
     * this form.
     */
    constructor(
        pItems: ArrayList<TotalSearchKtData>,
        pContext: Context,
        pOnClickListener: View.OnClickListener,
        pCurationItemClickListener: RecommendEventListener,
        pNaverMapView: MapView,
        pNaverMap: NaverMap?,
        pAdViewList: MutableList<AdView?>,
        pAutoCompleteList: ArrayList<TotalSearchKtData>,
        pQuery: String,
        pSearchType: String,
        pFrom: String
    ) : this(pItems, pContext, pOnClickListener, pAdViewList, pAutoCompleteList, pQuery, pSearchType, pFrom) {
        curationItemClickListener = pCurationItemClickListener
        naverMapView = pNaverMapView
        naverMap = pNaverMap
        searchType = pSearchType
        from = pFrom
    }

    /**
     * Creates the horizontal autocomplete adapter and list only when each field is null. A second
     * call with new data keeps the old adapter until updateItems clears both fields.
     */
    fun setupCurationList(data: ArrayList<TotalSearchKtData>, pQuery: String) {
        if(curationAdapter == null) {
            curationAdapter = TotalSearchKtAutoCompleteAdapter(data, pQuery, mContext, onClickListener){
            }
        }
        if(curationRecyclerView == null){
            curationRecyclerView = RecyclerView(mContext).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = curationAdapter
                itemAnimator = null
                // No outer spacing and 6dp between cards; ConvertUtil.DpToPixel turns dp into
                // pixels for this context.
                addItemDecoration(HorizontalSpacingDecoration(0,ConvertUtil.DpToPixel(mContext,6)))
            }
        }
    }
    /**
     * Creates the vertical distance list for the map popup once, then scrolls it so the selected
     * distance level is in view.
     */
    fun setupMapList(
        data: TotalSearchKtMapData,
        position: Int
    ) {
        if(mapAdapter == null){
            mapAdapter = RecentKeywordAdapter(data, mContext, onClickListener)
        }
        if(mapRecyclerView == null){
            mapRecyclerView = RecyclerView(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = mapAdapter
                itemAnimator = null
                addItemDecoration(
                    VerticalSpacingDecoration(ConvertUtil.DpToPixel(mContext, 8), ConvertUtil.DpToPixel(mContext, 6))
                )
                // distanceToLevel maps the selected distance to a row index in the distance list.
                val selectedPos = SearchUtils.distanceToLevel(data.selectedDistance)
                scrollToPosition(selectedPos)
                // The offset is two fifths of the screen width. For example, a 1080 px wide screen
                // gives itemWidth 216 and offset 432. scrollToPositionWithOffset then places the
                // selected row that many pixels from the list's start edge.
                val itemWidth = mContext.resources.displayMetrics.widthPixels / 5
                val offset = itemWidth * 2
                (layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(SearchUtils.distanceToLevel(data.selectedDistance), offset)
            }
        }
    }

    /**
     * Creates the three nested filter lists, each only when its field is null: a vertical group
     * list, a horizontal option list and a horizontal list of chosen filters. All of them route
     * clicks to the shared onClickListener.
     */
    fun setupFilterViews(data: TotalSearchKtSearchFilterData, position: Int) {
        if(chipAdapter == null)
            chipAdapter = FilterTabAdapter(data, mContext, onClickListener)
        // Seeded with the current selectedFilterGroupPos; later selection changes go through
        // updateFilterIndex.
        if(spacingDecoration == null)
            spacingDecoration = SelectedSpacingDecoration(
                ConvertUtil.DpToPixel(mContext, 1),
                ConvertUtil.DpToPixel(mContext, 2),
                data.selectedFilterGroupPos
            )
        if(chipRecyclerView == null){
            chipRecyclerView = RecyclerView(mContext).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = chipAdapter
                itemAnimator = null
                // spacingDecoration was assigned just above whenever it was null, so it is
                // non-null at this point.
                addItemDecoration(spacingDecoration!!)
            }
        }
        if(subAdapter == null)subAdapter = OptionAdapter(data,mContext,onClickListener)
        if(subRecyclerView == null){
            subRecyclerView = RecyclerView(mContext).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = subAdapter
                itemAnimator = null
                addItemDecoration(HorizontalSpacingDecoration(ConvertUtil.DpToPixel(mContext,8),ConvertUtil.DpToPixel(mContext,15)))
            }
        }
        // The tab list shows only data.selectedFilterList; refreshTabs scrolls it to the last
        // entry.
        if(tabAdapter == null)tabAdapter = TotalSearchKtItemAdapter(data.selectedFilterList,mContext,onClickListener)
        if(tabRecyclerView == null){
            tabRecyclerView = RecyclerView(mContext).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = tabAdapter
                itemAnimator = null
                addItemDecoration(HorizontalSpacingDecoration(ConvertUtil.DpToPixel(mContext,8),ConvertUtil.DpToPixel(mContext,14)))
                // Adds 8dp of top and bottom padding. With clipToPadding off, children still draw
                // inside that padding, and with clipChildren off they can draw past their own
                // bounds.
                setPadding(paddingLeft, ConvertUtil.DpToPixel(mContext,8),paddingRight, ConvertUtil.DpToPixel(mContext,8))
                clipChildren = false
                clipToPadding = false
            }
        }
    }

    override fun getItemCount() = items.size

    // 타입별로 ViewHolder 생성
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Every view type gets a holder built from a freshly inflated binding attached to parent
        // without being added, plus the shared context and click listener.
        return when (viewType) {
            VIEW_TYPE_FILTER -> TotalSearchKtHeaderViewHolder(
                FilterPanelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), from, mContext, onClickListener
            ).also {
                // Keeps a reference to the latest filter holder.
                searchFilterViewHolder = it
            }
            // Stored in mapViewHolder for later access.
            VIEW_TYPE_MAP -> MapPopupViewHolder(
                NearbyPopupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext,
                onClickListener
            ).also { mapViewHolder= it }
            VIEW_TYPE_REGION_RANKING -> RegionRankingViewHolder(
                TotalSearchResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext,
                onClickListener
            )
            VIEW_TYPE_RESTAURANT -> SearchResultViewHolder(
                SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mContext,
                onClickListener
            )
            VIEW_TYPE_AD -> AdViewHolder(
                AdMobBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mContext
            )
            VIEW_TYPE_POI_SUB_SECTION -> TotalSearchKtShopInfoViewHolder(
                PoiSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext,
                onClickListener
            )

            // The three curation holders read curationItemClickListener here, so it must already
            // be set by the secondary constructor.
            VIEW_TYPE_MERGE_CURATION -> TotalSearchKtRecomMergeCurationViewHolder(
                RestaurantItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext, onClickListener, curationItemClickListener
            )

            VIEW_TYPE_FULL_CURATION -> TotalSearchKtRecomFullCurationViewHolder(
                CurationDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext, onClickListener, curationItemClickListener
            )

            VIEW_TYPE_HALF_CURATION -> TotalSearchKtRecomHalfCurationViewHolder(
                RestaurantCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext, onClickListener, curationItemClickListener
            )

            VIEW_TYPE_MORE_RECOMMEND -> LocationViewHolder(
                CurationMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext, onClickListener
            )
            VIEW_TYPE_FOOTER ->
                TotalSearchKtFooterViewHolder(
                    FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    mContext, onClickListener
                )

            // Any other view type, in practice VIEW_TYPE_UNKNOWN, falls to the else branch below
            // and gets the no-result holder that the autocomplete bind expects.
            VIEW_TYPE_SEARCH_RN ->
                SearchQueryViewHolder(
                    SearchQueryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            else -> TotalSearchKtRestListViewHolder(
                TotalSearchNoResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mContext,
                onClickListener
            )
        }
    }

    /**
     * Maps each row's type string to a view-type id. Both "personal_curation" and
     * "demographic_curation" split by size: a curation with two or fewer restaurants uses the half
     * layout, and a larger one uses the full layout.
     */
    override fun getItemViewType(position: Int) =
        when (items[position].type) {
            "filter" -> VIEW_TYPE_FILTER
            "map" -> VIEW_TYPE_MAP
            "region_ranking" -> VIEW_TYPE_REGION_RANKING
            "restaurant" -> VIEW_TYPE_RESTAURANT
            "google_admob" -> VIEW_TYPE_AD
            "poi_sub_section" -> VIEW_TYPE_POI_SUB_SECTION
            "full_curation" -> VIEW_TYPE_FULL_CURATION
            "half_curation" -> VIEW_TYPE_HALF_CURATION
            "merge_curation" -> VIEW_TYPE_MERGE_CURATION
            "personal_curation" -> {
                val curationData = items[position].data as TotalSearchKtRecomCurationData
                // Example: a curation with 2 restaurants gives VIEW_TYPE_HALF_CURATION, and one
                // with 3 gives VIEW_TYPE_FULL_CURATION.
                if (curationData.getRestList().size <= 2) {
                    VIEW_TYPE_HALF_CURATION
                } else {
                    VIEW_TYPE_FULL_CURATION
                }
            }
            "demographic_curation" -> {
                val curationData = items[position].data as TotalSearchKtRecomCurationData
                if (curationData.getRestList().size <= 2) {
                    VIEW_TYPE_HALF_CURATION
                } else {
                    VIEW_TYPE_FULL_CURATION
                }
            }
            "more_recommend" -> VIEW_TYPE_MORE_RECOMMEND
            "footer" -> VIEW_TYPE_FOOTER
            "search_rn" -> VIEW_TYPE_SEARCH_RN
            else -> VIEW_TYPE_UNKNOWN
        }

    /**
     * Replaces all rows in place and drops every nested list and adapter, so the next bind
     * rebuilds them from the new data. pSearchType defaults to an empty string, so a caller that
     * omits it clears the previous search type.
     */
    fun updateItems(
        pItems: ArrayList<TotalSearchKtData>,
        isFilterChanged: Boolean = false,
        pSearchType: String = "",
        query: String,
    ) {
        items.clear()
        items.addAll(pItems)
        this.query = query
        chipRecyclerView = null
        subRecyclerView = null
        tabRecyclerView = null
        chipAdapter = null
        subAdapter=null
        tabAdapter=null
        mapRecyclerView = null
        mapAdapter=null
        curationRecyclerView = null
        curationAdapter = null
        // items[0] is read unconditionally, so pItems must not be empty. The filter inflater only
        // takes new data when the caller flags a filter change and the first row is filter data.
        if (items[0].data is TotalSearchKtSearchFilterData && isFilterChanged) {
            filterView.searchFilterData = items[0].data as TotalSearchKtSearchFilterData
            // Runs after the new data is assigned, so the gap widths match it.
            filterView.computeGapWidths()
        }
        searchType = pSearchType
        // A full refresh, because both positions and view types may differ from the previous list.
        notifyDataSetChanged()
        Runtime.getRuntime().gc()
    }

    /**
     * Appends rows without touching the nested lists. Example: with 20 rows and 10 new ones, the
     * notification reports 10 rows inserted starting at position 20.
     */
    fun addAll(pItems: ArrayList<TotalSearchKtData>) {
        val size: Int = items.size
        items.addAll(pItems)
        notifyItemRangeInserted(size, pItems.size)
    }


    /**
     * Finds the first ad row whose slot index equals adIndex, stores its size and redraws that
     * row. Slot 0 sets the filter ad size and slot 1 the map ad size. A null adSize falls back to
     * 300×250. Any other slot stores nothing but still refreshes its row, and no redraw happens
     * when no row matches.
     */
    fun updateAdSize(adIndex: Int, adSize: AdSize? = null) {
        for (i in 0 until items.size) {
            val data = items[i]
            if (data.type == "google_admob") {
                if (data.data as Int == adIndex) {
                    when(adIndex) {
                        0 -> {
                            adWidth = adSize?.width ?: 300
                            filterAdHeight = adSize?.height ?: 250
                        }
                        1 -> {
                            mapAdHeight = adSize?.height ?: 250
                            mapAdWidth = adSize?.width ?: 300
                        }
                    }
                    notifyItemChanged(i)
                    // Stops at the first match, so only one row is refreshed per call.
                    break
                }
            }
        }
    }

    /** Drops the "google_admob" row of ad slot adIndex, for an ad that failed to load. */
    fun removeAdItem(adIndex: Int) {
        // A missing slot leaves the list and notifications untouched; only the first matching row
        // is removed.
        val position = items.indexOfFirst { it.type == "google_admob" && it.data as Int == adIndex }
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Does nothing until setupMapList has built the map list. It then redraws the distance list
     * and scrolls to the selected level.
     */
    fun scrollMapToSelected() {
        if (mapAdapter == null || mapRecyclerView == null) return

        mapAdapter?.notifyDataSetChanged()

        // The map data is looked for at position 1 first, then position 2. Other positions are not
        // checked, and when neither matches no scroll happens.
        val data = when {
            items.size > 1 && items[1].data is TotalSearchKtMapData ->
                items[1].data as TotalSearchKtMapData
            items.size > 2 && items[2].data is TotalSearchKtMapData ->
                items[2].data as TotalSearchKtMapData
            else -> null
        }

        data?.let {
            val position = SearchUtils.distanceToLevel(it.selectedDistance)
            // Scrolls only when the computed level is a valid index of distanceList.
            if (position in it.distanceList.indices) {
                mapRecyclerView?.scrollToPosition(position)
            }
        }

    }

    /**
     * Writes the selected group into the filter data when row 0 holds it, updates the chip
     * decoration, then redraws the chip list and the header row.
     */
    fun updateFilterIndex(index: Int) {
        if(items[0].data is TotalSearchKtSearchFilterData) {
            (items[0].data as TotalSearchKtSearchFilterData).selectedFilterGroupPos = index
        }
        spacingDecoration?.updateSelectedIndex(index)
        chipAdapter?.notifyDataSetChanged()
        notifyItemChanged(0)
    }

    /**
     * Redraws whichever filter lists exist, then the header at position 0.
     */
    fun refreshAdapters() {
        chipAdapter?.notifyDataSetChanged()
        subAdapter?.notifyDataSetChanged()
        tabAdapter?.notifyDataSetChanged()
        notifyItemChanged(0)
    }

    /**
     * Assumes the map row sits at position 1; that row is redrawn so the holder receives the new
     * map.
     */
    fun updateNaverMap(pNaverMap: NaverMap){
        naverMap = pNaverMap
        notifyItemChanged(1)
    }

    fun refreshSubAdapter() {
        subAdapter?.notifyDataSetChanged()
        notifyItemChanged(0)
    }

    /**
     * Redraws the chosen-filter list and, by default, scrolls to its last entry. For example, 3
     * chosen filters scroll to position 2. It runs only once the tab list exists, and the header
     * row is redrawn in every case.
     */
    fun refreshTabs(scrollToLastPosition: Boolean = true){
        if(tabAdapter != null && tabRecyclerView != null) {
            tabAdapter?.notifyDataSetChanged()
            // Casts row 0 to filter data, so it must be the filter row.
            val data = items[0].data as TotalSearchKtSearchFilterData
            if (scrollToLastPosition) {
                tabRecyclerView!!.scrollToPosition(data.selectedFilterList.size - 1)
            }
        }
        notifyItemChanged(0)
    }

    /**
     * Reads the row through holder.bindingAdapterPosition instead of the position argument, and
     * switches on the holder's view type.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val pos = holder.bindingAdapterPosition
        when (holder.itemViewType) {
            VIEW_TYPE_FILTER -> {
                val data = items[pos].data as TotalSearchKtSearchFilterData
                // Rebuilds the filter lists when any one of the three is missing, for example
                // after updateItems cleared them.
                if(chipRecyclerView == null || subRecyclerView == null || tabRecyclerView == null) {
                    setupFilterViews(data,pos)
                }
                // "rn_search" and "addr_search" bind the header without the nested lists.
                if(searchType == "rn_search" || searchType == "addr_search") {
                    (holder as TotalSearchKtHeaderViewHolder).bindData()
                }else {
                    // When getGroupLayout returns null, the header is bound as a result header
                    // with the three lists. Otherwise it is bound as a non-result header that also
                    // receives the returned group layout.
                    val activeGroup = filterView.getGroupLayout(data)
                    if(activeGroup == null) {
                        (holder as TotalSearchKtHeaderViewHolder).bindResultHeader(data,chipRecyclerView!!,subRecyclerView!!,tabRecyclerView!!)
                    } else {
                        (holder as TotalSearchKtHeaderViewHolder).bindNonResultHeader(data,chipRecyclerView!!,activeGroup,subRecyclerView!!,tabRecyclerView!!)
                    }

                }
            }
            VIEW_TYPE_MAP -> {
                // Builds the distance list on first bind. naverMap may still be null here and is
                // passed through as is.
                val data = items[pos].data as TotalSearchKtMapData
                if(mapRecyclerView == null || mapAdapter == null)
                    setupMapList(data,pos)
                val viewHolder = holder as MapPopupViewHolder
                viewHolder.bindData(
                    data,
                    mapRecyclerView!!,
                    naverMapView,
                    naverMap,
                    searchType
                )
            }
            VIEW_TYPE_REGION_RANKING -> {
                val data = items[pos].data as String
                val viewHolder = holder as RegionRankingViewHolder
                viewHolder.bind(data)
            }
            VIEW_TYPE_RESTAURANT -> {
                val data = items[pos].data as RestaurantData
                // True when this is the last row or the next row is also a restaurant. Example:
                // rows [restaurant, ad] give false for position 0, and a lone final restaurant
                // gives true.
                val nextIsResto = (pos + 1 >= items.size) || (items[pos + 1].type == "restaurant")
                val viewHolder = holder as SearchResultViewHolder
                // Only "rn_search" passes the query to the holder, and every other search type
                // passes an empty string. query must be non-null for that type.
                val query = if(searchType == "rn_search") this.query!! else ""
                viewHolder.bind(query,data, nextIsResto, searchType)
            }
            VIEW_TYPE_AD -> {
                val index = items[pos].data as Int
                // An ad index past the end of adViewList binds a null AdView instead of throwing.
                // Ad index 1 uses the map ad's size, and every other ad row the filter ad's size.
                val adView = if (index < adViewList.size) adViewList[index] else null
                val viewHolder = holder as AdViewHolder
                if (index == 1) {
                    viewHolder.bindData(adView, mapAdWidth, mapAdHeight)
                } else {
                    viewHolder.bindData(adView, adWidth, filterAdHeight)
                }
            }
            VIEW_TYPE_POI_SUB_SECTION -> {
                val data = items[pos].data as TotalSearchKtPoiSubSectionData
                val viewHolder = holder as TotalSearchKtShopInfoViewHolder
                viewHolder.bind(data)
            }
            VIEW_TYPE_FULL_CURATION -> {
                val data = items[pos].data as TotalSearchKtRecomCurationData
                val viewHolder = holder as TotalSearchKtRecomFullCurationViewHolder
                viewHolder.bind(data)
            }
            VIEW_TYPE_HALF_CURATION -> {
                val data = items[pos].data as TotalSearchKtRecomCurationData
                val viewHolder = holder as TotalSearchKtRecomHalfCurationViewHolder
                viewHolder.bind(data)
            }

            VIEW_TYPE_MERGE_CURATION -> {
                val data = items[pos].data as TotalSearchKtRecomMergeCurationData
                val viewHolder = holder as TotalSearchKtRecomMergeCurationViewHolder
                viewHolder.bind(data)
            }

            // A more-recommend row carries a String as its data.
            VIEW_TYPE_MORE_RECOMMEND -> {
                val viewHolder = holder as LocationViewHolder
                val data = items[pos].data as String
                viewHolder.bindLocation(data)
            }

            VIEW_TYPE_FOOTER -> {
                val viewHolder = holder as TotalSearchKtFooterViewHolder
                // A footer row carries a Boolean that the holder uses for its top margin.
                val data = items[pos].data as Boolean
                viewHolder.setTopMargin(data)
            }
            VIEW_TYPE_UNKNOWN -> {
                // Builds the curation list when it is missing, then binds the holder on every
                // bind. When autoCompleteList is present, query must be non-null.
                if(curationAdapter == null || curationRecyclerView == null){
                    autoCompleteList?.let {
                        setupCurationList(it, query!!)
                    }
                }
                autoCompleteList?.let {
                    val viewHolder = holder as TotalSearchKtRestListViewHolder
                    viewHolder.bindSearch(query!!, it, curationAdapter)
                }
            }
            // The query must be non-null for a "search_rn" row.
            VIEW_TYPE_SEARCH_RN -> {
                val viewHolder = holder as SearchQueryViewHolder
                viewHolder.bindQuery(query!!)
            }
        }
    }

    /**
     * Inner class so it can reach the adapter's onClickListener. All three buttons share that
     * listener, which must tell them apart by the clicked view.
     */
    inner class SearchQueryViewHolder(val binding: SearchQueryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.clearButton.setOnClickListener(onClickListener)
            binding.queryText.setOnClickListener(onClickListener)
            binding.backButton.setOnClickListener(onClickListener)
        }
        fun bindQuery(query: String) {
            // Shows the query in single quotes, e.g. pizza becomes 'pizza'.
            binding.queryText.text = "'$query'"
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Destroys an ad only when the host Activity is destroyed or finishing. While the screen is
     * live, a recycled ad holder keeps its AdView, and a context that is not an Activity never
     * triggers destruction.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (mContext is Activity &&
            ((mContext as Activity).isDestroyed || (mContext as Activity).isFinishing)
        ) {
            if (holder is AdViewHolder) holder.destroyAd()
        }
    }
}
