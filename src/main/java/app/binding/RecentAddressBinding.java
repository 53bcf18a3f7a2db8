/*
 * Binds the recent_address layout to typed fields. inflate builds the tree, and bind fetches the
 * delete button and the address text by id. bind fails with a NullPointerException naming the
 * first missing id. The layout's root also serves as recentAddressLayout, so getRoot and that
 * field return the same object.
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

public final class RecentAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ConstraintLayout recentAddressLayout;

    @NonNull
    public final TextView recentAddressText;

    /**
     * Private, so only bind creates instances, and it passes the same root for both rootView and
     * recentSelectedAddressLayout.
     */
    private RecentAddressBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final ImageView deleteBtn,
            @NonNull final ConstraintLayout recentSelectedAddressLayout,
            @NonNull final TextView recentSelectedAddressView
    ) {
        root = rootView;
        deleteButton = deleteBtn;
        recentAddressLayout = recentSelectedAddressLayout;
        recentAddressText = recentSelectedAddressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecentAddressBinding inflate(@NonNull final LayoutInflater inflater) {
        return RecentAddressBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static RecentAddressBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is false so the parent only supplies layout params and addView does the
        // attaching; attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.recent_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return RecentAddressBinding.bind(root);
    }

    @NonNull
    public static RecentAddressBinding bind(@NonNull final View rootView) {
        int id = R.id.deleteBtn;
        ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
        if (deleteBtn != null) {
            // The root itself carries this layout's id, and findChildViewById does not match the
            // root, so it is cast rather than looked up. A root of any other type throws
            // ClassCastException here.
            ConstraintLayout recentSelectedAddressLayout = (ConstraintLayout) rootView;
            id = R.id.recentSelectedAddressView;
            TextView recentSelectedAddressView = ViewBindings.findChildViewById(rootView, id);
            if (recentSelectedAddressView != null) {
                return new RecentAddressBinding(
                        recentSelectedAddressLayout, deleteBtn, recentSelectedAddressLayout,
                        recentSelectedAddressView
                );
            }
        }

        // id still holds whichever lookup failed, R.id.deleteBtn or
        // R.id.recentSelectedAddressView, so the message names that view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
