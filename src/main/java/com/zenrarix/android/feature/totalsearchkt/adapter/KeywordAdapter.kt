/*
 * Shows each label in data.distanceList as a tappable chip that shares one click listener. A chip
 * gets the "true" background only when its label equals the label rebuilt from
 * data.selectedDistance. Each chip stores the meter value parsed from its label and the shared
 * data object as tags, so the listener gets a number rather than the displayed text.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DistanceFilterBinding
import app.search.TotalSearchKtMapData
import com.zenrarix.R
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils

class KeywordAdapter(
    val data: TotalSearchKtMapData,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {

    inner class KeywordViewHolder(
        val binding: DistanceFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.distanceFilterLayout.setOnClickListener(onClickListener)
        }

        fun bindData() {
            val pos = bindingAdapterPosition
            val keywordList = data.distanceList
            // The label is parsed on every bind, and the result is stored under R.id.item_data for
            // the click listener.
            val byDistance = SearchUtils.parseDistanceMeters(keywordList[pos])


            binding.distanceFilterLayout.setTag(R.id.item_data, byDistance)
            binding.distanceFilterLayout.setTag(R.id.data, data)

            binding.distanceFilterView.text = keywordList[pos]
            // Selection is decided by comparing strings. It matches only if distanceMetersToLabel
            // produces text identical to an entry in distanceList. If no entry matches, every chip
            // gets the "false" background.
            val distanceString = SearchUtils.distanceMetersToLabel(data.selectedDistance)

            binding.distanceFilterView.setBackgroundResource(if (keywordList[pos] == distanceString)
                R.drawable.background_distance_keyword_true
            else
                R.drawable.background_distance_keyword_false
            )
        }
    }

    override fun getItemCount(): Int = data.distanceList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = DistanceFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeywordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bindData()
    }

}
