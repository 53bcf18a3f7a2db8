/*
 * Shows one tab for each entry in data.filterGroupList. Each tab has a plain text view and a
 * selected layout with a background image, and only the tab at data.selectedFilterGroupPos shows
 * the selected layout. Every tab shares one click listener and carries the shared data object and
 * its own position as view tags, so the listener reads those tags to tell which tab was tapped.
 * Tab height is fixed once per holder from the group count. The selected label's left padding is
 * recomputed on each bind from its measured text width.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterTabBinding
import app.search.TotalSearchFilterData
import com.zenrarix.R
import com.zenrarix.android.common.util.ConvertUtil

class FilterTabAdapter(
    val data: TotalSearchFilterData,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<FilterTabAdapter.FilterTabViewHolder>() {

    /**
     * 62dp and 21dp are converted to rounded pixels once, at construction, and reused by every
     * holder when it centres the selected label.
     */
    val tabMinWidth:Int
    val tabPadding: Int

    init {
        tabMinWidth = ConvertUtil.DpToPixelRounded(mContext, 62)
        tabPadding = ConvertUtil.DpToPixelRounded(mContext, 21)
    }

    inner class FilterTabViewHolder(
        val binding: FilterTabBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.filterTabLayout.setOnClickListener(onClickListener)
            // Exactly seven groups gives the small height and any other count gives the other
            // dimension. The height is read only when a holder is created, so holders that already
            // exist keep their height if the list size changes later.
            val tabHeight: Int = if (data.filterGroupList.size == 7)
                mContext.resources.getDimensionPixelSize(R.dimen.filter_tab_small_height)
            else
                mContext.resources.getDimensionPixelSize(R.dimen.filter_tab_significant_height)
            binding.filterTabView.layoutParams.height = tabHeight
            binding.selectedFilterTabImage.layoutParams.height = tabHeight
        }

        fun bindData() {
            // This one index selects the group text, the position tag, the background drawable
            // name and the selection check.
            val pos = bindingAdapterPosition
            val filter = data.filterGroupList[pos].group

            // The click listener gets the whole filter data object and the tapped index from these
            // two tags.
            binding.filterTabLayout.setTag(R.id.tag_filter_data_id, data)
            binding.filterTabLayout.setTag(R.id.tag_filter_tab_id, pos)

            // center the selected label within the minimum tab width
            val defaultTextViewSize = binding.selectedFilterTabView.paint.measureText(filter)
            // For example, at density 1 the values are 62px and 21px; a label measuring 40px gives
            // 21 + (62 - 40) / 2 = 32px. A label wider than 62px makes the half-difference
            // negative, so the padding drops below 21px.
            val paddingLeft:Int = tabPadding + ((tabMinWidth - defaultTextViewSize) / 2).toInt()
            binding.selectedFilterTabView.setPadding(
                paddingLeft,
                binding.selectedFilterTabView.paddingTop,
                binding.selectedFilterTabView.paddingRight,
                binding.selectedFilterTabView.paddingBottom
            )

            binding.filterTabView.text = filter
            binding.selectedFilterTabView.text = filter

            val imagePrefix = "background_filtertab_"
            // The drawable is looked up by name from the position, so tab 0 uses
            // background_filtertab_0; a name with no matching drawable yields 0 from
            // getIdentifier.
            val image = mContext.resources.getIdentifier(imagePrefix + pos, "drawable", "com.zenrarix")
            binding.selectedFilterTabImage.setImageResource(image)

            // The plain view and the selected layout are swapped with GONE, so exactly one of them
            // takes up space in each tab.
            if (data.selectedFilterGroupPos == pos) {
                binding.filterTabView.visibility = View.GONE
                binding.selectedFilterTabLayout.visibility = View.VISIBLE
            } else {
                binding.filterTabView.visibility = View.VISIBLE
                binding.selectedFilterTabLayout.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int = data.filterGroupList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTabViewHolder {
        val binding = FilterTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterTabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterTabViewHolder, position: Int) {
        holder.bindData()
    }

}
