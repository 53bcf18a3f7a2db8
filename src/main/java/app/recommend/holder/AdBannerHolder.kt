/*
 * View holder for a banner ad row. The adapter hands it an AdView, and bindData moves that view
 * into this row's container, sizes the container in dp, and hides the placeholder. The first bind
 * also asks the owner, through loadBannerAds, to load ads. release, pause and resume pass the
 * lifecycle on to the AdView it holds.
 */
package app.recommend.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding.AdMobBinding
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.base.BaseViewHolder
import com.google.android.gms.ads.AdView

/**
 * 广告条
 */
class AdBannerHolder(
    val binding: AdMobBinding, val mContext: Context,
    var loadBannerAds: () -> Unit
) : BaseViewHolder(binding.root) {
    /**
     * Set on the first bind and cleared only by clearAd, so loadBannerAds runs once per holder
     * until release.
     */
    private var adLoaded = false
    private var adView: AdView? = null


    /**
     * Empties the layout, destroys the ad and drops the reference. The next bind then loads ads
     * again.
     */
    private fun clearAd() {
        binding.adMobLayout.removeAllViews()
        adView?.destroy()
        adView = null
        adLoaded = false
    }

    /**
     * The ad is attached only when it is non-null and not loading. If it is already the
     * container's first child, the early return also skips the loadBannerAds step below.
     */
    fun bindData(ad: AdView?, width: Int, height: Int) {
        adView = ad
        if (adView != null && !adView!!.isLoading) {
            if (binding.adMobLayout.childCount > 0 && binding.adMobLayout.getChildAt(0) == adView) {
                return
            }
            val layoutParams: ViewGroup.LayoutParams = binding.adMobLayout.layoutParams
            layoutParams.width = ConvertUtil.DpToPixel(mContext, width)
            layoutParams.height = ConvertUtil.DpToPixel(mContext, height)
            if (binding.adMobLayout.childCount > 0) {
                binding.adMobLayout.removeAllViews()
            }

            // A view can have only one parent, and addView throws if the AdView still belongs to
            // another row, so it is detached first.
            val parentView = adView?.parent
            if (parentView != null) {
                (parentView as ViewGroup).removeView(adView)
            }
            adView?.let { binding.adMobLayout.addView(it) }
            binding.backAdMobView.visibility = View.GONE
        }
        // Runs even when ad is null or still loading, so the first bind starts loading whatever
        // the state of the view passed in.
        if (!adLoaded) {
            loadBannerAds.invoke()
            adLoaded = true
        }
    }

    fun release() {
        clearAd()
    }

    fun pause() {
        adView?.pause()
    }

    fun resume() {
        adView?.resume()
    }
}
