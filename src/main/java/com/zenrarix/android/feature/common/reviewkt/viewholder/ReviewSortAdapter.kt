/*
 * Renders a list of sort options as selectable tabs and tracks one selected position. Binding
 * gives the tab at selectedPosition the highlighted style and every other tab the plain style. A
 * tap stores the new position and reports the item to the listener method chosen by sortType. It
 * then rebinds every row, so only the tapped tab stays highlighted.
 */
package com.zenrarix.android.feature.common.reviewkt.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.popup.sort.FilterItem
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.SortTabBinding

class ReviewSortAdapter(
    private val sortOptions: ArrayList<FilterItem>,
    private val listener: OnSortClickListener?,
    private val context: Context,
    private val sortType: String
) : RecyclerView.Adapter<ReviewSortAdapter.SortTabViewHolder>() {
    /**
     * Starts at 0, so the first option shows as selected before any tap. Only handleClick changes
     * it, and it is not reset if the option list changes.
     */
    private var selectedPosition = 0

    init {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sortOptions.size
    }

    override fun onBindViewHolder(holder: SortTabViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortTabViewHolder {
        val binding = SortTabBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        return SortTabViewHolder(binding)
    }

    inner class SortTabViewHolder(private val binding: SortTabBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(position: Int) {
            val item = sortOptions[position]
            binding.tvSortTab.setText(item.getText())
            // The display text and key are stored as view tags under these ids, so code holding
            // only the view can read which option it shows.
            binding.tvSortTab.setTag(R.id.tv_tab_text, item.getText())
            binding.tvSortTab.setTag(R.id.tv_tag_key, item.getKey())
            if (position == selectedPosition) {
                binding.tvSortTab.setBackgroundResource(R.drawable.square_round_unique_radius13_solid_bk6)
                binding.tvSortTab.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvSortTab.setTypeface(TextUtils2.getMediumTypeface())
            } else {
                binding.tvSortTab.setBackgroundResource(R.drawable.square_round_white_radius13_solid_bkt3)
                binding.tvSortTab.setTextColor(ContextCompat.getColor(context, R.color.bk1))
                binding.tvSortTab.setTypeface(TextUtils2.getRegularTypeface())
            }
        }

        private fun handleClick(view: View?) {
            // NO_POSITION is returned while the holder is not tied to adapter data, for example
            // during a pending update, and such taps are ignored.
            val position = getBindingAdapterPosition()
            if (position != RecyclerView.NO_POSITION) {
                // The new position is stored before the callback and shown by the rebind below. A
                // sortType matching neither constant, or a null listener, still moves the
                // highlight but notifies nobody.
                selectedPosition = position
                if (sortType == SORT_TYPE_FILTER) {
                    if (listener != null) {
                        listener.onReviewFilterSortTabClicked(sortOptions[position], position)
                    }
                }
                if (sortType == SORT_TYPE_SCORE) {
                    if (listener != null) {
                        listener.onReviewScoreSortTabClicked(sortOptions[position], position)
                    }
                }
                // Rebinds every row rather than only the old and new positions, which clears the
                // previous highlight without tracking which tab it was.
                notifyDataSetChanged()
            }
        }

        init {
            binding.tvSortTab.setOnClickListener(View.OnClickListener { view: View? ->
                handleClick(
                    view
                )
            })
        }
    }

    /**
     * Receives tab taps. Each adapter calls only the method matching its sortType, passing the
     * tapped item and its adapter position.
     */
    interface OnSortClickListener {
        fun onReviewFilterSortTabClicked(item: FilterItem, position: Int)
        fun onReviewScoreSortTabClicked(item: FilterItem, position: Int)
    }

    companion object {
        /**
         * Compared by value against the sortType given to the constructor. ReviewFilterViewHolder
         * passes its own constant holding the same "FILTER" text.
         */
        const val SORT_TYPE_FILTER: String = "FILTER"
        const val SORT_TYPE_SCORE: String = "SCORE"
    }
}
