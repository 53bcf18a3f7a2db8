/*
 * Binds shop_profile_similar_item, a ConstraintLayout root with a single required TextView, to a
 * holder. inflate creates the view, and bind finds the child by id or throws naming it.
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

public final class ShopProfileSimilarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id tv_item_shopprofile_similarText; getRoot returns the ConstraintLayout that
   * contains it.
   */
  @NonNull
  public final TextView tvItemShopprofileSimilarText;

  private ShopProfileSimilarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemShopprofileSimilarText) {
    this.rootView = rootView;
    this.tvItemShopprofileSimilarText = tvItemShopprofileSimilarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProfileSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed to the inflater, this returns the layout's own root rather than
    // parent; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.shop_profile_similar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileSimilarItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The labeled block holds a single lookup, so any break reports this id.
      id = R.id.tv_item_shopprofile_similarText;
      TextView tvItemShopprofileSimilarText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShopprofileSimilarText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child was
      // found.
      return new ShopProfileSimilarItemBinding((ConstraintLayout) rootView,
          tvItemShopprofileSimilarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
