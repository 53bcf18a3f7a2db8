/*
 * Binds the review notification layout into an object exposing a nested TopBarBinding and the
 * content view. The layout is a ConstraintLayout root with an included top bar and a linear
 * content area. Bind finds the included view by id, binds it with TopBarBinding.bind, then finds
 * the content area; inflate creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReviewNotiBinding implements ViewBinding {
    /**
     * Holds a binding object, not a view, so the top bar's views are reached through TopBarBinding
     * rather than directly.
     */
    @NonNull
    public final TopBarBinding reviewTitle;

    @NonNull
    public final LinearLayout contentArea;

    @NonNull
    private final ConstraintLayout root;

    private ReviewNotiBinding(@NonNull ConstraintLayout rootView, @NonNull TopBarBinding icReviewNotiTitle, @NonNull LinearLayout llReviewNotiContentArea) {
        this.root = rootView;
        this.reviewTitle = icReviewNotiTitle;
        this.contentArea = llReviewNotiContentArea;
    }

    @NonNull
    public static ReviewNotiBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.reviewTitle;
            View reviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (reviewTitle != null) {
                // The title is an included layout with its own binding
                TopBarBinding reviewTitleBinding = TopBarBinding.bind(reviewTitle);
                // Any exception thrown by TopBarBinding.bind propagates out of this method
                // unchanged, before contentArea is checked.
                id = R.id.contentArea;
                LinearLayout contentArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentArea != null) {
                    return new ReviewNotiBinding((ConstraintLayout) rootView, reviewTitleBinding, contentArea);
                }
            }
        }
        // When contentArea is missing, id holds R.id.contentArea and the message names it.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static ReviewNotiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.review_noti, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
