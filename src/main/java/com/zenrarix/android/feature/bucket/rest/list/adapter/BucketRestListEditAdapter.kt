/*
 * Edit-mode list adapter that binds BucketRestData rows through BucketRestListEditViewHolder and
 * passes it the touch-helper listener so rows can be dragged and selected. When the list is first
 * shown, visible rows animate in. The info layout slides from 0 to 100px right while its right
 * padding grows from 0 to 200, and the tab image slides in from one width to the right.
 * onBindViewHolder turns isFirst off once binding moves past or above the visible window, and
 * selectItems also turns it off; after that, rows jump straight to the end state of 100px offset
 * and 200 padding. moveItems swaps entries to reorder them, and update replaces the whole list.
 */
package com.zenrarix.android.feature.bucket.rest.list.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRestListEditItemBinding
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.list.listener.BucketRestItemTouchHelperListener
import com.zenrarix.android.feature.bucket.rest.list.viewholder.BucketRestListEditViewHolder
import java.util.Collections

/**
 * items is the caller's ArrayList; update, moveItems and selectItems change it in place.
 */
class BucketRestListEditAdapter(
    private val items : ArrayList<BucketRestData>,
    private val mContext: Context,
    private  val onClickListener: View.OnClickListener,
    private val itemTouchHelperListener : BucketRestItemTouchHelperListener
) : RecyclerView.Adapter<BucketRestListEditViewHolder>() {

    private var listener: OnItemClickListener? = null

    /**
     * Passed to each holder's bindData; only update changes this flag and tabVisible.
     */
    private var distanceSortFlag = false
    private var tabVisible = true
    var isMove = false
    /**
     * The caller sets firstVisibleItem and lastVisibleItem to the visible window; count tallies
     * how many binds have run the entry animation.
     */
    var firstVisibleItem = 0
    var lastVisibleItem = 0
    var count = 0
    /**
     * Starts true, so the first binds animate without a call to setIsFirst.
     */
    var isFirst = true

    /**
     * No bounds check; a bad position throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int) : BucketRestData {
        return items[position]
    }

    override fun getItemCount() = items.size

    fun setIsFirst(first : Boolean){
        this.isFirst = first
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketRestListEditViewHolder {

        val binding = BucketRestListEditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // setOnItemClickListener must have been given a non-null listener before this runs,
        // because of the !!.
        var viewHolder = BucketRestListEditViewHolder(
            binding,
            mContext,
            onClickListener,
            itemTouchHelperListener,
            listener!!
        )

        binding.root.post{
            ULog.e("EDIT_ADAPTER", "binding_post_lastVisibleItem = $lastVisibleItem")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: BucketRestListEditViewHolder, position: Int) {

        val item = items[position]

        // 첫 화면 표시 이후 isFirst 처리
        if (lastVisibleItem != -1 && position > lastVisibleItem && count >= lastVisibleItem - firstVisibleItem) {
            // With first 2 and last 7, the flag clears when position 8 or later binds after at
            // least 5 animated rows; a lastVisibleItem of -1 turns this check off.
            isFirst = false
        }

        // 스크롤 시 isFirst 비활성화
        if (position < firstVisibleItem) {
            // A bind above the window means the list has been scrolled up, so the animation stops.
            isFirst = false
        }

        with(holder.binding) {
            if (isFirst) {

                // 왼쪽에서 오른쪽으로 슬라이드 애니메이션
                restInfoLayout.also { layout ->
                    count++
                    layout.slideLeftToRight()
                    // Padding only grows from 0; a recycled row that already has 200 keeps it and
                    // does not animate it again.
                    val currentPadding = layout.paddingRight

                    // 패딩 애니메이션
                    if (currentPadding == 0) {
                        ValueAnimator.ofInt(currentPadding, currentPadding + 200).apply {
                            addUpdateListener { animator ->
                                val newPadding = animator.animatedValue as Int
                                layout.setPadding(
                                    layout.paddingLeft,
                                    layout.paddingTop,
                                    newPadding,
                                    layout.paddingBottom
                                )
                            }
                            duration = 300
                            start()
                        }
                    }
                }

                // The tab image slides in from one full width to the right back to 0, and it is
                // made visible right away while the posted slide waits.
                tabImage.also { layout ->
                    // 오른쪽에서 왼쪽으로 슬라이드 애니메이션
                    layout.slideRightToLeft()
                    tabImage.visibility = View.VISIBLE
                }

            } else {
                // 패딩 유지
                if (restInfoLayout.paddingRight != 200) {
                    ULog.e("EDIT_ADAPTER", "isFirst_false = $isFirst")
                    restInfoLayout.apply {
                        // These are the same end values the animated branch reaches, so rows look
                        // the same whether or not they animated; rows with right padding already
                        // at 200 are left alone.
                        setPadding(paddingLeft, paddingTop, 200, paddingBottom)
                        translationX = 100f
                    }
                    tabImage.apply {
                        translationX = 0f
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        holder.bindData(item, distanceSortFlag, tabVisible)
    }


    /**
     * notifyDataSetChanged rebinds every row, so the new sort and tab flags reach all of them.
     */
    fun update(pItems : List<BucketRestData>, distanceSortFlag: Boolean, tabVisible: Boolean) {
        this.distanceSortFlag = distanceSortFlag
        this.tabVisible = tabVisible
        items.clear()
        items.addAll(pItems)
        notifyDataSetChanged()
    }

    /**
     * Collections.swap exchanges the two entries and throws if either index is out of range;
     * notifyItemMoved then animates the row to its new place.
     */
    fun moveItems(fromPosition : Int, toPosition: Int){
        isMove = true

        ULog.e("BucketRestListEditAdpater" , "items: $items")
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Turning isFirst off first makes the rebind of this row jump to the end layout instead of
     * playing the slide again.
     */
    fun selectItems(position : Int, check : Boolean){
        isFirst = false

        val item = items[position]
        item.isSelected = check
        notifyItemChanged(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Posted so it runs after the current bind; the view jumps to 0 and eases to 100px over 300
     * ms.
     */
    fun View.slideLeftToRight() {
        post{
            val width = measuredWidth
            translationX = 0F
            animate().setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationX(100f)
                .start()
        }
    }

    /**
     * Starts the view one measured width to its right, which is only known after layout, hence the
     * post.
     */
    fun View.slideRightToLeft(){
        post {
            translationX = measuredWidth.toFloat()
            animate().setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationX(0f)
                .start()
        }
    }
}
