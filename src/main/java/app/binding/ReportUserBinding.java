/*
 * Binds the report_user layout, exposing the reasonList LinearLayout and the submit text as typed
 * fields. inflate produces the tree detached, attaches it when asked, and passes the root to bind.
 * bind resolves both ids in order and stops at the first one absent. Keeping the root as a
 * ConstraintLayout lets getRoot return it without a cast at call sites.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the report_user layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ReportUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout reasonList;

  @NonNull
  public final TextView submitText;

  private ReportUserBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout reasonList, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.reasonList = reasonList;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_* attributes become layout
    // params for that parent without adding the root yet.
    View root = inflater.inflate(R.layout.report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportUserBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.reasonList;
      LinearLayout reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      // A failure from this lookup names the id submit_text, not the field submitText, and it is
      // reached only after reasonList was found.
      id = R.id.submit_text;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new ReportUserBinding((ConstraintLayout) rootView, reasonList, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
