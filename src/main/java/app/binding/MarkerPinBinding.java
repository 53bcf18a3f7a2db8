/*
 * Binds the marker_pin layout, whose root must be a LinearLayout, to a binding that holds that
 * root and its single text view. inflate creates the views, and bind looks up the text view by ID,
 * throwing NullPointerException with the resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarkerPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerPin;

  private MarkerPinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarkerPin) {
    this.rootView = rootView;
    this.tvMarkerPin = tvMarkerPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_marker_pin;
      TextView tvMarkerPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerPin == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a LinearLayout.
      return new MarkerPinBinding((LinearLayout) rootView, tvMarkerPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
