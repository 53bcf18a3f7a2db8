/*
 * Binds the top_bar layout, whose root is a LinearLayout, to typed references for two Guidelines,
 * four ImageViews, six LinearLayouts, one ConstraintLayout and five TextViews. The inflate
 * overloads inflate the layout detached, optionally add it to the parent by hand, and pass it to
 * bind. bind looks up each child by id in a fixed order and aborts with a NullPointerException on
 * the first that is absent. It does not search for titleLayout and instead reuses the root view,
 * so getRoot() and titleLayout are the same object. Every field is final and set once, so the
 * binding never changes after creation.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers with no visible content, yet bind still requires both
   * to exist.
   */
  @NonNull
  public final Guideline topLeftGuideline;

  @NonNull
  public final Guideline topRightGuideline;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView titleSubMenuImage;

  @NonNull
  public final ImageView titleSubMenuImage2;

  @NonNull
  public final LinearLayout pointBack2Layout;

  @NonNull
  public final LinearLayout pointBack3Layout;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout subButtonLayout;

  /**
   * Holds the root view itself, the same object getRoot() returns, not a separate child.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final TextView alarmCountText;

  @NonNull
  public final TextView alarmTitleText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightText2;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters line up positionally with the arguments in bind. Many share a type, such as the six
   * LinearLayouts and five TextViews, so a reordering mistake would compile and silently swap
   * views.
   */
  private TopBarBinding(@NonNull LinearLayout rootView, @NonNull Guideline glTopLeftLine,
      @NonNull Guideline glTopRigthLine, @NonNull ImageView ivTopBack,
      @NonNull ImageView ivTopShareButton, @NonNull ImageView ivTopTitleSubMenu,
      @NonNull ImageView ivTopTitleSubMenu2, @NonNull LinearLayout llPointBack2,
      @NonNull LinearLayout llPointBack3, @NonNull LinearLayout llTopAlarm,
      @NonNull LinearLayout llTopBack, @NonNull LinearLayout llTopSubButton,
      @NonNull LinearLayout llTopTitle, @NonNull ConstraintLayout rlTopDefault,
      @NonNull TextView tvTopAlarmCount, @NonNull TextView tvTopAlarmTitle,
      @NonNull TextView tvTopRight, @NonNull TextView tvTopRight2, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.topLeftGuideline = glTopLeftLine;
    this.topRightGuideline = glTopRigthLine;
    this.backImage = ivTopBack;
    this.shareImage = ivTopShareButton;
    this.titleSubMenuImage = ivTopTitleSubMenu;
    this.titleSubMenuImage2 = ivTopTitleSubMenu2;
    this.pointBack2Layout = llPointBack2;
    this.pointBack3Layout = llPointBack3;
    this.alarmLayout = llTopAlarm;
    this.backLayout = llTopBack;
    this.subButtonLayout = llTopSubButton;
    this.titleLayout = llTopTitle;
    this.defaultLayout = rlTopDefault;
    this.alarmCountText = tvTopAlarmCount;
    this.alarmTitleText = tvTopAlarmTitle;
    this.rightText = tvTopRight;
    this.rightText2 = tvTopRight2;
    this.titleText = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred to addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so at a break it names the view that was not found.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, which is why the root cannot be
      // found this way and is cast directly further down.
      id = R.id.gl_top_left_line;
      Guideline glTopLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (glTopLeftLine == null) {
        break missingId;
      }

      id = R.id.gl_top_rigth_line;
      Guideline glTopRigthLine = ViewBindings.findChildViewById(rootView, id);
      if (glTopRigthLine == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_share_button;
      ImageView ivTopShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShareButton == null) {
        break missingId;
      }

      id = R.id.iv_top_title_sub_menu;
      ImageView ivTopTitleSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitleSubMenu == null) {
        break missingId;
      }

      id = R.id.iv_top_title_sub_menu2;
      ImageView ivTopTitleSubMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitleSubMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_point_back_2;
      LinearLayout llPointBack2 = ViewBindings.findChildViewById(rootView, id);
      if (llPointBack2 == null) {
        break missingId;
      }

      id = R.id.ll_point_back_3;
      LinearLayout llPointBack3 = ViewBindings.findChildViewById(rootView, id);
      if (llPointBack3 == null) {
        break missingId;
      }

      id = R.id.ll_top_alarm;
      LinearLayout llTopAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llTopAlarm == null) {
        break missingId;
      }

      id = R.id.ll_top_back;
      LinearLayout llTopBack = ViewBindings.findChildViewById(rootView, id);
      if (llTopBack == null) {
        break missingId;
      }

      id = R.id.ll_top_sub_button;
      LinearLayout llTopSubButton = ViewBindings.findChildViewById(rootView, id);
      if (llTopSubButton == null) {
        break missingId;
      }

      // The root view itself serves as llTopTitle
      LinearLayout llTopTitle = (LinearLayout) rootView;

      // No lookup is made for the title layout just above, but id is reassigned here before this
      // search, so a failure still reports rl_top_default correctly.
      id = R.id.rl_top_default;
      ConstraintLayout rlTopDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlTopDefault == null) {
        break missingId;
      }

      id = R.id.tv_top_alarm_count;
      TextView tvTopAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_top_alarm_title;
      TextView tvTopAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = R.id.tv_top_right2;
      TextView tvTopRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight2 == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // llTopTitle fills both the root and the titleLayout parameter. The earlier cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new TopBarBinding(llTopTitle, glTopLeftLine, glTopRigthLine, ivTopBack,
          ivTopShareButton, ivTopTitleSubMenu, ivTopTitleSubMenu2, llPointBack2, llPointBack3,
          llTopAlarm, llTopBack, llTopSubButton, llTopTitle, rlTopDefault, tvTopAlarmCount, tvTopAlarmTitle, tvTopRight, tvTopRight2, tvTopTitle);
    }
    // For example, a top_bar without tv_top_title ends here, and the message carries its full
    // name, of the form package:id/tv_top_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
