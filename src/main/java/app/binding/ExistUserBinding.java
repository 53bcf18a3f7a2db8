/*
 * Holds typed references to the views of the exist_user layout: two images and five text views
 * inside a ConstraintLayout root. A caller gets an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a root it inflated
 * itself. bind looks up all seven children by ID in a fixed order. It either builds the binding or
 * throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class ExistUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExistUserClose;

  @NonNull
  public final ImageView ivExistUserProfile;

  @NonNull
  public final TextView tvExistUserMine;

  @NonNull
  public final TextView tvExistUserNotMine;

  @NonNull
  public final TextView tvExistUserRegDt;

  @NonNull
  public final TextView tvExistUserTitle;

  @NonNull
  public final TextView tvExistUserUserName;

  /**
   * Private, so bind is the only path that creates an instance. Nothing is checked here because
   * bind has already tested each view for null.
   */
  private ExistUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExistUserClose, @NonNull ImageView ivExistUserProfile,
      @NonNull TextView tvExistUserMine, @NonNull TextView tvExistUserNotMine,
      @NonNull TextView tvExistUserRegDt, @NonNull TextView tvExistUserTitle,
      @NonNull TextView tvExistUserUserName) {
    this.rootView = rootView;
    this.ivExistUserClose = ivExistUserClose;
    this.ivExistUserProfile = ivExistUserProfile;
    this.tvExistUserMine = tvExistUserMine;
    this.tvExistUserNotMine = tvExistUserNotMine;
    this.tvExistUserRegDt = tvExistUserRegDt;
    this.tvExistUserTitle = tvExistUserTitle;
    this.tvExistUserUserName = tvExistUserUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without a container's layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is done once, by the explicit addView. Calling with
    // attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.exist_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_exist_user_close;
      ImageView ivExistUserClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExistUserClose == null) {
        break missingId;
      }

      id = R.id.iv_exist_user_profile;
      ImageView ivExistUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivExistUserProfile == null) {
        break missingId;
      }

      id = R.id.tv_exist_user_mine;
      TextView tvExistUserMine = ViewBindings.findChildViewById(rootView, id);
      if (tvExistUserMine == null) {
        break missingId;
      }

      id = R.id.tv_exist_user_not_mine;
      TextView tvExistUserNotMine = ViewBindings.findChildViewById(rootView, id);
      if (tvExistUserNotMine == null) {
        break missingId;
      }

      id = R.id.tv_exist_user_regDt;
      TextView tvExistUserRegDt = ViewBindings.findChildViewById(rootView, id);
      if (tvExistUserRegDt == null) {
        break missingId;
      }

      id = R.id.tv_exist_user_title;
      TextView tvExistUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExistUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_exist_user_userName;
      TextView tvExistUserUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvExistUserUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeded. So a root of
      // another type gets past a missing-child check and fails with ClassCastException, not the
      // missing-view error.
      return new ExistUserBinding((ConstraintLayout) rootView, ivExistUserClose, ivExistUserProfile,
          tvExistUserMine, tvExistUserNotMine, tvExistUserRegDt, tvExistUserTitle,
          tvExistUserUserName);
    }
    // Lookups stop at the first missing view, so only one ID is reported even when several are
    // absent. If both tv_exist_user_title and tv_exist_user_userName are missing, the message
    // names only the title, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
