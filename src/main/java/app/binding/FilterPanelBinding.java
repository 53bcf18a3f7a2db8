/*
 * Binds the filter_panel layout to typed fields. inflate creates the view tree without attaching
 * it, optionally adds it to a parent, then hands the root to bind. bind looks up each required
 * child in a fixed order and stops at the first one that is absent, turning its id into the error
 * message. One included layout is wrapped in its own LocationFilterBinding. The root view is
 * itself one of the fields, so a binding is only ever built when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.totalsearchkt.custom.ConstraintFilterLayout;

public final class FilterPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintFilterLayout filterLayout;

  @NonNull
  public final RelativeLayout filterTabRecyclerViewLayout;

  @NonNull
  public final ImageView filterVisibleGoneBtn;

  @NonNull
  public final TextView filterVisibleGoneLayout;

  @NonNull
  public final View filterVisibleGoneLayoutAboveView;

  @NonNull
  public final View filterVisibleGoneLayoutShadow;

  @NonNull
  public final ConstraintLayout innerFilterLayout;

  @NonNull
  public final ImageView innerFilterLayoutShadow;

  /**
   * A nested binding rather than a view. bind builds it from the view found under
   * locationFilterLayout.
   */
  @NonNull
  public final LocationFilterBinding locationFilterLayout;

  @NonNull
  public final RelativeLayout orderRecyclerViewLayout;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout searchFilterLayout;

  @NonNull
  public final ConstraintLayout selectedFilterLayout;

  @NonNull
  public final RelativeLayout selectedFilterRecyclerViewLayout;

  @NonNull
  public final ImageView selectedFilterResetBtn;

  /**
   * Called only from bind after every lookup has returned non-null, so no field is ever null.
   */
  private FilterPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintFilterLayout filterLayout,
      @NonNull RelativeLayout filterTabRecyclerViewLayout, @NonNull ImageView filterVisibleGoneBtn,
      @NonNull TextView filterVisibleGoneLayout, @NonNull View filterVisibleGoneLayoutAboveView,
      @NonNull View filterVisibleGoneLayoutShadow, @NonNull ConstraintLayout innerFilterLayout,
      @NonNull ImageView innerFilterLayoutShadow,
      @NonNull LocationFilterBinding locationFilterLayout,
      @NonNull RelativeLayout orderRecyclerViewLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout searchFilterLayout, @NonNull ConstraintLayout selectedFilterLayout,
      @NonNull RelativeLayout selectedFilterRecyclerViewLayout,
      @NonNull ImageView selectedFilterResetBtn) {
    this.root = rootView;
    this.filterLayout = filterLayout;
    this.filterTabRecyclerViewLayout = filterTabRecyclerViewLayout;
    this.filterVisibleGoneBtn = filterVisibleGoneBtn;
    this.filterVisibleGoneLayout = filterVisibleGoneLayout;
    this.filterVisibleGoneLayoutAboveView = filterVisibleGoneLayoutAboveView;
    this.filterVisibleGoneLayoutShadow = filterVisibleGoneLayoutShadow;
    this.innerFilterLayout = innerFilterLayout;
    this.innerFilterLayoutShadow = innerFilterLayoutShadow;
    this.locationFilterLayout = locationFilterLayout;
    this.orderRecyclerViewLayout = orderRecyclerViewLayout;
    this.relativeLayout = relativeLayout;
    this.searchFilterLayout = searchFilterLayout;
    this.selectedFilterLayout = selectedFilterLayout;
    this.selectedFilterRecyclerViewLayout = selectedFilterRecyclerViewLayout;
    this.selectedFilterResetBtn = selectedFilterResetBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because with attachToRoot true the inflater returns the
    // parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.filter_panel, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the message names the first
    // one. For example, if innerFilterLayout and searchFilterLayout are both absent, id still
    // holds innerFilterLayout at the break.
    missingId: {
      id = R.id.filterLayout;
      ConstraintFilterLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.filterLayout);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterTabRecyclerViewLayout;
      RelativeLayout filterTabRecyclerViewLayout = ViewBindings.findChildViewById(rootView, R.id.filterTabRecyclerViewLayout);
      if (filterTabRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.filterVisibleGoneBtn;
      ImageView filterVisibleGoneBtn = ViewBindings.findChildViewById(rootView, R.id.filterVisibleGoneBtn);
      if (filterVisibleGoneBtn == null) {
        break missingId;
      }

      id = R.id.filterVisibleGoneLayout;
      TextView filterVisibleGoneLayout = ViewBindings.findChildViewById(rootView, R.id.filterVisibleGoneLayout);
      if (filterVisibleGoneLayout == null) {
        break missingId;
      }

      id = R.id.filterVisibleGoneLayoutAboveView;
      View filterVisibleGoneLayoutAboveView = ViewBindings.findChildViewById(rootView, R.id.filterVisibleGoneLayoutAboveView);
      if (filterVisibleGoneLayoutAboveView == null) {
        break missingId;
      }

      id = R.id.filterVisibleGoneLayoutShadow;
      View filterVisibleGoneLayoutShadow = ViewBindings.findChildViewById(rootView, R.id.filterVisibleGoneLayoutShadow);
      if (filterVisibleGoneLayoutShadow == null) {
        break missingId;
      }

      id = R.id.innerFilterLayout;
      ConstraintLayout innerFilterLayout = ViewBindings.findChildViewById(rootView, R.id.innerFilterLayout);
      if (innerFilterLayout == null) {
        break missingId;
      }

      id = R.id.innerFilterLayoutShadow;
      ImageView innerFilterLayoutShadow = ViewBindings.findChildViewById(rootView, R.id.innerFilterLayoutShadow);
      if (innerFilterLayoutShadow == null) {
        break missingId;
      }

      id = R.id.locationFilterLayout;
      // Found as a plain View because it is the root of an included layout. Its own children are
      // resolved by LocationFilterBinding.bind.
      View locationFilterLayout = ViewBindings.findChildViewById(rootView, R.id.locationFilterLayout);
      if (locationFilterLayout == null) {
        break missingId;
      }
      // Anything LocationFilterBinding.bind throws passes straight out of this method and does not
      // go through the message below.
      LocationFilterBinding binding_locationFilterLayout = LocationFilterBinding.bind(locationFilterLayout);

      id = R.id.orderRecyclerViewLayout;
      RelativeLayout orderRecyclerViewLayout = ViewBindings.findChildViewById(rootView, R.id.orderRecyclerViewLayout);
      if (orderRecyclerViewLayout == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself fills this field. A root that is not a
      // RelativeLayout fails with ClassCastException, not the missing-view message.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.searchFilterLayout;
      LinearLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, R.id.searchFilterLayout);
      if (searchFilterLayout == null) {
        break missingId;
      }

      id = R.id.selectedFilterLayout;
      ConstraintLayout selectedFilterLayout = ViewBindings.findChildViewById(rootView, R.id.selectedFilterLayout);
      if (selectedFilterLayout == null) {
        break missingId;
      }

      id = R.id.selectedFilterRecyclerViewLayout;
      RelativeLayout selectedFilterRecyclerViewLayout = ViewBindings.findChildViewById(rootView, R.id.selectedFilterRecyclerViewLayout);
      if (selectedFilterRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.selectedFilterResetBtn;
      ImageView selectedFilterResetBtn = ViewBindings.findChildViewById(rootView, R.id.selectedFilterResetBtn);
      if (selectedFilterResetBtn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast again for the
      // private root field.
      return new FilterPanelBinding((RelativeLayout) rootView, filterLayout,
          filterTabRecyclerViewLayout, filterVisibleGoneBtn, filterVisibleGoneLayout,
          filterVisibleGoneLayoutAboveView, filterVisibleGoneLayoutShadow, innerFilterLayout,
          innerFilterLayoutShadow, binding_locationFilterLayout, orderRecyclerViewLayout,
          relativeLayout, searchFilterLayout, selectedFilterLayout, selectedFilterRecyclerViewLayout,
          selectedFilterResetBtn);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName gives
    // the package-qualified form, such as "com.zenrarix.android:id/filterLayout", which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
