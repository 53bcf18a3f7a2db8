/*
 * Holds typed references to the views of the menu_item layout, whose root is a LinearLayout. Both
 * inflate overloads inflate the layout and hand the root to bind, which can also be called
 * directly on an inflated root. bind finds seven children by ID: two images, four LinearLayouts
 * and one text view. It then either builds the binding through the private constructor or throws
 * naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivMenuMenuMore;

  @NonNull
  public final LinearLayout llMenuExpandable;

  @NonNull
  public final LinearLayout llMenuImageArea;

  /**
   * Resolved by an ID lookup, whereas the root passed to bind is stored as rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llMenuRoot;

  @NonNull
  public final LinearLayout llMenuTitleArea;

  @NonNull
  public final TextView textView41;

  /**
   * Private, so only bind constructs it. No nulls are checked here because bind has already
   * checked them.
   */
  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView20,
      @NonNull ImageView ivMenuMenuMore, @NonNull LinearLayout llMenuExpandable,
      @NonNull LinearLayout llMenuImageArea, @NonNull LinearLayout llMenuRoot,
      @NonNull LinearLayout llMenuTitleArea, @NonNull TextView textView41) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.ivMenuMenuMore = ivMenuMenuMore;
    this.llMenuExpandable = llMenuExpandable;
    this.llMenuImageArea = llMenuImageArea;
    this.llMenuRoot = llMenuRoot;
    this.llMenuTitleArea = llMenuTitleArea;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. When attachToParent is
    // true, the code below adds the root once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.iv_menu_menu_more;
      ImageView ivMenuMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMenuMore == null) {
        break missingId;
      }

      id = R.id.ll_menu_expandable;
      LinearLayout llMenuExpandable = ViewBindings.findChildViewById(rootView, id);
      if (llMenuExpandable == null) {
        break missingId;
      }

      id = R.id.ll_menu_image_area;
      LinearLayout llMenuImageArea = ViewBindings.findChildViewById(rootView, id);
      if (llMenuImageArea == null) {
        break missingId;
      }

      id = R.id.ll_menu_root;
      LinearLayout llMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRoot == null) {
        break missingId;
      }

      id = R.id.ll_menu_title_area;
      LinearLayout llMenuTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTitleArea == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // The cast happens after all seven lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new MenuItemBinding((LinearLayout) rootView, imageView20, ivMenuMenuMore,
          llMenuExpandable, llMenuImageArea, llMenuRoot, llMenuTitleArea, textView41);
    }
    // Only reached through a break, with id set to the ID that failed. For example, a missing
    // textView41 leaves id at R.id.textView41, the last check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
