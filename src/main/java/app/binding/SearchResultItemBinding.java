/*
 * Holds the root and the thirteen child views of the search_result_item layout, so callers reach
 * each view as a field instead of searching by ID. Both inflate overloads build the view tree from
 * the layout and pass its root to bind. bind looks each child up once, in a fixed order, and
 * either builds the binding or throws naming the first ID it could not find. bind also accepts a
 * tree inflated elsewhere, provided its root is a ConstraintLayout holding those IDs.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * Views of the search_result_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class SearchResultItemBinding implements ViewBinding {
  /**
   * The layout root itself; bind never searches for it by ID, only casts it, and getRoot hands
   * back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final View distanceDivider;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView keywordView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView scoreBadge;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Every parameter is positional and most are TextView, so this order must match the call at the
   * end of bind; swapping two still compiles and binds the wrong views.
   */
  private SearchResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView descriptionView, @NonNull View distanceDivider, @NonNull TextView distanceView, @NonNull TextView keywordView, @NonNull TextView nameView, @NonNull ImageView ratingIcon, @NonNull TextView ratingText, @NonNull TextView scoreBadge, @NonNull TextView scoreLabel, @NonNull View statusDivider, @NonNull TextView statusText, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionView = descriptionView;
    this.distanceDivider = distanceDivider;
    this.distanceView = distanceView;
    this.keywordView = keywordView;
    this.nameView = nameView;
    this.ratingIcon = ratingIcon;
    this.ratingText = ratingText;
    this.scoreBadge = scoreBadge;
    this.scoreLabel = scoreLabel;
    this.statusDivider = statusDivider;
    this.statusText = statusText;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from and
    // are ignored; use the overload below when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets LayoutInflater create LayoutParams of the parent's type, while false
    // keeps inflate returning the layout root; with true it would return parent, which bind cannot
    // use.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id holding the ID that failed.
    missingId: {
      id = R.id.container;
      // findChildViewById is generic, so this assignment casts its result; a view with this ID but
      // another class throws ClassCastException here instead of reaching the missing-ID message.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      // If container is found but descriptionView is not, id is R.id.descriptionView at this
      // break, so that name is reported even when later views are missing too, and container is
      // discarded.
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.distanceDivider;
      View distanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (distanceDivider == null) {
        break missingId;
      }

      id = R.id.distanceView;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.keywordView;
      TextView keywordView = ViewBindings.findChildViewById(rootView, id);
      if (keywordView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.scoreBadge;
      TextView scoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (scoreBadge == null) {
        break missingId;
      }

      id = R.id.scoreLabel;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.statusDivider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SearchResultItemBinding((ConstraintLayout) rootView, container, descriptionView, distanceDivider, distanceView, keywordView, nameView, ratingIcon, ratingText, scoreBadge, scoreLabel, statusDivider, statusText, thumbnail);
    }
    // getResourceName gives the full name in the form package:type/entry, so the message ends in
    // id/ followed by the failed entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
