/*
 * Lists filter entries as tappable rows, each showing the entry's display text. All rows share one
 * click listener. bindData stores each row's entry under R.id.result_filter so the listener can
 * read which entry was tapped. update swaps in a new list and rebinds everything.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectedFilterBinding
import app.search.TotalSearchKtFilterData
import com.zenrarix.android.R

class TotalSearchKtItemAdapter(
    var items: ArrayList<TotalSearchKtFilterData>,
    val mContext: Context,
    val onClickListener: View.OnClickListener
)
    : RecyclerView.Adapter<TotalSearchKtItemAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: SelectedFilterBinding =
            SelectedFilterBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun update(pItems: ArrayList<TotalSearchKtFilterData>) {
        items = pItems
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val binding: SelectedFilterBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once for each holder because the listener never changes. The row's identity comes
         * from the tag that is rewritten on each bind.
         */
        init {
            binding.selectedFilterView.setOnClickListener(onClickListener)
        }

        fun bindData() {
            val index = bindingAdapterPosition
            // The entry is read by position at each bind, so the index must still be valid in
            // items at that moment.
            binding.selectedFilterView.setTag(R.id.result_filter, items[index])
            binding.selectedFilterTextView.text = items[index].display
        }
    }
}
