/*
 * Blurs regions of a bitmap inside given rectangles. fastGaussianBlur copies the pixels into two
 * int arrays and runs three box blurs over the ellipse inscribed in each rectangle; each box blur
 * is a horizontal then a vertical sliding-window pass, and the sizes from getBoxesForGauss make
 * the three together approximate a Gaussian. gaussianBlur instead convolves the whole rectangle
 * with the normalized square kernel that getGaussianFilter builds once at construction. Blurred
 * pixels come out opaque because Color.rgb writes them.
 */
package com.zenrarix.android.common.util.image

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * mFilterSize is the side length of the direct kernel; half of it, rounded down, is the border
 * band that gaussianBlur leaves unblurred.
 */
class ImageEditor constructor(private val mFilterSize: Int) {

    /**
     * Built once during construction, normalized so its entries sum to 1, and read only by
     * gaussianBlur.
     */
    private val gaussianFilter: MutableList<MutableList<Double>> =
        getGaussianFilter(GAUSSIAN_SIGMA, mFilterSize)

    internal companion object {
        private const val TAG = "ImageEditor"

        private const val GAUSSIAN_SIGMA = 10.0
    }

    /**
     * The two passes swap the roles of the arrays: the horizontal pass reads dst and writes src,
     * then the vertical pass reads src and writes back into dst. The result of both passes
     * therefore ends in dst, and src serves as scratch.
     */
    private fun boxBlur(
        src: IntArray,
        dst: IntArray,
        w: Int,
        h: Int,
        blurArea: Rect,
        radius: Int
    ) {
        horizontalBoxBlur(dst, src, w, h, blurArea, radius)
        verticalBoxBlur(src, dst, w, h, blurArea, radius)
    }

    // Box sizes whose n successive box blurs approximate a Gaussian blur of the given sigma
    private fun getBoxesForGauss(
        sigma: Double = 20.0,
        n: Int = 3
    ): MutableList<Int> {
        // With the defaults, wIdeal = sqrt(1601) ≈ 40.01, which is floored to 40 and made odd as
        // 39, so wu = 41. mIdeal = (4800 − 4563 − 468 − 9) / −160 = 1.5, which rounds to 2, giving
        // sizes [39, 39, 41] and radii 19, 19 and 20 in fastGaussianBlur.
        val wIdeal: Double = Math.sqrt(12 * sigma * sigma / n + 1)
        var wl: Int = Math.floor(wIdeal).toInt()
        if (wl % 2 == 0) wl--
        val wu = wl + 2

        // A box of width w has variance (w² − 1) / 12. Solving m·(wl² − 1) + (n − m)·(wu² − 1) =
        // 12σ² for m gives how many boxes use the smaller width.
        val mIdeal: Double = (12 * sigma * sigma - n * wl * wl - 4 * n * wl - 3 * n) / (-4 * wl - 4)
        val m: Int = mIdeal.roundToInt()

        val sizes: MutableList<Int> = mutableListOf()
        for (i in 0 until n) sizes += if (i < m) wl else wu
        return sizes
    }

