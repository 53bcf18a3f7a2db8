/*
 * Shows a list of bucket restaurants in a RecyclerView, one BucketMapRestListViewHolder per row.
 * The adapter changes the caller's own ArrayList in place, because items is that same list and is
 * never copied. The distance-sort flag stored by update reaches each row only when the row is next
 * bound.
 */
package com.zenrarix.android.feature.bucket.rest.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketMapRestaurantItemBinding
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.map.viewholder.BucketMapRestListViewHolder

class BucketRestMapListAdpater(val items: ArrayList<BucketRestData>, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.Adapter<BucketMapRestListViewHolder>() {
    private var mDistanceSortFlag: Boolean = false

    fun addAll(pItems: ArrayList<BucketRestData>) {
        // The new rows go right after the existing ones, so the range starts at the old size: 5
        // rows plus 3 new ones notifies positions 5 to 7.
        val positionStart = items.size
        val itemCount = pItems.size
        items.addAll(pItems)
        notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun update(pItems: ArrayList<BucketRestData>, mDistanceSortFlag: Boolean) {
        // The flag is stored before notifyDataSetChanged so that every row bound again reads the
        // new value.
        this.mDistanceSortFlag = mDistanceSortFlag
        items.clear()
        items.addAll(pItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BucketMapRestListViewHolder, position: Int) {
        // The row is looked up by holder.bindingAdapterPosition and not by the position argument.
        val bucketRestData = items[holder.bindingAdapterPosition]
        holder.bindData(bucketRestData, mDistanceSortFlag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketMapRestListViewHolder {
        return BucketMapRestListViewHolder(
            BucketMapRestaurantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            mContext,
            onClickListener
        )
    }
}
