/*
 * Holds one brain-structure result with its type, sentence, brainType, keyword list and a
 * separately stored keyword count.
 */
package com.zenrarix.android.feature.mydaco.data

data class BrainStructureData(
        val type: String,
        val sentence: String,
        val brainType: String,
        val keywordList: ArrayList<String>,
        val keywordCount: Int
) {
    /**
     * The log text labels keywordCount as produceBrainKeywordCnt and the class as
     * MyDacoBrainStructureData.
     */
    override fun toString(): String {
        return "MyDacoBrainStructureData{" +
                "type=" + type + ", " +
                "sentence=" + sentence + ", " +
                "brainType=" + brainType + ", " +
                "keywordList=" + keywordList + ", " +
                "produceBrainKeywordCnt=" + keywordCount +
                "}"
    }
}
