/*
 * Inflates or wraps the map_restaurant_item view tree and puts eight required children into public
 * final fields: a nested ConstraintLayout, a ShapeableImageView thumbnail and six TextViews. Both
 * inflate overloads end in bind, which looks the children up in constructor-parameter order and
 * stops at the first missing one. A built binding therefore never holds a null view. getRoot
 * returns the root the binding was made from, cast to ConstraintLayout.
 */
package com.zenrarix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * Views of the map_restaurant_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class MapRestaurantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMapRestaurantItem;

  @NonNull
  public final ShapeableImageView ivMapRestaurantItemThumbnail;

  @NonNull
  public final TextView tvMapRestaurantItemCategory;

  @NonNull
  public final TextView tvMapRestaurantItemDistance;

  @NonNull
  public final TextView tvMapRestaurantItemKeyword;

  @NonNull
  public final TextView tvMapRestaurantItemRestName;

  @NonNull
  public final TextView tvMapRestaurantItemScore;

  @NonNull
  public final TextView tvMapRestaurantItemUserScore;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private MapRestaurantItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMapRestaurantItem, @NonNull ShapeableImageView ivMapRestaurantItemThumbnail, @NonNull TextView tvMapRestaurantItemCategory, @NonNull TextView tvMapRestaurantItemDistance, @NonNull TextView tvMapRestaurantItemKeyword, @NonNull TextView tvMapRestaurantItemRestName, @NonNull TextView tvMapRestaurantItemScore, @NonNull TextView tvMapRestaurantItemUserScore) {
    this.rootView = rootView;
    this.clMapRestaurantItem = clMapRestaurantItem;
    this.ivMapRestaurantItemThumbnail = ivMapRestaurantItemThumbnail;
    this.tvMapRestaurantItemCategory = tvMapRestaurantItemCategory;
    this.tvMapRestaurantItemDistance = tvMapRestaurantItemDistance;
    this.tvMapRestaurantItemKeyword = tvMapRestaurantItemKeyword;
    this.tvMapRestaurantItemRestName = tvMapRestaurantItemRestName;
    this.tvMapRestaurantItemScore = tvMapRestaurantItemScore;
    this.tvMapRestaurantItemUserScore = tvMapRestaurantItemUserScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: there is nothing to attach to, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for that container
    // without adding the view. addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_restaurant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapRestaurantItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.clMapRestaurantItem;
      ConstraintLayout clMapRestaurantItem = ViewBindings.findChildViewById(rootView, id);
      if (clMapRestaurantItem == null) {
        break missingId;
      }

      id = R.id.ivMapRestaurantItemThumbnail;
      ShapeableImageView ivMapRestaurantItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMapRestaurantItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tvMapRestaurantItemCategory;
      TextView tvMapRestaurantItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRestaurantItemCategory == null) {
        break missingId;
      }

      // This lookup uses the underscore-style id tv_mapRestaurantItem_distance, unlike the
      // camel-case ids around it, so renaming that view in the layout means changing this line.
      id = R.id.tv_mapRestaurantItem_distance;
      TextView tvMapRestaurantItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRestaurantItemDistance == null) {
        break missingId;
      }

      id = R.id.tvMapRestaurantItemKeyword;
      TextView tvMapRestaurantItemKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRestaurantItemKeyword == null) {
        break missingId;
      }

      id = R.id.tvMapRestaurantItemRestName;
      TextView tvMapRestaurantItemRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRestaurantItemRestName == null) {
        break missingId;
      }

      id = R.id.tvMapRestaurantItemScore;
      TextView tvMapRestaurantItemScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRestaurantItemScore == null) {
        break missingId;
      }

      id = R.id.tvMapRestaurantItemUserScore;
      TextView tvMapRestaurantItemUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRestaurantItemUserScore == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass; a root of any other type throws
      // ClassCastException here instead of producing a binding.
      return new MapRestaurantItemBinding((ConstraintLayout) rootView, clMapRestaurantItem, ivMapRestaurantItemThumbnail, tvMapRestaurantItemCategory, tvMapRestaurantItemDistance, tvMapRestaurantItemKeyword, tvMapRestaurantItemRestName, tvMapRestaurantItemScore, tvMapRestaurantItemUserScore);
    }
    // If, say, only the score view is absent, the lookups stop at tvMapRestaurantItemScore and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
