/*
 * Shows address strings in a RecyclerView, highlights every entry equal to selectedAddress, and
 * forwards taps on the text or the delete button to an optional listener. Each view holder
 * attaches its two click handlers once, when it is created. bindData then reads items at the
 * holder's current adapter position. Before reading the list, both click handlers check that
 * position against the list bounds, so a tap on a holder with no valid position is dropped. items
 * and selectedAddress are plain vars, and nothing shown here refreshes rows when they change.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentAddressBinding
import com.zenrarix.android.R

class AddressAdapter(var items: ArrayList<String>, var selectedAddress: String, val context: Context)
    : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    /**
     * Optional. While it is null, taps on either view are ignored.
     */
    var onAddressClickListener: OnAddressClickListener? = null

    interface OnAddressClickListener {
        fun onItemClick(view: View, data: String)

        fun onIconClick(view: View, data: String)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val b = RecentAddressBinding.inflate(inflater, parent, false)
        return AddressViewHolder(b)
    }

    /**
     * AddressViewHolder for recyclerview
     * @param binding backing view for data binding
     */
    inner class AddressViewHolder(val binding: RecentAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recentAddressText.setOnClickListener { view: View ->
                handleItemClick(this@AddressAdapter, this@AddressViewHolder, view)
            }

            binding.deleteButton.setOnClickListener { view: View ->
                handleIconClick(this@AddressAdapter, this@AddressViewHolder, view)
            }
        }

        /**
         * @param adapter adapter instance for fields.
         * @param viewHolder view holder of the clicked item.
         * @param view clicked view.
         */
        private fun handleItemClick(
            adapter: AddressAdapter,
            viewHolder: AddressViewHolder,
            view: View
        ) {
            // With 3 items lastIndex is 2, so NO_POSITION (-1) or a stale 3 fails the range check.
            // An empty list gives 0..-1, which matches no position.
            val lastIndex: Int = adapter.items.size - 1
            val pos: Int = viewHolder.bindingAdapterPosition
            if (pos in 0..lastIndex) {
                if (adapter.onAddressClickListener != null) {
                    // Passes the address string at the holder's position, not the index, so the
                    // listener must look the entry up by value.
                    adapter.onAddressClickListener!!.onItemClick(view, adapter.items[viewHolder.bindingAdapterPosition])
                }
            }
        }

        /**
         * @param adapter adapter instance for fields.
         * @param viewHolder view holder of the clicked item.
         * @param view clicked view.
         */
        private fun handleIconClick(
            adapter: AddressAdapter,
            viewHolder: AddressViewHolder,
            view: View
        ) {
            val lastIndex: Int = adapter.items.size -1
            val pos: Int = viewHolder.bindingAdapterPosition
            // Same bounds and listener checks as handleItemClick, combined into one condition.
            if (pos in 0..lastIndex && adapter.onAddressClickListener != null) {
                adapter.onAddressClickListener!!.onIconClick(view, adapter.items[viewHolder.bindingAdapterPosition])
            }
        }

        /**
         * Reads bindingAdapterPosition, which equals the position being bound during
         * onBindViewHolder. The position argument of onBindViewHolder is never passed in.
         */
        fun bindData() = with(binding) {
            val pos: Int = bindingAdapterPosition
            val item = items[pos]

            // Plain string equality decides the highlight, so duplicate entries equal to
            // selectedAddress are all highlighted.
            if (item == selectedAddress) {
                recentAddressLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_4911_d9_solid_round)
                // The delete button's icon also switches with the highlight, so both branches must
                // set it for recycled rows to look right.
                deleteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.location_history_ic))
            } else {
                recentAddressLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_white_4911_d9_round)
                deleteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.location_history_gray_ic))
            }

            recentAddressText.text = items[pos]
        }
    }

}
