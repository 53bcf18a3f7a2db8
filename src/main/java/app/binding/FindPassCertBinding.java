/*
 * Binds the thirteen required views of the find_pass_cert layout: two buttons, two edit fields,
 * three images, an error container and five text views under a LinearLayout root. inflate builds
 * the tree and passes its root to bind. bind resolves every id in a fixed order and only then
 * calls the private constructor, so an instance never has an unset view. The first id that fails
 * to resolve is named in a thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class FindPassCertBinding implements ViewBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button sendingButton;

  @NonNull
  public final EditText certNumEdit;

  @NonNull
  public final EditText sendingEdit;

  /**
   * Filled from the imageView14 id, not from an id matching this field's name, so changing that id
   * in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final ImageView auxImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView sendingConfirmIcon;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView lostPhoneText;

  @NonNull
  public final TextView notiText;

  @NonNull
  public final TextView timeCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot hands out this same
   * view.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to obtain an instance.
   */
  private FindPassCertBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFindPassCertComfirm, @NonNull Button btnFindPassCertSending,
      @NonNull EditText etFindPassCertCertNum, @NonNull EditText etFindPassCertSending,
      @NonNull ImageView imageView14, @NonNull ImageView ivFindPassCertIcon,
      @NonNull ImageView ivFindPassCertSendingComfirm, @NonNull LinearLayout llFindPassCertError,
      @NonNull TextView tvFindPassCertError, @NonNull TextView tvFindPassCertLostPhone,
      @NonNull TextView tvFindPassCertNoti, @NonNull TextView tvFindPassCertTimeCount,
      @NonNull TextView tvFindPassCertTitle) {
    this.root = rootView;
    // Field names differ from the layout ids they come from; for example, confirmButton takes
    // btnFindPassCertComfirm. The link between each field and its id lives only in these
    // assignments and in bind.
    this.confirmButton = btnFindPassCertComfirm;
    this.sendingButton = btnFindPassCertSending;
    this.certNumEdit = etFindPassCertCertNum;
    this.sendingEdit = etFindPassCertSending;
    this.auxImage = imageView14;
    this.icon = ivFindPassCertIcon;
    this.sendingConfirmIcon = ivFindPassCertSendingComfirm;
    this.errorLayout = llFindPassCertError;
    this.errorText = tvFindPassCertError;
    this.lostPhoneText = tvFindPassCertLostPhone;
    this.notiText = tvFindPassCertNoti;
    this.timeCountText = tvFindPassCertTimeCount;
    this.titleText = tvFindPassCertTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FindPassCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPassCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachment off lets it supply layout params while the returned view
    // stays the layout root that bind searches.
    View root = inflater.inflate(R.layout.find_pass_cert, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPassCertBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    // Any null result skips the rest of the nested checks, and the error path runs with id holding
    // the id that failed. For example, with both buttons and etFindPassCertCertNum found but
    // etFindPassCertSending absent, id is R.id.etFindPassCertSending.
    missingId: {
      id = R.id.btnFindPassCertComfirm;
      // A view of another class under this id throws ClassCastException on assignment rather than
      // producing null.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton != null) {
        id = R.id.btnFindPassCertSending;
        Button sendingButton = ViewBindings.findChildViewById(rootView, id);
        if (sendingButton != null) {
          id = R.id.etFindPassCertCertNum;
          EditText certNumEdit = ViewBindings.findChildViewById(rootView, id);
          if (certNumEdit != null) {
            id = R.id.etFindPassCertSending;
            EditText sendingEdit = ViewBindings.findChildViewById(rootView, id);
            if (sendingEdit != null) {
              id = R.id.imageView14;
              ImageView auxImage = ViewBindings.findChildViewById(rootView, id);
              if (auxImage != null) {
                id = R.id.ivFindPassCertIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                  id = R.id.ivFindPassCertSendingComfirm;
                  ImageView sendingConfirmIcon = ViewBindings.findChildViewById(rootView, id);
                  if (sendingConfirmIcon != null) {
                    id = R.id.llFindPassCertError;
                    LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
                    if (errorLayout != null) {
                      id = R.id.tvFindPassCertError;
                      TextView errorText = ViewBindings.findChildViewById(rootView, id);
                      if (errorText != null) {
                        id = R.id.tvFindPassCertLostPhone;
                        TextView lostPhoneText = ViewBindings.findChildViewById(rootView, id);
                        if (lostPhoneText != null) {
                          id = R.id.tvFindPassCertNoti;
                          TextView notiText = ViewBindings.findChildViewById(rootView, id);
                          if (notiText != null) {
                            id = R.id.tvFindPassCertTimeCount;
                            TextView timeCountText = ViewBindings.findChildViewById(rootView, id);
                            if (timeCountText != null) {
                              id = R.id.tvFindPassCertTitle;
                              TextView titleText = ViewBindings.findChildViewById(rootView, id);
                              if (titleText != null) {
                                // The root is cast only after all thirteen lookups pass, so a
                                // non-LinearLayout root throws ClassCastException here.
                                return new FindPassCertBinding((LinearLayout) rootView, confirmButton,
                                    sendingButton, certNumEdit, sendingEdit, auxImage, icon,
                                    sendingConfirmIcon, errorLayout, errorText, lostPhoneText,
                                    notiText, timeCountText, titleText);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The full resource name of the first missing id is used so the message identifies it by name,
    // not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
