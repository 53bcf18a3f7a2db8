/*
 * Shows the selected filters as popup rows, one for each entry in selectedFilterList, with the
 * entry's query as the row text. One shared click listener goes on every row. bindData stores the
 * row's entry as a tag under R.id.region_rank, so that listener can tell which entry was tapped.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TotalSearchPopupBinding2
import app.search.TotalSearchKtFilterData
import com.zenrarix.android.R

class SelectedFilterAdapter(
    var selectedFilterList: ArrayList<TotalSearchKtFilterData>,
    val mContext: Context,
    val onClickListener: View.OnClickListener
)
    : RecyclerView.Adapter<SelectedFilterAdapter.SelectedFilterViewHolder>() {

    /**
     * Use after changing selectedFilterList in place. The whole list is rebound because no changed
     * range is known.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return selectedFilterList.size
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to pData appear after
     * the next refresh.
     */
    fun update(pData: ArrayList<TotalSearchKtFilterData>) {
        selectedFilterList = pData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectedFilterViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedFilterViewHolder {
        val binding: TotalSearchPopupBinding2 =
            TotalSearchPopupBinding2.inflate(LayoutInflater.from(parent.context),parent, false)
        return SelectedFilterViewHolder(binding)
    }

    inner class SelectedFilterViewHolder(val binding: TotalSearchPopupBinding2)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.popupLayout.setOnClickListener(onClickListener)
        }

        fun bindData() {
            val index = bindingAdapterPosition
            val data = selectedFilterList[index]

            // Only entries whose display is exactly "region" show the pin label and no delete
            // icon. Every other entry shows the delete icon.
            if (data.display == "region") {
                binding.pinText.visibility = View.VISIBLE
                binding.deleteIcon.visibility = View.GONE
            } else {
                binding.pinText.visibility = View.GONE
                binding.deleteIcon.visibility = View.VISIBLE
            }

            binding.keywordText.text = data.query
            // The tag is rewritten on every bind, so a recycled row always points to the entry it
            // currently shows.
            binding.popupLayout.setTag(R.id.region_rank, data)
        }
    }
}
