/*
 * Binds the review_content layout, whose root is itself a ReadMoreTextView and the only bound
 * view. inflate builds the tree and then calls bind, which null-checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView;

public final class ReviewContentBinding implements ViewBinding {
    @NonNull
    private final ReadMoreTextView rootView;

    @NonNull
    public final ReadMoreTextView reviewContView;

    private ReviewContentBinding(@NonNull ReadMoreTextView rootView,
            @NonNull ReadMoreTextView reviewContView) {
        this.rootView = rootView;
        this.reviewContView = reviewContView;
    }

    @Override
    @NonNull
    public ReadMoreTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewContentBinding bind(@NonNull View rootView) {
        // No id lookups occur, so bind can fail only here or with a ClassCastException from the
        // casts below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child to find: reviewContView and the root are the same object cast twice,
        // so getRoot() and reviewContView refer to one view.
        ReadMoreTextView reviewContView = (ReadMoreTextView) rootView;

        return new ReviewContentBinding((ReadMoreTextView) rootView,
                reviewContView);
    }

    @NonNull
    public static ReviewContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching is done manually below, so a true
        // attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.review_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
