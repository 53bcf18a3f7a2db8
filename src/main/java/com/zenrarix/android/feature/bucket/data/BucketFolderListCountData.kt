package com.zenrarix.android.feature.bucket.data

import java.util.ArrayList

/**
 * 폴더 데이터 + 폴더 총개수 + 담아놓은 식당 총건수
 */
data class BucketFolderListCountData(
    val totalCnt: Int,
    val totalRestCnt: Int,
    val list: ArrayList<BucketFolderData>
)
