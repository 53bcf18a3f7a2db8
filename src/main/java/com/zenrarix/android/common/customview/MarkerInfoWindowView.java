/*
 * Draws one line of marker name text over a selected or unselected drawable background, sized to
 * fit that text. The field initializers fix the font, text size, color, height and right and
 * bottom padding, converting dp to pixels. The constructors choose the shown text, the left
 * padding and the background from the data. onMeasure sets the width to the two paddings plus the
 * text width, and onDraw draws the text at the left padding, vertically centered.
 */
package com.zenrarix.android.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zenrarix.R;
import com.zenrarix.android.marker.model.MarkerInfoWindowData;

public final class MarkerInfoWindowView extends View {

   private final static float DEFAULT_HEIGHT_DP = 34.0f;
   private final static float DEFAULT_PADDING_LEFT_DP = 34.0f;
   private final static float DEFAULT_PADDING_RIGHT_DP = 10.0f;
   private final static float DEFAULT_PADDING_BOTTOM_DP = 1.0f;
   private final static float LARGE_PADDING_LEFT_DP = 46.0f;
   private final static float DEFAULT_TEXT_SIZE_DP = 12.0f;

   private final static String TAG = "MarkerInfoWindowView";

   /**
    * Companion has no members, and its constructor is private, so this field is its only instance.
    */
   public static final Companion Companion = new Companion();

   private final MarkerInfoWindowData mData;
   private final String mName;

   /**
    * These initializers can call getContext() because they run after super(context) returns,
    * before each constructor body.
    */
   private final Typeface mFontFamily = ResourcesCompat.getFont(getContext(), R.font.noto_sans_kr_bold);
   private final float mTextSize =dpToPx(DEFAULT_TEXT_SIZE_DP);
   private final int mTextColor = ContextCompat.getColor(getContext(), R.color.c_222222);

   private final Paint mPaint;
   private final Rect mRect;

   private final float mHeight = dpToPx(DEFAULT_HEIGHT_DP);
   private final float mPaddingLeft;
   private final float mPaddingRight = dpToPx(DEFAULT_PADDING_RIGHT_DP);
   private final float mPaddingBottom = dpToPx(DEFAULT_PADDING_BOTTOM_DP);

   private float dpToPx(float dp) {
      return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            getContext().getResources().getDisplayMetrics()
      );
   }

   private Paint getDefaultPaint() {
      Paint paint = new Paint();

      // If the font resource cannot be loaded, the paint keeps its default typeface.
      if (mFontFamily != null) {
         paint.setTypeface(mFontFamily);
      }

      paint.setAntiAlias(true);
      paint.setStrokeWidth(5f);
      paint.setStrokeCap(Paint.Cap.SQUARE);

      paint.setColor(mTextColor);

      paint.setTextAlign(Paint.Align.LEFT);
      paint.setTextSize(mTextSize);

      // Letter spacing exists only from API 21, so older devices draw with normal spacing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         paint.setLetterSpacing(-0.05F);
      }

      return paint;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The measure specs are ignored. At density 2, an unselected view is 68 + 20 + text width
      // pixels wide and 68 pixels tall.
      float textWidth = mPaint.measureText(mName);

      setMeasuredDimension((int)(mPaddingLeft + mPaddingRight + textWidth), (int)mHeight);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      if (canvas != null) {
         mPaint.getTextBounds(mName,0,mName.length(), mRect);
         // textHeight comes from the glyph bounds of this exact string. At height 68, text height
         // 20 and bottom padding 2, the baseline is 34 + 10 - 2 = 42.
         float textHeight = (float)mRect.height();

         float textX = mPaddingLeft;
         // vertically centers the text within the view height
         float textY = (mHeight / 2.0f) + (textHeight / 2.0f) - mPaddingBottom;

         canvas.drawText(mName, textX, textY, mPaint);
      }
   }

   public MarkerInfoWindowView(Context context) {
      super(context);

      // Placeholder data with an empty name gives a view whose width is only the two paddings.
      this.mData = new MarkerInfoWindowData(-1, "", false);
      this.mName= "";
      mPaint = getDefaultPaint();
      mRect = new Rect();

      mPaddingLeft = dpToPx(DEFAULT_PADDING_LEFT_DP);

      setBackgroundResource(R.drawable.totalsearchktmap_info_window_background_unselected);
   }

   public MarkerInfoWindowView(Context context, MarkerInfoWindowData data) {
      super(context);

      mData = data;

      // names longer than 10 characters are cut to 8 and ellipsized
      if (mData.getName().length() > 10) {
         // A 12-character name keeps its first 8 characters plus "...", so 11 characters are
         // shown. A 10-character name is kept whole.
         mName = mData.getName().substring(0, 8) + "...";
      } else {
         mName = mData.getName();
      }

      mPaint = getDefaultPaint();
      mRect = new Rect();
      // Only number 100 gets the wider 46dp left padding; every other number uses 34dp.
      mPaddingLeft = dpToPx(mData.getNumber() == 100 ? LARGE_PADDING_LEFT_DP : DEFAULT_PADDING_LEFT_DP);

      setBackgroundResource(mData.isSelected() ?
                            R.drawable.totalsearchktmap_info_window_background_selected :
                            R.drawable.totalsearchktmap_info_window_background_unselected);
   }

   public static final class Companion {

      private Companion() {
      }
   }

}
