/*
 * Reports the load result of one ad slot to the owning list fragment's adLoadListener, identified
 * by the slot index. Before forwarding, it logs either the failure's domain, code and message or
 * the loaded view's ad size.
 */
package com.zenrarix.android.feature.totalsearchkt

import com.zenrarix.android.common.util.ULog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class TotalSearchKtListAdListener(
    private val index: Int,
    private val fragment: TotalSearchKtListFragment
): AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        ULog.e("list_onAdFailedToLoad", "domain: ${loadAdError.domain}, code=${loadAdError.code}, message=${loadAdError.message}")
        fragment.adLoadListener.onAdFailedToLoad(index)
    }

    override fun onAdLoaded() {
        // The nullable cast accepts an empty slot, and the log then prints a null ad size.
        val adView = fragment.adViews[index] as AdView?
        ULog.e("list_onAdLoaded", "idx=$index, adSize=${adView?.adSize}")
        super.onAdLoaded()
        fragment.adLoadListener.onAdLoaded(index)
    }

}
