/*
 * Binds the shop_profile_related layout: a ConstraintLayout root, a divider image, a container for
 * the more link, two RecyclerViews and three text views. bind checks seven child ids in order and
 * builds the binding only when all resolve; otherwise it throws a NullPointerException with the
 * first missing id's name. contentLayout is taken from the root rather than from a child lookup,
 * so contentLayout and getRoot() return the same object.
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

public final class ShopProfileRelatedBinding implements ViewBinding {
  /**
   * The same object as root, not a separate child, so any change made through it applies to the
   * root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView relatedDivider;

  @NonNull
  public final LinearLayout relatedMoreLayout;

  @NonNull
  public final RecyclerView relatedRestList;

  @NonNull
  public final RecyclerView relatedTabList;

  @NonNull
  public final TextView reviewMoreText;

  @NonNull
  public final TextView relatedSubtitleText;

  @NonNull
  public final TextView relatedTitleText;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Receives rootView in two arguments, as the root and as contentLayout, so both fields point to
   * one view.
   */
  private ShopProfileRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivShopprofileRelatedDivider,
      @NonNull LinearLayout llShopprofileRelatedMore, @NonNull RecyclerView rvShopprofileRelatedRest,
      @NonNull RecyclerView rvShopprofileRelatedTab, @NonNull TextView tvReviewMore,
      @NonNull TextView tvShopprofileRelatedSubtitle, @NonNull TextView tvShopprofileRelatedTitle) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.relatedDivider = ivShopprofileRelatedDivider;
    this.relatedMoreLayout = llShopprofileRelatedMore;
    this.relatedRestList = rvShopprofileRelatedRest;
    this.relatedTabList = rvShopprofileRelatedTab;
    this.reviewMoreText = tvReviewMore;
    this.relatedSubtitleText = tvShopprofileRelatedSubtitle;
    this.relatedTitleText = tvShopprofileRelatedTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopProfileRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the parent provides layout params only, and bind receives the inflated
    // root, which it needs because contentLayout is the root itself.
    View root = inflater.inflate(R.layout.shop_profile_related, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileRelatedBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    // The root cast comes before any lookup, so a root of another class throws ClassCastException
    // before any id is checked, and no missing-id message is produced for it.
    missingId: {
      // The content layout is the root view itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // If relatedDivider is found but llShopprofileRelatedMore is not, the nested checks stop and
      // the error path runs with id equal to R.id.llShopprofileRelatedMore.
      id = R.id.ivShopprofileRelatedDivider;
      ImageView relatedDivider = ViewBindings.findChildViewById(rootView, id);
      if (relatedDivider != null) {
        id = R.id.llShopprofileRelatedMore;
        LinearLayout relatedMoreLayout = ViewBindings.findChildViewById(rootView, id);
        if (relatedMoreLayout != null) {
          id = R.id.rvShopprofileRelatedRest;
          // Like every lookup here, this assigns the result to its declared type, so a
          // non-RecyclerView under this id throws ClassCastException instead of yielding null.
          RecyclerView relatedRestList = ViewBindings.findChildViewById(rootView, id);
          if (relatedRestList != null) {
            id = R.id.rvShopprofileRelatedTab;
            RecyclerView relatedTabList = ViewBindings.findChildViewById(rootView, id);
            if (relatedTabList != null) {
              id = R.id.tvReviewMore;
              TextView reviewMoreText = ViewBindings.findChildViewById(rootView, id);
              if (reviewMoreText != null) {
                id = R.id.tvShopprofileRelatedSubtitle;
                TextView relatedSubtitleText = ViewBindings.findChildViewById(rootView, id);
                if (relatedSubtitleText != null) {
                  id = R.id.tvShopprofileRelatedTitle;
                  TextView relatedTitleText = ViewBindings.findChildViewById(rootView, id);
                  if (relatedTitleText != null) {
                    // This second cast of the root repeats the one at the top of the block and
                    // cannot fail once that one has succeeded.
                    return new ShopProfileRelatedBinding((ConstraintLayout) rootView, contentLayout,
                        relatedDivider, relatedMoreLayout, relatedRestList, relatedTabList,
                        reviewMoreText, relatedSubtitleText, relatedTitleText);
                  }
                }
              }
            }
          }
        }
      }
    }
    // The label and this local share the name missingId without conflict, because Java keeps
    // statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
