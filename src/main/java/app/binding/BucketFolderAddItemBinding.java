/*
 * Wraps the views of a ConstraintLayout-rooted list item (a check box image, an icon, a name text
 * and a count text) in one object, so callers reach them through fields instead of repeated ID
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each child by ID, throws if any is absent, and otherwise feeds them to the private constructor.
 * bind can also be called on a view inflated elsewhere, and the instance it returns holds fixed
 * references.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * 아래의 레이아웃 정의를 구현함
 *
 *     레이아웃 2131558599
 *
 */
public final class BucketFolderAddItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView, because bind assigns it from the cast root instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView restCountText;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * child lookup has returned non-null.
     */
    private BucketFolderAddItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull ImageView checkBox,
            @NonNull ShapeableImageView iconImage, @NonNull TextView nameText,
            @NonNull TextView restCountText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.restCountText = restCountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
     * ClassCastException before any missing-ID check.
     */
    @NonNull
    public static BucketFolderAddItemBinding bind(@NonNull View rootView) {
        // The root view itself is also exposed as itemLayout.
        ConstraintLayout itemLayout = (ConstraintLayout) rootView;

        int id;
        // A break skips the constructor call and lands on the error path, with id still holding
        // the ID just searched. For example, if nameText is absent, id is R.id.nameText and
        // restCountText is never looked up.
        missingId: {
            id = R.id.checkBox;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.restCountText;
            TextView restCountText = ViewBindings.findChildViewById(rootView, id);
            if (restCountText == null) {
                break missingId;
            }

            return new BucketFolderAddItemBinding((ConstraintLayout) rootView, itemLayout, checkBox,
                    iconImage, nameText, restCountText);
        }
        // getResourceName turns the integer ID into its package:type/name form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BucketFolderAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML have nothing to build
        // LayoutParams from and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BucketFolderAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets it supply matching LayoutParams, and the
        // new root is still returned for bind. addView throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.bucket_folder_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
