/*
 * Holds one area-tag result: its type, a sentence, a keyword list and a keyword count stored as
 * given, separately from the list.
 */
package com.zenrarix.android.feature.mydaco.data

data class AreaTagData(
        val type: String,
        val sentence: String,
        val keywordList: ArrayList<String>,
        val keywordCount: Int
) {
    override fun toString(): String {
        return "MyDacoAreaTagData{" +
                "type=" + type + ", " +
                "sentence=" + sentence + ", " +
                "keywordList=" + keywordList + ", " +
                "produceAreaTagKeywordCnt=" + keywordCount +
                "}"
    }
}
