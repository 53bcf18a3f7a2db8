/*
 * Wraps an inflated total search popup layout and exposes its root LinearLayout along with the
 * keyword image, keyword row and keyword text views. Instances come only from bind, which both
 * inflate overloads call. The root is kept both as the private value returned by getRoot and as
 * the llTotalSearchPopup field. A missing child makes bind throw with that child's resource name.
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

/**
 * 통합 검색 팝업 레이아웃
 *   : R.layout.total_search_popup
 *
 */
public final class TotalSearchPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTotalSearchPopupKeyword;

  @NonNull
  public final LinearLayout llTotalSearchPopup;

  @NonNull
  public final LinearLayout llTotalSearchPopupKeyword;

  @NonNull
  public final TextView tvTotalSearchPopupKeyword;

  /**
   * Private, so instances come only from bind, which calls it only after all three child lookups
   * have succeeded.
   */
  private TotalSearchPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTotalSearchPopupKeyword, @NonNull LinearLayout llTotalSearchPopup,
      @NonNull LinearLayout llTotalSearchPopupKeyword,
      @NonNull TextView tvTotalSearchPopupKeyword) {
    this.rootView = rootView;
    this.ivTotalSearchPopupKeyword = ivTotalSearchPopupKeyword;
    this.llTotalSearchPopup = llTotalSearchPopup;
    this.llTotalSearchPopupKeyword = llTotalSearchPopupKeyword;
    this.tvTotalSearchPopupKeyword = tvTotalSearchPopupKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the LayoutParams while attachment happens below only when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.total_search_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Looked up before the root is cast, so a missing keyword image fails with its ID before the
      // root's type is checked.
      id = R.id.ivTotalSearchPopupKeyword;
      ImageView ivTotalSearchPopupKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchPopupKeyword == null) {
        break missingId;
      }

      // Taken by cast, not by ID, because findChildViewById does not match rootView itself; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTotalSearchPopup = (LinearLayout) rootView;

      id = R.id.llTotalSearchPopupKeyword;
      LinearLayout llTotalSearchPopupKeyword = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSearchPopupKeyword == null) {
        break missingId;
      }

      id = R.id.tvTotalSearchPopupKeyword;
      TextView tvTotalSearchPopupKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchPopupKeyword == null) {
        break missingId;
      }

      return new TotalSearchPopupBinding((LinearLayout) rootView, ivTotalSearchPopupKeyword,
          llTotalSearchPopup, llTotalSearchPopupKeyword, tvTotalSearchPopupKeyword);
    }
    // id holds the ID whose lookup caused the break, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
