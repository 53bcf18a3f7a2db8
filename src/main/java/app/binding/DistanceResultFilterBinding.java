/*
 * Binds the distance_result_filter layout, whose root ConstraintLayout also serves as
 * filterLayout, along with one image child and one text child found by id. The inflate overloads
 * build the layout and pass its root to bind, and bind throws a NullPointerException naming the
 * first child id it cannot find.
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

public final class DistanceResultFilterBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ImageView distanceImage;

    @NonNull
    public final TextView filterText;

    private DistanceResultFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout filterLayout, @NonNull ImageView distanceImage, @NonNull TextView filterText) {
        this.root = rootView;
        this.filterLayout = filterLayout;
        this.distanceImage = distanceImage;
        this.filterText = filterText;
    }

    @NonNull
    public static DistanceResultFilterBinding bind(@NonNull View rootView) {
        // The root is cast first, so a root of another type fails with ClassCastException before
        // any child lookup runs.
        ConstraintLayout filterLayout = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one can be reported
        int id = R.id.iv_distance_result_distance;
        ImageView distanceImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_distance_result_distance);
        if (distanceImage != null) {
            id = R.id.tv_distance_result_filter;
            TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_distance_result_filter);
            if (filterText != null) {
                // The root is passed twice, once as the private root and once as the public
                // filterLayout, so both fields refer to the same view.
                return new DistanceResultFilterBinding(filterLayout, filterLayout, distanceImage, filterText);
            }
        }

        // If the image is missing, id is still R.id.iv_distance_result_distance; if only the text
        // is missing, id was reassigned to R.id.tv_distance_result_filter.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DistanceResultFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DistanceResultFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params only. Attachment happens below, and it
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.distance_result_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
