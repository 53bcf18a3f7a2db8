/*
 * Binds the q_r_login layout as typed fields: a guideline, a back image, a phone text, confirm and
 * cancel texts, and an alert area with its message and close controls. Both inflate overloads end
 * in bind, which looks up nine ids in a fixed order under the root and builds the instance only if
 * all are found. The root itself is kept for getRoot and must be a ConstraintLayout.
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

import com.zenrarix.android.R;

/**
 * Views of the q_r_login layout. Every field is non-null: bind throws when a view is missing.
 */
public final class QRLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQrLoginConfirm;

  @NonNull
  public final TextView tvQrLoginCancel;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewQrLoginAlert;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final LinearLayout layoutAlertClose;

  @NonNull
  public final TextView tvAlertClose;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private QRLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineTop, @NonNull ImageView ivBack, @NonNull TextView tvPhone, @NonNull TextView tvQrLoginConfirm, @NonNull TextView tvQrLoginCancel, @NonNull View viewQrLoginAlert, @NonNull TextView tvAlertMessage, @NonNull LinearLayout layoutAlertClose, @NonNull TextView tvAlertClose) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.tvPhone = tvPhone;
    this.tvQrLoginConfirm = tvQrLoginConfirm;
    this.tvQrLoginCancel = tvQrLoginCancel;
    this.viewQrLoginAlert = viewQrLoginAlert;
    this.tvAlertMessage = tvAlertMessage;
    this.layoutAlertClose = layoutAlertClose;
    this.tvAlertClose = tvAlertClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QRLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching; the root's layout_*
    // attributes are not applied as layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QRLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind receives the new root and
    // not the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.q_r_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QRLoginBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. When several ids are absent, only the first one hit is
      // reported, so fixing the layout may surface the next missing id on the following run.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qr_login_confirm;
      TextView tvQrLoginConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvQrLoginConfirm == null) {
        break missingId;
      }

      id = R.id.tv_qr_login_cancel;
      TextView tvQrLoginCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrLoginCancel == null) {
        break missingId;
      }

      id = R.id.view_qr_login_alert;
      View viewQrLoginAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewQrLoginAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert_message;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.layout_alert_close;
      LinearLayout layoutAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertClose == null) {
        break missingId;
      }

      id = R.id.tv_alert_close;
      TextView tvAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is any other view type.
      return new QRLoginBinding((ConstraintLayout) rootView, guidelineTop, ivBack, tvPhone, tvQrLoginConfirm, tvQrLoginCancel, viewQrLoginAlert, tvAlertMessage, layoutAlertClose, tvAlertClose);
    }
    // id is reassigned before each lookup, so it holds the one that returned null, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