    /**
     * For each row of the rectangle, writes into dst the average of 2*radius+1 neighbours for each
     * pixel from tmpLeft to tmpRight inclusive. Neighbour indices are clamped to the row, so edge
     * pixels repeat to fill the window. The sum is built once for the first pixel and then updated
     * as the window slides, so each row costs one pass whatever the radius.
     */
    private fun horizontalBoxBlur(
        src: IntArray,
        dst: IntArray,
        w: Int,
        h: Int,
        blurArea: Rect,
        radius: Int
    ) {
        val centerX: Int = (blurArea.left + blurArea.right) / 2
        val centerY: Int = (blurArea.top + blurArea.bottom) / 2

        val iAvergae: Float = 1f / (radius + radius + 1).toFloat()

        for (i in blurArea.top..blurArea.bottom) {
            val xm: Double =
                (blurArea.right - blurArea.left) / 2.0
            val ym: Double =
                (blurArea.bottom - blurArea.top) / 2.0

            // Half-width of the ellipse inscribed in the blur area at this row
            val dy: Double = Math.abs(centerY.toDouble() - i)
            // For example, with left 0, right 20, top 0 and bottom 10: xm is 10, ym is 5 and
            // centerY is 5. Row 5 then spans 10 pixels on each side of centerX, while row 0 gives
            // r = 0 and writes only centerX.
            val r: Int = Math.sqrt(xm * xm * (1 - dy * dy / (ym * ym))).toInt()

            var tmpLeft = centerX - r
            if (tmpLeft <= 0) tmpLeft = 0
            var tmpRight = centerX + r
            if (tmpRight >= w) tmpRight = w - 1

            val rowStart = i * w
            val rowEnd = (i + 1) * w - 1
            val li = rowStart + tmpLeft
            val ri = rowStart + tmpRight
            var ti = li

            var val_r = 0
            var val_g = 0
            var val_b = 0

            for (j in -radius..radius) {
                val curPos = Math.max(rowStart, min(rowEnd, ti + j))
                if (curPos >= 0 && curPos < src.size) {
                    val cur_val = src[curPos]
                    val_r += cur_val shr 16 and 0xFF
                    val_g += cur_val shr 8 and 0xFF
                    val_b += cur_val and 0xFF
                }
            }
            if (ti in dst.indices) {
                dst[ti] = Color.rgb(
                    (val_r * iAvergae).roundToInt(),
                    (val_g * iAvergae).roundToInt(),
                    (val_b * iAvergae).roundToInt()
                )
                ti++
            }

            // Each step adds the pixel radius ahead and removes the one radius + 1 behind.
            // Clamping the removed index in the same way as the initial window keeps repeated edge
            // pixels balanced in the sum.
            for (j in li until ri) {
                val old_val_coord = Math.max(rowStart, min(rowEnd, ti - radius - 1))
                val new_val_coord = Math.max(rowStart, min(rowEnd, ti + radius))

                if (new_val_coord >= 0 && new_val_coord < src.size) {
                    val new_val = src[new_val_coord]
                    val_r += new_val shr 16 and 0xFF
                    val_g += new_val shr 8 and 0xFF
                    val_b += new_val and 0xFF
                }
                if (old_val_coord >= 0 && old_val_coord < src.size) {
                    val old_val = src[old_val_coord]
                    val_r -= old_val shr 16 and 0xFF
                    val_g -= old_val shr 8 and 0xFF
                    val_b -= old_val and 0xFF
                }
                if (ti in dst.indices) {
                    dst[ti] = Color.rgb(
                        (val_r * iAvergae).roundToInt(),
                        (val_g * iAvergae).roundToInt(),
                        (val_b * iAvergae).roundToInt()
                    )
                    ti++
                }
            }
        }
    }

    /**
     * Applies the same running average as the horizontal pass, but down each column of the
     * rectangle, between the ellipse's top and bottom at that column. It steps by w between rows
     * and clamps indices between the column's first pixel i and its last pixel colEnd.
     */
    private fun verticalBoxBlur(
        src: IntArray,
        dst: IntArray,
        w: Int,
        h: Int,
        blurArea: Rect,
        radius: Int
    ) {
        val centerX: Int = (blurArea.left + blurArea.right) / 2
        val centerY: Int = (blurArea.top + blurArea.bottom) / 2

        val iAvergae: Float = 1f / (radius + radius + 1).toFloat()

        for (i in blurArea.left..blurArea.right) {
            val xm: Double =
                (blurArea.right - blurArea.left) / 2.0
            val ym: Double =
                (blurArea.bottom - blurArea.top) / 2.0

            // Half-height of the ellipse inscribed in the blur area at this column
            val dx: Double = Math.abs(centerX.toDouble() - i)
            val r: Int = Math.sqrt(ym * ym * (1 - dx * dx / (xm * xm))).toInt()

            var tmpTop = centerY - r
            if (tmpTop <= 0) tmpTop = 0
            var tmpBottom = centerY + r
            if (tmpBottom >= h) tmpBottom = h - 1

            var ti = tmpTop * w + i
            val colEnd = i + w * (h - 1)

            var val_r = 0
            var val_g = 0
            var val_b = 0

            for (j in -radius..radius) {
                val curPos = Math.max(i, min(colEnd, ti + j * w))
                if (curPos >= 0 && curPos < src.size) {
                    val cur_val = src[curPos]
                    val_r += cur_val shr 16 and 0xFF
                    val_g += cur_val shr 8 and 0xFF
                    val_b += cur_val and 0xFF
                }
            }
            if (ti in dst.indices) dst[ti] = Color.rgb(
                (val_r * iAvergae).roundToInt(),
                (val_g * iAvergae).roundToInt(),
                (val_b * iAvergae).roundToInt()
            )

            ti += w
            repeat(tmpBottom - tmpTop) {
                val old_val_coord = Math.max(i, min(colEnd, ti - (radius + 1) * w))
                val new_val_coord = Math.max(i, min(colEnd, ti + radius * w))

                if (new_val_coord >= 0 && new_val_coord < src.size) {
                    val new_val = src[new_val_coord]
                    val_r += new_val shr 16 and 0xFF
                    val_g += new_val shr 8 and 0xFF
                    val_b += new_val and 0xFF
                }
                if (old_val_coord >= 0 && old_val_coord < src.size) {
                    val old_val = src[old_val_coord]
                    val_r -= old_val shr 16 and 0xFF
                    val_g -= old_val shr 8 and 0xFF
                    val_b -= old_val and 0xFF
                }
                if (ti in dst.indices) {
                    dst[ti] = Color.rgb(
                        (val_r * iAvergae).roundToInt(),
                        (val_g * iAvergae).roundToInt(),
                        (val_b * iAvergae).roundToInt()
                    )
                }
                ti += w
            }
        }
    }

