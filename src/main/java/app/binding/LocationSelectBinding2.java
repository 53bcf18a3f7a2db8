/*
 * Binds the location_select layout, whose root is a ConstraintLayout, to typed references for one
 * inner ConstraintLayout, two TextViews and one ImageView. inflate always inflates detached,
 * optionally adds the view to the parent by hand, and then calls bind. bind looks up four children
 * by id and reuses the root itself for rootLayout instead of searching for it. As a result,
 * getRoot() and the rootLayout field refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LocationSelectBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout afterSelectLocationLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView selectLocationText;

  @NonNull
  public final ImageView selectedLocationDeleteImage;

  @NonNull
  public final TextView selectedLocationText;

  /**
   * rootView and rootLayout receive the same object from bind, so changes made through either
   * field act on one view.
   */
  private LocationSelectBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout afterSelectLocationLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView selectLocationView,
      @NonNull ImageView selectedLocationDeleteView, @NonNull TextView selectedLocationView) {
    this.rootView = rootView;
    this.afterSelectLocationLayout = afterSelectLocationLayout;
    this.rootLayout = rootLayout;
    this.selectLocationText = selectLocationView;
    this.selectedLocationDeleteImage = selectedLocationDeleteView;
    this.selectedLocationText = selectedLocationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never lets the inflater attach. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectBinding2 bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a failed lookup reports that id.
    int id;
    missingId: {
      id = R.id.after_select_location_layout;
      ConstraintLayout afterSelectLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSelectLocationLayout == null) {
        break missingId;
      }

      // The root view itself serves as rootLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // No lookup is made for rootLayout, so id is reassigned here before the next search. A
      // failure reports select_location_view and not the earlier id.
      id = R.id.select_location_view;
      TextView selectLocationText = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationText == null) {
        break missingId;
      }

      id = R.id.selected_location_delete_view;
      ImageView selectedLocationDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationDeleteImage == null) {
        break missingId;
      }

      id = R.id.selected_location_view;
      TextView selectedLocationText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationText == null) {
        break missingId;
      }

      // The root cast above throws ClassCastException if the root is not a ConstraintLayout.
      // rootLayout is passed twice, as the root and as the rootLayout field.
      return new LocationSelectBinding2(rootLayout, afterSelectLocationLayout, rootLayout, selectLocationText, selectedLocationDeleteImage, selectedLocationText);
    }
    // getResourceName turns the failed id into its full resource name, for example of the form
    // package:id/selected_location_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
