/*
 * Inflates or wraps the photo_picker_item view tree and puts its two required children, the
 * thumbnail ImageView and the pick-count TextView, into fields. Both inflate overloads end in
 * bind, which checks imgThum before txtPickCount and throws for the first one missing. The root
 * must be a RelativeLayout, unlike the ConstraintLayout roots of the other bindings here.
 */
package com.zenrarix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the photo_picker_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class PhotoPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgThum;

  @NonNull
  public final TextView txtPickCount;

  private PhotoPickerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgThum, @NonNull TextView txtPickCount) {
    this.rootView = rootView;
    this.imgThum = imgThum;
    this.txtPickCount = txtPickCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params without attaching.
    // addView does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photo_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.imgThum;
      ImageView imgThum = ViewBindings.findChildViewById(rootView, id);
      if (imgThum == null) {
        break missingId;
      }

      id = R.id.txtPickCount;
      TextView txtPickCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPickCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass; any other root type
      // throws ClassCastException.
      return new PhotoPickerItemBinding((RelativeLayout) rootView, imgThum, txtPickCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
