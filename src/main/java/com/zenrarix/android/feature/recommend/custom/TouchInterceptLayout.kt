/*
 * A RelativeLayout that claims each gesture from its first event and sends every touch to its own
 * onTouchEvent. The two-argument constructor lets it be inflated from XML.
 */
package com.zenrarix.android.feature.recommend.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class TouchInterceptLayout : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 모든 터치 이벤트를 가로채 자식 뷰에 전달하지 않음
        return true
    }
}
