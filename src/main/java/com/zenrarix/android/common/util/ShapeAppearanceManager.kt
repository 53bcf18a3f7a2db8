/*
 * Builds and caches Material ShapeAppearanceModel objects that round a chosen set of corners: all
 * four, the two on one side, or a single corner. Integer keys grouped by image count (one, two,
 * three, four, five or more) pick the set. Callers pass one of the companion constants to
 * getOrCreateModel, which returns the cached model for that key or builds one through
 * createShapeAppearanceModel and stores it. removeFromCache and clearCache drop entries so the
 * next request rebuilds them.
 */
package com.zenrarix.android.common.util

import android.content.Context
import android.util.SparseArray
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

class ShapeAppearanceManager(private val context: Context) {

    companion object {
        //1장
        const val SINGLE_IMAGE = 0
        //--2장--
        const val TWO_IMAGES_RIGHT = 2
        const val TWO_IMAGES_LEFT = 1
        //--3장--
        const val THREE_IMAGES_TOP_RIGHT = 4
        const val THREE_IMAGES_BOTTOM_RIGHT = 5
        const val THREE_IMAGES_LEFT = 3
        //--4장--
        const val FOUR_IMAGES_TOP_RIGHT = 7
        const val FOUR_IMAGES_BOTTOM_RIGHT = 9
        const val FOUR_IMAGES_BOTTOM_LEFT = 8
        const val FOUR_IMAGES_TOP_LEFT = 6
        //---5장 이상--
        const val FIVE_PLUS_TOP_RIGHT = 11
        const val FIVE_PLUS_TOP_LEFT = 10
        const val FIVE_PLUS_BOTTOM_LEFT = 12
        const val FIVE_PLUS_BOTTOM_RIGHT = 14
    }

    /**
     * Keyed by the shape constant alone; the corner size a model was built with is not part of the
     * key.
     */
    private val shapeAppearanceCache = SparseArray<ShapeAppearanceModel>()

    /**
     * Keys 0 to 12 and 14 each map to one corner set; any other value, such as 13, throws
     * IllegalArgumentException. Corners that are not set keep the builder's defaults, so a
     * FOUR_IMAGES_TOP_LEFT model rounds only its top-left corner.
     */
    private fun createShapeAppearanceModel(key: Int, cornerSize: Float): ShapeAppearanceModel {
        return when (key) {
            //1
            SINGLE_IMAGE -> ShapeAppearanceModel.Builder().setAllCorners(CornerFamily.ROUNDED, cornerSize).build()
            //2
            TWO_IMAGES_LEFT -> ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerSize)
                .build()
            TWO_IMAGES_RIGHT -> ShapeAppearanceModel.Builder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerSize)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerSize)
                .build()
            //3
            THREE_IMAGES_LEFT -> ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerSize).build()
            THREE_IMAGES_TOP_RIGHT -> ShapeAppearanceModel.Builder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerSize).build()
            THREE_IMAGES_BOTTOM_RIGHT -> ShapeAppearanceModel.Builder()
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerSize).build()
            //4
            FOUR_IMAGES_TOP_LEFT -> ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize).build()
            FOUR_IMAGES_TOP_RIGHT -> ShapeAppearanceModel.Builder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerSize).build()
            FOUR_IMAGES_BOTTOM_LEFT -> ShapeAppearanceModel.Builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerSize).build()
            FOUR_IMAGES_BOTTOM_RIGHT -> ShapeAppearanceModel.Builder()
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerSize).build()
            //5++
            FIVE_PLUS_TOP_LEFT -> ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize).build()
            FIVE_PLUS_TOP_RIGHT -> ShapeAppearanceModel.Builder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerSize).build()
            FIVE_PLUS_BOTTOM_LEFT -> ShapeAppearanceModel.Builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerSize).build()
            FIVE_PLUS_BOTTOM_RIGHT -> ShapeAppearanceModel.Builder()
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerSize).build()
            else -> throw IllegalArgumentException("Invalid shape appearance key: $key")
        }
    }

    fun clearCache() {
        shapeAppearanceCache.clear()
    }

    fun getOrCreateModel(key: Int, cornerSize: Float): ShapeAppearanceModel {
        // The first cornerSize used for a key is kept: getOrCreateModel(SINGLE_IMAGE, 8f) followed
        // by getOrCreateModel(SINGLE_IMAGE, 16f) returns the 8f model both times, until
        // removeFromCache or clearCache drops it.
        return shapeAppearanceCache[key] ?: run {
            val model = createShapeAppearanceModel(key, cornerSize)
            shapeAppearanceCache.put(key, model)
            model
        }
    }

    fun removeFromCache(key: Int) {
        shapeAppearanceCache.remove(key)
    }

}
