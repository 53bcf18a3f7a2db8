/*
 * Binds the three views of a layout, a join button of the AnimatedButton type and two text views,
 * to typed fields. The inflate overloads create the tree from the layout resource and pass it to
 * bind. bind looks up the children in order and throws an exception naming the first id it cannot
 * find.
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
import com.zenrarix.android.common.customview.AnimatedButton;

public final class NoAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AnimatedButton joinButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind supplies the references after checking each one for null.
   */
  private NoAccountBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AnimatedButton tvNoaccountJoin, @NonNull final TextView tvNoaccountLogin,
      @NonNull final TextView tvNoaccountTitle) {
    this.root = rootView;
    this.joinButton = tvNoaccountJoin;
    this.loginText = tvNoaccountLogin;
    this.titleText = tvNoaccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static NoAccountBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id on the lookup that failed, and the code after the block
    // reports it.
    missingId: {
      id = R.id.tv_noaccount_join;
      // The cast assumes the view with this id is an AnimatedButton. A view of another class there
      // throws ClassCastException before the null check is reached.
      final AnimatedButton joinButton = (AnimatedButton) ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.tv_noaccount_login;
      final TextView loginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_noaccount_title;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top-level view type fails here, after
      // all three lookups have succeeded.
      return new NoAccountBinding((ConstraintLayout) rootView, joinButton, loginText, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoAccountBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and attachToParent false, so the three-argument overload skips its addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAccountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout resource of this binding.
    final View root = inflater.inflate(R.layout.no_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
