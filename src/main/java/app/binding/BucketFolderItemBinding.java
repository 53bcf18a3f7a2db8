/*
 * Wraps the bucket_folder_item layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which checks that each required child id exists, casts it and then builds the binding. A missing
 * child stops construction with an exception naming the first id not found. The root and the
 * bucketFolderItem field refer to the same ConstraintLayout.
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

import app.R;

public final class BucketFolderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bucketFolderItem;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView restCountText;

    @NonNull
    public final View divider;

    private BucketFolderItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout clBucketFolderItem,
                                    @NonNull ImageView ivBucketFolderItemIcon,
                                    @NonNull ImageView ivBucketFolderItemRightArrow,
                                    @NonNull TextView tvBucketFolderItemName,
                                    @NonNull TextView tvBucketFolderItemRestCnt,
                                    @NonNull View viewBucketFolderItemDivider) {
        this.root = rootView;
        // bind passes the root view for both rootView and this parameter, so bucketFolderItem and
        // getRoot() return one object.
        this.bucketFolderItem = clBucketFolderItem;
        this.iconView = ivBucketFolderItemIcon;
        this.rightArrow = ivBucketFolderItemRightArrow;
        this.nameText = tvBucketFolderItemName;
        this.restCountText = tvBucketFolderItemRestCnt;
        this.divider = viewBucketFolderItemDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BucketFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BucketFolderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // happens below and only on request, so a caller that sets attachToParent must pass a
        // non-null parent.
        View root = inflater.inflate(R.layout.bucket_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BucketFolderItemBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The root itself is the bucketFolderItem container, so it is cast instead of looked
            // up; a root of another type fails here with a ClassCastException before any child is
            // checked.
            ConstraintLayout clBucketFolderItem = (ConstraintLayout) rootView;

            // Children are checked in a fixed order and the first missing one decides the message:
            // if both the icon and the name are absent, id still holds iv_bucket_folder_item_icon
            // when the block is left.
            id = R.id.iv_bucket_folder_item_icon;
            // findChildViewById searches only below the root, never the root itself, and returns
            // null if the root is not a ViewGroup.
            ImageView ivBucketFolderItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBucketFolderItemIcon == null) {
                break missingId;
            }

            id = R.id.iv_bucket_folder_item_right_arrow;
            ImageView ivBucketFolderItemRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBucketFolderItemRightArrow == null) {
                break missingId;
            }

            id = R.id.tv_bucket_folder_item_name;
            TextView tvBucketFolderItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvBucketFolderItemName == null) {
                break missingId;
            }

            id = R.id.tv_bucket_folder_item_rest_cnt;
            TextView tvBucketFolderItemRestCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvBucketFolderItemRestCnt == null) {
                break missingId;
            }

            id = R.id.view_bucket_folder_item_divider;
            View viewBucketFolderItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewBucketFolderItemDivider == null) {
                break missingId;
            }

            return new BucketFolderItemBinding((ConstraintLayout) rootView, clBucketFolderItem,
                    ivBucketFolderItemIcon, ivBucketFolderItemRightArrow, tvBucketFolderItemName,
                    tvBucketFolderItemRestCnt, viewBucketFolderItemDivider);
        }
        // Turns the numeric id back into its resource name for the message, which needs the id to
        // exist in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
