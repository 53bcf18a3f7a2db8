/*
 * View holder for one curation row: a rank label, a title, and a horizontal list of restaurants.
 * It builds one adapter with empty lists when constructed, and each bindItem fills that same
 * adapter again through updateItems. A touch listener on the root switches the background while
 * the row is pressed, and a click reports the row's position and topic order to the listener
 * passed in.
 */
package app.recommend.holder

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.CurationRankingBinding
import com.zenrarix.android.R
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.recommend.adapter.RecommendRestaurantAdapter
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import dialog.SnapScrollHelper
import recommend.data.RecommendCurationData
import recommend.data.RecommendRestaurantData

class CurationItemHolder(
    val binding: CurationRankingBinding, val mContext: Context,
    val curationItemClickListener: RecommendEventListener
) : BaseViewHolder(binding.root) {
    /**
     * Built once per holder and shared across binds; only its contents change in bindItem.
     */
    val adapter: RecommendRestaurantAdapter
    val layoutHelper: SnapScrollHelper

    init {
        val itemList = ArrayList<RecommendRestaurantData>()
        val hashTagList = ArrayList<String>()
        adapter = RecommendRestaurantAdapter(itemList, -1, hashTagList, mContext, curationItemClickListener)
        layoutHelper = SnapScrollHelper(LinearSnapHelper(), null, notifyOnDrag = false)

        // 为 binding.root 设置触摸监听器
        binding.root.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    setHighlight(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    setHighlight(false)
                }
            }
            false
        }

        binding.curationRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // Inside apply, a bare adapter means the RecyclerView's own property, so the holder's
            // field needs the qualified this.
            adapter = this@CurationItemHolder.adapter
            // With no item animator, replacing the list in updateItems redraws without change
            // animations.
            itemAnimator = null

            addOnItemTouchListener(
                CustomItemTouchListener(
                    this, mContext
                )
            )
        }
    }

    private fun setHighlight(isPressed: Boolean) {
        // 使用整个根视图作为背景更改对象
        if (isPressed) {
            binding.root.setBackgroundResource(R.drawable.selected_view_background)
        } else {
            binding.root.setBackgroundResource(R.drawable.curation_background)
        }
    }

    /**
     * The position is read once at bind time, and the click lambda reports this captured value,
     * not the position at the time of the click.
     */
    fun bindItem(pData: RecommendCurationData) {
        val position = bindingAdapterPosition

        // Rank 0 hides the label; any other value shows, for example, 3 as "3.".
        if (pData.rank != 0) {
            binding.countView.visibility = View.VISIBLE
            binding.countView.text = "${pData.rank}."
        } else {
            binding.countView.visibility = View.GONE
        }

        binding.root.setOnClickListener { view ->
            curationItemClickListener.onPageChanged(position, pData.topicOrder)
        }

        binding.titleView.text = pData.title

        // The curation title is passed as the only entry of the hash tag list.
        adapter.updateItems(pData.restList, pData.topicOrder, arrayListOf(pData.title))
    }
}
