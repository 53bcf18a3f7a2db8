/*
 * Shows one level of a three-level district tree held in a DistrictData list, with the level fixed
 * per adapter. Level 1 lists items, level 2 lists the children of items[firstIndex], and level 3
 * lists the children of the selected second-level child. Each row is highlighted when its position
 * equals this level's selected index, and it shows a super-keyword icon when its node is flagged.
 * Clicks report the adapter's level and the row position. updateSelection changes the indices but
 * does not redraw.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressItemBinding
import com.zenrarix.android.R
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.search.DistrictData

/**
 * Every instance reads the whole tree. The three indices are adapter fields that all holders read
 * through the inner class, so changing them affects every row at the next bind.
 */
class SelectAddressAdapter(
    var items: ArrayList<DistrictData>,
    val level: Int,
    var firstIndex: Int,
    var secondIndex: Int,
    var thirdIndex: Int,
    val context: Context
) : RecyclerView.Adapter<SelectAddressAdapter.AddressViewHolder>() {
    val unselectedTextColor = ContextCompat.getColor(context, R.color.totalsearchkt_address_text_color_unselected)
    val selectedTextColor = ContextCompat.getColor(context, R.color.totalsearchkt_address_text_color_selected)

    val mediumTypeface = Typeface.createFromAsset(context.assets, "noto_sans_kr_medium.otf")
    val regularTypeface = Typeface.createFromAsset(context.assets, "noto_sans_kr_regular.otf")

    inner class AddressViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.addressLayout.setOnClickListener { onItemClick(this@AddressViewHolder, this@SelectAddressAdapter, it) }
        }

        private fun onItemClick(holder: AddressViewHolder, adapter: SelectAddressAdapter, view: View) {
            // Drops clicks while the holder is detached or waiting for a layout pass.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            // Passes the adapter's own level so one listener can serve adapters of different
            // levels.
            adapter.onAddressClickListener?.onAddressClick(view, adapter.level, holder.bindingAdapterPosition)
        }

        fun bindData() {
            // Any level other than 1 to 3 gives -1, which no row position matches, so no row is
            // highlighted.
            val currentSelectedIndex = when(level) {
                1 -> firstIndex
                2 -> secondIndex
                3 -> thirdIndex
                else -> -1
            }

            // 선택된 상위 지역이 유효할 때 해당 항목의 슈퍼 키워드 표시 여부
            val isSelectedChildEmpty = (level == 2) && (firstIndex >= 0 && firstIndex < items.size) &&
                                       (secondIndex >= 0 && secondIndex < items[firstIndex].child.size) &&
                                       items[firstIndex].child[bindingAdapterPosition].isSuperKeyword

            // Level 3 needs all three indices to be in range and then reads the grandchild flag at
            // this row. Level 2 falls back to the child flag at this row. Level 1 is always false.
            // Example: at level 3 with thirdIndex -1 no row shows the icon.
            val showSuperKeyword = if (level == 3) {
                (firstIndex >= 0 && firstIndex < items.size) &&
                        (secondIndex >= 0 && secondIndex < items[firstIndex].child.size) &&
                        (thirdIndex >= 0 && thirdIndex < items[firstIndex].child[secondIndex].child.size) &&
                        items[firstIndex].child[secondIndex].child[bindingAdapterPosition].isSuperKeyword
            } else isSelectedChildEmpty

            val addressView = binding.addressView

            // Both branches set the icon, both constraints and the start padding, so a reused
            // holder never keeps the layout of the row it showed before.
            if (showSuperKeyword) {
                binding.superKeywordImgView.visibility = View.VISIBLE

                // The existing layout params are edited in place. With the icon, the text ends at
                // the icon's start and the start padding equals the icon's width.
                val params = addressView.layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = R.id.super_keyword_img_view
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                addressView.setPadding(
                    context.resources.getDimension(R.dimen.totalsearchkt_super_keyword_width).toInt(),
                    addressView.paddingTop,
                    addressView.paddingRight,
                    addressView.paddingBottom
                )
            } else {
                binding.superKeywordImgView.visibility = View.GONE

                val params = addressView.layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = ConstraintLayout.LayoutParams.UNSET
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                addressView.setPadding(
                    context.resources.getDimension(R.dimen.totalsearchkt_normal_address_layout_padding_start).toInt(),
                    addressView.paddingTop,
                    addressView.paddingRight,
                    addressView.paddingBottom
                )
            }

            // Both branches compute the text the same way, and only the background, typeface,
            // color and arrow differ.
            if (bindingAdapterPosition == currentSelectedIndex) {
                binding.backgroundLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_search_address_area)
                addressView.text = TextUtils2.getFilterItemName(items, level, firstIndex, secondIndex, thirdIndex, bindingAdapterPosition)
                addressView.typeface = mediumTypeface
                addressView.setTextColor(selectedTextColor)

                // Arrow 처리
                binding.rightArrowView.visibility =  if (level == 3) View.GONE else {
                    // The arrow appears only on the selected row, never at level 3, never at level
                    // 2 position 0, and never next to the icon. Example: the selected level-1 row
                    // without the flag shows it.
                    if ((level == 2) && (bindingAdapterPosition == 0)) View.GONE
                    else {
                        if (showSuperKeyword) View.GONE else View.VISIBLE
                    }
                }
            } else {
                // Rows that are not selected never show the arrow.
                binding.backgroundLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_search_address_area_transparent)
                addressView.text = TextUtils2.getFilterItemName(items, level, firstIndex, secondIndex, thirdIndex, bindingAdapterPosition)
                addressView.typeface = regularTypeface
                addressView.setTextColor(unselectedTextColor)

                // Arrow 처리
                binding.rightArrowView.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        // Level 2 needs firstIndex to be a valid index into items. Level 3 also needs secondIndex
        // to be valid within that node's children.
        when (level) {
            1 -> {
                return items.size
            }
            2 -> {
                return items[firstIndex].child.size
            }
            3 -> {
                // Second-level position 0 has no third-level list, which matches bindData hiding
                // the arrow on that row.
                if (secondIndex == 0) return 0

                return items[firstIndex].child[secondIndex].child.size
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = AddressItemBinding.inflate(layoutInflater, parent, false)
        return AddressViewHolder(binding)
    }

    var onAddressClickListener: OnAddressClickListener? = null

    /**
     * A value of -1 means keep the current index, so this method cannot reset a level to -1. The
     * caller must notify the adapter for the change to show.
     */
    fun updateSelection(firstIndex: Int, secondIndex: Int, thirdIndex: Int) {
        if (firstIndex != -1) this.firstIndex = firstIndex
        if (secondIndex != -1) this.secondIndex = secondIndex
        if (thirdIndex != -1) this.thirdIndex = thirdIndex
    }

    /**
     * The listener gets the level and the position only, so it looks up the DistrictData node in
     * its own copy of the tree.
     */
    interface OnAddressClickListener {
        fun onAddressClick(view: View, level: Int, position: Int)
    }
}
