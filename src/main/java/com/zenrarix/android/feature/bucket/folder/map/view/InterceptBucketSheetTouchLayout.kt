/*
 * Turns vertical drags on this layout into sheet positions and decides, on release, whether the
 * sheet should go up. On ACTION_DOWN, onInterceptTouchEvent records the raw start point, the
 * current translationY and a new VelocityTracker, then lets children receive the event. It takes
 * over the gesture once a move passes the touch slop and is more vertical than horizontal. From
 * then on, onTouchEvent passes each clamped target Y to onDrag, and on up or cancel it passes an
 * up/down decision and the velocity to onDragEnd. The layout never moves itself, so the host must
 * set peekY and apply the reported values.
 */
package com.zenrarix.android.feature.bucket.folder.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

class InterceptBucketSheetTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 드래그 처리 콜백
    var onDrag: ((Float) -> Unit)? = null
    // 드래그 종료 처리 콜백 (dragUpOrDown, velocity)
    var onDragEnd: ((Boolean, Float) -> Unit)? = null

    /**
     * Largest Y handed to the callbacks, with 0 as the other end of the range; it is also the
     * denominator of the drag-up ratio.
     */
    var peekY = 0
    /**
     * Starts as the display height in pixels and can be overwritten by the host.
     */
    var screenHeight = 0

    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * translationY captured at ACTION_DOWN; each move adds the finger delta to it, so a drag
     * continues from wherever the sheet already was.
     */
    private var startY = 0f
    private var totalMoveDistance = 0f
    /**
     * Set only on ACTION_DOWN, so moveTime at release is the time since the gesture began.
     */
    private var lastMoveTime = 0L

    private val touchSlop: Int
    private val minFlingVelocity: Int

    private var velocityTracker: VelocityTracker? = null

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity

        screenHeight = context.resources.displayMetrics.heightPixels
    }

    /**
     * Returning true on a MOVE makes the framework send ACTION_CANCEL to the child and route later
     * events to onTouchEvent. For example, with a slop of 24, dy=30 and dx=10 is intercepted,
     * while dy=30 and dx=40 stays with the child.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.rawX
                touchStartY = ev.rawY
                startY = translationY
                lastMoveTime = System.currentTimeMillis()
                totalMoveDistance = 0f

                // Any tracker left over from a gesture that never reached UP/CANCEL here is
                // recycled before a new one is obtained.
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()?.also { it.addMovement(ev) }

                return false
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(ev)

                // Raw screen coordinates keep the deltas stable while the host changes this view's
                // translation during the drag.
                val dy = ev.rawY - touchStartY
                val dx = ev.rawX - touchStartX
                totalMoveDistance += abs(ev.rawY - touchStartY)

                val moved = abs(dy) > touchSlop
                val isVertical = abs(dy) > abs(dx)

                return moved && isVertical
            }
            else -> return false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        velocityTracker?.addMovement(ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - touchStartY
                // Example: startY=300, dy=-400 and peekY=600 give -100, which is clamped to 0.
                val newY = (startY + dy).coerceIn(0f, peekY.toFloat())

                // 드래그 처리 콜백 호출
                onDrag?.invoke(newY)

                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Units of 1000 give pixels per second, and upward finger motion gives a negative
                // yVelocity.
                velocityTracker?.computeCurrentVelocity(1000)
                val yVelocity = velocityTracker?.yVelocity ?: 0f

                val dy = ev.rawY - touchStartY
                val newY = (startY + dy).coerceIn(0f, peekY.toFloat())

                // dragUp 비율 → 0.8 이상 끌었으면 올림
                val ratio = (peekY - newY) / peekY
                val dragUpByRatio = ratio >= 0.8f

                // 플링 조건
                val currentTime = System.currentTimeMillis()
                val velocityAbs = abs(yVelocity)
                val moveTime = currentTime - lastMoveTime
                // A fast fling in either direction counts only if the finger ended more than the
                // slop above its start point.
                val dragUpByVelocity = (moveTime > 0
                        && velocityAbs > minFlingVelocity
                        && dy < -touchSlop)

                // true asks the host to move the sheet up and false to move it down; the raw
                // velocity is passed along too.
                val dragUpOrDown = dragUpByRatio || dragUpByVelocity

                // 드래그 종료 처리 콜백 호출
                onDragEnd?.invoke(dragUpOrDown, yVelocity)

                // The tracker is released after every gesture, and the next ACTION_DOWN obtains a
                // fresh one.
                velocityTracker?.recycle()
                velocityTracker = null

                return true
            }

            else -> return super.onTouchEvent(ev)
        }
    }
}
