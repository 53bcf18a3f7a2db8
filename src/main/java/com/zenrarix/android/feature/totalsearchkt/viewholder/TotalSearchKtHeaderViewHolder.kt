/*
 * Builds the filter header of the search list from views the caller owns. The caller passes in the
 * filter-tab, order and selected-filter RecyclerViews (and, for bindNonResultHeader, a search
 * filter LinearLayout), and each bind moves them into this holder's containers. The constructor
 * sets up one shared click listener and collapses relativeLayout. bindData then hides the filter
 * panel, while bindResultHeader and bindNonResultHeader show it and size it from the fold state in
 * TotalSearchFilterData. Both of those bind methods end by storing the data and layouts as tags on
 * the fold button and on filterLayout, so code that receives only one of those views can reach the
 * rest.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterPanelBinding
import com.zenrarix.android.R
import app.search.TotalSearchFilterData

/**
 * 통합검색 필터뷰 아이템 뷰홀더
 */
class TotalSearchKtHeaderViewHolder(val binding: FilterPanelBinding
                                    , val from: String
                                    , val mContext: Context
                                    , val onClickListener: View.OnClickListener): RecyclerView.ViewHolder(binding.root)
{

    /**
     * One listener receives clicks from the reset button, the fold button and both location views,
     * so it has to tell them apart by the View it is given.
     */
    init {

        with(binding) {
            selectedFilterResetBtn.setOnClickListener(onClickListener)
            filterVisibleGoneBtn.setOnClickListener(onClickListener)
            locationFilterLayout.locationTitleText.setOnClickListener(onClickListener)
            locationFilterLayout.locationChangeBtn.setOnClickListener(onClickListener)

            // relativeLayout is hidden and given zero height only here, and no bind method touches
            // it again, so it stays collapsed for the whole life of this holder.
            relativeLayout.visibility = View.GONE
            relativeLayout.layoutParams.height = 0

        }
    }

    /**
     * Hides the fold button, the filter panel, the selected-filter row and the shadow.
     * searchFilterLayout and the location views keep their earlier state, and no child views are
     * added or removed.
     */
    fun bindData() {
        with(binding) {
            filterLayout.visibility = View.GONE
            filterVisibleGoneBtn.visibility = View.GONE
            filterVisibleGoneLayoutAboveView.visibility = View.GONE
            filterVisibleGoneLayout.visibility = View.GONE
            selectedFilterLayout.visibility = View.GONE
            filterVisibleGoneLayoutShadow.visibility = View.GONE
        }
    }

    /**
     * Every visibility the panel needs is set first, so a holder that was earlier bound through
     * bindData is fully shown again. searchFilterLayout is hidden here, while the location row is
     * shown.
     */
    fun bindResultHeader(pData: TotalSearchFilterData
                         , pFilterTabRecyclerView: RecyclerView
                         , pOrderRecyclerView: RecyclerView
                         , pSelectedFilterRecyclerView: RecyclerView ) {
        with(binding) {
            searchFilterLayout.visibility = View.GONE

            locationFilterLayout.locationSelectedLayout.visibility = View.VISIBLE
            filterVisibleGoneLayoutShadow.visibility = View.VISIBLE
            filterLayout.visibility = View.VISIBLE
            filterVisibleGoneBtn.visibility = View.VISIBLE
            filterTabRecyclerViewLayout.visibility = View.VISIBLE
            filterVisibleGoneLayoutAboveView.visibility = View.VISIBLE
            filterVisibleGoneLayout.visibility = View.VISIBLE
            innerFilterLayoutShadow.visibility = View.VISIBLE

            // An empty address name gets the select title, a blank name and no change button. Any
            // non-empty name is shown beside the change title, and the change button appears.
            if (pData.selectedAddress.name.isEmpty()) {
                locationFilterLayout.locationTitleText.text = "지역 선택"
                locationFilterLayout.locationNameText.setText("")
                locationFilterLayout.locationChangeBtn.visibility = View.GONE
            }
            else {
                locationFilterLayout.locationTitleText.text = "지역 변경"
                locationFilterLayout.locationNameText.setText(pData.selectedAddress.name)
                locationFilterLayout.locationChangeBtn.visibility = View.VISIBLE
            }

            // The container is emptied before each add because the holder may be rebound. The
            // RecyclerView is then detached from its current parent, which may be another holder's
            // container, because addView throws when a view still has a parent.
            if (filterTabRecyclerViewLayout.childCount > 0)
                filterTabRecyclerViewLayout.removeAllViews()

            // 재사용됐을 때 부모 View 제거
            if (pFilterTabRecyclerView.parent != null) {
                (pFilterTabRecyclerView.parent as ViewGroup).removeView(pFilterTabRecyclerView)
            }
            filterTabRecyclerViewLayout.addView(pFilterTabRecyclerView)

            // 정렬 순서
            if (orderRecyclerViewLayout.childCount > 0)
                orderRecyclerViewLayout.removeAllViews()

            if (pOrderRecyclerView.parent != null) {
                (pOrderRecyclerView.parent as ViewGroup).removeView(pOrderRecyclerView)
            }
            orderRecyclerViewLayout.addView(pOrderRecyclerView)

            // 필터링된 항목
            if (pData.selectedFilterList.isEmpty()) {
                selectedFilterLayout.visibility = View.GONE
            }
            else {
                // The RecyclerView is moved in only when the selected list is non-empty. With an
                // empty list the container is just hidden, and a child added by an earlier bind
                // stays inside it.
                selectedFilterLayout.visibility = View.VISIBLE
                if (selectedFilterRecyclerViewLayout.childCount > 0)
                    selectedFilterRecyclerViewLayout.removeAllViews()

                if (pSelectedFilterRecyclerView.parent != null) {
                    (pSelectedFilterRecyclerView.parent as ViewGroup).removeView(pSelectedFilterRecyclerView)
                }
                selectedFilterRecyclerViewLayout.addView(pSelectedFilterRecyclerView)

            }

            // getDimension returns pixels as a Float, which toInt truncates. NO_FOLDED sets the
            // close icon, the dp_210 panel height and the dp_48 tab height, hides the above-view
            // and anchors filterVisibleGoneLayout below innerFilterLayout; addRule replaces any
            // earlier BELOW anchor.
            when (pData.filterLayoutFoldFlag) {
                TotalSearchFilterData.FilterLayoutFold.NO_FOLDED -> {
                    filterVisibleGoneBtn.setImageResource(R.drawable.search_filter_close)
                    filterLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_210).toInt()
                    filterTabRecyclerViewLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_48).toInt()
                    filterVisibleGoneLayoutAboveView.visibility = View.GONE
                    (filterVisibleGoneLayout.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, innerFilterLayout.id)
                }
                // Only the icon and the dp_100 panel height change here. The tab height and the
                // BELOW anchor keep what an earlier bind set, and the above-view stays visible as
                // set at the top of this method.
                TotalSearchFilterData.FilterLayoutFold.HALF_FOLDED -> {
                    filterVisibleGoneBtn.setImageResource(R.drawable.search_filter_open)
                    filterLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_100).toInt()
                }
                // The panel collapses to zero height. With no selected filters,
                // filterVisibleGoneLayout is anchored below the tab row instead. Otherwise the
                // anchor is left as an earlier bind set it.
                TotalSearchFilterData.FilterLayoutFold.FULL_FOLDED -> {
                    filterVisibleGoneBtn.setImageResource(R.drawable.search_filter_open)
                    filterLayout.layoutParams.height = 0
                    filterTabRecyclerViewLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_48).toInt()
                    if (pData.selectedFilterList.isEmpty()) {
                        filterVisibleGoneLayoutAboveView.visibility = View.VISIBLE
                        (filterVisibleGoneLayout.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, filterTabRecyclerViewLayout.id)
                    }
                }
            }

            // 데이터 일괄전달 및 필터 레이아웃 사이즈 변경을 위한 RecyclerView Layout 전달
            filterVisibleGoneBtn.setTag(R.id.total_search_kt_filter_data_tag, pData)
            // These tags let a handler that gets only the fold button read pData and resize
            // filterLayout and the tab row. filterLayout carries the matching set, with the fold
            // button in place of itself.
            filterVisibleGoneBtn.setTag(R.id.total_search_kt_filter_layout_tag, filterLayout)
            filterVisibleGoneBtn.setTag(R.id.total_search_kt_filter_tab_layout_tag, filterTabRecyclerViewLayout)

            filterLayout.setTag(R.id.total_search_kt_filter_data_tag, pData)
            filterLayout.setTag(R.id.total_search_kt_filter_tab_layout_tag, filterTabRecyclerViewLayout)
            filterLayout.setTag(R.id.total_search_kt_filter_layout_visibled_btn_tag, filterVisibleGoneBtn)
        }
    }


    /**
     * Shares the panel setup of bindResultHeader, but it also shows searchFilterLayout and fills
     * it with pSearchFilterLayout, hides the location row and sets no address text.
     * filterGroupList is indexed with selectedFilterGroupPos first, so that index must be inside
     * the list or the call throws.
     */
    fun bindNonResultHeader(pData: TotalSearchFilterData, pFilterTabRecyclerView: RecyclerView, pSearchFilterLayout: LinearLayout
                            , pOrderRecyclerView: RecyclerView
                            , pSelectedFilterRecyclerView: RecyclerView ) {
        with(binding) {
            val position = this@TotalSearchKtHeaderViewHolder.bindingAdapterPosition

            val group = pData.filterGroupList[pData.selectedFilterGroupPos]

            // When from equals "result", nothing below runs, and the views keep whatever
            // construction or an earlier bind gave them.
            if (from != "result") {
                searchFilterLayout.visibility = View.VISIBLE
                locationFilterLayout.locationSelectedLayout.visibility = View.GONE
                filterVisibleGoneLayoutShadow.visibility = View.VISIBLE

                filterLayout.visibility = View.VISIBLE
                filterVisibleGoneBtn.visibility = View.VISIBLE
                filterTabRecyclerViewLayout.visibility = View.VISIBLE
                filterVisibleGoneLayoutAboveView.visibility = View.VISIBLE
                filterVisibleGoneLayout.visibility = View.VISIBLE
                innerFilterLayoutShadow.visibility = View.VISIBLE


                // Uses the same empty-detach-add order as bindResultHeader for the tab, order and
                // selected-filter RecyclerViews.
                if (filterTabRecyclerViewLayout.childCount > 0)
                    filterTabRecyclerViewLayout.removeAllViews()

                // 재사용됐을 때 부모 View 제거
                if (pFilterTabRecyclerView.parent != null) {
                    (pFilterTabRecyclerView.parent as ViewGroup).removeView(pFilterTabRecyclerView)
                }
                filterTabRecyclerViewLayout.addView(pFilterTabRecyclerView)

                // Like the RecyclerViews, pSearchFilterLayout is detached from any previous parent
                // before it is added, since addView throws if it still has one.
                searchFilterLayout.removeAllViews()
                if (pSearchFilterLayout.parent != null) {
                    (pSearchFilterLayout.parent as ViewGroup).removeView(pSearchFilterLayout)
                }
                searchFilterLayout.addView(pSearchFilterLayout)


                // 정렬 순서
                if (orderRecyclerViewLayout.childCount > 0)
                    orderRecyclerViewLayout.removeAllViews()

                if (pOrderRecyclerView.parent != null) {
                    (pOrderRecyclerView.parent as ViewGroup).removeView(pOrderRecyclerView)
                }
                orderRecyclerViewLayout.addView(pOrderRecyclerView)

                // 필터링된 항목
                if (pData.selectedFilterList.isEmpty()) {
                    selectedFilterLayout.visibility = View.GONE
                }
                else {
                    selectedFilterLayout.visibility = View.VISIBLE
                    if (selectedFilterRecyclerViewLayout.childCount > 0)
                        selectedFilterRecyclerViewLayout.removeAllViews()

                    if (pSelectedFilterRecyclerView.parent != null) {
                        (pSelectedFilterRecyclerView.parent as ViewGroup).removeView(pSelectedFilterRecyclerView)
                    }
                    selectedFilterRecyclerViewLayout.addView(pSelectedFilterRecyclerView)

                }


                // Uses the same fold handling as bindResultHeader. NO_FOLDED opens the panel,
                // HALF_FOLDED changes only the icon and the panel height, and FULL_FOLDED
                // collapses the panel to zero.
                when (pData.filterLayoutFoldFlag) {
                    TotalSearchFilterData.FilterLayoutFold.NO_FOLDED -> {
                        filterVisibleGoneBtn.setImageResource(R.drawable.search_filter_close)
                        filterLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_210).toInt()
                        filterTabRecyclerViewLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_48).toInt()
                        filterVisibleGoneLayoutAboveView.visibility = View.GONE
                        (filterVisibleGoneLayout.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, innerFilterLayout.id)
                    }
                    TotalSearchFilterData.FilterLayoutFold.HALF_FOLDED -> {
                        filterVisibleGoneBtn.setImageResource(R.drawable.search_filter_open)
                        filterLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_100).toInt()
                    }
                    TotalSearchFilterData.FilterLayoutFold.FULL_FOLDED -> {
                        filterVisibleGoneBtn.setImageResource(R.drawable.search_filter_open)
                        filterLayout.layoutParams.height = 0
                        filterTabRecyclerViewLayout.layoutParams.height = mContext.resources.getDimension(R.dimen.dp_48).toInt()
                        if (pData.selectedFilterList.isEmpty()) {
                            filterVisibleGoneLayoutAboveView.visibility = View.VISIBLE
                            (filterVisibleGoneLayout.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, filterTabRecyclerViewLayout.id)
                        }
                    }
                }

                // 데이터 일괄전달 및 필터 레이아웃 사이즈 변경을 위한 RecyclerView Layout 전달
                filterVisibleGoneBtn.setTag(R.id.total_search_kt_filter_data_tag, pData)
                // These are the same tags as in bindResultHeader, so the click handler finds the
                // same data and layouts whichever bind method built the header.
                filterVisibleGoneBtn.setTag(R.id.total_search_kt_filter_layout_tag, filterLayout)
                filterVisibleGoneBtn.setTag(R.id.total_search_kt_filter_tab_layout_tag, filterTabRecyclerViewLayout)

                filterLayout.setTag(R.id.total_search_kt_filter_data_tag, pData)
                filterLayout.setTag(R.id.total_search_kt_filter_tab_layout_tag, filterTabRecyclerViewLayout)
                filterLayout.setTag(R.id.total_search_kt_filter_layout_visibled_btn_tag, filterVisibleGoneBtn)
            }

        }
    }



}
