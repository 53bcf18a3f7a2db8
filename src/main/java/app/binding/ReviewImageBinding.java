/*
 * Binds the review_image layout, a ConstraintLayout root holding one Material ShapeableImageView,
 * to typed fields. Inflation hands the root to bind, which looks up review_img_view and either
 * builds the binding or throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class ReviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView reviewImage;

  private ReviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView reviewImgView) {
    this.root = rootView;
    this.reviewImage = reviewImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is given so the root gets fitting layout params, but attaching is manual below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImageBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.review_img_view;
      ShapeableImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReviewImageBinding((ConstraintLayout) rootView, reviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
