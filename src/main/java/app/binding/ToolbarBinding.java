/*
 * Binds the toolbar layout, rooted at a RelativeLayout, to two nested RelativeLayouts found by ID.
 * inflate builds the tree and calls bind, which returns a binding only when both are found and
 * otherwise throws a NullPointerException naming the absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlToolbarImageTitle;

    @NonNull
    public final RelativeLayout rlToolbarNavigation;

    /**
     * Both children are RelativeLayouts, so swapped arguments would compile but fill the fields
     * with the wrong views. The order follows bind's call.
     */
    private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlToolbarImageTitle,
            @NonNull RelativeLayout rlToolbarNavigation) {
        this.rootView = rootView;
        this.rlToolbarImageTitle = rlToolbarImageTitle;
        this.rlToolbarNavigation = rlToolbarNavigation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // If this lookup fails, id keeps rl_toolbar_image_title's value and
            // rl_toolbar_navigation is never checked.
            id = R.id.rl_toolbar_image_title;
            RelativeLayout rlToolbarImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarImageTitle == null) {
                break missingId;
            }

            id = R.id.rl_toolbar_navigation;
            RelativeLayout rlToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarNavigation == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ToolbarBinding((RelativeLayout) rootView, rlToolbarImageTitle, rlToolbarNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is set to false so the returned view is this layout's RelativeLayout root rather
        // than the parent; attaching is done just below, when requested.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
