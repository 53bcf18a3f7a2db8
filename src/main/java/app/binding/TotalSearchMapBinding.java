/*
 * Binds the total_search_map screen layout: a RelativeLayout root holding a title bar with
 * guidelines, back and share buttons, a current-location button, re-search and more-search
 * controls, a see-list card, four RecyclerViews, a restaurant area, a filter shadow and a load
 * view. inflate builds the tree and bind resolves twenty-two child views by id, stopping at the
 * first one missing and throwing a NullPointerException that names it. The root also fills
 * mapLayout, so getRoot and mapLayout give the same view. No listeners or state live here; callers
 * reach the views through the final public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Twenty-three public fields plus the private root, all assigned once in the private constructor,
 * so a binding cannot be repointed at another tree.
 */
public final class TotalSearchMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; mapLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * moreSearchLayout, reSearchLayout, restaurantLayout and titleLayout are found below the root by
   * id; none of them is the root.
   */
  @NonNull
  public final ConstraintLayout moreSearchLayout;

  @NonNull
  public final ConstraintLayout reSearchLayout;

  @NonNull
  public final ConstraintLayout restaurantLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * bind casts the view with this id to the androidx CardView class, so the layout must use that
   * class or a subclass.
   */
  @NonNull
  public final CardView seeListCard;

  /**
   * Looked up like visible views, so deleting either guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline titleLeftGuideline;

  @NonNull
  public final Guideline titleRightGuideline;

  /**
   * The five ImageView fields are plain references; this class attaches no click handling to any
   * of them.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView curLocationButton;

  @NonNull
  public final ImageView moreSearchButton;

  @NonNull
  public final ImageView reSearchButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Assigned from the cast root, not found by id, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * This class sets no adapter or LayoutManager on any of the four RecyclerViews; that setup has
   * to happen after bind returns.
   */
  @NonNull
  public final RecyclerView distanceList;

  /**
   * Bound from the view whose id is rvTotalSearchKtMapOrderRnsearch, so searching the layout for
   * the field name will not find it.
   */
  @NonNull
  public final RecyclerView orderResearchList;

  @NonNull
  public final RecyclerView restaurantList;

  /**
   * Bound from the id rvTotalsearchKtMapFilter, whose casing differs from the other ids; resource
   * names are case-sensitive.
   */
  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView moreSearchText;

  @NonNull
  public final TextView reSearchText;

  @NonNull
  public final TextView seeListText;

  @NonNull
  public final TextView titleText;

  /**
   * filterShadow and loadView are typed as plain View, so bind does no cast for them and any view
   * class with these ids is accepted.
   */
  @NonNull
  public final View filterShadow;

  @NonNull
  public final View loadView;

  /**
   * Parameters arrive in the order bind looks the views up, and both rootView and
   * rlTotalSearchKtMap receive the same passed view.
   */
  private TotalSearchMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTotalSearchKtMapMoreSearch,
      @NonNull ConstraintLayout clTotalSearchKtMapReSearch,
      @NonNull ConstraintLayout clTotalSearchKtMapRestaurant,
      @NonNull ConstraintLayout clTotalSearchKtMapTitle, @NonNull CardView cvTotalSearchKtMapSeeList,
      @NonNull Guideline glTotalSearchKtMapTitleLeft, @NonNull Guideline glTotalSearchKtMapTitleRight,
      @NonNull ImageView ivTotalSearchKtMapBack, @NonNull ImageView ivTotalSearchKtMapCurLocation,
      @NonNull ImageView ivTotalSearchKtMapMoreSearch, @NonNull ImageView ivTotalSearchKtMapReSearch,
      @NonNull ImageView ivTotalSearchKtMapShare, @NonNull RelativeLayout rlTotalSearchKtMap,
      @NonNull RecyclerView rvTotalSearchKtMapDistance,
      @NonNull RecyclerView rvTotalSearchKtMapOrderRnsearch,
      @NonNull RecyclerView rvTotalSearchKtMapRestaurant,
      @NonNull RecyclerView rvTotalsearchKtMapFilter, @NonNull TextView tvTotalSearchKtMapMoreSearch,
      @NonNull TextView tvTotalSearchKtMapReSearch, @NonNull TextView tvTotalSearchKtMapSeeList,
      @NonNull TextView tvTotalSearchKtMapTitle,
      @NonNull View viewTotalSearchKtMapFilterVisibleGoneShadow,
      @NonNull View viewTotalSearchKtMapLoad) {
    this.root = rootView;
    this.moreSearchLayout = clTotalSearchKtMapMoreSearch;
    this.reSearchLayout = clTotalSearchKtMapReSearch;
    this.restaurantLayout = clTotalSearchKtMapRestaurant;
    this.titleLayout = clTotalSearchKtMapTitle;
    this.seeListCard = cvTotalSearchKtMapSeeList;
    this.titleLeftGuideline = glTotalSearchKtMapTitleLeft;
    this.titleRightGuideline = glTotalSearchKtMapTitleRight;
    this.backButton = ivTotalSearchKtMapBack;
    this.curLocationButton = ivTotalSearchKtMapCurLocation;
    this.moreSearchButton = ivTotalSearchKtMapMoreSearch;
    this.reSearchButton = ivTotalSearchKtMapReSearch;
    this.shareButton = ivTotalSearchKtMapShare;
    this.mapLayout = rlTotalSearchKtMap;
    this.distanceList = rvTotalSearchKtMapDistance;
    this.orderResearchList = rvTotalSearchKtMapOrderRnsearch;
    this.restaurantList = rvTotalSearchKtMapRestaurant;
    this.filterList = rvTotalsearchKtMapFilter;
    this.moreSearchText = tvTotalSearchKtMapMoreSearch;
    this.reSearchText = tvTotalSearchKtMapReSearch;
    this.seeListText = tvTotalSearchKtMapSeeList;
    this.titleText = tvTotalSearchKtMapTitle;
    this.filterShadow = viewTotalSearchKtMapFilterVisibleGoneShadow;
    this.loadView = viewTotalSearchKtMapLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no LayoutParams from the inflater and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static TotalSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated RelativeLayout itself comes back, with parent used
    // only for LayoutParams; bind depends on receiving that root.
    View root = inflater.inflate(R.layout.total_search_map, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of total_search_map and inflates nothing itself; checks run from the
   * ConstraintLayouts down to the load view.
   */
  @NonNull
  public static TotalSearchMapBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id set.
    int id;
    // When several views are missing, only the first in lookup order is reported; missing both
    // ivTotalSearchKtMapShare and viewTotalSearchKtMapLoad reports the share button.
    missingId: {
      id = R.id.clTotalSearchKtMapMoreSearch;
      // Each lookup searches below rootView and casts the result; a view with the right id but an
      // unrelated class throws ClassCastException instead of the missing-view error.
      ConstraintLayout clTotalSearchKtMapMoreSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTotalSearchKtMapMoreSearch == null) {
        break missingId;
      }

      id = R.id.clTotalSearchKtMapReSearch;
      ConstraintLayout clTotalSearchKtMapReSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTotalSearchKtMapReSearch == null) {
        break missingId;
      }

      id = R.id.clTotalSearchKtMapRestaurant;
      ConstraintLayout clTotalSearchKtMapRestaurant = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTotalSearchKtMapRestaurant == null) {
        break missingId;
      }

      id = R.id.clTotalSearchKtMapTitle;
      ConstraintLayout clTotalSearchKtMapTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTotalSearchKtMapTitle == null) {
        break missingId;
      }

      id = R.id.cvTotalSearchKtMapSeeList;
      CardView cvTotalSearchKtMapSeeList = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTotalSearchKtMapSeeList == null) {
        break missingId;
      }

      id = R.id.glTotalSearchKtMapTitleLeft;
      Guideline glTotalSearchKtMapTitleLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glTotalSearchKtMapTitleLeft == null) {
        break missingId;
      }

      id = R.id.glTotalSearchKtMapTitleRight;
      Guideline glTotalSearchKtMapTitleRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glTotalSearchKtMapTitleRight == null) {
        break missingId;
      }

      id = R.id.ivTotalSearchKtMapBack;
      ImageView ivTotalSearchKtMapBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchKtMapBack == null) {
        break missingId;
      }

      id = R.id.ivTotalSearchKtMapCurLocation;
      ImageView ivTotalSearchKtMapCurLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchKtMapCurLocation == null) {
        break missingId;
      }

      id = R.id.ivTotalSearchKtMapMoreSearch;
      ImageView ivTotalSearchKtMapMoreSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchKtMapMoreSearch == null) {
        break missingId;
      }

      id = R.id.ivTotalSearchKtMapReSearch;
      ImageView ivTotalSearchKtMapReSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchKtMapReSearch == null) {
        break missingId;
      }

      id = R.id.ivTotalSearchKtMapShare;
      ImageView ivTotalSearchKtMapShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchKtMapShare == null) {
        break missingId;
      }

      // The root cast sits after twelve lookups, so a root that is not a RelativeLayout is
      // reported only when those twelve children exist; if one of them is missing, the missing-id
      // error comes first.
      RelativeLayout rlTotalSearchKtMap = (RelativeLayout) rootView;

      // The four RecyclerView lookups follow the root cast, so a missing list can be reported only
      // once the root has passed its cast.
      id = R.id.rvTotalSearchKtMapDistance;
      RecyclerView rvTotalSearchKtMapDistance = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtMapDistance == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchKtMapOrderRnsearch;
      RecyclerView rvTotalSearchKtMapOrderRnsearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtMapOrderRnsearch == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchKtMapRestaurant;
      RecyclerView rvTotalSearchKtMapRestaurant = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtMapRestaurant == null) {
        break missingId;
      }

      id = R.id.rvTotalsearchKtMapFilter;
      RecyclerView rvTotalsearchKtMapFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTotalsearchKtMapFilter == null) {
        break missingId;
      }

      id = R.id.tvTotalSearchKtMapMoreSearch;
      TextView tvTotalSearchKtMapMoreSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchKtMapMoreSearch == null) {
        break missingId;
      }

      id = R.id.tvTotalSearchKtMapReSearch;
      TextView tvTotalSearchKtMapReSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchKtMapReSearch == null) {
        break missingId;
      }

      id = R.id.tvTotalSearchKtMapSeeList;
      TextView tvTotalSearchKtMapSeeList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchKtMapSeeList == null) {
        break missingId;
      }

      id = R.id.tvTotalSearchKtMapTitle;
      TextView tvTotalSearchKtMapTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchKtMapTitle == null) {
        break missingId;
      }

      id = R.id.viewTotalSearchKtMapFilterVisibleGoneShadow;
      // No cast is needed here because the field type is View.
      View viewTotalSearchKtMapFilterVisibleGoneShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalSearchKtMapFilterVisibleGoneShadow == null) {
        break missingId;
      }

      id = R.id.viewTotalSearchKtMapLoad;
      View viewTotalSearchKtMapLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalSearchKtMapLoad == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; rootView is cast again for the root
      // argument, the same object as rlTotalSearchKtMap.
      return new TotalSearchMapBinding((RelativeLayout) rootView, clTotalSearchKtMapMoreSearch, clTotalSearchKtMapReSearch, clTotalSearchKtMapRestaurant, clTotalSearchKtMapTitle, cvTotalSearchKtMapSeeList, glTotalSearchKtMapTitleLeft, glTotalSearchKtMapTitleRight, ivTotalSearchKtMapBack, ivTotalSearchKtMapCurLocation, ivTotalSearchKtMapMoreSearch, ivTotalSearchKtMapReSearch, ivTotalSearchKtMapShare, rlTotalSearchKtMap, rvTotalSearchKtMapDistance, rvTotalSearchKtMapOrderRnsearch, rvTotalSearchKtMapRestaurant, rvTotalsearchKtMapFilter, tvTotalSearchKtMapMoreSearch, tvTotalSearchKtMapReSearch, tvTotalSearchKtMapSeeList, tvTotalSearchKtMapTitle, viewTotalSearchKtMapFilterVisibleGoneShadow, viewTotalSearchKtMapLoad);
    }
    // Builds the message from the id left by the failed lookup, in package:type/name form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
