/*
 * Binds the join_name layout, whose root is a RelativeLayout, to eleven typed child fields. Either
 * inflate overload builds the tree, then bind resolves each child by id in a fixed order. Success
 * yields a holder whose fields never change; failure throws NullPointerException carrying the
 * resource name of the first id not found. Callers read the public final fields and getRoot, which
 * returns the same RelativeLayout that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class JoinNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etJoinNameUserName;

  /**
   * Bound from id imageView13, not from an id that matches the field name.
   */
  @NonNull
  public final ImageView ivJoinNameBack;

  /**
   * Bound from id imageView14.
   */
  @NonNull
  public final ImageView ivJoinNameClear;

  @NonNull
  public final ImageView ivJoinNameNext;

  @NonNull
  public final LinearLayout llJoinNameError;

  @NonNull
  public final LinearLayout llJoinNameNextArea;

  /**
   * Bound from id progressBar2.
   */
  @NonNull
  public final ProgressBar progressJoinName;

  @NonNull
  public final ScrollView scJoinName;

  /**
   * Bound from id textView44; the next field comes from textView45. Renaming either id in the
   * layout means editing bind.
   */
  @NonNull
  public final TextView tvJoinNameTitle;

  @NonNull
  public final TextView tvJoinNameHint;

  @NonNull
  public final TextView tvJoinNameError;

  /**
   * Takes views that bind has already checked for null; nothing outside this class can call it.
   */
  private JoinNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etJoinNameUserName,
      @NonNull ImageView ivJoinNameBack, @NonNull ImageView ivJoinNameClear, @NonNull ImageView ivJoinNameNext,
      @NonNull LinearLayout llJoinNameError, @NonNull LinearLayout llJoinNameNextArea,
      @NonNull ProgressBar progressJoinName, @NonNull ScrollView scJoinName, @NonNull TextView tvJoinNameTitle,
      @NonNull TextView tvJoinNameHint, @NonNull TextView tvJoinNameError) {
    this.rootView = rootView;
    this.etJoinNameUserName = etJoinNameUserName;
    this.ivJoinNameBack = ivJoinNameBack;
    this.ivJoinNameClear = ivJoinNameClear;
    this.ivJoinNameNext = ivJoinNameNext;
    this.llJoinNameError = llJoinNameError;
    this.llJoinNameNextArea = llJoinNameNextArea;
    this.progressJoinName = progressJoinName;
    this.scJoinName = scJoinName;
    this.tvJoinNameTitle = tvJoinNameTitle;
    this.tvJoinNameHint = tvJoinNameHint;
    this.tvJoinNameError = tvJoinNameError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the view detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.join_name, parent, false);
    if (attachToParent) {
      // Adds the view as parent's last child; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinNameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If et_joinName_userName and
      // tv_joinName_error are both absent, only et_joinName_userName appears in the message.
      id = R.id.et_joinName_userName;
      EditText etJoinNameUserName = ViewBindings.findChildViewById(rootView, id);
      if (etJoinNameUserName == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView ivJoinNameBack = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNameBack == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView ivJoinNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNameClear == null) {
        break missingId;
      }

      id = R.id.iv_joinName_next;
      ImageView ivJoinNameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNameNext == null) {
        break missingId;
      }

      id = R.id.ll_joinName_error;
      LinearLayout llJoinNameError = ViewBindings.findChildViewById(rootView, id);
      if (llJoinNameError == null) {
        break missingId;
      }

      id = R.id.ll_joinName_nextArea;
      LinearLayout llJoinNameNextArea = ViewBindings.findChildViewById(rootView, id);
      if (llJoinNameNextArea == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressJoinName = ViewBindings.findChildViewById(rootView, id);
      if (progressJoinName == null) {
        break missingId;
      }

      id = R.id.sc_joinName;
      ScrollView scJoinName = ViewBindings.findChildViewById(rootView, id);
      if (scJoinName == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView tvJoinNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNameTitle == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView tvJoinNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNameHint == null) {
        break missingId;
      }

      id = R.id.tv_joinName_error;
      TextView tvJoinNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNameError == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type surfaces as
      // ClassCastException only when every child was found.
      return new JoinNameBinding((RelativeLayout) rootView, etJoinNameUserName, ivJoinNameBack,
          ivJoinNameClear, ivJoinNameNext, llJoinNameError, llJoinNameNextArea, progressJoinName,
          scJoinName, tvJoinNameTitle, tvJoinNameHint, tvJoinNameError);
    }
    // Runs only after a break. id then holds the last id tried, and getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
