/*
 * Binds the check_in_image layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up the image and its label by id and wraps them,
 * together with the root, in one holder with final fields. The root view also serves as
 * imageLayout, so getRoot() and imageLayout return the same ConstraintLayout. If a lookup finds
 * nothing, binding stops with an exception that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class CheckInImageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ConstraintLayout imageLayout;

    @androidx.annotation.NonNull
    public final ShapeableImageView image;

    @androidx.annotation.NonNull
    public final TextView mainImageLabel;

    /**
     * Stores the views that bind found; bind passes the same object for rootView and
     * clCheckInWriteImage.
     */
    private CheckInImageBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout clCheckInWriteImage,
            @androidx.annotation.NonNull ShapeableImageView ivCheckInWriteImage,
            @androidx.annotation.NonNull TextView tvCheckInWriteMainImage) {
        this.root = rootView;
        this.imageLayout = clCheckInWriteImage;
        this.image = ivCheckInWriteImage;
        this.mainImageLabel = tvCheckInWriteMainImage;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static CheckInImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CheckInImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned View is the layout's own root and not
        // parent; a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.check_in_image, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CheckInImageBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout imageLayout = (ConstraintLayout) rootView;
            id = R.id.check_in_image_image;
            // The search covers the views under rootView; the root itself is already captured by
            // the cast above.
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.mainImageLabel;
            TextView mainImageLabel = ViewBindings.findChildViewById(rootView, id);
            if (mainImageLabel == null) {
                break missingId;
            }

            return new CheckInImageBinding(imageLayout, imageLayout, image, mainImageLabel);
        }
        // id holds whichever lookup returned null: R.id.check_in_image_image if the image is
        // absent, otherwise R.id.mainImageLabel.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
