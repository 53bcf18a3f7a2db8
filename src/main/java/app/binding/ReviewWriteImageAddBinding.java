/*
 * Binds the review_write_image_add layout, whose root ConstraintLayout also serves as
 * imageAddLayout and whose single required child is an ImageView. inflate creates the tree and
 * bind wires it up. bind throws a NullPointerException naming the id if that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReviewWriteImageAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout imageAddLayout;

    @NonNull
    public final ImageView imageAddView;

    private ReviewWriteImageAddBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout clReviewWriteImageAdd,
            @NonNull final ImageView ivReviewWriteImageAdd
    ) {
        root = rootView;
        imageAddLayout = clReviewWriteImageAdd;
        imageAddView = ivReviewWriteImageAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReviewWriteImageAddBinding inflate(@NonNull final LayoutInflater inflater) {
        // The overload that takes a parent is named inflateWithParent, not inflate, so callers
        // with a parent must use that name.
        return ReviewWriteImageAddBinding.inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ReviewWriteImageAddBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing false leaves attaching to attachToParent alone; parent must be non-null when
        // that flag is true.
        View root = inflater.inflate(R.layout.review_write_image_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return ReviewWriteImageAddBinding.bind(root);
    }

    @NonNull
    public static ReviewWriteImageAddBinding bind(@NonNull final View rootView) {
        // Cast without a lookup because the root itself is the image-add layout. A root that is
        // not a ConstraintLayout throws ClassCastException before the child search runs.
        ConstraintLayout clReviewWriteImageAdd = (ConstraintLayout) rootView;
        int id = R.id.ivReviewWriteImageAdd;
        ImageView ivReviewWriteImageAdd = ViewBindings.findChildViewById(rootView, id);
        if (ivReviewWriteImageAdd == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The same object fills both root and imageAddLayout.
        return new ReviewWriteImageAddBinding(clReviewWriteImageAdd, clReviewWriteImageAdd, ivReviewWriteImageAdd);
    }
}
