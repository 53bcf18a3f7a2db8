/*
 * Binds single_text, a layout whose root is itself a TextView. The binding has no child fields,
 * and getRoot returns that TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenrarix.android.R;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private SingleTextBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the root is added through
        // addView rather than by the inflater.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // There are no children to look up, so the only checks are this explicit null test, made
        // despite the annotation, and the cast below. The cast throws ClassCastException for a
        // root that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleTextBinding((TextView) rootView);
    }
}
