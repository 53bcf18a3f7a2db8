/*
 * Binds the shop_profile layout to typed fields: a LinearLayout root, a title ConstraintLayout
 * with two guidelines, a back image, a RecyclerView list and a title text. Inflation flows into
 * bind, which looks up six children by ID in a fixed order and builds the binding only when all
 * are found. The profileLayout field is not looked up but taken from the root, so it and getRoot()
 * refer to one view. A missing child stops binding with a NullPointerException naming its ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ShopProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Guideline titleLeftGuideline;

  @NonNull
  public final Guideline titleRightGuideline;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final TextView titleText;

  private ShopProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clShopProfileTitle, @NonNull Guideline glShopProfileTitleLeft,
      @NonNull Guideline glShopProfileTitleRight, @NonNull ImageView ivShopProfileBack,
      @NonNull LinearLayout llProfileRoot, @NonNull RecyclerView rvShopProfileList,
      @NonNull TextView tvShopProfileTitle) {
    this.root = rootView;
    this.titleLayout = clShopProfileTitle;
    this.titleLeftGuideline = glShopProfileTitleLeft;
    this.titleRightGuideline = glShopProfileTitleRight;
    this.backImage = ivShopProfileBack;
    this.profileLayout = llProfileRoot;
    this.profileList = rvShopProfileList;
    this.titleText = tvShopProfileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params; the root is added to it below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report the last looked-up ID.
    int id;
    // Order is title layout, left guideline, right guideline, back image, list, title text; with
    // both guidelines missing, the break at the left one reports gl_shop_profile_title_left.
    missingId: {
      id = R.id.cl_shop_profile_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.gl_shop_profile_title_left;
      Guideline titleLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftGuideline == null) {
        break missingId;
      }

      id = R.id.gl_shop_profile_title_right;
      Guideline titleRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleRightGuideline == null) {
        break missingId;
      }

      id = R.id.iv_shop_profile_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The root view itself serves as the profile layout.
      LinearLayout llProfileRoot = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when later views exist.
      id = R.id.rv_shop_profile_list;
      RecyclerView rvShopProfileList = ViewBindings.findChildViewById(rootView, id);
      if (rvShopProfileList == null) {
        break missingId;
      }

      id = R.id.tv_shop_profile_title;
      TextView tvShopProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopProfileTitle == null) {
        break missingId;
      }

      // rootView is passed both as root and as llProfileRoot, so profileLayout and getRoot()
      // return the same object.
      return new ShopProfileBinding((LinearLayout) rootView, titleLayout, titleLeftGuideline,
          titleRightGuideline, backImage, llProfileRoot, rvShopProfileList, tvShopProfileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
