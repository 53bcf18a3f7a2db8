/*
 * Binds an inflated popup item layout that holds a delete icon, a keyword text and a pin text
 * under a ConstraintLayout root. Callers get an instance from inflate, which inflates and then
 * delegates to bind, or from bind on an existing tree. Both paths run the same three lookups in
 * order and throw a NullPointerException naming the first missing id. popupLayout is the root
 * itself, the same object getRoot returns.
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

public final class TotalSearchPopupBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView keywordText;

  @NonNull
  public final TextView pinText;

  /**
   * Only bind calls this, passing the root as both rootView and clTotalSearchPopup, so root and
   * popupLayout alias each other.
   */
  private TotalSearchPopupBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotalSearchPopup, @NonNull ImageView ivTotalSearchPopupDelete,
      @NonNull TextView tvTotalSearchPopupKeyword, @NonNull TextView tvTotalSearchPopupPin) {
    this.root = rootView;
    this.popupLayout = clTotalSearchPopup;
    this.deleteIcon = ivTotalSearchPopupDelete;
    this.keywordText = tvTotalSearchPopupKeyword;
    this.pinText = tvTotalSearchPopupPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TotalSearchPopupBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchPopupBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.total_search_popup_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchPopupBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a ConstraintLayout is rejected
      // with ClassCastException first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.deleteIcon;
      ImageView ivTotalSearchPopupDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchPopupDelete == null) {
        break missingId;
      }

      id = R.id.keywordText;
      TextView tvTotalSearchPopupKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchPopupKeyword == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextView tvTotalSearchPopupPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchPopupPin == null) {
        break missingId;
      }

      return new TotalSearchPopupBinding2((ConstraintLayout) rootView, root, ivTotalSearchPopupDelete, tvTotalSearchPopupKeyword, tvTotalSearchPopupPin);
    }
    // Reached only by a break. id still holds the id that was not found, and getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
