/*
 * Binds the see_list layout, exposing an ImageView, a TextView and an inner ConstraintLayout found
 * under a ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind.
 * bind looks the three children up by id and throws with the resource name of the first id it
 * cannot find.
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

public final class SeeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView seeListImgView;

    @NonNull
    public final ConstraintLayout seeListLayout;

    @NonNull
    public final TextView seeListView;

    private SeeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView seeListImgView,
            @NonNull ConstraintLayout seeListLayout, @NonNull TextView seeListView) {
        this.rootView = rootView;
        this.seeListImgView = seeListImgView;
        this.seeListLayout = seeListLayout;
        this.seeListView = seeListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeeListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run image, layout, text. With the image and text both missing, only
            // R.id.see_list_img_view is reported.
            id = R.id.see_list_img_view;
            ImageView seeListImgView = ViewBindings.findChildViewById(rootView, id);
            if (seeListImgView == null) {
                break missingId;
            }

            // seeListLayout is found by id under the root, so it is a separate descendant and not
            // getRoot() itself.
            id = R.id.see_list_layout;
            ConstraintLayout seeListLayout = ViewBindings.findChildViewById(rootView, id);
            if (seeListLayout == null) {
                break missingId;
            }

            id = R.id.see_list_view;
            TextView seeListView = ViewBindings.findChildViewById(rootView, id);
            if (seeListView == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a wrong root type is
            // reported only when every child exists.
            return new SeeListBinding((ConstraintLayout) rootView, seeListImgView,
                    seeListLayout, seeListView);
        }
        // Each assignment to id comes before its search, so id names the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params for the inflated root, and the flag below decides
        // attachment.
        View root = inflater.inflate(R.layout.see_list, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
