/*
 * Binds the image_picker_item layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, an ImageView and a TextView. inflate creates the tree and delegates to bind,
 * which finds the three children by id and passes them with the root to the private constructor.
 * imagePickerItemLayout is the root cast again, so it and getRoot() return the same object, while
 * the other fields are distinct children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class ImagePickerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imagePickerItemLayout;

    @NonNull
    public final ConstraintLayout imagePickerSelectMarkLayout;

    @NonNull
    public final ImageView imagePickerItemImage;

    @NonNull
    public final TextView imagePickerSelectMark;

    private ImagePickerItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout imagePickerItemLayout,
                                   @NonNull ConstraintLayout imagePickerSelectMarkLayout,
                                   @NonNull ImageView imagePickerItemImage,
                                   @NonNull TextView imagePickerSelectMark) {
        this.rootView = rootView;
        this.imagePickerItemLayout = imagePickerItemLayout;
        this.imagePickerSelectMarkLayout = imagePickerSelectMarkLayout;
        this.imagePickerItemImage = imagePickerItemImage;
        this.imagePickerSelectMark = imagePickerSelectMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not resolved against a container and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.image_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePickerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast throws ClassCastException for a root that is not a ConstraintLayout, before
            // any lookup runs.
            ConstraintLayout imagePickerItemLayout = (ConstraintLayout) rootView;

            id = R.id.image_picker_select_mark_layout;
            // Order matters only for the error: the select-mark layout is checked first, so if
            // both it and the image are missing the message names image_picker_select_mark_layout.
            ConstraintLayout imagePickerSelectMarkLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imagePickerSelectMarkLayout == null) {
                break missingId;
            }

            id = R.id.image_picker_item_image;
            ImageView imagePickerItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagePickerItemImage == null) {
                break missingId;
            }

            id = R.id.image_picker_select_mark;
            TextView imagePickerSelectMark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imagePickerSelectMark == null) {
                break missingId;
            }

            return new ImagePickerItemBinding((ConstraintLayout) rootView, imagePickerItemLayout,
 imagePickerSelectMarkLayout,
 imagePickerItemImage,
 imagePickerSelectMark
            );
        }
        // id is always the lookup that broke out, since the only way past the return is a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
