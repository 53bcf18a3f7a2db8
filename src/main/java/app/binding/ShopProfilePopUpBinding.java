/*
 * Binds the shopprofile_pop_up layout, a ConstraintLayout root holding one required TextView, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind, which does the
 * single lookup and builds the binding.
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

public final class ShopProfilePopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShopprofilePopUp;

  @NonNull
  public final TextView tvShopprofilePopUp;

  private ShopProfilePopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShopprofilePopUp, @NonNull TextView tvShopprofilePopUp) {
    this.rootView = rootView;
    this.clShopprofilePopUp = clShopprofilePopUp;
    this.tvShopprofilePopUp = tvShopprofilePopUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfilePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfilePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shopprofile_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfilePopUpBinding bind(@NonNull View rootView) {
    // The root itself fills this field, so clShopprofilePopUp and getRoot return the same object
    // and no lookup is needed for it.
    ConstraintLayout clShopprofilePopUp = (ConstraintLayout) rootView;

    int id = R.id.tv_shopprofile_pop_up;
    TextView tvShopprofilePopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
    // With one child to find, the failure is thrown here directly, naming tv_shopprofile_pop_up by
    // its full resource name.
    if (tvShopprofilePopUp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ShopProfilePopUpBinding((ConstraintLayout) rootView, clShopprofilePopUp,
        tvShopprofilePopUp);
  }
}
