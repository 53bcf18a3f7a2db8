/*
 * Holds typed references to the views of the address_item layout, so callers can reach them
 * without repeated ID searches. Either inflate overload builds the layout and hands its root to
 * bind. Bind looks up each required child by ID, fails at the first one that is absent, and passes
 * the found views to the private constructor. The root itself doubles as the address layout, so
 * addressLayout and getRoot return the same object.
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
import com.zenrarix.android.R;

public final class AddressItemBinding implements ViewBinding {
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final ConstraintLayout addressLayout;
    @NonNull
    public final ImageView rightArrowView;
    @NonNull
    public final ImageView superKeywordImgView;
    @NonNull
    public final ConstraintLayout backgroundLayout;

    /**
     * Arguments are positional and several share a type. The order in the bind call must match
     * this signature, since a swap still compiles but binds the wrong views.
     */
    private AddressItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clAddressItemAddress,
                               @NonNull TextView tvAddressItemAddress,
                               @NonNull ConstraintLayout clAddressItemBackground,
                               @NonNull ImageView ivAddressItemRightArrow,
                               @NonNull ImageView ivAddressItemSuperKeywordImg) {
        this.rootView = rootView;
        this.addressView = tvAddressItemAddress;
        this.addressLayout = clAddressItemAddress;
        this.rightArrowView = ivAddressItemRightArrow;
        this.superKeywordImgView = ivAddressItemSuperKeywordImg;
        this.backgroundLayout = clAddressItemBackground;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without attaching. addView then attaches only when asked, and parent must be
        // non-null in that case or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout clAddressItemAddress = (ConstraintLayout) rootView;

            id = R.id.tv_address_item_address;
            TextView tvAddressItemAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_address_item_address);
            if (tvAddressItemAddress == null) {
                break missingId;
            }

            id = R.id.cl_address_item_background;
            ConstraintLayout clAddressItemBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_address_item_background);
            if (clAddressItemBackground == null) {
                break missingId;
            }

            id = R.id.iv_address_item_right_arrow;
            ImageView ivAddressItemRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_address_item_right_arrow);
            if (ivAddressItemRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_address_item_super_keyword_img;
            ImageView ivAddressItemSuperKeywordImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_address_item_super_keyword_img);
            if (ivAddressItemSuperKeywordImg == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view. Any null breaks out of the labeled
            // block to the throw below.
            return new AddressItemBinding((ConstraintLayout) rootView, clAddressItemAddress,
                    tvAddressItemAddress, clAddressItemBackground, ivAddressItemRightArrow,
                    ivAddressItemSuperKeywordImg);
        }
        // id still holds the ID of the failed lookup. For example, if the arrow image is absent,
        // id is R.id.iv_address_item_right_arrow and the message ends with its full name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
