package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdMobBinding
import com.zenrarix.android.common.util.ConvertUtil
import com.google.android.gms.ads.AdView

/**
 * 통합검색 AdMob용 뷰홀더
 */
class TotalSearchKtAdViewHolder(val binding: AdMobBinding, val mContext: Context): RecyclerView.ViewHolder(binding.root) {

    /**
     * width and height are in dp and are converted to pixels for the container.
     */
    fun bindData(adView: AdView?, width: Int, height: Int) {
        with(binding) {
            // The container is emptied first, so a null adView, or one that is still loading, leaves
            // it blank.
            adMobLayout.removeAllViews()

            if (adView == null || adView.isLoading)
                return

            if (adMobLayout.childCount <= 0 || (adMobLayout.getChildAt(0) != adView)) {
                val params = adMobLayout.layoutParams
                params.width = ConvertUtil.DpToPixel(mContext, width)
                params.height = ConvertUtil.DpToPixel(mContext, height)

                // 재사용됐을 때 부모 View 제거
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                // The ad view was detached above because a View may have only one parent.
                adMobLayout.addView(adView)

                backAdMobView.visibility = View.GONE
            }
        }
    }

}
