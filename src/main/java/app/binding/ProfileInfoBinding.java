/*
 * Inflates or wraps the profile_info layout and exposes typed, non-null references to its
 * ConstraintLayout root and its descendants: image views, the areas holding them, text views, a
 * rating bar, an image list, dividers and a border. Both inflate overloads end in bind. bind looks
 * each id up in a fixed order and constructs the object only when every one is present, so fields
 * never need null checks. The root is exposed twice, as rootView through getRoot and as
 * profileInfoRoot. Only references are stored; no text, adapter or listener is set here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.DiningReadOnlyRatingBar;
import com.zenrarix.android.R;

public final class ProfileInfoBinding implements ViewBinding {
  /**
   * Same object as profileInfoRoot; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout profileInfoScoreArea;

  @NonNull
  public final ImageView profileBack;

  @NonNull
  public final ImageView profileCheckIn;

  @NonNull
  public final ImageView profileHate;

  @NonNull
  public final ImageView profileInfoMiddleMargin;

  @NonNull
  public final ImageView profileInfoShopScoreInfo;

  @NonNull
  public final ImageView profileLike;

  @NonNull
  public final ImageView profilePhotoAll;

  @NonNull
  public final ImageView profileReview;

  @NonNull
  public final ImageView profileShare;

  @NonNull
  public final LinearLayout profileButtonArea;

  @NonNull
  public final LinearLayout profileDivision;

  /**
   * Found by R.id.profile_info, which is a separate resource from the R.layout.profile_info that
   * inflate uses, so the shared name does not clash.
   */
  @NonNull
  public final LinearLayout profileInfo;

  /**
   * The generic lookup in bind casts to this type on assignment, so a different view class at
   * profile_info_score throws ClassCastException inside bind.
   */
  @NonNull
  public final DiningReadOnlyRatingBar profileInfoScore;

  @NonNull
  public final RelativeLayout profileCheckInArea;

  @NonNull
  public final RelativeLayout profileHateArea;

  /**
   * Not looked up by id. findChildViewById searches only below the view it is given, so the root
   * would never be found that way; bind takes it by casting the bound view itself.
   */
  @NonNull
  public final ConstraintLayout profileInfoRoot;

  @NonNull
  public final RelativeLayout profileLikeArea;

  @NonNull
  public final RelativeLayout profilePhotoArea;

  @NonNull
  public final RelativeLayout profileReviewArea;

  @NonNull
  public final RelativeLayout profileShareArea;

  @NonNull
  public final RelativeLayout profileTitleArea;

  /**
   * Stored without an adapter or layout manager; whoever uses this binding must attach them before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView profileImageList;

  @NonNull
  public final TextView profileCheckInText;

  @NonNull
  public final TextView profileCountText;

  @NonNull
  public final TextView profileHateText;

  @NonNull
  public final TextView profileImageCountText;

  @NonNull
  public final TextView profileInfoScoreText;

  @NonNull
  public final TextView profileInfoShopScoreText;

  @NonNull
  public final TextView profileLikeText;

  @NonNull
  public final TextView profileLocationText;

  @NonNull
  public final TextView profileNameText;

  @NonNull
  public final TextView profileReviewText;

  @NonNull
  public final TextView profileReviewCountText;

  @NonNull
  public final TextView profileShareText;

  @NonNull
  public final TextView profileTagText;

  /**
   * The five dividers and the border are typed as plain View, so the layout may use any view class
   * at these ids without a cast failure in bind.
   */
  @NonNull
  public final View profileDivider1;

  @NonNull
  public final View profileDivider2;

  @NonNull
  public final View profileDivider3;

  @NonNull
  public final View profileDivider4;

  @NonNull
  public final View profileDivider5;

  @NonNull
  public final View profileBorder;

  /**
   * Private and reached only from bind once every lookup has succeeded. Parameters are positional
   * and many share a type, so swapping two same-typed arguments in the call from bind still
   * compiles but binds fields to the wrong views.
   */
  private ProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileInfoScoreArea, @NonNull ImageView ivProfileBack,
      @NonNull ImageView ivProfileCheckIn, @NonNull ImageView ivProfileHate,
      @NonNull ImageView ivProfileInfoMiddleMargin, @NonNull ImageView ivProfileInfoShopScoreInfo,
      @NonNull ImageView ivProfileLike, @NonNull ImageView ivProfilePhotoAll,
      @NonNull ImageView ivProfileReview, @NonNull ImageView ivProfileShare,
      @NonNull LinearLayout llProfileButtonArea, @NonNull LinearLayout llProfileDivision,
      @NonNull LinearLayout llProfileInfo, @NonNull DiningReadOnlyRatingBar rbProfileInfoScore,
      @NonNull RelativeLayout rlProfileCheckIn, @NonNull RelativeLayout rlProfileHate,
      @NonNull ConstraintLayout rlProfileInfoRoot, @NonNull RelativeLayout rlProfileLike,
      @NonNull RelativeLayout rlProfilePhotoArea, @NonNull RelativeLayout rlProfileReview,
      @NonNull RelativeLayout rlProfileShare, @NonNull RelativeLayout rlProfileTitleArea,
      @NonNull RecyclerView rvProfileImageList, @NonNull TextView tvProfileCheckIn,
      @NonNull TextView tvProfileCount, @NonNull TextView tvProfileHate,
      @NonNull TextView tvProfileImageCount, @NonNull TextView tvProfileInfoScore,
      @NonNull TextView tvProfileInfoShopScore, @NonNull TextView tvProfileLike,
      @NonNull TextView tvProfileLocation, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileReview, @NonNull TextView tvProfileReviewCount,
      @NonNull TextView tvProfileShare, @NonNull TextView tvProfileTag,
      @NonNull View profileDivider1, @NonNull View profileDivider2, @NonNull View profileDivider3,
      @NonNull View profileDivider4, @NonNull View profileDivider5, @NonNull View viewProfileBorder) {
    this.rootView = rootView;
    this.profileInfoScoreArea = clProfileInfoScoreArea;
    this.profileBack = ivProfileBack;
    this.profileCheckIn = ivProfileCheckIn;
    this.profileHate = ivProfileHate;
    this.profileInfoMiddleMargin = ivProfileInfoMiddleMargin;
    this.profileInfoShopScoreInfo = ivProfileInfoShopScoreInfo;
    this.profileLike = ivProfileLike;
    this.profilePhotoAll = ivProfilePhotoAll;
    this.profileReview = ivProfileReview;
    this.profileShare = ivProfileShare;
    this.profileButtonArea = llProfileButtonArea;
    this.profileDivision = llProfileDivision;
    this.profileInfo = llProfileInfo;
    this.profileInfoScore = rbProfileInfoScore;
    // Parameter and field names differ here and in the lines around it, for example
    // rlProfileCheckIn fills profileCheckInArea. Match each field to its argument by position, not
    // by name.
    this.profileCheckInArea = rlProfileCheckIn;
    this.profileHateArea = rlProfileHate;
    this.profileInfoRoot = rlProfileInfoRoot;
    this.profileLikeArea = rlProfileLike;
    this.profilePhotoArea = rlProfilePhotoArea;
    this.profileReviewArea = rlProfileReview;
    this.profileShareArea = rlProfileShare;
    this.profileTitleArea = rlProfileTitleArea;
    this.profileImageList = rvProfileImageList;
    this.profileCheckInText = tvProfileCheckIn;
    this.profileCountText = tvProfileCount;
    this.profileHateText = tvProfileHate;
    this.profileImageCountText = tvProfileImageCount;
    this.profileInfoScoreText = tvProfileInfoScore;
    this.profileInfoShopScoreText = tvProfileInfoShopScore;
    this.profileLikeText = tvProfileLike;
    this.profileLocationText = tvProfileLocation;
    this.profileNameText = tvProfileName;
    this.profileReviewText = tvProfileReview;
    this.profileReviewCountText = tvProfileReviewCount;
    this.profileShareText = tvProfileShare;
    this.profileTagText = tvProfileTag;
    this.profileDivider1 = profileDivider1;
    this.profileDivider2 = profileDivider2;
    this.profileDivider3 = profileDivider3;
    this.profileDivider4 = profileDivider4;
    this.profileDivider5 = profileDivider5;
    this.profileBorder = viewProfileBorder;
  }

  /**
   * Returns the bound root, the same instance as profileInfoRoot, so either reference can be used
   * to place this layout in a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root's layout params are generated
    // from it; attaching is done separately below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it holding the absent id. For
      // example, if profile_back is missing, the message names profile_back and none of the later
      // ids are searched.
      id = R.id.profile_info_score_area;
      ConstraintLayout profileInfoScoreArea = ViewBindings.findChildViewById(rootView, R.id.profile_info_score_area);
      if (profileInfoScoreArea == null) {
        break missingId;
      }

      id = R.id.profile_back;
      ImageView profileBack = ViewBindings.findChildViewById(rootView, R.id.profile_back);
      if (profileBack == null) {
        break missingId;
      }

      id = R.id.profile_check_in;
      ImageView profileCheckIn = ViewBindings.findChildViewById(rootView, R.id.profile_check_in);
      if (profileCheckIn == null) {
        break missingId;
      }

      id = R.id.profile_hate;
      ImageView profileHate = ViewBindings.findChildViewById(rootView, R.id.profile_hate);
      if (profileHate == null) {
        break missingId;
      }

      id = R.id.profile_info_middle_margin;
      ImageView profileInfoMiddleMargin = ViewBindings.findChildViewById(rootView, R.id.profile_info_middle_margin);
      if (profileInfoMiddleMargin == null) {
        break missingId;
      }

      id = R.id.profile_info_shop_score_info;
      ImageView profileInfoShopScoreInfo = ViewBindings.findChildViewById(rootView, R.id.profile_info_shop_score_info);
      if (profileInfoShopScoreInfo == null) {
        break missingId;
      }

      id = R.id.profile_like;
      ImageView profileLike = ViewBindings.findChildViewById(rootView, R.id.profile_like);
      if (profileLike == null) {
        break missingId;
      }

      id = R.id.profile_photo_all;
      ImageView profilePhotoAll = ViewBindings.findChildViewById(rootView, R.id.profile_photo_all);
      if (profilePhotoAll == null) {
        break missingId;
      }

      id = R.id.profile_review;
      ImageView profileReview = ViewBindings.findChildViewById(rootView, R.id.profile_review);
      if (profileReview == null) {
        break missingId;
      }

      id = R.id.profile_share;
      ImageView profileShare = ViewBindings.findChildViewById(rootView, R.id.profile_share);
      if (profileShare == null) {
        break missingId;
      }

      id = R.id.profile_button_area;
      LinearLayout profileButtonArea = ViewBindings.findChildViewById(rootView, R.id.profile_button_area);
      if (profileButtonArea == null) {
        break missingId;
      }

      id = R.id.profile_division;
      LinearLayout profileDivision = ViewBindings.findChildViewById(rootView, R.id.profile_division);
      if (profileDivision == null) {
        break missingId;
      }

      // Looks up the LinearLayout with id profile_info, not the layout resource of the same name.
      id = R.id.profile_info;
      LinearLayout profileInfo = ViewBindings.findChildViewById(rootView, R.id.profile_info);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.profile_info_score;
      // Assigning to DiningReadOnlyRatingBar applies a checked cast to the generic result, so a
      // type mismatch fails here, before any later id is checked.
      DiningReadOnlyRatingBar profileInfoScore = ViewBindings.findChildViewById(rootView, R.id.profile_info_score);
      if (profileInfoScore == null) {
        break missingId;
      }

      id = R.id.profile_check_in_area;
      RelativeLayout profileCheckInArea = ViewBindings.findChildViewById(rootView, R.id.profile_check_in_area);
      if (profileCheckInArea == null) {
        break missingId;
      }

      id = R.id.profile_hate_area;
      RelativeLayout profileHateArea = ViewBindings.findChildViewById(rootView, R.id.profile_hate_area);
      if (profileHateArea == null) {
        break missingId;
      }

      // This cast sits between the hate_area and like_area checks. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here even when later ids are missing, while
      // missing ids before this point are still reported first. For example, a LinearLayout root
      // with profile_like_area absent gives ClassCastException, not the missing-view message.
      ConstraintLayout profileInfoRoot = (ConstraintLayout) rootView;

      id = R.id.profile_like_area;
      RelativeLayout profileLikeArea = ViewBindings.findChildViewById(rootView, R.id.profile_like_area);
      if (profileLikeArea == null) {
        break missingId;
      }

      id = R.id.profile_photo_area;
      RelativeLayout profilePhotoArea = ViewBindings.findChildViewById(rootView, R.id.profile_photo_area);
      if (profilePhotoArea == null) {
        break missingId;
      }

      id = R.id.profile_review_area;
      RelativeLayout profileReviewArea = ViewBindings.findChildViewById(rootView, R.id.profile_review_area);
      if (profileReviewArea == null) {
        break missingId;
      }

      id = R.id.profile_share_area;
      RelativeLayout profileShareArea = ViewBindings.findChildViewById(rootView, R.id.profile_share_area);
      if (profileShareArea == null) {
        break missingId;
      }

      id = R.id.profile_title_area;
      RelativeLayout profileTitleArea = ViewBindings.findChildViewById(rootView, R.id.profile_title_area);
      if (profileTitleArea == null) {
        break missingId;
      }

      id = R.id.profile_image_list;
      // Only the presence and type of the list are checked; its items and adapter are left to the
      // caller.
      RecyclerView profileImageList = ViewBindings.findChildViewById(rootView, R.id.profile_image_list);
      if (profileImageList == null) {
        break missingId;
      }

      id = R.id.profile_check_in_text;
      TextView profileCheckInText = ViewBindings.findChildViewById(rootView, R.id.profile_check_in_text);
      if (profileCheckInText == null) {
        break missingId;
      }

      id = R.id.profile_count_text;
      TextView profileCountText = ViewBindings.findChildViewById(rootView, R.id.profile_count_text);
      if (profileCountText == null) {
        break missingId;
      }

      id = R.id.profile_hate_text;
      TextView profileHateText = ViewBindings.findChildViewById(rootView, R.id.profile_hate_text);
      if (profileHateText == null) {
        break missingId;
      }

      id = R.id.profile_image_count_text;
      TextView profileImageCountText = ViewBindings.findChildViewById(rootView, R.id.profile_image_count_text);
      if (profileImageCountText == null) {
        break missingId;
      }

      id = R.id.profile_info_score_text;
      TextView profileInfoScoreText = ViewBindings.findChildViewById(rootView, R.id.profile_info_score_text);
      if (profileInfoScoreText == null) {
        break missingId;
      }

      id = R.id.profile_info_shop_score_text;
      TextView profileInfoShopScoreText = ViewBindings.findChildViewById(rootView, R.id.profile_info_shop_score_text);
      if (profileInfoShopScoreText == null) {
        break missingId;
      }

      id = R.id.profile_like_text;
      TextView profileLikeText = ViewBindings.findChildViewById(rootView, R.id.profile_like_text);
      if (profileLikeText == null) {
        break missingId;
      }

      id = R.id.profile_location_text;
      TextView profileLocationText = ViewBindings.findChildViewById(rootView, R.id.profile_location_text);
      if (profileLocationText == null) {
        break missingId;
      }

      id = R.id.profile_name_text;
      TextView profileNameText = ViewBindings.findChildViewById(rootView, R.id.profile_name_text);
      if (profileNameText == null) {
        break missingId;
      }

      id = R.id.profile_review_text;
      TextView profileReviewText = ViewBindings.findChildViewById(rootView, R.id.profile_review_text);
      if (profileReviewText == null) {
        break missingId;
      }

      id = R.id.profile_review_count_text;
      TextView profileReviewCountText = ViewBindings.findChildViewById(rootView, R.id.profile_review_count_text);
      if (profileReviewCountText == null) {
        break missingId;
      }

      id = R.id.profile_share_text;
      TextView profileShareText = ViewBindings.findChildViewById(rootView, R.id.profile_share_text);
      if (profileShareText == null) {
        break missingId;
      }

      id = R.id.profile_tag_text;
      TextView profileTagText = ViewBindings.findChildViewById(rootView, R.id.profile_tag_text);
      if (profileTagText == null) {
        break missingId;
      }

      // The dividers and border are checked last, so a layout missing both a text id and a divider
      // reports the text id.
      id = R.id.profile_divider1;
      View profileDivider1 = ViewBindings.findChildViewById(rootView, R.id.profile_divider1);
      if (profileDivider1 == null) {
        break missingId;
      }

      id = R.id.profile_divider2;
      View profileDivider2 = ViewBindings.findChildViewById(rootView, R.id.profile_divider2);
      if (profileDivider2 == null) {
        break missingId;
      }

      id = R.id.profile_divider3;
      View profileDivider3 = ViewBindings.findChildViewById(rootView, R.id.profile_divider3);
      if (profileDivider3 == null) {
        break missingId;
      }

      id = R.id.profile_divider4;
      View profileDivider4 = ViewBindings.findChildViewById(rootView, R.id.profile_divider4);
      if (profileDivider4 == null) {
        break missingId;
      }

      id = R.id.profile_divider5;
      View profileDivider5 = ViewBindings.findChildViewById(rootView, R.id.profile_divider5);
      if (profileDivider5 == null) {
        break missingId;
      }

      id = R.id.profile_border;
      View profileBorder = ViewBindings.findChildViewById(rootView, R.id.profile_border);
      if (profileBorder == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly. rootView is cast
      // again here, and profileInfoRoot is the same object already cast at the step above.
      return new ProfileInfoBinding((ConstraintLayout) rootView, profileInfoScoreArea, profileBack,
          profileCheckIn, profileHate, profileInfoMiddleMargin, profileInfoShopScoreInfo,
          profileLike, profilePhotoAll, profileReview, profileShare, profileButtonArea,
          profileDivision, profileInfo, profileInfoScore, profileCheckInArea, profileHateArea,
          profileInfoRoot, profileLikeArea, profilePhotoArea, profileReviewArea, profileShareArea,
          profileTitleArea, profileImageList, profileCheckInText, profileCountText, profileHateText,
          profileImageCountText, profileInfoScoreText, profileInfoShopScoreText, profileLikeText,
          profileLocationText, profileNameText, profileReviewText, profileReviewCountText,
          profileShareText, profileTagText, profileDivider1, profileDivider2, profileDivider3,
          profileDivider4, profileDivider5, profileBorder);
    }
    // Reached only through a break, when id holds the absent view's id. getResourceName turns it
    // into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
