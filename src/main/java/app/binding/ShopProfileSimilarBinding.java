/*
 * Binds the shop_profile_similar layout's ConstraintLayout root and its two RecyclerViews. inflate
 * builds the tree and passes its root to bind, which finds both lists or throws naming the first
 * ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the shop_profile_similar layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ShopProfileSimilarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both list fields share the type RecyclerView and are passed positionally, so their order in
   * the call at the end of bind decides which field holds which list.
   */
  @NonNull
  public final RecyclerView similarRestList;

  @NonNull
  public final RecyclerView similarTabList;

  private ShopProfileSimilarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView similarRestList, @NonNull RecyclerView similarTabList) {
    this.rootView = rootView;
    this.similarRestList = similarRestList;
    this.similarTabList = similarTabList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Deferring attachment keeps inflate returning the layout root while still letting the parent
    // shape its LayoutParams.
    View root = inflater.inflate(R.layout.shop_profile_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileSimilarBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.similarRestList;
      RecyclerView similarRestList = ViewBindings.findChildViewById(rootView, id);
      if (similarRestList == null) {
        break missingId;
      }

      id = R.id.similarTabList;
      RecyclerView similarTabList = ViewBindings.findChildViewById(rootView, id);
      if (similarTabList == null) {
        // If similarRestList is found but similarTabList is not, id is R.id.similarTabList at this
        // break, so the exception names that ID.
        break missingId;
      }

      return new ShopProfileSimilarBinding((ConstraintLayout) rootView, similarRestList, similarTabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
