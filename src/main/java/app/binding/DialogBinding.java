/*
 * Holds the views of the dialog layout, whose root is a RelativeLayout, so callers reach each one
 * through a field. Both inflate overloads end in bind, which looks up every required child in a
 * fixed order and builds the instance only once all are present. The root is cast to
 * RelativeLayout only at construction, so a missing child is reported before a wrong root type
 * would be. Any failure throws, so a caller never receives a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogLeft;

  @NonNull
  public final Button btnDialogRight;

  @NonNull
  public final ImageView ivDialogPhoto;

  @NonNull
  public final ImageView ivMessageDialogClose;

  @NonNull
  public final LinearLayout llDialogButtonArea;

  @NonNull
  public final LinearLayout llDialogImageArea;

  @NonNull
  public final LinearLayout llDialogMessageArea;

  @NonNull
  public final LinearLayout llDialogPointMessageArea;

  @NonNull
  public final LinearLayout llDialogUserPhotoArea;

  @NonNull
  public final ConstraintLayout llMessageDialogContentArea;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPointAddContent;

  @NonNull
  public final TextView tvPointAddTitle;

  @NonNull
  public final TextView tvPointUseContent;

  @NonNull
  public final TextView tvPointUseTitle;

  /**
   * Private so that bind is the only way in; it stores the arguments without checking them and
   * relies on bind to pass only found views.
   */
  private DialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogLeft,
      @NonNull Button btnDialogRight, @NonNull ImageView ivDialogPhoto,
      @NonNull ImageView ivMessageDialogClose, @NonNull LinearLayout llDialogButtonArea,
      @NonNull LinearLayout llDialogImageArea, @NonNull LinearLayout llDialogMessageArea,
      @NonNull LinearLayout llDialogPointMessageArea,
      @NonNull LinearLayout llDialogUserPhotoArea,
      @NonNull ConstraintLayout llMessageDialogContentArea, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPointAddContent,
      @NonNull TextView tvPointAddTitle, @NonNull TextView tvPointUseContent,
      @NonNull TextView tvPointUseTitle) {
    this.rootView = rootView;
    this.btnDialogLeft = btnDialogLeft;
    this.btnDialogRight = btnDialogRight;
    this.ivDialogPhoto = ivDialogPhoto;
    this.ivMessageDialogClose = ivMessageDialogClose;
    this.llDialogButtonArea = llDialogButtonArea;
    this.llDialogImageArea = llDialogImageArea;
    this.llDialogMessageArea = llDialogMessageArea;
    this.llDialogPointMessageArea = llDialogPointMessageArea;
    this.llDialogUserPhotoArea = llDialogUserPhotoArea;
    this.llMessageDialogContentArea = llMessageDialogContentArea;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPointAddContent = tvPointAddContent;
    this.tvPointAddTitle = tvPointAddTitle;
    this.tvPointUseContent = tvPointUseContent;
    this.tvPointUseTitle = tvPointUseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view to add to a window or container when the binding
    // was inflated without attaching.
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is neither
    // attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching happens through addView below, and that
    // step needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it names the child
      // that was absent.
      id = R.id.btnDialogLeft;
      // findChildViewById searches below the root only; the result is cast to the declared type,
      // so a view of another class under this id throws ClassCastException instead of counting as
      // missing.
      Button btnDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLeft == null) {
        break missingId;
      }

      id = R.id.btnDialogRight;
      Button btnDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRight == null) {
        break missingId;
      }

      id = R.id.ivDialogPhoto;
      ImageView ivDialogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPhoto == null) {
        break missingId;
      }

      id = R.id.ivMessageDialogClose;
      ImageView ivMessageDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDialogClose == null) {
        break missingId;
      }

      id = R.id.llDialogButtonArea;
      LinearLayout llDialogButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButtonArea == null) {
        break missingId;
      }

      id = R.id.llDialogImageArea;
      LinearLayout llDialogImageArea = ViewBindings.findChildViewById(rootView, id);
      if (llDialogImageArea == null) {
        break missingId;
      }

      id = R.id.llDialogMessageArea;
      LinearLayout llDialogMessageArea = ViewBindings.findChildViewById(rootView, id);
      if (llDialogMessageArea == null) {
        break missingId;
      }

      id = R.id.llDialogPointMessageArea;
      LinearLayout llDialogPointMessageArea = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPointMessageArea == null) {
        break missingId;
      }

      id = R.id.llDialogUserPhotoArea;
      LinearLayout llDialogUserPhotoArea = ViewBindings.findChildViewById(rootView, id);
      if (llDialogUserPhotoArea == null) {
        break missingId;
      }

      id = R.id.llMessageDialogContentArea;
      // This child is typed as a ConstraintLayout, unlike the LinearLayout areas before it, so the
      // layout must use that class under this id.
      ConstraintLayout llMessageDialogContentArea = ViewBindings.findChildViewById(rootView, id);
      if (llMessageDialogContentArea == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The four point title and content texts are as required as the rest; bind fails if any of
      // them is absent from the layout.
      id = R.id.tvPointAddContent;
      TextView tvPointAddContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddContent == null) {
        break missingId;
      }

      id = R.id.tvPointAddTitle;
      TextView tvPointAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddTitle == null) {
        break missingId;
      }

      id = R.id.tvPointUseContent;
      TextView tvPointUseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUseContent == null) {
        break missingId;
      }

      id = R.id.tvPointUseTitle;
      TextView tvPointUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUseTitle == null) {
        break missingId;
      }

      // Reaching here means all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new DialogBinding((RelativeLayout) rootView, btnDialogLeft, btnDialogRight,
          ivDialogPhoto, ivMessageDialogClose, llDialogButtonArea, llDialogImageArea,
          llDialogMessageArea, llDialogPointMessageArea, llDialogUserPhotoArea,
          llMessageDialogContentArea, tvDialogMessage, tvDialogTitle, tvPointAddContent,
          tvPointAddTitle, tvPointUseContent, tvPointUseTitle);
    }
    // For example, if tvDialogTitle is absent, id is R.id.tvDialogTitle here and the message ends
    // with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
