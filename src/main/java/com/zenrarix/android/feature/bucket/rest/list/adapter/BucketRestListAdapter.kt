/*
 * Feeds a RecyclerView with BucketRestData rows and binds each one through
 * BucketRestListViewHolder using the current distance-sort flag. While isFirst is set, each bound
 * row starts shifted 100px right with 200px of right padding, then animates back to its resting
 * place over 300 ms. The flag clears when the row at lastVisibleItem - 1 is bound, so only the
 * rows of the first screen animate. update replaces the whole list in place, while removeAt and
 * updateItem act on one position and ignore positions out of range.
 */
package com.zenrarix.android.feature.bucket.rest.list.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.list.viewholder.BucketRestListViewHolder
import app.binding.BucketRestListItemBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter keeps the caller's ArrayList and changes it in place, so removeAt and update also
 * change the caller's list.
 */
class BucketRestListAdapter(private val items : ArrayList<BucketRestData>,
                                 private val mContext: Context,
                                 private  val onClickListener: View.OnClickListener) :
    RecyclerView.Adapter<BucketRestListViewHolder>() {

    private  var listener: OnItemClickListener? = null

    /**
     * Passed to every holder's bindData; only update changes it, and update then rebinds every
     * row.
     */
    private var mDistanceSortFlag = false
    var isFirst = false
    /**
     * Index just past the last row to animate; with lastVisibleItem 5, binding position 4 ends the
     * entry animation, and if it stays 0 no position matches, so every bind keeps animating.
     */
    var lastVisibleItem = 0

    /**
     * The bounds check makes a stale position a no-op instead of an IndexOutOfBoundsException.
     */
    fun removeAt(position: Int) {
        if(position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketRestListViewHolder {
        val binding = BucketRestListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A non-null listener must be set through setOnItemClickListener before the first row is
        // created, because it is passed with !!.
        return BucketRestListViewHolder(binding, mContext, onClickListener, listener!!)
    }

    fun setIsFirst(first : Boolean){
        this.isFirst = first
    }

    override fun onBindViewHolder(holder: BucketRestListViewHolder, position: Int) {
        val item = items[position]
        ULog.e(TAG, "isFrist: $isFirst  lastVisibleItem: $lastVisibleItem position: $position")

        if(isFirst) {
            holder.binding.itemLayout.also {
                // This is the start state; the slide eases translationX from 100 to 0 while the
                // animator below shrinks right padding from 200 to 0, both over 300 ms.
                it.translationX = 100f
                it.setPadding(it.paddingLeft, it.paddingTop, 200, it.paddingBottom)

                it.slideRightToLeft()

                // 애니메이션 적용
                ValueAnimator.ofInt(it.paddingRight, 0).apply {
                    addUpdateListener { animator ->
                        val paddingValue = animator.animatedValue as Int
                        it.setPadding(it.paddingLeft, it.paddingTop, paddingValue, it.paddingBottom)
                    }
                    duration = 300
                    start()
                }

                // 마지막 아이템에 도달할 때만 isFirst를 false 처리
                if (position == lastVisibleItem - 1) {
                    // For example, with lastVisibleItem 6 the flag clears when position 5 binds,
                    // and later binds take the reset branch.
                    isFirst = false
                }
            }
        } else{
            // A recycled holder may keep an offset from an earlier animated bind, so it is put
            // back to 0 here.
            holder.binding.itemLayout.translationX = 0f
        }

        holder.bindData(item, mDistanceSortFlag)
    }


    /**
     * notifyDataSetChanged rebinds every row, so a new sort flag reaches rows that are already on
     * screen.
     */
    fun update(pItems : ArrayList<BucketRestData>, mDistanceSortFlag: Boolean) {
        this.mDistanceSortFlag = mDistanceSortFlag
        items.clear()

        items.addAll(pItems)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int) {
        if(position in items.indices) {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = items.size

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, value: String)
    }

    companion object {
        private const val TAG = "BucketRestListAdapter"
    }

    /**
     * post delays the animation until the view's queued work runs, which is after the current bind
     * pass, so it starts from the 100px offset set above.
     */
    fun View.slideRightToLeft() {
        post {
            animate()
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationX(0f) // 화면 내부로 들어오도록
                .start()
        }
    }
}
