/*
 * Wraps one inflated login dialog layout and exposes its root and eight child views as typed
 * fields, so callers can skip their own findViewById calls. The static inflate methods build the
 * view tree from the login_dialog layout and hand it to bind. bind looks up every child by
 * resource id, in a fixed order, before it builds the object. If any child is missing, bind throws
 * instead of returning a partial binding, so a returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Binding class for the login dialog XML layout.
 */
public final class LoginDialogBinding implements ViewBinding {

    /**
     * Holds the same view that was passed to bind, typed as ConstraintLayout, and getRoot returns
     * it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Filled from the view with id infoText, so renaming that id in the layout breaks bind even
     * though this field's name does not change.
     */
    @NonNull
    public final TextView info;

    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final TextView loginCloseBtn;

    @NonNull
    public final ConstraintLayout loginLayout;

    @NonNull
    public final TextView loginNeverSeeAgainView;

    @NonNull
    public final ConstraintLayout loginRightArrowLayout;

    /**
     * Private, so bind is the only way to build an instance, and only after every lookup has
     * returned non-null.
     */
    private LoginDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dividerView1,
            @NonNull View dividerView2,
            @NonNull TextView infoView,
            @NonNull TextView loginBtn,
            @NonNull TextView loginCloseBtn,
            @NonNull ConstraintLayout loginLayout,
            @NonNull TextView loginNeverSeeAgainView,
            @NonNull ConstraintLayout loginRightArrowLayout) {
        this.rootView = rootView;
        this.divider1 = dividerView1;
        this.divider2 = dividerView2;
        this.info = infoView;
        this.loginBtn = loginBtn;
        this.loginCloseBtn = loginCloseBtn;
        this.loginLayout = loginLayout;
        this.loginNeverSeeAgainView = loginNeverSeeAgainView;
        this.loginRightArrowLayout = loginRightArrowLayout;
    }

    /**
     * Throws NullPointerException on the first missing child and never returns null. Throws
     * ClassCastException if rootView is not a ConstraintLayout.
     */
    @NonNull
    public static LoginDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails and control drops to the end,
        // id still holds the id of the view that came back null.
        int id = R.id.divider1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 != null) {
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 != null) {
                id = R.id.infoText;
                TextView info = ViewBindings.findChildViewById(rootView, id);
                if (info != null) {
                    id = R.id.loginBtn;
                    TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
                    if (loginBtn != null) {
                        id = R.id.loginCloseBtn;
                        TextView loginCloseBtn = ViewBindings.findChildViewById(rootView, id);
                        if (loginCloseBtn != null) {
                            id = R.id.loginLayout;
                            ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
                            if (loginLayout != null) {
                                id = R.id.loginNeverSeeAgainView;
                                TextView loginNeverSeeAgainView = ViewBindings.findChildViewById(rootView, id);
                                if (loginNeverSeeAgainView != null) {
                                    id = R.id.loginRightArrowLayout;
                                    ConstraintLayout loginRightArrowLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (loginRightArrowLayout != null) {
                                        // The cast holds only when the layout's top element is a
                                        // ConstraintLayout.
                                        return new LoginDialogBinding(
                                                (ConstraintLayout) rootView,
                                                divider1,
                                                divider2,
                                                info,
                                                loginBtn,
                                                loginCloseBtn,
                                                loginLayout,
                                                loginNeverSeeAgainView,
                                                loginRightArrowLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if both dividers are found but infoText is not, id is still R.id.infoText
        // here, and getResourceName turns it into the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters against, so layout_
        // attributes on the layout's top element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the parent only supplies
        // layout parameters. The explicit addView below then attaches the root itself, not a
        // wrapper.
        View root = inflater.inflate(R.layout.login_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
