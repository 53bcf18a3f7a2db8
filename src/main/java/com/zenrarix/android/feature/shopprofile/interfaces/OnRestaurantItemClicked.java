/*
 * Callbacks a shop profile list sends to its host: item clicks with a code string, tab clicks with
 * mode, tabs and position, and similar-item log data.
 */
package com.zenrarix.android.feature.shopprofile.interfaces;

import androidx.annotation.NonNull;

import com.zenrarix.android.feature.shopprofile.data.RestTab;

import java.util.ArrayList;

public interface OnRestaurantItemClicked {
    //Restaurant 아이템 클릭된 경우 해당 업체 정보 전달(업체 코드)
    void onRestaurantItemClicked(@NonNull String food);
    /**
     * The tab list and position are passed together, so the position refers to an index in that
     * same list.
     */
    void onTabClicked(@NonNull String mode, @NonNull ArrayList<RestTab> tab, int position);
    void sendSimilarLogData(@NonNull String targetLink, @NonNull String targetId, @NonNull String targetTitle, int itempos);
}
