/*
 * Inflates the tab item layout and binds its image, its label and a count text view to final
 * fields. inflate leads to bind, which finds the three children by id. bind returns a complete
 * instance or throws with the name of the first missing child.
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
 * Only bind creates instances, and each instance refers to one inflated tab view.
 */
public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tvTabAlarmCount;

  private TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabImage,
      @NonNull TextView tabText, @NonNull TextView tvTabAlarmCount) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabText = tabText;
    this.tvTabAlarmCount = tvTabAlarmCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false so the root gets the parent's layout
    // parameters while the inflater returns the root itself. Attaching, when asked for, is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order image, text, count. A break leaves id pointing at the first one
    // that was missing, and control goes to the throw.
    missingId: {
      id = R.id.tabImage;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tvTabAlarmCount;
      TextView tvTabAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAlarmCount == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout here. A different top element makes bind throw
      // ClassCastException.
      return new TabItemBinding((ConstraintLayout) rootView, tabImage, tabText, tvTabAlarmCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
