/*
 * Binds the curation_detail layout, rooted at a ConstraintLayout, to nine descendant views: four
 * TextViews, two ImageViews, two nested ConstraintLayouts and a RecyclerView. Instances are
 * created through inflate, then bind, then the private constructor; bind is also the entry point
 * for a tree inflated elsewhere. Fields are assigned only after all nine lookups succeed, so
 * callers can use them without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class CurationDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCurationDetailCount;

    @NonNull
    public final RecyclerView rvCurationDetail;

    @NonNull
    public final ImageView ivCurationDetailLocation;

    @NonNull
    public final ConstraintLayout clCurationDetailLocation;

    @NonNull
    public final TextView tvCurationDetailLocation;

    @NonNull
    public final ConstraintLayout clCurationDetailSeeCurationDetail;

    @NonNull
    public final ImageView ivCurationDetailSeeMore;

    @NonNull
    public final TextView tvCurationDetailSeeMore;

    @NonNull
    public final TextView tvCurationDetailTitle;

    /**
     * Parameter names differ from the fields they fill; for example, countView goes to
     * tvCurationDetailCount and titleView to tvCurationDetailTitle. Match them by position against
     * bind's call, not by name. Six parameters share the TextView or ImageView type, so a
     * misordering still compiles.
     */
    private CurationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countView,
            @NonNull RecyclerView curationRecyclerView, @NonNull ImageView locationImgView,
            @NonNull ConstraintLayout locationLayout, @NonNull TextView locationView,
            @NonNull ConstraintLayout seeCurationDetailLayout, @NonNull ImageView seeMoreImgView,
            @NonNull TextView seeMoreTextView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.tvCurationDetailCount = countView;
        this.rvCurationDetail = curationRecyclerView;
        this.ivCurationDetailLocation = locationImgView;
        this.clCurationDetailLocation = locationLayout;
        this.tvCurationDetailLocation = locationView;
        this.clCurationDetailSeeCurationDetail = seeCurationDetailLayout;
        this.ivCurationDetailSeeMore = seeMoreImgView;
        this.tvCurationDetailSeeMore = seeMoreTextView;
        this.tvCurationDetailTitle = titleView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurationDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // No view here is taken from the root. The root's type is checked only by the cast at the
        // return, after all nine lookups have succeeded.
        missingId: {
            // Lookups run in a fixed order and stop at the first absent view. For example, if
            // rv_curation_detail is absent, the count TextView has already been found, id holds
            // the RecyclerView's ID, and the seven later lookups never run.
            id = R.id.tv_curation_detail_count;
            TextView tvCurationDetailCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCurationDetailCount == null) {
                break missingId;
            }

            id = R.id.rv_curation_detail;
            // The generic lookup casts to the declared type, so a view with this ID that is not a
            // RecyclerView throws ClassCastException rather than taking the missing-view path.
            RecyclerView rvCurationDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvCurationDetail == null) {
                break missingId;
            }

            id = R.id.iv_curation_detail_location;
            ImageView ivCurationDetailLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivCurationDetailLocation == null) {
                break missingId;
            }

            // The container is looked up separately from the location image and text.
            // findChildViewById searches the whole subtree below the root, so nesting does not
            // affect lookup order.
            id = R.id.cl_curation_detail_location;
            ConstraintLayout clCurationDetailLocation = ViewBindings.findChildViewById(rootView, id);
            if (clCurationDetailLocation == null) {
                break missingId;
            }

            id = R.id.tv_curation_detail_location;
            TextView tvCurationDetailLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvCurationDetailLocation == null) {
                break missingId;
            }

            id = R.id.cl_curation_detail_see_curation_detail;
            ConstraintLayout clCurationDetailSeeCurationDetail = ViewBindings.findChildViewById(rootView, id);
            if (clCurationDetailSeeCurationDetail == null) {
                break missingId;
            }

            id = R.id.iv_curation_detail_see_more;
            ImageView ivCurationDetailSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (ivCurationDetailSeeMore == null) {
                break missingId;
            }

            id = R.id.tv_curation_detail_see_more;
            TextView tvCurationDetailSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvCurationDetailSeeMore == null) {
                break missingId;
            }

            id = R.id.tv_curation_detail_title;
            TextView tvCurationDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurationDetailTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, only after
            // every child has been found.
            return new CurationDetailBinding((ConstraintLayout) rootView, tvCurationDetailCount,
                    rvCurationDetail, ivCurationDetailLocation, clCurationDetailLocation,
                    tvCurationDetailLocation, clCurationDetailSeeCurationDetail, ivCurationDetailSeeMore,
                    tvCurationDetailSeeMore, tvCurationDetailTitle);
        }
        // Builds the message from the full name, in the form package:id/entry, of the ID that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CurationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is set to false so the inflater returns the layout's own root rather than the
        // parent. The parent still supplies LayoutParams for the root's layout_ attributes.
        View root = inflater.inflate(R.layout.curation_detail, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
