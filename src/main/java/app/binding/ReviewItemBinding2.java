/*
 * Binds a card with a user picture, name, badge, intro, a follow button and three icon-and-count
 * rows to typed fields. It also binds two ConstraintLayout guidelines. bind looks up twenty
 * children in a fixed order and uses the root itself for the userInfoRoot field. It throws an
 * exception naming the first id it cannot find. The inflate overloads produce the tree from a
 * layout resource, optionally add it to a parent, and feed it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class ReviewItemBinding2 implements ViewBinding {
  /**
   * Root of the tree. userInfoRoot refers to this same object, so changes made through either
   * field affect one view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button followButton;

  @NonNull
  public final ConstraintLayout countArea;

  /**
   * Not looked up by id. bind fills it with the root view, so its constructor argument is the same
   * reference as rootView.
   */
  @NonNull
  public final ConstraintLayout userInfoRoot;

  @NonNull
  public final CardView userPicCard;

  /**
   * Bound from the id guideline17. Guidelines are invisible layout helpers, yet bind treats them
   * as required, so a layout without this id makes bind throw.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * Bound from the id guideline18 and required in the same way as guidelineStart.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The icon fields pair with the text fields by their ids: favoritesIcon with favoritesCountText,
   * followerIcon with followerCountText, and reviewIcon with reviewCountText.
   */
  @NonNull
  public final ImageView favoritesIcon;

  @NonNull
  public final ImageView followerIcon;

  @NonNull
  public final ImageView reviewIcon;

  @NonNull
  public final ImageView userPic;

  @NonNull
  public final LinearLayout favoriteCountRow;

  @NonNull
  public final LinearLayout followArea;

  @NonNull
  public final LinearLayout followerCountRow;

  @NonNull
  public final LinearLayout reviewCountRow;

  @NonNull
  public final LinearLayout userInfoBottomLine;

  @NonNull
  public final TextView favoritesCountText;

  @NonNull
  public final TextView followerCountText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView userBadge;

  @NonNull
  public final TextView userIntro;

  @NonNull
  public final TextView userName;

  /**
   * Takes twenty-two arguments in the order bind passes them. Many share a type, so swapping two
   * arguments of the same type would compile and bind the wrong view.
   */
  private ReviewItemBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnReviewItemFollow,
      @NonNull final ConstraintLayout clReviewItemCountArea,
      @NonNull final ConstraintLayout clUserInfoRoot,
      @NonNull final CardView cvReviewItemUserPic, @NonNull final Guideline guideline17,
      @NonNull final Guideline guideline18,
      @NonNull final ImageView ivReviewItemFavoritesCount,
      @NonNull final ImageView ivReviewItemFollowerCount,
      @NonNull final ImageView ivReviewItemReviewCountIcon,
      @NonNull final ImageView ivReviewItemUserPic,
      @NonNull final LinearLayout llReviewItemFavoriteCount,
      @NonNull final LinearLayout llReviewItemFollowArea,
      @NonNull final LinearLayout llReviewItemFollowerCount,
      @NonNull final LinearLayout llReviewItemReviewCount,
      @NonNull final LinearLayout llUserInfoBottomLine,
      @NonNull final TextView tvReviewItemFavoritesCount,
      @NonNull final TextView tvReviewItemFollowerCount,
      @NonNull final TextView tvReviewItemReviewCount,
      @NonNull final TextView tvReviewItemUserBadge,
      @NonNull final TextView tvReviewItemUserIntro,
      @NonNull final TextView tvReviewItemUserNm) {
    this.root = rootView;
    this.followButton = btnReviewItemFollow;
    this.countArea = clReviewItemCountArea;
    this.userInfoRoot = clUserInfoRoot;
    this.userPicCard = cvReviewItemUserPic;
    this.guidelineStart = guideline17;
    this.guidelineEnd = guideline18;
    this.favoritesIcon = ivReviewItemFavoritesCount;
    this.followerIcon = ivReviewItemFollowerCount;
    this.reviewIcon = ivReviewItemReviewCountIcon;
    this.userPic = ivReviewItemUserPic;
    this.favoriteCountRow = llReviewItemFavoriteCount;
    this.followArea = llReviewItemFollowArea;
    this.followerCountRow = llReviewItemFollowerCount;
    this.reviewCountRow = llReviewItemReviewCount;
    this.userInfoBottomLine = llUserInfoBottomLine;
    this.favoritesCountText = tvReviewItemFavoritesCount;
    this.followerCountText = tvReviewItemFollowerCount;
    this.reviewCountText = tvReviewItemReviewCount;
    this.userBadge = tvReviewItemUserBadge;
    this.userIntro = tvReviewItemUserIntro;
    this.userName = tvReviewItemUserNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ReviewItemBinding2 bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With twenty lookups, the written order decides which id gets reported: the first null. For
    // example, a missing follow button is reported even if the user name view is also gone.
    missingId: {
      id = R.id.btn_review_item_follow;
      // A missing view gives null. A view with this id but of another class throws
      // ClassCastException at the cast, which this block does not catch.
      final Button followButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.cl_review_item_count_area;
      final ConstraintLayout countArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (countArea == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot change which id is reported. It can fail only
      // through the cast if the root is not a ConstraintLayout.
      final ConstraintLayout userInfoRoot = (ConstraintLayout) rootView;

      id = R.id.cv_review_item_user_pic;
      final CardView userPicCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userPicCard == null) {
        break missingId;
      }

      // Found by the layout id guideline17, like any other child, and it counts as required.
      id = R.id.guideline17;
      final Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline18;
      final Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.iv_review_item_favorites_count;
      final ImageView favoritesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesIcon == null) {
        break missingId;
      }

      id = R.id.iv_review_item_follower_count;
      final ImageView followerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (followerIcon == null) {
        break missingId;
      }

      id = R.id.iv_review_item_review_count_icon;
      final ImageView reviewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reviewIcon == null) {
        break missingId;
      }

      id = R.id.iv_review_item_user_pic;
      // This is the picture view itself. userPicCard above is the CardView looked up under a
      // separate id.
      final ImageView userPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.ll_review_item_favorite_count;
      final LinearLayout favoriteCountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountRow == null) {
        break missingId;
      }

      id = R.id.ll_review_item_follow_area;
      final LinearLayout followArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followArea == null) {
        break missingId;
      }

      id = R.id.ll_review_item_follower_count;
      final LinearLayout followerCountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followerCountRow == null) {
        break missingId;
      }

      id = R.id.ll_review_item_review_count;
      final LinearLayout reviewCountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewCountRow == null) {
        break missingId;
      }

      id = R.id.ll_user_info_bottom_line;
      final LinearLayout userInfoBottomLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_review_item_favorites_count;
      final TextView favoritesCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesCountText == null) {
        break missingId;
      }

      id = R.id.tv_review_item_follower_count;
      final TextView followerCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followerCountText == null) {
        break missingId;
      }

      id = R.id.tv_review_item_review_count;
      final TextView reviewCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.tv_review_item_user_badge;
      final TextView userBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }

      id = R.id.tv_review_item_user_intro;
      final TextView userIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIntro == null) {
        break missingId;
      }

      id = R.id.tv_review_item_user_nm;
      final TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root is passed twice,
      // once as the binding root and once as userInfoRoot.
      return new ReviewItemBinding2((ConstraintLayout) rootView, followButton, countArea,
          userInfoRoot, userPicCard, guidelineStart, guidelineEnd, favoritesIcon, followerIcon, reviewIcon,
          userPic, favoriteCountRow, followArea, followerCountRow, reviewCountRow, userInfoBottomLine,
          favoritesCountText, followerCountText, reviewCountText, userBadge, userIntro, userName);
    }
    // Reached from any of the twenty break statements. id holds the value assigned just before the
    // lookup that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attach, so layout params on the root element are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout resource of this binding.
    final View root = inflater.inflate(R.layout.review_item_2, parent, false);
    if (attachToParent) {
      // Adds the view before binding, so a failure in bind leaves the new view attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
