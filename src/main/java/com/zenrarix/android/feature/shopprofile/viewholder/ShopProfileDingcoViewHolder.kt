/*
 * Binds a ShopProfileDingco item by showing its title and tagging the clickable root with the data
 * and adapter position for the shared click listener. It also adjusts the author and image top
 * padding once the title has been laid out. A one-line title gets fixed 4dp and 1dp top padding
 * with zero side and bottom padding. A multi-line title restores the top paddings captured when
 * the holder was created.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import com.zenrarix.android.R
import app.binding.ShopProfileDingcoBinding
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.shopprofile.data.ShopProfileDingco

/**
 * Description : 딩코
 */
class ShopProfileDingcoViewHolder(val binding: ShopProfileDingcoBinding, val mContext : Context,
                                  val onClickListener: View.OnClickListener) : BaseViewHolder(binding.root){
    constructor(view: View, pContext: Context, pOnClickListener: View.OnClickListener):
            this(ShopProfileDingcoBinding.bind(view), pContext, pOnClickListener)

    /**
     * Captured at construction, before any bind changes them, so the multi-line branch can restore
     * the layout values on a recycled holder that was given one-line padding.
     */
    private val authorTopPadding = binding.author.paddingTop
    private val imageTopPadding = binding.image.paddingTop

    init {
        binding.shopProfileDingco.setOnClickListener(onClickListener)
    }

    fun bindData(pRestName : String, pData : ShopProfileDingco) {
        // Read once at bind time, so the tagged position can differ from the current one if items
        // move without a rebind.
        val adapterPos = bindingAdapterPosition
        binding.title.text = pData.title

        binding.title.viewTreeObserver.addOnGlobalLayoutListener( object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removed first so each registration runs once; every bindData call adds a new
                    // listener.
                    binding.title.viewTreeObserver.removeOnGlobalLayoutListener( this )
                    if(binding.title.lineCount == 1){
                        binding.author.setPadding( 0, CommonUtils.dpToPx(mContext, 4), 0, 0)
                        binding.image.setPadding( 0, CommonUtils.dpToPx(mContext, 1 ), 0, 0)
                    } else {
                        binding.author.setPadding( binding.author.paddingLeft, authorTopPadding, binding.author.paddingRight, binding.author.paddingBottom)
                        binding.image.setPadding( binding.image.paddingLeft, imageTopPadding, binding.image.paddingRight, binding.image.paddingBottom)
                    }
                }


        })
        binding.shopProfileDingco.setTag(R.id.tag_infoviewholder, pData)
        binding.shopProfileDingco.setTag(R.id.tag_infoviewholderadapterpos, adapterPos)
    }
}
