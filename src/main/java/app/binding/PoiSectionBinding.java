/*
 * Binds the poi_section layout. Its ConstraintLayout root contains a rest area with name and
 * address text, a see-more area with its own image and text, a shapeable thumbnail, and a title.
 * inflate builds the tree, optionally attaches it, and passes the root to bind. bind finds all
 * eight children in a fixed order and throws naming the first one it cannot find. Some fields
 * differ from their resource ids: titleText is filled from the view whose id is titleView.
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

public final class PoiSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout restLayout;

    @NonNull
    public final TextView restAddressView;

    @NonNull
    public final TextView restNameView;

    @NonNull
    public final ImageView seeMoreImage;

    @NonNull
    public final ConstraintLayout seeMoreLayout;

    @NonNull
    public final TextView seeMoreText;

    /**
     * The generic lookup's result is assigned to this Material type. A view of another class under
     * thumbnailImage would make bind fail with ClassCastException instead of returning.
     */
    @NonNull
    public final ShapeableImageView thumbnailImage;

    /**
     * Bound from R.id.titleView, not from an id named titleText. The layout must keep that id or
     * bind throws.
     */
    @NonNull
    public final TextView titleText;

    private PoiSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout poiSubSectionRestLayout, @NonNull TextView restAddrView,
            @NonNull TextView restNameView, @NonNull ImageView seeMorePoiSubSectionImgView,
            @NonNull ConstraintLayout seeMorePoiSubSectionLayout,
            @NonNull TextView seeMorePoiSubSectionView,
            @NonNull ShapeableImageView thumbnailImageView, @NonNull TextView titleView) {
        this.root = rootView;
        this.restLayout = poiSubSectionRestLayout;
        this.restAddressView = restAddrView;
        this.restNameView = restNameView;
        this.seeMoreImage = seeMorePoiSubSectionImgView;
        this.seeMoreLayout = seeMorePoiSubSectionLayout;
        this.seeMoreText = seeMorePoiSubSectionView;
        this.thumbnailImage = thumbnailImageView;
        this.titleText = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PoiSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is used, so the caller is responsible for placing and
        // sizing the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoiSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the explicit addView below attaches the root; the inflater gets the parent just for
        // layout params. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.poi_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoiSectionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every search, so a break leaves it pointing at the missing view. For
        // example, if seeMoreLayout is absent, the message names seeMoreLayout, and seeMoreText,
        // thumbnailImage and titleView are never searched.
        missingId: {
            id = R.id.restLayout;
            ConstraintLayout poiSubSectionRestLayout = ViewBindings.findChildViewById(rootView, id);
            if (poiSubSectionRestLayout == null) {
                break missingId;
            }

            id = R.id.restAddressView;
            TextView poiSubSectionRestAddrView = ViewBindings.findChildViewById(rootView, id);
            if (poiSubSectionRestAddrView == null) {
                break missingId;
            }

            id = R.id.restNameView;
            TextView poiSubSectionRestNameView = ViewBindings.findChildViewById(rootView, id);
            if (poiSubSectionRestNameView == null) {
                break missingId;
            }

            id = R.id.seeMoreImage;
            ImageView seeMorePoiSubSectionImg = ViewBindings.findChildViewById(rootView, id);
            if (seeMorePoiSubSectionImg == null) {
                break missingId;
            }

            id = R.id.seeMoreLayout;
            ConstraintLayout seeMorePoiSubSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (seeMorePoiSubSectionLayout == null) {
                break missingId;
            }

            id = R.id.seeMoreText;
            TextView seeMorePoiSubSectionView = ViewBindings.findChildViewById(rootView, id);
            if (seeMorePoiSubSectionView == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            ShapeableImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImg == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Every child has been found non-null by now. The cast limits bind to a
            // ConstraintLayout root and throws ClassCastException for any other root type.
            return new PoiSectionBinding((ConstraintLayout) rootView, poiSubSectionRestLayout,
                    poiSubSectionRestAddrView, poiSubSectionRestNameView, seeMorePoiSubSectionImg,
                    seeMorePoiSubSectionLayout, seeMorePoiSubSectionView, thumbnailImg, titleText);
        }
        // The numeric id becomes a full resource name here so the exception shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
