/*
 * Holds typed references to the views of the activity_base layout. inflate expands the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by id and
 * builds the holder through the private constructor. The root itself is cast to CoordinatorLayout
 * and stored both as rootLayout and as drawerBaseActivity.
 */
package com.zenrarix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenrarix.R;

public final class ActivityBaseBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final View actionbarShadow;

  @NonNull
  public final CoordinatorLayout drawerBaseActivity;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBaseBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull View actionbarShadow, @NonNull CoordinatorLayout drawerBaseActivity,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.actionbarShadow = actionbarShadow;
    this.drawerBaseActivity = drawerBaseActivity;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate passes null only with
      // attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionbar_shadow;
      View actionbarShadow = rootView.findViewById(id);
      if (actionbarShadow == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBaseBinding(rootLayout, actionbarShadow, rootLayout, fragmentContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }
}
