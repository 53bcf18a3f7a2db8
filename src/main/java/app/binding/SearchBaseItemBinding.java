/*
 * Wraps one inflated item layout: its ConstraintLayout root and a single text view. inflate builds
 * the tree and delegates to bind. bind casts the root, finds the text view and throws a
 * NullPointerException with the id's resource name when the view is absent. itemLayout and the
 * value returned by getRoot are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SearchBaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemText;

  private SearchBaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBaseRoot, @NonNull TextView tvSearchBaseItem) {
    this.root = rootView;
    this.itemLayout = clSearchBaseRoot;
    this.itemText = tvSearchBaseItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. Attaching is left to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a wrong root type fails with ClassCastException even
      // when the text view exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.itemText;
      TextView tvSearchBaseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBaseItem == null) {
        break missingId;
      }

      // root and the cast rootView are one object, so itemLayout aliases getRoot().
      return new SearchBaseItemBinding((ConstraintLayout) rootView, root, tvSearchBaseItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
