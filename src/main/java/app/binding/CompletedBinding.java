/*
 * Holds typed references to the views of the completed layout, so callers reach them through final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up each required child in a fixed order. If any child is absent, bind
 * stops at that one and throws a NullPointerException naming its resource. Otherwise every found
 * view goes to the private constructor. The toolbar child is kept as its own ToolbarBinding rather
 * than as a bare view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class CompletedBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot; it is the very object bind was
     * given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCompleteConfirm;

    /**
     * Holds a ToolbarBinding built in bind from the child found under ic_toolBar, so the toolbar's
     * inner views are reached through that binding rather than through this class.
     */
    @NonNull
    public final ToolbarBinding icToolBar;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final LinearLayout llCompletedBottomArea;

    @NonNull
    public final LinearLayout llCompletedInfo;

    @NonNull
    public final TextView tvCompleteCertNoti;

    @NonNull
    public final TextView tvCompleteCertTitle;

    @NonNull
    public final TextView tvCompleteMsg;

    @NonNull
    public final TextView tvCompletedSubNoti;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup returned non-null; the fields are final and never reassigned.
     */
    private CompletedBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCompleteConfirm,
            @NonNull ToolbarBinding icToolBar,
            @NonNull ImageView imageView16,
            @NonNull ImageView imageView17,
            @NonNull LinearLayout llCompletedBottomArea,
            @NonNull LinearLayout llCompletedInfo,
            @NonNull TextView tvCompleteCertNoti,
            @NonNull TextView tvCompleteCertTitle,
            @NonNull TextView tvCompleteMsg,
            @NonNull TextView tvCompletedSubNoti) {
        this.rootView = rootView;
        this.btnCompleteConfirm = btnCompleteConfirm;
        this.icToolBar = icToolBar;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.llCompletedBottomArea = llCompletedBottomArea;
        this.llCompletedInfo = llCompletedInfo;
        this.tvCompleteCertNoti = tvCompleteCertNoti;
        this.tvCompleteCertTitle = tvCompleteCertTitle;
        this.tvCompleteMsg = tvCompleteMsg;
        this.tvCompletedSubNoti = tvCompletedSubNoti;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only to build layout params and return the
        // layout's own root; attaching happens below by hand.
        View root = inflater.inflate(R.layout.completed, parent, false);
        // A true flag requires a non-null parent, because addView on a null parent throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompletedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any break leaves this labeled block and falls to the exception code after it, with id
        // still holding the id whose lookup just failed; the return inside is the only normal
        // exit.
        missingId: {
            id = R.id.btn_complete_confirm;
            // findChildViewById searches the children of rootView and their subtrees, never
            // rootView itself, and returns null if rootView is not a ViewGroup; its generic result
            // is cast to Button, so a view of another class with this id throws
            // ClassCastException.
            Button btnCompleteConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteConfirm == null) {
                break missingId;
            }

            id = R.id.ic_toolBar;
            View icToolBar = ViewBindings.findChildViewById(rootView, id);
            if (icToolBar == null) {
                break missingId;
            }
            // Runs only after the null check, so ToolbarBinding.bind never receives null; any
            // exception it throws propagates out of this method unchanged.
            ToolbarBinding binding_icToolBar = ToolbarBinding.bind(icToolBar);

            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.ll_completed_bottomArea;
            LinearLayout llCompletedBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (llCompletedBottomArea == null) {
                break missingId;
            }

            id = R.id.ll_completed_info;
            LinearLayout llCompletedInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCompletedInfo == null) {
                break missingId;
            }

            id = R.id.tv_complete_certNoti;
            TextView tvCompleteCertNoti = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteCertNoti == null) {
                break missingId;
            }

            id = R.id.tv_complete_certTitle;
            TextView tvCompleteCertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteCertTitle == null) {
                break missingId;
            }

            id = R.id.tv_complete_msg;
            TextView tvCompleteMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteMsg == null) {
                break missingId;
            }

            id = R.id.tv_completed_subNoti;
            TextView tvCompletedSubNoti = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedSubNoti == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all ten lookups, and throws
            // ClassCastException if the layout's top-level view is not a LinearLayout.
            return new CompletedBinding((LinearLayout) rootView, btnCompleteConfirm, binding_icToolBar, imageView16, imageView17, llCompletedBottomArea, llCompletedInfo, tvCompleteCertNoti, tvCompleteCertTitle, tvCompleteMsg, tvCompletedSubNoti);
        }
        // Reached only through a break. Example: if imageView17 is missing but every earlier
        // lookup succeeded, id is R.id.imageView17 here and the later views are never searched, so
        // only the first gap is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
