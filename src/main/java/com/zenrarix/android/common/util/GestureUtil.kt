package com.zenrarix.android.common.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

object GestureUtil {
    /**
     * onTap fires only for a tap that never turned into a vertical drag. This replaces any touch
     * listener already on the view.
     */
    fun setGesture(view: View, onTap: () -> Unit) {
        // 드래그 판단 기준을 위한 변수
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop

        // 드래그 판단 기준을 위한 변수
        var initialX = 0f
        var initialY = 0f
        // Reset on every down, so one drag does not suppress the next gesture's tap.
        var isDragging = false

        val gestureDetector = GestureDetector(
            view.context,
            object : GestureDetector.OnGestureListener {
                override fun onDown(e: MotionEvent): Boolean {
                    initialX = e.x
                    initialY = e.y
                    isDragging = false
                    // Must return true, or GestureDetector stops delivering the rest of the
                    // gesture, including scroll and tap-up.
                    return true
                }

                override fun onShowPress(e: MotionEvent) {}

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (!isDragging) {
                        // 드래그가 아닌 경우에만 탭 이벤트 처리
                        onTap.invoke()
                    }
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Distances are measured from the down point, not per event, so a slow drag
                    // still adds up past the slop.
                    val dx = abs(e2.x - initialX)
                    val dy = abs(e2.y - initialY)

                    // A gesture counts as vertical only when it is past the slop and mostly
                    // vertical. With slop 8, dx=5 and dy=20 counts as a drag and the parent may
                    // intercept. dx=20 and dy=5 keeps the parent out.
                    if (dy > touchSlop && dy > dx) {
                        isDragging = true
                        //세로 드래그는 부모로 스크롤 이벤트 위임
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 그 외에는 부모가 터치 이벤트를 가로채지 못하게 함
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return true
                }

                override fun onLongPress(e: MotionEvent) {}

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return true
                }
            }
        )

        ConvertUtil.DpToPixel(view.context, 10)

        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning false lets the view's own onTouchEvent still receive every event. The
            // detector only observes. A view that is not clickable would not take the down, so
            // the down is taken here to keep the rest of the gesture coming.
            event.actionMasked == MotionEvent.ACTION_DOWN && !view.isClickable && !view.isLongClickable
        }
    }
}
