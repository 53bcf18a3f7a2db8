/*
 * Shows a list of sort orders as text rows and styles the row whose query equals
 * selectedOrder.query with the medium typeface, the selected background and the selected color.
 * Every other row gets the regular style. A click goes from the row's holder to
 * onOrderClickListener with the clicked BaseData. update swaps the whole list and redraws every
 * row.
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
import com.zenrarix.android.R
import app.search.BaseData

/**
 * Lists sort orders and highlights the one whose queryName equals selectedOrder.query. Clicks
 * are reported through onOrderClickListener.
 */
class OrderListAdapter(
    var items: ArrayList<BaseData>,
    var selectedOrder: BaseData,
    val mContext: Context
) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {
    /**
     * Both colors are resolved once when the adapter is built, and all holders share them.
     */
    val unselectedTextColor = ContextCompat.getColor(mContext, R.color.totalsearchkt_order_text_color_unselected)
    val selectedTextColor = ContextCompat.getColor(mContext, R.color.totalsearchkt_order_text_color_selected)

    /**
     * Fonts are loaded from assets once for each adapter instance, so binding a row only assigns a
     * typeface and never reloads it.
     */
    val mediumTypeface = Typeface.createFromAsset(mContext.assets, "noto_sans_kr_medium.otf")
    val regularTypeface = Typeface.createFromAsset(mContext.assets, "noto_sans_kr_regular.otf")
    inner class OrderViewHolder(val binding: OrderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder and reads the position at click time, so it
            // stays correct after rows move.
            binding.orderText.setOnClickListener { onItemClick(this@OrderListAdapter, this@OrderViewHolder, it) }
        }

        private fun onItemClick(adapter: OrderListAdapter, holder: OrderViewHolder, view: View) {
            // Skips clicks while the holder has no position (-1) or points past the list, for
            // example position 3 after update left only 3 items.
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition > adapter.items.size - 1) {
                return
            }

            adapter.onOrderClickListener?.onOrderClick(view, adapter.items[holder.bindingAdapterPosition])
        }

        fun bindData() {
            val order = items[bindingAdapterPosition]

            // Marks the holder as not recyclable, so RecyclerView drops it when it scrolls off
            // instead of pooling it.
            this.setIsRecyclable(false)
            binding.orderText.text = order.display

            // Selection is matched by query value, so pointing selectedOrder at a new order only
            // shows after the rows are bound again.
            if (order.query == selectedOrder.query) {
                binding.orderText.typeface = mediumTypeface
                binding.orderText.setBackgroundResource(R.drawable.shape_order)
                binding.orderText.setTextColor(selectedTextColor)
            } else {
                binding.orderText.typeface = regularTypeface
                binding.orderText.setBackgroundResource(R.drawable.shape_order_unselected)
                binding.orderText.setTextColor(unselectedTextColor)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = OrderBinding.inflate(layoutInflater, parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * Stores the caller's list itself, not a copy, and leaves selectedOrder unchanged.
     */
    fun update(pItems: ArrayList<BaseData>) {
        items = pItems
        notifyDataSetChanged()
    }

    /**
     * While this is null, clicks on rows are ignored.
     */
    var onOrderClickListener: OnOrderClickListener? = null

    interface OnOrderClickListener {
        fun onOrderClick(view: View, order: BaseData)
    }
}
