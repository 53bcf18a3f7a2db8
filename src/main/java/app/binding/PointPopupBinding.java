/*
 * Binds the point_popup layout: a LinearLayout root with five Buttons, a LinearLayout and a
 * ListView. Calls flow from inflate to bind to the private constructor. bind resolves the seven
 * IDs in declaration order and throws at the first one that is absent, so a returned binding
 * always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class PointPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPointPopupAdd;

  @NonNull
  public final Button btnPointPopupAll;

  @NonNull
  public final Button btnPointPopupDeny;

  @NonNull
  public final Button btnPointPopupUse;

  @NonNull
  public final Button btnPointPopupWait;

  @NonNull
  public final LinearLayout llPopupSortItems;

  @NonNull
  public final ListView lvPopupSort;

  /**
   * The five Button parameters share one type, so only their position keeps them apart. The order
   * here must match the argument order in bind, or buttons would be silently bound to the wrong
   * fields.
   */
  private PointPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnPointPopupAdd,
      @NonNull Button btnPointPopupAll, @NonNull Button btnPointPopupDeny,
      @NonNull Button btnPointPopupUse, @NonNull Button btnPointPopupWait,
      @NonNull LinearLayout llPopupSortItems, @NonNull ListView lvPopupSort) {
    this.rootView = rootView;
    this.btnPointPopupAdd = btnPointPopupAdd;
    this.btnPointPopupAll = btnPointPopupAll;
    this.btnPointPopupDeny = btnPointPopupDeny;
    this.btnPointPopupUse = btnPointPopupUse;
    this.btnPointPopupWait = btnPointPopupWait;
    this.llPopupSortItems = llPopupSortItems;
    this.lvPopupSort = lvPopupSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so no parent layout params are applied and the popup view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params; whether the view is attached depends
    // solely on the flag checked below.
    View root = inflater.inflate(R.layout.point_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointPopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // For example, if btnPointPopupDeny is missing, the third check breaks with id set to
    // R.id.btnPointPopupDeny, and btnPointPopupUse and the later IDs are not examined.
    missingId: {
      id = R.id.btnPointPopupAdd;
      Button btnPointPopupAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPointPopupAdd == null) {
        break missingId;
      }

      id = R.id.btnPointPopupAll;
      Button btnPointPopupAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPointPopupAll == null) {
        break missingId;
      }

      id = R.id.btnPointPopupDeny;
      Button btnPointPopupDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnPointPopupDeny == null) {
        break missingId;
      }

      id = R.id.btnPointPopupUse;
      Button btnPointPopupUse = ViewBindings.findChildViewById(rootView, id);
      if (btnPointPopupUse == null) {
        break missingId;
      }

      id = R.id.btnPointPopupWait;
      Button btnPointPopupWait = ViewBindings.findChildViewById(rootView, id);
      if (btnPointPopupWait == null) {
        break missingId;
      }

      id = R.id.llPopupSortItems;
      LinearLayout llPopupSortItems = ViewBindings.findChildViewById(rootView, id);
      if (llPopupSortItems == null) {
        break missingId;
      }

      id = R.id.lvPopupSort;
      ListView lvPopupSort = ViewBindings.findChildViewById(rootView, id);
      if (lvPopupSort == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all seven lookups have
      // succeeded.
      return new PointPopupBinding((LinearLayout) rootView, btnPointPopupAdd, btnPointPopupAll,
          btnPointPopupDeny, btnPointPopupUse, btnPointPopupWait, llPopupSortItems, lvPopupSort);
    }
    // Because id is left at the failed lookup, the exception names exactly one missing view, the
    // first one in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
