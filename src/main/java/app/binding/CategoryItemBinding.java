/*
 * Wraps the category_item layout, whose root is a ConstraintLayout with one required TextView
 * inside, in an object with typed fields. inflate inflates the layout detached, attaches it to the
 * parent on request and passes the root to bind(View), which casts the root first and then looks
 * up the text view, throwing NullPointerException with its id name if it is absent.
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

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategoryItemRootArea;

  @NonNull
  public final TextView tvCategoryItemName;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategoryItemRootArea, @NonNull TextView tvCategoryItemName) {
    this.rootView = rootView;
    this.clCategoryItemRootArea = clCategoryItemRootArea;
    this.tvCategoryItemName = tvCategoryItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // The root and clCategoryItemRootArea are the same object. The root is not looked up because findChildViewById
    // searches only descendants.
    ConstraintLayout clCategoryItemRootArea = (ConstraintLayout) rootView;
    // With only one id to find, no labeled block is used: the throw sits directly inside the null
    // check.
    int id = R.id.tv_category_item_name;
    TextView tvCategoryItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvCategoryItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same cast rootView fills both the root and clCategoryItemRootArea, so both fields hold
    // one object. Unlike BucketFolderBinding, the cast happens before the lookup, so a root of
    // another class throws ClassCastException before the id is checked.
    return new CategoryItemBinding((ConstraintLayout) rootView, clCategoryItemRootArea,
        tvCategoryItemName);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      // As in BucketFolderBinding, parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
