/*
 * Draws a filled circle in an adjustable color inside the padded area of a square view and, while
 * selected, draws a selection drawable centered on it. The color starts from a resource color, can
 * be replaced by the first attribute of the view's styleable in XML, and can be changed later
 * through setDiningColor. select and unselect toggle the state. Both setters trigger invalidate,
 * so the next onDraw shows the change.
 */
package com.zenrarix.android.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenrarix.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DiningColorSelectView extends View {
    public static final Companion Companion = new Companion();
    private static final float MIN_HEIGHT_IN_DP = 24.0f;
    private static final float MIN_WIDTH_IN_DP = 24.0f;
    private static final String TAG = "DiningColorSelectView";
    private boolean _isSelect;
    /**
     * Field initializers run after super() has set the context and before any constructor body, so
     * getDefaultPaint already sees this color.
     */
    private int _diningColor = ContextCompat.getColor(getContext(), R.color.c_19b7c2);
    private final float minHeight;
    private final float minWidth;
    private final Paint mPaint;
    private final RectF mRect = new RectF();
    // Check mark drawn over the circle while selected, loaded on first use
    private final Lazy selectDrawableLazy = LazyKt.lazy(
            () -> ContextCompat.getDrawable(getContext(), R.drawable.icon_bucket_color_select));

    public static final class Companion {
        private Companion() {
        }
    }

    public final int getDiningColor() {
        return this._diningColor;
    }

    /**
     * Keeps mPaint's color in step with the field, because onDraw reads only the paint and never
     * _diningColor.
     */
    private final void set_diningColor(int value) {
        this._diningColor = value;
        this.mPaint.setColor(value);
        invalidate();
    }

    private final Drawable getSelectDrawable() {
        return (Drawable) this.selectDrawableLazy.getValue();
    }

    public final boolean isSelect() {
        return this._isSelect;
    }

    private final void set_isSelect(boolean value) {
        // Skips the redraw when the state does not actually change.
        if (this._isSelect != value) {
            this._isSelect = value;
            invalidate();
        }
    }

    public DiningColorSelectView(Context context) {
        super(context);
        // 24dp converted to pixels for both minimums, for example 48px on a display with density
        // 2.0.
        float convertDpToPx = convertDpToPx(24.0f);
        this.minWidth = convertDpToPx;
        this.minHeight = convertDpToPx(24.0f);
        this.mPaint = getDefaultPaint();
    }

    public DiningColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float convertDpToPx = convertDpToPx(24.0f);
        this.minWidth = convertDpToPx;
        this.minHeight = convertDpToPx(24.0f);
        this.mPaint = getDefaultPaint();
        // Must come after mPaint is assigned, because set_diningColor writes into mPaint and would
        // fail on a null paint.
        setupAttributes(context, attrs, 0);
    }

    public DiningColorSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float convertDpToPx = convertDpToPx(24.0f);
        this.minWidth = convertDpToPx;
        this.minHeight = convertDpToPx(24.0f);
        this.mPaint = getDefaultPaint();
        setupAttributes(context, attrs, defStyleAttr);
    }

    private final void setupAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Index 0 is the first attribute of the styleable. The current color is the fallback when
        // the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiningColorSelectView, defStyleAttr, 0);
        set_diningColor(typedArray.getColor(0, this._diningColor));
        typedArray.recycle();
    }

    private final float convertDpToPx(float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by the display density.
        return TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics());
    }

    private final Paint getDefaultPaint() {
        Paint paint = new Paint();
        paint.setColor(getDiningColor());
        paint.setAntiAlias(true);
        paint.setDither(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public final void select() {
        set_isSelect(true);
    }

    public final void unselect() {
        set_isSelect(false);
    }

    public final void setDiningColor(int value) {
        set_diningColor(value);
    }

    private final RectF getRect() {
        // Computes the content area inside the padding and reuses mRect so onDraw allocates
        // nothing. For example, a measured width of 60 with 6px padding on each side gives left 6
        // and right 54.
        int layoutWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        int layoutHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        RectF rect = this.mRect;
        rect.left = (float) getPaddingLeft();
        float f = (float) getPaddingTop();
        rect.top = f;
        rect.right = rect.left + ((float) layoutWidth);
        rect.bottom = f + ((float) layoutHeight);
        return this.mRect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedWidth;
        // 1073741824 is MeasureSpec.EXACTLY. Only an exact size is honored, and it is raised to
        // minWidth if smaller; AT_MOST and UNSPECIFIED fall back to minWidth.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            suggestedWidth = ((float) size) >= this.minWidth ? size : (int) this.minWidth;
        } else {
            suggestedWidth = (int) this.minWidth;
        }
        // Padding is added on top of the chosen size, so an exact 100px spec with 8px padding on
        // each side gives 116.
        suggestedWidth = suggestedWidth + getPaddingLeft() + getPaddingRight();
        int suggestedHeight;
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            suggestedHeight = ((float) size) >= this.minHeight ? size : (int) this.minHeight;
        } else {
            suggestedHeight = (int) this.minHeight;
        }
        suggestedHeight = suggestedHeight + getPaddingTop() + getPaddingBottom();
        // Square view: use the larger of both sides
        int result = suggestedWidth > suggestedHeight ? suggestedWidth : suggestedHeight;
        // Both sides take the larger value, so a width of 116 and a height of 56 produce a 116x116
        // view.
        setMeasuredDimension(result, result);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawOval(getRect(), this.mPaint);
            if (isSelect()) {
                // These hold the full measured size; halving them in the translate moves the
                // origin to the view's center.
                int centerX = getMeasuredWidth();
                int centerY = getMeasuredHeight();
                int save = canvas.save();
                canvas.translate(((float) centerX) / 2.0f, ((float) centerY) / 2.0f);
                Drawable drawable = getSelectDrawable();
                if (drawable != null) {
                    int w = drawable.getIntrinsicWidth();
                    int h = drawable.getIntrinsicHeight();
                    // getIntrinsicWidth returns -1 when there is no intrinsic size, so the half
                    // falls back to 1, giving 2x2 bounds. A 24x24 icon gets bounds from -12 to 12
                    // around the center.
                    int halfW = w > 0 ? w / 2 : 1;
                    int halfH = h > 0 ? h / 2 : 1;
                    drawable.setBounds(-halfW, -halfH, halfW, halfH);
                    drawable.draw(canvas);
                }
                // Undoes the translate so later drawing on this canvas is not shifted.
                canvas.restoreToCount(save);
            }
        }
    }
}
