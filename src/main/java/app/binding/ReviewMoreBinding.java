/*
 * Holds the views of a small item layout so callers can reach the container, an inner linear group
 * and two text views through fields. inflate creates the tree and passes the root to bind. bind
 * checks three children in order and builds the object only if all three are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReviewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clReviewMore;

  @NonNull
  public final LinearLayout llItemReviewmore;

  @NonNull
  public final TextView tvReviewMore;

  @NonNull
  public final TextView tvReviewMoreRn;

  /**
   * Private. Instances come only from bind, after all three lookups have returned non-null views.
   */
  private ReviewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReviewMore, @NonNull LinearLayout llItemReviewmore,
      @NonNull TextView tvReviewMore, @NonNull TextView tvReviewMoreRn) {
    this.rootView = rootView;
    this.clReviewMore = clReviewMore;
    this.llItemReviewmore = llItemReviewmore;
    this.tvReviewMore = tvReviewMore;
    this.tvReviewMoreRn = tvReviewMoreRn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attachment happens below so that the
    // inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_reviewmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken by casting the root rather than by id lookup, so it cannot trigger the missing-view
      // error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clReviewMore = (ConstraintLayout) rootView;

      id = R.id.ll_item_reviewmore;
      LinearLayout llItemReviewmore = ViewBindings.findChildViewById(rootView, id);
      if (llItemReviewmore == null) {
        break missingId;
      }

      id = R.id.tv_reviewMore;
      TextView tvReviewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewMore == null) {
        break missingId;
      }

      // If only this view is absent, the first two lookups pass, id ends up holding this id, and
      // the exception names it.
      id = R.id.tv_reviewMore_rn;
      TextView tvReviewMoreRn = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewMoreRn == null) {
        break missingId;
      }

      return new ReviewMoreBinding((ConstraintLayout) rootView, clReviewMore, llItemReviewmore,
          tvReviewMore, tvReviewMoreRn);
    }
    // Reached only through a break, with id holding the failing lookup's id. The numeric id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
