/*
 * Binds the user_profile_4 layout, a ConstraintLayout root with two divider views and check-in and
 * review sections. Each section has a layout, an icon and two TextViews. bind resolves those ten
 * children by id in alphabetical order and throws a NullPointerException naming the first absent
 * one; both inflate methods end there. menuLayout is the root itself, so it and getRoot return the
 * same object, and the binding keeps no other state.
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

public final class UserProfileCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView checkInCountText;

  @NonNull
  public final ConstraintLayout checkInListLayout;

  @NonNull
  public final ImageView checkInListIcon;

  @NonNull
  public final TextView checkInListText;

  /**
   * Holds the root element, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final View menuDivider1;

  @NonNull
  public final View menuDivider2;

  @NonNull
  public final ConstraintLayout reviewListLayout;

  @NonNull
  public final ImageView reviewListIcon;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView reviewListText;

  /**
   * clUserProfileMenu receives the root from bind and sits between the check-in and review layouts
   * to keep alphabetical id order. All three are ConstraintLayout, so swapping these arguments
   * would still compile but wire the wrong views.
   */
  private UserProfileCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserProfileCheckInList,
      @NonNull ConstraintLayout clUserProfileMenu,
      @NonNull ConstraintLayout clUserProfileReviewList,
      @NonNull ImageView ivUserProfileCheckInList,
      @NonNull ImageView ivUserProfileReviewList, @NonNull TextView tvUserProfileCheckInCnt,
      @NonNull TextView tvUserProfileCheckInList, @NonNull TextView tvUserProfileReviewCnt,
      @NonNull TextView tvUserProfileReviewList, @NonNull View viewUserProfileMenuDivider1,
      @NonNull View viewUserProfileMenuDivider2) {
    this.root = rootView;
    this.checkInListLayout = clUserProfileCheckInList;
    this.menuLayout = clUserProfileMenu;
    this.reviewListLayout = clUserProfileReviewList;
    this.menuDivider1 = viewUserProfileMenuDivider1;
    this.menuDivider2 = viewUserProfileMenuDivider2;
    this.checkInCountText = tvUserProfileCheckInCnt;
    this.checkInListIcon = ivUserProfileCheckInList;
    this.checkInListText = tvUserProfileCheckInList;
    this.reviewCountText = tvUserProfileReviewCnt;
    this.reviewListIcon = ivUserProfileReviewList;
    this.reviewListText = tvUserProfileReviewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView, so the binding wraps the inflated layout.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static UserProfileCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileCountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out of this block with id set to the missing view's id.
    missingId: {
      // The check-in layout is looked up before the root is cast, so its absence is reported even
      // for a root of another type.
      id = R.id.cl_user_profile_check_in_list;
      ConstraintLayout clUserProfileCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (clUserProfileCheckInList == null) {
        break missingId;
      }

      // Past this cast, a root that is not a ConstraintLayout throws ClassCastException before the
      // remaining children are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.cl_user_profile_review_list;
      ConstraintLayout clUserProfileReviewList = ViewBindings.findChildViewById(rootView, id);
      if (clUserProfileReviewList == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_check_in_list;
      ImageView ivUserProfileCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileCheckInList == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_review_list;
      ImageView ivUserProfileReviewList = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileReviewList == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_check_in_cnt;
      TextView tvUserProfileCheckInCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileCheckInCnt == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_check_in_list;
      TextView tvUserProfileCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileCheckInList == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_review_cnt;
      TextView tvUserProfileReviewCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileReviewCnt == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_review_list;
      TextView tvUserProfileReviewList = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileReviewList == null) {
        break missingId;
      }

      id = R.id.view_user_profile_menu_divider_1;
      View viewUserProfileMenuDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewUserProfileMenuDivider1 == null) {
        break missingId;
      }

      id = R.id.view_user_profile_menu_divider_2;
      View viewUserProfileMenuDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewUserProfileMenuDivider2 == null) {
        break missingId;
      }

      // rootView2 fills both the root slot and the third slot, which becomes menuLayout; argument
      // positions must match the constructor's parameter order.
      return new UserProfileCountBinding(rootView2, clUserProfileCheckInList, rootView2,
          clUserProfileReviewList, ivUserProfileCheckInList, ivUserProfileReviewList,
          tvUserProfileCheckInCnt, tvUserProfileCheckInList, tvUserProfileReviewCnt,
          tvUserProfileReviewList, viewUserProfileMenuDivider1, viewUserProfileMenuDivider2);
    }
    // Builds the message from the full resource name, for example one ending in
    // :id/view_user_profile_menu_divider_2 when the second divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
