/*
 * Shows each label in data.distanceList as a row in a bottom filter list that shares one click
 * listener. The row whose label equals the label rebuilt from data.selectedDistance gets the
 * selected background colour, a visible check image, the medium font and bottomFilterTextColor.
 * Every other row gets the normal background colour, the regular font and black text. Each row
 * stores its parsed meter value under R.id.fData and the shared data object under R.id.data, which
 * the click listener reads.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DistanceResultFilterBinding
import app.search.TotalSearchKtMapData
import com.zenrarix.R
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils

class RecentKeywordAdapter(
    val data: TotalSearchKtMapData,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecentKeywordAdapter.RecentKeywordViewHolder>() {

    inner class RecentKeywordViewHolder(
        val binding: DistanceResultFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.filterLayout.setOnClickListener(onClickListener)
        }

        fun bindData() {
            val pos = bindingAdapterPosition
            val keywordList = data.distanceList
            // The label text is turned into a meter value so the listener can apply the distance
            // directly.
            val byDistance = SearchUtils.parseDistanceMeters(keywordList[pos])


            binding.filterLayout.setTag(R.id.fData, byDistance)
            binding.filterLayout.setTag(R.id.data, data)

            binding.filterText.text = keywordList[pos]
            val distanceString = SearchUtils.distanceMetersToLabel(data.selectedDistance)

            // Selection is an exact string match between this row's label and the label for the
            // current distance, so it depends on both using the same format.
            val isSelected = keywordList[pos] == distanceString

            // The colour is resolved to an int here and then applied as the layout's background
            // colour.
            val layoutBackgroundColorResId = if(isSelected) ContextCompat.getColor(mContext, R.color.bottomFilterSelectedBackgroundColor)
                else ContextCompat.getColor(mContext, R.color.bottomFilterBackgroundColor)
            binding.filterLayout.setBackgroundColor(layoutBackgroundColorResId)

            // This repeats the isSelected comparison, so the check image appears on the same row
            // that gets the selected colour and font.
            binding.distanceImage.visibility = if (keywordList[pos] == distanceString)
                View.VISIBLE
            else
                View.GONE

            if(isSelected) {
                // The font is loaded on each bind because the same holder can switch between the
                // selected and unselected style as rows are rebound.
                val selectedFontFamily = ResourcesCompat.getFont(mContext, R.font.noto_sans_kr_medium)
                binding.filterText.typeface = selectedFontFamily
                binding.filterText.setTextColor(ContextCompat.getColor(mContext, R.color.bottomFilterTextColor))
            }else {
                val notSeledtedFontFamily = ResourcesCompat.getFont(mContext, R.font.noto_sans_kr_regular)
                binding.filterText.typeface = notSeledtedFontFamily
                binding.filterText.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }

    override fun getItemCount(): Int = data.distanceList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentKeywordViewHolder {
        val binding = DistanceResultFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentKeywordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentKeywordViewHolder, position: Int) {
        holder.bindData()
    }
}
