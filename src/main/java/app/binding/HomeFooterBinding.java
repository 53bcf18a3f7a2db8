/*
 * Gives callers typed fields for the views of a footer layout, so they don't repeat lookups by id.
 * The inflate overloads build the tree from the layout resource and may add it to a parent. They
 * then hand it to bind, which resolves the children by id in a fixed order and stops at the first
 * one it cannot find. The binding holds references to the views and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class HomeFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and the nearFooterContainer field refers to this
   * same view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView homeFooterIcon;

  @NonNull
  public final LinearLayout footerArea;

  @NonNull
  public final LinearLayout footerSearch;

  @NonNull
  public final LinearLayout nearFooterContainer;

  @NonNull
  public final RelativeLayout nearFooterMap;

  @NonNull
  public final RelativeLayout nearFooterSearch;

  @NonNull
  public final TextView footerSearchText;

  /**
   * Private, so instances come from bind, which has null-checked every reference before passing it
   * in.
   */
  private HomeFooterBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivHomeFooter,
      @NonNull final LinearLayout llHomeFooterArea,
      @NonNull final LinearLayout llHomeFooterSearch,
      @NonNull final LinearLayout llHomeNearFooterContainer,
      @NonNull final RelativeLayout rlHomeNearFooterMap,
      @NonNull final RelativeLayout rlHomeNearFooterSearch,
      @NonNull final TextView tvHomeFooterSearch) {
    this.root = rootView;
    this.homeFooterIcon = ivHomeFooter;
    this.footerArea = llHomeFooterArea;
    this.footerSearch = llHomeFooterSearch;
    this.nearFooterContainer = llHomeNearFooterContainer;
    this.nearFooterMap = rlHomeNearFooterMap;
    this.nearFooterSearch = rlHomeNearFooterSearch;
    this.footerSearchText = tvHomeFooterSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static HomeFooterBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A labelled block lets a failed lookup jump straight to the error code below, with id still
    // set to the view that was not found. Reaching the return skips that code.
    missingId: {
      id = R.id.iv_home_footer;
      // findChildViewById returns null when no view under the root has the id. A view with that id
      // but another class fails the cast with ClassCastException instead.
      final ImageView homeFooterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeFooterIcon == null) {
        break missingId;
      }

      id = R.id.ll_home_footer_area;
      final LinearLayout footerArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerArea == null) {
        break missingId;
      }

      id = R.id.ll_home_footer_search;
      final LinearLayout footerSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerSearch == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be missing. The cast
      // requires the layout's top-level view to be a LinearLayout.
      final LinearLayout nearFooterContainer = (LinearLayout) rootView;

      id = R.id.rl_home_near_footer_map;
      final RelativeLayout nearFooterMap = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nearFooterMap == null) {
        break missingId;
      }

      id = R.id.rl_home_near_footer_search;
      final RelativeLayout nearFooterSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nearFooterSearch == null) {
        break missingId;
      }

      id = R.id.tv_home_footer_search;
      final TextView footerSearchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerSearchText == null) {
        break missingId;
      }

      return new HomeFooterBinding((LinearLayout) rootView, homeFooterIcon, footerArea, footerSearch,
          nearFooterContainer, nearFooterMap, nearFooterSearch, footerSearchText);
    }
    // getResourceName turns the int id into its full resource name. For example, a failure at the
    // search text reports the name of tv_home_footer_search rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout params from XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout resource of this binding.
    final View root = inflater.inflate(R.layout.home_footer, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so when a child is missing the exception is thrown with the
      // root already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
