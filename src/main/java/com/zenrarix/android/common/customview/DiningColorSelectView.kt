/*
 * Draws a circular color swatch that fills its padded area and, when selected, overlays a check
 * drawable at its center. The color starts from a default resource. During construction the
 * styleable's first attribute can override it, and later the diningColor setter can. Both paths go
 * through updateDiningColor, so the stored value and the paint stay in step. select and unselect
 * toggle the overlay, and each visible change ends in invalidate so onDraw runs again. onMeasure
 * always reports a square at least the dp minimum plus padding.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zenrarix.android.R

class DiningColorSelectView : View {

    companion object {
        private const val MIN_WIDTH_IN_DP = 24F
        private const val MIN_HEIGHT_IN_DP = 24F

        private const val TAG = "DiningColorSelectView"
    }

    /**
     * Converted once at construction with the current display density; for example, 24dp at
     * density 2 gives 48px.
     */
    private val minWidth = convertDpToPx(MIN_WIDTH_IN_DP)
    private val minHeight = convertDpToPx(MIN_HEIGHT_IN_DP)

    private val mPaint: Paint
    private val mRect: RectF
    /**
     * Initialized before any constructor body runs, so getDefaultPaint already reads this default
     * color through diningColor.
     */
    private var _diningColor: Int = ContextCompat.getColor(context, R.color.default_dining_color)
    var diningColor: Int
        get() = _diningColor
        set(value) = updateDiningColor(value)

    private var _isSelect = false
    val isSelect: Boolean
        get() = _isSelect

    /**
     * Loaded on the first selected draw; if the resource yields null, no check is drawn.
     */
    private val selectDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_check)
    }

    constructor(context: Context) : super(context) {
        mPaint = getDefaultPaint()
        mRect = RectF()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mPaint = getDefaultPaint()
        mRect = RectF()
        // Attributes may replace the default color; the Context-only constructor keeps the
        // default.
        setupAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mPaint = getDefaultPaint()
        mRect = RectF()
        setupAttributes(context, attrs, defStyleAttr)
    }

    /**
     * dp To px 변환
     *
     * @param dp dp
     * @return px
     */
    private fun convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    /**
     * 기본 Paint 반환
     *
     * @return Paint
     */
    private fun getDefaultPaint(): Paint {
        return Paint().apply {
            color = diningColor
            isAntiAlias = true
            isDither = false
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * 사각형 반환
     *
     * @return  RectF
     */
    private fun getRect(): RectF {
        // Content size excludes padding so the oval sits inside it; it uses the measured size, so
        // it depends on onMeasure having run.
        val contentWidth = measuredWidth - paddingLeft - paddingRight
        val contentHeight = measuredHeight - paddingTop - paddingBottom
        mRect.left = paddingLeft.toFloat()
        mRect.top = paddingTop.toFloat()
        mRect.right = mRect.left + contentWidth
        mRect.bottom = mRect.top + contentHeight
        return mRect
    }

    /**
     * 선택 색 값 업데이트
     *
     * @param diningColor 식당 색 값
     */
    private fun updateDiningColor(diningColor: Int) {
        _diningColor = diningColor
        mPaint.color = diningColor

        invalidate()
    }

    /**
     * 선택 여부 업데이트
     *
     * @param isSelect 선택 여부
     */
    private fun updateSelect(isSelect: Boolean) {
        // Skips invalidate when the state is unchanged, avoiding a redundant redraw.
        if (_isSelect != isSelect) {
            _isSelect = isSelect
            invalidate()
        }
    }

    /**
     * 속성 배열 대입
     *
     * @param context 컨텍스트
     * @param attrs 속성 배열
     * @param defStyleAttr 기본 스타일
     */
    private fun setupAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DiningColorSelectView,
            defStyleAttr,
            0
        ).apply {
            // Index 0 of the DiningColorSelectView styleable; when it is absent, the current
            // default color is kept and still applied to the paint.
            updateDiningColor(getColor(0, _diningColor))

            // The TypedArray is recycled only after its value has been read.
            recycle()
        }
    }

    /**
     * 선택
     */
    fun select() = updateSelect(true)

    /**
     * 비선택
     */
    fun unselect() = updateSelect(false)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawOval(getRect(), mPaint)
        if (isSelect) {
            val measuredWidth = measuredWidth.toFloat()
            val measuredHeight = measuredHeight.toFloat()

            // Restoring to this count keeps the translation from leaking into later drawing.
            val count = canvas.save()
            canvas.translate(measuredWidth / 2F, measuredHeight / 2F)

            selectDrawable?.apply {
                // Bounds are centered on the translated origin; a drawable with no positive
                // intrinsic size gets 2x2 bounds.
                val halfIntrinsicWidth = if (intrinsicWidth > 0) intrinsicWidth / 2 else 1
                val halfIntrinsicHeight = if (intrinsicHeight > 0) intrinsicHeight / 2 else 1
                setBounds(
                    -halfIntrinsicWidth, -halfIntrinsicHeight, halfIntrinsicWidth,
                    halfIntrinsicHeight
                )
                draw(canvas)
            }

            canvas.restoreToCount(count)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact size smaller than the minimum is raised to it, then padding is added on top;
        // any other mode uses the minimum plus padding.
        val desiredWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            val width = if (measuredWidth >= minWidth) measuredWidth else minWidth.toInt()
            paddingLeft + width + paddingRight
        } else {
            paddingLeft + minWidth.toInt() + paddingRight
        }

        val desiredHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            val height = if (measuredHeight >= minHeight) measuredHeight else minHeight.toInt()
            paddingTop + height + paddingBottom
        } else {
            paddingTop + minHeight.toInt() + paddingBottom
        }

        // The larger side wins, so the oval is a circle. For example, an exact width of 100, a
        // wrap height with a 48px minimum and 4px padding on each side give 108 and 56, measured
        // as 108 by 108.
        val desiredWidthHeight =
            if (desiredWidth > desiredHeight) desiredWidth else desiredHeight
        setMeasuredDimension(desiredWidthHeight, desiredWidthHeight)
    }
}
