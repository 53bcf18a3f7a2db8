/*
 * Wraps the menu layout, whose root ConstraintLayout is exposed twice, through getRoot and as
 * clMenu, alongside an icon view and a label view. inflate builds the layout and hands it to bind,
 * which resolves each child once and throws with the name of the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenu;

  private MenuBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clMenu, @NonNull final ImageView ivMenu,
      @NonNull final TextView tvMenu) {
    this.rootView = rootView;
    this.clMenu = clMenu;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding bind(@NonNull final View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // clMenu is the root itself, not a child; this cast runs before any lookup, so a root of
      // another type fails with ClassCastException before any missing child is reported.
      final ConstraintLayout clMenu = (ConstraintLayout) rootView;
      id = R.id.ivMenu;
      // findChildViewById searches only below the root, so the root's own id never satisfies this
      // lookup.
      final ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }
      id = R.id.tvMenu;
      final TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }
      return new MenuBinding((ConstraintLayout) rootView, clMenu, ivMenu, tvMenu);
    }
    // getResourceName gives the package:type/entry form, so a missing tvMenu is reported by its
    // full id name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.menu, parent, false);
    // attachToParent true requires a non-null parent; the single-argument inflate passes false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
