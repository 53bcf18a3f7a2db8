/*
 * Holds typed references to the root and four descendant views of the bottom_popup layout. inflate
 * builds the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves every view before it calls the private constructor, so a returned
 * binding never has a null field. If a view is absent, bind throws a NullPointerException naming
 * that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class BottomPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes the root itself by cast and does not search for it.
     */
    @NonNull
    public final ConstraintLayout bottomPopupRoot;

    @NonNull
    public final LinearLayout llBottomPopup;

    @NonNull
    public final LinearLayout llBottomPopupButtonArea;

    @NonNull
    public final LinearLayout llBottomPopupCancel;

    @NonNull
    public final TextView tvBottomPopupCancel;

    /**
     * Arguments must come in the order bind passes them. clBottomPopupRoot is stored as
     * bottomPopupRoot.
     */
    private BottomPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottomPopupRoot,
            @NonNull LinearLayout llBottomPopup, @NonNull LinearLayout llBottomPopupButtonArea,
            @NonNull LinearLayout llBottomPopupCancel, @NonNull TextView tvBottomPopupCancel) {
        this.rootView = rootView;
        this.bottomPopupRoot = clBottomPopupRoot;
        this.llBottomPopup = llBottomPopup;
        this.llBottomPopupButtonArea = llBottomPopupButtonArea;
        this.llBottomPopupCancel = llBottomPopupCancel;
        this.tvBottomPopupCancel = tvBottomPopupCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPopupBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every failed lookup leaves this labeled block by break. That skips the return and
        // reaches the error code below, with id still holding the ID that was not found.
        missingId: {
            // ViewBindings.findChildViewById searches only the root's descendants, so the root is
            // taken by cast instead. The cast runs before any lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException first.
            ConstraintLayout clBottomPopupRoot = (ConstraintLayout) rootView;

            id = R.id.ll_bottom_popup;
            LinearLayout llBottomPopup = ViewBindings.findChildViewById(rootView, id);
            if (llBottomPopup == null) {
                break missingId;
            }

            id = R.id.ll_bottom_popup_button_area;
            LinearLayout llBottomPopupButtonArea = ViewBindings.findChildViewById(rootView, id);
            if (llBottomPopupButtonArea == null) {
                break missingId;
            }

            id = R.id.ll_bottom_popup_cancel;
            LinearLayout llBottomPopupCancel = ViewBindings.findChildViewById(rootView, id);
            if (llBottomPopupCancel == null) {
                break missingId;
            }

            id = R.id.tv_bottom_popup_cancel;
            TextView tvBottomPopupCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomPopupCancel == null) {
                break missingId;
            }

            return new BottomPopupBinding((ConstraintLayout) rootView, clBottomPopupRoot, llBottomPopup,
                    llBottomPopupButtonArea, llBottomPopupCancel, tvBottomPopupCancel);
        }
        // getResourceName returns the full name. For example, an absent tv_bottom_popup_cancel
        // gives package:id/tv_bottom_popup_cancel at the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the root's layout_ attributes resolve
        // against that parent while still returning the layout's own root. With attach set to
        // true, the inflater would return the parent instead, and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.bottom_popup, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
