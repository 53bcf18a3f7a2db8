/*
 * Binds the nm_auth_intro layout, a ConstraintLayout root with a close image, five text views and
 * one plain view, to final public fields. inflate creates the tree from the layout resource and
 * passes the root to bind. bind checks the seven children in the same order the fields are
 * declared. It returns a binding only when all of them are present; otherwise it throws
 * NullPointerException naming the first missing ID.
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

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NmAuthIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNmAuthIntroClose;

  @NonNull
  public final TextView tvNmAuthIntroAuth;

  @NonNull
  public final TextView tvNmAuthIntroCancel;

  @NonNull
  public final TextView tvNmAuthIntroInform;

  @NonNull
  public final TextView tvNmAuthIntroInform2;

  @NonNull
  public final TextView tvNmAuthIntroTitle;

  @NonNull
  public final View viewInform;

  /**
   * Called only from bind, once every view argument has been found non-null.
   */
  private NmAuthIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNmAuthIntroClose, @NonNull TextView tvNmAuthIntroAuth,
      @NonNull TextView tvNmAuthIntroCancel, @NonNull TextView tvNmAuthIntroInform,
      @NonNull TextView tvNmAuthIntroInform2, @NonNull TextView tvNmAuthIntroTitle,
      @NonNull View viewInform) {
    this.rootView = rootView;
    this.ivNmAuthIntroClose = ivNmAuthIntroClose;
    this.tvNmAuthIntroAuth = tvNmAuthIntroAuth;
    this.tvNmAuthIntroCancel = tvNmAuthIntroCancel;
    this.tvNmAuthIntroInform = tvNmAuthIntroInform;
    this.tvNmAuthIntroInform2 = tvNmAuthIntroInform2;
    this.tvNmAuthIntroTitle = tvNmAuthIntroTitle;
    this.viewInform = viewInform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NmAuthIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NmAuthIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent contributes only layout
    // parameters. Attaching happens on the next line and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nm_auth_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NmAuthIntroBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the ID it is about to search for into id before the lookup. Breaking out
    // therefore leaves the first missing view's ID in id, and the code after this block turns it
    // into the error message. Later views are not checked once one is missing.
    missingId: {
      id = R.id.iv_nm_auth_intro_close;
      ImageView ivNmAuthIntroClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNmAuthIntroClose == null) {
        break missingId;
      }

      id = R.id.tv_nm_auth_intro_auth;
      TextView tvNmAuthIntroAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthIntroAuth == null) {
        break missingId;
      }

      id = R.id.tv_nm_auth_intro_cancel;
      TextView tvNmAuthIntroCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthIntroCancel == null) {
        break missingId;
      }

      id = R.id.tv_nm_auth_intro_inform;
      TextView tvNmAuthIntroInform = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthIntroInform == null) {
        break missingId;
      }

      id = R.id.tv_nm_auth_intro_inform2;
      TextView tvNmAuthIntroInform2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthIntroInform2 == null) {
        break missingId;
      }

      id = R.id.tv_nm_auth_intro_title;
      TextView tvNmAuthIntroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthIntroTitle == null) {
        break missingId;
      }

      id = R.id.view_inform;
      // Typed as View, so no cast is applied and any view with this ID satisfies the lookup.
      View viewInform = ViewBindings.findChildViewById(rootView, id);
      if (viewInform == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException, never as a missing-ID error.
      return new NmAuthIntroBinding((ConstraintLayout) rootView, ivNmAuthIntroClose,
          tvNmAuthIntroAuth, tvNmAuthIntroCancel, tvNmAuthIntroInform, tvNmAuthIntroInform2,
          tvNmAuthIntroTitle, viewInform);
    }
    // getResourceName resolves the integer ID to its package:type/entry name, for example a name
    // ending in id/view_inform when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
