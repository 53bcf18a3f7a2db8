package listener

import com.google.android.gms.ads.AdSize

/**
 * Tells a search screen that the banner in ad slot index has loaded (with its size) or failed,
 * so the list can size or drop that row.
 */
interface AdLoadListener {
    fun onAdLoaded(index: Int, size: AdSize)
    fun onAdFailedToLoad(index: Int)
}
