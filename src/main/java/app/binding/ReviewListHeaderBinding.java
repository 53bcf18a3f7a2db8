/*
 * Binds the review_list_header layout, a RelativeLayout root with eleven descendant views, exposed
 * together with the root as twelve public view fields. inflate passes the inflated view to bind.
 * bind looks up the eleven descendants by id in the order the fields are declared, casts the root
 * itself for the remaining field, and only then builds the binding. Any absent descendant stops
 * bind at that lookup with a NullPointerException naming the id, so a returned binding never holds
 * a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ReviewListHeaderBinding implements ViewBinding {
    /**
     * The root, also exposed publicly as rlMyReviewRoot; getRoot returns it typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ConstraintLayout clReviewListTitle;

    @NonNull
    public final EditText etBucketDetailHeaderSearch;

    @NonNull
    public final FrameLayout flBucketDetailHeaderSearchStart;

    /**
     * Guideline is a ConstraintLayout helper view, so it is found by id like any other child even
     * though it draws nothing.
     */
    @NonNull
    public final Guideline glReviewListTitleLeft;

    @NonNull
    public final Guideline glReviewListTitleRight;

    @NonNull
    public final ImageView imageView51;

    @NonNull
    public final ImageView ivReviewListBack;

    @NonNull
    public final RelativeLayout rlBucketDetailHeader;

    @NonNull
    public final RelativeLayout rlBucketDetailHeaderSearchInput;

    /**
     * Same object as root: bind assigns it from the cast rootView rather than from a lookup,
     * because the lookup helper only searches beneath rootView.
     */
    @NonNull
    public final RelativeLayout rlMyReviewRoot;

    @NonNull
    public final RecyclerView rvReviewListMore;

    @NonNull
    public final TextView tvReviewListTitle;

    /**
     * Takes the views bind has already resolved and performs no checks of its own, so it relies on
     * bind having found every view; being private, only this class can call it.
     */
    private ReviewListHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clReviewListTitle, @NonNull EditText etBucketDetailHeaderSearch,
            @NonNull FrameLayout flBucketDetailHeaderSearchStart, @NonNull Guideline glReviewListTitleLeft,
            @NonNull Guideline glReviewListTitleRight, @NonNull ImageView imageView51,
            @NonNull ImageView ivReviewListBack, @NonNull RelativeLayout rlBucketDetailHeader,
            @NonNull RelativeLayout rlBucketDetailHeaderSearchInput,
            @NonNull RelativeLayout rlMyReviewRoot, @NonNull RecyclerView rvReviewListMore,
            @NonNull TextView tvReviewListTitle) {
        this.root = rootView;
        this.clReviewListTitle = clReviewListTitle;
        this.etBucketDetailHeaderSearch = etBucketDetailHeaderSearch;
        this.flBucketDetailHeaderSearchStart = flBucketDetailHeaderSearchStart;
        this.glReviewListTitleLeft = glReviewListTitleLeft;
        this.glReviewListTitleRight = glReviewListTitleRight;
        this.imageView51 = imageView51;
        this.ivReviewListBack = ivReviewListBack;
        this.rlBucketDetailHeader = rlBucketDetailHeader;
        this.rlBucketDetailHeaderSearchInput = rlBucketDetailHeaderSearchInput;
        this.rlMyReviewRoot = rlMyReviewRoot;
        this.rvReviewListMore = rvReviewListMore;
        this.tvReviewListTitle = tvReviewListTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReviewListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and attached afterwards, so bind always receives the
        // layout root; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.review_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewListHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id in id.
        int id;
        missingId: {
            // Lookups run in a fixed order, and the first missing view ends the block; with both
            // guidelines absent, for example, only glReviewListTitleLeft is reported, because the
            // break happens before glReviewListTitleRight is tried.
            id = R.id.clReviewListTitle;
            ConstraintLayout clReviewListTitle = ViewBindings.findChildViewById(rootView, id);
            if (clReviewListTitle == null) {
                break missingId;
            }

            id = R.id.etBucketDetailHeaderSearch;
            EditText etBucketDetailHeaderSearch = ViewBindings.findChildViewById(rootView, id);
            if (etBucketDetailHeaderSearch == null) {
                break missingId;
            }

            id = R.id.flBucketDetailHeaderSearchStart;
            FrameLayout flBucketDetailHeaderSearchStart = ViewBindings.findChildViewById(rootView, id);
            if (flBucketDetailHeaderSearchStart == null) {
                break missingId;
            }

            id = R.id.glReviewListTitleLeft;
            Guideline glReviewListTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (glReviewListTitleLeft == null) {
                break missingId;
            }

            id = R.id.glReviewListTitleRight;
            Guideline glReviewListTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (glReviewListTitleRight == null) {
                break missingId;
            }

            id = R.id.imageView51;
            ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
            if (imageView51 == null) {
                break missingId;
            }

            id = R.id.ivReviewListBack;
            ImageView ivReviewListBack = ViewBindings.findChildViewById(rootView, id);
            if (ivReviewListBack == null) {
                break missingId;
            }

            id = R.id.rlBucketDetailHeader;
            RelativeLayout rlBucketDetailHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlBucketDetailHeader == null) {
                break missingId;
            }

            id = R.id.rlBucketDetailHeaderSearchInput;
            RelativeLayout rlBucketDetailHeaderSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (rlBucketDetailHeaderSearchInput == null) {
                break missingId;
            }

            // This cast sits among the lookups, so it throws ClassCastException for a
            // non-RelativeLayout root only after the nine lookups before it have succeeded; a
            // missing earlier view is reported first.
            RelativeLayout rlMyReviewRoot = (RelativeLayout) rootView;

            id = R.id.rvReviewListMore;
            // Looked up after the root cast, so it is checked only once rlMyReviewRoot is known to
            // be a RelativeLayout.
            RecyclerView rvReviewListMore = ViewBindings.findChildViewById(rootView, id);
            if (rvReviewListMore == null) {
                break missingId;
            }

            id = R.id.tvReviewListTitle;
            TextView tvReviewListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewListTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded, so every argument here is non-null,
            // matching the @NonNull fields.
            return new ReviewListHeaderBinding((RelativeLayout) rootView, clReviewListTitle,
                    etBucketDetailHeaderSearch, flBucketDetailHeaderSearchStart,
                    glReviewListTitleLeft, glReviewListTitleRight, imageView51,
                    ivReviewListBack, rlBucketDetailHeader, rlBucketDetailHeaderSearchInput,
                    rlMyReviewRoot, rvReviewListMore, tvReviewListTitle);
        }
        // getResourceName turns the numeric id into its package:id/name string, so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
