/*
 * Draws a row of tab buttons for the ShopProfileSimilar groups and reports taps by position
 * through OnTabItemClickListener. The number of tabs and their titles come from the first group's
 * options. Whether a tab is drawn as selected is read from the group at the same index.
 */
package com.zenrarix.android.feature.shopprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.ShopProfileSimilarItemBinding

class ShopProfileSimilarTabAdapter(
    var data : ArrayList<ShopProfileSimilar>,
    var listener: OnTabItemClickListener?,
    val mContext : Context
) : RecyclerView.Adapter<ShopProfileSimilarTabAdapter.ViewHolder>() {

    /**
     * Receives the tapped tab's adapter position. The listener is nullable, and taps do nothing
     * while it is null.
     */
    interface OnTabItemClickListener {
        fun onTabItemClicked(pPosition : Int)
    }

    override fun getItemCount(): Int {
        // Empty data gives no tabs. Otherwise the count is options.size of the first group, not
        // data.size.
        return if (data.isNullOrEmpty()) {
            0
        } else {
            data[0].options.size
        }
    }

    /**
     * Replaces the listener as well as the data, so callers pass it again with each update.
     */
    fun update(pData: ArrayList<ShopProfileSimilar>, pListener: OnTabItemClickListener) {
        data = pData
        listener = pListener
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ShopProfileSimilarItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ShopProfileSimilarItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvItemShopprofileSimilarText.setOnClickListener {
                listener?.onTabItemClicked(bindingAdapterPosition)
            }
        }

        fun bindData() {
            // Reads the holder's own bindingAdapterPosition rather than the position passed to
            // onBindViewHolder.
            val ss = bindingAdapterPosition
            binding.tvItemShopprofileSimilarText.text = data[0].options[ss].title

            // Tab ss is highlighted only when a group exists at index ss and its selectedTabPos
            // equals ss. For example, with 3 options but only 2 groups, the third tab is always
            // drawn normal. Both branches set the background, color and typeface, so a recycled
            // view does not keep the other style.
            if(data.size <= ss || data[ss].selectedTabPos != ss) {
                binding.tvItemShopprofileSimilarText.setBackgroundResource(R.drawable.background_tab_normal)
                binding.tvItemShopprofileSimilarText.setTextColor(ContextCompat.getColor(mContext, R.color.shopTapRed))
                binding.tvItemShopprofileSimilarText.typeface = TextUtils2.getRegularTypeface()
            } else {
                binding.tvItemShopprofileSimilarText.setBackgroundResource(R.drawable.background_tab_red)
                binding.tvItemShopprofileSimilarText.setTextColor(ContextCompat.getColor(mContext, R.color.reviewText3))
                binding.tvItemShopprofileSimilarText.typeface = TextUtils2.getMediumTypeface()
            }

        }
    }
}
