/*
 * Binds the review_menu_item layout, exposing reviewMenuView as a TextView and moreView as a plain
 * View. inflate inflates detached, attaches by hand if asked, and then calls bind. bind finds both
 * ids under the root in order and throws at the first one absent.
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
 * Views of the review_menu_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ReviewMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reviewMenuView;

  /**
   * Typed as View, so it can be any view class in the layout, and callers needing a subtype must
   * cast.
   */
  @NonNull
  public final View moreView;

  private ReviewMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reviewMenuView, @NonNull View moreView) {
    this.rootView = rootView;
    this.reviewMenuView = reviewMenuView;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.review_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewMenuItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.reviewMenuView;
      TextView reviewMenuView = ViewBindings.findChildViewById(rootView, id);
      if (reviewMenuView == null) {
        break missingId;
      }

      id = R.id.moreView;
      View moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException even after both lookups succeeded.
      return new ReviewMenuItemBinding((ConstraintLayout) rootView, reviewMenuView, moreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
