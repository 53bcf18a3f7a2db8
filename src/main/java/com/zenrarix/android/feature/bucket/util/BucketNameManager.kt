/*
 * Tracks which number suffixes are in use for each base folder name, so that a new folder can be
 * given a name that is not already taken. suffixRegex splits a name such as "Cafe (3)" into base
 * "Cafe" and number 3, and a name with no suffix counts as number 0. The add and remove methods
 * keep nameMap in step with single folder changes, while setBucketFolderNameList rebuilds the map
 * from a full folder list. checkBucketFolderName reads the map to build a free name. nameMap is
 * one map shared by every caller of this object.
 */
package com.zenrarix.android.feature.bucket.util

import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.linkedlist.BucketNameNumberList

/**
 * 전역 데이터에서 저장되는 폴더명은 추가된 Data 를 갖고 있는 형태가 아니라서, 아래와 같이 특별하게 관리한다.
 * 폴더명은  {폴더명}, {폴더명} (1), {폴더명} (2) 형태로 관리됨
 */

object BucketNameManager {

    private const val TAG = "BucketNameManager"
    private val nameMap: HashMap<String, BucketNameNumberList> = HashMap<String, BucketNameNumberList>()
    /**
     * Matches parentheses holding one or more digits only at the very end. "Cafe (2) x" has no
     * match and is stored whole as a plain name. "Cafe(2)" does match, giving the base "Cafe",
     * because the base is trimmed.
     */
    private val suffixRegex: Regex = "(\\(\\d{1,}\\))\$".toRegex()

    fun addBucketFolderNameList(pBucketFolderNameList: List<String>) {
        pBucketFolderNameList.forEach {
            addBucketFolderName(it)
        }
    }

    fun removeBucketFolderNameList(pBucketFolderNameList: List<String>) {
        pBucketFolderNameList.forEach {
            removeBucketFolderName(it)
        }
    }

    /**
     * 폴더명에서 폴더명 끝에 붙은 (숫자) 리스트로 관리
     */
    fun addBucketFolderName(pBucketFolderName: String) {
        val match: MatchResult? = suffixRegex.find(pBucketFolderName)
        if (match != null) {
            val folderName: String = pBucketFolderName.substring(0, match.range.first).trim()
            // Drops the two parentheses, so "(12)" becomes "12". toIntOrNull returns null when the
            // digits overflow Int, and the code then records 0.
            val numStr: String = match.value.substring(1, match.value.length - 1)
            val num: Int = numStr.toIntOrNull() ?: 0
            ULog.d("${TAG}_addBucketFolderName", "pBucketFolderName=$pBucketFolderName, folderName=$folderName, num=$num")
            val list: BucketNameNumberList? = nameMap[folderName]
            if (list != null) {
                list.add(num)
            } else {
                val list: BucketNameNumberList = BucketNameNumberList()
                list.add(num)
                nameMap[folderName] = list
            }
        } else {
            // The plain name adds 0 to its base name's list, creating the list when there is no
            // entry yet. After "Cafe (1)", adding "Cafe" adds 0 to the same list.
            val folderName: String = pBucketFolderName.trim()
            val data: BucketNameNumberList? = nameMap[folderName]
            if (data == null) {
                val list: BucketNameNumberList = BucketNameNumberList()
                list.add(0)
                nameMap[folderName] = list
            } else {
                data.add(0)
            }
        }
    }

    /**
     * 폴더명에서 폴더명 끝에 붙은 (숫자)를 제거
     */
    fun removeBucketFolderName(pBucketFolderName: String) {
        val match: MatchResult? = suffixRegex.find(pBucketFolderName)
        if (match != null) {
            val folderName: String = pBucketFolderName.substring(0, match.range.first).trim()
            val numStr: String = match.value.substring(1, match.value.length - 1)
            val num: Int = numStr.toIntOrNull() ?: 0
            ULog.d("${TAG}_removeBucketFolderName", "pBucketFolderName=$pBucketFolderName, folderName=$folderName, num=$num")
            val list: BucketNameNumberList? = nameMap[folderName]
            if (list != null) {
                // When the last number is removed, the base-name entry is deleted, so
                // checkBucketFolderName returns that name without a suffix again.
                list.remove(num)
                if(list.isEmpty()) {
                    nameMap.remove(folderName)
                }
            }
        } else {
            val folderName: String = pBucketFolderName.trim()
            val data: BucketNameNumberList? = nameMap[folderName]
            if (data != null) {
                data.remove(0)
                if(data.isEmpty()) {
                    nameMap.remove(folderName)
                }
            }
        }
    }

    /**
     * 폴더명 중복시 폴더명 (숫자) 처리
     */
    fun checkBucketFolderName(pBucketFolderName: String): String {
        // Only the trimmed input is looked up, with no suffix parsing. Passing "Cafe (1)" checks
        // the key "Cafe (1)", not "Cafe". A base that holds only suffixed entries, such as "Cafe
        // (1)" alone, still gets a suffix, because its list is not empty. If getMaxData() returns
        // 2 for "Cafe", the result is "Cafe (3)".
        val result = pBucketFolderName.trim()
        val data: BucketNameNumberList? = nameMap[result]
        return if (data != null && data.isNotEmpty()) {
            "$result (${data.getMaxData() + 1})"
        } else {
            result
        }
    }

    fun setBucketFolderNameList(pBucketFolderList: List<BucketFolderData>) {
        // Clearing first stops names from an earlier list from staying in the map. Folders with an
        // empty name are skipped, so they never create an empty-string key.
        nameMap.clear()
        pBucketFolderList.forEach {
            if(it.name.isNotEmpty()) {
                addBucketFolderName(it.name)
            }
        }
    }

    fun logToDebug() {
        nameMap.forEach {
            ULog.d(TAG, "key=${it.key}, value=${it.value}")
        }
    }

}
