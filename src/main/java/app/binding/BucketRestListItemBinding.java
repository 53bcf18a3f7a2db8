/*
 * Wraps an inflated list-item layout whose root is a LinearLayout and keeps final references to
 * eleven of its descendant views for callers to fill and wire. Both inflate overloads hand the new
 * root to bind, which looks each view up in a fixed order and passes the results positionally to
 * the private constructor, so bind is the only way to build an instance. An absent id stops
 * binding with a NullPointerException naming that id, and a root of any other type fails the
 * LinearLayout cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class BucketRestListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView mainFoodText;

    @NonNull
    public final TextView memoText;

    @NonNull
    public final TextView memoWriteText;

    @NonNull
    public final TextView moveButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView memoWriteImage;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    /**
     * Parameter order differs from field declaration order, and most parameters share the TextView
     * type, so a swapped argument in bind still compiles but binds the wrong view; keep bind's
     * call and this list in step.
     */
    private BucketRestListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteButton,
            @NonNull TextView moveButton, @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView memoWriteImage, @NonNull ShapeableImageView thumbnailImage,
            @NonNull TextView addressText, @NonNull TextView distanceText,
            @NonNull TextView mainFoodText, @NonNull TextView memoText,
            @NonNull TextView memoWriteText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.moveButton = moveButton;
        this.itemLayout = itemLayout;
        this.memoWriteImage = memoWriteImage;
        this.thumbnailImage = thumbnailImage;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.mainFoodText = mainFoodText;
        this.memoText = memoText;
        this.memoWriteText = memoWriteText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to generate LayoutParams from, so the layout
     * root's own layout attributes are dropped; prefer the three-argument form when a parent
     * exists.
     */
    @NonNull
    public static BucketRestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BucketRestListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, because with attach set LayoutInflater.inflate returns the
        // parent rather than the item root that bind needs; the parent still supplies matching
        // LayoutParams. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bucket_rest_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BucketRestListItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.deleteButton;
            // findChildViewById searches below rootView but never matches rootView itself, and its
            // result is cast to the variable type on assignment, so an id on a different widget
            // class throws ClassCastException instead of the missing-view exception.
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            // Example: if both moveButton and nameText are absent, the exit happens at this
            // block's successor check and nameText is never searched, so reordering these blocks
            // changes which id is reported but not whether binding fails.
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.moveButton;
            TextView moveButton = ViewBindings.findChildViewById(rootView, id);
            if (moveButton == null) {
                break missingId;
            }

            id = R.id.item_layout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.memo_write_image;
            ImageView memoWriteImage = ViewBindings.findChildViewById(rootView, id);
            if (memoWriteImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.main_food_text;
            TextView mainFoodText = ViewBindings.findChildViewById(rootView, id);
            if (mainFoodText == null) {
                break missingId;
            }

            id = R.id.memo_text;
            TextView memoText = ViewBindings.findChildViewById(rootView, id);
            if (memoText == null) {
                break missingId;
            }

            id = R.id.memo_write_text;
            TextView memoWriteText = ViewBindings.findChildViewById(rootView, id);
            if (memoWriteText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast matches the type getRoot
            // promises.
            return new BucketRestListItemBinding((LinearLayout) rootView, deleteButton, moveButton,
                    itemLayout, memoWriteImage, thumbnailImage, addressText, distanceText,
                    mainFoodText, memoText, memoWriteText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
