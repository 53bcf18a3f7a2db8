/*
 * Shows an ad inside a list row. bindData moves the given AdView into the row's container and
 * sizes the container from dp values. destroyAd releases whichever AdView was bound last.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.common.util.ConvertUtil
import com.google.android.gms.ads.AdView
import app.binding.AdMobBinding

class AdViewHolder(
    val binding: AdMobBinding,
    val mContext: Context
) : RecyclerView.ViewHolder(binding.root) {

    private var adView: AdView? = null
    fun destroyAd() {
        adView?.destroy()
    }

    fun bindData(adView: AdView?, width: Int, height: Int) {
        this.adView = adView

        // The container is cleared first, so the child check below always sees an empty layout.
        // The condition then depends only on isLoading, and a null or still-loading ad leaves the
        // row empty.
        binding.adMobLayout.removeAllViews()
        if (adView != null) {
            if (!adView.isLoading && (binding.adMobLayout.childCount <= 0 || binding.adMobLayout.getChildAt(0) != adView)) {
                val params = binding.adMobLayout.layoutParams
                params.width = ConvertUtil.DpToPixel(mContext, width)
                params.height = ConvertUtil.DpToPixel(mContext, height)
                // An AdView can have only one parent, so it is detached from any earlier row
                // before it is added here.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                binding.adMobLayout.addView(adView)
                binding.backAdMobView.visibility = View.GONE
            }
        }
    }
}
