/*
 * Gives typed access to the shop profile card layout: an image, three text views, and the
 * ConstraintLayout root, which also serves as the shopProfileDingco field. Callers reach bind
 * either directly with an inflated root or through an inflate overload, which inflates without
 * attaching, attaches by hand if asked, and then binds. bind looks up the four children in order
 * and throws a NullPointerException naming the first id it cannot find. Once built, the instance
 * holds the same final references for its whole life.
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

public final class ShopProfileDingcoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns it from the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout shopProfileDingco;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView shortcut;

  @NonNull
  public final TextView title;

  private ShopProfileDingcoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout shopProfileDingco, @NonNull final ImageView image,
      @NonNull final TextView author, @NonNull final TextView shortcut,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.shopProfileDingco = shopProfileDingco;
    this.image = image;
    this.author = author;
    this.shortcut = shortcut;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileDingcoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileDingcoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, the parent must be non-null, since
    // the root is then added to it by addView.
    final View root = inflater.inflate(R.layout.shop_profile_dingco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileDingcoBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken from the root itself with no lookup, so it can never be the missing view, and the
      // cast fails first if the root is not a ConstraintLayout.
      final ConstraintLayout shopProfileDingco = (ConstraintLayout) rootView;

      // Lookups run in field order. For example, if author were missing, the image is found, id
      // becomes R.id.author, and shortcut and title are never searched.
      final ImageView image = ViewBindings.findChildViewById(rootView, R.id.shop_profile_dingco_image);
      if (image == null) {
        id = R.id.shop_profile_dingco_image;
        break missingId;
      }

      // Unlike the other children, this one uses an id without the shop_profile_dingco prefix, so
      // it is the plain author id the layout must contain.
      final TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }

      final TextView shortcut = ViewBindings.findChildViewById(rootView, R.id.shop_profile_dingco_shortcut);
      if (shortcut == null) {
        id = R.id.shop_profile_dingco_shortcut;
        break missingId;
      }

      final TextView title = ViewBindings.findChildViewById(rootView, R.id.shop_profile_dingco_title);
      if (title == null) {
        id = R.id.shop_profile_dingco_title;
        break missingId;
      }

      // The root is passed twice, once as the root and once as shopProfileDingco, which makes
      // getRoot and that field return the same view.
      return new ShopProfileDingcoBinding((ConstraintLayout) rootView, shopProfileDingco, image, author,
          shortcut, title);
    }
    // Reached only through a break; it resolves the stored id to its resource name so the
    // exception identifies the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
