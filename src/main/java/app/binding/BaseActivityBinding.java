/*
 * Holds typed references to the views of the base_activity layout: an action bar shadow, a
 * permission container, a tab layout and a NonSwipebleaViewPager. Both inflate overloads feed
 * bind, which finds the children by ID and passes them to the private constructor; bind can also
 * be called on a root inflated elsewhere. The root is kept privately, returned by getRoot and also
 * exposed as rlMainRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.ViewPager.NonSwipebleaViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionbarShadow;

  @NonNull
  public final FrameLayout permissionContainer;

  /**
   * Refers to the same RelativeLayout as rootView rather than to a separately found child.
   */
  @NonNull
  public final RelativeLayout rlMainRoot;

  @NonNull
  public final TabLayout tlBaseActivity;

  @NonNull
  public final NonSwipebleaViewPager vpBaseActivity;

  /**
   * Private, so only bind creates instances, and only after each lookup has returned non-null.
   */
  private BaseActivityBinding(@NonNull RelativeLayout rootView, @NonNull View actionbarShadow,
      @NonNull FrameLayout permissionContainer, @NonNull RelativeLayout rlMainRoot,
      @NonNull TabLayout tlBaseActivity, @NonNull NonSwipebleaViewPager vpBaseActivity) {
    this.rootView = rootView;
    this.actionbarShadow = actionbarShadow;
    this.permissionContainer = permissionContainer;
    this.rlMainRoot = rlMainRoot;
    this.tlBaseActivity = tlBaseActivity;
    this.vpBaseActivity = vpBaseActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.actionbar_shadow;
      View actionbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionbarShadow == null) {
        break missingId;
      }

      id = R.id.permission_container;
      FrameLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      // The main root layout is the root view itself.
      RelativeLayout rlMainRoot = (RelativeLayout) rootView;

      id = R.id.tl_base_activity;
      TabLayout tlBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (tlBaseActivity == null) {
        break missingId;
      }

      id = R.id.vp_base_activity;
      NonSwipebleaViewPager vpBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (vpBaseActivity == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A root of another type fails with ClassCastException at
      // the earlier rlMainRoot cast, which runs only after the first two lookups succeed.
      return new BaseActivityBinding((RelativeLayout) rootView, actionbarShadow, permissionContainer,
          rlMainRoot, tlBaseActivity, vpBaseActivity);
    }
    // Reached only through a break, when id holds the ID that was not found. For example, a
    // missing tab layout leaves id at R.id.tl_base_activity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
