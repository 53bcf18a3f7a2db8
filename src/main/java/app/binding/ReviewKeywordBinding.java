/*
 * Holds the two views of the review_keyword layout: the ConstraintLayout root, exposed both as
 * rootView and as reviewKeywordLayout, and the text child inside it. inflate passes the root to
 * bind, which requires the text view and otherwise throws a NullPointerException naming its id.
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

public final class ReviewKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reviewKeywordLayout;

  @NonNull
  public final TextView reviewKeywordView;

  private ReviewKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewKeywordLayout, @NonNull TextView reviewKeywordView) {
    this.rootView = rootView;
    this.reviewKeywordLayout = reviewKeywordLayout;
    this.reviewKeywordView = reviewKeywordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.review_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewKeywordBinding bind(@NonNull View rootView) {
    // The root doubles as reviewKeywordLayout; the text child must be present.
    int id;
    missingId: {
      // The cast comes before the lookup, so a wrong root type throws ClassCastException even if
      // the text view exists.
      ConstraintLayout reviewKeywordLayout = (ConstraintLayout) rootView;

      // findChildViewById searches beneath the root, so a TextView that was itself the root would
      // not be found.
      id = R.id.reviewKeywordView;
      TextView reviewKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (reviewKeywordView == null) {
        break missingId;
      }

      return new ReviewKeywordBinding((ConstraintLayout) rootView, reviewKeywordLayout,
          reviewKeywordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
