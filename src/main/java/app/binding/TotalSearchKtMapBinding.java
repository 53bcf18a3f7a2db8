/*
 * Wraps an inflated total_search_kt_map view tree and gives typed, final references to its text
 * views, image views, RecyclerViews, loading layout and plain views. Either inflate overload
 * inflates the layout, optionally adds it to the given parent, and passes the root to bind. bind
 * resolves thirteen child ids in a fixed order and stops at the first one that is absent.
 * Otherwise it builds the binding around the root cast to ConstraintLayout. getRoot and the public
 * fields return the same view objects for as long as the binding exists.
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
 * Views of the total_search_kt_map layout. Every field is non-null: bind throws when a view is missing.
 */
public final class TotalSearchKtMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMoreSearch;

  @NonNull
  public final ConstraintLayout layoutTotalSearchKtMapLoading;

  @NonNull
  public final RecyclerView rvTotalSearchKtMapDistance;

  @NonNull
  public final RecyclerView rvTotalSearchKtMapPoiSection;

  @NonNull
  public final RecyclerView rvTotalSearchKtMapRestaurant;

  @NonNull
  public final TextView tvTotalSearchKtMapTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivCurrentLocation;

  /**
   * Typed as plain View, as are btnSearchHere and layoutTotalSearchKtMapFilter. Callers get only
   * View methods unless they cast, and bind accepts any view class that the layout uses for these
   * ids.
   */
  @NonNull
  public final View btnMapList;

  @NonNull
  public final View btnSearchHere;

  @NonNull
  public final View layoutTotalSearchKtMapFilter;

  @NonNull
  public final RecyclerView rvTotalSearchKtMapOrder;

  /**
   * Private, so it is reached only from bind. Arguments map to fields by position, and four share
   * the RecyclerView type and three the plain View type, so swapping two arguments of the same
   * type would still compile but bind the wrong views.
   */
  private TotalSearchKtMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMoreSearch, @NonNull ConstraintLayout layoutTotalSearchKtMapLoading, @NonNull RecyclerView rvTotalSearchKtMapDistance, @NonNull RecyclerView rvTotalSearchKtMapPoiSection, @NonNull RecyclerView rvTotalSearchKtMapRestaurant, @NonNull TextView tvTotalSearchKtMapTitle, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivCurrentLocation, @NonNull View btnMapList, @NonNull View btnSearchHere, @NonNull View layoutTotalSearchKtMapFilter, @NonNull RecyclerView rvTotalSearchKtMapOrder) {
    this.rootView = rootView;
    this.btnMoreSearch = btnMoreSearch;
    this.layoutTotalSearchKtMapLoading = layoutTotalSearchKtMapLoading;
    this.rvTotalSearchKtMapDistance = rvTotalSearchKtMapDistance;
    this.rvTotalSearchKtMapPoiSection = rvTotalSearchKtMapPoiSection;
    this.rvTotalSearchKtMapRestaurant = rvTotalSearchKtMapRestaurant;
    this.tvTotalSearchKtMapTitle = tvTotalSearchKtMapTitle;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivCurrentLocation = ivCurrentLocation;
    this.btnMapList = btnMapList;
    this.btnSearchHere = btnSearchHere;
    this.layoutTotalSearchKtMapFilter = layoutTotalSearchKtMapFilter;
    this.rvTotalSearchKtMapOrder = rvTotalSearchKtMapOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchKtMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchKtMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root; with it true, the parent
    // would be returned and passed to bind instead.
    View root = inflater.inflate(R.layout.total_search_kt_map, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchKtMapBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // A break leaves id naming the lookup that failed, and later lookups are never tried. For
    // example, if both iv_back and iv_share are absent, the exception names only iv_back.
    missingId: {
      id = R.id.btn_more_search;
      TextView btnMoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSearch == null) {
        break missingId;
      }

      id = R.id.layoutTotalSearchKtMapLoading;
      ConstraintLayout layoutTotalSearchKtMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalSearchKtMapLoading == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchKtMapDistance;
      RecyclerView rvTotalSearchKtMapDistance = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtMapDistance == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchKtMapPoiSection;
      RecyclerView rvTotalSearchKtMapPoiSection = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtMapPoiSection == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchKtMapRestaurant;
      RecyclerView rvTotalSearchKtMapRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtMapRestaurant == null) {
        break missingId;
      }

      id = R.id.tvTotalSearchKtMapTitle;
      TextView tvTotalSearchKtMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchKtMapTitle == null) {
        break missingId;
      }

      // These ids carry no layout-specific prefix. The lookup still searches only below rootView,
      // so views with the same id elsewhere are never picked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_current_location;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      // Only a null check guards these plain View lookups: any view class with this id passes.
      id = R.id.btn_map_list;
      View btnMapList = ViewBindings.findChildViewById(rootView, id);
      if (btnMapList == null) {
        break missingId;
      }

      id = R.id.btn_search_here;
      View btnSearchHere = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchHere == null) {
        break missingId;
      }

      id = R.id.layoutTotalSearchKtMapFilter;
      View layoutTotalSearchKtMapFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalSearchKtMapFilter == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchKtMapOrder;
      RecyclerView rvTotalSearchKtMapOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtMapOrder == null) {
        break missingId;
      }

      // The cast of rootView runs only after all thirteen lookups succeed, so a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new TotalSearchKtMapBinding((ConstraintLayout) rootView, btnMoreSearch, layoutTotalSearchKtMapLoading, rvTotalSearchKtMapDistance, rvTotalSearchKtMapPoiSection, rvTotalSearchKtMapRestaurant, tvTotalSearchKtMapTitle, ivBack, ivShare, ivCurrentLocation, btnMapList, btnSearchHere, layoutTotalSearchKtMapFilter, rvTotalSearchKtMapOrder);
    }
    // The numeric id becomes its resource name, so the crash message shows a readable layout id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
