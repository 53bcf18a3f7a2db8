/*
 * Gives typed access to the two views of the total_search_more_curation layout. inflate builds the
 * layout and hands its root to bind, which looks up each child by id and either returns a binding
 * holding both or throws; getRoot returns the inflated root as a ConstraintLayout.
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

import com.zenrarix.android.R;

/**
 * Views of the total_search_more_curation layout. Every field is non-null: bind throws when a view is missing.
 */
public final class TotalSearchMoreCurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout seeMoreCurationLayout;

  @NonNull
  public final TextView seeMoreCurationView;

  private TotalSearchMoreCurationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout seeMoreCurationLayout, @NonNull TextView seeMoreCurationView) {
    this.rootView = rootView;
    this.seeMoreCurationLayout = seeMoreCurationLayout;
    this.seeMoreCurationView = seeMoreCurationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchMoreCurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchMoreCurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the parent is passed only so the root's layout params are
    // built for it, and attaching happens below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.total_search_more_curation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchMoreCurationBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.seeMoreCurationLayout;
      ConstraintLayout seeMoreCurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreCurationLayout == null) {
        break missingId;
      }

      id = R.id.seeMoreCurationView;
      TextView seeMoreCurationView = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreCurationView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TotalSearchMoreCurationBinding((ConstraintLayout) rootView, seeMoreCurationLayout, seeMoreCurationView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
