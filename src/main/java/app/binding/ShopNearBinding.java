/*
 * Binds the shop_near layout, whose ConstraintLayout root contains a divider image, a
 * LinearLayout, two RecyclerViews and two TextViews. Both inflate methods go through bind. bind
 * casts the root first, then resolves the six children in id order and throws a
 * NullPointerException carrying the resource name of the first absent one. nearRootLayout and
 * getRoot refer to the same root view, and the object holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ShopNearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView nearDividerIcon;

  @NonNull
  public final LinearLayout nearMoreLayout;

  @NonNull
  public final RecyclerView nearRestList;

  @NonNull
  public final RecyclerView nearTabList;

  @NonNull
  public final TextView reviewMoreText;

  @NonNull
  public final TextView nearTitleText;

  /**
   * Set to the root element itself, so it is the same object root holds and getRoot returns.
   */
  @NonNull
  public final ConstraintLayout nearRootLayout;

  /**
   * clNearRoot receives the root again from bind, which exposes it as the public nearRootLayout;
   * the argument order must match the call in bind.
   */
  private ShopNearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNearRoot,
      @NonNull ImageView ivShopprofileNearDivider,
      @NonNull LinearLayout llShopprofileNearMore,
      @NonNull RecyclerView rvShopprofileNearRest,
      @NonNull RecyclerView rvShopprofileNearTab,
      @NonNull TextView tvReviewMore, @NonNull TextView tvShopprofileNearTitle) {
    this.root = rootView;
    this.nearDividerIcon = ivShopprofileNearDivider;
    this.nearMoreLayout = llShopprofileNearMore;
    this.nearRestList = rvShopprofileNearRest;
    this.nearTabList = rvShopprofileNearTab;
    this.reviewMoreText = tvReviewMore;
    this.nearTitleText = tvShopprofileNearTitle;
    this.nearRootLayout = clNearRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only after inflation, so the result wraps the inflated layout.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ShopNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopNearBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out here with id still holding the missing view's id.
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException before any
      // missing child is reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // Lookup order decides which view is named when several are absent; the divider image is
      // checked first.
      id = R.id.iv_shopprofile_near_divider;
      ImageView ivShopprofileNearDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivShopprofileNearDivider == null) {
        break missingId;
      }

      id = R.id.ll_shopprofile_near_more;
      LinearLayout llShopprofileNearMore = ViewBindings.findChildViewById(rootView, id);
      if (llShopprofileNearMore == null) {
        break missingId;
      }

      id = R.id.rv_shopprofile_near_rest;
      RecyclerView rvShopprofileNearRest = ViewBindings.findChildViewById(rootView, id);
      if (rvShopprofileNearRest == null) {
        break missingId;
      }

      id = R.id.rv_shopprofile_near_tab;
      RecyclerView rvShopprofileNearTab = ViewBindings.findChildViewById(rootView, id);
      if (rvShopprofileNearTab == null) {
        break missingId;
      }

      id = R.id.tv_review_more;
      TextView tvReviewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewMore == null) {
        break missingId;
      }

      id = R.id.tv_shopprofile_near_title;
      TextView tvShopprofileNearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopprofileNearTitle == null) {
        break missingId;
      }

      // rootView2 fills both the root slot and clNearRoot, so both reference the same
      // ConstraintLayout.
      return new ShopNearBinding(rootView2, rootView2, ivShopprofileNearDivider, llShopprofileNearMore,
          rvShopprofileNearRest, rvShopprofileNearTab, tvReviewMore, tvShopprofileNearTitle);
    }
    // Builds the message from the full resource name, for example one ending in :id/tv_review_more
    // if that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
