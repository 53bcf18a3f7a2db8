/*
 * Binds the sort_item layout, a LinearLayout root with a CheckBox and a TextView, to final fields.
 * Unlike the other children, sortItemLayout is not looked up; bind stores the root in it, so
 * sortItemLayout and getRoot return the same object. inflate creates the layout and calls bind.
 * bind throws, naming whichever of the two looked-up views is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SortItemBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final CheckBox sortItemCheck;
    /**
     * Holds the root view, not a separate child.
     */
    @NonNull public final LinearLayout sortItemLayout;
    @NonNull public final TextView sortItemText;

    private SortItemBinding(@NonNull LinearLayout rootView,
                            @NonNull CheckBox chSortItemCheck,
                            @NonNull LinearLayout llSortItem,
                            @NonNull TextView tvSortItemText) {
        root = rootView;
        sortItemCheck = chSortItemCheck;
        sortItemLayout = llSortItem;
        sortItemText = tvSortItemText;
    }

    @NonNull
    public static SortItemBinding bind(@NonNull View rootView) {
        // Only sortItemCheck and sortItemText are searched for, so the error message can only ever
        // name one of those two IDs.
        int id = R.id.sortItemCheck;
        CheckBox chSortItemCheck = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.sortItemCheck);
        if (chSortItemCheck != null) {
            // The root view itself is the sort item layout
            LinearLayout llSortItem = (LinearLayout) rootView;
            id = R.id.sortItemText;
            TextView tvSortItemText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sortItemText);
            if (tvSortItemText != null) {
                // rootView is cast to LinearLayout a second time here; both casts refer to the
                // same object.
                return new SortItemBinding((LinearLayout) rootView, chSortItemCheck,
                        llSortItem, tvSortItemText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root returned here must be a LinearLayout for both casts in bind.
        View root = inflater.inflate(R.layout.sort_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
