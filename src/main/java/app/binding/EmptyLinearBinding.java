/*
 * Wraps the one LinearLayout from the empty_linear layout behind the ViewBinding interface:
 * inflate creates the view, may attach it, and hands it to bind, which casts and stores it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.zenrarix.android.R;

public final class EmptyLinearBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    private EmptyLinearBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @androidx.annotation.NonNull
    public static EmptyLinearBinding bind(@androidx.annotation.NonNull View rootView) {
        // Without this check a null would pass the cast below and yield a binding whose getRoot()
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyLinearBinding((LinearLayout) rootView);
    }

    @androidx.annotation.NonNull
    public static EmptyLinearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyLinearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout params; attaching happens below, and a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.empty_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
