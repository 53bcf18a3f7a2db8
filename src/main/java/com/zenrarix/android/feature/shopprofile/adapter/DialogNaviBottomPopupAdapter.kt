/*
 * Lists navigation app choices in a popup, where each item is an Int code (0, 1 or 2) that picks
 * the icon, the label and, for code 1, a background behind the icon. Every code inflates the same
 * layout. A tap reports the tapped item's code to the listener given at construction.
 */
package com.zenrarix.android.feature.shopprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogNaviBottomPopupBinding
import com.zenrarix.android.R

class DialogNaviBottomPopupAdapter(
    val items: ArrayList<Int>,
    val listener: OnNaviLayoutClickListener,
    val mContext: Context,
) :
    RecyclerView.Adapter<DialogNaviBottomPopupAdapter.ViewHolder>() {

    interface OnNaviLayoutClickListener {
        fun onNaviLayoutClicked(type: Int)
    }

    companion object {
        /**
         * Holds 0, 1 and 2 in that order; because the const values are inlined at compile time,
         * declaring them below does not leave this list holding unset values.
         */
        val VIEWTYPE_LIST: List<Int> = listOf(
            VIEWTYPE_KAKAO_MAP,
            VIEWTYPE_T_MAP,
            VIEWTYPE_NAVER_MAP
        )
        const val VIEWTYPE_KAKAO_MAP = 0
        const val VIEWTYPE_T_MAP = 1
        const val VIEWTYPE_NAVER_MAP = 2
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's code doubles as its view type, but onCreateViewHolder ignores it and inflates the
     * same binding for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DialogNaviBottomPopupBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: DialogNaviBottomPopupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so it reads the holder's position at click time
            // rather than a position captured at bind time.
            binding.container.setOnClickListener { handleItemClick(this) }
        }

        private fun handleItemClick(holder: ViewHolder) {
            val sizeFromHolder = items.size
            val position = holder.bindingAdapterPosition
            // bindingAdapterPosition is -1 while the holder is detached or an update is pending,
            // so this range check drops such clicks instead of indexing out of bounds.
            if (position >= 0 && position < sizeFromHolder) {
                listener.onNaviLayoutClicked(items[holder.bindingAdapterPosition])
            }
        }

        fun bindData() {
            // Reads the position from the holder, because onBindViewHolder passes no item to this
            // method.
            val itemType = items[bindingAdapterPosition]

            val item_icon: Int
            val item_label: Int
            var item_background = false

            when (itemType) {
                VIEWTYPE_KAKAO_MAP -> {
                    item_icon = R.drawable.img_kikaonavi_symbol
                    item_label = R.string.label_kakaomap
                }
                VIEWTYPE_T_MAP -> {
                    item_icon = R.drawable.img_tmap_logo
                    item_label = R.string.label_tmap
                    item_background = true
                }
                VIEWTYPE_NAVER_MAP -> {
                    item_icon = R.drawable.img_navermap_symbol
                    item_label = R.string.label_navermap
                }

                else -> {
                    // -1 marks an unknown code, so the checks below skip setting the icon and the
                    // label.
                    item_icon = -1
                    item_label = -1
                }
            }
            if (item_icon != -1) {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        item_icon
                    )
                )
            }
            if (item_label != -1) {
                binding.label.setText(item_label)
            }
            // Only code 1 (T map) sets this, adding the rounded background behind its icon.
            if (item_background) {
                binding.icon.setBackgroundResource(R.drawable.rnd_navi_dialog)
            }
        }
    }
}
