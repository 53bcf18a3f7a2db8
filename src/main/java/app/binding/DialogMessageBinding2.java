/*
 * Binds the dialog_message_2 layout, whose RelativeLayout root holds a message area, a content
 * area and a message text. inflate creates the tree and passes its root to bind, which takes the
 * root by cast and checks three children by id, building the binding only when all are present and
 * otherwise throwing with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogMessageBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as the one getRoot returns, held a second time under its own field.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final LinearLayout messageArea;

  /**
   * bind casts the view with this id to ConstraintLayout, so a different, unrelated class in the
   * layout throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final TextView messageText;

  private DialogMessageBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogProfileHate, @NonNull LinearLayout llDialogMessageArea,
      @NonNull ConstraintLayout llMessageDialogContentArea, @NonNull TextView tvDialogMessage) {
    this.root = rootView;
    this.dialogLayout = dialogProfileHate;
    this.messageArea = llDialogMessageArea;
    this.contentArea = llMessageDialogContentArea;
    this.messageText = tvDialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root itself, with parent used only
    // to build its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_message_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding2 bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id set.
    int id;
    missingId: {
      // Taken by a direct cast instead of a lookup, since child searches do not match the root; a
      // root that is not a RelativeLayout throws ClassCastException before any id is checked.
      RelativeLayout dialogProfileHate = (RelativeLayout) rootView;

      id = R.id.llDialogMessageArea;
      LinearLayout llDialogMessageArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDialogMessageArea == null) {
        break missingId;
      }

      id = R.id.llMessageDialogContentArea;
      ConstraintLayout llMessageDialogContentArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMessageDialogContentArea == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      return new DialogMessageBinding2((RelativeLayout) rootView, dialogProfileHate, llDialogMessageArea, llMessageDialogContentArea, tvDialogMessage);
    }
    // id holds the lookup that failed, for example tvDialogMessage when the first two views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
