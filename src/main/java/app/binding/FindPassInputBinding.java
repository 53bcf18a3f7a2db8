/*
 * Holds typed references to the eleven required views of the find_pass_input layout, under a
 * LinearLayout root. Control runs from inflate to bind to the private constructor. bind checks
 * each ID in the same order the fields are declared and either returns a fully populated holder or
 * throws. A caller therefore never receives a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class FindPassInputBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned unchanged by getRoot; it is the same object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a lookup already checked for null,
   * so callers can use the fields without null checks.
   */
  @NonNull
  public final EditText etFindPassInputSending;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivFindPassCertSendingComfirm;

  @NonNull
  public final ImageView ivFindPassInputIcon;

  @NonNull
  public final ImageView ivFindPassInputNext;

  @NonNull
  public final LinearLayout llFindPassInputError;

  @NonNull
  public final LinearLayout llFindPassInputInputArea;

  @NonNull
  public final LinearLayout llFindPassInputTitleArea;

  @NonNull
  public final TextView tvFindPassInputEmailHint;

  @NonNull
  public final TextView tvFindPassInputError;

  @NonNull
  public final TextView tvFindPassInputTitle;

  /**
   * Arguments follow the order of the lookups in bind. Swapping two of the same type, such as two
   * ImageViews or two TextViews, would still compile but would bind the wrong views.
   */
  private FindPassInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFindPassInputSending, @NonNull ImageView imageView14,
      @NonNull ImageView ivFindPassCertSendingComfirm, @NonNull ImageView ivFindPassInputIcon,
      @NonNull ImageView ivFindPassInputNext, @NonNull LinearLayout llFindPassInputError,
      @NonNull LinearLayout llFindPassInputInputArea, @NonNull LinearLayout llFindPassInputTitleArea,
      @NonNull TextView tvFindPassInputEmailHint, @NonNull TextView tvFindPassInputError,
      @NonNull TextView tvFindPassInputTitle) {
    this.rootView = rootView;
    this.etFindPassInputSending = etFindPassInputSending;
    this.imageView14 = imageView14;
    this.ivFindPassCertSendingComfirm = ivFindPassCertSendingComfirm;
    this.ivFindPassInputIcon = ivFindPassInputIcon;
    this.ivFindPassInputNext = ivFindPassInputNext;
    this.llFindPassInputError = llFindPassInputError;
    this.llFindPassInputInputArea = llFindPassInputInputArea;
    this.llFindPassInputTitleArea = llFindPassInputTitleArea;
    this.tvFindPassInputEmailHint = tvFindPassInputEmailHint;
    this.tvFindPassInputError = tvFindPassInputError;
    this.tvFindPassInputTitle = tvFindPassInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPassInputBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root's layout attributes are not turned into layout params
    // and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPassInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater is told not to attach, and the
    // addView below does that instead.
    View root = inflater.inflate(R.layout.find_pass_input, parent, false);
    // When the flag is true, the parent is a precondition: the view is added to it first and then
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPassInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A break jumps past the return to the throw, leaving id at the lookup that failed. For
    // example, if every view up to tv_find_pass_input_email_hint is found but
    // tv_find_pass_input_error is missing, id holds R.id.tv_find_pass_input_error, the message
    // names it, and tv_find_pass_input_title is never checked.
    missingId: {
      id = R.id.et_find_pass_input_sending;
      EditText etFindPassInputSending = ViewBindings.findChildViewById(rootView, id);
      if (etFindPassInputSending == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.iv_find_pass_cert_sending_comfirm;
      ImageView ivFindPassCertSendingComfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivFindPassCertSendingComfirm == null) {
        break missingId;
      }

      id = R.id.iv_find_pass_input_icon;
      ImageView ivFindPassInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFindPassInputIcon == null) {
        break missingId;
      }

      id = R.id.iv_find_pass_input_next;
      ImageView ivFindPassInputNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFindPassInputNext == null) {
        break missingId;
      }

      id = R.id.ll_find_pass_input_error;
      LinearLayout llFindPassInputError = ViewBindings.findChildViewById(rootView, id);
      if (llFindPassInputError == null) {
        break missingId;
      }

      id = R.id.ll_find_pass_input_input_area;
      LinearLayout llFindPassInputInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llFindPassInputInputArea == null) {
        break missingId;
      }

      id = R.id.ll_find_pass_input_title_area;
      LinearLayout llFindPassInputTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llFindPassInputTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_find_pass_input_email_hint;
      TextView tvFindPassInputEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassInputEmailHint == null) {
        break missingId;
      }

      id = R.id.tv_find_pass_input_error;
      TextView tvFindPassInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassInputError == null) {
        break missingId;
      }

      id = R.id.tv_find_pass_input_title;
      TextView tvFindPassInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassInputTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It runs only after all eleven lookups
      // have succeeded, so a missing view is reported before a wrong root type.
      return new FindPassInputBinding((LinearLayout) rootView, etFindPassInputSending,
          imageView14, ivFindPassCertSendingComfirm, ivFindPassInputIcon,
          ivFindPassInputNext, llFindPassInputError, llFindPassInputInputArea,
          llFindPassInputTitleArea, tvFindPassInputEmailHint, tvFindPassInputError,
          tvFindPassInputTitle);
    }
    // getResourceName gives the full package:type/entry name, so the exception text identifies the
    // exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
