/*
 * Wraps a layout with a ConstraintLayout root and one required image view. bind must find that
 * image or it throws, so a returned binding always holds both views.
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

public final class ShopProfileImageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this holder checks. Any other views in the layout are not reachable through it.
   */
  @NonNull
  public final ShapeableImageView ivShopprofileImagePhoto1;

  private ShopProfileImageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivShopprofileImagePhoto1) {
    this.rootView = rootView;
    this.ivShopprofileImagePhoto1 = ivShopprofileImagePhoto1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopprofile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileImageBinding2 bind(@NonNull View rootView) {
    // Holds the id of the single lookup, so that the failure path below can name it.
    int id;
    // Only a null result from the one lookup leaves this block early. Otherwise it returns.
    missingId: {
      id = R.id.iv_shopprofile_image_photo_1;
      ShapeableImageView ivShopprofileImagePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShopprofileImagePhoto1 == null) {
        break missingId;
      }

      // The root cast happens here, after the image is found. A root of another class throws
      // ClassCastException at this point.
      return new ShopProfileImageBinding2((ConstraintLayout) rootView, ivShopprofileImagePhoto1);
    }
    // Turns the missing image's numeric id into its resource name, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
