/*
 * Binds the drawer_activity layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind resolves the one required child view and throws at once if it is absent. The
 * root CoordinatorLayout is exposed both through getRoot and as drawerBaseActivity, and both hold
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class DrawerActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CoordinatorLayout drawerBaseActivity;

  @NonNull
  public final FrameLayout fragmentContainer;

  private DrawerActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerBaseActivity, @NonNull FrameLayout fragmentContainer) {
    this.root = rootView;
    this.drawerBaseActivity = drawerBaseActivity;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it returns the parent
    // rather than the inflated view, and bind would then cast the wrong view. parent is still
    // passed so it can supply layout params.
    View root = inflater.inflate(R.layout.drawer_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerActivityBinding bind(@NonNull View rootView) {
    // The root view itself is the drawer base layout.
    CoordinatorLayout drawerBaseActivity = (CoordinatorLayout) rootView;

    // Kept only so the error below can name the missing resource.
    int id = R.id.fragment_container;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, so root and drawerBaseActivity always refer to the same view.
    return new DrawerActivityBinding((CoordinatorLayout) rootView, drawerBaseActivity,
        fragmentContainer);
  }
}
