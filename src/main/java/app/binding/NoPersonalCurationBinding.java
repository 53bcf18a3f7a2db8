/*
 * Binds a ConstraintLayout root to four required children: a divider and three text views, one
 * named as a close button. bind searches for them in a fixed order and throws on the first one not
 * found; otherwise it hands them all to the private constructor. Either inflate overload creates
 * the tree and routes it through bind, so every instance has all four views.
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
 * 아래의 레이아웃 정의를 구현함
 *
 *     레이아웃 2131558649
 *
 */
public final class NoPersonalCurationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.divider1 satisfies the binding.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final TextView neverSeeAgainView;

    private NoPersonalCurationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerView, @NonNull TextView infoView, @NonNull TextView closeBtn,
            @NonNull TextView neverSeeAgainView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.infoView = infoView;
        this.closeBtn = closeBtn;
        this.neverSeeAgainView = neverSeeAgainView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast only at the constructor call, so a root that is not a ConstraintLayout
     * throws ClassCastException only after all four children are found.
     */
    @NonNull
    public static NoPersonalCurationBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing ID is reported.
        int id;
        // Several field names differ from the IDs they read: dividerView comes from R.id.divider1,
        // infoView from R.id.infoText and closeBtn from R.id.no_personal_curation_close_btn.
        // Renaming a field does not change which view it holds.
        missingId: {
            id = R.id.divider1;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.no_personal_curation_close_btn;
            TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.neverSeeAgainView;
            TextView neverSeeAgainView = ViewBindings.findChildViewById(rootView, id);
            if (neverSeeAgainView == null) {
                break missingId;
            }

            return new NoPersonalCurationBinding((ConstraintLayout) rootView, dividerView,
                    infoView, closeBtn, neverSeeAgainView);
        }
        // id holds the ID whose lookup returned null. If only infoText is absent, the message ends
        // in that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoPersonalCurationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are dropped and the
        // caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoPersonalCurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root, not parent, is returned for bind. parent must
        // be non-null whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.no_personal_curation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
