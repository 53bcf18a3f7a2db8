/*
 * Places its children left to right in rows, wrapping when the next child would cross the right
 * padding edge. onMeasure sizes every child, works out the height and stores the tallest child
 * height in line_height, which onLayout uses as the row step, so layout relies on a prior measure.
 * With isOpen true, the starting value, at most two rows show: children that would start a third
 * are hidden and the final child takes the last placed slot. With isOpen false all rows show. In
 * both modes the final child is hidden unless it takes such a slot.
 */
package com.zenrarix.android.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ReviewPostKeyWordLayout extends ViewGroup {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final int horizontal_spacing;
        public final int vertical_spacing;

        public LayoutParams(int hSpacing, int vSpacing) {
            super(0, 0);
            horizontal_spacing = hSpacing;
            vertical_spacing = vSpacing;
        }
    }

    private int line_height;
    private boolean isOpen = true;
    private boolean isExpand = true;
    private int widtMeasureSpec;
    private int heightMeasureSpec;

    public ReviewPostKeyWordLayout(Context context) {
        super(context);
    }

    public ReviewPostKeyWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewPostKeyWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Only this params type passes, so ViewGroup swaps any other params for
     * generateLayoutParams(p) when a child is added; the casts in onMeasure and onLayout depend on
     * that.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return true;
        }
        return false;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Each generated params sets a 1-pixel gap.
        return new LayoutParams(1, 1);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(1, 1);
    }

    /**
     * isExpand is never changed in this class, so this flips isOpen; requestLayout then re-runs
     * measure and layout.
     */
    public void onExpaded() {
        if (!isExpand) {
            isOpen = false;
        } else {
            if (isOpen) {
                isOpen = false;
            } else {
                isOpen = true;
            }
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int parentWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int count = 1;
        boolean isOver = false;
        int remember_x= 0;
        int remember_y = 0;
        int remember_index = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            child.setVisibility(View.VISIBLE);
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();


            // In open mode, with no padding, width 300, line_height 40, gap 1 and widths 150, 150,
            // 150, 150, 80: child 0 goes to (0,0) and child 1 wraps to (0,40). Child 2 makes count
            // 3, so it and child 3 are hidden. The final child then hides child 1 and takes
            // (0,40).
            if (x + width > parentWidth) {
                count = count + 1;
                if (isExpand && isOpen) {
                    // If the final child is the one starting a third row, isOver stays false and
                    // the final child is simply hidden below.
                    if (count >= 3) {
                        if (i != childCount - 1) {
                            isOver = true;
                        }
                    } else {
                        x = getPaddingLeft();
                        if (childCount - 1 != i) {
                            y = y + line_height;
                        }
                    }
                } else {
                    x = getPaddingLeft();
                    y = y + line_height;
                }
            }

            if (!isOver) {
                // isExpand is always true, so without overflow the final child is laid out but
                // hidden.
                if (isExpand && i == childCount - 1) {
                    child.setVisibility(View.GONE);
                }
                child.layout(x, y, x + width, y + height);
                remember_x = x;
                remember_y = y;
                remember_index = i;
                x = x + width + lp.horizontal_spacing;
            } else {
                // Once the lines overflow, hide the rest and put the last child in place of the last visible one
                if (i != childCount - 1) {
                    child.setVisibility(View.GONE);
                } else {
                    getChildAt(remember_index).setVisibility(View.GONE);
                    child.setVisibility(View.VISIBLE);
                    child.layout(remember_x, remember_y, remember_x + child.getMeasuredWidth(), remember_y + child.getMeasuredHeight());
                    x = x + width + lp.horizontal_spacing;
                }
            }
        }
    }


    public void setOpen(Boolean pIsOpen) {
        this.isOpen = pIsOpen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthPadding = getPaddingLeft() + getPaddingRight();
        final int usableWidth = widthSize - widthPadding;
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightPadding = getPaddingTop() + getPaddingBottom();
        final int usableHeight = heightSize - heightPadding;
        final int childCount = getChildCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineCount = 1;
        boolean isOver = false;
        LayoutParams lp = null;
        int childHeightMesureSpec;
        // Children get an AT_MOST height bound only when this view has one; otherwise their height
        // is unbounded.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMesureSpec = MeasureSpec.makeMeasureSpec(usableHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMesureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            lp = (LayoutParams) child.getLayoutParams();

            child.measure(
                    MeasureSpec.makeMeasureSpec(usableWidth, MeasureSpec.AT_MOST),
                    childHeightMesureSpec
            );
            final int childWidth = child.getMeasuredWidth();
            // A running maximum over all children so far, not per row; its final value becomes
            // line_height.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            child.setVisibility(View.VISIBLE);
            if (x + childWidth > widthSize - getPaddingRight()) {
                x = getPaddingLeft();
                lineCount ++;
                // Overwritten at each wrap, so it ends true only if the final child started the
                // last row.
                isOver = i == childCount - 1;
                if (isExpand && isOpen) {
                    // In open mode y stops growing at the second row, matching onLayout's two-row
                    // cap.
                    if (lineCount >= 3 || childCount - 1 == i) {
                    } else {
                        y += lineHeight;
                    }
                } else {
                    y += lineHeight;
                }
            }
            x += childWidth + lp.horizontal_spacing;
        }
        // With no padding, width 300, heights 40 and widths 150, 140, 100, the first two fit (151
        // + 140 = 291). The final child wraps, so y is 40 and isOver is true. Closed mode takes
        // that row back, since onLayout hides it, giving a height of 40.
        if (isOver && isExpand && !isOpen) {
            y -= lineHeight;
        }
        line_height = lineHeight;

        // In every mode the width is the spec size. With AT_MOST or EXACTLY, the height is
        // capped at the spec size.
        int desireWidth = widthSize;
        int desireHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            desireHeight = y + lineHeight + getPaddingBottom();
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int tempMinLineHeight = y + lineHeight + getPaddingBottom();
            desireHeight = tempMinLineHeight < heightSize ? tempMinLineHeight : heightSize;
        } else {
            desireHeight = heightSize;
        }
        setMeasuredDimension(desireWidth, desireHeight);
    }
}
