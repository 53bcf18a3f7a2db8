/*
 * Backs the RecyclerView of the folder edit screen with the caller's own list, not a copy, so drag
 * reordering in moveItem and refills in update change what the caller holds as well. Every view
 * holder shares the one click listener, and each row is bound together with a flag computed from
 * the pin count.
 */
package com.zenrarix.android.feature.bucket.folder.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketFolderItemBinding3
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.folder.list.viewholder.BucketFolderListEditViewHolder

class BucketFolderListEditAdapter(private val items: ArrayList<BucketFolderData>, private val mContext: Context, private val onClickListener: View.OnClickListener)
    : RecyclerView.Adapter<BucketFolderListEditViewHolder>(){

    companion object {
        private const val TAG = "BucketFolderListEditAdapter"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Does nothing when either index is out of range. With [A, B, C], moving 0 to 2 removes A to
     * leave [B, C], then inserts it at 2 to give [B, C, A].
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || fromPosition >= this.items.size
            || toPosition < 0 || toPosition >= this.items.size) {
            return
        }
        if (fromPosition == toPosition) {
            notifyItemChanged(fromPosition)
            return
        }
        val data = this.items[fromPosition]
        this.items.removeAt(fromPosition)
        this.items.add(toPosition, data)
        notifyItemMoved(fromPosition, toPosition)
    }

    private var pinVisible: Boolean = true
    fun update(pItems: List<BucketFolderData>, pinCount: Int) {
        // With a pinCount of 0 or 1, every row is bound with true; at 2 or more, only rows whose
        // pinFlag is above zero are (see onBindViewHolder).
        pinVisible = pinCount < 2
        items.clear()
        items.addAll(pItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BucketFolderListEditViewHolder, position: Int) {
        val data = items[position]
        holder.bindData(data, pinVisible || data.pinFlag > 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketFolderListEditViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        return BucketFolderListEditViewHolder(
            BucketFolderItemBinding3.inflate(
                LayoutInflater.from(parent.context)
                , parent, false)
            , mContext, onClickListener)
    }
}
