/*
 * Binds the profile header layout, user_profile_5, into one holder: the follow area and button,
 * the profile image and its area, the follow, follower and sympathy counts and titles, the level,
 * the name, the intro texts and the top and bottom lines. inflate loads that layout and hands the
 * root to bind, which can also be called on a root inflated elsewhere. bind looks up sixteen
 * children in a fixed order and returns only when all are found. The first miss ends the lookups
 * and raises an exception naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView;
import com.zenrarix.android.R;

/**
 * 유저 프로필 화면의 바인딩 입니다.
 * */
public final class UserProfileHeaderBinding implements ViewBinding {
  /**
   * The bound root, cast to ConstraintLayout in bind once every child is found.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout followArea;

  @androidx.annotation.NonNull
  public final ConstraintLayout profileImgArea;

  /**
   * Typed as ReadMoreTextView, so the view under introView must be that class or a subclass; a
   * plain TextView there fails the assignment in bind.
   */
  @androidx.annotation.NonNull
  public final ReadMoreTextView introView;

  @androidx.annotation.NonNull
  public final ImageView profileImage;

  @androidx.annotation.NonNull
  public final TextView followButton;

  @androidx.annotation.NonNull
  public final TextView followCount;

  @androidx.annotation.NonNull
  public final TextView followTitle;

  @androidx.annotation.NonNull
  public final TextView followerCount;

  @androidx.annotation.NonNull
  public final TextView followerTitle;

  @androidx.annotation.NonNull
  public final TextView lineIntro;

  @androidx.annotation.NonNull
  public final TextView sympathyCount;

  @androidx.annotation.NonNull
  public final TextView sympathyTitle;

  @androidx.annotation.NonNull
  public final TextView userLevel;

  @androidx.annotation.NonNull
  public final TextView userName;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @androidx.annotation.NonNull
  public final View introBottomLine;

  @androidx.annotation.NonNull
  public final View introTopLine;

  private UserProfileHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout followArea,
      @androidx.annotation.NonNull ConstraintLayout profileImgArea,
      @androidx.annotation.NonNull ReadMoreTextView introView,
      @androidx.annotation.NonNull ImageView profileImage,
      @androidx.annotation.NonNull TextView followButton, @androidx.annotation.NonNull TextView followCount,
      @androidx.annotation.NonNull TextView followTitle, @androidx.annotation.NonNull TextView followerCount,
      @androidx.annotation.NonNull TextView followerTitle, @androidx.annotation.NonNull TextView lineIntro,
      @androidx.annotation.NonNull TextView sympathyCount,
      @androidx.annotation.NonNull TextView sympathyTitle, @androidx.annotation.NonNull TextView userLevel,
      @androidx.annotation.NonNull TextView userName, @androidx.annotation.NonNull View introBottomLine,
      @androidx.annotation.NonNull View introTopLine) {
    this.rootView = rootView;
    this.followArea = followArea;
    this.profileImgArea = profileImgArea;
    this.introView = introView;
    this.profileImage = profileImage;
    this.followButton = followButton;
    this.followCount = followCount;
    this.followTitle = followTitle;
    this.followerCount = followerCount;
    this.followerTitle = followerTitle;
    this.lineIntro = lineIntro;
    this.sympathyCount = sympathyCount;
    this.sympathyTitle = sympathyTitle;
    this.userLevel = userLevel;
    this.userName = userName;
    this.introBottomLine = introBottomLine;
    this.introTopLine = introTopLine;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserProfileHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; layout params from the root's layout_ attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserProfileHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Loads user_profile_5; attaching is done separately below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserProfileHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it names the view that was missing. The
    // lookups stop at the first miss in this order, so only one missing view is reported per call.
    missingId: {
      id = R.id.followArea;
      ConstraintLayout followArea = ViewBindings.findChildViewById(rootView, id);
      if (followArea == null) {
        break missingId;
      }

      // From here on, field and id names differ for many views: profileImgArea comes from
      // img_profile, followButton from btn_follow, followCount from tv_following_cnt,
      // sympathyCount from text_fav_cnt and userLevel from text_best_eater. The exception message
      // uses the id name, so match it against the ids in this method, not against the fields.
      id = R.id.img_profile;
      ConstraintLayout profileImgArea = ViewBindings.findChildViewById(rootView, id);
      if (profileImgArea == null) {
        break missingId;
      }

      id = R.id.introView;
      ReadMoreTextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tv_following_cnt;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.txt_following;
      TextView followTitle = ViewBindings.findChildViewById(rootView, id);
      if (followTitle == null) {
        break missingId;
      }

      id = R.id.tv_follower_cnt;
      TextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.txt_follower;
      TextView followerTitle = ViewBindings.findChildViewById(rootView, id);
      if (followerTitle == null) {
        break missingId;
      }

      id = R.id.lineIntro;
      TextView lineIntro = ViewBindings.findChildViewById(rootView, id);
      if (lineIntro == null) {
        break missingId;
      }

      id = R.id.text_fav_cnt;
      TextView sympathyCount = ViewBindings.findChildViewById(rootView, id);
      if (sympathyCount == null) {
        break missingId;
      }

      id = R.id.txt_fav_wishlist;
      TextView sympathyTitle = ViewBindings.findChildViewById(rootView, id);
      if (sympathyTitle == null) {
        break missingId;
      }

      id = R.id.text_best_eater;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // The id carries the layout's name as a prefix, while the field is just userName.
      id = R.id.user_profile_5_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.introBottomLine;
      View introBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (introBottomLine == null) {
        break missingId;
      }

      id = R.id.introTopLine;
      View introTopLine = ViewBindings.findChildViewById(rootView, id);
      if (introTopLine == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups; a root that is not a ConstraintLayout
      // gets past them and fails here with ClassCastException.
      return new UserProfileHeaderBinding((ConstraintLayout) rootView, followArea, profileImgArea,
          introView, profileImage, followButton, followCount, followTitle, followerCount,
          followerTitle, lineIntro, sympathyCount, sympathyTitle, userLevel, userName,
          introBottomLine, introTopLine);
    }
    // With followArea found and img_profile missing, id holds img_profile's id here, and the
    // message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
