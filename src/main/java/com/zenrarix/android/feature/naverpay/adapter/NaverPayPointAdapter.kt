/*
 * Shows a list of point amounts as tappable containers, each styled by its enabled and selected
 * flags. Each bind sets the text, a touch listener that shrinks the container while it is pressed,
 * the background, and a click handler. A click on an enabled item calls selectItem with the item's
 * own position field, not its adapter index. selectItem then rewrites the list and refreshes every
 * row before the listener gets the result. The list passed to the constructor is the one held, so
 * selectItem and replaceItems change the caller's list in place.
 */
package com.zenrarix.android.feature.naverpay.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PointBinding
import com.zenrarix.android.R
import model.PointItem

class NaverPayPointAdapter(
    private var items: MutableList<PointItem>,
    private val listener: PointClickListener
) : RecyclerView.Adapter<NaverPayPointAdapter.PointViewHolder>() {

    /**
     * The position argument is what selectItem returned: the item's position field when it became
     * selected, or 0 when it was cleared.
     */
    interface PointClickListener {
        fun onPointClick(item: PointItem, position: Int)
    }

    inner class PointViewHolder(val binding: PointBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both listeners are set again on every bind, so each one captures the item that is bound
         * now and never one from an earlier use of this holder.
         */
        fun bind(item: PointItem) = with(binding) {
            // 1) 텍스트
            tvPointAmount.text = item.text

            // 2) TouchListener (눌림 스케일 효과)
            llPointContainer.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    // Only these actions change the scale; ACTION_MOVE and other actions leave it
                    // as it is, so the container stays shrunk until an up or cancel arrives.
                    MotionEvent.ACTION_DOWN -> setPressedScale(view, pressed = true)
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> setPressedScale(view, pressed = false)
                }
                false // touch 이벤트를 소비하지 않고 onClick까지 연결
            }

            // 3) 배경 및 상태 반영
            llPointContainer.isEnabled = item.enabled
            llPointContainer.isSelected = item.selected
            // The disabled check comes first, so an item that is both disabled and selected still
            // gets the disabled background.
            llPointContainer.background = when {
                !item.enabled     -> ContextCompat.getDrawable(llPointContainer.context, R.drawable.mars_point_background_disabled_revision)
                item.selected     -> ContextCompat.getDrawable(llPointContainer.context, R.drawable.mars_point_background_selector_revision)
                else              -> ContextCompat.getDrawable(llPointContainer.context, R.drawable.mars_point_background_revision)
            }

            // 4) 클릭 이벤트
            llPointContainer.setOnClickListener {
                // The captured item becomes stale once selectItem replaces the entries with
                // copies, but notifyDataSetChanged rebinds every row with the new copies.
                if (item.enabled) {
                    // 어댑터 내부에서 선택 상태 토글 처리
                    val newSelected = selectItem(item.position)
                    // 콜백으로도 전달
                    listener.onPointClick(item, newSelected)
                }
            }

            // 5) 텍스트 뷰 상태
            tvPointAmount.isEnabled  = item.enabled
            tvPointAmount.isSelected = item.selected
        }

        /**
         * 누르는 동안 0.9배 스케일 (pressed=true)
         * 뗐을 때 1.0배로 복귀 (pressed=false)
         */
        private fun setPressedScale(view: View, pressed: Boolean) {
            // The container from the binding is scaled rather than the view argument; these are
            // the same view, because the touch listener is only set on llPointContainer.
            val b = binding.llPointContainer
            if (pressed) {
                // 눌렀을 때 살짝 축소
                b.scaleX = 0.9f
                b.scaleY = 0.9f
            } else {
                // 뗄 때 원래 크기
                b.scaleX = 1.0f
                b.scaleY = 1.0f
            }
        }
    }

    /**
     * position에 해당하는 아이템의 선택 상태를 토글하고,
     * 선택된 경우 해당 포지션을 반환, 선택 해제 시에는 0을 반환
     */
    fun selectItem(position: Int): Int {
        // Each entry is replaced by a copy: a matching item flips its selection and all others are
        // cleared. For positions 1, 2, 3 with none selected, selectItem(2) selects item 2 and
        // returns 2, and a second call clears all items and returns 0. If nothing matches,
        // everything is cleared and 0 is returned. An item whose position is 0 returns 0 whether
        // it was selected or cleared.
        var selectedPos = 0
        items.forEachIndexed { idx, it ->
            items[idx] = when {
                it.position == position && !it.selected -> {
                    selectedPos = position
                    it.copy(selected = true)
                }
                it.position == position && it.selected -> it.copy(selected = false)
                else -> it.copy(selected = false)
            }
        }
        // A full refresh is needed because any row may have lost its selection.
        notifyDataSetChanged()
        return selectedPos
    }

    /** 아이템 전체 교체 함수 */
    fun replaceItems(newItems: List<PointItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding = PointBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
