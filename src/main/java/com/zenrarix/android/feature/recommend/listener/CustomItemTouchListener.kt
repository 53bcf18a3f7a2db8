package com.zenrarix.android.feature.recommend.listener

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.common.util.ULog
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * RecyclerView 내 아이템에 대한 Touch 이벤트를 처리하기 위한 리스너
 */
class CustomItemTouchListener(val recyclerView: RecyclerView, val mContext: Context) : RecyclerView.OnItemTouchListener {
    private var startX = 0f
    private var startY = 0f
    private var moveHandled = true
    private val touchSlop = ViewConfiguration.get(mContext).scaledTouchSlop.toFloat()

    /**
     * RecyclerView 내 아이템에 TouchEvent가 일어났을 때 호출되는 메서드. 이벤트를 가로채지 않는다(false 반환).
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // On DOWN the parent is blocked from intercepting until the gesture direction is known,
        // and the start point is recorded for the slop check.
        if (e.action == MotionEvent.ACTION_DOWN) {
            /*
             * 부모 객체에게 touch 이벤트를 모두 차단된다.
             * 버블링이 되지 않고 트리거된 이벤트는 해당 자식 뷰에서 자신만 처리를 당한다.
             */
            recyclerView.parent.requestDisallowInterceptTouchEvent(true);
            startX = e.x
            startY = e.y
            moveHandled = false
        }
        val deltaX: Float
        val deltaY: Float
        if (e.action == MotionEvent.ACTION_MOVE) {
            // The direction is decided once per gesture. Moves before any DOWN are ignored because
            // moveHandled starts true.
            if (!moveHandled) {
                // Straight-line distance from the DOWN point, in pixels. For example, dx 6 and dy
                // 8 give 10, which is compared to the touch slop.
                val distance = sqrt((startX - e.x) * (startX - e.x) + (startY - e.y) * (startY - e.y).toDouble())
                if (distance >= touchSlop) {
                    moveHandled = true
                    deltaX = abs(e.x - startX)
                    deltaY = abs(e.y - startY)
                    ULog.d("CustomItemTouchListener_onInterceptTouchEvent", "ACTION_MOVE {deltaX=" + deltaX + ", deltaY=" + deltaY + "}")
                    // 가로 이동이면 부모의 가로채기를 계속 막고, 세로 이동이면 부모가 가로챌 수 있게 한다
                    if (deltaX >= deltaY) {
                        // A tie such as 5 by 5 counts as horizontal, so the parent stays blocked.
                        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        ULog.d("CustomItemTouchListener_motionEvent", e.toString())
        // This never claims the gesture, so onTouchEvent here is not reached and the RecyclerView
        // handles the events itself.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
