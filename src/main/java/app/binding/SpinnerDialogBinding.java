/*
 * Binds the spinner_dialog layout, a LinearLayout root holding a confirm button, a NumberPicker
 * and a title text, to final fields. Callers get an instance through bind on an existing view or
 * through inflate, which builds the tree and then calls bind; the three lookups run in field
 * order, and the first absent view aborts the call with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSpinnerConfirm;

  @NonNull
  public final NumberPicker npBirthYear;

  @NonNull
  public final TextView tvSpinerTitle;

  private SpinnerDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button btnSpinnerConfirm, @NonNull final NumberPicker npBirthYear,
      @NonNull final TextView tvSpinerTitle) {
    this.rootView = rootView;
    this.btnSpinnerConfirm = btnSpinnerConfirm;
    this.npBirthYear = npBirthYear;
    this.tvSpinerTitle = tvSpinerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDialogBinding bind(@NonNull final View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Three required views are checked in turn; e.g. if the button and picker exist but
    // tvSpinerTitle does not, id ends as R.id.tvSpinerTitle and the exception names it.
    missingId: {
      id = R.id.btnSpinnerConfirm;
      final Button btnSpinnerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSpinnerConfirm == null) {
        break missingId;
      }
      id = R.id.npBirthYear;
      final NumberPicker npBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (npBirthYear == null) {
        break missingId;
      }
      id = R.id.tvSpinerTitle;
      final TextView tvSpinerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinerTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout to match getRoot's return type; another root type throws
      // ClassCastException only after all three children are found.
      return new SpinnerDialogBinding((LinearLayout) rootView, btnSpinnerConfirm, npBirthYear,
          tvSpinerTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated with attachment off and attached by hand afterwards, so bind receives
    // the layout's own root rather than the parent that inflate returns when it attaches.
    final View root = inflater.inflate(R.layout.spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
