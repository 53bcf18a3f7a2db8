/*
 * A button that, while pressed, shrinks to 95% size, swaps to an optional pressed background and
 * paints a rounded overlay in the pressed colour, then restores all of it on release. The internal
 * touch listener stores the touch x and calls animateButton on down, and calls it again on up or
 * cancel. onDraw reads the framework's pressed state to decide whether to paint the overlay.
 * touchEnabled gates both animation paths but never blocks the click itself, because the listener
 * always returns false.
 */
package com.zenrarix.android.common.customview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import kotlin.jvm.JvmOverloads

/**
 * Duration in milliseconds shared by the scale and mask animators on both press and release.
 */
const val scaleSpeed: Long = 100

class AnimatedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null,
    defStyle: Int = 0
): AppCompatButton(
    ContextThemeWrapper(context, getBorderlessButtonStyle(context)),
    attrs, defStyle
    ) {
    companion object {
        private fun getBorderlessButtonStyle(context: Context): Int {
            val outValue = TypedValue()
            // resolveRefs is true, so resourceId holds the final style resource rather than an
            // attribute reference.
            context.theme.resolveAttribute(android.R.attr.borderlessButtonStyle, outValue, true)
            return outValue.resourceId
        }
    }

    private val path = Path()
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.btn_pressed_color)
    }
    private var touchEnabled = true
    private val touchListener = OnTouchListener { v, event ->

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (touchEnabled) {
                    // touchX is stored before animateButton runs because the mask animators built
                    // there use it as their end and start points.
                    touchX = event.x
                    animateButton(v, true)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (touchEnabled) {
                    animateButton(v, false)
                }
            }
        }
        // Returning false lets the event reach the button's own handling, which sets isPressed for
        // onDraw and fires click listeners.
        false
    }

    /**
     * Background resource ids for the released (drawable1) and pressed (drawable2) states. A value
     * of 0 means the attribute was absent, and the background is then left unchanged.
     */
    private var drawable1 = 0
    private var drawable2 = 0

    private var touchX = 0f

    private var maskWidthLeft = 0f
    private var maskWidthRight = 0f
    private var cornerRadius = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedButton, 0, 0)
        drawable1 = a.getResourceId(R.styleable.AnimatedButton_drawable1, 0)
        drawable2 = a.getResourceId(R.styleable.AnimatedButton_drawable2, 0)
        // The corner radius is read from the startAlpha attribute as dp, with a default of 13, and
        // is converted to pixels by ConvertUtil.
        cornerRadius = ConvertUtil.DpToPixel(context, a.getInteger(R.styleable.AnimatedButton_startAlpha, 13)).toFloat()
        a.recycle()

        // Installs the animation listener. A later setOnTouchListener call on this view replaces
        // it and so drops the press animation.
        super.setOnTouchListener(touchListener)
    }

    private fun animateButton(v: View, isDown: Boolean) {
        val scaleX: ObjectAnimator
        val scaleY: ObjectAnimator
        val scale = 0.95f
        if (isDown) {
            scaleX = ObjectAnimator.ofFloat(v, "scaleX", scale)
            scaleY = ObjectAnimator.ofFloat(v, "scaleY", scale)
            if (drawable2 != 0) {
                this.setBackgroundResource(drawable2)
            }
            // The two mask values grow outwards from the touch point. With width 200 and touchX
            // 50, the left value runs from 0 to 50 and the right from 0 to 150 over scaleSpeed.
            val maskAnimatorLeft = ValueAnimator.ofFloat(0F, touchX)
            maskAnimatorLeft.addUpdateListener{
                maskWidthLeft = it.animatedValue as Float
                invalidate()
            }
            val maskAnimatorRight = ValueAnimator.ofFloat(0F, this.width - touchX)
            maskAnimatorRight.addUpdateListener{
                maskWidthRight = it.animatedValue as Float
                invalidate()
            }

            scaleX.duration = scaleSpeed
            scaleY.duration = scaleSpeed
            maskAnimatorLeft.duration = scaleSpeed
            maskAnimatorRight.duration = scaleSpeed

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY, maskAnimatorLeft, maskAnimatorRight)
            animatorSet.start()
        } else {
            scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1.0f)
            scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1.0f)
            if (drawable1 != 0) {
                this.setBackgroundResource(drawable1)
            }
            maskWidthLeft = 0f
            maskWidthRight = 0f
            val maskAnimatorLeft = ValueAnimator.ofFloat(touchX, 0F)
            maskAnimatorLeft.addUpdateListener{
                maskWidthLeft = it.animatedValue as Float
                invalidate()
            }
            val maskAnimatorRight = ValueAnimator.ofFloat(this.width - touchX,  this.width - touchX)
            maskAnimatorRight.addUpdateListener{
                maskWidthRight = it.animatedValue as Float
                invalidate()
            }
            invalidate()
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY, maskAnimatorLeft, maskAnimatorRight)
            // Here the duration is set on the whole set, which applies it to every child animator.
            animatorSet.duration = scaleSpeed
            animatorSet.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Covers the whole view with a rounded rectangle in the pressed colour. It is drawn after
        // super, so it lies on top of the text and background.
        if(isPressed) {
            path.reset()
            path.addRoundRect(0f, 0f, this.width.toFloat(), this.height.toFloat(),
                cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }

    }

    fun getTouchEnabled(): Boolean {
        return touchEnabled
    }

    /**
     * setTouch and setTouchEnabled write the same flag. Setting it to false stops the scale,
     * background and mask animations but leaves clicks working.
     */
    fun setTouch(enable : Boolean) {
        touchEnabled = enable
    }

    fun setTouchEnabled(enable : Boolean) {
        touchEnabled = enable
    }
}
