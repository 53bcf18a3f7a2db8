/*
 * Draws the theme's list divider drawable beside each attached child of a RecyclerView, indented
 * by the spacing16 dimension. The constructor reads the drawable and the indent once and checks
 * the orientation. onDraw then calls drawVertical for VERTICAL_LIST and drawHorizontal otherwise,
 * and each one sets the same drawable's bounds for every child before drawing it.
 */
package com.zenrarix.android.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  public static final int HORIZONTAL_LIST = 0;

  public static final int VERTICAL_LIST = 1;

  private static final int[] ATTRS = new int[] {android.R.attr.listDivider};
  /**
   * The indent in pixels from R.dimen.spacing16, added at the start edge of every divider.
   */
  private int leftPadding;

  private Drawable divider;

  /**
   * Current orientation. Either {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}.
   */
  private int mOrientation;

  /**
   * Sets the orientation for this divider.
   *
   * @param orientation {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}
   */
  public void setOrientation(int orientation) {
    // Any value other than the two constants throws, so the else branch in onDraw always means
    // HORIZONTAL_LIST.
    if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
      throw new IllegalArgumentException("invalid orientation");
    }
    mOrientation = orientation;
  }

  /**
   * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
   * {@link RecyclerView}.
   *
   * @param context Current context, it will be used to access resources.
   * @param orientation Divider orientation. Should be {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}.
   */
  public DividerItemDecoration(Context context, int orientation) {
    final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);

    divider = styledAttributes.getDrawable(0);
    leftPadding = context.getResources().getDimensionPixelSize(R.dimen.spacing16);
    // Recycled only after getDrawable, since a TypedArray cannot be read once it is recycled.
    styledAttributes.recycle();
    setOrientation(orientation);
  }

  public void drawHorizontal(Canvas c, RecyclerView parent) {
    final int top = parent.getPaddingTop();
    final int bottom = parent.getHeight() - parent.getPaddingBottom();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // The strip starts leftPadding past the child's right margin and is as wide as the
      // drawable's intrinsic height; e.g. right edge 300, margin 0, indent 48 and height 2 give x
      // 348 to 350.
      final int left = child.getRight() + params.rightMargin;
      final int right = left + leftPadding + divider.getIntrinsicHeight();
      divider.setBounds(left + leftPadding, top, right, bottom);
      divider.draw(c);
    }
  }

  public void drawVertical(Canvas c, RecyclerView parent) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Each divider sits just under the child's bottom margin, one intrinsic height tall, and
      // spans the parent's padded width minus the indent on the left.
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + divider.getIntrinsicHeight();
      divider.setBounds(leftPadding + left, top, right, bottom);
      divider.draw(c);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent) {
    if (mOrientation == VERTICAL_LIST) {
      drawVertical(c, parent);
    } else {
      drawHorizontal(c, parent);
    }
  }
}
