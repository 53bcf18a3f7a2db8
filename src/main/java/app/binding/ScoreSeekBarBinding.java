/*
 * Ties the score_seek_bar layout's RelativeLayout root to its two required children, a
 * RelativeLayout of intervals and a ScoreSeekBar, through the same inflate-then-bind path. bind
 * finds both children and throws, naming the first one missing, if either is absent. Otherwise it
 * builds the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenrarix.android.common.customview.ScoreSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ScoreSeekBarBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;

    @NonNull public final RelativeLayout intervals;
    @NonNull public final ScoreSeekBar seekbar;

    private ScoreSeekBarBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout rlIntervals,
                                @NonNull ScoreSeekBar scsbSeekbar) {
        root = rootView;
        intervals = rlIntervals;
        seekbar = scsbSeekbar;
    }

    @NonNull
    public static ScoreSeekBarBinding bind(@NonNull View rootView) {
        // Only two lookups. If intervals is missing, seekbar is never searched for, and id still
        // names intervals at the throw.
        int id = R.id.intervals;
        RelativeLayout rlIntervals = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.intervals);
        if (rlIntervals != null) {
            id = R.id.seekbar;
            // Cast to the ScoreSeekBar class; a view of another class at this ID throws
            // ClassCastException.
            ScoreSeekBar scsbSeekbar = (ScoreSeekBar) ViewBindings.findChildViewById(rootView, R.id.seekbar);
            if (scsbSeekbar != null) {
                return new ScoreSeekBarBinding((RelativeLayout) rootView, rlIntervals, scsbSeekbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScoreSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view stays the layout root, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.score_seek_bar, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
