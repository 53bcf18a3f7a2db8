/*
 * Binds the year layout, a ConstraintLayout root with one TextView: inflate builds the tree, bind
 * finds year_text and the private constructor stores it. yearLayout and rootView are the same
 * object, the root cast once for each field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class YearBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout yearLayout;

    @NonNull
    public final TextView yearText;

    private YearBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout yearLayout,
                        @NonNull TextView yearText) {
        this.rootView = rootView;
        this.yearLayout = yearLayout;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // parent gives layout params only; addView attaches, so a true flag needs a non-null
        // parent. The one-argument inflate passes no parent at all.
        View root = inflater.inflate(R.layout.year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YearBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried, read after the block if it breaks.
        int id;
        missingId:
        {
            // A root that is not a ConstraintLayout fails this cast with ClassCastException before
            // the lookup.
            ConstraintLayout yearLayout = (ConstraintLayout) rootView;

            id = R.id.year_text;
            TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            return new YearBinding((ConstraintLayout) rootView, yearLayout, yearText);
        }
        // year_text is the only lookup, so this message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
