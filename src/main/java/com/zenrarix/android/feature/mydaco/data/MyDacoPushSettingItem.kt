/*
 * Holds one setting entry: three fixed strings and a mutable Boolean flag that callers can change
 * in place; toString prints all four fields.
 */
package com.zenrarix.android.feature.mydaco.data

class MyDacoPushSettingItem(
    val pushTitle: String,
    val pushType: String,
    val pushDesc: String,
    var pushFlag: Boolean
) {
    override fun toString(): String {
        return "MyDacoPushSettingItemData{" +
                "pushTitle=" + pushTitle +
                ", pushType=" + pushType +
                ", pushDesc=" + pushDesc +
                ", pushFlag=" + pushFlag +
                '}'
    }
}
