package com.zenrarix.android.feature.bucket.folder.manage.data;

import Z5.l_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BucketFolderManageType {
    CREATE,
    MODIFY;

    /**
     * Every call returns the same list, in declaration order: CREATE, then MODIFY.
     */
    @l_2
    public static EnumEntries<com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
