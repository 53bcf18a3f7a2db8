/*
 * Adds a list of bucket items and a separate bucket count to the shared paged list header it
 * extends; the list stays null until set.
 */
package com.zenrarix.android.feature.common.bucket.data;

import com.zenrarix.android.feature.common.base.data.ListResponse;

import java.util.ArrayList;

public class BucketListResult extends ListResponse {
    ArrayList<BucketItem> bucketItems = null;
    /**
     * Kept apart from the inherited totalCount; neither setter updates the other.
     */
    int bucketCount = 0;

    public int getBucketCount() {
        return bucketCount;
    }

    public ArrayList<BucketItem> getBucketItems() {
        return bucketItems;
    }

    public void setBucketCount(int bucketCount) {
        this.bucketCount = bucketCount;
    }

    public void setBucketItems(ArrayList<BucketItem> bucketItems) {
        this.bucketItems = bucketItems;
    }
}
