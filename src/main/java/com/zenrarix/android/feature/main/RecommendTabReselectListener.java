package com.zenrarix.android.feature.main;

/**
 * Main Activity 추천 탭
 */
public interface RecommendTabReselectListener {
    /**
     * Implemented by the recommend tab; called when that tab is selected again.
     */
    public void onTabReselected();
}
