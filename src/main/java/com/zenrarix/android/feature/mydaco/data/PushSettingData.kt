/*
 * Wraps push setting items in a ListResponse. Each instance defaults to its own empty list, and
 * toString also prints the inherited title and type.
 */
package com.zenrarix.android.feature.mydaco.data

import com.zenrarix.android.feature.common.base.data.ListResponse

data class PushSettingData(
        val pushSettingItemList: ArrayList<MyDacoPushSettingItem> = ArrayList()
): ListResponse() {
    override fun toString(): String {
        return "MyDacoPushSettingData{" +
                "title=" + title + ", " +
                "type=" + type + ", " +
                "pushSettingItemList=" + pushSettingItemList +
            "}"
    }
}
