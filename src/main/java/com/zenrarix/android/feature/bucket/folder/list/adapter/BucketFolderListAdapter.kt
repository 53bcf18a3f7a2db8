/*
 * Shows the bucket folder list, optionally headed by a built-in row with id "all" that carries the
 * total count. update rebuilds the list and decides pin visibility, onBindViewHolder highlights
 * the row whose vBfId equals selectedVbfid, and moveItem reorders rows during a drag while keeping
 * the first row fixed.
 */
package com.zenrarix.android.feature.bucket.folder.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.folder.list.viewholder.BucketFolderListViewHolder
import app.binding.BucketFolderItemBinding2

class BucketFolderListAdapter(
    private val items: ArrayList<BucketFolderData>,
    private val mContext: Context,
    private val onClickListener: View.OnClickListener
): RecyclerView.Adapter<BucketFolderListViewHolder>() {

    private var pinVisible: Boolean = true
    /**
     * Copied into the "all" row only when update runs, so it must be set before update is called.
     */
    var totalRestCnt = 0
    /**
     * Starts as "all", so the built-in row is highlighted first; changing it does not rebind
     * anything, so a notify call must follow.
     */
    var selectedVbfid: String? = "all"

    fun update(pList: List<BucketFolderData>, pinFlagCount:Int, isAllFolder: Boolean = true){
        // Pins show on every row while fewer than two folders are pinned; e.g. with pinFlagCount
        // 2, only rows whose pinFlag is above 0 still show theirs.
        pinVisible = pinFlagCount < 2
        items.clear()
        if(isAllFolder){
            items.add(
                BucketFolderData(
                    type = BucketFolderType.CUSTOM,
                    vBfId = "all",
                    name = "내가 저장한 맛집",
                    colorIdx = 0,
                    restCnt = totalRestCnt,
                    pinFlag = 0,
                    isSelected = false,
                    memo = "",
                    formattedEnterDate = ""
                )
            )
        }
        items.addAll(pList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: BucketFolderListViewHolder, position: Int) {
        val data = items[position]
        holder.bindData(data, data.pinFlag > 0 || pinVisible, data.vBfId == selectedVbfid)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketFolderListViewHolder {
        val binding = BucketFolderItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return BucketFolderListViewHolder(binding, mContext, onClickListener)
    }

    fun moveItem(fromPosition: Int, toPosition: Int){
        if( fromPosition == 0 || toPosition == 0 ) return // 맨위 '내가 저장한 맛집' 이동 금지한다.
        // Out-of-range positions are ignored without notice. The check above tests the index, so
        // when isAllFolder was false the first real folder also stays fixed.
        if( fromPosition < 0 || fromPosition >= items.size || toPosition < 0 || toPosition >= items.size ) return

        if( fromPosition == toPosition ){
            notifyItemChanged(fromPosition)
            return
        }
        // Removing and then inserting shifts the rows in between; e.g. moving 3 to 1 turns [A, B,
        // C, D] into [A, D, B, C].
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    }



    companion object{
        private const val TAG = "BucketFolderListAdapter"
    }
}
