/*
 * Inflates or wraps the item_totalsearchkt_full_curation view tree and puts five required children
 * into public final fields: three TextViews, a RecyclerView and a nested ConstraintLayout. Both
 * inflate overloads lead into bind, which checks the children in a fixed order and stops at the
 * first one missing. A binding is only built when every child is present, so callers can use its
 * fields without null checks.
 */
package com.zenrarix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the item_totalsearchkt_full_curation layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ItemTotalsearchktFullCurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RecyclerView curationRecyclerView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final ConstraintLayout seeCurationDetailLayout;

  @NonNull
  public final TextView titleView;

  private ItemTotalsearchktFullCurationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countView, @NonNull RecyclerView curationRecyclerView, @NonNull TextView locationView, @NonNull ConstraintLayout seeCurationDetailLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.curationRecyclerView = curationRecyclerView;
    this.locationView = locationView;
    this.seeCurationDetailLayout = seeCurationDetailLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalsearchktFullCurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalsearchktFullCurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root for that container without
    // adding it. addView then attaches it, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_totalsearchkt_full_curation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalsearchktFullCurationBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. If
      // countView and titleView are both absent, countView's name is reported because it is
      // checked first.
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.curationRecyclerView;
      RecyclerView curationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (curationRecyclerView == null) {
        break missingId;
      }

      id = R.id.locationView;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.seeCurationDetailLayout;
      ConstraintLayout seeCurationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeCurationDetailLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemTotalsearchktFullCurationBinding((ConstraintLayout) rootView, countView, curationRecyclerView, locationView, seeCurationDetailLayout, titleView);
    }
    // This is reached only through a break, with id naming the missing view; getResourceName turns
    // that int into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
