package com.zenrarix.android.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of a score row, one step per score label under it.
 */
public class ScoreSeekBar extends AppCompatSeekBar {

    public ScoreSeekBar(Context context) {
        super(context);
    }

    public ScoreSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
