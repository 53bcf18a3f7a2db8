/*
 * Binds the bucket_folder_add_create layout's views into typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id and fails fast with the missing view's resource
 * name. The root view is also stored as the clBucketFolderAddCreate field, so getRoot() and that
 * field return the same ConstraintLayout.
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

public final class BucketFolderAddCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBucketFolderAddCreate;

    @NonNull
    public final ImageView ivBucketFolderAddCreate;

    @NonNull
    public final TextView tvBucketFolderAddCreate;

    private BucketFolderAddCreateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBucketFolderAddCreate,
            @NonNull ImageView ivBucketFolderAddCreate, @NonNull TextView tvBucketFolderAddCreate) {
        this.rootView = rootView;
        this.clBucketFolderAddCreate = clBucketFolderAddCreate;
        this.ivBucketFolderAddCreate = ivBucketFolderAddCreate;
        this.tvBucketFolderAddCreate = tvBucketFolderAddCreate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BucketFolderAddCreateBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout clBucketFolderAddCreate = (ConstraintLayout) rootView;

            // Each lookup stores its id before searching, so after a break id names the child that
            // was not found. For example, with the image present and the text absent, id ends as
            // R.id.tv_bucket_folder_add_create.
            id = R.id.iv_bucket_folder_add_create;
            ImageView ivBucketFolderAddCreate = ViewBindings.findChildViewById(rootView, id);
            if (ivBucketFolderAddCreate == null) {
                break missingId;
            }

            id = R.id.tv_bucket_folder_add_create;
            TextView tvBucketFolderAddCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvBucketFolderAddCreate == null) {
                break missingId;
            }

            return new BucketFolderAddCreateBinding((ConstraintLayout) rootView,
                    clBucketFolderAddCreate, ivBucketFolderAddCreate, tvBucketFolderAddCreate);
        }
        // getResourceName turns the int id back into its package:type/entry name, so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BucketFolderAddCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BucketFolderAddCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching happens by hand below, so the root is never added twice.
        View root = inflater.inflate(R.layout.bucket_folder_add_create, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
