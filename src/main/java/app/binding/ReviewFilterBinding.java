/*
 * Holds typed references to the review_filter layout: a LinearLayout plus the filterCancel,
 * filterLatest and filterOldest text views, all found under a ConstraintLayout root. inflate
 * inflates the layout and calls bind, which resolves the four children by id and returns the
 * holder. Any child not found aborts binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Built only by bind through the private constructor, and its fields are final, so an instance
 * keeps the views of the one tree it was bound to.
 */
public final class ReviewFilterBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout filterLayout;

    @androidx.annotation.NonNull
    public final TextView filterCancel;

    @androidx.annotation.NonNull
    public final TextView filterLatest;

    @androidx.annotation.NonNull
    public final TextView filterOldest;

    private ReviewFilterBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull LinearLayout llFilter,
            @androidx.annotation.NonNull TextView tvFilterCancel,
            @androidx.annotation.NonNull TextView tvFilterLatest,
            @androidx.annotation.NonNull TextView tvFilterOldest) {
        this.root = rootView;
        this.filterLayout = llFilter;
        this.filterCancel = tvFilterCancel;
        this.filterLatest = tvFilterLatest;
        this.filterOldest = tvFilterOldest;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ReviewFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Convenience overload that produces an unattached root with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReviewFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated layout root itself, which bind then
        // searches and casts.
        View root = inflater.inflate(R.layout.review_filter, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReviewFilterBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // This is the first lookup; if filterLayout and filterOldest are both missing, only
            // filterLayout is reported, because the block exits at the first null.
            id = R.id.filterLayout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }
            id = R.id.filterCancel;
            TextView filterCancel = ViewBindings.findChildViewById(rootView, id);
            if (filterCancel == null) {
                break missingId;
            }
            id = R.id.filterLatest;
            TextView filterLatest = ViewBindings.findChildViewById(rootView, id);
            if (filterLatest == null) {
                break missingId;
            }
            id = R.id.filterOldest;
            TextView filterOldest = ViewBindings.findChildViewById(rootView, id);
            if (filterOldest == null) {
                break missingId;
            }

            // The root cast happens after the four lookups, so a root that is not a
            // ConstraintLayout is detected last, as ClassCastException.
            return new ReviewFilterBinding((ConstraintLayout) rootView, filterLayout, filterCancel, filterLatest, filterOldest);
        }
        // id still holds the failed lookup here, because each break leaves the block right after
        // the assignment that set it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
