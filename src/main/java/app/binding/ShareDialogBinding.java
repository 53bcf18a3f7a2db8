/*
 * Binds the share_dialog layout to typed references: a close ImageView, a title TextView, and four
 * groups each made of a ConstraintLayout, an ImageView and a TextView, all under a
 * ConstraintLayout root. The inflate overloads funnel into bind, which is the only path to the
 * private constructor. bind checks all fourteen children before building anything, so a caller
 * either gets a binding with every field non-null or a NullPointerException naming the first id
 * that is absent. Fields are final, so the same views stay bound for the binding's lifetime.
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

import app.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView etcShareImage;

  @NonNull
  public final ConstraintLayout etcShareLayout;

  @NonNull
  public final TextView etcShareText;

  @NonNull
  public final ImageView kakaoShareImage;

  @NonNull
  public final ConstraintLayout kakaoShareLayout;

  @NonNull
  public final TextView kakaoShareText;

  @NonNull
  public final ImageView messageShareImage;

  @NonNull
  public final ConstraintLayout messageShareLayout;

  @NonNull
  public final TextView messageShareText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView urlShareImage;

  @NonNull
  public final ConstraintLayout urlShareLayout;

  @NonNull
  public final TextView urlShareText;

  /**
   * Parameter order must match the argument order in bind, which passes the fourteen views in the
   * same sequence as the lookups.
   */
  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView etcShareImageView, @NonNull ConstraintLayout etcShareLayout,
      @NonNull TextView etcShareTextView, @NonNull ImageView kakaoShareImageView,
      @NonNull ConstraintLayout kakaoShareLayout, @NonNull TextView kakaoShareTextView,
      @NonNull ImageView messageShareImageView, @NonNull ConstraintLayout messageShareLayout,
      @NonNull TextView messageShareTextView, @NonNull TextView titleView,
      @NonNull ImageView urlShareImageView, @NonNull ConstraintLayout urlShareLayout,
      @NonNull TextView urlShareTextView) {
    this.rootView = rootView;
    // Each assignment maps a parameter to its field one to one. Reordering parameters without
    // reordering the call in bind would silently swap same-typed views, because the compiler
    // cannot tell two ImageViews or two TextViews apart.
    this.closeButton = closeBtn;
    this.etcShareImage = etcShareImageView;
    this.etcShareLayout = etcShareLayout;
    this.etcShareText = etcShareTextView;
    this.kakaoShareImage = kakaoShareImageView;
    this.kakaoShareLayout = kakaoShareLayout;
    this.kakaoShareText = kakaoShareTextView;
    this.messageShareImage = messageShareImageView;
    this.messageShareLayout = messageShareLayout;
    this.messageShareText = messageShareTextView;
    this.titleText = titleView;
    this.urlShareImage = urlShareImageView;
    this.urlShareLayout = urlShareLayout;
    this.urlShareText = urlShareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here, because attachToParent is forced to false.
    // Attaching is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that returned null.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names. When several views are missing, only
      // the first in this order is reported.
      id = R.id.close_btn;
      // findChildViewById searches the root's descendants only, so an id placed on the root itself
      // would not be found.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.etc_share_image_view;
      ImageView etcShareImage = ViewBindings.findChildViewById(rootView, id);
      if (etcShareImage == null) {
        break missingId;
      }

      id = R.id.etc_share_layout;
      ConstraintLayout etcShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (etcShareLayout == null) {
        break missingId;
      }

      id = R.id.etc_share_text_view;
      TextView etcShareText = ViewBindings.findChildViewById(rootView, id);
      if (etcShareText == null) {
        break missingId;
      }

      id = R.id.kakao_share_image_view;
      ImageView kakaoShareImage = ViewBindings.findChildViewById(rootView, id);
      if (kakaoShareImage == null) {
        break missingId;
      }

      id = R.id.kakao_share_layout;
      ConstraintLayout kakaoShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (kakaoShareLayout == null) {
        break missingId;
      }

      id = R.id.kakao_share_text_view;
      TextView kakaoShareText = ViewBindings.findChildViewById(rootView, id);
      if (kakaoShareText == null) {
        break missingId;
      }

      id = R.id.message_share_image_view;
      ImageView messageShareImage = ViewBindings.findChildViewById(rootView, id);
      if (messageShareImage == null) {
        break missingId;
      }

      id = R.id.message_share_layout;
      ConstraintLayout messageShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageShareLayout == null) {
        break missingId;
      }

      id = R.id.message_share_text_view;
      TextView messageShareText = ViewBindings.findChildViewById(rootView, id);
      if (messageShareText == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.url_share_image_view;
      ImageView urlShareImage = ViewBindings.findChildViewById(rootView, id);
      if (urlShareImage == null) {
        break missingId;
      }

      id = R.id.url_share_layout;
      ConstraintLayout urlShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlShareLayout == null) {
        break missingId;
      }

      id = R.id.url_share_text_view;
      TextView urlShareText = ViewBindings.findChildViewById(rootView, id);
      if (urlShareText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Reaching this
      // point means all fourteen lookups returned non-null views.
      return new ShareDialogBinding((ConstraintLayout) rootView, closeBtn, etcShareImage,
          etcShareLayout, etcShareText, kakaoShareImage, kakaoShareLayout, kakaoShareText,
          messageShareImage, messageShareLayout, messageShareText, titleText, urlShareImage,
          urlShareLayout, urlShareText);
    }
    // For example, a layout without url_share_text_view ends here with id set to it, and the
    // message carries its full name, of the form package:id/url_share_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
