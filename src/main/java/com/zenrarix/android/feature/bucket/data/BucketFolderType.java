/*
 * Bucket folder kinds (all, wish list, like list, custom and create), with a Kotlin EnumEntries
 * list built once from values().
 */
package com.zenrarix.android.feature.bucket.data;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BucketFolderType {
    ALL,
    WISHLIST,
    LIKELIST,
    CUSTOM,
    CREATE;

    @NotNull
    public static EnumEntries<BucketFolderType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
