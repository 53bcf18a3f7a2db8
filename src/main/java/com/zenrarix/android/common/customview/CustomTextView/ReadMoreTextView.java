package com.zenrarix.android.common.customview.CustomTextView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines ending in "..." and opens in full when tapped; a second tap
 * closes it again. Where no opening is needed, the text always shows in full.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded = false;
    private boolean expandNeed = true;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
    }

    /** True while the text shows in full after a tap. */
    public boolean getClickState() {
        return expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse() {
        expanded = false;
        applyState();
    }

    public void setIsExpandNeed(boolean expandNeed) {
        this.expandNeed = expandNeed;
        applyState();
    }

    @Override
    public boolean performClick() {
        if (expandNeed) {
            expanded = !expanded;
            applyState();
        }
        return super.performClick();
    }

    private void applyState() {
        if (expandNeed && !expanded) {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }
}
