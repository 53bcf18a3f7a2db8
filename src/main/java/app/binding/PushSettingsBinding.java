/*
 * Binds the push settings layout into an object with one field per view. The layout is a
 * ConstraintLayout root with a divider, title and description texts, a toggle image and an inner
 * toggle layout. Inflate builds the tree and calls bind, which looks up five children by id and
 * uses the root itself as pushLayout.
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

public final class PushSettingsBinding implements ViewBinding {
    /**
     * Typed as plain View, so any view class with the divider id is accepted and no cast can fail
     * for it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView pushDescription;

    @NonNull
    public final ConstraintLayout pushLayout;

    @NonNull
    public final ImageView pushToggle;

    @NonNull
    public final TextView pushTitle;

    @NonNull
    public final ConstraintLayout toggleLayout;

    /**
     * Same object as pushLayout, since bind passes the root for both arguments.
     */
    @NonNull
    private final ConstraintLayout root;

    private PushSettingsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull View dividerView,
                                @NonNull TextView pushDescView,
                                @NonNull ConstraintLayout pushLayout,
                                @NonNull ImageView pushOnOffBtn,
                                @NonNull TextView pushTitleView,
                                @NonNull ConstraintLayout pushToggleLayout) {
        this.root = rootView;
        this.divider = dividerView;
        this.pushDescription = pushDescView;
        this.pushLayout = pushLayout;
        this.pushToggle = pushOnOffBtn;
        this.pushTitle = pushTitleView;
        this.toggleLayout = pushToggleLayout;
    }

    @NonNull
    public static PushSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.pushDescription;
                TextView pushDescView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (pushDescView != null) {
                    // The root is cast in the middle of the lookups. A root that is not a
                    // ConstraintLayout throws ClassCastException only if divider and description
                    // were found; otherwise the missing-view exception comes first.
                    ConstraintLayout pushLayout = (ConstraintLayout) rootView;
                    id = R.id.pushToggle;
                    ImageView pushOnOffBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (pushOnOffBtn != null) {
                        id = R.id.pushTitle;
                        TextView pushTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (pushTitleView != null) {
                            // toggleLayout is a ConstraintLayout nested inside the root, distinct
                            // from pushLayout, and is the last view checked.
                            id = R.id.toggleLayout;
                            ConstraintLayout pushToggleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (pushToggleLayout != null) {
                                return new PushSettingsBinding(
                                        pushLayout,
                                        divider,
                                        pushDescView,
                                        pushLayout,
                                        pushOnOffBtn,
                                        pushTitleView,
                                        pushToggleLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: if pushToggle is absent, id was last set to R.id.pushToggle, so the exception
        // names it even if pushTitle is missing too.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static PushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.push_settings, parent, false);
        // Requires a non-null parent when attachToParent is true. The view is added after
        // inflation, so the method still returns the item root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
