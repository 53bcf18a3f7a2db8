/*
 * Binds the loading layout, a RelativeLayout root with an image, a LinearLayout and a text view,
 * to typed final fields. Inflation delegates to bind, which looks the three children up by ID in
 * order and builds the binding only when all are present. A missing child ends binding with a
 * NullPointerException naming its resource ID, so a layout change that drops or renames an ID
 * fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llLoading, @NonNull TextView tvLoading) {
    this.root = rootView;
    this.loadingImage = ivLoading;
    this.loadingLayout = llLoading;
    this.loadingText = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, after the inflater has used parent to build layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report the last looked-up ID.
    int id;
    // Lookups run iv_loading, ll_loading, tv_loading; if both ll_loading and tv_loading are
    // absent, the break at ll_loading leaves id there, so only ll_loading is reported.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LoadingBinding((RelativeLayout) rootView, ivLoading, llLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
