/*
 * Wraps one inflated restaurant item layout whose views mostly come in numbered pairs: count,
 * distance, name, score, thumbnail and title, each with a 1 and a 2, plus a single location icon,
 * location text and title guideline. inflate produces the view tree and passes it to bind. bind
 * resolves 23 child views by resource ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. The private constructor runs only after every lookup succeeds, and
 * the root is reachable only through getRoot, since no public field refers to it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class RestaurantItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Fields ending in 1 or 2 are filled from IDs with the same suffix, for example countView1
     * from count_view1. The two members of a pair share a type, so swapping them anywhere along
     * the path compiles without error.
     */
    @NonNull
    public final TextView countView1;

    @NonNull
    public final TextView countView2;

    @NonNull
    public final ImageView distanceIcon1;

    @NonNull
    public final ImageView distanceIcon2;

    @NonNull
    public final ConstraintLayout distanceContainer1;

    @NonNull
    public final ConstraintLayout distanceContainer2;

    @NonNull
    public final TextView distanceText1;

    @NonNull
    public final TextView distanceText2;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView nameText1;

    @NonNull
    public final TextView nameText2;

    @NonNull
    public final ImageView scoreIcon1;

    @NonNull
    public final ImageView scoreIcon2;

    @NonNull
    public final ConstraintLayout scoreContainer1;

    @NonNull
    public final ConstraintLayout scoreContainer2;

    @NonNull
    public final TextView scoreText1;

    @NonNull
    public final TextView scoreText2;

    @NonNull
    public final ShapeableImageView thumbnailImage1;

    @NonNull
    public final ShapeableImageView thumbnailImage2;

    @NonNull
    public final Guideline titleGuideline;

    @NonNull
    public final TextView titleText1;

    @NonNull
    public final TextView titleText2;

    /**
     * Copies each argument into its field with no checks. The first parameter is the root, and the
     * rest follow bind's lookup order. A new view must therefore go at the same position in this
     * list, in the assignments, and in bind's final call.
     */
    private RestaurantItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCountView1,
            @NonNull TextView tvCountView2,
            @NonNull ImageView ivDistanceImgView1,
            @NonNull ImageView ivDistanceImgView2,
            @NonNull ConstraintLayout clDistanceLayout1,
            @NonNull ConstraintLayout clDistanceLayout2,
            @NonNull TextView tvDistanceView1,
            @NonNull TextView tvDistanceView2,
            @NonNull ImageView ivLocationImgView,
            @NonNull TextView tvLocationView,
            @NonNull TextView tvNameView1,
            @NonNull TextView tvNameView2,
            @NonNull ImageView ivScoreImgView1,
            @NonNull ImageView ivScoreImgView2,
            @NonNull ConstraintLayout clScoreLayout1,
            @NonNull ConstraintLayout clScoreLayout2,
            @NonNull TextView tvScoreView1,
            @NonNull TextView tvScoreView2,
            @NonNull ShapeableImageView ivThumbnailImgView1,
            @NonNull ShapeableImageView ivThumbnailImgView2,
            @NonNull Guideline glTitleGuideline,
            @NonNull TextView tvTitleView1,
            @NonNull TextView tvTitleView2) {
        this.root = rootView;
        this.countView1 = tvCountView1;
        this.countView2 = tvCountView2;
        this.distanceIcon1 = ivDistanceImgView1;
        this.distanceIcon2 = ivDistanceImgView2;
        this.distanceContainer1 = clDistanceLayout1;
        this.distanceContainer2 = clDistanceLayout2;
        this.distanceText1 = tvDistanceView1;
        this.distanceText2 = tvDistanceView2;
        this.locationIcon = ivLocationImgView;
        this.locationText = tvLocationView;
        this.nameText1 = tvNameView1;
        this.nameText2 = tvNameView2;
        this.scoreIcon1 = ivScoreImgView1;
        this.scoreIcon2 = ivScoreImgView2;
        this.scoreContainer1 = clScoreLayout1;
        this.scoreContainer2 = clScoreLayout2;
        this.scoreText1 = tvScoreView1;
        this.scoreText2 = tvScoreView2;
        this.thumbnailImage1 = ivThumbnailImgView1;
        this.thumbnailImage2 = ivThumbnailImgView2;
        this.titleGuideline = glTitleGuideline;
        this.titleText1 = tvTitleView1;
        this.titleText2 = tvTitleView2;
    }

    /**
     * Returns the view that bind received; this field is the only reference the binding keeps to
     * it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes yield no layout parameters and
     * nothing is attached; the caller adds the result.
     */
    @NonNull
    public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off so that the returned view is the item's own root, which bind needs.
        // Parent, when given, only supplies layout parameters here, and the view is added on the
        // next lines.
        View root = inflater.inflate(R.layout.restaurant_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all 23 children under rootView and builds the binding. rootView must be a
     * ConstraintLayout that contains each ID with a view of the declared class.
     */
    @NonNull
    public static RestaurantItemBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so that the code after the labeled block can
        // name it in the exception.
        int id;
        missingId: {
            id = R.id.count_view1;
            // A null result means no view under rootView has this ID, and that triggers the break.
            // A view that has the ID but a different class instead throws ClassCastException on
            // assignment.
            TextView tvCountView1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCountView1 == null) {
                break missingId;
            }

            id = R.id.count_view2;
            TextView tvCountView2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCountView2 == null) {
                break missingId;
            }

            id = R.id.distance_icon1;
            ImageView ivDistanceImgView1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDistanceImgView1 == null) {
                break missingId;
            }

            id = R.id.distance_icon2;
            ImageView ivDistanceImgView2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDistanceImgView2 == null) {
                break missingId;
            }

            id = R.id.distance_container1;
            ConstraintLayout clDistanceLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (clDistanceLayout1 == null) {
                break missingId;
            }

            id = R.id.distance_container2;
            ConstraintLayout clDistanceLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (clDistanceLayout2 == null) {
                break missingId;
            }

            id = R.id.distance_text1;
            TextView tvDistanceView1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceView1 == null) {
                break missingId;
            }

            id = R.id.distance_text2;
            TextView tvDistanceView2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceView2 == null) {
                break missingId;
            }

            id = R.id.location_icon;
            ImageView ivLocationImgView = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationImgView == null) {
                break missingId;
            }

            id = R.id.location_text;
            TextView tvLocationView = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationView == null) {
                break missingId;
            }

            id = R.id.name_text1;
            TextView tvNameView1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameView1 == null) {
                break missingId;
            }

            id = R.id.name_text2;
            TextView tvNameView2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameView2 == null) {
                break missingId;
            }

            id = R.id.score_icon1;
            ImageView ivScoreImgView1 = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreImgView1 == null) {
                break missingId;
            }

            id = R.id.score_icon2;
            ImageView ivScoreImgView2 = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreImgView2 == null) {
                break missingId;
            }

            id = R.id.score_container1;
            ConstraintLayout clScoreLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (clScoreLayout1 == null) {
                break missingId;
            }

            id = R.id.score_container2;
            ConstraintLayout clScoreLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (clScoreLayout2 == null) {
                break missingId;
            }

            id = R.id.score_text1;
            TextView tvScoreView1 = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreView1 == null) {
                break missingId;
            }

            id = R.id.score_text2;
            TextView tvScoreView2 = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreView2 == null) {
                break missingId;
            }

            // The thumbnail IDs spell Image with a capital I, unlike the other IDs here, and the
            // field names do not carry that spelling, so search the layout by this exact ID.
            id = R.id.thumbnail_Image1;
            ShapeableImageView ivThumbnailImgView1 = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailImgView1 == null) {
                break missingId;
            }

            id = R.id.thumbnail_Image2;
            ShapeableImageView ivThumbnailImgView2 = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailImgView2 == null) {
                break missingId;
            }

            // The Guideline is resolved like any other child, so a layout without this ID fails
            // with the same missing-ID error.
            id = R.id.title_guideline;
            Guideline glTitleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (glTitleGuideline == null) {
                break missingId;
            }

            id = R.id.title_text1;
            TextView tvTitleView1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleView1 == null) {
                break missingId;
            }

            id = R.id.title_text2;
            TextView tvTitleView2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleView2 == null) {
                break missingId;
            }

            // The root is cast only here, after all 23 lookups. A root of another ViewGroup type
            // that holds every ID therefore fails with ClassCastException, while a missing ID is
            // always reported first.
            return new RestaurantItemBinding((ConstraintLayout) rootView, tvCountView1, tvCountView2,
                    ivDistanceImgView1, ivDistanceImgView2, clDistanceLayout1, clDistanceLayout2,
                    tvDistanceView1, tvDistanceView2, ivLocationImgView, tvLocationView, tvNameView1,
                    tvNameView2, ivScoreImgView1, ivScoreImgView2, clScoreLayout1, clScoreLayout2,
                    tvScoreView1, tvScoreView2, ivThumbnailImgView1, ivThumbnailImgView2, glTitleGuideline,
                    tvTitleView1, tvTitleView2);
        }
        // Example: if name_text1 and score_icon2 are both missing, the break happens at name_text1
        // and the later lookups never run. getResourceName then turns R.id.name_text1 into the
        // full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown from bind and, through it, from both inflate overloads, so every entry point
        // fails the same way for a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
