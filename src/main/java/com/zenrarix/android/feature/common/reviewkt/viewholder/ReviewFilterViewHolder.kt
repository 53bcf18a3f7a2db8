/*
 * Shows a horizontal row of five review sort tabs inside a list row. The holder builds the tab
 * items itself and hands them to a ReviewSortAdapter tagged with the "FILTER" type, along with the
 * caller's listener. Because of that tag, a tap on a tab reaches onReviewFilterSortTabClicked with
 * the chosen item and its position.
 */
package com.zenrarix.android.feature.common.reviewkt.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.popup.sort.FilterItem
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import app.binding.ReviewSortBinding2

class ReviewFilterViewHolder(
    val binding: ReviewSortBinding2,
    val mContext: Context,
    onSortClicked: ReviewSortAdapter.OnSortClickListener
) :
    BaseViewHolder(binding.getRoot()) {
    private val adapter: ReviewSortAdapter

    init {
        // FILTER_TYPE has the same value as ReviewSortAdapter.SORT_TYPE_FILTER, and the adapter
        // compares these strings, so changing either value alone would stop tap callbacks.
        adapter = ReviewSortAdapter(createSortOptions(), onSortClicked, mContext, FILTER_TYPE)
        binding.rvReviewFilterSortTab.setLayoutManager(WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
        binding.rvReviewFilterSortTab.setAdapter(adapter)
        // With no item animator, the full rebind that follows every tap runs without change
        // animations on the tabs.
        binding.rvReviewFilterSortTab.setItemAnimator(null)
    }

    /**
     * Lets callers pass an already inflated row view, which is bound to the generated binding and
     * handed to the primary constructor.
     */
    constructor(view: View, pContext: Context, pItemClickListener: ReviewSortAdapter.OnSortClickListener) :  this( ReviewSortBinding2.bind(view), pContext, pItemClickListener)

    /**
     * Builds five options in fixed order. Index 0 ("ZENRARIX") is highlighted at first because
     * the adapter starts at position 0. Each key is passed to the listener with its position.
     */
    fun createSortOptions(): ArrayList<FilterItem> {
        val list = ArrayList<FilterItem>()
        // The index sets both the tab order and the position reported on tap. An index without a
        // branch below would add an item with no key or text set.
        for (i in 0..4) {
            var item = FilterItem()
            when (i) {
                0 -> {
                    item.setKey("ZENRARIX")
                    item.setText("추천순")
                }

                1 -> {
                    item.setKey("LATEST")
                    item.setText("최신순")
                }

                2 -> {
                    item.setKey("SCORE_DESC")
                    item.setText("평점 높은순")
                }

                3 -> {
                    item.setKey("SCORE_ASC")
                    item.setText("평점 낮은순")
                }

                4 -> {
                    item.setKey("FAVORITES")
                    item.setText("좋아요순")
                }
            }
            list.add(item)
        }


        return list
    }

    companion object {
        const val FILTER_TYPE: String = "FILTER"
    }
}
