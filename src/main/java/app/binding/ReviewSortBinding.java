/*
 * Gives typed, non-null access to the views of the review_sort layout, so callers need no repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID and builds the binding only when all are present. Otherwise it throws,
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReviewSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * This is the same object as root, because bind passes the cast root view as both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout sortRoot;

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final LinearLayout sortArea;

    @NonNull
    public final TextView sortText;

    private ReviewSortBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sortRoot, @NonNull ImageView sortIcon,
            @NonNull LinearLayout sortArea, @NonNull TextView sortText) {
        this.root = rootView;
        this.sortRoot = sortRoot;
        this.sortIcon = sortIcon;
        this.sortArea = sortArea;
        this.sortText = sortText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReviewSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater create layout params that fit
        // parent without adding the view. Attaching is done separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.review_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewSortBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-ID error.
            ConstraintLayout sortRoot = (ConstraintLayout) rootView;

            // id is assigned before each lookup, so after a break it still holds the ID that was
            // not found.
            id = R.id.sortIcon;
            ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortIcon == null) {
                break missingId;
            }

            id = R.id.sortArea;
            LinearLayout sortArea = ViewBindings.findChildViewById(rootView, id);
            if (sortArea == null) {
                break missingId;
            }

            id = R.id.sortText;
            TextView sortText = ViewBindings.findChildViewById(rootView, id);
            if (sortText == null) {
                break missingId;
            }

            return new ReviewSortBinding(sortRoot, sortRoot, sortIcon, sortArea, sortText);
        }
        // Only the first missing child in lookup order is reported. For example, if sortArea is
        // absent, sortText is never checked and the message carries sortArea's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
