/*
 * Binds the user_profile layout: a ConstraintLayout root with a title bar, two guidelines, a back
 * image, a RecyclerView and a title text. The inflate overloads create the layout and pass its
 * root to bind. bind finds the children in a fixed order, stops at the first one missing, and
 * otherwise builds the binding with all fields final. The root is exposed twice: through getRoot
 * and as the public rlUserProfileRoot field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserProfileTitle;

  /**
   * Guideline is a ConstraintLayout helper view, found by id like the other children.
   */
  @NonNull
  public final Guideline glUserProfileTitleLeft;

  @NonNull
  public final Guideline glUserProfileTitleRight;

  @NonNull
  public final ImageView ivUserProfileBack;

  /**
   * Not looked up; bind assigns the cast root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlUserProfileRoot;

  @NonNull
  public final RecyclerView rvUserProfile;

  @NonNull
  public final TextView tvUserProfileTitle;

  private UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserProfileTitle, @NonNull Guideline glUserProfileTitleLeft,
      @NonNull Guideline glUserProfileTitleRight, @NonNull ImageView ivUserProfileBack,
      @NonNull ConstraintLayout rlUserProfileRoot, @NonNull RecyclerView rvUserProfile,
      @NonNull TextView tvUserProfileTitle) {
    this.rootView = rootView;
    this.clUserProfileTitle = clUserProfileTitle;
    this.glUserProfileTitleLeft = glUserProfileTitleLeft;
    this.glUserProfileTitleRight = glUserProfileTitleRight;
    this.ivUserProfileBack = ivUserProfileBack;
    this.rlUserProfileRoot = rlUserProfileRoot;
    this.rvUserProfile = rvUserProfile;
    this.tvUserProfileTitle = tvUserProfileTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id at the view that was missing.
      id = R.id.clUserProfileTitle;
      ConstraintLayout clUserProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (clUserProfileTitle == null) {
        break missingId;
      }

      id = R.id.glUserProfileTitleLeft;
      Guideline glUserProfileTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (glUserProfileTitleLeft == null) {
        break missingId;
      }

      id = R.id.glUserProfileTitleRight;
      Guideline glUserProfileTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (glUserProfileTitleRight == null) {
        break missingId;
      }

      id = R.id.ivUserProfileBack;
      ImageView ivUserProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileBack == null) {
        break missingId;
      }

      // The root is cast only after four lookups, so a missing title bar, guideline or back image
      // is reported before a wrong root type would raise ClassCastException.
      ConstraintLayout rlUserProfileRoot = (ConstraintLayout) rootView;

      id = R.id.rvUserProfile;
      RecyclerView rvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvUserProfile == null) {
        break missingId;
      }

      id = R.id.tvUserProfileTitle;
      TextView tvUserProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileTitle == null) {
        break missingId;
      }

      // This second cast of the same root repeats the one above, so it cannot fail once that one
      // has passed.
      return new UserProfileBinding((ConstraintLayout) rootView, clUserProfileTitle,
          glUserProfileTitleLeft, glUserProfileTitleRight, ivUserProfileBack, rlUserProfileRoot,
          rvUserProfile, tvUserProfileTitle);
    }
    // Reached only by a break. If, for example, rvUserProfile is absent, id holds its id and
    // tvUserProfileTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
