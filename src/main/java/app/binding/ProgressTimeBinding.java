/*
 * Binds the progress_time layout: a LinearLayout root with a progress bar and three text views.
 * inflate creates the view tree, and bind looks up the four children by id in order and stores
 * them in final fields. The first child that is not found stops binding with a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ProgressTimeBinding
        implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView leftTimeText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressContentText;

    @NonNull
    public final TextView progressNumText;

    private ProgressTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTimeText, @NonNull ProgressBar progressBar, @NonNull TextView progressContentText, @NonNull TextView progressNumText) {
        this.root = rootView;
        this.leftTimeText = leftTimeText;
        this.progressBar = progressBar;
        this.progressContentText = progressContentText;
        this.progressNumText = progressNumText;
    }

    /**
     * The root is cast to LinearLayout only in the final constructor call, after all four children
     * have been found.
     */
    @NonNull
    public static ProgressTimeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id = R.id.leftTimeText;
        TextView leftTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftTimeText);
        if (leftTimeText != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.progressContentText;
                TextView progressContentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progressContentText);
                if (progressContentText != null) {
                    id = R.id.progressNumText;
                    TextView progressNumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progressNumText);
                    if (progressNumText != null) {
                        return new ProgressTimeBinding((LinearLayout) rootView, leftTimeText, progressBar, progressContentText, progressNumText);
                    }
                }
            }
        }

        // For example, if leftTimeText and progressBar are found but progressContentText is not,
        // id is R.id.progressContentText and the exception message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProgressTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root receives no parent-derived layout params and is not attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ProgressTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params; attaching is done below and
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.progress_time, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received as rootView.
        return this.root;
    }
}
