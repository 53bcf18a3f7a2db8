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

/**
 * Holds fourteen required child views of one inflated layout under a RelativeLayout root. Once
 * bind returns, none of the fields is null.
 */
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

  @NonNull
  public final TextView titleText;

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
    // With no parent, the root's layout_ attributes have no container to build params from and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketRestMapBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached so the parent only contributes layout params. The addView below then
    // attaches it, so attachToParent true with a null parent throws NullPointerException.
    final View root = inflater.inflate(2131558523, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketRestMapBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in field order and stop at the first null. When several views are absent, only
    // the first id appears in the message, and reordering changes that id.
    missingId: {
      final ConstraintLayout bucketMapMore = ViewBindings.findChildViewById(rootView, 2131362110);
      if (bucketMapMore == null) {
        id = 2131362110;
        break missingId;
      }

      final ConstraintLayout bucketRestMapReSearch = ViewBindings.findChildViewById(rootView, 2131362119);
      if (bucketRestMapReSearch == null) {
        id = 2131362119;
        break missingId;
      }

      final ConstraintLayout bucketRestMapRestaurant = ViewBindings.findChildViewById(rootView, 2131362120);
      if (bucketRestMapRestaurant == null) {
        id = 2131362120;
        break missingId;
      }

      final CardView backCard = ViewBindings.findChildViewById(rootView, 2131362344);
      if (backCard == null) {
        id = 2131362344;
        break missingId;
      }

      final CardView titleCard = ViewBindings.findChildViewById(rootView, 2131362345);
      if (titleCard == null) {
        id = 2131362345;
        break missingId;
      }

      // The Guideline is a required child too. Removing it from the layout makes bind throw even
      // though it draws nothing.
      final Guideline titleTopGuideline = ViewBindings.findChildViewById(rootView, 2131362620);
      if (titleTopGuideline == null) {
        id = 2131362620;
        break missingId;
      }

      final ImageView backIcon = ViewBindings.findChildViewById(rootView, 2131362937);
      if (backIcon == null) {
        id = 2131362937;
        break missingId;
      }

      final ImageView curLocationIcon = ViewBindings.findChildViewById(rootView, 2131362938);
      if (curLocationIcon == null) {
        id = 2131362938;
        break missingId;
      }

      final ImageView moreIcon = ViewBindings.findChildViewById(rootView, 2131362939);
      if (moreIcon == null) {
        id = 2131362939;
        break missingId;
      }

      final ImageView reSearchIcon = ViewBindings.findChildViewById(rootView, 2131362940);
      if (reSearchIcon == null) {
        id = 2131362940;
        break missingId;
      }

      // The view under this id must be a RecyclerView. A different class fails with
      // ClassCastException on this assignment.
      final RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, 2131363909);
      if (restaurantList == null) {
        id = 2131363909;
        break missingId;
      }

      final TextView moreText = ViewBindings.findChildViewById(rootView, 2131364685);
      if (moreText == null) {
        id = 2131364685;
        break missingId;
      }

      final TextView reSearchText = ViewBindings.findChildViewById(rootView, 2131364686);
      if (reSearchText == null) {
        id = 2131364686;
        break missingId;
      }

      final TextView titleText = ViewBindings.findChildViewById(rootView, 2131364687);
      if (titleText == null) {
        id = 2131364687;
        break missingId;
      }

      // The root must be a RelativeLayout. The cast happens only after every child lookup has
      // succeeded.
      return new BucketRestMapBinding((RelativeLayout) rootView, bucketMapMore,
          bucketRestMapReSearch, bucketRestMapRestaurant, backCard, titleCard, titleTopGuideline,
          backIcon, curLocationIcon, moreIcon, reSearchIcon, restaurantList, moreText,
          reSearchText, titleText);
    }
    // The id is turned into its resource name so the exception says which view is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
