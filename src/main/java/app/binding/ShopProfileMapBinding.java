/*
 * Binds the shop_profile_map layout. Its RelativeLayout root, also exposed as mapRoot, holds a
 * title ConstraintLayout, two CardViews, a Guideline, three ImageViews, and a title TextView. The
 * one-argument inflate calls inflateAndAttach, this class's name for the three-argument overload.
 * That method inflates, optionally adds the root to a parent, then calls bind. bind finds the
 * children in a fixed order and throws naming the first one missing, so a successful binding has
 * every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ShopProfileMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final CardView backCard;

    @NonNull
    public final CardView titleCard;

    /**
     * A Guideline is a ConstraintLayout helper view, but bind treats it like any other child. It
     * must exist under its id or bind throws.
     */
    @NonNull
    public final Guideline titleTopGuideline;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView naviPopupImage;

    @NonNull
    public final ImageView navigationImage;

    /**
     * Same object as root: bind casts rootView into this field instead of finding a child.
     */
    @NonNull
    public final RelativeLayout mapRoot;

    @NonNull
    public final TextView titleText;

    private ShopProfileMapBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clShopProfileMapTitle,
            @NonNull CardView cvShopProfileMapBack, @NonNull CardView cvShopProfileMapTitle,
            @NonNull Guideline glShopProfileMapTitleTop, @NonNull ImageView ivShopProfileMapBack,
            @NonNull ImageView ivShopProfileMapNaviPopup,
            @NonNull ImageView ivShopProfileMapNavigation,
            @NonNull RelativeLayout rlShopProfileMapRoot, @NonNull TextView tvShopProfileMapTitle) {
        this.root = rootView;
        this.titleLayout = clShopProfileMapTitle;
        this.backCard = cvShopProfileMapBack;
        this.titleCard = cvShopProfileMapTitle;
        this.titleTopGuideline = glShopProfileMapTitleTop;
        this.backImage = ivShopProfileMapBack;
        this.naviPopupImage = ivShopProfileMapNaviPopup;
        this.navigationImage = ivShopProfileMapNavigation;
        this.mapRoot = rlShopProfileMapRoot;
        this.titleText = tvShopProfileMapTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShopProfileMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflateAndAttach, not to an inflate overload. Callers that need a parent
        // must use that name, since this class has no three-argument inflate.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ShopProfileMapBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params; attaching happens through
        // addView below. A true flag therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.shop_profile_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopProfileMapBinding bind(@NonNull View rootView) {
        int id;
        // Resource ids here mix naming styles, such as titleLayout beside
        // shop_profile_map_back_card, and each must match the layout exactly. id is updated before
        // each search. If, say, navigationImage is missing, the break leaves id at
        // R.id.navigationImage, and shop_profile_map_title_text is never checked.
        missingId: {
            id = R.id.titleLayout;
            ConstraintLayout clShopProfileMapTitle = ViewBindings.findChildViewById(rootView, id);
            if (clShopProfileMapTitle == null) {
                break missingId;
            }

            id = R.id.shop_profile_map_back_card;
            CardView cvShopProfileMapBack = ViewBindings.findChildViewById(rootView, id);
            if (cvShopProfileMapBack == null) {
                break missingId;
            }

            id = R.id.shop_profile_map_title_card;
            CardView cvShopProfileMapTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvShopProfileMapTitle == null) {
                break missingId;
            }

            id = R.id.shop_profile_map_title_top_guideline;
            Guideline glShopProfileMapTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (glShopProfileMapTitleTop == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView ivShopProfileMapBack = ViewBindings.findChildViewById(rootView, id);
            if (ivShopProfileMapBack == null) {
                break missingId;
            }

            id = R.id.naviPopupImage;
            ImageView ivShopProfileMapNaviPopup = ViewBindings.findChildViewById(rootView, id);
            if (ivShopProfileMapNaviPopup == null) {
                break missingId;
            }

            id = R.id.navigationImage;
            ImageView ivShopProfileMapNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivShopProfileMapNavigation == null) {
                break missingId;
            }

            // The root doubles as mapRoot, so no lookup is done. The cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            RelativeLayout rlShopProfileMapRoot = (RelativeLayout) rootView;

            id = R.id.shop_profile_map_title_text;
            TextView tvShopProfileMapTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShopProfileMapTitle == null) {
                break missingId;
            }

            // Reached only after all eight child lookups succeeded. The root appears twice, as
            // root and as mapRoot.
            return new ShopProfileMapBinding((RelativeLayout) rootView, clShopProfileMapTitle,
                    cvShopProfileMapBack, cvShopProfileMapTitle, glShopProfileMapTitleTop,
                    ivShopProfileMapBack, ivShopProfileMapNaviPopup, ivShopProfileMapNavigation,
                    rlShopProfileMapRoot, tvShopProfileMapTitle);
        }
        // Resolves the failing numeric id to its full resource name for the exception message.
        // Only the breaks above lead here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
