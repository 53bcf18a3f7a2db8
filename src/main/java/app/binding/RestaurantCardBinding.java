/*
 * Wraps a card layout with a ConstraintLayout root and holds 23 of its descendants, most in
 * numbered pairs (distance image, layout and text, name text, score image, layout and text,
 * thumbnail) plus single count, location, see-more, detail-layout and title views. inflate
 * inflates without attaching, optionally adds the root to the parent, then bind resolves each id
 * in a fixed order and passes all results positionally to the private constructor. An absent id
 * stops binding with a NullPointerException naming it, and a root of another type fails the
 * ConstraintLayout cast; all fields are final.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class RestaurantCardBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the id cntText, not count_text; search the layout by that id.
     */
    @NonNull
    public final TextView countText;

    /**
     * Each 1 and 2 variant is a separate view found by its own id; the class enforces no link
     * between the pair beyond both being required.
     */
    @NonNull
    public final ImageView distanceImage1;

    @NonNull
    public final ImageView distanceImage2;

    @NonNull
    public final ConstraintLayout distanceLayout1;

    @NonNull
    public final ConstraintLayout distanceLayout2;

    @NonNull
    public final TextView distanceText1;

    @NonNull
    public final TextView distanceText2;

    @NonNull
    public final ImageView locationImage;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView nameText1;

    @NonNull
    public final TextView nameText2;

    @NonNull
    public final ImageView scoreImage1;

    @NonNull
    public final ImageView scoreImage2;

    @NonNull
    public final ConstraintLayout scoreLayout1;

    @NonNull
    public final ConstraintLayout scoreLayout2;

    @NonNull
    public final TextView scoreText1;

    @NonNull
    public final TextView scoreText2;

    /**
     * Looked up by a camelCase id, as are cntText, locationImage, locationText and the name texts;
     * match the id names used in bind, not the field names.
     */
    @NonNull
    public final ConstraintLayout seeCurationDetailLayout;

    @NonNull
    public final ImageView seeMoreImage;

    @NonNull
    public final TextView seeMoreText;

    /**
     * The layout must declare this class or a subclass for both thumbnails, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView thumbnailImage1;

    @NonNull
    public final ShapeableImageView thumbnailImage2;

    @NonNull
    public final TextView titleText;

    /**
     * Twenty-four parameters, mostly pairs of the same type; swapping a 1 and a 2 argument in bind
     * compiles but crosses the pair, so keep the call aligned with this list.
     */
    private RestaurantCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
            @NonNull ImageView distanceImage1, @NonNull ImageView distanceImage2,
            @NonNull ConstraintLayout distanceLayout1, @NonNull ConstraintLayout distanceLayout2,
            @NonNull TextView distanceText1, @NonNull TextView distanceText2,
            @NonNull ImageView locationImage, @NonNull TextView locationText,
            @NonNull TextView nameText1, @NonNull TextView nameText2,
            @NonNull ImageView scoreImage1, @NonNull ImageView scoreImage2,
            @NonNull ConstraintLayout scoreLayout1, @NonNull ConstraintLayout scoreLayout2,
            @NonNull TextView scoreText1, @NonNull TextView scoreText2,
            @NonNull ConstraintLayout seeCurationDetailLayout, @NonNull ImageView seeMoreImage,
            @NonNull TextView seeMoreText, @NonNull ShapeableImageView thumbnailImage1,
            @NonNull ShapeableImageView thumbnailImage2, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.countText = countText;
        this.distanceImage1 = distanceImage1;
        this.distanceImage2 = distanceImage2;
        this.distanceLayout1 = distanceLayout1;
        this.distanceLayout2 = distanceLayout2;
        this.distanceText1 = distanceText1;
        this.distanceText2 = distanceText2;
        this.locationImage = locationImage;
        this.locationText = locationText;
        this.nameText1 = nameText1;
        this.nameText2 = nameText2;
        this.scoreImage1 = scoreImage1;
        this.scoreImage2 = scoreImage2;
        this.scoreLayout1 = scoreLayout1;
        this.scoreLayout2 = scoreLayout2;
        this.scoreText1 = scoreText1;
        this.scoreText2 = scoreText2;
        this.seeCurationDetailLayout = seeCurationDetailLayout;
        this.seeMoreImage = seeMoreImage;
        this.seeMoreText = seeMoreText;
        this.thumbnailImage1 = thumbnailImage1;
        this.thumbnailImage2 = thumbnailImage2;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the card root's layout attributes have no parent to produce
        // LayoutParams and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always detached so the result is the card root, not the parent; passing the parent still
        // yields matching LayoutParams.
        View root = inflater.inflate(R.layout.restaurant_card, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, before any
        // binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, provided it is a ConstraintLayout containing all
     * 23 ids.
     */
    @NonNull
    public static RestaurantCardBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cntText;
            // findChildViewById searches descendants of rootView but not rootView itself, so no
            // field can be the root; the result is cast to the variable type at assignment.
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.distance_image1;
            ImageView distanceImage1 = ViewBindings.findChildViewById(rootView, id);
            if (distanceImage1 == null) {
                break missingId;
            }

            id = R.id.distance_image2;
            ImageView distanceImage2 = ViewBindings.findChildViewById(rootView, id);
            if (distanceImage2 == null) {
                break missingId;
            }

            id = R.id.distance_layout1;
            ConstraintLayout distanceLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (distanceLayout1 == null) {
                break missingId;
            }

            id = R.id.distance_layout2;
            ConstraintLayout distanceLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (distanceLayout2 == null) {
                break missingId;
            }

            id = R.id.distance_text1;
            TextView distanceText1 = ViewBindings.findChildViewById(rootView, id);
            if (distanceText1 == null) {
                break missingId;
            }

            id = R.id.distance_text2;
            TextView distanceText2 = ViewBindings.findChildViewById(rootView, id);
            if (distanceText2 == null) {
                break missingId;
            }

            id = R.id.locationImage;
            ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
            if (locationImage == null) {
                break missingId;
            }

            id = R.id.locationText;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            // Example: if nameText1 and title_text are both absent, binding stops at this tenth
            // lookup and reports nameText1; the remaining 13 ids are never searched.
            id = R.id.nameText1;
            TextView nameText1 = ViewBindings.findChildViewById(rootView, id);
            if (nameText1 == null) {
                break missingId;
            }

            id = R.id.nameText2;
            TextView nameText2 = ViewBindings.findChildViewById(rootView, id);
            if (nameText2 == null) {
                break missingId;
            }

            id = R.id.score_image1;
            ImageView scoreImage1 = ViewBindings.findChildViewById(rootView, id);
            if (scoreImage1 == null) {
                break missingId;
            }

            id = R.id.score_image2;
            ImageView scoreImage2 = ViewBindings.findChildViewById(rootView, id);
            if (scoreImage2 == null) {
                break missingId;
            }

            id = R.id.score_layout1;
            ConstraintLayout scoreLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout1 == null) {
                break missingId;
            }

            id = R.id.score_layout2;
            ConstraintLayout scoreLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout2 == null) {
                break missingId;
            }

            id = R.id.score_text1;
            TextView scoreText1 = ViewBindings.findChildViewById(rootView, id);
            if (scoreText1 == null) {
                break missingId;
            }

            id = R.id.score_text2;
            TextView scoreText2 = ViewBindings.findChildViewById(rootView, id);
            if (scoreText2 == null) {
                break missingId;
            }

            // Ids past this point are equally required; one absent view anywhere among the 23
            // prevents any instance from being built, with no partial result.
            id = R.id.seeCurationDetailLayout;
            ConstraintLayout seeCurationDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (seeCurationDetailLayout == null) {
                break missingId;
            }

            id = R.id.see_more_image;
            ImageView seeMoreImage = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreImage == null) {
                break missingId;
            }

            id = R.id.see_more_text;
            TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreText == null) {
                break missingId;
            }

            id = R.id.thumbnail_image1;
            ShapeableImageView thumbnailImage1 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage1 == null) {
                break missingId;
            }

            id = R.id.thumbnail_image2;
            ShapeableImageView thumbnailImage2 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage2 == null) {
                break missingId;
            }

            // R.id.title_text is one shared integer also used by the report binding; the search is
            // confined to this root, so only the card's own title view can match.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The argument list follows the lookup order one to one; the cast assumes the card
            // root is a ConstraintLayout, as getRoot declares.
            return new RestaurantCardBinding((ConstraintLayout) rootView, countText, distanceImage1,
                    distanceImage2, distanceLayout1, distanceLayout2, distanceText1, distanceText2,
                    locationImage, locationText, nameText1, nameText2, scoreImage1, scoreImage2,
                    scoreLayout1, scoreLayout2, scoreText1, scoreText2, seeCurationDetailLayout,
                    seeMoreImage, seeMoreText, thumbnailImage1, thumbnailImage2, titleText);
        }
        // getResourceName turns the integer id into its package:type/entry form for the message;
        // the error is raised as a NullPointerException though no null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
