/*
 * Binds the five required views of the bucket_add layout to typed final fields under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * id in turn and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class BucketAddBinding implements ViewBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout addArea;

  @NonNull
  public final LinearLayout emptyArea;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView title;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Private so that only bind, after confirming every view exists, creates an instance.
   */
  private BucketAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBucketAddEmpty, @NonNull LinearLayout llBucketAddAddArea,
      @NonNull LinearLayout llBucketAddEmptyArea, @NonNull TextView tvBucketAddEmptyTitle,
      @NonNull TextView tvBucketAddTitle) {
    this.root = rootView;
    this.emptyIcon = ivBucketAddEmpty;
    this.addArea = llBucketAddAddArea;
    this.emptyArea = llBucketAddEmptyArea;
    this.emptyTitle = tvBucketAddEmptyTitle;
    this.title = tvBucketAddTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BucketAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attachment, so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.bucket_add, parent, false);
    // A true flag with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketAddBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    // A null result ends the nested checks, and control reaches the error path with id set to the
    // failing lookup. For example, if the first two lookups succeed but llBucketAddEmptyArea is
    // absent, id is R.id.llBucketAddEmptyArea.
    missingId: {
      id = R.id.ivBucketAddEmpty;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon != null) {
        id = R.id.llBucketAddAddArea;
        LinearLayout addArea = ViewBindings.findChildViewById(rootView, id);
        if (addArea != null) {
          id = R.id.llBucketAddEmptyArea;
          LinearLayout emptyArea = ViewBindings.findChildViewById(rootView, id);
          if (emptyArea != null) {
            id = R.id.tvBucketAddEmptyTitle;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle != null) {
              id = R.id.tvBucketAddTitle;
              TextView title = ViewBindings.findChildViewById(rootView, id);
              if (title != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // ConstraintLayout.
                return new BucketAddBinding((ConstraintLayout) rootView, emptyIcon, addArea,
                    emptyArea, emptyTitle, title);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
