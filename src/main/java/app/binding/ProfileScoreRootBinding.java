/*
 * Gives typed access to the root of the profile_score_root layout, which exposes no child views.
 * bind performs no id lookups and only casts the given view to ConstraintLayout. inflate inflates
 * detached and attaches by hand when asked, so the same root reaches bind either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrarix.android.R;

/**
 * Views of the profile_score_root layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ProfileScoreRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProfileScoreRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScoreRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScoreRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_score_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScoreRootBinding bind(@NonNull View rootView) {
    // No missing-view exception can come from here; a root that is not a ConstraintLayout fails
    // with ClassCastException instead.
    return new ProfileScoreRootBinding((ConstraintLayout) rootView);
  }
}
