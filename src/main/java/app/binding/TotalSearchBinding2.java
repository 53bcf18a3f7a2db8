/*
 * Holds the total_search_2 layout's root and its single FrameLayout child so callers can reach
 * that child through a field. inflate passes the root to bind, which builds the instance only when
 * the child is found and otherwise throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class TotalSearchBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTotalSearchKtBase;

  private TotalSearchBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTotalSearchKtBase) {
    this.rootView = rootView;
    this.flTotalSearchKtBase = flTotalSearchKtBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.total_search_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchBinding2 bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, its id is reported.
    int id;
    missingId: {
      id = R.id.flTotalSearchKtBase;
      FrameLayout flTotalSearchKtBase = ViewBindings.findChildViewById(rootView, id);
      if (flTotalSearchKtBase == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the child was found, so a missing
      // child is reported first.
      return new TotalSearchBinding2((ConstraintLayout) rootView, flTotalSearchKtBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
