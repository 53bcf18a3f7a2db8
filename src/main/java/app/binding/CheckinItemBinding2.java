/*
 * Holds the views of the item_checkins2 layout: an ImageView and three TextViews under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which finds each child by
 * id in a fixed order and passes them to the private constructor; checkinItemRoot is the root
 * itself, so it and rootView are the same object. A missing child stops bind with an exception
 * rather than producing a partly filled binding.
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

public final class CheckinItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout checkinItemRoot;

    @NonNull
    public final ImageView checkinItemUserImage;

    @NonNull
    public final TextView checkinItemText;

    @NonNull
    public final TextView checkinItemUserName;

    @NonNull
    public final TextView checkinItemWriteDate;

    private CheckinItemBinding2(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout checkinItemRoot,
                                @NonNull ImageView checkinItemUserImage,
                                @NonNull TextView checkinItemText,
                                @NonNull TextView checkinItemUserName,
                                @NonNull TextView checkinItemWriteDate) {
        this.rootView = rootView;
        this.checkinItemRoot = checkinItemRoot;
        this.checkinItemUserImage = checkinItemUserImage;
        this.checkinItemText = checkinItemText;
        this.checkinItemUserName = checkinItemUserName;
        this.checkinItemWriteDate = checkinItemWriteDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckinItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root's layout_ attributes are
        // not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckinItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // A true attachToParent requires a non-null parent; the inflater only borrows it for
        // layout params and addView does the attaching.
        View root = inflater.inflate(R.layout.item_checkins2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckinItemBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root needs no lookup; this cast fails with ClassCastException if the inflated
            // root is not a ConstraintLayout.
            ConstraintLayout checkinItemRoot = (ConstraintLayout) rootView;

            // Lookups run image, text, user name, write date; the first that returns null breaks
            // out with id still set to its value.
            id = R.id.checkin_item_user_image;
            ImageView checkinItemUserImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkinItemUserImage == null) {
                break missingId;
            }

            id = R.id.checkin_item_text;
            TextView checkinItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkinItemText == null) {
                break missingId;
            }

            id = R.id.checkin_item_user_name;
            TextView checkinItemUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkinItemUserName == null) {
                break missingId;
            }

            id = R.id.checkin_item_write_date;
            TextView checkinItemWriteDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkinItemWriteDate == null) {
                break missingId;
            }

            return new CheckinItemBinding2((ConstraintLayout) rootView, checkinItemRoot,
 checkinItemUserImage,
 checkinItemText,
 checkinItemUserName,
 checkinItemWriteDate
            );
        }
        // For example, with image and text present but the user name absent, id is
        // checkin_item_user_name and getResourceName turns it into the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
