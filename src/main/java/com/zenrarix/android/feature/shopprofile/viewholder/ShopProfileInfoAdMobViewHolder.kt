/*
 * Hosts an AdView supplied from outside inside the holder's adMobLayout, and forwards pause and
 * resume calls to it. bindData stores the view first, so pauseAdView and resumeAdView act on it
 * even when it was not attached. The view is moved into the layout only when it is non-null and
 * not loading. In that case the layout is sized from the given dp values and the backAdMobView
 * placeholder is hidden.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding.AdMobBinding
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.base.BaseViewHolder
import com.google.android.gms.ads.AdView

class ShopProfileInfoAdMobViewHolder: BaseViewHolder {
    val mContext: Context
    val binding: AdMobBinding
    private var currentAdView: AdView? = null

    constructor(view: View, pContext: Context) : this(AdMobBinding.bind(view), pContext)
    constructor(binding: AdMobBinding, mContext: Context) : super(binding.root) {
        this.binding = binding
        this.mContext = mContext
    }

    /**
     * width and height are in dp and are turned into pixels with ConvertUtil before they go into
     * the layout params.
     */
    fun bindData(currentAdView: AdView?, width: Int, height: Int) {
        this.currentAdView = currentAdView
        binding.apply {
            if (currentAdView != null && !currentAdView.isLoading) {
                val lp = adMobLayout.layoutParams
                lp.width = ConvertUtil.DpToPixel(mContext, width)
                lp.height = ConvertUtil.DpToPixel(mContext, height)

                adMobLayout.removeView(currentAdView)

                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the AdView is also detached from any other holder's layout.
                if (currentAdView.parent != null) {
                    (currentAdView.parent as ViewGroup).removeView(currentAdView)
                }
                adMobLayout.addView(currentAdView)
                backAdMobView.visibility = View.GONE
            }
        }
    }

    fun pauseAdView() {
        currentAdView?.pause()
    }

    fun resumeAdView() {
        currentAdView?.resume()
    }
}
