/*
 * Binds the similar_rest layout: a ConstraintLayout with description and review sub-areas, a
 * ShapeableImageView, seven text views and two plain middle-dot Views. One of the text views, the
 * review, is a CustomLineBreakTextView. inflate builds the tree, adds it to a parent only on
 * request and delegates to bind. bind resolves twelve child IDs in a fixed order and throws a
 * NullPointerException naming the first one not found. The root is also exposed as restArea, so
 * both references point to one ConstraintLayout, and the binding keeps no state beyond these final
 * references.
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
import com.zenrarix.android.common.customview.CustomLineBreakTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class SimilarRestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout restArea;

    @NonNull
    public final ConstraintLayout descriptionArea;

    @NonNull
    public final ConstraintLayout reviewArea;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView percentageText;

    /**
     * Declared with the custom type, so callers can use its own members without a cast.
     */
    @NonNull
    public final CustomLineBreakTextView reviewText;

    @NonNull
    public final TextView scoreText;

    /**
     * Typed as plain View, so only View methods such as visibility are available without a cast.
     */
    @NonNull
    public final View middleDot1;

    @NonNull
    public final View middleDot2;

    /**
     * bind passes the same object for rootView and clSimilarRest. The remaining parameters map in
     * declaration order to the public fields.
     */
    private SimilarRestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSimilarRest,
            @NonNull ConstraintLayout clSimilarRestDescription,
            @NonNull ConstraintLayout clSimilarRestReview, @NonNull ShapeableImageView ivSimilarRest,
            @NonNull TextView tvSimilarRestDistance, @NonNull TextView tvSimilarRestLocation,
            @NonNull TextView tvSimilarRestMenu, @NonNull TextView tvSimilarRestName,
            @NonNull TextView tvSimilarRestPercentage,
            @NonNull CustomLineBreakTextView tvSimilarRestReview,
            @NonNull TextView tvSimilarRestScore, @NonNull View vSimilarRestMiddleDot1,
            @NonNull View vSimilarRestMiddleDot2) {
        this.root = rootView;
        this.restArea = clSimilarRest;
        this.descriptionArea = clSimilarRestDescription;
        this.reviewArea = clSimilarRestReview;
        this.image = ivSimilarRest;
        this.distanceText = tvSimilarRestDistance;
        this.locationText = tvSimilarRestLocation;
        this.menuText = tvSimilarRestMenu;
        this.nameText = tvSimilarRestName;
        this.percentageText = tvSimilarRestPercentage;
        this.reviewText = tvSimilarRestReview;
        this.scoreText = tvSimilarRestScore;
        this.middleDot1 = vSimilarRestMiddleDot1;
        this.middleDot2 = vSimilarRestMiddleDot2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimilarRestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarRestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and addView does the attaching, which keeps the result as
        // the layout root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.similar_rest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarRestBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on an early exit, it holds the ID that was
        // not found.
        int id;
        // The root cast runs first and throws ClassCastException for a non-ConstraintLayout root.
        // Each later null result breaks out, so if vSimilarRestMiddleDot1 and
        // vSimilarRestMiddleDot2 are both absent, only the first is reported.
        missingId: {
            // The root view itself is the restaurant area.
            ConstraintLayout clSimilarRest = (ConstraintLayout) rootView;

            id = R.id.clSimilarRestDescription;
            ConstraintLayout clSimilarRestDescription = ViewBindings.findChildViewById(rootView, id);
            if (clSimilarRestDescription == null) {
                break missingId;
            }

            id = R.id.clSimilarRestReview;
            ConstraintLayout clSimilarRestReview = ViewBindings.findChildViewById(rootView, id);
            if (clSimilarRestReview == null) {
                break missingId;
            }

            id = R.id.ivSimilarRest;
            ShapeableImageView ivSimilarRest = ViewBindings.findChildViewById(rootView, id);
            if (ivSimilarRest == null) {
                break missingId;
            }

            id = R.id.tvSimilarRestDistance;
            TextView tvSimilarRestDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarRestDistance == null) {
                break missingId;
            }

            id = R.id.tvSimilarRestLocation;
            TextView tvSimilarRestLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarRestLocation == null) {
                break missingId;
            }

            id = R.id.tvSimilarRestMenu;
            TextView tvSimilarRestMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarRestMenu == null) {
                break missingId;
            }

            id = R.id.tvSimilarRestName;
            TextView tvSimilarRestName = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarRestName == null) {
                break missingId;
            }

            id = R.id.tvSimilarRestPercentage;
            TextView tvSimilarRestPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarRestPercentage == null) {
                break missingId;
            }

            id = R.id.tvSimilarRestReview;
            // The found view is assigned to the custom type, so a view of another class with this
            // ID throws ClassCastException here instead of being reported as missing.
            CustomLineBreakTextView tvSimilarRestReview = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarRestReview == null) {
                break missingId;
            }

            id = R.id.tvSimilarRestScore;
            TextView tvSimilarRestScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarRestScore == null) {
                break missingId;
            }

            id = R.id.vSimilarRestMiddleDot1;
            View vSimilarRestMiddleDot1 = ViewBindings.findChildViewById(rootView, id);
            if (vSimilarRestMiddleDot1 == null) {
                break missingId;
            }

            id = R.id.vSimilarRestMiddleDot2;
            View vSimilarRestMiddleDot2 = ViewBindings.findChildViewById(rootView, id);
            if (vSimilarRestMiddleDot2 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. clSimilarRest is passed twice to
            // fill both root and restArea.
            return new SimilarRestBinding(clSimilarRest, clSimilarRest, clSimilarRestDescription,
                    clSimilarRestReview, ivSimilarRest, tvSimilarRestDistance,
                    tvSimilarRestLocation, tvSimilarRestMenu, tvSimilarRestName,
                    tvSimilarRestPercentage, tvSimilarRestReview, tvSimilarRestScore,
                    vSimilarRestMiddleDot1, vSimilarRestMiddleDot2);
        }
        // For example, a missing distance text gives a message ending in id/tvSimilarRestDistance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
