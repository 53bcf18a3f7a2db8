/*
 * Binds the dialog_check layout, a LinearLayout root holding one required RadioButton, to typed
 * fields. The one-argument inflate delegates to the three-argument one, which inflates and then
 * calls bind; bind either finds the button and builds the binding or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class DialogCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RadioButton checkRadio;

  private DialogCheckBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbDialogCheck) {
    this.root = rootView;
    this.checkRadio = rbDialogCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.rb_dialog_check;
      RadioButton checkRadio = ViewBindings.findChildViewById(rootView, id);
      if (checkRadio == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogCheckBinding((LinearLayout) rootView, checkRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
