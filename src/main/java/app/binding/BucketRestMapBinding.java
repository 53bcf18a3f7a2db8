/*
 * Gives typed access to the fourteen required views of the bucket restaurant map screen under a
 * RelativeLayout root. Both inflate overloads inflate the layout without attaching it, attach it
 * by hand if asked, and then hand the root to bind. bind checks the children one by one in
 * declaration order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. Only a fully resolved set of views reaches the private constructor, so
 * every public field is non-null for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class BucketRestMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bucketMapMore;

  @NonNull
  public final ConstraintLayout bucketRestMapReSearch;

  @NonNull
  public final ConstraintLayout bucketRestMapRestaurant;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final CardView titleCard;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet it is still a required lookup here,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline titleTopGuideline;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView curLocationIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView reSearchIcon;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView reSearchText;

  /**
   * Filled from the bucket_rest_map_title_text id rather than an id matching the field name, so
   * that id is what the layout must keep.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the call in bind, because several parameters share a type and a swap
   * would compile without complaint.
   */
  private BucketRestMapBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ConstraintLayout bucketMapMore,
      @NonNull final ConstraintLayout bucketRestMapReSearch,
      @NonNull final ConstraintLayout bucketRestMapRestaurant, @NonNull final CardView backCard,
      @NonNull final CardView titleCard, @NonNull final Guideline titleTopGuideline,
      @NonNull final ImageView backIcon, @NonNull final ImageView curLocationIcon,
      @NonNull final ImageView moreIcon, @NonNull final ImageView reSearchIcon,
      @NonNull final RecyclerView restaurantList, @NonNull final TextView moreText,
      @NonNull final TextView reSearchText, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.bucketMapMore = bucketMapMore;
    this.bucketRestMapReSearch = bucketRestMapReSearch;
    this.bucketRestMapRestaurant = bucketRestMapRestaurant;
    this.backCard = backCard;
    this.titleCard = titleCard;
    this.titleTopGuideline = titleTopGuideline;
    this.backIcon = backIcon;
    this.curLocationIcon = curLocationIcon;
    this.moreIcon = moreIcon;
    this.reSearchIcon = reSearchIcon;
    this.restaurantList = restaurantList;
    this.moreText = moreText;
    this.reSearchText = reSearchText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketRestMapBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketRestMapBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches here; the parent is used only to build layout parameters for the
    // root.
    final View root = inflater.inflate(R.layout.bucket_rest_map, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach, and then needs a non-null parent, since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketRestMapBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each null check sets id and jumps past the return. For example, if restaurantList were
    // missing, ten lookups succeed first, then id becomes R.id.restaurantList and the last three
    // views are never searched.
    missingId: {
      final ConstraintLayout bucketMapMore = ViewBindings.findChildViewById(rootView, R.id.bucket_map_more);
      if (bucketMapMore == null) {
        id = R.id.bucket_map_more;
        break missingId;
      }

      final ConstraintLayout bucketRestMapReSearch = ViewBindings.findChildViewById(rootView, R.id.bucket_rest_map_re_search);
      if (bucketRestMapReSearch == null) {
        id = R.id.bucket_rest_map_re_search;
        break missingId;
      }

      final ConstraintLayout bucketRestMapRestaurant = ViewBindings.findChildViewById(rootView, R.id.bucketRestMapRestaurant);
      if (bucketRestMapRestaurant == null) {
        id = R.id.bucketRestMapRestaurant;
        break missingId;
      }

      final CardView backCard = ViewBindings.findChildViewById(rootView, R.id.back_card);
      if (backCard == null) {
        id = R.id.back_card;
        break missingId;
      }

      final CardView titleCard = ViewBindings.findChildViewById(rootView, R.id.titleCard);
      if (titleCard == null) {
        id = R.id.titleCard;
        break missingId;
      }

      final Guideline titleTopGuideline = ViewBindings.findChildViewById(rootView, R.id.titleTopGuideline);
      if (titleTopGuideline == null) {
        id = R.id.titleTopGuideline;
        break missingId;
      }

      final ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.backIcon);
      if (backIcon == null) {
        id = R.id.backIcon;
        break missingId;
      }

      final ImageView curLocationIcon = ViewBindings.findChildViewById(rootView, R.id.cur_location_icon);
      if (curLocationIcon == null) {
        id = R.id.cur_location_icon;
        break missingId;
      }

      final ImageView moreIcon = ViewBindings.findChildViewById(rootView, R.id.moreIcon);
      if (moreIcon == null) {
        id = R.id.moreIcon;
        break missingId;
      }

      final ImageView reSearchIcon = ViewBindings.findChildViewById(rootView, R.id.reSearchIcon);
      if (reSearchIcon == null) {
        id = R.id.reSearchIcon;
        break missingId;
      }

      final RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, R.id.restaurantList);
      if (restaurantList == null) {
        id = R.id.restaurantList;
        break missingId;
      }

      final TextView moreText = ViewBindings.findChildViewById(rootView, R.id.moreText);
      if (moreText == null) {
        id = R.id.moreText;
        break missingId;
      }

      final TextView reSearchText = ViewBindings.findChildViewById(rootView, R.id.reSearchText);
      if (reSearchText == null) {
        id = R.id.reSearchText;
        break missingId;
      }

      final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.bucket_rest_map_title_text);
      if (titleText == null) {
        id = R.id.bucket_rest_map_title_text;
        break missingId;
      }

      // The unchecked cast means bind needs a RelativeLayout root; any other type throws
      // ClassCastException even when every child was found.
      return new BucketRestMapBinding((RelativeLayout) rootView, bucketMapMore,
          bucketRestMapReSearch, bucketRestMapRestaurant, backCard, titleCard, titleTopGuideline,
          backIcon, curLocationIcon, moreIcon, reSearchIcon, restaurantList, moreText,
          reSearchText, titleText);
    }
    // Turns the numeric id into its resource name so the message names the missing view instead of
    // giving a bare integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
