/*
 * Binds the update layout, whose root is a RelativeLayout holding a button text, an image and a
 * message text. inflate creates the views and hands them to bind. bind resolves each child by ID
 * and builds the binding, or throws naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class UpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Typed as TextView, so the view acting as the update button must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private UpdateBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnUpdate,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = rootView;
        this.btnUpdate = btnUpdate;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, because attachment happens explicitly below.
        // Passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnUpdate;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            // The fields imageView and textView come from the update_image_view and
            // update_text_view IDs, not from IDs matching the field names.
            id = R.id.update_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.update_text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root of another type
            // fails with ClassCastException.
            return new UpdateBinding((RelativeLayout) rootView, btnUpdate, imageView, textView);
        }
        // After a break, id holds the ID that failed. For example, if btnUpdate is absent, the
        // other two are never looked up and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
