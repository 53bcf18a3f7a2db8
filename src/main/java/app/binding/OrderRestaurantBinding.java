/*
 * Wraps an inflated activity_order_restaurant layout, exposing its ConstraintLayout root and six
 * children by id as final fields, among them two RecyclerViews, two ImageViews, a title container
 * and a title TextView. inflate produces the root view and passes it to bind. bind finds each
 * child in a fixed order and throws if any is absent, so a returned object always holds all six.
 * getRoot returns the stored root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Binding wrapper for {@code activity_order_restaurant}.
 */
public final class OrderRestaurantBinding implements ViewBinding {

    /**
     * Holds the rootView passed by bind; titleLayout is a separate child found by id, not this
     * root.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView orderRecycler;

    @NonNull
    public final RecyclerView restaurantRecycler;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView titleText;

    private OrderRestaurantBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView backBtn,
                                   @NonNull RecyclerView orderRecyclerView,
                                   @NonNull RecyclerView restaurantRecyclerView,
                                   @NonNull ImageView shareBtn,
                                   @NonNull ConstraintLayout titleLayout,
                                   @NonNull TextView titleView) {
        this.root = rootView;
        this.backButton = backBtn;
        this.orderRecycler = orderRecyclerView;
        this.restaurantRecycler = restaurantRecyclerView;
        this.shareButton = shareBtn;
        this.titleLayout = titleLayout;
        this.titleText = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderRestaurantBinding bind(@NonNull View rootView) {
        // Lookups run back button, order list, restaurant list, share button, title layout, title
        // text. id is assigned before each one, so when a lookup returns null, id names that view
        // for the exception message below.
        int id = R.id.backBtn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.orderRecyclerView;
            RecyclerView orderRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (orderRecyclerView != null) {
                id = R.id.restaurantRecyclerView;
                RecyclerView restaurantRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (restaurantRecyclerView != null) {
                    id = R.id.shareBtn;
                    ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (shareBtn != null) {
                        id = R.id.titleLayout;
                        ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (titleLayout != null) {
                            id = R.id.titleView;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                // rootView is cast only here, after all six lookups pass. A root
                                // of another class with every child present therefore fails with
                                // ClassCastException at this point, not earlier.
                                return new OrderRestaurantBinding(
                                        (ConstraintLayout) rootView,
                                        backBtn,
                                        orderRecyclerView,
                                        restaurantRecyclerView,
                                        shareBtn,
                                        titleLayout,
                                        titleView
                                );
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null, for example
        // "com.zenrarix.android:id/titleView" when only the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so inflate returns the layout root itself; the parent, when given,
        // only supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_order_restaurant, parent, false);
        // A true flag needs a non-null parent, since addView is called on it. Adding happens
        // before bind, so a missing child throws after the view is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
