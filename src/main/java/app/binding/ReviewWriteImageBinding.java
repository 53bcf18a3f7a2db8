/*
 * Binds item_review_write_image, a ConstraintLayout root that must contain a ShapeableImageView
 * and a TextView. bind resolves both by ID, reuses the root as clReviewWriteImage, and throws with
 * the missing ID's name if either child is absent. inflate creates the layout from resources and
 * routes it through bind, so both entry points run the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;


public final class ReviewWriteImageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ConstraintLayout clReviewWriteImage;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivReviewWriteImage;

    @androidx.annotation.NonNull
    public final TextView tvReviewWriteMainImage;

    private ReviewWriteImageBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout clReviewWriteImage,
            @androidx.annotation.NonNull ShapeableImageView ivReviewWriteImage,
            @androidx.annotation.NonNull TextView tvReviewWriteMainImage) {
        this.rootView = rootView;
        this.clReviewWriteImage = clReviewWriteImage;
        this.ivReviewWriteImage = ivReviewWriteImage;
        this.tvReviewWriteMainImage = tvReviewWriteMainImage;
    }

    @androidx.annotation.NonNull
    public static ReviewWriteImageBinding bind(@androidx.annotation.NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong class fails with
        // ClassCastException even when both children exist.
        ConstraintLayout clReviewWriteImage = (ConstraintLayout) rootView;
        // Tracks the lookup in progress. If the image is found but the text is not, id becomes
        // R.id.tv_review_write_main_image before the throw.
        int id = R.id.iv_review_write_image;
        // The cast accepts ShapeableImageView or a subclass. A plain ImageView under this ID
        // throws ClassCastException.
        ShapeableImageView ivReviewWriteImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_review_write_image);
        if (ivReviewWriteImage != null) {
            id = R.id.tv_review_write_main_image;
            TextView tvReviewWriteMainImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_review_write_main_image);
            if (tvReviewWriteMainImage != null) {
                // The root fills both the rootView slot and the clReviewWriteImage slot, so
                // getRoot and clReviewWriteImage return the same view.
                return new ReviewWriteImageBinding(clReviewWriteImage, clReviewWriteImage, ivReviewWriteImage, tvReviewWriteMainImage);
            }
        }
        // getResourceName gives the package:type/entry form of whichever ID id holds at this
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ReviewWriteImageBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReviewWriteImageBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned View is the item root. The
        // view is then added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_review_write_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws only after the root is already in
        // viewGroup.
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
