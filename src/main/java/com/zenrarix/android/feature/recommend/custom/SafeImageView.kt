/*
 * An ImageView whose draw pass catches any exception and prints its stack trace instead of letting
 * it propagate. All three standard constructors are kept, so it can be inflated from XML.
 */
package com.zenrarix.android.feature.recommend.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView

class SafeImageView : ImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    // 그리기 중 발생하는 Exception은 로그만 남기고 무시
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
