/*
 * Exposes the selected_filter layout as typed fields: a delete icon, a text view, and the root
 * ConstraintLayout again as selectedFilterView. inflate creates the view tree and routes it
 * through bind, which confirms both children exist before building the holder; getRoot and
 * selectedFilterView return the same object.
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
import com.zenrarix.android.R;

public final class SelectedFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedFilterDeleteView;

  @NonNull
  public final TextView selectedFilterTextView;

  /**
   * Holds the same object as rootView; bind sets both from the one view it is given.
   */
  @NonNull
  public final ConstraintLayout selectedFilterView;

  private SelectedFilterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView selectedFilterDeleteView,
      @NonNull final TextView selectedFilterTextView,
      @NonNull final ConstraintLayout selectedFilterView) {
    this.rootView = rootView;
    this.selectedFilterDeleteView = selectedFilterDeleteView;
    this.selectedFilterTextView = selectedFilterTextView;
    this.selectedFilterView = selectedFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedFilterBinding bind(@NonNull final View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was absent; e.g. a layout lacking selectedFilterTextView yields a message naming that id,
    // not the delete view.
    missingId: {
      id = R.id.selectedFilterDeleteView;
      final ImageView selectedFilterDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterDeleteView == null) {
        break missingId;
      }
      id = R.id.selectedFilterTextView;
      final TextView selectedFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterTextView == null) {
        break missingId;
      }
      // The cast comes after both lookups, so a missing child is reported before a wrongly typed
      // root would raise ClassCastException.
      final ConstraintLayout selectedFilterView = (ConstraintLayout) rootView;
      return new SelectedFilterBinding((ConstraintLayout) rootView, selectedFilterDeleteView, selectedFilterTextView, selectedFilterView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectedFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.selected_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
