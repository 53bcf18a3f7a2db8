/*
 * Binds toolbar_layout. Its CoordinatorLayout root, also exposed as drawerLayout, contains a
 * shadow view, a FrameLayout that hosts fragments, and an AppCompat Toolbar. inflate builds the
 * tree, optionally attaches it, and hands the root to bind. bind finds the three children in order
 * (shadow, container, toolbar) and throws naming the first one it cannot find. A returned binding
 * therefore has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Typed as a plain View, so any view class carrying the actionbarShadow id satisfies bind.
     */
    @NonNull
    public final View actionbarShadow;

    /**
     * Same object as root: bind casts rootView into this field instead of searching for it.
     */
    @NonNull
    public final CoordinatorLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View actionbarShadow,
            @NonNull CoordinatorLayout drawerBaseActivity,
            @NonNull FrameLayout fragmentContainer,
            @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.actionbarShadow = actionbarShadow;
        this.drawerLayout = drawerBaseActivity;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is left to addView
        // below, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so a break reports the right resource. For example, if
        // fragment_container is missing, the message names it and toolbar is never looked up.
        missingId: {
            id = R.id.actionbarShadow;
            View actionbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (actionbarShadow == null) {
                break missingId;
            }

            // The root itself serves as drawerLayout. The cast throws ClassCastException if
            // rootView is not a CoordinatorLayout, before any further lookups run.
            CoordinatorLayout drawerBaseActivity = (CoordinatorLayout) rootView;

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarLayoutBinding((CoordinatorLayout) rootView, actionbarShadow,
                    drawerBaseActivity, fragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
