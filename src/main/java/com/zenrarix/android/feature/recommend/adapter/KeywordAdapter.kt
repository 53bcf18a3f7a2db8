/*
 * Shows a row of keyword chips, where each Pair holds a label and a flag that marks the chip as
 * selected when it is non-zero. Both typefaces are loaded once per adapter and shared by every
 * holder. A tap on any chip calls itemClickCallback without the item or its position.
 */
package com.zenrarix.android.feature.recommend.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.base.BaseViewHolder
import app.binding.RestaurantItemCategoryKeywordBinding

class KeywordAdapter(
    private val mContext : Context,
    private val data : ArrayList<Pair<String, Int>>,
    val itemClickCallback: () -> Unit
) : RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {

    private val regularTypeface = ResourcesCompat.getFont(mContext, R.font.pretendard_regular)
    private val boldTypeface = ResourcesCompat.getFont(mContext, R.font.pretendard_bold)

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = RestaurantItemCategoryKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeywordViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class KeywordViewHolder(val binding : RestaurantItemCategoryKeywordBinding) : BaseViewHolder(binding.root) {
        init { binding.restaurantItemCategoryKeyword.setOnClickListener(::onItemClick) }

        private fun onItemClick(view : View) {
            itemClickCallback.invoke()
        }
        fun bind(item: Pair<String, Int>) {

            binding.restaurantItemCategoryKeyword.apply {
                text = item.first
                // Any non-zero second value counts as selected: ("spicy", 2) is selected and
                // ("spicy", 0) is not. Selection and typeface are both set on every bind, so a
                // reused view does not keep its old style.
                isSelected = item.second != 0
                typeface = if (isSelected == true) boldTypeface else regularTypeface
            }
        }
    }
}
