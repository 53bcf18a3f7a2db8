/*
 * Collects the root and twenty-eight child views of the shop_profile_info_detail layout into final
 * fields: fifteen TextViews, nine ConstraintLayouts, two ImageViews, one RecyclerView and one
 * plain View. inflate builds the tree from the layout and passes its root to bind, and bind may
 * also be called directly on a tree inflated elsewhere. bind resolves every child once, in a fixed
 * order, and either constructs the binding or throws naming the first ID it could not find, so a
 * caller never holds a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the shop_profile_info_detail layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ShopProfileInfoDetailBinding implements ViewBinding {
  /**
   * The layout root; it is cast in bind rather than looked up, and lookups search only beneath it,
   * so no field below is the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get View methods without a cast, and the lookup for it cannot
   * fail on class.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView addressButton;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressLabel;

  /**
   * addressLayout and addressRow are two separately IDed ConstraintLayouts, each found by
   * searching the whole tree under the root wherever it sits.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressMoreButton;

  @NonNull
  public final ConstraintLayout addressRow;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView breakTimeText;

  /**
   * The binding only finds this list; a layout manager and adapter must be set on it before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final ConstraintLayout distanceContainer;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ConstraintLayout facilityLayout;

  @NonNull
  public final TextView facilityText;

  @NonNull
  public final TextView lastTimeText;

  @NonNull
  public final TextView openStatusText;

  @NonNull
  public final TextView ourText;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ConstraintLayout reviewCountLayout;

  @NonNull
  public final ConstraintLayout reviewLayout;

  @NonNull
  public final TextView roadAddressText;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Twenty-nine positional parameters, fifteen of them TextView and ten ConstraintLayout counting
   * the root, so the order must match the call at the end of bind exactly; a swap compiles and
   * silently binds the wrong views.
   */
  private ShopProfileInfoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View actionButton, @NonNull TextView addressButton, @NonNull ImageView addressIcon, @NonNull TextView addressLabel, @NonNull ConstraintLayout addressLayout, @NonNull TextView addressMoreButton, @NonNull ConstraintLayout addressRow, @NonNull TextView addressText, @NonNull TextView breakTimeText, @NonNull RecyclerView detailList, @NonNull ConstraintLayout distanceContainer, @NonNull TextView distanceText, @NonNull TextView durationText, @NonNull ImageView expandArrow, @NonNull ConstraintLayout facilityLayout, @NonNull TextView facilityText, @NonNull TextView lastTimeText, @NonNull TextView openStatusText, @NonNull TextView ourText, @NonNull ConstraintLayout phoneLayout, @NonNull TextView phoneText, @NonNull ConstraintLayout reviewCountLayout, @NonNull ConstraintLayout reviewLayout, @NonNull TextView roadAddressText, @NonNull ConstraintLayout tagLayout, @NonNull TextView tagText, @NonNull ConstraintLayout timeLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addressButton = addressButton;
    this.addressIcon = addressIcon;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressMoreButton = addressMoreButton;
    this.addressRow = addressRow;
    this.addressText = addressText;
    this.breakTimeText = breakTimeText;
    this.detailList = detailList;
    this.distanceContainer = distanceContainer;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.expandArrow = expandArrow;
    this.facilityLayout = facilityLayout;
    this.facilityText = facilityText;
    this.lastTimeText = lastTimeText;
    this.openStatusText = openStatusText;
    this.ourText = ourText;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.reviewCountLayout = reviewCountLayout;
    this.reviewLayout = reviewLayout;
    this.roadAddressText = roadAddressText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams; prefer the
    // overload below when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always deferred here so that inflate returns the layout root; passing true
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.shop_profile_info_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, and that order alone decides which missing ID
   * is reported when several are absent.
   */
  @NonNull
  public static ShopProfileInfoDetailBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // id is set before every search, so whichever check breaks out of this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.actionButton;
      // The result is cast only to View, which any found view satisfies, so this step can fail
      // only when the ID is absent.
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addressButton;
      TextView addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressMoreButton;
      TextView addressMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (addressMoreButton == null) {
        break missingId;
      }

      id = R.id.addressRow;
      ConstraintLayout addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.breakTimeText;
      TextView breakTimeText = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeText == null) {
        break missingId;
      }

      id = R.id.detailList;
      // The result is cast to RecyclerView; a view with this ID of another class throws
      // ClassCastException rather than the missing-ID exception.
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.distanceContainer;
      ConstraintLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.facilityLayout;
      ConstraintLayout facilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityLayout == null) {
        break missingId;
      }

      id = R.id.facilityText;
      TextView facilityText = ViewBindings.findChildViewById(rootView, id);
      if (facilityText == null) {
        break missingId;
      }

      id = R.id.lastTimeText;
      TextView lastTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeText == null) {
        break missingId;
      }

      id = R.id.openStatusText;
      TextView openStatusText = ViewBindings.findChildViewById(rootView, id);
      if (openStatusText == null) {
        break missingId;
      }

      id = R.id.ourText;
      TextView ourText = ViewBindings.findChildViewById(rootView, id);
      if (ourText == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.reviewCountLayout;
      ConstraintLayout reviewCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountLayout == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      ConstraintLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.roadAddressText;
      TextView roadAddressText = ViewBindings.findChildViewById(rootView, id);
      if (roadAddressText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      // If timeText alone is missing, the twenty-seven views already found are dropped and the
      // exception names timeText.
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the root must be a ConstraintLayout or
      // this cast throws.
      return new ShopProfileInfoDetailBinding((ConstraintLayout) rootView, actionButton, addressButton, addressIcon, addressLabel, addressLayout, addressMoreButton, addressRow, addressText, breakTimeText, detailList, distanceContainer, distanceText, durationText, expandArrow, facilityLayout, facilityText, lastTimeText, openStatusText, ourText, phoneLayout, phoneText, reviewCountLayout, reviewLayout, roadAddressText, tagLayout, tagText, timeLayout, timeText);
    }
    // getResourceName returns the package:type/entry form, so the message carries the full
    // resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
