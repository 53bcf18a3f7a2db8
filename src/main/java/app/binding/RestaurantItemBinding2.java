/*
 * Binds the restaurant_item_2 layout, exposing seventeen child views as typed fields: an action
 * view, several texts, rating images, a placeholder image and two RecyclerViews. Both inflate
 * overloads end in bind, which walks the ids in a fixed order under the root, records the current
 * id before each lookup and stops at the first one missing. The binding holds only these view
 * references, and nothing is recomputed after bind.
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
 * Views of the restaurant_item_2 layout. Every field is non-null: bind throws when a view is missing.
 */
public final class RestaurantItemBinding2 implements ViewBinding {
  /**
   * The inflated root, which getRoot returns as this same object typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView category1Text;

  @NonNull
  public final TextView category2Text;

  @NonNull
  public final TextView distanceText;

  /**
   * This class sets neither an adapter nor a layout manager on either RecyclerView, so callers
   * must configure both.
   */
  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final RecyclerView keywordRecycler;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView noImageView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final ImageView ratingStar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView reviewQuoteMore;

  @NonNull
  public final TextView reviewQuoteText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so the only way to get an instance is through bind, which passes a found view for
   * every parameter.
   */
  private RestaurantItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View actionButton, @NonNull TextView category1Text, @NonNull TextView category2Text, @NonNull TextView distanceText, @NonNull RecyclerView imageRecycler, @NonNull RecyclerView keywordRecycler, @NonNull TextView nameText, @NonNull ImageView noImageView, @NonNull TextView rankText, @NonNull ImageView ratingIcon, @NonNull ImageView ratingStar, @NonNull TextView ratingText, @NonNull TextView reviewCountText, @NonNull TextView reviewQuoteMore, @NonNull TextView reviewQuoteText, @NonNull TextView scoreText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.category1Text = category1Text;
    this.category2Text = category2Text;
    this.distanceText = distanceText;
    this.imageRecycler = imageRecycler;
    this.keywordRecycler = keywordRecycler;
    this.nameText = nameText;
    this.noImageView = noImageView;
    this.rankText = rankText;
    this.ratingIcon = ratingIcon;
    this.ratingStar = ratingStar;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.reviewQuoteMore = reviewQuoteMore;
    this.reviewQuoteText = reviewQuoteText;
    this.scoreText = scoreText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached, because with attachToRoot true LayoutInflater would return the
    // parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.restaurant_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantItemBinding2 bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // id is updated before each of the seventeen lookups, and the labeled block is left with
      // break at the first null, skipping the return below.
      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.category1Text;
      TextView category1Text = ViewBindings.findChildViewById(rootView, id);
      if (category1Text == null) {
        break missingId;
      }

      id = R.id.category2Text;
      TextView category2Text = ViewBindings.findChildViewById(rootView, id);
      if (category2Text == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.imageRecycler;
      // The declared type must match the layout's view; a mismatch surfaces as ClassCastException
      // at this assignment rather than as the missing-view exception.
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.keywordRecycler;
      RecyclerView keywordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecycler == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noImageView;
      ImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingStar;
      ImageView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.reviewQuoteMore;
      TextView reviewQuoteMore = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuoteMore == null) {
        break missingId;
      }

      id = R.id.reviewQuoteText;
      TextView reviewQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuoteText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      // statusText is the last lookup, so reaching the return means all seventeen views resolved.
      if (statusText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // are TextView, so a swap would compile and bind the wrong views.
      return new RestaurantItemBinding2((ConstraintLayout) rootView, actionButton, category1Text, category2Text, distanceText, imageRecycler, keywordRecycler, nameText, noImageView, rankText, ratingIcon, ratingStar, ratingText, reviewCountText, reviewQuoteMore, reviewQuoteText, scoreText, statusText);
    }
    // Example: if actionButton through distanceText exist but imageRecycler does not, id is
    // R.id.imageRecycler when the block breaks, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
