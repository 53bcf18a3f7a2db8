/*
 * Declares four callbacks: a shop chosen at a position with an upper-box order, a page move, a new
 * keyword, and a recommendation picked by id, code, index and page.
 */
package com.zenrarix.android.feature.recommend.listener;

import recommend.data.RecommendRestaurantData;

import org.jetbrains.annotations.NotNull;

public interface RecommendEventListener {
    void onShopSelected(
            @NotNull RecommendRestaurantData shop,
            int position,
            @NotNull String upperBoxOrder
    );

    void onPageChanged(int oldPos, int newPos);

    void onKeywordChanged(@NotNull String newKeyword);

    void onRecommendSelected(
            @NotNull String id,
            int collectionCode,
            int index,
            @NotNull String page
    );
}
