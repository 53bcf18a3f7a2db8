/*
 * Inflates the shop profile image section layout and binds its views to final fields. inflate
 * leads to bind, which resolves each child view by id and builds the instance through the private
 * constructor. If any required child is missing, bind throws and names it. The root view also
 * serves as the clShopprofile container, so that field and getRoot return the same object.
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
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;

/**
 * Only bind creates instances. Each instance holds references into one inflated tree and keeps no
 * other state.
 */
public final class ShopProfileImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShopprofile;

  @NonNull
  public final ConstraintLayout clShopprofileImageMore;

  /**
   * Typed as the project's custom view class. The view found under this id must be of that class,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ReviewImageClassificationLayout cvShopprofileImageTitle;

  @NonNull
  public final ImageView ivShopprofileImageMore;

  @NonNull
  public final ImageView ivShopprofileImageTitle;

  @NonNull
  public final RecyclerView rvShopprofileImage;

  @NonNull
  public final TextView tvShopprofileImageMore;

  @NonNull
  public final TextView tvShopprofileImageTitle;

  /**
   * Assigns only. Callers of this constructor must already have verified that every view is
   * non-null, which bind does.
   */
  private ShopProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShopprofile,
      @NonNull ConstraintLayout clShopprofileImageMore,
      @NonNull ReviewImageClassificationLayout cvShopprofileImageTitle,
      @NonNull ImageView ivShopprofileImageMore, @NonNull ImageView ivShopprofileImageTitle,
      @NonNull RecyclerView rvShopprofileImage, @NonNull TextView tvShopprofileImageMore,
      @NonNull TextView tvShopprofileImageTitle) {
    this.rootView = rootView;
    this.clShopprofile = clShopprofile;
    this.clShopprofileImageMore = clShopprofileImageMore;
    this.cvShopprofileImageTitle = cvShopprofileImageTitle;
    this.ivShopprofileImageMore = ivShopprofileImageMore;
    this.ivShopprofileImageTitle = ivShopprofileImageTitle;
    this.rvShopprofileImage = rvShopprofileImage;
    this.tvShopprofileImageMore = tvShopprofileImageMore;
    this.tvShopprofileImageTitle = tvShopprofileImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout parameters. With false, the call returns
    // the inflated root itself, and bind needs that root.
    View root = inflater.inflate(R.layout.view_shopprofile_image, parent, false);
    // Attaching with a null parent fails here, because addView is called on the parent
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps to the throw below. id then holds the id of the first missing
    // view, in the order of the lookups.
    missingId: {
      // The root view itself is the clShopprofile container.
      ConstraintLayout clShopprofile = (ConstraintLayout) rootView;

      id = R.id.clShopprofileImageMore;
      // findChildViewById looks only below the root, which is why clShopprofile comes from a cast
      // instead of a lookup.
      ConstraintLayout clShopprofileImageMore = ViewBindings.findChildViewById(rootView, id);
      if (clShopprofileImageMore == null) {
        break missingId;
      }

      id = R.id.cvShopprofileImageTitle;
      ReviewImageClassificationLayout cvShopprofileImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvShopprofileImageTitle == null) {
        break missingId;
      }

      id = R.id.ivShopprofileImageMore;
      ImageView ivShopprofileImageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShopprofileImageMore == null) {
        break missingId;
      }

      id = R.id.ivShopprofileImageTitle;
      ImageView ivShopprofileImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivShopprofileImageTitle == null) {
        break missingId;
      }

      id = R.id.rvShopprofileImage;
      RecyclerView rvShopprofileImage = ViewBindings.findChildViewById(rootView, id);
      if (rvShopprofileImage == null) {
        break missingId;
      }

      id = R.id.tvShopprofileImageMore;
      TextView tvShopprofileImageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShopprofileImageMore == null) {
        break missingId;
      }

      id = R.id.tvShopprofileImageTitle;
      TextView tvShopprofileImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopprofileImageTitle == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and clShopprofile fields refer to the same
      // view.
      return new ShopProfileImageBinding((ConstraintLayout) rootView, clShopprofile,
          clShopprofileImageMore, cvShopprofileImageTitle, ivShopprofileImageMore,
          ivShopprofileImageTitle, rvShopprofileImage, tvShopprofileImageMore,
          tvShopprofileImageTitle);
    }
    // Converts the recorded numeric id into its resource name, so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
