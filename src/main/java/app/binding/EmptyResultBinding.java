/*
 * Wraps a layout with a RelativeLayout root and one TextView, built through the same
 * inflate-then-bind path: inflate produces the root, bind finds the text view and calls the
 * private constructor, and an absent text view ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class EmptyResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emptyResultText;

    private EmptyResultBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView emptyResultText) {
        this.rootView = rootView;
        this.emptyResultText = emptyResultText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes get no LayoutParams and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; a true attach flag with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.empty_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyResultBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the missing view.
        int id;
        missingId: {
            id = R.id.empty_result_text;
            TextView emptyResultText = ViewBindings.findChildViewById(rootView, id);
            if (emptyResultText == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout; reached only
            // once the text view is found.
            return new EmptyResultBinding((RelativeLayout) rootView, emptyResultText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
