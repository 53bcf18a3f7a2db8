/*
 * Binds the image_text_item layout's root to typed fields for one image view and one text view, so
 * callers reach them without their own lookups. Callers either hand an existing view to bind or
 * call inflate, which builds the layout and then passes it to bind; either way bind checks each
 * required child and fails fast, naming the missing view.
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
import com.zenrarix.android.R;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final TextView textView78;

  private ImageTextItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView54, @NonNull final TextView textView78) {
    this.rootView = rootView;
    this.imageView54 = imageView54;
    this.textView78 = textView78;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull final View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // A missing view breaks out of this block to the throw below, with id still set to that
    // lookup; e.g. if imageView54 is found but textView78 is not, the message names textView78.
    missingId: {
      id = R.id.imageView54;
      final ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }
      id = R.id.textView78;
      final TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ImageTextItemBinding((ConstraintLayout) rootView, imageView54, textView78);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false lets a given parent supply layout params during inflation while leaving
    // attachment to the check below.
    final View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
