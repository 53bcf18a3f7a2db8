/*
 * Binds the activity_join_main layout, a RelativeLayout root with a FrameLayout and an included
 * toolbar. bind finds both children by id and wraps the toolbar view with ToolbarBinding.bind, so
 * callers reach its views through joinMainTopTitle rather than a bare View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class JoinMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout joinMainLayout;

    @NonNull
    public final ToolbarBinding joinMainTopTitle;

    private JoinMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout joinMainLayout,
                            @NonNull ToolbarBinding joinMainTopTitle) {
        this.rootView = rootView;
        this.joinMainLayout = joinMainLayout;
        this.joinMainTopTitle = joinMainTopTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; the inflater uses parent only for layout
        // params.
        View root = inflater.inflate(R.layout.activity_join_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.join_main_layout;
            FrameLayout joinMainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (joinMainLayout == null) {
                break missingId;
            }

            id = R.id.join_main_top_title;
            // No cast here: the view is passed on to ToolbarBinding.bind, and only a null result
            // is reported as a missing id by this method.
            View joinMainTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (joinMainTopTitle == null) {
                break missingId;
            }
            ToolbarBinding binding_joinMainTopTitle = ToolbarBinding.bind(joinMainTopTitle);

            // The cast requires a RelativeLayout root; any other root type fails with
            // ClassCastException.
            return new JoinMainBinding((RelativeLayout) rootView, joinMainLayout,
 binding_joinMainTopTitle
            );
        }
        // id names join_main_layout or join_main_top_title, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
