/*
 * Binds the item_gallery layout, whose RelativeLayout root holds one required ImageView. bind
 * checks for that image, then exposes the root twice: as rootView and as rlGalleryItem. inflate
 * and inflateAttached build the layout from resources and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;


public final class GalleryItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivGalleryItem;

    @androidx.annotation.NonNull
    public final RelativeLayout rlGalleryItem;

    private GalleryItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView ivGalleryItem,
            @androidx.annotation.NonNull RelativeLayout rlGalleryItem) {
        this.rootView = rootView;
        this.ivGalleryItem = ivGalleryItem;
        this.rlGalleryItem = rlGalleryItem;
    }

    @androidx.annotation.NonNull
    public static GalleryItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The search covers only views below the root. A null result means the layout lacks
        // iv_gallery_item, and bind throws with that entry's name.
        ImageView ivGalleryItem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gallery_item);
        if (ivGalleryItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gallery_item)));
        }
        // The root plays the rl_gallery_item role itself, so it is cast rather than searched for,
        // since findChildViewById never matches the root. A root of another class throws
        // ClassCastException here, after the image check has passed.
        RelativeLayout rlGalleryItem = (RelativeLayout) rootView;
        return new GalleryItemBinding(rlGalleryItem, ivGalleryItem, rlGalleryItem);
    }

    @androidx.annotation.NonNull
    public static GalleryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // A null parent gives no parent layout parameters and no attachment.
        return inflateAttached(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GalleryItemBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the returned View is the layout root, not viewGroup,
        // before it reaches bind.
        View inflate = layoutInflater.inflate(R.layout.item_gallery, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
