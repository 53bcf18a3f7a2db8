package com.zenrarix.android.feature.main;

/**
 * Main Activity 찜 탭
 */
public interface BucketTabReselectListener {
    /**
     * Implemented by the bucket tab; called when that tab is selected again.
     */
    public void onTabReselected();
}
