/*
 * Shows one recently searched restaurant with its name, address and date, where the name and the
 * address each scroll sideways on a single line. Taps on the row, the name, the address and the
 * delete icon all go to one shared listener. Each bind tags all four views with the data and its
 * bind-time position so that listener can find the entry whichever view was tapped.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentRestSearchItemBinding
import app.search.RecentRestSearchData
import com.zenrarix.android.R

class TotalSearchKtTwoTextViewHolder(
        val binding: RecentRestSearchItemBinding,
        val mContext: Context,
        val onClickListener: View.OnClickListener,

) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            clRecentRestSearch.setOnClickListener(onClickListener)
            ivRecentRestSearchDelete.setOnClickListener(onClickListener)

            tvRecentRestSearchRestName.movementMethod = ScrollingMovementMethod()
            tvRecentRestSearchRestName.setHorizontallyScrolling(true)
            tvRecentRestSearchRestName.setOnClickListener(onClickListener)

            tvRecentRestSearchAddress.movementMethod = ScrollingMovementMethod()
            tvRecentRestSearchAddress.setHorizontallyScrolling(true)
            tvRecentRestSearchAddress.setOnClickListener(onClickListener)
        }
    }

    fun bind(pData: RecentRestSearchData) {
        with(binding) {
            val position = bindingAdapterPosition
            // Name and branch are joined with a single space.
            tvRecentRestSearchRestName.text = "${pData.getRestNm()} ${pData.getBranch()}"

            // Both scroll offsets are reset so a recycled holder starts at the left edge of the
            // new text.
            tvRecentRestSearchRestName.scrollX = 0

            tvRecentRestSearchAddress.text = pData.getAddr()
            tvRecentRestSearchAddress.scrollX = 0

            // A 17-character date shows only its characters at indices 3 through 7; a date of any
            // other length passes through unchanged.
            val dateStr = if (pData.getDate().length == 17) {
                pData.getDate().substring(3, 8)
            } else {
                pData.getDate()
            }

            tvRecentRestSearchDate.text = dateStr

            // All four views get the same two tags because each of them receives the shared click
            // listener.
            clRecentRestSearch.setTag(R.id.item_data, pData)
            clRecentRestSearch.setTag(R.id.item_position, position)

            tvRecentRestSearchRestName.setTag(R.id.item_data, pData)
            tvRecentRestSearchRestName.setTag(R.id.item_position, position)

            tvRecentRestSearchAddress.setTag(R.id.item_data, pData)
            tvRecentRestSearchAddress.setTag(R.id.item_position, position)

            ivRecentRestSearchDelete.setTag(R.id.item_data, pData)
            ivRecentRestSearchDelete.setTag(R.id.item_position, position)
        }
    }
}
