/*
 * Glide transformation that caps a bitmap so its longer side is 2048 pixels, keeping the aspect
 * ratio; smaller images pass through unchanged. Every instance counts as equal and writes the same
 * ID bytes into the disk cache key, so Glide treats results from any instance as the same
 * transformation.
 */
package com.zenrarix.android.common.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 이미지 크기를 조정하기 위한 Glide 의 BitmapTransformation
 */
class ResizeTransformation : BitmapTransformation() {
    companion object  {
        private const val TAG = "ResizeTransformation"
        //MAX_PIXEL 크기를 기준으로 이미지를 변환한다.
        private const val MAX_PIXEL = 2048
        private const val ID = "com.zenrarix.android.common.util.ResizeTransformation"
        private val ID_BYTES: ByteArray = ID.toByteArray(Charsets.UTF_8)
    }
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val realWidth = toTransform.width
        val realHeight = toTransform.height
        // Both sides must be under 2048 to skip; a 2048x1000 image still goes through
        // createScaledBitmap at its own size of 2048x1000.
        if(realWidth < MAX_PIXEL && realHeight < MAX_PIXEL) return toTransform

        var width = 0
        var height = 0
        if(realWidth > realHeight) {
            width = MAX_PIXEL
            // E.g. 4096x3000 scales by 0.5 to 2048x1500, while 1000x4000 becomes 512x2048; square
            // images take the else branch.
            height = (realHeight * (MAX_PIXEL / realWidth.toFloat())).toInt()
        } else {
            width = (realWidth * (MAX_PIXEL / realHeight.toFloat())).toInt()
            height = MAX_PIXEL
        }

        return Bitmap.createScaledBitmap(toTransform, width, height, true)
    }

    override fun equals(other: Any?): Boolean {
        if(other is ResizeTransformation) return true
        return false
    }

    override fun hashCode(): Int {
        return 638870944
    }
}
