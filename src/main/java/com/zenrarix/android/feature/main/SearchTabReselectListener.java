package com.zenrarix.android.feature.main;

/**
 * Main Activity 검색 탭
 */
public interface SearchTabReselectListener {
    /**
     * Implemented by the search tab; called when that tab is selected again.
     */
    public void onTabReselected();
}
