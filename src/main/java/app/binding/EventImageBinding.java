/*
 * Wraps the event_image layout, a LinearLayout root holding one required ImageView, so callers
 * reach the image through a field. Both inflate overloads end in bind, which checks that the child
 * exists and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class EventImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView eventImage;

    private EventImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEvent) {
        this.root = rootView;
        this.eventImage = ivEvent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EventImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params that suit it.
        // Attaching is done by the addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.event_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventImageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block and skips the return. It falls through
        // to the throw, where id still holds the resource that was not found.
        missingId: {
            id = R.id.eventImage;
            ImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
            if (ivEventImage == null) {
                break missingId;
            }

            return new EventImageBinding((LinearLayout) rootView, ivEventImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
