/*
 * Binds a review row that, when tapped, gives the whole ShopProfileInfoReviewData to a shared
 * click listener. The listener is attached once in the constructor. bindData stores the current
 * item as a tag on banReviewLayout, so the listener can read it back from the clicked view.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.view.View
import app.binding.ShopBanReviewBinding
import com.zenrarix.android.R
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData

class ShopProfileInfoBanReviewViewHolder: BaseViewHolder {
    val binding: ShopBanReviewBinding
    val mContext: Context
    val onClickListener: View.OnClickListener

    constructor(v: View, pContext: Context, pOnClickListener: View.OnClickListener) : this(ShopBanReviewBinding.bind(v), pContext, pOnClickListener)
    constructor(binding: ShopBanReviewBinding, mContext: Context, onClickListener: View.OnClickListener) : super(binding.root) {
        this.binding = binding
        this.mContext = mContext
        this.onClickListener = onClickListener
        binding.banReviewLayout.setOnClickListener(onClickListener)
    }

    fun bindData(pData: ShopProfileInfoReviewData) {
        val pos = bindingAdapterPosition
        val userInfoData = pData.userInfoData
        val reviewInfoData = pData.reviewInfoData

        // The tag is overwritten on every bind, so a recycled holder always carries the item it
        // was last bound to.
        binding.banReviewLayout.setTag(R.id.tag_shop_profile_review_ban_data_key, pData)
    }
}
