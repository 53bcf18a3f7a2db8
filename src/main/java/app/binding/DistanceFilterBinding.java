/*
 * Holds a ConstraintLayout root and the single TextView inside it, so callers reach both without
 * their own lookups. inflate builds the tree and passes its root to bind. bind exposes the root as
 * distanceFilterLayout, finds the text view by ID, and either constructs the binding or throws
 * with that ID's resource name.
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

/**
 * 아래의 레이아웃 정의를 구현함
 *
 *     레이아웃 2131558701
 *
 */
public final class DistanceFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout distanceFilterLayout;

    @NonNull
    public final TextView distanceFilterView;

    /**
     * Only bind calls this, after the lookup has succeeded, so neither field is null.
     */
    private DistanceFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout distanceFilterLayout,
            @NonNull TextView distanceFilterView) {
        this.rootView = rootView;
        this.distanceFilterLayout = distanceFilterLayout;
        this.distanceFilterView = distanceFilterView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast first, so a root of any other type fails with ClassCastException before the
     * text view is searched.
     */
    @NonNull
    public static DistanceFilterBinding bind(@NonNull View rootView) {
        // The root view itself is also exposed as distanceFilterLayout.
        ConstraintLayout distanceFilterLayout = (ConstraintLayout) rootView;

        int id;
        // With a single lookup, the error below can only report R.id.distanceFilterView.
        missingId: {
            id = R.id.distanceFilterView;
            TextView distanceFilterView = ViewBindings.findChildViewById(rootView, id);
            if (distanceFilterView == null) {
                break missingId;
            }

            return new DistanceFilterBinding((ConstraintLayout) rootView, distanceFilterLayout,
                    distanceFilterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DistanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistanceFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the new root that bind needs;
        // passing true would make it return parent instead.
        View root = inflater.inflate(R.layout.distance_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
