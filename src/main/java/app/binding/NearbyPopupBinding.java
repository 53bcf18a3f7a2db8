/*
 * Binds the nearby_popup layout, a ConstraintLayout root with one nested ConstraintLayout and
 * three TextViews. The inflate methods create the tree and pass its root to bind. bind resolves
 * contentLayout, distanceHeader, nearbyButton and titleText in that order, and calls the private
 * constructor once all four are found.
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
 * Views of the nearby_popup layout. Every field is non-null: bind throws when a view is missing.
 */
public final class NearbyPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root with its own id, so it is a separate object from rootView,
   * and getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView distanceHeader;

  @NonNull
  public final TextView nearbyButton;

  @NonNull
  public final TextView titleText;

  private NearbyPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView distanceHeader, @NonNull TextView nearbyButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.distanceHeader = distanceHeader;
    this.nearbyButton = nearbyButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and its XML layout_ attributes get no
    // LayoutParams, so its sizing depends on wherever the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_popup, parent, false);
    // parent must be non-null when attachToParent is true; it is added here, after inflation, so
    // that bind receives the popup root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyPopupBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.distanceHeader;
      TextView distanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeader == null) {
        break missingId;
      }

      id = R.id.nearbyButton;
      TextView nearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (nearbyButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      // If titleText alone is missing, the three earlier lookups have already succeeded and their
      // results are discarded; no partial binding is returned.
      if (titleText == null) {
        break missingId;
      }

      return new NearbyPopupBinding((ConstraintLayout) rootView, contentLayout, distanceHeader, nearbyButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
