/*
 * Shows a list of strings, one per row, in YearBinding layouts. Each holder reads its own string
 * from the adapter's list through its current bindingAdapterPosition. The list is the caller's
 * ArrayList, not a copy, so the row count and texts follow whatever it holds when RecyclerView
 * binds.
 */
package com.zenrarix.android.feature.userAccount.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.YearBinding

class UserAccountAdapter(
    private val items: ArrayList<String>
    , private val mContext: Context
    , private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<UserAccountAdapter.ItemViewHolder>() {

    /**
     * The holder is inner so that bindData can read the adapter's items list directly.
     */
    inner class ItemViewHolder(val binding: YearBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindData()
        {
            // bindingAdapterPosition is used instead of the position argument passed to
            // onBindViewHolder, so the lookup uses the holder's position at the moment of binding.
            val position = bindingAdapterPosition
            val year = items[position]
            binding.yearText.text = year

        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: YearBinding = YearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count follows the shared list's size at the time RecyclerView asks for it.
        return items.size
    }

}
