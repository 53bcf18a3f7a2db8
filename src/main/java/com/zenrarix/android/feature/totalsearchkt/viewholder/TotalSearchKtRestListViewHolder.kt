/*
 * Shows either the restaurant auto-complete list or a near-full-screen no-result message for a
 * query, plus a request-new-restaurant button wired to the shared click listener. The list's
 * layout manager, divider and scroll settings are fixed once in the constructor. bindSearch picks
 * a branch from the first item's type, swaps the visibility of the two areas, and in the list
 * branch attaches the adapter the caller passes in.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TotalSearchNoResultBinding
import app.search.TotalSearchKtData
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchKtAutoCompleteAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2.buildBoldSpan
import decoration.InsetDividerDecoration

class TotalSearchKtRestListViewHolder(
        val binding: TotalSearchNoResultBinding,
        val mContext: Context,
        val onClickListener: View.OnClickListener,
): RecyclerView.ViewHolder(binding.root){

    init {
        binding.requestNewRestaurant.setOnClickListener(onClickListener)

        binding.recyclerView.apply {
            this.layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            this.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            // Nested scrolling is turned off and the over-scroll effect never shows.
            this.isNestedScrollingEnabled = false
            this.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            this.itemAnimator = null
            this.addItemDecoration(InsetDividerDecoration(
                ConvertUtil.DpToPixel(mContext, 1),
                ConvertUtil.DpToPixel(mContext, 58),
                ContextCompat.getColor(mContext, R.color.color_DDDDDD)))
        }
    }

    fun bindSearch(query: String, pData: ArrayList<TotalSearchKtData>, adapter: TotalSearchKtAutoCompleteAdapter?) {
        with(binding) {
            // Only the first element decides: a non-empty list whose head has type
            // "rest_auto_complete" shows the list; an empty list or any other head type shows the
            // no-result view.
            if (pData.isNotEmpty() && pData[0].type == "rest_auto_complete") {

                recyclerView.visibility = View.VISIBLE
                autoCompleteTitle.visibility = View.VISIBLE

                noResultSearchLayout.visibility = View.GONE
                // A null adapter leaves whatever adapter the list already had.
                adapter?.let { recyclerView.adapter = it }
            } else {
                //붙어있으면 자동완성 키워드를 표시하고 없으면 자동완성 키워드 없음을 표시한다.
                val displayMetrics = mContext.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                // The cast requires noResultLayout's params to be RecyclerView.LayoutParams; any
                // other type throws ClassCastException here.
                val params = noResultLayout.layoutParams as RecyclerView.LayoutParams

                // height 재설정
                params.height = screenHeight - ConvertUtil.DpToPixel(mContext, 103)
                noResultLayout.layoutParams = params

                recyclerView.visibility = View.GONE
                autoCompleteTitle.visibility = View.GONE

                noResultSearchLayout.visibility = View.VISIBLE
                // The query is inserted into the string resource, and buildBoldSpan is given 1 and
                // the query's length as its arguments.
                noResultTitle.text = mContext.getString(R.string.total_search_kt_auto_complete_no_result, query).buildBoldSpan(1, query.length)
            }
        }
    }
}
