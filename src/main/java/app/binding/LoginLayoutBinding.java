/*
 * Binds the login layout, whose LinearLayout root must hold a FrameLayout named login and an
 * included toolbar view. bind looks both up in order and throws on the first one missing. The
 * toolbar view is then passed to ToolbarBinding.bind, so its inner views are reached through the
 * nested topTitle binding rather than through fields here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout login;

  /**
   * A nested binding rather than a view, created in bind from the included view with the topTitle
   * id.
   */
  @NonNull
  public final ToolbarBinding topTitle;

  private LoginLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout login, @NonNull final ToolbarBinding topTitle) {
    this.rootView = rootView;
    this.login = login;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the layout parameters; attachment, if asked for, is the explicit
    // addView below and needs a non-null parent.
    final View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      final FrameLayout login = ViewBindings.findChildViewById(rootView, R.id.login);
      if (login == null) {
        id = R.id.login;
        break missingId;
      }

      // Found as a plain View because it is only handed on to the nested binding, not stored
      // directly.
      final View topTitle = ViewBindings.findChildViewById(rootView, R.id.topTitle);
      if (topTitle == null) {
        id = R.id.topTitle;
        break missingId;
      }
      // Runs only after the topTitle null check, so the nested bind always receives a real view.
      final ToolbarBinding binding_topTitle = ToolbarBinding.bind(topTitle);

      // Requires the root to be a LinearLayout; another root type throws ClassCastException.
      return new LoginLayoutBinding((LinearLayout) rootView, login, binding_topTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
