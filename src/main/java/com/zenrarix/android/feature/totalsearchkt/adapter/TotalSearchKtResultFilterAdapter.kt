/*
 * Builds the row of filter chips for a search result from a TotalSearchPoiSectionData.
 * buildFilters turns the section's comma-separated fields into up to three suggestion chips plus a
 * final "상세검색" chip. addRankingItem and removeRankingItem add or drop a single "음식 랭킹" chip. Each
 * holder styles its chip from the query string, using openNow, selectedKeywords and bHour. Taps go
 * to the shared listener, which reads the chip's entry and position from view tags.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultFilterBinding
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtPoiSectionData as TotalSearchPoiSectionData
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog

class TotalSearchKtResultFilterAdapter(
    var mPoiSectionData: TotalSearchPoiSectionData,
    val mContext: Context,
    val onClickListener: View.OnClickListener
)
    : RecyclerView.Adapter<TotalSearchKtResultFilterAdapter.ResultFilterViewHolder>() {

    /**
     * Decides the selected look of a "영업중" chip. It is flipped by toggleOpenNow, cleared by
     * updatePoiSection and set when bHour is "now".
     */
    var openNow = false
    /**
     * True only from a toggleOpenNow call until the next updatePoiSection, so that one update
     * keeps the user's choice.
     */
    var userToggled = false

    var items = ArrayList<TotalSearchKtFilterData>()
    var selectedKeywords = ArrayList<String>()

    /**
     * items and selectedKeywords are declared above this block, so they already exist when
     * buildFilters fills them.
     */
    init {
        buildFilters()
    }

    fun addRankingItem(regionData: Any) {
        // Keeps at most one ranking chip: if any query already contains "음식 랭킹", nothing is added.
        // The new chip goes after "상세검색", and its text uses regionData's string form.
        val index = items.indexOfFirst { it.query.contains("음식 랭킹") }
        if (index == -1) {
            items.add(
                TotalSearchKtFilterData(
                    "${regionData} 음식 랭킹",
                    "${regionData} 음식 랭킹"
                )
            )

            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun buildFilters() {
        ULog.e("makeFilter", "poiSection: $mPoiSectionData")

        items.clear()
        // Splits on commas without trimming, so "a, b" gives "a" and " b". A blank field gives an
        // empty list, not one empty string.
        selectedKeywords = ArrayList(mPoiSectionData.queryKeyword.takeIf { it.isNotBlank() }?.split(",") ?: emptyList())
        var keyword = mPoiSectionData.keyword
        var region = mPoiSectionData.region

        var relatedKeywords = mPoiSectionData.rkRelatedKeywords.takeIf { it.isNotBlank() }?.split(",") ?: emptyList()
        var regionKeywords = mPoiSectionData.regionKeywords.takeIf { it.isNotBlank() }?.split(",") ?: emptyList()

        val suggestedKeywords = arrayListOf<String>()
        if (relatedKeywords?.isNotEmpty() == true) {
            suggestedKeywords.addAll(relatedKeywords)
        } else if (regionKeywords?.isNotEmpty() == true) {
            suggestedKeywords.addAll(regionKeywords)
        }

        // Related keywords win over region keywords. Selected ones are removed before the first
        // three are taken. Example: queryKeyword "a,b" with rkRelatedKeywords "a,c,d,e" gives
        // items c, d, e, "상세검색".
        suggestedKeywords.removeAll { selectedKeywords.contains(it) }

        if (suggestedKeywords.isNotEmpty()) {
            suggestedKeywords.take(3).forEach {
                items.add(
                    TotalSearchKtFilterData(
                        it,
                        it,
                        5
                    )
                )
            }
        }

        // This only sets the flag. Any other bHour value leaves openNow as it was.
        if (mPoiSectionData.bHour == "now") {
            openNow = true
        }

        items.add(
            TotalSearchKtFilterData("상세검색", "상세검색")
        )
    }

    override fun onBindViewHolder(holder: ResultFilterViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultFilterViewHolder {
        val binding =
            SearchResultFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultFilterViewHolder(binding)
    }

    fun removeRankingItem() {
        // Removes only the first matching chip. If none matches, nothing is rebound.
        val index = items.indexOfFirst { it.query.contains("음식 랭킹") }
        if (index != -1) {
            items.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun updatePoiSection(pData: TotalSearchPoiSectionData) {
        // The new section must be stored before buildFilters, which reads it. openNow is reset
        // unless the user just toggled it, and buildFilters can set it again when bHour is "now".
        mPoiSectionData = pData

        // 필터 버튼을 통하여 선택하지 않았다면
        if (!userToggled) {
            openNow = false
        } else {
           userToggled = false
        }

        buildFilters()
        notifyDataSetChanged()
    }

    fun toggleOpenNow(position: Int) {
        // Marks the change as the user's, so the next updatePoiSection keeps it, and rebinds only
        // that row.
        userToggled = true
        openNow = !openNow
        notifyItemChanged(position)
    }

    inner class ResultFilterViewHolder(val binding: SearchResultFilterBinding)
        : RecyclerView.ViewHolder(binding.root) {

        // Todo. 화면 사이즈 다양성 고려 필요
        var defaultBackground = R.drawable.background_16_fff5e7
        var topPadding = ConvertUtil.DpToPixel(mContext, 8)
        var bottomPadding = ConvertUtil.DpToPixel(mContext, 9)
        var rightPadding = ConvertUtil.DpToPixel(mContext, 2)
        var detailRightPadding = ConvertUtil.DpToPixel(mContext, 6)
        var smallPadding = ConvertUtil.DpToPixel(mContext, 4)

        init {
            // While the chip is pressed, it shrinks to 90% and uses the highlight background. On
            // release or cancel it gets its normal scale and style back. Returning false lets the
            // click listener still receive the tap.
            binding.filterLayout.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        applyPressState(v, true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        applyPressState(v, false)
                    }
                }
                false
            }
            binding.filterLayout.setOnClickListener(onClickListener)
        }

        private fun applyPressState(view: View, isPressed: Boolean) {
            val layout = binding.filterLayout
            if (isPressed) {
                layout.setBackgroundResource(defaultBackground)
                layout.scaleX = 0.9f
                layout.scaleY = 0.9f
            } else {
                layout.scaleX = 1.0f
                layout.scaleY = 1.0f
                // The cast depends on bindData having already stored the entry under
                // R.id.result_filter.
                applyQueryStyle((layout.getTag(R.id.result_filter) as TotalSearchKtFilterData).query)
            }
        }

        fun applyQueryStyle(query: String) {
            with(binding) {
                // The badge is hidden first, so on a reused view only the "상세검색" branch can show
                // it.
                resultCount.visibility = View.INVISIBLE

                when {
                    query.contains("음식 랭킹") -> {
                        filterLayout.setBackgroundResource(R.drawable.background_16_fff_radius)
                        filterIcon.visibility = View.VISIBLE
                        filterIcon.setImageResource(R.drawable.filter_ic_rank)
                        filterLabel.setPadding(0, topPadding, rightPadding, bottomPadding)

                        // Gives the click listener the section's region for this chip.
                        filterLayout.setTag(R.id.region_rank, mPoiSectionData.region)
                    }
                    query == "상세검색" -> {
                        filterIcon.visibility = View.VISIBLE
                        filterIcon.setImageResource(R.drawable.filter_ic_menu)
                        filterLabel.setPadding(0, topPadding, detailRightPadding, topPadding)

                        // The badge counts active filters: each selected keyword, plus one when
                        // bHour is not empty. Example: queryKeyword "a,b" with bHour "now" shows
                        // 3.
                        if (selectedKeywords.isEmpty() && mPoiSectionData.bHour == "") {
                            resultCount.visibility = View.INVISIBLE
                            filterLayout.setBackgroundResource(R.drawable.background_16_fff_radius)
                        } else {
                            resultCount.text = (selectedKeywords.size + (if (mPoiSectionData.bHour != "") 1 else 0)).toString()
                            resultCount.visibility = View.VISIBLE
                            filterLayout.setBackgroundResource(R.drawable.background_16_fff5e7)
                        }
                    }
                    query == "영업중" -> {
                        filterIcon.visibility = View.GONE
                        filterLabel.setPadding(0, topPadding, topPadding, bottomPadding)

                        if (openNow) {
                            filterLayout.setBackgroundResource(R.drawable.background_16_fff5e7)
                        } else {
                            filterLayout.setBackgroundResource(R.drawable.background_16_fff_radius)
                        }
                    }
                    else -> {
                        filterLayout.setBackgroundResource(R.drawable.background_16_fff_radius)
                        filterIcon.visibility = View.GONE
                        filterLabel.setPadding(0, topPadding, topPadding, bottomPadding)
                    }
                }
            }
        }

        fun bindData() {
            val index = bindingAdapterPosition
            val data = items[index]

            binding.filterLabel.text = data.query
            applyQueryStyle(data.query)

            binding.filterLayout.setTag(R.id.result_filter, data)
            // The index is stored next to the entry so the shared listener knows which row to
            // update.
            binding.filterLayout.setTag(R.id.result_filter_position, index)
        }
    }
}
