/*
 * Binds the bucket_map_restaurant_item layout, whose root is a CardView, to typed views: a nested
 * ConstraintLayout, a ShapeableImageView thumbnail and four TextViews. inflate produces the tree
 * and passes its root to bind. bind resolves each view and builds the binding only when all six
 * lookups succeed; otherwise it throws, naming the first absent ID. Fields are final and set once,
 * so each binding stays tied to the item view it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class BucketMapRestaurantItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The root CardView itself, the same object that getRoot returns.
     */
    @NonNull
    public final CardView clBucketMapRestaurant;

    @NonNull
    public final ConstraintLayout clBucketMapRestaurantItem;

    @NonNull
    public final ShapeableImageView ivBucketMapRestaurantItemThumbnail;

    @NonNull
    public final TextView tvBucketMapRestaurantItemAdress;

    @NonNull
    public final TextView tvBucketMapRestaurantItemCategory;

    @NonNull
    public final TextView tvBucketMapRestaurantItemDistance;

    @NonNull
    public final TextView tvBucketMapRestaurantItemRestName;

    /**
     * Arguments arrive in bind's lookup order. Four parameters share the TextView type, so
     * swapping two of them would still compile but would fill the fields with the wrong views.
     */
    private BucketMapRestaurantItemBinding(@NonNull CardView rootView, @NonNull CardView clBucketMapRestaurant,
            @NonNull ConstraintLayout clBucketMapRestaurantItem,
            @NonNull ShapeableImageView ivBucketMapRestaurantItemThumbnail,
            @NonNull TextView tvBucketMapRestaurantItemAdress, @NonNull TextView tvBucketMapRestaurantItemCategory,
            @NonNull TextView tvBucketMapRestaurantItemDistance, @NonNull TextView tvBucketMapRestaurantItemRestName) {
        this.rootView = rootView;
        this.clBucketMapRestaurant = clBucketMapRestaurant;
        this.clBucketMapRestaurantItem = clBucketMapRestaurantItem;
        this.ivBucketMapRestaurantItemThumbnail = ivBucketMapRestaurantItemThumbnail;
        this.tvBucketMapRestaurantItemAdress = tvBucketMapRestaurantItemAdress;
        this.tvBucketMapRestaurantItemCategory = tvBucketMapRestaurantItemCategory;
        this.tvBucketMapRestaurantItemDistance = tvBucketMapRestaurantItemDistance;
        this.tvBucketMapRestaurantItemRestName = tvBucketMapRestaurantItemRestName;
    }

    /**
     * Returns the CardView type rather than View, so callers can use CardView methods without a
     * cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BucketMapRestaurantItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // break jumps past the return to the error code below, with id left as the last ID tried.
        missingId: {
            // findChildViewById looks only among the root's descendants, so the root is taken by
            // cast. A root that is not a CardView throws ClassCastException here, before any
            // lookup.
            CardView clBucketMapRestaurant = (CardView) rootView;

            // Lookups stop at the first absent view. For example, if the thumbnail ID is absent,
            // id still holds that ID at the break, and the four TextView lookups never run.
            id = R.id.cl_bucket_map_restaurant_item;
            ConstraintLayout clBucketMapRestaurantItem = ViewBindings.findChildViewById(rootView, id);
            if (clBucketMapRestaurantItem == null) {
                break missingId;
            }

            id = R.id.iv_bucket_map_restaurant_item_thumbnail;
            // findChildViewById is generic, so the declared type decides the cast. A view with
            // this ID but of another type throws ClassCastException instead of taking the
            // missing-view path.
            ShapeableImageView ivBucketMapRestaurantItemThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivBucketMapRestaurantItemThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_bucket_map_restaurant_item_adress;
            TextView tvBucketMapRestaurantItemAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvBucketMapRestaurantItemAdress == null) {
                break missingId;
            }

            id = R.id.tv_bucket_map_restaurant_item_category;
            TextView tvBucketMapRestaurantItemCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvBucketMapRestaurantItemCategory == null) {
                break missingId;
            }

            id = R.id.tv_bucket_map_restaurant_item_distance;
            TextView tvBucketMapRestaurantItemDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvBucketMapRestaurantItemDistance == null) {
                break missingId;
            }

            id = R.id.tv_bucket_map_restaurant_item_rest_name;
            TextView tvBucketMapRestaurantItemRestName = ViewBindings.findChildViewById(rootView, id);
            if (tvBucketMapRestaurantItemRestName == null) {
                break missingId;
            }

            return new BucketMapRestaurantItemBinding((CardView) rootView, clBucketMapRestaurant,
                    clBucketMapRestaurantItem, ivBucketMapRestaurantItemThumbnail, tvBucketMapRestaurantItemAdress,
                    tvBucketMapRestaurantItemCategory, tvBucketMapRestaurantItemDistance,
                    tvBucketMapRestaurantItemRestName);
        }
        // The message ends with the full resource name, in the form package:id/entry, of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BucketMapRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BucketMapRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own CardView, which bind needs
        // for its cast. The parent is passed only so the root's layout_ attributes can resolve
        // against it.
        View root = inflater.inflate(R.layout.bucket_map_restaurant_item, parent, false);
        // addView is called on parent here, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
