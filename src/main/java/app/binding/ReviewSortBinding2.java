/*
 * Binds the review_sort_2 layout: a ConstraintLayout root holding one RecyclerView. The inflate
 * overloads create the layout and hand it to bind. bind casts the root, finds the RecyclerView by
 * id, and either builds the binding or throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReviewSortBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, assigned by bind without a lookup; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout clReviewSortRoot;

  @NonNull
  public final RecyclerView rvReviewFilterSortTab;

  private ReviewSortBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReviewSortRoot,
      @NonNull RecyclerView rvReviewFilterSortTab) {
    this.rootView = rootView;
    this.clReviewSortRoot = clReviewSortRoot;
    this.rvReviewFilterSortTab = rvReviewFilterSortTab;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSortBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSortBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.review_sort_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSortBinding2 bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Runs before the lookup, so a root of the wrong type fails with ClassCastException rather
      // than a missing-id error.
      ConstraintLayout clReviewSortRoot = (ConstraintLayout) rootView;

      id = R.id.rvReviewFilterSortTab;
      RecyclerView rvReviewFilterSortTab = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewFilterSortTab == null) {
        break missingId;
      }

      return new ReviewSortBinding2((ConstraintLayout) rootView, clReviewSortRoot,
          rvReviewFilterSortTab);
    }
    // Only one lookup can fail, so id here is always R.id.rvReviewFilterSortTab, expanded into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
