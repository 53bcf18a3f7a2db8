/*
 * Gives typed access to the views of the bucket_folder_remove_dialog layout: cancel and confirm
 * text views, title and message text, and an inner layout. bind finds the five views in a fixed
 * order and passes them to the private constructor. If any is absent it throws instead, naming the
 * first missing id. The inflate overloads only create the view tree and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the bucket_folder_remove_dialog layout. Every field is non-null: bind throws when a view is missing.
 */
public final class BucketFolderRemoveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cancel and confirm buttons are TextViews; bind casts each lookup result to that type on
   * assignment.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * A ConstraintLayout found below the root and distinct from rootView. findChildViewById never
   * matches the root itself, so this id must be on a descendant.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private BucketFolderRemoveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull ConstraintLayout dialogLayout, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogLayout = dialogLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketFolderRemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketFolderRemoveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.bucket_folder_remove_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketFolderRemoveDialogBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // The views are looked up in alphabetical order of id. If messageText is missing, id stays
    // R.id.messageText and titleText is not checked.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout: a layout whose root is another class throws
      // ClassCastException here.
      return new BucketFolderRemoveDialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton, dialogLayout, messageText, titleText);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
