/*
 * Binds the location_filter layout, a ConstraintLayout root holding three TextViews and one nested
 * ConstraintLayout. inflate, with or without a parent, produces the root and hands it to bind.
 * bind resolves the four children in the order locationChangeBtn, locationNameText,
 * locationSelectedLayout, locationTitleText, and builds the binding only if all four resolve.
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
 * Views of the location_filter layout. Every field is non-null: bind throws when a view is missing.
 */
public final class LocationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationChangeBtn;

  @NonNull
  public final TextView locationNameText;

  /**
   * A container below the root, not the root itself; it is found by its own id, unlike the root,
   * which bind takes as given.
   */
  @NonNull
  public final ConstraintLayout locationSelectedLayout;

  @NonNull
  public final TextView locationTitleText;

  private LocationFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView locationChangeBtn, @NonNull TextView locationNameText, @NonNull ConstraintLayout locationSelectedLayout, @NonNull TextView locationTitleText) {
    this.rootView = rootView;
    this.locationChangeBtn = locationChangeBtn;
    this.locationNameText = locationNameText;
    this.locationSelectedLayout = locationSelectedLayout;
    this.locationTitleText = locationTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and without parent
    // LayoutParams, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_filter, parent, false);
    // Attaching is done here rather than by the inflater so that the inflated root, not parent,
    // reaches bind; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFilterBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.locationChangeBtn;
      TextView locationChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationChangeBtn == null) {
        break missingId;
      }

      id = R.id.locationNameText;
      TextView locationNameText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      id = R.id.locationSelectedLayout;
      ConstraintLayout locationSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectedLayout == null) {
        break missingId;
      }

      id = R.id.locationTitleText;
      TextView locationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleText == null) {
        break missingId;
      }

      // rootView is cast only here, after all four lookups have succeeded, so a root of the wrong
      // class shows as a ClassCastException and never as a missing-view message.
      return new LocationFilterBinding((ConstraintLayout) rootView, locationChangeBtn, locationNameText, locationSelectedLayout, locationTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
