/*
 * Binds the point layout. bind treats the root LinearLayout itself as the container field and
 * looks up one required TextView, throwing with that view's resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class PointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final LinearLayout llPointContainer;

  @NonNull
  public final TextView tvPointAmount;

  private PointBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPointContainer,
      @NonNull TextView tvPointAmount) {
    this.rootView = rootView;
    this.llPointContainer = llPointContainer;
    this.tvPointAmount = tvPointAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout llPointContainer = (LinearLayout) rootView;

    // Only one view can be missing here, so the error is raised inline rather than through a
    // labeled block.
    int id = R.id.tvPointAmount;
    TextView tvPointAmount = ViewBindings.findChildViewById(rootView, id);
    if (tvPointAmount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PointBinding((LinearLayout) rootView, llPointContainer, tvPointAmount);
  }
}
