/*
 * Lets a FrameLayout act as a sheet that the user pulls down to dismiss. While canDragSheet is
 * true, onInterceptTouchEvent watches each child gesture from ACTION_DOWN and takes over once the
 * finger moves downward past the threshold while the sheet is fully open. onTouchEvent then moves
 * translationY with the finger, and on release settleSheet either slides the sheet off-screen,
 * hides it and notifies the listener, or snaps it back to 0. touchStartY and startY are shared
 * between these callbacks and recordDownY.
 */
package com.zenrarix.android.feature.bucket.folder.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zenrarix.android.common.util.ConvertUtil
import kotlin.math.sqrt

class InterceptBucketFrameTouchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The translationY at the start of a drag; onTouchEvent adds the finger's vertical travel to
     * it.
     */
    private var startY = 0f
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Movement limit in pixels, from ConvertUtil.DpToPixel(context, 8); beyond it a gesture no
     * longer counts as a click and a downward move may be intercepted.
     */
    private val touchThreshold = ConvertUtil.DpToPixel(context, 8)

    /**
     * Set only once onInterceptTouchEvent takes the gesture; onTouchEvent moves the sheet only
     * while it is true.
     */
    private var isIntercepting = false
    private var isChildClick = false

    /**
     * Gates all dragging; when false, every touch goes to the children.
     */
    var canDragSheet = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        // Clears leftover intercept state so the next gesture starts clean.
        if (!canDragSheet) {
            isIntercepting = false // 리셋
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the sheet's own translation changes
                // during a drag, and view-local y would shift with it and distort the delta.
                touchStartX = ev.rawX
                touchStartY = ev.rawY
                startY = this.translationY
                isIntercepting = false
                isChildClick = true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - touchStartY
                val deltaX = ev.rawX - touchStartX
                // Euclidean distance; with a 24px threshold, dx 10 and dy 20 give about 22.4,
                // which is still a click, while dy 30 alone gives 30.
                val movedDistance = sqrt(deltaX * deltaX + deltaY * deltaY)

                if (movedDistance > touchThreshold) {
                    // 클릭 판단은 여기서 중단
                    isChildClick = false
                }

                // 드래그 판단: 손가락이 아래로 필터값 이상 이동 시 intercept
                if (deltaY > touchThreshold && translationY == 0f && !isChildClick) {
                    // Only a downward move on a fully open sheet is taken; upward moves stay with
                    // the children. Returning true makes the framework cancel the children's
                    // gesture and route the rest of it to onTouchEvent.
                    isIntercepting = true

                    return true // 직접 touch 처리
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Neither branch intercepts on release, so a tap that stayed within the threshold
                // reaches the child's click handling.
                if (isChildClick) {
                    isIntercepting = false
                    return false // 클릭 전달
                }

                isIntercepting = false
                return false // 드래그 끝났고 클릭도 아니므로
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches arriving without an intercept get default FrameLayout handling.
        if (!isIntercepting) return super.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - touchStartY
                val screenHeight = resources.displayMetrics.heightPixels

                // With startY 0, a deltaY of 150 gives 150, while -40 is clamped to 0, so the
                // sheet never rises above its open position; the screen height caps the other end.
                var newTranslationY = startY + deltaY
                newTranslationY = newTranslationY.coerceIn(0f, screenHeight.toFloat()) // 화면 밖 나가지 않도록 제한

                translationY = newTranslationY

                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // The release decides the final position, and the flag is then cleared so the next
                // gesture must be intercepted again.
                settleSheet()

                isIntercepting = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Sets the reference point that the MOVE step measures from, taking the current translation as
     * the base.
     */
    fun recordDownY(y: Float) {
        touchStartY = y
        startY = translationY
    }

    /**
     * isEndAction forces a close whatever the position; isDragSetting is applied to canDragSheet
     * only on that path, after the 300 ms animation ends.
     */
    fun settleSheet(isEndAction: Boolean = false, isDragSetting: Boolean = false) {
        val screenHeight = resources.displayMetrics.heightPixels

        if(isEndAction) {
            val offScreenY = screenHeight.toFloat()

            this.animate()
                .translationY(offScreenY)
                .setDuration(300)
                .withEndAction {
                    visibility = View.GONE
                    canDragSheet = isDragSetting
                    sheetClosedListener?.onSheetClosed()
                }
                .start()

        }else {
            // 마무리 처리
            if (translationY > screenHeight / 30f) {
                // Closes once the sheet is dragged past one thirtieth of the screen height, e.g.
                // 80px on a 2400px screen; at or below that it snaps back to 0 without notifying
                // the listener.
                val offScreenY = screenHeight.toFloat()

                this.animate()
                    .translationY(offScreenY)
                    .setDuration(300)
                    .withEndAction {
                        // GONE keeps the hidden sheet from receiving touches, and canDragSheet is
                        // left unchanged on this path.
                        visibility = View.GONE
                        sheetClosedListener?.onSheetClosed()
                    }
                    .start()

            } else {
                this.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    interface OnSheetClosedListener {
        fun onSheetClosed()
    }

    /**
     * Holds a single listener, replaced on each set call; while it is null, closing still hides
     * the sheet but notifies no one.
     */
    private var sheetClosedListener: OnSheetClosedListener? = null

    fun setOnSheetClosedListener(listener: OnSheetClosedListener) {
        this.sheetClosedListener = listener
    }

}
