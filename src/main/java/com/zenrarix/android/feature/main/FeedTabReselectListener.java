package com.zenrarix.android.feature.main;

/**
 * Main Activity 피드 탭
 */
public interface FeedTabReselectListener {
    /**
     * Implemented by the feed tab; called when that tab is selected again.
     */
    public void onTabReselected();
}
