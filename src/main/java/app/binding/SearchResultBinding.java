/*
 * Binds the search_result layout, exposing twenty-two child views as typed fields: texts, layouts
 * grouping some of them, two dividers, a score icon and two RecyclerViews. Both inflate overloads
 * funnel into bind, which looks up each id under the root in a fixed order, records it in id
 * before the lookup, and leaves the labeled block at the first null. Only when all twenty-two are
 * found is the private constructor called, and it is the only way to obtain an instance.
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
 * Views of the search_result layout. Every field is non-null: bind throws when a view is missing.
 */
public final class SearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addressLayout and addressText are found independently, and nothing here checks that one sits
   * inside the other.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressText;

  /**
   * Plain View, as is scoreDivider, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout distanceImageLayout;

  @NonNull
  public final TextView distanceImageText;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView firstCategoryText;

  /**
   * Neither RecyclerView is given an adapter or layout manager in this class, and a RecyclerView
   * lays out no items until both are set.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * itemContainer is found below the root, so it is a different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RecyclerView keywordRecyclerView;

  @NonNull
  public final TextView openStatusText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView reviewMoreText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final View scoreDivider;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView secondCategoryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userScoreCountText;

  @NonNull
  public final ImageView userScoreIcon;

  @NonNull
  public final TextView userScoreText;

  /**
   * Private, and bind, its only caller, passes the views in the same order as the fields are
   * declared.
   */
  private SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addressLayout, @NonNull TextView addressText, @NonNull View bottomDivider, @NonNull ConstraintLayout distanceImageLayout, @NonNull TextView distanceImageText, @NonNull ConstraintLayout distanceLayout, @NonNull TextView distanceText, @NonNull TextView firstCategoryText, @NonNull RecyclerView imageRecyclerView, @NonNull ConstraintLayout itemContainer, @NonNull RecyclerView keywordRecyclerView, @NonNull TextView openStatusText, @NonNull TextView rankText, @NonNull TextView reviewMoreText, @NonNull TextView reviewText, @NonNull View scoreDivider, @NonNull TextView scoreText, @NonNull TextView secondCategoryText, @NonNull TextView titleText, @NonNull TextView userScoreCountText, @NonNull ImageView userScoreIcon, @NonNull TextView userScoreText) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.bottomDivider = bottomDivider;
    this.distanceImageLayout = distanceImageLayout;
    this.distanceImageText = distanceImageText;
    this.distanceLayout = distanceLayout;
    this.distanceText = distanceText;
    this.firstCategoryText = firstCategoryText;
    this.imageRecyclerView = imageRecyclerView;
    this.itemContainer = itemContainer;
    this.keywordRecyclerView = keywordRecyclerView;
    this.openStatusText = openStatusText;
    this.rankText = rankText;
    this.reviewMoreText = reviewMoreText;
    this.reviewText = reviewText;
    this.scoreDivider = scoreDivider;
    this.scoreText = scoreText;
    this.secondCategoryText = secondCategoryText;
    this.titleText = titleText;
    this.userScoreCountText = userScoreCountText;
    this.userScoreIcon = userScoreIcon;
    this.userScoreText = userScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_* attributes yield no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false on every path. Were it true, LayoutInflater would return the parent,
    // and the ConstraintLayout cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      // This addView needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of field name, and when several are missing only the
      // earliest in this sequence is reported.
      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.distanceImageLayout;
      ConstraintLayout distanceImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceImageLayout == null) {
        break missingId;
      }

      id = R.id.distanceImageText;
      TextView distanceImageText = ViewBindings.findChildViewById(rootView, id);
      if (distanceImageText == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.firstCategoryText;
      TextView firstCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (firstCategoryText == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      // A view whose class does not match the declared type fails at this assignment with
      // ClassCastException, not with the missing-view exception.
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      // findChildViewById searches only below the root, so the root cannot satisfy this lookup
      // even if it carried the same id.
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.keywordRecyclerView;
      RecyclerView keywordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecyclerView == null) {
        break missingId;
      }

      id = R.id.openStatusText;
      TextView openStatusText = ViewBindings.findChildViewById(rootView, id);
      if (openStatusText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.reviewMoreText;
      TextView reviewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (reviewMoreText == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.scoreDivider;
      View scoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.secondCategoryText;
      TextView secondCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userScoreCountText;
      TextView userScoreCountText = ViewBindings.findChildViewById(rootView, id);
      if (userScoreCountText == null) {
        break missingId;
      }

      id = R.id.userScoreIcon;
      ImageView userScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (userScoreIcon == null) {
        break missingId;
      }

      id = R.id.userScoreText;
      TextView userScoreText = ViewBindings.findChildViewById(rootView, id);
      if (userScoreText == null) {
        break missingId;
      }

      // Twenty-three arguments are passed: the root first, then the views in field order. Several
      // adjacent parameters share a type, so a swap would compile unnoticed.
      return new SearchResultBinding((ConstraintLayout) rootView, addressLayout, addressText, bottomDivider, distanceImageLayout, distanceImageText, distanceLayout, distanceText, firstCategoryText, imageRecyclerView, itemContainer, keywordRecyclerView, openStatusText, rankText, reviewMoreText, reviewText, scoreDivider, scoreText, secondCategoryText, titleText, userScoreCountText, userScoreIcon, userScoreText);
    }
    // Example: with addressLayout through titleText present and userScoreCountText absent,
    // nineteen lookups pass, id is left at R.id.userScoreCountText, and the last two ids are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/entry string from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
