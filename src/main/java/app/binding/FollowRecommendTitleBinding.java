/*
 * Binds the follow_recommend_title layout, which has only one looked-up child, a text view.
 * inflate builds the tree, and bind finds that view, casts the root to ConstraintLayout and stores
 * both.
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
 * Views of the follow_recommend_title layout. Every field is non-null: bind throws when a view is missing.
 */
public final class FollowRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followRecommendTitleView;

  private FollowRecommendTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followRecommendTitleView) {
    this.rootView = rootView;
    this.followRecommendTitleView = followRecommendTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was given, which is the root added to a parent when inflate
    // attaches.
    return rootView;
  }

  @NonNull
  public static FollowRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it supplies layout params only. Attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowRecommendTitleBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // With a single lookup, any failure reports followRecommendTitleView, since id is set just
    // before it.
    missingId: {
      id = R.id.followRecommendTitleView;
      TextView followRecommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (followRecommendTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FollowRecommendTitleBinding((ConstraintLayout) rootView, followRecommendTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
