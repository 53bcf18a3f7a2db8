/*
 * Binds the category keyword item layout, whose ConstraintLayout root holds one required TextView.
 * inflate builds the tree and delegates to bind. bind looks up that TextView and either returns a
 * binding holding it with the root, or throws a NullPointerException naming the missing id.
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

public final class RestaurantItemCategoryKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView restaurantItemCategoryKeyword;

  /**
   * The root is kept only in the private field and is reached through getRoot, and the single
   * TextView is the one public field.
   */
  private RestaurantItemCategoryKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRestaurantItemCategoryKeyword) {
    this.rootView = rootView;
    this.restaurantItemCategoryKeyword = tvRestaurantItemCategoryKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantItemCategoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantItemCategoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is attached by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_item_category_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantItemCategoryKeywordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The child lookup runs before the root is cast. A root that is not a ConstraintLayout is
      // rejected only at the cast in the constructor call, after this lookup has succeeded.
      id = R.id.tv_restaurant_item_category_keyword;
      TextView tvRestaurantItemCategoryKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantItemCategoryKeyword == null) {
        break missingId;
      }

      return new RestaurantItemCategoryKeywordBinding((ConstraintLayout) rootView,
          tvRestaurantItemCategoryKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
