/*
 * Two bucket folder management modes, create and modify, with a Kotlin EnumEntries list built once
 * from values().
 */
package com.zenrarix.android.feature.bucket.folder.manage.data;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BucketFolderManageType {
    CREATE,
    MODIFY;

    @NotNull
    public static EnumEntries<BucketFolderManageType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
