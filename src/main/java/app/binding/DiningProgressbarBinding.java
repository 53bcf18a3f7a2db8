/*
 * Wraps the dining_progressbar layout, a RelativeLayout root holding one required ProgressBar, and
 * exposes both as typed references. bind checks for that single child and throws with its resource
 * name if it is absent. The inflate overloads build the tree from the layout and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class DiningProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  private DiningProgressbarBinding(
      @NonNull RelativeLayout root,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With one required view, the labeled block has a single exit. If
   * dining_progressbar_progress_bar is absent, its id is turned into a name and thrown. Otherwise
   * the root is cast to RelativeLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static DiningProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.dining_progressbar_progress_bar);
      if (progressBar == null) {
        id = R.id.dining_progressbar_progress_bar;
        break missingId;
      }

      return new DiningProgressbarBinding((RelativeLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiningProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiningProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dining_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
