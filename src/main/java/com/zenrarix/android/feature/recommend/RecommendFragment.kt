package com.zenrarix.android.feature.recommend

import com.zenrarix.android.common.util.ULog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class RecommendFragment {
    /**
     * Index selects both the slot in fragment.ads and the ad row that the adapter resizes.
     */
    class RecommendAdListener(
        private val index: Int,
        private val fragment: RecommendFragment
    ) : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Code to be executed when an ad request fails.

            ULog.e(
                "RecommendFragment_onAdFailedToLoad",
                "idx=${index}, domain: ${loadAdError.domain}, code=${loadAdError.code}" +
                        ", message=${loadAdError.message}"
            )
        }

        override fun onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            ULog.d(
                "RecommendFragment_onAdLoaded",
                "idx=${index}, adSize=${fragment.ads[index]?.adSize}"
            )
            super.onAdLoaded()
            // A null adSize is passed on as is, and the adapter then falls back to 300x250.
            fragment.recommendAdapter.updateAdSize(
                index,
                fragment.ads[index]?.adSize
            )
        }
    }
}
