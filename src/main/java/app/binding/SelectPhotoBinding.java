/*
 * Holds typed references to the views of the select_photo layout, which has cancel, camera and
 * gallery text views, a container and a divider. Both inflate overloads build the layout and
 * finish in bind. Bind finds five required children by ID, throws naming the first absent one, and
 * casts the root to ConstraintLayout only after every child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SelectPhotoBinding implements ViewBinding {
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Filled from cl_select_photo_select. It is a child found by ID, so it is a different object
     * from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout selectLayout;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView fromCameraView;
    @NonNull
    public final TextView fromGalleryView;
    /**
     * Typed as plain View because the lookup for view_select_photo_divider does no cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Arguments are positional, and three are TextViews, so swapping cancel, camera or gallery in
     * the bind call still compiles but binds views to the wrong fields.
     */
    private SelectPhotoBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clSelectPhotoSelect,
                               @NonNull TextView tvSelectPhotoCancel,
                               @NonNull TextView tvSelectPhotoFromCamera,
                               @NonNull TextView tvSelectPhotoFromGallery,
                               @NonNull View viewSelectPhotoDivider) {
        this.rootView = rootView;
        this.selectLayout = clSelectPhotoSelect;
        this.cancelView = tvSelectPhotoCancel;
        this.fromCameraView = tvSelectPhotoFromCamera;
        this.fromGalleryView = tvSelectPhotoFromGallery;
        this.dividerView = viewSelectPhotoDivider;
    }

    @NonNull
    public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build matching layout params; attaching
        // happens below, and only when asked.
        View root = inflater.inflate(R.layout.select_photo, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // Any break inside this labeled block skips the constructor call and falls to the throw
        // below, with id still set to the failed lookup.
        missingId: {
            id = R.id.cl_select_photo_select;
            ConstraintLayout clSelectPhotoSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_select_photo_select);
            if (clSelectPhotoSelect == null) {
                break missingId;
            }

            // The three TextView lookups run cancel, camera, gallery in that order. If several are
            // missing, only the first in this order is reported.
            id = R.id.tv_select_photo_cancel;
            TextView tvSelectPhotoCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_photo_cancel);
            if (tvSelectPhotoCancel == null) {
                break missingId;
            }

            id = R.id.tv_select_photo_from_camera;
            TextView tvSelectPhotoFromCamera = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_photo_from_camera);
            if (tvSelectPhotoFromCamera == null) {
                break missingId;
            }

            id = R.id.tv_select_photo_from_gallery;
            TextView tvSelectPhotoFromGallery = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_photo_from_gallery);
            if (tvSelectPhotoFromGallery == null) {
                break missingId;
            }

            id = R.id.view_select_photo_divider;
            // There is no cast on this lookup, so any view type under view_select_photo_divider is
            // accepted.
            View viewSelectPhotoDivider = ViewBindings.findChildViewById(rootView, R.id.view_select_photo_divider);
            if (viewSelectPhotoDivider == null) {
                break missingId;
            }

            // The root cast happens only after all five children are found, so a wrong root type
            // surfaces as ClassCastException at this point.
            return new SelectPhotoBinding((ConstraintLayout) rootView, clSelectPhotoSelect,
                    tvSelectPhotoCancel, tvSelectPhotoFromCamera, tvSelectPhotoFromGallery,
                    viewSelectPhotoDivider);
        }
        // For example, if the gallery option is absent, id holds R.id.tv_select_photo_from_gallery
        // and the message ends with its full resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
