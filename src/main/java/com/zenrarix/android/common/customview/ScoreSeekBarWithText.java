/*
 * Pairs a ScoreSeekBar with a row of text labels, one per seek-bar step, held in a RelativeLayout
 * that this view inflates into itself after its own inflation. setIntervals creates one TextView
 * per string, chains each one to the right of the previous label, and sets the seek bar's max to
 * the label count minus one, so each progress value maps to one label index. When its bounds
 * change, onLayout recomputes the labels' left paddings from the seek bar width and thumb size so
 * they line up with the step positions. It then measures and lays out the text area again, using
 * the specs saved in onMeasure. setProgressChange colors the label whose index equals the
 * progress.
 */
package com.zenrarix.android.common.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenrarix.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ScoreSeekBarWithText extends LinearLayout {

    /**
     * Shared by all instances; generateViewId hands out values starting at 1.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    private RelativeLayout rlTextArea = null;
    private ScoreSeekBar Seekbar = null;
    /**
     * Last specs passed to onMeasure, reused in onLayout to measure the label area again after its
     * paddings change.
     */
    private int WidthMeasureSpec = 0;
    private int HeightMeasureSpec = 0;


    public ScoreSeekBarWithText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 첫번째 텍스트를 정렬한다.
     */
    private void alignFirstInterval(int seekbarThumbWidth) {

        // The first label has no RIGHT_OF rule, so this padding alone sets its distance from the
        // left edge.
        TextView tvFirstOne = (TextView) getRelativeLayout().getChildAt(0);
        tvFirstOne.setPadding(seekbarThumbWidth, 0, 0, 0);

    }


    /**
     * 간격을 정렬한다.
     */
    private void alignIntervals() {

        // Steps are spaced evenly across the full seek bar width: with a width of 600 and a max of
        // 4, each label slot is 600 / 4 = 150 px.
        int seekbarThumbWidth = getSeekbarThumbWidth();
        int gap = seekbarThumbWidth / 2;
        int seekbarWidth = getSeekbar().getWidth();
        int firstIntervalWidth = getRelativeLayout().getChildAt(0).getWidth();
        int emptySpace = seekbarWidth - (firstIntervalWidth + gap) - seekbarThumbWidth;
        int maximumWidthOfEachInterval = getSeekbar().getMax();
        int actualWidthOfEachInterval = emptySpace / maximumWidthOfEachInterval;

        // The first label is padded by half the thumb width; a 40 px thumb gives 20 px.
        alignFirstInterval(gap);

        alignIntervalsInBetween(seekbarWidth / maximumWidthOfEachInterval);

    }


    /**
     * 첫번째 텍스트를 제외한 나머지 텍스트를 간격에 맞게 정렬한다.
     */
    private void alignIntervalsInBetween(int maximumWidthOfEachInterval) {

        // Each label sits right of the one before it, so its padding is the gap after the previous
        // label's right edge. With a 150 px slot, a previous width of 30 and its own width of 20,
        // a middle label gets 150 - 15 - 10 = 125. The second label subtracts the previous label's
        // whole width plus its padding. The last label subtracts its own whole width and half the
        // thumb. When there are only two labels, the second-label formula takes precedence.
        for (int i = 1; i < getRelativeLayout().getChildCount(); i++) {

            TextView tvFormer = (TextView) getRelativeLayout().getChildAt(i - 1);
            TextView tvTextToAlign = (TextView) getRelativeLayout().getChildAt(i);
            int textToAlignWidth = tvTextToAlign.getWidth();

            tvTextToAlign.setPadding(i == 1 ? Math.round((maximumWidthOfEachInterval - (tvFormer.getWidth() + tvFormer.getPaddingLeft())) - (textToAlignWidth / 2.0f)) :
                            getRelativeLayout().getChildCount() - 1 == i ? Math.round(maximumWidthOfEachInterval - (tvFormer.getWidth() / 2) - textToAlignWidth - (getSeekbarThumbWidth() / 2)) :
                                    Math.round(maximumWidthOfEachInterval - (tvFormer.getWidth() / 2) - (textToAlignWidth / 2)),
                    0, 0, 0);

        }

    }

    /**
     * 마지막 텍스트를 정렬한다.
     */
    private void alignLastInterval(int emptySpace, int maximumWidthOfEachInterval) {

        int lastChildIndex = getRelativeLayout().getChildCount() - 1;
        TextView lastInterval = (TextView) getRelativeLayout().getChildAt(lastChildIndex);

        lastInterval.setPadding(Math.round(maximumWidthOfEachInterval - lastInterval.getWidth() - emptySpace),
        0, 0, 0);

    }


    /**
     * 텍스트를 이전 위치의 우측으로 정렬한다.
     */
    private void alignTextViewToRightOfPreviousInterval(TextView viewToAlign, int idOfPreviousInterval) {
        // New params replace any earlier rules. An id of 0 means there is no previous label, so
        // the first label gets no RIGHT_OF rule.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (idOfPreviousInterval > 0) {
            lp.addRule(RelativeLayout.RIGHT_OF, idOfPreviousInterval);
        }

        viewToAlign.setLayoutParams(lp);
    }

    /**
     * 텍스트를 생성한다.
     */
    private TextView createInterval(String text, String tag) {
        // Requires the context to be an Activity. The generated id lets the next label's RIGHT_OF
        // rule refer to this one.
        TextView tvInterval = new TextView(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        tvInterval.setId(generateViewId());
        tvInterval.setText(text);
        tvInterval.setTextColor(ContextCompat.getColor(getContext(), R.color.dctext0));
        tvInterval.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvInterval.setTypeface(Typeface.create("noto_sans", Typeface.NORMAL));
        tvInterval.setLayoutParams(lp);

        return tvInterval;
    }

    /**
     * 텍스트 목록을 세팅한다.
     */
    private void displayIntervals(List<String> intervals) {

        // Labels are added only while the area is empty; a later call leaves the existing labels
        // unchanged.
        if (getRelativeLayout().getChildCount() == 0) {
            int idOfPreviousInterval = 0;
            int zeroBasedIndex = 0;

            for (String text : intervals) {
                TextView textView = createInterval(text, String.valueOf(zeroBasedIndex));
                alignTextViewToRightOfPreviousInterval(textView, idOfPreviousInterval);
                // Passed to the next label so it is placed to the right of this one.
                idOfPreviousInterval = textView.getId();
                getRelativeLayout().addView(textView);
                zeroBasedIndex++;
            }
        }

    }

    /**
     * The compare-and-set loop retries until no other thread has changed the counter between the
     * read and the update. It returns the current value and advances it, wrapping past 0x00FFFFFF
     * back to 1. Ids therefore stay positive, which the greater-than-zero check in
     * alignTextViewToRightOfPreviousInterval relies on.
     */
    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private Activity getActivity() {
        // Throws ClassCastException if the view was created with a context that is not an
        // Activity.
        return (Activity) getContext();
    }

    private int getSeekbarThumbWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.seek_thumb_size);
    }

    /**
     * The label index equals the seek bar step, so getIntervalText(getProgress()) gives the
     * selected label.
     */
    public String getIntervalText(int index) {
        TextView tvInterval = (TextView) getRelativeLayout().getChildAt(index);
        return tvInterval.getText().toString();
    }

    public int getProgress() {
        return getSeekbar().getProgress();
    }

    public RelativeLayout getRelativeLayout() {
        // Looked up lazily, because the child layout exists only after onFinishInflate.
        if (rlTextArea == null) {
            rlTextArea = findViewById(R.id.rlTextArea);
        }

        return rlTextArea;
    }

    public ScoreSeekBar getSeekbar() {
        // On first lookup it installs a listener that does nothing; setOnSeekBarChangeListener
        // replaces it.
        if (Seekbar == null) {
            Seekbar = findViewById(R.id.seekBar);

            Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        return Seekbar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Adds the seek bar and label area as children of this view; both getters depend on this
        // having run.
        getActivity().getLayoutInflater().inflate(R.layout.score_seek_bar_with_text, this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only when the bounds changed and labels exist. Measuring and laying out the area
        // here makes the new paddings take effect in the same pass.
        if (changed && getRelativeLayout().getChildCount() > 0) {
            alignIntervals();
            rlTextArea.measure(WidthMeasureSpec, HeightMeasureSpec);
            rlTextArea.layout(rlTextArea.getLeft(), rlTextArea.getTop(), rlTextArea.getRight(), rlTextArea.getBottom());
        }

    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        WidthMeasureSpec = widthMeasureSpec;
        HeightMeasureSpec = heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIntervals(List<String> intervals) {

        displayIntervals(intervals);
        // Five labels give a max of 4, so progress runs from 0 to 4.
        getSeekbar().setMax(intervals.size() - 1);

    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        getSeekbar().setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public void setProgress(int progress) {
        getSeekbar().setProgress(progress);
    }

    public void setProgressChange(SeekBar seekBar, int progress) {
        // The thumb drawable is set again on every call.
        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_score_deco_ico));

        for (int i = 0; i < getRelativeLayout().getChildCount(); i++) {
            TextView tvInterval = (TextView) getRelativeLayout().getChildAt(i);
            // A progress with no matching label index leaves every label in the default color.
            if (i == progress) {
                tvInterval.setTextColor(ContextCompat.getColor(getContext(), R.color.dcpoint));

            } else {
                tvInterval.setTextColor(ContextCompat.getColor(getContext(), R.color.dctext0));
            }
        }
    }
}
