package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TotalSearchResultBinding
import com.zenrarix.android.R

/**
 * The "region_ranking" row of the search results: the region of the search and a card that opens
 * that region's food ranking. The region is tagged on the card under R.id.data for the click
 * listener.
 */
class RegionRankingViewHolder(
    val binding: TotalSearchResultBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clTotalSearchResultRegionCard.setOnClickListener(onClickListener)
    }

    fun bind(region: String) {
        binding.tvTotalSearchResultRegion.text = region
        binding.tvTotalSearchResultRegionCard.text = region
        binding.clTotalSearchResultRegionCard.setTag(R.id.data, region)
    }
}
