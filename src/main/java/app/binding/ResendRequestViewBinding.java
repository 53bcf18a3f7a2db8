/*
 * Gives typed access to the views of the resend_request_view layout: a RelativeLayout root holding
 * a nested resend layout with an icon and a text. The inflate overloads create the view and pass
 * it to bind. Bind resolves the children by id and throws on the first that is missing. The root
 * is exposed both by getRoot and as requestLayout, which are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ResendRequestViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView resendIcon;

  /**
   * This is the root view itself, not a child. Changing it affects the whole inflated view.
   */
  @NonNull
  public final RelativeLayout requestLayout;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final TextView resendText;

  private ResendRequestViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView resendIcon, @NonNull RelativeLayout requestLayout,
      @NonNull RelativeLayout resendLayout, @NonNull TextView resendText) {
    this.rootView = rootView;
    this.resendIcon = resendIcon;
    this.requestLayout = requestLayout;
    this.resendLayout = resendLayout;
    this.resendText = resendText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendRequestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendRequestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the explicit addView below does the
    // attaching. A null parent with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.resend_request_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendRequestViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The icon is checked before the root is cast. When the icon is absent, the missing-id
      // exception is thrown even if the root is not a RelativeLayout.
      id = R.id.resendIcon;
      ImageView resendIcon = ViewBindings.findChildViewById(rootView, id);
      if (resendIcon == null) {
        break missingId;
      }

      // This takes the root itself, so requestLayout cannot be the missing id. A root of another
      // type throws ClassCastException here.
      RelativeLayout requestLayout = (RelativeLayout) rootView;

      id = R.id.resendLayout;
      RelativeLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      // requestLayout and the cast root are the same view, passed twice to fill both rootView and
      // the public field.
      return new ResendRequestViewBinding((RelativeLayout) rootView, resendIcon, requestLayout,
          resendLayout, resendText);
    }
    // id holds the failed lookup. For example, a missing resendText gives a message ending in a
    // resource name of the form package:id/resendText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
