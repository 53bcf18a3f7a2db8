/*
 * Wraps an inflated bucket_folder_item_3 layout, holding its ConstraintLayout root and six child
 * views in final fields so callers reach them without repeated id lookups. Either inflate method
 * builds the view tree and hands its root to bind. bind finds each child by id in a fixed order
 * and builds the object only when all of them are found. The constructor is private, so bind is
 * the single path to an instance, and no field is reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding wrapper for {@code bucket_folder_item_3}.
 */
public final class BucketFolderItemBinding3 implements ViewBinding {

    /**
     * Returned by getRoot; bind passes the root view for both this and bucketFolderLayout, so the
     * two fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bucketFolderLayout;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final ImageFilterView nameEditButton;

    @NonNull
    public final ImageView pinButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView restCountText;

    /**
     * Only bind calls this, after checking every view for null; it stores each reference as given,
     * with no checks of its own.
     */
    private BucketFolderItemBinding3(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clBucketFolderItem,
                                     @NonNull ImageView ivBucketFolderItemCheckBox,
                                     @NonNull ShapeableImageView ivBucketFolderItemIcon,
                                     @NonNull ImageFilterView ivBucketFolderItemNameEdit,
                                     @NonNull ImageView ivBucketFolderItemPin,
                                     @NonNull TextView tvBucketFolderItemName,
                                     @NonNull TextView tvBucketFolderItemRestCnt) {
        this.root = rootView;
        this.bucketFolderLayout = clBucketFolderItem;
        this.checkBox = ivBucketFolderItemCheckBox;
        this.icon = ivBucketFolderItemIcon;
        this.nameEditButton = ivBucketFolderItemNameEdit;
        this.pinButton = ivBucketFolderItemPin;
        this.nameText = tvBucketFolderItemName;
        this.restCountText = tvBucketFolderItemRestCnt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BucketFolderItemBinding3 bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view exception below.
        ConstraintLayout clBucketFolderItem = (ConstraintLayout) rootView;
        // id is set before each lookup, so when a check fails it still names that view. The order
        // is check box, icon, name edit, pin, name text, rest count, and the first null ends the
        // chain without trying the rest.
        int id = R.id.ivBucketFolderItemCheckBox;
        ImageView ivBucketFolderItemCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBucketFolderItemCheckBox != null) {
            id = R.id.ivBucketFolderItemIcon;
            ShapeableImageView ivBucketFolderItemIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBucketFolderItemIcon != null) {
                id = R.id.ivBucketFolderItemNameEdit;
                ImageFilterView ivBucketFolderItemNameEdit = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                if (ivBucketFolderItemNameEdit != null) {
                    id = R.id.ivBucketFolderItemPin;
                    ImageView ivBucketFolderItemPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivBucketFolderItemPin != null) {
                        id = R.id.tvBucketFolderItemName;
                        TextView tvBucketFolderItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBucketFolderItemName != null) {
                            id = R.id.tvBucketFolderItemRestCnt;
                            TextView tvBucketFolderItemRestCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvBucketFolderItemRestCnt != null) {
                                // Six lookups have passed here, and the root fills both of the
                                // first two parameters.
                                return new BucketFolderItemBinding3(
                                        clBucketFolderItem,
                                        clBucketFolderItem,
                                        ivBucketFolderItemCheckBox,
                                        ivBucketFolderItemIcon,
                                        ivBucketFolderItemNameEdit,
                                        ivBucketFolderItemPin,
                                        tvBucketFolderItemName,
                                        tvBucketFolderItemRestCnt
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reached only on a null lookup. The message uses the full resource name, for example
        // "com.zenrarix.android:id/tvBucketFolderItemRestCnt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BucketFolderItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from a container until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BucketFolderItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here: the parent only supplies layout params, and inflate
        // then returns the layout's own root rather than the parent, which is the view bind must
        // receive.
        View root = inflater.inflate(R.layout.bucket_folder_item_3, parent, false);
        // When true, parent must be non-null because addView is called on it. The view is added
        // before bind runs, so a missing child throws only after the root is already in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
