/*
 * Binds the user_profile_report layout, a ConstraintLayout root holding one required TextView, to
 * typed fields. Both inflate overloads inflate the layout and pass its root to bind, which finds
 * that TextView and builds the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserProfileReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserProfileReport;

  @NonNull
  public final TextView tvUserProfileReport;

  private UserProfileReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserProfileReport, @NonNull TextView tvUserProfileReport) {
    this.rootView = rootView;
    this.clUserProfileReport = clUserProfileReport;
    this.tvUserProfileReport = tvUserProfileReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileReportBinding bind(@NonNull View rootView) {
    // The root itself fills this field, so clUserProfileReport and getRoot refer to the same view.
    ConstraintLayout clUserProfileReport = (ConstraintLayout) rootView;

    int id = R.id.tv_user_profile_report;
    TextView tvUserProfileReport = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A missing tv_user_profile_report throws at once with its full resource name, because no
    // other lookups follow.
    if (tvUserProfileReport == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UserProfileReportBinding((ConstraintLayout) rootView, clUserProfileReport,
        tvUserProfileReport);
  }
}
