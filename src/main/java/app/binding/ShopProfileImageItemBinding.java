/*
 * Binds the shop_profile_image_item layout, whose root is a ConstraintLayout and whose one
 * looked-up child is a ShapeableImageView. inflate builds the tree and passes it to bind, which
 * finds the image by R.id.photo or throws naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * Views of the shop_profile_image_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ShopProfileImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView photo;

  private ShopProfileImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its LayoutParams but attached only by the addView below, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.shop_profile_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileImageItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.photo;
      // A view with ID photo that is not a ShapeableImageView throws ClassCastException on this
      // assignment, not the missing-ID exception.
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; getRoot returns this same object.
      return new ShopProfileImageItemBinding((ConstraintLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
