/*
 * Lists the order options of a nullable filter group; a null group yields zero rows.
 * updateFilterGroup swaps the group and rebinds every row. The option whose query equals the
 * selected order filter's query is drawn with the medium typeface, the selected background and
 * textColorOne, and every other option is drawn regular with the not-selected colours. The two
 * typefaces are loaded from assets once per adapter and shared by all holders.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderBinding
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchFilterData
import com.zenrarix.R

class OptionAdapter(
    var filterGroup: TotalSearchFilterData?,
    val mContext: Context,
    val onClickListener: View.OnClickListener
): RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    /**
     * These fonts are created in init and reused for every bind, so no asset is read while
     * scrolling.
     */
    val boldTypeface:Typeface
    val regularTypeface: Typeface

    init {
        boldTypeface = Typeface.createFromAsset(mContext.assets, "noto_sans_kr_medium.otf")
        regularTypeface = Typeface.createFromAsset(mContext.assets, "noto_sans_kr_regular.otf")
    }

    inner class OptionViewHolder(val binding: OrderBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.orderText.setOnClickListener(onClickListener)
        }

        fun bindData() {
            // getItemCount already returns 0 for a null group, so this check only guards a bind
            // that runs after the group was cleared.
            if (filterGroup == null) return

            val pos: Int = bindingAdapterPosition
            // With a non-null group, the !! operators throw if orderFilterList or
            // selectedOrderFilter is null.
            val orderItem: TotalSearchKtFilterData = filterGroup?.orderFilterList!![pos]
            val selectedItem: TotalSearchKtFilterData = filterGroup?.selectedOrderFilter!!

            setIsRecyclable(false)

            // The listener receives the option object and its row index through these tags.
            binding.orderText.setTag(R.id.tag_filter_data_id, orderItem)
            binding.orderText.setTag(R.id.tag_filter_tab_id, pos)

            binding.orderText.text = orderItem.display

            val backgroundId: Int
            // Options are matched by query value, not by identity, so a different object with an
            // equal query still counts as selected.
            if (orderItem.query == selectedItem.query) {
                binding.orderText.setTypeface(boldTypeface)
                backgroundId = R.drawable.background_selected_order
                val textColorId = ContextCompat.getColor(mContext, R.color.textColorOne)
                binding.orderText.setTextColor(textColorId)
            } else {
                binding.orderText.setTypeface(regularTypeface)
                backgroundId = R.drawable.background_not_selected_order
                val textColorId = ContextCompat.getColor(mContext, R.color.notSelectedOrderTextColor)
                binding.orderText.setTextColor(textColorId)
            }
            binding.orderText.setBackgroundResource(backgroundId)
        }

    }


    /**
     * Passing null empties the list, because getItemCount then returns 0.
     */
    fun updateFilterGroup(group: TotalSearchFilterData?) {
        filterGroup = group
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filterGroup?.orderFilterList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = OrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bindData()
    }
}
