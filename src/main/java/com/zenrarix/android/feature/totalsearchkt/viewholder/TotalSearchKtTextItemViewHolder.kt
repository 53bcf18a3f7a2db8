/*
 * Shows one recent search keyword with its date and sends taps on the row, the keyword and the
 * delete icon to one shared listener. Each bind tags those three views with the data and its
 * bind-time position so the listener can act on the right entry.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentKeywordSearchBinding
import app.search.RecentKeywordSearchData
import com.zenrarix.android.R

class TotalSearchKtTextItemViewHolder(
        val binding: RecentKeywordSearchBinding,
        val mContext: Context,
        val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            clRecentKeywordSearch.setOnClickListener(onClickListener)
            ivRecentKeywordSearchDelete.setOnClickListener(onClickListener)

            tvRecentKeywordSearchKeyword.movementMethod = ScrollingMovementMethod()
            // The keyword scrolls sideways on one line instead of wrapping.
            tvRecentKeywordSearchKeyword.setHorizontallyScrolling(true)
            tvRecentKeywordSearchKeyword.setOnClickListener(onClickListener)
        }
    }

    fun bind(pData: RecentKeywordSearchData) {
        with(binding) {
            val position = bindingAdapterPosition
            tvRecentKeywordSearchKeyword.text = pData.getKeyword()
            // Resetting the offset keeps a recycled holder from keeping the previous keyword's
            // scroll position.
            tvRecentKeywordSearchKeyword.scrollX = 0

            // Only a 17-character date is cut to its characters at indices 3 through 7, five in
            // all; a date of any other length is shown unchanged.
            val dateStr = if (pData.getDate().length == 17) {
                pData.getDate().substring(3, 8)
            }
            else {
                pData.getDate()
            }

            tvRecentKeywordSearchDate.text = dateStr

            clRecentKeywordSearch.setTag(R.id.item_data, pData)
            clRecentKeywordSearch.setTag(R.id.item_position, position)

            tvRecentKeywordSearchKeyword.setTag(R.id.item_data, pData)
            tvRecentKeywordSearchKeyword.setTag(R.id.item_position, position)

            ivRecentKeywordSearchDelete.setTag(R.id.item_data, pData)
            ivRecentKeywordSearchDelete.setTag(R.id.item_position, position)
        }


    }

}
