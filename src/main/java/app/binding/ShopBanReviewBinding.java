/*
 * Binds a small layout to typed fields: a ConstraintLayout root holding a nested ConstraintLayout,
 * an icon, a text view and a plain View used as a margin. bind resolves the four children in order
 * and throws an exception naming the first id it cannot find. inflate creates the tree from its
 * layout resource, optionally adds it to a parent, and hands it to bind.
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

public final class ShopBanReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A nested layout found by id and distinct from the root, although both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout banReviewLayout;

  @NonNull
  public final ImageView banReviewIcon;

  @NonNull
  public final TextView banReviewText;

  /**
   * Typed as plain View, so bind takes it without a cast and accepts a widget of any class under
   * that id.
   */
  @NonNull
  public final View banReviewMargin;

  private ShopBanReviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clShopProfileBanReview,
      @NonNull final ImageView ivShopProfileBanReview,
      @NonNull final TextView tvShopProfileBanReview,
      @NonNull final View viewShopProfileBanReviewMargin) {
    this.root = rootView;
    this.banReviewLayout = clShopProfileBanReview;
    this.banReviewIcon = ivShopProfileBanReview;
    this.banReviewText = tvShopProfileBanReview;
    this.banReviewMargin = viewShopProfileBanReviewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShopBanReviewBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Four lookups run in order. The first that returns null ends the block, with id still naming
    // that view for the message below.
    missingId: {
      id = R.id.cl_shop_profile_ban_review;
      final ConstraintLayout banReviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (banReviewLayout == null) {
        break missingId;
      }

      id = R.id.iv_shop_profile_ban_review;
      final ImageView banReviewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banReviewIcon == null) {
        break missingId;
      }

      id = R.id.tv_shop_profile_ban_review;
      final TextView banReviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (banReviewText == null) {
        break missingId;
      }

      id = R.id.view_shop_profile_ban_review_margin;
      // Unlike the other three lookups there is no cast here, so this step fails by returning null
      // and never by ClassCastException.
      final View banReviewMargin = ViewBindings.findChildViewById(rootView, id);
      if (banReviewMargin == null) {
        break missingId;
      }

      // Casting the root is the one check of its type, and it happens after all four children were
      // found.
      return new ShopBanReviewBinding((ConstraintLayout) rootView, banReviewLayout, banReviewIcon,
          banReviewText, banReviewMargin);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShopBanReviewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Form without a parent. With attachToParent false, the addView branch in the other overload
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBanReviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout resource of this binding.
    final View root = inflater.inflate(R.layout.shop_ban_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
