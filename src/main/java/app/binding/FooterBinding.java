/*
 * Wraps the footer layout's ConstraintLayout root and its three required TextViews in one object.
 * inflate builds the layout, optionally adds it to a parent, and then calls bind. bind finds the
 * three children in order and throws if any is missing, naming it by resource name. Otherwise the
 * private constructor stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class FooterBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final TextView footerInfoView1;
    @NonNull public final TextView footerInfoView2;
    @NonNull public final TextView requestNewRestaurantView;

    private FooterBinding(@NonNull ConstraintLayout rootView,
                          @NonNull TextView tvFooterInfoView1,
                          @NonNull TextView tvFooterInfoView2,
                          @NonNull TextView tvRequestNewRestaurantView) {
        root = rootView;
        footerInfoView1 = tvFooterInfoView1;
        footerInfoView2 = tvFooterInfoView2;
        requestNewRestaurantView = tvRequestNewRestaurantView;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // id advances with each lookup. If footerInfoView2 is absent, for example, the throw
        // reports R.id.footerInfoView2 and never searches for requestNewRestaurantView.
        int id = R.id.footerInfoView1;
        TextView tvFooterInfoView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.footerInfoView1);
        if (tvFooterInfoView1 != null) {
            id = R.id.footerInfoView2;
            TextView tvFooterInfoView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.footerInfoView2);
            if (tvFooterInfoView2 != null) {
                id = R.id.requestNewRestaurantView;
                TextView tvRequestNewRestaurantView = (TextView) ViewBindings.findChildViewById(rootView, R.id.requestNewRestaurantView);
                if (tvRequestNewRestaurantView != null) {
                    // The root is cast to ConstraintLayout; a root of any other type throws
                    // ClassCastException here.
                    return new FooterBinding((ConstraintLayout) rootView, tvFooterInfoView1,
                            tvFooterInfoView2, tvRequestNewRestaurantView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself for bind.
        View root = inflater.inflate(R.layout.footer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
