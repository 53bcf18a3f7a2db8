/*
 * Binds the sort_tab layout's ConstraintLayout root and its single TextView. inflate builds the
 * tree and passes its root to bind, which finds the text view by R.id.tvSortTab or throws naming
 * that ID.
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
 * Views of the sort_tab layout. Every field is non-null: bind throws when a view is missing.
 */
public final class SortTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSortTab;

  private SortTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSortTab) {
    this.rootView = rootView;
    this.tvSortTab = tvSortTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTabBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tvSortTab;
      TextView tvSortTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTab == null) {
        break missingId;
      }

      // Reached only when tvSortTab was found; the root must be a ConstraintLayout or the cast
      // throws.
      return new SortTabBinding((ConstraintLayout) rootView, tvSortTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