    /**
     * Returns origin itself when blurRects is empty. Otherwise both arrays start as copies of the
     * pixels, and the new ARGB_8888 bitmap keeps untouched pixels from target, including their
     * alpha.
     */
    fun fastGaussianBlur(
        origin: Bitmap,
        blurRects: MutableList<Rect>
    ): Bitmap {
        return if (blurRects.isEmpty()) {
            origin
        } else {
            val w: Int = origin.width
            val h: Int = origin.height

            val src = IntArray(w * h)
            origin.getPixels(src, 0, w, 0, 0, w, h)

            val target = IntArray(w * h)
            origin.getPixels(target, 0, w, 0, 0, w, h)

            val blurKernelSize: MutableList<Int> = getBoxesForGauss()
            blurRects.forEach {
                // Each call blurs the result held in target, using src as scratch, so after the
                // third call the output is in target. Rects are handled in turn, so overlapping parts
                // are blurred again.
                boxBlur(
                    src, target, w, h, it,
                    (blurKernelSize[0] - 1) / 2
                )
                boxBlur(
                    src, target, w, h, it,
                    (blurKernelSize[1] - 1) / 2
                )
                boxBlur(
                    src, target, w, h, it,
                    (blurKernelSize[2] - 1) / 2
                )
            }

            Bitmap.createBitmap(target, 0, w, w, h, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Writes into a mutable ARGB_8888 copy but reads neighbours from origin, so overlapping
     * rectangles do not blur each other's output. Pixels within offset of any bitmap edge are
     * copied unchanged, and rectangle coordinates outside the bitmap are skipped.
     */
    fun gaussianBlur(
        origin: Bitmap,
        blurRects: MutableList<Rect>
    ): Bitmap {
        val result = origin.copy(Bitmap.Config.ARGB_8888, true)
        val w = origin.width
        val h = origin.height
        // For example, an mFilterSize of 5 gives an offset of 2 and a 5 × 5 neighbourhood for each
        // pixel.
        val offset = mFilterSize / 2
        blurRects.forEach {
            for (i in it.top..it.bottom) {
                for (j in it.left..it.right) {
                    if (i < offset || i >= h - offset || j < offset || j >= w - offset) {
                        if (j in 0 until w && i in 0 until h) result.setPixel(
                            j,
                            i,
                            origin.getPixel(j, i)
                        )
                    } else {
                        var new_r = 0.0
                        var new_g = 0.0
                        var new_b = 0.0
                        for (m in -offset..offset) {
                            for (n in -offset..offset) {
                                val color: Int = origin.getPixel(j + n, i + m)
                                new_r += (color shr 16 and 0xFF) * gaussianFilter[m + offset][n + offset]
                                new_g += (color shr 8 and 0xFF) * gaussianFilter[m + offset][n + offset]
                                new_b += (color and 0xFF) * gaussianFilter[m + offset][n + offset]
                            }
                        }
                        // The kernel sums to 1, so each weighted channel sum stays within 0 to
                        // 255; toInt truncates the fraction.
                        result.setPixel(j, i, Color.rgb(new_r.toInt(), new_g.toInt(), new_b.toInt()))
                    }
                }
            }
        }
        return result
    }

    /**
     * Evaluates the 2D Gaussian density at each cell, measured from the centre m = size / 2.0 (2.5
     * for size 5). It then divides every cell by the total so the weights sum to 1, which cancels
     * the constant factor.
     */
    fun getGaussianFilter(
        sigma: Double,
        size: Int
    ): MutableList<MutableList<Double>> {
        val filter: MutableList<MutableList<Double>> = mutableListOf()
        for (i in 0 until size) {
            val line: MutableList<Double> = mutableListOf()
            for (j in 0 until size) line += 0.0
            filter += line
        }
        var sum = 0.0
        val m = size / 2.0
        for (x in 0 until size) {
            for (y in 0 until size) {
                val value: Double =
                    (1 / (2 * Math.PI * sigma * sigma)
                            * Math.exp(
                        (Math.pow(((x - m) / sigma), 2.0)
                                + Math.pow(((y - m) / sigma), 2.0)) * -.5
                    ))
                filter[x][y] = value
                sum += value
            }
        }
        for (x in 0 until size) {
            for (y in 0 until size) filter[x][y] = filter[x][y] / sum
        }
        return filter
    }
}
