/*
 * Wraps a layout whose root is a ConstraintLayout holding a ProgressBar, exposing the root twice:
 * privately as rootView for getRoot and publicly as loadingLayout. inflate inflates detached,
 * optionally attaches to the parent, then bind resolves the progress bar and builds the binding,
 * failing with a NullPointerException naming the id if the bar is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class RecommendLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, not a separate child, so changes through either reference touch the
     * same view.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    private RecommendLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout loadingLayout, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies LayoutParams; a true attach flag with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.recommend_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendLoadingBinding bind(@NonNull View rootView) {
        // The root view doubles as the loading layout; only the progress bar is looked up.
        int id;
        missingId: {
            // Runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view message.
            ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            // The only exit from the block, so the error path can only ever name loading_progress.
            if (loadingProgress == null) {
                break missingId;
            }

            return new RecommendLoadingBinding((ConstraintLayout) rootView, loadingLayout,
                    loadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
