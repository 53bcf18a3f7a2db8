/*
 * Binds the filter tab layout. inflate builds the view tree and hands it to bind, which resolves
 * each required child below the ConstraintLayout root and stores them, with the root, in final
 * fields through the private constructor. Lookups run in a fixed order, and the first absent id
 * ends bind with a NullPointerException naming it, so a partly bound instance is never returned.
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

import com.zenrarix.android.R;

public final class FilterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind passes the cast root for both this field and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout filterTabLayout;

  @NonNull
  public final TextView filterTabView;

  /**
   * It is looked up by the selected_filter_tab_img_view id. The constructor parameter keeps that
   * name, while the field uses a different one.
   */
  @NonNull
  public final ImageView selectedFilterTabImage;

  @NonNull
  public final ConstraintLayout selectedFilterTabLayout;

  @NonNull
  public final TextView selectedFilterTabView;

  private FilterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterTabLayout, @NonNull TextView filterTabView,
      @NonNull ImageView selectedFilterTabImgView,
      @NonNull ConstraintLayout selectedFilterTabLayout,
      @NonNull TextView selectedFilterTabView) {
    this.rootView = rootView;
    this.filterTabLayout = filterTabLayout;
    this.filterTabView = filterTabView;
    this.selectedFilterTabImage = selectedFilterTabImgView;
    this.selectedFilterTabLayout = selectedFilterTabLayout;
    this.selectedFilterTabView = selectedFilterTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout filterTabLayout = (ConstraintLayout) rootView;

      id = R.id.filter_tab_view;
      TextView filterTabView = ViewBindings.findChildViewById(rootView, id);
      if (filterTabView == null) {
        break missingId;
      }

      id = R.id.selected_filter_tab_img_view;
      ImageView selectedFilterTabImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterTabImage == null) {
        break missingId;
      }

      id = R.id.selected_filter_tab_layout;
      ConstraintLayout selectedFilterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterTabLayout == null) {
        break missingId;
      }

      id = R.id.selected_filter_tab_view;
      TextView selectedFilterTabView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterTabView == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position. The two TextViews, or the two
      // ConstraintLayouts, could be swapped without a compile error, so this order must stay equal
      // to the parameter list.
      return new FilterTabBinding((ConstraintLayout) rootView, filterTabLayout, filterTabView,
          selectedFilterTabImage, selectedFilterTabLayout, selectedFilterTabView);
    }
    // id holds the last id assigned before the break. For example, it is
    // R.id.selected_filter_tab_layout when the image was found but that layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
