/*
 * Inflates the user profile ban row layout and binds its toggle button and label to final fields.
 * inflate leads to bind. bind takes the root view as the clUserProfileBan container, finds the two
 * children by id, and returns a complete instance or throws with the name of the missing child.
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
import com.zenrarix.android.common.customview.Button.UserBanToggleButton;

/**
 * Only bind creates instances. The clUserProfileBan field and getRoot refer to the same root view.
 */
public final class UserProfileBanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserProfileBan;

  @NonNull
  public final UserBanToggleButton cvUserProfileBan;

  @NonNull
  public final TextView tvUserProfileBan;

  private UserProfileBanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserProfileBan, @NonNull UserBanToggleButton cvUserProfileBan,
      @NonNull TextView tvUserProfileBan) {
    this.rootView = rootView;
    this.clUserProfileBan = clUserProfileBan;
    this.cvUserProfileBan = cvUserProfileBan;
    this.tvUserProfileBan = tvUserProfileBan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the root, not the parent. A true
    // flag then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_userprofile_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast instead of looked up, because findChildViewById does not match the root
      // itself. The cast throws ClassCastException if the top element is not a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.cvUserProfileBan;
      // The view under this id must be of the project's toggle button class for this assignment to
      // succeed.
      UserBanToggleButton cvUserProfileBan = ViewBindings.findChildViewById(rootView, id);
      if (cvUserProfileBan == null) {
        break missingId;
      }

      id = R.id.tvUserProfileBan;
      TextView tvUserProfileBan = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileBan == null) {
        break missingId;
      }

      // rootView1 is passed as clUserProfileBan, so that field and rootView are the same object.
      return new UserProfileBanBinding((ConstraintLayout) rootView, rootView1, cvUserProfileBan,
          tvUserProfileBan);
    }
    // Reached only through a break. id still holds the failed lookup, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
