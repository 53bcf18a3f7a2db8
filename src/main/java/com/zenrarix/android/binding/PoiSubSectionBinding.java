/*
 * Inflates or wraps the poi_sub_section view tree and puts six required children into public final
 * fields: two nested ConstraintLayouts, a ShapeableImageView thumbnail and three TextViews. Both
 * inflate overloads end in bind, which looks the children up one by one and stops at the first
 * missing one, so a built binding holds no null view. Only bind calls the private constructor.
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
 * Views of the poi_sub_section layout. Every field is non-null: bind throws when a view is missing.
 */
public final class PoiSubSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout poiSubSectionRestLayout;

  @NonNull
  public final TextView restAddrView;

  @NonNull
  public final TextView restNameView;

  @NonNull
  public final ConstraintLayout seeMorePoiSubSectionLayout;

  @NonNull
  public final ShapeableImageView thumbnailImageView;

  @NonNull
  public final TextView titleView;

  private PoiSubSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout poiSubSectionRestLayout, @NonNull TextView restAddrView, @NonNull TextView restNameView, @NonNull ConstraintLayout seeMorePoiSubSectionLayout, @NonNull ShapeableImageView thumbnailImageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.poiSubSectionRestLayout = poiSubSectionRestLayout;
    this.restAddrView = restAddrView;
    this.restNameView = restNameView;
    this.seeMorePoiSubSectionLayout = seeMorePoiSubSectionLayout;
    this.thumbnailImageView = thumbnailImageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: there is nothing to attach to, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSubSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from that container.
    // addView then attaches the root, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.poi_sub_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSubSectionBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the view that was not
      // found. The lookups run in a fixed order, with poiSubSectionRestLayout first and titleView
      // last.
      id = R.id.poiSubSectionRestLayout;
      ConstraintLayout poiSubSectionRestLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiSubSectionRestLayout == null) {
        break missingId;
      }

      id = R.id.restAddrView;
      TextView restAddrView = ViewBindings.findChildViewById(rootView, id);
      if (restAddrView == null) {
        break missingId;
      }

      id = R.id.restNameView;
      TextView restNameView = ViewBindings.findChildViewById(rootView, id);
      if (restNameView == null) {
        break missingId;
      }

      id = R.id.seeMorePoiSubSectionLayout;
      ConstraintLayout seeMorePoiSubSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMorePoiSubSectionLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ShapeableImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only once all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PoiSubSectionBinding((ConstraintLayout) rootView, poiSubSectionRestLayout, restAddrView, restNameView, seeMorePoiSubSectionLayout, thumbnailImageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here, rather than returning null, means inflate and bind never
    // hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
