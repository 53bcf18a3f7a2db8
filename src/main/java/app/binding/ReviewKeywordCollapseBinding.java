/*
 * Binds the review_keyword_collapse layout to typed fields: an image view, a text view and the top
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on an existing root. bind looks up both children by id and casts the root; if
 * a child is missing, it throws an exception that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Immutable holder for one inflated review_keyword_collapse tree; built only through bind.
 */
public final class ReviewKeywordCollapseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView reviewKeywordCollapseImgView;

    /**
     * Filled from the root view by a cast rather than an id lookup, so it is the same instance
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout reviewKeywordCollapseLayout;

    @NonNull
    public final TextView reviewKeywordCollapseView;

    /**
     * Two parameters share the ConstraintLayout type, so passing them in the wrong order would
     * compile; bind passes the root for both.
     */
    private ReviewKeywordCollapseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView reviewKeywordCollapseImgView,
            @NonNull ConstraintLayout reviewKeywordCollapseLayout,
            @NonNull TextView reviewKeywordCollapseView
    ) {
        this.rootView = rootView;
        this.reviewKeywordCollapseImgView = reviewKeywordCollapseImgView;
        this.reviewKeywordCollapseLayout = reviewKeywordCollapseLayout;
        this.reviewKeywordCollapseView = reviewKeywordCollapseView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReviewKeywordCollapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewKeywordCollapseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against the parent for layout params but does not attach, so the call returns
        // the new root that bind needs.
        View root = inflater.inflate(R.layout.review_keyword_collapse, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewKeywordCollapseBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // A null lookup breaks out of this label to the error report below; a full match returns
        // from inside the block.
        missingId:
        {
            id = R.id.reviewKeywordCollapseImgView;
            ImageView reviewKeywordCollapseImgView = ViewBindings.findChildViewById(rootView, id);
            if (reviewKeywordCollapseImgView == null) {
                break missingId;
            }

            // The root is cast, not looked up, and id keeps the image view's id until the next
            // assignment; a root of another class throws ClassCastException here.
            ConstraintLayout reviewKeywordCollapseLayout = (ConstraintLayout) rootView;
            id = R.id.reviewKeywordCollapseView;
            TextView reviewKeywordCollapseView = ViewBindings.findChildViewById(rootView, id);
            if (reviewKeywordCollapseView == null) {
                break missingId;
            }

            // Both the private root and reviewKeywordCollapseLayout receive the same
            // ConstraintLayout.
            return new ReviewKeywordCollapseBinding(
                    (ConstraintLayout) rootView,
                    reviewKeywordCollapseImgView,
                    reviewKeywordCollapseLayout,
                    reviewKeywordCollapseView
            );
        }
        // id names the first child that was not found; getResourceName gives its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
