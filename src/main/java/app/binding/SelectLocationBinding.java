/*
 * Binds the select_location layout, rooted at a ConstraintLayout, to twenty typed views. These are
 * three numbered RecyclerView and title pairs with two LinearLayout containers, a recent-location
 * list with its title and shadow TextViews, title and bottom ConstraintLayouts, and further
 * ImageView and TextView fields. inflate produces the tree and passes its root to bind. bind
 * resolves nineteen views by ID in a fixed order and takes the twentieth, selectAddressLayout,
 * from the root itself. A binding is built only after every lookup succeeds; otherwise bind throws
 * a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SelectLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView deleteAllBtn;

    @NonNull
    public final RecyclerView depth1RecyclerView;

    @NonNull
    public final TextView depth1TitleView;

    @NonNull
    public final RecyclerView depth2RecyclerView;

    @NonNull
    public final TextView depth2TitleView;

    @NonNull
    public final RecyclerView depth3RecyclerView;

    @NonNull
    public final TextView depth3TitleView;

    @NonNull
    public final LinearLayout depthRecyclerViewLayout;

    @NonNull
    public final LinearLayout depthTitleLayout;

    @NonNull
    public final ConstraintLayout recentSelectLocationLayout;

    @NonNull
    public final RecyclerView recentSelectLocationRecyclerView;

    @NonNull
    public final TextView recentSelectLocationShadowView;

    @NonNull
    public final TextView recentSelectLocationTitleView;

    /**
     * Same object as rootView: it is assigned from the root by cast, not looked up.
     */
    @NonNull
    public final ConstraintLayout selectAddressLayout;

    @NonNull
    public final ConstraintLayout titleConstraintLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView topCloseView;

    /**
     * The twenty-one parameters must stay in the order bind passes them. Nine share the TextView
     * type, four RecyclerView and five ConstraintLayout, so a swap within one type compiles but
     * fills the fields with the wrong views.
     */
    private SelectLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull ConstraintLayout bottomLayout, @NonNull TextView confirmBtn, @NonNull TextView deleteAllBtn,
            @NonNull RecyclerView depth1RecyclerView, @NonNull TextView depth1TitleView,
            @NonNull RecyclerView depth2RecyclerView, @NonNull TextView depth2TitleView,
            @NonNull RecyclerView depth3RecyclerView, @NonNull TextView depth3TitleView,
            @NonNull LinearLayout depthRecyclerViewLayout, @NonNull LinearLayout depthTitleLayout,
            @NonNull ConstraintLayout recentSelectLocationLayout,
            @NonNull RecyclerView recentSelectLocationRecyclerView,
            @NonNull TextView recentSelectLocationShadowView, @NonNull TextView recentSelectLocationTitleView,
            @NonNull ConstraintLayout selectAddressLayout, @NonNull ConstraintLayout titleConstraintLayout,
            @NonNull TextView titleView, @NonNull TextView topCloseView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomLayout = bottomLayout;
        this.confirmBtn = confirmBtn;
        this.deleteAllBtn = deleteAllBtn;
        this.depth1RecyclerView = depth1RecyclerView;
        this.depth1TitleView = depth1TitleView;
        this.depth2RecyclerView = depth2RecyclerView;
        this.depth2TitleView = depth2TitleView;
        this.depth3RecyclerView = depth3RecyclerView;
        this.depth3TitleView = depth3TitleView;
        this.depthRecyclerViewLayout = depthRecyclerViewLayout;
        this.depthTitleLayout = depthTitleLayout;
        this.recentSelectLocationLayout = recentSelectLocationLayout;
        this.recentSelectLocationRecyclerView = recentSelectLocationRecyclerView;
        this.recentSelectLocationShadowView = recentSelectLocationShadowView;
        this.recentSelectLocationTitleView = recentSelectLocationTitleView;
        this.selectAddressLayout = selectAddressLayout;
        this.titleConstraintLayout = titleConstraintLayout;
        this.titleView = titleView;
        this.topCloseView = topCloseView;
    }

    /**
     * Narrows the return type to ConstraintLayout. The object is the one also stored in
     * selectAddressLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectLocationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every failed lookup breaks out of this block past the return, leaving id at the ID that
        // failed for the error code below.
        missingId: {
            // Example: if depth2_title_view is absent, the first six lookups succeed and id is set
            // to depth2_title_view's ID at the break. The thirteen later views are never checked.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.delete_all_btn;
            TextView deleteAllBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteAllBtn == null) {
                break missingId;
            }

            // Each depth resolves its RecyclerView before its title. The order affects only which
            // absent ID is reported first.
            id = R.id.depth1_recycler_view;
            // The generic lookup casts to the declared type, so a view with this ID that is not a
            // RecyclerView throws ClassCastException instead of taking the missing-view path.
            RecyclerView depth1RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (depth1RecyclerView == null) {
                break missingId;
            }

            id = R.id.depth1_title_view;
            TextView depth1TitleView = ViewBindings.findChildViewById(rootView, id);
            if (depth1TitleView == null) {
                break missingId;
            }

            id = R.id.depth2_recycler_view;
            RecyclerView depth2RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (depth2RecyclerView == null) {
                break missingId;
            }

            id = R.id.depth2_title_view;
            TextView depth2TitleView = ViewBindings.findChildViewById(rootView, id);
            if (depth2TitleView == null) {
                break missingId;
            }

            id = R.id.depth3_recycler_view;
            RecyclerView depth3RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (depth3RecyclerView == null) {
                break missingId;
            }

            id = R.id.depth3_title_view;
            TextView depth3TitleView = ViewBindings.findChildViewById(rootView, id);
            if (depth3TitleView == null) {
                break missingId;
            }

            // These containers are looked up after the views listed before them. findChildViewById
            // searches the whole subtree below the root, so nesting does not constrain the order.
            id = R.id.depth_recycler_view_layout;
            LinearLayout depthRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (depthRecyclerViewLayout == null) {
                break missingId;
            }

            id = R.id.depth_title_layout;
            LinearLayout depthTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (depthTitleLayout == null) {
                break missingId;
            }

            id = R.id.recent_select_location_layout;
            ConstraintLayout recentSelectLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentSelectLocationLayout == null) {
                break missingId;
            }

            id = R.id.recent_select_location_recycler_view;
            RecyclerView recentSelectLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recentSelectLocationRecyclerView == null) {
                break missingId;
            }

            id = R.id.recent_select_location_shadow_view;
            TextView recentSelectLocationShadowView = ViewBindings.findChildViewById(rootView, id);
            if (recentSelectLocationShadowView == null) {
                break missingId;
            }

            id = R.id.recent_select_location_title_view;
            TextView recentSelectLocationTitleView = ViewBindings.findChildViewById(rootView, id);
            if (recentSelectLocationTitleView == null) {
                break missingId;
            }

            // findChildViewById cannot match the root, so it is taken by cast here, in the middle
            // of the sequence. A root that is not a ConstraintLayout throws ClassCastException
            // only if the sixteen earlier lookups succeeded; an earlier absent view gives the
            // NullPointerException instead.
            ConstraintLayout selectAddressLayout = (ConstraintLayout) rootView;

            id = R.id.title_constraint_layout;
            ConstraintLayout titleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleConstraintLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.top_close_view;
            TextView topCloseView = ViewBindings.findChildViewById(rootView, id);
            if (topCloseView == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, giving the same object as
            // selectAddressLayout.
            return new SelectLocationBinding((ConstraintLayout) rootView, backBtn, bottomLayout, confirmBtn,
                    deleteAllBtn, depth1RecyclerView, depth1TitleView, depth2RecyclerView, depth2TitleView,
                    depth3RecyclerView, depth3TitleView, depthRecyclerViewLayout, depthTitleLayout,
                    recentSelectLocationLayout, recentSelectLocationRecyclerView, recentSelectLocationShadowView,
                    recentSelectLocationTitleView, selectAddressLayout, titleConstraintLayout, titleView,
                    topCloseView);
        }
        // getResourceName gives the full name, in the form package:id/entry; for the example
        // above, the message ends with package:id/depth2_title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is set to false so the inflater returns the layout's own root, which bind casts.
        // The parent still resolves the root's layout_ attributes.
        View root = inflater.inflate(R.layout.select_location, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
