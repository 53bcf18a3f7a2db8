/*
 * Binds the delivery_item layout: inflate produces the view tree, and bind resolves eleven
 * required children by id into public final fields, held together with the root in one immutable
 * object. Lookups run in the order the fields are declared. The first missing id aborts binding
 * with a NullPointerException carrying that id's resource name, so a partial binding is never
 * returned. The root must be a LinearLayout, which bind enforces only through a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class DeliveryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and assigned once from a lookup result that bind has already
     * null-checked, so callers can use them without null guards for the binding's lifetime.
     */
    @NonNull
    public final ImageView ivItemDeliveryShop;

    @NonNull
    public final LinearLayout llDeliveryDeliveryUnderLine;

    @NonNull
    public final LinearLayout llDeliveryMenuUnderLine;

    @NonNull
    public final LinearLayout llDeliveryTabButton;

    @NonNull
    public final LinearLayout llDeliveryTabDelivery;

    @NonNull
    public final LinearLayout llDeliveryTabMenu;

    @NonNull
    public final TextView tvDeliveryTabDelivery;

    @NonNull
    public final TextView tvDeliveryTabMenu;

    @NonNull
    public final TextView tvItemDeliveryAddress;

    @NonNull
    public final TextView tvItemDeliveryShopName;

    @NonNull
    public final TextView tvItemDeliveryTitle;

    /**
     * Only bind calls this constructor; it stores its arguments as given and does no checks of its
     * own, relying on bind for the non-null contract.
     */
    private DeliveryItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivItemDeliveryShop,
            @NonNull LinearLayout llDeliveryDeliveryUnderLine,
            @NonNull LinearLayout llDeliveryMenuUnderLine,
            @NonNull LinearLayout llDeliveryTabButton,
            @NonNull LinearLayout llDeliveryTabDelivery,
            @NonNull LinearLayout llDeliveryTabMenu,
            @NonNull TextView tvDeliveryTabDelivery,
            @NonNull TextView tvDeliveryTabMenu,
            @NonNull TextView tvItemDeliveryAddress,
            @NonNull TextView tvItemDeliveryShopName,
            @NonNull TextView tvItemDeliveryTitle) {
        this.rootView = rootView;
        this.ivItemDeliveryShop = ivItemDeliveryShop;
        this.llDeliveryDeliveryUnderLine = llDeliveryDeliveryUnderLine;
        this.llDeliveryMenuUnderLine = llDeliveryMenuUnderLine;
        this.llDeliveryTabButton = llDeliveryTabButton;
        this.llDeliveryTabDelivery = llDeliveryTabDelivery;
        this.llDeliveryTabMenu = llDeliveryTabMenu;
        this.tvDeliveryTabDelivery = tvDeliveryTabDelivery;
        this.tvDeliveryTabMenu = tvDeliveryTabMenu;
        this.tvItemDeliveryAddress = tvItemDeliveryAddress;
        this.tvItemDeliveryShopName = tvItemDeliveryShopName;
        this.tvItemDeliveryTitle = tvItemDeliveryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, so changes made through it affect the
        // displayed tree.
        return rootView;
    }

    @NonNull
    public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the resulting root has no
        // container-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; when parent is non-null, it is still
        // used to create matching layout params for root.
        View root = inflater.inflate(R.layout.delivery_item, parent, false);
        // Attaching by hand requires a non-null parent; passing true together with a null parent
        // makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was attached, so the lookups behave
        // the same in both cases.
        return bind(root);
    }

    @NonNull
    public static DeliveryItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break out of this label skips the constructor call and falls through to the exception
        // code, with id left at the lookup that failed.
        missingId: {
            id = R.id.iv_item_delivery_shop;
            // The search covers only views below rootView, never rootView itself, and its generic
            // result is cast to ImageView; a child with this id but a different class throws
            // ClassCastException here instead of yielding null.
            ImageView ivItemDeliveryShop = ViewBindings.findChildViewById(rootView, id);
            if (ivItemDeliveryShop == null) {
                break missingId;
            }

            id = R.id.ll_delivery_deliveryUnderLine;
            LinearLayout llDeliveryDeliveryUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryDeliveryUnderLine == null) {
                break missingId;
            }

            id = R.id.ll_delivery_menuUnderLine;
            LinearLayout llDeliveryMenuUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryMenuUnderLine == null) {
                break missingId;
            }

            id = R.id.ll_delivery_tabButton;
            LinearLayout llDeliveryTabButton = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryTabButton == null) {
                break missingId;
            }

            id = R.id.ll_delivery_tabDelivery;
            LinearLayout llDeliveryTabDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryTabDelivery == null) {
                break missingId;
            }

            id = R.id.ll_delivery_tabMenu;
            LinearLayout llDeliveryTabMenu = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryTabMenu == null) {
                break missingId;
            }

            id = R.id.tv_delivery_tabDelivery;
            TextView tvDeliveryTabDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTabDelivery == null) {
                break missingId;
            }

            id = R.id.tv_delivery_tabMenu;
            TextView tvDeliveryTabMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTabMenu == null) {
                break missingId;
            }

            id = R.id.tv_item_delivery_address;
            TextView tvItemDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.tv_item_delivery_shopName;
            TextView tvItemDeliveryShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDeliveryShopName == null) {
                break missingId;
            }

            id = R.id.tv_item_delivery_title;
            TextView tvItemDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDeliveryTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; rootView is not type-checked
            // earlier, so a non-LinearLayout root fails with ClassCastException here, after every
            // search has already run.
            return new DeliveryItemBinding((LinearLayout) rootView, ivItemDeliveryShop,
                    llDeliveryDeliveryUnderLine, llDeliveryMenuUnderLine, llDeliveryTabButton,
                    llDeliveryTabDelivery, llDeliveryTabMenu, tvDeliveryTabDelivery,
                    tvDeliveryTabMenu, tvItemDeliveryAddress, tvItemDeliveryShopName,
                    tvItemDeliveryTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry form for the
        // message. For example, a layout lacking tv_item_delivery_address but holding every
        // earlier id reports that name and never searches for tv_item_delivery_shopName or
        // tv_item_delivery_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
