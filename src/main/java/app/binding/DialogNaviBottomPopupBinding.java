/*
 * Gives typed access to the container, icon and label views of the dialog_navi_bottom_popup
 * layout. inflate creates the view tree and passes its root to bind, the only way to build an
 * instance. bind finds the three views in order and throws a NullPointerException naming the first
 * missing id.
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

/**
 * Views of the dialog_navi_bottom_popup layout. Every field is non-null: bind throws when a view is missing.
 */
public final class DialogNaviBottomPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found below the root and distinct from rootView; the root itself
   * never matches a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as ImageView; bind casts the lookup result on assignment, so a view of an unrelated
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private DialogNaviBottomPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviBottomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind searches, rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_navi_bottom_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviBottomPopupBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // A missing icon leaves id at R.id.icon, so the label lookup is skipped and the exception
    // names icon.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogNaviBottomPopupBinding((ConstraintLayout) rootView, container, icon, label);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
