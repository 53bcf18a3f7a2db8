/*
 * Maps a bucket folder's stored color index and folder type to Android color and drawable resource
 * ids. getIdx turns any index into a position 0 to 5 in the three parallel six-entry lists (color,
 * icon, selected icon), so every non-ALL/WISHLIST/LIKELIST folder gets a matching color and icon
 * pair. getBucketColorIndex replaces an index of 6 or more with a random valid one. ALL, WISHLIST
 * and LIKELIST folders ignore the index and use fixed icons.
 */
package com.zenrarix.android.feature.bucket.util

import com.zenrarix.android.R
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.bucket.data.BucketFolderType

object BucketColorManager {

    private const val TAG = "BucketColorManager"

    /**
     * The three lists below must each hold this many entries, because getBucketColorIndex can
     * return any index from 0 to BUCKET_COLOR_CNT - 1.
     */
    private const val BUCKET_COLOR_CNT = 6

    private val BUCKET_COLOR_LIST = intArrayOf(
        R.color.app_bucket_1_v1,
        R.color.app_bucket_2_v1,
        R.color.app_bucket_3_v1,
        R.color.app_bucket_4_v1,
        R.color.app_bucket_5_v1,
        R.color.app_bucket_6_v1,
    )

    private val BUCKET_ICON_LIST = intArrayOf(
        R.drawable.ic_folder_1_v1,
        R.drawable.ic_folder_2_v1,
        R.drawable.ic_folder_3_v1,
        R.drawable.ic_folder_4_v1,
        R.drawable.ic_folder_5_v1,
        R.drawable.ic_folder_6_v1
    )

    private val BUCKET_ICON_SELECTED_LIST = intArrayOf(
        R.drawable.ic_folder_1_selected_v1,
        R.drawable.ic_folder_2_selected_v1,
        R.drawable.ic_folder_3_selected_v1,
        R.drawable.ic_folder_4_selected_v1,
        R.drawable.ic_folder_5_selected_v1,
        R.drawable.ic_folder_6_selected_v1
    )

    private val ALL_ICON: Int = R.drawable.ic_folder_all

    private val WISHLIST_ICON: Int = R.drawable.ic_folder_wish
    private val WISHLIST_SELECTED_ICON: Int = R.drawable.ic_folder_wish_v1_selected

    private val LIKELIST_ICON: Int = R.drawable.ic_folder_like
    private val LIKELIST_SELECTED_ICON: Int = R.drawable.ic_folder_like_v1_selected


    /**
     * Indices below BUCKET_COLOR_CNT, negatives included, come back unchanged. An index of 6 or
     * more is replaced by a random index in 0..5 that differs from pDefaultIdx. For example, (7,
     * 2) yields one of 0, 1, 3, 4 or 5. With the default of -1, the first draw is accepted.
     */
    fun getBucketColorIndex(pColorIndex: Int, pDefaultIdx: Int = -1): Int {
        var tColorIdx: Int = pColorIndex
        if (pColorIndex >= BUCKET_COLOR_CNT) {
            // pick a random color that differs from pDefaultIdx
            tColorIdx = pDefaultIdx
            // This ends because at most one of the six candidates can equal pDefaultIdx, so each
            // draw has at least a 5 in 6 chance to stop.
            while (tColorIdx == pDefaultIdx) {
                tColorIdx = (0 until BUCKET_COLOR_CNT).random()
            }
        }
        return tColorIdx
    }

    //0,1,2,3,4,5
    fun getBucketColorResId(pColorIdx: Int): Int {
        val idx: Int = getIdx(pColorIdx)
        ULog.d(TAG, "pColorIdx=$pColorIdx, idx=$idx")
        return BUCKET_COLOR_LIST[idx]
    }

    //ICON_TYPE(전체, 가볼래요, 좋아요, 지정폴더) 에 따른 아이콘
    fun getBucketIconResId(
        pBucketFolderType: BucketFolderType,
        pColorIndex: Int,
        pIsSelected: Boolean = false
    ): Int {
        return when (pBucketFolderType) {
            BucketFolderType.ALL -> {
                ALL_ICON
            }
            BucketFolderType.WISHLIST -> {
                if (pIsSelected) {
                    WISHLIST_SELECTED_ICON
                } else {
                    WISHLIST_ICON
                }
            }
            BucketFolderType.LIKELIST -> {
                if (pIsSelected) {
                    LIKELIST_SELECTED_ICON
                } else {
                    LIKELIST_ICON
                }
            }
            else -> {
                // Only the custom-folder branch depends on the color index, and it uses the same
                // wrapped position as getBucketColorResId, so a folder's icon matches its color.
                val idx: Int = getIdx(pColorIndex)
                if (pIsSelected) {
                    BUCKET_ICON_SELECTED_LIST[idx]
                } else {
                    BUCKET_ICON_LIST[idx]
                }
            }
        }
    }

    /**
     * Wraps to a valid list position: a negative value gives 0, and any other value gives pIdx %
     * 6. For example, 8 gives 2 and 6 gives 0.
     */
    fun getIdx(pIdx: Int): Int {
        return if (pIdx < 0) {
            0
        } else {
            pIdx % 6
        }
    }

}
