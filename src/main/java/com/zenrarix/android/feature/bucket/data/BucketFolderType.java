package com.zenrarix.android.feature.bucket.data;

import Z5.l_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BucketFolderType {
    ALL,
    WISHLIST,
    LIKELIST,
    CUSTOM,
    CREATE;

    /**
     * Returns one list, built from values() in declaration order.
     */
    @l_2
    public static EnumEntries<BucketFolderType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
