/*
 * Wraps the check_in_write_image_add layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and pass the result to
 * bind. bind casts the root and finds the one child ImageView. A binding is built only when that
 * view is present; otherwise bind throws.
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

import app.R;

public final class CheckInWriteImageAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds the same object as root, because the layout's root is itself this ConstraintLayout, so
     * bind casts rootView rather than searching for it.
     */
    @NonNull
    public final ConstraintLayout clCheckInWriteImageAdd;

    @NonNull
    public final ImageView ivCheckInWriteImageAdd;

    private CheckInWriteImageAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCheckInWriteImageAdd,
            @NonNull ImageView ivCheckInWriteImageAdd) {
        this.root = rootView;
        this.clCheckInWriteImageAdd = clCheckInWriteImageAdd;
        this.ivCheckInWriteImageAdd = ivCheckInWriteImageAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckInWriteImageAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInWriteImageAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false and attaches afterwards, so bind receives the inflated layout rather
        // than parent; parent still supplies layout params and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.check_in_write_image_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInWriteImageAddBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id in id.
        int id;
        missingId: {
            // Throws ClassCastException, not the missing-view exception, if rootView is not a
            // ConstraintLayout.
            ConstraintLayout clCheckInWriteImageAdd = (ConstraintLayout) rootView;

            id = R.id.ivCheckInWriteImageAdd;
            ImageView ivCheckInWriteImageAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckInWriteImageAdd == null) {
                break missingId;
            }

            return new CheckInWriteImageAddBinding((ConstraintLayout) rootView,
                    clCheckInWriteImageAdd, ivCheckInWriteImageAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
