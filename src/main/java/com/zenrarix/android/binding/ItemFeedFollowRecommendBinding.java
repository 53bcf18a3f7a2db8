/*
 * Holds typed references to the views of the item_feed_follow_recommend layout. inflate expands
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind finds thirteen
 * children by id and stops at the first one that is missing. The root is cast to ConstraintLayout
 * and stored both as rootLayout and as followRecomUserInfoLayout, so those two fields are the same
 * object.
 */
package com.zenrarix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.R;

public final class ItemFeedFollowRecommendBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView followRecomUserFollowBtn;

  /**
   * Filled from the root view itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout followRecomUserInfoLayout;

  @NonNull
  public final TextView followRecomUserLevelView;

  @NonNull
  public final ConstraintLayout userEtcInfoLayout;

  @NonNull
  public final ImageView userFavoriteCntImgView;

  @NonNull
  public final TextView userFavoriteCntView;

  @NonNull
  public final ImageView userFollowerCntImgView;

  @NonNull
  public final TextView userFollowerCntView;

  @NonNull
  public final TextView userIntroView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final ImageView userProfileImgView;

  @NonNull
  public final ImageView userReviewCntImgView;

  @NonNull
  public final TextView userReviewCntView;

  /**
   * Only stores its arguments; bind supplies them after checking each for null.
   */
  private ItemFeedFollowRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView followRecomUserFollowBtn,
      @NonNull ConstraintLayout followRecomUserInfoLayout,
      @NonNull TextView followRecomUserLevelView, @NonNull ConstraintLayout userEtcInfoLayout,
      @NonNull ImageView userFavoriteCntImgView, @NonNull TextView userFavoriteCntView,
      @NonNull ImageView userFollowerCntImgView, @NonNull TextView userFollowerCntView,
      @NonNull TextView userIntroView, @NonNull TextView userNameView,
      @NonNull ImageView userProfileImgView, @NonNull ImageView userReviewCntImgView,
      @NonNull TextView userReviewCntView) {
    this.rootLayout = rootView;
    this.dividerView = dividerView;
    this.followRecomUserFollowBtn = followRecomUserFollowBtn;
    this.followRecomUserInfoLayout = followRecomUserInfoLayout;
    this.followRecomUserLevelView = followRecomUserLevelView;
    this.userEtcInfoLayout = userEtcInfoLayout;
    this.userFavoriteCntImgView = userFavoriteCntImgView;
    this.userFavoriteCntView = userFavoriteCntView;
    this.userFollowerCntImgView = userFollowerCntImgView;
    this.userFollowerCntView = userFollowerCntView;
    this.userIntroView = userIntroView;
    this.userNameView = userNameView;
    this.userProfileImgView = userProfileImgView;
    this.userReviewCntImgView = userReviewCntImgView;
    this.userReviewCntView = userReviewCntView;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, typed as View.
    return rootLayout;
  }

  @NonNull
  public static ItemFeedFollowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, not the parent; attaching, if
    // asked, happens next.
    View root = inflater.inflate(R.layout.item_feed_follow_recommend, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes null
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedFollowRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break from any step skips the return and falls through to the throw below.
    missingId: {
      // With dividerView and userNameView both absent, the error names dividerView's resource,
      // since it is checked first.
      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.followRecomUserFollowBtn;
      TextView followRecomUserFollowBtn = rootView.findViewById(id);
      if (followRecomUserFollowBtn == null) {
        break missingId;
      }

      // id is not updated here; a root of another type throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout followRecomUserInfoLayout = (ConstraintLayout) rootView;

      id = R.id.followRecomUserLevelView;
      // The declared type comes from the variable, so a view of another class at this id throws
      // ClassCastException.
      TextView followRecomUserLevelView = rootView.findViewById(id);
      if (followRecomUserLevelView == null) {
        break missingId;
      }

      id = R.id.userEtcInfoLayout;
      ConstraintLayout userEtcInfoLayout = rootView.findViewById(id);
      if (userEtcInfoLayout == null) {
        break missingId;
      }

      id = R.id.userFavoriteCntImgView;
      ImageView userFavoriteCntImgView = rootView.findViewById(id);
      if (userFavoriteCntImgView == null) {
        break missingId;
      }

      id = R.id.userFavoriteCntView;
      TextView userFavoriteCntView = rootView.findViewById(id);
      if (userFavoriteCntView == null) {
        break missingId;
      }

      id = R.id.userFollowerCntImgView;
      ImageView userFollowerCntImgView = rootView.findViewById(id);
      if (userFollowerCntImgView == null) {
        break missingId;
      }

      id = R.id.userFollowerCntView;
      TextView userFollowerCntView = rootView.findViewById(id);
      if (userFollowerCntView == null) {
        break missingId;
      }

      id = R.id.userIntroView;
      TextView userIntroView = rootView.findViewById(id);
      if (userIntroView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.userProfileImgView;
      ImageView userProfileImgView = rootView.findViewById(id);
      if (userProfileImgView == null) {
        break missingId;
      }

      id = R.id.userReviewCntImgView;
      ImageView userReviewCntImgView = rootView.findViewById(id);
      if (userReviewCntImgView == null) {
        break missingId;
      }

      id = R.id.userReviewCntView;
      TextView userReviewCntView = rootView.findViewById(id);
      if (userReviewCntView == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded here; the root is cast again and passed as rootView.
      return new ItemFeedFollowRecommendBinding((ConstraintLayout) rootView, dividerView,
          followRecomUserFollowBtn, followRecomUserInfoLayout, followRecomUserLevelView,
          userEtcInfoLayout, userFavoriteCntImgView, userFavoriteCntView, userFollowerCntImgView,
          userFollowerCntView, userIntroView, userNameView, userProfileImgView,
          userReviewCntImgView, userReviewCntView);
    }
    // id names the failed lookup because each assignment precedes its findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the root as ConstraintLayout; it is also followRecomUserInfoLayout.
    return rootLayout;
  }
}
